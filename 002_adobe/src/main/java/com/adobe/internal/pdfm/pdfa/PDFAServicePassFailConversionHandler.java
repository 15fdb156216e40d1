package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionHandler;
import com.adobe.logging.Msg0;

import java.util.ArrayList;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;

/**
 * This PDFA service class specializes the handler class, which the service toolkit uses for
 * PDFA conversion, for the case where the options ask for pass/fail reporting only.
 * 
 */
class PDFAServicePassFailConversionHandler
        extends PDFAServiceSummaryConversionHandler
        implements PDFAConversionHandler, PDFAServiceConversionHandler
{
    public PDFAServicePassFailConversionHandler(TransformerHandler handler,
            PDFAConversionOptions options)
    {
        super(handler, options);
        // Starts out as a pass; only a recorded violation turns the outcome to fail.
        setErrorsFound(false);
    }

    /**
     * Specialized to output a version of PDFAServiceSummaryConversionHandler's implementation
     * that states that the validation produces a pass/fail outcome.
     */
    @Override
    public void addValidationReport()
    {
        try {
            // The report states only pass or fail, so a PDF/A-1b pass/fail report is built here
            // whatever the conversion options were.
            PDFAValidationOptions validationOptions =
                    new PDFAValidationOptions(
                            PDFAValidationOptions.Compliance.PDFA_1B,
                            PDFAValidationOptions.ResultLevel.PASS_FAIL,
                            true,
                            true);
            PDFAValidationXMLReport validationReporter =
                    new PDFAValidationXMLReport(validationOptions);
            // if no errors were found, then the outcome is success
            validationReporter.startReport(getHandler(), !isErrorsFound());
            validationReporter.endReport(getHandler());
        } catch (SAXException e) {
            setThrownSAXException(e);
        }
    }

    /**
     * PDFA-conversion summary reporting is not produced for the Pass/Fail option.
     */
    @Override
    public void addSummaryReport()
    {
    }

    @Override
    public void addPreprocessViolation(ArrayList<Msg0> preprocessViolations){
        setErrorsFound(true);
    }
    
}
