// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on a content stream operator.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetContent extends PDFAErrorFlags
{
    public boolean arrayLengthIncorrect()
    {
        return has("arrayLengthIncorrect");
    }

    public boolean deviceDependentColorUsed()
    {
        return has("deviceDependentColorUsed");
    }

    public boolean dictionarySizeIncorrect()
    {
        return has("dictionarySizeIncorrect");
    }

    public boolean inlineImageUsesLZWDecodeFilter()
    {
        return has("inlineImageUsesLZWDecodeFilter");
    }

    public boolean integerNumberFormatIncorrect()
    {
        return has("integerNumberFormatIncorrect");
    }

    public boolean interpolationNotAllowed()
    {
        return has("interpolationNotAllowed");
    }

    public boolean nameLengthIncorrect()
    {
        return has("nameLengthIncorrect");
    }

    public boolean operatorNotAllowed()
    {
        return has("operatorNotAllowed");
    }

    public boolean optionalContentUsed()
    {
        return has("optionalContentUsed");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean realNumberFormatIncorrect()
    {
        return has("realNumberFormatIncorrect");
    }

    public boolean renderingIntentValueNotAllowed()
    {
        return has("renderingIntentValueNotAllowed");
    }

    public boolean stringLengthIncorrect()
    {
        return has("stringLengthIncorrect");
    }
}
