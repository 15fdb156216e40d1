package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * A <code>True</code> <code>Filter</code> implements a PDFM <code>True</code> predicate.
 * For example: 
 *    True()
 * Every S-expression is accepted.
 * 
 * <p>@see Filter</p>
 */
public class True implements Filter 
{
	
	/**
	 * Sole constructor.
	 */
	public True()
	{
	}
	
	/**
	 * Implement the <code>Filter</code> interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
        // Accepts regardless of input; inFilterable is never read, so null is accepted.
        return true;
	}

}
