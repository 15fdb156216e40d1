/*
 * Reports only pass or fail for a PDF/A-2 conversion. The summary report is left empty, and the
 * validation report carries a single pass flag. That flag is derived from the errorsFound state
 * kept by the superclass.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAConversionOptions;
import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdfm.pdfa.PDFAValidationXMLReport;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionHandler;
import com.adobe.logging.Msg0;

import java.util.ArrayList;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;

/**
 * A Service PDFA2ConversionHandler for the PASS_FAIL ResultLevel
 * 
 * NOTE: This class is not synchronized.
 * NOTE: Any reported preprocess violation marks the document as failed.
 * 
 */
public class PDFA2ServicePassFailConversionHandler extends
        PDFA2ServiceSummaryConversionHandler implements PDFA2ConversionHandler, PDFA2ServiceConversionHandler
{

   /**
     * Construct a handler
     *  
     * @param doc
     * @param handler
     * @param options
     * @param isPDFA3b
     */
    public PDFA2ServicePassFailConversionHandler(PDFDocument doc, TransformerHandler handler, 
            PDFAConversionOptions options, boolean isPDFA3b){
        
        super(doc, handler, options, isPDFA3b);
        // Starts every handler as passing. Only a later call to addPreprocessViolation, or to the
        // inherited setErrorsFound, can turn the result into a failure.
        this.setErrorsFound(false);
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pdfa2.PDFA2ServiceConversionHandler#addValidationReport()
     */
    @Override
    public void addValidationReport()
    {
        try {
            // The compliance level passed here is always PDFA_2B at the PASS_FAIL level. The
            // isPDFA3b constructor argument is only forwarded to the superclass.
            PDFAValidationOptions validationOptions = new PDFAValidationOptions(PDFAValidationOptions.Compliance.PDFA_2B,
                        PDFAValidationOptions.ResultLevel.PASS_FAIL, 
                        true, true);
            PDFAValidationXMLReport validationReporter = new PDFAValidationXMLReport(validationOptions);

            // Passes true when no errors were recorded. Starting and then ending the report at
            // once writes the result flag with no detail elements.
            validationReporter.startReport(getHandler(), !isErrorsFound());
            validationReporter.endReport(getHandler());
        } catch (SAXException e) {
            // The SAX failure is kept rather than thrown, so callers must check
            // getThrownSAXException after this returns to learn whether the report was written.
            this.setThrownSAXException(e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pdfa2.PDFA2ServiceConversionHandler#addSummaryReport()
     */
    @Override
    public void addSummaryReport()
    {
        // Do nothing
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.pdfa2.PDFA2ServiceConversionHandler#addPreprocessViolation(java.util.ArrayList)
     */
    @Override
    public void addPreprocessViolation(ArrayList<Msg0> preprocessViolations)
    {
        // The list is not inspected, so even an empty list marks the document as failed.
        this.setErrorsFound(true);
    }
}
