/*
 * Builds the catalog of PDF/A-2 validation messages as public static Msg0 constants, one per
 * reported condition, grouped by the part of the document they concern: annotations, bookmarks,
 * catalog, colour spaces, content streams, graphics state, file structure, fonts, form fields,
 * metadata, output intents, pages, patterns, XObjects, per-object XMP and associated files. Every
 * constant is created during class initialization by newMsg0, which looks its id up in a
 * ResourceBundle and falls back to the English default text written beside it. LOGGER and
 * RESOURCES must be initialized before the first constant, because newMsg0 reads both and Java
 * runs static initializers in textual order. Nothing here changes after loading; callers only read
 * the constants.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

/**
 * Holds no instance state; all use goes through static fields. Members such as the INFO level
 * passed by every constant resolve through the supertypes of this class. The bundle, the logger
 * and the factory method declared here are private to this subclass, while PREFIX and the
 * constants are public.
 */
public class PDFA2MsgSet extends PDFAMsgSet {

	/**
	 * Used only by newMsg0, to record at FINER each id that has no bundle entry. It is declared
	 * above all Msg0 constants so that it is already set when their initializers call newMsg0.
	 * Moved below them, it would still be null during those calls, and the first missing key would
	 * throw a NullPointerException while the class initializes.
	 */
	private static final AdobeLogger LOGGER = AdobeLogger.getAdobeLogger(PDFA2MsgSet.class);
	/**
	 * The base name is the fully qualified name of the parent class PDFAMsgSet, not of this class,
	 * so the texts for these ids are read from the bundle named after PDFAMsgSet.
	 * getBundle(String) resolves it once, against the JVM default locale at the moment this class
	 * initializes, so a later Locale.setDefault does not change messages already built. If no
	 * bundle of that name exists, getBundle throws MissingResourceException here, class
	 * initialization fails, and none of the constants becomes usable.
	 */
	private static final ResourceBundle RESOURCES = ResourceBundle.getBundle(PDFAMsgSet.class.getName());
    /**
     * Prepended to each id when newMsg0 builds a Msg0, but not used for the bundle lookup, which
     * takes the bare id. Because it is a compile-time constant, its position relative to the
     * constants does not matter, unlike LOGGER and RESOURCES. Changing it alters the id carried by
     * every Msg0 but not which bundle key supplies the text. Other classes that read
     * PDFA2MsgSet.PREFIX get the value compiled into them and must be recompiled after a change.
     */
    public static final String PREFIX = "";

    /**
     * Shares its id with PDFA_BOOKMARK_PDF_GENERAL_FAILURE, PDFA_CATALOG_PDF_GENERAL_FAILURE and
     * PDFA_COLORSPACE_PDF_GENERAL_FAILURE. All four look up the same bundle key and pass the same
     * default, so they carry identical id and text. Each call to newMsg0 still creates a new Msg0,
     * so the four are distinct objects: comparing them with == tells them apart, while anything
     * keyed only on the id string cannot.
     */
    public static final Msg0 PDFA_GENERAL_FAILURE = newMsg0("PDFA_GENERAL_FAILURE", INFO, "PDFA_GENERAL_FAILURE");
    /**
     * Annotation messages start here. The ANNOT group continues with the flag, action and
     * appearance messages below and resumes with the AF entry message near the end of the class.
     * Each of them passes its own constant name as the bundle key, so a bundle entry with exactly
     * that name replaces the quoted default.
     */
    public static final Msg0 PDFA_ANNOT_NOT_ALLOWED = newMsg0("PDFA_ANNOT_NOT_ALLOWED", INFO, "An annotation is not allowed."); 
    /**
     * This constant covers a missing flags entry as a whole. Separate constants below each name a
     * single bit (Print, Hidden, Invisible, NoView, and further down ToggleNoView), so each bit
     * problem can be reported on its own rather than folded into one message.
     */
    public static final Msg0 PDFA_ANNOT_FLAGS_MISSING = newMsg0("PDFA_ANNOT_FLAGS_MISSING", INFO, "Annotation is missing flags entry."); 
    public static final Msg0 PDFA_ANNOT_FLAG_PRINT_NOT_SET = newMsg0("PDFA_ANNOT_FLAG_PRINT_NOT_SET", INFO, "Annotation flag for Print is not set."); 
    public static final Msg0 PDFA_ANNOT_FLAG_HIDDEN_SET = newMsg0("PDFA_ANNOT_FLAG_HIDDEN_SET", INFO, "Annotation flag entry for Hidden is set."); 
    public static final Msg0 PDFA_ANNOT_FLAG_INVISIBLE_SET = newMsg0("PDFA_ANNOT_FLAG_INVISIBLE_SET", INFO, "Annotation flag entry for Invisible is set.");
    public static final Msg0 PDFA_ANNOT_FLAG_NOVIEW_SET = newMsg0("PDFA_ANNOT_FLAG_NOVIEW_SET", INFO, "Annotation flag entry for NoView is set."); 
    /**
     * The NoZoom and NoRotate pair is worded for text annotations only, unlike the general flag
     * messages around it, which speak of any annotation.
     */
    public static final Msg0 PDFA_ANNOT_FLAG_NO_ZOOM_NOT_SET = newMsg0("PDFA_ANNOT_FLAG_NO_ZOOM_NOT_SET", INFO, "Text Annotation flag entry for NoZoom is not set."); 
    public static final Msg0 PDFA_ANNOT_FLAG_NO_ROTATE_NOT_SET = newMsg0("PDFA_ANNOT_FLAG_NO_ROTATE_NOT_SET", INFO, "Text Annotation flag entry for NoRotage is not set.");
    /**
     * Only the message lives here. This class holds no opacity values or limits, so what counts as
     * a non-allowed opacity is decided wherever the constant is raised.
     */
    public static final Msg0 PDFA_ANNOT_HAS_NON_ALLOWED_OPACITY = newMsg0("PDFA_ANNOT_HAS_NON_ALLOWED_OPACITY", INFO, "Markup Annotation has opacity which is not allowed.");
    /**
     * Annotation actions are reported at two levels: this generic constant, and the type-specific
     * constants further down that name the action type. The names
     * PDFA_ANNOT_ADDTL_ACTIONS_NOT_ALLOWED and PDFA_ANNOT_ACTION_ADDITIONAL_ACTIONS_NOT_ALLOWED
     * both describe additional actions, but they have different ids and default texts, so the
     * bundle can word them differently.
     */
    public static final Msg0 PDFA_ANNOT_ACTION_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_NOT_ALLOWED", INFO, "Annotation has an action which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ADDTL_ACTIONS_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ADDTL_ACTIONS_NOT_ALLOWED", INFO, "Annotation has additional actions which are not allowed."); 
    /**
     * The text refers to an RGB GTS_PDFA1 colour space that has no matching destination output
     * profile. This class holds no matching logic; it carries only the id and the text.
     */
    public static final Msg0 PDFA_ANNOT_RGB_DEST_OUTPUT_PROFILE_NOT_FOUND = newMsg0("PDFA_ANNOT_RGB_DEST_OUTPUT_PROFILE_NOT_FOUND", INFO, "Annotation uses a RGB GTS_PDFA1 color space, but it is not found in the destination output profiles.");
    /**
     * Appearance messages are kept apart so a report can say which appearance rule failed. They
     * cover a missing normal appearance and non-normal appearances being present, and further
     * down, no appearance at all and the stream-versus-subdictionary forms of the normal
     * appearance.
     */
    public static final Msg0 PDFA_ANNOT_NORMAL_APPEARANCE_MISSING = newMsg0("PDFA_ANNOT_NORMAL_APPEARANCE_MISSING", INFO, "Annotation is missing a normal appearence."); 
    public static final Msg0 PDFA_ANNOT_NON_NORMAL_APPEARANCES_PRESENT = newMsg0("PDFA_ANNOT_NON_NORMAL_APPEARANCES_PRESENT", INFO, "Annotation has non-normal appearences defined."); 
    /**
     * Optional content on an annotation has its own id, separate from the catalog's optional
     * content configuration messages further down.
     */
    public static final Msg0 PDFA_ANNOT_IS_OPTIONAL_CONTENT = newMsg0("PDFA_ANNOT_IS_OPTIONAL_CONTENT", INFO, "Annotation is optional content."); 
    public static final Msg0 PDFA_ANNOT_UNKNOWN_ANNOTATION_USED = newMsg0("PDFA_ANNOT_UNKNOWN_ANNOTATION_USED", INFO, "");
    /**
     * Type-specific annotation action messages, one for each of thirteen action types, from
     * GoTo3DView to Trans in alphabetical order. The same thirteen types are repeated for
     * bookmarks and for the catalog, each with its own prefix, so the id tells both the action
     * type and where it was found. Constant names differ slightly between the groups (NOOP versus
     * NO_OP, GOTO_3D_VIEW versus 3D_VIEW), so search by group prefix rather than by one spelling.
     */
    public static final Msg0 PDFA_ANNOT_ACTION_3D_VIEW_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_3D_VIEW_NOT_ALLOWED", INFO, "Annotation has an action of type GoTo3DView which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_HIDE_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_HIDE_NOT_ALLOWED", INFO, "Annotation has an action of type hide which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_IMPORT_DATA_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_IMPORT_DATA_NOT_ALLOWED", INFO, "Annotation has an action of type ImportData which is not allowed."); 
	public static final Msg0 PDFA_ANNOT_ACTION_JAVASCRIPT_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_JAVASCRIPT_NOT_ALLOWED", INFO, "Annotation has an action of type JavaScript which is not allowed."); 
	public static final Msg0 PDFA_ANNOT_ACTION_LAUNCH_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_LAUNCH_NOT_ALLOWED", INFO, "Annotation has an action of type launch which is not allowed."); 
	public static final Msg0 PDFA_ANNOT_ACTION_MOVIE_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_MOVIE_NOT_ALLOWED", INFO, "Annotation has an action of type Movie which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_NOOP_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_NOOP_NOT_ALLOWED", INFO, "Annotation has an action of type No-op which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_RENDITION_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_RENDITION_NOT_ALLOWED", INFO, "Annotation has an action of type Rendition which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_RESET_FORM_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_RESET_FORM_NOT_ALLOWED", INFO, "Annotation has an action of type ResetForm which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_SET_OCGSTATE_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_SET_OCGSTATE_NOT_ALLOWED", INFO, "Annotation has an action of type SetOCGState which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_SET_STATE_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_SET_STATE_NOT_ALLOWED", INFO, "Annotation has an action of type set-state which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_SOUND_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_SOUND_NOT_ALLOWED", INFO, "Annotation has an action of type Sound which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_ACTION_TRANS_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_TRANS_NOT_ALLOWED", INFO, "Annotation has an action of type Trans which is not allowed."); 
    /**
     * Differs from PDFA_ANNOT_ACTION_NOT_ALLOWED in naming the AA entry itself rather than an
     * action. The constant name sits among the action-type messages, but its text speaks of the
     * additional-actions entry.
     */
    public static final Msg0 PDFA_ANNOT_ACTION_ADDITIONAL_ACTIONS_NOT_ALLOWED = newMsg0("PDFA_ANNOT_ACTION_ADDITIONAL_ACTIONS_NOT_ALLOWED", INFO, "Annotation has AA (additional actions) entry which is not allowed."); 
    /**
     * Differs from PDFA_ANNOT_NORMAL_APPEARANCE_MISSING above: by its text, this one covers an
     * annotation with no appearance defined at all, while the other covers a missing normal entry.
     */
    public static final Msg0 PDFA_ANNOT_APPEARANCE_NOT_PRESENT = newMsg0("PDFA_ANNOT_APPEARANCE_NOT_PRESENT", INFO, "Annotation has no appearance defined."); 
    /**
     * ToggleNoView completes the set of flag-bit messages that begins near the top of the
     * annotation group, although it sits apart from the others.
     */
    public static final Msg0 PDFA_ANNOT_FLAG_TOGGLE_NO_VIEW_SET  = newMsg0("PDFA_ANNOT_FLAG_TOGGLE_NO_VIEW_SET", INFO, "Annotation flag entry for ToggleNoView is set."); 
    /**
     * Same default text as PDFA_BOOKMARK_NON_PERMITTED_NAMED_ACTION_FOUND and
     * PDFA_CATALOG_NON_PERMITTED_NAMED_ACTION_FOUND. Unless the bundle gives the three different
     * texts, only the id shows whether the named action was found on an annotation, a bookmark or
     * the catalog.
     */
    public static final Msg0 PDFA_ANNOT_NON_PERMITTED_NAMED_ACTION_FOUND = newMsg0("PDFA_ANNOT_NON_PERMITTED_NAMED_ACTION_FOUND", INFO, "Named action with a value other than standard page navigation used."); 
    /**
     * This pair separates the two shapes a normal appearance entry can take: a single stream, or a
     * subdictionary of appearance streams. Each shape has its own id and default text.
     */
    public static final Msg0 PDFA_ANNOT_NORMAL_APPEARANCE_AS_STREAM_EXPECTED  = newMsg0("PDFA_ANNOT_NORMAL_APPEARANCE_AS_STREAM_EXPECTED", INFO, "Annotation has multiple appearances which is not allowed."); 
    public static final Msg0 PDFA_ANNOT_NORMAL_APPEARANCE_AS_SUBDICTIONARY_EXPECTED  = newMsg0("PDFA_ANNOT_NORMAL_APPEARANCE_AS_SUBDICTIONARY_EXPECTED", INFO, "Form field of type button does not have multiple appearances"); 
    /**
     * Bookmark action messages repeat the thirteen annotation action types, in the same order,
     * under the BOOKMARK prefix.
     */
    public static final Msg0 PDFA_BOOKMARK_ACTION_3D_VIEW_NOT_ALLOWED  = newMsg0("PDFA_BOOKMARK_ACTION_3D_VIEW_NOT_ALLOWED ", INFO, "Bookmark has an action of type GoTo3DView which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_ACTION_HIDE_NOT_ALLOWED  = newMsg0("PDFA_BOOKMARK_ACTION_HIDE_NOT_ALLOWED ", INFO, "Bookmark has an action of type Hide which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_IMPORT_DATA_NOT_ALLOWED  = newMsg0("PDFA_BOOKMARK_ACTION_IMPORT_DATA_NOT_ALLOWED ", INFO, "Bookmark has an action of type ImportData which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_JAVASCRIPT_NOT_ALLOWED  = newMsg0("PDFA_BOOKMARK_ACTION_JAVASCRIPT_NOT_ALLOWED ", INFO, "Bookmark has an action of type Javascript which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_LAUNCH_NOT_ALLOWED  = newMsg0("PDFA_BOOKMARK_ACTION_LAUNCH_NOT_ALLOWED ", INFO, "Bookmark has an action of type Launch which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_MOVIE_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_MOVIE_NOT_ALLOWED", INFO, "Bookmark has an action of type Movie which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_NO_OP_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_NO_OP_NOT_ALLOWED", INFO, "Bookmark has an action of type No-op which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_ACTION_RENDITION_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_RENDITION_NOT_ALLOWED", INFO, "Bookmark has an action of type Rendition which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_RESET_FORM_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_RESET_FORM_NOT_ALLOWED", INFO, "Bookmark has an action of type ResetForm which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_SET_OCGSTATE_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_SET_OCGSTATE_NOT_ALLOWED", INFO, "Bookmark has an action of type SetOCGState which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_ACTION_SET_STATE_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_SET_STATE_NOT_ALLOWED", INFO, "Bookmark has an action of type set-state which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_SOUND_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_SOUND_NOT_ALLOWED", INFO, "Bookmark has an action of type Sound which is not allowed."); 
    public static final Msg0 PDFA_BOOKMARK_ACTION_TRANS_NOT_ALLOWED = newMsg0("PDFA_BOOKMARK_ACTION_TRANS_NOT_ALLOWED", INFO, "Bookmark has an action of type Trans which is not allowed.");
    public static final Msg0 PDFA_BOOKMARK_NON_PERMITTED_NAMED_ACTION_FOUND = newMsg0("PDFA_BOOKMARK_NON_PERMITTED_NAMED_ACTION_FOUND", INFO, "Named action with a value other than standard page navigation used.");
    /**
     * A bookmark destination whose page does not resolve. The catalog group has the matching
     * PDFA_CATALOG_NULL_PAGE_AS_DESTINATION.
     */
    public static final Msg0 PDFA_BOOKMARK_NULL_PAGE_AS_DESTINATION = newMsg0("PDFA_BOOKMARK_NULL_PAGE_AS_DESTINATION", INFO, "Destination for bookmark action specifies invalid page.");
    /**
     * Reuses the id PDFA_GENERAL_FAILURE rather than a bookmark-specific one, so its bundle text
     * and id are identical to those of PDFA_GENERAL_FAILURE.
     */
    public static final Msg0 PDFA_BOOKMARK_PDF_GENERAL_FAILURE = newMsg0("PDFA_GENERAL_FAILURE", INFO, "PDFA_GENERAL_FAILURE"); 
    /**
     * Catalog action messages, the third copy of the thirteen action types, for actions found in
     * the document catalog.
     */
    public static final Msg0 PDFA_CATALOG_ACTION_GOTO_3D_VIEW_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_GOTO_3D_VIEW_NOT_ALLOWED", INFO, "Catalog has an action of type GoTo3DViewwhich is not allowed."); 
    public static final Msg0 PDFA_CATALOG_ACTION_HIDE_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_HIDE_NOT_ALLOWED", INFO, "Catalog has an action of type Hide which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_ACTION_IMPORT_DATA_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_IMPORT_DATA_NOT_ALLOWED", INFO, "Catalog has an action of type ImportData which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_ACTION_JAVASCRIPT_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_JAVASCRIPT_NOT_ALLOWED", INFO, "Catalog has an action of type Javascript which is not allowed.");
    public static final Msg0 PDFA_CATALOG_ACTION_LAUNCH_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_LAUNCH_NOT_ALLOWED", INFO, "Catalog has an action of type Launch which is not allowed.");
    public static final Msg0 PDFA_CATALOG_ACTION_MOVIE_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_MOVIE_NOT_ALLOWED", INFO, "Catalog has an action of type Movie which is not allowed.");
    public static final Msg0 PDFA_CATALOG_ACTION_NOOP_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_NOOP_NOT_ALLOWED", INFO, "Catalog has an action of type No-op which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_ACTION_RENDITION_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_RENDITION_NOT_ALLOWED", INFO, "Catalog has an action of type Rendition which is not allowed.");
    public static final Msg0 PDFA_CATALOG_ACTION_RESET_FORM_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_RESET_FORM_NOT_ALLOWED", INFO, "Catalog has an action of type ResetForm which is not allowed.");
    public static final Msg0 PDFA_CATALOG_ACTION_SET_OCGSTATE_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_SET_OCGSTATE_NOT_ALLOWED", INFO, "Catalog has an action of type SetOCGState which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_ACTION_SET_STATE_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_SET_STATE_NOT_ALLOWED", INFO, "Catalog has an action of type set-state which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_ACTION_SOUND_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_SOUND_NOT_ALLOWED", INFO, "Catalog has an action of type Sound which is not allowed.");
    public static final Msg0 PDFA_CATALOG_ACTION_TRANS_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ACTION_TRANS_NOT_ALLOWED", INFO, "Catalog has an action of type Trans which is not allowed."); 
    /**
     * Catalog keys rejected outright each get their own constant: additional actions, alternate
     * presentations, named JavaScript, NeedsRendering, Requirements and XFA. A catalog with
     * several of these keys can therefore be reported key by key.
     */
    public static final Msg0 PDFA_CATALOG_ADDITIONAL_ACTIONS_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ADDITIONAL_ACTIONS_NOT_ALLOWED", INFO, "Catalog has AA (additional actions) entry which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_ALTERNATE_PRESENTATIONS_NOT_ALLOWED = newMsg0("PDFA_CATALOG_ALTERNATE_PRESENTATIONS_NOT_ALLOWED", INFO, "Catalog has alternate presentations entry which is not allowed."); 
    /**
     * Named embedded documents found through the catalog have their own message. File
     * specifications with an EF entry use
     * PDFA_FILE_STRUCT_EMBEDDED_FILE_NOT_PDFA_COMPLIANT_BUT_FILE_SPECDICT_CONTAINS_EF instead.
     */
    public static final Msg0 PDFA_CATALOG_NAMED_EMBEDDED_FILES_ARE_NOT_VALID  = newMsg0("PDFA_CATALOG_NAMED_EMBEDDED_FILES_ARE_NOT_VALID", INFO, "Named Embedded PDF Document is not compliant with PDF/A."); 
    public static final Msg0 PDFA_CATALOG_NAMED_JAVASCRIPT_NOT_ALLOWED = newMsg0("PDFA_CATALOG_NAMED_JAVASCRIPT_NOT_ALLOWED", INFO, "Catalog has named javascript which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_NEEDS_RENDERING_NOT_ALLOWED = newMsg0("PDFA_CATALOG_NEEDS_RENDERING_NOT_ALLOWED", INFO, "Catalog has needs rendering key which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_NON_PERMITTED_NAMED_ACTION_FOUND = newMsg0("PDFA_CATALOG_NON_PERMITTED_NAMED_ACTION_FOUND", INFO, "Named action with a value other than standard page navigation used."); 
    public static final Msg0 PDFA_CATALOG_NULL_PAGE_AS_DESTINATION  = newMsg0("PDFA_CATALOG_NULL_PAGE_AS_DESTINATION", INFO, "Destination for catalog specifies invalid page."); 
    /**
     * Optional content configuration messages: an AS key present, a Name entry that is missing or
     * not unique, and an Order entry that does not refer to all optional content groups. Each
     * condition has its own constant.
     */
    public static final Msg0 PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_DICT_HAS_AS_KEY_PRESENT = newMsg0("PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_DICT_HAS_AS_KEY_PRESENT", INFO, "Optional content configuration dictionary has AS key which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_HAS_NAME_NOT_UNIQUE = newMsg0("PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_HAS_NAME_NOT_UNIQUE", INFO, "Optional content configuration dictionary name is not unique."); 
    public static final Msg0 PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_HAS_NO_NAME_PRESENT  = newMsg0("PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_HAS_NO_NAME_PRESENT", INFO, "Optional content configuration dictionary has no Name entry."); 
    public static final Msg0 PDFA_CATALOG_ORDER_lIST_DOES_NOT_REFER_ALL_OCGS  = newMsg0("PDFA_CATALOG_ORDER_lIST_DOES_NOT_REFER_ALL_OCGS", INFO, "Order entry in optional content configuration dictionary is incomplete."); 
    /**
     * Shares the id PDFA_GENERAL_FAILURE with the top-level constant and its bookmark and colour
     * space counterparts.
     */
    public static final Msg0 PDFA_CATALOG_PDF_GENERAL_FAILURE  = newMsg0("PDFA_GENERAL_FAILURE", INFO, "PDFA_GENERAL_FAILURE");
    /**
     * Permissions and signature reference rules, read from the default texts: only DocMDP and UR3
     * may be keys of the permissions dictionary, and when DocMDP is present, a signature reference
     * must not carry DigestLocation, DigestMethod or DigestValue. Each forbidden digest key has
     * its own constant, so one signature can produce up to three of them.
     */
    public static final Msg0 PDFA_CATALOG_PERMISSIONS_DICTIONARY_HAS_KEY_OTHER_THANK_UR3_AND_DOCMDP = newMsg0("PDFA_CATALOG_PERMISSIONS_DICTIONARY_HAS_KEY_OTHER_THANK_UR3_AND_DOCMDP", INFO, "Permissions dictionary has keys other than DocMDP and UR3 which is not allowed."); 
    public static final Msg0 PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_LOCATION = newMsg0("PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_LOCATION", INFO, "Signature reference dictionary has DigestLocation entry and permissions dictionary has DocMDP entry which are not allowed."); 
    public static final Msg0 PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_METHOD = newMsg0("PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_METHOD", INFO, "Signature reference dictionary has DigestMethod entry and permissions dictionary has DocMDP entry which are not allowed."); 
    public static final Msg0 PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_VALUE = newMsg0("PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_VALUE", INFO, "Signature reference dictionary has DigestValue entry and permissions dictionary has DocMDP entry which are not allowed."); 
    public static final Msg0 PDFA_CATALOG_REQUIREMENTS_PRESENT  = newMsg0("PDFA_CATALOG_REQUIREMENTS_PRESENT", INFO, "Catalog has requirements key which is not allowed."); 
    /**
     * UTF-8 validity has a message for each kind of name: structure type names here, colorant
     * names in the colour space group, and font names in the font group.
     */
    public static final Msg0 PDFA_CATALOG_STRUCTURE_TYPE_NAME_NOT_VALID_UTF8  = newMsg0("PDFA_CATALOG_STRUCTURE_TYPE_NAME_NOT_VALID_UTF8", INFO, "Structure type name is not a valid UTF-8 string."); 
    public static final Msg0 PDFA_CATALOG_XFA_NOT_ALLOWED  = newMsg0("PDFA_CATALOG_XFA_NOT_ALLOWED", INFO, "Catalog contains XFA entry which is not allowed."); 
    /**
     * Colour space messages. This one and PDFA_COLORSPACE_NOT_DEVICE_INDEPENDENT differ in where
     * the device process colour appears: inside an alternate colour space, or as the colour space
     * itself. By their texts, both apply only when no PDF/A OutputIntent is present.
     */
    public static final Msg0 PDFA_COLORSPACE_ALTERNATE_CS_NOT_DEVICE_INDEPENDENT  = newMsg0("PDFA_COLORSPACE_ALTERNATE_CS_NOT_DEVICE_INDEPENDENT", INFO, "Device process color used in alternate color space but no PDF/A OutputIntent."); 
    public static final Msg0 PDFA_COLORSPACE_COLORANT_NAME_NOT_VALID_UTF8  = newMsg0("PDFA_COLORSPACE_COLORANT_NAME_NOT_VALID_UTF8", INFO, "Spot color name is not a valid UTF-8 string."); 
    /**
     * DeviceN consistency messages. A Separation array in the Colorants dictionary must agree with
     * the DeviceN alternate space and tint transform, and the next constants cover a colorant
     * count above 32 and spot colours missing from the Colorants dictionary.
     */
    public static final Msg0 PDFA_COLORSPACE_DEVICEN_ALTERNATE_SPACE_OR_TINT_TRANSFORM_NOT_CONSISTENT_WITH_SEPARATION_ARRAY = newMsg0("PDFA_COLORSPACE_DEVICEN_ALTERNATE_SPACE_OR_TINT_TRANSFORM_NOT_CONSISTENT_WITH_SEPARATION_ARRAY", INFO, "Separation Array present in Colorant Dictionary of deviceN color space doesn't have equivalent Alternate color space or TintTransform as that of deviceN color space."); 
    /**
     * The limit of 32 colourants exists only in the name and the default text. This class stores
     * no number, so the comparison belongs wherever the constant is raised.
     */
    public static final Msg0 PDFA_COLORSPACE_DEVICEN_HAS_MORE_THAN_32_COLOURANTS  = newMsg0("PDFA_COLORSPACE_DEVICEN_HAS_MORE_THAN_32_COLOURANTS", INFO, "Number of colorants for DeviceN is too high.Maximum allowed colourants is 32."); 
    public static final Msg0 PDFA_COLORSPACE_DEVICEN_SPOT_COLOR_NOT_PRESENT_IN_COLORANTS_DICT  = newMsg0("PDFA_COLORSPACE_DEVICEN_SPOT_COLOR_NOT_PRESENT_IN_COLORANTS_DICT", INFO, "DeviceN color does not have colorant entry for all spot colors."); 
    /**
     * Same default text as PDFA_CONTENTSTREAM_USES_ICC_BASED_CMYK_COLORSPACE_WITH_OPM_SET.
     * PDFA_PATTERN_ICC_BASED_CMYK_COLORSPACE_USED_WITH_OPM_SET words the same condition slightly
     * differently.
     */
    public static final Msg0 PDFA_COLORSPACE_ICC_BASED_CMYKU_USED_WITH_OPM_SET  = newMsg0("PDFA_COLORSPACE_ICC_BASED_CMYKU_USED_WITH_OPM_SET", INFO, "Overprint mode (OPM) used for ICCbased CMYK object which is not allowed."); 
    /**
     * ICC profile versions are split into three bands: older than 2, exactly 3, and 5 or newer. A
     * profile of version 2 or version 4 therefore matches none of these messages. The same three
     * bands are repeated for output intents and XObjects, with their own ids.
     */
    public static final Msg0 PDFA_COLORSPACE_ICC_PROFILE_VERSION_3  = newMsg0("PDFA_COLORSPACE_ICC_PROFILE_VERSION_3", INFO, "ICC profile is version 3 which is not allowed."); 
    public static final Msg0 PDFA_COLORSPACE_ICC_PROFILE_VERSION_5_OR_NEWER  = newMsg0("PDFA_COLORSPACE_ICC_PROFILE_VERSION_5_OR_NEWER", INFO, "ICC profile is version 5 or newer which is not allowed."); 
    public static final Msg0 PDFA_COLORSPACE_ICC_PROFILE_VERSION_OLDER_THAN_2  = newMsg0("PDFA_COLORSPACE_ICC_PROFILE_VERSION_OLDER_THAN_2", INFO, "ICC profile is older than version 2 which is not allowed."); 
    public static final Msg0 PDFA_COLORSPACE_NOT_DEVICE_INDEPENDENT  = newMsg0("PDFA_COLORSPACE_NOT_DEVICE_INDEPENDENT", INFO, "Device process color used but no PDF/A OutputIntent."); 
    /**
     * The fourth constant with the id PDFA_GENERAL_FAILURE; it resolves to the same bundle entry
     * as the other three.
     */
    public static final Msg0 PDFA_COLORSPACE_PDF_GENERAL_FAILURE  = newMsg0("PDFA_GENERAL_FAILURE", INFO, "PDFA_GENERAL_FAILURE"); 
    /**
     * Covers Separation arrays that disagree with one another, as opposed to the mismatch between
     * DeviceN and its Colorants dictionary above.
     */
    public static final Msg0 PDFA_COLORSPACE_SEPARATION_ARRAYS_HAVE_DIFFERENT_ALTERNATE_SPACE_OR_TINT_TRANSFORM  = newMsg0("PDFA_COLORSPACE_SEPARATION_ARRAYS_HAVE_DIFFERENT_ALTERNATE_SPACE_OR_TINT_TRANSFORM", INFO, "Spot color representations are inconsistent."); 
    /**
     * Content stream messages run parallel to the file structure set further down: integer and
     * real ranges, name and string length, LZW and non-standard filters. The CONTENTSTREAM or
     * FILE_STRUCT prefix separates a value found inside a content stream from one found in the
     * file's object syntax. Inline image filters have three constants: Crypt, LZWDecode and
     * unknown.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_CRYPT_FILTER  = newMsg0("PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_CRYPT_FILTER ", INFO, "Inline image uses Crypt filter which is not allowed."); 
    public static final Msg0 PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_LZW_DECODE_FILTER  = newMsg0("PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_LZW_DECODE_FILTER ", INFO, "Inline image uses LZWDecode filter which is not allowed."); 
    public static final Msg0 PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_NON_STANDARD_FILTER  = newMsg0("PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_NON_STANDARD_FILTER", INFO, "Inline image uses unknown filter which is not allowed."); 
    /**
     * Integer range is reported as a too-high and a too-low pair rather than as one out-of-range
     * message, and real numbers get the same pair further down.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_INTEGER_NUMBER_VALUE_TOO_HIGH  = newMsg0("PDFA_CONTENTSTREAM_INTEGER_NUMBER_VALUE_TOO_HIGH", INFO, "Content stream uses Integer value which is too high."); 
    public static final Msg0 PDFA_CONTENTSTREAM_INTEGER_NUMBER_VALUE_TOO_LOW  = newMsg0("PDFA_CONTENTSTREAM_INTEGER_NUMBER_VALUE_TOO_LOW ", INFO, "Content stream uses Integer value which is too low."); 
    public static final Msg0 PDFA_CONTENTSTREAM_INVALID_RENDERING_INTENT  = newMsg0("PDFA_CONTENTSTREAM_INVALID_RENDERING_INTENT", INFO, "Content stream uses an invalid rendering intent."); 
    /**
     * The nesting limit of 28 q/Q levels is carried only in the name and the default text.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_MORE_THAN_28_NESTING_LEVELS_USED  = newMsg0("PDFA_CONTENTSTREAM_MORE_THAN_28_NESTING_LEVELS_USED", INFO, "Max. number of nested graphic states (q/Q operators) exceeded."); 
    /**
     * 127 bytes is the name-length bound stated in the default text. The string-length message
     * gives no number in its text.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_NAME_LENGTH_INCORRECT  = newMsg0("PDFA_CONTENTSTREAM_NAME_LENGTH_INCORRECT", INFO, "Content stream uses Name object with a length greater than 127 byte."); 
    /**
     * Reals near zero get two messages, split by sign. The negative one's default text is the same
     * as that of PDFA_CONTENTSTREAM_REAL_NUMBER_VALUE_TOO_LOW, so only the id separates them
     * unless the bundle overrides one of the texts.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO  = newMsg0("PDFA_CONTENTSTREAM_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO", INFO, "Content stream uses a real number which is too low."); 
    public static final Msg0 PDFA_CONTENTSTREAM_OPERATOR_PS_USED  = newMsg0("PDFA_CONTENTSTREAM_OPERATOR_PS_USED", INFO, "Content stream uses PostScript operator which is not allowed."); 
    /**
     * Unlike the shared PDFA_GENERAL_FAILURE constants, this general failure has its own content
     * stream id and a shorter default text.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_PDF_GENERAL_FAILURE = newMsg0("PDFA_CONTENTSTREAM_PDF_GENERAL_FAILURE", INFO, "PDF_GENERAL_FAILURE"); 
    public static final Msg0 PDFA_CONTENTSTREAM_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO  = newMsg0("PDFA_CONTENTSTREAM_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO", INFO, "Content stream uses a positive value which is too low."); 
    public static final Msg0 PDFA_CONTENTSTREAM_REAL_NUMBER_VALUE_TOO_HIGH  = newMsg0("PDFA_CONTENTSTREAM_REAL_NUMBER_VALUE_TOO_HIGH", INFO, "Content stream uses a real number which is too high."); 
    public static final Msg0 PDFA_CONTENTSTREAM_REAL_NUMBER_VALUE_TOO_LOW = newMsg0("PDFA_CONTENTSTREAM_REAL_NUMBER_VALUE_TOO_LOW", INFO, "Content stream uses a real number which is too low."); 
    public static final Msg0 PDFA_CONTENTSTREAM_STRING_LENGTH_INCORRECT  = newMsg0("PDFA_CONTENTSTREAM_STRING_LENGTH_INCORRECT", INFO, "Content stream uses a string which is too long."); 
    public static final Msg0 PDFA_CONTENTSTREAM_UNKNOWN_OPERATOR  = newMsg0("PDFA_CONTENTSTREAM_UNKNOWN_OPERATOR", INFO, "Content stream uses an unknown operator in page description."); 
    /**
     * Device process colour in a content stream without a PDF/A OutputIntent. The colour space
     * group has the matching PDFA_COLORSPACE_NOT_DEVICE_INDEPENDENT for colour space objects.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_USES_DEVICE_DEPENDENT_COLORSPACE  = newMsg0("PDFA_CONTENTSTREAM_USES_DEVICE_DEPENDENT_COLORSPACE", INFO, "Content stream uses device process color but no PDF/A OutputIntent is specified."); 
    public static final Msg0 PDFA_CONTENTSTREAM_USES_ICC_BASED_CMYK_COLORSPACE_WITH_OPM_SET  = newMsg0("PDFA_CONTENTSTREAM_USES_ICC_BASED_CMYK_COLORSPACE_WITH_OPM_SET", INFO, "Overprint mode (OPM) used for ICCbased CMYK object which is not allowed."); 
    /**
     * Interpolation is reported here for inline images, and by
     * PDFA_XOBJECT_INTERPOLATION_NOT_ALLOWED for image XObjects.
     */
    public static final Msg0 PDFA_CONTENTSTREAM_USES_INTERPOLATION  = newMsg0("PDFA_CONTENTSTREAM_USES_INTERPOLATION", INFO, "Interpolate key for inline image is not false."); 
    /**
     * Graphics state dictionary messages for halftones, blend mode, rendering intent and transfer
     * functions. Halftones get three constants: the HalftoneName key, the halftone type, and the
     * HTP phase entry.
     */
    public static final Msg0 PDFA_EXTGSTATE_HALFTONE_NAME_KEY_PRESENT  = newMsg0("PDFA_EXTGSTATE_HALFTONE_NAME_KEY_PRESENT", INFO, "HalftoneName key is present which is not allowed."); 
    /**
     * The default text names types 1 and 5. No set of allowed types is stored here.
     */
    public static final Msg0 PDFA_EXTGSTATE_HALFTONE_TYPE_NOT_ALLOWED  = newMsg0("PDFA_EXTGSTATE_HALFTONE_TYPE_NOT_ALLOWED", INFO, "Halftone other than type 1 or 5 is not allowed."); 
    public static final Msg0 PDFA_EXTGSTATE_HTP_KEY_NOT_ALLOWED  = newMsg0("PDFA_EXTGSTATE_HTP_KEY_NOT_ALLOWED", INFO, "Halftone phase (HTP) entry is used which is not allowed."); 
    public static final Msg0 PDFA_EXTGSTATE_INVALID_BLEND_MODE  = newMsg0("PDFA_EXTGSTATE_INVALID_BLEND_MODE", INFO, "Blend mode does not conform to PDF Reference."); 
    public static final Msg0 PDFA_EXTGSTATE_INVALID_RENDERING_INTENT  = newMsg0("PDFA_EXTGSTATE_INVALID_RENDERING_INTENT", INFO, "Rendering intent is not valid."); 
    /**
     * From here on, each category's general failure constant has its own id but shares the default
     * text "There is some problem with PDF document.", so unless the bundle differs, only the id
     * names the category.
     */
    public static final Msg0 PDFA_EXTGSTATE_PDF_GENERAL_FAILURE  = newMsg0("PDFA_EXTGSTATE_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    /**
     * TR2 is tolerated only with the value Default, according to the text.
     * PDFA_EXTGSTATE_TRANSFER_FUNCTION_USED is the separate message for a transfer curve.
     */
    public static final Msg0 PDFA_EXTGSTATE_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED  = newMsg0("PDFA_EXTGSTATE_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED", INFO, "TR2 entry is used with value other than Default which is not allowed."); 
    public static final Msg0 PDFA_EXTGSTATE_TRANSFER_FUNCTION_USED  = newMsg0("PDFA_EXTGSTATE_TRANSFER_FUNCTION_USED", INFO, "Transfer curve is not allowed."); 
    /**
     * File structure messages cover the raw syntax of the file: the header, object and stream
     * delimiters, EOL placement, number and string ranges, filters, stream dictionary keys, the
     * trailer and the cross-reference table, plus file specifications and embedded files. This
     * first one covers a Crypt filter whose name is not Identity.
     */
    public static final Msg0 PDFA_FILE_STRUCT_CRYPT_DECODE_FILTER_PRESENT_WITHOUT_IDENTITY  = newMsg0("PDFA_FILE_STRUCT_CRYPT_DECODE_FILTER_PRESENT_WITHOUT_IDENTITY", INFO, "Stream object uses Crypt filter with a name other than “Identity”."); 
    public static final Msg0 PDFA_FILE_STRUCT_EMBEDDED_FILE_NOT_PDFA_COMPLIANT_BUT_FILE_SPECDICT_CONTAINS_EF  = newMsg0("PDFA_FILE_STRUCT_EMBEDDED_FILE_NOT_PDFA_COMPLIANT_BUT_FILE_SPECDICT_CONTAINS_EF", INFO, "Embedded PDF Document is not compliant with PDF/A."); 
    /**
     * EOL placement has one constant for each position: before the object number, after obj,
     * before and after endobj, and before endstream. A report can therefore point at the exact
     * delimiter.
     */
    public static final Msg0 PDFA_FILE_STRUCT_END_OBJ_KWD_NOT_FOLLOWED_BY_EOL  = newMsg0("PDFA_FILE_STRUCT_END_OBJ_KWD_NOT_FOLLOWED_BY_EOL ", INFO, "Indirect object “endobj” keyword not followed by an EOL marker."); 
    public static final Msg0 PDFA_FILE_STRUCT_END_OBJ_KWD_NOT_PRECEDED_BY_EOL  = newMsg0("PDFA_FILE_STRUCT_END_OBJ_KWD_NOT_PRECEDED_BY_EOL", INFO, "Indirect object “endobj” keyword not preceded by an EOL marker."); 
    public static final Msg0 PDFA_FILE_STRUCT_END_STREAM_NOT_PRECEDED_BY_EOL  = newMsg0("PDFA_FILE_STRUCT_END_STREAM_NOT_PRECEDED_BY_EOL", INFO, "The endstream keyword is not preceded by an EOL marker."); 
    /**
     * F and UF entries of a file specification dictionary are reported separately, one constant
     * for each key.
     */
    public static final Msg0 PDFA_FILE_STRUCT_FILE_SPEC_DICT_F_KEY_NOT_PRESENT  = newMsg0("PDFA_FILE_STRUCT_FILE_SPEC_DICT_F_KEY_NOT_PRESENT", INFO, "The file specification dictionary doesn't contain F entry."); 
    public static final Msg0 PDFA_FILE_STRUCT_FILE_SPEC_DICT_UF_KEY_NOT_PRESENT  = newMsg0("PDFA_FILE_STRUCT_FILE_SPEC_DICT_UF_KEY_NOT_PRESENT", INFO, "The file specification dictionary doesn't contain UF entry."); 
    /**
     * Header messages: no comment line after the header, no % at byte offset 0, and a version
     * outside the 1.0 to 1.7 range given in the text.
     */
    public static final Msg0 PDFA_FILE_STRUCT_HEADER_COMMENT_NOT_PRESENT  = newMsg0("PDFA_FILE_STRUCT_HEADER_COMMENT_NOT_PRESENT", INFO, "Comment line does not follow the file header line."); 
    public static final Msg0 PDFA_FILE_STRUCT_HEADER_PERCENT_CHAR_POS_NOT_ALLOWED  = newMsg0("PDFA_FILE_STRUCT_HEADER_PERCENT_CHAR_POS_NOT_ALLOWED", INFO, "% character is not present at byte offset 0."); 
    public static final Msg0 PDFA_FILE_STRUCT_HEADER_VERSION_INVALID  = newMsg0("PDFA_FILE_STRUCT_HEADER_VERSION_INVALID", INFO, "PDF version number in file header is not between 1.0 and 1.7."); 
    /**
     * Example of the condition: the hex string <ABC> holds three hexadecimal digits, an odd count,
     * so it matches this message, while <ABCD> with four digits does not.
     */
    public static final Msg0 PDFA_FILE_STRUCT_HEXSTR_EVEN_NUM_CHARS_NOT_PRESENT  = newMsg0("PDFA_FILE_STRUCT_HEXSTR_EVEN_NUM_CHARS_NOT_PRESENT", INFO, "String object is invalid (odd number of hexadecimal characters)."); 
    /**
     * Spacing around the generation number gets two constants, one for each gap: object number to
     * generation number, and generation number to obj keyword.
     */
    public static final Msg0 PDFA_FILE_STRUCT_INCORRECT_SPACE_BTW_OBJ_KWD_AND_GEN_NUM  = newMsg0("PDFA_FILE_STRUCT_INCORRECT_SPACE_BTW_OBJ_KWD_AND_GEN_NUM", INFO, "Indirect object uses improper separation ('obj' keyword and generation number)."); 
    public static final Msg0 PDFA_FILE_STRUCT_INCORRECT_SPACE_BTW_OBJ_NUM_AND_GEN_NUM  = newMsg0("PDFA_FILE_STRUCT_INCORRECT_SPACE_BTW_OBJ_NUM_AND_GEN_NUM ", INFO, "Indirect object uses improper separation (object and generation number)."); 
    /**
     * 8388607, the bound on indirect objects given in the default text, equals 2^23 − 1. As with
     * the other limits, no number is stored in code.
     */
    public static final Msg0 PDFA_FILE_STRUCT_INDIRECT_OBJECT_NUMBER_INCORRECT  = newMsg0("PDFA_FILE_STRUCT_INDIRECT_OBJECT_NUMBER_INCORRECT", INFO, "The number of indirect objects is more than 8388607 which is not allowed."); 
    /**
     * Out-of-range integers and reals in the file's object syntax. The too-high and too-low pairs,
     * and the pair for reals too close to zero, mirror the content stream set.
     */
    public static final Msg0 PDFA_FILE_STRUCT_INTEGER_NUMBER_VALUE_TOO_HIGH  = newMsg0("PDFA_FILE_STRUCT_INTEGER_NUMBER_VALUE_TOO_HIGH", INFO, "Integer value is out of range (too high)."); 
    public static final Msg0 PDFA_FILE_STRUCT_INTEGER_NUMBER_VALUE_TOO_LOW  = newMsg0("PDFA_FILE_STRUCT_INTEGER_NUMBER_VALUE_TOO_LOW", INFO, "Integer value is out of range (too low)."); 
    /**
     * Filter messages: LZW is named explicitly, a filter outside the listed standard set is
     * reported by PDFA_FILE_STRUCT_NON_STANDARD_FILTER_USED, and a Crypt filter not named Identity
     * is reported by PDFA_FILE_STRUCT_CRYPT_DECODE_FILTER_PRESENT_WITHOUT_IDENTITY.
     */
    public static final Msg0 PDFA_FILE_STRUCT_LZW_DECODE_FILTER_PRESENT  = newMsg0("PDFA_FILE_STRUCT_LZW_DECODE_FILTER_PRESENT", INFO, "LZW compression is used which is not allowed."); 
    public static final Msg0 PDFA_FILE_STRUCT_NAME_LENGTH_INCORRECT  = newMsg0("PDFA_FILE_STRUCT_NAME_LENGTH_INCORRECT", INFO, "Name object with a length greater than 127 byte is not allowed."); 
    public static final Msg0 PDFA_FILE_STRUCT_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO  = newMsg0("PDFA_FILE_STRUCT_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO", INFO, "Real value is out of range (negative value too close to zero)."); 
    public static final Msg0 PDFA_FILE_STRUCT_NON_STANDARD_FILTER_USED  = newMsg0("PDFA_FILE_STRUCT_NON_STANDARD_FILTER_USED", INFO, "Document uses compression type that is not listed in ISO 32000-1."); 
    public static final Msg0 PDFA_FILE_STRUCT_OBJECT_NUMBER_NOT_PRECEDED_BY_EOL  = newMsg0("PDFA_FILE_STRUCT_OBJECT_NUMBER_NOT_PRECEDED_BY_EOL", INFO, "Indirect object has object number which is not preceded by an EOL marker."); 
    public static final Msg0 PDFA_FILE_STRUCT_OBJ_KWDVNOT_FOLLOWED_BY_EOL  = newMsg0("PDFA_FILE_STRUCT_OBJ_KWDVNOT_FOLLOWED_BY_EOL", INFO, "Indirect object “obj” keyword not followed by an EOL marker."); 
    public static final Msg0 PDFA_FILE_STRUCT_PDF_GENERALVFAILURE  = newMsg0("PDFA_FILE_STRUCT_PDF_GENERALVFAILURE", INFO, "There is some problem with PDF document."); 
    public static final Msg0 PDFA_FILE_STRUCT_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO  = newMsg0("PDFA_FILE_STRUCT_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO", INFO, "Real value is out of range (positive value too close to zero)."); 
    public static final Msg0 PDFA_FILE_STRUCT_REAL_NUMBER_VALUE_TOO_HIGH  = newMsg0("PDFA_FILE_STRUCT_REAL_NUMBER_VALUE_TOO_HIGH", INFO, "Real value is out of range (too high)."); 
    public static final Msg0 PDFA_FILE_STRUCT_REAL_NUMBER_VALUE_TOO_LOW  = newMsg0("PDFA_FILE_STRUCT_REAL_NUMBER_VALUE_TOO_LOW", INFO, "Real value is out of range (too low)."); 
    /**
     * Stream dictionary messages: a wrong DL value, the external-file keys F, FFilter and
     * FDecodeParams with one constant each, an incorrect Length, and formatting around the stream
     * keyword.
     */
    public static final Msg0 PDFA_FILE_STRUCT_STREAM_DL_KEY_INVALID  = newMsg0("PDFA_FILE_STRUCT_STREAM_DL_KEY_INVALID", INFO, "Stream object has DL entry with incorrect value."); 
    public static final Msg0 PDFA_FILE_STRUCT_STREAM_EOL_MARKER_NOT_PRESENT  = newMsg0("PDFA_FILE_STRUCT_STREAM_EOL_MARKER_NOT_PRESENT", INFO, "Stream dictionary is improperly formatted."); 
    public static final Msg0 PDFA_FILE_STRUCT_STREAM_F_DECODE_PARAMS_KEY_PRESENT  = newMsg0("PDFA_FILE_STRUCT_STREAM_F_DECODE_PARAMS_KEY_PRESENT", INFO, "Stream object contains FDecodeParams entry which is not allowed."); 
    public static final Msg0 PDFA_FILE_STRUCT_STREAM_F_FILTER_KEY_PRESENT  = newMsg0("PDFA_FILE_STRUCT_STREAM_F_FILTER_KEY_PRESENT", INFO, "Stream object contains FFilter entry which is not allowed."); 
    public static final Msg0 PDFA_FILE_STRUCT_STREAM_F_KEY_PRESENT  = newMsg0("PDFA_FILE_STRUCT_STREAM_F_KEY_PRESENT", INFO, "Stream object contains F entry which is not allowed."); 
    public static final Msg0 PDFA_FILE_STRUCT_STREAM_LENGTH_INCORRECT  = newMsg0("PDFA_FILE_STRUCT_STREAM_LENGTH_INCORRECT", INFO, "Stream length is incorrect."); 
    /**
     * The text names the two accepted endings after the stream keyword, CR LF or a lone LF. A lone
     * CR matches neither, so it falls under this message.
     */
    public static final Msg0 PDFA_FILE_STRUCT_STREAM_SUFFIX_CHARS_NOT_ALLOWED  = newMsg0("PDFA_FILE_STRUCT_STREAM_SUFFIX_CHARS_NOT_ALLOWED", INFO, "The stream keyword is not followed by either by a CR and LF or by a single LF."); 
    public static final Msg0 PDFA_FILE_STRUCT_STRING_LENGTH_INCORRECT  = newMsg0("PDFA_FILE_STRUCT_STRING_LENGTH_INCORRECT", INFO, "String is too long."); 
    /**
     * Trailer messages: data after the last end-of-file marker, an Encrypt key, and an ID that is
     * missing or incomplete.
     */
    public static final Msg0 PDFA_FILE_STRUCT_TRAILER_ADDITIONAL_DATA_PRESENT  = newMsg0("PDFA_FILE_STRUCT_TRAILER_ADDITIONAL_DATA_PRESENT", INFO, "More data is present after the last end-of-file marker."); 
    public static final Msg0 PDFA_FILE_STRUCT_TRAILER_ENCRYPT_KWD_PRESENT  = newMsg0("PDFA_FILE_STRUCT_TRAILER_ENCRYPT_KWD_PRESENT", INFO, "Encrypt key is present in file trailer which is not allowed."); 
    public static final Msg0 PDFA_FILE_STRUCT_TRAILER_ID_KWD_NOT_PRESENT  = newMsg0("PDFA_FILE_STRUCT_TRAILER_ID_KWD_NOT_PRESENT", INFO, "ID is missing or incomplete in file trailer."); 
    /**
     * Separation of cross-reference subsections is the only cross-reference table message in this
     * set.
     */
    public static final Msg0 PDFA_FILE_STRUCT_XREFTABLE_EOL_MARKER_NOT_PRESENT  = newMsg0("PDFA_FILE_STRUCT_XREFTABLE_EOL_MARKER_NOT_PRESENT", INFO, "Cross reference subsection is not properly separated."); 
    /**
     * Font messages. The /Type checks come as absent/incorrect pairs for fonts, CID fonts, CMaps
     * and font descriptors, eight constants in all. The incorrect-in-descriptor member sits here
     * at the top of the group, away from its seven partners.
     */
    public static final Msg0 PDFA_FONT_TYPE_INCORRECT_IN_FONT_DESCRIPTOR = newMsg0("PDFA_FONT_TYPE_INCORRECT_IN_FONT_DESCRIPTOR", INFO, "Required /Type key set incorrectly in font descriptor."); 
    public static final Msg0 PDFA_FONT_INCOMPLETE_CHARSET = newMsg0("PDFA_FONT_INCOMPLETE_CHARSET", INFO, "CharSet is incomplete for type1 font."); 
    /**
     * The not-embedded message carries the text rendering mode 3 exception in its text. Failures
     * while embedding a font are split by cause: generic failure, missing embedding permission,
     * glyph errors, font not in the font set, and glyphs missing from the embedded font.
     */
    public static final Msg0 PDFA_FONT_NOT_EMBEDDED = newMsg0("PDFA_FONT_NOT_EMBEDDED", INFO, "Font not embedded (and text rendering mode not 3).");
    /**
     * Corrupt font data is a separate message from the embedding failures that follow.
     */
    public static final Msg0 PDFA_FONT_DATA_CORRUPT = newMsg0("PDFA_FONT_DATA_CORRUPT", INFO, "Font data is corrupt.");
    public static final Msg0 PDFA_FONT_EMBEDDING_FAILURE = newMsg0("PDFA_FONT_EMBEDDING_FAILURE", INFO, "Failure while embedding font."); 
    public static final Msg0 PDFA_FONT_EMBEDDING_FAILED_PERMISSION_ERROR = newMsg0("PDFA_FONT_EMBEDDING_FAILED_PERMISSION_ERROR", INFO, "Font embedding failed as the font does not have permission for embedding."); 
    public static final Msg0 PDFA_FONT_EMBEDDING_FAILED_GLYPH_ERROR = newMsg0("PDFA_FONT_EMBEDDING_FAILED_GLYPH_ERROR", INFO, "Font embedding failed because of errors related to referenced glyphs."); 
    public static final Msg0 PDFA_FONT_EMBEDDING_FAILED_FONT_NOT_IN_FONT_SET = newMsg0("PDFA_FONT_EMBEDDING_FAILED_FONT_NOT_IN_FONT_SET", INFO, "Font embedding failed as font is not is found in font set.");
    public static final Msg0 PDFA_FONT_EMBEDDED_FONT_MISSING_GLYPHS = newMsg0("PDFA_FONT_EMBEDDED_FONT_MISSING_GLYPHS", INFO, "Glyphs is missing in embedded font."); 
    /**
     * CMap and CID messages: a custom CMap not embedded, a CID above 65535 (the largest unsigned
     * 16-bit value), and a CIDSet that is missing or incomplete.
     */
    public static final Msg0 PDFA_FONT_CMAP_NOT_EMBEDDED = newMsg0("PDFA_FONT_CMAP_NOT_EMBEDDED", INFO, "CMap is not embedded for custom CMap."); 
    public static final Msg0 PDFA_FONT_CID_GREATER_THAN_65535 = newMsg0("PDFA_FONT_CID_GREATER_THAN_65535", INFO, "CID (character identifier) is greater than 65535 which is not allowed."); 
    public static final Msg0 PDFA_FONT_INCOMPLETE_CID_SET = newMsg0("PDFA_FONT_INCOMPLETE_CID_SET", INFO, "CIDSet missing or incomplete for CIDFont."); 
    public static final Msg0 PDFA_FONT_MALFORMED_FONT_DICTIONARY = newMsg0("PDFA_FONT_MALFORMED_FONT_DICTIONARY", INFO, "Font dictionary is malformed."); 
    /**
     * WMode and CIDSystemInfo consistency. Registry, Ordering and Supplement each have a constant,
     * and by their texts they apply only when the encoding is not Identity-H or Identity-V.
     */
    public static final Msg0 PDFA_FONT_MISMATCHED_CMAP_WMODES = newMsg0("PDFA_FONT_MISMATCHED_CMAP_WMODES", INFO, "Inconsistent WMode entries"); 
    public static final Msg0 PDFA_FONT_MISMATCHED_SYSTEM_INFO_ORDERING = newMsg0("PDFA_FONT_MISMATCHED_SYSTEM_INFO_ORDERING", INFO, "CID font does not use Identity-H or -V encoding but Ordering strings are not identical."); 
    public static final Msg0 PDFA_FONT_MISMATCHED_SYSTEM_INFO_REGISTRY = newMsg0("PDFA_FONT_MISMATCHED_SYSTEM_INFO_REGISTRY", INFO, "CID font does not use Identity-H or -V encoding but Registry strings are not identical."); 
    public static final Msg0 PDFA_FONT_MISMATCHED_SYSTEM_INFO_SUPPLEMENT = newMsg0("PDFA_FONT_MISMATCHED_SYSTEM_INFO_SUPPLEMENT", INFO, "CID font does not use Identity-H or -V encoding but Supplement entries are incompatible."); 
    /**
     * Width messages separate widths that disagree with the font program from a Widths array that
     * is missing or incomplete.
     */
    public static final Msg0 PDFA_FONT_MISMATCHED_WIDTHS_INFO = newMsg0("PDFA_FONT_MISMATCHED_WIDTHS_INFO", INFO, "Width information is inconsistent with font program."); 
    public static final Msg0 PDFA_FONT_MISSING_OR_IMCOMPLETE_WIDTHS_ARRAY = newMsg0("PDFA_FONT_MISSING_OR_IMCOMPLETE_WIDTHS_ARRAY", INFO, "Widths array of font is missing or incomplete."); 
    public static final Msg0 PDFA_FONT_NAME_NOT_UTF8 = newMsg0("PDFA_FONT_NAME_NOT_UTF8", INFO, "Font name is not a valid UTF-8 string."); 
    public static final Msg0 PDFA_FONT_NON_PERMITTED_CMAP_REFERENCED_FROM_CMAP = newMsg0("PDFA_FONT_NON_PERMITTED_CMAP_REFERENCED_FROM_CMAP", INFO, "Non permitted cmap is referred from embedded cmap."); 
    /**
     * TrueType encoding messages are split by the symbolic flag. Non-symbolic fonts have messages
     * for a differences array, an encoding other than MacRoman or WinAnsi, and a cmap table with
     * no entry. Symbolic fonts have messages for any Encoding entry, and for a cmap table with
     * neither exactly one encoding nor the (3,0) one.
     */
    public static final Msg0 PDFA_FONT_NON_SYMBOLIC_TRUE_TYPE_ENCODING_DIFFERENCE_NOT_ALLOWED = newMsg0("PDFA_FONT_NON_SYMBOLIC_TRUE_TYPE_ENCODING_DIFFERENCE_NOT_ALLOWED", INFO, "Non symbolic TrueType font has differences array and violates certain criteria."); 
    public static final Msg0 PDFA_FONT_NON_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_MAC_ROMAN_WIN_ANSI = newMsg0("PDFA_FONT_NON_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_MAC_ROMAN_WIN_ANSI", INFO, "Encoding of non-Symbolic TrueType font is not MacRomanEncoding or WinAnsiEncoding."); 
    public static final Msg0 PDFA_FONT_NON_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_HAS_NO_ENTRY = newMsg0("PDFA_FONT_NON_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_HAS_NO_ENTRY", INFO, "Non symbolic TrueType font does not have any encoding in cmap table."); 
    /**
     * Use of the .notdef glyph has its own constant, apart from the missing-glyph embedding
     * message above.
     */
    public static final Msg0 PDFA_FONT_NOT_DEF_GLYPH_USED = newMsg0("PDFA_FONT_NOT_DEF_GLYPH_USED", INFO, "Character references .notDef glpyh."); 
    public static final Msg0 PDFA_FONT_PDF_GENERAL_FAILURE = newMsg0("PDFA_FONT_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    public static final Msg0 PDFA_FONT_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_ALLOWED = newMsg0("PDFA_FONT_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_ALLOWED", INFO, "Encoding entry is prohibited for symbolic TrueType font."); 
    public static final Msg0 PDFA_FONT_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_DOES_NOT_HAVE_ONE_ENTRY_AND_MS3_0_ENCODING = newMsg0("PDFA_FONT_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_DOES_NOT_HAVE_ONE_ENTRY_AND_MS3_0_ENCODING", INFO, "Symbolic TrueType font does not have exactly one encoding in cmap table or the Microsoft (3,0) encoding."); 
    /**
     * The CIDToGIDMap of Type 2 CID fonts has separate constants for missing and invalid.
     */
    public static final Msg0 PDFA_FONT_TYPE2_CID_FONT_INVALID_CID_TO_GID_MAP = newMsg0("PDFA_FONT_TYPE2_CID_FONT_INVALID_CID_TO_GID_MAP", INFO, "CIDToGIDMap is invalid."); 
    public static final Msg0 PDFA_FONT_TYPE2_CID_FONT_MISSING_CID_TO_GID_MAP = newMsg0("PDFA_FONT_TYPE2_CID_FONT_MISSING_CID_TO_GID_MAP", INFO, "CIDToGIDMap is missing."); 
    public static final Msg0 PDFA_FONT_TYPE_ABSENT_IN_CID_FONT = newMsg0("PDFA_FONT_TYPE_ABSENT_IN_CID_FONT", INFO, "Required /Type key is missing in CID font."); 
    public static final Msg0 PDFA_FONT_TYPE_ABSENT_IN_CMAP = newMsg0("PDFA_FONT_TYPE_ABSENT_IN_CMAP", INFO, "Required /Type key is missing in cmap."); 
    public static final Msg0 PDFA_FONT_TYPE_ABSENT_IN_FONT = newMsg0("PDFA_FONT_TYPE_ABSENT_IN_FONT", INFO, "Required /Type key is missing in font."); 
    public static final Msg0 PDFA_FONT_TYPE_ABSENT_IN_FONT_DESCRIPTOR = newMsg0("PDFA_FONT_TYPE_ABSENT_IN_FONT_DESCRIPTOR", INFO, "Required /Type key is missing in font descriptor."); 
    public static final Msg0 PDFA_FONT_TYPE_INCORRECT_IN_CID_FONT = newMsg0("PDFA_FONT_TYPE_INCORRECT_IN_CID_FONT", INFO, "Required /Type key is set incorrectly in CID font."); 
    public static final Msg0 PDFA_FONT_TYPE_INCORRECT_IN_CMAP = newMsg0("PDFA_FONT_TYPE_INCORRECT_IN_CMAP", INFO, "Required /Type key is set incorrectly in cmap."); 
    public static final Msg0 PDFA_FONT_TYPE_INCORRECT_IN_FONT = newMsg0("PDFA_FONT_TYPE_INCORRECT_IN_FONT", INFO, "Required /Type key is set incorrectly in font."); 
    /**
     * Form field messages: actions, an AA entry, a missing appearance, and NeedAppearances present
     * but not false.
     */
    public static final Msg0 PDFA_FIELD_ACTION_NOT_ALLOWED = newMsg0("PDFA_FIELD_ACTION_NOT_ALLOWED", INFO, "Form Field has actions which is not allowed."); 
    public static final Msg0 PDFA_FIELD_ADDITIONAL_ACTIONS_NOT_ALLOWED = newMsg0("PDFA_FIELD_ADDITIONAL_ACTIONS_NOT_ALLOWED", INFO, "Form field has AA (additional actions) entry which is not allowed.."); 
    public static final Msg0 PDFA_FIELD_APPEARANCE_MISSING = newMsg0("PDFA_FIELD_APPEARANCE_MISSING", INFO, "Form field should have an appearance defined."); 
    public static final Msg0 PDFA_FIELD_NEED_APPEARANCES_SET = newMsg0("PDFA_FIELD_NEED_APPEARANCES_SET", INFO, "NeedAppearances flag present but not set to false which is not allowed.."); 
    public static final Msg0 PDFA_FIELD_PDF_GENERAL_FAILURE = newMsg0("PDFA_FIELD_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    /**
     * One mismatch constant for each DocInfo key compared with XMP: title, subject, producer,
     * modification date, keywords, creator, creation date and author, eight in all, so a report
     * names the exact key that differs.
     */
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_TITLE_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_TITLE_MISMATCH", INFO, "XMP metadata and DocInfo 'title' entries do not match."); 
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_SUBJECT_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_SUBJECT_MISMATCH", INFO, "XMP metadata and DocInfo 'subject' entries do not match."); 
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_PRODUCER_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_PRODUCER_MISMATCH", INFO, "XMP metadata and DocInfo 'producer' entries do not match."); 
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_MOD_DATE_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_MOD_DATE_MISMATCH", INFO, "XMP metadata and DocInfo 'modification date' entries do not match."); 
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_KEYWORD_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_KEYWORD_MISMATCH", INFO, "XMP metadata and DocInfo 'keywords' entries do not match."); 
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_CREATOR_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_CREATOR_MISMATCH", INFO, "XMP metadata and DocInfo 'creator' entries do not match."); 
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_CREATION_DATE_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_CREATION_DATE_MISMATCH", INFO, "XMP metadata and DocInfo 'creation date' entries do not match."); 
    public static final Msg0 PDFA_METADATA_XMP_AND_DOC_INFO_AUTHRO_MISMATCH = newMsg0("PDFA_METADATA_XMP_AND_DOC_INFO_AUTHRO_MISMATCH", INFO, "XMP metadata and DocInfo 'author' entries do not match."); 
    public static final Msg0 PDFA_METADATA_PDF_GENERAL_FAILURE = newMsg0("PDFA_METADATA_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    /**
     * PDF/A identification in XMP: pdfaid info missing, or part or conformance not matching the
     * validation parameters named in the texts.
     */
    public static final Msg0 PDFA_METADATA_PDFA_VERSION_SCAN_MISMATCH = newMsg0("PDFA_METADATA_PDFA_VERSION_SCAN_MISMATCH", INFO, "PDF/A version (pdfaid:part) does not match validation params."); 
    public static final Msg0 PDFA_METADATA_PDFA_INFO_NOT_PRESENT = newMsg0("PDFA_METADATA_PDFA_INFO_NOT_PRESENT", INFO, "PDF/A info is not set in metadata."); 
    public static final Msg0 PDFA_METADATA_PDFA_CONFORMANCE_SCAN_MISMATCH = newMsg0("PDFA_METADATA_PDFA_CONFORMANCE_SCAN_MISMATCH", INFO, "PDF/A conformance (pdfaid:conformance) does not match validation params."); 
    /**
     * Document-level malformed XMP and missing catalog metadata. The per-object XMP blocks near
     * the end of the class have their own malformed-metadata constants.
     */
    public static final Msg0 PDFA_METADATA_MALFORMED_METADATA_XML = newMsg0("PDFA_METADATA_MALFORMED_METADATA_XML", INFO, "Document level metadata-XML is malformed."); 
    public static final Msg0 PDFA_METADATA_CATALOG_MISSING_METADATA = newMsg0("PDFA_METADATA_CATALOG_MISSING_METADATA", INFO, "Catalog is missing metadata."); 
    /**
     * OutputIntent messages: a referenced destination profile, destination profiles that differ
     * between intents, a device class other than prtr or mntr, an invalid profile stream, a colour
     * space outside GRAY, RGB or CMYK, and the three ICC version bands.
     */
    public static final Msg0 PDFA_OUTPUT_INTENT_PDFX_OUTPUT_INTENT_HAS_DEST_OUTPUT_PROFILE_REF = newMsg0("PDFA_OUTPUT_INTENT_PDFX_OUTPUT_INTENT_HAS_DEST_OUTPUT_PROFILE_REF", INFO, "OutputIntent uses a referenced destination profile."); 
    public static final Msg0 PDFA_OUTPUT_INTENT_PDF_GENERAL_FAILURE = newMsg0("PDFA_OUTPUT_INTENT_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    public static final Msg0 PDFA_OUTPUT_INTENT_MULTIPLE_DEST_OUTPUT_PROFILES = newMsg0("PDFA_OUTPUT_INTENT_MULTIPLE_DEST_OUTPUT_PROFILES", INFO, "Destination profiles in OutputIntents differ."); 
    public static final Msg0 PDFA_OUTPUT_INTENT_INVALID_DEVICE_CLASS_PROFILE = newMsg0("PDFA_OUTPUT_INTENT_INVALID_DEVICE_CLASS_PROFILE", INFO, "Device Class should be 'prtr' or 'mntr'."); 
    public static final Msg0 PDFA_OUTPUT_INTENT_INVALID_DEST_OUTPUT_PROFILE = newMsg0("PDFA_OUTPUT_INTENT_INVALID_DEST_OUTPUT_PROFILE", INFO, "DestOutputProfile is not a valid ICC profile stream."); 
    public static final Msg0 PDFA_OUTPUT_INTENT_INVALID_COLORSPACE_IN_PROFILE = newMsg0("PDFA_OUTPUT_INTENT_INVALID_COLORSPACE_IN_PROFILE", INFO, "The profiles shall have a colour space of either “GRAY”, “RGB ”, or “CMYK”."); 
    /**
     * The same three version bands as for colour spaces and XObjects: older than 2, exactly 3, and
     * 5 or newer, each under an OUTPUT_INTENT id.
     */
    public static final Msg0 PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_OLDER_THAN_2 = newMsg0("PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_OLDER_THAN_2", INFO, "ICC profile in OutputIntent is older than version 2."); 
    public static final Msg0 PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_5_OR_NEWER = newMsg0("PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_5_OR_NEWER", INFO, "ICC profile in PDF/A OutputIntent is version 5 or newer."); 
    public static final Msg0 PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_3 = newMsg0("PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_3", INFO, "ICC profile in PDF/A OutputIntent is version 3."); 
	/**
	 * The text separates a profile that could not be parsed from one that is not a valid ICC
	 * profile stream, so the two conditions carry different ids.
	 */
	public static final Msg0 PDFA_OUTPUT_INTENT_ICC_PROFILE_COULD_NOT_BE_PARSED = newMsg0("PDFA_OUTPUT_INTENT_ICC_PROFILE_COULD_NOT_BE_PARSED", INFO, "ICC profile could not be parsed.");
    /**
     * Page box size messages. TrimBox, MediaBox, CropBox, BleedBox and ArtBox each have four
     * constants: width below 3, width above 14400, height below 3, and height above 14400 units,
     * twenty in all. Example: a box 2 units wide and 20000 high fits both the width-below-3 and
     * the height-above-14400 texts. This class compares nothing, so which constants are raised is
     * decided where they are used.
     */
    public static final Msg0 PDFA_PAGE_TRIM_BOX_HAS_WIDTH_LESS_THAN_3  = newMsg0("PDFA_PAGE_TRIM_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of TrimBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_TRIM_BOX_HAS_WIDTH_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_TRIM_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of TrimBox is greater than 14400 units."); 
    public static final Msg0 PDFA_PAGE_TRIM_BOX_HAS_HEIGHT_LESS_THAN_3  = newMsg0("PDFA_PAGE_TRIM_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of TrimBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_TRIM_BOX_HAS_HEIGHT_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_TRIM_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of TrimBox is greater than 14400 units."); 
    /**
     * PresSteps and a page AA entry are the two page keys rejected outright. The AA constant sits
     * among the ArtBox constants.
     */
    public static final Msg0 PDFA_PAGE_PRESTEPS_PRESENT = newMsg0("PDFA_PAGE_PRESTEPS_PRESENT", INFO, "Page has PresSteps defined which is not allowed."); 
    public static final Msg0 PDFA_PAGE_PDF_GENERAL_FAILURE = newMsg0("PDFA_PAGE_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    public static final Msg0 PDFA_PAGE_MEDIA_BOX_HAS_WIDTH_LESS_THAN_3  = newMsg0("PDFA_PAGE_MEDIA_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of MediaBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_MEDIA_BOX_HAS_WIDTH_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_MEDIA_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of MediaBox is greater than 14400 units."); 
    public static final Msg0 PDFA_PAGE_MEDIA_BOX_HAS_HEIGHT_LESS_THAN_3  = newMsg0("PDFA_PAGE_MEDIA_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of MediaBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_MEDIA_BOX_HAS_HEIGHT_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_MEDIA_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of MediaBox is greater than 14400 units."); 
    /**
     * Transparency without a PDF/A OutputIntent is split in two: no group entry for the
     * transparent object, or a transparency group without a CS entry.
     */
    public static final Msg0 PDFA_PAGE_GROUP_KEY_NOT_PRESENT_WITH_TRANSPARENCY  = newMsg0("PDFA_PAGE_GROUP_KEY_NOT_PRESENT_WITH_TRANSPARENCY", INFO, "No transparency group entry for transparent object and no PDF/A OutputIntent present."); 
    public static final Msg0 PDFA_PAGE_CS_KEY_NOT_PRESENT_IN_GROUP_KEY_WITH_TRANSPARENCY = newMsg0("PDFA_PAGE_CS_KEY_NOT_PRESENT_IN_GROUP_KEY_WITH_TRANSPARENCY", INFO, "Transparency group without color space entry and no PDF/A OutputIntent present."); 
    public static final Msg0 PDFA_PAGE_CROP_BOX_HAS_WIDTH_LESS_THAN_3  = newMsg0("PDFA_PAGE_CROP_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of CropBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_CROP_BOX_HAS_WIDTH_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_CROP_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of CropBox is greater than 14400 units."); 
    public static final Msg0 PDFA_PAGE_CROP_BOX_HAS_HEIGHT_LESS_THAN_3  = newMsg0("PDFA_PAGE_CROP_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of CropBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_CROP_BOX_HAS_HEIGHT_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_CROP_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of CropBox is greater than 14400 units."); 
    public static final Msg0 PDFA_PAGE_BLEED_BOX_HAS_WIDTH_LESS_THAN_3  = newMsg0("PDFA_PAGE_BLEED_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of BleedBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_BLEED_BOX_HAS_WIDTH_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_BLEED_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of BleedBox is greater than 14400 units."); 
    public static final Msg0 PDFA_PAGE_BLEED_BOX_HAS_HEIGHT_LESS_THAN_3  = newMsg0("PDFA_PAGE_BLEED_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of BleedBox is below 3 units."); 
    public static final Msg0 PDFA_PAGE_BLEED_BOX_HAS_HEIGHT_GREATER_THAN_14400  = newMsg0("PDFA_PAGE_BLEED_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of BleedBox is greater than 14400 units."); 
    public static final Msg0 PDFA_PAGE_ART_BOX_HAS_WIDTH_LESS_THAN_3 = newMsg0("PDFA_PAGE_ART_BOX_HAS_WIDTH_LESS_THAN_3", INFO, "Width of ArtBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_ART_BOX_HAS_HEIGHT_LESS_THAN_3 = newMsg0("PDFA_PAGE_ART_BOX_HAS_HEIGHT_LESS_THAN_3", INFO, "Height of ArtBox is below 3 units.");
    public static final Msg0 PDFA_PAGE_ART_BOX_HAS_WIDTH_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_ART_BOX_HAS_WIDTH_GREATER_THAN_14400", INFO, "Width of ArtBox is greater than 14400 units.");
    public static final Msg0 PDFA_PAGE_ADDIONAL_ACTIONS_NOT_ALLOWED = newMsg0("PDFA_PAGE_ADDIONAL_ACTIONS_NOT_ALLOWED", INFO, "Page contains additional actions (AA). which is not allowed");
    public static final Msg0 PDFA_PAGE_ART_BOX_HAS_HEIGHT_GREATER_THAN_14400 = newMsg0("PDFA_PAGE_ART_BOX_HAS_HEIGHT_GREATER_THAN_14400", INFO, "Height of ArtBox is greater than 14400 units.");
    /**
     * Patterns have only two messages: overprint mode on ICC-based CMYK, and a general failure.
     */
    public static final Msg0 PDFA_PATTERN_ICC_BASED_CMYK_COLORSPACE_USED_WITH_OPM_SET = newMsg0("PDFA_PATTERN_ICC_BASED_CMYK_COLORSPACE_USED_WITH_OPM_SET", INFO, "Overprint mode (OPM) is used for ICCbased CMYK object."); 
    public static final Msg0 PDFA_PATTERN_PDF_GENERAL_FAILURE = newMsg0("PDFA_PATTERN_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    /**
     * XObject messages: PostScript in three forms with near-identical texts (a Subtype2 PS form, a
     * PS XObject and a PostScript XObject), reference XObjects with a Ref key, OPI, alternate
     * images, rendering intent, interpolation, device colour and ICC profile versions.
     */
    public static final Msg0 PDFA_XOBJECT_SUBTYPE2_KEY_WITH_PS_VALUE_NOT_ALLOWED = newMsg0("PDFA_XOBJECT_SUBTYPE2_KEY_WITH_PS_VALUE_NOT_ALLOWED", INFO, "Embedding of PostScript (PostScript Form XObject) is not allowed."); 
    public static final Msg0 PDFA_XOBJECT_REFERENCE_XOBJECT_NOT_ALLOWED = newMsg0("PDFA_XOBJECT_REFERENCE_XOBJECT_NOT_ALLOWED", INFO, "Form XObject contains Ref key (referenced PDF)."); 
    public static final Msg0 PDFA_XOBJECT_PS_NOT_ALLOWED = newMsg0("PDFA_XOBJECT_PS_NOT_ALLOWED", INFO, "Embedding of PostScript (XObject) is not allowed"); 
    public static final Msg0 PDFA_XOBJECT_POST_SCRIPT_XOBJECT_NOT_ALLOWED = newMsg0("PDFA_XOBJECT_POST_SCRIPT_XOBJECT_NOT_ALLOWED", INFO, "Embedding of PostScript (XObject) is not allowed."); 
    public static final Msg0 PDFA_XOBJECT_PDF_GENERAL_FAILURE = newMsg0("PDFA_XOBJECT_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document."); 
    public static final Msg0 PDFA_XOBJECT_OPI_NOT_ALLOWED = newMsg0("PDFA_XOBJECT_OPI_NOT_ALLOWED", INFO, "Image has OPI information."); 
    /**
     * JPEG 2000 image messages: enumerated and device-dependent colour spaces, bit depth, channel
     * counts, colour specification boxes, the embedded ICC profile, and required data missing from
     * the file.
     */
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_USES_INVALID_ENUMERATED_COLOUR_SPACE = newMsg0("PDFA_XOBJECT_JPEG_2000_USES_INVALID_ENUMERATED_COLOUR_SPACE", INFO, "enumerated color space is used."); 
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_USES_DEVICE_DEPENDENT_COLOUR_SPACE = newMsg0("PDFA_XOBJECT_JPEG_2000_USES_DEVICE_DEPENDENT_COLOUR_SPACE", INFO, "Device dependent color space is being used."); 
    /**
     * Bit depth has two bounds, below 1 and above 38, per the names and texts. An image whose
     * channels have depths 8 and 16 stays within both bounds; it falls under
     * PDFA_XOBJECT_JPEG_2000_HAS_COLOUR_CHANNELS_WITH_DIFFERENT_BIT_DEPTHS instead.
     */
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_IMAGE_USES_BIT_DEPTH_GREATER_THAN_38  = newMsg0("PDFA_XOBJECT_JPEG_2000_IMAGE_USES_BIT_DEPTH_GREATER_THAN_38", INFO, "Image uses bit-depth value greater than 38."); 
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_IMAGE_USES_BIT_DEPTH_BELOW_1  = newMsg0("PDFA_XOBJECT_JPEG_2000_IMAGE_USES_BIT_DEPTH_BELOW_1", INFO, "Image uses bit-depth value below 1."); 
    /**
     * Channel count has two messages: a count that differs from the components of the image
     * dictionary's colour space, and a count that is invalid on its own.
     */
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_HAS_NUMBER_OF_COLOR_CHANNELS_INCONSISTENT_WITH_CS_FROM_IMAGE_DICT  = newMsg0("PDFA_XOBJECT_JPEG_2000_HAS_NUMBER_OF_COLOR_CHANNELS_INCONSISTENT_WITH_CS_FROM_IMAGE_DICT", INFO, "Color channels are not equal to number of components in color space of image xobject dictionary."); 
    /**
     * With several colour specifications, one constant covers more than one marked approx 1, and
     * the next covers none marked approx 1.
     */
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_WITH_APPROX_ONE = newMsg0("PDFA_XOBJECT_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_WITH_APPROX_ONE", INFO, "JPEG2000 compressed image has ambiguous entries for color space with best fidelity."); 
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_BUT_NO_APPROX_SET  = newMsg0("PDFA_XOBJECT_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_BUT_NO_APPROX_SET", INFO, "There are more than one colour specifications but no one has approx one."); 
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_HAS_INVALID_NUMBER_OF_COLOUR_CHANNELS  = newMsg0("PDFA_XOBJECT_JPEG_2000_HAS_INVALID_NUMBER_OF_COLOUR_CHANNELS", INFO, "Number of color channels are invalid in jpeg2000 data."); 
    /**
     * By its text, a null profile and an invalid profile inside JPEG 2000 data share this one
     * constant.
     */
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_HAS_INVALID_ICC_PROFILE  = newMsg0("PDFA_XOBJECT_JPEG_2000_HAS_INVALID_ICC_PROFILE", INFO, "Icc profile is either null or invalid."); 
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_HAS_INVALID_COLOUR_SPECIFICATION_METHOD  = newMsg0("PDFA_XOBJECT_JPEG_2000_HAS_INVALID_COLOUR_SPECIFICATION_METHOD", INFO, "JPEG2000 image uses incorrect value for the METH entry."); 
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_HAS_COLOUR_CHANNELS_WITH_DIFFERENT_BIT_DEPTHS  = newMsg0("PDFA_XOBJECT_JPEG_2000_HAS_COLOUR_CHANNELS_WITH_DIFFERENT_BIT_DEPTHS", INFO, "JPEG2000 image uses inconsistent bitdepth in its color channels."); 
    public static final Msg0 PDFA_XOBJECT_JPEG_2000_FILE_INVALID  = newMsg0("PDFA_XOBJECT_JPEG_2000_FILE_INVALID", INFO, "The file doesn't have some required data."); 
    public static final Msg0 PDFA_XOBJECT_INVALID_RENDERING_INTENT  = newMsg0("PDFA_XOBJECT_INVALID_RENDERING_INTENT", INFO, "Rendering intent is invalid"); 
    public static final Msg0 PDFA_XOBJECT_INTERPOLATION_NOT_ALLOWED  = newMsg0("PDFA_XOBJECT_INTERPOLATION_NOT_ALLOWED", INFO, "Interpolate key for image not false."); 
    /**
     * The ICC version bands again (older than 2, 5 or newer, exactly 3), here under XOBJECT ids
     * for image colour spaces.
     */
    public static final Msg0 PDFA_XOBJECT_ICC_PROFILE_VERSION_OLDER_THAN_2  = newMsg0("PDFA_XOBJECT_ICC_PROFILE_VERSION_OLDER_THAN_2", INFO, "ICC profile is older than version 2 which is not allowed."); 
    public static final Msg0 PDFA_XOBJECT_ICC_PROFILE_VERSION_5_OR_NEWER  = newMsg0("PDFA_XOBJECT_ICC_PROFILE_VERSION_5_OR_NEWER", INFO, "ICC profile is version 5 or newer which is not allowed."); 
    public static final Msg0 PDFA_XOBJECT_ICC_PROFILE_VERSION_3  = newMsg0("PDFA_XOBJECT_ICC_PROFILE_VERSION_3", INFO, "ICC profile is version 3 which is not allowed."); 
    public static final Msg0 PDFA_XOBJECT_DEVICE_DEPENDENT_COLOR_USED  = newMsg0("PDFA_XOBJECT_DEVICE_DEPENDENT_COLOR_USED", INFO, "Device process color is used but no PDF/A OutputIntent."); 
    public static final Msg0 PDFA_XOBJECT_ALTERNATE_IMAGES_NOT_ALLOWED  = newMsg0("PDFA_XOBJECT_ALTERNATE_IMAGES_NOT_ALLOWED", INFO, "Alternate image is present which is not allowed."); 

	//XMP RELATED CHECKS
  	public static final Msg0 PDFA_IMAGE_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0("PDFA_IMAGE_XMP_ELEMENT_USED_NOT_DEFINED", INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_IMAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_IMAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID", INFO, "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_IMAGE_XMP_INVALID_EXTENSION_SCHEMA = newMsg0("PDFA_IMAGE_XMP_INVALID_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_IMAGE_XMP_INVALID_PREFIX = newMsg0("PDFA_IMAGE_XMP_INVALID_PREFIX", INFO, "XMP metadata uses an invalid prefix or namespace URI.");
    /**
     * One constant covers the whole xpacket header: missing, invalid attributes, or missing
     * required attributes all map to it.
     */
    public static final Msg0 PDFA_IMAGE_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_IMAGE_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_IMAGE_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_IMAGE_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_IMAGE_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_IMAGE_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_IMAGE_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_IMAGE_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_IMAGE_XMP_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_IMAGE_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");
    
   	/**
   	 * Font XMP block: the same nine suffixes and texts as the image block, under the FONT_XMP
   	 * prefix.
   	 */
   	public static final Msg0 PDFA_FONT_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0("PDFA_FONT_XMP_ELEMENT_USED_NOT_DEFINED", INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_FONT_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_FONT_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID", INFO, "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_FONT_XMP_INVALID_EXTENSION_SCHEMA = newMsg0("PDFA_FONT_XMP_INVALID_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_FONT_XMP_INVALID_PREFIX = newMsg0("PDFA_FONT_XMP_INVALID_PREFIX", INFO, "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_FONT_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_FONT_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_FONT_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_FONT_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_FONT_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_FONT_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_FONT_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_FONT_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_FONT_XMP_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_FONT_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");
    
    /**
     * Page XMP block: the same nine suffixes and texts as the image block, under the PAGE_XMP
     * prefix.
     */
    public static final Msg0 PDFA_PAGE_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0("PDFA_PAGE_XMP_ELEMENT_USED_NOT_DEFINED", INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_PAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_PAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID", INFO, "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_PAGE_XMP_INVALID_EXTENSION_SCHEMA = newMsg0("PDFA_PAGE_XMP_INVALID_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_PAGE_XMP_INVALID_PREFIX = newMsg0("PDFA_PAGE_XMP_INVALID_PREFIX", INFO, "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_PAGE_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_PAGE_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_PAGE_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_PAGE_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_PAGE_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_PAGE_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_PAGE_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_PAGE_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_PAGE_XMP_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_PAGE_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");

    /**
     * Document XMP block. These ids carry the DOC_XMP prefix and are separate from
     * PDFA_METADATA_MALFORMED_METADATA_XML, whose text speaks of document-level XML, while the
     * default text here speaks of dictionary-level XML.
     */
    public static final Msg0 PDFA_DOC_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0("PDFA_DOC_XMP_ELEMENT_USED_NOT_DEFINED", INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_DOC_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_DOC_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID", INFO, "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_DOC_XMP_INVALID_EXTENSION_SCHEMA = newMsg0("PDFA_DOC_XMP_INVALID_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_DOC_XMP_INVALID_PREFIX = newMsg0("PDFA_DOC_XMP_INVALID_PREFIX", INFO, "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_DOC_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_DOC_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_DOC_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_DOC_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_DOC_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_DOC_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_DOC_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_DOC_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_DOC_XMP_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_DOC_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");

    /**
     * Form XMP block: the same nine suffixes and texts as the image block, under the FORM_XMP
     * prefix.
     */
    public static final Msg0 PDFA_FORM_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0("PDFA_FORM_XMP_ELEMENT_USED_NOT_DEFINED", INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_FORM_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_FORM_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID", INFO, "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_FORM_XMP_INVALID_EXTENSION_SCHEMA = newMsg0("PDFA_FORM_XMP_INVALID_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_FORM_XMP_INVALID_PREFIX = newMsg0("PDFA_FORM_XMP_INVALID_PREFIX", INFO, "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_FORM_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_FORM_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_FORM_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_FORM_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_FORM_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_FORM_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_FORM_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_FORM_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_FORM_XMP_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_FORM_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");
    
    /**
     * ICC profile XMP block, the last of the six: the same nine suffixes and texts, under the
     * ICC_PROFILE_XMP prefix.
     */
    public static final Msg0 PDFA_ICC_PROFILE_XMP_ELEMENT_USED_NOT_DEFINED = newMsg0("PDFA_ICC_PROFILE_XMP_ELEMENT_USED_NOT_DEFINED", INFO, "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_ICC_PROFILE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID", INFO, "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_INVALID_EXTENSION_SCHEMA = newMsg0("PDFA_ICC_PROFILE_XMP_INVALID_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_INVALID_PREFIX = newMsg0("PDFA_ICC_PROFILE_XMP_INVALID_PREFIX", INFO, "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_INVALID_XMP_HEADER = newMsg0("PDFA_ICC_PROFILE_XMP_INVALID_XMP_HEADER", INFO, "XMP xpacket header in invalid.  It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_MALFORMED_METADATA_XML = newMsg0("PDFA_ICC_PROFILE_XMP_MALFORMED_METADATA_XML", INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_MISSING_EXTENSION_SCHEMA = newMsg0("PDFA_ICC_PROFILE_XMP_MISSING_EXTENSION_SCHEMA", INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_PDF_GENERAL_FAILURE = newMsg0("PDFA_ICC_PROFILE_XMP_PDF_GENERAL_FAILURE", INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_ICC_PROFILE_XMP_SCHEMA_USAGE_NOT_VALID = newMsg0("PDFA_ICC_PROFILE_XMP_SCHEMA_USAGE_NOT_VALID", INFO, "Property in XMP is not used as required by XMP and PDFA spec.");
    
    /**
     * AF entry type messages, one each for annotations, the catalog, content streams, pages and
     * XObjects. The page and XObject ones use AF_KEY_INVALID in their names instead of
     * AF_ENTRY_NOT_VALID.
     */
    public static final Msg0 PDFA_ANNOT_AF_ENTRY_NOT_VALID = newMsg0("PDFA_ANNOT_AF_ENTRY_NOT_VALID", INFO, "AF entry in Annotation dictionary has invalid type."); 
    public static final Msg0 PDFA_CATALOG_AF_ENTRY_NOT_VALID = newMsg0("PDFA_CATALOG_AF_ENTRY_NOT_VALID", INFO, "AF entry in document's Catalog dictionary has invalid type."); 
    public static final Msg0 PDFA_CONTENTSTREAM_AF_ENTRY_NOT_VALID = newMsg0("PDFA_CONTENTSTREAM_AF_ENTRY_NOT_VALID", INFO, "AF entry in content stream has invalid type."); 
    /**
     * Embedded file messages: no AFRelationship key, no Params dictionary, a Params dictionary
     * without a modification date, no AF entry, and MIME type absent or invalid. Absent and
     * invalid MIME type are separate constants, so a present but rejected MIME type is told apart
     * from none at all.
     */
    public static final Msg0 PDFA_FILE_STRUCT_AF_RELATIONSHIP_KEY_ABSENT = newMsg0("PDFA_FILE_STRUCT_AF_RELATIONSHIP_KEY_ABSENT", INFO, "Embedded file does not have AFRelationship key."); 
    public static final Msg0 PDFA_FILE_STRUCT_EMBEDDED_FILE_PARAM_DICT_ABSENT = newMsg0("PDFA_FILE_STRUCT_EMBEDDED_FILE_PARAM_DICT_ABSENT", INFO, "Embedded file present but no Params Dict present."); 
    public static final Msg0 PDFA_FILE_STRUCT_EMBEDDED_FILE_PARAM_DICT_INVALID_DATE = newMsg0("PDFA_FILE_STRUCT_EMBEDDED_FILE_PARAM_DICT_INVALID_DATE", INFO, "Embedded file has Parameter Dictionary without modification date entry."); 
    public static final Msg0 PDFA_FILE_STRUCT_EMBEDDED_FILE_AF_KEY_ABSENT = newMsg0("PDFA_FILE_STRUCT_EMBEDDED_FILE_AF_KEY_ABSENT", INFO, "Embedded file does not have AF entry."); 
    public static final Msg0 PDFA_FILE_STRUCT_EMBEDDED_FILE_MIME_TYPE_KEY_ABSENT = newMsg0("PDFA_FILE_STRUCT_EMBEDDED_FILE_MIME_TYPE_KEY_ABSENT", INFO, "Embedded file does not have MIME type entry."); 
    public static final Msg0 PDFA_FILE_STRUCT_EMBEDDED_FILE_MIME_TYPE_INVALID = newMsg0("PDFA_FILE_STRUCT_EMBEDDED_FILE_MIME_TYPE_INVALID", INFO, "Embedded file does not have a valid MIME type entry."); 
    public static final Msg0 PDFA_PAGE_AF_KEY_INVALID = newMsg0("PDFA_PAGE_AF_KEY_INVALID", INFO, "AF entry in Page dictionary has invalid type."); 
    public static final Msg0 PDFA_XOBJECT_AF_KEY_INVALID = newMsg0("PDFA_XOBJECT_AF_KEY_INVALID", INFO, "AF entry in xobject dictionary has invalid type."); 
    
    /**
     * Builds one message constant. The id is also the bundle key, the bundle text replaces
     * defaultMsg when that key exists, and PREFIX is prepended only to the id stored in the Msg0.
     * Example: for PDFA_ANNOT_NOT_ALLOWED, if the bundle maps that key to a text, that text
     * becomes the message; otherwise the message is "An annotation is not allowed.". It is private
     * and called only from the static field initializers above, so it runs once per constant while
     * the class loads.
     */
    private static Msg0 newMsg0(String id, Level level, String defaultMsg) {
        // Starts from the default so that a missing key still yields a usable text.
        String message = defaultMsg;
        try {
            // getString throws MissingResourceException when neither the bundle nor its parent
            // chain holds the key. Other failures, such as a value under the key that is not a
            // String (ClassCastException), are not caught and abort class initialization.
            message = RESOURCES.getString(id);
        } catch (MissingResourceException e) {
        	// A missing key is logged at FINER and otherwise ignored, so the default text stands
        	// and loading goes on with the next constant.
        	LOGGER.finer("McontainssingResource for " + id);
        }
        // The level is passed through unchanged, and every constant in this class passes the
        // inherited INFO. A new Msg0 is created on each call, so constants with equal ids are
        // still separate instances.
        return new Msg0(PREFIX + id, level, message);
    }
}
