package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetColorSpace;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 *
 * An object of this class is used to relate PDFAErrorSetColorSpace flags to PDFAMsgSet keys.
 *
 */

public class PDFAErrorKeysColorSpace implements PDFAErrorKeys
{
    /**
     * @param errorSet
     */
    public PDFAErrorKeysColorSpace(PDFAErrorSetColorSpace errorSet)
    {
        super();
        this.errorSet = errorSet;

    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pdfa.PDFAErrorKeys#getKeys()
     */
    @Override
    public ArrayList getKeys()
    {
        // contains a set of error keys being generated for PDF/A compatibility
        // checking of color spaces
        ArrayList result = new ArrayList(10);
        
        // Each flag adds one key in this fixed order; several can be set at once, so the result
        // may hold any of the six keys.
        if (errorSet.pdfGeneralFailure())
        {
            result.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.notDeviceIndependent())
        {
            result.add(PDFAMsgSet.PDFA_CS_001_NOT_DEVICE_INDEPENDENT);
        }
        if (errorSet.iccProfileNotEmbedded())
        {
            result.add(PDFAMsgSet.PDFA_CS_002_ICC_PROFILE_NOT_EMBEDDED);
        }
        if (errorSet.bothDeviceRGBAndDeviceCMYKInUse())
        {
            result.add(PDFAMsgSet.PDFA_CS_003_BOTH_DEVICE_RGB_AND_CMYK_USED);
        }
        if (errorSet.iccProfileVersionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CS_004_ICC_PROFILE_VERSION_NOT_ALLOWED);
        }
        if (errorSet.iccProfileCouldNotBeParsed())
        {
            result.add(PDFAMsgSet.PDFA_CS_005_ICC_PROFILE_COULD_NOT_BE_PARSED);
        }
        
        // A clean color space check returns an empty list rather than null.
        return result;
    }
    
    /**
     * Private so the error set field cannot be left unset.
     */
    private PDFAErrorKeysColorSpace()
    {
        
    }

    private PDFAErrorSetColorSpace errorSet;
}
