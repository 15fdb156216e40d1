/*
 * Gathers localizable message keys for a page's XMP metadata errors from a PDFA2XMPErrorCollector.
 * getKeys reads two sources in a fixed order: first each error set stored as a value in the
 * collector's error map, then the collector's own error set. Each recognised code class becomes
 * its Msg0 key. A null collector yields an empty list, and unrecognised codes add nothing. Both
 * passes repeat the same nine-way class-to-key mapping, so a new XMP code class has to be added to
 * both blocks to be reported from either source.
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
 * Get the PageXMP error keys for l10n
 */
public class PDFA2ErrorKeysPageXMP implements PDFA2ErrorKeys
{

	/**
	 * May be null. getKeys tests for that before touching it, unlike the page and pattern classes,
	 * which read their sets unchecked.
	 */
	private PDFA2XMPErrorCollector errors;
	 
	/**
	 * Constructor
	 * 
	 * @param errors, XMP errors for a page
	 */
	public PDFA2ErrorKeysPageXMP(PDFA2XMPErrorCollector errors)
	{
		this.errors = errors;
	}
	
	/**
	 * Get the keys from the error set.
	 * 
	 * @return ArrayList of message keys
	 */
	public ArrayList getKeys()
	{
		ArrayList<Msg0> keys = new  ArrayList<Msg0>();
		
		// With a null collector both passes are skipped, and the empty list is returned.
		if(errors != null)
		{
			PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> errorSet = null;
			 // The map's String keys are never read; only the error sets stored as values
			 // contribute keys.
			 Set<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> set = errors.getErrorMap().entrySet();
			 Iterator<Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>> iter = set.iterator();
			 while (iter.hasNext()) 
			 {
				 Map.Entry<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> entry = iter.next();
				 // Each map value must be non-null, since getErrorCodes is called on it directly.
				 errorSet = entry.getValue();
				 
				 PDFA2AbstractXMPErrorCode error = null;		 
				 Iterator<PDFA2AbstractXMPErrorCode> itr = errorSet.getErrorCodes().iterator();
					
				 while(itr.hasNext())
				 {
						error = itr.next();
						
						// The first matching class wins, so each code adds at most one key. Codes
						// outside these nine classes are ignored.
						if(error instanceof PDFA2XMPErrorElementUsedNotDefined)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_ELEMENT_USED_NOT_DEFINED);
						}
						else if(error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
						}
						else if(error instanceof PDFA2XMPErrorInvalidExtensionSchema)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_INVALID_EXTENSION_SCHEMA);
						}
						else if(error instanceof PDFA2XMPErrorInvalidPrefix)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_INVALID_PREFIX);
						}
						else if(error instanceof PDFA2XMPErrorInvalidXMPHeader)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_INVALID_XMP_HEADER);
						}
						else if(error instanceof PDFA2XMPErrorMalformedMetadataXML)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_MALFORMED_METADATA_XML);
						}
						else if(error instanceof PDFA2XMPErrorMissingExtensionSchema)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_MISSING_EXTENSION_SCHEMA);
						}
						else if(error instanceof PDFA2XMPErrorPDFGeneralFailure)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_PDF_GENERAL_FAILURE);
						}
						else if(error instanceof PDFA2XMPErrorSchemaUsageNotValid)
						{
							keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_SCHEMA_USAGE_NOT_VALID);
						}
				 }
			 }
			 
			 PDFA2AbstractXMPErrorCode error = null;		 
			 // This second pass starts only after every map entry is done, so its keys always
			 // follow the map's keys. Example: two map entries each holding one malformed-XML
			 // code, plus one invalid-prefix code here, give [malformed, malformed, invalid
			 // prefix] with no de-duplication. getErrorSet must return a non-null set.
			 Iterator<PDFA2AbstractXMPErrorCode> itr = errors.getErrorSet().getErrorCodes().iterator();
				
			 while(itr.hasNext())
			 {
					error = itr.next();
					
					if(error instanceof PDFA2XMPErrorElementUsedNotDefined)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_ELEMENT_USED_NOT_DEFINED);
					}
					else if(error instanceof PDFA2XMPErrorExtensionSchemaUsageNotValid)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_EXTENSION_SCHEMA_USAGE_NOT_VALID);
					}
					else if(error instanceof PDFA2XMPErrorInvalidExtensionSchema)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_INVALID_EXTENSION_SCHEMA);
					}
					else if(error instanceof PDFA2XMPErrorInvalidPrefix)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_INVALID_PREFIX);
					}
					else if(error instanceof PDFA2XMPErrorInvalidXMPHeader)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_INVALID_XMP_HEADER);
					}
					else if(error instanceof PDFA2XMPErrorMalformedMetadataXML)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_MALFORMED_METADATA_XML);
					}
					else if(error instanceof PDFA2XMPErrorMissingExtensionSchema)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_MISSING_EXTENSION_SCHEMA);
					}
					else if(error instanceof PDFA2XMPErrorPDFGeneralFailure)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_PDF_GENERAL_FAILURE);
					}
					else if(error instanceof PDFA2XMPErrorSchemaUsageNotValid)
					{
						keys.add(PDFA2MsgSet.PDFA_PAGE_XMP_SCHEMA_USAGE_NOT_VALID);
					}
			 }
		}
		
		// A new list on every call; it is empty when the collector is null or holds no recognised
		// codes.
		return keys;
	}	
}
