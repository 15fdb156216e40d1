/*
 * Gathers the message keys for every XMP metadata error held by one error collector. getKeys first
 * walks each error set in the collector's error map, then walks the collector's own top-level
 * error set. Both walks use the same nine-way instanceof mapping from error class to key. A null
 * collector yields an empty list, and codes that match none of the nine classes add nothing.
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
 * <p>
 *    This class holds the list of message keys corresponding to the XMP document related errors depending on the errors in the
 *    XMP document.
 * </p>
 */
public class PDFA2ErrorKeysDocXMP implements PDFA2ErrorKeys
{
    /**
     * This field holds the error collector object instance.
     */
    private PDFA2XMPErrorCollector errors;

    /**
     * Constructor for this class.
     * 
     * @param errors
     *            refers to error collector object.
     */
    public PDFA2ErrorKeysDocXMP(PDFA2XMPErrorCollector errors)
    {
        // Null is accepted here; getKeys checks for it and then returns an empty list instead of
        // failing.
        this.errors = errors;
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList getKeys()
    {
        ArrayList<Msg0> keys = new ArrayList<Msg0>();

        // Guards both walks below. Without it, getErrorMap and getErrorSet would throw a
        // NullPointerException on a collector that was never supplied.
        if (errors != null)
        {
            // Map keys are ignored; only the error sets matter, so errors from every map entry
            // land in one flat list with no record of which entry they came from.
            Set<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> set = errors.getErrorMap().entrySet();
            Iterator<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> iter = set.iterator();
            PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> errorSet = null;
            // Entries are visited in the map's iteration order, which fixes the order of keys in
            // the result before any top-level errors are added.
            while (iter.hasNext())
            {
                Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> entry = iter.next();
                errorSet = entry.getValue();
                // Each entry's error set is used without a null check, so every map value must be
                // a real set.
                Iterator<PDFA2AbstractXMPErrorCode> itr = errorSet.getErrorCodes().iterator();

                PDFA2AbstractXMPErrorCode error = null;
                while (itr.hasNext())
                {
                    error = itr.next();

                    // The first matching instanceof test decides the key, so if one of these
                    // classes extended another, the earlier test would win.
                    if (error instanceof PDFA2XMPErrorElementUsedNotDefined)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_ELEMENT_USED_NOT_DEFINED);
                    }
                    else if (error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
                    }
                    else if (error instanceof PDFA2XMPErrorInvalidExtensionSchema)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_INVALID_EXTENSION_SCHEMA);
                    }
                    else if (error instanceof PDFA2XMPErrorInvalidPrefix)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_INVALID_PREFIX);
                    }
                    else if (error instanceof PDFA2XMPErrorInvalidXMPHeader)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_INVALID_XMP_HEADER);
                    }
                    else if (error instanceof PDFA2XMPErrorMalformedMetadataXML)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_MALFORMED_METADATA_XML);
                    }
                    else if (error instanceof PDFA2XMPErrorMissingExtensionSchema)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_MISSING_EXTENSION_SCHEMA);
                    }
                    else if (error instanceof PDFA2XMPErrorPDFGeneralFailure)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_PDF_GENERAL_FAILURE);
                    }
                    else if (error instanceof PDFA2XMPErrorSchemaUsageNotValid)
                    {
                        keys.add(PDFA2MsgSet.PDFA_DOC_XMP_SCHEMA_USAGE_NOT_VALID);
                    }
                }
            }

            // verifying top level error set has any errors
            Iterator<PDFA2AbstractXMPErrorCode> itr = this.errors.getErrorSet().getErrorCodes().iterator();

            // Reached after all map entries, so top-level keys always follow the per-entry keys.
            // For example, two map entries each holding one invalid-prefix error, plus a top-level
            // malformed-XML error, give [INVALID_PREFIX, INVALID_PREFIX, MALFORMED_METADATA_XML].
            PDFA2AbstractXMPErrorCode error = null;
            // The same error class can appear both in a map entry and at top level. Both walks add
            // a key for it, and nothing removes duplicates.
            while (itr.hasNext())
            {
                error = itr.next();

                // This chain repeats the mapping used for the map entries. Adding a new XMP error
                // class means updating both chains, or its key would appear for only one of the
                // two sources.
                if (error instanceof PDFA2XMPErrorElementUsedNotDefined)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_ELEMENT_USED_NOT_DEFINED);
                }
                else if (error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
                }
                else if (error instanceof PDFA2XMPErrorInvalidExtensionSchema)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_INVALID_EXTENSION_SCHEMA);
                }
                else if (error instanceof PDFA2XMPErrorInvalidPrefix)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_INVALID_PREFIX);
                }
                else if (error instanceof PDFA2XMPErrorInvalidXMPHeader)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_INVALID_XMP_HEADER);
                }
                else if (error instanceof PDFA2XMPErrorMalformedMetadataXML)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_MALFORMED_METADATA_XML);
                }
                else if (error instanceof PDFA2XMPErrorMissingExtensionSchema)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_MISSING_EXTENSION_SCHEMA);
                }
                else if (error instanceof PDFA2XMPErrorPDFGeneralFailure)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_PDF_GENERAL_FAILURE);
                }
                else if (error instanceof PDFA2XMPErrorSchemaUsageNotValid)
                {
                    keys.add(PDFA2MsgSet.PDFA_DOC_XMP_SCHEMA_USAGE_NOT_VALID);
                }
            }
        }
        // The list holds one key per recognised code across both sources. It is empty when the
        // collector is null or when no code matches.
        return keys;
    }
}
