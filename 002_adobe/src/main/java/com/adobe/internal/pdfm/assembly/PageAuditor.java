/*
 * Tracks, per document name, which pages have been requested and whether that document has already
 * been included whole. addName records or merges a PageSet for a name. isAvailable reports a name
 * as usable only when its combined pages are complete and it has not been included before, and it
 * marks the name included on that first true answer. setIncluded marks a name included, creating
 * an entry with no PageSet if none exists. All three share pageMap, so call order matters: once a
 * name is included, isAvailable returns false for it.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

public class PageAuditor {
	
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PageAuditor.class);
	
	/**
	 * Keyed by the name passed to addName or setIncluded; there is one entry per name, and later
	 * calls update it in place.
	 */
	private Map<String, DocumentPages> pageMap = new HashMap<String, DocumentPages>();
	
	//
	// addName
	//
	public void addName(String name, PageSet pages, PDFDocument pdf) throws PDFMException {
		if ((name == null) || (name.length() == 0)) {
			throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "addName", name));
		}
		
		try {
			PageSet pageSet = pages;
			if (pageSet == null) {
				// A null PageSet means the whole document, from page 1 through the last page.
				pageSet = new PageSet("1-last");
			}
			pageSet.setDocument(pdf);
			
			DocumentPages docPages = pageMap.get(name);
			if (docPages == null) {
				long pageCount = pdf.requirePages().getNumPages();
				pageMap.put(name, new DocumentPages(name, pageSet, pageCount));
			} else if (docPages.getPageSet() == null) {
				// A placeholder from setIncluded takes its first PageSet and page count here.
				docPages.pageSet = pageSet;
				docPages.pageCount = pdf.requirePages().getNumPages();
			} else {
				// A repeated name merges the new pages into the existing PageSet, so "1-3"
				// followed by "4-last" can together become complete; the page count from the first
				// call is kept.
				docPages.getPageSet().add(pageSet);
			}
		} catch (PDFException e) {
			throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "addName", name), e);
		}
	}
	
	//
	// isAvailable
	//
	public boolean isAvailable(String name) throws AssemblyException {
		if ((name == null) || (name.length() == 0)) {
			throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "isAvailable", name));
		}
		 
		DocumentPages docPages = pageMap.get(name);
		if (LOGGER.isLoggable(Level.FINE)) {
			LOGGER.fine("isAvailable: " + docPages);
		}
		
		// An entry created by setIncluded is already included and returns here, so getPageSet
		// below is never reached with a null PageSet.
		if ((docPages == null) || docPages.isIncluded()) {
			return false;
		}
			
		if (docPages.getPageSet().isComplete()) {
			docPages.setIncluded(true);
			return true;
		} else {
			return false;
		}
	}
	
	//
	// setIncluded
	//
	public void setIncluded(String name) {
		DocumentPages docPages = pageMap.get(name);
		if (LOGGER.isLoggable(Level.FINE)) {
			LOGGER.fine("setIncluded: " + docPages);
		}
		if (docPages == null) {
			// This entry has a null PageSet and a count of 0 until addName fills them in; it stays
			// included, so isAvailable keeps returning false for this name.
			pageMap.put(name, new DocumentPages(name, null, 0));
			docPages = pageMap.get(name);
		}
		docPages.setIncluded(true);
		return;
	}
	
	private class DocumentPages {
		private String name;
		private PageSet pageSet;
		private long pageCount;
		private boolean included;
		
		public DocumentPages(String name, PageSet pages, long pageCount) {
			this.included = false;
			this.name = name;
			this.pageSet = pages;
			this.pageCount = pageCount;
		}
		
		@Override
		public String toString() {
			return "{name=" + getName()
				+ " pageSet=" + getPageSet() + ((getPageSet() != null && getPageSet().isComplete()) ? "(all)" : "(part)")
				+ " count=" + getPageCount()
				+ " included=" + isIncluded() + "}";
		}
		
		public String getName() {
			return name;
		}
		
		public long getPageCount() {
			return pageCount;
		}
		
		public PageSet getPageSet() {
			return pageSet;
		}
		
		public boolean isIncluded() {
			return included;
		}
		
		public void setIncluded(boolean included) {
			this.included = included;
		}
	}

}
