/*
 * Maps the flags of a PDFAErrorSetExtGState to PDFAMsgSet keys for extended graphics state checks.
 * getKeys adds one key per set flag to a new list on each call, in the order of the checks.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetExtGState;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 *
 * An object of this class is used to relate PDFAErrorSetExtGState flags to PDFAMsgSet keys.
 *
 */

public class PDFAErrorKeysExtGState implements PDFAErrorKeys
{
    /**
     * @param errorSet
     */
    public PDFAErrorKeysExtGState(PDFAErrorSetExtGState errorSet)
    {
        super();
        // errorSet must not be null, since getKeys calls a method on it at its first check.
        this.errorSet = errorSet; 
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pdfa.PDFAErrorKeys#getKeys()
     */
    @Override
    public ArrayList getKeys()
    {

        // contains a set of error keys being generated for PDF/A compatibility
        // checking of the extended graphics state
        ArrayList result = new ArrayList(10);
        
        if (errorSet.pdfGeneralFailure())
        {
            result.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.transferFunctionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_EXTGSTATE_001_TRANSFER_FUNCTION_NOT_ALLOWED);
        }
        if (errorSet.transferFunction2ValueNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_EXTGSTATE_002_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED);
        }
        if (errorSet.softMaskValueNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_EXTGSTATE_003_SOFT_MASK_VALUE_NOT_ALLOWED);
        }
        if (errorSet.blendModeNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_EXTGSTATE_004_BLEND_MODE_VALUE_NOT_ALLOWED);
        }
        if (errorSet.strokeOpacityValueNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_EXTGSTATE_005_STROKE_OPACITY_VALUE_NOT_ALLOWED);
        }
        if (errorSet.fillOpacityValueNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_EXTGSTATE_006_FILL_OPACITY_VALUE_NOT_ALLOWED);
        }
        // A rendering intent fault here yields the EXTGSTATE 007 key, not the CONTENT 002 key used
        // for the same kind of flag on content streams.
        if (errorSet.renderingIntentValueNotAllowed())
        { 
            result.add(PDFAMsgSet.PDFA_EXTGSTATE_007_RENDERING_INTENT_VALUE_NOT_ALLOWED);
        }
        
        // Up to 8 keys fit within the starting capacity of 10; with no flags set, the list is
        // empty.
        return result;
    }

    /**
     * Being private, this constructor stops other classes from making an instance without an error
     * set; it leaves errorSet null.
     */
    private PDFAErrorKeysExtGState()
    {
        
    }

    private PDFAErrorSetExtGState  errorSet;
}
