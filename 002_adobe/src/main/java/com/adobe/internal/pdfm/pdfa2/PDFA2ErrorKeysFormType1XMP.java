/*
 * Turns the XMP metadata error codes reported for form metadata into PDFA2MsgSet messages from the
 * PDFA_FORM_XMP family. The PDFA2XMPErrorCollector passed in holds a map of per-metadata error
 * sets plus one further error set of its own. getKeys first walks every set in the map, then the
 * collector's own set, and applies the same nine-way instanceof chain to each code. A null
 * collector yields an empty list. Codes of unlisted classes add nothing, and repeated codes add
 * repeated messages.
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
 * This class returns the Msg0 object list for PDFA2 FormDictionary
 * XMP errors. Each i18n string and corresponding
 * parameters are stored in the Msg0 object which is then returned 
 * back.
 */
public class PDFA2ErrorKeysFormType1XMP implements PDFA2ErrorKeys
{
    /**
     * May be null, in which case getKeys returns an empty list without reading it.
     */
    private PDFA2XMPErrorCollector  errors;

    public PDFA2ErrorKeysFormType1XMP(PDFA2XMPErrorCollector errors) {
        this.errors = errors; 
    }

    /**
     * Returns a new list on each call, so callers may modify it freely.
     */
    @Override
    public ArrayList getKeys() {
        ArrayList<Msg0> keys = new ArrayList<Msg0>(); 
    
        // With no collector there is nothing to report, so the list stays empty.
        if( errors != null ) {
            // Display all the XMP metadata error messages for a particular metadata.
            Set<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> set = errors.getErrorMap().entrySet();
            // Only the map values are used and the String key is passed over, so the messages do
            // not say which metadata entry they came from; their order follows the map's entry
            // order.
            Iterator<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> iter = set.iterator();
            PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> errorSet = null;
            while (iter.hasNext()) {
                Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> entry = iter.next();
                errorSet = entry.getValue();
                // The raw iterator's elements are cast to PDFA2AbstractXMPErrorCode as the set's
                // generic type promises; an element of any other type would throw
                // ClassCastException.
                Iterator itr = errorSet.getErrorCodes().iterator();    
                    
                PDFA2AbstractXMPErrorCode error = null;
        
                while ( itr.hasNext() ) {
                    error = (PDFA2AbstractXMPErrorCode)itr.next();
            
                    // The first matching instanceof test adds its message and continue moves on to
                    // the next code, so each code yields at most one key.
                    if ( error instanceof PDFA2XMPErrorElementUsedNotDefined ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_ELEMENT_USED_NOT_DEFINED );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorInvalidExtensionSchema ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_INVALID_EXTENSION_SCHEMA );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorInvalidPrefix ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_INVALID_PREFIX );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorInvalidXMPHeader ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_INVALID_XMP_HEADER );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorMalformedMetadataXML ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_MALFORMED_METADATA_XML );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorMissingExtensionSchema ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_MISSING_EXTENSION_SCHEMA );
                        continue;
                    }                
                    if ( error instanceof PDFA2XMPErrorPDFGeneralFailure ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_PDF_GENERAL_FAILURE );
                        continue;
                    }                
                    // A code that matches none of the nine tests leaves the loop body without
                    // adding a key.
                    if ( error instanceof PDFA2XMPErrorSchemaUsageNotValid ) {
                        keys.add( PDFA2MsgSet.PDFA_FORM_XMP_SCHEMA_USAGE_NOT_VALID );
                        continue;
                    }                
                }
            }
            
            // The collector's own error set is read after the map, so its messages always follow
            // those of the per-metadata sets. For example, one map entry holding an InvalidPrefix
            // code and a collector set holding a MalformedMetadataXML code give
            // [PDFA_FORM_XMP_INVALID_PREFIX, PDFA_FORM_XMP_MALFORMED_METADATA_XML].
            Iterator itr = errors.getErrorSet().getErrorCodes().iterator();    
                    
            PDFA2AbstractXMPErrorCode error = null;
        
            while ( itr.hasNext() ) {
                error = (PDFA2AbstractXMPErrorCode)itr.next();
            
                // Identical to the chain in the map loop above; a new XMP code class needs a test
                // in both places to be reported from both sources.
                if ( error instanceof PDFA2XMPErrorElementUsedNotDefined ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_ELEMENT_USED_NOT_DEFINED );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorInvalidExtensionSchema ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_INVALID_EXTENSION_SCHEMA );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorInvalidPrefix ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_INVALID_PREFIX );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorInvalidXMPHeader ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_INVALID_XMP_HEADER );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorMalformedMetadataXML ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_MALFORMED_METADATA_XML );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorMissingExtensionSchema ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_MISSING_EXTENSION_SCHEMA );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorPDFGeneralFailure ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_PDF_GENERAL_FAILURE );
                    continue;
                }                
                if ( error instanceof PDFA2XMPErrorSchemaUsageNotValid ) {
                    keys.add( PDFA2MsgSet.PDFA_FORM_XMP_SCHEMA_USAGE_NOT_VALID );
                    continue;
                }                
            }
        }
        // Codes from both sources end up in this single flat list, so the map and the collector's
        // set cannot be told apart by the caller.
        return keys;
    }
}
