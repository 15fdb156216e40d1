package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * <code>NotEqual</code> represents a value comparison predicate. 
 * For example the following PDFM expression:
 *     NotEqual(first_name, "Fred")
 * accepts S-expressions that contain an attribute named "first_name"
 * whose value is not exactly equal to "Fred".
 * 
 * @see Filter
 * @see FilterComparison
 */
public class NotEqual extends FilterComparison 
{
	
	/**
	 * Create a <code>NotEqual</code> based on a <code>FilterKey</code>.
	 */
	public NotEqual(FilterKey inFilterKey)
	{
		super(inFilterKey);
	}

	/**
	 * Implement the <code>Filter</code> interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
		// A missing attribute throws instead of accepting. Negation applies only once both values
		// were fetched.
		boolean accept = ! equals(inFilterable);
		return accept;
	}
	
}
