/*
 * Translates the color-space PDF/A-2 error codes in a PDFA2ErrorSet into Msg0 message keys,
 * following the same pattern as the catalog mapper. The constructor stores the set, and getKeys
 * walks its codes in iteration order. For each code it adds at most one PDFA2MsgSet key, chosen by
 * testing the code's runtime type against a fixed else-if chain. Codes whose class is not listed
 * add nothing.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractColorSpaceErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorAlternateCSNotDeviceIndependent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorColorantNameNotValidUTF8;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorDeviceNAlternateSpaceOrTintTransformNotConsistentWithSeparationArray;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorDeviceNHasMoreThan32Colourants;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorDeviceNSpotColorNotPresentInColorantsDict;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorICCBasedCMYKUsedWithOPMSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorICCProfileVersion3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorICCProfileVersion5OrNewer;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorICCProfileVersionOlderThan2;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorNotDeviceIndependent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ColorSpaceErrorSeparationArraysHaveDifferentAlternateSpaceOrTintTransform;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;

public class PDFA2ErrorKeysColorSpace implements PDFA2ErrorKeys {

	/**
	 * Held as given and not null-checked, so a null set makes getKeys throw a NullPointerException
	 * at the getErrorCodes call.
	 */
	private PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errorSet;

	public PDFA2ErrorKeysColorSpace(
			PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errorSet) {
		this.errorSet = errorSet;
	}

	/**
	 * Builds a new list on every call. An empty set gives an empty list, and repeated codes of one
	 * class give repeated keys in their original order.
	 */
	public ArrayList getKeys() {
		ArrayList<Msg0> keys = new ArrayList<Msg0>();
		Iterator<PDFA2AbstractColorSpaceErrorCode> itr = errorSet
				.getErrorCodes()
				.iterator();
		PDFA2AbstractColorSpaceErrorCode error = null;
		while (itr.hasNext()) {
			error = itr.next();
			// The first matching test wins, so a code is never mapped twice. Every key in this
			// chain comes from PDFA2MsgSet.
			if (error instanceof PDFA2ColorSpaceErrorAlternateCSNotDeviceIndependent) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_ALTERNATE_CS_NOT_DEVICE_INDEPENDENT);
			} else if (error instanceof PDFA2ColorSpaceErrorColorantNameNotValidUTF8) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_COLORANT_NAME_NOT_VALID_UTF8);
			} else if (error instanceof PDFA2ColorSpaceErrorDeviceNAlternateSpaceOrTintTransformNotConsistentWithSeparationArray) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_DEVICEN_ALTERNATE_SPACE_OR_TINT_TRANSFORM_NOT_CONSISTENT_WITH_SEPARATION_ARRAY);
			} else if (error instanceof PDFA2ColorSpaceErrorDeviceNHasMoreThan32Colourants) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_DEVICEN_HAS_MORE_THAN_32_COLOURANTS);
			} else if (error instanceof PDFA2ColorSpaceErrorDeviceNSpotColorNotPresentInColorantsDict) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_DEVICEN_SPOT_COLOR_NOT_PRESENT_IN_COLORANTS_DICT);
			} else if (error instanceof PDFA2ColorSpaceErrorICCBasedCMYKUsedWithOPMSet) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_ICC_BASED_CMYKU_USED_WITH_OPM_SET);
			} else if (error instanceof PDFA2ColorSpaceErrorICCProfileVersion3) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_ICC_PROFILE_VERSION_3);
			} else if (error instanceof PDFA2ColorSpaceErrorICCProfileVersion5OrNewer) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_ICC_PROFILE_VERSION_5_OR_NEWER);
			} else if (error instanceof PDFA2ColorSpaceErrorICCProfileVersionOlderThan2) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_ICC_PROFILE_VERSION_OLDER_THAN_2);
			} else if (error instanceof PDFA2ColorSpaceErrorNotDeviceIndependent) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_NOT_DEVICE_INDEPENDENT);
			} else if (error instanceof PDFA2ColorSpaceErrorPDFGeneralFailure) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_PDF_GENERAL_FAILURE);
			} else if (error instanceof PDFA2ColorSpaceErrorSeparationArraysHaveDifferentAlternateSpaceOrTintTransform) {
				keys.add(PDFA2MsgSet.PDFA_COLORSPACE_SEPARATION_ARRAYS_HAVE_DIFFERENT_ALTERNATE_SPACE_OR_TINT_TRANSFORM);
			}
		}
		// A code matching no branch is omitted without notice, so a new color-space error class
		// needs its own branch above to be reported.
		return keys;
	}
}
