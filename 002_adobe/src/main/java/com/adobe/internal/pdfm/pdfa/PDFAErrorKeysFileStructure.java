/*
 * Converts a PDF/A file-structure error set from the toolkit into a list of PDFAMsgSet constants.
 * The caller builds the object around an error set, then calls getKeys, which asks the set one
 * yes/no question per kind of file-structure problem and appends the matching constant for each
 * true answer. The error set is the only state, and it is read when getKeys runs rather than when
 * the object is constructed. When no flag is true, the result is an empty list.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFileStructure;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

public class PDFAErrorKeysFileStructure implements PDFAErrorKeys
{
    /**
     * Source of every flag that getKeys reads; it is assigned once in the public constructor and
     * is never replaced afterwards.
     */
    private PDFAErrorSetFileStructure errorSet;
    
    /**
     * Stores the given error set without checking it, so a null argument only fails later, at the
     * first predicate call inside getKeys.
     */
    public PDFAErrorKeysFileStructure (PDFAErrorSetFileStructure errorSet)
    {
        this.errorSet = errorSet;
    }
    
    /**
     * Private and empty, so code outside this class cannot create an instance without an error
     * set; an instance built here would have a null errorSet.
     */
    private PDFAErrorKeysFileStructure ()
    {
    }
    
    /**
     * Each call builds a new list, so a caller may change the returned list without affecting
     * later calls. Every check is independent: several keys can be returned together, and no check
     * stops the others. Entries follow the order of the checks below, not the numbers in the
     * constant names.
     */
    public ArrayList getKeys()
    {
        // The initial capacity of 10 is only a sizing hint; ArrayList grows past it automatically
        // if more than ten checks are true.
        ArrayList keys = new ArrayList (10);
        
        // Checked first, so if the general failure is reported, it is always the first entry, and
        // every specific file-structure key still follows it.
        if (errorSet.pdfGeneralFailure())
        {
            keys.add (PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.fileHeaderPercentCharPositionNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_001_FILE_HEADER_PERCENT_CHAR_POS_NOT_ALLOWED);
        }
        if (errorSet.fileHeaderCommentNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_002_FILE_HEADER_COMMENT_NOT_PRESENT);
        }
        if (errorSet.fileTrailerIDKwdNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_003_FILE_TRAILER_ID_KWD_NOT_PRESENT);
        }
        if (errorSet.fileTrailerEncryptKwdPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_004_FILE_TRAILER_ENCRYPT_KWD_PRESENT);
        }
        if (errorSet.fileTrailerAdditionalDataPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_005_FILE_TRAILER_ADDTL_DATA_PRESENT);
        }
        // This check yields key 029 but sits between 005 and 007, so when several flags are true,
        // its key is listed in that position rather than in numeric order.
        if (errorSet.nonCompressedXRefNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_029_MISSING_NON_COMPRESSED_XREF_TABLE);
        }
        if (errorSet.IDKwdNotPresentInMainTrailer())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_007_ID_KWD_NOT_PRESENT_IN_MAIN_TRAILER);
        }
        if (errorSet.IDKwdNotPresentInZeroUpdateTrailer())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_008_ID_KWD_NOT_PRESENT_IN_ZERO_UPDATE_TRAILER);
        }
        if (errorSet.IDValuesNotEqual())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_009_ID_VALUES_NOT_EQUAL);
        }
        if (errorSet.crossRefTableSpaceCharNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_010_CROSS_REF_TABLE_SPACE_NOT_PRESENT);
        }
        if (errorSet.crossRefTableEOLMarkerNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_011_CROSS_REF_TABLE_EOL_MARKER_NOT_PRESENT);
        }
        if (errorSet.hexStrEvenNumCharsNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_012_HEX_STR_EVEN_NUM_CHARS_NOT_PRESENT);
        }
        if (errorSet.hexStrInvalidChrsPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_013_HEX_STR_INVALID_CHARS_PRESENT);
        }
        if (errorSet.streamSuffixCharsNotAllowed())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_014_STREAM_SUFFIX_CHARS_NOT_ALLOWED);
        }
        if (errorSet.streamEOLMarkerNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_015_STREAM_EOL_MARKER_NOT_PRESENT);
        }
        if (errorSet.streamLengthIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_016_STREAM_LENGTH_INCORRECT);
        }
        if (errorSet.streamFKeyPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_017_STREAM_F_KEY_PRESENT);
        }
        if (errorSet.streamFFilterKeyPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_018_STREAM_FFILETER_KEY_PRESENT);
        }
        if (errorSet.streamFDecodeParamsKeyPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_019_STREAM_FDECODE_PARAMS_KEY_PRESENT);
        }
        if (errorSet.indirectObjNumWhitespaceCharsIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_020_INDIRECT_OBJ_NUM_WHITESPACE_CHARS_INCORRECT);
        }
        if (errorSet.indirectObjEOLMarkerNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_021_INDIRECT_EOL_MARKER_NOT_PRESENT);
        }
        if (errorSet.lzwDecodeFilterPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_022_LZW_DECODE_FILTER_PRESENT);
        }
        if (errorSet.jpxDecodeFilterPresent())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_023_JPX_DECODE_FILTER_PRESENT);
        }
        if (errorSet.integerNumberFormatIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_024_INTEGER_NUMBER_FORMAT_INCORRECT);
        }
        if (errorSet.realNumberFormatIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_025_REAL_NUMBER_FORMAT_INCORRECT);
        }
        if (errorSet.nameLengthIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_026_NAME_LENGTH_INCORRECT);
        }
        if (errorSet.indirectObjectNumberIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_027_INDIRECT_OBJECT_NUMBER_INCORRECT);
        }
        if (errorSet.fileSpecDictContainsEF())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_028_FILE_SPEC_DICT_CONTAINS_EF);
        }
        if (errorSet.stringLengthIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_030_STRING_LENGTH_INCORRECT);
        }
        if (errorSet.dictionarySizeIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_031_DICTIONARY_SIZE_INCORRECT);
        }
        if (errorSet.arrayLengthIncorrect())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_032_ARRAY_LENGTH_INCORRECT);
        }
        if (errorSet.endstreamNotPrecededByEOL())
        {
            keys.add (PDFAMsgSet.PDFA_FILE_STRUCT_033_END_STREAM_NOT_PRECEDED_BY_EOL);
        }
        
        // Example: if only fileHeaderCommentNotPresent and streamLengthIncorrect are true, this
        // returns two entries, the 002 key and then the 016 key.
        return keys;
    }
}
