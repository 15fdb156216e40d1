// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on a font.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetFont extends PDFAErrorFlags
{
    public boolean CMapNotEmbedded()
    {
        return has("CMapNotEmbedded");
    }

    public boolean embeddedFontMissingGlyphs()
    {
        return has("embeddedFontMissingGlyphs");
    }

    public boolean fontDataCorrupt()
    {
        return has("fontDataCorrupt");
    }

    public boolean fontEmbeddingFailedFontNotInFontSet()
    {
        return has("fontEmbeddingFailedFontNotInFontSet");
    }

    public boolean fontEmbeddingFailedGlyphError()
    {
        return has("fontEmbeddingFailedGlyphError");
    }

    public boolean fontEmbeddingFailedPermissionError()
    {
        return has("fontEmbeddingFailedPermissionError");
    }

    public boolean fontEmbeddingFailure()
    {
        return has("fontEmbeddingFailure");
    }

    public boolean fontNotEmbedded()
    {
        return has("fontNotEmbedded");
    }

    public boolean malformedFontDictionary()
    {
        return has("malformedFontDictionary");
    }

    public boolean mismatchedCIDSystemInfo()
    {
        return has("mismatchedCIDSystemInfo");
    }

    public boolean mismatchedCMapWModes()
    {
        return has("mismatchedCMapWModes");
    }

    public boolean mismatchedWidthsInfo()
    {
        return has("mismatchedWidthsInfo");
    }

    public boolean missingOrIncompleteCIDSet()
    {
        return has("missingOrIncompleteCIDSet");
    }

    public boolean missingOrIncompleteCharSet()
    {
        return has("missingOrIncompleteCharSet");
    }

    public boolean missingOrIncompleteWidthsArray()
    {
        return has("missingOrIncompleteWidthsArray");
    }

    public boolean nonSymbolicTrueTypeEncodingDifferencesNotAllowed()
    {
        return has("nonSymbolicTrueTypeEncodingDifferencesNotAllowed");
    }

    public boolean nonSymbolicTrueTypeEncodingNotMacRomanWinAnsi()
    {
        return has("nonSymbolicTrueTypeEncodingNotMacRomanWinAnsi");
    }

    public boolean openTypeFontEmbeddingNotAllowed()
    {
        return has("openTypeFontEmbeddingNotAllowed");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean predefinedCMapNotIdentityHOrIdentityV()
    {
        return has("predefinedCMapNotIdentityHOrIdentityV");
    }

    public boolean symbolicTTProgramCmapTableDoesNotHaveOneEntry()
    {
        return has("symbolicTTProgramCmapTableDoesNotHaveOneEntry");
    }

    public boolean symbolicTrueTypeEncodingNotAllowed()
    {
        return has("symbolicTrueTypeEncodingNotAllowed");
    }

    public boolean type2CIDFontInvalidCIDToGIDMap()
    {
        return has("type2CIDFontInvalidCIDToGIDMap");
    }

    public boolean type2CIDFontMissingCIDToGIDMap()
    {
        return has("type2CIDFontMissingCIDToGIDMap");
    }

    public boolean typeAbsentInCIDFont()
    {
        return has("typeAbsentInCIDFont");
    }

    public boolean typeAbsentInCMAP()
    {
        return has("typeAbsentInCMAP");
    }

    public boolean typeAbsentInFont()
    {
        return has("typeAbsentInFont");
    }

    public boolean typeAbsentInFontDescriptor()
    {
        return has("typeAbsentInFontDescriptor");
    }

    public boolean typeIncorrectInCIDFont()
    {
        return has("typeIncorrectInCIDFont");
    }

    public boolean typeIncorrectInCMAP()
    {
        return has("typeIncorrectInCMAP");
    }

    public boolean typeIncorrectInFont()
    {
        return has("typeIncorrectInFont");
    }

    public boolean typeIncorrectInFontDescriptor()
    {
        return has("typeIncorrectInFontDescriptor");
    }
}
