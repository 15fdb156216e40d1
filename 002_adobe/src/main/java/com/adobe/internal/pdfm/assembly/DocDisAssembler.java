package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.signatures.SignatureService;
import com.adobe.internal.pdfm.util.PDFMPermissionException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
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
 * A class for disassembling a <code>PDFMDocHandle</code> representing
 * a PDF document.  Each document is disassembled into separate PDF Documents.
 */
public class DocDisAssembler
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(
    	DocDisAssembler.class);

    private static final String CLASS_NAME = "DocDisAssemblerImpl";

    /**
     * Disassembles the input <code>PDFMDocHandle</code> given the input
     * ranges as a <code>PageSet</code>.
     * 
     * @param docHandle a <code>PDFMDocHandle</code> representing the
     *                  document to be disassembled
     * @param ranges a <code>PageSet</code> object representing the
     *               ranges to be split out of the document.
     * @exception PDFMException for any problems during disassembly
     * @return a list where insertion order is retained, and each item
     *         is a <code>PDFMDocHandle</code>
     */
    public List<PDFMDocHandle> disAssemble(PDFMDocHandle docHandle, PageSet ranges) throws
        PDFMException, IOException
    {
        String methodName = "disAssemble(PDFMDocHandle, PageSet)"; 
        LOGGER.entering(CLASS_NAME, methodName);
        
        PDFDocument doc = null;
        PDFMDocHandle pdfmOut;
        List<PDFMDocHandle> docList = null;
        try
        {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(docHandle);
            // Export permission is checked before the document is acquired, so a refused request
            // does no further work.
            pm.assertPermitted(ObjectOperations.PAGE_EXPORT);
            
            doc = docHandle.acquirePDF();
            
            PMMService pdfService = new PMMService(doc);

            PDFVersion srcVersion = doc.getOriginalVersion();
            // When the source has no original version, the version it would be saved with is used
            // instead as the outputs' minimum version.
            if (srcVersion==null)
            {
                srcVersion = doc.procureToSaveVersion();
            }

            ListIterator iter = ranges.getPageRangeIterator();

            docList = new LinkedList<PDFMDocHandle>();
            while(iter.hasNext())
            {
                PageRange r = (PageRange)iter.next();
                int startPage = r.getStartPage();
                int endPage = r.getEndPage();
                // Page ranges are 1-based while the page tree is 0-based; for example the range 3
                // to 5 starts at index 2 with pageCount 3.
                PDFPage fromPage = doc.requirePages().getPage(startPage - 1);
                int pageCount = endPage  - startPage + 1;

                // Don't allow empty document
                if (pageCount == 0)
                {
                    throw new DisassemblyException("cannot create an empty document");
                }

                PMMOptions includeOptions = PMMOptions.newInstanceAll();

                // REVIEW: Disassemble has no open options
                PDFDocument doc2 = pdfService.extractPages(fromPage, 
                                                           pageCount, 
                                                           includeOptions,
                                                           PDFOpenOptions.newInstance());

                pdfmOut = new PDFMDocHandle(doc2, docHandle.getName());
                // Each extracted document is kept at least at the source version.
                pdfmOut.setMinimumVersion(srcVersion);
                
                docList.add(pdfmOut);
            }
        }
        catch (PDFException e)
        {
            throw new DisassemblyException(
            		MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e);
        }
        finally
        {
            // Released even when acquirePDF was never reached, for example after the permission
            // check fails.
            docHandle.releasePDF();        
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        
        return docList;
    }

    /**
     * Disassemble a <code>PDFMDocHandle</code> based on the destinations of
     * the bookmarks. Each top-level bookmark in the document marks the start of a section.
     * @param docHandle the PDF document.
     * @return a List of <code>DocInfo</code>s, one per extracted section.
     * @throws PDFMException if there are any problems during disassembly
     * @throws IOException on I/O errors
     */
    public List<DocInfo> disAssemble(PDFMDocHandle docHandle) throws PDFMException,
                                                                  IOException
    {
        String methodName = "disAssemble(PDFMDocHandle)";
        LinkedList<DocInfo> docList = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            // Unlock status 2: opened with a user password only
            if (docHandle.getUnlockStatus() == 2)
            {
                throw new PDFMPermissionException(
                        MsgUtil.getMsg(PDFMMsgSet.PDFM_S02009_CANNOT_DISASSEMBLE_WITH_USER_PASSWORD));
            }
            
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.finer("removing author signature from doc {" + docHandle.getDisplayName() + "}");
            }
            SignatureService signatureService = new SignatureService();
            // Author signatures and usage rights are stripped from the source handle before any
            // pages are extracted.
            signatureService.removeAuthorSignature(docHandle);
            signatureService.removeUsageRights(docHandle);
            
            docList = new LinkedList<DocInfo>();
            
            // Get the bookmarks for the input document
            PDFDocument doc = docHandle.acquirePDF();
    
            PDFBookmarkRoot rootBk = null;
            try
            {
                rootBk = doc.requireCatalog().getBookmarkRoot();
            }
            catch (PDFException ioe)
            {
                throw new DisassemblyException("Could not initialize a root bookmark", ioe);
            }
            // If there are no bookmarks, return an empty list
            if (rootBk == null)
            {
                LOGGER.log(PDFMMsgSet.PDFM_W04001_NO_BOOKMARKS_NO_DISASSEMBLE);
                return docList;
            }
            AssemblyIncludeOptions includeOptions = new AssemblyIncludeOptions();

            PDFBookmark currBk = rootBk.getFirstKid();
            PDFBookmark lastBk = rootBk.getLastKid();
            if (currBk == null)
            {
                LOGGER.log(PDFMMsgSet.PDFM_W04001_NO_BOOKMARKS_NO_DISASSEMBLE);
                return docList;
            }

            int startPage = -1;
            int endPage = -1;

            startPage = getPageNumber(currBk);
            // Leading bookmarks that resolve to no page are skipped; the walk stops at the last
            // top-level kid, which is compared by COS identity.
            while (startPage < 0 && (currBk.getCosObject() != lastBk.getCosObject()))
            {
                currBk = currBk.getNext();
                if (currBk == null)
                    break;
    
                startPage = getPageNumber(currBk);
            }

            if (currBk == null)
            {
                // We have traversed over all the bookmarks and none of them had any associated pages.
                // So there are no pages to split out.
                return docList;
            }
            
            Metadata mService = new Metadata(docHandle);
    
            byte[] docMetadata = mService.getXMP();
    
            // Walk through the bookmarks, extracting pages between each
            // bookmark
            String title = currBk.getTitle();
            PageAssembler pageAssembler = new PageAssembler();

            while(currBk.getCosObject() != lastBk.getCosObject())
            {
                // The end page comes from the next bookmark, not the
                // one we've already looked at
    
                endPage = getPageNumber(currBk.getNext());
    
                // A following bookmark without a page is skipped, so the current section carries
                // on to the next bookmark that has one.
                if (endPage < 0)
                {
                    currBk = currBk.getNext();
                    continue;
                }
    
                if (endPage < startPage)
                {
                    throw new DisassemblyException(
                            "bookmarks point to pages out of sequence");
                }
                int nextBkPageNum = endPage; 
                // Two bookmarks on the same page produce no section; the later bookmark's title is
                // not used for this range.
                if (endPage == startPage)
                {
                    // Consecutive bookmarks point to the same page
                    currBk = currBk.getNext(); 
                    continue;
                }

                // The section ends just before the page of the next bookmark; for example starts
                // on pages 3 and 7 give pages 3 to 6.
                endPage--;
                
                PageSet pageSet = new PageSet("");
                pageSet.setDocument(doc);
                pageSet.addRange(startPage, endPage);
                PDFMDocHandle pdfmOut = 
                    pageAssembler.extractPages(docHandle, pageSet, includeOptions);
    
                // Disassembled result should have embedded metadata
                // as source PDF document
                if (docMetadata != null)
                {
                    Metadata mService2 = new Metadata(pdfmOut);
    
                    // Creating a new InputStream object for xmp stream
                    InputStream xmpStream = new ByteArrayInputStream(docMetadata);
                    mService2.setXMP(xmpStream);
                }
                
                DocInfo docInfo = new DocInfo(pdfmOut, title);
                docList.add(docInfo);
                startPage = nextBkPageNum;
                
                currBk = currBk.getNext();
                // The title is taken from the bookmark that starts the next section.
                title = currBk.getTitle();
            }

            if (currBk.getCosObject() == lastBk.getCosObject())
            {
                if (startPage == -1)
                {
                    // We have traversed over all the bookmarks and none of them point to pages.
                    // So there are no pages to split out.
                    return docList;
                }
                // The final section runs from its start page through the last page of the
                // document.
                endPage = doc.requirePages().getNumPages();
                
                // Create a page set with just this range
                PageSet pageSet = new PageSet("");
                pageSet.setDocument(doc);
                pageSet.addRange(startPage, endPage);
                PDFMDocHandle pdfmOut = 
                    pageAssembler.extractPages(docHandle, pageSet, includeOptions);
    
                // Disassembled result should have embedded metadata
                // as source PDF document
                if (docMetadata != null)
                {
                    Metadata mService2 = new Metadata(pdfmOut);
    
                    // Creating a new InputStream object for xmp stream
                    InputStream xmpStream = new ByteArrayInputStream(docMetadata);
                    mService2.setXMP(xmpStream);
                }
                
                DocInfo docInfo = new DocInfo(pdfmOut, title);
                docList.add(docInfo);
            }
        }
        catch (PDFException ioe)
        {
            // The PDFException is dropped as the cause here, unlike the other wrappers in this
            // class.
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName));
        }
        finally
        {
            docHandle.releasePDF();        
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        
        return docList;
    }


    /**
     * Returns the page of the bookmark.
     * @param bk bookmark
     * @return the first page that the bookmark corresponds to.
     * <code>-1</code> if unable to determine a page number.
     * @throws PDFException on internal errors
     */
    private int getPageNumber(PDFBookmark bk) throws PDFException
    {
        if (bk.hasDestination())
        {
            PDFDestination dest = bk.getDestination();
            PDFPage page = dest.getPage();
            // getIndex is 0-based, so one is added to give a 1-based page number.
            return page.getIndex() + 1;
        }
        if (bk.hasAction())
        {
            PDFAction action = bk.getAction();
            
            // Only an exact GoTo action yields a page; any other action kind, including a
            // subclass, gives -1.
            if (action.getClass() == PDFActionGoTo.class)
            {
                PDFActionGoTo actionGoTo = (PDFActionGoTo)action;
                PDFDestination dest = actionGoTo.getDestination();
                PDFPage page = dest.getPage();
                return page.getIndex() + 1;
            }
            else
            {
                return -1;
            }
        }
        if (bk.hasStructureElement())
        {
            PDFStructureElement str = bk.getStructureElement();
            PDFPage page = str.getPage();
            return page.getIndex() + 1;
        }
        return -1;
    }


    /**
     * An inner class to contain the PDFMDocHandles and the title
     */
    public class DocInfo
    {
       /** the document */
       private PDFMDocHandle doc;

       /** the title */
       private String title;

       /**
        * protected constructor for use within DocDisassembler
        * @param doc the document
        * @param title the title
        */
       protected DocInfo(PDFMDocHandle doc, String title)
       {
          this.doc = doc;
          this.title = title;
       }

       /** @return the doc */
       public PDFMDocHandle getDoc()
       {
         return doc;
       }

       /** @return the title */
       public String getTitle()
       {
          return title;
       }
    }
}
