/*
 * Maps pattern-level PDF/A-2 error codes to message keys in the same way as the page class: the
 * constructor stores the set, and getKeys walks its codes in order. Only two code classes are
 * recognised; any other pattern code adds no key.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPatternErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PatternErrorICCBasedCMYKColorSpaceUsedWithOPMSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PatternErrorPDFGeneralFailure;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * PDFA2 pattern error key
 */
public class PDFA2ErrorKeysPattern implements PDFA2ErrorKeys
{
	
	/**
	 * Package-private, unlike its siblings' private fields, so code in this package can read or
	 * replace it between getKeys calls.
	 */
	PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errorSet;
	
	public PDFA2ErrorKeysPattern(PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errorSet)
	{
		this.errorSet = errorSet;
	}
	
	public ArrayList getKeys()
	{
		PDFA2AbstractPatternErrorCode error = null;
		ArrayList<Msg0> keys = new ArrayList<Msg0>();
		
		// The set must be non-null. Keys follow iteration order with no de-duplication, so three
		// OPM codes yield three identical keys.
		Iterator<PDFA2AbstractPatternErrorCode> itr = errorSet.getErrorCodes().iterator();
		
		while(itr.hasNext())
		{
			error = itr.next();
	
			if(error instanceof PDFA2PatternErrorICCBasedCMYKColorSpaceUsedWithOPMSet)
			{
				keys.add(PDFA2MsgSet.PDFA_PATTERN_ICC_BASED_CMYK_COLORSPACE_USED_WITH_OPM_SET);
			}
			else if(error instanceof PDFA2PatternErrorPDFGeneralFailure)
			{
				keys.add(PDFA2MsgSet.PDFA_PATTERN_PDF_GENERAL_FAILURE);
			}
		}
		// Empty for an empty set or for one holding only unrecognised codes.
		return keys;
	}
		
}
