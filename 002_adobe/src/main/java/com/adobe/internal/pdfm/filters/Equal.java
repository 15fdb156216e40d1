package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * <code>Equal</code> represents a value comparison predicate. 
 * For example the following PDFM expression:
 *     Equal(first_name, "Fred")
 * accepts S-expressions that contain an attribute named "first_name"
 * that has exactly the value "Fred".
 * 
 * @see Filter
 * @see FilterComparison
 */
public class Equal extends FilterComparison 
{
	
	/**
	 * Create a <code>Equal</code> based on a <code>FilterKey</code>.
	 */
	public Equal(FilterKey inFilterKey)
	{
		super(inFilterKey);
	}

	/**
	 * Implement the <code>Filter</code> interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
		// The key's operand is converted to the attribute value's own type before comparing, so
		// both sides share one concrete type.
		boolean accept = equals(inFilterable);
		return accept;
	}

}
