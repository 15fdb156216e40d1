package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPattern;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 * Helps getting the error keys associated with a PDFAErrorSetPattern Object
 */
public class PDFAErrorKeysPattern implements PDFAErrorKeys
{    
    private PDFAErrorSetPattern errorSet;

    /**
     * Overloaded constructor requiring the PDFAErrorSetPattern Object.
     * 
     * @param errorSet
     *            The PDFAErrorSetPattern Object whose error keys need to be retrieved.
     */
    public PDFAErrorKeysPattern(PDFAErrorSetPattern errorSet)
    {
        this.errorSet = errorSet;
    }

    /**
     * Default constructor (private)
     */
    private PDFAErrorKeysPattern()
    {
        // Do nothing
    }

    /**
     * {@inheritDoc}
     */
    public ArrayList getKeys()
    {
        // The list is never null; it is empty when the pattern error set reports no general
        // failure.
        ArrayList keys = new ArrayList(10);

        // A null error set fails here with NullPointerException, since the public constructor does
        // not check its argument.
        if (errorSet.pdfGeneralFailure())
        {
            keys.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        return keys;
    }
}
