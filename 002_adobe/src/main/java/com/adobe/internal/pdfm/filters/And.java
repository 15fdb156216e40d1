package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

import java.util.Iterator;
import java.util.List;

/**
 * <code>And</code> represents the <i>and</i> of several <code>Filter</code>'s.
 * For example, the <i>and</i> of the following PDFM expressions:
 *     HasAttributeKey(first_name)
 *     HasAttributeKey(last_name)
 * The <code>shouldInclude</code> method returns true for all S-expressions
 * that contain both the keys "first_name" and "last_name".
 */
public class And extends FilterList implements Filter 
{
	
	/**
	 * Sole constructor
	 */
	public And(List inConditions)
	{
		super(inConditions);
	}

	/**
	 * Implement the Filter interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
		// Starts true so the loop runs at least once; FilterList never holds an empty list, so the
		// result always comes from a child.
		boolean accept = true;
        
		Iterator iter = getFilters().iterator();
		// Stops at the first child that rejects, so later children are neither evaluated nor able
		// to throw.
		while (accept && iter.hasNext()) 
		{
			Filter lCond = (Filter) iter.next();
			accept = lCond.shouldInclude(inFilterable);
		}
        
		return accept;
	}
}
