package com.adobe.service.pdfm.client;
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgSet;

/**
 * Message set for PDF/A conformance findings. Each constant is a Msg0, a message with no
 * arguments, built once at class load by newMsg0 from a key, a severity and fixed text. Every
 * entry in this class uses INFO severity and passes a key string equal to its field name. Keep
 * both rules when adding an entry, so the key and the constant never drift apart.
 */
public class PDFAMsgSet extends MsgSet {

	/**
	 * File-structure checks are numbered from 048 to 062 in the key. The number is part of the key
	 * string, so renumbering one changes the key it is reported under.
	 */
	public static final Msg0 PDFA_FILE_STRUCT_048_OBJECT_NUMBER_NOT_PRECEDED_BY_EOL = newMsg0(
			"PDFA_FILE_STRUCT_048_OBJECT_NUMBER_NOT_PRECEDED_BY_EOL",
			INFO,"Indirect object has object number which is not preceded by an EOL marker.");

	public static final Msg0 PDFA_FILE_STRUCT_049_OBJ_KWD_NOT_FOLLOWED_BY_EOL = newMsg0(
			"PDFA_FILE_STRUCT_049_OBJ_KWD_NOT_FOLLOWED_BY_EOL",
			INFO,"Indirect object “obj” keyword not followed by an EOL marker.");

	/**
	 * This key has the same text as PDFA_FONT_053_PDF_GENERAL_FAILURE, but the two keys are
	 * distinct. Which one is reported tells whether the file-structure checks or the font checks
	 * hit the general failure.
	 */
	public static final Msg0 PDFA_FILE_STRUCT_050_PDF_GENERAL_FAILURE = newMsg0(
			"PDFA_FILE_STRUCT_050_PDF_GENERAL_FAILURE",
			INFO,"There is some problem with PDF document.");

	/**
	 * Entries 051 to 053 split an out-of-range real value by direction: positive but too close to
	 * zero, above the upper bound, or below the lower bound.
	 */
	public static final Msg0 PDFA_FILE_STRUCT_051_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO = newMsg0(
			"PDFA_FILE_STRUCT_051_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO",
			INFO,"Real value is out of range (positive value too close to zero).");

	public static final Msg0 PDFA_FILE_STRUCT_052_REAL_NUMBER_VALUE_TOO_HIGH = newMsg0(
			"PDFA_FILE_STRUCT_052_REAL_NUMBER_VALUE_TOO_HIGH",
			INFO,"Real value is out of range (too high).");

	public static final Msg0 PDFA_FILE_STRUCT_053_REAL_NUMBER_VALUE_TOO_LOW = newMsg0(
			"PDFA_FILE_STRUCT_053_REAL_NUMBER_VALUE_TOO_LOW",
			INFO,"Real value is out of range (too low).");

	public static final Msg0 PDFA_FILE_STRUCT_054_STREAM_DL_KEY_INVALID = newMsg0(
			"PDFA_FILE_STRUCT_054_STREAM_DL_KEY_INVALID",
			INFO,"Stream object has DL entry with incorrect value.");

	/**
	 * Entries 055 and 056 report a key that is present on a stream dictionary. The other stream
	 * message, 054, reports a key whose value is wrong.
	 */
	public static final Msg0 PDFA_FILE_STRUCT_055_STREAM_F_DECODE_PARAMS_KEY_PRESENT = newMsg0(
			"PDFA_FILE_STRUCT_055_STREAM_F_DECODE_PARAMS_KEY_PRESENT",
			INFO,"Stream object contains FDecodeParams entry which is not allowed.");

	public static final Msg0 PDFA_FILE_STRUCT_056_STREAM_F_FILTER_KEY_PRESENT = newMsg0(
			"PDFA_FILE_STRUCT_056_STREAM_F_FILTER_KEY_PRESENT",
			INFO,"Stream object contains FFilter entry which is not allowed.");

	public static final Msg0 PDFA_FILE_STRUCT_057_AF_RELATIONSHIP_KEY_ABSENT = newMsg0(
			"PDFA_FILE_STRUCT_057_AF_RELATIONSHIP_KEY_ABSENT",
			INFO,"Embedded file does not have AFRelationship key.");

	/**
	 * Entries 057 to 062 cover embedded files. 058 is for a missing parameter dictionary, and 059
	 * is for a dictionary that exists but has no modification date. 061 is for an absent MIME type
	 * entry, and 062 is for one that exists but is not valid.
	 */
	public static final Msg0 PDFA_FILE_STRUCT_058_EMBEDDED_FILE_PARAM_DICT_ABSENT = newMsg0(
			"PDFA_FILE_STRUCT_058_EMBEDDED_FILE_PARAM_DICT_ABSENT",
			INFO,"Embedded file present but no Params Dict present.");

	public static final Msg0 PDFA_FILE_STRUCT_059_EMBEDDED_FILE_PARAM_DICT_INVALID_DATE = newMsg0(
			"PDFA_FILE_STRUCT_059_EMBEDDED_FILE_PARAM_DICT_INVALID_DATE",
			INFO,"Embedded file has Parameter Dictionary without modification date entry.");

	public static final Msg0 PDFA_FILE_STRUCT_060_EMBEDDED_FILE_AF_KEY_ABSENT = newMsg0(
			"PDFA_FILE_STRUCT_060_EMBEDDED_FILE_AF_KEY_ABSENT",
			INFO,"Embedded file does not have AF entry.");

	public static final Msg0 PDFA_FILE_STRUCT_061_EMBEDDED_FILE_MIME_TYPE_KEY_ABSENT = newMsg0(
			"PDFA_FILE_STRUCT_061_EMBEDDED_FILE_MIME_TYPE_KEY_ABSENT",
			INFO,"Embedded file does not have MIME type entry.");

	public static final Msg0 PDFA_FILE_STRUCT_062_EMBEDDED_FILE_MIME_TYPE_INVALID = newMsg0(
			"PDFA_FILE_STRUCT_062_EMBEDDED_FILE_MIME_TYPE_INVALID",
			INFO,"Embedded file does not have a valid MIME type entry.");

	/**
	 * Font checks continue from 001 to 058, but they are not declared in numeric order. Entries
	 * 018 to 022 come before 009, so look for a number by key rather than by position.
	 */
	public static final Msg0 PDFA_FONT_001_MISMATCHED_CID_SYSTEM_INFO = newMsg0(
			"PDFA_FONT_001_MISMATCHED_CID_SYSTEM_INFO",
			INFO,"Font has mismatched CIDSystemInfo.");

	public static final Msg0 PDFA_FONT_002_TYPE2_CID_FONT_MISSING_CID_TO_GID_MAP = newMsg0(
			"PDFA_FONT_002_TYPE2_CID_FONT_MISSING_CID_TO_GID_MAP",
			INFO,"Type 2 Font is missing CIDToGIDMap.");

	public static final Msg0 PDFA_FONT_003_TYPE2_CID_FONT_INVALID_CID_TO_GID_MAP = newMsg0(
			"PDFA_FONT_003_TYPE2_CID_FONT_INVALID_CID_TO_GID_MAP",
			INFO,"Type 2 Font has invalid CIDToGIDMap");

	public static final Msg0 PDFA_FONT_004_CMAP_NOT_EMBEDDED = newMsg0(
			"PDFA_FONT_004_CMAP_NOT_EMBEDDED",
			INFO,"A used CMAP is not embedded.");

	public static final Msg0 PDFA_FONT_005_MISMATCHED_CMAP_WMODES = newMsg0(
			"PDFA_FONT_005_MISMATCHED_CMAP_WMODES",
			INFO,"WMode from CMap dictionary and stream and mismatched.");

	public static final Msg0 PDFA_FONT_006_PREDEFINED_CMAP_NOT_IDENTITYH_OR_IDENTITYV = newMsg0(
			"PDFA_FONT_006_PREDEFINED_CMAP_NOT_IDENTITYH_OR_IDENTITYV",
			INFO,"A predefined CMap which is not Identity-H or Identity-V is used.");

	public static final Msg0 PDFA_FONT_007_FONT_NOT_EMBEDDED = newMsg0(
			"PDFA_FONT_007_FONT_NOT_EMBEDDED",
			INFO,"Font is not embedded.");

	public static final Msg0 PDFA_FONT_008_EMBEDDED_FONT_MISSING_GLYPHS = newMsg0(
			"PDFA_FONT_008_EMBEDDED_FONT_MISSING_GLYPHS",
			INFO,"Embedded font has missing glyphs.");

	/**
	 * Entries 018 to 022 describe failed attempts to embed a font, not findings in the input file.
	 * 021 is the generic case, used when no more specific cause from 018 to 020 applies.
	 */
	public static final Msg0 PDFA_FONT_018_FONT_EMBEDDING_FAILED_FONT_NOT_IN_FONT_SET = newMsg0(
			"PDFA_FONT_018_FONT_EMBEDDING_FAILED_FONT_NOT_IN_FONT_SET",
			INFO,"Font embedding failed due to font not in the font set.");
	
	public static final Msg0 PDFA_FONT_019_FONT_EMBEDDING_FAILED_PERMISSION = newMsg0(
			"PDFA_FONT_019_FONT_EMBEDDING_FAILED_PERMISSION",
			INFO,"Font embedding failed due to embedding permission.");
	
	public static final Msg0 PDFA_FONT_020_FONT_EMBEDDING_FAILED_GLYPH = newMsg0(
			"PDFA_FONT_020_FONT_EMBEDDING_FAILED_GLYPH",
			INFO,"Font embedding failed due to failed glyphs.");

	public static final Msg0 PDFA_FONT_021_FONT_EMBEDDING_FAILURE = newMsg0(
			"PDFA_FONT_021_FONT_EMBEDDING_FAILURE",
			INFO,"Font embedding failed.");
	
	public static final Msg0 PDFA_FONT_022_FONT_DATA_CORRUPT = newMsg0(
			"PDFA_FONT_022_FONT_DATA_CORRUPT",
			INFO,"Font data was corrupt.");
	
	public static final Msg0 PDFA_FONT_009_MISSING_OR_INCOMPLETE_CHAR_SET = newMsg0(
			"PDFA_FONT_009_MISSING_OR_INCOMPLETE_CHAR_SET",
			INFO,"Embedded font has missing or incomplete char set.");

	public static final Msg0 PDFA_FONT_010_MISSING_OR_INCOMPLETE_CID_SET = newMsg0(
			"PDFA_FONT_010_MISSING_OR_INCOMPLETE_CID_SET",
			INFO,"Embedded font has missing or incomplete CID set");

	public static final Msg0 PDFA_FONT_011_MISMATCHED_WIDTHS_TABLES = newMsg0(
			"PDFA_FONT_011_MISMATCHED_WIDTHS_TABLES",
			INFO,"Embedded font has mismatched widths tables.");

	public static final Msg0 PDFA_FONT_012_MISSING_OR_INCOMPLETE_WIDTHS_ARRAY = newMsg0(
			"PDFA_FONT_012_MISSING_OR_INCOMPLETE_WIDTHS_ARRAY",
			INFO,"Embedded font has missing or incomplete widths array.");

	/**
	 * Entries 013 and 014 apply to non-symbolic TrueType fonts, and 015 and 016 to symbolic ones.
	 * Entry 054 widens the cmap rule of 016 to also name the Microsoft (3,0) encoding.
	 */
	public static final Msg0 PDFA_FONT_013_NON_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_MAC_ROMAN_WIN_ANSI = newMsg0(
			"PDFA_FONT_013_NON_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_MAC_ROMAN_WIN_ANSI",
			INFO,"Non-symbolic TrueType Encoding is not MacRomanEncoding nor WinAnsiEncoding.");

	public static final Msg0 PDFA_FONT_014_NON_SYMBOLIC_TRUE_TYPE_ENCODING_DIFFERENCES_NOT_ALLOWED = newMsg0(
			"PDFA_FONT_014_NON_SYMBOLIC_TRUE_TYPE_ENCODING_DIFFERENCES_NOT_ALLOWED",
			INFO,"Non-symbolic TrueType Encoding differences are not allowed.");

	public static final Msg0 PDFA_FONT_015_SYMBOLIC_TT_ENCODING_NOT_ALLOWED = newMsg0(
			"PDFA_FONT_015_SYMBOLIC_TT_ENCODING_NOT_ALLOWED",
			INFO,"Symbolic TrueType Encoding is not allowed.");

	public static final Msg0 PDFA_FONT_016_SYMBOLIC_TT_PROGRAM_CMAP_DOES_NOT_HAVE_ONE_ENTRY = newMsg0(
			"PDFA_FONT_016_SYMBOLIC_TT_PROGRAM_CMAP_DOES_NOT_HAVE_ONE_ENTRY",
			INFO,"Symbolic TrueType program CMap does not have exactly one entry.");

	public static final Msg0 PDFA_FONT_017_OPEN_TYPE_FONT_EMBEDDING_NOT_ALLOWED = newMsg0(
			"PDFA_FONT_017_OPEN_TYPE_FONT_EMBEDDING_NOT_ALLOWED",
			INFO,"Open type font embedding is not allowed.");

	public static final Msg0 PDFA_FONT_023_FONT_DICTIONARY_IS_MALFORMED = newMsg0(
			"PDFA_FONT_023_FONT_DICTIONARY_IS_MALFORMED",
			INFO,"Font dictionary is malformed.");

	/**
	 * Entries 024 to 031 come in pairs for each dictionary kind: CMap, font, CID font and font
	 * descriptor. The even number means the Type key is missing, and the odd number means its
	 * value is wrong.
	 */
	public static final Msg0 PDFA_FONT_024_TYPE_ABSENT_IN_CMAP = newMsg0(
			"PDFA_FONT_024_TYPE_ABSENT_IN_CMAP",
			INFO,"Type key missing in CMAP.");

	public static final Msg0 PDFA_FONT_025_TYPE_INCORRECT_IN_CMAP = newMsg0(
			"PDFA_FONT_025_TYPE_INCORRECT_IN_CMAP",
			INFO,"Value of type key is incorrect in CMAP.");

	public static final Msg0 PDFA_FONT_026_TYPE_ABSENT_IN_FONT = newMsg0(
			"PDFA_FONT_026_TYPE_ABSENT_IN_FONT",
			INFO,"Type key missing in font.");

	public static final Msg0 PDFA_FONT_027_TYPE_INCORRECT_IN_FONT = newMsg0(
			"PDFA_FONT_027_TYPE_INCORRECT_IN_FONT",
			INFO,"Value of type key is incorrect in font.");

	public static final Msg0 PDFA_FONT_028_TYPE_ABSENT_IN_CID_FONT = newMsg0(
			"PDFA_FONT_028_TYPE_ABSENT_IN_CID_FONT",
			INFO,"Type key missing in CID font.");

	public static final Msg0 PDFA_FONT_029_TYPE_INCORRECT_IN_CID_FONT = newMsg0(
			"PDFA_FONT_029_TYPE_INCORRECT_IN_CID_FONT",
			INFO,"Value of type key is incorrect in CID font.");

	public static final Msg0 PDFA_FONT_030_TYPE_ABSENT_IN_FONT_DESCRIPTOR = newMsg0(
			"PDFA_FONT_030_TYPE_ABSENT_IN_FONT_DESCRIPTOR",
			INFO,"Type key missing in font descriptor.");

	public static final Msg0 PDFA_FONT_031_TYPE_INCORRECT_IN_FONT_DESCRIPTOR = newMsg0(
			"PDFA_FONT_031_TYPE_INCORRECT_IN_FONT_DESCRIPTOR",
			INFO,"Value of type key incorrect in font descriptor.");

	/**
	 * Entries 032 to 039 carry the FONT prefix but describe XMP metadata problems. Entries 055 to
	 * 058 give longer texts for similar XMP conditions under their own keys.
	 */
	public static final Msg0 PDFA_FONT_032_INVALID_PREFIX = newMsg0(
			"PDFA_FONT_032_INVALID_PREFIX",
			INFO,"Invalid prefix.");

	public static final Msg0 PDFA_FONT_033_MISSING_EXTENSION_SCHEMA = newMsg0(
			"PDFA_FONT_033_MISSING_EXTENSION_SCHEMA",
			INFO,"Missing extension schema.");

	public static final Msg0 PDFA_FONT_034_ELEMENT_USED_NOT_DEFINED = newMsg0(
			"PDFA_FONT_034_ELEMENT_USED_NOT_DEFINED",
			INFO,"Element used not defined.");

	public static final Msg0 PDFA_FONT_035_MALFORMED_METADATA_XML = newMsg0(
			"PDFA_FONT_035_MALFORMED_METADATA_XML",
			INFO,"Malformed metadata XML.");

	public static final Msg0 PDFA_FONT_036_SCHEMA_USAGE_NOT_VALID = newMsg0(
			"PDFA_FONT_036_SCHEMA_USAGE_NOT_VALID",
			INFO,"Schema usage not valid.");

	public static final Msg0 PDFA_FONT_037_INVALID_XMP_HEADER = newMsg0(
			"PDFA_FONT_037_INVALID_XMP_HEADER",
			INFO,"Invalid XMP header.");

	public static final Msg0 PDFA_FONT_038_FONT_NAME_DOES_NOT_MATCH_TITLE_IN_XMP = newMsg0(
			"PDFA_FONT_038_FONT_NAME_DOES_NOT_MATCH_TITLE_IN_XMP",
			INFO,"Font name does not match title in XMP.");

	public static final Msg0 PDFA_FONT_039_COPY_RIGHT_NOT_PRESENT_IN_XMP = newMsg0(
			"PDFA_FONT_039_COPY_RIGHT_NOT_PRESENT_IN_XMP",
			INFO,"Copyright not present in XMP.");

	/**
	 * Entries 040 to 042 omit FONT from the key, unlike the entries around them. Code that groups
	 * messages by key prefix will not place them with the font set.
	 */
	public static final Msg0 PDFA_040_MARKED_NOT_TRUE_OR_ABSENT_IN_XMP = newMsg0(
			"PDFA_040_MARKED_NOT_TRUE_OR_ABSENT_IN_XMP",
			INFO,"Marked not true or absent in XMP.");

	public static final Msg0 PDFA_041_OWNER_NOT_PRESENT_IN_XMP = newMsg0(
			"PDFA_041_OWNER_NOT_PRESENT_IN_XMP",
			INFO,"owner not present in XMP.");

	public static final Msg0 PDFA_042_USAGE_RIGHTS_NOT_PRESENT_IN_XMP = newMsg0(
			"PDFA_042_USAGE_RIGHTS_NOT_PRESENT_IN_XMP",
			INFO,"Usage rights not present in XMP.");
	
	public static final Msg0 PDFA_FONT_043_INCOMPLETE_CHARSET = newMsg0(
			"PDFA_FONT_043_INCOMPLETE_CHARSET",
			INFO,"CharSet is incomplete for type1 font.");

	/**
	 * 65535 is the largest value an unsigned 16-bit number can hold. Any CID above it produces
	 * this message.
	 */
	public static final Msg0 PDFA_FONT_044_CID_GREATER_THAN_65535 = newMsg0(
            "PDFA_FONT_044_CID_GREATER_THAN_65535",
            INFO,"CID (character identifier) is greater than 65535 which is not allowed.");
	
	/**
	 * Entries 045 to 047 compare one CIDSystemInfo field each: Ordering, Registry and Supplement.
	 * They apply only when the encoding is neither Identity-H nor Identity-V, while 001 reports a
	 * mismatch without naming a field.
	 */
	public static final Msg0 PDFA_FONT_045_MISMATCHED_SYSTEM_INFO_ORDERING = newMsg0(
            "PDFA_FONT_045_MISMATCHED_SYSTEM_INFO_ORDERING",
            INFO,"CID font does not use Identity-H or -V encoding but Ordering strings are not identical.");

	public static final Msg0 PDFA_FONT_046_MISMATCHED_SYSTEM_INFO_REGISTRY = newMsg0(
            "PDFA_FONT_046_MISMATCHED_SYSTEM_INFO_REGISTRY",
            INFO,"CID font does not use Identity-H or -V encoding but Registry strings are not identical.");
	
	public static final Msg0 PDFA_FONT_047_MISMATCHED_SYSTEM_INFO_SUPPLEMENT = newMsg0(
            "PDFA_FONT_047_MISMATCHED_SYSTEM_INFO_SUPPLEMENT",
            INFO,"CID font does not use Identity-H or -V encoding but Supplement entries are incompatible.");
	
	public static final Msg0 PDFA_FONT_048_MISMATCHED_WIDTHS_INFO = newMsg0(
            "PDFA_FONT_048_MISMATCHED_WIDTHS_INFO",
            INFO,"Width information is inconsistent with font program.");
	
    public static final Msg0 PDFA_FONT_049_NAME_NOT_UTF8 = newMsg0(
            "PDFA_FONT_049_NAME_NOT_UTF8",
            INFO, "Font name is not a valid UTF-8 string.");
    
    public static final Msg0 PDFA_FONT_050_NON_PERMITTED_CMAP_REFERENCED_FROM_CMAP = newMsg0(
            "PDFA_FONT_050_NON_PERMITTED_CMAP_REFERENCED_FROM_CMAP",
            INFO, "Non permitted cmap is referred from embedded cmap.");
    
    public static final Msg0 PDFA_FONT_051_NON_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_HAS_NO_ENTRY = newMsg0(
            "PDFA_FONT_051_NON_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_HAS_NO_ENTRY",
            INFO, "Non symbolic TrueType font does not have any encoding in cmap table.");
    
    public static final Msg0 PDFA_FONT_052_NOT_DEF_GLYPH_USED = newMsg0(
            "PDFA_FONT_052_NOT_DEF_GLYPH_USED",
            INFO, "Character references non defined glpyh.");
    
    public static final Msg0 PDFA_FONT_053_PDF_GENERAL_FAILURE = newMsg0(
    		"PDFA_FONT_053_PDF_GENERAL_FAILURE",
			INFO, "There is some problem with PDF document.");
    
    /**
     * This entry names two conditions in one message. The text covers a cmap table without exactly
     * one encoding, or one without the Microsoft (3,0) encoding.
     */
    public static final Msg0 PDFA_FONT_054_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_DOES_NOT_HAVE_ONE_ENTRY_AND_MS3_0_ENCODING = newMsg0(
            "PDFA_FONT_054_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_DOES_NOT_HAVE_ONE_ENTRY_AND_MS3_0_ENCODING",
            INFO, "Symbolic TrueType font does not have exactly one encoding in cmap table or the Microsoft (3,0) encoding.");
    
    public static final Msg0 PDFA_FONT_055_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0(
    		"PDFA_FONT_055_XMP_ELEMENT_USED_NOT_DEFINED",
			INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    
    public static final Msg0 PDFA_FONT_056_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0(
    		"PDFA_FONT_056_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID",
			INFO, "Extension schema is not used as per spec in XMP.");
    
    public static final Msg0 PDFA_FONT_057_XMP_INVALID_EXTENSION_SCHEMA = newMsg0(
    		"PDFA_FONT_057_XMP_INVALID_EXTENSION_SCHEMA",
			INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    
    public static final Msg0 PDFA_FONT_058_XMP_INVALID_PREFIX = newMsg0(
    		"PDFA_FONT_058_XMP_INVALID_PREFIX",
			INFO, "XMP metadata uses an invalid prefix or namespace URI.");
}
