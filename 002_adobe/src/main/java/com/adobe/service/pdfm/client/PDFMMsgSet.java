/*
 * Builds a fixed table of public static message descriptors for callers, once, while the class
 * initializes. The types Msg0 to Msg3 have a suffix that matches the count of {n} placeholders in
 * their default texts. Each field comes from one of the newMsgN factories. The factory looks up
 * the bare id in a ResourceBundle whose base name is this class's name, keeps the inline English
 * text when the bundle lacks that key, and prepends a prefix read from a system property. Static
 * fields initialize top to bottom, so LOGGER, RESOURCES and PREFIX must stay above the first
 * message field.
 */
package com.adobe.service.pdfm.client;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.Msg1;
import com.adobe.logging.Msg2;
import com.adobe.logging.Msg3;
import com.adobe.logging.MsgSet;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

/**
 * All state is static and settled during class initialization, and every message field is final. A
 * bundle or prefix change made after the class has loaded is never seen by these fields.
 */
public class PDFMMsgSet extends MsgSet {
    /**
     * Resolves the Class object through the pdfmMsgSetClass cache. On this first use the cache is
     * still null, so classForName loads the class and the assignment inside the conditional stores
     * it. LOGGER must be set before any message field, because newMsgN logs through it whenever a
     * bundle key is missing. If it were still null then, a missing key would end initialization
     * with a NullPointerException.
     */
    private static final AdobeLogger LOGGER = AdobeLogger.getAdobeLogger(PDFMMsgSet.pdfmMsgSetClass == null ? (PDFMMsgSet.pdfmMsgSetClass = classForName("com.adobe.service.pdfm.client.PDFMMsgSet")) : PDFMMsgSet.pdfmMsgSetClass);
    /**
     * Reuses the Class cached by the line above, so the bundle base name is the fully qualified
     * class name, searched under the default locale. If no bundle exists at all for that name,
     * getBundle throws MissingResourceException. Because this runs in a static initializer, the
     * class then fails with ExceptionInInitializerError instead of falling back to the default
     * texts.
     */
    private static final ResourceBundle RESOURCES = ResourceBundle.getBundle((PDFMMsgSet.pdfmMsgSetClass == null ? (PDFMMsgSet.pdfmMsgSetClass = classForName("com.adobe.service.pdfm.client.PDFMMsgSet")) : PDFMMsgSet.pdfmMsgSetClass).getName());
    /**
     * Read once, while the class initializes, and the default empty string leaves ids unchanged.
     * If the property is "X-", the id of PDFM_S00001 becomes "X-PDFM_S00001", but the bundle is
     * still searched under the bare "PDFM_S00001". This field must sit above the first message
     * field, because StringBuffer would append a null PREFIX as the four letters null.
     */
    public static final String PREFIX = System.getProperty("com.adobe.service.pdfm.client.msgSetPrefix", "");
    /**
     * Each entry passes the bare id, a Level and an English default that is used only when the
     * bundle has no string for that id. The factory's arity follows the placeholders in the text:
     * this text has only {0}, so it is built by newMsg1 as a Msg1.
     */
    public static final Msg1 PDFM_S00001_NO_PDF_VERSION = newMsg1("PDFM_S00001", Level.SEVERE, "The version of PDF \"{0}\" could not be determined.");
    public static final Msg1 PDFM_S00002_UNKNOWN_DOCUMENT_TYPE = newMsg1("PDFM_S00002", Level.SEVERE, "The document type for \"{0}\" could not be determined.");
    public static final Msg1 PDFM_S00003_DOCUMENT_FAILED_TO_OPEN = newMsg1("PDFM_S00003", Level.SEVERE, "The document named \"{0}\" could not be opened.");
    public static final Msg1 PDFM_S00004_DOCUMENT_FAILED_TO_UNLOCK = newMsg1("PDFM_S00004", Level.SEVERE, "The document named \"{0}\" could not be unlocked.");
    /**
     * This is a Msg2 because the text uses {0} for the save format and {1} for the document name.
     * A bundle text for PDFM_S00005 replaces this whole string, placeholders included.
     */
    public static final Msg2 PDFM_S00005_INVALID_SAVE_FORMAT = newMsg2("PDFM_S00005", Level.SEVERE, "An invalid save format \"{0}\" was specified for the document named \"{1}\" - save failed.");
    /**
     * Covers an XDP save requested for a document that is not XFA. PDFM_S00009 below covers an XDP
     * save that was attempted and then failed.
     */
    public static final Msg1 PDFM_S00006_INVALID_XDP_SAVE = newMsg1("PDFM_S00006", Level.SEVERE, "The document named \"{0}\" cannot be saved as XDP since it is not an XFA document.");
    public static final Msg2 PDFM_S00007_INVALID_SAVE_MODE = newMsg2("PDFM_S00007", Level.SEVERE, "An invalid save mode \"{0}\" was specified for the document named \"{1}\" - save failed.");
    public static final Msg1 PDFM_S00008_SAVE_FAILED = newMsg1("PDFM_S00008", Level.SEVERE, "An error ocurred while saving the document named \"{0}\".");
    public static final Msg1 PDFM_S00009_XDP_SAVE_FAILED = newMsg1("PDFM_S00009", Level.SEVERE, "An error ocurred while saving the document named \"{0}\" as XDP.");
    public static final Msg1 PDFM_S00010_CLOSE_FAILED = newMsg1("PDFM_S00010", Level.SEVERE, "An error ocurred while closing the document named \"{0}\".");
    public static final Msg1 PDFM_S00011_INCORRECT_PASSWORD = newMsg1("PDFM_S00011", Level.SEVERE, "The password for document \"{0}\" was incorrect.");
    public static final Msg1 PDFM_S00012_UNKNOWN_FORM_TYPE = newMsg1("PDFM_S00012", Level.SEVERE, "The form type or status for document \"{0}\" could not be determined.");
    public static final Msg1 PDFM_S00013_SECURITY_CONFIGURATION_ERROR = newMsg1("PDFM_S00013", Level.SEVERE, "The document \"{0}\" requires security features that are not configured.");
    public static final Msg1 PDFM_S00014_PERMISSION_DENIED = newMsg1("PDFM_S00014", Level.SEVERE, "{0} permission is required for this operation.");
    public static final Msg2 PDFM_S00015_OPERATION_FAILED = newMsg2("PDFM_S00015", Level.SEVERE, "The \"{0}\" operation failed on \"{1}\".");
    /**
     * Msg0 entries such as this one have no placeholder, so their text is fixed apart from a
     * bundle override.
     */
    public static final Msg0 PDFM_S00016_TEMPFILE_CREATION_ERROR = newMsg0("PDFM_S00016", Level.SEVERE, "The attempt to create a temporary file failed.");
    public static final Msg1 PDFM_S00017_INTERNAL_ERROR = newMsg1("PDFM_S00017", Level.SEVERE, "Operation {0} failed due to an internal error");
    /**
     * PDFM_S00018 is absent between these two ids because it is declared further down. Nothing in
     * this class enumerates or indexes the message fields, so gaps and declaration order among
     * them change only readability, never lookup.
     */
    public static final Msg1 PDFM_S00019_INVALID_CHARSET = newMsg1("PDFM_S00019", Level.SEVERE, "The charset provided, {0}, is an invalid charset");
    public static final Msg1 PDFM_S00020_UNSUPPORTED_CHARSET = newMsg1("PDFM_S00020", Level.SEVERE, "The charset provided, {0}, is an unsupported charset");
    public static final Msg1 PDFM_S00021_ENCODING_FAILURE = newMsg1("PDFM_S00021", Level.SEVERE, "Failed to encode the string with desired encoding: {0}");
    public static final Msg1 PDFM_S00022_INVALID_DATE = newMsg1("PDFM_S00022", Level.SEVERE, "The date provided, \"{0}\", is not in the ISO8601 xs:dateTime format.");
    /**
     * The level is passed per entry and is not derived from the letter after PDFM_. Only the Level
     * argument decides how the message is classed.
     */
    public static final Msg1 PDFM_W00001_TEMPFILE_CREATION_ERROR = newMsg1("PDFM_W00001", Level.SEVERE, "Cannot determine temporary file directory. Using \"{0}\" instead.");
    /**
     * {0} receives the illegal character that was removed.
     */
    public static final Msg1 PDFM_W00002_ILLEGAL_XML_CHAR_REMOVED_WARNING = newMsg1("PDFM_W00002", Level.WARNING, "An illegal XML character ({0}) was found and removed from the resulting XML.");
    /**
     * The texts from here through PDFM_S01014 concern annotations: export and import in FDF and
     * XFDF, filtering, deletion, listing and permission failures.
     */
    public static final Msg0 PDFM_N01001_NO_ANNOTS_FOUND_FDF = newMsg0("PDFM_N01001", Level.INFO, "There are no annotations found in the document to export to FDF.");
    public static final Msg0 PDFM_S01001_INVALID_XFDF_XML = newMsg0("PDFM_S01001", Level.SEVERE, "XFDF XML stream invalid");
    public static final Msg0 PDFM_S01002_EXPORT_ANNOTS_XFDF_FAILED = newMsg0("PDFM_S01002", Level.SEVERE, "Exporting annotations to XFDF failed");
    public static final Msg0 PDFM_S01003_EXPORT_ANNOTS_FDF_FAILED = newMsg0("PDFM_S01003", Level.SEVERE, "Exporting annotations to FDF failed");
    public static final Msg0 PDFM_S01004_FILTER_ANNOTS_FAILED = newMsg0("PDFM_S01004", Level.SEVERE, "Unable to filter requested comments");
    public static final Msg0 PDFM_S01005_EXPORT_SELECTED_ANNOTS_XFDF_FAILED = newMsg0("PDFM_S01005", Level.SEVERE, "Export of selected annotations to XFDF failed");
    public static final Msg0 PDFM_S01006_IMPORT_ANNOTS_XFDF_FAILED = newMsg0("PDFM_S01006", Level.SEVERE, "Importing annotations from XFDF failed");
    public static final Msg0 PDFM_S01007_IMPORT_ANNOTS_FDF_FAILED = newMsg0("PDFM_S01007", Level.SEVERE, "Importing annotations from FDF failed");
    public static final Msg0 PDFM_S01008_DELETE_ANNOTS_FAILED = newMsg0("PDFM_S01008", Level.SEVERE, "Deleting annotations failed");
    public static final Msg0 PDFM_S01009_DELETE_SELECTED_ANNOTS_FAILED = newMsg0("PDFM_S01009", Level.SEVERE, "Deleting selected annotations failed");
    public static final Msg0 PDFM_S01010_ANNOTS_LIST_GENERATION_FAILED = newMsg0("PDFM_S01010", Level.SEVERE, "Unable to create list of annotations");
    public static final Msg0 PDFM_S01011_EXPORT_SELECTED_ANNOTS_FDF_FAILED = newMsg0("PDFM_S01011", Level.SEVERE, "Export of selected annotations to FDF failed");
    public static final Msg0 PDFM_S01012_ANNOTS_PERMISSIONS_FAILURE = newMsg0("PDFM_S01012", Level.SEVERE, "Annotations operation failed due to permissions");
    /**
     * {0} names the target PDF. PDFM_S03003 and PDFM_S04002 follow the same shape for attachments
     * and bookmarks.
     */
    public static final Msg1 PDFM_S01013_ANNOTS_DYNAMICXFA_FAILURE = newMsg1("PDFM_S01013", Level.SEVERE, "Cannot import annotations to PDF document {0} which contains dynamic XFA forms");
    public static final Msg0 PDFM_S01014_ANNOTS_TYPE_SEARCH_FAILURE = newMsg0("PDFM_S01014", Level.SEVERE, "Error finding an annotation type in the annotations list");
    /**
     * The texts from here through PDFM_W02001 cover page ranges, extraction, blank pages,
     * disassembly and assembling documents together.
     */
    public static final Msg0 PDFM_S02001_PAGE_RANGE_ITERATOR_NULL = newMsg0("PDFM_S02001", Level.SEVERE, "An internal PDFException occurred: PageRange iterator is null");
    public static final Msg0 PDFM_S02003_EMPTY_DOCUMENT = newMsg0("PDFM_S02003", Level.SEVERE, "cannot create an empty document");
    public static final Msg0 PDFM_S02004_EXTRACT_FAIL = newMsg0("PDFM_S02004", Level.SEVERE, "cannot extract pages");
    /**
     * XFA documents refuse both adding and deleting blank pages, so no page number appears in
     * these texts. The next two entries carry the rejected page number in {0}.
     */
    public static final Msg0 PDFM_S02005_XFA_CANNOT_ADD_BLANKS = newMsg0("PDFM_S02005", Level.SEVERE, "cannot add blank pages to an XFA document");
    public static final Msg0 PDFM_S02006_XFA_CANNOT_DELETE_BLANKS = newMsg0("PDFM_S02006", Level.SEVERE, "cannot delete blank pages from an XFA document");
    public static final Msg1 PDFM_S02007_ADD_BLANK_ILLEGAL_PAGENUM = newMsg1("PDFM_S02007", Level.SEVERE, "cannot add a blank page at page number {0}");
    public static final Msg1 PDFM_S02008_DELETE_BLANK_ILLEGAL_PAGENUM = newMsg1("PDFM_S02008", Level.SEVERE, "cannot delete a blank page at page number {0}");
    public static final Msg0 PDFM_S02009_CANNOT_DISASSEMBLE_WITH_USER_PASSWORD = newMsg0("PDFM_S02009", Level.SEVERE, "cannot disassamble a document unlocked with the user password");
    /**
     * {0} is the document name and {1} the reason that follows the dash.
     */
    public static final Msg2 PDFM_S02010_READ_ONLY = newMsg2("PDFM_S02010", Level.SEVERE, "Document \"{0}\" is read only - {1}.");
    public static final Msg1 PDFM_S02011_STRIP_XFA = newMsg1("PDFM_S02011", Level.SEVERE, "Document \"{0}\" cannot be assembled because it is an XFA-based form.");
    /**
     * {0} is the document being added and {1} the base document, in the order the sentence names
     * them.
     */
    public static final Msg2 PDFM_S02012_ACROFORM_WITH_XFA = newMsg2("PDFM_S02012", Level.SEVERE, "Document \"{0}\" cannot be assembled because it has an AcroForm and the base document \"{1}\" has XFA.");
    /**
     * Has the same default text as PDFM_S00015 but a separate id, so either one can be reworded in
     * the bundle without affecting the other.
     */
    public static final Msg2 PDFM_S02013_OPERATION_FAILED = newMsg2("PDFM_S02013", Level.SEVERE, "The \"{0}\" operation failed on \"{1}\".");
    public static final Msg1 PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM = newMsg1("PDFM_S02014", Level.SEVERE, "Document \"{0}\" is a dynamic XFA form.  Use LiveCycle Output to flatten the dynamic XFA.");
    public static final Msg0 PDFM_W02001_BASE_DOCUMENT_DEFAULTS_TO_FIRST = newMsg0("PDFM_W02001", Level.WARNING, "The first document specified is the base document by default.");
    /**
     * The attachment messages start here, mixing INFO notices with SEVERE failures. {0} in
     * PDFM_N03002 is the icon that was not found before the default icon was used.
     */
    public static final Msg0 PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS = newMsg0("PDFM_N03001", Level.INFO, "There are no document-level attachments in PDF document.");
    public static final Msg1 PDFM_N03002_ATTACH_NO_ICON_FOUND = newMsg1("PDFM_N03002", Level.INFO, "Unable to find icon \"{0}\" in attachments icons list, using default");
    public static final Msg0 PDFM_S03002_ATTACH_DELETE_FAILED = newMsg0("PDFM_S03002", Level.SEVERE, "Failed to delete attachments");
    public static final Msg1 PDFM_S03003_ATTACH_DYNAMICXFA_FAILURE = newMsg1("PDFM_S03003", Level.SEVERE, "Cannot import page-level attachments to PDF document \"{0}\" that contains dynamic XFA forms");
    public static final Msg0 PDFM_S03004_ATTACH_IMPORT_FILEDATA_ACCESS_FAILURE = newMsg0("PDFM_S03004", Level.SEVERE, "Unable to access attachment file data during import");
    /**
     * Has the same default text as PDFM_S24002 further down, under its own id and bundle key.
     */
    public static final Msg1 PDFM_S03005_ATTACH_IMPORT_FILENAME_ENCODING_FAILURE = newMsg1("PDFM_S03005", Level.SEVERE, "Failed to encode filename with desired encoding: {0}");
    public static final Msg0 PDFM_S03006_ATTACH_IMPORT_FAILURE = newMsg0("PDFM_S03006", Level.SEVERE, "Importing attachments failed");
    public static final Msg0 PDFM_S03008_ATTACH_IMPORT_PAGEATTACH_CREATION_FAILURE = newMsg0("PDFM_S03008", Level.SEVERE, "Failure while constructing page-level attachment");
    public static final Msg0 PDFM_S03013_ATTACH_GETINFO_FAILURE = newMsg0("PDFM_S03013", Level.SEVERE, "Extracting attachments information failed");
    public static final Msg0 PDFM_S03017_ATTACH_INFOXMLCREATION_FAILURE = newMsg0("PDFM_S03017", Level.SEVERE, "Attachments XML creation failed");
    public static final Msg1 PDFM_S03020_ATTACH_PERMISSIONS_FAILURE = newMsg1("PDFM_S03020", Level.SEVERE, "Attachments operation failed due to permissions for PDF document \"{0}\"");
    public static final Msg0 PDFM_S03021_ATTACH_VERSIONING_FAILURE = newMsg0("PDFM_S03021", Level.SEVERE, "Attachments operation failed while setting PDF version");
    /**
     * Three bookmark entries share one field-name suffix, so only the number in the id tells them
     * apart. PDFM_S04005 further down covers changing bookmarks.
     */
    public static final Msg1 PDFM_S04002_BOOKMARKS_DYNAMICXFA_FAILURE = newMsg1("PDFM_S04002", Level.SEVERE, "Cannot import bookmarks to PDF document \"{0}\" that contains dynamic XFA forms");
    public static final Msg1 PDFM_S04003_BOOKMARKS_DYNAMICXFA_FAILURE = newMsg1("PDFM_S04003", Level.SEVERE, "Cannot export bookmarks from PDF document \"{0}\" that contains dynamic XFA forms");
    public static final Msg1 PDFM_S04004_BOOKMARKS_DYNAMICXFA_FAILURE = newMsg1("PDFM_S04004", Level.SEVERE, "Cannot delete bookmarks from PDF document \"{0}\" that contains dynamic XFA forms");
    public static final Msg0 PDFM_W04001_NO_BOOKMARKS_NO_DISASSEMBLE = newMsg0("PDFM_W04001", Level.WARNING, "Could not disassemble the document because it has no bookmarks.");
    public static final Msg0 PDFM_N04002_NO_BOOKMARKS = newMsg0("PDFM_N04002", Level.INFO, "There are no bookmarks in PDF document.");
    /**
     * The content-map and header, footer, watermark and background messages begin here.
     * PDFM_W06002 is used again further down by PDFM_W06002_MARGINS_EXCEED_PAGE_HEIGHT. Both
     * fields look up the same bundle key, so one bundle entry for that id replaces the text of
     * both, while without one each keeps its own default.
     */
    public static final Msg0 PDFM_W06002_UNSUPPORTED_ENCODING = newMsg0("PDFM_W06002", Level.WARNING, "UnsupportedEncodingException when getting styled text from content map.");
    /**
     * PDFM_W06003 to PDFM_W06007 share one shape: {0} is the dynamic XFA document, and the text
     * says the removal request was ignored. These are WARNING entries, unlike PDFM_S06001 just
     * below, which refuses content operations outright.
     */
    public static final Msg1 PDFM_W06003_IGNORED_REMOVE_HEADER_FROM_DYNAMICXFA = newMsg1("PDFM_W06003", Level.WARNING, "PDF document \"{0}\" has dynamic XFA forms and can have no headers, request to remove headers was ignored");
    public static final Msg1 PDFM_W06004_IGNORED_REMOVE_FOOTER_FROM_DYNAMICXFA = newMsg1("PDFM_W06004", Level.WARNING, "PDF document \"{0}\" has dynamic XFA forms and can have no footers, request to remove footers was ignored");
    public static final Msg1 PDFM_W06005_IGNORED_REMOVE_WATERMARK_FROM_DYNAMICXFA = newMsg1("PDFM_W06005", Level.WARNING, "PDF document \"{0}\" has dynamic XFA forms and can have no watermarks, request to remove watermarks was ignored");
    public static final Msg1 PDFM_W06006_IGNORED_REMOVE_BACKGROUND_FROM_DYNAMICXFA = newMsg1("PDFM_W06006", Level.WARNING, "PDF document \"{0}\" has dynamic XFA forms and can have no backgrounds, request to remove backgrounds was ignored");
    public static final Msg1 PDFM_W06007_IGNORED_REMOVE_HEADER_FOOTER_FROM_DYNAMICXFA = newMsg1("PDFM_W06007", Level.WARNING, "PDF document \"{0}\" has dynamic XFA forms and can have no headers or footers, request to remove headers and footers was ignored");
    public static final Msg1 PDFM_W06008_POSSIBLE_VISUAL_DISTORTION = newMsg1("PDFM_W06008", Level.WARNING, "The {0} request requires transparency; distortions in the colors may occur.");
    public static final Msg1 PDFM_S06001_HFWB_DYNAMICXFA_FAILURE = newMsg1("PDFM_S06001", Level.SEVERE, "PDF document \"{0}\" has dynamic XFA forms and cannot support content operations.");
    public static final Msg1 PDFM_S06002_REMOVE_HEADERFOOTER_ERROR = newMsg1("PDFM_S06002", Level.SEVERE, "Headers and Footers could not be removed from PDF document \"{0}\".");
    /**
     * These three content-map rules are reported with Msg0, so the offending key or value is not
     * part of the text.
     */
    public static final Msg0 PDFM_S06003_CONTENT_MAP_BAD_VALUE = newMsg0("PDFM_S06003", Level.SEVERE, "The content map values must be String or PDFMDocHandle objecs.");
    public static final Msg0 PDFM_S06004_CONTENT_MAP_BAD_KEY = newMsg0("PDFM_S06004", Level.SEVERE, "The content map keys must be String objects.");
    public static final Msg0 PDFM_S06005_CONTENT_MAP_NO_DEFAULT_PUT = newMsg0("PDFM_S06005", Level.SEVERE, "The content map default put method must not be called.");
    public static final Msg1 PDFM_S06006_REMOVE_WATERMARKBACKGROUND_ERROR = newMsg1("PDFM_S06006", Level.SEVERE, "Watemarks and Backgrounds could not be removed from PDF document \"{0}\".");
    public static final Msg1 PDFM_S06007_CREATE_HEADERFOOTER_ERROR = newMsg1("PDFM_S06007", Level.SEVERE, "Headers and Footers could not be created for PDF document \"{0}\".");
    public static final Msg1 PDFM_S06008_CREATE_WATERMARKBACKGROUND_ERROR = newMsg1("PDFM_S06008", Level.SEVERE, "Watemarks and Backgrounds could not be created for PDF document \"{0}\".");
    public static final Msg1 PDFM_S06009_CREATE_HFWB_ERROR = newMsg1("PDFM_S06009", Level.SEVERE, "Header, Footer, Watemark, or Background could not be created for PDF document \"{0}\".");
    public static final Msg0 PDFM_S06010_INVALID_PAGELABEL_SYTLE = newMsg0("PDFM_S06010", Level.SEVERE, "Invalid PageLabel Style requested in Header, Footer, Watermark, or Background.");
    public static final Msg0 PDFM_S06011_INVALID_SYNTAX_FOR_BUILTINKEY = newMsg0("PDFM_S06011", Level.SEVERE, "Invalid syntax for BuiltinKey requested in Header, Footer, Watermark, or Background.");
    public static final Msg0 PDFM_S06012_ROMAN_NUMERAL_GREATER_THAN_4999 = newMsg0("PDFM_S06012", Level.SEVERE, "Roman numeral greater than 4999 (mmmmcmxcix) requested in Header, Footer, Watermark, or Background.");
    public static final Msg1 PDFM_S06013_HFWB_DYNAMICXFA_FAILURE_ON_GRAPHIC = newMsg1("PDFM_S06013", Level.SEVERE, "PDF document \"{0}\" has dynamic XFA forms and cannot be used as graphic in content operations.");
    public static final Msg0 PDFM_S06014_GRAPHIC_CACHE_MISUSE = newMsg0("PDFM_S06014", Level.SEVERE, "Attempting to use XFAText.RenderXFAGraphicCacheEntry object within HFWBGraphicCache");
    public static final Msg0 PDFM_S06015_GRAPHIC_CREATION_ERROR = newMsg0("PDFM_S06015", Level.SEVERE, "Unable to create a HFWBGraphicCacheEntry");
    /**
     * The page-number, page-mode, layout and open-action rejections have no placeholder, so the
     * rejected value is not part of these texts.
     */
    public static final Msg0 PDFM_S07001_ILLEGAL_PAGE_NUMBER = newMsg0("PDFM_S07001", Level.SEVERE, "The specified page number is illegal.");
    public static final Msg0 PDFM_S07002_ILLEGAL_PAGE_MODE = newMsg0("PDFM_S07002", Level.SEVERE, "The specified page mode is illegal.");
    public static final Msg0 PDFM_S07003_ILLEGAL_PAGE_LAYOUT = newMsg0("PDFM_S07003", Level.SEVERE, "The specified page layout is illegal.");
    public static final Msg0 PDFM_S07004_UNKNOWN_OPEN_ACTION = newMsg0("PDFM_S07004", Level.SEVERE, "The open action is not recognized.");
    /**
     * These entries cover unlock and password-encryption failures, including the FIPS-mode
     * refusal.
     */
    public static final Msg0 PDFM_S08001_CANNOT_DETERMINE_UNLOCK_METHOD = newMsg0("PDFM_S08001", Level.SEVERE, "Cannot determine how the file was unlocked.");
    public static final Msg0 PDFM_S08002_PASSWORD_ENCRYPTION_NOT_FIPS_COMPLIANT = newMsg0("PDFM_S08002", Level.SEVERE, "Password enryption is not permitted in FIPS mode.");
    /**
     * These entries cover form flattening and XFA stripping. PDFM_S09003 and PDFM_S09004 further
     * down add XFA parsing and appearance generation.
     */
    public static final Msg0 PDFM_S09001_FORMS_FLATTEN_FAILED = newMsg0("PDFM_S09001", Level.SEVERE, "Flatten forms failed.");
    public static final Msg1 PDFM_S09002_STRIPXFA_FLATTEN_FAILED = newMsg1("PDFM_S09002", Level.SEVERE, "Failed to strip the XFA stream from the document \"{0}\".");
    /**
     * {0} is the metadata operation and {1} the document. PDFM_S10005 further down keeps the same
     * order for permission failures.
     */
    public static final Msg2 PDFM_S10004_METADATA_OPERATION_FAILED = newMsg2("PDFM_S10004", Level.SEVERE, "Metadata operation \"{0}\" failed for document \"{1}\" due to an internal error");
    /**
     * The page-label entries follow. {0} is the operation in the two Msg2 entries and the document
     * in the Msg1.
     */
    public static final Msg1 PDFM_S12001_NO_PAGELABELS_ON_DYNAMIC_XFA = newMsg1("PDFM_S12001", Level.SEVERE, "Cannot modify page labels on dynamic XFA document \"{0}\"");
    public static final Msg2 PDFM_S12002_PAGE_LABELING_OP_FAILED = newMsg2("PDFM_S12002", Level.SEVERE, "Page label operation \"{0}\" failed on document \"{1}\"");
    public static final Msg2 PDFM_S12003_PAGE_LABELING_PERMISSION_FAILURE = newMsg2("PDFM_S12003", Level.SEVERE, "Page label operation \"{0}\" failed due to permissions on document \"{1}\"");
    public static final Msg0 PDFM_S13001_OVERLAY_PERMISSIONS_FAILURE = newMsg0("PDFM_S13001", Level.SEVERE, "Overlay operation failed due to permissions");
    public static final Msg0 PDFM_S13002_OVERLAY_FILTER_FAILURE = newMsg0("PDFM_S13002", Level.SEVERE, "Overlay filter is null - overlay operation failed.");
    public static final Msg1 PDFM_S13003_OVERLAY_XFA_FAILURE = newMsg1("PDFM_S13003", Level.SEVERE, "Cannot overlay pages from source PDF document \"{0}\" which contains XFA forms");
    public static final Msg0 PDFM_S13005_OVERLAY_OPERATION_FAILURE = newMsg0("PDFM_S13005", Level.SEVERE, "Failed to overlay pages");
    public static final Msg0 PDFM_S13006_OVERLAY_VERSIONING_FAILURE = newMsg0("PDFM_S13006", Level.SEVERE, "Overlay operation failed while setting PDF version");
    /**
     * Page size, orientation and transform refuse any XFA form. The art, bleed and trim box
     * entries after them refuse only dynamic XFA, as their texts state.
     */
    public static final Msg1 PDFM_S13007_PAGE_SIZE_XFA_FAILURE = newMsg1("PDFM_S13007", Level.SEVERE, "Cannot change the page size of PDF document \"{0}\" which contains XFA forms");
    public static final Msg1 PDFM_S13008_PAGE_ORIENTATION_XFA_FAILURE = newMsg1("PDFM_S13008", Level.SEVERE, "Cannot change the page orientation of PDF document \"{0}\" which contains XFA forms");
    public static final Msg1 PDFM_S13009_PAGE_TRANSFORM_XFA_FAILURE = newMsg1("PDFM_S13009", Level.SEVERE, "Cannot transform the page content of PDF document \"{0}\" which contains XFA forms");
    public static final Msg1 PDFM_S13010_ARTBOX_DYNAMICXFA_FAILURE = newMsg1("PDFM_S13010", Level.SEVERE, "Cannot change the page art box of PDF document \"{0}\" that contains dynamic XFA forms");
    public static final Msg1 PDFM_S13011_BLEEDBOX_DYNAMICXFA_FAILURE = newMsg1("PDFM_S13011", Level.SEVERE, "Cannot change the page bleed box of PDF document \"{0}\" that contains dynamic XFA forms");
    public static final Msg1 PDFM_S13012_TRIMBOX_DYNAMICXFA_FAILURE = newMsg1("PDFM_S13012", Level.SEVERE, "Cannot change the page trim box of a PDF document \"{0}\" that contains dynamic XFA forms");
    public static final Msg0 PDFM_S13013_PAGE_SERVICE_OPERATION_FAILURE = newMsg0("PDFM_S13013", Level.SEVERE, "Page Service operation failed.");
    public static final Msg1 PDFM_S13014_OVERLAY_DEST_DYNXFA_FAILURE = newMsg1("PDFM_S13014", Level.SEVERE, "Cannot overlay pages onto a target PDF document \"{0}\" which contains dynamic XFA forms");
    public static final Msg0 PDFM_S18001_TOC_SERVICE_OPERATION_FAILURE = newMsg0("PDFM_S18001", Level.SEVERE, "The operation of producing a table of contents failed.");
    public static final Msg1 PDFM_S18002_TOC_DYNAMIC_XFA_FAILURE = newMsg1("PDFM_S18002", Level.SEVERE, "Cannot apply a Table of Contents to a PDF document \"{0}\" that contains dynamic XFA forms.");
    /**
     * {0} takes the class of the rejected key and {1} the kind of map.
     */
    public static final Msg2 PDFM_S19001_BAD_MAP_KEY = newMsg2("PDFM_S19001", Level.SEVERE, "Objects of class {0} cannot be used as keys for a {1}.");
    public static final Msg2 PDFM_S19002_PROPERTY_QUERY_ERROR = newMsg2("PDFM_S19002", Level.SEVERE, "An error occured while querying document {0} for property {1}.");
    /**
     * {0} is the requested page and {1} the page count of the document.
     */
    public static final Msg2 PDFM_S19003_PAGE_NUMBER_ERROR = newMsg2("PDFM_S19003", Level.SEVERE, "Page number {0} is not within page range of {1}-page document.");
    /**
     * The font-manager and font-loading entries are all WARNING entries, and their texts describe
     * using defaults or skipping a font rather than stopping.
     */
    public static final Msg0 PDFM_W19001_NO_FONT_MANAGER = newMsg0("PDFM_W19001", Level.WARNING, "No remote FontManager class - using local defaults.");
    public static final Msg0 PDFM_W19002_FONT_MANAGER_ERROR = newMsg0("PDFM_W19002", Level.WARNING, "Error contacting the FontManagerService. Cause provided. Using local defaults.");
    public static final Msg2 PDFM_W19003_FOUND_UNSUPPORTED_FONT = newMsg2("PDFM_W19003", Level.WARNING, "Unsupported font type from {0}, not loading \"{1}\".");
    public static final Msg2 PDFM_W19004_ERROR_LOADING_FONT = newMsg2("PDFM_W19004", Level.WARNING, "The {0} font \"{1}\" could not be loaded.");
    public static final Msg2 PDFM_W19005_ERROR_ADDING_FONT_TO_FONTSET = newMsg2("PDFM_W19005", Level.WARNING, "An error occured while adding {0} font \"{1}\" to the font set.");
    public static final Msg1 PDFM_W19006_ERROR_LOADING_FALLBACK_FONT = newMsg1("PDFM_W19006", Level.WARNING, "Unable to load default fallback font {0}.");
    public static final Msg0 PDFM_W19007_ERROR_BUILDING_FONTSET = newMsg0("PDFM_W19007", Level.WARNING, "An error occurred while trying to build the font set.");
    /**
     * PDFM_S20002 and PDFM_S20003 share one default text under different ids and bundle keys.
     */
    public static final Msg1 PDFM_S20001_PARSER_CONFIG_ERROR = newMsg1("PDFM_S20001", Level.SEVERE, "Problem instantiating DocumentBuilder while processing document \"{0}\".");
    public static final Msg1 PDFM_S20002_TRANSFORMER_ERROR = newMsg1("PDFM_S20002", Level.SEVERE, "Trouble during XML serialization while processing document \"{0}\".");
    public static final Msg1 PDFM_S20003_SAX_ERROR = newMsg1("PDFM_S20003", Level.SEVERE, "Trouble during XML serialization while processing document \"{0}\".");
    /**
     * {0} is the rejected extraction mode.
     */
    public static final Msg1 PDFM_S20004_INVALID_MODE = newMsg1("PDFM_S20004", Level.SEVERE, "Invalid extraction mode specified ({0}).");
    public static final Msg1 PDFM_S20005_INTERNAL_ERROR = newMsg1("PDFM_S20005", Level.SEVERE, "Encountered internal error while processing document \"{0}\".");
    public static final Msg1 PDFM_S20006_WORDLISTER_PERMISSIONS_FAILURE = newMsg1("PDFM_S20006", Level.SEVERE, "Text extraction failed due to permissions for PDF document \"{0}\"");
    /**
     * The job-log warnings each take the file in {0}. PDFM_W21003 further down adds deletion.
     */
    public static final Msg1 PDFM_W21001_ERROR_CREATING_JOB_LOG = newMsg1("PDFM_W21001", Level.WARNING, "Cannot create job log file: {0}");
    public static final Msg1 PDFM_W21002_ERROR_WRITING_JOB_LOG = newMsg1("PDFM_W21002", Level.WARNING, "Cannot write to job log file: {0}");
    /**
     * The package entries are the largest group, mixing SEVERE, INFO and WARNING ids.
     */
    public static final Msg1 PDFM_S22003_INTERNAL_ERROR = newMsg1("PDFM_S22003", Level.SEVERE, "Encountered internal error while processing packages in document \"{0}\".");
    public static final Msg1 PDFM_S22004_PERMISSIONS_FAILURE = newMsg1("PDFM_S22004", Level.SEVERE, "Package operation failed due to permissions for PDF document \"{0}\"");
    public static final Msg0 PDFM_S22007_PKG_GETINFO_FAILURE = newMsg0("PDFM_S22007", Level.SEVERE, "Extracting package files information and/or data failed");
    public static final Msg0 PDFM_S22008_PKG_BUILDXML_FAILURE = newMsg0("PDFM_S22008", Level.SEVERE, "Generating the <Package/> XML failed.");
    public static final Msg0 PDFM_S22009_PKG_BUILDFILESXML_FAILURE = newMsg0("PDFM_S22009", Level.SEVERE, "Generating the <PackageFiles/> XML failed.");
    public static final Msg0 PDFM_S22010_PKGFILES_IMPORTXMLFILESNOTFOUND_FAILURE = newMsg0("PDFM_S22010", Level.SEVERE, "No files referenced in the PackageFiles import XML were found in the inputs map.");
    public static final Msg0 PDFM_S22015_PKG_XMLPARSE_FAILURE = newMsg0("PDFM_S22015", Level.SEVERE, "Failed to parse the Package XML");
    public static final Msg0 PDFM_S22016_PKGFILES_IMPORT_FAILURE = newMsg0("PDFM_S22016", Level.SEVERE, "Importing the package files failed");
    public static final Msg0 PDFM_S22017_PKGFILES_NUMBER_CONVERSION_ERROR = newMsg0("PDFM_S22017", Level.SEVERE, "Creation of a PackageFile Field with a type of Number failed.");
    public static final Msg0 PDFM_S22018_FLAT_PACKAGE_NO_PAGES = newMsg0("PDFM_S22018", Level.SEVERE, "Flattened package is a default cover sheet without Package files, thus the result has no pages.");
    public static final Msg0 PDFM_S22019_PACKAGEFILES_NULL_COVERDOC = newMsg0("PDFM_S22019", Level.SEVERE, "Null cover document was passed while processing package files.");
    /**
     * PDFM_S22020 and PDFM_W22002 both report a file missing from the inputs map for an
     * attachmentKey: this one at SEVERE for a required file, the other at WARNING.
     */
    public static final Msg1 PDFM_S22020_PKGFILE_IMPORTXML_REQUIRED_FILE_MISSING = newMsg1("PDFM_S22020", Level.SEVERE, "The required file associated with attachmentKey \"{0}\" is missing from the inputs map.");
    public static final Msg0 PDFM_S22022_PKG_DELETE_FAILED = newMsg0("PDFM_S22022", Level.SEVERE, "Failed to delete package files.");
    public static final Msg0 PDFM_N22001_NO_PKGFILES_FOUND = newMsg0("PDFM_N22001", Level.INFO, "There are no package files in the PDF document.");
    public static final Msg1 PDFM_N22002_UNABLE_TO_PROCESS_NON_PDF_PACKAGE_FILE = newMsg1("PDFM_N22002", Level.INFO, "Unable to process package file \"{0}\" as a PDF : not a PDF document.");
    public static final Msg1 PDFM_W22001_DOC_NOT_A_PKG = newMsg1("PDFM_W22001", Level.WARNING, "The PDF document \"{0}\" is not a Package.");
    public static final Msg1 PDFM_W22002_PKGFILES_IMPORTXML_FILEMISSING = newMsg1("PDFM_W22002", Level.WARNING, "The file associated with attachmentKey \"{0}\" is missing from the inputs map.");
    public static final Msg0 PDFM_W22005_PKG_IMPORT_XML_NOT_VALID = newMsg0("PDFM_W22005", Level.WARNING, "The XML file does not contain a PackageFiles root element, and cannot be imported.");
    public static final Msg1 PDFM_W22006_DOC_HAS_EMPTY_SCHEMA = newMsg1("PDFM_W22006", Level.WARNING, "The PDF document \"{0}\" has empty schema.");
    /**
     * Unlike most neighbours, this text names {1} before {0}. The indices, not their place in the
     * sentence, mark which argument goes where: {0} is the document and {1} the field.
     */
    public static final Msg2 PDFM_W22007_FIELD_MISSING_IN_DOC = newMsg2("PDFM_W22007", Level.WARNING, "Field, {1}, does not exist in the schema for the PDF document \"{0}\".");
    public static final Msg1 PDFM_W22008_NO_FIELD_VISIBLE_ERROR = newMsg1("PDFM_W22008", Level.WARNING, "No fields are visible in the schema for the document \"{0}\".");
    public static final Msg1 PDFM_W22009_PACKAGE_SORT_ENTRY_MISSING = newMsg1("PDFM_W22009", Level.WARNING, "Sort dictionary is empty for the document \"{0}\".");
    /**
     * Uses the same reversed order as PDFM_W22007: {0} is the package and {1} the field.
     */
    public static final Msg2 PDFM_W22010_FIELD_MARKED_NOT_EDITABLE = newMsg2("PDFM_W22010", Level.WARNING, "While Field \"{1}\" is marked as not editable in the schema for PDF Package \"{0}\", Assembler allows edits of all fields but those of type Size and CreationDate.");
    public static final Msg1 PDFM_W22012_SIZE_CANNOT_BE_CHANGED = newMsg1("PDFM_W22012", Level.WARNING, "Field of type Size cannot be changed in the PDF document \"{0}\".");
    /**
     * {0} is the value that could not be converted. Here and in the next entry the text states
     * that the value is then not set.
     */
    public static final Msg1 PDFM_W22013_FIELD_DATEVALUE_CONVERSION_FAILED = newMsg1("PDFM_W22013", Level.WARNING, "The value provided \"{0}\" cannot be converted to a date. Value will not be set.");
    public static final Msg1 PDFM_W22014_FIELD_NUMVALUE_CONVERSION_FAILED = newMsg1("PDFM_W22014", Level.WARNING, "The value provided \"{0}\" cannot be converted to a number . Value will not be set.");
    public static final Msg1 PDFM_W22015_PKG_FILENAME_ENCODING_FOR_BOOKMARK_FAILED = newMsg1("PDFM_W22015", Level.WARNING, "The encoding provided \"{0}\" failed when decoding a filename for use as a bookmark during package flattening.");
    public static final Msg1 PDFM_W22016_PKG_FLATTEN_FILE_NOT_ASSEMBLED = newMsg1("PDFM_W22016", Level.WARNING, "The package file \"{0}\" could not be assembled during package flattening.  Leaving as a document-level file atachment.");
    public static final Msg0 PDFM_W22017_INITIALDOC_FIRST_SORTED_DOCUMENT_NOT_PDF = newMsg0("PDFM_W22017", Level.WARNING, "Cannot set initial view to first sorted package file as it is not a PDF document. Package initial viewing document is set to cover sheet.");
    public static final Msg0 PDFM_W22018_PKG_FLATTEN_FILE_CANNOT_BE_ASSEMBLED_EXCEPTION = newMsg0("PDFM_W22018", Level.WARNING, "An exception occurred while validating package files for assembly. Continuing.");
    /**
     * The embedded-file entries cover both attachments and package files, as the PDFM_S24003 text
     * states.
     */
    public static final Msg0 PDFM_S24001_EF_IMPORT_FILEDATA_ACCESS_FAILURE = newMsg0("PDFM_S24001", Level.SEVERE, "Unable to access the file data during import");
    public static final Msg1 PDFM_S24002_EF_IMPORT_FILENAME_ENCODING_FAILURE = newMsg1("PDFM_S24002", Level.SEVERE, "Failed to encode filename with desired encoding: {0}");
    public static final Msg0 PDFM_S24003_EF_DOCBUILDER_FAILURE = newMsg0("PDFM_S24003", Level.SEVERE, "Failed to instantiate the Document Builder while getting package or attachment files info");
    public static final Msg0 PDFM_S24004_EF_EXPORT_FILEDATA_FAILURE = newMsg0("PDFM_S24004", Level.SEVERE, "Failed to access the embedded file's data during export");
    public static final Msg0 PDFM_S24005_EF_XMLSERIALIZATION_FAILURE = newMsg0("PDFM_S24005", Level.SEVERE, "XML serialization failed on the embedded files' info xml");
    public static final Msg0 PDFM_S24006_EF_UNIQUE_NAME_CREATION_FAILED = newMsg0("PDFM_S24006", Level.SEVERE, "Failed to generate a unique nameKey for an embedded file.");
    public static final Msg1 PDFM_S24007_EF_NAME_SEARCH_FAILURE = newMsg1("PDFM_S24007", Level.SEVERE, "Failure while searching for file named \"{0}\" in document");
    public static final Msg0 PDFM_W24001_EF_DATEPARSE_FAILURE_WARNING = newMsg0("PDFM_W24001", Level.WARNING, "Unable to parse embedded file's creation or modification dates according to format - setting to Unknown");
    public static final Msg0 PDFM_W24002_EF_NO_ENCODINGS = newMsg0("PDFM_W24002", Level.WARNING, "No encodings were provided for generating embedded file filenames.  Using ISO-8859-1 and UTF-8.");
    public static final Msg0 PDFM_W24003_EF_REPLACING_CHARS = newMsg0("PDFM_W24003", Level.WARNING, "Unmappable characters were found in the filename for a desired encoding. Replacing with the Unicode substitution character.");
    /**
     * The INFO entries for PDF/A validation and XFA assembly sit here. The SEVERE entries with ids
     * in the same 27 and 28 numbers come later in the file.
     */
    public static final Msg1 PDFM_I27002_PDFA_VALIDATION_UNABLE_TO_RELEASE_DOCUMENT = newMsg1("PDFM_I27002", Level.INFO, "PDF/A validation could not release the document {0}.");
    public static final Msg0 PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED = newMsg0("PDFM_I27005", Level.INFO, "The location of a PDF/A validation detail could not be determined.");
    public static final Msg0 PDFM_I27006_COLOUR_COMPONENTS_READ_ERROR = newMsg0("PDFM_I27006", Level.INFO, "The colour components could not be read.");
    public static final Msg1 PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT = newMsg1("PDFM_I28002", Level.INFO, "XFA assembly could not release the document {0}.");
    /**
     * Entries from here on are not in id order with those above: they fill gaps such as
     * PDFM_S00018 and extend several earlier groups. A new id has to be checked against the whole
     * table, because the compiler rejects duplicate field names but not duplicate id strings.
     */
    public static final Msg2 PDFM_S00018_INVALID_OBJECT_COMPRESSION = newMsg2("PDFM_S00018", Level.SEVERE, "The object compression mode {0} is not valid for a {1} save.");
    public static final Msg1 PDFM_S00024_INVALID_ENCRYPTION_KEY = newMsg1("PDFM_S00024", Level.SEVERE, "The encryption key for document \"{0}\" is not valid.");
    /**
     * {0} is the document name and {1} the content type that was found. The next entry uses the
     * same order for XDP.
     */
    public static final Msg2 PDFM_S00025_NOT_A_PDF = newMsg2("PDFM_S00025", Level.SEVERE, "The document named \"{0}\" is not a PDF; its content type is {1}.");
    public static final Msg2 PDFM_S00026_NOT_AN_XDP = newMsg2("PDFM_S00026", Level.SEVERE, "The document named \"{0}\" is not an XDP; its content type is {1}.");
    public static final Msg2 PDFM_S00027_URL_WRITE_ERROR = newMsg2("PDFM_S00027", Level.SEVERE, "The document \"{0}\" could not be written to the URL \"{1}\".");
    public static final Msg1 PDFM_S02015_FLATTEN_DYNAMIC_XFA_FAILED = newMsg1("PDFM_S02015", Level.SEVERE, "The dynamic XFA form in document \"{0}\" could not be flattened.");
    public static final Msg1 PDFM_S04005_BOOKMARKS_DYNAMICXFA_FAILURE = newMsg1("PDFM_S04005", Level.SEVERE, "Cannot change the bookmarks of dynamic XFA document \"{0}\".");
    public static final Msg2 PDFM_S06016_HFWB_PERMISSIONS_FAILURE = newMsg2("PDFM_S06016", Level.SEVERE, "The \"{0}\" operation is not permitted on document \"{1}\".");
    public static final Msg0 PDFM_S09003_PARSING_XFA_FAILED = newMsg0("PDFM_S09003", Level.SEVERE, "The XFA of the document could not be parsed.");
    public static final Msg1 PDFM_S09004_GENERATE_APPEARANCES_FAILED = newMsg1("PDFM_S09004", Level.SEVERE, "The form field appearances of document \"{0}\" could not be generated.");
    public static final Msg2 PDFM_S10005_METADATA_PERMISSION_FAILURE = newMsg2("PDFM_S10005", Level.SEVERE, "The metadata operation \"{0}\" is not permitted on document \"{1}\".");
    /**
     * {0} is the negative width here and the negative height in the next entry.
     */
    public static final Msg1 PDFM_S18003_NEGATIVE_TOC_REGION_WIDTH = newMsg1("PDFM_S18003", Level.SEVERE, "The table of contents region has a negative width: {0}");
    public static final Msg1 PDFM_S18004_NEGATIVE_TOC_REGION_HEIGHT = newMsg1("PDFM_S18004", Level.SEVERE, "The table of contents region has a negative height: {0}");
    public static final Msg0 PDFM_S22023_NOT_ABLE_TO_FLATTEN_PACKAGE = newMsg0("PDFM_S22023", Level.SEVERE, "The package could not be flattened.");
    /**
     * {0} is the path and {1} the names in it that are not valid.
     */
    public static final Msg2 PDFM_S22024_INVALID_FILE_NAME = newMsg2("PDFM_S22024", Level.SEVERE, "The path \"{0}\" contains names that are not valid: {1}");
    /**
     * PDFM_S22025 is the id of this field and of the next one. Both read the same bundle key, so a
     * bundle entry for it gives both the same text, though their defaults differ and the next one
     * is a Msg1.
     */
    public static final Msg0 PDFM_S22025_PORTFOLIO_COLOR_INCORRECTLY_SPECIFIED = newMsg0("PDFM_S22025", Level.SEVERE, "A portfolio color is incorrectly specified.");
    public static final Msg1 PDFM_S22025_PORTFOLIO_NAVIGATOR_FAILED_EXTRACTION = newMsg1("PDFM_S22025", Level.SEVERE, "The portfolio navigator could not be extracted from document \"{0}\".");
    public static final Msg1 PDFM_S22026_PORTFOLIO_NAVIGATOR_DOES_NOT_EXIST = newMsg1("PDFM_S22026", Level.SEVERE, "Document \"{0}\" has no portfolio navigator.");
    /**
     * The filter entries follow. {0} in the Msg2 entry is the key and {1} the type of the value it
     * was compared with.
     */
    public static final Msg0 PDFM_S23001_OPERAND_IS_NOT_COMPARABLE = newMsg0("PDFM_S23001", Level.SEVERE, "The filter operand is not comparable.");
    public static final Msg1 PDFM_S23002_KEY_NOT_RECOGNIZED = newMsg1("PDFM_S23002", Level.SEVERE, "The filter key \"{0}\" is not recognized.");
    public static final Msg2 PDFM_S23003_KEY_TYPE_NOT_RECOGNIZED = newMsg2("PDFM_S23003", Level.SEVERE, "The filter key \"{0}\" cannot be compared with a value of type {1}.");
    /**
     * The Bates pattern entries follow. {0} is always the pattern, and {1} here is the page
     * number.
     */
    public static final Msg2 PDFM_S26001_INVALID_PAGE_NUMBER = newMsg2("PDFM_S26001", Level.SEVERE, "The Bates pattern \"{0}\" was given the invalid page number {1}.");
    public static final Msg2 PDFM_S26002_NUMERIC_MAX_VALUE_EXCEEDED = newMsg2("PDFM_S26002", Level.SEVERE, "The Bates pattern \"{0}\" exceeds its largest number at page {1}.");
    /**
     * A Msg3 built by newMsg3: {0} is the pattern, {1} the digits it needs and {2} the digits it
     * has.
     */
    public static final Msg3 PDFM_S26003_INSUFFICIENT_NUMBER_OF_DIGITS = newMsg3("PDFM_S26003", Level.SEVERE, "The Bates pattern \"{0}\" needs {1} digits but has only {2}.");
    public static final Msg1 PDFM_S27001_PDFA_VALIDATION_UNABLE_TO_PROCESS_DOCUMENT = newMsg1("PDFM_S27001", Level.SEVERE, "PDF/A validation could not process the document {0}.");
    public static final Msg1 PDFM_S27003_PDFA_VALIDATION_UNABLE_TO_READ_METADATA = newMsg1("PDFM_S27003", Level.SEVERE, "PDF/A validation could not read the metadata of the document {0}.");
    public static final Msg0 PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT = newMsg0("PDFM_S27004", Level.SEVERE, "PDF/A validation could not write the XML report.");
    /**
     * {0} is the output condition whose color profile failed to initialize.
     */
    public static final Msg1 PDFM_S27006_PDFA_CONVERSION_COLOR_PROFILE_FAILED_INITIALIZATION = newMsg1("PDFM_S27006", Level.SEVERE, "PDF/A conversion could not initialize the color profile for the output condition \"{0}\".");
    public static final Msg1 PDFM_S27007_PDFA_CONVERSION_UNABLE_TO_GENERATE_APPEARNACES = newMsg1("PDFM_S27007", Level.SEVERE, "PDF/A conversion could not generate the appearances of the document {0}.");
    public static final Msg1 PDFM_S27008_PDFA_CONVERSION_UNABLE_TO_PROCESS_FORMS = newMsg1("PDFM_S27008", Level.SEVERE, "PDF/A conversion could not process the forms of the document {0}.");
    public static final Msg1 PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT = newMsg1("PDFM_S27009", Level.SEVERE, "PDF/A conversion could not process the document {0}.");
    public static final Msg0 PDFM_S27010_PDFA_CONVERSION_OUTPUT_INTENT_INVALID = newMsg0("PDFM_S27010", Level.SEVERE, "The output intent for PDF/A conversion is not valid.");
    public static final Msg1 PDFM_S27011_PDFA_CONVERSION_SIGNATURE_PROCESSING_FAILURE = newMsg1("PDFM_S27011", Level.SEVERE, "PDF/A conversion could not process the signatures of the document {0}.");
    public static final Msg0 PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE = newMsg0("PDFM_S27012", Level.SEVERE, "PDF/A conversion could not write the signature metadata.");
    public static final Msg1 PDFM_S27013_PDFA_CONVERSION_INVALID_XFA_DATASET_XML = newMsg1("PDFM_S27013", Level.SEVERE, "The XFA dataset XML of the document {0} is not valid.");
    public static final Msg1 PDFM_S27014_PDFA_CONVERSION_UNABLE_TO_SAVE_XFARESOURCES = newMsg1("PDFM_S27014", Level.SEVERE, "PDF/A conversion could not save the XFA resources of the document {0}.");
    public static final Msg1 PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION = newMsg1("PDFM_S27015", Level.SEVERE, "The XMP schema extension \"{0}\" is not valid.");
    /**
     * The SEVERE XFA assembly entries follow. In PDFM_S28003, {0} is the fragment and {1} its
     * source.
     */
    public static final Msg1 PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT = newMsg1("PDFM_S28001", Level.SEVERE, "XFA assembly could not process the document {0}.");
    public static final Msg2 PDFM_S28003_REQUIRED_XFA_FRAGMENT_UNABLE_TO_ASSEMBLE = newMsg2("PDFM_S28003", Level.SEVERE, "The required XFA fragment \"{0}\" from \"{1}\" could not be assembled.");
    public static final Msg1 PDFM_S28006_FRAGMENT_NOT_VALID_ELEMENT = newMsg1("PDFM_S28006", Level.SEVERE, "The XFA fragment \"{0}\" is not a valid element.");
    public static final Msg0 PDFM_S28008_XFA_ASSEMBLY_UNABLE_TO_STITCH_FRAGMENT = newMsg0("PDFM_S28008", Level.SEVERE, "XFA assembly could not insert a fragment.");
    /**
     * {0} is the document and {1} its type, and the next entry uses the same order for deletion.
     */
    public static final Msg2 PDFM_W00004_DOCUMENT_FAILED_TO_CLOSE = newMsg2("PDFM_W00004", Level.WARNING, "The document \"{0}\" of type {1} failed to close.");
    public static final Msg2 PDFM_W00005_DOCUMENT_FAILED_TO_DELETE = newMsg2("PDFM_W00005", Level.WARNING, "The document \"{0}\" of type {1} failed to delete.");
    /**
     * {0} is the setting name, {1} its value and {2} the kind of value it should have been.
     */
    public static final Msg3 PDFM_W00006_INVALID_PROCESSOR_SETTING = newMsg3("PDFM_W00006", Level.WARNING, "The processor setting {0}=\"{1}\" is not a valid {2}.");
    public static final Msg0 PDFM_W00007_NULL_URL = newMsg0("PDFM_W00007", Level.WARNING, "The URL is null.");
    /**
     * {0} is the URL and {1} the protocol it was expected to use.
     */
    public static final Msg2 PDFM_W00008_INVALID_PROTOCOL_FOR_URL = newMsg2("PDFM_W00008", Level.WARNING, "The URL \"{0}\" does not use the protocol {1}.");
    public static final Msg2 PDFM_W00009_RESOURCE_NOT_FOUND = newMsg2("PDFM_W00009", Level.WARNING, "The {0} resource \"{1}\" was not found.");
    public static final Msg1 PDFM_W00010_RESOLVE_RESOURCE_COLLECTION_URL_FAILED = newMsg1("PDFM_W00010", Level.WARNING, "The URL \"{0}\" names a resource collection, which cannot be read.");
    public static final Msg1 PDFM_W00011_CONTENT_NOT_FILE_OR_DOCUMENT = newMsg1("PDFM_W00011", Level.WARNING, "The content at \"{0}\" is neither a file nor a document.");
    public static final Msg1 PDFM_W00012_CANNOT_APPEND_RANDOM_PREFIX = newMsg1("PDFM_W00012", Level.WARNING, "A random prefix could not be added: {0}");
    public static final Msg1 PDFM_W06001_MARGINS_EXCEED_PAGE_WIDTH = newMsg1("PDFM_W06001", Level.WARNING, "The margins exceed the page width: {0}");
    /**
     * Uses the same id and bundle key as PDFM_W06002_UNSUPPORTED_ENCODING, which is a Msg0, while
     * this one is a Msg1. Whichever text the bundle holds for that key is given to both.
     */
    public static final Msg1 PDFM_W06002_MARGINS_EXCEED_PAGE_HEIGHT = newMsg1("PDFM_W06002", Level.WARNING, "The margins exceed the page height: {0}");
    public static final Msg1 PDFM_W21003_ERROR_DELETING_JOB_LOG = newMsg1("PDFM_W21003", Level.WARNING, "Cannot delete job log file: {0}");
    /**
     * {0} is the requested locale, {1} the navigator and {2} the locale used instead.
     */
    public static final Msg3 PDFM_W22019_NAVIGATOR_LOCALE_UNAVAILABLE = newMsg3("PDFM_W22019", Level.WARNING, "The locale {0} is not available in the navigator {1}; {2} is used instead.");
    /**
     * {0} is the factory, {1} the property that named it and {2} the factory used instead.
     */
    public static final Msg3 PDFM_W25001_FACTORY_INIT_ERROR = newMsg3("PDFM_W25001", Level.WARNING, "The document service factory {0} named by the property {1} could not be created; {2} is used instead.");
    public static final Msg1 PDFM_W25002_NO_SERVICE = newMsg1("PDFM_W25002", Level.WARNING, "The {0} service is not available.");
    public static final Msg1 PDFM_W26001_UNABLE_TO_ADD_PAGESET = newMsg1("PDFM_W26001", Level.WARNING, "The page set of the Bates pattern \"{0}\" could not be added.");
    public static final Msg1 PDFM_W28004_XFA_FRAGMENT_NOT_FOUND = newMsg1("PDFM_W28004", Level.WARNING, "The XFA fragment \"{0}\" was not found.");
    /**
     * The text states that when several fragments share the name, the first is used.
     */
    public static final Msg1 PDFM_W28005_MULTIPLE_XFA_FRAGMENTS_FOUND = newMsg1("PDFM_W28005", Level.WARNING, "More than one XFA fragment named \"{0}\" was found; the first is used.");
    public static final Msg1 PDFM_W28009_XFA_FRAGMENT_NAME_INVALID = newMsg1("PDFM_W28009", Level.WARNING, "The XFA fragment name \"{0}\" is not valid.");
    public static final Msg2 PDFM_W28010_XFA_ASSEMBLY_UNUSED_INSERTIONS = newMsg2("PDFM_W28010", Level.WARNING, "The insertion point \"{0}\" ({1}) was not used.");
    /**
     * A new entry can go anywhere below PREFIX. Each factory call reads only LOGGER, RESOURCES and
     * PREFIX, so the order among message fields has no effect.
     */
    public static final Msg1 PDFM_S00028_EXTERNAL_DATA_NOT_FOUND = newMsg1("PDFM_S00028", Level.SEVERE, "No data was found for \"{0}\".");
    public static final Msg2 PDFM_S00029_EXTERNAL_DATA_WRONG_TYPE = newMsg2("PDFM_S00029", Level.SEVERE, "The data for \"{0}\" is not of type {1}.");
    public static final Msg1 PDFM_S00030_INVALID_COLOR = newMsg1("PDFM_S00030", Level.SEVERE, "\"{0}\" is not a valid color.");
    /**
     * A package-private cache of this class's Class object, filled by LOGGER's initializer and
     * read by RESOURCES'. It has no initializer of its own, so reaching this declaration during
     * class initialization does not reset it. An explicit "= null" would clear it here, although
     * nothing below in this class reads it.
     */
    static Class pdfmMsgSetClass;

    /**
     * Builds a no-argument message. It starts from the inline default, swaps in the bundle's
     * string for the bare id when there is one, and returns a Msg0 whose id carries PREFIX.
     * newMsg1 and newMsg2 repeat these steps and differ only in the Msg type they construct.
     */
    private static Msg0 newMsg0(String id, Level level, String defaultMsg) {
        // Starting from the default means a missing key leaves s as the English text rather than
        // null.
        String s = defaultMsg;
        try {
            // The lookup key is the id without PREFIX, so one bundle serves any prefix setting.
            // Only MissingResourceException is caught. ResourceBundle.getString also throws
            // ClassCastException when the stored object is not a String, and that exception would
            // escape and fail class initialization.
            s = RESOURCES.getString(id);
        } catch (MissingResourceException e) {
            // Logged at FINER only, so a bundle lacking many keys stays quiet at default levels.
            // For example, with no PDFM_S00016 entry this records "MissingResource for
            // PDFM_S00016", and the field keeps "The attempt to create a temporary file failed."
            LOGGER.finer(new StringBuffer().append("MissingResource for ").append(id).toString());
        }
        // The prefix is applied here, after the lookup: PREFIX "X-" and id "PDFM_S00016" give
        // "X-PDFM_S00016", while the text came from the key "PDFM_S00016". The level passes
        // through unchanged.
        return new Msg0(new StringBuffer().append(PREFIX).append(id).toString(), level, s);
    }

    /**
     * Follows the steps of newMsg0 but returns a Msg1, for texts with a single {0}. A bundle text
     * replaces the default whole, placeholders included.
     */
    private static Msg1 newMsg1(String id, Level level, String defaultMsg) {
        String s = defaultMsg;
        try {
            s = RESOURCES.getString(id);
        } catch (MissingResourceException e) {
            LOGGER.finer(new StringBuffer().append("MissingResource for ").append(id).toString());
        }
        // Nothing here checks that the text really holds one placeholder, because the arity comes
        // only from which factory the field calls.
        return new Msg1(new StringBuffer().append(PREFIX).append(id).toString(), level, s);
    }

    /**
     * The two-argument variant, used for texts with {0} and {1}, including texts such as
     * PDFM_W22007 that name {1} first.
     */
    private static Msg2 newMsg2(String id, Level level, String defaultMsg) {
        String s = defaultMsg;
        try {
            s = RESOURCES.getString(id);
        } catch (MissingResourceException e) {
            LOGGER.finer(new StringBuffer().append("MissingResource for ").append(id).toString());
        }
        return new Msg2(new StringBuffer().append(PREFIX).append(id).toString(), level, s);
    }

    /**
     * Same steps as newMsg0, producing a Msg3.
     */
    private static Msg3 newMsg3(String id, Level level, String defaultMsg) {
        String s = defaultMsg;
        try {
            s = RESOURCES.getString(id);
        } catch (MissingResourceException e) {
            LOGGER.finer(new StringBuffer().append("MissingResource for ").append(id).toString());
        }
        // As in newMsg0, the message gets the prefixed id, while the bare id served as the bundle
        // key.
        return new Msg3(new StringBuffer().append(PREFIX).append(id).toString(), level, s);
    }

    /**
     * Loads a class by name for the static initializers. A ClassNotFoundException becomes a
     * NoClassDefFoundError carrying it as cause, and every throwable leaves through rethrow, so
     * field initializers need no try block. Here it is called with this class's own name while
     * that class is initializing. The JVM treats that as a recursive request from the same thread
     * and returns the Class at once instead of initializing again.
     */
    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // initCause returns Throwable, so to the compiler this statement throws a checked
                // type. The outer catch takes it, along with any LinkageError or other error from
                // Class.forName.
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable undeclared) {
            // rethrow throws the same object, unwrapped. Its declared RuntimeException return type
            // allows the call to be written after throw, so the compiler sees the method end here.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased to Throwable, so it cannot fail, and the original
        // throwable leaves as is, checked or not. At the call site T is inferred as
        // RuntimeException, which is why classForName declares nothing. The method never returns
        // normally.
        throw (T) thrown;
    }
}
