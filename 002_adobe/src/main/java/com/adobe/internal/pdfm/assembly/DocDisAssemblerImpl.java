/*
 * Splits one PDF into several new documents, either at caller-given page ranges or at the pages
 * its top-level bookmarks point to. Both disAssemble overloads acquire the source PDF from the
 * handle and release it in a finally block, so every exit path, including early returns and
 * exceptions, gives it back. The range overload returns plain PDFMDocHandles that keep at least
 * the source's PDF version. The bookmark overload returns DocInfo entries that pair each piece
 * with a bookmark title and a copy of the source XMP, using getPageNumber to turn each bookmark
 * into a 1-based page number.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdfm.util.exceptions.PDFMPermissionException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionGoTo;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkRoot;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;
import com.adobe.internal.pdftoolkit.pdf.interchange.structure.PDFStructureElement;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMOptions;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;

/**
 * DocDisAssemblerImpl is an implementation of the 
 * DocDisAssembler interface.  It allows for the 
 * splitting of PDF documents
 * 
 *
 */

public class DocDisAssemblerImpl implements DocDisAssembler
{
    private static final AdobeLogger logger = PDFMLogger.getAdobeLogger(PageAssemblerImpl.class);
    /**
     * Class name passed to logger.entering and logger.exiting in both overloads.
     */
    private final static String sClassName = "DocDisAssemblerImpl";

    /**
     * DocDisAssembler implementation
     * 
     * @param source    Source document
     * @param ranges    Page Ranges to disassemble
     * @return A list of PDFMDocHandles, for all sourcepages doc.
     * @throws PDFMException
     * @throws EncryptionException
     * @throws IOException
     */

    public List disAssemble(PDFMDocHandle docHandle, PageSet ranges)
        throws PDFMException, EncryptionException, IOException
    {       
        String methodName = "disAssemble(PDFMDocHandle, PageSet)";
        
        logger.entering(sClassName, methodName);

        LinkedList docList = null;
        
        try
        {
            PDFDocument doc = docHandle.acquirePDF();
            PMMService pdfService = new PMMService(doc);
            // The version the file was read with is preferred, and the save version is used only
            // when that is null; each output is later held to at least this version.
            PDFVersion srcVersion = doc.getOriginalVersion();
            if (srcVersion == null)
                srcVersion = doc.procureToSaveVersion();

            // Get all the specified pagesets and create pmm doc objects
            ListIterator iter = ranges.getPageRangeIterator();
            docList = new LinkedList();
            while(iter.hasNext())
            {
                PageRange r = (PageRange)iter.next();
                int startPage = r.getStartPage();
                int endPage = r.getEndPage();
                // PageRange pages are 1-based while getPage takes a 0-based index, so start page 3
                // fetches index 2.
                PDFPage fromPage = doc.requirePages().getPage(startPage - 1);
                // Inclusive count: range 3 to 5 gives 5 - 3 + 1 = 3 pages.
                int pageCount = endPage - startPage + 1;
                if (pageCount == 0)
                    throw new PDFMDocDisAssemblerException("cannot create an empty document");
                // Include everything
                PMMOptions includeOptions = PMMOptions.newInstanceAll();
                
                PDFDocument doc2 = pdfService.extractPages(fromPage, pageCount,
                    includeOptions, PDFOpenOptions.newInstance());
                PDFMDocHandle pdfmOut = new PDFMDocHandle(doc2);
                pdfmOut.setMinimumVersion(srcVersion);
                docList.add(pdfmOut);
            }
        }
        catch (PDFException e)
        {
            // Toolkit failures are rethrown with the original PDFException kept as the cause.
            throw new PDFMDocDisAssemblerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "disAssemble(PDFMDocHandle, PageSet)"), e);
        }
        finally
        {
            // Runs on success and on failure, balancing the acquirePDF above.
            docHandle.releasePDF();
            
            logger.exiting(sClassName, methodName);
        }
        
        return docList;
    }

    /**
     * Splits the document at its top-level bookmarks; each piece runs from one bookmark's page up
     * to the page before the next bookmark that resolves to a later page, and the last piece runs
     * to the end of the document.
     */
    public List disAssemble(PDFMDocHandle docHandle)
                    throws PDFMException, EncryptionException, IOException {

        String methodName = "disAssemble(PDFMDocHandle)";
        LinkedList docList = null;
        try {

            logger.entering(sClassName, methodName);

            // Unlock status 2: opened with the user password
            if(docHandle.getUnlockStatus() == 2) {
                // Raise exception and bail
                throw new PDFMPermissionException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S02009_CANNOT_DISASSEMBLE_WITH_USER_PASSWORD));
            }

            // Remove the current signature
            if(logger.isLoggable(Level.FINER)) {
                logger.finer("removing author signature from doc {" + docHandle.getName() + "}");
            }
            // Author signature and usage rights are removed on the source handle itself, before
            // the PDF is acquired for splitting.
            PDFM7Factory.getSignatureService().removeAuthorSignature(docHandle);

            // Also remove the usage rights that was applied
            PDFM7Factory.getSignatureService().removeUsageRights(docHandle);

            docList = new LinkedList();
            // Get the bookmarks
            PDFDocument doc;
            doc = docHandle.acquirePDF();

            PDFBookmarkRoot rootBk = null;
            try {
                rootBk = doc.requireCatalog().getBookmarkRoot();
            } catch(PDFException e){
                throw new PDFMDocDisAssemblerException("Could not initialize a root bookmark",e);
            }
            if (rootBk == null)
            {
                logger.log(PDFMMsgSet.PDFM_W04001_NO_BOOKMARKS_NO_DISASSEMBLE);
                // The early return still passes through finally, so the PDF is released.
                return docList;
            }
            
            AssemblyIncludeOptions includeOptions = AssemblyIncludeOptions.newInstance();
            // Only the root's direct children are walked, from first to last kid via getNext;
            // nested bookmarks are never visited.
            PDFBookmark currBk = rootBk.getFirstKid();
            PDFBookmark lastBk = rootBk.getLastKid();
            if (currBk == null)
            {
                logger.log(PDFMMsgSet.PDFM_W04001_NO_BOOKMARKS_NO_DISASSEMBLE);
                return docList;
            }
            int startPage = -1, endPage = -1;

            // Scan for a destination
            while( (startPage  = getPageNumber(currBk)) < 0){
                if(currBk == lastBk) break;
                currBk = currBk.getNext();
                if (currBk == null)
                    break;
            }
            if (currBk == null)
                return docList;
            Metadata mService = PDFM7Factory.getMetadataService(docHandle);
            // The source XMP is read once and copied into every extracted piece.
            byte[] docMetadata = mService.GetXMP();
            String title = currBk.getTitle();
            while (currBk != lastBk) {
                // The next bookmark's page marks where the current piece stops.
                endPage = getPageNumber(currBk.getNext());
                if (endPage < 0) {
                    // A bookmark without a page is skipped but the pending title is kept, so its
                    // pages fall into the current piece.
                    currBk = currBk.getNext();
                    continue;
                }

                // Bookmark pages must not decrease from one sibling to the next.
                if (endPage < startPage) {
                    throw new PDFMDocDisAssemblerException("bookmarks point to pages out of sequence");
                }
                int nextBkPageNum = endPage;
                // A bookmark on the same page as the current start would give an empty piece, so
                // it is skipped and the earlier title stays.
                if (endPage == startPage) {
                    currBk = currBk.getNext();
                    continue;
                }
                // The piece stops one page before the next bookmark's page.
                endPage--;
                PageSet pageSet = new PageSet("");
                pageSet.setDocument(doc);
                pageSet.addRange(startPage, endPage);
                // Extraction goes through the page assembler with default AssemblyIncludeOptions,
                // unlike the range overload, which includes everything.
                PDFMDocHandle pdfmOut = PDFM7Factory.getPageAssembler().extractPages(
                    docHandle, pageSet, includeOptions);
                if (docMetadata != null) {
                    Metadata mService2 = PDFM7Factory.getMetadataService(pdfmOut);
                    InputStream xmpStream = new ByteArrayInputStream(docMetadata);
                    mService2.SetXMP(xmpStream);
                }
                // This list holds DocInfo entries rather than bare handles.
                DocInfo docInfo = new DocInfo(pdfmOut, title);
                docList.add(docInfo);
                // The next piece starts on the page of the bookmark that ended this one.
                startPage = nextBkPageNum;
                currBk = currBk.getNext();
                title = currBk.getTitle();
            }
            // Example: in a 12-page document with bookmarks A on 1, B on 4, C on 4 and D on 9, the
            // loop adds A as pages 1 to 3, skips C, and adds B as pages 4 to 8; this block then
            // adds D as pages 9 to 12.
            if (currBk == lastBk && startPage != -1) {
                // The last bookmark's range runs to the end of the document
                endPage = doc.requirePages().getNumPages();
                PageSet pageSet = new PageSet("");
                pageSet.setDocument(doc);
                pageSet.addRange(startPage, endPage);
                PDFMDocHandle pdfmOut = PDFM7Factory.getPageAssembler().extractPages(
                    docHandle, pageSet, includeOptions);
                if (docMetadata != null) {
                    Metadata mService2 = PDFM7Factory.getMetadataService(pdfmOut);
                    InputStream xmpStream = new ByteArrayInputStream(docMetadata);
                    mService2.SetXMP(xmpStream);
                }
                DocInfo docInfo = new DocInfo(pdfmOut, title);
                docList.add(docInfo);

            }

        } catch (PDFException e) {
            // Toolkit errors raised during the walk or the extraction are reported as an internal
            // error of this method.
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "disAssemble(PDFMDocHandle)"));
        }
        catch (PDFMPermissionException e)
        {
            // The user-password check above lands here and is reported as a failed operation that
            // names the document.
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, "disAssemble(PDFMDocHandle)", docHandle.getName()), e);
        }
        
        finally
        {
            docHandle.releasePDF();
            
            logger.exiting(sClassName, methodName);
        }
        
        return docList;
    }

    /**
     * Gets page number from the current Bookmark.
     *
     * @param bk
     *            Input bookmark.
     * @return Page number
     * @exception PDFException
     */
    private int getPageNumber(PDFBookmark bk) throws PDFException {
        // Targets are tried in order: a direct destination, then an action, then a structure
        // element.
        if (bk.hasDestination())
        {
            PDFDestination dest = bk.getDestination();
            PDFPage page = dest.getPage();
            // getIndex is 0-based; adding 1 gives the 1-based numbering that PageSet ranges use.
            return page.getIndex() + 1;
        }
        else if (bk.hasAction()) {
            PDFAction action = bk.getAction();

            // The exact-class test means only PDFActionGoTo itself resolves; any other action,
            // including a subclass, yields -1.
            if(action.getClass().equals(PDFActionGoTo.class)){

                PDFActionGoTo actionGoTo = (PDFActionGoTo)action;
                PDFDestination dest = actionGoTo.getDestination();
                PDFPage page = dest.getPage();
                return page.getIndex() + 1;
            }
            else
                return -1;

        }
        else if (bk.hasStructureElement())
        {
            PDFStructureElement str = bk.getStructureElement();
            PDFPage page = str.getPage();
            return page.getIndex() + 1;
        }
        
        // -1 means no page, and the caller skips such bookmarks.
        return -1;
    }
}
