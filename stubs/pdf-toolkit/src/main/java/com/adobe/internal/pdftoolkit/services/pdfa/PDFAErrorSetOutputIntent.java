// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on an output intent.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetOutputIntent extends PDFAErrorFlags
{
    public boolean iccProfileCouldNotBeParsed()
    {
        return has("iccProfileCouldNotBeParsed");
    }

    public boolean iccProfileVersionNotAllowed()
    {
        return has("iccProfileVersionNotAllowed");
    }

    public boolean invalidDestOutputProfile()
    {
        return has("invalidDestOutputProfile");
    }

    public boolean multipleDestOutputProfiles()
    {
        return has("multipleDestOutputProfiles");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }
}
