/*
 * Converts a PDF/A output-intent error set into PDFAMsgSet constants. getKeys checks the general
 * failure flag and then four output-profile and ICC-profile flags, appending a constant for each
 * one that is true.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetOutputIntent;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

public class PDFAErrorKeysOutputIntent implements PDFAErrorKeys
{
    private PDFAErrorSetOutputIntent errorSet;

    public PDFAErrorKeysOutputIntent(PDFAErrorSetOutputIntent errorSet)
    {
        this.errorSet = errorSet;
    }
    
    private PDFAErrorKeysOutputIntent()
    {
    }
    
    /**
     * Returns a new list on each call, holding at most five entries in check order. For example,
     * an unparsable profile alone yields just the 004 key.
     */
    public ArrayList getKeys()
    {
        ArrayList keys = new ArrayList(10);
        
        if (errorSet.pdfGeneralFailure())
        {
            keys.add (PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.multipleDestOutputProfiles())
        {
            keys.add (PDFAMsgSet.PDFA_OUTPUT_INTENT_001_MULTIPLE_DEST_OUTPUT_PROFILES);
        }
        if (errorSet.invalidDestOutputProfile())
        {
            keys.add (PDFAMsgSet.PDFA_OUTPUT_INTENT_002_INVALID_DEST_OUTPUT_PROFILE);
        }
        if (errorSet.iccProfileVersionNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_OUTPUT_INTENT_003_ICC_PROFILE_VERSION_NOT_ALLOWED);
        }
        if (errorSet.iccProfileCouldNotBeParsed())
        {
            keys.add (PDFAMsgSet.PDFA_OUTPUT_INTENT_004_ICC_PROFILE_COULD_NOT_BE_PARSED);
        }
        
        return keys;
    }
}
