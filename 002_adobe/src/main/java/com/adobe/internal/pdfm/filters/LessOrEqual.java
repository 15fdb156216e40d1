package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * <code>LessOrEqual</code> represents a value comparison predicate. 
 * For example the following PDFM expression:
 *     LessOrEqual(first_name, "Fred")
 * accepts S-expressions that contain an attribute named "first_name"
 * whose value is less than, or equal to, "Fred".
 * 
 * @see Filter
 * @see FilterComparison
 */
public class LessOrEqual extends FilterComparison 
{
	
	/**
	 * Create a <code>LessOrEqual</code> based on a <code>FilterKey</code>.
	 */
	public LessOrEqual(FilterKey inFilterKey)
	{
		super(inFilterKey);
	}

	/**
	 * Implement the <code>Filter</code> interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
        // Throws PDFMException for a missing attribute or a non-Comparable type such as a
        // filename, rather than rejecting.
        int lResult = compareTo(inFilterable);
        // Values equal to the operand are accepted.
        boolean accept = lResult <= 0;
		return accept;
	}
	
}
