package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.pagelabeler.PageLabelInfo;
import com.adobe.internal.pdfm.pagelabeler.PageLabeler;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdfm.util.exceptions.PDFMPermissionException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldNode;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabel;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureField;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureManager;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMOptions;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * This class is used to implement behaviors of an <code>PageAssembler</code>.
 * This class is used internally by the SDK. PageAssembler performs page-oriented document
 * assembly operations.
 * 
 */

public class PageAssemblerImpl implements PageAssembler {

    private static final AdobeLogger logger =
        PDFMLogger.getAdobeLogger(PageAssemblerImpl.class);
    private static final String sClassName = "PageAssemblerImpl";

    /**
     * Constructor
     */
    public PageAssemblerImpl() {
        super();
    }

    /**
     * Delete pages specified by <code>pages</code> from the document associated with <code>pdfm</code>
     * 
     * @param pdfm the PDFM document that page will be deleted from
     * @param pages the pages to be deleted
     * @param continuePageLabels if <code>true</code> keeps page labels continuous
     * if the deleted range abutts a range of labeled pages
     */
    public void deletePages(PDFMDocHandle pdfm,
                            PageSet pages,
                            boolean continuePageLabels) throws PDFMException, IOException {

        final String methodName = "deletePages";

        try {
            logger.entering(PageAssemblerImpl.sClassName, "deletePages");

            PDFDocument doc = pdfm.acquirePDF();
            PMMService pdfService = new PMMService(doc);

            // ensure pages is initialized
            if (pages == null) {
                return;
            }

            pages.setDocument(doc);

            // Delete pages from end of doc to start

            // Use descending iterator

            ListIterator iter = (ListIterator) pages.getPageRangeIterator();
            if (iter == null) {
                throw new PDFMPageAssemblerException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S02001_PAGE_RANGE_ITERATOR_NULL));
            }

            // Moves the list iterator past the last range so the loop below can walk backwards
            // with hasPrevious/previous.
            while (iter.hasNext()) {
                iter.next();
            }

            // Ranges are walked last to first so deleting a later range never shifts the page
            // numbers of an earlier range still to be deleted. This assumes the page set keeps its
            // ranges in ascending order; the forward loop above only moves the iterator to the
            // end.
            while (iter.hasPrevious()) {
                PageRange range = (PageRange) iter.previous();
                int startPage = range.getStartPage();
                int endPage = range.getEndPage();

                try {
                    // Retrieve the starting page of the range to be deleted
                    PDFPage fromPage = doc.requirePages().getPage(startPage - 1);

                    // Get number of pages to be deleted
                    int pageCount = endPage - startPage + 1;

                    // Delete the pages
                    pdfService.deletePages(fromPage, pageCount);

                } catch (PDFException e) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,"deletePages"), e);
                }

            }

            // Fix page labels if requested
            if (continuePageLabels) {
                // Get the page labels of the doc if they exist
                PDFPageLabels pageLabels = doc.requireCatalog().getPageLabels();
                boolean hasPageLabels = !(pageLabels == null || pageLabels.isEmpty());

                // Only if the doc originally has page labels does it make sense to
                // adjust them
                if (hasPageLabels) {
                    // Get the first page number that was deleted
                    Iterator pageNumberIter = pages.getPageNumberIterator();
                    int firstDeletedPageNumber = -1;
                    if (pageNumberIter.hasNext()) {
                        Integer firstPage = (Integer) (Integer) pageNumberIter.next();
                        firstDeletedPageNumber = firstPage.intValue();
                    }

                    // This is the page count after deletion, because the loop above has already
                    // removed the pages.
                    int lastPageNumber = doc.requirePages().getNumPages();

                    // Labels are only re-continued when the first deleted page still exists after
                    // deletion; a value of -1 (no page numbers) or a first deleted page at or past
                    // the new page count skips relabeling.
                    if (firstDeletedPageNumber > 0 && firstDeletedPageNumber < lastPageNumber) {
                        // When page 1 was deleted there is no page before it to take a label from,
                        // so the lookup below moves forward one page. For example, if pages 1-3
                        // are deleted, the label of new page 1 is read and relabeling starts at
                        // page 2.
                        if (firstDeletedPageNumber == 1) {
                            firstDeletedPageNumber++;
                        }

                        PageLabeler myPageLabeler = PDFM7Factory.getPageLabeler();

                        // Get existing page labeling information
                        PageLabelInfo pageLabel =
                            myPageLabeler.getPageLabel(pdfm,
                                                       firstDeletedPageNumber - 1);

                        PDFPageLabelStyle style = pageLabel.getStyle();
                        String prefix = pageLabel.getPrefix();
                        int startNumber = pageLabel.getPageLabelNumber();

                        // A null style means the page has no labeling to carry forward, so the
                        // labels are left alone.
                        if (style != null) {
                            // Only relabel from the first deleted page to the end
                            PageRange range =
                                new PageRange(firstDeletedPageNumber,
                                              lastPageNumber);
                            myPageLabeler.labelPages(pdfm,
                                                     range,
                                                     startNumber,
                                                     style,
                                                     prefix);
                        }
                    }

                }
            }


        } catch (PDFException e) {
            throw new PDFMPageAssemblerException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,"deletePages"), e);

        } finally {
            logger.exiting(PageAssemblerImpl.sClassName, "deletePages");

            pdfm.releasePDF();

        }

    }

    /**
     * Create a new PDF document consisting of <code>pdfm</code>'s pages matching specified page descriptor
     * 
     * @param pdfm the PDFM document that page will be extracted from
     * @param pages the pages to be extracted
     * @return the newly created PDFMDocHandle that contains the pages
     */
    public PDFMDocHandle extractPages(PDFMDocHandle pdfm,
                                      PageSet pages,
                                      AssemblyIncludeOptions includeOptions) throws PDFMException, IOException {

        final String methodName = "extractPages";

        try {
            logger.entering(PageAssemblerImpl.sClassName, "extractPages");

            PDFDocument doc = pdfm.acquirePDF();
            
            PDFVersion srcVersion = doc.getOriginalVersion();
            // A document built in memory has no original version, so the version it would be saved
            // with is used as the minimum for the output.
            if (null == srcVersion) {
                // if doc is a new document, set minimum version to its version
                srcVersion = doc.procureToSaveVersion();
            } 
            
            PMMService pdfService = new PMMService(doc);

            // ensure pages is initialized
            if (pages == null) {
                return null;
            }
            pages.setDocument(doc);

            // Collect src pages in single array to pass to the PMMService

            // Determine if there's more than one page range
            int rangeCount = 0;
            int size = 0;

            ListIterator iter = (ListIterator) pages.getPageRangeIterator();

            PageRange range = null;
            while (iter.hasNext()) {
                range = (PageRange) iter.next();
                size += range.size();

                rangeCount++;
            }

            PDFDocument outDoc = null;
            PDFMDocHandle pdfmOut = null;
            
            // With exactly one range the service can copy a contiguous run of pages directly. Zero
            // ranges also fall through to the array path below, which then gets a zero-length
            // array.
            if (rangeCount == 1) {
                // If there's only one range then there's no need to assemble the pages
                // on our own
                if (range == null) {
                    return null;
                }

                int startPage = range.getStartPage();
                int endPage = range.getEndPage();

                int pageCount = endPage - startPage + 1;

                // if pageCount is zero, then throw exception, we can't have zero pages in the doc.
                if (pageCount == 0) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S02003_EMPTY_DOCUMENT));
                }

                try {
                    PDFPage fromPage = doc.requirePages().getPage(startPage - 1);

                    PMMOptions pmmOptions = (includeOptions == null) ? null : includeOptions.getIncludePMMOptions();
                        
                    outDoc =
                        pdfService.extractPages(fromPage,
                                                pageCount,
                                                pmmOptions,
                                                PDFOpenOptions.newInstance());
                    
                } catch (PDFException e) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,"extractPages"), e);
                }
                
                pdfmOut = new PDFMDocHandle(outDoc);
                // The output handle carries the source's version as its minimum, so saving the
                // extract does not drop below what its content needs.
                pdfmOut.setMinimumVersion(srcVersion);
                
            } else {
                // Multiple page ranges
                PDFPage[] pdfPageArray = new PDFPage[size];

                Iterator pageIdIter = (Iterator) pages.getPageIDIterator(doc);
                
                int pdfPageIndex = 0;

                while (pageIdIter.hasNext()) {
                    PageID page = (PageID) (PageID) pageIdIter.next();
                    
                    pdfPageArray[pdfPageIndex] = page.getPDFPage();
                    
                    pdfPageIndex++;
                }
                
                
                PMMOptions pmmOptions = (includeOptions == null) ? null : includeOptions.getIncludePMMOptions();
                
                outDoc =
                    pdfService.extractPages(pdfPageArray,
                                            pmmOptions,
                                            PDFOpenOptions.newInstance());
                
                pdfmOut = new PDFMDocHandle(outDoc);
                
                pdfmOut.setMinimumVersion(srcVersion);
            }

            return pdfmOut;

        } catch (PDFException e) {
            throw new PDFMPageAssemblerException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S02004_EXTRACT_FAIL), e);

        } catch (PDFMPermissionException e) {
            throw new PDFMPageAssemblerException(MsgUtil.getMsg(
                PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                "extractPages",
                pdfm.getName()), e);
        } finally {
            logger.exiting(PageAssemblerImpl.sClassName, "extractPages");

            pdfm.releasePDF();
        }

    }

    /**
     * Insert pages from document associated with <code>srcPDFM</code> as specified by <code>pages</code> into
     * document associated with <code>destPDFM</code>.
     * 
     * @param destPDFM the PDFM doc to insert pages into
     * @param anchor insert the pages after the page associated with <code>PageID</code>
     * @param srcPDFM the PDFM doc pages will be inserted from
     * @param pages the pages to be inserted
     * @param bookmarkTitle bookmark to be added after insertion
     * @param includeOptions options controlling what is carried over with the pages
     */
    public void insertPages(PDFMDocHandle destPDFM,
                            PageID anchor,
                            PDFMDocHandle srcPDFM,
                            PageSet pages,
                            String bookmarkTitle,
                            AssemblyIncludeOptions includeOptions, 
                            String layerLabel) throws PDFMException, IOException {

        final String methodName = "insertPages";

        try {
            logger.entering(PageAssemblerImpl.sClassName, "insertPages");

            PDFDocument destDoc = destPDFM.acquirePDF();
            PDFDocument srcDoc = srcPDFM.acquirePDF();

            PDFVersion srcVersion = srcDoc.getOriginalVersion();
            // New documents have no header yet, and their version would read as 0.0, so 1.3 is
            // used as the floor instead.
            if (null == srcVersion) {
                // if srcDoc is a new document, set its minimum version to PDF 1.3 
                // since minimum version for new document without header (no PDF content yet) would be 0.0
                srcVersion = PDFVersion.v1_3;
            }
            // The destination's minimum version is raised to the source's before any pages arrive,
            // so inserted content keeps the version it needs.
            destPDFM.setMinimumVersion(srcVersion);
            
            PMMService pdfService = new PMMService(destDoc);

            PDFPage afterPage = null;

            // A null anchor or the before-first-page constant leaves afterPage null, which means
            // inserting ahead of the first page.
            if (anchor != null && anchor.getPageNum() != PageID.getBeforeFirstPageConst()) {
                try {
                    afterPage = destDoc.requirePages().getPage(anchor.getPageNum() - 1);
                    
                } catch (PDFException e) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                                       "insertPages"),e);
                }
            }


            if (pages == null) {
                // Insert entire doc at anchor
                pages = new PageSet("1-last");
            }
            pages.setDocument(srcDoc);

            // First determine if there's more than one page range
            int rangeCount = 0;
            Object lastRange = null;
            ListIterator iter = (ListIterator) pages.getPageRangeIterator();
            while (iter.hasNext()) {
                lastRange = iter.next();

                rangeCount++;
            }


            // if signature fields (in the docs that are to be inserted) have same names as any of 
            // the signature fields in the destination doc, then rename the field.
            renameSigFieldsWithNameCollisions(destDoc, srcDoc) ;

            int count = 0;
            if (rangeCount == 1) {
                // If there's only one range then there's no need to assemble the pages
                // on our own
                PageRange range = (PageRange) lastRange;

                int startPage = range.getStartPage();
                int endPage = range.getEndPage();

                count = endPage - startPage + 1;

                try {
                    // Retrieve src pages in order
                    PDFPage fromPage = srcDoc.requirePages().getPage(startPage - 1);
                    
                    PMMOptions pmmOptions = (includeOptions == null) ? null : includeOptions.getIncludePMMOptions();
 
                    if (layerLabel == null)
                    	pdfService.insertPages(afterPage, fromPage, count, bookmarkTitle, pmmOptions);
                    else
                    {
                    	// Slot 0 is the source layer and slot 1 the destination layer, as the
                    	// inline comments say; only the single-range path uses layerLabel.
                    	String[] layerLabels = new String[2];
                    	layerLabels[0] = null;	// The source layer
                    	layerLabels[1] = layerLabel;	// The destination layer
                    	pdfService.insertPages(afterPage, fromPage, count, bookmarkTitle, pmmOptions, layerLabels);
                    }

                } catch (PDFException e) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                                       "insertPages"), e);
                }
            } else      // Multiple page ranges
            {
                // Need to copy pages from all ranges
                PDFMDocHandle extractedPDFM =
                    extractPages(srcPDFM, pages, includeOptions);

                try {

                    PDFDocument extractedDoc = extractedPDFM.acquirePDF();
                    
                    PMMOptions pmmOptions = (includeOptions == null) ? null : includeOptions.getIncludePMMOptions();
                    
                    pdfService.insertPages(extractedDoc, afterPage, bookmarkTitle, pmmOptions);

                } catch (PDFException e) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                                       "insertPages"), e);

                } finally {
                    // This releases the temporary extracted handle whether or not the insert
                    // fails.
                    extractedPDFM.releasePDF();
                }

            }

            // Note, page labels are left as is.

        } catch (PDFException e) {
            throw new PDFMPageAssemblerException(
				MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
					           "insertPages"), e);
        } finally {

            // The nested finally ensures the source handle is released even if releasing the
            // destination throws.
            try {
                destPDFM.releasePDF();
            } finally {
                logger.exiting(PageAssemblerImpl.sClassName, "insertPages");
                srcPDFM.releasePDF();
            }
        }

    }

    /**
     * Create a new PDF document consisting of a single blank page of standard 8.5x11 size.
     * 
     * @return the PDFMDocHandle that is newly created
     */
    public PDFMDocHandle createBlankPageDocument() throws PDFMException {
        final String methodName = "createBlankPageDocument";
        PDFMDocHandle newPdfm= null;

        try {
            logger.entering(PageAssemblerImpl.sClassName, "createBlankPageDocument");

            // create new PDF document
            PDFDocument newDoc = PDFDocument.newInstance(PDFOpenOptions.newInstance());

            // define new sized page (8.5x11)
            PDFRectangle rect = PDFRectangle.newInstance(newDoc, 0, 0, 612, 792);

            // add new page to doc
            PDFPage newPage = PDFPage.newInstance(newDoc, rect);

            // give the page an empty, non-null content stream
            PDFContents content = PDFContents.newInstance(newDoc);
            newPage.setContents(content);
            // The crop box is set equal to the media box so the whole page is visible.
            newPage.setCropBox(rect.llx(), rect.lly(), rect.urx(), rect.ury());

            // This creates the document's page tree with the new page as its only page.
            PDFPageTree.newInstance(newDoc, newPage);

            newPdfm = new PDFMDocHandle(newDoc);
        } catch (PDFException e) {
            throw new PDFMPageAssemblerException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                               "createBlankPageDocument"), e);

        } finally {
            logger.exiting(PageAssemblerImpl.sClassName, "createBlankPageDocument");
        }
        return newPdfm;

    }

    /**
     * Add <code>numOfPages</code> number of same blank pages to a doc associated with <code>pdfm</code> before(after) page <code>pageNum</code> 
     * 
     * @param pdfm the PDFM document the blank pages will be added to
     * @param after if <code>true</code>, add the blank pages after the page at <code>pageNum</code>
     * @param pageNum the page where the blank page will be added before(after)
     * @param numOfPages the number of pages added to the doc
     * @param mediaBox the media box of the added page
     * @param cropBox the crop box of the added page
     * @param rotate90 the rotation of the added page
     */
    public void addMultipleBlankPages(PDFMDocHandle pdfm,
                              boolean after,
							  int pageNum,
							  int numOfPages,
                              PDFRectangle mediaBox,
                              PDFRectangle cropBox,
                              int rotate90) throws PDFMException, IOException {

        final String methodName = "addBlankPages";

        try {
            logger.entering(PageAssemblerImpl.sClassName, "addBlankPages");

            PDFDocument doc = pdfm.acquirePDF();
            int numPages = 0;

            // Pages cannot be added to dynamic XFA forms, which lay out their own pages; static
            // XFA and plain documents continue.
            if (FormUtils.isXFADoc(doc) && XFAService.isDynamic(doc)) {
                throw new PDFMPageAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S02005_XFA_CANNOT_ADD_BLANKS));
            } else {
                try {
                    numPages = doc.requirePages().getNumPages();
                } catch (PDFException e) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                                       "addBlankPages"), e);
                }

                // pageNum is 1-based and must name an existing page; numOfPages is not checked,
                // and zero or a negative value adds nothing but still rebuilds the labels.
                if (pageNum > numPages || pageNum < 1) {
                    throw new PDFMPageAssemblerException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S02007_ADD_BLANK_ILLEGAL_PAGENUM,
                        new Integer(pageNum)));
                }

                PDFRotation rotate = PDFRotation.getInstance(rotate90);

                PDFPage page = doc.requirePages().getPage(pageNum - 1);
                if (after == true) {
                    for (int i = 0; i < numOfPages; i++) {
						PDFPage newPage = PDFPage.newInstance(doc, mediaBox);
						newPage.setCropBox(cropBox.llx(), cropBox.lly(),
	                                           cropBox.urx(), cropBox.ury());
						newPage.setRotation(rotate);
						// Each new page is appended directly after the anchor page, so later pages
						// end up nearer to it. All pages are identical, so the order does not
						// show.
						page.appendPage(newPage);
					}
                    // The 1-based page number is passed as the 0-based index of the first new
                    // page: appending after page 3 puts the blanks at index 3 onward.
                    fixPageLabelsAfterAddingBlankPage(doc, pageNum, numOfPages) ;
                } else {
                    for (int i = 0; i < numOfPages; i++) {
						PDFPage newPage = PDFPage.newInstance(doc, mediaBox) ;
						newPage.setCropBox(cropBox.llx(), cropBox.lly(),
	                                           cropBox.urx(), cropBox.ury());
						newPage.setRotation(rotate);
						page.prependPage(newPage);
					}

                    // Prepending before page N puts the blanks at index N-1, which is where the
                    // anchor page used to be.
                    fixPageLabelsAfterAddingBlankPage(doc, pageNum - 1, numOfPages) ;
                }
            }

        } catch (PDFException e) {
            throw new PDFMPageAssemblerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,"addBlankPages"),e) ;
        } finally {
            pdfm.releasePDF();
            logger.exiting(PageAssemblerImpl.sClassName, "addBlankPages");
        }
    }

	
	
    /**
     * Add a blank page, matching the media box, crop box and rotation of page
     * <code>pageNum</code>, before or after that page.
     *
     * @param pdfm the PDFM document the blank page will be added to
     * @param pageNum the page where the blank page will be added before(after)
     * @param after if <code>true</code>, add the blank page after the page at <code>pageNum</code>
     */
    public void addBlankPage(PDFMDocHandle pdfm,
							 int pageNum,
							 boolean after) throws PDFMException, IOException {
        final String methodName = "addBlankPage";

        try {
            logger.entering(PageAssemblerImpl.sClassName, "addBlankPage");

            PDFDocument doc = pdfm.acquirePDF();
            int numPages = 0;

            if (FormUtils.isXFADoc(doc) && XFAService.isDynamic(doc)) {
                throw new PDFMPageAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S02005_XFA_CANNOT_ADD_BLANKS));
            } else {
                try {
                    numPages = doc.requirePages().getNumPages();
                } catch (PDFException e) {
                    throw new PDFMPageAssemblerException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                                       "addBlankPage"), e);
                }

                if (pageNum > numPages || pageNum < 1) {
                    throw new PDFMPageAssemblerException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S02007_ADD_BLANK_ILLEGAL_PAGENUM,
                        new Integer(pageNum)));
                }

                PDFPage page = doc.requirePages().getPage(pageNum - 1);

                PDFRectangle mediaBox = page.getMediaBox();
                PDFRotation rotate = page.getRotation();
                PDFRectangle cropBox = page.getCropBox();

                // The new page copies the anchor page's media box, crop box and rotation, so it
                // matches the page's size and orientation.
                PDFPage newPage = PDFPage.newInstance(doc, mediaBox);
                
                newPage.setRotation(rotate);
                newPage.setCropBox(cropBox.llx(),
                                    cropBox.lly(),
                                    cropBox.urx(),
                                    cropBox.ury());


                if (after == true) {
                    page.appendPage(newPage);
                    fixPageLabelsAfterAddingBlankPage(doc, pageNum, 1) ;
                } else {
                    page.prependPage(newPage);
                    fixPageLabelsAfterAddingBlankPage(doc, pageNum - 1, 1) ;
                }
            }

        } catch (PDFException e) {
            throw new PDFMPageAssemblerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,"addBlankPage"), e);
        } finally {
            pdfm.releasePDF();

            logger.exiting(PageAssemblerImpl.sClassName, "addBlankPage");
        }

    }

    /**
     * This rebuilds the page-label tree after numOfPages blank pages are inserted at 0-based index
     * pageIndex. Entries before the insert point stay as they are. The blank run is labeled with a
     * plain decimal default, and entries at or after the insert point shift up by numOfPages. For
     * example, with entries {0: i, 2: 1}, inserting 2 blanks at index 2 gives {0: i, 2: decimal,
     * 4: 1}. A document with no labels is left untouched.
     */
    public void fixPageLabelsAfterAddingBlankPage(PDFDocument doc, int pageIndex, int numOfPages) throws PDFException {
        // Get the page labels of the doc if they exist

        // The doc's original page labels - after this calculation is done these should be ignored
        // as the new pageLabels follow the original pageLabels with additional entries for the 
        // inserted blank pages. The original page labels were renumbered etc. in this calculation.
        PDFPageLabels labels = doc.requireCatalog().getPageLabels();
        
        if (labels == null)
        	return;

        PDFPageLabels newLabels = PDFPageLabels.newInstance(doc) ;
        
        // Default entry
        PDFPageLabel defaultLabel = PDFPageLabel.newInstance(doc) ;
        defaultLabel.setPageLabelStyle(PDFPageLabelStyle.Decimal) ;
        
        // Index 0 always gets an entry; a real entry at key 0 replaces it in the loop below.
        newLabels.add(0, defaultLabel) ;
        
        PDFPageLabel lastLabel = defaultLabel ;
        int lastKey = 0 ;

        Iterator iter = labels.iterator() ;
        boolean     beenDone = false ;

        while (iter.hasNext() == true) {
            PDFPageLabels.Entry e = (PDFPageLabels.Entry) iter.next() ;

            int key = e.getKey() ;

            // A range that started exactly at the insert point now starts after the blanks, and
            // the blanks take the default label.
            if (key == pageIndex) {
                // Inserting a blank page makes the current pageIndex->original value
                // a blank page
                // The page after this page must revert to the last label value,
                // that is NOT the one labeling the current pageIndex
                newLabels.replace(pageIndex, defaultLabel) ;

                // Fix the renumber page
                newLabels.add(key + numOfPages, e.getValue()) ;

                beenDone = true ;
            } else if (key > pageIndex) {

                // The first entry past the insert point means the insert fell inside the previous
                // range. The blanks get the default label, and the previous range's label resumes
                // right after them, numbering on from its pages before the insert point.
                if (beenDone == false) {
                    // Fixup the blank page
                    newLabels.replace(pageIndex, defaultLabel) ;

                    // Redress the effects of a subsequent label
                    PDFPageLabel resumedLabel = PDFPageLabel.newInstance(doc, lastLabel) ;
                    resumedLabel.setStartingNumber(lastLabel.getStartingNumber() + pageIndex - lastKey) ;
                    newLabels.add(pageIndex + numOfPages, resumedLabel) ;

                    beenDone = true ;
                }

                // Every entry after the insert point moves up by the number of inserted pages.
                newLabels.add(key + numOfPages, e.getValue()) ;

            } else {
                // No need to modify entries preceding the pageIndex
                newLabels.replace(key, e.getValue()) ;
            }

            // Tracks the label of the range just passed, so a range interrupted by the insert can
            // be resumed after the blanks.
            lastLabel = e.getValue() ;
            lastKey = key ;
        }

        doc.requireCatalog().setPageLabels(newLabels) ;	
    }
	
	/**
	 * This rebuilds the page-label tree after numOfPages pages are removed. The entry at exactly
	 * pageIndex is dropped, later entries shift down by numOfPages, and earlier entries are kept.
	 * Without labels nothing changes.
	 */
	public void fixPageLabelsAtferDeleteBlankPages(PDFDocument doc, int pageIndex, int numOfPages) throws PDFException {
	        PDFPageLabels labels = doc.requireCatalog().getPageLabels();
	        
	        if (labels == null)
	        	return;

	        PDFPageLabels newLabels = PDFPageLabels.newInstance(doc) ;
	        PDFPageLabel defaultLabel = PDFPageLabel.newInstance(doc) ;
        	defaultLabel.setPageLabelStyle(PDFPageLabelStyle.Decimal) ;
	        
	        // Index 0 always gets a decimal default, which a kept entry at key 0 overrides.
	        newLabels.add(0, defaultLabel);

	        Iterator iter = labels.iterator() ;

	        while (iter.hasNext() == true) {
	            PDFPageLabels.Entry e = (PDFPageLabels.Entry) iter.next() ;

	            int key = e.getKey() ;
	            if (key == pageIndex)
	            	continue;

	            if (key > pageIndex) {

	            	newLabels.replace(key - numOfPages, e.getValue()) ;

	            } else {
	                // No need to modify entries preceding the pageIndex
	                newLabels.replace(key, e.getValue()) ;
	            }
	        }

	        doc.requireCatalog().setPageLabels(newLabels) ;	
	}
	
	/**
	 * Delete <code>numOfPages</code> number of blank pages from a doc associated with 
	 * <code>pdfm</code> after page <code>pageNum</code>
	 * 
	 * @param pdfm the PDFM document the blank pages will be deleted from
	 * @param pageNum the page number blank pages will be deleted after
	 * @param numOfPages the number of blank pages will be deleted
	 */
	public void deleteBlankPages(PDFMDocHandle pdfm, int pageNum, int numOfPages) throws PDFMException, IOException {
		
		final String methodName = "deleteBlankPages";
		
		try {
			logger.entering(PageAssemblerImpl.sClassName, "deleteBlankPages");
			
			PDFDocument doc = pdfm.acquirePDF();
			
			int numPages = 0;
			
			if (FormUtils.isXFADoc(doc) && XFAService.isDynamic(doc)) {
				throw new PDFMPageAssemblerException(MsgUtil.getMsg(
						PDFMMsgSet.PDFM_S02006_XFA_CANNOT_DELETE_BLANKS));
			} else {
				try {
					numPages = doc.requirePages().getNumPages();
				} catch (PDFException e) {
					throw new PDFMPageAssemblerException(
							MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
									"deleteBlankPages"), e);
				}
				
				// pageNum is 1-based, and the removed pages are pageNum+1 through
				// pageNum+numOfPages (1-based). The bound requires pageNum + numOfPages <= page
				// count. For example, with 10 pages, pageNum 3 and numOfPages 2, pages 4 and 5 are
				// removed.
				if (pageNum + numOfPages > numPages || pageNum < 1) {
					throw new PDFMPageAssemblerException(MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S02008_DELETE_BLANK_ILLEGAL_PAGENUM,
							new Integer(pageNum)));
				}
				
				PDFPageTree pageTree = doc.requirePages();
				// Removal runs from the highest index down, so each removal leaves the indexes of
				// the pages still to remove unchanged.
				for (int i = numOfPages; i > 0; i--) {
					PDFPage page = pageTree.getPage(pageNum + i - 1);
					pageTree.removePage(page);

				}
				// pageNum is passed as the index for the label fix-up, which matches the index
				// where blanks were inserted by addBlankPage with after set to true.
				fixPageLabelsAtferDeleteBlankPages(doc, pageNum, numOfPages);
			}
		} catch (PDFException e) {
			throw new PDFMPageAssemblerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,"deleteBlankPages"), e);
		} finally {
			pdfm.releasePDF();
			logger.exiting(PageAssemblerImpl.sClassName, "deleteBlankPages");
		}
	}

	
	
	//PRIVATE METHODS

    private void renameSigFieldsWithNameCollisions(PDFDocument destDoc, PDFDocument srcDoc) throws PDFException {

        SignatureManager      srcSigMgr = SignatureManager.newInstance(srcDoc);

        Iterator sigFieldIter = srcSigMgr.getSignatureFieldIterator();
        while (sigFieldIter.hasNext()) {
            SignatureField sigField = (SignatureField) sigFieldIter.next();

            String sigName = sigField.getQualifiedName();

            // Only full qualified names are compared here; renameSigField then compares partial
            // names before renaming.
            PDFInteractiveForm destRootNode = destDoc.getInteractiveForm();
            // If the dest doc does not have a rootNode,  then no need to check for field-name 
            // collisions as the signed docs own sig fields will remain as is if no 
            // collisions are detected.
            if (destRootNode == null)
                break;
            
            Iterator iter = destRootNode.iterator();
            if (iter == null)
                break;
            
            while (iter.hasNext()) {
                PDFFieldNode field = (PDFFieldNode) (PDFFieldNode) iter.next();

                String fieldName = field.getQualifiedName();
                if (fieldName.equals(sigName) == true) {
                    // Collision - have to rename the signField to avoid clobbering
                    // another field in the dest doc
                    renameSigField(sigField, destDoc, srcDoc);
                    // One collision is enough to rename, so the rest of the destination fields are
                    // skipped.
                    break;
                }     
            } 
        }
    }

    private void renameSigField(SignatureField sigField, PDFDocument destDoc, PDFDocument srcDoc) throws PDFException {

        String sigFieldName = sigField.getInheritedPartialName();

        // get rootnode of the destination document. If it does not have rootNode, then 
        // there are no signatures in the dest doc then
        PDFInteractiveForm destRootNode = destDoc.getInteractiveForm();
        PDFInteractiveForm srcRootNode = srcDoc.getInteractiveForm();
        if (destRootNode == null || srcRootNode == null)
                return;
        
        // Check if the sigfield collides with any of the partial names of the
        // the signature fields in the destination document
        Iterator iter = destRootNode.iterator();
        if (iter == null) {
            return;
        }

        while (iter.hasNext()) {
            PDFFieldNode destField = (PDFFieldNode) (PDFFieldNode) iter.next();
            
            String destFieldName = destField.getInheritedPartialName();
            // The field is renamed only on a partial-name match, and only the first match triggers
            // a rename.
            if (destFieldName.equals(sigFieldName) == true) {
                // Collision - have to rename the signField to avoid clobbering
                // another field in the dest doc
                String newSigFieldName = generateUniqueFieldName(destRootNode, srcRootNode, sigFieldName);
                sigField.setPartialName(newSigFieldName);
                break;
            }
        }
    }


    private String generateUniqueFieldName(PDFFieldNode destRootNode, PDFFieldNode srcRootNode, String baseStr) throws PDFException {
        boolean done = false;
        String fieldName = null;
        int i = 1;
        do {
            // Candidates are the base name followed by -1, -2 and so on, until a name is free in
            // both documents. Checking the source as well keeps the new name from clashing with a
            // sibling being copied in.
            fieldName = baseStr+"-"+i++;

            // Check to see if a child field of the current root field has identical name
            if ((this.fieldNameInUse(destRootNode, fieldName) == false) && (this.fieldNameInUse(srcRootNode, fieldName) == false)) {
                // This signature does not collide with any field in the destination root node
                // hence we found a new name
                done = true;
            }
        } while (done == false);

        return fieldName;
    }

    
    
    private boolean fieldNameInUse(PDFFieldNode rootNode, String fieldName) throws PDFInvalidDocumentException, PDFIOException, PDFSecurityException {
        // A document without a form has no names in use.
        if (rootNode == null) {
            return false;
        }

        Iterator fieldIterator = rootNode.iterator();
        while (fieldIterator.hasNext() == true) {
            PDFFieldNode pdfFieldNode = (PDFFieldNode) (PDFFieldNode) fieldIterator.next();

            String curFieldName = pdfFieldNode.getInheritedPartialName();
            if ((curFieldName != null) && curFieldName.equals(fieldName)) {
                return true;
            }
        }

        return false;
    }

}
