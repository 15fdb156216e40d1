// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on an XObject.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetXObject extends PDFAErrorFlags
{
    public boolean alternateImagesNotAllowed()
    {
        return has("alternateImagesNotAllowed");
    }

    public boolean deviceDependentColorUsed()
    {
        return has("deviceDependentColorUsed");
    }

    public boolean imageWithMoreThan8BPCNotAllowed()
    {
        return has("imageWithMoreThan8BPCNotAllowed");
    }

    public boolean interpolationNotAllowed()
    {
        return has("interpolationNotAllowed");
    }

    public boolean opiNotAllowed()
    {
        return has("opiNotAllowed");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean postScriptXObjectNotAllowed()
    {
        return has("postScriptXObjectNotAllowed");
    }

    public boolean psNotAllowed()
    {
        return has("psNotAllowed");
    }

    public boolean referenceXObjectNotAllowed()
    {
        return has("referenceXObjectNotAllowed");
    }

    public boolean renderingIntentValueNotAllowed()
    {
        return has("renderingIntentValueNotAllowed");
    }

    public boolean softMaskNotAllowed()
    {
        return has("softMaskNotAllowed");
    }

    public boolean subtype2ValueNotAllowed()
    {
        return has("subtype2ValueNotAllowed");
    }

    public boolean transparencyGroupNotAllowed()
    {
        return has("transparencyGroupNotAllowed");
    }

    public boolean xObjectIsOptionalContent()
    {
        return has("xObjectIsOptionalContent");
    }
}
