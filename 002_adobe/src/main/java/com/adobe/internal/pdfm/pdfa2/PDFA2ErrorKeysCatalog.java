/*
 * Translates the catalog-level PDF/A-2 error codes collected in a PDFA2ErrorSet into Msg0 message
 * keys that the rest of the program can log or report. The set is handed in once through the
 * constructor and kept. Each call to getKeys walks the set's error codes in iteration order and
 * turns each one into at most one key, by testing its runtime type against a fixed chain of
 * error-code classes. Codes whose class is not listed are dropped without notice, so the returned
 * list can be shorter than the set. No state besides the stored set is kept, so the keys are
 * rebuilt on every call.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractCatalogErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorAFEntryInCatalogNotValid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionGoTo3DViewNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionHideNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionImportDataNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionJavaScriptNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionLaunchNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionMovieNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionNoOpNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionRenditionNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionResetFormNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionSetOCGStateNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionSetStateNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionSoundNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorActionTransNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorAdditionalActionsNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorAlternatePresentationsNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorNamedEmbeddedFilesAreNotValidPDFAFile;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorNamedJavaScriptsPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorNeedsRenderingNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorNonPermittedNamedActionFound;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorNullPageAsDestination;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorOptionalContentConfigDictHasAsKeyPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorOptionalContentConfigHasNameNotUnique;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorOptionalContentConfigHasNoNamePresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorOrderListDoesNotReferAllOCGs;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorPermissionsDictionaryHasKeyOtherThanUR3andDocMDP;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorPermissionsHasDocMDPAndSigRefHasDigestLocation;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorPermissionsHasDocMDPAndSigRefHasDigestMethod;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorPermissionsHasDocMDPAndSigRefHasDigestValue;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorRequirementsPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorStructureTypeNameNotValidUTF8;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2CatalogErrorXfaNotAllowed;
import com.adobe.logging.Msg0;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements PDFA2ErrorKeys for the catalog category only. The generic bound on the stored set
 * limits it to subclasses of PDFA2AbstractCatalogErrorCode, so codes from other categories cannot
 * reach this mapper.
 */
public class PDFA2ErrorKeysCatalog implements PDFA2ErrorKeys {

	/**
	 * Holds the caller's set as given, with no null check here. A null value only fails later,
	 * when getKeys calls getErrorCodes on it and a NullPointerException results.
	 */
	private PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errorSet;

	/**
	 * Only stores the set and does no work, so the set may still be filled after construction and
	 * before the first call to getKeys.
	 */
	public PDFA2ErrorKeysCatalog(
			PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errorSet) {
		this.errorSet = errorSet;
	}

	/**
	 * Returns a raw ArrayList whose elements are all Msg0 keys, one per recognised error code, in
	 * the order the iterator yields them. An empty set gives an empty list rather than null.
	 * Repeated codes of the same class each add their own key, so the same key can appear more
	 * than once.
	 */
	public ArrayList getKeys() {
		// A fresh list is built on each call, so a caller may change the result without affecting
		// later calls.
		ArrayList<Msg0> keys = new ArrayList<Msg0>();
		// Iterates the collection returned by getErrorCodes directly, and the loop never removes
		// entries from it.
		Iterator<PDFA2AbstractCatalogErrorCode> itr = errorSet
				.getErrorCodes()
				.iterator();
		// Declared outside the loop and reassigned on each step, so its value has no meaning once
		// the loop ends.
		PDFA2AbstractCatalogErrorCode error = null;
		while (itr.hasNext()) {
			error = itr.next();
			// The chain is an else-if ladder, so the first matching instanceof test decides the
			// key. If one listed class were a subtype of another, its position relative to that
			// supertype would decide which key it gets. A null entry fails every instanceof test
			// and is skipped without a key. For example, if getErrorCodes yields a Hide code, an
			// unlisted code and another Hide code, the result holds two
			// PDFA_CATALOG_ACTION_HIDE_NOT_ALLOWED keys.
			if (error instanceof PDFA2CatalogErrorActionGoTo3DViewNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_GOTO_3D_VIEW_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionHideNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_HIDE_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionImportDataNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_IMPORT_DATA_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionJavaScriptNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_JAVASCRIPT_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionLaunchNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_LAUNCH_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionMovieNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_MOVIE_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionNoOpNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_NOOP_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionRenditionNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_RENDITION_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionResetFormNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_RESET_FORM_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionSetOCGStateNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_SET_OCGSTATE_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionSetStateNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_SET_STATE_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionSoundNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_SOUND_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorActionTransNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ACTION_TRANS_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorAdditionalActionsNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ADDITIONAL_ACTIONS_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorAlternatePresentationsNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ALTERNATE_PRESENTATIONS_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorNamedEmbeddedFilesAreNotValidPDFAFile) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_NAMED_EMBEDDED_FILES_ARE_NOT_VALID);
			} else if (error instanceof PDFA2CatalogErrorNamedJavaScriptsPresent) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_NAMED_JAVASCRIPT_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorNeedsRenderingNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_NEEDS_RENDERING_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorNonPermittedNamedActionFound) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_NON_PERMITTED_NAMED_ACTION_FOUND);
			} else if (error instanceof PDFA2CatalogErrorNullPageAsDestination) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_NULL_PAGE_AS_DESTINATION);
			} else if (error instanceof PDFA2CatalogErrorOptionalContentConfigDictHasAsKeyPresent) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_DICT_HAS_AS_KEY_PRESENT);
			} else if (error instanceof PDFA2CatalogErrorOptionalContentConfigHasNameNotUnique) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_HAS_NAME_NOT_UNIQUE);
			} else if (error instanceof PDFA2CatalogErrorOptionalContentConfigHasNoNamePresent) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_OPTIONAL_CONTENT_CONFIG_HAS_NO_NAME_PRESENT);
			} else if (error instanceof PDFA2CatalogErrorOrderListDoesNotReferAllOCGs) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_ORDER_lIST_DOES_NOT_REFER_ALL_OCGS);
			} else if (error instanceof PDFA2CatalogErrorPDFGeneralFailure) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_PDF_GENERAL_FAILURE);
			} else if (error instanceof PDFA2CatalogErrorPermissionsDictionaryHasKeyOtherThanUR3andDocMDP) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_PERMISSIONS_DICTIONARY_HAS_KEY_OTHER_THANK_UR3_AND_DOCMDP);
			} else if (error instanceof PDFA2CatalogErrorPermissionsHasDocMDPAndSigRefHasDigestLocation) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_LOCATION);
			} else if (error instanceof PDFA2CatalogErrorPermissionsHasDocMDPAndSigRefHasDigestMethod) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_METHOD);
			} else if (error instanceof PDFA2CatalogErrorPermissionsHasDocMDPAndSigRefHasDigestValue) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_PERMISSIONS_HAS_DOCMDP_AND_SIGREF_HAS_DIGEST_VALUE);
			} else if (error instanceof PDFA2CatalogErrorRequirementsPresent) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_REQUIREMENTS_PRESENT);
			} else if (error instanceof PDFA2CatalogErrorStructureTypeNameNotValidUTF8) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_STRUCTURE_TYPE_NAME_NOT_VALID_UTF8);
			} else if (error instanceof PDFA2CatalogErrorXfaNotAllowed) {
				keys.add(PDFA2MsgSet.PDFA_CATALOG_XFA_NOT_ALLOWED);
			} else if (error instanceof PDFA2CatalogErrorAFEntryInCatalogNotValid) {
				// Unlike every other branch, this key comes from PDFAMsgSet in the client package
				// rather than from PDFA2MsgSet. Changing this message therefore means editing that
				// other message set.
				keys.add(PDFAMsgSet.PDFA_CATALOG_045_AF_ENTRY_NOT_VALID);
			}
		}
		// Unmatched codes leave no trace in the list, so a new catalog error class needs its own
		// branch above or it is never reported.
		return keys;
	}
}
