// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on a pattern.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetPattern extends PDFAErrorFlags
{
    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }
}
