/*
 * Turns the flags of one PDFAErrorSetAnnotation into a list of PDFAMsgSet message keys for
 * annotation checks. The constructor stores the error set. Each getKeys call reads the flags in a
 * fixed order and adds one key per set flag to a new list. The list order therefore follows the
 * order of the checks below, not the order in which the faults were found. An error set with no
 * flags set gives an empty list, and the error set is the only state this class holds.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetAnnotation;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 *
 * An object of this class is used to relate PDFAErrorSetAnnotation flags to PDFAMsgSet keys.
 *
 */

public class PDFAErrorKeysAnnotation implements PDFAErrorKeys
{
    /**
     * @param errorSet
     */
    public PDFAErrorKeysAnnotation(PDFAErrorSetAnnotation errorSet)
    {
        super();
        // The error set must not be null, since getKeys calls a method on it at its first check; a
        // null here would raise a NullPointerException only then, not in this constructor.
        this.errorSet = errorSet;
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pdfa.PDFAErrorKeys#getKeys()
     */
    @Override
    public ArrayList getKeys()
    {
        // contains a set of error keys being generated for PDF/A compatibility
        // checking of annotations
        ArrayList result = new ArrayList(10);
        
        // The general failure flag is checked first, so when it is set its key is always at index
        // 0, ahead of any annotation-specific key.
        if (errorSet.pdfGeneralFailure())
        {
            result.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.annotNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_001_NOT_ALLOWED);
        }
        if (errorSet.annotFlagsMissing())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_002_FLAGS_MISSING);
        }
        if (errorSet.annotFlagPrintNotSet())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_003_FLAG_PRINT_NOT_SET);
        }
        if (errorSet.annotFlagHiddenSet())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_004_FLAG_HIDDEN_SET);
        }
        if (errorSet.annotFlagInvisibleSet())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_005_FLAG_INVISIBLE_SET);
        }
        if (errorSet.annotFlagNoViewSet())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_006_FLAG_NOVIEW_SET);
        }
        // The flags are independent: with both the NoZoom and NoRotate flags set, the list gets
        // both the 007 and 008 keys, in that order.
        if (errorSet.textAnnotFlagNoZoomNotSet())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_007_FLAG_NO_ZOOM_NOT_SET);
        }
        if (errorSet.textAnnotationFlagNoRotateNotSet())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_008_FLAG_NO_ROTATE_NOT_SET);
        }
        if (errorSet.markupAnnotHasNonAllowedOpacity())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_009_HAS_NON_ALLOWED_OPACITY);
        }
        // Example: if only the general failure, action-not-allowed and JavaScript flags are set,
        // the result holds three keys: general failure, then 010, then 021.
        if (errorSet.actionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_010_ACTION_NOT_ALLOWED);
        }
        if (errorSet.additionalActionsNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_011_ADDTL_ACTIONS_NOT_ALLOWED);
        }
        if (errorSet.rgbPDFA1DestOuputProfileNotFound())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_012_RGB_DEST_OUTPUT_PROFILE_NOT_FOUND);
        }
        if (errorSet.normalAppearanceMissing())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_013_NORMAL_APPEARANCE_MISSING);
        }
        if (errorSet.nonNormalAppearancesPresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_014_NON_NORMAL_APPEARANCES_PRESENT);
        }
        if (errorSet.annotIsOptionalContent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_015_IS_OPTIONAL_CONTENT);
        }
        if (errorSet.actionLaunchPresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_016_ACTION_LAUNCH_PRESENT);
        }
        if (errorSet.actionSoundPresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_017_ACTION_SOUND_PRESENT);
        }
        if (errorSet.actionMoviePresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT018_ACTION_MOVIE_PRESENT);
        }
        if (errorSet.actionResetFormNotPresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_019_ACTION_RESET_FORM_NOT_PRESENT);
        }
        if (errorSet.actionImportDataPresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_020_ACTION_IMPORT_DATA_PRESENT);
        }
        if (errorSet.actionJavaScriptPresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_021_ACTION_JAVASCRIPT_PRESENT);
        }
        if (errorSet.actionSetStatePresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_022_ACTION_SET_STATE_PRESENT);
        }
        if (errorSet.actionNoOpPresent())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_023_ACTION_NO_OP_PRESENT);
        }
        if (errorSet.namedActionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_ANNOT_024_NAMED_ACTION_NOT_ALLOWED);
        }
        
        // Up to 25 keys can be added, so a list that starts at capacity 10 may grow. A new list is
        // built on every call, so a caller can change it without affecting this object.
        return result;
    }
    
    
    /**
     * Being private, this constructor stops other classes from making an instance without an error
     * set; it leaves errorSet null.
     */
    private PDFAErrorKeysAnnotation()
    {
        
    }

    private PDFAErrorSetAnnotation errorSet;
}
