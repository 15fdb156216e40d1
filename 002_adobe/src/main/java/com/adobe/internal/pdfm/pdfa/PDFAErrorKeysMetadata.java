/*
 * Converts a PDF/A metadata error set from the toolkit into a list of PDFAMsgSet constants.
 * getKeys queries the wrapped set's predicates in a fixed order and adds one constant for each
 * true result. These cover the catalog metadata, the XMP structure, and mismatches between XMP and
 * document-information entries. When no predicate is true, the list is empty.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetMetadata;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

public class PDFAErrorKeysMetadata implements PDFAErrorKeys 
{
    /**
     * Metadata error set read by getKeys; it is set only through the public constructor.
     */
    private PDFAErrorSetMetadata errorSet;
    
    public PDFAErrorKeysMetadata(PDFAErrorSetMetadata errorSet)
    {
        this.errorSet = errorSet;
    }
    
    private PDFAErrorKeysMetadata()
    {
    }
    
    /**
     * Builds a new list on each call. The XMP and document-information mismatch checks are
     * independent, so a document with differing title and author yields both the 007 key and the
     * 008 key.
     */
    public ArrayList getKeys()
    {
        ArrayList keys = new ArrayList(10);
        
        if (errorSet.pdfGeneralFailure())
        {
            keys.add (PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.catalogMissingMetadata())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_001_CATALOG_MISSING_METADATA);
        }
        if (errorSet.metadataUsesFilter())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_002_METADATA_USES_FILTER);
        }
        if (errorSet.malformedMetadataXML())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_003_MALFORMED_METADATA_XML);
        }
        if (errorSet.pdfaInfoNotPresent())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_004_PDFA_INFO_NOT_PRESENT);
        }
        if (errorSet.pdfaVersionScanMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_005_PDFA_VERSION_SCAN_MISMATCH);
        }
        if (errorSet.pdfaConformanceScanMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_006_PDFA_CONFORMANCE_SCAN_MISMATCH);
        }
        if (errorSet.xmpAndDocInfoTitleMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_007_XMP_AND_DOC_INFO_TITLE_MISMATCH);
        }
        if (errorSet.xmpAndDocInfoAuthorMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_008_XMP_AND_DOC_INFO_AUTHOR_MISMATCH);
        }
        if (errorSet.xmpAndDocInfoSubjectMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_009_XMP_AND_DOC_INFO_SUBJECT_MISMATCH);
        }     
        if (errorSet.xmpAndDocInfoKeywordsMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_010_XMP_AND_DOC_INFO_KEYWORD_MISMATCH);
        }
        if (errorSet.xmpAndDocInfoCreatorMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_011_XMP_AND_DOC_INFO_CREATOR_MISMATCH);
        }       
        if (errorSet.xmpAndDocInfoProducerMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_012_XMP_AND_DOC_INFO_PRODUCER_MISMATCH);
        }       
        if (errorSet.xmpAndDocInfoCreationDateMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_013_XMP_AND_DOC_INFO_CREATION_DATE_MISMATCH);
        }
        if (errorSet.xmpAndDocInfoModDateMismatch())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_014_XMP_AND_DOC_INFO_MOD_DATE_MISMATCH);
        }
        if (errorSet.invalidXMPHeader())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_016_INVALID_XMP_HEADER_ATTR);
        }
        if (errorSet.missingExtensionSchema())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_017_MISSING_EXTENSION_SCHEMA);
        }
        // Key 019 is checked before key 018, so in the output the element-not-defined entry comes
        // before the invalid-prefix entry.
        if (errorSet.elementUsedNotDefined())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_019_ELEMENT_NOT_DEFINED);
        }
        if (errorSet.invalidPrefix())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_018_INVALID_PREFIX);
        }
        // The predicate schemaUsageNotValid maps to the key for a mismatched property type, which
        // is the only key in this method whose constant name does not echo its predicate's name.
        if (errorSet.schemaUsageNotValid())
        {
            keys.add (PDFAMsgSet.PDFA_METADATA_020_MISMATCHED_TYPE_FOR_PROPERTY); 
        }
        
        // The returned list may be empty; a single entry reading only the general failure key
        // means no specific metadata check was flagged.
        return keys;
    }
}
