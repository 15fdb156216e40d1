package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdfm.pdfa.PDFAValidationXMLReport;
import com.adobe.internal.pdfm.pdfa.XMLReport;
import com.adobe.internal.pdftoolkit.services.pdfa2.EmbeddedFilePDFA1ValidationHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.EmbeddedFilePDFA2ValidationHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2DefaultConversionHandler;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;

/**
 * Base validation handler extending PDFA2DefaultConversionHandler.<br>
 * It writes the XML report header, an optional summary and the report
 * footer. Subclasses decide which violation information is reported.
 *  
 */

public class PDFA2ServiceValidationHandler extends PDFA2DefaultConversionHandler {

	/**
	 * an XML reporting object under the hood
	 */
	private XMLReport reporter = null;

	/**
	 * the ContentHandler used to create the XML report
	 */
	private TransformerHandler handler = null;

	/**
	 * whether any errors have been found during validation
	 */
	private boolean errorsFound = false;

	/**
	 * reference to a SAXException that possibly was created by a method in this
	 * class, but thrown by one in a base class
	 */
	private SAXException thrownSAXException = null;

	private PDFAValidationOptions validateOptions;
	private boolean isPDFA3b = false;
	
    /**
     * Leaves handler, options and reporter unset; nothing shown calls it.
     */
    private PDFA2ServiceValidationHandler(boolean isPdfa3b) 
    {
    	isPDFA3b = isPdfa3b;
    }
	
	/**
	 * Constructor without validation options; no reporter is created.
	 * 
	 * @param handler
	 * @param isPDFA3b
	 */
	public PDFA2ServiceValidationHandler(TransformerHandler handler, boolean isPDFA3b) {
		// No reporter is made here, so report() and getReporter() need setReporter first.
		this.isPDFA3b = isPDFA3b;
		this.handler = handler;
	}    

    /**
     * Constructor taking validationOptions, handler and a flag indicating whether PDF/A-3b handling is required
     * 
     * @param handler
     * @param options
     * @param isPDFA3b
     */
    public PDFA2ServiceValidationHandler(TransformerHandler handler, PDFAValidationOptions options, boolean isPDFA3b) {
        this.isPDFA3b = isPDFA3b;
    	// Kept for the embedded-file handlers made later; it may be null if the caller passed
    	// null.
    	validateOptions = options;
    	  
        // The reporter is built from the same options, so its report style follows the validation
        // options.
        reporter = new PDFAValidationXMLReport(options);
        this.handler = handler;
    }
    

    /**
     * Writes the XML report: header, summary and footer.
     */
    public void report() {
        try {
            // Header, summary and footer are written in this order; a SAXException in any step
            // skips the rest and is stored, not thrown.
            reporter.startReport(handler, !errorsFound);
            // Subclasses fill in the body here, between the header and the footer.
            addSummaryReport();
            reporter.endReport(handler);
        } catch (SAXException e) {
           setThrownSAXException(e);
        }
    }

    /*
     * Use this method to add the summary report
     */
    public void addSummaryReport() {
        // Base implementation does nothing
    }

    /*
     * Use this method to log the detailed validation report
     */
    public void addValidationReport() throws SAXException {
        // Base implementation does nothing
    }

    /**
     * @return the reporter
     */
    public XMLReport getReporter() {
        return reporter;
    }

    /**
     * @param reporter
     *            the reporter to set
     */
    public void setReporter(XMLReport reporter) {
        this.reporter = reporter;
    }

    /**
     * @return the errorsFound flag
     */
    public boolean isErrorsFound() {
        return errorsFound;
    }

    /**
     * @param errorsFound
     *            the errorsFound flag
     */
    public void setErrorsFound(boolean errorsFound) {
        this.errorsFound = errorsFound;
    }

    /**
     * @return the ContentHandler object used for logging
     */
    public TransformerHandler getHandler() {
        return handler;
    }

    /**
     * @param handler
     *            the ContentHandler object to use for logging
     */
    public void setHandler(TransformerHandler handler) {
        this.handler = handler;
    }

    /**
     * @return the stored SAXException
     */
    public SAXException getThrownSAXException() {
        return thrownSAXException;
    }

    /**
     * @param thrownSAXException
     *            the SAXException to set
     */
    public void setThrownSAXException(SAXException thrownSAXException) {
        this.thrownSAXException = thrownSAXException;
    }

    /**
     * @return a handler for embedded PDF/A-1 files, or null for PDF/A-3b
     */
    public EmbeddedFilePDFA1ValidationHandler getEmbeddedFilePDFA1ValidationHandler() 
    {
    	// For PDF/A-3b no handler is returned, so embedded PDF/A-1 files are not validated.
    	if(isPDFA3b)
    	{
    		// No embedded file validation for PDF/A-3b
    		return null;
    	}
    	
        // A new handler is created on each call, sharing this handler's validation options.
        return new PDFA2EmbeddedFilePDFA1ValidationHandler(validateOptions);
    }
    
    /**
     * @return a handler for embedded PDF/A-2 files, or null for PDF/A-3b
     */
    public EmbeddedFilePDFA2ValidationHandler getEmbeddedFilePDFA2ValidationHandler() 
    {
    	// The same PDF/A-3b rule applies to embedded PDF/A-2 files.
    	if(isPDFA3b)
    	{
    		// No embedded file validation for PDF/A-3b
    		return null;
    	}
    	
        return new PDFA2EmbeddedFilePDFA2ValidationHandler(validateOptions);
    }
    
    /**
     * @return true if handling of embedded file handling for PDFA-3b is required
     */
    public boolean isPDFA3b() {
		return isPDFA3b;
	}
    
	/**
	 * sets if handling of embedded file handling for PDFA-3b is required
	 * 
	 * @param isPDFA3b true if handling of embedded file handling for PDFA-3b is required
	 */
	public void setPDFA3b(boolean isPDFA3b) {
		this.isPDFA3b = isPDFA3b;
	}
    
}
