package com.adobe.service.pdfm.client;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgSet;
import java.util.ResourceBundle;

/**
 * Holds one Msg0 constant per PDF/A compliance finding, grouped by the object it was found on:
 * annotations, bookmarks and the catalog. Each constant is built once, when the class is
 * initialized, and callers refer to the field rather than to the id string.
 */
public class PDFAMsgSet extends MsgSet
{

    /**
     * Created before any message constant. Java runs static initializers in textual order, so
     * keeping this field above the constants means it is already set while they are being built.
     */
    private static final AdobeLogger LOGGER = AdobeLogger.getAdobeLogger(PDFAMsgSet.class);


    /**
     * The base name is the fully qualified class name, so the bundle must be on the classpath
     * under that name. If the bundle is absent, ResourceBundle.getBundle throws
     * MissingResourceException and class initialization fails, which makes every constant below
     * unusable. Like the logger, this field sits above the constants so it is set before they are
     * built.
     */
    private static final ResourceBundle RESOURCES = ResourceBundle.getBundle(PDFAMsgSet.class.getName());

    /**
     * An empty prefix means the ids passed to newMsg0 stand as written, so each id string must be
     * unique within this set.
     */
    public static final String PREFIX = "";

    // global
    public static final Msg0 PDFA_GENERAL_FAILURE = newMsg0("PDFA_GENERAL_FAILURE", INFO, "PDFA_GENERAL_FAILURE");

    // Annotations
    public static final Msg0 PDFA_ANNOT_001_NOT_ALLOWED = newMsg0("PDFA_ANNOT_001_NOT_ALLOWED", INFO,
            "An annotation is not allowed.");
    /**
     * Every annotation message below uses INFO as its level. Adding a constant at a different
     * level changes how that one finding is reported, not the others.
     */
    public static final Msg0 PDFA_ANNOT_002_FLAGS_MISSING = newMsg0("PDFA_ANNOT_002_FLAGS_MISSING", INFO,
            "Annotation is missing flags entry.");
    public static final Msg0 PDFA_ANNOT_003_FLAG_PRINT_NOT_SET = newMsg0("PDFA_ANNOT_003_FLAG_PRINT_NOT_SET", INFO,
            "Annotation flag for Print is not set.");
    public static final Msg0 PDFA_ANNOT_004_FLAG_HIDDEN_SET = newMsg0("PDFA_ANNOT_004_FLAG_HIDDEN_SET", INFO,
            "Annotation flag entry for Hidden is set.");
    public static final Msg0 PDFA_ANNOT_005_FLAG_INVISIBLE_SET = newMsg0("PDFA_ANNOT_005_FLAG_INVISIBLE_SET", INFO,
            "Annotation flag entry for Invisible is set.");
    public static final Msg0 PDFA_ANNOT_006_FLAG_NOVIEW_SET = newMsg0("PDFA_ANNOT_006_FLAG_NOVIEW_SET", INFO,
            "Annotation flag entry for NoView is set.");
    /**
     * The NoZoom and NoRotate checks name text annotations in their default text, unlike the
     * general flag messages above.
     */
    public static final Msg0 PDFA_ANNOT_007_FLAG_NO_ZOOM_NOT_SET = newMsg0("PDFA_ANNOT_007_FLAG_NO_ZOOM_NOT_SET",
            INFO, "Text Annotation flag entry for NoZoom is not set.");
    public static final Msg0 PDFA_ANNOT_008_FLAG_NO_ROTATE_NOT_SET = newMsg0("PDFA_ANNOT_008_FLAG_NO_ROTATE_NOT_SET",
            INFO, "Text Annotation flag entry for NoRotage is not set.");
    public static final Msg0 PDFA_ANNOT_009_HAS_NON_ALLOWED_OPACITY = newMsg0("PDFA_ANNOT_009_HAS_NON_ALLOWED_OPACITY",
            INFO, "Markup Annotation has opacity which is not allowed.");
    public static final Msg0 PDFA_ANNOT_010_ACTION_NOT_ALLOWED = newMsg0("PDFA_ANNOT_010_ACTION_NOT_ALLOWED", INFO,
            "Annotation has an action which is not allowed.");
    public static final Msg0 PDFA_ANNOT_011_ADDTL_ACTIONS_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_011_ADDTL_ACTIONS_NOT_ALLOWED", INFO,
            "Annotation has additional actions which are not allowed.");
    /**
     * GTS_PDFA1 is the output intent subtype that this text names. The finding covers an RGB
     * colour space used with no matching entry among the destination output profiles.
     */
    public static final Msg0 PDFA_ANNOT_012_RGB_DEST_OUTPUT_PROFILE_NOT_FOUND = newMsg0(
            "PDFA_ANNOT_012_RGB_DEST_OUTPUT_PROFILE_NOT_FOUND",
            INFO,
            "Annotation uses a RGB GTS_PDFA1 color space, but it is not found in the destination output profiles.");
    public static final Msg0 PDFA_ANNOT_013_NORMAL_APPEARANCE_MISSING = newMsg0(
            "PDFA_ANNOT_013_NORMAL_APPEARANCE_MISSING", INFO, "Annotation is missing a normal appearence.");
    public static final Msg0 PDFA_ANNOT_014_NON_NORMAL_APPEARANCES_PRESENT = newMsg0(
            "PDFA_ANNOT_014_NON_NORMAL_APPEARANCES_PRESENT", INFO, "Annotation has non-normal appearences defined.");
    public static final Msg0 PDFA_ANNOT_015_IS_OPTIONAL_CONTENT = newMsg0("PDFA_ANNOT_015_IS_OPTIONAL_CONTENT", INFO,
            "Annotation is optional content.");
    public static final Msg0 PDFA_ANNOT_016_ACTION_LAUNCH_PRESENT = newMsg0("PDFA_ANNOT_016_ACTION_LAUNCH_PRESENT",
            INFO, "Annotation has action launch.");
    public static final Msg0 PDFA_ANNOT_017_ACTION_SOUND_PRESENT = newMsg0("PDFA_ANNOT_017_ACTION_SOUND_PRESENT",
            INFO, "Annotation has sound action.");
    /**
     * This field name and its id string both appear without the underscore after ANNOT. Callers
     * must use the name exactly as it stands.
     */
    public static final Msg0 PDFA_ANNOT018_ACTION_MOVIE_PRESENT = newMsg0("PDFA_ANNOT018_ACTION_MOVIE_PRESENT", INFO,
            "Annotation has movie action.");
    public static final Msg0 PDFA_ANNOT_019_ACTION_RESET_FORM_NOT_PRESENT = newMsg0(
            "PDFA_ANNOT_019_ACTION_RESET_FORM_NOT_PRESENT", INFO, "Annotation has reset form action.");
    public static final Msg0 PDFA_ANNOT_020_ACTION_IMPORT_DATA_PRESENT = newMsg0(
            "PDFA_ANNOT_020_ACTION_IMPORT_DATA_PRESENT", INFO, "Annotation has import data action.");
    public static final Msg0 PDFA_ANNOT_021_ACTION_JAVASCRIPT_PRESENT = newMsg0(
            "PDFA_ANNOT_021_ACTION_JAVASCRIPT_PRESENT", INFO, "Annotation has javascript action.");
    public static final Msg0 PDFA_ANNOT_022_ACTION_SET_STATE_PRESENT = newMsg0(
            "PDFA_ANNOT_022_ACTION_SET_STATE_PRESENT", INFO, "Annotation has set state action.");
    public static final Msg0 PDFA_ANNOT_023_ACTION_NO_OP_PRESENT = newMsg0("PDFA_ANNOT_023_ACTION_NO_OP_PRESENT",
            INFO, "Annotation has no-op action.");
    public static final Msg0 PDFA_ANNOT_024_NAMED_ACTION_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_024_NAMED_ACTION_NOT_ALLOWED",
            INFO,
            "Named action present other than standard page naviations : NextPage, PrevPage, FirstPage and LastPage.");
    /**
     * The default text is empty, so whatever reports this finding has no descriptive wording from
     * this constant.
     */
    public static final Msg0 PDFA_ANNOT_025_UNKNOWN_ANNOTATION_USED = newMsg0(
            "PDFA_ANNOT_025_UNKNOWN_ANNOTATION_USED", INFO, "");
    public static final Msg0 PDFA_ANNOT_026_ACTION_3D_VIEW_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_026_ACTION_3D_VIEW_NOT_ALLOWED", INFO,
            "Annotation has an action of type GoTo3DView which is not allowed.");
    public static final Msg0 PDFA_ANNOT_027_ACTION_HIDE_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_027_ACTION_HIDE_NOT_ALLOWED", INFO, "Annotation has an action of type hide which is not allowed.");
    public static final Msg0 PDFA_ANNOT_028_ACTION_MOVIE_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_028_ACTION_MOVIE_NOT_ALLOWED", INFO, "Annotation has an action of type Movie which is not allowed.");
    public static final Msg0 PDFA_ANNOT_029_ACTION_NOOP_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_029_ACTION_NOOP_NOT_ALLOWED", INFO, "Annotation has an action of type No-op which is not allowed.");
    public static final Msg0 PDFA_ANNOT_030_ACTION_RENDITION_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_030_ACTION_RENDITION_NOT_ALLOWED", INFO, "Annotation has an action of type Rendition which is not allowed.");
    public static final Msg0 PDFA_ANNOT_031_ACTION_RESET_FORM_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_031_ACTION_RESET_FORM_NOT_ALLOWED", INFO,"Annotation has an action of type ResetForm which is not allowed.");
    public static final Msg0 PDFA_ANNOT_032_ACTION_SET_OCGSTATE_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_032_ACTION_SET_OCGSTATE_NOT_ALLOWED", INFO,"Annotation has an action of type SetOCGState which is not allowed.");
    public static final Msg0 PDFA_ANNOT_033_ACTION_TRANS_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_033_ACTION_TRANS_NOT_ALLOWED", INFO, "Annotation has an action of type Trans which is not allowed.");
    public static final Msg0 PDFA_ANNOT_034_ACTION_ADDITIONAL_ACTIONS_NOT_ALLOWED = newMsg0(
            "PDFA_ANNOT_034_ACTION_ADDITIONAL_ACTIONS_NOT_ALLOWED", INFO, "Annotation has AA (additional actions) entry which is not allowed.");
    public static final Msg0 PDFA_ANNOT_035_APPEARANCE_NOT_PRESENT = newMsg0(
            "PDFA_ANNOT_035_APPEARANCE_NOT_PRESENT", INFO, "Annotation has no appearance defined.");
    public static final Msg0 PDFA_ANNOT_036_FLAG_TOGGLE_NO_VIEW_SET = newMsg0("PDFA_ANNOT_036_FLAG_TOGGLE_NO_VIEW_SET",
            INFO, "Annotation flag entry for ToggleNoView is set.");
    /**
     * The field name and the default text describe the same finding in different terms. The field
     * name is the identifier that callers use.
     */
    public static final Msg0 PDFA_ANNOT_038_NORMAL_APPEARANCE_AS_STREAM_EXPECTED = newMsg0(
            "PDFA_ANNOT_038_NORMAL_APPEARANCE_AS_STREAM_EXPECTED", INFO, "Annotation has multiple appearances which is not allowed.");
    public static final Msg0 PDFA_ANNOT_039_NORMAL_APPEARANCE_AS_SUBDICTIONARY_EXPECTED = newMsg0(
            "PDFA_ANNOT_039_NORMAL_APPEARANCE_AS_SUBDICTIONARY_EXPECTED", INFO, "Form field of type button does not have multiple appearances");
    /**
     * The field name and the id string differ here. Code that looks a message up by its id must
     * use the string, not the field name.
     */
    public static final Msg0 PDFA_ANNOT_040_AF_ENTRY_NOT_VALID = newMsg0(
            "PDFA_ANNOT_40_AF_ENTRY_NOT_VALID", INFO, "AF entry in Annotation dictionary has invalid type.");

    // Bookmarks

    public static final Msg0 PDFA_BOOKMARK_001_ACTION_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_001_ACTION_NOT_ALLOWED", INFO,
            "Bookmark has an action which is not allowed.");
    /**
     * Several bookmark ids end in a trailing space that is part of the string. Lookups by id must
     * match that exact string, trailing space included.
     */
    public static final Msg0 PDFA_BOOKMARK_002_ACTION_3D_VIEW_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_002_ACTION_3D_VIEW_NOT_ALLOWED ", INFO, "Bookmark has an action of type GoTo3DView which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_003_ACTION_HIDE_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_003_ACTION_HIDE_NOT_ALLOWED ", INFO, "Bookmark has an action of type Hide which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_004_ACTION_IMPORT_DATA_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_004_ACTION_IMPORT_DATA_NOT_ALLOWED ", INFO, "Bookmark has an action of type ImportData which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_005_ACTION_JAVASCRIPT_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_005_ACTION_JAVASCRIPT_NOT_ALLOWED ", INFO, "Bookmark has an action of type Javascript which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_006_ACTION_LAUNCH_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_006_ACTION_LAUNCH_NOT_ALLOWED ", INFO, "Bookmark has an action of type Launch which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_007_ACTION_MOVIE_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_007_ACTION_MOVIE_NOT_ALLOWED", INFO, "Bookmark has an action of type Movie which is not allowed.");
    /**
     * Numbering moves from 007 to 009 with no 008. Number gaps in this set are not filled in.
     */
    public static final Msg0 PDFA_BOOKMARK_009_ACTION_NO_OP_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_009_ACTION_NO_OP_NOT_ALLOWED", INFO, "Bookmark has an action of type No-op which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_010_ACTION_RENDITION_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_010_ACTION_RENDITION_NOT_ALLOWED", INFO, "Bookmark has an action of type Rendition which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_011_ACTION_RESET_FORM_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_011_ACTION_RESET_FORM_NOT_ALLOWED", INFO, "Bookmark has an action of type ResetForm which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_012_ACTION_SET_OCGSTATE_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_012_ACTION_SET_OCGSTATE_NOT_ALLOWED", INFO, "Bookmark has an action of type SetOCGState which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_013_ACTION_SET_STATE_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_013_ACTION_SET_STATE_NOT_ALLOWED", INFO, "Bookmark has an action of type set-state which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_014_ACTION_SOUND_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_014_ACTION_SOUND_NOT_ALLOWED", INFO, "Bookmark has an action of type Sound which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_015_ACTION_TRANS_NOT_ALLOWED = newMsg0(
            "PDFA_BOOKMARK_015_ACTION_TRANS_NOT_ALLOWED", INFO, "Bookmark has an action of type Trans which is not allowed.");
    /**
     * This uses the same default text as PDFA_ANNOT_024_NAMED_ACTION_NOT_ALLOWED, so only the id
     * tells the two findings apart. Only NextPage, PrevPage, FirstPage and LastPage are listed as
     * permitted named actions.
     */
    public static final Msg0 PDFA_BOOKMARK_016_NON_PERMITTED_NAMED_ACTION_FOUND= newMsg0(
            "PDFA_BOOKMARK_016_NON_PERMITTED_NAMED_ACTION_FOUND",
            INFO,
            "Named action present other than standard page naviations : NextPage, PrevPage, FirstPage and LastPage.");
       /**
        * Covers a bookmark action whose destination page is invalid, rather than an action type
        * that is not allowed.
        */
       public static final Msg0 PDFA_BOOKMARK_017_NULL_PAGE_AS_DESTINATION = newMsg0(
            "PDFA_BOOKMARK_017_NULL_PAGE_AS_DESTINATION",
            INFO,
            "Destination for bookmark action specifies invalid page.");
       /**
        * The default text repeats the id of the global general failure message, not a sentence.
        * This constant is still a separate id from PDFA_GENERAL_FAILURE.
        */
       public static final Msg0 PDFA_BOOKMARK_018_PDF_GENERAL_FAILURE  = newMsg0("PDFA_BOOKMARK_018_PDF_GENERAL_FAILURE", INFO,
               "PDFA_GENERAL_FAILURE");
    // catalog
    public static final Msg0 PDFA_CATALOG_001_OPEN_ACTION_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_001_OPEN_ACTION_NOT_ALLOWED", INFO, "Catalog has has open action which is not allowed.");
    /**
     * Catalog messages, like the others, are built at INFO level.
     */
    public static final Msg0 PDFA_CATALOG_002_ACTION_NOT_ALLOWED = newMsg0("PDFA_CATALOG_002_ACTION_NOT_ALLOWED", INFO,
            "Catalog has an action which is not allowed.");
    public static final Msg0 PDFA_CATALOG_003_ADDTL_ACTION_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_003_ADDTL_ACTION_NOT_ALLOWED", INFO,
            "Catalog has additional actions which are not allowed.");
    public static final Msg0 PDFA_CATALOG_004_OPTIONAL_CONTENT_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_004_OPTIONAL_CONTENT_NOT_ALLOWED", INFO,
            "Catalog has optional content which is not allowed.");
    public static final Msg0 PDFA_CATALOG_005_NAMED_EMBEDDED_FILES_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_005_NAMED_EMBEDDED_FILES_NOT_ALLOWED", INFO,
            "Catalog has named embedded files which are not allowed.");
    public static final Msg0 PDFA_CATALOG_006_CERTIFYING_SIGNATURE_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_006_CERTIFYING_SIGNATURE_NOT_ALLOWED", INFO,
            "Catalog has certifying signature which is not allowed.");
    public static final Msg0 PDFA_CATALOG_007_XFA_NOT_ALLOWED = newMsg0("PDFA_CATALOG_007_XFA_NOT_ALLOWED", INFO,
            "Catalog has XFA which is not allowed.");
    /**
     * The XFA and signature messages report operations this code does not support for signed
     * documents. They are not findings about content that is disallowed in the document.
     */
    public static final Msg0 PDFA_CATALOG_009_FINAL_REV_UNSIGNED_ON_SIGNED_XFA_NOT_SUPPORTED = newMsg0(
            "PDFA_CATALOG_009_FINAL_REV_UNSIGNED_ON_SIGNED_XFA_NOT_SUPPORTED", INFO,
            "Removing dynamic XFA from an unsigned final revision of a signed PDF is not supported.");
    public static final Msg0 PDFA_CATALOG_010_ARCHIVING_XFA_SIGNATURE_NOT_SUPPORTED = newMsg0(
            "PDFA_CATALOG_010_ARCHIVING_XFA_SIGNATURE_NOT_SUPPORTED", INFO,
            "Archiving XFA signatures is not supported.");
    public static final Msg0 PDFA_CATALOG_011_FINAL_REV_NEED_APPEARANCES_ON_SIGNED_XFA_NOT_SUPPORTED = newMsg0(
            "PDFA_CATALOG_011_FINAL_REV_NEED_APPEARANCES_ON_SIGNED_XFA_NOT_SUPPORTED", INFO,
            "Removing dynamic XFA from a signed final revision that needs appearances generated is not supported.");
    /**
     * This is declared after 009 to 011, out of numeric order. Each constant is independent of the
     * others, so declaration order has no effect on the resulting values.
     */
    public static final Msg0 PDFA_CATALOG_008_NAMED_JAVASCRIPTS_NOT_ALLOWED = newMsg0(
            "PDFA_CATALOG_008_NAMED_JAVASCRIPTS_NOT_ALLOWED", INFO,
            "Catalog has named JavaScript which is not allowed.");
    /**
     * The catalog action messages from 012 onward follow the same pattern as the annotation
     * messages 016 to 021, with wording changed to Catalog.
     */
    public static final Msg0 PDFA_CATALOG_012_ACTION_LAUNCH_PRESENT = newMsg0(
            "PDFA_CATALOG_012_ACTION_LAUNCH_PRESENT", INFO, "Catalog has launch action");
    public static final Msg0 PDFA_CATALOG_013_ACTION_SOUND_PRESENT = newMsg0(
            "PDFA_CATALOG_013_ACTION_SOUND_PRESENT", INFO, "Catalog has sound action.");
    public static final Msg0 PDFA_CATALOG_014_ACTION_MOVIE_PRESENT = newMsg0(
            "PDFA_CATALOG_014_ACTION_MOVIE_PRESENT", INFO, "Catalog has movie action.");
    public static final Msg0 PDFA_CATALOG_015_ACTION_RESET_FORM_NOT_PRESENT = newMsg0(
            "PDFA_CATALOG_015_ACTION_RESET_FORM_NOT_PRESENT", INFO, "Catalog has reset form action.");
    public static final Msg0 PDFA_CATALOG_016_ACTION_IMPORT_DATA_PRESENT = newMsg0(
            "PDFA_CATALOG_016_ACTION_IMPORT_DATA_PRESENT", INFO, "Catalog has import data action.");
    public static final Msg0 PDFA_CATALOG_017_ACTION_JAVASCRIPT_PRESENT = newMsg0(
            "PDFA_CATALOG_017_ACTION_JAVASCRIPT_PRESENT", INFO, "Catalog has JavaScript action.");
}
