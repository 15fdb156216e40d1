package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.pagelabeler.PageLabelInfo;
import com.adobe.internal.pdfm.pagelabeler.PageLabeler;
import com.adobe.internal.pdfm.util.PDFMPermissionException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldNode;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldSignature;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabel;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureFieldInterface;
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
 * Assembles pages of PDF documents: deletes, extracts and inserts pages,
 * and adds or removes blank pages.
 */
public class PageAssembler
{

    private static final AdobeLogger LOGGER 
    = PDFMLogger.getAdobeLogger(PageAssembler.class);

    /** The name of the current class, used in AdobeLogger **/
    private static final String CLASS_NAME = "PageAssemblerImpl";

    /**
     * This method deletes the specified pages from the PDFMDocHandle. All pages
     * referenced in pageRanges must exist in the document.
     * <p>
     * <code>continuelabeling</code> indicates if this method should attempt
     * to reset the page labels on the remaining pages. This parameter is
     * ignored if the document does not contain page labels, or if the first
     * deleted page number is not below the number of remaining pages.
     * When <code>continuelabeling</code> is <code>true</code>, the pages from
     * the first deleted page number to the end of the document are relabeled
     * with the style, prefix and number of the page label preceding them.
     * 
     * @param pdfm
     *            the PDFMDocHandle to delete pages from
     * @param pages
     *            the page set to delete
     * @param continuelabeling
     *            if true, reset the page labels after the page range is deleted.
     * @throws PDFMException
     *             if PMM cannot perform the operation on the object.
     * @throws IOException if I/O error occurred.
     * @see PageAssembler
     */
    public void deletePages(PDFMDocHandle pdfm, PageSet pages,
            boolean continuelabeling) throws PDFMException, IOException
    {

        final String methodName = "deletePages";

        try
        {
            LOGGER.entering(CLASS_NAME, methodName );

            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_DELETE);

            PDFDocument doc = pdfm.acquirePDF(); 
            PMMService pdfService = new PMMService(doc);

            // Deletes all pages listed in the PageSets
            if (pages == null)
                return;

            // Ensure all PageID's have a hook to the PDF Doc 
            pages.setDocument(doc);

            // Get the ranges of pages to delete.  Operate on the range list
            // from the end of the document to the beginning so that deleting
            // a range will not affect the page numbers of earlier ranges.
            ListIterator iter = pages.getPageRangeIterator();
            if (iter == null)
            {
                throw new AssemblyException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02001_PAGE_RANGE_ITERATOR_NULL ));
            }

            // Advance the iterator past the last range so the hasPrevious loop below can walk the
            // ranges from the end of the document back to the start.
            while (iter.hasNext())
            {
                iter.next();
            }

            while (iter.hasPrevious())
            {
                PageRange range = (PageRange) iter.previous();

                int startPage = range.getStartPage();
                int endPage = range.getEndPage();

                // Page tree indices start at zero
                PDFPage fromPage = doc.requirePages().getPage(startPage - 1);
                // Range bounds are 1-based and inclusive, so pages 3 to 5 give 5 - 3 + 1 = 3
                // pages, counted from the page at tree index 2.
                int pageCount = endPage - startPage + 1;
                //Delete the range of pages
                try
                {
                    // PMMService.deletePages takes a start page and a count, not an end page; the
                    // whole range goes in one call.
                    pdfService.deletePages(fromPage, pageCount);
                }
                catch ( PDFException e )
                {
                    throw new AssemblyException(MsgUtil.getMsg(
                                    PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR , methodName) , e );
                }
            } // range

            // Relabeling runs only after every range has been deleted, so lastPageNumber below is
            // the count of the pages that remain.
            if ( continuelabeling )
            {
                PDFPageLabels pageLabels = doc.requireCatalog().getPageLabels();
                boolean hasPageLabels = (pageLabels != null && !pageLabels.isEmpty()); 
                
                // Only relabel when the document has page labels
                if ( hasPageLabels )
                {
                    // Calculate the page where the first deletion occurs
                    // (i.e. the least page number) to label from.
                    Iterator iter1 = pages.getPageNumberIterator();
                    // It is possible that the PageSet being manipulated
                    // is empty. Hence, assigning a default value
                    int firstDeletedPageNumber = -1;
                    // Only the first number is read, so this takes the least deleted page number
                    // only if the page set yields its numbers in ascending order.
                    if ( iter1.hasNext() )
                    {
                        Integer i = (Integer)iter1.next();
                        firstDeletedPageNumber = i.intValue();
                    }
                    int lastPageNumber;
                    // This is the remaining page count, which also serves as the 1-based number of
                    // the last page to relabel.
                    lastPageNumber = doc.requirePages().getNumPages();
                
                    // Skip the relabeling when the page set was empty or
                    // the first deleted page lies at or beyond the last
                    // remaining page.
                    if ( firstDeletedPageNumber > 0 &&
                         firstDeletedPageNumber < lastPageNumber )
                    {
                        // With no page before page 1 to copy a label from, start at page 2 and
                        // take the label of page 1. For example, deleting pages 1-3 from 10 pages
                        // leaves 7, and pages 2-7 get relabeled from page 1's label.
                        if(firstDeletedPageNumber == 1)
                        {
                            firstDeletedPageNumber ++;
                        }
                        PageLabeler myPageLabeler = new PageLabeler();
                        // Ask for the label of the page just before the first relabeled page; its
                        // style, prefix and number are continued.
                        PageLabelInfo pageLabel = 
                            myPageLabeler.getPageLabel(pdfm, 
                                                        firstDeletedPageNumber -1);
                        // Get the starting number, style and prefix if available                    
                        PDFPageLabelStyle
                            style = pageLabel.getStyle();
                        String prefix = pageLabel.getPrefix();
                        int startNumber = pageLabel.getPageLabelNumber();
                        // A page with no label style gets no relabeling, so existing labels are
                        // left as they are.
                        if ( style != null )
                        {
                            // Label the pages from firstDeletedPage to the last page
                            // of the document with the same style and prefix
                            PageRange range = new PageRange(firstDeletedPageNumber, lastPageNumber);
                            myPageLabeler.labelPages(pdfm,
                                                     range,
                                                     startNumber,
                                                     style,
                                                     prefix 
                                                     );
                        }
                    }
                }
            }
        }
        catch ( PDFException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                    methodName ), e);
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName );
            // Release in finally so the handle is given back on every path, including the early
            // return when pages is null and after any exception.
            pdfm.releasePDF();
        }


    }

    /**
     * This method extracts the specified pages from the PDFMDocHandle and
     * creates a PDFMDocHandle from the specified pages.
     * 
     * The pages identfied in the <code>PageSet</code> are computed against
     * the current page numbers in the input document. That is, if the page 
     * at index 4 is moved to index 2 before the pages are extracted, the
     * extraction may not be as expected.
     * 
     * @param pdfm
     *            PDF Document containing the pages to extract
     * @param pages
     *            Set of pages to extract
     * @param includeOptions
     * 			  Options used when extracting these pages.
     * @return A new PDFMDocHandle, or <code>null</code> if <code>pages</code>
     *         is <code>null</code>.
     * @throws PDFMException
     *             if PDFM cannot perform the operation on the object.
     * @throws IOException if I/O error occurs.
     * @see PageAssembler
     */
    public PDFMDocHandle extractPages(PDFMDocHandle pdfm, PageSet pages,
                    AssemblyIncludeOptions includeOptions ) throws PDFMException, IOException
    {
        
        final String methodName = "extractPages";
        
        try
        {
            LOGGER.entering( CLASS_NAME, methodName );

            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_EXPORT);

            PDFDocument doc = pdfm.acquirePDF(); 
            
            // Prefer the version the source was read with; a new document has none, so use the
            // version it would be saved as.
            PDFVersion srcVersion = doc.getOriginalVersion();
            if (srcVersion == null)
            {
                srcVersion = doc.procureToSaveVersion();
            }

            PMMService pdfManager = new PMMService(doc);
    
            // Extracts all pages listed in the PageSets
            if (pages == null)
                return null;
            pages.setDocument(doc);
            int i = 0;
            int size = 0;
            PageRange range = null;
            ListIterator iter = pages.getPageRangeIterator();
            // One pass counts the ranges in i and the total pages in size, keeping the last range
            // so a single range can be used directly below.
            while (iter.hasNext())
            {
                range = (PageRange) iter.next();
                size += range.size();
                i++;
            }
    
            // --- Optimization for a single page range
            PDFMDocHandle pdfmOut = null;
            if (i == 1)             // Single range
            {
                // The loop ran once, so range was assigned; this check only protects the direct
                // use of range that follows.
                if (range == null)
                    return null;    // PageSet iterator has nothing in it
                int startPage = range.getStartPage();
                int endPage = range.getEndPage();
                int pageCount = endPage - startPage + 1;

                // A range whose end equals start - 1 gives a count of zero and would create a
                // document with no pages.
                if (pageCount == 0)
                    throw new AssemblyException(MsgUtil.getMsg(
                                    PDFMMsgSet.PDFM_S02003_EMPTY_DOCUMENT ));

                PDFDocument doc2;
                try
                {
                    PDFPage fromPage = doc.requirePages().getPage(startPage - 1);

                    // A null PMMOptions is handed on to PMMService as-is when no include options
                    // are given.
                    PMMOptions pmmOptions = includeOptions == null ? null : includeOptions.getPMMOptions();                    

                    doc2 = pdfManager.extractPages(fromPage, pageCount, 
                                    pmmOptions, PDFOpenOptions.newInstance());
                }
                catch ( PDFException e )
                {
                    throw new AssemblyException(MsgUtil.getMsg(
                                    PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );
                }
                pdfmOut = new PDFMDocHandle(doc2, pdfm.getName());

                // Display name will be somewhat different than actual name
                pdfmOut.setDisplayName(pages.toString() + '_' + pdfm.getName());
                // The extracted document must be saved at no lower than the source's version, so
                // features from the source are kept.
                pdfmOut.setMinimumVersion(srcVersion);
            }
            // --- Multiple ranges
            else
            {
                // If we get here, we have multiple ranges.
                // Collect all pages into an array
                PDFPage[] pdfPageArray = new PDFPage[size];
                PageID page;
                Iterator iter1 = pages.getPageIDIterator(doc);
                int j = 0;
                while (iter1.hasNext())
                {
                    page = (PageID) iter1.next();
                    pdfPageArray[j] = page.getPDFPage();
                    j++;
                }
                // PMM Extract can only handle an array
                PDFDocument doc2;

                PMMOptions pmmOptions = includeOptions == null ? null : includeOptions.getPMMOptions();

                doc2 = pdfManager.extractPages(pdfPageArray, pmmOptions, PDFOpenOptions.newInstance() );
                pdfmOut = new PDFMDocHandle(doc2, pdfm.getName());
                pdfmOut.setDisplayName(pages.toString() + '_' + pdfm.getName());
                pdfmOut.setMinimumVersion(srcVersion);
            }
            return pdfmOut;
        }
        catch ( PDFException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02004_EXTRACT_FAIL), e );
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName );
            // Release here after the extracted handle is built; it holds its own PDFDocument, so
            // it is not tied to this acquisition.
            pdfm.releasePDF();
        }

    }

    /**
     * This method inserts the specified pages from the PDFMDocHandle. This
     * method inserts the specified pages after the anchor PageID. To insert the
     * pages at the beginning of a document, specify the anchor page as
     * PageID.beforeFirstPage()
     * 
     * The source document <code>srcPDFM</code> must permit page export and
     * the destination document <code>destPDFM</code> must permit page
     * insertion; otherwise a permission exception is thrown.
     * 
     * The minimum version of the destination document is set to the original
     * version of the source document, or to 1.3 if that version is unknown.<br><br>
     * 
     * If the <code>bookMarkTitle</code> parameter is set, a new top-level bookmark is
     * inserted with the specified <code>bookMarkTitle</code>. Any existing bookmarks
     * in the source file become sub-bookmarks of the title.
     * 
     * @param destPDFM
     *            PDF Document where pages will be inserted
     * @param anchor
     *            Location in destPDFM to insert pages
     * @param srcPDFM
     *            PDF Document from which to get pages
     * @param inPages
     *            Set of pages to insert; all pages if <code>null</code>
     * @param bookMarkTitle
     *            The title for the top-level bookmark specifying
     *            the pages from the <code>srcPDFM</code> inluded in the 
     *            <code>destPDFM</code>. If <code>null</code>, no top-level
     *            bookmark is added.
     * @param includeOptions
     *              Options used when extracting the page from the original document.  
     * @param layerName
     * 				If non-<code>null</code>, the name of the optional content
     * 				group passed along when inserting a single page range.
     *           
     * @throws PDFMException
     *             if PMM cannot perform the operation on the object.
     * @throws IOException if I/O error occurs.
     * @see PageAssembler
     */
    public void insertPages(PDFMDocHandle destPDFM, 
                                    PageID anchor,
                                    PDFMDocHandle srcPDFM, 
                                    PageSet inPages, 
                                    String bookMarkTitle,
                                    AssemblyIncludeOptions includeOptions,
                                    String layerName) throws PDFMException, IOException
    {
        final String methodName = "insertPages";
        // Copied into a local so a null argument can become the whole-document set without
        // changing the caller's reference.
        PageSet pages = inPages;
        PDFDocument destDoc = null;
        PDFDocument srcDoc = null;

        try
        {
            LOGGER.entering( CLASS_NAME, methodName );

            // Check permissions on the destination PDF handle
            PDFMPermissionsManager pm = new PDFMPermissionsManager(destPDFM);
            // Both permission checks run before either document is acquired, so a refusal leaves
            // neither handle acquired.
            pm.assertPermitted(ObjectOperations.PAGE_INSERT);

            // Check permissions on the source PDF handle
            pm = new PDFMPermissionsManager(srcPDFM);
            pm.assertPermitted(ObjectOperations.PAGE_EXPORT);
            destDoc = destPDFM.acquirePDF();
    
            srcDoc = srcPDFM.acquirePDF();

            // Set destination version to that of the source.  If we can't
            // get the version, set to 1.3.
            PDFVersion srcVersion = srcDoc.getOriginalVersion();
            if (srcVersion == null)
                srcVersion = PDFVersion.v1_3;
            // The source version is set as the destination's minimum, so inserted content does not
            // force a version below what it needs.
            destPDFM.setMinimumVersion(srcVersion);

            PMMService pdfManager = new PMMService(destDoc); 

            // Get location at which to insert the pages            
            PDFPage afterPage = null;
            // A null anchor, or the before-first-page constant, leaves afterPage null; PMMService
            // then inserts at the start of the document.
            if ((anchor != null) && (anchor.getPageNum() != PageID.getBeforeFirstPageConst()))
            { 
                try
                {
                    // The anchor's page number is 1-based and the page tree is 0-based.
                    afterPage = destDoc.requirePages().getPage(anchor.getPageNum() - 1); 
                }
                catch ( PDFException e )
                {
                    throw new AssemblyException(MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );
                }
            }
            if (pages == null)
            {
                // With no page set given, insert every page of the source.
                pages = new PageSet("1-last"); //$NON-NLS-1$
            }
            pages.setDocument(srcDoc);

            // Count how many ranges we have, keeping the last one
            // in case there is only one.
            int i = 0;
            Object o = null;
            ListIterator iter = pages.getPageRangeIterator();
            while (iter.hasNext())
            {
                o = iter.next();
                i++;
            }

            // Rename signature fields of the source document whose names clash
            // with field names in the destination document, so that the
            // insert calls made below will succeed.
            renameSigFieldsWithNameCollisions(destDoc, srcDoc);

            // A single range is inserted directly from the source document
            if (i == 1) // single range
            {

                PageRange range = (PageRange) o;
                int startPage = range.getStartPage();
                int endPage = range.getEndPage();
                int pageCount = endPage - startPage + 1;
                try
                {
                    PDFPage fromPage = srcDoc.requirePages().getPage(startPage - 1);
    
                    PMMOptions pmmOptions = includeOptions == null ? null : includeOptions.getPMMOptions();
                    
                    // The PMMService.insertPages can accept a PMMOptions that is null
                    if ( layerName == null )
                    {           
                        pdfManager.insertPages(afterPage,
                                                fromPage, 
                                                pageCount,
                                                bookMarkTitle,
                                                pmmOptions);
                    }
                    else
                    {
                        // Index 0 of the name array stays null and index 1 holds the layer name;
                        // only the single-range path uses a layer.
                        String rootOCGName = layerName;
                        String[] ocGroupName = new String[2];
                        ocGroupName[0] = null;
                        ocGroupName[1] = rootOCGName;
                                      
                        pdfManager.insertPages(afterPage,
                                                fromPage, 
                                                pageCount,
                                                bookMarkTitle,
                                                pmmOptions,
                                                ocGroupName);                    
                    }
                }
                catch ( PDFException e )
                {
                    throw new AssemblyException(MsgUtil.getMsg(
                                    PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName ), e );
                }
            }

            // --- Multiple ranges
            else
            {
                // Extract ranges into a PDFMDocHandle 
                PDFMDocHandle extractedPDFM = extractPages(srcPDFM, pages, includeOptions);
                try
                {
                    PDFDocument extractedDoc = extractedPDFM.acquirePDF();
                    PMMOptions pmmOptions = includeOptions == null ? null : includeOptions.getPMMOptions();
                    
                    pdfManager.insertPages(extractedDoc,  
                                           afterPage, 
                                           bookMarkTitle,
                                           pmmOptions);
                }
                catch ( PDFException e )
                {
                    throw new AssemblyException(MsgUtil.getMsg(
                                    PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );

                }
                finally
                {
                    // The extracted handle is released on every path out of this insert.
                    extractedPDFM.releasePDF();
                }
            }
        }
        catch ( PDFException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                            methodName ), e );
        }
        finally
        {
            // The nested finally makes sure srcPDFM is released even when releasing destPDFM
            // throws; a handle is released only if it was acquired (a refused permission acquires
            // neither).
            try
            {
                if (destDoc != null)
                    destPDFM.releasePDF();
            }
            finally
            {
                LOGGER.exiting( CLASS_NAME, methodName );
                if (srcDoc != null)
                    srcPDFM.releasePDF();
            }
        }

    }

    /**
     * This method creates a new PDFM handle containing a blank letter size page.
     * 
     * @return the new PDFMDocHandle with a single, blank letter size page. 
     * @throws PDFMException
     *             if PMM cannot perform the operation on the object.
     * @see PageAssembler
     */
    public PDFMDocHandle createBlankPageDocument() throws PDFMException
    {
        final String methodName = "createBlankPageDocument";
        
        //Open the new pdf document
        PDFMDocHandle newPdfm = null;

        try
        {
            LOGGER.entering( CLASS_NAME, methodName );

            // Create a new blank Document
            PDFDocument newDoc = PDFDocument.newInstance(PDFOpenOptions
                                .newInstance());
            // A 612 x 792 point rectangle, which is 8.5 x 11 inches at 72 points per inch (US
            // Letter).
            PDFRectangle rect = PDFRectangle.newInstance(newDoc, 0.0, 0.0, 612.0, 792.0);
    
            //create a new PDFPage
            PDFPage newPage = PDFPage.newInstance(newDoc, rect);
    
            //append a new PDFContent to the blank page
            PDFContents content = PDFContents.newInstance(newDoc);
            // An empty content stream and an empty resource dictionary are attached so the blank
            // page is complete.
            newPage.setContents(content);
    
            //Set cropbox to be same as mediaBox
            newPage.setCropBox(rect.llx(), rect.lly(), rect.urx(), rect.ury());
       
             //add resources dictionary
            newPage.setResources(PDFResources.newInstance(newDoc));
            
            // Create the page tree with the new page as its only page
            PDFPageTree.newInstance(newDoc, newPage);
            newPdfm = new PDFMDocHandle(newDoc, "blankPage"); //$NON-NLS-1$
                 
        }
        catch ( PDFException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                            methodName ), e );
        }
        finally
        {
            LOGGER.exiting( CLASS_NAME, methodName );
        }
        return newPdfm; 
    }
    
    /**
     * This method adds the specified number of blank pages adjacent to the specified page
     * number with the given media box, crop box and rotation.
     * 
     * @param pdfm
     *            PDF Document handle
     * @param after
     *            Indicates whether the pages should be added before or after.  If the 
     *            value is <code>true</code> the page is added after otherwise it is added
     *            before.
     * @param pageNum
     *            The 1 basead page number of the page that the blanks will be added after 
     *            or befor
     * @param numOfPages
     *            The number of blank pages to add
     * @param mediaBox
     *            the desired media box
     * @param cropBox
     *            the desired crop box
     * @param rotate90
     *            the desired rotation 0,90,180,270
     * 
     * @throws PDFMException
     *             if PMM cannot perform the operation on the object.
     * @throws IOException if I/O error occurs.
     * @see PageAssembler
     */
    public void addMultipleBlankPages(PDFMDocHandle pdfm, boolean after, int pageNum, 
    		int numOfPages, PDFRectangle mediaBox, PDFRectangle cropBox, int rotate90 ) 
    				throws PDFMException, IOException
    {
        // The logged method name differs from the Java method name, so log entries show up as
        // addBlankPages.
        final String methodName = "addBlankPages";

        try
        {
            LOGGER.entering( CLASS_NAME, methodName );
            
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_CREATE);
            
            PDFDocument doc = pdfm.acquirePDF();
            

            // FORM CHECK
            if ( FormUtils.isXFADoc( doc ) && XFAService.isDynamic( doc ) )
                throw new AssemblyException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02005_XFA_CANNOT_ADD_BLANKS ));

            // make sure that the specified pageNum is in bound 
            int numPages;
            try
            {
                numPages = doc.requirePages().getNumPages(); 
            }
            catch ( PDFException e )
            {
                throw new AssemblyException(MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );
            }
            // pageNum is 1-based and must name an existing page, since new pages are placed next
            // to it.
            if (pageNum > numPages || pageNum < 1)
                throw new AssemblyException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02007_ADD_BLANK_ILLEGAL_PAGENUM, new Integer(pageNum) ));

            PDFRotation rotate = PDFRotation.getInstance(rotate90);
            
            PDFPage page = doc.requirePages().getPage(pageNum - 1);
                            
            if(after){
                // Each new page is appended right after the anchor page, so later pages sit nearer
                // the anchor and the earlier ones move down; all pages are the same, so order does
                // not matter here.
                for(int i=0; i<numOfPages; i++)
                {
                	PDFPage newPage = PDFPage.newInstance(doc, mediaBox);
                	newPage.setCropBox(cropBox.llx(), cropBox.lly(), cropBox.urx(), cropBox.ury());
                    newPage.setRotation(rotate);
                    page.appendPage(newPage);
                    
                    // Resources are added only when none are present after the page is put into
                    // the tree.
                    if(newPage.getResources() == null) {
                        newPage.setResources(PDFResources.newInstance(doc));
                    }
                }
                
                // The added pages begin at 0-based index pageNum, straight after the anchor. For
                // example, adding after page 3 puts the first new page at index 3.
                fixPageLabelsAfterAddingBlankPage(doc, pageNum, numOfPages);
            } 
            else 
            {
                for(int i=0; i<numOfPages; i++)
                {
                	PDFPage newPage = PDFPage.newInstance(doc, mediaBox);
                    newPage.setCropBox(cropBox.llx(), cropBox.lly(), cropBox.urx(), cropBox.ury());
                    newPage.setRotation(rotate);
                    // Prepending pushes the anchor page down one place each time; the new pages
                    // start at the anchor's old 0-based index pageNum - 1.
                    page.prependPage(newPage);
                    
                    if(newPage.getResources() == null) {
                        newPage.setResources(PDFResources.newInstance(doc));
                    }
                }
                
                fixPageLabelsAfterAddingBlankPage(doc, pageNum-1, numOfPages);
            }
        }
        catch ( PDFException e )
        {
            throw new AssemblyException(MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );
        }
        // Must catch permission exceptions explicitly to write messages to
        // logs
        catch ( PDFMPermissionException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                            methodName, pdfm.getName() ), e );
        }
        finally
        {
            // Release comes before the exit log here, the reverse of deletePages; neither depends
            // on the other.
            pdfm.releasePDF();
            LOGGER.exiting( CLASS_NAME, methodName );
        }

            
    }
    
    /**
     * This method adds the blank page in the specified page number with the 
     * size and rotation of the target page.  This replicates the values for
     * media box, rotate and crop box from the target page.
     * 
     * @param pdfm
     *            PDF Document handle
     * @param pageNum
     *            The 1 basead page number of the page that the blank will be added after 
     *            or befor
     * @param after
     *            Indicates whether the pages should be added before or after.  If the 
     *            value is <code>true</code> the page is added after otherwise it is added
     *            before.
     * 
     * @throws PDFMException
     *             if PMM cannot perform the operation on the object.
     * @throws IOException if I/O error occurs.
     * @see PageAssembler
     */
    public void addBlankPage(PDFMDocHandle pdfm, int pageNum, boolean after) 
                            throws PDFMException, IOException
    {
        final String methodName = "addBlankPage";

        try
        {
            LOGGER.entering( CLASS_NAME, methodName );
            
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            pm.assertPermitted(ObjectOperations.PAGE_CREATE);
            
            PDFDocument doc = pdfm.acquirePDF();
            
            // FORM CHECK
            if ( FormUtils.isXFADoc( doc ) && XFAService.isDynamic( doc ) )
                throw new AssemblyException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02005_XFA_CANNOT_ADD_BLANKS ));

            // make sure that the specified pageNum is in bound 
            int numPages;
            try
            {
                numPages = doc.requirePages().getNumPages(); 
            }
            catch ( PDFException e )
            {
                throw new AssemblyException(MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );
            }
            if (pageNum > numPages || pageNum < 1)
                throw new AssemblyException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02007_ADD_BLANK_ILLEGAL_PAGENUM, new Integer(pageNum) ));

            
            PDFPage page = doc.requirePages().getPage(pageNum - 1);
            PDFRectangle mediaBox = page.getMediaBox();
            PDFRotation rotate = page.getRotation();
            PDFRectangle cropBox = page.getCropBox();

            // The blank page copies the target page's media box, rotation and crop box, so it has
            // the same size and orientation.
            PDFPage newPage = PDFPage.newInstance(doc, mediaBox);
            newPage.setRotation(rotate);
            newPage.setCropBox(cropBox.llx(), cropBox.lly(), cropBox.urx(), cropBox.ury());
                    
            if(after){
                page.appendPage(newPage);
                
                // Label indices are 0-based, so the page added after 1-based page N sits at index
                // N.
                fixPageLabelsAfterAddingBlankPage(doc, pageNum, 1);
            }
            else {
                page.prependPage(newPage);
                
                fixPageLabelsAfterAddingBlankPage(doc, pageNum-1, 1);
            }
                            
            if(newPage.getResources() == null) {
                newPage.setResources(PDFResources.newInstance(doc));
            }
        }
        catch ( PDFException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
                            methodName), e );
        }
        // Must catch permission exceptions explicitly to write messages to
        // logs
        catch ( PDFMPermissionException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                            methodName, pdfm.getName() ), e );
        }
        finally
        {
            pdfm.releasePDF();
            LOGGER.exiting( CLASS_NAME, methodName );
        }

    }
    
    /**
     * This method will adjust the page labels when adding page(s).
     * 
     * @param doc
     *          PDF document to work on
     * @param pageIndex
     *          The 0 based page number of the page label will be inserted after
     * @param numOfPages
     *          The number of pages inserted
     * 
     * @throws PDFException
     */
    public void fixPageLabelsAfterAddingBlankPage(PDFDocument doc, int pageIndex, int numOfPages) throws PDFException
    {
        // Documents without page labels need no change.
        PDFPageLabels labels = doc.requireCatalog().getPageLabels();
        if ( labels == null ) {
            return;
        }
        
        PDFPageLabels newLabels = PDFPageLabels.newInstance(doc);
        
        // Create a page label for the new page
        // and add it at location 0 -- 
        // the entries are replaced or shifted
        // on iteration below.
        PDFPageLabel defaultLabel = PDFPageLabel.newInstance(doc);
        defaultLabel.setPageLabelStyle(PDFPageLabelStyle.Decimal);
        // Index 0 always gets an entry, since a number tree of page labels has to cover page 0;
        // when the document already has a label at 0, the loop below replaces this one.
        newLabels.addEntry(0, defaultLabel);
        PDFPageLabel lastLabel = defaultLabel;
        int lastKey = 0;
        
        boolean beenDone = false;
        Iterator iter = labels.iterator();
        while ( iter.hasNext() )
        {
            PDFTree.Entry e = (PDFTree.Entry)iter.next();
            int key = ((Integer)e.getKey()).intValue();
            // An entry at the insertion index moves down by numOfPages with its starting number,
            // and the inserted pages get the plain decimal label.
            if ( key == pageIndex ) {
                // No original page label for added page
                newLabels.replaceEntry(pageIndex, defaultLabel);
                // keep the page numbering to be the same after the added page
                newLabels.addEntry(key+numOfPages, 
                        fixPageLabelAfterAddingBlankPage(doc, (PDFPageLabel)e.getValue(), numOfPages)); 
                beenDone = true;
            } 
            else if ( key > pageIndex) {
                // Only for the first entry past the insertion point: the inserted pages get the
                // decimal label, and the label in force before them starts again right after
                // them, numbering on from the pages of its range before the insertion point.
                if(!beenDone){
                    // create a page label for the added page
                    newLabels.replaceEntry(pageIndex, defaultLabel);
                    // keep the page numbering to be the same after the added page
                    PDFPageLabel resumedLabel = fixPageLabelAfterAddingBlankPage(doc, lastLabel, numOfPages);
                    resumedLabel.setStartingNumber(lastLabel.getStartingNumber() + pageIndex - lastKey);
                    newLabels.addEntry(pageIndex+numOfPages, resumedLabel);
                    beenDone=true;
                }
                
                // Later entries shift by numOfPages and keep their starting numbers. For example, a
                // key of 5 with start 1 and 2 pages added becomes key 7 with start 1.
                newLabels.addEntry(key+numOfPages, fixPageLabelAfterAddingBlankPage(doc, (PDFPageLabel)e.getValue(), numOfPages));
            }
            else {
                // Entries before the insertion point keep their place and value.
                newLabels.replaceEntry(key, e.getValue());
            }
            
            // Remember the label in force so far, for resuming it after the inserted pages.
            lastLabel = (PDFPageLabel)e.getValue();
            lastKey = key;
        }
        doc.requireCatalog().setPageLabels(newLabels);
    }
    
    private PDFPageLabel fixPageLabelAfterAddingBlankPage(PDFDocument doc, PDFPageLabel oldLabel, int numPages) throws PDFException 
    {
        PDFPageLabel newLabel = PDFPageLabel.newInstance(doc, oldLabel);
        // A copy is made, so the original label entry is never changed.
        return newLabel;
    }
    
    /**
     * This method will adjust the page labels when removing pages.
     * 
     * @param doc
     *          PDF document to work on
     * @param pageIndex
     *          The page number of the removed page
     * @param numOfPages
     *          The number of page removed
     * 
     * @throws PDFException
     */
    public void fixPageLabelsAtferDeleteBlankPages(PDFDocument doc, int pageIndex, int numOfPages) throws PDFException
    {
        PDFPageLabels labels = doc.requireCatalog().getPageLabels();
        if ( labels == null ) {
            return;
        }
        
        PDFPageLabels newLabels = PDFPageLabels.newInstance(doc);
        
        // create a default page label for index 0 -- 
        PDFPageLabel defaultLabel = PDFPageLabel.newInstance(doc);
        defaultLabel.setPageLabelStyle(PDFPageLabelStyle.Decimal);
        newLabels.addEntry(0, defaultLabel);
        
        Iterator iter = labels.iterator();
        while ( iter.hasNext() )
        {
            PDFTree.Entry e = (PDFTree.Entry)iter.next();
            int key = ((Integer)e.getKey()).intValue();
            // Only an entry keyed exactly at pageIndex is dropped; entries inside the rest of the
            // removed span are not checked, and all later keys move back by numOfPages.
            if ( key == pageIndex ) {
                // Skip the removed page
                continue; 
            } 
            else if ( key > pageIndex) {
                // shift the labels after the removed pages
                newLabels.replaceEntry(key-numOfPages, fixPageLabelAfterDeletingBlankPage(doc, (PDFPageLabel)e.getValue(), numOfPages));
            }
            else {
                newLabels.replaceEntry(key, e.getValue());
            }
        }
        doc.requireCatalog().setPageLabels(newLabels);
    }
    
    private PDFPageLabel fixPageLabelAfterDeletingBlankPage(PDFDocument doc, 
            PDFPageLabel oldLabel, int numPages) throws PDFException 
    {
        PDFPageLabel newLabel = PDFPageLabel.newInstance(doc, oldLabel);
        // A copy is made, so the original label entry is never changed.
        return newLabel;
    }
    
    /**
     * This method delete the specified number of blank pages starting 
     * with the specified page number.  
     * 
     * 
     * @param pdfm
     *            PDF Document handle
     * @param pageNum
     *            The first page of a blank page or a set of serial 
     *            blank pages to be deleted
     * @param numOfPages
     * 			  The number of blank pages to be deleted
     * 
     * @throws PDFMException
     *             if PMM cannot perform the operation on the object.
     * @throws IOException if I/O error occurs.
     * @see PageAssembler
     */
    public void deleteBlankPages(PDFMDocHandle pdfm,
    		                     int pageNum, 
    		                     int numOfPages) throws PDFMException, IOException
    {
        final String methodName = "deleteBlankPages";

        try
        {
            LOGGER.entering( CLASS_NAME, methodName );
            
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);
            // Deleting blank pages checks PAGE_CREATE, the same permission used for adding them.
            pm.assertPermitted(ObjectOperations.PAGE_CREATE);
            
            PDFDocument doc = pdfm.acquirePDF();
            

            // FORM CHECK
            if ( FormUtils.isXFADoc( doc ) && XFAService.isDynamic( doc ) )
                throw new AssemblyException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02006_XFA_CANNOT_DELETE_BLANKS ));

            // make sure that the specified pageNum is in bound 
            int numPages;
            try
            {
                numPages = doc.requirePages().getNumPages(); 
            }
            catch ( PDFException e )
            {
                throw new AssemblyException(MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );
            }
            // The last page removed, pageNum + numOfPages - 1, must not pass the page count; for
            // example, with 10 pages, pageNum 10 and 1 page give 10, which is allowed.
            if ((pageNum + numOfPages - 1) > numPages || pageNum < 1)
            	throw new AssemblyException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S02008_DELETE_BLANK_ILLEGAL_PAGENUM, new Integer(pageNum)));
                            
            PDFPageTree pageTree = doc.requirePages();
            // Pages are removed from the highest index down, so each removal leaves the indices of
            // the pages still to be removed unchanged. The 0-based index pageNum + i - 2 runs from
            // pageNum + numOfPages - 2 down to pageNum - 1; for example, pageNum 3 and 2 pages
            // remove index 3 and then index 2.
            for(int i=numOfPages; i>0; i--)
            {
                PDFPage page = pageTree.getPage(pageNum+i-2);
                pageTree.removePage(page);
            }

            // The label code works with 0-based keys, so the 0-based index of the first
            // removed page is passed.
            fixPageLabelsAtferDeleteBlankPages(doc, pageNum - 1, numOfPages);

        }
        catch ( PDFException e )
        {
            throw new AssemblyException(MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e );
        }
        // Must catch permission exceptions explicitly to write messages to
        // logs
        catch ( PDFMPermissionException e )
        {
            throw new AssemblyException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                            methodName, pdfm.getName() ), e );
        }
        finally
        {
            pdfm.releasePDF();
            LOGGER.exiting( CLASS_NAME, methodName );
        }

            
    }
    
    /**
     * If the src document contains signature fields whose names clash with
     * field names in the dest document, rename them in the src document,
     * so no clash occurs.
     * 
     * @param destDoc The destination document
     * @param srcDoc The source document (the file to be inserted into the document
     * that has just been loaded as a PDF document.
     * @throws PDFException
     */
    private void renameSigFieldsWithNameCollisions( PDFDocument destDoc,
                                                    PDFDocument srcDoc ) throws PDFException
    {
        // For the document being inserted (the source document we're retrieving pages from),
        // check that there are no name conflicts with the entire set of fields in the destination.
        // If so, rename them.
        SignatureManager srcSigMgr = SignatureManager.newInstance(srcDoc);
        Iterator<SignatureFieldInterface> sigFieldIter = srcSigMgr.getDocSignatureFieldIterator();
        
        while ( sigFieldIter.hasNext() )
        {
            SignatureFieldInterface sigField = sigFieldIter.next();
            // Matching here uses fully qualified names; renameSigField checks again against
            // partial names.
            String sigName = sigField.getQualifiedName();

            // Get the root of the destination interactive form fields
            PDFInteractiveForm destRootNode = destDoc.getInteractiveForm();
            // When the destination has no form, none of the source signatures can clash, so the
            // outer loop stops.
            if (destRootNode == null)
            {
                // If there are no fields to iterate over, we're done.
                break;
            }

            Iterator iter = destRootNode.iterator();
            if ( iter == null )
                break;  // If there are no fields, we have nothing to do.
            
            while (iter.hasNext())
            {
                PDFFieldNode field = (PDFFieldNode) iter.next();
                String fieldName = field.getQualifiedName();

                // If the fully qualified field name from the source document clashes with a
                // fully qualified field name in the destination (this document being inserted into)
                // Need to generate a new one for the document with the signature
                if (fieldName.equals(sigName))
                {
                    // Generate a new name for this sig field.
                    // Constraints: it must not conflict with anything in this document.
                    // For simplicity, I'm also making sure it is not used by the other document either.
                    renameSigField(sigField, destDoc, srcDoc);
                    // One match is enough to rename this signature; keep going with the next
                    // source signature.
                    break;          // out of this inner iter.hasNext() loop 
                }
            } //iter.hasNext()
        } // sigFieldIter.hasNext()
    } // method declaration

    /**
     * Rename the source sigField if its partial name is used in the destination
     * document.  The new name is unique among the field names of both the
     * destination and the source document.
     * @param sigField
     * @param destDoc
     * @param srcDoc
     * @throws PDFException 
     */
    private void renameSigField(SignatureFieldInterface sigField, PDFDocument destDoc, PDFDocument srcDoc) throws PDFException
    {
        PDFFieldSignature pdfField = sigField.getPDFField().getPDFFieldSignature();
        // Uses the inherited partial name because only the partial name is renamed, and the new
        // name is checked against partial names in both documents.
        String sigFieldName = pdfField.getInheritedPartialName();

        PDFInteractiveForm destRootNode = destDoc.getInteractiveForm();
        PDFInteractiveForm srcRootNode = srcDoc.getInteractiveForm();
        
        // Validate input params
        if ((destRootNode == null) || (srcRootNode == null)) return;
        
        Iterator iter = destRootNode.iterator();
        if ( iter == null )
            return;  // If there are no fields, we have nothing to do.
        
        while (iter.hasNext())
        {
            PDFFieldNode destField = (PDFFieldNode) iter.next();
            String destFieldName = destField.getInheritedPartialName();

            // If the partial name of the field of the destination document
            // clashes with a partial name in the source field being searched for
            if (destFieldName.equals(sigFieldName))
            {
                String newSigFieldName = generateUniqueFieldName(destRootNode, srcRootNode, sigFieldName);
                // Change the partial name of the signature field in the source document.
                pdfField.setPartialName(newSigFieldName);
                break;
            }
            
        } // iter.hasNext
    }


    private String generateUniqueFieldName(PDFFieldNode destRootNode, PDFFieldNode srcRootNode, String baseStr) throws PDFException
    {
        boolean done = false;
        String fieldName = null;
        int i = 1;
        do
        {
            // We'll create names of the form
            //  baseStr-{1-n}
            fieldName = baseStr + "-" + i++; //$NON-NLS-1$
            // Check that no field in either document already uses this name
            if (!fieldNameInUse(destRootNode, fieldName) && !fieldNameInUse(srcRootNode, fieldName))
            {
                // When we get here, we have our unique name
                done = true;
            }
        } 
        while (!done);
        return fieldName;
    }

    private boolean fieldNameInUse(PDFFieldNode rootNode, String fieldName) throws PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException
    {
        // A document without a form cannot have a name in use.
        if (rootNode == null) return false;
        Iterator fieldIterator = rootNode.iterator();
        while (fieldIterator.hasNext())
        {
            PDFFieldNode pdfFieldNode = (PDFFieldNode) fieldIterator.next();
            String curFieldName = pdfFieldNode.getInheritedPartialName();
            // Fields with no partial name are skipped.
            if (curFieldName != null && curFieldName.equals(fieldName)) return true;
        }
        return false;
    }

}
