// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: what a PDF/A-1
// validation checks besides the standard.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAValidationOptions
{
    private boolean validateUnusedResources = true;
    private boolean detectCertifiedDocument = true;
    private boolean detectXFA = true;

    public void validateUnusedResources(boolean validate)
    {
        validateUnusedResources = validate;
    }

    public void detectCertifiedDocument(boolean detect)
    {
        detectCertifiedDocument = detect;
    }

    public void detectXFA(boolean detect)
    {
        detectXFA = detect;
    }

    boolean isDetectCertifiedDocument()
    {
        return detectCertifiedDocument;
    }

    boolean isDetectXFA()
    {
        return detectXFA;
    }
}
