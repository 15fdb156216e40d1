/*
 * Keeps only counts for a conversion: it reuses the detailed conversion handler but discards each
 * violation detail and passes each applied fix key to updateFixCountMap.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionHandler;
import com.adobe.logging.Msg0;

import javax.xml.transform.sax.TransformerHandler;

class PDFAServiceSummaryConversionHandler 
extends PDFAServiceDetailedConversionHandler
implements PDFAConversionHandler, PDFAServiceConversionHandler
{
	private static final String CLASS_NAME = "PDFAServiceSummaryConversionHandler";
	
	public PDFAServiceSummaryConversionHandler(TransformerHandler handler,
												PDFAConversionOptions options) 
	{
		super(handler, options);
	}
	
	/**
	 * Left empty so the summary output carries no per-violation entries.
	 */
	@Override
	public void addViolationDetail(PDFAErrorKeys errorKeys) 
	{
		// do nothing for summary
	}

	@Override
	public void addFixAppliedDetail(Msg0 fixKey)
	{
		updateFixCountMap(fixKey);
	}

}
