package com.adobe.internal.pdfm.pdfa;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;

/**
 * Writes the opening and closing of a report element to a SAX handler.
 */
public interface XMLReport {

	/**
	 * Adds the start of the report to the document.
	 */
	public void startReport(TransformerHandler handler, Boolean isCompliant ) throws SAXException;
	/**
	 * Adds the end of the report to the document
	 */
	public void endReport(TransformerHandler handler) throws SAXException;

}
