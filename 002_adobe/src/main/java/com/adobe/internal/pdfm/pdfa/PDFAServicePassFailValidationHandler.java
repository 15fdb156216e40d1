/*
 * Reports PDF/A validation as a bare pass/fail outcome. Every error callback from the toolkit scan
 * sets the shared errorsFound flag in the base handler and immediately calls report(). report()
 * writes the PDFAConformance element through the XMLReport, with isCompliant taken from that flag.
 * No per-error keys or counts are kept, and each error callback returns false, while the summary
 * handler's callbacks return true. endDocumentScan ends the flow by calling report() once more and
 * returning true.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetAnnotation;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetBookmark;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetCatalog;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetColorSpace;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetContent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetExtGState;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetField;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFileStructure;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFont;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetMetadata;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPattern;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetXObject;

import javax.xml.transform.sax.TransformerHandler;

class PDFAServicePassFailValidationHandler 
extends PDFAServiceValidationHandler
{
	/**
	 * Equals the label that ResultLevel.PASS_FAIL prints, which is the text the report writes into
	 * its resultLevel attribute.
	 */
	public static final String PDFA_REPORT_PASSFAIL_VAL = "PassFail";
	
	/**
	 * Leaves the base class reporter null, so report() can only run after setReporter has supplied
	 * one.
	 */
	protected PDFAServicePassFailValidationHandler(TransformerHandler handler) 
	{
		super(handler);
	}
	/**
	 * Builds a PDFAValidationXMLReport from the options, so the report's attributes reflect the
	 * compliance level and flags chosen there.
	 */
	public PDFAServicePassFailValidationHandler(TransformerHandler handler,
												PDFAValidationOptions options)
	{
		super(handler, options);
	}

	/**
	 * The flag is set before report() because the report's isCompliant attribute is fixed when the
	 * report first starts; with this order, the first error writes "false".
	 */
	public boolean annotationError(PDFAErrorSetAnnotation errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean bookmarkError(PDFBookmark bookmark,
			PDFAErrorSetBookmark errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean catalogError(PDFAErrorSetCatalog errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean colorSpaceError(PDFAErrorSetColorSpace errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	/**
	 * Unlike the other callbacks, this one is marked as an override; it takes the operator name.
	 */
	@Override
	public boolean contentError(ASName operator, PDFAErrorSetContent errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean docMetadataError(PDFAErrorSetMetadata errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean extGStateError(PDFExtGState extGState,
									PDFAErrorSetExtGState errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean fileStructureError(PDFAErrorSetFileStructure errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean fontError(PDFAErrorSetFont errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean formFieldError(PDFAErrorSetField errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean outputIntentsError(PDFOutputIntent intent, 
										PDFAErrorSetOutputIntent errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}
	public boolean patternError(PDFAErrorSetPattern errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean pageError(PDFAErrorSetPage errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	public boolean xObjectError(PDFAErrorSetXObject errors) 
	{
		setErrorsFound(true);
		report();
		return false;
	}

	/**
	 * Only a true argument is copied, so a false one cannot clear a flag already set by an earlier
	 * error callback.
	 */
	public boolean endDocumentScan(boolean errorsFound) 
	{	
		if(errorsFound)
			setErrorsFound(errorsFound);
		
		report();
		return true;
	}
}
