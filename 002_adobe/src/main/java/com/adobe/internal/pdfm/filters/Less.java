package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * <code>Less</code> represents a value comparison predicate. 
 * For example the following PDFM expression:
 *     Less(first_name, "Fred")
 * accepts S-expressions that contain an attribute named "first_name"
 * whose value is strictly smaller than "Fred".
 * 
 * @see Filter
 * @see FilterComparison
 */
public class Less extends FilterComparison 
{
	
	/**
	 * Create a <code>Less</code> based on a <code>FilterKey</code>.
	 */
	public Less(FilterKey inFilterKey)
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
        // Strict comparison: values equal to the operand are rejected.
        boolean accept = lResult < 0;
		return accept;
	}
	
}
