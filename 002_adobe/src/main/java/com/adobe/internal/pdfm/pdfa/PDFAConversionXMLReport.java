/*
 * Writes the opening and closing SAX element of a PDF/A conversion report and tags it with the
 * chosen compliance level. startReport opens the element only on its first call. endReport closes
 * it unconditionally, so it should be called once, after the report has been started.
 */
package com.adobe.internal.pdfm.pdfa;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class PDFAConversionXMLReport implements XMLReport
{
    private final String DOCINFO_NS = "http://ns.adobe.com/DDX/DocInfo/1.0/";
    private final String PDFA_CONFORMANCE_ELEM = "PDFAConversion";
    private final String PDFA_COMPLIANCE_ATTR = "compliance";

    private PDFAConversionOptions.Compliance compliance;
    // ensures the report element is only started once
    private boolean reportHasBeenStarted = false;

    public PDFAConversionXMLReport(PDFAConversionOptions.Compliance compliance)
    {
        this.compliance = compliance;
    }
    
    /**
     * {@inheritDoc}
     */
    public void startReport(TransformerHandler hd, Boolean resultLevel) throws SAXException
    {
    	// The flag is set before anything is written, so later calls emit nothing and only one
    	// element is opened.
    	if (!this.reportHasBeenStarted) {
    		this.reportHasBeenStarted = true;
    	
    		AttributesImpl attr = new AttributesImpl();

	        attr.clear();
	        // The value comes from the enum's toString; for example, PDFA_2B is written as
	        // "PDF/A-2b".
	        attr.addAttribute(DOCINFO_NS, PDFA_COMPLIANCE_ATTR,
                          PDFA_COMPLIANCE_ATTR, "String", compliance.toString());
	        hd.startElement(DOCINFO_NS, PDFA_CONFORMANCE_ELEM, PDFA_CONFORMANCE_ELEM, attr);
    	}
		   
    }

    /**
     * {@inheritDoc}
     */
    public void endReport(TransformerHandler hd) throws SAXException
    {
        hd.endElement(DOCINFO_NS, PDFA_CONFORMANCE_ELEM, PDFA_CONFORMANCE_ELEM);        
    }
}
