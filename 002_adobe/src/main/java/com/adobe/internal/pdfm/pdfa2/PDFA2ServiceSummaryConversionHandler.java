package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAConversionOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionHandler;
import com.adobe.logging.Msg0;

import javax.xml.transform.sax.TransformerHandler;

/**
 * This handler prints a summary report to XML (in a Service XML Report format)
 * of PDF/A violations. It extends the
 * {@link PDFA2ServiceDetailedConversionHandler}.
 * Violation details are not added; only counts of the fixes applied are kept.
 *  
 */
public class PDFA2ServiceSummaryConversionHandler extends PDFA2ServiceDetailedConversionHandler implements
		PDFA2ConversionHandler, PDFA2ServiceConversionHandler {
	/**
	 * Stores the name of this class.
	 */
	private static final String CLASS_NAME = "PDFA2ServiceSummaryConversionHandler";

	/**
	 * Construct a PDFA2ServiceSummaryConversionHandler object.
	 * 
	 * @param doc
	 *            reference to the PDF document being processed
	 * @param handler
	 *            reference to a TransformerHandler object which is used to
	 *            write exceptions and log messages to XML report file.
	 * @param options
	 *            A set of options to control use of PDFValidator submethods
	 *            with PDFConvertor
	 * @param isPDFA3b
	 *            true if PDF/A-3b handling is required
	 */
	public PDFA2ServiceSummaryConversionHandler(PDFDocument doc, TransformerHandler handler,
			PDFAConversionOptions options, boolean isPDFA3b) {
		// Violation detail storage and fix counting come from the detailed handler; this class
		// only changes what is added to them.
		super(doc, handler, options, isPDFA3b);
	}

	/**
	 * Overrides the base behavior. Violation details are not added to the
	 * summary report.
	 * 
	 * @param errorKeys
	 *            Unique keys for each violation object found.
	 */
	@Override
	public void addViolationDetail(PDFA2ErrorKeys errorKeys) {

	}

	/**
	 * Increases the fix applied count for each unique fix action.
	 * 
	 * @param fixKey
	 *            Unique key for each fix action performed.
	 */
	@Override
	public void addFixAppliedDetail(Msg0 fixKey) {
		// Each call adds one to this key's count, so the same fix applied on three pages is listed
		// once with a count of 3.
		updateFixCountMap(fixKey);
	}
}
