/*
 * Counts PDF/A violations by message key, with no per-violation details, and writes them out as a
 * summary in the XML report. Every error callback marks the errors-found flag, starts the report
 * through the shared reporter and adds each key from its error set to a TreeMap of counts. The
 * callbacks return true, whereas the pass/fail handler returns false after its first report. At
 * the end of the scan, the inherited report() writes the header, then calls addSummaryReport to
 * write one Violation element per counted key, then writes the footer.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2XMPErrorCollector;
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
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Summary handler extending PDFA2ServiceValidationHandler.<br>
 * handler keeps a map of all violation keys and counts how often each one
 * occurs. Violation details are never added to the XML file. Only the
 * summary of how many violations were found is provided.
 *  
 */

public class PDFA2ServiceSummaryValidationHandler extends PDFA2ServiceValidationHandler {

    /*
     * Elements in XML report
     */
    public static final String PDFA_VIOLATION_ELEM = "Violation";

    /*
     * Attribute names for Violation elements in XML report
     */
    public static final String PDFA_VIOLATION_KEY_ATTR = "key";
    /**
     * Attribute names on each Violation element: the key's message text goes in description, and
     * the number of times the key was seen goes in count.
     */
    public static final String PDFA_VIOLATION_DESC_ATTR = "description";
    public static final String PDFA_VIOLATION_COUNT_ATTR = "count";

    public static final String PDFA_REPORT_SUMMARY_VAL = "Summary";

    /**
     * An instance field rather than a static one; it is the namespace for every Violation element
     * and its attributes.
     */
    public final String DOCINFO_NS = "http://ns.adobe.com/DDX/DocInfo/1.0/";

    /**
     * TreeMap to save the count of violations
     */
    private TreeMap<Msg0, Integer> errorCount;

    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * this comparator already exists when the constructors build the TreeMap. The TreeMap uses it
     * for ordering, and any keys it treats as equal share one count.
     */
    private Comparator<Msg0> msgComparator = new Msg0Comparator();

    /**
     * @see PDFA2ServiceValidationHandler
     * 
     * @param handler
     *            the TransformerHandler which is used to print violations.
     * @param options
     *            A set of options to control use of PDFValidator submethods
     * @param isPDFA3b
     *            true if PDF/A-3b handling is required
     */
    public PDFA2ServiceSummaryValidationHandler(TransformerHandler handler, PDFAValidationOptions options,
            boolean isPDFA3b) {
        // The map must exist before any error callback arrives, so both constructors create it
        // right after the base constructor.
        super(handler, options, isPDFA3b);
        // Initialize the container to store the counts
        errorCount = new TreeMap<Msg0, Integer>(msgComparator);
    }

    /**
     * Constructor without validation options.
     * 
     * @param handler
     * @param isPDFA3b
     */
    protected PDFA2ServiceSummaryValidationHandler(TransformerHandler handler, boolean isPDFA3b) {
        // The base constructor called here creates no reporter, so a reporter must be set through
        // setReporter before startReport or report can write anything.
        super(handler, isPDFA3b);
        // Initialize the container to store the counts
        errorCount = new TreeMap<Msg0, Integer>(msgComparator);
    }

    /*
     * Adds a Violation element with its count for each violation key.
     */
    @Override
    public void addSummaryReport() {
        // Called by the inherited report() between the report header and footer. It writes one
        // empty Violation element for each key, in the comparator's order.
        try {
            Set<Msg0> keySet = errorCount.keySet();
            Iterator keyItr = keySet.iterator();
            while (keyItr.hasNext()) {
                Msg0 key = (Msg0) keyItr.next();
                // Every key in the map was stored with a count of at least 1, so count is never
                // null here.
                Integer count = errorCount.get(key);
                AttributesImpl vAttrs = new AttributesImpl();
                vAttrs.clear();
                // A key seen three times gives count="3". The value is built from the Integer
                // stored in the map.
                vAttrs.addAttribute(DOCINFO_NS, // uri
                        PDFA_VIOLATION_COUNT_ATTR, // local name
                        PDFA_VIOLATION_COUNT_ATTR, // qualified name
                        "String", // type
                        count.toString()); // value
                vAttrs.addAttribute(DOCINFO_NS, // uri
                        PDFA_VIOLATION_KEY_ATTR, // local name
                        PDFA_VIOLATION_KEY_ATTR, // qualified name
                        "String", // type
                        key.getId());
                vAttrs.addAttribute(DOCINFO_NS, // uri
                        PDFA_VIOLATION_DESC_ATTR, // local name
                        PDFA_VIOLATION_DESC_ATTR, // qualified name
                        "String", // type
                        key.getMsgText());

                // The element has no children, so the start event is followed at once by the end
                // event, and all the data is in the attributes.
                getHandler().startElement(DOCINFO_NS, // uri
                        PDFA_VIOLATION_ELEM, // local name
                        PDFA_VIOLATION_ELEM, // qualified name
                        vAttrs);
                getHandler().endElement(DOCINFO_NS, // uri
                        PDFA_VIOLATION_ELEM, // local name
                        PDFA_VIOLATION_ELEM // qualified name
                );
            }
        } catch (SAXException e) {
            // The exception ends the loop, so any keys not yet written are left out of the report.
            // It is stored rather than thrown because addSummaryReport declares no checked
            // exceptions. A later failure overwrites the stored exception.
            setThrownSAXException(e);
        }
    }

    /*
     * Starts the report, keeping any SAXException for later.
     */
    private void startReport() {
        try {
            // Every error callback sets the flag to true before calling this, so the second
            // argument is false there.
            getReporter().startReport(getHandler(), !isErrorsFound());
        } catch (SAXException e) {
            setThrownSAXException(e);
        }
    }

    /**
     * The steps are the same in every error callback: set the flag, start the report, then count
     * each key that the wrapper takes from the error set.
     */
    public boolean annotationError(PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysAnnotation(errors));
        return true;
    }

    /**
     * Always return true
     */
    public boolean bookmarkError(PDFBookmark bookmark, PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errors) {
        // The bookmark argument plays no part in the count; only the error codes in the set are
        // counted.
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysBookmark(errors));
        return true;
    }

    public boolean catalogError(PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysCatalog(errors));
        return true;
    }

    public boolean colorSpaceError(PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysColorSpace(errors));
        return true;
    }

    /**
     * Always return true
     */
    public boolean contentError(ASName operatorName, PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errors) {
        // The operator name is ignored; counts depend only on the error codes.
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysContentStream(errors));
        return true;
    }

    public boolean extGStateError(PDFExtGState extGState, PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysextGState(errors));
        return true;
    }

    public boolean fileStructureError(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysFileStructure(errors));
        return true;
    }

    public boolean fontError(PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysFont(errors));
        return true;
    }

    public boolean formFieldError(PDFA2ErrorSet<PDFA2AbstractFieldErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysFormField(errors));
        return true;
    }
    
    public boolean docMetadataError(PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysDocMetadata(errors));
        return true;
    }

    public boolean outputIntentsError(PDFOutputIntent intent, PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysOutputIntent(errors));
        return true;
    }

    public boolean pageError(PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysPage(errors));
        return true;
    }

    public boolean patternError(PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysPattern(errors));
        return true;
    }

    public boolean xObjectError(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysXObject(errors));
        return true;
    }

    /**
     * The XMP callbacks receive a PDFA2XMPErrorCollector rather than a PDFA2ErrorSet. Each one is
     * wrapped in its own key class and counted in the same way as the other errors.
     */
    public boolean imageXMPError(PDFA2XMPErrorCollector errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysImageXMP(errors));
        return true;
    }

    public boolean fontXMPError(PDFA2XMPErrorCollector errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysFontXMP(errors));
        return true;
    }

    public boolean pageXMPError(PDFA2XMPErrorCollector errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysPageXMP(errors));
        return true;
    }

    public boolean docXMPError(PDFA2XMPErrorCollector errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysDocXMP(errors));
        return true;
    }

    public boolean type1FormXMPError(PDFA2XMPErrorCollector errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysFormType1XMP(errors));
        return true;
    }

    public boolean iccProfileXMPError(PDFA2XMPErrorCollector errors) {
        setErrorsFound(true);
        startReport();
        updateErrorCountMap(new PDFA2ErrorKeysICCProfileXMP(errors));
        return true;
    }

    /**
     * Each element of the key list is cast to Msg0. An empty list leaves the map as it is.
     */
    private void updateErrorCountMap(PDFA2ErrorKeys errors) {
        ArrayList ErrorKeys = errors.getKeys();
        // for each error key, update the count table
        for (int i = 0; i < ErrorKeys.size(); i++) {
            Msg0 key = (Msg0) ErrorKeys.get(i);
            Integer count = errorCount.get(key);
            if (count == null) {
                // The first time a key is seen, its count starts at 1.
                errorCount.put(key, new Integer(1));
            } else {
                // The value is unboxed, incremented and boxed again. Integer is immutable, so the
                // new value has to be put back into the map.
                count = count.intValue() + 1;
                errorCount.put(key, count);
            }
        }
    }
    
    /**
     * Counts a single key directly, without an error-set wrapper. Its counting rule is the same as
     * in the list version above.
     */
    protected void updateErrorCountMap(Msg0 key) {
        Integer count = errorCount.get(key);
        if (count == null) {
            errorCount.put(key, new Integer(1));
        } else {
            count = count.intValue() + 1;
            errorCount.put(key, count);
        }
    }

    /**
     * Sets the errors found flag and writes the report at the end of the
     * document scan.
     * 
     * @param errorsFound
     *            violation error conditions
     * @return always true
     */
    public boolean endDocumentScan(boolean errorsFound) {
        // The argument is stored as given, so a false value clears a flag set by earlier error
        // callbacks. The pass/fail handler instead only sets the flag when the argument is true.
        setErrorsFound(errorsFound);
        // Writes the header using the final flag, then the summary of all counts collected during
        // the scan, then the footer.
        report();
        return true;
    }

}
