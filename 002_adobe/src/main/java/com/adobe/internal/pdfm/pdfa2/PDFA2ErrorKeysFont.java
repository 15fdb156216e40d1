/*
 * Translates the font-related PDF/A-2 error codes held in a PDFA2ErrorSet into message keys from
 * PDFA2MsgSet. The constructor stores the set, and getKeys walks its error codes. Each code is
 * tested against a fixed chain of instanceof checks, and the constant paired with the first class
 * that matches is appended. A code whose class is not in the chain adds nothing, so the returned
 * list may be shorter than the set, and an empty set gives an empty list.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFontErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorCIDGreaterThan65535;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorCMapNotEmbedded;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorEmbeddedFontMissingGlyphs;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorEmbeddingFailedFontNotInFontSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorEmbeddingFailedGlyphError;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorEmbeddingFailedPermissionError;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorEmbeddingFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorFontDataCorrupt;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorFontNotEmbedded;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorIncompleteCIDSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorIncompleteCharSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorMalformedFontDictionary;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorMismatchedCMapWModes;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorMismatchedSystemInfoOrdering;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorMismatchedSystemInfoRegistry;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorMismatchedSystemInfoSupplement;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorMismatchedWidthsInfo;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorMissingOrIncompleteWidthsArray;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorNameNotUTF8;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorNonPermittedCmapReferencedFromCmap;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorNonSymbolicTTProgramCmapTableHasNoEntry;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorNonSymbolicTrueTypeEncodingDifferencesNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorNonSymbolicTrueTypeEncodingNotMacRomanWinAnsi;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorNotDefGlyphUsed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorSymbolicTTProgramCmapTableDoesNotHaveOneEntryAndMS3_0_encoding;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorSymbolicTrueTypeEncodingNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorType2CIDFontInvalidCIDToGIDMap;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorType2CIDFontMissingCIDToGIDMap;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeAbsentInCIDFont;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeAbsentInCMAP;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeAbsentInFont;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeAbsentInFontDescriptor;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeIncorrectInCIDFont;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeIncorrectInCMAP;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeIncorrectInFont;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FontErrorTypeIncorrectInFontDescriptor;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This is used to map the PDFA2AbstractFontErrors to their corresponding keys
 */public class PDFA2ErrorKeysFont implements PDFA2ErrorKeys {

	/**
	 * The font error codes to translate. Only the reference is kept, so getKeys reads whatever the
	 * set contains when it is called, not what it held when this object was built.
	 */
	private PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errorSet;
	   
	/**
	 * The set must be non-null by the time getKeys runs, because getKeys calls getErrorCodes on it
	 * with no null test.
	 */
	public PDFA2ErrorKeysFont(PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errorSet) {
		this.errorSet = errorSet;
	}

	/**
	 * Builds a new list on every call, with one key per recognised error code, in the order the
	 * set's collection iterates. For example, codes iterating as a FontNotEmbedded, then a class
	 * not tested below, then a NotDefGlyphUsed yield [PDFA_FONT_NOT_EMBEDDED,
	 * PDFA_FONT_NOT_DEF_GLYPH_USED]. Two codes of the same class give the same key twice, since
	 * nothing removes duplicates.
	 */
	@Override
	public ArrayList getKeys(){
		// A raw list, so callers get the PDFA2MsgSet constants back as plain Object elements.
		ArrayList keys = new ArrayList();
		// The iteration order, and so the order of the keys, is whatever the collection returned
		// by getErrorCodes provides.
		Iterator itr = errorSet.getErrorCodes().iterator();
		PDFA2AbstractFontErrorCode error = null;
		// The loop ends when the iterator is exhausted, so an empty set leaves keys empty.
		while(itr.hasNext()) {
			// The cast relies on every element being a PDFA2AbstractFontErrorCode, as the set's
			// generic type declares. The tests below then pick out the concrete kind.
			error = (PDFA2AbstractFontErrorCode)itr.next();
			// Only the first matching branch runs. If a code were an instance of two tested
			// classes, the earlier test would decide its key, so check this before reordering
			// branches or inserting a new class.
			if(error instanceof PDFA2FontErrorCIDGreaterThan65535) {
				keys.add(PDFA2MsgSet.PDFA_FONT_CID_GREATER_THAN_65535);
			} else if(error instanceof PDFA2FontErrorCMapNotEmbedded) {
				keys.add(PDFA2MsgSet.PDFA_FONT_CMAP_NOT_EMBEDDED);
			} else if(error instanceof PDFA2FontErrorEmbeddedFontMissingGlyphs) {
				keys.add(PDFA2MsgSet.PDFA_FONT_EMBEDDED_FONT_MISSING_GLYPHS);
			} else if(error instanceof PDFA2FontErrorEmbeddingFailedFontNotInFontSet) {
				keys.add(PDFA2MsgSet.PDFA_FONT_EMBEDDING_FAILED_FONT_NOT_IN_FONT_SET);
			} else if(error instanceof PDFA2FontErrorEmbeddingFailedGlyphError) {
				keys.add(PDFA2MsgSet.PDFA_FONT_EMBEDDING_FAILED_GLYPH_ERROR);
			} else if(error instanceof PDFA2FontErrorEmbeddingFailedPermissionError ) {
				keys.add(PDFA2MsgSet.PDFA_FONT_EMBEDDING_FAILED_PERMISSION_ERROR);
			} else if(error instanceof PDFA2FontErrorEmbeddingFailure) {
				keys.add(PDFA2MsgSet.PDFA_FONT_EMBEDDING_FAILURE);	
			} else if(error instanceof PDFA2FontErrorFontDataCorrupt) {
				keys.add(PDFA2MsgSet.PDFA_FONT_DATA_CORRUPT);
			} else if(error instanceof PDFA2FontErrorFontNotEmbedded) {
				keys.add(PDFA2MsgSet.PDFA_FONT_NOT_EMBEDDED);
			} else if(error instanceof PDFA2FontErrorIncompleteCharSet) {
				keys.add(PDFA2MsgSet.PDFA_FONT_INCOMPLETE_CHARSET);
			} else if(error instanceof PDFA2FontErrorIncompleteCIDSet) {
				keys.add(PDFA2MsgSet.PDFA_FONT_INCOMPLETE_CID_SET);	
			} else if(error instanceof PDFA2FontErrorMalformedFontDictionary) {
				keys.add(PDFA2MsgSet.PDFA_FONT_MALFORMED_FONT_DICTIONARY);
			} else if(error instanceof PDFA2FontErrorMismatchedCMapWModes) {
				keys.add(PDFA2MsgSet.PDFA_FONT_MISMATCHED_CMAP_WMODES);
			} else if(error instanceof PDFA2FontErrorMismatchedSystemInfoOrdering) {
				keys.add(PDFA2MsgSet.PDFA_FONT_MISMATCHED_SYSTEM_INFO_ORDERING);
			} else if(error instanceof PDFA2FontErrorMismatchedSystemInfoRegistry) {
				keys.add(PDFA2MsgSet.PDFA_FONT_MISMATCHED_SYSTEM_INFO_REGISTRY);
			} else if(error instanceof PDFA2FontErrorMismatchedSystemInfoSupplement) {
				keys.add(PDFA2MsgSet.PDFA_FONT_MISMATCHED_SYSTEM_INFO_SUPPLEMENT);
			} else if(error instanceof PDFA2FontErrorMismatchedWidthsInfo) {
				keys.add(PDFA2MsgSet.PDFA_FONT_MISMATCHED_WIDTHS_INFO);
			} else if(error instanceof PDFA2FontErrorMissingOrIncompleteWidthsArray) {
				keys.add(PDFA2MsgSet.PDFA_FONT_MISSING_OR_IMCOMPLETE_WIDTHS_ARRAY);
			} else if(error instanceof PDFA2FontErrorNameNotUTF8) {
				keys.add(PDFA2MsgSet.PDFA_FONT_NAME_NOT_UTF8);
			} else if(error instanceof PDFA2FontErrorNonPermittedCmapReferencedFromCmap) {
				keys.add(PDFA2MsgSet.PDFA_FONT_NON_PERMITTED_CMAP_REFERENCED_FROM_CMAP);
			} else if(error instanceof PDFA2FontErrorNonSymbolicTrueTypeEncodingDifferencesNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_FONT_NON_SYMBOLIC_TRUE_TYPE_ENCODING_DIFFERENCE_NOT_ALLOWED);
			} else if(error instanceof PDFA2FontErrorNonSymbolicTrueTypeEncodingNotMacRomanWinAnsi) {
				keys.add(PDFA2MsgSet.PDFA_FONT_NON_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_MAC_ROMAN_WIN_ANSI);	
			} else if(error instanceof PDFA2FontErrorNonSymbolicTTProgramCmapTableHasNoEntry) {
				keys.add(PDFA2MsgSet.PDFA_FONT_NON_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_HAS_NO_ENTRY);
			} else if(error instanceof PDFA2FontErrorNotDefGlyphUsed) {
				keys.add(PDFA2MsgSet.PDFA_FONT_NOT_DEF_GLYPH_USED);	
			} else if(error instanceof PDFA2FontErrorPDFGeneralFailure) {
				keys.add(PDFA2MsgSet.PDFA_FONT_PDF_GENERAL_FAILURE);	
			} else if(error instanceof PDFA2FontErrorSymbolicTrueTypeEncodingNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_FONT_SYMBOLIC_TRUE_TYPE_ENCODING_NOT_ALLOWED);
			} else if(error instanceof PDFA2FontErrorSymbolicTTProgramCmapTableDoesNotHaveOneEntryAndMS3_0_encoding) {
				keys.add(PDFA2MsgSet.PDFA_FONT_SYMBOLIC_TT_PROGRAM_CMAP_TABLE_DOES_NOT_HAVE_ONE_ENTRY_AND_MS3_0_ENCODING);
			} else if(error instanceof PDFA2FontErrorType2CIDFontInvalidCIDToGIDMap) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE2_CID_FONT_INVALID_CID_TO_GID_MAP);
			} else if(error instanceof PDFA2FontErrorType2CIDFontMissingCIDToGIDMap) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE2_CID_FONT_MISSING_CID_TO_GID_MAP);	
			} else if(error instanceof PDFA2FontErrorTypeAbsentInCIDFont ) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_ABSENT_IN_CID_FONT);
			} else if(error instanceof PDFA2FontErrorTypeAbsentInCMAP) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_ABSENT_IN_CMAP);	
			} else if(error instanceof PDFA2FontErrorTypeAbsentInFont) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_ABSENT_IN_FONT);
			} else if(error instanceof PDFA2FontErrorTypeAbsentInFontDescriptor ) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_ABSENT_IN_FONT_DESCRIPTOR);	
			} else if(error instanceof PDFA2FontErrorTypeIncorrectInCIDFont) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_INCORRECT_IN_CID_FONT);
			} else if(error instanceof PDFA2FontErrorTypeIncorrectInCMAP) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_INCORRECT_IN_CMAP);
			} else if(error instanceof PDFA2FontErrorTypeIncorrectInFont) {
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_INCORRECT_IN_FONT);
			} else if(error instanceof PDFA2FontErrorTypeIncorrectInFontDescriptor) {
				// There is no final else, so a code whose class is not tested above is skipped
				// rather than given a default key. Reporting another font error class means adding
				// a branch here and a matching PDFA2MsgSet constant.
				keys.add(PDFA2MsgSet.PDFA_FONT_TYPE_INCORRECT_IN_FONT_DESCRIPTOR);
			}
		}
		// Returns the freshly built list and leaves the stored set as it was.
		return keys;
	}

}
