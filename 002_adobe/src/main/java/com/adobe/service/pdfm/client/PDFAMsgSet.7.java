package com.adobe.service.pdfm.client;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgSet;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

/**
 * Each constant holds one fixed message. Its text is looked up in the bundle under the constant's
 * own name, and the inline text is used when that key is absent.
 */
public class PDFAMsgSet extends MsgSet
{
    /**
     * Declared ahead of the constants for the same reason as RESOURCES, since newMsg0 logs through
     * it while they are being built.
     */
    private static final AdobeLogger LOGGER 
        = AdobeLogger.getAdobeLogger(PDFAMsgSet.class);
    
    /**
     * Static fields start up in the order they are written, so this must stay above every message
     * constant. newMsg0 reads RESOURCES while those constants are being built, and moving it below
     * them would leave it null at that point. If the bundle itself cannot be found, getBundle
     * throws MissingResourceException and the class fails to load. Only a missing key inside the
     * bundle falls back to the default text.
     */
    private static final ResourceBundle RESOURCES = 
        ResourceBundle.getBundle(PDFAMsgSet.class.getName());
   

    // message for valid pdfa fix log 
    public static final Msg0 PDFA_FIX_023_OUTPUT_INTENT_SET
        = newMsg0("PDFA_FIX_023_OUTPUT_INTENT_SET" , INFO,
            "PDF/A output intent set."); 
   /**
    * Lookup uses the whole id string, not the number in it. So two constants that share a number
    * still need their own bundle keys, and renaming a constant's id string detaches it from any
    * translated text.
    */
   public static final Msg0 PDFA_FIX_024_DEFAULT_CS_SET 
        = newMsg0("PDFA_FIX_024_DEFAULT_CS_SET" , INFO,
            "Defualt Color Space set."); 
   public static final Msg0 PDFA_FIX_025_FONT_EMBEDDED                 
        = newMsg0("PDFA_FIX_025_FONT_EMBEDDED" , INFO,
            "Font embedded."); 
   public static final Msg0 PDFA_FIX_026_OPEN_TYPE_FONT_REEMBEDDED 
        = newMsg0("PDFA_FIX_026_OPEN_TYPE_FONT_REEMBEDDED" , INFO,
            "Open type font re-embedded in CFF format.");  
   public static final Msg0 PDFA_FIX_027_TRUE_TYPE_FONT_REEMBEDDED 
        = newMsg0("PDFA_FIX_027_TRUE_TYPE_FONT_REEMBEDDED" , INFO,
            "True Type font re-embedded..");
   public static final Msg0 PDFA_FIX_028_CMAP_EMBEDDED 
        = newMsg0("PDFA_FIX_028_CMAP_EMBEDDED" , INFO,
            "CMAP embedded in Type 0 Font."); 
   public static final Msg0 PDFA_FIX_029_CID_TO_GID_MAP_UPDATED 
        = newMsg0("PDFA_FIX_029_CID_TO_GID_MAP_UPDATED" , INFO,
            "CIDToGIDMap updated in Type 0 Font."); 
   public static final Msg0 PDFA_FIX_030_CID_SET_UPDATED 
        = newMsg0("PDFA_FIX_030_CID_SET_UPDATED" , INFO,
            "CIDSet updated in Type 0 Font."); 
   public static final Msg0 PDFA_FIX_031_WMODE_UPDATED 
        = newMsg0("PDFA_FIX_031_WMODE_UPDATED" , INFO,
            "WMode updated in Type 0 Font."); 
   public static final Msg0 PDFA_FIX_032_WIDTHS_UPDATED 
        = newMsg0("PDFA_FIX_032_WIDTHS_UPDATED" , INFO,
            "Font width metrics updated."); 
   public static final Msg0 PDFA_FIX_033_CHAR_SET_UPDATED 
        = newMsg0("PDFA_FIX_033_CHAR_SET_UPDATED" , INFO,
            "Font char set updated in Type 1 font."); 
   public static final Msg0 PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED    
        = newMsg0("PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED" , INFO,
            "Optional Marked Content removed."); 
   public static final Msg0 PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED           
        = newMsg0("PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED" , INFO,
            "Reference XObject removed."); 
   public static final Msg0 PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED           
        = newMsg0("PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED" , INFO,
            "PostScript XObject removed.");
   public static final Msg0 PDFA_FIX_037_FULL_SAVE_REQUIRED
        = newMsg0("PDFA_FIX_037_FULL_SAVE_REQUIRED" , INFO,
            "Full or linear save required.");
   public static final Msg0 PDFA_FIX_038_PDFA_CONVERSION_EXECUTED
        = newMsg0("PDFA_FIX_038_PDFA_CONVERSION_EXECUTED" , INFO,
            "Conversion to PDF/A was executed."); 
   public static final Msg0 PDFA_FIX_039_USAGE_RIGHTS_REMOVED
        = newMsg0("PDFA_FIX_039_USAGE_RIGHTS_REMOVED" , INFO,
            "Usage Rights removed."); 
   public static final Msg0 PDFA_FIX_040_XFA_RENDERED 
        = newMsg0("PDFA_FIX_040_XFA_RENDERED" , INFO,
            "XFA appearances rendered."); 
   public static final Msg0 PDFA_FIX_041_XFA_REMOVED 
        = newMsg0("PDFA_FIX_041_XFA_REMOVED" , INFO,
            "XFA removed."); 
   public static final Msg0 PDFA_FIX_042_APPEARANCES_GENERATED 
        = newMsg0("PDFA_FIX_042_APPEARANCES_GENERATED" , INFO,
            "Appearance generated for NeedsAppearance flag."); 
   public static final Msg0 PDFA_FIX_043_SIGNATURES_ARCHIVED 
        = newMsg0("PDFA_FIX_043_SIGNATURES_ARCHIVED" , INFO,
            "Signatures removed and archived into metadata.");
   public static final Msg0 PDFA_FIX_044_ENCRYPTION_REMOVED 
        = newMsg0("PDFA_FIX_044_ENCRYPTION_REMOVED" , INFO,
            "Encryption removed.");
   public static final Msg0 PDFA_FIX_046_ILLEGAL_INSTRUCTION_REMOVED 
        = newMsg0("PDFA_FIX_046_ILLEGAL_INSTRUCTION_REMOVED" , INFO,
            "Illegal instruction removed.");    
   public static final Msg0 PDFA_FIX_048_DATASETS_MOVED_TO_XFARESOURCES 
        = newMsg0("PDFA_FIX_048_DATASETS_MOVED_TO_XFARESOURCES" , INFO,
            "XFA Datasets moved to XFAResources.");   
   public static final Msg0 PDFA_FIX_049_INLINE_IMAGE_INVALID_FILTER_REPLACED
        = newMsg0("PDFA_FIX_049_INLINE_IMAGE_INVALID_FILTER_REPLACED" , INFO,
            "Invalid filter removed or replaced from an inline image.");
   public static final Msg0 PDFA_FIX_050_ANNOTATION_WITH_INVALID_FLAG_VALUE_REMOVED
        = newMsg0("PDFA_FIX_050_ANNOTATION_WITH_INVALID_FLAG_VALUE_REMOVED" , INFO,
            "Annotation with invalid flag is removed");
   public static final Msg0 PDFA_FIX_051_NORMAL_AP_DICT_CONVERTED_TO_STREAM
        = newMsg0("PDFA_FIX_051_NORMAL_AP_DICT_CONVERTED_TO_STREAM" , INFO,
            "Annoation's normal appearance dictionary is converted to stream.");
   public static final Msg0 PDFA_FIX_052_ANNOTATION_APPEARANCE_SET
        = newMsg0("PDFA_FIX_052_ANNOTATION_APPEARANCE_SET" , INFO,
            "Annoation appearance set.");
   public static final Msg0 PDFA_FIX_053_EXTG_STATE_HTP_KEY_REMOVED    
        = newMsg0("PDFA_FIX_053_EXTG_STATE_HTP_KEY_REMOVED" , INFO,
            "HTP entry is removed.");
   public static final Msg0 PDFA_FIX_054_EMBEDDED_FILE_REMOVED_FROM_NAME_TREE    
        = newMsg0("PDFA_FIX_054_EMBEDDED_FILE_REMOVED_FROM_NAME_TREE" , INFO,
            "Embedded file is removed from name tree.");
   public static final Msg0 PDFA_FIX_055_ALTERNATE_PRESENTATIONS_REMOVED_FROM_NAME_TREE    
        = newMsg0("PDFA_FIX_055_ALTERNATE_PRESENTATIONS_REMOVED_FROM_NAME_TREE" , INFO,
            "Alternate presentation is removed from name tree.");
   /**
    * This shares the 055 number with the entry above, but the ids differ, so each one has its own
    * bundle key.
    */
   public static final Msg0 PDFA_FIX_055_AS_KEY_REMOVED_FROM_OPTIONAL_CONTENT_CONFIG   
        = newMsg0("PDFA_FIX_055_AS_KEY_REMOVED_FROM_OPTIONAL_CONTENT_CONFIG" , INFO,
            "AS key is removed from optional content config dictionary.");
   public static final Msg0 PDFA_FIX_056_ORDER_KEY_REMOVED_FROM_OPTIONAL_CONTENT_CONFIG   
        = newMsg0("PDFA_FIX_056_ORDER_KEY_REMOVED_FROM_OPTIONAL_CONTENT_CONFIG" , INFO,
            "Order key is removed from optional content config dictionary.");    
   public static final Msg0 PDFA_FIX_057_GLYPH_REMOVED                 
        = newMsg0("PDFA_FIX_057_GLYPH_REMOVED" , INFO,
            "Notdef glyph is removed for a font.");   
   public static final Msg0 PDFA_FIX_058_JPX_DECODE_FILTER_REPLACED                 
        = newMsg0("PDFA_FIX_058_JPX_DECODE_FILTER_REPLACED" , INFO,
            "JPX decode filter is replaced.");  
   public static final Msg0 PDFA_FIX_059_REQUIREMENTS_REMOVED_FROM_CATALOG
        = newMsg0("PDFA_FIX_059_REQUIREMENTS_REMOVED_FROM_CATALOG" , INFO,
            "Requirements entry is removed from catalog");
   public static final Msg0 PDFA_FIX_060_PRESSTEPS_REMOVED_FROM_PAGE
        = newMsg0("PDFA_FIX_060_PRESSTEPS_REMOVED_FROM_PAGE" , INFO,
            "Pressteps entry is removed from page"); 
   public static final Msg0 PDFA_FIX_061_DL_REMOVED_FROM_STREAM_OBJECT
        = newMsg0("PDFA_FIX_061_DL_REMOVED_FROM_STREAM_OBJECT" , INFO,
            "DL key is removed from streamObject."); 
                                                         // messages for log errors                
    public static final Msg0 PDFA_JPEG_CONVERSION_COLOR_PROFILE_FAILED_INITIALIZATION                     
        = newMsg0("PDFA_JPEG_CONVERSION_COLOR_PROFILE_FAILED_INITIALIZATION" ,
            SEVERE, "PDF/A conversion Jpeg 2000 color profile could not be initialized."); 

     // messages for validation log
    
    public static final Msg0 PDFA_IMAGE_001_XMP_ELEMENT_USED_NOT_DEFINED   
        = newMsg0("PDFA_IMAGE_001_XMP_ELEMENT_USED_NOT_DEFINED",
         
            INFO,
            "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    /**
     * The IMAGE, DOC, FORM and ICC_PROFILE groups repeat the same nine default texts, but each
     * group has its own ids. A bundle can therefore word the same problem differently for each
     * group. Changing one group's default text does not change the others.
     */
    public static final Msg0 PDFA_IMAGE_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID 
        = newMsg0("PDFA_IMAGE_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID",
            INFO,
            "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_IMAGE_003_XMP_INVALID_EXTENSION_SCHEMA     
        = newMsg0("PDFA_IMAGE_003_XMP_INVALID_EXTENSION_SCHEMA",
            INFO,
            "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_IMAGE_004_XMP_INVALID_PREFIX=
        newMsg0("PDFA_IMAGE_004_XMP_INVALID_PREFIX",
            INFO,
            "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_IMAGE_005_XMP_INVALID_XMP_HEADER=
        newMsg0("PDFA_IMAGE_005_XMP_INVALID_XMP_HEADER",
            INFO,
             "XMP xpacket header in invalid.  " +
                "It may be missing, have invalid attriubtes, and/or be missing required attributes.");

    public static final Msg0 PDFA_IMAGE_006_XMP_MALFORMED_METADATA_XML     
        = newMsg0("PDFA_IMAGE_006_XMP_MALFORMED_METADATA_XML",
            INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_IMAGE_007_XMP_MISSING_EXTENSION_SCHEMA 
        = newMsg0("PDFA_IMAGE_007_XMP_MISSING_EXTENSION_SCHEMA",
            INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_IMAGE_008_XMP_PDF_GENERAL_FAILURE        
        = newMsg0("PDFA_IMAGE_008_XMP_PDF_GENERAL_FAILURE",
            INFO,
            "There is some problem with PDF document.");
    public static final Msg0 PDFA_IMAGE_009_XMP_SCHEMA_USAGE_NOT_VALID     
        = newMsg0("PDFA_IMAGE_009_XMP_SCHEMA_USAGE_NOT_VALID",
            INFO,
            "Property in XMP is not used as required by XMP and PDFA spec.");   
    
   
    /**
     * These default texts match the IMAGE group. Keep the two in step by hand if the wording is
     * meant to stay the same.
     */
    public static final Msg0 PDFA_DOC_001_XMP_ELEMENT_USED_NOT_DEFINED
        = newMsg0("PDFA_DOC_001_XMP_ELEMENT_USED_NOT_DEFINED",
            INFO,
            "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_DOC_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID
        = newMsg0("PDFA_DOC_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID",
            INFO,
            "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_DOC_003_XMP_INVALID_EXTENSION_SCHEMA     
        = newMsg0("PDFA_DOC_003_XMP_INVALID_EXTENSION_SCHEMA",
            INFO,
            "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_DOC_004_XMP_INVALID_PREFIX
        = newMsg0("PDFA_DOC_004_XMP_INVALID_PREFIX",
            INFO,
            "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_DOC_005_XMP_INVALID_XMP_HEADER
        = newMsg0("PDFA_DOC_005_XMP_INVALID_XMP_HEADER",
             INFO,
             "XMP xpacket header in invalid.  " +

                "It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_DOC_006_XMP_MALFORMED_METADATA_XML     
        = newMsg0("PDFA_DOC_006_XMP_MALFORMED_METADATA_XML",
            INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_DOC_007_XMP_MISSING_EXTENSION_SCHEMA     
        = newMsg0("PDFA_DOC_007_XMP_MISSING_EXTENSION_SCHEMA",
            INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_DOC_008_XMP_PDF_GENERAL_FAILURE   
        = newMsg0("PDFA_DOC_008_XMP_PDF_GENERAL_FAILURE",
            INFO, "There is some problem with PDF document.");
    public static final Msg0 PDFA_DOC_009_XMP_SCHEMA_USAGE_NOT_VALID 
        = newMsg0("PDFA_DOC_009_XMP_SCHEMA_USAGE_NOT_VALID",
            INFO, "Property in XMP is not used as required by XMP and PDFA spec.");
    
    
    /**
     * These default texts match the IMAGE group. Keep the two in step by hand if the wording is
     * meant to stay the same.
     */
    public static final Msg0 PDFA_FORM_001_XMP_ELEMENT_USED_NOT_DEFINED   
        = newMsg0("PDFA_FORM_001_XMP_ELEMENT_USED_NOT_DEFINED",
            INFO,
            "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_FORM_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID 
        = newMsg0("PDFA_FORM_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID",
            INFO,
            "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_FORM_003_XMP_INVALID_EXTENSION_SCHEMA     
        = newMsg0("PDFA_FORM_003_XMP_INVALID_EXTENSION_SCHEMA",
            INFO,
            "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_FORM_004_XMP_INVALID_PREFIX=
        newMsg0("PDFA_FORM_004_XMP_INVALID_PREFIX",
            INFO,
            "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_FORM_005_XMP_INVALID_XMP_HEADER=
        newMsg0("PDFA_FORM_005_XMP_INVALID_XMP_HEADER",
            INFO,
             "XMP xpacket header in invalid.  " +

                "It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_FORM_006_XMP_MALFORMED_METADATA_XML     
        = newMsg0("PDFA_FORM_006_XMP_MALFORMED_METADATA_XML",
            INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_FORM_007_XMP_MISSING_EXTENSION_SCHEMA 
        = newMsg0("PDFA_FORM_007_XMP_MISSING_EXTENSION_SCHEMA",
            INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_FORM_008_XMP_PDF_GENERAL_FAILURE        
        = newMsg0("PDFA_FORM_008_XMP_PDF_GENERAL_FAILURE",
            INFO,
            "There is some problem with PDF document.");
    public static final Msg0 PDFA_FORM_009_XMP_SCHEMA_USAGE_NOT_VALID    
        = newMsg0("PDFA_FORM_009_XMP_SCHEMA_USAGE_NOT_VALID",
            INFO,
            "Property in XMP is not used as required by XMP and PDFA spec.");   
    
     /**
      * These default texts match the IMAGE group. Keep the two in step by hand if the wording is
      * meant to stay the same.
      */
     public static final Msg0 PDFA_ICC_PROFILE_001_XMP_ELEMENT_USED_NOT_DEFINED   
        = newMsg0("PDFA_ICC_PROFILE_001_XMP_ELEMENT_USED_NOT_DEFINED",
            INFO,
            "XMP metadata uses an element which is not defined in the specification or an embedded schema.");
    public static final Msg0 PDFA_ICC_PROFILE_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID 
        = newMsg0("PDFA_ICC_PROFILE_002_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID",
            INFO,
            "Extension schema is not used as per spec in XMP.");
    public static final Msg0 PDFA_ICC_PROFILE_003_XMP_INVALID_EXTENSION_SCHEMA     
        = newMsg0("PDFA_ICC_PROFILE_003_XMP_INVALID_EXTENSION_SCHEMA",
            INFO,
            "XMP metadata uses a namespace for which an extension schema is invalid.");
    public static final Msg0 PDFA_ICC_PROFILE_004_XMP_INVALID_PREFIX=
        newMsg0("PDFA_ICC_PROFILE_004_XMP_INVALID_PREFIX",
            INFO,
            "XMP metadata uses an invalid prefix or namespace URI.");
    public static final Msg0 PDFA_ICC_PROFILE_005_XMP_INVALID_XMP_HEADER=
        newMsg0("PDFA_ICC_PROFILE_005_XMP_INVALID_XMP_HEADER",
            INFO,
             "XMP xpacket header in invalid.  " +

                "It may be missing, have invalid attriubtes, and/or be missing required attributes.");
    public static final Msg0 PDFA_ICC_PROFILE_006_XMP_MALFORMED_METADATA_XML     
        = newMsg0("PDFA_ICC_PROFILE_006_XMP_MALFORMED_METADATA_XML",
            INFO, "Dictionary level metadata-XML is malformed.");
    public static final Msg0 PDFA_ICC_PROFILE_007_XMP_MISSING_EXTENSION_SCHEMA 
        = newMsg0("PDFA_ICC_PROFILE_007_XMP_MISSING_EXTENSION_SCHEMA",
            INFO, "XMP metadata uses a namespace for which an extension schema is not defined.");
    public static final Msg0 PDFA_ICC_PROFILE_008_XMP_PDF_GENERAL_FAILURE        
        = newMsg0("PDFA_ICC_PROFILE_008_XMP_PDF_GENERAL_FAILURE",
            INFO,
            "There is some problem with PDF document.");
    public static final Msg0 PDFA_ICC_PROFILE_009_XMP_SCHEMA_USAGE_NOT_VALID  
        = newMsg0("PDFA_ICC_PROFILE_009_XMP_SCHEMA_USAGE_NOT_VALID",
            INFO,
            "Property in XMP is not used as required by XMP and PDFA spec.");   
       
    
  
    
    
    
    
    // Builds a message, preferring the bundle's text and falling back to the default
    private static Msg0 newMsg0(String id, Level level, String defaultMsg)
    {
        // The default is assigned first so that it is what survives when the lookup throws.
        String msg = defaultMsg;
        try{
            // The bundle text replaces the default whenever the key exists, even if its value is
            // empty.
            msg = RESOURCES.getString(id);
        }
        catch(MissingResourceException e)
        {
            // A missing key is logged only at FINER, so a bundle that lacks entries loads without
            // any visible warning at normal log levels.
            LOGGER.finer("MissingResource for "+id);
        }
        // Concatenating with an empty string turns a null id into the text "null" rather than
        // passing null on. For a non-null id the string is unchanged.
        return new Msg0(""+id, level, msg);
    }
    
    
}
