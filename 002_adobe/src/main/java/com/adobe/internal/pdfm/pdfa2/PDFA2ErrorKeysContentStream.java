package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractContentStreamErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorAFEntryInContentStreamNotValid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorInlineImageUsesCryptFilter;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorInlineImageUsesLZWDecodeFilter;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorInlineImageUsesNonStandardFilter;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorIntegerNumberValueTooHigh;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorIntegerNumberValueTooLow;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorInvalidRenderingIntent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorMoreThan28NestingLevelsUsed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorNameLengthIncorrect;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorNegativeValueTooCloseToZero;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorOperatorPSUsed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorPositiveValueTooCloseToZero;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorRealNumberValueTooHigh;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorRealNumberValueTooLow;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorStringLengthIncorrect;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorUnknownOperator;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorUsesDeviceDependentColorSpace;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorUsesIccBasedCMYKColorSpaceWithOPMSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2ContentStreamErrorUsesInterpolation;
import com.adobe.logging.Msg0;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 *    This class holds the list of message keys corresponding to the content stream related errors depending on the errors in the
 *    content stream.
 * </p>
 */
public class PDFA2ErrorKeysContentStream implements PDFA2ErrorKeys
{
    /**
     * This field holds list of abstract content stream error object.
     */
    private PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errorSet;

    /**
     * Constructor for this class.
     * 
     * @param errorSet
     *            list of error codes
     */
    public PDFA2ErrorKeysContentStream(PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errorSet)
    {
        // The set is stored as given, not copied, so errors added to it later still show up in the
        // keys; a null set is accepted here but makes getKeys throw.
        this.errorSet = errorSet;
    }

    /**
     * <p>
     *    This method returns list of message keys corresponding to the content stream related errors depending on the errors in the
     *    content stream.
     * </p>
     * 
     * @return List of message keys for content stream related errors.
     */
    @Override
    public ArrayList getKeys()
    {
        // A fresh list per call, so callers may change the result without touching this object; an
        // empty error set yields an empty list, never null.
        ArrayList<Msg0> keys = new ArrayList<Msg0>();
        // Keys come out in the iteration order of the error codes, one key per matched code, so
        // repeated codes of one class give repeated keys.
        Iterator<PDFA2AbstractContentStreamErrorCode> itr = this.errorSet.getErrorCodes().iterator();

        PDFA2AbstractContentStreamErrorCode error = null;
        while (itr.hasNext())
        {
            // Each code is matched against the classes below in order and only the first matching
            // branch adds a key; if one code class ever extends another, the earlier test wins.
            error = itr.next();
            
            // inline image filter checks
            if (error instanceof PDFA2ContentStreamErrorInlineImageUsesCryptFilter)
            {
                // The three inline image filter codes each map to their own key, so one image with
                // several bad filters can add several keys.
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_CRYPT_FILTER);
            }
            else if (error instanceof PDFA2ContentStreamErrorInlineImageUsesLZWDecodeFilter)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_LZW_DECODE_FILTER);
            }
            else if (error instanceof PDFA2ContentStreamErrorInlineImageUsesNonStandardFilter)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_INLINE_IMAGE_USES_NON_STANDARD_FILTER);
            }
            
            // integer number range check
            else if (error instanceof PDFA2ContentStreamErrorIntegerNumberValueTooHigh)
            {
                // Integer and real range errors use separate keys, so a value that is too high is
                // never reported with a too-low key.
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_INTEGER_NUMBER_VALUE_TOO_HIGH);
            }
            else if (error instanceof PDFA2ContentStreamErrorIntegerNumberValueTooLow)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_INTEGER_NUMBER_VALUE_TOO_LOW);
            }
            
            // invalid rendering intent specified 
            else if (error instanceof PDFA2ContentStreamErrorInvalidRenderingIntent)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_INVALID_RENDERING_INTENT);
            }
            
            // more than 28 nesting levels used
            else if (error instanceof PDFA2ContentStreamErrorMoreThan28NestingLevelsUsed)
            {
                // The nesting limit of 28 is fixed in the code class and key names; changing the
                // limit means renaming both.
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_MORE_THAN_28_NESTING_LEVELS_USED);
            }
            
            // length of name object not fitting spec
            else if (error instanceof PDFA2ContentStreamErrorNameLengthIncorrect)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_NAME_LENGTH_INCORRECT);
            }
            
            // negative value specified for a number is too close to zero
            else if (error instanceof PDFA2ContentStreamErrorNegativeValueTooCloseToZero)
            {
                // Negative and positive values too close to zero are separate keys and must stay
                // paired with their own code classes.
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO);
            }
            
            // operator PS used in the content stream 
            else if (error instanceof PDFA2ContentStreamErrorOperatorPSUsed)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_OPERATOR_PS_USED);
            }
            
            // PDF general failure
            else if (error instanceof PDFA2ContentStreamErrorPDFGeneralFailure)
            {
                // A general failure is reported like any other error and does not stop the loop,
                // so later codes still add their keys.
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_PDF_GENERAL_FAILURE);
            }
            
            // positive value specified for a number is too close to zero
            else if (error instanceof PDFA2ContentStreamErrorPositiveValueTooCloseToZero)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO);
            }
            
            // real number range check
            else if (error instanceof PDFA2ContentStreamErrorRealNumberValueTooHigh)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_REAL_NUMBER_VALUE_TOO_HIGH);
            }
            else if (error instanceof PDFA2ContentStreamErrorRealNumberValueTooLow)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_REAL_NUMBER_VALUE_TOO_LOW);
            }
            
            // string length not fitting spec
            else if (error instanceof PDFA2ContentStreamErrorStringLengthIncorrect)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_STRING_LENGTH_INCORRECT);
            }
            
            // unknown operator used in the content stream
            else if (error instanceof PDFA2ContentStreamErrorUnknownOperator)
            {
                // Only codes that match a branch produce a key; an unknown code class is dropped
                // silently, so a new code class needs a new branch here.
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_UNKNOWN_OPERATOR);
            }
            
            // one of the device dependent color spaces are used
            else if (error instanceof PDFA2ContentStreamErrorUsesDeviceDependentColorSpace)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_USES_DEVICE_DEPENDENT_COLORSPACE);
            }
            
            // overprint mode set with icc based cmyk color space
            else if (error instanceof PDFA2ContentStreamErrorUsesIccBasedCMYKColorSpaceWithOPMSet)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_USES_ICC_BASED_CMYK_COLORSPACE_WITH_OPM_SET);
            }
            
            // interpolation used
            else if (error instanceof PDFA2ContentStreamErrorUsesInterpolation)
            {
                keys.add(PDFA2MsgSet.PDFA_CONTENTSTREAM_USES_INTERPOLATION);
            }
            // AF entry in the content stream is not valid
            else if (error instanceof PDFA2ContentStreamErrorAFEntryInContentStreamNotValid)
            {
                // Unlike every other branch, this key comes from PDFAMsgSet, not PDFA2MsgSet, so
                // it depends on the client message set class.
                keys.add(PDFAMsgSet.PDFA_CONTENTSTREAM_027_AF_ENTRY_NOT_VALID);
            }
        }
        // The raw ArrayList return type is fixed by the interface; every element added is a Msg0.
        return keys;
    }
}
