package com.adobe.internal.pdfm.query;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.pagelabeler.PageLabeler;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.pages.PageServiceException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * This class provides a method to retrieve document information.
 *
 */
public class DocInfoService {
    /** A Logger object */
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(DocInfoService.class);

    /**
     * The logged class name differs from the simple name of this class, so log filters must match
     * on this string, not on DocInfoService.
     */
    private static final String CLASS_NAME = "DocInfoServiceImpl";
    /**
     * Shared by every call on this instance, so the page queries of one DocInfoService all go
     * through the same PageService.
     */
    private final PageService pageService = new PageService(true);
    private final PageLabeler pageLabeler = new PageLabeler();
    
    /**
     * These strings are returned as is by getFormType, so callers may compare against them and
     * their text must stay stable.
     */
    private static final String NOT_A_FORM = "NotAForm";
    private static final String ACROFORM = "Acroform";
    private static final String DYNAMIC_XFA = "Dynamic-XFA";
    private static final String STATIC_XFA = "Static-XFA";
    /**
     * Checked first in getFormType, so an XFA foreground document is reported as XFAForeground
     * even though it is also an XFA document.
     */
    private static final String XFAFOREGROUND = "XFAForeground";    
    /**
     * Retrieves the PDF version associated with the specified doc. If there was
     * no original PDF version in the document, then the default PDF version
     * determined by toolkit is returned.
     * 
     * @param doc
     *            the handle to the doc
     * @return the original PDF version, or the default PDF version, if there
     *         was no original PDF version
     */
    public String getVersion(PDFMDocHandle doc) throws IOException
                                                        , PDFMException {
        // Acquire and release are paired: the PDF is released in the finally block only when
        // acquirePDF returned, so a failed acquire does not trigger an unmatched release.
        String methodName = "getVersion(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        String result = null;
        PDFDocument pdf = null;
        try {
            pdf = doc.acquirePDF();
            PDFVersion pdfVersion = pdf.getOriginalVersion();
            // use the PDF version procured to save version if
            // there was no original version in the PDF doc
            if (pdfVersion == null) {
                // pdfVersion is dereferenced below without a check, so this fallback must not
                // yield null or the method throws NullPointerException.
                pdfVersion = pdf.procureToSaveVersion();
            }

            // Only toolkit PDFException is wrapped; IOException and PDFMException from acquirePDF
            // pass through unchanged.
            result = pdfVersion.asString();
        } catch (PDFException e) {
            throw new DocInfoServiceException(e);
        } finally {
            if (pdf != null) {
                doc.releasePDF();
            }
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }
        return result;
    }

    /**
     * Retrieves the PDF Extensions, see section 7.12 in ISO 32000-1, of the
     * PDF version of the document.
     * 
     * @param doc
     *            the handle to the doc
     * @return the extensions
     */
    public Map getExtensions(PDFMDocHandle doc) throws IOException
            , PDFMException {
        // Uses the same version fallback as getVersion, so both methods report on the same
        // PDFVersion for a given document.
        String methodName = "getExtensions(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        Map extensions = null;
        PDFDocument pdf = null;
        try {
            pdf = doc.acquirePDF();
            PDFVersion pdfVersion = pdf.getOriginalVersion();
            // fall back to the version procured to save, as in getVersion
            if (pdfVersion == null) {
                pdfVersion = pdf.procureToSaveVersion();
            }
            extensions = pdfVersion.getExtensions();
        } catch (PDFException e) {
            throw new DocInfoServiceException(e);
        } finally {
            if (pdf != null) {
                doc.releasePDF();
            }
            // Only a marker is logged, never the map contents, so a null return can still be told
            // apart in the log.
            LOGGER.exiting(CLASS_NAME, methodName, extensions != null ? "Extensions"
                    : "null");
        }
        return extensions;
    }

    /**
     * Returns the number of pages in the document.
     * 
     * @param doc
     *            the handle to the document in which to find out how many pages
     *            it has
     * @return the number of pages in the document
     */
    public int getNumPages(PDFMDocHandle doc) throws IOException
            , PDFMException {
        String methodName = "getNumPages(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        // Stays -1 in the exit log when getNumPages throws, which marks a failed call; the value
        // is never returned in that case.
        int result = -1;
        try {
            result = pageService.getNumPages(doc);
        } catch (PageServiceException e) {
            throw new DocInfoServiceException(e);
        } finally {
            // The finally block logs before the wrapped exception propagates, so every call has an
            // exit entry.
            LOGGER.exiting(CLASS_NAME, methodName, new Integer(result));
        }
        return result;
    }

    /**
     * Retrieves the title, see section 14.3.3 in ISO 32000, of the PDF
     * Document Information Dictionary (DID) of the PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            title
     * @return the document title within the DID
     */
    public String getTitle(PDFMDocHandle doc) throws IOException
            , PDFMException {
        String methodName = "getTitle(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        String result = null;

        try{

            // The metadata getters build a new Metadata per call and catch nothing, so any
            // exception from Metadata propagates as thrown, unlike the wrapping done for
            // PageService.
            Metadata metadataService = new Metadata(doc);
            result = metadataService.getTitle();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    /**
     * Retrieves the author, see section 14.3.3 in ISO 32000, of the PDF
     * Document Information Dictionary (DID) of the PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            author
     * @return the document author within the DID
     */
    public String getAuthor(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getAuthor(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        String result = null;

        try{
            Metadata metadataService = new Metadata(doc);
            result = metadataService.getAuthor();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    /**
     * Retrieves the subject, see section 14.3.3 in ISO 32000, of the PDF
     * Document Information Dictionary (DID) of the PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            subject
     * @return the document subject within the DID
     */
    public String getSubject(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getSubject(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        String result = null;

        try{
            Metadata metadataService = new Metadata(doc);
            // The subject is taken from the metadata description, not from a separately named
            // subject property.
            result = metadataService.getDescription();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    /**
     * Retrieves the keywords, see section 14.3.3 in ISO 32000, of the PDF
     * Document Information Dictionary (DID) of the PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            keywords
     * @return the document keywords within the DID
     */
    public List getKeywords(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getKeywords(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        List result = null;

        try{
            Metadata metadataService = new Metadata(doc);
            // Returned as a List rather than a single string, so a document may report several
            // keywords or none.
            result = metadataService.getKeywords();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    /**
     * Retrieves the creation date, see section 14.3.3 in ISO 32000, of the PDF
     * Document Information Dictionary (DID) of the PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            creation date
     * @return the document creation date within the DID
     */
    public Calendar getCreatedDate(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getCreatedDate(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        Calendar result = null;

        try{
            Metadata metadataService;
            metadataService = new Metadata(doc);
            result = metadataService.getCreationDate();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    /**
     * Retrieves the modification date, see section 14.3.3 in ISO 32000, of the
     * PDF Document Information Dictionary (DID) of the PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            modification date
     * @return the document modification date within the DID
     */
    public Calendar getModifiedDate(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getModifiedDate(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        
        Calendar result = null;

        try{

            Metadata metadataService = new Metadata(doc);
            result = metadataService.getModificationDate();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    /**
     * Retrieves the creator, see section 14.3.3 in ISO 32000, of the PDF
     * Document Information Dictionary (DID) of the PDF document. This usually
     * represents the application that created the now PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            creator
     * @return the creator of the document within the DID
     */
    public String getCreator(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getCreator(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        String result = null;

        try{
            Metadata metadataService = new Metadata(doc);
            result = metadataService.getCreator();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    /**
     * Retrieves the producer, see section 14.3.3 in ISO 32000, of the PDF
     * Document Information Dictionary (DID) of the PDF document. This usually
     * represents the application that produced the now PDF document.
     * 
     * @param doc
     *            the handle to the PDF document within which to retrieve the
     *            producer
     * @return the producer of the document within the DID
     */
    public String getProducer(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getProducer(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);

        String result = null;

        try{
            Metadata metadataService = new Metadata(doc);
            result = metadataService.getProducer();
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    public Map getPageSizes(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getPageSizes(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        Map result = null;

        try {
            // Only this page query wraps PageServiceException; the orientation, rotation and label
            // queries below let their exceptions propagate as thrown.
            result = pageService.getPageSizes(doc);
        } catch (PageServiceException e) {
            throw new DocInfoServiceException(e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    public Map getPageOrientations(PDFMDocHandle doc)
            throws IOException, PDFMException {
        String methodName = "getPageOrientations(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        Map result = null;

        try {
            result = pageService.getPageOrientations(doc);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    public Map getPageRotations(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getPageRotations(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        Map result = null;

        try {
            result = pageService.getPageRotations(doc);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }

    public List getPageLabels(PDFMDocHandle doc) throws IOException,
            PDFMException {
        String methodName = "getPageLabels(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        List result = null;

        try {
            result = pageLabeler.getPageLabelsAsList(doc);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }

        return result;
    }
    
    /**
     * Checks run in a fixed priority order: XFA foreground, then XFA (dynamic or static), then
     * AcroForm; a document matching none stays NotAForm.
     */
    public String getFormType(PDFMDocHandle doc) throws IOException, PDFMException {
        final String methodName = "getFormType(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName, doc);
        String result = NOT_A_FORM;
        PDFDocument pdf = null;
        
        try{
            pdf = doc.acquirePDF();
            
            if (FormUtils.isXFAForeground(pdf)) {
                result = XFAFOREGROUND;
            } else if (FormUtils.isXFADoc(pdf)) {
                // Only reached for XFA documents that are not XFA foreground, so the
                // dynamic/static split never applies to the foreground case.
                if (XFAService.isDynamic(pdf)) {
                    result = DYNAMIC_XFA;
                } else {
                    result = STATIC_XFA;
                }                
            } else if (FormUtils.isAcroform(pdf)) {
                result = ACROFORM;
            } 
        }  catch (PDFException e) {
            throw new DocInfoServiceException(e);
        } finally {
            if (pdf != null) {
                doc.releasePDF();
            }
            LOGGER.exiting(CLASS_NAME, methodName, result);
        }
        
        return result;    
    }
}
