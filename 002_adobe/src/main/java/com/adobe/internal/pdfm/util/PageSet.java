package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.TreeSet;
import java.util.regex.PatternSyntaxException;

/**
 * This class represents a combination of page ranges of a document. No
 * PDFDocument or PDFPage is associate with this class. Page ranges may contain
 * all pages, a subset of the pages, no pages, non-contiguous pages, and multiple
 * page ranges. Output representation of this class lists the pages in
 * ascending order.
 * 
 * Typical constructor string might like this string: 
 * <code>
    String[] pageRange = {"1", "2-", "-4", "5-7, 9", "3, 15-20", "1, 9, 8", "1-5, 6-",
                          "last", "-15,17-20, 14, -5", "1-3, 2-5", "1-3, 5-, 4-10, 20", 
                          "3, 5, 7, 4, 2-4", ""};

 * </code>
 * 
 * Note that this class does not store full representation of this class for
 * future usage.
 * 
 */
public class PageSet implements Cloneable {

	/**
	 * The keyword name for last page
	 */
	public static final String LAST_STRING = "last";
	
	/**
	 * The keyword name for penultimate page
	 */
	public static final String PENULTIMATE_STRING = "penultimate";
	
	/**
	 * The keyword name all pages in the document.
	 */
	public static final String COMPLETE_PAGE_SET = "1-" + LAST_STRING;
	
	

	// A null value is generally used for default values. This sentinel value
	// can be used in place of a null value, for example in the range "-5" the
	// first page defaults to the value of MISSING_VALUE.
	private static int MISSING_VALUE = -9999;

	private static int UNSPECIFIED = -1;

	/**
	 * The constant to specify adding to the front of the list.
	 */
	final static int ADD_FIRST = -1;
	
	/**
	 * The constant to specify adding to the end of the list.
	 */
	final static int ADD_LAST = -2;

	/**
	 * Optionally enumerate a set of page numbers. This variable is populated
	 * only if the caller attempts to retrieve a direct set of page numbers. It
	 * can get rather large if there are many pages in the document.
	 */
	private TreeSet<Integer> pageNumberSet;

	/**
	 * Store the list of ranges that make up this page set.
	 */
	private LinkedList<PageRange> pageRangeList;

	/**
	 * Optionally store the list of ranges that make up the compliment of this
	 * page set.
	 */
	private LinkedList<PageRange> complimentPageRangeList;

	/**
	 * The last page in the document.
	 */
	private int mLastPageNumber;

	/**
	 * The string representation of this PageSet.
	 */
	private String mString;

	/**
	 * True if the string representation has been parsed; otherwise, false.
	 */
	private boolean mParsedString;

	/**
	 * True if "1-last" is used or the parsed ranges cover all the pages;
	 * otherwise, false.
	 */
	private boolean requestedAllPages = false;

	/**
	 * Create a PageSet for all pages. The complete set is not enumerated. The
	 * lastPageNumber is required in order to enumerate the set or use a
	 * compliment.
	 * 
	 * @throws PageException
	 */
	public PageSet() throws PageException {
		this(COMPLETE_PAGE_SET);
	}

	/**
	 * Create a PageSet from a string representation. The string is parsed
	 * immediately unless it refers to the last or penultimate page, in which
	 * case a subsequent call to <code>setDocument</code> is required.
	 * 
	 * @param pageSetString The string representation.
	 */
	public PageSet(String pageSetString) throws PageException {
		pageNumberSet = null;
		pageRangeList = null;
		mParsedString = false;

		// A null string means every page. The lowercasing lets "LAST" and "Last" match the keyword
		// tests below.
		mString = (pageSetString == null) ? COMPLETE_PAGE_SET 
			: pageSetString.toLowerCase();

		if (COMPLETE_PAGE_SET.equals(mString))
			setRequestedAllPages(true);

		mLastPageNumber = UNSPECIFIED;

		if (mString.length() > 0 && mString.indexOf(LAST_STRING) == -1
				&& mString.indexOf(PENULTIMATE_STRING) == -1) {
			parsePageSetString(mString);
			mParsedString = true;
		}
	}

	/**
	 * Create a PageSet from a PageRange.
	 * 
	 * @param range The range to add to this PageSet.
	 * @throws PageException
	 */
	public PageSet(PageRange range) throws PageException {
		pageRangeList = new LinkedList<PageRange>();
		pageRangeList.add(range);
		pageNumberSet = null;
		mParsedString = true;
		mString = "";
		mLastPageNumber = UNSPECIFIED;
	}

	/**
	 * Create a PageSet from a string representation and the last page number.
	 * The string is parsed if the last page number is known or the string
	 * does not refer to the last or penultimate page. An error is raised if
	 * the string representation of the PageSet contains invalid page numbers
	 * or strings.
	 * 
	 * @param pageSetString The string representation.
	 * @param lastPageNumber The last page number of the document.
	 * 
	 * @throws PageException
	 */
	private PageSet(String pageSetString, int lastPageNumber)
			throws PageException {
		pageNumberSet = null;
		pageRangeList = null;
		mParsedString = false;

		mString = pageSetString;
		mLastPageNumber = lastPageNumber;

		if (pageSetString.length() > 0) {
			if (lastPageNumber > 0) {
				parsePageSetString(pageSetString);
				mParsedString = true;
			} else if (pageSetString.indexOf(LAST_STRING) == -1
					&& pageSetString.indexOf(PENULTIMATE_STRING) == -1) {
				parsePageSetString(pageSetString);
				mParsedString = true;
			}
		}
	}

	/**
	 * Create a clone of this PageSet.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		PageSet that = (PageSet) super.clone();
		// Derived caches are dropped so the clone rebuilds them from its own copied ranges instead
		// of sharing the original's collections.
		that.pageNumberSet = null;
		that.complimentPageRangeList = null;

		if (pageRangeList != null && pageRangeList.size() > 0) {
			that.pageRangeList = new LinkedList<PageRange>();
			Iterator<PageRange> itr = this.pageRangeList.iterator();
			while (itr.hasNext())
				that.pageRangeList.add((PageRange) itr.next().clone());
		} else
			that.pageRangeList = null;

		return that;
	}

	/**
	 * Attach the PageSet to a document. The PageSet is initialized from its
	 * string representation upon the first call to this method.
	 * 
	 * @param doc The PDFDocument.
	 * @throws PDFMException if the string is invalid.
	 */
	public void setDocument(PDFDocument doc) throws PDFMException {
		if (doc == null)
			return;

		try {
			mLastPageNumber = doc.requirePages().getNumPages();
		} catch (PDFException e) {
			throw new PageException(
					"error while finding the last page number", e);
		}

		// pageRangeList is kept in ascending order, so checking only the last range's end is
		// enough to reject pages beyond the document.
		if (pageRangeList != null) {
			PageRange lastRange = pageRangeList.getLast();
			
			if (lastRange.getEndPage() > mLastPageNumber)
					throw new NoSuchPageException(lastRange.getEndPage(),
							mLastPageNumber);			
		}

		// Parsing is deferred until here when the string uses "last" or "penultimate", since those
		// need mLastPageNumber.
		if (this.pageNumberSet == null && this.pageRangeList == null
				&& mString.length() > 0 && !mParsedString) {
			parsePageSetString(mString);
			mParsedString = true;
		}
	}

	/**
	 * Add a page range to the PageSet given the index of the entity that comes
	 * after or before the given range. The range is assumed to come before or
	 * after the entity given the index value.
	 * 
	 * @param idx If idx < 0 then the insertion is at the beginning or end of
	 *            list. If idx == ADD_FIRST then insertion occurs at the
	 *            beginning of the list. If idx == ADD_LAST then insert at the
	 *            end of the list.
	 * @param newRange The page range to add to the page set.
	 */
	private void addToPageSet(int idx, PageRange newRange) throws PageException {
		int index = idx;
		int start = newRange.getStartPage();
		int end = newRange.getEndPage();

		int nextIndex = -1;
		int previousIndex = -1;

		PageRange nextRange;
		PageRange previousRange;

		/* Check if an additional range exists directly after the new range */
		if (index == ADD_FIRST)
			nextIndex = 0;
		else if (index >= 0)
			nextIndex = index;

		// A following range that starts exactly one page after the new range ends is absorbed. For
		// example, new 3-4 with next 5-8 becomes 3-8.
		if (nextIndex >= 0 && nextIndex < pageRangeList.size()) {
			nextRange = pageRangeList.get(nextIndex);

			if (nextRange.getStartPage() - 1 == newRange.getEndPage()) {
				end = nextRange.getEndPage();

				pageRangeList.remove(nextIndex);
			}
		}

		/* Check if an additional range exists directly before the new range */
		if (index == ADD_LAST)
			previousIndex = pageRangeList.size() - 1;
		else if (index > 0)
			previousIndex = index - 1;

		// The previous range is checked after the next one is removed, so previousIndex still
		// points to the same element. Absorbing it moves the insertion point back to where it was.
		if (previousIndex >= 0) {
			previousRange = pageRangeList.get(previousIndex);
			if (previousRange.getEndPage() + 1 == newRange.getStartPage()) {
				start = previousRange.getStartPage();

				pageRangeList.remove(previousIndex);
				index = previousIndex;
			}
		}

		PageRange range = new PageRange(start, end);

		if (index == ADD_FIRST)
			pageRangeList.addFirst(range);
		else if (index == ADD_LAST)
			pageRangeList.addLast(range);
		else
			pageRangeList.add(index, range);

		// If the page number set has already been built, it is kept in step with the added pages.
		// Ranges absorbed by merging were already in it.
		if (this.pageNumberSet != null) {
			for (int j = start; j <= end; j++)
				this.pageNumberSet.add(new Integer(j));
		}
	}

	/**
	 * Add a range object to the page set. No assumption is made about the order
	 * of the range objects. Ranges may be added continously or disjoint.
	 * Overlapping and adjacent ranges are coalesced. For example, a range 1-3
	 * with an incoming range of 4-6 are coalesced into a range of 1-6. The
	 * pageRangeList maintains the list of ranges sorted in ascending order.
	 * 
	 * @param range PageRange to add to this page set.
	 * @throws PageException
	 */
	public void addRange(PageRange range) throws PageException {
		if (this.pageRangeList == null) {
			pageRangeList = new LinkedList<PageRange>();
			addToPageSet(ADD_LAST, range);
		} else {
			ListIterator iter;
			PageRange r;
			PageRange overlap1;
			PageRange newRange;

			int overlapIndex1;
			int overlapIndex2;

			iter = pageRangeList.listIterator(0);
			r = (PageRange) iter.next();

			/* Check if range comes before first range */
			if (range.before(r))
				addToPageSet(ADD_FIRST, range);
			else {
				/* Find first range that overlap or greater than */
				while (range.after(r) && iter.hasNext())
					r = (PageRange) iter.next();

				/* Check if range comes after last range */
				if (range.after(r)) {
					addToPageSet(ADD_LAST, range);
					return;
				}

				/* Determine whether we have overlapping ranges */
				if (range.overlap(r)) {
					// nextIndex() - 1 is the list index of r, the range returned by the last
					// next() call and the first one that overlaps.
					overlapIndex1 = iter.nextIndex() - 1;
					overlap1 = range.getOverlappedRange(r);

					/* Find last range that overlap */
					while (range.overlap(r) && iter.hasNext())
						r = (PageRange) iter.next();

					if (range.overlap(r))
						overlapIndex2 = pageRangeList.size() - 1;
					else
						overlapIndex2 = iter.previousIndex() - 1;

					/*
					 * Determine the last overlap, this will be used to
					 * determine the range to be added to the list
					 */
					r = pageRangeList.get(overlapIndex2);

					newRange = overlap1.getOverlappedRange(r);

					/* Remove the overlapping ranges */
					for (int i = overlapIndex1; i <= overlapIndex2; i++)
						pageRangeList.remove(overlapIndex1);

					// The merged range is placed where the first overlapping range was, so
					// addToPageSet can then join it with neighbours that merely touch it.
					addToPageSet(overlapIndex1, newRange);
				} else {
					if (iter.hasPrevious())
						addToPageSet(iter.previousIndex(), range);
				}
			}
		}
	}

	/**
	 * Add a range of pages.
	 * 
	 * @param start The starting page of the range.
	 * @param end The ending page of the range.
	 * @throws PageException
	 */
	public void addRange(int start, int end) throws PageException {
		if (start < 1 || end < 1)
			throw new PageException("start or end of page range < 1");

		if (start > end)
			throw new PageException("start is greater than end");

		PageRange range = new PageRange(start, end);
		addRange(range);
	}

	/**
	 * Add a single page to this pagerange.
	 * 
	 * @param pageNum 1 based page that should be added to the PageSet.
	 * @throws PageException
	 */
	public void addPage(int pageNum) throws PageException {
		addRange(pageNum, pageNum);
	}

	/**
	 * Add pages from another page set to this one.
	 * 
	 * @param pageSet Page set to add.
	 * @throws PageException
	 */
	public void add(PageSet pageSet) throws PageException {
		Iterator itr = pageSet.getPageNumberIterator();
		while (itr.hasNext()) {
			Integer i = (Integer) itr.next();
			addRange(i.intValue(), i.intValue());
		}
	}

	/**
	 * Get a PageID iterator for all the pages in the page set.
	 * 
	 * @param doc The document whose pages are enumerated.
	 * @return The page iterator. Null if doc is null or there are no pages 
	 * 		in the PageSet.
	 * @throws PDFMException
	 */
	public Iterator getPageIDIterator(PDFDocument doc) throws PDFMException {
		if (doc == null)
			return null;

		setDocument(doc);

		if (this.pageNumberSet == null && this.pageRangeList == null)
			return null;

		return new PageIDIterator(doc);
	}

	/**
	 * Get a page number iterator for all the pages in the page set.
	 * 
	 * @return A page number iterator for all the pages in the page set.
	 */
	public Iterator<Integer> getPageNumberIterator() {
		enumeratePageNumberSet();
		
		if (pageNumberSet == null)
			return null;
		
		return pageNumberSet.iterator();
	}

	/**
	 * Get the page range iterator for the page set.
	 * 
	 * @return The page range iterator for the page set. Null if no page ranges have
	 * 		been defined.
	 */
	public ListIterator getPageRangeIterator() {
		if (this.pageRangeList == null)
			return null;

		return pageRangeList.listIterator();
	}

	/**
	 * Get a compliment of the page range iterator, useful for deletion to 
	 * construct the remaining pages of the original PDF document.
	 * 
	 * @return The compliment page range iterator.
	 * @throws PageException
	 */
	public ListIterator getComplimentPageRangeIterator() throws PageException {
		if (this.pageRangeList != null) {
			this.complimentPageRangeList = new LinkedList<PageRange>();

			ListIterator iter = this.pageRangeList.listIterator();
			PageRange r;

			int startPage = 1;
			int endPage;

			if (iter != null) {
				while (iter.hasNext()) {
					PageRange range = (PageRange) iter.next();

					/*
					 * We can assume that the following cases are filtered out,
					 * since the ranges are sorted beforehand: - range that is
					 * before 'r' i.e. ranges that can be ignored - range that
					 * overlaps with 'r'
					 */

					// Create a complement range from the current startPage
					// and the range's starting page (one below the range)
					if (range.getStartPage() > startPage) {
						endPage = range.getStartPage() - 1;
						r = new PageRange(startPage, endPage);
						this.complimentPageRangeList.add(r);
					}

					startPage = range.getEndPage() + 1;
				}
			}

			// If mLastPageNumber is still UNSPECIFIED (-1), no tail range is added. With last page
			// 10 and ranges 2-3 and 6-7, the complement is 1-1, 4-5 and 8-10.
			if (startPage <= this.mLastPageNumber) {
				r = new PageRange(startPage, mLastPageNumber);
				this.complimentPageRangeList.add(r);
			}

			return this.complimentPageRangeList.listIterator();
		}

		return null;
	}

	/**
	 * Get the compliment page set.
	 * 
	 * @return The compliment page set
	 * @throws PageException
	 */
	public PageSet getComplimentPageSet() throws PageException {
		PageSet ps = new PageSet("", this.mLastPageNumber);

		ListIterator rangeIter = getComplimentPageRangeIterator();

		if (rangeIter != null) {
			while (rangeIter.hasNext()) {
				PageRange r = (PageRange) rangeIter.next();
				ps.addRange(r.getStartPage(), r.getEndPage());
			}
		}

		return ps;
	}

	/**
	 * Check to see if a page exists within the page set.
	 * 
	 * @param page Page that is to be checked.
	 * @return True if the page exists within the page set.
	 */
	public boolean isPageInPageSet(int page) {
		enumeratePageNumberSet();

		if (pageNumberSet == null)
			return false;

		return pageNumberSet.contains(new Integer(page));
	}

	/**
	 * Check to see if this page set comes before the pages in a page set.
	 * 
	 * @param pages The page set to check.
	 * @return true if this pageSet comes entirely before the given pages.
	 */
	public boolean isBefore(PageSet pages) {
		enumeratePageNumberSet();
		pages.enumeratePageNumberSet();

		// These TreeSet calls throw NoSuchElementException if either set is empty, so both page
		// sets must contain at least one page.
		int myLast = this.pageNumberSet.last().intValue();
		int theirFirst = pages.pageNumberSet.first().intValue();

		boolean b = myLast < theirFirst;

		return (myLast < theirFirst);
	}

	/**
	 * Check to see if this page set comes after the pages in a page set.
	 * 
	 * @param pages The page set to check.
	 * @return true if this pageSet comes entirely after the given pages.
	 */
	public boolean isAfter(PageSet pages) {
		enumeratePageNumberSet();
		pages.enumeratePageNumberSet();

		int myFirst = this.pageNumberSet.first().intValue();
		int theirLast = pages.pageNumberSet.last().intValue();

		boolean b = myFirst > theirLast;

		return (myFirst > theirLast);
	}

	/**
	 * Checks to see if this page set overlaps with any of the page ranges in
	 * the given page set.
	 * 
	 * @param pages Full set of PageRanges.
	 * 
	 * @return True if the page set contains a range that overlap with this
	 *         range, false otherwise.
	 */
	public boolean overlaps(PageSet pages) {
		return !isBefore(pages) && !isAfter(pages);
	}

	/**
	 * Check to see if the this PageRange is adjacent to given PageRange.
	 * Depending on whether the given PageRange is before or after, check the 
	 * following page or previous page of the PageRange.
	 * 
	 *@param pages Full set of PageRanges.
	 *@param following Flag indicating whether the given PageRange comes before
	 *       or after the current PageRange.
	 *
	 *@return True if the ranges have a common single index in between.
	 */
	public boolean isAdjacent(PageSet pages, boolean following) {
		enumeratePageNumberSet();
		pages.enumeratePageNumberSet();

		int myFirst = this.pageNumberSet.first().intValue();
		int myLast = this.pageNumberSet.last().intValue();
		int theirFirst = pages.pageNumberSet.first().intValue();
		int theirLast = pages.pageNumberSet.last().intValue();

		if (following)
			return theirLast + 1 == myFirst;

		return myLast + 1 == theirFirst;
	}

	/**
	 * Returns the size of the page set. Simply the sum of all page ranges in
	 * this object.
	 * 
	 * @return The size of the page set.
	 */
	public int size() {
		int size = 0;
		ListIterator iter = this.getPageRangeIterator();
		PageRange range;

		if (iter != null) {
			while (iter.hasNext()) {
				range = (PageRange) iter.next();
				size += range.size();
			}
		}

		return size;
	}

	/**
	 * Compare two PageSet objects for equality. Each range object in the
	 * pageRangeList must be equivalent. The string representation is not used
	 * in the determination of equality.
	 * 
	 * @param other Object to compare. 
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;

		if (other == null)
			return false;

		if (!(other instanceof PageSet))
			return false;

		PageSet ps = (PageSet) other;

		ListIterator iter1 = this.getPageRangeIterator();
		ListIterator iter2 = ps.getPageRangeIterator();

		if (iter1 != null) {
			if (iter2 == null)
				return false;

			while (iter1.hasNext()) {
				if (!iter2.hasNext())
					return false;

				PageRange range1 = (PageRange) iter1.next();
				PageRange range2 = (PageRange) iter2.next();

				if (!range1.equals(range2))
					return false;
			}

			if (iter2.hasNext())
				return false;
		} else if (iter2 != null && iter2.hasNext())
			return false;

		return true;
	}

	/**
	 * Return the hash code of this PageSet object.
	 */
	@Override
	public int hashCode() {
		int c = 0;

		// getPageNumberIterator never returns null, because enumeratePageNumberSet always creates
		// the set first. The hash is the sum of page numbers, which is consistent with equals
		// since equal range lists give equal page sets.
		Iterator itr = this.getPageNumberIterator();
		while (itr.hasNext())
			c += ((Integer) itr.next()).hashCode();

		return c;

	}

	/**
	 * Return the page set as a string. The string representation will
	 * order the ascending set of page ranges always. The string
	 * representation of the pageRangeList is returned. If no pageRangeList
	 * is available, then the mString is used.
	 * 
	 * @return A PageSet string representation.
	 */
	@Override
	public String toString() {
		if (this.pageRangeList == null) {
			return "[" + mString + "("
					+ ((mParsedString) ? "parsed" : "unparsed") + ")]";
		} else {
			String result = "";
			PageRange range;

			ListIterator iter = this.getPageRangeIterator();

			while (iter.hasNext()) {
				if (result.length() > 0)
					result = result + ", ";

				range = (PageRange) iter.next();

				result = result + range.toString();
			}

			return result;
		}
	}

	/**
	 * Get the page number from a string.
	 * 
	 * @param pageSetString The substring containing a page number to be
	 * 		extracted.
	 * @return The page number.
	 * @throws PageException
	 */ 
	private int extractPageNumber(String pageSetString) throws PageException {
		int page;
		String substr = pageSetString.trim();

		try {
			if (substr.matches(LAST_STRING)) // Enumerate last page
				page = mLastPageNumber;
			else if (substr.matches(PENULTIMATE_STRING)) // Enumerate penultimate
															// page
				page = mLastPageNumber - 1;
			else {
				Integer i = new Integer(substr);
				page = i.intValue();
			}
		} catch (NumberFormatException e) {
			throw new PageException("error while parsing the page numbers", e);
		} catch (PatternSyntaxException e) {
			throw new PageException("error while parsing the page numbers", e);
		}

		// A page below 1 is always rejected, while the upper bound is checked only once the last
		// page number is known; a string such as "40" parsed without a document is therefore
		// accepted here and caught later by setDocument.
		if (page < 1 || (mLastPageNumber != UNSPECIFIED && page > mLastPageNumber)) {
			throw new NoSuchPageException(page, mLastPageNumber);
		}

		return page;
	}

	/**
	 * Parse the optional string representation of this PageSet object. The
	 * syntax of the string representation uses the following form:
	 * 
	 * pageRange[,...] where pageRange may be of the form
	 * 
	 * #-#, #, #-, -#, last, penultimate, #-last
	 * 
	 * @param pageSetStr The string representation to parse. All pages included
	 * 		in the page set are resolved immediately before returning.
	 * 
	 * @throws PageException
	 */
	private void parsePageSetString(String pageSetStr) throws PageException {
		int startPage, endPage, page;

		String[] pageRangeStr;
		String[] pageNumStr;

		// The public constructor has already lowercased the string, but the private constructor
		// has not, so this keeps the "last" and "penultimate" keywords case-insensitive on every
		// path.
		String normalized = pageSetStr.toLowerCase();
		normalized = normalized.trim();

		int size = normalized.length();

		if (size == 0)
			return;

		/* Split the string by commas */
		pageRangeStr = normalized.split(",");

		/* For each entity in the split array, check whether it's a single value
		 * or a range.
		 */
		for (int i = 0; i < pageRangeStr.length; i++) {
			if (pageRangeStr[i].length() > 0) {
				/* Split the individual string by a dash ('-') */
				pageNumStr = pageRangeStr[i].split("-");

				// String.split drops trailing empty strings, so "2-" splits to length 1 and is
				// handled as a single page here, while "-4" keeps its leading empty string and
				// takes the length-2 branch.
				if (pageNumStr.length == 1) {
					if (pageNumStr[0].length() > 0) {
						/* The page string is a single value */
						page = extractPageNumber(pageNumStr[0]);
						addPage(page);
					}
				} else if (pageNumStr.length == 2) {
					/*
					 * The length of the sub string array should be at most 2
					 * and at least 1, account for ranges in form '1-' or '-5'
					 */

					startPage = (pageNumStr[0].length() > 0) ? extractPageNumber(pageNumStr[0])
							: MISSING_VALUE;

					endPage = (pageNumStr[1].length() > 0) ? extractPageNumber(pageNumStr[1])
							: MISSING_VALUE;

					// A one-sided range collapses to a single page rather than running to the
					// start or end of the document: "-4" yields page 4 and "2-" yields page 2.
					if (startPage == MISSING_VALUE)
						startPage = endPage;

					if (endPage == MISSING_VALUE)
						endPage = startPage;

					addRange(startPage, endPage);
				} else {
					throw new PageException("page range could not be parsed");
				}
			}
		}

		/* Check to see whether the page ranges included all the pages */
		if(isComplete())
			setRequestedAllPages(true);
	}

	/**
	 * Populate the pageNumberSet given the internal page ranges.
	 */
	private void enumeratePageNumberSet() {
		if (this.pageNumberSet == null) {
			this.pageNumberSet = new TreeSet<Integer>();

			if (this.pageRangeList != null) {
				ListIterator iter = this.pageRangeList.listIterator();

				while (iter.hasNext()) {
					PageRange r = (PageRange) iter.next();
					for (int j = r.getStartPage(); j <= r.getEndPage(); j++)
						this.pageNumberSet.add(new Integer(j));
				}
			}
		}
	}
	
	/**
	 * Create a PageSet from the given PageRange and Alternation.
	 * @param pageRange The page range of a document.
	 * @param alternation Specified set of pages in a booklet.
	 * @return A PageSet containing the pages specified by the alternation. 
	 * @throws PageException
	 */
	static public PageSet getAlternationPageSet(PageRange pageRange, Alternation alternation) 
		throws PageException {
		return getAlternationPageSet(new PageSet(String.valueOf(pageRange.getStartPage()) + "-" + pageRange.getEndPage()), alternation);		
	}

	/**
	 * Create a PageSet from the given PageSet and Alternation.
	 * @param pageSet Set of pages in a document.
	 * @param alternation Specified set of pages in a booklet.
	 * @return A PageSet containing the pages specified by the alternation. 
	 * @throws PageException
	 */
	static public PageSet getAlternationPageSet(PageSet pageSet, Alternation alternation) 
		throws PageException {
		if (Alternation.NONE.equals(alternation))
			return pageSet;
				
		// The result keeps the source's last page number so that complement and completeness
		// checks still work on it.
		PageSet newPageSet = new PageSet("", pageSet.mLastPageNumber);
		Iterator<Integer> itr = pageSet.getPageNumberIterator();
		while (itr.hasNext()) {
			Integer n = itr.next();
			if (alternation.usePage(n))
				newPageSet.addRange(n.intValue(), n.intValue());
		}
		return newPageSet;		
	}

	public boolean isRequestedAllPages() {
		return requestedAllPages;
	}

	public void setRequestedAllPages(boolean requestedAllPages) {
		this.requestedAllPages = requestedAllPages;
	}
	
	/**
	 * Check if the PageSet contains all the pages in the document.
	 * @return True if the PageSet contains all the pages; otherwise, false.
	 */
	public boolean isComplete() {
		if (isRequestedAllPages())
			return true;
		
		if (mLastPageNumber == UNSPECIFIED)
			return false;
		
		if (pageRangeList == null)
			return false;
		
		Iterator itr = getPageRangeIterator();
		while (itr.hasNext()) {
			PageRange range = (PageRange)itr.next();
			
			// start is reset to 1 on every pass, so only a single range starting at page 1 and
			// ending at the last page counts as complete; 1-5 plus 6-10 cannot be found complete
			// this way.
			int start = 1;
			if (range.getStartPage() != start)
				return false;
			
			if (range.getEndPage() == mLastPageNumber)
				return true;
			
			start = range.getEndPage() + 1;			
		}
		return false;
	}
	
	/**
	 * The PageIDIterator implementation class for PageSet.
	 *
	 */
	class PageIDIterator implements Iterator {
		private Iterator mPageNumIterator;

		private PDFDocument mDoc;

		private PageID mPageID;

		private int mLastPageNumber;

		/**
		 * Create an iterator for the specified document. The document
		 * is used to retrieve the specific PDFPage by page number. The
		 * entire set of pages is not enumerated to obtain the PDFPage.
		 * 
		 * @param doc The PDFDocument to use in order to retrieve the 
		 * 		PDFPage associated with the page number.
		 */
		public PageIDIterator(PDFDocument doc) throws PageException {
			this.mPageNumIterator = getPageNumberIterator();
			this.mDoc = doc;
			this.mPageID = null;
			try {
				this.mLastPageNumber = doc.requirePages().getNumPages();
			} catch (PDFException e) {
				throw new PageException(e);
			}
		}

		/**
		 * @see java.util.Iterator#remove()
		 */
		@Override
		public void remove() {
			// Nothing to be done.
		}

		/**
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			return this.mPageNumIterator.hasNext();
		}

		/**
		 * @see java.util.Iterator#next()
		 */
		@Override
		public Object next() {
			Integer i = (Integer) mPageNumIterator.next();

			try {
				PDFPage page;

				// When pages come in order, the next page is reached from the previous PDFPage
				// with nextPage() instead of being looked up by index again.
				if (this.mPageID == null)
					page = this.mDoc.requirePages().getPage(i.intValue() - 1);
				else if (i.intValue() == this.mPageID.getPageNum()) {
					page = this.mPageID.getPDFPage();
					page = page.nextPage();
				} else
					page = this.mDoc.requirePages().getPage(i.intValue() - 1);

				// Create the new PageID which has a Position, page number, and
				// page
				this.mPageID = new PageID(i.intValue(), page, mLastPageNumber);
				return this.mPageID;
			} catch (PageException e) {
				throw new RuntimeException(e);
			} catch (PDFException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
