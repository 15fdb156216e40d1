// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on a graphics state dictionary.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetExtGState extends PDFAErrorFlags
{
    public boolean blendModeNotAllowed()
    {
        return has("blendModeNotAllowed");
    }

    public boolean fillOpacityValueNotAllowed()
    {
        return has("fillOpacityValueNotAllowed");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean renderingIntentValueNotAllowed()
    {
        return has("renderingIntentValueNotAllowed");
    }

    public boolean softMaskValueNotAllowed()
    {
        return has("softMaskValueNotAllowed");
    }

    public boolean strokeOpacityValueNotAllowed()
    {
        return has("strokeOpacityValueNotAllowed");
    }

    public boolean transferFunction2ValueNotAllowed()
    {
        return has("transferFunction2ValueNotAllowed");
    }

    public boolean transferFunctionNotAllowed()
    {
        return has("transferFunctionNotAllowed");
    }
}
