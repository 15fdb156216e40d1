/*
 * Maps the flags of a PDFAErrorSetBookmark to message keys for bookmark checks, taking keys from
 * both PDFAMsgSet and PDFA2MsgSet. getKeys walks the flags in a fixed order and adds one key per
 * set flag to a new list. With no flags set, the list is empty.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdfm.pdfa2.PDFA2MsgSet;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetBookmark;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 *
 * An object of this class is used to relate PDFAErrorSetBookmark flags to PDFAMsgSet and PDFA2MsgSet keys.
 *
 */

public class PDFAErrorKeysBookmark implements PDFAErrorKeys
{
    /**
     * @param errorSet
     */
    public PDFAErrorKeysBookmark(PDFAErrorSetBookmark errorSet)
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
        // checking of bookmarks
        ArrayList result = new ArrayList(11);
        
        if (errorSet.pdfGeneralFailure())
        {
            result.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.actionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_BOOKMARK_001_ACTION_NOT_ALLOWED);
        }
        // From here on, the keys for specific action types come from PDFA2MsgSet rather than
        // PDFAMsgSet, so the returned list can mix constants from the two sets.
        if (errorSet.actionImportDataPresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_IMPORT_DATA_NOT_ALLOWED);
        }
        if (errorSet.actionJavaScriptPresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_JAVASCRIPT_NOT_ALLOWED);
        }
        if (errorSet.actionLaunchPresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_LAUNCH_NOT_ALLOWED);
        }
        if (errorSet.actionMoviePresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_MOVIE_NOT_ALLOWED);
        }
        if (errorSet.actionNoOpPresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_NO_OP_NOT_ALLOWED);
        }
        if (errorSet.actionResetFormNotPresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_RESET_FORM_NOT_ALLOWED);
        }
        if (errorSet.actionSetStatePresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_SET_STATE_NOT_ALLOWED);
        }
        if (errorSet.actionSoundPresent())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_SOUND_NOT_ALLOWED);
        }
        if (errorSet.nullPageAsDestination())
        {
            result.add(PDFA2MsgSet.PDFA_BOOKMARK_NULL_PAGE_AS_DESTINATION);
        }
        // actionNotAllowed is read a second time here, so a set flag yields two keys: the 001 key
        // above and this named-action key. For example, that flag plus general failure gives three
        // keys.
        if (errorSet.actionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_BOOKMARK_016_NON_PERMITTED_NAMED_ACTION_FOUND);
        }
        
        // Capacity 11 is only the starting size; the list grows if more flags are set.
        return result;
    }
    
    /**
     * Being private, this constructor keeps other classes from building an instance without an
     * error set; it leaves errorSet null.
     */
    private PDFAErrorKeysBookmark()
    {
        
    }

    private PDFAErrorSetBookmark errorSet;
}
