package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * A <code>False</code> <code>Filter</code> implements a PDFM <code>False</code> predicate.
 * for example: 
 *    False()
 * Every S-expression is rejected.
 * 
 * <p>@see Filter</p>
 */
public class False implements Filter 
{
	
	/**
	 * Sole constructor.
	 */
	public False()
	{
	}
	
	/**
	 * Implement the <code>Filter</code> interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
        // Rejects regardless of input; inFilterable is never read, so null is accepted.
        return false;
	}

}
