package com.adobe.service.pdfm.client;

import com.adobe.logging.Msg0;
import com.adobe.logging.MsgSet;

/**
 * This class is a catalogue of message constants for PDF/A checks and fix-ups. The constants are
 * grouped by the part of the document they concern: page, pattern, XObject and fix-up. Each one is
 * created with newMsg0 from a key string, a level and a default text. Every entry here uses the
 * INFO level, including the general-failure ones. A caller that needs a report to stand out has to
 * decide that on its own, since the level will not do it. The key string is the identity of a
 * message, and in most entries it matches the field name exactly.
 */
public class PDFAMsgSet extends MsgSet {

	/* ===================================
	 * PAGE RELATED REPORTS
	 * =================================== */
	
	public static final Msg0 PDFA_PAGE_032_XMP_SCHEMA_USAGE_NOT_VALID =	
		newMsg0("PDFA_PAGE_032_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");
	public static final Msg0 PDFA_PAGE_033_ACTION_LAUNCH_PRESENT =	
		newMsg0("PDFA_PAGE_033_ACTION_LAUNCH_PRESENT", INFO, "Page has launch action");
	public static final Msg0 PDFA_PAGE_034_ACTION_SOUND_PRESENT =	
		newMsg0("PDFA_PAGE_034_ACTION_SOUND_PRESENT", INFO, "Page has sound action.");
	public static final Msg0 PDFA_PAGE_035_ACTION_MOVIE_PRESENT =	
		newMsg0("PDFA_PAGE_035_ACTION_MOVIE_PRESENT", INFO, "Page has movie action.");
	public static final Msg0 PDFA_PAGE_036_ACTION_RESET_FORM_NOT_PRESENT =	
		newMsg0("PDFA_PAGE_036_ACTION_RESET_FORM_NOT_PRESENT", INFO, "Page has no reset form action.");
	public static final Msg0 PDFA_PAGE_037_ACTION_IMPORT_DATA_PRESENT =	
		newMsg0("PDFA_PAGE_037_ACTION_IMPORT_DATA_PRESENT", INFO, "Page has import data action.");
	public static final Msg0 PDFA_PAGE_038_ACTION_JAVASCRIPT_PRESENT =	
		newMsg0("PDFA_PAGE_038_ACTION_JAVASCRIPT_PRESENT", INFO, "Page has JavaScript action.");
	public static final Msg0 PDFA_PAGE_039_ACTION_SET_STATE_PRESENT =	
		newMsg0("PDFA_PAGE_039_ACTION_SET_STATE_PRESENT", INFO, "Page has set state action.");
	public static final Msg0 PDFA_PAGE_040_ACTION_NO_OP_PRESENT =	
		newMsg0("PDFA_PAGE_040_ACTION_NO_OP_PRESENT", INFO, "Page has no-op action.");
	/**
	 * The permitted named actions are listed only in the message text: NextPage, PrevPage,
	 * FirstPage and LastPage. Changing the text does not change which actions get reported.
	 */
	public static final Msg0 PDFA_PAGE_041_NON_PERMITTED_NAMED_ACTION_FOUND =	
		newMsg0("PDFA_PAGE_041_NON_PERMITTED_NAMED_ACTION_FOUND", INFO, "Named action present other than standard page naviations : NextPage, PrevPage, FirstPage and LastPage.");
	/**
	 * This entry shares the number 041 with the named-action message above it. The two stay
	 * distinct only because their full key strings differ. A new page message should take a number
	 * not used in this section.
	 */
	public static final Msg0 PDFA_PAGE_041_AF_KEY_INVALID =	
		newMsg0("PDFA_PAGE_041_AF_KEY_INVALID", INFO, "AF entry in Page dictionary has invalid type.");

	/* ===================================
	 * PATTERN RELATED REPORTS
	 * =================================== */
	public static final Msg0 PDFA_PATTERN_001_TRANSFER_FUNCTION_NOT_ALLOWED =	
		newMsg0("PDFA_PATTERN_001_TRANSFER_FUNCTION_NOT_ALLOWED", INFO, "Transfer function (TR) is not allowed in ExtGState.");
	public static final Msg0 PDFA_PATTERN_002_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_PATTERN_002_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED", INFO, "Transfer function 2 (TR2) is not allowed in ExtGState.");
	public static final Msg0 PDFA_PATTERN_003_SOFT_MASK_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_PATTERN_003_SOFT_MASK_VALUE_NOT_ALLOWED", INFO, "Soft mask value is not allowed in pattern.");
	public static final Msg0 PDFA_PATTERN_004_BLEND_MODE_NOT_ALLOWED =	
		newMsg0("PDFA_PATTERN_004_BLEND_MODE_NOT_ALLOWED", INFO, "Blend mode value is not allowed in pattern.");
	public static final Msg0 PDFA_PATTERN_005_STROKE_OPACITY_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_PATTERN_005_STROKE_OPACITY_VALUE_NOT_ALLOWED", INFO, "Stroke opacity value is not allowed in pattern.");
	public static final Msg0 PDFA_PATTERN_006_FILL_OPACTIY_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_PATTERN_006_FILL_OPACTIY_VALUE_NOT_ALLOWED", INFO, "Fill opacity value is not allowed in pattern.");
	public static final Msg0 PDFA_PATTERN_007_RENDERING_INTENT_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_PATTERN_007_RENDERING_INTENT_VALUE_NOT_ALLOWED", INFO, "Rendering intent value is not allowed in pattern.");
	public static final Msg0 PDFA_PATTERN_008_ICC_BASED_CMYK_COLORSPACE_USED_WITH_OPM_SET =	
		newMsg0("PDFA_PATTERN_008_ICC_BASED_CMYK_COLORSPACE_USED_WITH_OPM_SET", INFO, "Overprint mode (OPM) is used for ICCbased CMYK object.");
	/**
	 * This pattern entry and the XObject general-failure entry further down share the same text.
	 * Only the key tells a reader which section the failure came from.
	 */
	public static final Msg0 PDFA_PATTERN_009_PDF_GENERAL_FAILURE =	
		newMsg0("PDFA_PATTERN_009_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");

	/* ===================================
	 * XOBJECT RELATED REPORTS
	 * =================================== */
	public static final Msg0 PDFA_XOBJECT_001_OPI_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_001_OPI_NOT_ALLOWED", INFO, "OPI is not allowed.");
	public static final Msg0 PDFA_XOBJECT_002_SUBTYPE2_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_002_SUBTYPE2_VALUE_NOT_ALLOWED", INFO, "Subtype2 value is not allowed.");
	public static final Msg0 PDFA_XOBJECT_003_PS_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_003_PS_NOT_ALLOWED", INFO, "PostScript is not allowed.");
	public static final Msg0 PDFA_XOBJECT_004_REFERENCE_XOBJECT_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_004_REFERENCE_XOBJECT_NOT_ALLOWED", INFO, "Reference XObject is not allowed.");
	public static final Msg0 PDFA_XOBJECT_005_POST_SCRIPT_XOBJECT_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_005_POST_SCRIPT_XOBJECT_NOT_ALLOWED", INFO, "PostScript XObject is not allowed.");
	public static final Msg0 PDFA_XOBJECT_006_ALTERNATE_IMAGES_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_006_ALTERNATE_IMAGES_NOT_ALLOWED", INFO, "Alternate images are not allowed.");
	public static final Msg0 PDFA_XOBJECT_007_INTERPOLATION_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_007_INTERPOLATION_NOT_ALLOWED", INFO, "Interpolation is not allowed.");
	public static final Msg0 PDFA_XOBJECT_008_RENDERING_INTENT_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_008_RENDERING_INTENT_VALUE_NOT_ALLOWED", INFO, "Rendering intent value is not allowed in XObject.");
	public static final Msg0 PDFA_XOBJECT_009_SOFT_MASK_NOT_ALLOWED =	
	newMsg0("PDFA_XOBJECT_009_SOFT_MASK_NOT_ALLOWED", INFO, "Soft mask value is not allowed in XObject");
	public static final Msg0 PDFA_XOBJECT_010_TRANSPARENCY_GROUP_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_010_TRANSPARENCY_GROUP_NOT_ALLOWED", INFO, "Transparency group is not allowed in XObject.");
	public static final Msg0 PDFA_XOBJECT_011_IMAGE_WITH_MORE_THAN_8BPC_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_011_IMAGE_WITH_MORE_THAN_8BPC_NOT_ALLOWED", INFO, "Image with more than 8bpc is not allowed.");
	public static final Msg0 PDFA_XOBJECT_012_XOBJECT_IS_OPTIONAL_CONTENT =	
		newMsg0("PDFA_XOBJECT_012_XOBJECT_IS_OPTIONAL_CONTENT", INFO, "Optional content is not allowed.");
	public static final Msg0 PDFA_XOBJECT_013_DEVICE_DEPENDENT_CS_MISSING_OUTPUT_INTENT =	
		newMsg0("PDFA_XOBJECT_013_DEVICE_DEPENDENT_CS_MISSING_OUTPUT_INTENT", INFO, "XObject uses device-dependent color space not backed by PDF/A output intent.");
	public static final Msg0 PDFA_XOBJECT_014_SUBTYPE2_KEY_WITH_PS_VALUE_NOT_ALLOWED =	
		newMsg0("PDFA_XOBJECT_014_SUBTYPE2_KEY_WITH_PS_VALUE_NOT_ALLOWED", INFO, "Embedding of PostScript (PostScript Form XObject) is not allowed.");
	public static final Msg0 PDFA_XOBJECT_015_PDF_GENERAL_FAILURE =	
		newMsg0("PDFA_XOBJECT_015_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
	public static final Msg0 PDFA_XOBJECT_016_JPEG_2000_USES_INVALID_ENUMERATED_COLOUR_SPACE =	
		newMsg0("PDFA_XOBJECT_016_JPEG_2000_USES_INVALID_ENUMERATED_COLOUR_SPACE", INFO, "enumerated color space is used.");
	public static final Msg0 PDFA_XOBJECT_017_JPEG_2000_USES_DEVICE_DEPENDENT_COLOUR_SPACE =	
		newMsg0("PDFA_XOBJECT_017_JPEG_2000_USES_DEVICE_DEPENDENT_COLOUR_SPACE", INFO, "Device dependent color space is being used.");
	/**
	 * The bounds 38 and 1 appear in both the keys and the texts of this entry and the next.
	 * Changing a bound means editing both places in each entry.
	 */
	public static final Msg0 PDFA_XOBJECT_018_JPEG_2000_IMAGE_USES_BIT_DEPTH_GREATER_THAN_38 =	
		newMsg0("PDFA_XOBJECT_018_JPEG_2000_IMAGE_USES_BIT_DEPTH_GREATER_THAN_38", INFO, "Image uses bit-depth value greater than 38.");
	public static final Msg0 PDFA_XOBJECT_019_JPEG_2000_IMAGE_USES_BIT_DEPTH_BELOW_1 =	
		newMsg0("PDFA_XOBJECT_019_JPEG_2000_IMAGE_USES_BIT_DEPTH_BELOW_1", INFO, "Image uses bit-depth value below 1.");
	public static final Msg0 PDFA_XOBJECT_020_JPEG_2000_HAS_NUMBER_OF_COLOR_CHANNELS_INCONSISTENT_WITH_CS_FROM_IMAGE_DICT =	
		newMsg0("PDFA_XOBJECT_020_JPEG_2000_HAS_NUMBER_OF_COLOR_CHANNELS_INCONSISTENT_WITH_CS_FROM_IMAGE_DICT", INFO, "Color channels are not equal to number of components in color space of image xobject dictionary.");
	/**
	 * In this entry and the next, "approx" refers to the approximation field of a JPEG2000 colour
	 * specification. One message covers more than one specification claiming that value. The other
	 * covers several specifications with none claiming it.
	 */
	public static final Msg0 PDFA_XOBJECT_021_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_WITH_APPROX_ONE = 
		newMsg0("PDFA_XOBJECT_021_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_WITH_APPROX_ONE", INFO, "JPEG2000 compressed image has ambiguous entries for color space with best fidelity.");
	public static final Msg0 PDFA_XOBJECT_022_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_BUT_NO_APPROX_SET =                                                                                                            
		newMsg0("PDFA_XOBJECT_022_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_BUT_NO_APPROX_SET", INFO, "There are more than one colour specifications but no one has approx one.");
	public static final Msg0 PDFA_XOBJECT_023_JPEG_2000_HAS_INVALID_NUMBER_OF_COLOUR_CHANNELS =	
		newMsg0("PDFA_XOBJECT_023_JPEG_2000_HAS_INVALID_NUMBER_OF_COLOUR_CHANNELS", INFO, "Number of color channels are invalid in jpeg2000 data.");
	public static final Msg0 PDFA_XOBJECT_024_JPEG_2000_HAS_INVALID_ICC_PROFILE =	
		newMsg0("PDFA_XOBJECT_024_JPEG_2000_HAS_INVALID_ICC_PROFILE", INFO, "Icc profile is either null or invalid.");
	public static final Msg0 PDFA_XOBJECT_025_JPEG_2000_HAS_INVALID_COLOUR_SPECIFICATION_METHOD =	
		newMsg0("PDFA_XOBJECT_025_JPEG_2000_HAS_INVALID_COLOUR_SPECIFICATION_METHOD", INFO, "JPEG2000 image uses incorrect value for the METH entry.");
	public static final Msg0 PDFA_XOBJECT_026_JPEG_2000_HAS_COLOUR_CHANNELS_WITH_DIFFERENT_BIT_DEPTHS =	
		newMsg0("PDFA_XOBJECT_026_JPEG_2000_HAS_COLOUR_CHANNELS_WITH_DIFFERENT_BIT_DEPTHS", INFO, "JPEG2000 image uses inconsistent bitdepth in its color channels.");
	public static final Msg0 PDFA_XOBJECT_027_JPEG_2000_FILE_INVALID =
		newMsg0("PDFA_XOBJECT_027_JPEG_2000_FILE_INVALID", INFO, "The file doesn't have some required data.");
	public static final Msg0 PDFA_XOBJECT_028_INVALID_RENDERING_INTENT =	
		newMsg0("PDFA_XOBJECT_028_INVALID_RENDERING_INTENT", INFO, "Rendering intent is invalid");
	/**
	 * Versions 2 and 4 are the only ones this entry and the next two leave unreported. Below 2,
	 * exactly 3, and 5 or above each have their own message.
	 */
	public static final Msg0 PDFA_XOBJECT_029_ICC_PROFILE_VERSION_OLDER_THAN_2 =	
		newMsg0("PDFA_XOBJECT_029_ICC_PROFILE_VERSION_OLDER_THAN_2", INFO, "ICC profile is older than version 2 which is not allowed.");
	public static final Msg0 PDFA_XOBJECT_030_ICC_PROFILE_VERSION_5_OR_NEWER =	
		newMsg0("PDFA_XOBJECT_030_ICC_PROFILE_VERSION_5_OR_NEWER", INFO, "ICC profile is version 5 or newer which is not allowed.");
	public static final Msg0 PDFA_XOBJECT_031_ICC_PROFILE_VERSION_3 =	
			newMsg0("PDFA_XOBJECT_031_ICC_PROFILE_VERSION_3", INFO, "ICC profile is version 3 which is not allowed.");
	public static final Msg0 PDFA_XOBJECT_032_AF_KEY_INVALID =	
			newMsg0("PDFA_XOBJECT_032_AF_KEY_INVALID", INFO, "AF entry in xobject dictionary has invalid type.");

	/* ===================================
	 * FIX UP RELATED REPORTS
	 * =================================== */
	public static final Msg0 PDFA_FIX_001_OPEN_ACTION_REMOVED =	
		newMsg0("PDFA_FIX_001_OPEN_ACTION_REMOVED", INFO, "Illegal OpenAction entry removed from catalog.");
	/**
	 * The message key here is "PDFA_FIX_002_OCPROPERTIES_REMOVED", without the underscore between
	 * OC and PROPERTIES that the field name has. Anything that matches or filters reports by key
	 * string has to use the key as written, not the field name.
	 */
	public static final Msg0 PDFA_FIX_002_OC_PROPERTIES_REMOVED =	
		newMsg0("PDFA_FIX_002_OCPROPERTIES_REMOVED", INFO, "Optional Content properties entry removed from catalog.");
	public static final Msg0 PDFA_FIX_003_XFA_REMOVED =	
		newMsg0("PDFA_FIX_003_XFA_REMOVED", INFO, "XFA removed.");	
	/**
	 * The "Off" case is reported as removed, but the "On" case below is reported as made
	 * permanently visible, even though both keys end in REMOVED. The same holds for the XObject
	 * pair at 012 and 013.
	 */
	public static final Msg0 PDFA_FIX_004_ANNOT_OC_OFF_REMOVED =	
		newMsg0("PDFA_FIX_004_ANNOT_OC_OFF_REMOVED", INFO, "Annotation with optional content \"Off\" removed.");	
	public static final Msg0 PDFA_FIX_005_ANNOT_OC_ON_REMOVED =	
		newMsg0("PDFA_FIX_005_ANNOT_OC_ON_REMOVED", INFO, "Annot with optional content \"On\" made permanently visible.");	
	public static final Msg0 PDFA_FIX_006_INVISIBLE_ANNOT_REMOVED =	
		newMsg0("PDFA_FIX_006_INVISIBLE_ANNOT_REMOVED", INFO, "Invisible, Hidden, or NoView Annot removed.");	
	public static final Msg0 PDFA_FIX_007_JAVASCRIPT_REMOVED =	
		newMsg0("PDFA_FIX_007_JAVASCRIPT_REMOVED", INFO, "JavaScript name tree removed.");
	public static final Msg0 PDFA_FIX_008_EMBEDDED_FILES_REMOVED =	
		newMsg0("PDFA_FIX_008_EMBEDDED_FILES_REMOVED", INFO, "Embedded files name tree removed.");
	public static final Msg0 PDFA_FIX_009_PDFA_CONFORMANCE_METADATA_SET =	
		newMsg0("PDFA_FIX_009_PDFA_CONFORMANCE_METADATA_SET", INFO, "PDF/A conformance metadata set.");
	public static final Msg0 PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT =	
		newMsg0("PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT", INFO, "OPI removed from XObject.");
	public static final Msg0 PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT =	
		newMsg0("PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT", INFO, "PostScript or Subtype2 removed from from XOBJECT.");	
	public static final Msg0 PDFA_FIX_012_XOBJECT_OC_ON_REMOVED =	
		newMsg0("PDFA_FIX_012_XOBJECT_OC_ON_REMOVED", INFO, "XObject with optional content \"On\" made permanently visible.");
	public static final Msg0 PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED =	
		newMsg0("PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED", INFO, "XObject with optional content \"Off\" was removed.");
	public static final Msg0 PDFA_FIX_014_IMAGE_XOBJECT_ALTERNATES_REMOVED =	
		newMsg0("PDFA_FIX_014_IMAGE_XOBJECT_ALTERNATES_REMOVED", INFO, "Alternates removed from image XObject.");
	public static final Msg0 PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED =	
		newMsg0("PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED", INFO, "Illegal interpolation removed.");
	public static final Msg0 PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET =	
		newMsg0("PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET", INFO, "Transfer function removed or reset.");	
	public static final Msg0 PDFA_FIX_017_RENDERING_INTENT_OVERRIDDEN =	
		newMsg0("PDFA_FIX_017_RENDERING_INTENT_OVERRIDDEN", INFO, "Rendering intent overridden.");
	public static final Msg0 PDFA_FIX_018_ILLEGAL_ANNOT_REMOVED =	
		newMsg0("PDFA_FIX_018_ILLEGAL_ANNOT_REMOVED", INFO, "Illegal annotation removed.");
	public static final Msg0 PDFA_FIX_019_ANNOT_FLAGS_REPAIRED =	
		newMsg0("PDFA_FIX_019_ANNOT_FLAGS_REPAIRED", INFO, "Annotation flags repaired.");	
	public static final Msg0 PDFA_FIX_020_ANNOT_NON_NORMAL_AP_REMOVED =	
		newMsg0("PDFA_FIX_020_ANNOT_NON_NORMAL_AP_REMOVED", INFO, "Annotation non-normal appearance removed.");
	/**
	 * The key string includes "ILLEGAL" ("PDFA_FIX_021_ILLEGAL_ACTION_REMOVED"), but the field
	 * name does not. Renaming either one does not change the other, so lookups by key keep using
	 * this string.
	 */
	public static final Msg0 PDFA_FIX_021_ACTION_REMOVED =	
		newMsg0("PDFA_FIX_021_ILLEGAL_ACTION_REMOVED", INFO, "Illegal Action Removed.");
	/**
	 * As with the entry above, the key is "PDFA_FIX_022_ILLEGAL_ADDTL_ACTIONS_REMOVED" while the
	 * field leaves out "ILLEGAL". Keep the key stable if saved reports or filters depend on it.
	 */
	public static final Msg0 PDFA_FIX_022_ADDTL_ACTIONS_REMOVED =	
		newMsg0("PDFA_FIX_022_ILLEGAL_ADDTL_ACTIONS_REMOVED", INFO, "Illegal Additional Actions removed.");
}
