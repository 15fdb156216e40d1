// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on a form field.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetField extends PDFAErrorFlags
{
    public boolean actionNotAllowed()
    {
        return has("actionNotAllowed");
    }

    public boolean additionalActionsNotAllowed()
    {
        return has("additionalActionsNotAllowed");
    }

    public boolean appearanceMissing()
    {
        return has("appearanceMissing");
    }

    public boolean needAppearancesSet()
    {
        return has("needAppearancesSet");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }
}
