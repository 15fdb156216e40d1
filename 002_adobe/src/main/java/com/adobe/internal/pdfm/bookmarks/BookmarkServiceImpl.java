package com.adobe.internal.pdfm.bookmarks;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdfm.util.exceptions.PDFMPermissionException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionOCG;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionRendition;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionTransition;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkRoot;
import com.adobe.internal.pdftoolkit.services.xbm.XBMService;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The BookmarkService allows for manipulation of bookmark objects
 * in a PDF document. Bookmarks can be imported or exported to or
 * from the document through streams, or deleted altogether.
 * 
 */
public class BookmarkServiceImpl implements BookmarkService
{
	private static final AdobeLogger logger = PDFMLogger.getAdobeLogger(BookmarkServiceImpl.class);
	private static final AdobeLogger sLogger = AdobeLogger.getAdobeLogger(BookmarkServiceImpl.class);
	private static final String sClassName = "BookmarkServiceImpl";
	/**
	 * This method exports the bookmarks from the document into
	 * the stream output as XML.
	 * 
	 * @param doc the handle to the input document from which to export bookmarks
	 * @param outStream the output stream which provides the recipient of the XML data.
	 * @throws PDFMException throws generic PDFM exceptions
	 * @throws IOException throws IO exceptions if reading/writing from/to streams
	 */
	public void exportBookmarks(PDFMDocHandle doc, OutputStream outStream) 
      throws PDFMException, IOException
	{
		final String sMethod = "exportBookmarks"; 
		sLogger.entering(sClassName, sMethod, doc);
		
		try 
		{
			PDFDocument pdfDoc;
			pdfDoc = doc.acquirePDF();
			
		    PDFCatalog cat = pdfDoc.requireCatalog();
		    // A missing outline is only logged; the export below still runs, so callers get the
		    // XML for an empty outline instead of an error.
		    if (cat.getBookmarkRoot() == null) {
		    	// no bookmark root
		    	logger.log(PDFMMsgSet.PDFM_N04002_NO_BOOKMARKS);
		    }
		    else {
            	// Dynamic XFA documents are rejected only when they actually have bookmarks; with
            	// no bookmark root the export goes ahead.
            	if (FormUtils.isXFADoc(pdfDoc) && XFAService.isDynamic(pdfDoc))
            	{
            		throw new BookmarkException(
            				MsgUtil.getMsg(
            						PDFMMsgSet.PDFM_S04003_BOOKMARKS_DYNAMICXFA_FAILURE, 
            						doc.getName()
            				));
            	}
		    }     
			// This runs both when a bookmark root exists and when it does not.
			XBMService.exportAllBookmarksToXML(pdfDoc, outStream);			      
		}
		catch (PDFException e) {
			throw new BookmarkException(
					MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
							"exportBookmarks",
							doc.getName()
					),
					e);
		}
		finally{
			// This pairs with acquirePDF above and runs on every exit path, including the dynamic
			// XFA rejection.
			doc.releasePDF();
			sLogger.exiting(sClassName, sMethod);
		}
	}
	
	/**
	 * This method imports bookmarks into the document to the root
     * (top-level) or relative to the bookmark with the given title.
     * If child is true, then the bookmarks are inserted as children
     * of the bookmark with that title.
	 * 
	 * @param doc the handle to the output document to which bookmarks should be imported
	 * @param input the input stream, representing an XML file which describes the bookmarks
     * @param title if non-null and non-empty, the bookmarks are inserted relative to the 
     * bookmark with this title.  
     * @param child if true, only insert as a child.   
	 * @throws PDFMException throws generic PDFM exceptions
	 * @throws IOException throws IO exceptions if reading/writing from/to streams
	 */
	public void importBookmarks(PDFMDocHandle doc, InputStream input, String title, boolean child) 
      throws PDFMException, IOException
	{
		final String sMethod = "importBookmarks"; 
		sLogger.entering(sClassName, sMethod);
		
		try
		{
			PDFDocument pdfDoc;	
			pdfDoc = doc.acquirePDF();
			
		   	pdfDoc.requireCatalog();
            // The dynamic XFA check comes before any bookmark is inserted, so a rejected document
            // is left unchanged.
            if (FormUtils.isXFADoc(pdfDoc) && XFAService.isDynamic(pdfDoc))
            {
            	throw new BookmarkException(
            			MsgUtil.getMsg(
            					PDFMMsgSet.PDFM_S04002_BOOKMARKS_DYNAMICXFA_FAILURE, 
            					doc.getName()
            			));
            }
 
			// a null or empty title imports at the top level
		    if (title == null || title.equals(""))
		    	XBMService.importXMLBookmarks(pdfDoc, input);
			else if (child)
				XBMService.insertChildXMLBookmarks(pdfDoc, input, title);
			else
				XBMService.insertXMLBookmarks(pdfDoc, input, title);
			
			// This must run after the import so the version walk sees the newly added bookmarks.
			setMinimumVersion(doc);
		}
		catch (PDFException e) 
		{
			throw new BookmarkException(
					MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
							"importBookmarks",
							doc.getName()
					),
					e);
		}
		catch (PDFMPermissionException e){
			// Permission failures are reported with the same operation-failed message as toolkit
			// failures.
			throw new BookmarkException(
					MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
							"importBookmarks",
							doc.getName()
					),
					e);
		}
		finally {
			doc.releasePDF();
			sLogger.exiting(sClassName, sMethod);
		}			
	}

	/**
	 * This method deletes bookmarks in the document.
	 * 
	 * @param doc the handle to the output document to which bookmarks should be deleted
	 * @throws PDFMException throws generic PDFM exceptions
	 * @throws IOException throws IO exceptions if reading/writing from/to streams
	 */
	public void deleteBookmarks(PDFMDocHandle doc) throws PDFMException, IOException
	{
		final String sMethod = "deleteBookmarks"; 
		sLogger.entering(sClassName, sMethod, doc);
		
      	try {
      		PDFDocument pdfDoc = doc.acquirePDF();

	       	PDFCatalog cat = pdfDoc.requireCatalog();
	       	if (cat.getBookmarkRoot() == null) {
		    	// this document has no root
		    	logger.log(PDFMMsgSet.PDFM_N04002_NO_BOOKMARKS);
	       	}
	       	else
	       	{
            	if (FormUtils.isXFADoc(pdfDoc) && XFAService.isDynamic(pdfDoc))
            	{
            		throw new BookmarkException(
            				MsgUtil.getMsg(
            						PDFMMsgSet.PDFM_S04004_BOOKMARKS_DYNAMICXFA_FAILURE, 
            						doc.getName()
            				));
            	}
            	// Clearing the root drops the whole outline tree in one step, not each bookmark.
            	cat.setBookmarkRoot(null);
		    
			}			
      	}
		catch (PDFException e) {
			throw new BookmarkException(
					MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
							"deleteBookmarks",
							doc.getName()
					),
					e);
		}
		finally{
			doc.releasePDF();
			sLogger.exiting(sClassName, sMethod);
		}		
	}
	
	/*
	 * Raise the document's minimum version to match the features
	 * used by its bookmarks.
	 */
	private void setMinimumVersion(PDFMDocHandle doc) throws PDFMException, IOException
	{
		// Any imported outline raises the version to at least 1.3 before the per-bookmark features
		// are checked.
		doc.setMinimumVersion(PDFVersion.v1_3);
		
		// This nests a second acquire inside importBookmarks' acquire; the finally below releases
		// only this one.
		PDFDocument pdf = doc.acquirePDF();

		try
		{
            PDFCatalog cat = pdf.requireCatalog();
            PDFBookmarkRoot root = cat.getBookmarkRoot();
		    PDFBookmark first = root.getFirstKid();

		    setMinimumVersionWalk(doc, first);
		}
		catch(PDFException e)
		{
			throw new BookmarkException(e);
		}
		finally
		{
			doc.releasePDF();
		}
	}
	
	/**
	 * Depth-first walk: children first, then siblings. Siblings are also reached by recursion, so
	 * stack depth grows with the length of each sibling chain as well as with nesting.
	 */
	private void setMinimumVersionWalk(PDFMDocHandle doc, final PDFBookmark book) throws BookmarkException
	{
		if (book == null)
			return;
		
		try
		{
			// Colour or style flags on a bookmark require 1.4.
			if (book.hasColor() || book.hasStyles())
				doc.setMinimumVersion(PDFVersion.v1_4);
			PDFAction action = book.getAction();
			if (action != null)
			{
                                                                                        // OCG, rendition and transition actions require 1.5;
                                                                                        // any other action is checked only for the
                                                                                        // GoTo3DView subtype, which requires 1.6.
                                                                                        if (     action instanceof PDFActionOCG ||
						 action instanceof PDFActionRendition ||
						 action instanceof PDFActionTransition )
				{
					doc.setMinimumVersion(PDFVersion.v1_5);
				}
				else
				{
//					>= 1.6
					ASName gotoTDViewAName = ASName.create("GoTo3DView");
					if (action.getSubtype() == gotoTDViewAName)
					{
						doc.setMinimumVersion(PDFVersion.v1_6);
					}
				}
			}
			setMinimumVersionWalk(doc, book.getFirstKid());
			setMinimumVersionWalk(doc, book.getNext());
		}
		catch (PDFException e)
		{
			throw new BookmarkException(e);
		}
	}
}
