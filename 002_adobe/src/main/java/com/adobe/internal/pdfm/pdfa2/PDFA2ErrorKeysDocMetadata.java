/*
 * Turns the PDF/A-2 document metadata error codes held in one error set into a list of message
 * keys. getKeys walks the set's codes in the order its iterator gives and tests each one against
 * six error classes with instanceof. It appends the matching key, or nothing if no class matches.
 * The set is only read when getKeys runs, so it must be non-null by then.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractDocumentMetadataErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2DocumentMetadataErrorCatalogMissingMetadata;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2DocumentMetadataErrorMalformedMetadataXML;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2DocumentMetadataErrorPDFAConformanceScanMismatch;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2DocumentMetadataErrorPDFAInfoNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2DocumentMetadataErrorPDFAVersionScanMismatch;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2DocumentMetadataErrorPDFGeneralFailure;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 *    This class holds the list of message keys corresponding to the metadata related errors depending on the errors in the
 *    metadata object.
 * </p>
 */
public class PDFA2ErrorKeysDocMetadata implements PDFA2ErrorKeys
{
    /**
     * This field holds the list of error code.
     */
    private PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errorSet;

    /**
     * Constructor for this class.
     * 
     * @param errorSet
     *            list of error codes.
     */
    public PDFA2ErrorKeysDocMetadata(PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errorSet)
    {
        // Stored without a check; a null set only fails later, with a NullPointerException at the
        // iterator call in getKeys.
        this.errorSet = errorSet;
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList getKeys()
    {
        // A new list is built on every call, so callers can change the result freely, and an empty
        // error set yields an empty list rather than null.
        ArrayList<Msg0> keys = new ArrayList<Msg0>();
        // Keys come out in the error set's own iteration order, one per recognised code, so two
        // codes of the same class give the same key twice.
        Iterator<PDFA2AbstractDocumentMetadataErrorCode> itr = this.errorSet.getErrorCodes().iterator();

        PDFA2AbstractDocumentMetadataErrorCode error = null;

        while (itr.hasNext())
        {
            error = itr.next();

            // In an else-if chain the first matching instanceof decides the key, so the order of
            // tests only matters if one of these classes extends another.
            if (error instanceof PDFA2DocumentMetadataErrorCatalogMissingMetadata)
            {
                keys.add(PDFA2MsgSet.PDFA_METADATA_CATALOG_MISSING_METADATA);
            }
            else if (error instanceof PDFA2DocumentMetadataErrorMalformedMetadataXML)
            {
                keys.add(PDFA2MsgSet.PDFA_METADATA_MALFORMED_METADATA_XML);
            }
            else if (error instanceof PDFA2DocumentMetadataErrorPDFAConformanceScanMismatch)
            {
                keys.add(PDFA2MsgSet.PDFA_METADATA_PDFA_CONFORMANCE_SCAN_MISMATCH);
            }
            else if (error instanceof PDFA2DocumentMetadataErrorPDFAInfoNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_METADATA_PDFA_INFO_NOT_PRESENT);
            }
            else if (error instanceof PDFA2DocumentMetadataErrorPDFAVersionScanMismatch)
            {
                keys.add(PDFA2MsgSet.PDFA_METADATA_PDFA_VERSION_SCAN_MISMATCH);
            }
            else if (error instanceof PDFA2DocumentMetadataErrorPDFGeneralFailure)
            {
                keys.add(PDFA2MsgSet.PDFA_METADATA_PDF_GENERAL_FAILURE);
            }
        }
        // Codes of any other metadata error class are dropped silently, so the list can be shorter
        // than the error set.
        return keys;
    }
}
