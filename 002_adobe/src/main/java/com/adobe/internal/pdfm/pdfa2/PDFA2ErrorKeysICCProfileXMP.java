/*
 * Turns the XMP metadata error codes reported for ICC profile metadata into PDFA2MsgSet messages
 * from the PDFA_ICC_PROFILE_XMP family. The PDFA2XMPErrorCollector given to the constructor holds
 * a map of per-metadata error sets and one error set of its own. getKeys reads every set in the
 * map first, then the collector's own set, and sends each code through the same nine-way
 * instanceof chain. A null collector gives an empty list. Unlisted code classes are skipped, and
 * duplicate codes produce duplicate messages.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2XMPErrorCollector;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXMPErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorElementUsedNotDefined;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorExtensionSchemaUsageNotValid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorInvalidExtensionSchema;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorInvalidPrefix;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorInvalidXMPHeader;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorMalformedMetadataXML;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorMissingExtensionSchema;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XMPErrorSchemaUsageNotValid;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class returns the Msg0 object list for PDFA2 ICCProfileXMP
 * errors. Each i18n string and corresponding
 * parameters are stored in the Msg0 object which is then returned 
 * back.
 */
public class PDFA2ErrorKeysICCProfileXMP implements PDFA2ErrorKeys
{
    /**
     * May be null, in which case getKeys reports nothing and returns an empty list.
     */
    private PDFA2XMPErrorCollector  errors;

    public PDFA2ErrorKeysICCProfileXMP(PDFA2XMPErrorCollector errors) {
        this.errors = errors; 
    }

    /**
     * A new list is built on every call, so callers own the result and may change it.
     */
    @Override
    public ArrayList getKeys() {
        ArrayList<Msg0> keys = new ArrayList<Msg0>(); 
	
	    // Without a collector neither the map nor the collector's own set is read.
	    if( errors != null ) {
            // Display all the XMP metadata error messages for a particular metadata.
            Set<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> set = errors.getErrorMap().entrySet();
            // Map keys are never used: only each entry's error set is walked, in the map's entry
            // order, so the messages carry no hint of which metadata produced them.
            Iterator<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> iter = set.iterator();
            PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> errorSet = null;
            while (iter.hasNext()) {
                Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> entry = iter.next();
                errorSet = entry.getValue();
                // Elements come from a raw iterator and are cast to PDFA2AbstractXMPErrorCode,
                // which the set's generic type promises; any other element type would throw
                // ClassCastException.
                Iterator itr = errorSet.getErrorCodes().iterator();    
                    
                PDFA2AbstractXMPErrorCode error = null;
        
                while ( itr.hasNext() ) {
                    error = (PDFA2AbstractXMPErrorCode)itr.next();
            
                    // Each test ends with continue, so the first matching class decides the single
                    // message a code gets and the later tests are skipped.
                    if ( error instanceof PDFA2XMPErrorElementUsedNotDefined ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_ELEMENT_USED_NOT_DEFINED );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorInvalidExtensionSchema ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_INVALID_EXTENSION_SCHEMA );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorInvalidPrefix ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_INVALID_PREFIX );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorInvalidXMPHeader ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_INVALID_XMP_HEADER );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorMalformedMetadataXML ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_MALFORMED_METADATA_XML );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorMissingExtensionSchema ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_MISSING_EXTENSION_SCHEMA );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorPDFGeneralFailure ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_PDF_GENERAL_FAILURE );
                        continue;
                    }                
                    // Codes whose class matches none of the nine tests fall through here and add
                    // no key.
                    if ( error instanceof PDFA2XMPErrorSchemaUsageNotValid ) {
                        keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_SCHEMA_USAGE_NOT_VALID );
                        continue;
                    }                
                }
            }
            
            // The collector's own set is walked after all map entries, so its messages always come
            // last. For example, a map entry with a MissingExtensionSchema code and a collector
            // set with an InvalidXMPHeader code give
            // [PDFA_ICC_PROFILE_XMP_MISSING_EXTENSION_SCHEMA,
            // PDFA_ICC_PROFILE_XMP_INVALID_XMP_HEADER].
            Iterator itr = errors.getErrorSet().getErrorCodes().iterator();    
            
            PDFA2AbstractXMPErrorCode error = null;
        
            while ( itr.hasNext() ) {
                error = (PDFA2AbstractXMPErrorCode)itr.next();
            
                // This chain repeats the one used for the map entries; a new XMP code class needs
                // a test in both loops to be reported from both sources.
                if ( error instanceof PDFA2XMPErrorElementUsedNotDefined ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_ELEMENT_USED_NOT_DEFINED );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorInvalidExtensionSchema ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_INVALID_EXTENSION_SCHEMA );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorInvalidPrefix ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_INVALID_PREFIX );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorInvalidXMPHeader ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_INVALID_XMP_HEADER );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorMalformedMetadataXML ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_MALFORMED_METADATA_XML );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorMissingExtensionSchema ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_MISSING_EXTENSION_SCHEMA );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorPDFGeneralFailure ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_PDF_GENERAL_FAILURE );
                    continue;
                }                
                // The ninth and last test; a SchemaUsageNotValid code reaching here gets
                // PDFA_ICC_PROFILE_XMP_SCHEMA_USAGE_NOT_VALID.
                if ( error instanceof PDFA2XMPErrorSchemaUsageNotValid ) {
                    keys.add( PDFA2MsgSet.PDFA_ICC_PROFILE_XMP_SCHEMA_USAGE_NOT_VALID );
                    continue;
                }                
            }
        }
        // Both sources are merged into one flat list, so the caller cannot tell which messages
        // came from the map and which from the collector's own set.
        return keys;
    }
}
