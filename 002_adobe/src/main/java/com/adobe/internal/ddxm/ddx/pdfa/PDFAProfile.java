/*
 * Turns a PDF/A profile element into PDFAConversionOptions for conversion. identify registers the
 * profile by name with the profile manager, and reports a name already registered as invalid.
 * validate reports the element as invalid when the environment disallows conversion. The metadata
 * schema extensions act as this node's children. getOptions builds the options on first use and
 * caches them.
 */
package com.adobe.internal.ddxm.ddx.pdfa;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.MetadataSchemaExtensionType;
import com.adobe.internal.ddxm.model.PDFAProfileType;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.pdfa.PDFAConversionOptions;
import com.adobe.internal.pdfm.pdfa.PDFAServiceException;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg1;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class PDFAProfile extends PDFAProfileType
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PDFAProfile.class);

    /**
     * Built by getOptions on first success and then reused, so later changes to the element's
     * attributes are not reflected.
     */
    @XmlTransient private PDFAConversionOptions options = null;

    private String name = null;

    public PDFAProfile()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "{PDFAProfile compliance=" + getCompliance() + " resultLevel=" + getResultLevel() + " name="
                + getName() + " signatures=" + getSignatures() + " verify=" + isVerify() + " optionalContent="
                + getOptionalContent() + "}";
    }

    @Override
    public void identify(Node parent, DDX ddx, String elementName)
    {
        super.identify(parent, ddx, elementName);

        // Register this PDFA profile with the DDX object

        name = getName();

        // The duplicate check runs before registration, so the second profile using a name is
        // reported even though it is still added below.
        if (ddx.getProfileManager().getPDFAProfile(name) != null)
        {
            Msg1 msg1 = DDXMMsgSet.DDXM_S14012_INITIAL_VIEW_SETTINGS_DUPLICATE_PROFILE;

            String errorName = "null";
            if (name != null)
            {
                // Only a non-null name is quoted, so "Archive" is shown as "\"Archive\"" and a
                // missing name as the bare word null.
                errorName = "\"" + name + "\"";
            }

            ddx.logInvalidMessage(MsgUtil.getMsg(msg1, errorName), LOGGER);
        }

        ddx.getProfileManager().addPDFAProfile(name, this);
    }

    @Override
    public void validate()
    {
        super.validate();

        if (!getDdx().getEnvironment().isAllowConversion())
        {
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_W23001_DOC_CONVERSION_NOT_ENABLED, getDDXElementName()), LOGGER);
        }
    }

    @Override
    public void prepare(Context context)
    {
        super.prepare(context);
    }

    @Override
    public List getChildren()
    {
        // Returns the live extension list, so edits through it change this element.
        return getMetadataSchemaExtension();
    }

    @Override
    public void setChildren(List children)
    {
        // Clear existing extensions
        unsetMetadataSchemaExtension();

        // Add new children
        getMetadataSchemaExtension().addAll(children);
    }

    /*
     * Generates PDFA Conversion Options based on the properties defined in this DDX element.
     */
    private PDFAConversionOptions generatePDFConversionOptions() throws PDFAServiceException
    {
        PDFAConversionOptions result = new PDFAConversionOptions();

        // Each enum is matched by its toString against the DDX string. If nothing matches, no
        // setter is called and the option keeps the value it was constructed with.
        for (PDFAConversionOptions.Compliance compliance : PDFAConversionOptions.Compliance.values())
        {
            if (getCompliance().equals(compliance.toString()))
            {
                result.setCompliance(compliance);
            }
        }

        for (PDFAConversionOptions.ResultLevel resultLevel : PDFAConversionOptions.ResultLevel.values())
        {
            if (getResultLevel().equals(resultLevel.toString()))
            {
                result.setResultLevel(resultLevel);
            }
        }

        for (PDFAConversionOptions.Signatures signatures : PDFAConversionOptions.Signatures.values())
        {
            if (getSignatures().equals(signatures.toString()))
            {
                result.setSignatures(signatures);
            }
        }

        for (PDFAConversionOptions.OptionalContent oc : PDFAConversionOptions.OptionalContent.values())
        {
            if (getOptionalContent().equals(oc.toString()))
            {
                result.setOptionalContent(oc);
            }
        }

        result.setVerify(isVerify());

        // The color space is set only when an output intent is present; otherwise the default
        // remains.
        if (getOutputIntent() != null)
        {
            String ddxColorSpace = getOutputIntent().getColorSpace();

            for (PDFAConversionOptions.ColorSpace colorspace : PDFAConversionOptions.ColorSpace.values())
            {
                if (ddxColorSpace.equals(colorspace.toString()))
                {
                    result.setColorSpace(colorspace);
                }
            }
        }

        if (isSetMetadataSchemaExtension())
        {
            List<MetadataSchemaExtensionType> schemaExts = getMetadataSchemaExtension();

            Iterator itr = schemaExts.iterator();
            while (itr.hasNext())
            {
                // Each child must be a MetadataSchemaExtension, or the cast fails. Handles are
                // added in list order.
                MetadataSchemaExtension schemaExt = (MetadataSchemaExtension) itr.next();

                try
                {
                    InputStreamHandle doc = schemaExt.getDocument();
                    result.getMetadataSchemaExtensions().add(doc);
                }
                catch (CollateralNotFoundException e)
                {
                    // A missing source or a read error becomes a PDFAServiceException naming the
                    // extension, so one bad extension stops the whole options build.
                    throw new PDFAServiceException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION, schemaExt), e);
                }
                catch (IOException e)
                {
                    throw new PDFAServiceException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION, schemaExt), e);
                }
            }
        }

        return result;
    }

    public PDFAConversionOptions getOptions() throws PDFAServiceException
    {
        // If generation throws, options stays null and the next call tries again.
        if (options == null)
        {
            options = generatePDFConversionOptions();
        }

        return options;
    }

}
