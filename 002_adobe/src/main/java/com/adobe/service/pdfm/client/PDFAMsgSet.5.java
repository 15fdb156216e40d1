package com.adobe.service.pdfm.client;

import com.adobe.logging.Msg0;
import com.adobe.logging.MsgSet;

/**
 * Catalog of the PDF/A validation messages. Each constant is built once, when the class loads, and
 * its id string repeats the field name, so a renamed field should keep its id in step. Every entry
 * is logged at INFO, so none of them is raised above that level by this class.
 */
public class PDFAMsgSet extends MsgSet {
    /**
     * Font-group XMP checks. The texts of entries 059 to 063 match the page-group XMP entries 028
     * to 031 word for word. Only the id tells a reader which group raised a report.
     */
    public static final Msg0 PDFA_FONT_059_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_FONT_059_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_FONT_060_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_FONT_060_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_FONT_061_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_FONT_061_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    /**
     * Each check group ends with a catch-all "general failure" entry, and all of them share the
     * same wording. Only the id separates, for example, a metadata failure from a page failure.
     */
    public static final Msg0 PDFA_FONT_062_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_FONT_062_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_FONT_063_XMP_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_FONT_063_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");
    /**
     * Metadata group. The numbers in the ids run from 001 to 021 without gaps.
     */
    public static final Msg0 PDFA_METADATA_001_CATALOG_MISSING_METADATA = newMsg0("PDFA_METADATA_001_CATALOG_MISSING_METADATA", INFO, "Catalog is missing metadata.");
    public static final Msg0 PDFA_METADATA_002_METADATA_USES_FILTER = newMsg0("PDFA_METADATA_002_METADATA_USES_FILTER", INFO, "Metadata uses a filter.");
    public static final Msg0 PDFA_METADATA_003_MALFORMED_METADATA_XML = newMsg0("PDFA_METADATA_003_MALFORMED_METADATA_XML", INFO, "Metadata XML is malformed.");
    public static final Msg0 PDFA_METADATA_004_PDFA_INFO_NOT_PRESENT = newMsg0("PDFA_METADATA_004_PDFA_INFO_NOT_PRESENT", INFO, "PDF/A Metadata information is not present.");
    /**
     * Entries 005 and 006 report that the version or conformance level declared in the metadata
     * differs from what the scan found.
     */
    public static final Msg0 PDFA_METADATA_005_PDFA_VERSION_SCAN_MISMATCH = newMsg0("PDFA_METADATA_005_PDFA_VERSION_SCAN_MISMATCH", INFO, "PDF/A Metadata version scan mismatch.");
    public static final Msg0 PDFA_METADATA_006_PDFA_CONFORMANCE_SCAN_MISMATCH = newMsg0("PDFA_METADATA_006_PDFA_CONFORMANCE_SCAN_MISMATCH", INFO, "PDF/A Metadata conformance scan mismatch.");
    /**
     * Entries 007 to 014 each compare one XMP field with the matching DocInfo field. There is one
     * entry per field, so checking another field needs a new entry rather than reuse of an
     * existing one.
     */
    public static final Msg0 PDFA_METADATA_007_XMP_AND_DOC_INFO_TITLE_MISMATCH = newMsg0("PDFA_METADATA_007_XMP_AND_DOC_INFO_TITLE_MISMATCH", INFO, "PDF/A Metadata and DocInfo title are mismatched.");
    public static final Msg0 PDFA_METADATA_008_XMP_AND_DOC_INFO_AUTHOR_MISMATCH = newMsg0("PDFA_METADATA_008_XMP_AND_DOC_INFO_AUTHOR_MISMATCH", INFO, "PDF/A Metadata and DocInfo author are mismatched.");
    public static final Msg0 PDFA_METADATA_009_XMP_AND_DOC_INFO_SUBJECT_MISMATCH = newMsg0("PDFA_METADATA_009_XMP_AND_DOC_INFO_SUBJECT_MISMATCH", INFO, "PDF/A Metadata and DocInfo subject are mismatched.");
    public static final Msg0 PDFA_METADATA_010_XMP_AND_DOC_INFO_KEYWORD_MISMATCH = newMsg0("PDFA_METADATA_010_XMP_AND_DOC_INFO_KEYWORD_MISMATCH", INFO, "PDF/A Metadata and DocInfo keyword are mismatched.");
    public static final Msg0 PDFA_METADATA_011_XMP_AND_DOC_INFO_CREATOR_MISMATCH = newMsg0("PDFA_METADATA_011_XMP_AND_DOC_INFO_CREATOR_MISMATCH", INFO, "PDF/A Metadata and DocInfo creator are mismatched.");
    public static final Msg0 PDFA_METADATA_012_XMP_AND_DOC_INFO_PRODUCER_MISMATCH = newMsg0("PDFA_METADATA_012_XMP_AND_DOC_INFO_PRODUCER_MISMATCH", INFO, "PDF/A Metadata and DocInfo producer are mismatched.");
    public static final Msg0 PDFA_METADATA_013_XMP_AND_DOC_INFO_CREATION_DATE_MISMATCH = newMsg0("PDFA_METADATA_013_XMP_AND_DOC_INFO_CREATION_DATE_MISMATCH", INFO, "PDF/A Metadata and DocInfo creation date are mismatched.");
    public static final Msg0 PDFA_METADATA_014_XMP_AND_DOC_INFO_MOD_DATE_MISMATCH = newMsg0("PDFA_METADATA_014_XMP_AND_DOC_INFO_MOD_DATE_MISMATCH", INFO, "PDF/A Metadata and DocInfo modification date are mismatched.");
    public static final Msg0 PDFA_METADATA_015_INVALID_PREFIX_OR_NAMESPACE_URI = newMsg0("PDFA_METADATA_015_INVALID_PREFIX_OR_NAMESPACE_URI", INFO, "PDF/A Metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_METADATA_016_INVALID_XMP_HEADER_ATTR = newMsg0("PDFA_METADATA_016_INVALID_XMP_HEADER_ATTR", INFO, "PDF/A Metadata uses an invalid XMP header attributes.");
    public static final Msg0 PDFA_METADATA_017_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_METADATA_017_MISSING_EXTENSION_SCHEMA", INFO, "PDF/A Metadata is missing extension schema.");
    public static final Msg0 PDFA_METADATA_018_INVALID_PREFIX = newMsg0("PDFA_METADATA_018_INVALID_PREFIX", INFO, "PDF/A Metadata is using an invalid prefix.");
    public static final Msg0 PDFA_METADATA_019_ELEMENT_NOT_DEFINED = newMsg0("PDFA_METADATA_019_ELEMENT_NOT_DEFINED", INFO, "PDF/A Metadata is using an undefined element.");
    public static final Msg0 PDFA_METADATA_020_MISMATCHED_TYPE_FOR_PROPERTY = newMsg0("PDFA_METADATA_020_MISMATCHED_TYPE_FOR_PROPERTY", INFO, "PDF/A Metadata property's type does not match");
    public static final Msg0 PDFA_METADATA_021_PDF_GENERAL_FAILURE = newMsg0("PDFA_METADATA_021_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    /**
     * Output-intent group. Entry 003 covers a disallowed ICC version in general, while entries 009
     * to 011 name the exact range. Together they accept version 2 and version 4 profiles. Versions
     * below 2, version 3, and version 5 or newer are reported.
     */
    public static final Msg0 PDFA_OUTPUT_INTENT_001_MULTIPLE_DEST_OUTPUT_PROFILES = newMsg0("PDFA_OUTPUT_INTENT_001_MULTIPLE_DEST_OUTPUT_PROFILES", INFO, "Output intent has multiple destination output profiles.");
    public static final Msg0 PDFA_OUTPUT_INTENT_002_INVALID_DEST_OUTPUT_PROFILE = newMsg0("PDFA_OUTPUT_INTENT_002_INVALID_DEST_OUTPUT_PROFILE", INFO, "Output intent has invalid destination output profiles.");
    public static final Msg0 PDFA_OUTPUT_INTENT_003_ICC_PROFILE_VERSION_NOT_ALLOWED = newMsg0("PDFA_OUTPUT_INTENT_003_ICC_PROFILE_VERSION_NOT_ALLOWED", INFO, "Output intent has an ICC profile version which is not allowed.");
    public static final Msg0 PDFA_OUTPUT_INTENT_004_ICC_PROFILE_COULD_NOT_BE_PARSED = newMsg0("PDFA_OUTPUT_INTENT_004_ICC_PROFILE_COULD_NOT_BE_PARSED", INFO, "Output intent has an ICC profile version which could not be parsed.");
    public static final Msg0 PDFA_OUTPUT_INTENT_005_PDFX_OUTPUT_INTENT_HAS_DEST_OUTPUT_PROFILE_REF = newMsg0("PDFA_OUTPUT_INTENT_005_PDFX_OUTPUT_INTENT_HAS_DEST_OUTPUT_PROFILE_REF", INFO, "OutputIntent uses a referenced destination profile.");
    public static final Msg0 PDFA_OUTPUT_INTENT_006_PDF_GENERAL_FAILURE = newMsg0("PDFA_OUTPUT_INTENT_006_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    /**
     * The quoted device classes are the four-character ICC signatures as written in the text.
     */
    public static final Msg0 PDFA_OUTPUT_INTENT_007_INVALID_DEVICE_CLASS_PROFILE = newMsg0("PDFA_OUTPUT_INTENT_007_INVALID_DEVICE_CLASS_PROFILE", INFO, "Device Class should be 'prtr' or 'mntr'.");
    /**
     * "RGB " keeps its trailing space inside the quotes because ICC colour-space signatures are
     * four characters long.
     */
    public static final Msg0 PDFA_OUTPUT_INTENT_008_INVALID_COLORSPACE_IN_PROFILE = newMsg0("PDFA_OUTPUT_INTENT_008_INVALID_COLORSPACE_IN_PROFILE", INFO, "The profiles shall have a colour space of either “GRAY”, “RGB ”, or “CMYK”.");
    public static final Msg0 PDFA_OUTPUT_INTENT_009_ICC_PROFILE_VERSION_OLDER_THAN_2 = newMsg0("PDFA_OUTPUT_INTENT_009_ICC_PROFILE_VERSION_OLDER_THAN_2", INFO, "ICC profile in OutputIntent is older than version 2.");
    public static final Msg0 PDFA_OUTPUT_INTENT_010_ICC_PROFILE_VERSION_5_OR_NEWER = newMsg0("PDFA_OUTPUT_INTENT_010_ICC_PROFILE_VERSION_5_OR_NEWER", INFO, "ICC profile in PDF/A OutputIntent is version 5 or newer.");
    public static final Msg0 PDFA_OUTPUT_INTENT_011_ICC_PROFILE_VERSION_3 = newMsg0("PDFA_OUTPUT_INTENT_011_ICC_PROFILE_VERSION_3", INFO, "ICC profile in PDF/A OutputIntent is version 3.");
    /**
     * Page group. The box-size entries share limits of 3 and 14400 units. A side reported as
     * "below 3" or "greater than 14400" means that 3 and 14400 themselves pass. For example, a
     * width of 14400 is accepted and a width of 14401 is reported.
     */
    public static final Msg0 PDFA_PAGE_001_NON_UNITY_USER_UNITS = newMsg0("PDFA_PAGE_001_NON_UNITY_USER_UNITS", INFO, "Non-unity user units.");
    public static final Msg0 PDFA_PAGE_002_ADDITIONAL_ACTIONS_NOT_ALLOWED = newMsg0("PDFA_PAGE_002_ADDITIONAL_ACTIONS_NOT_ALLOWED", INFO, "Page has additional actions which are not allowed.");
    /**
     * TrimBox limits. Each box gets four entries: width too small, width too large, height too
     * small and height too large.
     */
    public static final Msg0 PDFA_PAGE_003_TRIM_BOX_HAS_WIDTH_LESS_THAN_3 = newMsg0("PDFA_PAGE_003_TRIM_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of TrimBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_004_TRIM_BOX_HAS_WIDTH_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_004_TRIM_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of TrimBox is greater than 14400 units.");
    public static final Msg0 PDFA_PAGE_005_TRIM_BOX_HAS_HEIGHT_LESS_THAN_3 = newMsg0("PDFA_PAGE_005_TRIM_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of TrimBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_006_TRIM_BOX_HAS_HEIGHT_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_006_TRIM_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of TrimBox is greater than 14400 units.");
    public static final Msg0 PDFA_PAGE_007_PRESTEPS_PRESENT = newMsg0("PDFA_PAGE_007_PRESTEPS_PRESENT", INFO, "Page has PresSteps defined which is not allowed.");
    public static final Msg0 PDFA_PAGE_008_PDF_GENERAL_FAILURE = newMsg0("PDFA_PAGE_008_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    /**
     * MediaBox limits, using the same 3 to 14400 range as TrimBox.
     */
    public static final Msg0 PDFA_PAGE_009_MEDIA_BOX_HAS_WIDTH_LESS_THAN_3 = newMsg0("PDFA_PAGE_009_MEDIA_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of MediaBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_010_MEDIA_BOX_HAS_WIDTH_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_010_MEDIA_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of MediaBox is greater than 14400 units.");
    public static final Msg0 PDFA_PAGE_011_MEDIA_BOX_HAS_HEIGHT_LESS_THAN_3 = newMsg0("PDFA_PAGE_011_MEDIA_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of MediaBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_012_MEDIA_BOX_HAS_HEIGHT_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_012_MEDIA_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of MediaBox is greater than 14400 units.");
    /**
     * Entries 013 and 014 apply only when no PDF/A OutputIntent is present. 013 covers a
     * transparent object with no group entry at all, and 014 covers a group that exists but has no
     * colour-space entry.
     */
    public static final Msg0 PDFA_PAGE_013_GROUP_KEY_NOT_PRESENT_WITH_TRANSPARENCY = newMsg0("PDFA_PAGE_013_GROUP_KEY_NOT_PRESENT_WITH_TRANSPARENCY", INFO, "No transparency group entry for transparent object and no PDF/A OutputIntent present.");
    public static final Msg0 PDFA_PAGE_014_CS_KEY_NOT_PRESENT_IN_GROUP_KEY_WITH_TRANSPARENCY = newMsg0("PDFA_PAGE_014_CS_KEY_NOT_PRESENT_IN_GROUP_KEY_WITH_TRANSPARENCY", INFO, "Transparency group without color space entry and no PDF/A OutputIntent present.");
    /**
     * CropBox limits, using the same 3 to 14400 range.
     */
    public static final Msg0 PDFA_PAGE_015_CROP_BOX_HAS_WIDTH_LESS_THAN_3 = newMsg0("PDFA_PAGE_015_CROP_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of CropBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_016_CROP_BOX_HAS_WIDTH_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_016_CROP_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of CropBox is greater than 14400 units.");
    public static final Msg0 PDFA_PAGE_017_CROP_BOX_HAS_HEIGHT_LESS_THAN_3 = newMsg0("PDFA_PAGE_017_CROP_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of CropBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_018_CROP_BOX_HAS_HEIGHT_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_018_CROP_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of CropBox is greater than 14400 units.");
    /**
     * BleedBox limits. The ids and field names of these constants are what callers reference, so
     * changing a number in them changes the public name as well.
     */
    public static final Msg0 PDFA_PAGE_019_BLEED_BOX_HAS_WIDTH_LESS_THAN_3 = newMsg0("PDFA_PAGE_019_BLEED_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of BleedBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_018_BLEED_BOX_HAS_WIDTH_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_018_BLEED_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of BleedBox is greater than 14400 units.");
    public static final Msg0 PDFA_PAGE_019_BLEED_BOX_HAS_HEIGHT_LESS_THAN_3 = newMsg0("PDFA_PAGE_019_BLEED_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of BleedBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_020_BLEED_BOX_HAS_HEIGHT_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_020_BLEED_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of BleedBox is greater than 14400 units.");
    /**
     * ArtBox entries cover the height below 3 and both upper limits. Callers can only report what
     * is declared here.
     */
    public static final Msg0 PDFA_PAGE_021_ART_BOX_HAS_HEIGHT_LESS_THAN_3 = newMsg0("PDFA_PAGE_021_ART_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of ArtBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_022_ART_BOX_HAS_WIDTH_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_022_ART_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of ArtBox is greater than 14400 units.");
    public static final Msg0 PDFA_PAGE_023_ART_BOX_HAS_HEIGHT_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_023_ART_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of ArtBox is greater than 14400 units.");
    /**
     * Page-level XMP checks. Entries 024 to 031 report metadata attached to page dictionaries
     * rather than to the catalog.
     */
    public static final Msg0 PDFA_PAGE_024_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0("PDFA_PAGE_024_XMP_ELEMENT_USED_NOT_DEFINED", INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_PAGE_025_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_PAGE_025_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID", INFO, "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_PAGE_026_XMP_INVALID_EXTENSION_SCHEMA = newMsg0("PDFA_PAGE_026_XMP_INVALID_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_PAGE_027_XMP_INVALID_PREFIX = newMsg0("PDFA_PAGE_027_XMP_INVALID_PREFIX", INFO, "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_PAGE_028_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_PAGE_028_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_PAGE_029_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_PAGE_029_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_PAGE_030_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_PAGE_030_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_PAGE_031_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_PAGE_031_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");

}
