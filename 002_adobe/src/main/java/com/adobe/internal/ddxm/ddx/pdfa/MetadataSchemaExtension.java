package com.adobe.internal.ddxm.ddx.pdfa;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.MetadataSchemaExtensionType;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Names one XMP schema extension input for PDF/A conversion.
 */
public class MetadataSchemaExtension extends MetadataSchemaExtensionType
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(MetadataSchemaExtension.class);

    @XmlTransient private InputStreamHandle doc;

    @Override
    public void validate()
    {
        // Checks attributes and supported elements
        super.validate();

        // Source field must point to an single input document
        // In case of multiple matches it returns an invalid message
        if ((getSource() != null) && (getDdx().getCollateralManager().countInputDocuments(getSource()) > 1))
        {
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND, getSource(), "<MetadataSchemaExtension>"),
                    LOGGER);
        }

        if (isSetSource())
        {
            getDdx().noteIfSourceUsesTransientResult(getSource());
        }
    }

    @Override
    public void prepare(Context context)
    {
        super.prepare(context);
    }

    /**
     * Returns the XMP metadata schema extension associated with this element.
     * 
     * @return the XMP metadata schema extension associated with this element
     * @throws CollateralNotFoundException if the schema extension cannot be found
     * @throws IOException if there was an error reading the schema extension source
     */
    public InputStreamHandle getDocument() throws CollateralNotFoundException, IOException
    {
        // Loaded once and cached, so later changes to the source have no effect after the first
        // call.
        if (doc == null)
        {
            doc = getDdx().getCollateralManager().getInputStreamHandle(getSource());
        }

        return doc;
    }

    @Override
    public String toString()
    {
        return "{MetadataSchemaExtension source=" + getSource() + "}";
    }
}
