/*
 * Turns the failure flags of a PDFAErrorSetXObject into a list of PDFAMsgSet message keys. The
 * constructor only stores the error set, and getKeys reads it on every call, so an instance built
 * with null fails with a NullPointerException when keys are requested. getKeys tests fourteen
 * flags in a fixed order and appends one key for each flag that is true, so the list order follows
 * the order of the checks.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetXObject;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;

/**
 * Helps getting the error keys associated with a PDFAErrorSetXObject Object
 */
public class PDFAErrorKeysXObject implements PDFAErrorKeys
{
    /**
     * Source of every flag read by getKeys; it is set once by the public constructor and never
     * replaced.
     */
    private PDFAErrorSetXObject errorSet;

    /**
     * Overloaded constructor requiring the PDFAErrorSetXObject Object.
     *
     * @param errorSet
     *            The PDFAErrorSetXObject Object whose error keys need to be retrieved.
     */
    public PDFAErrorKeysXObject(PDFAErrorSetXObject errorSet)
    {
        this.errorSet = errorSet;
    }

    /**
     * Default constructor (private)
     */
    private PDFAErrorKeysXObject()
    {
        // Do nothing
    }

    /**
     * {@inheritDoc}
     */
    public ArrayList getKeys()
    {
        // The capacity of 10 is only a starting size; the list grows if more than ten of the
        // fourteen flags are set.
        ArrayList keys = new ArrayList(10);

        // The checks are independent ifs rather than else-ifs, so one error set can produce
        // several keys; for example, OPI and soft-mask failures together give two keys, in that
        // order.
        if (errorSet.pdfGeneralFailure())
        {
            keys.add(PDFAMsgSet.PDFA_GENERAL_FAILURE);
        }
        if (errorSet.opiNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_001_OPI_NOT_ALLOWED);
        }
        if (errorSet.subtype2ValueNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_002_SUBTYPE2_VALUE_NOT_ALLOWED);
        }
        if (errorSet.psNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_003_PS_NOT_ALLOWED);
        }
        if (errorSet.referenceXObjectNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_004_REFERENCE_XOBJECT_NOT_ALLOWED);
        }
        if (errorSet.postScriptXObjectNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_005_POST_SCRIPT_XOBJECT_NOT_ALLOWED);
        }
        if (errorSet.alternateImagesNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_006_ALTERNATE_IMAGES_NOT_ALLOWED);
        }
        if (errorSet.interpolationNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_007_INTERPOLATION_NOT_ALLOWED);
        }
        if (errorSet.renderingIntentValueNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_008_RENDERING_INTENT_VALUE_NOT_ALLOWED);
        }
        if (errorSet.softMaskNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_009_SOFT_MASK_NOT_ALLOWED);
        }
        if (errorSet.transparencyGroupNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_010_TRANSPARENCY_GROUP_NOT_ALLOWED);
        }
        if (errorSet.imageWithMoreThan8BPCNotAllowed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_011_IMAGE_WITH_MORE_THAN_8BPC_NOT_ALLOWED);
        }
        if (errorSet.xObjectIsOptionalContent())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_012_XOBJECT_IS_OPTIONAL_CONTENT);
        }
        // A device-dependent colour flag is reported under the key for a missing output intent.
        if (errorSet.deviceDependentColorUsed())
        {
            keys.add(PDFAMsgSet.PDFA_XOBJECT_013_DEVICE_DEPENDENT_CS_MISSING_OUTPUT_INTENT);
        }
        return keys;
    }
}
