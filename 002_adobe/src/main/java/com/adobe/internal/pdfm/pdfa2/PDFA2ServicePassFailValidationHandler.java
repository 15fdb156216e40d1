package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractAnnotationErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractBookmarkErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractCatalogErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractColorSpaceErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractContentStreamErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractDocumentMetadataErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractExtGStateErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFieldErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFileStructureErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFontErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractOutputIntentErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPageErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPatternErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXObjectErrorCode;

import javax.xml.transform.sax.TransformerHandler;

/**
 * 
 * Pass/fail validation handler extending PDFA2ServiceValidationHandler.<br>
 * On the first violation found, the report is written and validation is
 * stopped.
 *  
 */

public class PDFA2ServicePassFailValidationHandler extends PDFA2ServiceValidationHandler {
    /**
     * Report-type value naming the pass/fail mode; kept here so callers can select this handler by
     * name.
     */
    static public final String PDFA_REPORT_PASSFAIL_VAL = "PassFail";

    /**
     * Construct a PDFA2ServicePassFailValidationHandler object.
     * 
     * @param handler
     *            reference to a TransformerHandler object which is used to
     *            write exceptions and log messages to XML report file.
     * @param isPDFA3b
     *            true if PDF/A-3b handling is required
     */
    protected PDFA2ServicePassFailValidationHandler(TransformerHandler handler, boolean isPDFA3b) {
        // This constructor creates no reporter in the base class, so report() needs setReporter to
        // be called first or it fails on a null reporter.
        super(handler, isPDFA3b);
    }

    /**
     * @see PDFA2ServiceValidationHandler#PDFA2ServiceValidationHandler
     * 
     * @param handler
     *            the TransformerHandler which is used to print violations.
     * @param options
     *            A set of options to control use of PDFValidator submethods
     * @param isPDFA3b
     *            true if PDF/A-3b handling is required
     */
    public PDFA2ServicePassFailValidationHandler(TransformerHandler handler, PDFAValidationOptions options,
            boolean isPDFA3b) {
        super(handler, options, isPDFA3b);
    }

    /**
     * Every error callback sets the flag before report(), so the header is written as failed;
     * returning false asks the validator to stop after this first violation.
     */
    public boolean annotationError(PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errors) {
        setErrorsFound(true);
        report();
        // The error set is not recorded, so the report carries only the pass/fail result and never
        // the violation itself.
        return false;
    }

    public boolean bookmarkError(PDFBookmark bookmark, PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean catalogError(PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean colorSpaceError(PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    /**
     * The operator name and error codes are ignored; any content stream violation fails the
     * document at once.
     */
    public boolean contentError(ASName operator, PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean docMetadataError(PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean extGStateError(PDFExtGState extGState, PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean fileStructureError(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean fontError(PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean formFieldError(PDFA2ErrorSet<PDFA2AbstractFieldErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean outputIntentsError(PDFOutputIntent intent, PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean patternError(PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean pageError(PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    public boolean xObjectError(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errors) {
        setErrorsFound(true);
        report();
        return false;
    }

    /**
     * Writes the report at the end of the document scan.
     * 
     * @param errorsFound
     *            if true, the errors found flag is set before reporting
     * @return always true
     */
    public boolean endDocumentScan(boolean errorsFound) {
        // Only set the flag when errors were found, so an earlier error is not cleared
        if (errorsFound) {
            // Setting false here would clear a flag already set by an error callback and turn a
            // failed report into a passed one.
            setErrorsFound(errorsFound);
        }
        // report() runs here too, so a document with no violations still gets a report, written as
        // passed.
        report();
        // Returns true unlike the error callbacks, since the scan is already over and nothing is
        // left to stop.
        return true;
    }
}
