package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

/**
 * A <code>Filter</code> determines whether a <code>Filterable</code> object should be accepted or rejected. 
 * The <code>shouldInclude</code> method returns true for accepted objects.
 * 
 * <p>@see Filterable</p>
 */
public interface Filter 
{

	/**
	 * Returns true if the S-expression should be accepted.
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException;
	
}
