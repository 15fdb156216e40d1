// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on a page.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetPage extends PDFAErrorFlags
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

    public boolean namedActionNotAllowed()
    {
        return has("namedActionNotAllowed");
    }

    public boolean nonUnityUserUnits()
    {
        return has("nonUnityUserUnits");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }
}
