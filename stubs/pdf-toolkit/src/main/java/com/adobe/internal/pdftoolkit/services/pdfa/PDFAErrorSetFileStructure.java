// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on the file structure.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetFileStructure extends PDFAErrorFlags
{
    public boolean IDKwdNotPresentInMainTrailer()
    {
        return has("IDKwdNotPresentInMainTrailer");
    }

    public boolean IDKwdNotPresentInZeroUpdateTrailer()
    {
        return has("IDKwdNotPresentInZeroUpdateTrailer");
    }

    public boolean IDValuesNotEqual()
    {
        return has("IDValuesNotEqual");
    }

    public boolean arrayLengthIncorrect()
    {
        return has("arrayLengthIncorrect");
    }

    public boolean crossRefTableEOLMarkerNotPresent()
    {
        return has("crossRefTableEOLMarkerNotPresent");
    }

    public boolean crossRefTableSpaceCharNotPresent()
    {
        return has("crossRefTableSpaceCharNotPresent");
    }

    public boolean dictionarySizeIncorrect()
    {
        return has("dictionarySizeIncorrect");
    }

    public boolean endstreamNotPrecededByEOL()
    {
        return has("endstreamNotPrecededByEOL");
    }

    public boolean fileHeaderCommentNotPresent()
    {
        return has("fileHeaderCommentNotPresent");
    }

    public boolean fileHeaderPercentCharPositionNotAllowed()
    {
        return has("fileHeaderPercentCharPositionNotAllowed");
    }

    public boolean fileSpecDictContainsEF()
    {
        return has("fileSpecDictContainsEF");
    }

    public boolean fileTrailerAdditionalDataPresent()
    {
        return has("fileTrailerAdditionalDataPresent");
    }

    public boolean fileTrailerEncryptKwdPresent()
    {
        return has("fileTrailerEncryptKwdPresent");
    }

    public boolean fileTrailerIDKwdNotPresent()
    {
        return has("fileTrailerIDKwdNotPresent");
    }

    public boolean hexStrEvenNumCharsNotPresent()
    {
        return has("hexStrEvenNumCharsNotPresent");
    }

    public boolean hexStrInvalidChrsPresent()
    {
        return has("hexStrInvalidChrsPresent");
    }

    public boolean indirectObjEOLMarkerNotPresent()
    {
        return has("indirectObjEOLMarkerNotPresent");
    }

    public boolean indirectObjNumWhitespaceCharsIncorrect()
    {
        return has("indirectObjNumWhitespaceCharsIncorrect");
    }

    public boolean indirectObjectNumberIncorrect()
    {
        return has("indirectObjectNumberIncorrect");
    }

    public boolean integerNumberFormatIncorrect()
    {
        return has("integerNumberFormatIncorrect");
    }

    public boolean jpxDecodeFilterPresent()
    {
        return has("jpxDecodeFilterPresent");
    }

    public boolean lzwDecodeFilterPresent()
    {
        return has("lzwDecodeFilterPresent");
    }

    public boolean nameLengthIncorrect()
    {
        return has("nameLengthIncorrect");
    }

    public boolean nonCompressedXRefNotPresent()
    {
        return has("nonCompressedXRefNotPresent");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean realNumberFormatIncorrect()
    {
        return has("realNumberFormatIncorrect");
    }

    public boolean streamEOLMarkerNotPresent()
    {
        return has("streamEOLMarkerNotPresent");
    }

    public boolean streamFDecodeParamsKeyPresent()
    {
        return has("streamFDecodeParamsKeyPresent");
    }

    public boolean streamFFilterKeyPresent()
    {
        return has("streamFFilterKeyPresent");
    }

    public boolean streamFKeyPresent()
    {
        return has("streamFKeyPresent");
    }

    public boolean streamLengthIncorrect()
    {
        return has("streamLengthIncorrect");
    }

    public boolean streamSuffixCharsNotAllowed()
    {
        return has("streamSuffixCharsNotAllowed");
    }

    public boolean stringLengthIncorrect()
    {
        return has("stringLengthIncorrect");
    }
}
