package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

/**
 * represents a 1 based identifier (page number) for a PDFPage.
 * It exists to allow multiple ways of specifying PDFPage for 
 * a given request. This is a way of encapsulating the ways, and optimizing them behind a simple accessor.
 * You can be constructed with a backing PDFDocument, from which the page will be lazily created, when some
 * manipulation is requested, or you can be constructed with a ready PDFPage, in which case you can't lazily create it.
 */
public class PageID
{
	/**
	 * 1-based; 0 means before the first page, and -1 is resolved to the last page at construction.
	 */
	private int mPageNumber;
	private PDFDocument pdf;
	private PDFPage pdfPage;
	private int mLastPageNumber;
	
	// magic numbers 
	private static final int LAST_PAGE = -1;
	private static final int BEFORE_FIRST_PAGE = 0;

	public static int getLastPageConst()
	{
		return LAST_PAGE;
	}
	
	public static int getBeforeFirstPageConst()
	{
		return BEFORE_FIRST_PAGE;
	}
	
	public PageID(int pageNumber, PDFDocument doc) throws PageException
	{
		pdf = doc;
		try
		{
			mLastPageNumber = pdf.requirePages().getNumPages();
		}
		catch (PDFException ex)
		{
			throw new PageException("An internal error occurred", ex);
		}
		// LAST_PAGE is resolved here, so getPageNum never returns -1.
		mPageNumber = pageNumber == LAST_PAGE ? mLastPageNumber : pageNumber;
		// The two sentinels skip the range check; an empty document with LAST_PAGE yields page 0.
		if (!(pageNumber == BEFORE_FIRST_PAGE || pageNumber == LAST_PAGE))
		{
			if (pageNumber > mLastPageNumber || pageNumber < 1)
			{
				throw new PageException("page number is not in document page range");
			}
		}
		pdfPage = null;
	}
	
	public PageID(int pageNumber, PDFPage page, int lastPageNumber) throws PageException
	{
		mLastPageNumber = lastPageNumber;
		mPageNumber = pageNumber ;
		pdfPage = page;
		pdf = null;
		// This constructor accepts no sentinels and needs a non-null page.
		if (pageNumber > mLastPageNumber || pageNumber < 1)
		{
			throw new PageException("page number is not in document page range");
		}
		if (pdfPage == null)
		{
			throw new PageException("PDFPage passed in is null");
		}
	}
	
	public boolean isLastPage()
	{
		return mPageNumber == mLastPageNumber;
	}
	
	public int getPageNum()
	{
		return mPageNumber;
	}
	
	public PDFPage getPDFPage() throws PageException
	{
		// Lazily fetched and cached; BEFORE_FIRST_PAGE always yields null.
		if ( pdfPage == null && pdf != null && mPageNumber != BEFORE_FIRST_PAGE)
		{
			try
			{
				// Converts the 1-based number to the 0-based index the page tree expects.
				pdfPage = pdf.requirePages().getPage(mPageNumber-1);
			}
			catch (PDFException ex) 
			{
				throw new PageException("An internal error occurred", ex);
			}
		}
		return pdfPage;
	}
}
