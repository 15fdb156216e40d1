// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on the document catalog.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetCatalog extends PDFAErrorFlags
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

    public boolean certifyingSignatureNotAllowed()
    {
        return has("certifyingSignatureNotAllowed");
    }

    public boolean namedEmbeddedFilesNotAllowed()
    {
        return has("namedEmbeddedFilesNotAllowed");
    }

    public boolean namedJavaScriptsNotAllowed()
    {
        return has("namedJavaScriptsNotAllowed");
    }

    public boolean nullPageAsDestination()
    {
        return has("nullPageAsDestination");
    }

    public boolean openActionNotAllowed()
    {
        return has("openActionNotAllowed");
    }

    public boolean optionalContentNotAllowed()
    {
        return has("optionalContentNotAllowed");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean xfaNotAllowed()
    {
        return has("xfaNotAllowed");
    }
}
