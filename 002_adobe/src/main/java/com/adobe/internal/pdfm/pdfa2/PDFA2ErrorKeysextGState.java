/*
 * Maps the extended graphics state (ExtGState) error codes from a PDF/A-2 check to logging message
 * keys, in the same way as the XObject mapper. The constructor stores the error set. getKeys walks
 * its codes in order and tests each against a chain of instanceof checks. Each match appends one
 * PDFA2MsgSet constant, and a code with no match is skipped.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractExtGStateErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorHTPKeyNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorHalfToneNameKeyPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorHalfToneTypeNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorInvalidBlendMode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorInvalidRenderingIntent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorTransferFunction2ValueNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ExtGStateErrorTransferFunctionUsed;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;

public class PDFA2ErrorKeysextGState implements PDFA2ErrorKeys
{

    /**
     * Attribute declaration - Holds the suitable no. error sets for
     * err codes of extGState present in a doc.
     */
    private PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errorSet = null;

    /**
     * Constructor - Initializes the attributes of this class.
     * 
     * @param errorSet
     *            list of error sets present in a doc
     */
    public PDFA2ErrorKeysextGState(
            PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errorSet)
    {
        super();
        // The set is not read or copied here. A null value only fails later, with a
        // NullPointerException, when getKeys calls getErrorCodes.
        this.errorSet = errorSet;
    }

  
    /**
     * Returns the list of individual error no. which has to be logged into the
     * system.
     */
    public ArrayList getKeys()
    {
        ArrayList<Msg0> keys = new ArrayList<Msg0>();
        // The order of the returned keys follows this iterator's order over the set.
        Iterator<PDFA2AbstractExtGStateErrorCode> itr = errorSet.getErrorCodes().iterator();
        PDFA2AbstractExtGStateErrorCode error = null;
        while (itr.hasNext())
        {
             error =  itr.next();
            // The first matching branch adds the key and ends the test for that code. There is no
            // else, so an ExtGState code of a class not listed here adds nothing. For example,
            // [InvalidBlendMode, TransferFunctionUsed] yields [INVALID_BLEND_MODE,
            // TRANSFER_FUNCTION_USED].
            if (error instanceof PDFA2ExtGStateErrorHalfToneNameKeyPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_HALFTONE_NAME_KEY_PRESENT);
            }
            else if (error instanceof PDFA2ExtGStateErrorHalfToneTypeNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_HALFTONE_TYPE_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2ExtGStateErrorHTPKeyNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_HTP_KEY_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2ExtGStateErrorInvalidBlendMode)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_INVALID_BLEND_MODE);
            }
            else if (error instanceof PDFA2ExtGStateErrorInvalidRenderingIntent)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_INVALID_RENDERING_INTENT);
            }
            else if (error instanceof PDFA2ExtGStateErrorPDFGeneralFailure)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_PDF_GENERAL_FAILURE);
            }
            else if (error instanceof PDFA2ExtGStateErrorTransferFunction2ValueNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_TRANSFER_FUNCTION2_VALUE_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2ExtGStateErrorTransferFunctionUsed)
            {
                keys.add(PDFA2MsgSet.PDFA_EXTGSTATE_TRANSFER_FUNCTION_USED);
            }
        }
        // An empty set returns an empty list, not null. Duplicate codes give duplicate keys.
        return keys;
    }
}
