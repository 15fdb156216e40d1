/*
 * Turns the page-level PDF/A-2 error codes held in one error set into localizable message keys.
 * The constructor only stores the set. getKeys then walks its codes in iteration order and,
 * through a chain of instanceof tests, adds one Msg0 key for each code whose class it recognises.
 * Codes that match none of the listed classes add nothing, so the list can be shorter than the
 * set, and an empty set gives an empty list. The art, bleed, crop, media and trim boxes each have
 * four codes (height or width, above 14400 or below 3), and each of the four maps to its own key.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPageErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorAFEntryInPageNotValid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorAdditionalActionsNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorArtBoxHasHeightGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorArtBoxHasHeightLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorArtBoxHasWidthGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorArtBoxHasWidthLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorBleedBoxHasHeightGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorBleedBoxHasHeightLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorBleedBoxHasWidthGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorBleedBoxHasWidthLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorCSKeyNotPresentInGroupKeyWithTransparency;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorCropBoxHasHeightGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorCropBoxHasHeightLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorCropBoxHasWidthGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorCropBoxHasWidthLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorGroupKeyNotPresentWithTransparency;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorMediaBoxHasHeightGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorMediaBoxHasHeightLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorMediaBoxHasWidthGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorMediaBoxHasWidthLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorPrestepsPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorTrimBoxHasHeightGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorTrimBoxHasHeightLessThan3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorTrimBoxHasWidthGreaterThan14400;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2PageErrorTrimBoxHasWidthLessThan3;
import com.adobe.logging.Msg0;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * PDFA2 page error keys
 */
public class PDFA2ErrorKeysPage implements PDFA2ErrorKeys
{
		
	/**
	 * The caller's page error set, held by reference and read fresh on each getKeys call, so the
	 * codes present at call time are the ones mapped.
	 */
	private PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errorSet;
	
	/**
	 * Constructor
	 * 
	 * @param errorSet, page error set
	 */
	public PDFA2ErrorKeysPage(PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errorSet)
	{
		// The set must be non-null by the time getKeys runs, because getKeys calls getErrorCodes
		// on it without a check.
		this.errorSet = errorSet;
		
	}
	
	/**
	 * Get the keys from the error set.
	 * 
	 * @return ArrayList of message keys
	 */
	public ArrayList getKeys()
	{	
		PDFA2AbstractPageErrorCode error = null;
		// Built as a list of Msg0 even though the method is declared to return a raw ArrayList, so
		// callers can rely on every element being a Msg0.
		ArrayList<Msg0> keys = new ArrayList<Msg0>();
		
		// Keys come out in the order the set's iterator yields its codes. Two codes of the same
		// class in the set give the same key twice, because nothing here removes duplicates.
		Iterator<PDFA2AbstractPageErrorCode> itr = errorSet.getErrorCodes().iterator();
		
		while(itr.hasNext())
		{
			error = itr.next();
			
			// Only the first matching branch runs, so each code adds at most one key. A code that
			// matches no branch is dropped with no key, log entry or exception.
			if(error instanceof PDFA2PageErrorAdditionalActionsNotAllowed)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_ADDIONAL_ACTIONS_NOT_ALLOWED);
			}
			else if(error instanceof PDFA2PageErrorArtBoxHasHeightGreaterThan14400)
			{
				// The key is chosen from the code's class alone: no box dimensions are read here,
				// so the thresholds in the names are fixed by whichever code class the set holds.
				keys.add(PDFA2MsgSet.PDFA_PAGE_ART_BOX_HAS_HEIGHT_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorArtBoxHasHeightLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_ART_BOX_HAS_HEIGHT_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorArtBoxHasWidthGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_ART_BOX_HAS_WIDTH_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorArtBoxHasWidthLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_ART_BOX_HAS_WIDTH_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorBleedBoxHasHeightGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_BLEED_BOX_HAS_HEIGHT_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorBleedBoxHasHeightLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_BLEED_BOX_HAS_HEIGHT_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorBleedBoxHasWidthGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_BLEED_BOX_HAS_WIDTH_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorBleedBoxHasWidthLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_BLEED_BOX_HAS_WIDTH_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorCropBoxHasHeightGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_CROP_BOX_HAS_HEIGHT_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorCropBoxHasHeightLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_CROP_BOX_HAS_HEIGHT_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorCropBoxHasWidthGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_CROP_BOX_HAS_WIDTH_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorCropBoxHasWidthLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_CROP_BOX_HAS_WIDTH_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorCSKeyNotPresentInGroupKeyWithTransparency)
			{
				// The two group-related codes are kept apart, one for a CS key missing inside the
				// group and one for the group key missing entirely, and each maps to its own key.
				keys.add(PDFA2MsgSet.PDFA_PAGE_CS_KEY_NOT_PRESENT_IN_GROUP_KEY_WITH_TRANSPARENCY);
			}
			else if(error instanceof PDFA2PageErrorGroupKeyNotPresentWithTransparency)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_GROUP_KEY_NOT_PRESENT_WITH_TRANSPARENCY);
			}
			else if(error instanceof PDFA2PageErrorMediaBoxHasHeightGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_MEDIA_BOX_HAS_HEIGHT_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorMediaBoxHasHeightLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_MEDIA_BOX_HAS_HEIGHT_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorMediaBoxHasWidthGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_MEDIA_BOX_HAS_WIDTH_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorMediaBoxHasWidthLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_MEDIA_BOX_HAS_WIDTH_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorPDFGeneralFailure)
			{
				// A general-failure code is mapped like any other code, so its key appears
				// alongside any specific keys from the same set rather than replacing them.
				keys.add(PDFA2MsgSet.PDFA_PAGE_PDF_GENERAL_FAILURE);
			}
			else if(error instanceof PDFA2PageErrorPrestepsPresent)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_PRESTEPS_PRESENT);
			}
			else if(error instanceof PDFA2PageErrorTrimBoxHasHeightGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_TRIM_BOX_HAS_HEIGHT_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorTrimBoxHasHeightLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_TRIM_BOX_HAS_HEIGHT_LESS_THAN_3);
			}
			else if(error instanceof PDFA2PageErrorTrimBoxHasWidthGreaterThan14400)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_TRIM_BOX_HAS_WIDTH_GREATER_THAN_14400);
			}
			else if(error instanceof PDFA2PageErrorTrimBoxHasWidthLessThan3)
			{
				keys.add(PDFA2MsgSet.PDFA_PAGE_TRIM_BOX_HAS_WIDTH_LESS_THAN_3);
			}	
			else if(error instanceof PDFA2PageErrorAFEntryInPageNotValid)
			{
				// This is the only branch that takes its key from PDFAMsgSet instead of
				// PDFA2MsgSet, so edits to PDFA2MsgSet do not change the message reported for this
				// code.
				keys.add(PDFAMsgSet.PDFA_PAGE_041_AF_KEY_INVALID);
			}
		}
	
		// A new list is built on every call, so callers may modify it without affecting later
		// results.
		return keys;
	}	
}
