package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * <code>Not</code> represents negation.
 * For example the following PDFM expression:
 *     Not(HasAttributeKey(first_name))
 * accepts S-expressions that do not contain the attribute named "first_name".
 * 
 * @see Filter
 */
public class Not implements Filter 
{
	/**
	 * Unary negation
	 */
	public Not(Filter inFilter)
	{
		mFilter = inFilter;
	}

	/**
	 * Implement the <code>Filter</code> interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
        // Exceptions from the inner filter propagate unchanged, so a missing attribute never
        // becomes acceptance.
        boolean accept = ! mFilter.shouldInclude(inFilterable);
		return accept;
	}
	
	private Filter mFilter = null;
	
}
