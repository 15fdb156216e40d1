/*
 * Turns the file-structure error codes gathered in a PDFA2ErrorSet into a list of message keys.
 * The set is passed to the constructor and kept as a reference. Each call to getKeys walks the
 * set's error codes in iteration order. Each code is tested against a fixed chain of instanceof
 * checks, and the key for the first matching class is appended. Most keys come from PDFA2MsgSet,
 * while the last four checks (AF relationship, embedded-file parameters and the embedded-file AF
 * key) take their keys from PDFAMsgSet.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFileStructureErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorCryptDecodeFilterPresentWithoutIdentity;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorEmbeddedFileAFNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorEmbeddedFileNotPDFACompliantButFileSpecDictContainsEF;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorEmbeddedFileParamsDictNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorEmbeddedFileParamsHasInvalidDate;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorEndobjKwdNotFollowedByEOL;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorEndobjKwdNotPrecededByEOL;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorEndstreamNotPrecededByEOL;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorFileSpecDictAFRelationshipNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorFileSpecDictFKeyNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorFileSpecDictUFKeyNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorHeaderCommentNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorHeaderPercentCharPosNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorHeaderVersionInvalid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorHexStrEvenNumCharsNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorIncorrectSpaceBtwObjKwdAndGenNum;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorIncorrectSpaceBtwObjNumAndGenNum;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorIndirectObjectNumberIncorrect;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorIntegerNumberValueTooHigh;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorIntegerNumberValueTooLow;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorLZWDecodeFilterPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorNameLengthIncorrect;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorNegativeValueTooCloseToZero;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorNonStandardFilterUsed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorObjKwdNotFollowedByEOL;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorObjectNumberNotPrecededByEOL;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorPDFGeneralFailure;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorPositiveValueTooCloseToZero;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorRealNumberValueTooHigh;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorRealNumberValueTooLow;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStreamDLKeyInvalid;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStreamEOLMarkerNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStreamFDecodeParamsKeyPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStreamFFilterKeyPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStreamFKeyPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStreamLengthIncorrect;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStreamSuffixCharsNotAllowed;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorStringLengthIncorrect;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorTrailerAdditionalDataPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorTrailerEncryptKwdPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorTrailerIDKwdNotPresent;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2FileStructureErrorXRefTableEOLMarkerNotPresent;
import com.adobe.logging.Msg0;
import com.adobe.service.pdfm.client.PDFAMsgSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no state other than the error set, so getKeys can be called any number of times. Each call
 * builds a new list from whatever codes the set holds at that moment, so codes added to the set
 * later appear in later results.
 */
public class PDFA2ErrorKeysFileStructure implements PDFA2ErrorKeys
{
    /**
     * A reference to the caller's set, not a copy. It must be non-null by the time getKeys runs,
     * because getKeys calls getErrorCodes on it without a check and a null here would throw
     * NullPointerException.
     */
    private PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errorSet = null;

    /**
     * Stores the given set as it is, with no validation or copying. Changes the caller makes to
     * the set afterwards are therefore seen by getKeys.
     */
    public PDFA2ErrorKeysFileStructure(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errorSet)
    {
        this.errorSet = errorSet;
    }

    /**
     * Returns a raw ArrayList whose elements are always Msg0 values. Each error code contributes
     * one key, or none if its class matches no branch, so the result is never longer than the code
     * collection. Duplicates are kept: two codes of the same class produce the same key twice. An
     * empty set gives an empty list.
     */
    public ArrayList getKeys()
    {
        // A new list on every call, so the caller owns the result and can change it without
        // affecting this object or later calls.
        ArrayList<Msg0> keys = new ArrayList<Msg0>();
        // The order of keys in the result follows this iterator's order. For example, codes
        // [HeaderVersionInvalid, LZWDecodeFilterPresent] give
        // [PDFA_FILE_STRUCT_HEADER_VERSION_INVALID, PDFA_FILE_STRUCT_LZW_DECODE_FILTER_PRESENT].
        Iterator<PDFA2AbstractFileStructureErrorCode> itr = errorSet.getErrorCodes().iterator();

        // Declared once outside the loop and reassigned on each pass; its value is only meaningful
        // inside the current iteration.
        PDFA2AbstractFileStructureErrorCode error = null;

        while((itr).hasNext())
        {
            // next() already returns the abstract code type. Every branch below tests for a
            // concrete subclass of it.
            error = (PDFA2AbstractFileStructureErrorCode) itr.next();

            // The branches are tried from top to bottom and only the first match adds a key. If
            // one code class ever extends another, the earlier test catches both, so a subclass
            // test must come before its parent's test. A new code class needs its own import and
            // branch, or its errors produce no key.
            if(error instanceof PDFA2FileStructureErrorCryptDecodeFilterPresentWithoutIdentity)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_CRYPT_DECODE_FILTER_PRESENT_WITHOUT_IDENTITY);
            }
            else if(error instanceof PDFA2FileStructureErrorEmbeddedFileNotPDFACompliantButFileSpecDictContainsEF)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_EMBEDDED_FILE_NOT_PDFA_COMPLIANT_BUT_FILE_SPECDICT_CONTAINS_EF);
            }
            else if(error instanceof PDFA2FileStructureErrorEndobjKwdNotFollowedByEOL)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_END_OBJ_KWD_NOT_FOLLOWED_BY_EOL);
            }
            else if(error instanceof PDFA2FileStructureErrorEndobjKwdNotPrecededByEOL)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_END_OBJ_KWD_NOT_PRECEDED_BY_EOL);
            }
            else if(error instanceof PDFA2FileStructureErrorEndstreamNotPrecededByEOL)
            {
                // The EOL-related codes (endobj, endstream, obj keyword, object number) each have
                // their own key. A file with several such problems therefore yields several
                // distinct keys, not one combined key.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_END_STREAM_NOT_PRECEDED_BY_EOL);
            }
            else if(error instanceof PDFA2FileStructureErrorFileSpecDictFKeyNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_FILE_SPEC_DICT_F_KEY_NOT_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorFileSpecDictUFKeyNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_FILE_SPEC_DICT_UF_KEY_NOT_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorHeaderCommentNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_HEADER_COMMENT_NOT_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorHeaderPercentCharPosNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_HEADER_PERCENT_CHAR_POS_NOT_ALLOWED);
            }
            else if(error instanceof PDFA2FileStructureErrorHeaderVersionInvalid)
            {
                // The header codes (missing comment, percent-character position, invalid version)
                // are tested separately. A single file can add more than one of these keys in one
                // call.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_HEADER_VERSION_INVALID);
            }
            else if(error instanceof PDFA2FileStructureErrorHexStrEvenNumCharsNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_HEXSTR_EVEN_NUM_CHARS_NOT_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorIncorrectSpaceBtwObjKwdAndGenNum)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_INCORRECT_SPACE_BTW_OBJ_KWD_AND_GEN_NUM);
            }
            else if(error instanceof PDFA2FileStructureErrorIncorrectSpaceBtwObjNumAndGenNum)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_INCORRECT_SPACE_BTW_OBJ_NUM_AND_GEN_NUM);
            }
            else if(error instanceof PDFA2FileStructureErrorIndirectObjectNumberIncorrect)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_INDIRECT_OBJECT_NUMBER_INCORRECT);
            }
            else if(error instanceof PDFA2FileStructureErrorIntegerNumberValueTooHigh)
            {
                // The high and low checks for integers, reals and near-zero values are separate
                // classes, each with its own key. Each code adds only one key, matching the one
                // branch for its class.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_INTEGER_NUMBER_VALUE_TOO_HIGH);
            }
            else if(error instanceof PDFA2FileStructureErrorIntegerNumberValueTooLow)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_INTEGER_NUMBER_VALUE_TOO_LOW);
            }
            else if(error instanceof PDFA2FileStructureErrorLZWDecodeFilterPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_LZW_DECODE_FILTER_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorNameLengthIncorrect)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_NAME_LENGTH_INCORRECT);
            }
            else if(error instanceof PDFA2FileStructureErrorNegativeValueTooCloseToZero)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_NEGATIVE_VALUE_TOO_CLOSE_TO_ZERO);
            }
            else if(error instanceof PDFA2FileStructureErrorNonStandardFilterUsed)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_NON_STANDARD_FILTER_USED);
            }
            else if(error instanceof PDFA2FileStructureErrorObjectNumberNotPrecededByEOL)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_OBJECT_NUMBER_NOT_PRECEDED_BY_EOL);
            }
            else if(error instanceof PDFA2FileStructureErrorObjKwdNotFollowedByEOL)
            {
                // Maps to the key exactly as it is named in PDFA2MsgSet; a rename there must be
                // mirrored here, or this line stops compiling.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_OBJ_KWDVNOT_FOLLOWED_BY_EOL);
            }
            else if(error instanceof PDFA2FileStructureErrorPDFGeneralFailure)
            {
                // The general-failure code is handled like any other branch. It adds one key and
                // does not stop the loop, so keys for later codes are still collected.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_PDF_GENERALVFAILURE);
            }
            else if(error instanceof PDFA2FileStructureErrorPositiveValueTooCloseToZero)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_POSITIVE_VALUE_TOO_CLOSE_TO_ZERO);
            }
            else if(error instanceof PDFA2FileStructureErrorRealNumberValueTooHigh)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_REAL_NUMBER_VALUE_TOO_HIGH);
            }
            else if(error instanceof PDFA2FileStructureErrorRealNumberValueTooLow)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_REAL_NUMBER_VALUE_TOO_LOW);
            }
            else if(error instanceof PDFA2FileStructureErrorStreamDLKeyInvalid)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STREAM_DL_KEY_INVALID);
            }
            else if(error instanceof PDFA2FileStructureErrorStreamEOLMarkerNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STREAM_EOL_MARKER_NOT_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorStreamFDecodeParamsKeyPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STREAM_F_DECODE_PARAMS_KEY_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorStreamFFilterKeyPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STREAM_F_FILTER_KEY_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorStreamFKeyPresent)
            {
                // The three stream-dictionary codes (F, FFilter, FDecodeParams) are checked as
                // separate classes. Each adds only its own key, even when a stream has all three
                // entries.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STREAM_F_KEY_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorStreamLengthIncorrect)
            {
                // The stream-length, stream-suffix and string-length codes each report a single
                // key here. Details such as offsets or lengths carried by the code object are not
                // read.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STREAM_LENGTH_INCORRECT);
            }
            else if(error instanceof PDFA2FileStructureErrorStreamSuffixCharsNotAllowed)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STREAM_SUFFIX_CHARS_NOT_ALLOWED);
            }
            else if(error instanceof PDFA2FileStructureErrorStringLengthIncorrect)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_STRING_LENGTH_INCORRECT);
            }
            else if(error instanceof PDFA2FileStructureErrorTrailerAdditionalDataPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_TRAILER_ADDITIONAL_DATA_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorTrailerEncryptKwdPresent)
            {
                // The trailer codes (additional data, Encrypt present, ID absent) each map to a
                // separate key. Any mix of them can appear in one result, in the set's iteration
                // order.
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_TRAILER_ENCRYPT_KWD_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorTrailerIDKwdNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_TRAILER_ID_KWD_NOT_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorXRefTableEOLMarkerNotPresent)
            {
                keys.add(PDFA2MsgSet.PDFA_FILE_STRUCT_XREFTABLE_EOL_MARKER_NOT_PRESENT);
            }
            else if(error instanceof PDFA2FileStructureErrorFileSpecDictAFRelationshipNotPresent)
            {
                // From here on the keys come from PDFAMsgSet instead of PDFA2MsgSet. Callers
                // receive a single list in which keys from both message sets are interleaved in
                // code order.
                keys.add(PDFAMsgSet.PDFA_FILE_STRUCT_057_AF_RELATIONSHIP_KEY_ABSENT);
            }
            else if(error instanceof PDFA2FileStructureErrorEmbeddedFileParamsDictNotPresent)
            {
                keys.add(PDFAMsgSet.PDFA_FILE_STRUCT_058_EMBEDDED_FILE_PARAM_DICT_ABSENT);
            }
            else if(error instanceof PDFA2FileStructureErrorEmbeddedFileParamsHasInvalidDate)
            {
                // An invalid date in the embedded-file parameters has its own key, distinct from
                // the key for a missing parameter dictionary in the previous branch.
                keys.add(PDFAMsgSet.PDFA_FILE_STRUCT_059_EMBEDDED_FILE_PARAM_DICT_INVALID_DATE);
            }
            else if(error instanceof PDFA2FileStructureErrorEmbeddedFileAFNotPresent)
            {
                // The last branch has no else after it. A code whose class matches none of the
                // tests is skipped without any key, log entry or exception.
                keys.add(PDFAMsgSet.PDFA_FILE_STRUCT_060_EMBEDDED_FILE_AF_KEY_ABSENT);
            }
        }

        // Returns the list built during this call. If every code went unmatched, this is an empty
        // list rather than null.
        return keys;
    }
}
