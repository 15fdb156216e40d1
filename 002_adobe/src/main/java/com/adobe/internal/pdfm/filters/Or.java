package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

import java.util.Iterator;
import java.util.List;

/**
 * <code>Or</code>  implements the <i>or</i> of several <code>Filter</code>'s. <br/>
 * For example, the <i>or</i> of the following PDFM expressions:
 *     HasAttributeKey(first_name)
 *     HasAttributeKey(last_name)
 * The PDFM <code>shouldInclude</code> method returns true for all S-expressions that either
 * contain the key "first_name" or contain the key "last_name" (or both keys).
 */
public class Or extends FilterList implements Filter 
{
	
	/**
	 * Sole constructor
	 */
	public Or(List inConditions)
	{
		super(inConditions);
	}

	/**
	 * Implement the Filter interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
		// Starts false; FilterList never holds an empty list, so the result always comes from a
		// child.
		boolean accept = false;
		Iterator iter = getFilters().iterator();
		// Stops at the first child that accepts, so later children neither run nor throw.
		while (!accept && iter.hasNext()) 
		{
			Filter lCond = (Filter) iter.next();
			accept = lCond.shouldInclude(inFilterable);
		}
		return accept;
	}
}
