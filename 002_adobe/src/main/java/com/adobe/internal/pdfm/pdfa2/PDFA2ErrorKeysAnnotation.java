/*
 * Turns a set of PDF/A-2 annotation error codes into a list of Msg0 message keys, one per
 * recognised code. The constructor keeps the error set. Each call to getKeys walks the set's codes
 * and tests each one against a fixed chain of instanceof checks. It appends the matching key from
 * PDFA2MsgSet, or from PDFAMsgSet for the AF-entry code. Codes that match no branch add nothing,
 * so the list can be shorter than the set.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractAnnotationErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorAFEntryInAnnotationNotValid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionGoTo3DViewNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionHideNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionImportDataNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionJavaScriptNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionLaunchNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionMovieNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionNoOpNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionRenditionNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionResetFormNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionSetOCGStateNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionSetStateNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionSoundNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorActionTransNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorAdditionalActionsNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorAppearanceNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagHiddenSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagInvisibleSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagNoRotateNotSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagNoViewSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagNoZoomNotSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagPrintNotSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagToggleNoViewSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorFlagsMissing;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorNonNormalAppearancesPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorNonPermittedNamedActionFound;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorNormalAppearanceAsStreamExpected;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorNormalAppearanceAsSubDictionaryExpected;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorNormalAppearanceMissing;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AnnotationErrorUnknownUsed;
import com.adobe.logging.Msg0;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Annotation-specific implementation of PDFA2ErrorKeys. The bookmark mapper below follows the same
 * pattern with its own code types.
 */
public class PDFA2ErrorKeysAnnotation implements PDFA2ErrorKeys{
    
    /**
     * The set whose codes getKeys translates. It is assigned once in the constructor and never
     * reassigned.
     */
    private PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errorSet;
    
    /**
     * Stores the reference as given, with no null check. A null set only fails later, with a
     * NullPointerException when getKeys calls getErrorCodes.
     */
    public PDFA2ErrorKeysAnnotation(PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errorSet) {
        this.errorSet = errorSet;
    }

    /**
     * Builds a fresh list on every call, so a caller may change the result without affecting later
     * calls, and an empty set gives an empty list. The declared return type is a raw ArrayList,
     * but the list is typed so that only Msg0 values are added. Example: codes [HideNotAllowed,
     * FlagPrintNotSet] give [PDFA_ANNOT_ACTION_HIDE_NOT_ALLOWED, PDFA_ANNOT_FLAG_PRINT_NOT_SET],
     * in that order.
     */
    @Override
    public ArrayList getKeys() {
        ArrayList<Msg0> keys = new ArrayList <Msg0>();
        
        // The iteration order of getErrorCodes() fixes the order of the keys. Each code yielded
        // adds at most one key, so repeated codes give repeated keys.
        Iterator < PDFA2AbstractAnnotationErrorCode > itr = errorSet.getErrorCodes ().iterator ();
        
        PDFA2AbstractAnnotationErrorCode error = null;
        
        while (itr.hasNext ()) {
            // A null element fails every instanceof test below and is skipped without error.
            error = itr.next ();
            
            // Only the first matching branch runs. If one of these code classes extends another,
            // the supertype must be tested after its subtypes or it would capture them. New checks
            // therefore belong above any check for a type they extend.
            if(error instanceof PDFA2AnnotationErrorActionGoTo3DViewNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_3D_VIEW_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionHideNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_HIDE_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionImportDataNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_IMPORT_DATA_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionJavaScriptNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_JAVASCRIPT_NOT_ALLOWED);
            }
              
            else if(error instanceof PDFA2AnnotationErrorActionLaunchNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_LAUNCH_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionMovieNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_MOVIE_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionNoOpNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_NOOP_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionNotAllowed) {
                // Generic action code, tested after the specific action types above. If any of
                // those were subclasses of it, they would still get their own key because their
                // branches come first.
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionRenditionNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_RENDITION_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionResetFormNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_RESET_FORM_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionSetOCGStateNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_SET_OCGSTATE_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionSetStateNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_SET_STATE_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionSoundNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_SOUND_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorActionTransNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_TRANS_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorAdditionalActionsNotAllowed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_ACTION_ADDITIONAL_ACTIONS_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorAppearanceNotPresent) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_APPEARANCE_NOT_PRESENT);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagHiddenSet) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAG_HIDDEN_SET);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagInvisibleSet) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAG_INVISIBLE_SET);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagNoRotateNotSet) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAG_NO_ROTATE_NOT_SET);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagNoViewSet) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAG_NOVIEW_SET);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagNoZoomNotSet) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAG_NO_ZOOM_NOT_SET);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagPrintNotSet) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAG_PRINT_NOT_SET);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagsMissing) {
                // The flags-missing code sits among the single-flag checks. Its position only
                // matters if these types are related by inheritance.
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAGS_MISSING);
            }
            
            else if(error instanceof PDFA2AnnotationErrorFlagToggleNoViewSet) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_FLAG_TOGGLE_NO_VIEW_SET);
            }
            
            else if(error instanceof PDFA2AnnotationErrorNonNormalAppearancesPresent) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_NON_NORMAL_APPEARANCES_PRESENT);
            }
            
            else if(error instanceof PDFA2AnnotationErrorNonPermittedNamedActionFound) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_NON_PERMITTED_NAMED_ACTION_FOUND);
            }
            
            else if(error instanceof PDFA2AnnotationErrorNormalAppearanceAsStreamExpected) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_NORMAL_APPEARANCE_AS_STREAM_EXPECTED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorNormalAppearanceAsSubDictionaryExpected) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_NORMAL_APPEARANCE_AS_SUBDICTIONARY_EXPECTED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorNormalAppearanceMissing) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_NORMAL_APPEARANCE_MISSING);
            }
            
            else if(error instanceof PDFA2AnnotationErrorNotAllowed) {
                // The general annotation not-allowed code is tested near the end, after every more
                // specific annotation code except the three that follow.
                keys.add(PDFA2MsgSet.PDFA_ANNOT_NOT_ALLOWED);
            }
            
            else if(error instanceof PDFA2AnnotationErrorPDFGeneralFailure) {
                // Maps to PDFA_GENERAL_FAILURE, a key without the ANNOT prefix used by the rest of
                // this chain. The bookmark mapper uses PDFA_BOOKMARK_PDF_GENERAL_FAILURE instead.
                keys.add(PDFA2MsgSet.PDFA_GENERAL_FAILURE);
            }
            
            else if(error instanceof PDFA2AnnotationErrorUnknownUsed) {
                keys.add(PDFA2MsgSet.PDFA_ANNOT_UNKNOWN_ANNOTATION_USED);
            }
            else if (error instanceof PDFA2AnnotationErrorAFEntryInAnnotationNotValid ){
                // Only this branch takes its key from PDFAMsgSet rather than PDFA2MsgSet. Because
                // it is the last test, it is reached only after every other type has failed to
                // match.
                keys.add(PDFAMsgSet.PDFA_ANNOT_040_AF_ENTRY_NOT_VALID);
            }
        
    }
        // Codes of unrecognised types were dropped silently, so keys.size() can be less than the
        // number of codes. For example, three codes where one has an unlisted type give two keys.
        return keys;
    }
    
}
