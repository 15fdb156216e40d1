// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on a colour space.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetColorSpace extends PDFAErrorFlags
{
    public boolean bothDeviceRGBAndDeviceCMYKInUse()
    {
        return has("bothDeviceRGBAndDeviceCMYKInUse");
    }

    public boolean iccProfileCouldNotBeParsed()
    {
        return has("iccProfileCouldNotBeParsed");
    }

    public boolean iccProfileNotEmbedded()
    {
        return has("iccProfileNotEmbedded");
    }

    public boolean iccProfileVersionNotAllowed()
    {
        return has("iccProfileVersionNotAllowed");
    }

    public boolean notDeviceIndependent()
    {
        return has("notDeviceIndependent");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }
}
