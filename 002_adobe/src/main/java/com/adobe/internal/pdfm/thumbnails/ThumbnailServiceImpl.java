/*
 * Removes the stored thumbnail images from a document's pages, either from every page or only from
 * the pages a page set names. Each public method acquires the document from the handle and walks
 * the page tree, passing each zero-based page index to a shared helper. That helper clears a
 * page's thumbnail only when the page has one. Toolkit and permission failures are rethrown as
 * ThumbnailServiceException, and the document is released in a finally block.
 */
package com.adobe.internal.pdfm.thumbnails;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdfm.util.exceptions.PDFMPermissionException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.ListIterator;

public class ThumbnailServiceImpl implements ThumbnailService
{
	public ThumbnailServiceImpl()
	{}

	/*
	 * @see com.adobe.internal.pdfm.thumbnails.ThumbnailService#removeThumbnails(com.adobe.internal.pdfm.PDFMDocHandle)
	 */
	public void removeThumbnails(PDFMDocHandle docHandle)
		throws PDFMException, IOException
	{
		final String methodName = "removeThumbnails(PDFMDocHandle)";
		sLogger.entering(sClassName, methodName, docHandle);

        try{
        	PDFPageTree pageTree = docHandle.acquirePDF().requirePages();

        	// The page count is read once, so the loop visits indexes 0 to nPages-1; for a 3-page
        	// document it clears pages 0, 1 and 2.
        	int nPages = pageTree.getNumPages();
            for( int i = 0; i < nPages; i++)
            {
            	removeThumbnail(pageTree, i);
            }
        }
        catch (PDFException pdfe)
        {
            // Low-level toolkit errors are wrapped with a generic internal-error message that
            // names only the method.
            String msg = MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName );
            throw new ThumbnailServiceException( msg, pdfe );
        }
        catch (PDFMPermissionException pmpe)
        {
            // Permission failures are reported as a failed operation, and the message includes the
            // document's name.
            String msg = MsgUtil.getMsg( PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, docHandle.getName() );
            throw new ThumbnailServiceException( msg, pmpe );
        }
        finally {
			docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
	}

	public void removeThumbnails(PDFMDocHandle docHandle, PageSet pageSet )
	throws PDFMException, IOException{

		final String methodName = "removeThumbnails(PDFMDocHandle, PageSet)";
		sLogger.entering(sClassName, methodName, docHandle);

		// These null checks return before the document is acquired, so there is nothing to
		// release.
		if(pageSet==null)
			return;
		if(docHandle==null)
			return;

		PDFDocument doc=docHandle.acquirePDF();
		try
		{
			// The page set is bound to the document before its ranges are read through the
			// iterator.
			pageSet.setDocument(doc);
			ListIterator iter = pageSet.getPageRangeIterator();
			PDFPageTree pageTree = doc.requirePages();
			while(iter.hasNext())
			{
				PageRange range = (PageRange)iter.next();
				// Range bounds are inclusive page numbers, so both the start and end pages are
				// processed.
				for(int i=range.getStartPage(); i <= range.getEndPage(); i++)
				{
					// Page-set numbers are one-based, while the helper expects zero-based indexes;
					// a range of 2 to 4 clears indexes 1, 2 and 3.
					removeThumbnail(pageTree, i-1);
				}
			}

		}
		catch (PDFException pdfe)
    	{
        	String msg = MsgUtil.getMsg( PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName );
        	throw new ThumbnailServiceException( msg, pdfe );
    	}
	    catch (PDFMPermissionException pmpe)
	    {
	        String msg = MsgUtil.getMsg( PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, docHandle.getName() );
	        throw new ThumbnailServiceException( msg, pmpe );
	    }
	    finally {
			docHandle.releasePDF();
		    sLogger.exiting(sClassName, methodName);
	    }

	}
	/**
	 * Clear the thumbnail for the given page index, pageIndex is zero based.
	 * @param pageTree page tree of the document
	 * @param pageIndex zero based page index
	 * @throws ThumbnailServiceException if no page exists in the document for given pageIndex
	 */
	private void removeThumbnail(PDFPageTree pageTree, int pageIndex) 
	throws PDFMException, PDFException {

		PDFPage pdfPage = pageTree.getPage(pageIndex);
		// A missing page stops the whole operation, so pages processed earlier keep their removed
		// thumbnails.
		if( pdfPage == null ){
			String msg = "removeThumbnail: page "+pageIndex+" does not exist";
			throw new ThumbnailServiceException(msg);
		}
		// Only pages that actually carry a thumbnail are changed, so running this again on the
		// same pages does nothing more.
		if( pdfPage.getThumbnail() != null )
		{
			pdfPage.removeThumbnail();
		}
	}

	private static final AdobeLogger sLogger = PDFMLogger.getAdobeLogger( "ThumbnailServiceImpl" );
	private static final String sClassName = "ThumbnailServiceImpl";
		
}
