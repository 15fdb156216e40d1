/*
 * Translates XMP metadata errors gathered by a PDFA2XMPErrorCollector into PDFA2MsgSet message
 * keys. getKeys first walks every entry of the collector's error map, each of which holds its own
 * error set. It then walks the collector's own error set. Every code goes through the same
 * nine-branch instanceof chain, and the matching key is appended. A null collector yields an empty
 * list.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *  This is used to map the PDFA2AbstractErrors to their corresponding keys
 */public class PDFA2ErrorKeysFontXMP implements PDFA2ErrorKeys {

	/**
	 * Source of the XMP error codes. It may be null, which getKeys treats as having no errors.
	 */
	private PDFA2XMPErrorCollector errors;
	   
	public PDFA2ErrorKeysFontXMP(PDFA2XMPErrorCollector errors) {
		this.errors = errors;
	}

	/**
	 * Keys from the error map come first, grouped by entry in the entry set's iteration order,
	 * followed by keys from the collector's own set. For example, a map entry holding an
	 * InvalidPrefix code plus a general set holding a MalformedMetadataXML code gives
	 * [PDFA_FONT_XMP_INVALID_PREFIX, PDFA_FONT_XMP_MALFORMED_METADATA_XML]. Duplicates, within a
	 * set or across sets, are all kept.
	 */
	@Override
	public ArrayList getKeys(){
		ArrayList keys = new ArrayList();
		
		if(errors != null){
			Iterator iter;
			// A raw Set of map entries. The String key of each entry is never read; only its error
			// set is used.
			Set  set = errors.getErrorMap().entrySet();
			iter = set.iterator();
			PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> errorSet = null;
			Iterator itr;
			PDFA2AbstractXMPErrorCode error = null;
			while(iter.hasNext()) {
				// Unchecked cast of the raw iterator element to the entry type the map is declared
				// to hold.
				Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> entry = (Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>)iter.next();
				errorSet = entry.getValue();
				itr = errorSet.getErrorCodes().iterator();
				 // The branch chain inside this loop is repeated in the second loop below. Any XMP
				 // error class added to one chain must also be added to the other, or it will be
				 // reported from only one source.
				 while(itr.hasNext()) {
					error = (PDFA2AbstractXMPErrorCode)itr.next();
					// The first matching instanceof wins, and a code that matches none adds
					// nothing.
					if(error instanceof PDFA2XMPErrorElementUsedNotDefined) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_ELEMENT_USED_NOT_DEFINED);
					} else if(error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
					} else if(error instanceof PDFA2XMPErrorInvalidExtensionSchema) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_INVALID_EXTENSION_SCHEMA);
					} else if(error instanceof PDFA2XMPErrorInvalidPrefix) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_INVALID_PREFIX);
					} else if(error instanceof PDFA2XMPErrorInvalidXMPHeader) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_INVALID_XMP_HEADER);
					} else if(error instanceof PDFA2XMPErrorMalformedMetadataXML) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_MALFORMED_METADATA_XML);
					} else if(error instanceof PDFA2XMPErrorMissingExtensionSchema) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_MISSING_EXTENSION_SCHEMA);
					} else if(error instanceof PDFA2XMPErrorPDFGeneralFailure) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_PDF_GENERAL_FAILURE);
					} else if(error instanceof PDFA2XMPErrorSchemaUsageNotValid) {
						keys.add(PDFA2MsgSet.PDFA_FONT_XMP_SCHEMA_USAGE_NOT_VALID);
					}
				}
			}
			
			// Once every map entry has been handled, the collector's own error set is read. It is
			// dereferenced without a null test, so getErrorCodes must return a set whenever the
			// collector itself is non-null.
			itr = errors.getErrorSet().getErrorCodes().iterator();
			error = null;
			 while(itr.hasNext()) {
				error = (PDFA2AbstractXMPErrorCode)itr.next();
				if(error instanceof PDFA2XMPErrorElementUsedNotDefined) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_ELEMENT_USED_NOT_DEFINED);
				} else if(error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
				} else if(error instanceof PDFA2XMPErrorInvalidExtensionSchema) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_INVALID_EXTENSION_SCHEMA);
				} else if(error instanceof PDFA2XMPErrorInvalidPrefix) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_INVALID_PREFIX);
				} else if(error instanceof PDFA2XMPErrorInvalidXMPHeader) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_INVALID_XMP_HEADER);
				} else if(error instanceof PDFA2XMPErrorMalformedMetadataXML) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_MALFORMED_METADATA_XML);
				} else if(error instanceof PDFA2XMPErrorMissingExtensionSchema) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_MISSING_EXTENSION_SCHEMA);
				} else if(error instanceof PDFA2XMPErrorPDFGeneralFailure) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_PDF_GENERAL_FAILURE);
				} else if(error instanceof PDFA2XMPErrorSchemaUsageNotValid) {
					keys.add(PDFA2MsgSet.PDFA_FONT_XMP_SCHEMA_USAGE_NOT_VALID);
				}
			}
		}
		// The list is empty when errors is null or when no code matched any branch.
		return keys;
	}

}
