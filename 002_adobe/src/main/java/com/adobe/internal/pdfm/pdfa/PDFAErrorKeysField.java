package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetField;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 *
 * An object of this class is used to relate PDFAErrorSetField flags to PDFAMsgSet keys.
 *
 */

public class PDFAErrorKeysField implements PDFAErrorKeys
{
    /**
     * @param errorSet
     */
    public PDFAErrorKeysField(PDFAErrorSetField  errorSet)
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
        // checking of form fields
        ArrayList result = new ArrayList(10);
        
        // At most five keys can be added, each once, in the order of these checks.
        if (errorSet.pdfGeneralFailure())
        {
            result.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.needAppearancesSet())
        {
            result.add(PDFAMsgSet.PDFA_FIELD_001_NEED_APPEARANCES_SET);
        }
        if (errorSet.appearanceMissing())
        {
            result.add(PDFAMsgSet.PDFA_FIELD_002_APPEARANCE_MISSING);
        }
        if (errorSet.actionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_FIELD_003_ACTION_NOT_ALLOWED);
        }
        if (errorSet.additionalActionsNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_FIELD_004_ADDTL_ACTIONS_NOT_ALLOWED);
        }
        
        // An error set with no flags raised gives an empty list, never null.
        return result;
    }
    
    /**
     * Private so getKeys never runs against an unset error set.
     */
    private PDFAErrorKeysField()
    {
        
    }

    private PDFAErrorSetField errorSet;
}
