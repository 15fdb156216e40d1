/*
 * Reads and edits a PDF's page-label number tree through a PDFMDocHandle. Each public operation
 * gets the document from the handle, works on the catalog's PDFPageLabels, and releases the
 * document in a finally block. Toolkit PDFException is turned into PageLabelerException.
 * labelPages rewrites the labels over a 1-based page range and calls getPageLabel first, so the
 * pages after the range keep their old numbering. getPageLabelsAsList expands the tree entries
 * into page ranges, and getLabelState renders the tree as text for FINER logging.
 */
package com.adobe.internal.pdfm.pagelabeler;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdfm.util.exceptions.PDFMPermissionException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabel;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class PageLabelerImpl implements PageLabeler
{
	/**
	 * Cached Class object passed to the logger factory; the static initializer fills it through
	 * classForName on first use.
	 */
	static Class pageLabelerImplClass;
	
	private static final AdobeLogger logger =
    PDFMLogger.getAdobeLogger(pageLabelerImplClass == null ? 
                              (pageLabelerImplClass = classForName("com.adobe.internal.pdfm.pagelabeler.PageLabelerImpl")) :
                              pageLabelerImplClass);
	private static final String sClassName = "PageLabelerImpl";
	
	/**
	 * Gives pages startPage..endPage (1-based, inclusive) a new label with the given style,
	 * starting number and prefix, and keeps the pages after the range numbered as before. Example:
	 * a 10-page document with one Decimal entry at index 0 starting at 1, and range 3..5. The
	 * saved label for page 6 has number 6, and no entry is removed. Index 2 gets the new label,
	 * and index 5 gets Decimal starting at 6.
	 */
	public void labelPages(PDFMDocHandle docHandle, PageRange pageRange, int startingNumber,
		PDFPageLabelStyle labelStyle, String prefix)
	throws PDFMException, IOException
	{
		final String methodName = "labelPages";
		
	    logger.entering(sClassName,"labelPages");
	    
	    if (logger.isLoggable(Level.FINER) )
	    logger.finer("Label Pages from " + (pageRange.getStartPage() -1) +
	    		" to " + (pageRange.getEndPage() -1 ));

		try
		{
			final PDFDocument doc = docHandle.acquirePDF();
			
			// Dynamic XFA forms are refused before any change is made; the finally block still
			// releases the document.
			if (FormUtils.isXFADoc(doc) && XFAService.isDynamic(doc))
			{
				throw new PageLabelerException(
					MsgUtil.getMsg(PDFMMsgSet.PDFM_S12001_NO_PAGELABELS_ON_DYNAMIC_XFA, docHandle.getName()));
			}
			
			PDFPageLabels pageLabels = doc.requireCatalog().getPageLabels();
			final int numPagesInDoc = doc.requireCatalog().getPages().getNumPages();

			// A document with no label tree gets one entry at index 0: Decimal from 1 with an
			// empty prefix. This gives the later getPageLabel call, removals and replace calls a
			// tree to work on. The handle's minimum PDF version is raised to 1.3 along with it.
			if (pageLabels == null)
			{
				PDFPageLabel newLabel = PDFPageLabel.newInstance(doc);
				newLabel.setStartingNumber(1);
				newLabel.setPrefix("");
				newLabel.setPageLabelStyle(PDFPageLabelStyle.Decimal);
				
				pageLabels = PDFPageLabels.newInstance(doc, 0, newLabel);
				
				doc.requireCatalog().setPageLabels (pageLabels);

				final PDFVersion minVersion = PDFVersion.v1_3;
				docHandle.setMinimumVersion(minVersion);

				if (logger.isLoggable(Level.FINER) )
				logger.finer("**** setPageLabels at 0");
			}
			
			Iterator curEntry = pageLabels.iterator();
			
			/* Assume page label spans till end till last label otherwise set back old label */

			PageLabelInfo pageLabelToSave = null;
			
			// Runs only when pages follow the range. endPage + 1 is the 1-based number of the
			// first page after it, and the label that page shows is read before any entry is
			// removed.
			if ( pageRange.getEndPage() < numPagesInDoc )
			{
				pageLabelToSave = getPageLabel (docHandle, pageRange.getEndPage() + 1);
			}
			   
			if ( logger.isLoggable(Level.FINER) )
			{
				logger.finer("Iterating over page ranges");
				logger.finer("Beginning label state is " + getLabelState(doc));
			}
			   
			while (curEntry.hasNext())
			{
				PDFPageLabels.Entry entry = (PDFPageLabels.Entry)curEntry.next();
				
				/* quit if page label begins after the last page being replaced;
				   since presumably the list is sorted we'll never need
				   to process any label entries beyond
				 */
				if (entry.getKey() + 1 > pageRange.getEndPage())
		        	break; 

				int loc = entry.getKey();
					
				// Entries at or after index startPage - 1 lie inside the range and are removed
				// through the iterator. Earlier entries stay, so their numbering still applies up
				// to the new entry. The loop has already stopped at the first key of endPage or
				// more, so an entry at the first page after the range survives and is overwritten
				// below.
				if (loc >= ((pageRange.getStartPage()) - 1))
				{
					if (logger.isLoggable(Level.FINER) )
					logger.finer("**** Deleting at " + loc);

					curEntry.remove();
				}

			}
			// Get the number tree nodes collections to reflect the changes in pageLabels
			pageLabels = doc.requireCatalog().getPageLabels();
			PDFPageLabel newPageLabel = PDFPageLabel.newInstance(doc);
			newPageLabel.setPageLabelStyle(labelStyle);
			newPageLabel.setStartingNumber(startingNumber);
			newPageLabel.setPrefix(prefix);

			// The new label starts at index startPage - 1, the 0-based index of the range's first
			// page.
			pageLabels.replace(pageRange.getStartPage() -1, newPageLabel);

			if (logger.isLoggable(Level.FINER) )
			        logger.finer("**** Replacing at " + (pageRange.getStartPage() -1));

			// Index endPage is the 0-based index of the first page after the range. Putting the
			// saved label there resumes the old numbering, so the new label covers only the range.
			if ( pageLabelToSave != null )
			{
				newPageLabel = PDFPageLabel.newInstance(doc);
				newPageLabel.setPageLabelStyle( pageLabelToSave.getStyle() );
				newPageLabel.setStartingNumber(pageLabelToSave.getPageLabelNumber());
				newPageLabel.setPrefix(pageLabelToSave.getPrefix());

				pageLabels.replace(pageRange.getEndPage(), newPageLabel);

				if (logger.isLoggable(Level.FINER) )
				logger.finer("**** Replacing at " + (pageRange.getEndPage() ));
			}

			if ( logger.isLoggable(Level.FINER) )
				logger.finer("Ending label state is " + getLabelState (doc));

		} catch (PDFException e)
		{
			// The message carries the method and document names; the permission failure below also
			// keeps the original exception as its cause.
			throw new PageLabelerException(
				MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, docHandle.getName()));
		} catch (PDFMPermissionException e1) 
	    {
	        throw new PageLabelerException(
	            MsgUtil.getMsg(PDFMMsgSet.PDFM_S12003_PAGE_LABELING_PERMISSION_FAILURE, methodName, docHandle.getName()), e1);
	    } finally
		{
			// Runs on every exit path, including the XFA refusal and any exception, pairing with
			// acquirePDF.
			docHandle.releasePDF();

			logger.exiting(sClassName,"labelPages");
		}
			
	}
	
	/**
	 * Drops the whole label tree from the catalog, after the same dynamic-XFA refusal as
	 * labelPages.
	 */
	public void removePageLabels(PDFMDocHandle docHandle)
	throws PDFMException, IOException
	{
		final String methodName = "removePageLabels";
		logger.entering(sClassName,"removePageLabels");

		try
		{
			final PDFDocument doc = docHandle.acquirePDF();

			if (FormUtils.isXFADoc(doc) && XFAService.isDynamic(doc))
			{
				throw new PageLabelerException(
					MsgUtil.getMsg(PDFMMsgSet.PDFM_S12001_NO_PAGELABELS_ON_DYNAMIC_XFA, docHandle.getName()));
			}

			doc.requireCatalog().setPageLabels((PDFPageLabels) null);
			
		} catch (PDFException e)
		{
			throw new PageLabelerException(
				MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, docHandle.getName()));
		} finally
		{
			docHandle.releasePDF();

			logger.exiting(sClassName, methodName);
		}
	}

	/**
	 * Returns the label shown on a 1-based page, or null when the document has no label tree or no
	 * entry at or before that page. The walk expects entries in ascending key order: it keeps the
	 * last entry whose key is not past the page and stops at the first one that is. Example: an
	 * entry at index 4 starting at 1, and page 7, which is index 6, give number 1 + (6 - 4) = 3.
	 */
	public PageLabelInfo getPageLabel(PDFMDocHandle docHandle, int page)
	throws PDFMException, IOException
	{
		final String methodName = "getPageLabel";
		logger.entering(sClassName,"getPageLabel");

		try
		{
			PageLabelInfo currentPageLabel = null;
				
			final PDFDocument currentDoc = docHandle.acquirePDF();

			PDFPageLabels pageLabels = currentDoc.requireCatalog().getPageLabels();
			
			if (pageLabels != null)
			{
				Iterator curEntry = pageLabels.iterator();
				int curPage = page - 1; //convert 1-based page number to 0-based index
				
				PDFPageLabel prevLabel = null;
				int prevLabelLoc = 0;

				while (curEntry.hasNext())
				{
					PDFPageLabels.Entry entry = (PDFPageLabels.Entry)curEntry.next();
					
					if (entry.getKey() <= curPage)
					{
						prevLabel = entry.getValue();
						prevLabelLoc = entry.getKey();
					}
					else 
					{
						break;
					}
				}
				
				if (prevLabel != null)
				{
					int labelPageNum = prevLabel.getStartingNumber() + (curPage - prevLabelLoc);
				
					currentPageLabel = new PageLabelInfo(labelPageNum, 
												  prevLabel.getStyle(),
												  prevLabel.getPrefix());
				}
			}
			
			return currentPageLabel;
		}
		catch (PDFException e)
		{
			throw new PageLabelerException(
				MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, docHandle.getName()));
		}
		finally
		{
			docHandle.releasePDF();

			logger.exiting(sClassName, methodName);
		}
	}
	
	/**
	 * Expands the tree into PageLabelRange objects with 1-based inclusive page bounds. Each entry
	 * spans from its key + 1 to the next entry's key; that key, the next entry's 0-based start,
	 * equals the 1-based number of the page before it. Example: keys 0 and 3 in a 10-page document
	 * give 1..3 and 4..10. Returns an empty list when there is no tree.
	 */
	public List getPageLabelsAsList(PDFMDocHandle docHandle)
	throws PDFMException, IOException
	{
		final String methodName = "getPageLabelsAsList";
		logger.entering(sClassName, methodName);

		try
		{
			List currentLabels = new LinkedList();
				
			final PDFDocument currentDoc = docHandle.acquirePDF();

			PDFPageLabels pageLabels = currentDoc.requireCatalog().getPageLabels();
			
			if (pageLabels != null)
			{
				Iterator curEntry = pageLabels.iterator();
				
				PDFPageLabels.Entry prevLabelEntry = null;
				PDFPageLabels.Entry curLabelEntry = null;

				while (curEntry.hasNext())
				{
					curLabelEntry = (PDFPageLabels.Entry)curEntry.next();
					
					// Each range is added one step late, once the next key that closes it is
					// known.
					if (prevLabelEntry != null)
					{
						PageLabelInfo curPageLabel = new PageLabelInfo(
							prevLabelEntry.getValue().getStartingNumber(), 
							prevLabelEntry.getValue().getStyle(),
							prevLabelEntry.getValue().getPrefix());
						PageLabelRange curRange = new PageLabelRange(curPageLabel, 
																	 prevLabelEntry.getKey() + 1, 
																	 curLabelEntry.getKey());
						currentLabels.add(curRange);
					}
					prevLabelEntry = curLabelEntry;
				}

				// take care of last page label, which now goes to the rest of
				// the document
				if (prevLabelEntry != null)
				{
					PageLabelInfo curPageLabel = new PageLabelInfo(
						prevLabelEntry.getValue().getStartingNumber(), 
						prevLabelEntry.getValue().getStyle(),
						prevLabelEntry.getValue().getPrefix());

					currentLabels.add(new PageLabelRange(curPageLabel, prevLabelEntry.getKey() + 1,
						currentDoc.requireCatalog().getPages().getNumPages()));

				}
			}
			return currentLabels;
		}
		catch (PDFException e)
		{
			throw new PageLabelerException(
				MsgUtil.getMsg(PDFMMsgSet.PDFM_S12002_PAGE_LABELING_OP_FAILED, methodName, docHandle.getName()));
		}
		finally
		{
			docHandle.releasePDF();

			logger.exiting(sClassName, methodName);
		}
	}
	
	/**
	 * Renders each entry as its index, "=", then prefix, starting number and style run together,
	 * with entries joined by ", ". For example, an entry at 2 with prefix A and start 5 begins
	 * "2=A5". It is called only from labelPages' FINER logging, after the tree has been ensured.
	 */
	public String getLabelState (PDFDocument doc) throws PDFException{
		
		String state = "";
		
		PDFPageLabels pageLabels = doc.requireCatalog().getPageLabels();
		
		Iterator curEntry = pageLabels.iterator();
		while (curEntry.hasNext())
		{
			PDFPageLabels.Entry entry = (PDFPageLabels.Entry)curEntry.next();
			PDFPageLabel label = (PDFPageLabel)entry.getValue();
			int loc = entry.getKey();
			
			state += loc + "=" + label.getPrefix() + label.getStartingNumber() + label.getStyle();
			if ( curEntry.hasNext())
			{
				state += ", " ;
			}
		}
		
		return state;
	}
	
      /**
       * Loads a class by name and rethrows ClassNotFoundException as a NoClassDefFoundError with
       * the original as its cause, so the static logger initializer needs no checked-exception
       * handling.
       */
      static Class classForName(String n) {
          try {
              return Class.forName(n);
          }
          catch (ClassNotFoundException x) {
              throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
          }
      }
}
