/*
 * Records whether an embedded file fails PDF/A-2 validation, reducing every detailed report to a
 * single flag. Each begin and end callback of the scan returns the negation of that flag. Each
 * error callback sets the flag and returns false, so once an error is seen every later callback
 * returns false. The flag is read through errorsFound(), except in endDocumentScan, which answers
 * from its argument alone. Nested embedded files get new handlers built from the same
 * PDFAValidationOptions, which also supply the certification setting for the nested validation
 * options.
 */
package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPattern;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.pdfa2.EmbeddedFilePDFA1ValidationHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.EmbeddedFilePDFA2ValidationHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2InvalidNamespaceUsage;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2SaveTypes;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ValidationOptions;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2XMPErrorCollector;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractAnnotationErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractBookmarkErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractCatalogErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractColorSpaceErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractContentStreamErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractDocumentMetadataErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractExtGStateErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFieldErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFileStructureErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFontErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractOutputIntentErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPageErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractPatternErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXObjectErrorCode;
import com.adobe.internal.pdftoolkit.xml.XMLElement;
import com.adobe.internal.xmp.options.PropertyOptions;

import java.util.Collection;
import java.util.Map;

public class PDFA2EmbeddedFilePDFA2ValidationHandler implements EmbeddedFilePDFA2ValidationHandler
{

/**
 * Starts false and is only ever set to true, by the error callbacks; nothing in this class resets
 * it, so one handler instance serves a single scan. It is public, so outside code can also read or
 * write it directly.
 */
public boolean errorsFound = false;

/**
 * Kept only to be passed to nested handlers and to build the nested validation options; a null
 * value here makes getEmbeddedFilePDFA2ValidationOptions throw NullPointerException.
 */
private PDFAValidationOptions validateOptions = null;

public PDFA2EmbeddedFilePDFA2ValidationHandler(PDFAValidationOptions options)
{
    validateOptions = options;
}

@Override
public boolean beginDocumentScan()
{
    // Every begin and end callback follows this pattern: it ignores its arguments, returns true
    // until the first error callback has run, and returns false from then on.
    return !errorsFound;
}

@Override
public boolean beginFileStructureScan()
{
    return !errorsFound;
}

@Override
public boolean endFileStructureScan(PDFA2SaveTypes saveTypes)
{
    return !errorsFound;
}

@Override
public boolean beginOutputIntentScan()
{
    return !errorsFound;
}

@Override
public boolean iccProfileXMPError(PDFA2XMPErrorCollector errors)
{
    // Every error callback sets the flag before returning its negation, so the result is always
    // false; the error collector argument is not inspected.
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean endOutputIntentScan()
{
    return !errorsFound;
}

@Override
public boolean beginDocMetadataScan()
{
    return !errorsFound;
}

@Override
public boolean docXMPError(PDFA2XMPErrorCollector errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean endDocMetadataScan()
{
    return !errorsFound;
}

@Override
public boolean beginFormFieldTreeScan()
{
    return !errorsFound;
}

@Override
public boolean beginFormFieldScan(PDFField field)
{
    return !errorsFound;
}

@Override
public boolean endFormFieldScan()
{
    return !errorsFound;
}

@Override
public boolean endFormFieldTreeScan()
{
    return !errorsFound;
}

@Override
public boolean beginPageTreeScan()
{
    return !errorsFound;
}

@Override
public boolean beginPageScan(PDFPage page, int num)
{
    // The page and its number are not used; only the shared flag decides the result.
    return !errorsFound;
}

@Override
public boolean beginAnnotationsScan()
{
    return !errorsFound;
}

@Override
public boolean beginAnnotationScan(PDFAnnotation annot)
{
    return !errorsFound;
}

@Override
public boolean endAnnotationScan()
{
    return !errorsFound;
}

@Override
public boolean endAnnotationsScan()
{
    return !errorsFound;
}

@Override
public boolean pageXMPError(PDFA2XMPErrorCollector errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean endPageScan()
{
    return !errorsFound;
}

@Override
public boolean endPageTreeScan()
{
    return !errorsFound;
}

@Override
public boolean beginContentScan(PDFContents contents, PDFResources resources)
{
    return !errorsFound;
}

@Override
public boolean beginColorSpaceScan(ASName name, PDFColorSpace colorspace)
{
    return !errorsFound;
}

@Override
public boolean endColorSpaceScan()
{
    return !errorsFound;
}

@Override
public boolean beginFontScan(ASName name, PDFFont font)
{
    return !errorsFound;
}

@Override
public boolean fontXMPError(PDFA2XMPErrorCollector errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean endFontScan()
{
    return !errorsFound;
}

@Override
public boolean beginXObjectScan(ASName name, PDFXObject xobject)
{
    return !errorsFound;
}

@Override
public boolean type1FormXMPError(PDFA2XMPErrorCollector errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean imageXMPError(PDFA2XMPErrorCollector errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean endXObjectScan()
{
    // End callbacks do not clear the flag, so an error inside one object's scan still makes the
    // end of every enclosing scan return false.
    return !errorsFound;
}

@Override
public boolean beginPatternScan(ASName name, PDFPattern pattern)
{
    return !errorsFound;
}

@Override
public boolean endPatternScan()
{
    return !errorsFound;
}

@Override
public boolean endContentScan()
{
    return !errorsFound;
}

@Override
public boolean endDocumentScan(boolean b)
{
    // Unlike the other callbacks, this ignores errorsFound and negates its argument: passing true
    // gives false, and passing false gives true.
    return !b;
}

@Override
public EmbeddedFilePDFA1ValidationHandler getEmbeddedFilePDFA1ValidationHandler()
{
    // Each call builds a new handler for an embedded PDF/A-1 file and passes on the same options
    // object rather than any of this handler's state.
    return new PDFA2EmbeddedFilePDFA1ValidationHandler(validateOptions);
}

@Override
public EmbeddedFilePDFA2ValidationHandler getEmbeddedFilePDFA2ValidationHandler()
{
    // Files nested inside an embedded file get a fresh instance of this class whose flag starts
    // false, so an error found at one level does not change the flag of this instance.
    return new PDFA2EmbeddedFilePDFA2ValidationHandler(validateOptions);
}

@Override
public boolean extGStateError(PDFExtGState extGState,
        PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean contentError(ASName operator,
        PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errors)
{
    // The operator and the error set are ignored; only the fact that an error was reported is
    // kept.
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean patternError(PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean xObjectError(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean fontError(PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean colorSpaceError(PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean annotationError(PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean pageError(PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean formFieldError(PDFA2ErrorSet<PDFA2AbstractFieldErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean docMetadataError(PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidTypes)
{
    // XMP type and namespace problems count as errors exactly like the structural ones, with the
    // same sticky flag and false result.
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean invalidNamespaceUsage(Collection<PDFA2InvalidNamespaceUsage> invalidUsage)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean outputIntentsError(PDFOutputIntent intent,
        PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean bookmarkError(PDFBookmark bookmark,
        PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean catalogError(PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean fileStructureError(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errors)
{
    errorsFound = true;
    return (!errorsFound);
}

@Override
public boolean errorsFound()
{
    // Returns the same field the callbacks update; it is true once any error callback has run on
    // this instance.
    return errorsFound;
}

@Override
public PDFA2ValidationOptions getEmbeddedFilePDFA2ValidationOptions()
{
    // A new options object is built on every call, so changes a caller makes to one result do not
    // reach the next.
    PDFA2ValidationOptions vo = new PDFA2ValidationOptions();
    // The certification setting is inverted: when certification signatures are allowed, certified
    // documents are not detected, and when they are not allowed, detection is turned on.
    vo.detectCertifiedDocument(!validateOptions.isAllowCertificationSignatures());

    return vo;
}

}
