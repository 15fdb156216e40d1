/*
 * Declares what the PDF/A conversion code needs from a converter: the save types, whether errors
 * were found and whether a validation report is wanted, and the XML reporter with methods to add
 * summaries, validation results, applied fixes and preprocessing violations. It also exposes a
 * captured SAXException, the metadata history strings and a settable software agent.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFASaveTypes;
import com.adobe.logging.Msg0;

import java.util.ArrayList;

import org.xml.sax.SAXException;

/**
 * A Handler to encapsulate converter specifics.
 */
interface PDFAServiceConversionHandler
{
    public PDFASaveTypes getSaveTypes();

    public boolean isErrorsFound();
    
    // return if the validation report shall be written
    public boolean isVerify();
    
    public XMLReport getReporter();

    public void addSummaryReport();

    public void addValidationReport();

    public void addAppliedFixes(ArrayList<Msg0> fixes);

    public void addPreprocessViolation(ArrayList<Msg0> errors);
    
    public SAXException getThrownSAXException();

    public ArrayList<String> getMetadataHistory();

    public String getSoftwareAgent();

    public void setSoftwareAgent(String softwareAgent);
}
