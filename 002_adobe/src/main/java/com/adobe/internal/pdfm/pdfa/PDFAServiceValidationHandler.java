/*
 * Base for the validation report handlers. It holds the SAX output handler, the XMLReport writer,
 * the errorsFound flag and the last SAX exception, and shares them with subclasses through
 * accessors. report() writes a complete report in three steps: start, the addSummaryReport hook
 * and end. It records a SAXException instead of throwing it.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFADefaultConversionHandler;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;

class PDFAServiceValidationHandler 
extends PDFADefaultConversionHandler
{
	private XMLReport reporter = null;
	private TransformerHandler handler = null;
	private boolean errorsFound = false;
	private SAXException thrownSAXException = null;
	
	// unused default constructor
	@SuppressWarnings("unused")
	private PDFAServiceValidationHandler()
	{
	}
	
	/**
	 * Leaves reporter null, so setReporter must be called before report().
	 */
	public PDFAServiceValidationHandler(TransformerHandler handler)
	{
		this.handler = handler;
	}
	
	public PDFAServiceValidationHandler(TransformerHandler handler,
										PDFAValidationOptions options)
	{
		this.reporter = new PDFAValidationXMLReport(options);
		this.handler = handler;
	}
	
	/**
	 * isCompliant is the inverse of errorsFound at the moment the report starts.
	 */
	public void report()
	{
		try 
		{
			reporter.startReport(handler, !errorsFound);
			addSummaryReport();
			reporter.endReport(handler);
		}
		catch (SAXException se)
		{
			setThrownSAXException(se);
		}
	}
	
	public void addSummaryReport() 
	{
		
	}
	
	public void addValidationReport() 
	throws SAXException
	{
		
	}
	
	public XMLReport getReporter() 
	{
		return reporter;
	}

	public void setReporter(XMLReport reporter) 
	{
		this.reporter = reporter;
	}
	
	public boolean isErrorsFound() 
	{
		return errorsFound;
	}

	public void setErrorsFound(boolean errorsFound) 
	{
		this.errorsFound = errorsFound;
	}

	public TransformerHandler getHandler() 
	{
		return handler;
	}
	public void setHandler(TransformerHandler handler) 
	{
		this.handler = handler;
	}

	public SAXException getThrownSAXException() {
		return thrownSAXException;
	}

	public void setThrownSAXException(SAXException thrownSAXException) {
		this.thrownSAXException = thrownSAXException;
	}	
}
