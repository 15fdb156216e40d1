package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileByteReaderHolder;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDocHolder;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFilesHandler;
import com.adobe.internal.pdfm.embeddedfiles.PDFMEmbeddedFilesException;
import com.adobe.internal.pdfm.filters.Filter;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.XMLUtil;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.core.util.PDFDocEncoding;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFile;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFileInfo;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterFlate;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionOCG;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionRendition;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionTransition;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActionsAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationFileAttachment;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Deletes, exports, imports and describes the file attachments of a PDF
 * document. Both document attachments (entries of the "EmbeddedFiles" name
 * tree) and page attachments (file-attachment annotations) are handled.
 */
public class Attachments {
    /**
     * Shared by every instance; each method logs its entry and exit under CLASS_NAME.
     */
    static private final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Attachments.class);
    /** The class name used for logging. */
    static private final String CLASS_NAME = "AttachmentsImpl";
    
    /**
     * Namespace for every element and attribute of the attachments info XML built by
     * getAttachments.
     */
    private static final String ATTACHNS = "http://ns.adobe.com/DDX/Attachments/1.0/";
    private static final String FILESATTACHELEM = "Attachments";
    private static final String FILEATTACHELEM = "Attachment";
    private static final String PAGEELEM = "Page";
    private static final String LOCATIONELEM = "Location";
    private static final String XATTR = "x";
    private static final String YATTR = "y";
    private static final String PAGENUMATTR = "pageNumber";
    
    /**
     * Handle to the PDF document.
     */
    private PDFDocument pdf = null;
    
    private PDFMDocHandle pdfDocHandle = null;
    
    private EmbeddedFilesHandler embeddedFilesHandler;
    
    /**
     * Creates a new <code>Attachments</code> operating on the 
     * <code>pdfDocHandle</code> specified. The document is acquired until
     * <code>close()</code> is called.
     * 
     * @param pdfDocHandle The handle to the document.
     * 
     * @throws PDFMException If the document cannot be acquired.
     */
    public Attachments(PDFMDocHandle pdfDocHandle) throws PDFMException, IOException {
        // Document attachments are imported through this handler; the second constructor takes its
        // handler from the assembly context instead.
        embeddedFilesHandler = new FileAttachmentsHandler();
        // The document stays acquired until close() releases it, so every Attachments must be
        // closed or the handle stays held.
        pdf = pdfDocHandle.acquirePDF();
        this.pdfDocHandle = pdfDocHandle;
    }
    
    /**
     * Same as the first constructor, except that document attachments are imported with the
     * handler the assembly context supplies, so imports follow the context's settings.
     */
    public Attachments(PDFMDocHandle pdfDocHandle, AssemblyContext assemblyContext) 
    throws PDFMException, IOException {
        pdf = pdfDocHandle.acquirePDF();
        this.pdfDocHandle = pdfDocHandle;
        embeddedFilesHandler = assemblyContext.getEmbeddedFilesHandler();
    }
    
    /**
     * The <code>finalize</code> method overrides 
     * {@link Object#finalize() Object.finalize}. It ensures that 
     * <code>close()</code> has been called on this object in order to release
     * the document held by this object.
     * 
     * @throws Throwable if there is an error during finalize.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try {
            // close() does nothing when the handle is already null, so finalizing after an
            // explicit close does no harm.
            close();
        }
        finally
        {
            super.finalize();
        }
    }
    
    /**
     * Closes the underlying <code>pdfDocHandle</code> if it has been open.
     * This method exists to provide a way to release the underlying
     * <code>pdfDocHandle</code> explicitly.
     * 
     * @throws PDFMException If releasing the document fails.
     * @throws IOException If releasing the document fails.
     */
    public void close() throws PDFMException, IOException {
       // The null check makes close() safe to call more than once: the second call finds the
       // handle already cleared.
       if (pdfDocHandle != null)
       {
           pdfDocHandle.releasePDF();
           // Clearing both fields ties their lifetimes together; after close, getPdf() returns
           // null and any further operation fails.
           pdfDocHandle = null;
           pdf = null;
       }
    }
    
    /**
     * Delete all attachments on the document.
     * 
     * @throws PDFMException If the document permissions do not allow for
     * deletion of attachments.
     */
    public void deleteAttachments() throws PDFMException {
        
        // A null filter means no restriction: every document attachment and every page attachment
        // is deleted.
        deleteAttachments(null);
    }
    
    /**
     * Delete all document attachments on a document.
     * 
     * @throws PDFMException If the document permissions do not allow for
     * deletion of attachments.
     */
    public void deleteDocAttachments() throws PDFMException {
        
        String methodName        = "deleteDocAttachments";
        
        LOGGER.entering(CLASS_NAME, methodName);
        
        // The permission check runs before anything is touched, so a refused delete leaves the
        // document unchanged.
        checkAttachmentsPermissions(ObjectOperations.EF_DELETE);
        
        try {
            
            // Get the Document catalog.
            PDFNameDictionary nameDict = getPdf().requireCatalog().getNameDictionary();
            
            // A document with no name dictionary has no EmbeddedFiles tree, so there is nothing to
            // delete.
            if (nameDict == null) {
                // No document attachments.
                LOGGER.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
                return;
            }
            
            PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
            if (embeddedFiles != null) {
                Iterator eIt = embeddedFiles.iterator();
                while (eIt.hasNext()) {
                    PDFTree.Entry ef = (PDFTree.Entry) eIt.next();
                    
                    byte[] efName = ((ASString) ef.getKey()).getBytes();
                    // The entry is removed through a fresh ASString built from the key bytes, so
                    // removal matches on the raw bytes of the name.
                    embeddedFiles.removeEntry(new ASString(efName));
                    
                    // When the last entry goes, the EmbeddedFiles tree itself is dropped from the
                    // name dictionary rather than left empty.
                    if (embeddedFiles.isEmpty()) {
                        nameDict.removeNamedEmbeddedFiles();
                    }
                    // The tree was changed by the removal, so iteration starts again from a fresh
                    // iterator. Each pass removes the first remaining entry until none are left.
                    eIt = embeddedFiles.iterator();
                }
                
            } else {
                // No document attachments.
                LOGGER.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
                return;
            }
            
        } catch (PDFException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03002_ATTACH_DELETE_FAILED), e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        
    }

    /**
     * Delete attachments from a PDF document.  If the names passed in the filter is null, all document
     * attachments are deleted.  Otherwise only document attachments matching the names passed are deleted.
     * All page attachments are deleted if the filter is null.  Those page attachments matching the pageset
     * are deleted if the pageset is not null.
     * 
     * @param filter the attachment filter
     * 
     * @throws PDFMException If the document permissions do not allow for deletion of attachments.
     */
    public void deleteAttachments(AttachmentsFilter filter) throws PDFMException {
        
        String methodName        = "deleteAttachments - with filter";
        
        LOGGER.entering(CLASS_NAME, methodName);
        
        // Permission is checked once for both the document and the page deletions that follow.
        checkAttachmentsPermissions(ObjectOperations.EF_DELETE);
        
        try {
            
            // Delete the document attachments.
            
            // Get the Document catalog.
            PDFNameDictionary nameDict = getPdf().requireCatalog().getNameDictionary();
            
            // Unlike deleteDocAttachments, there is no early return here, because page attachments
            // may still need deleting.
            if (nameDict == null) {
                // No document attachments.
                // we do not return because we may still have some page attachments to delete
                LOGGER.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
            } else {
            
                PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
                if (embeddedFiles != null) {
                    int attachmentCount = 1;
                    
                    Iterator eIt = embeddedFiles.iterator();
                    while (eIt.hasNext()) {
                        PDFTree.Entry ef = (PDFTree.Entry) eIt.next();
                        
                        byte[] efName = ((ASString) ef.getKey()).getBytes();
                        // Names are compared as UTF-8 text and in the decoded form that export
                        // matching uses, so a filter name matches when it equals either form.
                        String nameStr = new String(efName, "UTF-8");
                        
                        // filter whitelist check for document attachments
                        if (filter != null && filter.getNames()!= null && !filter.getNames().isEmpty()){
                            // After a match, the iterator restarts from the beginning of the
                            // changed tree. Entries that were already passed over and did not
                            // match are checked again, and they stay.
                            if (filter.getNames().contains(nameStr)
                                    || filter.getNames().contains(EmbeddedFilesHandler.convertNameKey(efName))) {
                                embeddedFiles.removeEntry(new ASString(efName));
                                
                                if (embeddedFiles.isEmpty()) {
                                    nameDict.removeNamedEmbeddedFiles();
                                }
                                eIt = embeddedFiles.iterator();
                            }
                        } else {
                            // With no name restriction, each pass removes the current entry and
                            // restarts, so the tree is emptied and then dropped from the name
                            // dictionary.
                            embeddedFiles.removeEntry(new ASString(efName));
                            
                            if (embeddedFiles.isEmpty()) {
                                nameDict.removeNamedEmbeddedFiles();
                            }
                            eIt = embeddedFiles.iterator();
                        }
                        
                        attachmentCount++;
                    }
                    
                } else {
                    // No document attachments.
                    // we do not return because we may still have some page attachments to delete
                    LOGGER.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
                }
            
            }
            
            // Now delete the page attachments.            
            int numPages = getPdf().requirePages().getNumPages();
            
            // The page set must be bound to this document before isPageInPageSet is asked about
            // any of its pages.
            if (filter != null && filter.getPageSet() != null) {
                filter.getPageSet().setDocument(getPdf());
            }
            
            // Pages are indexed from 0 here, but the page set is asked with i+1 because it counts
            // pages from 1.
            for (int i = 0; i < numPages; i++) {
                PDFPage pdfPage = getPdf().requirePages().getPage(i);
                PDFAnnotationList annotations = pdfPage.getAnnotationList();
                if (annotations != null) {
                    PDFAnnotationIterator annotIterator = annotations.iterator();
                    while (annotIterator.hasNext()) {
                        PDFAnnotation annot = annotIterator.next();
                        // Only file-attachment annotations are removed; annotations of every other
                        // kind stay on the page.
                        if (annot instanceof PDFAnnotationFileAttachment) {
                            // we have a page attachment.  if the pageset is specified, check for a match
                            if (filter != null && filter.getPageSet() != null && filter.getPageSet().isPageInPageSet(i+1)) {
                                // Removal goes through the annotation iterator so the walk over
                                // the list stays valid.
                                annotIterator.remove();
                            } else if (filter == null) {
                                // we have no filter, so just delete it
                                annotIterator.remove();
                            } // a filter without a pageset keeps the page attachments
                            
                        }
                    }
                    
                    // A page whose annotations were all attachments loses its annotation list
                    // entirely instead of keeping an empty one.
                    if (annotations.isEmpty()) {
                        pdfPage.removeAnnotationList();
                    }
                }
            }
        } catch (PDFException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03002_ATTACH_DELETE_FAILED), e);
        } catch (UnsupportedEncodingException e) {
            // Can only come from decoding the key bytes as UTF-8; it is reported as a delete
            // failure like any PDF error.
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03002_ATTACH_DELETE_FAILED), e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Obtains the attachments and their data, with optional filter
     * @param filter The filter.
     * @return An <code>AttachmentsExtractInfo</code> object.
     * @throws PDFMException If the document permissions do not allow for exporting attachments.
     */
    public AttachmentsExtractInfo exportAttachments(AttachmentsFilter filter) throws PDFMException {
       
        String methodName        = "exportAttachments - with filter";
        
        LOGGER.entering(CLASS_NAME, methodName);
        try {
        // Permission is checked here and again inside getAttachments; both checks run for an
        // export.
        checkAttachmentsPermissions(ObjectOperations.EF_EXPORT);

        // A null filter exports every attachment. A page set, if present, is bound to this
        // document before any page lookup.
        if (filter != null && filter.getPageSet() != null)
            filter.getPageSet().setDocument(getPdf());
        // getAttachments fills this map with one stream per exported attachment, keyed by the same
        // attachment key that it writes into the XML.
        HashMap<String, InputStreamHandle> attachmentData = new HashMap<String, InputStreamHandle>();
        byte[] attachmentsInfo = getAttachments(true, filter, attachmentData);
        
        return new AttachmentsExtractInfo(attachmentData, attachmentsInfo);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Get info about document and page attachments, with an optional filter.
     * @param filter The filter.
     * @return the attachments info blob.
     * @throws PDFMException If the attachments info cannot be created.
     */
    public byte[] getAttachmentsInfo(AttachmentsFilter filter) throws PDFMException {
        
        String methodName        = "getAttachmentsInfo - with filter";
        
        LOGGER.entering(CLASS_NAME, methodName);
        try {
        // As in exportAttachments, a null filter describes every attachment and any page set is
        // bound to this document first.
        if (filter != null && filter.getPageSet() != null) {
            filter.getPageSet().setDocument(getPdf());
        }
        // With includeData false no export permission is needed and no data map is passed, so only
        // the XML describing the attachments is returned.
        return getAttachments(false, filter, null);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
           
    }
    
    /**
     * Import page and document attachments. 
     * 
     * @param importDataList A <code>List</code> of <code>EmbeddedFileDocHolder</code> objects
     * @throws PDFMException If the permissions do not allow the import or the import fails.
     */
    public void importAttachments(List<EmbeddedFileDocHolder> importDataList) throws PDFMException {
        String methodName = "importAttachments";
        
        LOGGER.entering(CLASS_NAME, methodName);
        
        // Import permission is checked once, before any item of the list is added.
        checkAttachmentsPermissions(ObjectOperations.EF_IMPORT);
        
        try {
            
            Iterator<EmbeddedFileDocHolder> itr = importDataList.iterator();
            while (itr.hasNext()) {
                EmbeddedFileDocHolder fileHolder = itr.next();
                AttachmentDetails fileDetails = (AttachmentDetails) fileHolder.getFileDetails();
                // Each item's data is opened as a byte reader, which becomes the content of the
                // embedded file stream.
                ByteReader fileData = fileHolder.getHandle().createByteReader("importAttachment");
                
                // Page attachments are refused on a dynamic XFA document; the error names the
                // document. Attachments imported before this item stay in the document.
                if (fileDetails.isPageAttachment()) {
                    if (XFAService.isDynamic(getPdf())) {
                        throw new AttachmentsException(
                                MsgUtil.getMsg(PDFMMsgSet.PDFM_S03003_ATTACH_DYNAMICXFA_FAILURE,
                                        pdfDocHandle.getDisplayName()));
                    }
                    
                    int pageNum = fileDetails.getPage();
                    // getPage counts from 0, while the attachment details give the page counting
                    // from 1.
                    PDFPage pdfPage = getPdf().requirePages().getPage(pageNum- 1);
                    
                    PDFAnnotationFileAttachment fileAnnot = constructPageAttachment(fileDetails, fileData, pdfPage);

                    // Must run before the annotation is added, so the document version is raised
                    // for every feature this annotation carries.
                    setMinimumVersion(fileAnnot);

                    fileAnnot.setPage(pdfPage);
                    
                    PDFEmbeddedFile embeddedFile = fileAnnot.procureFileSpecification().getEmbeddedFile();
                    PDFFilterList filterList = embeddedFile.procureOutputFilters();
                    // Flate compression is added only when the output filters do not already
                    // contain FlateDecode, so the stream is never compressed twice.
                    if (filterList != null && !filterList.contains(ASName.k_FlateDecode.asString(true))) {
                        filterList.add(PDFFilterFlate.newInstance(embeddedFile.getPDFDocument(), null));
                        embeddedFile.setOutputFilters(filterList);
                    }
                    
                    pdfPage.addAnnotation(fileAnnot);
                } else {
                    
                    // Document attachments are handed over one at a time, each in its own
                    // single-item list.
                    List<EmbeddedFileByteReaderHolder> list = new LinkedList<EmbeddedFileByteReaderHolder>();
                    list.add(new EmbeddedFileByteReaderHolder(fileDetails, fileData));
                    embeddedFilesHandler.importEmbeddedFiles(pdfDocHandle, list);
                }
                
            }
            // Applied after the whole list is processed. It only raises the version and never
            // lowers a higher version set by setMinimumVersion.
            pdfDocHandle.setMinimumVersion(PDFVersion.v1_4);
            
        } catch (AttachmentsException pdfmE) {
            // Rethrown unchanged so that the specific message, such as the dynamic XFA refusal, is
            // not replaced by the generic import failure.
            throw pdfmE;
        } catch (PDFException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03006_ATTACH_IMPORT_FAILURE), e);
        } catch (IOException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03006_ATTACH_IMPORT_FAILURE), e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        
    }

    /**
     * Get the Pdf.
     * 
     * @return pdf
     */
    public PDFDocument getPdf() {
        return pdf;
    }
    
    /**
     * Returns the <code>PDFMDocHandle</code> that this class is maintaining.
     * 
     * @return <code>PDFMDocHandle</code>
     */
    public PDFMDocHandle getPdfDocHandle() {
        return pdfDocHandle;
    }
    
    /**
     * Construct a page attachment Annotation
     *
     * @param attachDetails AttachDetails object containing the details of the attachment
     * @param fileData      A byte reader containing the file attachment contents
     * @param pdfPage       The page to add the file attachment annotation
     *
     * @return a page attachment file annotation
     *
     * @throws PDFMException If the annotation cannot be created.
     */
    private PDFAnnotationFileAttachment constructPageAttachment(AttachmentDetails attachDetails, ByteReader fileData,
            PDFPage pdfPage) throws PDFMException {
        String methodName        = "constructPageAttachment";
        
        LOGGER.entering(CLASS_NAME, methodName);


        // The first icon in the list is the fallback when the requested icon name matches none, so
        // the list must not be empty.
        ArrayList iconsList = AttachmentIcon.getIconList();
        AttachmentIcon iconInfo = null;

        try {

            for (int i = 0; i < iconsList.size(); i++) {
                AttachmentIcon candidate = (AttachmentIcon)iconsList.get(i);
                // getIcon() is dereferenced, so the details must carry an icon name; the name is
                // matched exactly, including case.
                if (attachDetails.getIcon().equals(candidate.getIconName())) {
                    iconInfo = candidate;
                    break;
                }
            }

            if (iconInfo == null) {
                LOGGER.log(PDFMMsgSet.PDFM_N03002_ATTACH_NO_ICON_FOUND, attachDetails.getIcon());
                // The attachment is still created, with the fallback icon; a message logs the
                // unknown name.
                iconInfo = (AttachmentIcon) iconsList.get(0);
            }

            PDFRectangle mediaBox = pdfPage.getMediaBox();
            double m_llx = mediaBox.llx();
            double m_lly = mediaBox.lly();
            double m_urx = mediaBox.urx();
            double m_ury = mediaBox.ury();


            PDFRectangle cropBox = pdfPage.getCropBox();
            double c_llx = cropBox.llx();
            double c_lly = cropBox.lly();
            double c_urx = cropBox.urx();
            double c_ury = cropBox.ury();

            // The visible area is the crop box clipped to the media box.
            double left = c_llx;
            // Each side of the crop box is clipped to the media box. For example, a crop box from
            // 10 to 600 inside a media box from 0 to 612 gives left 10 and right 600, while a crop
            // box from -5 to 700 gives 0 and 612.
            if (left < m_llx) {
                left = m_llx;
            }
            double right = c_urx;
            if (right > m_urx) {
                right = m_urx;
            }
            double bottom = c_lly;
            if (bottom < m_lly) {
                bottom = m_lly;
            }
            double top = c_ury;
            if (top > m_ury) {
                top = m_ury;
            }

            PDFRotation rotation = pdfPage.getRotation();

            double newX = 0;
            double newY = 0;

            // The x and y in the details are measured from the top left of the page as it is
            // shown, so they are mapped back into unrotated page space. For example, at 90 degrees
            // with right=612, bottom=0, x=50 and y=30, the result is newX=582 and newY=50.
            if (rotation == PDFRotation.ROTATE_90) {
                newX = right - attachDetails.getYPoint();
                newY = bottom + attachDetails.getXPoint();
            } else if (rotation == PDFRotation.ROTATE_180) {
                newX = right - attachDetails.getXPoint();
                newY = top - attachDetails.getYPoint();
            } else if (rotation == PDFRotation.ROTATE_270) {
                newX = left + attachDetails.getYPoint();
                newY = top - attachDetails.getXPoint();
            } else {
                // Any rotation other than 90, 180 or 270, including none, uses the point as an
                // offset from the lower left of the visible area. For example, left=0, bottom=0,
                // x=72 and y=100 give newX=72 and newY=100.
                newX = left + attachDetails.getXPoint();
                newY = bottom + attachDetails.getYPoint();
            }

            // The given point becomes the upper left corner of the icon.
            PDFRectangle location = PDFRectangle.newInstance(getPdf(), newX, newY - iconInfo.getIconHeight(), newX
                    + iconInfo.getIconWidth() - 1, newY);

            String author = attachDetails.getAuthor();

            // When the details give no author, or an empty one, the Info dictionary's author is
            // used. If that is null too, the author becomes an empty string, so setTitle never
            // receives null.
            if ((author == null) || (author.length() == 0)) {
                author = getPdf().getDocumentInfo().getAuthor();
            }

            if (author == null) {
                author = "";
            }

            Long fileSize = null;
            try {
                // The full length of the data is read up front; it fills both the file info and
                // the Size entry. A failure to read it is reported as a file data access error.
                fileSize = new Long(fileData.length());
            } catch (IOException ioe) {
                throw new AttachmentsException(MsgUtil
                        .getMsg(PDFMMsgSet.PDFM_S03004_ATTACH_IMPORT_FILEDATA_ACCESS_FAILURE), ioe);
            }
            // Both dates are converted once as strings for the file info. createDate is also
            // reused as the annotation's creation date further on.
            String modDate = DateUtils.convertPDFCalendarToString(attachDetails.getModificationdate());
            String createDate = DateUtils.convertPDFCalendarToString(attachDetails.getCreationdate());


            PDFEmbeddedFileInfo fileInfo = PDFEmbeddedFileInfo.newInstance(getPdf(), fileSize.intValue(), new ASDate(createDate),
                    new ASDate(modDate));

            // Create embedded file dictionary and embedded file streams.
            PDFEmbeddedFile embedded = PDFEmbeddedFile.newInstance(getPdf(), fileInfo, fileData);
            embedded.setMIMEType(ASName.create(attachDetails.getMimetype()));
            PDFEmbeddedFileInfo embeddedInfo = embedded.getFileInfo();
            // These calls overwrite the size and dates that were given to newInstance. Where a
            // date is missing from the details, a new ASDate() is used in its place.
            embeddedInfo.setSize(fileSize.toString());
            ASDate newCreate = new ASDate();
            if (attachDetails.getCreationdate() != null) {
                newCreate = DateUtils.calendarToASDate(attachDetails.getCreationdate());
            }
            
            ASDate newMod = new ASDate();
            if (attachDetails.getModificationdate() != null) {
                newMod = DateUtils.calendarToASDate(attachDetails.getModificationdate());
            }
            embeddedInfo.setCreationDate(newCreate);
            embeddedInfo.setModificationDate(newMod);

            // The file name is encoded with the import host encoding for the file spec's byte
            // name. The Unicode name is set separately at the end of this step.
            byte[] filenameBytes = FileUtil.getEncodedBytes(attachDetails.getFile(), attachDetails.getFilenameEncodings()
                    .getImportEncoding());

            // A null means the name could not be encoded; the error names the encoding that
            // failed.
            if (filenameBytes == null) {
                throw new AttachmentsException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S03005_ATTACH_IMPORT_FILENAME_ENCODING_FAILURE, attachDetails
                                .getFilenameEncodings().getImportEncoding()));
            }

            PDFFileSpecification fileSpec = PDFFileSpecification.newInstance(getPdf(), new ASString(filenameBytes), embedded);
            fileSpec.setUnicodeName(attachDetails.getFile());

            double[] colorArray = attachDetails.getColor();
            PDFAnnotationFileAttachment annot = PDFAnnotationFileAttachment.newInstance(getPdf(), location, fileSpec);
            // Opacity is written only when it is below 1.0, so a fully opaque annotation carries
            // no opacity entry and does not raise the version for it.
            if (attachDetails.getOpacity() < 1.0) {
                annot.setOpacity(attachDetails.getOpacity());
            }
            annot.setTitle(author);
            annot.setContents(attachDetails.getDescription());
            annot.setCreationDate(createDate);
            // The modification date is the time of import, not the modification date given in the
            // details.
            annot.setModificationDate(DateUtils.currentDateAsPdfDate());
            annot.setColor(colorArray);
            // The icon name requested in the details is written even when no icon matched and the
            // fallback icon's size was used for the rectangle.
            annot.setIconName(attachDetails.getIcon());
	    
	    annot.setSubject("FileAttachment");
	    annot.setFlags(28);

            return annot;

        } 
        catch (AttachmentsException pdfmAE)
        {
            // Rethrown as is so that the specific messages for data access or file name encoding
            // survive; only PDFException gets the generic creation failure.
            throw pdfmAE;
        }
        catch (PDFException e) {
            throw new AttachmentsException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S03008_ATTACH_IMPORT_PAGEATTACH_CREATION_FAILURE), e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }


    }

    /**
     * Get the attachments information (and optionally the data). Both the document and page
     * attachements are returned. This method works for PDF pages and document attachments.
     * If the filter is specified, the document and page attachments are filtered.  The filter
     * can filter on the page number or document attachment's file name.
     * @param includeData   includeData if true, the attachment data is extracted as well
     * @param filter        An AttachmentFilter that determines the exportability of the
     *                      attachments and page ranges from where to extract.
     * @param attachmentData the HashMap that will contain the extracted files keyed by attachment key.
     * 
     * @return Returns the attachments info blob.
     * @throws PDFMException If the attachments info cannot be created.
     */
    private byte[] getAttachments(boolean includeData, AttachmentsFilter filter, HashMap<String, InputStreamHandle> attachmentData) throws PDFMException {
        String methodName        = "getAttachments";
        // A null filter gives no source name and the default file-name encodings.
        String filterSourceName = filter != null ? filter.getSourceName() : null;
        FilenameEncodings encodings = filter != null ? filter.getEncodings() : new FilenameEncodings();
        
        LOGGER.entering(CLASS_NAME, methodName);
        
        if (includeData) {
            // Only the data export needs permission; an info-only call skips this check.
            checkAttachmentsPermissions(ObjectOperations.EF_EXPORT);
        }
        try {
            // A fresh FileAttachmentsHandler builds the attachment keys and reads the file data.
            // The XML for each file still goes through the instance handler in getAttachmentsXML.
            EmbeddedFilesHandler embFilesHandler = new FileAttachmentsHandler();
            
            // Get the Document catalog.
            PDFNameDictionary nameDict = getPdf().requireCatalog().getNameDictionary();
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            TransformerHandler handler = XMLUtil.createTransformerHandler(baos);
            
            AttributesImpl filesAtts = new AttributesImpl();
            handler.startDocument();
            // The root element is opened before any attachment is visited, so a document with no
            // attachments still yields a root element with no children.
            handler.startElement(ATTACHNS, FILESATTACHELEM, FILESATTACHELEM, filesAtts);
            
            if (nameDict == null) {
                // No document attachments.
                LOGGER.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
            } else {

                PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
                if (embeddedFiles != null) {
                    int docAttachments = 0;

                    // Document attachments are listed only when there is no filter or the filter
                    // has a name list. A filter that has only a page set skips them.
                    if (filter == null || (filter != null && filter.getNames() != null) ) {
                        PDFMEmbeddedFilesException embeddedFilesException = null;
                        Iterator eIt = embeddedFiles.iterator();

                        while (eIt.hasNext()) {
                            PDFTree.Entry ef = (PDFTree.Entry) eIt.next();
                            // if there is no value, there is no file attachment content
                            if (ef.getValue() != null && shouldInclude(ef, filter)) {
                                docAttachments++;
                                AttributesImpl fileAtts = new AttributesImpl();
                                byte[] efName = ((ASString) ef.getKey()).getBytes();
                                // The displayed name is decoded as PDFDocEncoding, while name
                                // matching in shouldInclude uses
                                // EmbeddedFilesHandler.convertNameKey.
                                String nameStr = PDFDocEncoding.toUnicodeString(efName);
                                nameStr = XMLUtil.removeIllegalXMLCharacters(nameStr);

                                // The source name, if given, is used for the attachment key
                                String srcName = filterSourceName;

                                if (srcName == null || srcName.length()==0) {
                                    srcName = nameStr;
                                }
                                // docAttachments is already at least 1 here, so key numbering
                                // starts at 1 and follows the order of the tree.
                                String attachKey = embFilesHandler.generateAttachmentKey(srcName, docAttachments);
                                fileAtts.addAttribute(ATTACHNS, "attachmentKey", "attachmentKey", "CDATA", attachKey);
                                fileAtts.addAttribute(ATTACHNS, "name", "name", "CDATA", nameStr);
                                PDFFileSpecification pdfSpec = (PDFFileSpecification) ef.getValue();
                                handler.startElement(ATTACHNS, FILEATTACHELEM, FILEATTACHELEM, fileAtts);

                                String extractedMimeType = getAttachmentsXML(pdfSpec, handler, encodings);

                                handler.endElement(ATTACHNS, FILEATTACHELEM, FILEATTACHELEM);

                                if (includeData && attachmentData != null) {
                                    PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
                                    try {
                                        // A file that fails to read is recorded, and the loop goes
                                        // on. Its key is left out of the map, but its XML element
                                        // has already been written.
                                        InputStreamHandle is = new InputStreamHandle(embFilesHandler.getFileData(embeddedFile));
                                        if (extractedMimeType != null && extractedMimeType.length() > 0) {
                                            is.setContentType(FileType.getInstance(extractedMimeType));
                                            extractedMimeType = null;
                                        }
                                        attachmentData.put(attachKey, is);
                                    } catch (PDFMEmbeddedFilesException e) {
                                        // The first failure becomes the collector for all later
                                        // ones, so the single exception thrown after the loop
                                        // names every corrupt attachment.
                                        if (embeddedFilesException == null) {
                                            embeddedFilesException = e;
                                        }
                                        embeddedFilesException.addCorruptAttachment(pdfSpec.getFilename().asString());
                                    }

                                }
                            }
                        }
                        // Thrown only after every entry has been tried; it surfaces as a general
                        // get-info failure.
                        if(embeddedFilesException != null) {
                            throw embeddedFilesException;
                        }
                    }
                    
                } else {
                    // No document attachments.
                    LOGGER.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
                }
            }
            int numPages = getPdf().requirePages().getNumPages();
            // Page attachments.

            if ((filter == null) || ((filter != null) && 
                    (filter.getPageSet() != null))) {
                    String numFormat = "0000";
                    // the pages are visited only if there is no filter or the filter has a pageset
                    for (int i = 0; i < numPages; i++) {
                        PDFPage pdfPage = getPdf().requirePages().getPage(i);
                        PDFAnnotationList annotations = pdfPage.getAnnotationList();
                        if (annotations != null) {
                            // The counter is reset for each page, so the index part of a page key
                            // counts from 1 again on every page.
                            int pageAttachments = 0;
                            // if the pageset has the page, we will look for a page attachment, otherwise
                            // the filter must be null, so get the info on the page attachment
                            if ((filter != null && filter.getPageSet().isPageInPageSet(i+1)) || filter == null) { 
                                PDFAnnotationIterator annotIterator = annotations.iterator();
                                while (annotIterator.hasNext()) {
                                    PDFAnnotation annot = annotIterator.next();
                                    if (annot instanceof PDFAnnotationFileAttachment) {
                                        AttributesImpl atts = new AttributesImpl();
                                        Integer pageNum = new Integer(i + 1);
                                        pageAttachments++;
                                        PDFAnnotationFileAttachment fileAnnot = (PDFAnnotationFileAttachment) annot;

                                            // The source name, if given, is used for the attachment key; else the
                                            // annotation's name, else the document's name
                                            String srcName = filterSourceName;
                                            if (srcName == null || srcName.length()==0) {
                                                srcName = fileAnnot.getName() != null ? fileAnnot.getName() : pdfDocHandle.getDisplayName();
                                            }
                                            StringBuffer keyBuf = new StringBuffer(srcName);
                                        keyBuf.append("_attach.");

                                        String nums = pageNum.toString();
                                        DecimalFormat dfPage = null;
                                        // Page numbers are zero-padded to four digits, so page 3
                                        // gives "0003". A page number of five or more digits gets
                                        // a pattern as long as the number itself and is printed
                                        // unchanged, so 12345 gives "12345".
                                        if (nums.length() <= 4) {
                                            dfPage = new DecimalFormat(numFormat);
                                        } else {// handle this gracefully if the page number is 5 digits or higher..
                                            StringBuffer formatBuf = new StringBuffer();
                                            for (int j = 0; j < nums.length(); j++) {
                                                formatBuf.append("0");
                                            }

                                            dfPage = new DecimalFormat(formatBuf.toString());

                                        }

                                        String pageNumStr = dfPage.format(pageNum.doubleValue());
                                        keyBuf.append(pageNumStr);
                                        keyBuf.append(".");

                                        // The index within the page is also padded to four digits.
                                        // For example, the second attachment on page 3 gives the
                                        // key "<source>_attach.0003.0002".
                                        Integer intcount = new Integer(pageAttachments);
                                        DecimalFormat dfIndex = new DecimalFormat(numFormat);
                                        String intStr = dfIndex.format(intcount.doubleValue());
                                        keyBuf.append(intStr);

                                        AttributesImpl attachAtts = new AttributesImpl();
                                        attachAtts
                                                .addAttribute(ATTACHNS, "attachmentKey", "attachmentKey", "CDATA", keyBuf.toString());
                                        PDFFileSpecification annotFileSpec = fileAnnot.getFileSpecification();
                                        handler.startElement(ATTACHNS, FILEATTACHELEM, FILEATTACHELEM, attachAtts);

                                        String extractedMimeType = getAttachmentsXML(annotFileSpec, handler, encodings);

                                        if (includeData && attachmentData != null) {
                                            PDFEmbeddedFile embeddedFile = annotFileSpec.procureEmbeddedFile();
                                            InputStreamHandle is = 
                                                new InputStreamHandle(embFilesHandler.getFileData(embeddedFile));
                                            if (extractedMimeType != null && extractedMimeType.length() > 0) {
                                                is.setContentType(FileType.getInstance(extractedMimeType)); 
                                                extractedMimeType = null;
                                            }
                                            // The page key built here is used both as the XML
                                            // attribute and as the map key, so the two always
                                            // agree.
                                            attachmentData.put(keyBuf.toString(), is);
                                        }

                                        String desc = fileAnnot.getContents();

                                        // Illegal XML characters are removed first. A description
                                        // that ends up empty, or was null, produces no Description
                                        // element.
                                        desc = XMLUtil.removeIllegalXMLCharacters(desc);
                                        if (desc != null && desc.length() > 0) {
                                            AttributesImpl descAtts = new AttributesImpl();
                                            handler.startElement(ATTACHNS, "Description", "Description", descAtts);
                                            char[] chars = desc.toCharArray();
                                            handler.characters(chars, 0, chars.length);
                                            handler.endElement(ATTACHNS, "Description", "Description");
                                        }
                                            atts.clear();
                                            atts.addAttribute(ATTACHNS, PAGENUMATTR, PAGENUMATTR, "CDATA", pageNum.toString());
                                            handler.startElement(ATTACHNS, PAGEELEM, PAGEELEM, atts);

                                        // The exported location is the left and top of the
                                        // annotation rectangle in page space. No rotation or crop
                                        // box adjustment is undone.
                                        PDFRectangle annotRect = fileAnnot.getRect();
                                        // The retrieved values are absolute values at original
                                        // point on the lower left!
                                            double x = annotRect.left();
                                            double y = annotRect.top();

                                        atts.clear();
                                        atts.addAttribute(ATTACHNS, XATTR, XATTR, "CDATA", String.valueOf(x));
                                        atts.addAttribute(ATTACHNS, YATTR, YATTR, "CDATA", String.valueOf(y));
                                        handler.startElement(ATTACHNS, LOCATIONELEM, LOCATIONELEM, atts);
                                        handler.endElement(ATTACHNS, LOCATIONELEM, LOCATIONELEM);

                                        // Close page element
                                        handler.endElement(ATTACHNS, PAGEELEM, PAGEELEM);
                                        // close the attachment element.
                                        handler.endElement(ATTACHNS, FILEATTACHELEM, FILEATTACHELEM);


                                    }
                                }
                            }
                        }
                    }
            }
            // The root element and the document must be closed before the buffer is read, or the
            // XML is left incomplete.
            handler.endElement(ATTACHNS, FILESATTACHELEM, FILESATTACHELEM);
            handler.endDocument();
            baos.close();
            return baos.toByteArray();
        } catch (AttachmentsException pdfmAE)
        {
            // Rethrown unchanged so that messages already raised by the helpers are kept; the
            // other exceptions are wrapped as get-info failures.
            throw pdfmAE;
        }
        catch (TransformerConfigurationException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
        } catch (PDFException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
        } catch (IOException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
        } catch (SAXException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
        } catch (PDFMEmbeddedFilesException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
        }
        finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        
    }
    
    /**
     * Decides whether a document attachment passes the filter.
     * @param ef The embedded file
     * @param filter The attachments filter
     * @return true if the file should be included
     * @throws PDFMException If the entry cannot be read.
     */
    private boolean shouldInclude(PDFTree.Entry ef, AttachmentsFilter filter) throws PDFMException {
        
        boolean result = false;
        // An entry without a value has no file specification to include.
        if (ef.getValue() == null) {
            return false;
        }
        
        try {
	        if (filter == null) {
	            // This is an export with no filter, so just include all files
	            result = true;
	        } else {
	            // Filter argument is passed in
	            Filter expression = filter.getFilter();
	            // A generic filter expression takes precedence. When one is present, the name list
	            // is not consulted at all.
	            if (expression != null) {
	                // The generic filter is not null, so run the file spec that was chosen through the filter expression
	                AttachmentFilterable filterable = new AttachmentFilterable(ef);
	                if (expression.shouldInclude(filterable)) {
	                    result = true;
	                }
	            } else {
	                // Filter expression is null, so match the file name against the filter names
	                byte[] efName = ((ASString) ef.getKey()).getBytes();
	                // The key bytes are converted with convertNameKey before matching. A "*"
	                // anywhere in the name list matches every attachment.
	                String nameStr = EmbeddedFilesHandler.convertNameKey(efName);
	                if (filter.containsName(nameStr) || filter.getNames().contains("*")) {
	                    result = true;
	                }
	            }
	        }
	        return result;
	    } catch (PDFException e) {
	      throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
	    }
	}
    
    /**
     * Obtain attachments XML for an embedded file spec.  The embeddedFilesHandler is used
     * to create the xml.
     *
     * @param pdfSpec   The PDF file spec from where the stream will be extracted.
     * @param handler   The TransformerHandler that will be used to build the XML.
     * @param encodings The <code>FilenameEncodings</code> object.
     * @return mime type
     * @throws PDFMException If the XML cannot be created.
     */
    private String getAttachmentsXML(PDFFileSpecification pdfSpec, TransformerHandler handler, FilenameEncodings 
            encodings) throws PDFMException {
        
        String methodName = "getAttachmentsXML";
        LOGGER.entering(CLASS_NAME, methodName);
        
        try {
            // The XML for the file is written first; the MIME type is read afterwards from the
            // same embedded file.
            embeddedFilesHandler.constructFileInfoXML(pdfSpec, handler, encodings, ATTACHNS);

            PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
            // Returns null when no MIME type is stored, and the caller then leaves the stream's
            // content type unset.
            if(!embeddedFile.hasMIMEType()) {
                return null;
            }
            return embeddedFile.getMIMEType();

        } catch (AttachmentsException pdfmAE)
        {
            throw pdfmAE;
        }
        catch (PDFException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03017_ATTACH_INFOXMLCREATION_FAILURE), e);
        } catch (SAXException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03017_ATTACH_INFOXMLCREATION_FAILURE), e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Analyze file-attachment annotation and bump the document
     * version of <code>this.pdfDocHandle</code>, if necessary.
     * 
     * @param fileAttachment the <code>PDFAnnotationFileAttachment</code> object
     * @throws PDFMException wrapping a <code>PDFException</code>
     */
    private void setMinimumVersion(PDFAnnotationFileAttachment fileAttachment) throws PDFMException {
        try {
            // Each check here can only raise the minimum version, never lower it. The order of the
            // checks does not matter.
            if (fileAttachment.hasOptionalContent()) {
                pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
            }
            
            if (fileAttachment.hasName()) {
                // 'name' entry is not supported in version 1.3 and lower
                pdfDocHandle.setMinimumVersion(PDFVersion.v1_4);
            }

            int flags = fileAttachment.getFlags();
            // 256 is 1 shifted left by 8, which is flag bit 9 when bits are counted from 1.
            int bit9 = 256;
            if ((flags & bit9) != 0) {
                // bit 9  must not be true in 1.4 and lower files
                pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
            }
            if (fileAttachment.getAppearance() != null) {
                pdfDocHandle.setMinimumVersion(PDFVersion.v1_6);
            }
            
            if ( fileAttachment.hasAction()) {
                PDFAction action = fileAttachment.getAction();
                if ((Object) action instanceof PDFActionOCG || (Object) action instanceof PDFActionRendition
                        || (Object) action instanceof PDFActionTransition) {
                    // action is 1.5 and higher
                    pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
                } else {

                    // The subtype is compared with == against the name that ASName.create returns
                    // for "GoTo3DView".
                    ASName asGoTo3DView = ASName.create("GoTo3DView");
                    if (action.getSubtype() == asGoTo3DView) {
                        // 3D view is 1.6 and higher
                        pdfDocHandle.setMinimumVersion(PDFVersion.v1_6);
                    }
                }
            }
            PDFAdditionalActions additional = fileAttachment.getAdditionalActions();
            if (additional != null) {
                // Only annotation additional actions carry the page open, close, visible and
                // invisible triggers checked below.
                if ((Object) additional instanceof PDFAdditionalActionsAnnotation) {
                    PDFAdditionalActionsAnnotation pdfAdditionalActionsAnnotation = (PDFAdditionalActionsAnnotation) (Object) additional;
                    if (pdfAdditionalActionsAnnotation.getActionOnPageOpen() != null
                            || pdfAdditionalActionsAnnotation.getActionOnPageClose() != null
                            || pdfAdditionalActionsAnnotation.getActionOnPageVisable() != null
                            || pdfAdditionalActionsAnnotation.getActionOnPageInvisible() != null) {
                        // the page open, close, visible and invisible actions are 1.5 and higher
                        pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
                    }
                }
            }
            
            // The creation date is always set by constructPageAttachment, so for an imported page
            // attachment this check always raises the version to at least 1.5.
            if (fileAttachment.getRichContents() != null || fileAttachment.hasCreationDate() || fileAttachment.getInReplyTo() != null || fileAttachment.hasSubject() ) {
                // rich contents, creation date, reply and subject entries are 1.5 and higher
                pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
            }
            if (fileAttachment.getReplyType() != null || fileAttachment.getIntent() != null) {
                // Reply type and intent are not supported in 1.4 and lower
                pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
            }

        } catch (PDFException e) {
            throw new AttachmentsException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S03021_ATTACH_VERSIONING_FAILURE), e);
        }
    }
    
    /**
     * Asserts that the document permits the given attachment operation.
     * 
     * @param attachOperation the operation to check
     * @throws PDFMException If the operation is not permitted or the check fails.
     */
    private void checkAttachmentsPermissions(ObjectOperations attachOperation) throws PDFMException {
        try {
            // The permissions manager reads the document through the handle, so this must run
            // while the handle is still open.
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfDocHandle);
            pm.assertPermitted(attachOperation);
        } catch (PDFMException e) {
            // Both a refusal and a failure to read the permissions are reported with the same
            // message, which names the document.
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03020_ATTACH_PERMISSIONS_FAILURE,
                    pdfDocHandle.getName()), e);
        } catch (IOException e) {
            throw new AttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03020_ATTACH_PERMISSIONS_FAILURE,
                    pdfDocHandle.getName()), e);
        }
        
    }
}
