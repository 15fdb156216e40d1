// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on an annotation.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetAnnotation extends PDFAErrorFlags
{
    public boolean actionImportDataPresent()
    {
        return has("actionImportDataPresent");
    }

    public boolean actionJavaScriptPresent()
    {
        return has("actionJavaScriptPresent");
    }

    public boolean actionLaunchPresent()
    {
        return has("actionLaunchPresent");
    }

    public boolean actionMoviePresent()
    {
        return has("actionMoviePresent");
    }

    public boolean actionNoOpPresent()
    {
        return has("actionNoOpPresent");
    }

    public boolean actionNotAllowed()
    {
        return has("actionNotAllowed");
    }

    public boolean actionResetFormNotPresent()
    {
        return has("actionResetFormNotPresent");
    }

    public boolean actionSetStatePresent()
    {
        return has("actionSetStatePresent");
    }

    public boolean actionSoundPresent()
    {
        return has("actionSoundPresent");
    }

    public boolean additionalActionsNotAllowed()
    {
        return has("additionalActionsNotAllowed");
    }

    public boolean annotFlagHiddenSet()
    {
        return has("annotFlagHiddenSet");
    }

    public boolean annotFlagInvisibleSet()
    {
        return has("annotFlagInvisibleSet");
    }

    public boolean annotFlagNoViewSet()
    {
        return has("annotFlagNoViewSet");
    }

    public boolean annotFlagPrintNotSet()
    {
        return has("annotFlagPrintNotSet");
    }

    public boolean annotFlagsMissing()
    {
        return has("annotFlagsMissing");
    }

    public boolean annotIsOptionalContent()
    {
        return has("annotIsOptionalContent");
    }

    public boolean annotNotAllowed()
    {
        return has("annotNotAllowed");
    }

    public boolean markupAnnotHasNonAllowedOpacity()
    {
        return has("markupAnnotHasNonAllowedOpacity");
    }

    public boolean namedActionNotAllowed()
    {
        return has("namedActionNotAllowed");
    }

    public boolean nonNormalAppearancesPresent()
    {
        return has("nonNormalAppearancesPresent");
    }

    public boolean normalAppearanceMissing()
    {
        return has("normalAppearanceMissing");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean rgbPDFA1DestOuputProfileNotFound()
    {
        return has("rgbPDFA1DestOuputProfileNotFound");
    }

    public boolean textAnnotFlagNoZoomNotSet()
    {
        return has("textAnnotFlagNoZoomNotSet");
    }

    public boolean textAnnotationFlagNoRotateNotSet()
    {
        return has("textAnnotationFlagNoRotateNotSet");
    }
}
