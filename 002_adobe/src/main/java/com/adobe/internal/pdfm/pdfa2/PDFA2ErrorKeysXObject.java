/*
 * Turns the XObject error codes found in a PDF/A-2 check into the message keys that get logged.
 * The constructor keeps the error set, and getKeys reads it only when called. getKeys walks the
 * codes in iteration order and matches each one against a fixed chain of instanceof tests. A code
 * that matches adds exactly one Msg0 constant to the result, and a code that matches nothing adds
 * nothing. Repeated codes therefore give repeated keys.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXObjectErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorAFEntryInXobjectNoValid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorAlternateImagesNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorDeviceDependentColorUsed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorICCProfileVersion3;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorICCProfileVersion5OrNewer;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorICCProfileVersionOlderThan2;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorInterpolationNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorInvalidRenderingIntent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000FileInvalid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000HasColourChannlesWithDifferentBitDepths;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000HasInvalidColourSpecificationMethod;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000HasInvalidICCProfile;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000HasInvalidNumberOfColourChannels;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000HasMultipleColourSpecificationsButNoApproxSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000HasMultipleColourSpecificationsWithApproxOne;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000HasNumberofColorChannelsInconsistentWithCSFromImageDict;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000ImageUsesBitDepthBelow1;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000ImageUsesBitDepthGreaterThan38;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000UsesDeviceDependentColourSpace;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorJpeg2000UsesInvalidEnumeratedColourSpace;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorOPINotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorPSNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorPostScriptXObjectNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorReferenceXObjectNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2XObjectErrorSubtype2KeyWithPSValueNotAllowed;
import com.adobe.logging.Msg0;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements PDFA2ErrorKeys for one set of XObject error codes. All the work happens in getKeys,
 * so an instance can be asked for its keys more than once; each call builds a fresh list from the
 * current contents of the set.
 */
public class PDFA2ErrorKeysXObject implements PDFA2ErrorKeys
{

    /**
     * Attribute declaration - Holds the suitable no. error sets for
     * err codes of XObject present in a doc.
     */
    private PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errorSet = null;

    /**
     * Constructor - Initialize the attributes.
     * 
     * @param errorSet
     *            list of error sets present in a doc
     */
    public PDFA2ErrorKeysXObject(
            PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errorSet)
    {
        super();
        // The reference is stored without a check. A null set is accepted here but makes getKeys
        // throw NullPointerException when it calls getErrorCodes.
        this.errorSet = errorSet;
    }

    /**
     * Returns the list of individual error no. which has to be logged into the
     * system.
     */
    public ArrayList getKeys()
    {
        // The method's declared return type is the raw ArrayList, but this list only ever receives
        // Msg0 constants, so callers can safely treat its elements as Msg0.
        ArrayList<Msg0> keys = new ArrayList<Msg0>();
        // The keys come out in the order this iterator yields the codes, so callers see messages
        // in the same order as the error set.
        Iterator<PDFA2AbstractXObjectErrorCode> itr = errorSet.getErrorCodes().iterator();
        PDFA2AbstractXObjectErrorCode error = null;
        while (itr.hasNext())
        {
          
            // Each code goes through the chain once and stops at its first match, so it
            // contributes at most one key.
            error = itr.next();     
            // The branches are tested top to bottom and the first true instanceof wins, so if one
            // code class extended another listed class, the earlier branch would decide its key.
            // The chain has no final else, so codes of any other class are silently dropped. For
            // example, the set [Interpolation, OPI, Interpolation, an unlisted code] yields
            // [INTERPOLATION_NOT_ALLOWED, OPI_NOT_ALLOWED, INTERPOLATION_NOT_ALLOWED], which is
            // three keys for four codes.
            if (error instanceof PDFA2XObjectErrorAlternateImagesNotAllowed)
            {
               keys.add(PDFA2MsgSet.PDFA_XOBJECT_ALTERNATE_IMAGES_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2XObjectErrorDeviceDependentColorUsed)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_DEVICE_DEPENDENT_COLOR_USED);
            }
            else if (error instanceof PDFA2XObjectErrorICCProfileVersion3)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_ICC_PROFILE_VERSION_3);
            }
            else if (error instanceof PDFA2XObjectErrorICCProfileVersion5OrNewer)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_ICC_PROFILE_VERSION_5_OR_NEWER);
            }
            else if (error instanceof PDFA2XObjectErrorICCProfileVersionOlderThan2)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_ICC_PROFILE_VERSION_OLDER_THAN_2);
            }
            else if (error instanceof PDFA2XObjectErrorInterpolationNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_INTERPOLATION_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2XObjectErrorInvalidRenderingIntent)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_INVALID_RENDERING_INTENT);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000FileInvalid)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_FILE_INVALID);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000HasColourChannlesWithDifferentBitDepths)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_HAS_COLOUR_CHANNELS_WITH_DIFFERENT_BIT_DEPTHS);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000HasInvalidColourSpecificationMethod)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_HAS_INVALID_COLOUR_SPECIFICATION_METHOD);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000HasInvalidICCProfile)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_HAS_INVALID_ICC_PROFILE);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000HasInvalidNumberOfColourChannels)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_HAS_INVALID_NUMBER_OF_COLOUR_CHANNELS);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000HasMultipleColourSpecificationsButNoApproxSet)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_BUT_NO_APPROX_SET);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000HasMultipleColourSpecificationsWithApproxOne)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_HAS_MULTIPLE_COLOUR_SPECIFICATIONS_WITH_APPROX_ONE);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000HasNumberofColorChannelsInconsistentWithCSFromImageDict)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_HAS_NUMBER_OF_COLOR_CHANNELS_INCONSISTENT_WITH_CS_FROM_IMAGE_DICT);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000ImageUsesBitDepthBelow1)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_IMAGE_USES_BIT_DEPTH_BELOW_1);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000ImageUsesBitDepthGreaterThan38)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_IMAGE_USES_BIT_DEPTH_GREATER_THAN_38);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000UsesDeviceDependentColourSpace)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_USES_DEVICE_DEPENDENT_COLOUR_SPACE);
            }
            else if (error instanceof PDFA2XObjectErrorJpeg2000UsesInvalidEnumeratedColourSpace)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_JPEG_2000_USES_INVALID_ENUMERATED_COLOUR_SPACE);
            }
            else if (error instanceof PDFA2XObjectErrorOPINotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_OPI_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2XObjectErrorPDFGeneralFailure)
            {
                // The general-failure code is matched like any other code and adds its own key. It
                // does not stop the loop, so keys for later codes are still added.
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_PDF_GENERAL_FAILURE);
            }
            else if (error instanceof PDFA2XObjectErrorPostScriptXObjectNotAllowed)
            {
                // The PostScript XObject code and the PS code below are separate classes, each
                // with its own key. One XObject reported under both therefore produces two keys.
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_POST_SCRIPT_XOBJECT_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2XObjectErrorPSNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_PS_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2XObjectErrorReferenceXObjectNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_REFERENCE_XOBJECT_NOT_ALLOWED);
            }
            else if (error instanceof PDFA2XObjectErrorSubtype2KeyWithPSValueNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_XOBJECT_SUBTYPE2_KEY_WITH_PS_VALUE_NOT_ALLOWED);
            }           
            else if(error instanceof PDFA2XObjectErrorAFEntryInXobjectNoValid)
            {
                // Unlike every other branch, this key comes from PDFAMsgSet rather than
                // PDFA2MsgSet, so it is looked up in a different message set.
                keys.add(PDFAMsgSet.PDFA_XOBJECT_032_AF_KEY_INVALID );
            }

        }
         // An empty error set gives an empty list, never null, so callers can iterate the result
         // without a check.
         return keys;
    }
}
