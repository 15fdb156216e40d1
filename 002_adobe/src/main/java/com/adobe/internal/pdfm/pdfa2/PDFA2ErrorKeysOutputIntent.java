/*
 * Turns the errors found for an output intent into a list of message keys from PDFA2MsgSet. The
 * error set is given at construction. getKeys walks its codes once and maps each one through an
 * instanceof chain to a single key, so the list follows the set's iteration order.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractOutputIntentErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorICCProfileCouldNotBeParsed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorICCProfileVersion3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorICCProfileVersion5OrNewer;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorICCProfileVersionOlderThan2;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorInvalidColorSpaceInProfile;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorInvalidDestOutputProfile;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorInvalidDeviceClassProfile;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorMultipleDestOutputProfiles;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2OutputIntentErrorPDFXOutputIntentHasDestOutputProfileRef;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Message keys for the errors associated with an Output Intent.
 */
public class PDFA2ErrorKeysOutputIntent implements PDFA2ErrorKeys {

    /**
     * Dereferenced in getKeys with no null check, so it must be non-null before getKeys is called,
     * or a NullPointerException is thrown.
     */
    private PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errorSet;

    /**
     * Stores the reference as given; the set is read only when getKeys runs, not here.
     */
    public PDFA2ErrorKeysOutputIntent(PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errorSet) {
        this.errorSet = errorSet;
    }

    /**
     * Builds a fresh list on every call and caches nothing, so the result reflects the codes the
     * set holds at the time of the call.
     */
    @Override
    public ArrayList getKeys() {

        ArrayList<Msg0> keys = new ArrayList<>();

        // Each error code adds at most one key, and repeated codes of the same type add the same
        // key again, so three version-3 profile errors give three identical keys.
        Iterator<PDFA2AbstractOutputIntentErrorCode> itr = errorSet.getErrorCodes().iterator();
        PDFA2AbstractOutputIntentErrorCode error = null;
        while (itr.hasNext()) {
            error = itr.next();
            // Branches are tried in order and the first match wins; a code of any other type
            // matches none of them and contributes no key.
            if ((Object) error instanceof PDFA2OutputIntentErrorICCProfileCouldNotBeParsed) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_ICC_PROFILE_COULD_NOT_BE_PARSED);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorICCProfileVersion3) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_3);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorICCProfileVersion5OrNewer) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_5_OR_NEWER);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorICCProfileVersionOlderThan2) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_ICC_PROFILE_VERSION_OLDER_THAN_2);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorInvalidColorSpaceInProfile) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_INVALID_COLORSPACE_IN_PROFILE);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorInvalidDestOutputProfile) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_INVALID_DEST_OUTPUT_PROFILE);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorInvalidDeviceClassProfile) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_INVALID_DEVICE_CLASS_PROFILE);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorMultipleDestOutputProfiles) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_MULTIPLE_DEST_OUTPUT_PROFILES);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorPDFGeneralFailure) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_PDF_GENERAL_FAILURE);
            } else if ((Object) error instanceof PDFA2OutputIntentErrorPDFXOutputIntentHasDestOutputProfileRef) {
                keys.add(PDFA2MsgSet.PDFA_OUTPUT_INTENT_PDFX_OUTPUT_INTENT_HAS_DEST_OUTPUT_PROFILE_REF);
            }
        }
        // An empty error set yields an empty list, never null.
        return keys;
    }

}
