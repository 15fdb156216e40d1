package com.adobe.internal.pdfm.util;

/**
 * This class represents a range of pages in a PDF document. No PDFDocument or
 * PDFPage is associate with this class.
 * 
 * In order for the range to be valid, the start and end page need to be at
 * least 1 and the start must not be greater than the end.
 * 
 */
public class PageRange implements Cloneable {

	private int start;

	private int end;
	
	/**
	 * Create a range object with a starting page and an end page. Start and end
	 * are 1 based.
	 * 
	 * @param startPage Starting page of the range.
	 * @param endPage Ending page of the range.
	 * @throws PageException Start page is greater than end page or start page 
	 * or end page is less 1
	 */
	public PageRange(int startPage, int endPage) throws PageException {
		// The order check runs first, so 5-3 reports the order error even when both pages are
		// valid.
		if (startPage > endPage) {
			throw new PageException("start page is greater than end page");
		}

		if (startPage < 1 || endPage < 1) {
			throw new PageException("start page and end page must be > 1");
		}

		this.start = startPage;
		this.end = endPage;
	}

	/**
	 * Clone this range object
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Check to see if two ranges overlap. For example, 1-2 overlaps 2-4.
	 * 
	 * @param r Range that may or may not overlap this object.
	 * @return True if the two ranges overlap.
	 */
	public boolean overlap(PageRange r) {
		// Both ends are inclusive, so ranges that share one page overlap. Ranges that only touch,
		// such as 1-2 and 3-4, do not.
		if (r.getStartPage() <= this.end && this.start <= r.getEndPage()) {
			return true;
		}

		return false;
	}

	/**
	 * Get the range spanning this range and an overlapping given range. For
	 * example, if this range is 1-4 and range r is 2-6 then this method
	 * returns 1-6.
	 * 
	 * @param r Range that may or may not overlap this range
	 * @return Combined range if this object overlaps range r; null otherwise.
	 * @throws PageException  if the start page or end pages are less than 1
	 */
	public PageRange getOverlappedRange(PageRange r) throws PageException {
		if (!overlap(r)) {
			return null;
		}

		int newStart = (r.getStartPage() < this.start) ? r.getStartPage()
				: this.start;

		int newEnd = (r.getEndPage() > this.end) ? r.getEndPage() : this.end;

		// Both inputs already passed the constructor checks, so the combined bounds are valid and
		// this constructor does not throw here.
		return new PageRange(newStart, newEnd);
	}

	/**
	 * Two ranges equals, if their start page and end page are the same. 
	 * @param other Another range object.
	 * @return True if the two ranges are the same.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) { 
			return true; 
		}
		
		if (other == null) { 
			return false; 
		}
		
		if (!(other instanceof PageRange)) { 
			return false; 
		}
		
		PageRange that = (PageRange) other;
		return getStartPage() == that.getStartPage()
				&& getEndPage() == that.getEndPage();
	}

	@Override
	public int hashCode() {
		// Different ranges can share a hash (1-4 and 2-3 both give 5), which is allowed because
		// equals still tells them apart.
		return getStartPage() + getEndPage();
	}

	/**
	 * Check to see whether this range object comes before a range object
	 * without any overlap between the two.
	 * 
	 * @param r
	 *            Another range object.
	 * @return True if this range object completely comes before the range r.
	 */
	public boolean before(PageRange r) {
		if (this.end < r.getStartPage()) 
			return true;

		return false;
	}

	/**
	 * Check to see whether this range object comes after a range object
	 * without any overlap between the two.
	 * 
	 * @param r
	 *            Another range object.
	 * @return True if this range object completely comes after the range r.
	 */
	public boolean after(PageRange r) {
		if (r.getEndPage() < this.start)
			return true;

		return false;
	}

	/**
	 * Returns the size of the range
	 * 
	 * @return The size of the range
	 */
	public int size() {
		// Both ends count, so 3-5 has size 3.
		return end - start + 1;
	}

	/**
	 * Returns the start page of this range
	 * 
	 * @return The start page of the range
	 */
	public int getStartPage() {
		return this.start;
	}

	/**
	 * Returns the end page of this range
	 * 
	 * @return The end page of the range
	 */
	public int getEndPage() {
		return this.end;
	}

	/**
	 * Returns the range as a formatted string.
	 * @return The range as a formatted string. 
	 */
	@Override
	public String toString() {
		String text;

		text = start + "-" + end;

		return text;
	}

} // end of PageRange.java
