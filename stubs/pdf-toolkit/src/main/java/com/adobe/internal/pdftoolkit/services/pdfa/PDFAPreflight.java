// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers; hands on to
// Apache PDFBox preflight: validates a document against PDF/A-1b and reports each violation preflight finds to the
// handler, as a flag of the error set of its kind (grouped by page where preflight names one). A violation with no
// flag of its own is reported as the general failure of its kind.
package com.adobe.internal.pdftoolkit.services.pdfa;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.preflight.Format;
import org.apache.pdfbox.preflight.PreflightDocument;
import org.apache.pdfbox.preflight.ValidationResult;
import org.apache.pdfbox.preflight.ValidationResult.ValidationError;
import org.apache.pdfbox.preflight.exception.SyntaxValidationException;
import org.apache.pdfbox.preflight.parser.PreflightParser;

/**
 * Validates by saving the document uncompressed to memory and reparsing those bytes with PDFBox
 * preflight, always against PDF/A-1b. Each non-warning error becomes one flag, and three catalog
 * checks of its own are added. The sets are then replayed to the handler in one fixed order.
 */
final class PDFAPreflight
{
    /** Preflight error code (or its leading part), the kind of error set, and the flag raised in it. */
    private static final String[][] CODES = {
        {"1.0.1", "FileStructure", "dictionarySizeIncorrect"},
        {"1.0.2", "FileStructure", "arrayLengthIncorrect"},
        {"1.0.3", "FileStructure", "nameLengthIncorrect"},
        {"1.0.4", "FileStructure", "stringLengthIncorrect"},
        {"1.0.5", "FileStructure", "stringLengthIncorrect"},
        {"1.0.6", "FileStructure", "integerNumberFormatIncorrect"},
        {"1.0.9", "FileStructure", "indirectObjectNumberIncorrect"},
        {"1.0.11", "FileStructure", "hexStrEvenNumCharsNotPresent"},
        {"1.0.12", "FileStructure", "hexStrInvalidChrsPresent"},
        {"1.1", "FileStructure", "fileHeaderCommentNotPresent"},
        {"1.1.1", "FileStructure", "fileHeaderPercentCharPositionNotAllowed"},
        {"1.2.1", "FileStructure", "indirectObjEOLMarkerNotPresent"},
        {"1.2.2", "FileStructure", "streamEOLMarkerNotPresent"},
        {"1.2.4", "FileStructure", "streamLengthIncorrect"},
        {"1.2.5", "FileStructure", "streamLengthIncorrect"},
        {"1.2.6", "FileStructure", "streamFKeyPresent"},
        {"1.2.7", "FileStructure", "lzwDecodeFilterPresent"},
        {"1.2.8", "Content", "pdfGeneralFailure"},
        {"1.2.9", "FileStructure", "fileSpecDictContainsEF"},
        {"1.2.10", "Content", "operatorNotAllowed"},
        {"1.2.11", "Content", "pdfGeneralFailure"},
        {"1.3", "FileStructure", "crossRefTableEOLMarkerNotPresent"},
        {"1.4.1", "FileStructure", "fileTrailerIDKwdNotPresent"},
        {"1.4.2", "FileStructure", "fileTrailerEncryptKwdPresent"},
        {"1.4.6", "FileStructure", "IDValuesNotEqual"},
        {"1.4.7", "Catalog", "namedEmbeddedFilesNotAllowed"},
        {"1.4.8", "Catalog", "optionalContentNotAllowed"},
        {"1.4.9", "Bookmark", "pdfGeneralFailure"},
        {"1.4.10", "FileStructure", "fileTrailerAdditionalDataPresent"},
        {"1", "FileStructure", "pdfGeneralFailure"},
        {"2.1.2", "OutputIntent", "invalidDestOutputProfile"},
        {"2.1.3", "OutputIntent", "invalidDestOutputProfile"},
        {"2.1.4", "OutputIntent", "iccProfileCouldNotBeParsed"},
        {"2.1.5", "OutputIntent", "multipleDestOutputProfiles"},
        {"2.1.6", "OutputIntent", "iccProfileVersionNotAllowed"},
        {"2.1.10", "XObject", "postScriptXObjectNotAllowed"},
        {"2.2.1", "XObject", "transparencyGroupNotAllowed"},
        {"2.2.2", "XObject", "softMaskNotAllowed"},
        {"2.3", "XObject", "pdfGeneralFailure"},
        {"2.4.1", "ColorSpace", "notDeviceIndependent"},
        {"2.4.2", "ColorSpace", "notDeviceIndependent"},
        {"2.4.3", "ColorSpace", "notDeviceIndependent"},
        {"2.4.11", "ColorSpace", "iccProfileCouldNotBeParsed"},
        {"2.4.12", "ColorSpace", "iccProfileNotEmbedded"},
        {"2.4", "ColorSpace", "pdfGeneralFailure"},
        {"2", "Content", "pdfGeneralFailure"},
        {"3.1.1", "Font", "malformedFontDictionary"},
        {"3.1.2", "Font", "malformedFontDictionary"},
        {"3.1.3", "Font", "fontNotEmbedded"},
        {"3.1.4", "Font", "missingOrIncompleteCharSet"},
        {"3.1.5", "Font", "nonSymbolicTrueTypeEncodingNotMacRomanWinAnsi"},
        {"3.1.6", "Font", "mismatchedWidthsInfo"},
        {"3.1.7", "Font", "typeIncorrectInCIDFont"},
        {"3.1.8", "Font", "mismatchedCIDSystemInfo"},
        {"3.1.9", "Font", "type2CIDFontInvalidCIDToGIDMap"},
        {"3.1.10", "Font", "CMapNotEmbedded"},
        {"3.1.11", "Font", "missingOrIncompleteCIDSet"},
        {"3.2", "Font", "fontDataCorrupt"},
        {"3.3.1", "Font", "embeddedFontMissingGlyphs"},
        {"3", "Font", "pdfGeneralFailure"},
        {"4.1.1", "ExtGState", "softMaskValueNotAllowed"},
        {"4.1.2", "ExtGState", "fillOpacityValueNotAllowed"},
        {"4.1.3", "ExtGState", "blendModeNotAllowed"},
        {"4", "ExtGState", "pdfGeneralFailure"},
        {"5.1.2", "Annotation", "normalAppearanceMissing"},
        {"5.2.1", "Annotation", "annotNotAllowed"},
        {"5.2.2", "Annotation", "annotFlagPrintNotSet"},
        {"5.2.3", "Annotation", "rgbPDFA1DestOuputProfileNotFound"},
        {"5.2.5", "Annotation", "additionalActionsNotAllowed"},
        {"5.2.7", "Catalog", "additionalActionsNotAllowed"},
        {"5.3.1", "Annotation", "nonNormalAppearancesPresent"},
        {"5.3.2", "Annotation", "markupAnnotHasNonAllowedOpacity"},
        {"5", "Annotation", "pdfGeneralFailure"},
        {"6.2.1", "Annotation", "namedActionNotAllowed"},
        {"6.2.2", "Page", "additionalActionsNotAllowed"},
        {"6.2.3", "Field", "additionalActionsNotAllowed"},
        {"6.2.4", "Field", "actionNotAllowed"},
        {"6.2", "Annotation", "actionNotAllowed"},
        {"6", "Annotation", "pdfGeneralFailure"},
        {"7.1.1", "Metadata", "elementUsedNotDefined"},
        {"7.1.2", "Metadata", "schemaUsageNotValid"},
        {"7.1.4", "Metadata", "metadataUsesFilter"},
        {"7.1.5", "Metadata", "invalidXMPHeader"},
        {"7.1", "Metadata", "malformedMetadataXML"},
        {"7.3", "Metadata", "missingExtensionSchema"},
        {"7.4.2", "Metadata", "invalidPrefix"},
        {"7.4", "Metadata", "missingExtensionSchema"},
        {"7.11.1", "Metadata", "pdfaConformanceScanMismatch"},
        {"7.11.2", "Metadata", "pdfaVersionScanMismatch"},
        {"7.11", "Metadata", "pdfaInfoNotPresent"},
        {"7", "Metadata", "pdfGeneralFailure"},
    };

    /** Action types named in preflight's details, with the annotation flag for each. */
    private static final String[][] ACTIONS = {
        {"Launch", "actionLaunchPresent"}, {"JavaScript", "actionJavaScriptPresent"},
        {"Sound", "actionSoundPresent"}, {"Movie", "actionMoviePresent"},
        {"ImportData", "actionImportDataPresent"}, {"ResetForm", "actionResetFormNotPresent"},
        {"SetState", "actionSetStatePresent"}, {"NOP", "actionNoOpPresent"},
    };

    /** Document info keys named in preflight's metadata mismatch details, with the metadata flag for each. */
    private static final String[][] INFO = {
        {"Title", "xmpAndDocInfoTitleMismatch"}, {"Author", "xmpAndDocInfoAuthorMismatch"},
        {"Subject", "xmpAndDocInfoSubjectMismatch"}, {"Keywords", "xmpAndDocInfoKeywordsMismatch"},
        {"Creator", "xmpAndDocInfoCreatorMismatch"}, {"Producer", "xmpAndDocInfoProducerMismatch"},
        {"CreationDate", "xmpAndDocInfoCreationDateMismatch"}, {"ModDate", "xmpAndDocInfoModDateMismatch"},
    };

    /**
     * Key of the document-wide sets. As -1 it sorts ahead of every page index in found, and
     * report's page loop skips it.
     */
    private static final Integer DOCUMENT = Integer.valueOf(-1);

    /** The error sets found, by page index (DOCUMENT for the document) and kind. */
    private final Map<Integer, Map<String, PDFAErrorFlags>> found = new TreeMap<Integer, Map<String, PDFAErrorFlags>>();

    private PDFAPreflight()
    {
    }

    static boolean validate(PDFDocument pdf, PDFAValidationOptions options, PDFAValidationHandler handler)
    {
        PDFAPreflight preflight = new PDFAPreflight();
        PDDocument pd = pdf.getPDDocument();
        for (ValidationError error : preflight.runPreflight(pd))
            if (!error.isWarning())
                preflight.add(error);
        // The missing metadata, XFA and certification flags come from the catalog and options, not
        // from preflight.
        preflight.checkOptions(pd, options);
        return preflight.report(pdf, handler);
    }

    private List<ValidationError> runPreflight(PDDocument pd)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try
        {
            pd.save(bytes, CompressParameters.NO_COMPRESSION);
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot write the document for validation", e);
        }
        ValidationResult result;
        try
        {
            PreflightParser parser = new PreflightParser(new RandomAccessReadBuffer(bytes.toByteArray()));
            try (PreflightDocument document = (PreflightDocument) parser.parse(Format.PDF_A1B))
            {
                result = document.validate();
            }
        }
        catch (SyntaxValidationException e)
        {
            result = e.getResult();
        }
        catch (IOException e)
        {
            // A parse failure becomes one error with code 8, which has no entry in CODES, so add
            // files it as a Catalog pdfGeneralFailure.
            result = new ValidationResult(new ValidationError("8", e.getMessage()));
        }
        return result.getErrorsList();
    }

    private void checkOptions(PDDocument pd, PDFAValidationOptions options)
    {
        COSDictionary catalog = pd.getDocumentCatalog().getCOSObject();
        if (catalog.getDictionaryObject(COSName.METADATA) == null)
            flags(DOCUMENT, "Metadata").set("catalogMissingMetadata");
        PDAcroForm form = pd.getDocumentCatalog().getAcroForm(null);
        if (options.isDetectXFA() && form != null && form.hasXFA())
            flags(DOCUMENT, "Catalog").set("xfaNotAllowed");
        COSDictionary perms = catalog.getCOSDictionary(COSName.PERMS);
        if (options.isDetectCertifiedDocument() && perms != null && perms.containsKey(COSName.DOCMDP))
            flags(DOCUMENT, "Catalog").set("certifyingSignatureNotAllowed");
    }

    private void add(ValidationError error)
    {
        String code = error.getErrorCode() == null ? "8" : error.getErrorCode();
        String details = error.getDetails() == null ? "" : error.getDetails();
        // Falls back to Catalog and pdfGeneralFailure when no prefix of the code has an entry.
        String[] entry = lookup(code);
        String kind = entry == null ? "Catalog" : entry[1];
        String flag = entry == null ? "pdfGeneralFailure" : entry[2];
        // A 6.2 error whose entry is actionNotAllowed takes the flag of the first action type its
        // details contain, else keeps actionNotAllowed. A 7.2 error such as 7.2.3 finds only "7"
        // in CODES and takes an INFO flag or pdfGeneralFailure.
        if (code.startsWith("6.2") && "actionNotAllowed".equals(flag))
            flag = named(details, ACTIONS, flag);
        else if (code.startsWith("7.2"))
            flag = named(details, INFO, "pdfGeneralFailure");
        // Null or negative page numbers are filed under DOCUMENT.
        Integer page = error.getPageNumber() == null || error.getPageNumber().intValue() < 0 ? DOCUMENT
                : error.getPageNumber();
        flags(page, kind).set(flag);
    }

    private static String[] lookup(String code)
    {
        // Tries the code, then each shorter prefix cut at a dot: 1.2.3 and then 1.2 have no entry,
        // so 1 gives FileStructure pdfGeneralFailure.
        for (String key = code; key.length() > 0; key = key.contains(".") ? key.substring(0, key.lastIndexOf('.'))
                : "")
            for (String[] entry : CODES)
                if (entry[0].equals(key))
                    return entry;
        return null;
    }

    private static String named(String details, String[][] names, String dflt)
    {
        for (String[] name : names)
            if (details.contains(name[0]))
                return name[1];
        return dflt;
    }

    private PDFAErrorFlags flags(Integer page, String kind)
    {
        Map<String, PDFAErrorFlags> kinds = found.get(page);
        if (kinds == null)
        {
            kinds = new TreeMap<String, PDFAErrorFlags>();
            found.put(page, kinds);
        }
        PDFAErrorFlags set = kinds.get(kind);
        if (set == null)
        {
            set = newSet(kind);
            kinds.put(kind, set);
        }
        return set;
    }

    private static PDFAErrorFlags newSet(String kind)
    {
        switch (kind)
        {
            case "Annotation": return new PDFAErrorSetAnnotation();
            case "Bookmark": return new PDFAErrorSetBookmark();
            case "Catalog": return new PDFAErrorSetCatalog();
            case "ColorSpace": return new PDFAErrorSetColorSpace();
            case "Content": return new PDFAErrorSetContent();
            case "ExtGState": return new PDFAErrorSetExtGState();
            case "Field": return new PDFAErrorSetField();
            case "FileStructure": return new PDFAErrorSetFileStructure();
            case "Font": return new PDFAErrorSetFont();
            case "Metadata": return new PDFAErrorSetMetadata();
            case "OutputIntent": return new PDFAErrorSetOutputIntent();
            case "Page": return new PDFAErrorSetPage();
            case "Pattern": return new PDFAErrorSetPattern();
            // Any kind not listed, XObject included, gets an XObject set.
            default: return new PDFAErrorSetXObject();
        }
    }

    /**
     * Hands the error sets to the handler in the order of a document scan. A callback that returns false ends the
     * scan there (endDocumentScan is then not called). Returns whether the document conforms.
     */
    private boolean report(PDFDocument pdf, PDFAValidationHandler handler)
    {
        boolean errorsFound = !found.isEmpty();
        Map<String, PDFAErrorFlags> doc = found.containsKey(DOCUMENT) ? found.get(DOCUMENT)
                : new TreeMap<String, PDFAErrorFlags>();
        if (!handler.beginDocumentScan() || !handler.beginFileStructureScan())
            return !errorsFound;
        PDFAErrorSetFileStructure fileStructure = (PDFAErrorSetFileStructure) doc.get("FileStructure");
        if (fileStructure != null && !handler.fileStructureError(fileStructure))
            return !errorsFound;
        // The save type depends only on whether any FileStructure flag was set;
        // PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE is never passed.
        if (!handler.endFileStructureScan(fileStructure == null ? PDFASaveTypes.INCREMENTAL_OR_FULL_OR_LINEARSAVE
                : PDFASaveTypes.FULL_OR_LINEARSAVE))
            return !errorsFound;
        if (doc.containsKey("Catalog") && !handler.catalogError((PDFAErrorSetCatalog) doc.get("Catalog")))
            return !errorsFound;
        // The bookmark argument is always null, as are the output intent below and the operator
        // and graphics state in reportContent.
        if (doc.containsKey("Bookmark") && !handler.bookmarkError(null, (PDFAErrorSetBookmark) doc.get("Bookmark")))
            return !errorsFound;
        if (doc.containsKey("OutputIntent") && !(handler.beginOutputIntentScan()
                && handler.outputIntentsError(null, (PDFAErrorSetOutputIntent) doc.get("OutputIntent"))
                && handler.endOutputIntentScan()))
            return !errorsFound;
        // Namespace problems reach the handler only as Metadata flags; invalidNamespaceUsage and
        // invalidTypeUsage are never called.
        if (doc.containsKey("Metadata") && !(handler.beginDocMetadataScan()
                && handler.docMetadataError((PDFAErrorSetMetadata) doc.get("Metadata"))
                && handler.endDocMetadataScan()))
            return !errorsFound;
        // Field errors come as one set for the whole document, with no beginFormFieldScan or
        // endFormFieldScan around them.
        if (doc.containsKey("Field") && !(handler.beginFormFieldTreeScan()
                && handler.formFieldError((PDFAErrorSetField) doc.get("Field")) && handler.endFormFieldTreeScan()))
            return !errorsFound;
        if (!handler.beginPageTreeScan())
            return !errorsFound;
        for (Map.Entry<Integer, Map<String, PDFAErrorFlags>> entry : found.entrySet())
        {
            if (entry.getKey().equals(DOCUMENT))
                continue;
            int index = entry.getKey().intValue();
            // The page is looked up by the index preflight reported; an index past the last page
            // gives a null page.
            PDFPage page = index < pdf.requirePages().getNumPages() ? pdf.requirePages().getPage(index) : null;
            // No annotation, content, colour space, font, XObject or pattern begin and end
            // callbacks are made; each set goes straight to its error callback.
            if (!handler.beginPageScan(page, index) || !reportContent(entry.getValue(), handler)
                    || !handler.endPageScan())
                return !errorsFound;
        }
        // Page-level kinds that preflight gave no page for are reported after the page tree ends,
        // outside any page scan.
        if (!handler.endPageTreeScan() || !reportContent(doc, handler))
            return !errorsFound;
        // The return value of endDocumentScan is ignored.
        handler.endDocumentScan(errorsFound);
        return !errorsFound;
    }

    /** The page-level kinds: page, annotations and the content with its resources. */
    private static boolean reportContent(Map<String, PDFAErrorFlags> sets, PDFAValidationHandler handler)
    {
        // Sets come in TreeMap key order, alphabetical by kind (Annotation, ColorSpace, Content,
        // ExtGState, Font, Page, Pattern, XObject), not in the order a document scan would meet
        // them.
        for (Map.Entry<String, PDFAErrorFlags> set : sets.entrySet())
        {
            PDFAErrorFlags flags = set.getValue();
            boolean goOn;
            switch (set.getKey())
            {
                case "Page": goOn = handler.pageError((PDFAErrorSetPage) flags); break;
                case "Annotation": goOn = handler.annotationError((PDFAErrorSetAnnotation) flags); break;
                case "ColorSpace": goOn = handler.colorSpaceError((PDFAErrorSetColorSpace) flags); break;
                case "Font": goOn = handler.fontError((PDFAErrorSetFont) flags); break;
                case "XObject": goOn = handler.xObjectError((PDFAErrorSetXObject) flags); break;
                case "Pattern": goOn = handler.patternError((PDFAErrorSetPattern) flags); break;
                case "Content": goOn = handler.contentError(null, (PDFAErrorSetContent) flags); break;
                case "ExtGState": goOn = handler.extGStateError(null, (PDFAErrorSetExtGState) flags); break;
                // The document-wide kinds that report has already passed on land here and are
                // skipped.
                default: goOn = true;
            }
            if (!goOn)
                return false;
        }
        return true;
    }
}
