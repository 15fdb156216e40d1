/*
 * Describes a PDF/A validation element: toString lists its compliance and signature settings, and
 * validate adds one check after superclass validation. When the environment disallows conversion,
 * the element is reported through the DDX invalid message log rather than failing at once.
 */
package com.adobe.internal.ddxm.ddx.pdfa;

import com.adobe.internal.ddxm.model.PDFAValidationType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

public class PDFAValidation extends PDFAValidationType
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PDFAValidation.class);

    public PDFAValidation()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "{PDFAValidation compliance=" + getCompliance() + " resultLevel=" + getResultLevel()
                + " ignoreUnusedResources=" + isIgnoreUnusedResources() + " allowCertificationSignatures="
                + isAllowCertificationSignatures() + "}";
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
}
