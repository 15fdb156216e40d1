/*
 * Converts a PDF/A font error set from the toolkit into a list of PDFAMsgSet constants. The object
 * wraps one error set, and getKeys checks each font predicate in a fixed sequence, appending one
 * constant per true result. The flags are read on each call, and each call returns a new list. The
 * list is empty if nothing is flagged.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFont;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

public class PDFAErrorKeysFont implements PDFAErrorKeys
{
    /**
     * Holds the font error set queried by getKeys; it is assigned only by the public constructor.
     */
    private PDFAErrorSetFont errorSet;

    public PDFAErrorKeysFont(PDFAErrorSetFont errorSet)
    {
        this.errorSet = errorSet;
    }
    
    /**
     * Private, so code outside this class cannot create an instance that lacks an error set.
     */
    private PDFAErrorKeysFont()
    {
    }
    
    /**
     * Returns keys in the order the checks appear below. Each predicate is tested on its own, so
     * related problems such as a missing CIDSet together with missing widths produce two separate
     * entries.
     */
    public ArrayList getKeys()
    {
        ArrayList keys = new ArrayList(10);
        
        // The general failure key, when present, is always the first entry, and it does not
        // suppress any font-specific key.
        if (errorSet.pdfGeneralFailure())
        {
            keys.add (PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.mismatchedCIDSystemInfo())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_001_MISMATCHED_CID_SYSTEM_INFO);
        }
        if (errorSet.type2CIDFontMissingCIDToGIDMap())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_002_TYPE2_CID_FONT_MISSING_CID_TO_GID_MAP);
        }
        if (errorSet.type2CIDFontInvalidCIDToGIDMap())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_003_TYPE2_CID_FONT_INVALID_CID_TO_GID_MAP);
        }
        if (errorSet.CMapNotEmbedded())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_004_CMAP_NOT_EMBEDDED);
        }
        if (errorSet.mismatchedCMapWModes())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_005_MISMATCHED_CMAP_WMODES);
        }
        if (errorSet.predefinedCMapNotIdentityHOrIdentityV())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_006_PREDEFINED_CMAP_NOT_IDENTITYH_OR_IDENTITYV);
        }
        if (errorSet.fontNotEmbedded())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_007_FONT_NOT_EMBEDDED);
        }
        // The embedding-failure checks (keys 018 to 022) sit ahead of key 008, so the list order
        // differs from the numbering in the constant names.
        if (errorSet.fontEmbeddingFailedFontNotInFontSet())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_018_FONT_EMBEDDING_FAILED_FONT_NOT_IN_FONT_SET);
        }
        if (errorSet.fontEmbeddingFailedPermissionError())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_019_FONT_EMBEDDING_FAILED_PERMISSION);
        }
        if (errorSet.fontEmbeddingFailedGlyphError())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_020_FONT_EMBEDDING_FAILED_GLYPH);
        }
        // The broad embedding-failure key is added separately from the specific permission, glyph
        // and font-set failures above it, so it can appear alongside any of them.
        if (errorSet.fontEmbeddingFailure())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_021_FONT_EMBEDDING_FAILURE);
        }
        if (errorSet.fontDataCorrupt())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_022_FONT_DATA_CORRUPT);
        }
        if (errorSet.embeddedFontMissingGlyphs())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_008_EMBEDDED_FONT_MISSING_GLYPHS);
        }
        if (errorSet.missingOrIncompleteCharSet())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_009_MISSING_OR_INCOMPLETE_CHAR_SET);
        }
        if (errorSet.missingOrIncompleteCIDSet())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_010_MISSING_OR_INCOMPLETE_CID_SET);
        }
        if (errorSet.mismatchedWidthsInfo())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_011_MISMATCHED_WIDTHS_TABLES);
        }
        if (errorSet.missingOrIncompleteWidthsArray())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_012_MISSING_OR_INCOMPLETE_WIDTHS_ARRAY);
        }
        if (errorSet.nonSymbolicTrueTypeEncodingNotMacRomanWinAnsi())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_013_NON_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_MAC_ROMAN_WIN_ANSI);
        }
        if (errorSet.nonSymbolicTrueTypeEncodingDifferencesNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_014_NON_SYMBOLIC_TRUE_TYPE_ENCODING_DIFFERENCES_NOT_ALLOWED);
        }
        if (errorSet.symbolicTrueTypeEncodingNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_015_SYMBOLIC_TT_ENCODING_NOT_ALLOWED);
        }
        if (errorSet.symbolicTTProgramCmapTableDoesNotHaveOneEntry())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_016_SYMBOLIC_TT_PROGRAM_CMAP_DOES_NOT_HAVE_ONE_ENTRY);
        }
        if (errorSet.openTypeFontEmbeddingNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_017_OPEN_TYPE_FONT_EMBEDDING_NOT_ALLOWED);
        }
        if (errorSet.malformedFontDictionary())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_023_FONT_DICTIONARY_IS_MALFORMED);
        }
        // From here to the end, checks come in absent-then-incorrect pairs for the CMap, font, CID
        // font and font descriptor. Each one is tested separately, so both keys of a pair are
        // added if the error set reports both.
        if (errorSet.typeAbsentInCMAP())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_024_TYPE_ABSENT_IN_CMAP);
        }
        if (errorSet.typeIncorrectInCMAP())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_025_TYPE_INCORRECT_IN_CMAP);
        }
        if (errorSet.typeAbsentInFont())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_026_TYPE_ABSENT_IN_FONT);
        }
        if (errorSet.typeIncorrectInFont())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_027_TYPE_INCORRECT_IN_FONT);
        }
        if (errorSet.typeAbsentInCIDFont())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_028_TYPE_ABSENT_IN_CID_FONT);
        }
        if (errorSet.typeIncorrectInCIDFont())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_029_TYPE_INCORRECT_IN_CID_FONT);
        }
        if (errorSet.typeAbsentInFontDescriptor())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_030_TYPE_ABSENT_IN_FONT_DESCRIPTOR);
        }
        if (errorSet.typeIncorrectInFontDescriptor())
        {
            keys.add (PDFAMsgSet.PDFA_FONT_031_TYPE_INCORRECT_IN_FONT_DESCRIPTOR);
        }
        
        // Example: if only fontNotEmbedded and fontDataCorrupt are true, this returns the 007 key
        // followed by the 022 key.
        return keys;
    }
}
