/*
 * Turns the XMP metadata errors collected for an image into a list of message keys from
 * PDFA2MsgSet, with one key for each recognised error. getKeys reads the collector twice: first
 * every error set stored in its error map, then the collector's own error set. Each error code is
 * matched to a key through an instanceof chain. The collector is held from construction and only
 * read, so each call rebuilds the list from the collector's current contents.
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
 * Message keys for the XMP errors associated with an image.
 */
public class PDFA2ErrorKeysImageXMP implements PDFA2ErrorKeys {

    /**
     * Source of the errors; it may be null, in which case getKeys returns an empty list.
     */
    private PDFA2XMPErrorCollector errors;

    public PDFA2ErrorKeysImageXMP(PDFA2XMPErrorCollector errors) {
        this.errors = errors;
    }

    /**
     * Returns a new list on each call, and a key appears once for each matching error, so two
     * invalid-prefix errors give the invalid-prefix key twice. For example, a map with one set
     * holding an invalid-prefix error and a malformed-XML error, plus a general-failure error in
     * the collector's own set, gives three keys, with the general-failure key last.
     */
    @Override
    public ArrayList getKeys() {

        ArrayList<Msg0> keys = new ArrayList<>();
        
        // With no collector there is nothing to map, so the empty list is returned rather than
        // null.
        if (errors != null) {

            // Only the map values are read; the String keys of the map play no part in which
            // message keys are produced.
            Set<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> set = errors.getErrorMap().entrySet();
            Iterator<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> iter = set.iterator();
            PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> errorSet = null;
            while (iter.hasNext()) {
                Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> entry = iter.next();
                errorSet = entry.getValue();
                // Codes within one set are visited in the order its iterator gives, and that order
                // sets the order of their keys in the result.
                Iterator<PDFA2AbstractXMPErrorCode> itr = errorSet.getErrorCodes().iterator();
                PDFA2AbstractXMPErrorCode error = null;
                while (itr.hasNext()) {
                    error = itr.next();
                    // The first matching branch wins, and error types outside these nine add
                    // nothing, so an unrecognised code is dropped without any notice.
                    if ((Object) error instanceof PDFA2XMPErrorElementUsedNotDefined) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_ELEMENT_USED_NOT_DEFINED);
                    } else if ((Object) error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
                    } else if ((Object) error instanceof PDFA2XMPErrorInvalidExtensionSchema) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_INVALID_EXTENSION_SCHEMA);
                    } else if ((Object) error instanceof PDFA2XMPErrorInvalidPrefix) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_INVALID_PREFIX);
                    } else if ((Object) error instanceof PDFA2XMPErrorInvalidXMPHeader) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_INVALID_XMP_HEADER);
                    } else if ((Object) error instanceof PDFA2XMPErrorMalformedMetadataXML) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_MALFORMED_METADATA_XML);
                    } else if ((Object) error instanceof PDFA2XMPErrorMissingExtensionSchema) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_MISSING_EXTENSION_SCHEMA);
                    } else if ((Object) error instanceof PDFA2XMPErrorPDFGeneralFailure) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_PDF_GENERAL_FAILURE);
                    } else if ((Object) error instanceof PDFA2XMPErrorSchemaUsageNotValid) {
                        keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_SCHEMA_USAGE_NOT_VALID);
                    }
                }
            }

            // The collector's own error set is handled after all the map entries, so its keys
            // always follow theirs in the list; the chain below repeats the one above case for
            // case.
            Iterator<PDFA2AbstractXMPErrorCode> itr = errors.getErrorSet().getErrorCodes().iterator();
            PDFA2AbstractXMPErrorCode error = null;
            while (itr.hasNext()) {
                error = itr.next();
                if ((Object) error instanceof PDFA2XMPErrorElementUsedNotDefined) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_ELEMENT_USED_NOT_DEFINED);
                } else if ((Object) error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
                } else if ((Object) error instanceof PDFA2XMPErrorInvalidExtensionSchema) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_INVALID_EXTENSION_SCHEMA);
                } else if ((Object) error instanceof PDFA2XMPErrorInvalidPrefix) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_INVALID_PREFIX);
                } else if ((Object) error instanceof PDFA2XMPErrorInvalidXMPHeader) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_INVALID_XMP_HEADER);
                } else if ((Object) error instanceof PDFA2XMPErrorMalformedMetadataXML) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_MALFORMED_METADATA_XML);
                } else if ((Object) error instanceof PDFA2XMPErrorMissingExtensionSchema) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_MISSING_EXTENSION_SCHEMA);
                } else if ((Object) error instanceof PDFA2XMPErrorPDFGeneralFailure) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_PDF_GENERAL_FAILURE);
                } else if ((Object) error instanceof PDFA2XMPErrorSchemaUsageNotValid) {
                    keys.add(PDFA2MsgSet.PDFA_IMAGE_XMP_SCHEMA_USAGE_NOT_VALID);
                }
            }
        }

        // Callers get the raw ArrayList type, but every element added to it is a Msg0.
        return keys;
    }


}
