package com.adobe.service.pdfm.client;
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgSet;

/**
 * Holds the PDF/A validation messages as static Msg0 constants, one per rule, grouped by the key
 * prefix (CONTENTSTREAM, EXTGSTATE, FIELD, FILE_STRUCT). Each constant is built once, when the
 * class is initialised, through the inherited newMsg0 factory. Every message here takes no
 * arguments and is logged at INFO, so a failed check is reported rather than raised as an error.
 */
public class PDFAMsgSet extends MsgSet
{

    /**
     * The first argument repeats the constant's name and acts as the message key. Code that looks
     * messages up by that string depends on it staying unchanged when a constant is renamed.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_025_UNKNOWN_OPERATOR = newMsg0("PDFA_CONTENTSTREAM_025_UNKNOWN_OPERATOR",INFO, "Content stream uses an unknown operator in page description.");
    public static final Msg0 PDFA_CONTENTSTREAM_026_USES_ICC_BASED_CMYK_COLORSPACE_WITH_OPM_SET = newMsg0("PDFA_CONTENTSTREAM_026_USES_ICC_BASED_CMYK_COLORSPACE_WITH_OPM_SET",INFO, "Overprint mode (OPM) used for ICCbased CMYK object which is not allowed.");
    public static final Msg0 PDFA_CONTENTSTREAM_027_AF_ENTRY_NOT_VALID = newMsg0("PDFA_CONTENTSTREAM_027_AF_ENTRY_NOT_VALID",INFO, "AF entry in content stream has invalid type.");



    /**
     * The three-digit number in each key belongs to its group and identifies the rule. It does not
     * give the constant's position in the file, so a new message takes the next free number in its
     * group rather than a slot by order.
     */
    public static final Msg0 PDFA_EXTGSTATE_001_TRANSFER_FUNCTION_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_001_TRANSFER_FUNCTION_NOT_ALLOWED",INFO,"ExtGState transfer function (TR) is not allowed.");
    public static final Msg0 PDFA_EXTGSTATE_002_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_002_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED",INFO, "Transfer function 2 (TR2) is not allowed in ExtGState.");
    public static final Msg0 PDFA_EXTGSTATE_003_SOFT_MASK_VALUE_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_003_SOFT_MASK_VALUE_NOT_ALLOWED",INFO, "Soft Mask value is not allowed in an ExtGState.");
    public static final Msg0 PDFA_EXTGSTATE_004_BLEND_MODE_VALUE_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_004_BLEND_MODE_VALUE_NOT_ALLOWED",INFO, "Blend mode value is not allowed in an ExtGState.");
    public static final Msg0 PDFA_EXTGSTATE_005_STROKE_OPACITY_VALUE_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_005_STROKE_OPACITY_VALUE_NOT_ALLOWED",INFO, "Stroke opacity value is not allowed in an ExtGState.");
    public static final Msg0 PDFA_EXTGSTATE_006_FILL_OPACITY_VALUE_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_006_FILL_OPACITY_VALUE_NOT_ALLOWED",INFO, "Fill opacity value is not allowed in an ExtGState.");
    public static final Msg0 PDFA_EXTGSTATE_007_RENDERING_INTENT_VALUE_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_007_RENDERING_INTENT_VALUE_NOT_ALLOWED",INFO, "Rendering intent value is not allowed in an ExtGState.");
    public static final Msg0 PDFA_EXTGSTATE_008_HALFTONE_NAME_KEY_PRESENT = newMsg0("PDFA_EXTGSTATE_008_HALFTONE_NAME_KEY_PRESENT",INFO, "HalftoneName key is present which is not allowed.");
    public static final Msg0 PDFA_EXTGSTATE_009_HALFTONE_TYPE_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_009_HALFTONE_TYPE_NOT_ALLOWED",INFO, "Halftone other than type 1 or 5 is not allowed.");
    public static final Msg0 PDFA_EXTGSTATE_010_HTP_KEY_NOT_ALLOWED = newMsg0("PDFA_EXTGSTATE_010_HTP_KEY_NOT_ALLOWED",INFO, "Halftone phase (HTP) entry is used which is not allowed.");
    public static final Msg0 PDFA_EXTGSTATE_011_INVALID_BLEND_MODE = newMsg0("PDFA_EXTGSTATE_011_INVALID_BLEND_MODE",INFO, "Blend mode does not conform to PDF Reference.");
    public static final Msg0 PDFA_EXTGSTATE_012_INVALID_RENDERING_INTENT = newMsg0("PDFA_EXTGSTATE_012_INVALID_RENDERING_INTENT",INFO, "Rendering intent is not valid.");
    /**
     * The text matches PDFA_FIELD_005_PDF_GENERAL_FAILURE, but the key differs, so a general
     * failure in ExtGState checks can still be told apart from one in field checks.
     */
    public static final Msg0 PDFA_EXTGSTATE_013_PDF_GENERAL_FAILURE = newMsg0("PDFA_EXTGSTATE_013_PDF_GENERAL_FAILURE",INFO, "There is some problem with PDF document.");


    /**
     * Field checks cover appearance generation (NeedAppearances), missing appearance dictionaries,
     * and attached actions. Each is a separate key so callers can report them one by one.
     */
    public static final Msg0 PDFA_FIELD_001_NEED_APPEARANCES_SET = newMsg0("PDFA_FIELD_001_NEED_APPEARANCES_SET",INFO, "NeedAppearances flag is set in a field.");
    public static final Msg0 PDFA_FIELD_002_APPEARANCE_MISSING = newMsg0("PDFA_FIELD_002_APPEARANCE_MISSING",INFO, "An appearance dictionary is missing for a field.");
    public static final Msg0 PDFA_FIELD_003_ACTION_NOT_ALLOWED = newMsg0("PDFA_FIELD_003_ACTION_NOT_ALLOWED",INFO, "Field has an action which is not allowed.");
    public static final Msg0 PDFA_FIELD_004_ADDTL_ACTIONS_NOT_ALLOWED = newMsg0("PDFA_FIELD_004_ADDTL_ACTIONS_NOT_ALLOWED",INFO, "Field has additional actions which are not allowed.");
    public static final Msg0 PDFA_FIELD_005_PDF_GENERAL_FAILURE = newMsg0("PDFA_FIELD_005_PDF_GENERAL_FAILURE",INFO, "There is some problem with PDF document.");

    /**
     * File-structure checks cover the header, trailer, cross-reference table, streams, indirect
     * objects, filters, numeric and size limits, and file specifications. These are the largest
     * group, and their numbers run out of order here.
     */
    public static final Msg0 PDFA_FILE_STRUCT_001_FILE_HEADER_PERCENT_CHAR_POS_NOT_ALLOWED = newMsg0("PDFA_FILE_STRUCT_001_FILE_HEADER_PERCENT_CHAR_POS_NOT_ALLOWED",INFO, "File header percent char position is not allowed.");
    public static final Msg0 PDFA_FILE_STRUCT_002_FILE_HEADER_COMMENT_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_002_FILE_HEADER_COMMENT_NOT_PRESENT",INFO, "File header comment is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_003_FILE_TRAILER_ID_KWD_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_003_FILE_TRAILER_ID_KWD_NOT_PRESENT",INFO, "File trailer ID keyword is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_004_FILE_TRAILER_ENCRYPT_KWD_PRESENT = newMsg0("PDFA_FILE_STRUCT_004_FILE_TRAILER_ENCRYPT_KWD_PRESENT",INFO, "File trailer Encrypt keyword is present.");
    public static final Msg0 PDFA_FILE_STRUCT_005_FILE_TRAILER_ADDTL_DATA_PRESENT = newMsg0("PDFA_FILE_STRUCT_005_FILE_TRAILER_ADDTL_DATA_PRESENT",INFO, "File trailer additional data is present.");
    public static final Msg0 PDFA_FILE_STRUCT_006_FILE_LINEARIZED_AND_UPDATED = newMsg0("PDFA_FILE_STRUCT_006_FILE_LINEARIZED_AND_UPDATED",INFO, "File was linearized and later incrementally updated.");
    /**
     * Number 029 sits between 006 and 007. Order in the file has no meaning, so moving lines
     * changes nothing, but the key string must stay as it is.
     */
    public static final Msg0 PDFA_FILE_STRUCT_029_MISSING_NON_COMPRESSED_XREF_TABLE = newMsg0("PDFA_FILE_STRUCT_029_MISSING_NON_COMPRESSED_XREF_TABLE",INFO, "File is missing non-compressed cross reference table.");
    public static final Msg0 PDFA_FILE_STRUCT_007_ID_KWD_NOT_PRESENT_IN_MAIN_TRAILER = newMsg0("PDFA_FILE_STRUCT_007_ID_KWD_NOT_PRESENT_IN_MAIN_TRAILER",INFO, "Main trailer ID Keyword is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_008_ID_KWD_NOT_PRESENT_IN_ZERO_UPDATE_TRAILER = newMsg0("PDFA_FILE_STRUCT_008_ID_KWD_NOT_PRESENT_IN_ZERO_UPDATE_TRAILER",INFO, "Zero update trailer ID Keyward is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_009_ID_VALUES_NOT_EQUAL = newMsg0("PDFA_FILE_STRUCT_009_ID_VALUES_NOT_EQUAL",INFO, "ID keyword values are not equal.");
    public static final Msg0 PDFA_FILE_STRUCT_010_CROSS_REF_TABLE_SPACE_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_010_CROSS_REF_TABLE_SPACE_NOT_PRESENT",INFO, "Cross reference table space char is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_011_CROSS_REF_TABLE_EOL_MARKER_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_011_CROSS_REF_TABLE_EOL_MARKER_NOT_PRESENT",INFO, "Cross reference table EOL marker is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_012_HEX_STR_EVEN_NUM_CHARS_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_012_HEX_STR_EVEN_NUM_CHARS_NOT_PRESENT", INFO, "Hexadecimal string does not contain an even number of chars.");
    public static final Msg0 PDFA_FILE_STRUCT_013_HEX_STR_INVALID_CHARS_PRESENT = newMsg0("PDFA_FILE_STRUCT_013_HEX_STR_INVALID_CHARS_PRESENT", INFO, "Hexadecimal string has invalid chars present.");
    public static final Msg0 PDFA_FILE_STRUCT_014_STREAM_SUFFIX_CHARS_NOT_ALLOWED = newMsg0("PDFA_FILE_STRUCT_014_STREAM_SUFFIX_CHARS_NOT_ALLOWED", INFO, "Stream has suffix chars which are not allowed.");
    public static final Msg0 PDFA_FILE_STRUCT_015_STREAM_EOL_MARKER_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_015_STREAM_EOL_MARKER_NOT_PRESENT", INFO, "Stream EOL marker is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_016_STREAM_LENGTH_INCORRECT = newMsg0("PDFA_FILE_STRUCT_016_STREAM_LENGTH_INCORRECT", INFO, "Stream length is incorrect.");
    public static final Msg0 PDFA_FILE_STRUCT_017_STREAM_F_KEY_PRESENT = newMsg0("PDFA_FILE_STRUCT_017_STREAM_F_KEY_PRESENT", INFO, "Stream F key is present.");
    public static final Msg0 PDFA_FILE_STRUCT_018_STREAM_FFILETER_KEY_PRESENT = newMsg0("PDFA_FILE_STRUCT_018_STREAM_FFILETER_KEY_PRESENT", INFO, "Stream FFilter key is present.");
    public static final Msg0 PDFA_FILE_STRUCT_019_STREAM_FDECODE_PARAMS_KEY_PRESENT = newMsg0("PDFA_FILE_STRUCT_019_STREAM_FDECODE_PARAMS_KEY_PRESENT", INFO, "Stream FDecodeParams key is present.");
    public static final Msg0 PDFA_FILE_STRUCT_020_INDIRECT_OBJ_NUM_WHITESPACE_CHARS_INCORRECT = newMsg0("PDFA_FILE_STRUCT_020_INDIRECT_OBJ_NUM_WHITESPACE_CHARS_INCORRECT", INFO, "Indirect object number whitespace chars are incorrect.");
    public static final Msg0 PDFA_FILE_STRUCT_021_INDIRECT_EOL_MARKER_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_021_INDIRECT_EOL_MARKER_NOT_PRESENT", INFO, "Indirect object EOL marker is not present.");
    public static final Msg0 PDFA_FILE_STRUCT_022_LZW_DECODE_FILTER_PRESENT = newMsg0("PDFA_FILE_STRUCT_022_LZW_DECODE_FILTER_PRESENT", INFO, "LZWDecode filter is present.");
    public static final Msg0 PDFA_FILE_STRUCT_023_JPX_DECODE_FILTER_PRESENT = newMsg0("PDFA_FILE_STRUCT_023_JPX_DECODE_FILTER_PRESENT", INFO, "JPX Decode filter is present.");
    public static final Msg0 PDFA_FILE_STRUCT_024_INTEGER_NUMBER_FORMAT_INCORRECT = newMsg0("PDFA_FILE_STRUCT_024_INTEGER_NUMBER_FORMAT_INCORRECT", INFO, "Integer number format is incorrect.");
    public static final Msg0 PDFA_FILE_STRUCT_025_REAL_NUMBER_FORMAT_INCORRECT = newMsg0("PDFA_FILE_STRUCT_025_REAL_NUMBER_FORMAT_INCORRECT", INFO, "Real number format is incorrect.");
    /**
     * The limit of 127 appears only in the text. Whatever code compares the name length must use
     * the same bound, or the message will not match the check.
     */
    public static final Msg0 PDFA_FILE_STRUCT_026_NAME_LENGTH_INCORRECT = newMsg0("PDFA_FILE_STRUCT_026_NAME_LENGTH_INCORRECT", INFO, "Name length exceeds size 127.");
    public static final Msg0 PDFA_FILE_STRUCT_027_INDIRECT_OBJECT_NUMBER_INCORRECT = newMsg0("PDFA_FILE_STRUCT_027_INDIRECT_OBJECT_NUMBER_INCORRECT", INFO, "Indirect object number is incorrect.");
    public static final Msg0 PDFA_FILE_STRUCT_028_FILE_SPEC_DICT_CONTAINS_EF = newMsg0("PDFA_FILE_STRUCT_028_FILE_SPEC_DICT_CONTAINS_EF", INFO, "File specification dictionary contains EF key.");
    /**
     * The limits in this and the next two messages, 65535 bytes, 4095 entries and 8191 elements,
     * are fixed in the text. Changing the bound a check uses means editing the matching message as
     * well.
     */
    public static final Msg0 PDFA_FILE_STRUCT_030_STRING_LENGTH_INCORRECT = newMsg0("PDFA_FILE_STRUCT_030_STRING_LENGTH_INCORRECT", INFO, "String byte length exceeds 65535");
    public static final Msg0 PDFA_FILE_STRUCT_031_DICTIONARY_SIZE_INCORRECT = newMsg0("PDFA_FILE_STRUCT_031_DICTIONARY_SIZE_INCORRECT", INFO, "Dictionary size exceeds 4095");
    public static final Msg0 PDFA_FILE_STRUCT_032_ARRAY_LENGTH_INCORRECT = newMsg0("PDFA_FILE_STRUCT_032_ARRAY_LENGTH_INCORRECT", INFO, "Array length exceeds 8191");
    /**
     * The text matches PDFA_FILE_STRUCT_038_END_STREAM_NOT_PRECEDED_BY_EOL. The two are still
     * separate keys, and callers choose between them by constant.
     */
    public static final Msg0 PDFA_FILE_STRUCT_033_END_STREAM_NOT_PRECEDED_BY_EOL = newMsg0("PDFA_FILE_STRUCT_033_END_STREAM_NOT_PRECEDED_BY_EOL", INFO, "Endstream keyword is not preceded by an EOL marker.");
    public static final Msg0 PDFA_FILE_STRUCT_034_CRYPT_DECODE_FILTER_PRESENT_WITHOUT_IDENTITY = newMsg0("PDFA_FILE_STRUCT_034_CRYPT_DECODE_FILTER_PRESENT_WITHOUT_IDENTITY", INFO, "Stream object uses Crypt filter with a name other than \u201cIdentity\u201d.");
    public static final Msg0 PDFA_FILE_STRUCT_035_EMBEDDED_FILE_NOT_PDFA_COMPLIANT_BUT_FILE_SPECDICT_CONTAINS_EF = newMsg0("PDFA_FILE_STRUCT_035_EMBEDDED_FILE_NOT_PDFA_COMPLIANT_BUT_FILE_SPECDICT_CONTAINS_EF", INFO, "Embedded PDF Document is not compliant with PDF/A.");
    public static final Msg0 PDFA_FILE_STRUCT_036_END_OBJ_KWD_NOT_FOLLOWED_BY_EOL = newMsg0("PDFA_FILE_STRUCT_036_END_OBJ_KWD_NOT_FOLLOWED_BY_EOL ", INFO, "Indirect object \u201cendobj\u201d keyword not followed by an EOL marker.");
    public static final Msg0 PDFA_FILE_STRUCT_037_END_OBJ_KWD_NOT_PRECEDED_BY_EOL = newMsg0("PDFA_FILE_STRUCT_037_END_OBJ_KWD_NOT_PRECEDED_BY_EOL", INFO, "Indirect object \u201cendobj\u201d keyword not preceded by an EOL marker.");
    public static final Msg0 PDFA_FILE_STRUCT_038_END_STREAM_NOT_PRECEDED_BY_EOL = newMsg0("PDFA_FILE_STRUCT_038_END_STREAM_NOT_PRECEDED_BY_EOL", INFO, "The endstream keyword is not preceded by an EOL marker.");
    /**
     * F and UF are checked by separate messages, 039 and 040, so a file specification missing both
     * keys reports two findings.
     */
    public static final Msg0 PDFA_FILE_STRUCT_039_FILE_SPEC_DICT_F_KEY_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_039_FILE_SPEC_DICT_F_KEY_NOT_PRESENT", INFO, "The file specification dictionary doesn't contain F entry.");
    public static final Msg0 PDFA_FILE_STRUCT_FILE_040_SPEC_DICT_UF_KEY_NOT_PRESENT = newMsg0("PDFA_FILE_STRUCT_FILE_040_SPEC_DICT_UF_KEY_NOT_PRESENT", INFO, "The file specification dictionary doesn't contain UF entry.");
    /**
     * The accepted header range, 1.0 to 1.7, appears only in this text. It has to stay in step
     * with the version check that reports it.
     */
    public static final Msg0 PDFA_FILE_STRUCT_041_HEADER_VERSION_INVALID = newMsg0("PDFA_FILE_STRUCT_041_HEADER_VERSION_INVALID", INFO, "PDF version number in file header is not between 1.0 and 1.7.");
    public static final Msg0 PDFA_FILE_STRUCT_042_NCORRECT_SPACE_BTW_OBJ_KWD_AND_GEN_NUM = newMsg0("PDFA_FILE_STRUCT_042_NCORRECT_SPACE_BTW_OBJ_KWD_AND_GEN_NUM", INFO, "Indirect object uses improper separation ('obj' keyword and generation number).");
    public static final Msg0 PDFA_FILE_STRUCT_043_INCORRECT_SPACE_BTW_OBJ_NUM_AND_GEN_NUM = newMsg0("PDFA_FILE_STRUCT_043_INCORRECT_SPACE_BTW_OBJ_NUM_AND_GEN_NUM ", INFO, "Indirect object uses improper separation (object and generation number).");
    /**
     * This message and the next three share one numeric-range rule but keep separate keys. A log
     * can then show which bound was crossed: integer too high, integer too low, or a negative real
     * too close to zero.
     */
    public static final Msg0 PDFA_FILE_STRUCT_044_INTEGER_NUMBER_VALUE_TOO_HIGH = newMsg0("PDFA_FILE_STRUCT_044_INTEGER_NUMBER_VALUE_TOO_HIGH", INFO, "Integer value is out of range (too high).");
    public static final Msg0 PDFA_FILE_STRUCT_045_INTEGER_NUMBER_VALUE_TOO_LOW = newMsg0("PDFA_FILE_STRUCT_045_INTEGER_NUMBER_VALUE_TOO_LOW", INFO, "Integer value is out of range (too low).");
    public static final Msg0 PDFA_FILE_STRUCT_046_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO = newMsg0("PDFA_FILE_STRUCT_046_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO", INFO, "Real value is out of range (negative value too close to zero).");
    /**
     * The filter list that counts as standard is fixed by ISO 32000-1. Filters named in their own
     * messages, such as LZWDecode (022), JPX (023) and Crypt without Identity (034), already have
     * specific keys.
     */
    public static final Msg0 PDFA_FILE_STRUCT_047_NON_STANDARD_FILTER_USED= newMsg0("PDFA_FILE_STRUCT_047_NON_STANDARD_FILTER_USED", INFO, "Document uses compression type that is not listed in ISO 32000-1.");


}
