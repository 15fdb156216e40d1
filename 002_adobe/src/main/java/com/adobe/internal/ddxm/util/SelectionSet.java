package com.adobe.internal.ddxm.util;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ValidationException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * 
 *       SelectionSet is a helper class for managing page ranges generated 
 *       from a list of page ranges in a single string. Overlapping and 
 *       adjacent ranges are merged into a sorted list of disjoint ranges.
 *
 */
public class SelectionSet
{
	private static final PDFMLogger LOGGER = PDFMLogger.getPDFMLogger(SelectionSet.class);
	
    /** The sorted list of disjoint page ranges in the selection. */   
    private ArrayList<PageRange> rangeList = new ArrayList<PageRange>();
    
    /** The selection string specifying the selected content */
    private String selection = null;
    
    /** Index to denote the last page number in the source document */
    private int last = 0;

    /** The special notations in the selection string to denote the last page
     *  and the penultimate page.
     */

	private static final String LAST = "last";
    private static final String PENULTIMATE = "penultimate";

    /**
     * 
     * SelectionSet public constructor
     * 
     * @param selstr different content selections from the source PDF. 
     * @throws ValidationException Thrown when a validation error occurs
     */
	public SelectionSet(String selstr) throws ValidationException
	{
		boolean valid = true;
		// A null or empty selection means every page and skips validation. A non-empty string is
		// lowercased, so "LAST" and "Penultimate" match the keywords below, and trimmed only at
		// its outer ends.
		if (selstr != null && !"".equals(selstr)) {
            if (selstr.length() > 0) {
                selection = selstr.toLowerCase().trim();
                valid = validate();
            }
        } else {
            selection = "1-last";
		}
		if(!valid) {
			throw new ValidationException();
		}
	}
	
	/**
	 * Validates selection String.
	 * Cannot have "-" as first character.
	 * Cannot have "-" as last character.
	 * Each selection has to be valid. See validateRange method.
	 * @return valid true if valid, false if not.
	 */
	private boolean validate()
	{
        boolean valid = true;
        // Empty pieces, as in "1,,3", are skipped here and again in evaluate.
        String[] ranges = selection.split(","); //$NON-NLS-1$
        for (int i = 0; i < ranges.length; i++) {
            if (ranges[i].length() > 0) {
                // Each check logs its own message and does not stop, so one pass reports every bad
                // range.
                if (ranges[i].charAt(0) == '-') {
                	LOGGER.log(DDXMMsgSet.DDXM_S19001_NEGATIVE_RANGE_START, ranges[i]);
                    valid = false;
                }
                if (ranges[i].endsWith("-")) { //$NON-NLS-1$
                	LOGGER.log(DDXMMsgSet.DDXM_S19002_MISSING_RANGE_END, ranges[i]);
                    valid = false;
                }               
                if(!validateRange(ranges[i])) {
                	valid = false;
                }
            }
        } 
        return valid;
    }
	
	/**
	 * Validates each selection String.
	 * Each start, end part of the range has to be a positive integer or the text "last" or "penultimate"
	 * @param range selection part of the String between "," commas.
	 * @return valid true if valid, false if not.
	 */
	private boolean validateRange(String range)
	{
		boolean valid = true;
        // A leading "-" splits into an empty first part, for example "-5" gives ["", "5"], which
        // is why validate rejects it separately. "1-2-3" gives three parts and is rejected below.
        String[] numStr = range.split("-");  //$NON-NLS-1$
        if (numStr.length == 1) {
            try {
                validateNumber(numStr[0]);
            } catch (ValidationException e) {
            	valid = false;
            }
        } else if (numStr.length == 2) {        	
    		int start = 0;
            try {
                start = validateNumber(numStr[0]);
            } catch (ValidationException e) {
            	valid = false;
            	LOGGER.log(DDXMMsgSet.DDXM_S19003_INVALID_RANGE_START, numStr[0], range);
            }
            int end = 0;
            try {
                end = validateNumber(numStr[1]);
            } catch (ValidationException e) {
            	valid = false;
            	LOGGER.log(DDXMMsgSet.DDXM_S19004_INVALID_RANGE_END, numStr[1], range);
            }
            // "last" and "penultimate" validate as 0, so the start/end order is checked only for
            // numeric ends. "9-3" fails, but "9-last" passes whatever the page count turns out to
            // be.
            if(end > 0) {
            	if(start > end) {
            		LOGGER.log(DDXMMsgSet.DDXM_S19006_RANGE_END_LESS_THAN_START, String.valueOf(end), String.valueOf(start), range);
            		valid = false;
            	}
            }
        } else {
        	LOGGER.log(DDXMMsgSet.DDXM_S19008_INVALID_RANGE_SPECIFIER, range);
            valid = false;
        }
        	
		return valid;
	}
    
    /**
     * Builds the page ranges of the selection for a document with the given number of pages.
     * @param maxNumber the number of pages, used for "last" and "penultimate"
     * @throws DDXMException if maxNumber is not positive or a range cannot be built
     */
    public void evaluate(int maxNumber) throws DDXMException
    {
    	// The page count must be known before "last" and "penultimate" can be resolved, so it is
    	// stored before any range is extracted.
    	if(maxNumber <= 0) {
    		throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S19007_INVALID_SELECTION_LIST_SIZE, String.valueOf(maxNumber)));    		
    	}
    	last = maxNumber;
    	try {			
	        // rangeList is not cleared, so ranges from an earlier evaluate call stay in the set.
	        String[] ranges = selection.split(","); //$NON-NLS-1$
	        for (int i = 0; i < ranges.length; i++) {
	            if(ranges[i].length() > 0)
	            {
	                String[] numStr = ranges[i].split("-"); //$NON-NLS-1$
	                if (numStr.length == 1) {
	                	if (numStr[0].length() > 0) {
	                		int num = extractNumber(numStr[0]);
	                		addNum(num);
	                	}
	                } else if (numStr.length == 2) {     
	            		int startNum = extractNumber(numStr[0]);
	                	int endNum = extractNumber(numStr[1]);
	                	addRange(startNum, endNum);	                	
	                }
	            }
	        }
		} catch (PDFMException e) {
			// Any PDFMException while building ranges is reported with the same selection-size
			// message as a non-positive maxNumber.
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S19007_INVALID_SELECTION_LIST_SIZE, String.valueOf(maxNumber)));    		
		}        
    }
    
   
    
    /**
     * Method to check if a page number is included in the selection
     * @param num
     * @return true if the selection contains the pageNumber specified
     */
    public boolean contains(int num)
    {
        boolean flag = false;
        
        // Linear scan over the disjoint sorted ranges; the set is empty until evaluate has run.
        Iterator<PageRange> iter = rangeList.iterator();
        while (iter.hasNext()) {
        	PageRange cur = iter.next();
        	if (num >= cur.getStartPage() && num <= cur.getEndPage()) {
        		flag = true;
        		break;
    		}
        }
        
        return flag;
    }
    
    /** Method to extract the number from the String. If the String has "last" denoting the last page
     *   in the document, the last page is returned. If the String has "penultimate" denoting the penultimate
     *   page in the document, the penultimate value is calculated and returned.
     *   String is trimmed to remove whitespace.
     *   Assumes String has been pre-validated using the validateNumber method.
     *  
     * @param str
     * @return the page number
     */
    private int extractNumber(String str) 
    {
    	String substr = str.trim();
    	int num;
    	// matches() on these plain-letter patterns requires the whole trimmed string to equal the
    	// keyword.
    	if (substr.matches(LAST)) {
    			num = this.last; 
        }
        else if (substr.matches(PENULTIMATE)) {
        	// With a one-page document, "penultimate" resolves to 0.
        	num = this.last - 1;
        }
        else { // assume String is a positive integer
	        // Safe to parse only because the constructor validated every part; this throws
	        // NumberFormatException on anything else.
	        Integer i = new Integer(substr);
	        num = i;            
        }        
    	return num;
    }
    
    /** Method to check if the String contains the number or "last" or "penultimate" syntax.
     *   String is trimmed to remove whitespace.
     *  
     * @param str String to be tested
     * @return The number parsed or 0, if the last or penultimate strings in the selection string are
     *      detected.
     * @throws ValidationException Thrown if String does not parse as a positive integral value.     
     *  
     */
    private int validateNumber(String str) throws ValidationException
    {
    	String substr = str.trim();
        if (substr.matches(LAST)) {
        	// Returns 0 because the real page number is unknown until evaluate supplies it.
        	// Callers treat 0 as "keyword", not as a page.
        	return 0; 
        }
        
        if (substr.matches(PENULTIMATE)) {
        	return 0; 
        }
        
        try {
            Integer i = new Integer(substr);
        	// Zero and negative numbers are rejected, so pages are 1-based.
        	if(i.intValue() <= 0) {
        		throw new ValidationException();
        	}
            return i;
        } catch (NumberFormatException e) {
            throw new ValidationException();
        }

    }
    
    /**
     * Method to add a single page to the selection
     * Uses utility function 'addRange' to add
     * the range and prune the range overlaps within the ArrayList.
     * @param num The integer containing the value of one page number from the selection.
     * @throws PDFMException 
     */
    private void addNum(int num) throws PDFMException {
    	addRange(num, num); 
    }
    
    /**
     * Method to add a range of pages to the selection
     * Uses utility function 'addRange'
     * @param start The positive integer containing the start of one page range.
     * @param end The positive integer containing the end of one page range.
     * @throws PDFMException 
     */
    private void addRange(int start, int end) throws PDFMException {
    	PageRange range = new PageRange(start, end);
    	addRange(range);
    }

    /**
     * Method to insert a particular page range into the ArrayList identified 
     * by comparing it with sub-ranges already in the ArrayList
     * @param range The range start and end values already entered as a PageRange object.
     * @throws PDFMException 
     */
    private void addRange(PageRange range) throws PDFMException {
    	
    	// Keeps rangeList sorted and disjoint. The fast paths handle an empty list, insertion at
    	// the front and insertion at the end; otherwise the list is scanned for the first entry
    	// the new range is not after.
    	if (rangeList.size() == 0) {
    		rangeList.add(range);
    		return;	        			
    	} else if (range.before(rangeList.get(0))) {
    		//add to the start - No need to check for contiguity
    		addToSelectionSet(0, range);
    		return;	        			
    	} else if (range.after(rangeList.get(rangeList.size() - 1))) {
    		//add to the end - No need to check for contiguity
    		addToSelectionSet(rangeList.size(), range);
    		return;	        			
    	} else {
			//new range falls somewhere inside the current range
			ListIterator<PageRange> itr = rangeList.listIterator(0);
			PageRange cur = itr.next();
			
			//PHASE I - Find the applicable bracket range of the ArrayList
			while (range.after(cur) && itr.hasNext()) {
				cur = itr.next(); 	        			
			} //PHASE 1 Ends here.
			if (range.overlap(cur)) {
				//PHASE II - Find the full range of overlaps in the bracket range.
				addOverlapRange(range, itr);
			} 
			else {
				//no overlap with current item found
				//if it's adjacent merge
				//if it's entirely inside a hole add it there
				int index = itr.previousIndex();
				addToSelectionSet(index, range);
			}
    	} // large if else tree ends here
    }
    
    /**
     * Method to take a range that may create an overlap with pre-entered ranges,
     * and prune all the sub-ranges identified within an ArrayList and generating 
     * a single overlap-free range specification.
     * 
     * @param range
     * @param itr
     * @throws PDFMException 
     */
    private void addOverlapRange(PageRange range, ListIterator<PageRange> itr) throws PDFMException {
		//start of overlap
		int overlapIndex1 =  itr.nextIndex() - 1;
		PageRange current = rangeList.get(overlapIndex1);
		PageRange overlap1 = range.getOverlappedRange(current);

		while (range.overlap(current) && itr.hasNext()) {
			current = itr.next(); 
		}
		int overlapIndex2;
		if (range.overlap(current)) { // The overlap is at the end, current is still last entry
			overlapIndex2 = rangeList.size()-1;
		}
		else {
			// The loop stepped one past the last overlapping entry, so the last overlap sits two
			// before nextIndex.
			overlapIndex2 =  itr.previousIndex() - 1;
		}
		//end of overlap	        				
		current = rangeList.get(overlapIndex2);
		// The replacement is built from range and the first and last overlapped entries, so it
		// spans the whole merged run.
		PageRange newRange = overlap1.getOverlappedRange(current);
		
		// Removing at the same index each time works because later entries shift left; the loop
		// runs overlapIndex2 - overlapIndex1 + 1 times.
		for(int i=overlapIndex1; i <= overlapIndex2; i++) {
			rangeList.remove(overlapIndex1);
		}
		addToSelectionSet(overlapIndex1, newRange);
    }
    
    /**
     * Utility Method used to search for adjacent ranges and append it if found.
     * @param index The index where the range needs to be added in the ArrayList
     * @param newRange The range to add
     * @throws PDFMException 
     */
    private void addToSelectionSet(int index, PageRange newRange) throws PDFMException {

		// Insert first, then merge with touching neighbours. Example: [1-3, 7-9] plus 4-6 at index
		// 1 absorbs 7-9 and then 1-3, leaving [1-9].
		rangeList.add(index, newRange);
		int start = newRange.getStartPage();
		int end = newRange.getEndPage();
		
		//check the next adjacent range for merge
		int nextIndex = index+1;
		int replaceIndex = index;
		if (nextIndex < rangeList.size()) {
			PageRange nextRange = rangeList.get(nextIndex);
			// The next neighbour is removed before the previous one, so previousIndex still points
			// at the right entry. Only exact adjacency is merged here; overlaps are handled in
			// addOverlapRange.
			if (nextRange.getStartPage()-1 == newRange.getEndPage()) {
				end = nextRange.getEndPage();
				rangeList.remove(nextIndex);
			} 
		} 
		//check the previous adjacent range for merge
		int previousIndex = index-1;
		if (previousIndex >= 0) {
			PageRange previousRange = rangeList.get(previousIndex);
			if (previousRange.getEndPage()+1 == newRange.getStartPage()) {
				start = previousRange.getStartPage();
				rangeList.remove(previousIndex);
				replaceIndex = previousIndex;
			} 
		}
		//replace the combined result
		if(start != newRange.getStartPage() || end != newRange.getEndPage()) {
			// After a previous merge, the new range has moved down to previousIndex, which is why
			// replaceIndex follows it.
			rangeList.set(replaceIndex, new PageRange(start, end));			
		}
    }
    
    /** Check whether a selection string covers all of the pages of a given
     *   source document. True only if range is of form "1-last".
     */
    public boolean isComplete()
    {
    	// last is 0 until evaluate runs, so an unevaluated set is never complete.
    	if (last < 1) {
    		return false;
    	}
    	
    	if (rangeList.size() > 1) {
    		return false;
    	}
    	
		PageRange r = rangeList.get(0);
		// A single range from page 1 to at least the page count counts as complete, whether it was
		// written as "1-last" or as, for example, "1-5" on 5 pages.
		if (1 == r.getStartPage() && r.getEndPage() >= last) {
			return true;
		} else {
			return false;
		}
    }
    
    /**
     * Returns a string containing the internal representation of the page selection
     */
    @Override
    public String toString()
    {
        // Output uses the merged ranges, not the original selection string, so "3,1-2" prints as
        // one range.
        StringBuilder str = new StringBuilder();
        Iterator<PageRange> iter = rangeList.iterator();
        while (iter.hasNext()) {
        	if (str.length() > 0) {
                str.append(",");
            }
        	PageRange r = iter.next();
        	str.append(r.toString());
        }
        return str.toString();
    }
}
