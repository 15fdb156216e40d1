/*
 * Converts a PDF/A page error set from the toolkit into a list of PDFAMsgSet constants. getKeys
 * tests the general failure flag, the user-unit and additional-actions flags, and then a run of
 * action-type flags, adding one constant per true flag. The list order follows the checks, and an
 * error set with nothing flagged gives an empty list.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPage;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

public class PDFAErrorKeysPage implements PDFAErrorKeys
{
    private PDFAErrorSetPage errorSet;

    public PDFAErrorKeysPage(PDFAErrorSetPage errorSet)
    {
        this.errorSet = errorSet;
    }
    
    private PDFAErrorKeysPage()
    {
    }
    
    /**
     * Example: if nonUnityUserUnits and actionJavaScriptPresent are both true, this returns the
     * 001 key followed by the 038 key. Every call returns a new list.
     */
    public ArrayList getKeys()
    {
        ArrayList keys = new ArrayList(10);
        
        if (errorSet.pdfGeneralFailure())
        {
            keys.add (PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.nonUnityUserUnits())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_001_NON_UNITY_USER_UNITS);
        }
        if (errorSet.additionalActionsNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_002_ADDITIONAL_ACTIONS_NOT_ALLOWED);
        }
        if (errorSet.actionLaunchPresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_033_ACTION_LAUNCH_PRESENT);
        }
        if (errorSet.actionSoundPresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_034_ACTION_SOUND_PRESENT);
        }
        if (errorSet.actionMoviePresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_035_ACTION_MOVIE_PRESENT);
        }
        // Unlike its neighbours, this predicate's name reports an absence rather than a presence;
        // its key is still added only when the predicate returns true.
        if (errorSet.actionResetFormNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_036_ACTION_RESET_FORM_NOT_PRESENT);
        }
        if (errorSet.actionImportDataPresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_037_ACTION_IMPORT_DATA_PRESENT);
        }
        if (errorSet.actionJavaScriptPresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_038_ACTION_JAVASCRIPT_PRESENT);
        }
        if (errorSet.actionSetStatePresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_039_ACTION_SET_STATE_PRESENT);
        }
        if (errorSet.actionNoOpPresent())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_040_ACTION_NO_OP_PRESENT);
        }
        if (errorSet.namedActionNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_PAGE_041_NON_PERMITTED_NAMED_ACTION_FOUND);
        }
        
        return keys;
    }
}
