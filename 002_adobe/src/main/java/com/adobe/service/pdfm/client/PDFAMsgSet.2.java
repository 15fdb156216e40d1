package com.adobe.service.pdfm.client;

import com.adobe.logging.Msg0;
import com.adobe.logging.MsgSet;

/*
 * PDF/A validation message constants, each created by newMsg0.
 */
public class PDFAMsgSet extends MsgSet {

    /**
     * Every constant here is built the same way: an identifier string, the INFO level and a fixed
     * message text. Msg0 takes no arguments, so each text is complete as written and cannot carry
     * the offending object or value.
     */
    public static final Msg0 PDFA_CATALOG_018_ACTION_SET_STATE_PRESENT = newMsg0(
            "PDFA_CATALOG_018_ACTION_SET_STATE_PRESENT", INFO,
            "Catalog has set state action.");

    public static final Msg0 PDFA_CATALOG_019_ACTION_NO_OP_PRESENT = newMsg0(
            "PDFA_CATALOG_019_ACTION_NO_OP_PRESENT", INFO,
            "Catalog has no-op action.");

    /**
     * Reported when a GoTo destination names a null page. This is distinct from the action-type
     * checks that follow, which reject whole action kinds.
     */
    public static final Msg0 PDFA_CATALOG_020_NULL_PAGE_AS_DESTINATION = newMsg0(
            "PDFA_CATALOG_020_NULL_PAGE_AS_DESTINATION", INFO,
            "Catalog has Destination page for Goto action as null.");

    /**
     * Codes 021 to 027 form one family, one constant per disallowed action type. A new disallowed
     * type gets its own constant with the next free number rather than sharing one.
     */
    public static final Msg0 PDFA_CATALOG_021_ACTION_GOTO_3D_VIEW_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_021_ACTION_GOTO_3D_VIEW_NOT_ALLOWED", INFO,
            "Catalog has an action of type GoTo3DViewwhich is not allowed.");

    public static final Msg0 PDFA_CATALOG_022_ACTION_HIDE_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_022_ACTION_HIDE_NOT_ALLOWED", INFO,
            "Catalog has an action of type Hide which is not allowed.");

    public static final Msg0 PDFA_CATALOG_023_ACTION_NOOP_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_023_ACTION_NOOP_NOT_ALLOWED", INFO,
            "Catalog has an action of type No-op which is not allowed.");

    public static final Msg0 PDFA_CATALOG_024_ACTION_RENDITION_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_024_ACTION_RENDITION_NOT_ALLOWED", INFO,
            "Catalog has an action of type Rendition which is not allowed.");

    public static final Msg0 PDFA_CATALOG_025_ACTION_RESET_FORM_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_025_ACTION_RESET_FORM_NOT_ALLOWED", INFO,
            "Catalog has an action of type ResetForm which is not allowed.");

    public static final Msg0 PDFA_CATALOG_026_ACTION_SET_OCGSTATE_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_026_ACTION_SET_OCGSTATE_NOT_ALLOWED", INFO,
            "Catalog has an action of type SetOCGState which is not allowed.");

    public static final Msg0 PDFA_CATALOG_027_ACTION_TRANS_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_027_ACTION_TRANS_NOT_ALLOWED", INFO,
            "Catalog has an action of type Trans which is not allowed.");

    public static final Msg0 PDFA_CATALOG_028_ADDITIONAL_ACTIONS_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_028_ADDITIONAL_ACTIONS_NOT_ALLOWED", INFO,
            "Catalog has AA (additional actions) entry which is not allowed.");

    public static final Msg0 PDFA_CATALOG_029_ALTERNATE_PRESENTATIONS_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_029_ALTERNATE_PRESENTATIONS_NOT_ALLOWED", INFO,
            "Catalog has alternate presentations entry which is not allowed.");

    public static final Msg0 PDFA_CATALOG_030_NAMED_EMBEDDED_FILES_ARE_NOT_VALID = newMsg0(
            "PDFA_CATALOG_030_NAMED_EMBEDDED_FILES_ARE_NOT_VALID", INFO,
            "Named Embedded PDF Document is not compliant with PDF/A.");

    public static final Msg0 PDFA_CATALOG_031_NAMED_JAVASCRIPT_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_031_NAMED_JAVASCRIPT_NOT_ALLOWED", INFO,
            "Catalog has named javascript which is not allowed.");

    public static final Msg0 PDFA_CATALOG_032_NEEDS_RENDERING_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_032_NEEDS_RENDERING_NOT_ALLOWED", INFO,
            "Catalog has needs rendering key which is not allowed.");

    /**
     * The message text lists the four named actions that remain permitted. If the permitted set
     * changes, this text must change with it, because Msg0 takes no parameters to fill it in.
     */
    public static final Msg0 PDFA_CATALOG_033_NON_PERMITTED_NAMED_ACTION_FOUND = newMsg0(
            "PDFA_CATALOG_033_NON_PERMITTED_NAMED_ACTION_FOUND", INFO,
            "Named action present other than standard page naviations : NextPage, PrevPage, FirstPage and LastPage.");

    public static final Msg0 PDFA_CATALOG_034_OPTIONAL_CONTENT_CONFIG_DICT_HAS_AS_KEY_PRESENT = newMsg0(
            "PDFA_CATALOG_034_OPTIONAL_CONTENT_CONFIG_DICT_HAS_AS_KEY_PRESENT", INFO,
            "Optional content configuration dictionary has AS key which is not allowed.");

    public static final Msg0 PDFA_CATALOG_035_OPTIONAL_CONTENT_CONFIG_HAS_NAME_NOT_UNIQUE = newMsg0(
            "PDFA_CATALOG_035_OPTIONAL_CONTENT_CONFIG_HAS_NAME_NOT_UNIQUE", INFO,
            "Optional content configuration dictionary name is not unique.");

    public static final Msg0 PDFA_CATALOG_036_OPTIONAL_CONTENT_CONFIG_HAS_NO_NAME_PRESENT = newMsg0(
            "PDFA_CATALOG_036_OPTIONAL_CONTENT_CONFIG_HAS_NO_NAME_PRESENT", INFO,
            "Optional content configuration dictionary has no Name entry.");

    public static final Msg0 PDFA_CATALOG_037_RDER_lIST_DOES_NOT_REFER_ALL_OCGS = newMsg0(
            "PDFA_CATALOG_O037_RDER_lIST_DOES_NOT_REFER_ALL_OCGS", INFO,
            "Order entry in optional content configuration dictionary is incomplete.");

    /**
     * General-failure constants exist per area (catalog, colour space, content stream), so a
     * failure can still be traced to the area that raised it. Their text is a fixed token rather
     * than a sentence.
     */
    public static final Msg0 PDFA_CATALOG_038_PDF_GENERAL_FAILURE = newMsg0(
            "PDFA_CATALOG_038_PDF_GENERAL_FAILURE", INFO, "PDFA_GENERAL_FAILURE");

    /**
     * Only DocMDP and UR3 are accepted as keys of the permissions dictionary. Any other key
     * reports this message.
     */
    public static final Msg0 PDFA_CATALOG_039_PERMISSIONS_DICTIONARY_HAS_KEY_OTHER_THANK_UR3_AND_DOCMDP = newMsg0(
            "PDFA_CATALOG_039_PERMISSIONS_DICTIONARY_HAS_KEY_OTHER_THANK_UR3_AND_DOCMDP", INFO,
            "Permissions dictionary has keys other than DocMDP and UR3 which is not allowed.");

    /**
     * Codes 040 to 042 apply only when DocMDP is present in the permissions dictionary. Each
     * covers one digest entry (DigestLocation, DigestMethod, DigestValue) in the signature
     * reference dictionary.
     */
    public static final Msg0 PDFA_CATALOG_040_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_LOCATION = newMsg0(
            "PDFA_CATALOG_040_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_LOCATION", INFO,
            "Signature reference dictionary has DigestLocation entry and permissions dictionary has DocMDP entry which are not allowed.");

    public static final Msg0 PDFA_CATALOG_041_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_METHOD = newMsg0(
            "PDFA_CATALOG_041_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_METHOD", INFO,
            "Signature reference dictionary has DigestMethod entry and permissions dictionary has DocMDP entry which are not allowed.");

    public static final Msg0 PDFA_CATALOG_042_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_VALUE = newMsg0(
            "PDFA_CATALOG_042_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_VALUE", INFO,
            "Signature reference dictionary has DigestValue entry and permissions dictionary has DocMDP entry which are not allowed.");

    public static final Msg0 PDFA_CATALOG_043_REQUIREMENTS_PRESENT = newMsg0(
            "PDFA_CATALOG_043_REQUIREMENTS_PRESENT", INFO,
            "Catalog has requirements key which is not allowed.");

    public static final Msg0 PDFA_CATALOG_044_STRUCTURE_TYPE_NAME_NOT_VALID_UTF8 = newMsg0(
            "PDFA_CATALOG_044_STRUCTURE_TYPE_NAME_NOT_VALID_UTF8", INFO,
            "Structure type name is not a valid UTF-8 string.");

    public static final Msg0 PDFA_CATALOG_045_AF_ENTRY_NOT_VALID = newMsg0(
            "PDFA_CATALOG_045_AF_ENTRY_NOT_VALID", INFO,
            "AF entry in document's Catalog dictionary has invalid type.");

    /**
     * The CS_ prefix covers codes 001 to 005, and COLORSPACE_ continues the numbering from 006.
     * Both prefixes belong to one colour-space sequence.
     */
    public static final Msg0 PDFA_CS_001_NOT_DEVICE_INDEPENDENT = newMsg0(
            "PDFA_CS_001_NOT_DEVICE_INDEPENDENT", INFO,
            "ColorSpace is not device independent.");

    public static final Msg0 PDFA_CS_002_ICC_PROFILE_NOT_EMBEDDED = newMsg0(
            "PDFA_CS_002_ICC_PROFILE_NOT_EMBEDDED", INFO,
            "An ICC Profile is not embedded.");

    public static final Msg0 PDFA_CS_003_BOTH_DEVICE_RGB_AND_CMYK_USED = newMsg0(
            "PDFA_CS_003_BOTH_DEVICE_RGB_AND_CMYK_USED", INFO,
            "Both DeviceRGB and DeviceCMYK are used.");

    public static final Msg0 PDFA_CS_004_ICC_PROFILE_VERSION_NOT_ALLOWED = newMsg0(
            "PDFA_CS_004_ICC_PROFILE_VERSION_NOT_ALLOWED", INFO,
            "ICC Profile version is not allowed.");

    public static final Msg0 PDFA_CS_005_ICC_PROFILE_COULD_NOT_BE_PARSED = newMsg0(
            "PDFA_CS_005_ICC_PROFILE_COULD_NOT_BE_PARSED", INFO,
            "ICC Profile could not be parsed.");

    public static final Msg0 PDFA_COLORSPACE_006_ALTERNATE_CS_NOT_DEVICE_INDEPENDENT = newMsg0(
            "PDFA_COLORSPACE_006_ALTERNATE_CS_NOT_DEVICE_INDEPENDENT", INFO,
            "Device process color used in alternate color space but no PDF/A OutputIntent.");

    public static final Msg0 PDFA_COLORSPACE_007_COLORANT_NAME_NOT_VALID_UTF8 = newMsg0(
            "PDFA_COLORSPACE_007_COLORANT_NAME_NOT_VALID_UTF8", INFO,
            "Spot color name is not a valid UTF-8 string.");

    public static final Msg0 PDFA_COLORSPACE_008_DEVICEN_ALTERNATE_SPACE_OR_TINT_TRANSFORM_NOT_CONSISTENT_WITH_SEPARATION_ARRAY = newMsg0(
            "PDFA_COLORSPACE_008_DEVICEN_ALTERNATE_SPACE_OR_TINT_TRANSFORM_NOT_CONSISTENT_WITH_SEPARATION_ARRAY", INFO,
            "Separation Array present in Colorant Dictionary of deviceN color space doesn't have equivalent Alternate color space or TintTransform as that of deviceN color space.");

    /**
     * The text is joined from two literals. The 32-colourant limit appears both in the identifier
     * and in the text, so a change to the limit needs both edited.
     */
    public static final Msg0 PDFA_COLORSPACE_009_DEVICEN_HAS_MORE_THAN_32_COLOURANTS = newMsg0(
            "PDFA_COLORSPACE_009_DEVICEN_HAS_MORE_THAN_32_COLOURANTS", INFO,
            "Number of colorants for DeviceN is too high." + "Maximum allowed colourants is 32.");

    public static final Msg0 PDFA_COLORSPACE_010_DEVICEN_SPOT_COLOR_NOT_PRESENT_IN_COLORANTS_DICT = newMsg0(
            "PDFA_COLORSPACE_010_DEVICEN_SPOT_COLOR_NOT_PRESENT_IN_COLORANTS_DICT", INFO,
            "DeviceN color does not have colorant entry for all spot colors.");

    public static final Msg0 PDFA_COLORSPACE_011_ICC_BASED_CMYKU_USED_WITH_OPM_SET = newMsg0(
            "PDFA_COLORSPACE_011_ICC_BASED_CMYKU_USED_WITH_OPM_SET", INFO,
            "Overprint mode (OPM) used for ICCbased CMYK object which is not allowed.");

    /**
     * Codes 012 to 014 split the ICC version check into three ranges: version 3, version 5 or
     * newer, and older than 2. Versions 2 and 4 are the ones that none of these three messages
     * rejects.
     */
    public static final Msg0 PDFA_COLORSPACE_012_ICC_PROFILE_VERSION_3 = newMsg0(
            "PDFA_COLORSPACE_012_ICC_PROFILE_VERSION_3", INFO,
            "ICC profile is version 3 which is not allowed.");

    public static final Msg0 PDFA_COLORSPACE_013_ICC_PROFILE_VERSION_5_OR_NEWER = newMsg0(
            "PDFA_COLORSPACE_013_ICC_PROFILE_VERSION_5_OR_NEWER", INFO,
            "ICC profile is version 5 or newer which is not allowed.");

    public static final Msg0 PDFA_COLORSPACE_014_ICC_PROFILE_VERSION_OLDER_THAN_2 = newMsg0(
            "PDFA_COLORSPACE_014_ICC_PROFILE_VERSION_OLDER_THAN_2", INFO,
            "ICC profile is older than version 2 which is not allowed.");

    public static final Msg0 PDFA_COLORSPACE_015_PDF_GENERAL_FAILURE = newMsg0(
            "PDFA_COLORSPACE_015_PDF_GENERAL_FAILURE", INFO,
            "PDFA_GENERAL_FAILURE");

    public static final Msg0 PDFA_COLORSPACE_016_SEPARATION_ARRAYS_HAVE_DIFFERENT_ALTERNATE_SPACE_OR_TINT_TRANSFORM = newMsg0(
            "PDFA_COLORSPACE_016_SEPARATION_ARRAYS_HAVE_DIFFERENT_ALTERNATE_SPACE_OR_TINT_TRANSFORM", INFO,
            "Spot color representations are inconsistent.");

    public static final Msg0 PDFA_CONTENT_001_OPERATOR_NOT_ALLOWED = newMsg0(
            "PDFA_CONTENT_001_OPERATOR_NOT_ALLOWED", INFO,
            "Operator used in content which are not allowed.");

    public static final Msg0 PDFA_CONTENT_002_RENDERING_INTENT_VALUE_NOT_ALLOWED = newMsg0(
            "PDFA_CONTENT_002_RENDERING_INTENT_VALUE_NOT_ALLOWED", INFO,
            "Rendering intent value on content stream is not allowed.");

    public static final Msg0 PDFA_CONTENT_003_DEVICE_DEPENDENT_COLOR_USED = newMsg0(
            "PDFA_CONTENT_003_DEVICE_DEPENDENT_COLOR_USED", INFO,
            "The color operator is device dependent.");

    public static final Msg0 PDFA_CONTENT_004_OPTIONAL_CONTENT_USED = newMsg0(
            "PDFA_CONTENT_004_OPTIONAL_CONTENT_USED", INFO,
            "Optional content is used.");

    public static final Msg0 PDFA_CONTENT_005_INTERPOLATION_NOT_ALLOWED = newMsg0(
            "PDFA_CONTENT_005_INTERPOLATION_NOT_ALLOWED", INFO,
            "Interpolation is used.");

    public static final Msg0 PDFA_CONTENT_006_INLINE_IMAGE_LZW_NOT_ALLOWED = newMsg0(
            "PDFA_CONTENT_006_INLINE_IMAGE_LZW_NOT_ALLOWED", INFO, "Inline Image uses LZW decode filter");

    /**
     * Codes 007 and 008 report a number whose size is out of bounds. Codes 015, 016 and 019 to 024
     * report a value that is too high, too low or too close to zero, so one bad number may match
     * messages from both groups.
     */
    public static final Msg0 PDFA_CONTENT_007_INTEGER_NUMBER_FORMAT_INCORRECT = newMsg0(
            "PDFA_CONTENT_007_INTEGER_NUMBER_FORMAT_INCORRECT", INFO, "Integer number size out of bounds");

    public static final Msg0 PDFA_CONTENT_008_REAL_NUMBER_FORMAT_INCORRECT = newMsg0(
            "PDFA_CONTENT_008_REAL_NUMBER_FORMAT_INCORRECT", INFO, "Real number size out of bounds");

    /**
     * 127 is 2^7 - 1. A name of 128 bytes is the first length reported.
     */
    public static final Msg0 PDFA_CONTENT_009_NAME_LENGTH_INCORRECT = newMsg0(
            "PDFA_CONTENT_009_NAME_LENGTH_INCORRECT", INFO, "Name length exceeds size 127");

    /**
     * 8191 is 2^13 - 1, so an array of 8192 elements is the first one reported.
     */
    public static final Msg0 PDFA_CONTENT_010_ARRAY_LENGTH_INCORRECT = newMsg0(
            "PDFA_CONTENT_010_ARRAY_LENGTH_INCORRECT", INFO, "Array length exceeds 8191");

    /**
     * 4095 is 2^12 - 1, so a dictionary with 4096 entries is the first one reported.
     */
    public static final Msg0 PDFA_CONTENT_011_DICTIONARY_SIZE_INCORRECT = newMsg0(
            "PDFA_CONTENT_011_DICTIONARY_SIZE_INCORRECT", INFO, "Dictionary size exceeds 4095");

    /**
     * 65535 is 2^16 - 1, the largest value that fits in an unsigned 16-bit length. The limit
     * counts bytes, not characters.
     */
    public static final Msg0 PDFA_CONTENT_012_STRING_LENGTH_INCORRECT = newMsg0(
            "PDFA_CONTENT_012_STRING_LENGTH_INCORRECT", INFO, "String byte length exceeds 65535");

    /**
     * The CONTENTSTREAM_ prefix continues the CONTENT_ numbering from 013. Both prefixes belong to
     * one content-stream sequence.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_013_INLINE_IMAGE_USES_CRYPT_FILTER = newMsg0(
            "PDFA_CONTENTSTREAM_013_INLINE_IMAGE_USES_CRYPT_FILTER ", INFO,
            "Inline image uses Crypt filter which is not allowed.");

    public static final Msg0 PDFA_CONTENTSTREAM_014_INLINE_IMAGE_USES_NON_STANDARD_FILTER = newMsg0(
            "PDFA_CONTENTSTREAM_014_INLINE_IMAGE_USES_NON_STANDARD_FILTER", INFO,
            "Inline image uses unknown filter which is not allowed.");

    public static final Msg0 PDFA_CONTENTSTREAM_015_INTEGER_NUMBER_VALUE_TOO_HIGH = newMsg0(
            "PDFA_CONTENTSTREAM_015_INTEGER_NUMBER_VALUE_TOO_HIGH", INFO,
            "Content stream uses Integer value which is too high.");

    public static final Msg0 PDFA_CONTENTSTREAM_016_INTEGER_NUMBER_VALUE_TOO_LOW = newMsg0(
            "PDFA_CONTENTSTREAM_016_INTEGER_NUMBER_VALUE_TOO_LOW ", INFO,
            "Content stream uses Integer value which is too low.");

    public static final Msg0 PDFA_CONTENTSTREAM_017_INVALID_RENDERING_INTENT = newMsg0(
            "PDFA_CONTENTSTREAM_017_INVALID_RENDERING_INTENT", INFO,
            "Content stream uses an invalid rendering intent.");

    /**
     * The 28 in the identifier is the nesting limit for q/Q pairs. The text does not state the
     * number, so the identifier is the only place the limit appears.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_018_MORE_THAN_28_NESTING_LEVELS_USED = newMsg0(
            "PDFA_CONTENTSTREAM_018_MORE_THAN_28_NESTING_LEVELS_USED", INFO,
            "Max. number of nested graphic states (q/Q operators) exceeded.");

    /**
     * Codes 019 and 022 concern nonzero reals whose magnitude is too small: 019 for negative
     * values, 022 for positive ones. Code 024 covers reals that are too low in the opposite sense,
     * meaning too far below zero.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_019_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO = newMsg0(
            "PDFA_CONTENTSTREAM_019_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO", INFO,
            "Content stream uses a real number which is too low.");

    public static final Msg0 PDFA_CONTENTSTREAM_020_OPERATOR_PS_USED = newMsg0(
            "PDFA_CONTENTSTREAM_020_OPERATOR_PS_USED", INFO,
            "Content stream uses PostScript operator which is not allowed.");

    public static final Msg0 PDFA_CONTENTSTREAM_021_PDF_GENERAL_FAILURE = newMsg0(
            "PDFA_CONTENTSTREAM_021_PDF_GENERAL_FAILURE", INFO, "PDF_GENERAL_FAILURE");

    public static final Msg0 PDFA_CONTENTSTREAM_022_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO = newMsg0(
            "PDFA_CONTENTSTREAM_022_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO", INFO,
            "Content stream uses a positive value which is too low.");

    public static final Msg0 PDFA_CONTENTSTREAM_023_REAL_NUMBER_VALUE_TOO_HIGH = newMsg0(
            "PDFA_CONTENTSTREAM_023_REAL_NUMBER_VALUE_TOO_HIGH", INFO,
            "Content stream uses a real number which is too high.");

    public static final Msg0 PDFA_CONTENTSTREAM_024_REAL_NUMBER_VALUE_TOO_LOW = newMsg0(
            "PDFA_CONTENTSTREAM_024_REAL_NUMBER_VALUE_TOO_LOW", INFO,
            "Content stream uses a real number which is too low.");
}
