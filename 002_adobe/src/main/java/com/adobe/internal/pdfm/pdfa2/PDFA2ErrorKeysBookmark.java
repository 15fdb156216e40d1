/*
 * Turns a set of PDF/A-2 bookmark error codes into a list of Msg0 keys from PDFA2MsgSet, in the
 * order the set's iterator yields them. getKeys tests each code against an instanceof chain, adds
 * the key of the first type that matches, and skips codes that match none. It mirrors the
 * annotation mapper above, but with a shorter set of code types and no generic action or
 * not-allowed branch.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractBookmarkErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionGoTo3DViewNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionHideNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionImportDataNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionJavaScriptNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionLaunchNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionMovieNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionNoOpNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionRenditionNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionResetFormNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionSetOCGStateNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionSetStateNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionSoundNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorActionTransNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorNonPermittedNamedActionFound;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorNullPageAsDestination;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2BookmarkErrorPDFGeneralFailure;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;

public class PDFA2ErrorKeysBookmark implements PDFA2ErrorKeys {

    /**
     * Held from construction on and read on every getKeys call. It is never reassigned.
     */
    private PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errorSet;

    /**
     * The explicit super() call only runs Object's constructor. The reference is stored unchecked,
     * so a null set surfaces as a NullPointerException in getKeys.
     */
    public PDFA2ErrorKeysBookmark(PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errorSet) {
        super();
        this.errorSet = errorSet;
    }

    /**
     * Returns a new list on every call: empty for an empty set, with one key per recognised code
     * and repeats kept. Example: codes [LaunchNotAllowed, NullPageAsDestination] give
     * [PDFA_BOOKMARK_ACTION_LAUNCH_NOT_ALLOWED, PDFA_BOOKMARK_NULL_PAGE_AS_DESTINATION].
     */
    @Override
    public ArrayList getKeys() {
        ArrayList<Msg0> keys = new ArrayList<Msg0>();
        Iterator<PDFA2AbstractBookmarkErrorCode> itr = errorSet.getErrorCodes().iterator();
        PDFA2AbstractBookmarkErrorCode error = null;

        while (itr.hasNext()) {

            // A null element matches none of the instanceof tests and adds no key.
            error = itr.next();
            // Only the first matching branch runs. If a code class here extends another listed
            // one, it must be tested before its supertype to get its own key.
            if (error instanceof PDFA2BookmarkErrorActionGoTo3DViewNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_3D_VIEW_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionHideNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_HIDE_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionImportDataNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_IMPORT_DATA_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionJavaScriptNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_JAVASCRIPT_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionLaunchNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_LAUNCH_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionMovieNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_MOVIE_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionNoOpNotAllowed) {
                // This key is spelled NO_OP, while the annotation mapper uses NOOP. They are two
                // distinct constants of PDFA2MsgSet.
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_NO_OP_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionRenditionNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_RENDITION_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionResetFormNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_RESET_FORM_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionSetOCGStateNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_SET_OCGSTATE_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionSetStateNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_SET_STATE_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionSoundNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_SOUND_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorActionTransNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_ACTION_TRANS_NOT_ALLOWED);
            }

            else if (error instanceof PDFA2BookmarkErrorNonPermittedNamedActionFound) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_NON_PERMITTED_NAMED_ACTION_FOUND);
            }

            else if (error instanceof PDFA2BookmarkErrorNullPageAsDestination) {
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_NULL_PAGE_AS_DESTINATION);
            }

            else if (error instanceof PDFA2BookmarkErrorPDFGeneralFailure) {
                // Uses the bookmark-specific general failure key, whereas the annotation mapper
                // uses the shared PDFA_GENERAL_FAILURE.
                keys.add(PDFA2MsgSet.PDFA_BOOKMARK_PDF_GENERAL_FAILURE);
            }

    }
        // Codes of any type not listed above are dropped, so the list may hold fewer keys than the
        // set has codes.
        return keys;
    }



}
