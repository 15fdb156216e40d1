/*
 * Writes the opening and closing of the PDFAConformance element for a validation report. The
 * constructor copies the option values, so later changes to the options object do not affect this
 * report. startReport writes the element with its attributes at most once per instance, and
 * endReport writes the closing tag.
 */
package com.adobe.internal.pdfm.pdfa;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class PDFAValidationXMLReport 
implements XMLReport {
	private final String DOCINFO_NS = "http://ns.adobe.com/DDX/DocInfo/1.0/";
	private final String PDFA_CONFORMANCE_ELEM = "PDFAConformance";
	private final String PDFA_IS_COMPLIANT_ATTR = "isCompliant";
	private final String PDFA_COMPLIANCE_ATTR = "compliance";
	private final String PDFA_RESULT_LEVEL_ATTR = "resultLevel";
	private final String PDFA_UNUSED_RESOURCES_ATTR = "ignoreUnusedResources";
	private final String PDFA_ALLOW_CERTIFICATION_ATTR = "allowCertificationSignatures";
	private final String PDFA_NOT_VALIDATED_VAL = "notvalidated";
	private final String PDFA_TRUE_VAL = "true";
	private final String PDFA_FALSE_VAL = "false";
	private PDFAValidationOptions.ResultLevel resultLevel = PDFAValidationOptions.ResultLevel.PASS_FAIL;
	private PDFAValidationOptions.Compliance pdfaCompliance = PDFAValidationOptions.Compliance.PDFA_1B;
	/**
	 * Boxed so that toString can be called directly when the attributes are built.
	 */
	private Boolean ignoreUnusedResource = true;
	private Boolean allowCertification = true;
	/**
	 * Set only after startElement returns; if startElement throws, the flag stays false and a
	 * later call tries again.
	 */
	private boolean reportHasBeenStarted = false;
	
	public PDFAValidationXMLReport(final PDFAValidationOptions options)
	{
		this.ignoreUnusedResource = options.isIgnoreUnusedResource();
		this.allowCertification = options.isAllowCertificationSignatures();
		this.pdfaCompliance = options.getCompliance();
		this.resultLevel = options.getResultLevel();
	}
	
	/**
	 * isCompliant must be non-null because its toString is called. Only the first call writes
	 * anything, so the isCompliant value passed then is the one reported.
	 */
	public void startReport(TransformerHandler handler, Boolean isCompliant) 
	throws SAXException 
	{
		if(!reportHasBeenStarted)
		{
				AttributesImpl attrs = new AttributesImpl();
				attrs.clear();		
				attrs.addAttribute(DOCINFO_NS, 
													PDFA_IS_COMPLIANT_ATTR, 
													PDFA_IS_COMPLIANT_ATTR, 
													"String", 
													isCompliant.toString());
				attrs.addAttribute(DOCINFO_NS, 
								   PDFA_COMPLIANCE_ATTR, 
								   PDFA_COMPLIANCE_ATTR, 
								   "String", 
								   this.pdfaCompliance.toString());

				attrs.addAttribute(DOCINFO_NS, 
								   PDFA_RESULT_LEVEL_ATTR, 
								   PDFA_RESULT_LEVEL_ATTR, 
								   "String", 
								   this.resultLevel.toString());

				// For example, with PDFA_2B the element gets isCompliant, compliance "PDF/A-2b",
				// resultLevel and allowCertificationSignatures, but no ignoreUnusedResources.
				if(pdfaCompliance == PDFAValidationOptions.Compliance.PDFA_1B)
				{
					attrs.addAttribute(DOCINFO_NS, 
									   PDFA_UNUSED_RESOURCES_ATTR, 
									   PDFA_UNUSED_RESOURCES_ATTR, 
									   "String", 
									   this.ignoreUnusedResource.toString());
				}

				attrs.addAttribute(DOCINFO_NS, 
								   PDFA_ALLOW_CERTIFICATION_ATTR, 
								   PDFA_ALLOW_CERTIFICATION_ATTR, 
								   "String", 
								   this.allowCertification.toString());
				handler.startElement(DOCINFO_NS, 
						PDFA_CONFORMANCE_ELEM, PDFA_CONFORMANCE_ELEM, attrs);
				reportHasBeenStarted = true;
		}
	}
		
	/**
	 * Writes the closing tag on every call; it neither checks nor resets reportHasBeenStarted.
	 */
	public void endReport(TransformerHandler handler) throws SAXException
	{
		handler.endElement(DOCINFO_NS, PDFA_CONFORMANCE_ELEM, PDFA_CONFORMANCE_ELEM);
	}
	
}
