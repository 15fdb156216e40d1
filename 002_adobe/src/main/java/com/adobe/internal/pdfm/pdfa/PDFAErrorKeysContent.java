/*
 * Maps the flags of a PDFAErrorSetContent to PDFAMsgSet keys for content stream checks. getKeys
 * reads each flag of the stored error set in a fixed order and adds the matching key to a new
 * list. An error set with no flags set gives an empty list.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetContent;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 *
 * An object of this class is used to relate PDFAErrorSetContent flags to PDFAMsgSet keys.
 *
 */

public class PDFAErrorKeysContent implements PDFAErrorKeys
{
    /**
     * @param errorSet
     */
    public PDFAErrorKeysContent(PDFAErrorSetContent errorSet)
    {
        super();
        // The error set must not be null, because getKeys calls a method on it at its first check
        // and would throw a NullPointerException there.
        this.errorSet = errorSet;
    }

    
    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pdfa.PDFAErrorKeys#getKeys()
     */
    @Override
    public ArrayList getKeys()
    {
        // contains a set of error keys being generated for PDF/A compatibility
        // checking of content streams
        ArrayList result = new ArrayList(10);
        
        if (errorSet.pdfGeneralFailure())
        {
            result.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.operatorNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_001_OPERATOR_NOT_ALLOWED);
        }
        if (errorSet.renderingIntentValueNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_002_RENDERING_INTENT_VALUE_NOT_ALLOWED);
        }
        if (errorSet.deviceDependentColorUsed())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_003_DEVICE_DEPENDENT_COLOR_USED);
        }
        if (errorSet.optionalContentUsed())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_004_OPTIONAL_CONTENT_USED);
        }
        if (errorSet.interpolationNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_005_INTERPOLATION_NOT_ALLOWED);
        }
        if (errorSet.inlineImageUsesLZWDecodeFilter())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_006_INLINE_IMAGE_LZW_NOT_ALLOWED);
        }
        // The five checks from here on cover number, name, array, dictionary and string limits.
        // Each flag maps to exactly one key; for example, a bad real number and a long string give
        // 008 and then 012.
        if (errorSet.integerNumberFormatIncorrect())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_007_INTEGER_NUMBER_FORMAT_INCORRECT);
        }
        if (errorSet.realNumberFormatIncorrect())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_008_REAL_NUMBER_FORMAT_INCORRECT);
        }
        if (errorSet.nameLengthIncorrect())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_009_NAME_LENGTH_INCORRECT);
        }
        if (errorSet.arrayLengthIncorrect())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_010_ARRAY_LENGTH_INCORRECT);
        }
        if (errorSet.dictionarySizeIncorrect())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_011_DICTIONARY_SIZE_INCORRECT);
        }
        if (errorSet.stringLengthIncorrect())
        {
            result.add(PDFAMsgSet.PDFA_CONTENT_012_STRING_LENGTH_INCORRECT);
        }
        
        // At most 13 keys can be added, which is more than the starting capacity of 10, so the
        // list may grow.
        return result;
        
    }
    
    /**
     * Being private, this constructor keeps other classes from building an instance without an
     * error set; it leaves errorSet null.
     */
    private PDFAErrorKeysContent()
    {
        
    }

    private PDFAErrorSetContent errorSet;
}
