/*
 * Turns the field-dictionary error codes held in one PDFA2ErrorSet into a list of PDFA2MsgSet
 * message objects. The set is given to the constructor and kept. Each call to getKeys walks its
 * codes in iteration order and adds one fixed message for each code whose class it recognises.
 * Codes of any other class add nothing. A repeated code class adds its message again, so the list
 * may hold duplicates.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFieldErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FieldErrorActionNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FieldErrorAdditionalActionsNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FieldErrorAppearanceMissing;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FieldErrorNeedAppearancesSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FieldErrorPDFGeneralFailure;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class returns the Msg0 object list for PDFA2 AcroForm
 * FieldDictionary errors. Each i18n string and corresponding
 * parameters are stored in the Msg0 object which is then returned 
 * back.
 */
public class PDFA2ErrorKeysFormField implements PDFA2ErrorKeys
{
    /**
     * Read anew on every getKeys call; no keys are cached between calls.
     */
    private PDFA2ErrorSet<PDFA2AbstractFieldErrorCode>  errorSet;

    public PDFA2ErrorKeysFormField(PDFA2ErrorSet<PDFA2AbstractFieldErrorCode> errorSet ) {
        this.errorSet = errorSet; 
    }

    /**
     * Builds a fresh list on each call, so callers may change it without touching the error set;
     * an empty set gives an empty list.
     */
    @Override
    public ArrayList getKeys() {
        ArrayList<Msg0> keys = new ArrayList<Msg0>(); 
	
        Iterator itr = errorSet.getErrorCodes().iterator();    
        
        PDFA2AbstractFieldErrorCode error = null;

        
        while ( itr.hasNext() ) {
            error = (PDFA2AbstractFieldErrorCode)itr.next();
            
            // The tests run in order and each one ends with continue, so a code gets at most one
            // message; a code class extending two of these would only get the first listed
            // message.
            if ( error instanceof PDFA2FieldErrorActionNotAllowed ) {
                keys.add( PDFA2MsgSet.PDFA_FIELD_ACTION_NOT_ALLOWED );
                continue;
            }                
            if ( error instanceof PDFA2FieldErrorAdditionalActionsNotAllowed ) {
                keys.add( PDFA2MsgSet.PDFA_FIELD_ADDITIONAL_ACTIONS_NOT_ALLOWED );
                continue;
            }                
            if ( error instanceof PDFA2FieldErrorAppearanceMissing ) {
                keys.add( PDFA2MsgSet.PDFA_FIELD_APPEARANCE_MISSING );
                continue;
            }                
            if ( error instanceof PDFA2FieldErrorNeedAppearancesSet ) {
                keys.add( PDFA2MsgSet.PDFA_FIELD_NEED_APPEARANCES_SET );
                continue;
            }                
            if ( error instanceof PDFA2FieldErrorPDFGeneralFailure ) {
                keys.add( PDFA2MsgSet.PDFA_FIELD_PDF_GENERAL_FAILURE );
                continue;
            }                
             
        }
        // Keys appear in the order in which the set's iterator yields its codes; one
        // ActionNotAllowed code followed by one AppearanceMissing code gives
        // [PDFA_FIELD_ACTION_NOT_ALLOWED, PDFA_FIELD_APPEARANCE_MISSING].
        return keys;
    }


}
