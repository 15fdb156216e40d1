/*
 * Maps the flags of a PDFAErrorSetCatalog to PDFAMsgSet keys for document catalog checks. getKeys
 * reads the stored error set and adds one key per set flag to a fresh list, in the order of the
 * checks below. Nothing is cached between calls, so each call reflects the flags as they stand at
 * that moment.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetCatalog;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 *
 * An object of this class is used to relate PDFAErrorSetCatalog flags to PDFAMsgSet keys.
 *
 */

public class PDFAErrorKeysCatalog implements PDFAErrorKeys
{
    /**
     * @param errorSet
     */
    public PDFAErrorKeysCatalog(PDFAErrorSetCatalog errorSet)
    {
        super();
        // errorSet must be non-null for getKeys to work, because its first check calls a method on
        // it.
        this.errorSet = errorSet; 
    }
    /**
     * Returns an ArrayList of message keys as defined in PDFAMsgSet.
     * The keys that will be returned are derived from the internal
     * error set.
     * @return an ArrayList of message keys as defined in PDFAMsgSet
     */
    @Override
    public ArrayList getKeys()
    {
        // contains a set of error keys being generated for PDF/A compatibility
        // checking of the document catalog
        ArrayList result = new ArrayList(10);
        
        if (errorSet.pdfGeneralFailure())
        {
            result.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        // openActionNotAllowed is read again near the end, so when it is set it adds both this 001
        // key and the 033 named-action key.
        if (errorSet.openActionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_001_OPEN_ACTION_NOT_ALLOWED);
        }
        if (errorSet.additionalActionsNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_003_ADDTL_ACTION_NOT_ALLOWED);
        }
        if (errorSet.optionalContentNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_004_OPTIONAL_CONTENT_NOT_ALLOWED);
        }
        if (errorSet.namedEmbeddedFilesNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_005_NAMED_EMBEDDED_FILES_NOT_ALLOWED);
        }
        if (errorSet.certifyingSignatureNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_006_CERTIFYING_SIGNATURE_NOT_ALLOWED);
        }
        if (errorSet.xfaNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_007_XFA_NOT_ALLOWED);
        }
        if (errorSet.namedJavaScriptsNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_008_NAMED_JAVASCRIPTS_NOT_ALLOWED);
        }
        // The keys are not added in numeric order: 020 is added here, before the 012 to 019 action
        // keys that follow.
        if (errorSet.nullPageAsDestination())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_020_NULL_PAGE_AS_DESTINATION);
        }
        if (errorSet.actionLaunchPresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_012_ACTION_LAUNCH_PRESENT);
        }
        if (errorSet.actionSoundPresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_013_ACTION_SOUND_PRESENT);
        }
        if (errorSet.actionMoviePresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_014_ACTION_MOVIE_PRESENT);
        }
        if (errorSet.actionResetFormNotPresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_015_ACTION_RESET_FORM_NOT_PRESENT);
        }
        if (errorSet.actionImportDataPresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_016_ACTION_IMPORT_DATA_PRESENT);
        }
        if (errorSet.actionJavaScriptPresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_017_ACTION_JAVASCRIPT_PRESENT);
        }
        if (errorSet.actionSetStatePresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_018_ACTION_SET_STATE_PRESENT);
        }
        if (errorSet.actionNoOpPresent())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_019_ACTION_NO_OP_PRESENT);
        }
        if (errorSet.nullPageAsDestination())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_020_NULL_PAGE_AS_DESTINATION);
        }
        // Example: with only openActionNotAllowed and actionJavaScriptPresent set, the list is
        // 001, 017, 033.
        if (errorSet.openActionNotAllowed())
        {
            result.add(PDFAMsgSet.PDFA_CATALOG_033_NON_PERMITTED_NAMED_ACTION_FOUND);
        }
        
        // The list starts with capacity 10 and grows if more keys are added.
        return result;
    }
    
    /**
     * Being private, this constructor stops other classes from making an instance without an error
     * set; it leaves errorSet null.
     */
    private PDFAErrorKeysCatalog()
    {
        
    }

    private PDFAErrorSetCatalog errorSet;
}
