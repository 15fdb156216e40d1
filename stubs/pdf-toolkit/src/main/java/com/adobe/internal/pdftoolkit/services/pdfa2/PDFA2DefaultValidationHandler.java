// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: a handler that
// lets every scan go on; it gives no handlers for embedded files (they are not validated then).
package com.adobe.internal.pdftoolkit.services.pdfa2;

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

public class PDFA2DefaultValidationHandler implements PDFA2ValidationHandler
{
    public boolean beginDocumentScan()
    {
        return true;
    }

    public boolean beginFileStructureScan()
    {
        return true;
    }

    public boolean endFileStructureScan(PDFA2SaveTypes saveTypes)
    {
        return true;
    }

    public boolean beginOutputIntentScan()
    {
        return true;
    }

    public boolean iccProfileXMPError(PDFA2XMPErrorCollector errors)
    {
        return true;
    }

    public boolean endOutputIntentScan()
    {
        return true;
    }

    public boolean beginDocMetadataScan()
    {
        return true;
    }

    public boolean docXMPError(PDFA2XMPErrorCollector errors)
    {
        return true;
    }

    public boolean endDocMetadataScan()
    {
        return true;
    }

    public boolean beginFormFieldTreeScan()
    {
        return true;
    }

    public boolean beginFormFieldScan(PDFField field)
    {
        return true;
    }

    public boolean endFormFieldScan()
    {
        return true;
    }

    public boolean endFormFieldTreeScan()
    {
        return true;
    }

    public boolean beginPageTreeScan()
    {
        return true;
    }

    public boolean beginPageScan(PDFPage page, int num)
    {
        return true;
    }

    public boolean beginAnnotationsScan()
    {
        return true;
    }

    public boolean beginAnnotationScan(PDFAnnotation annot)
    {
        return true;
    }

    public boolean endAnnotationScan()
    {
        return true;
    }

    public boolean endAnnotationsScan()
    {
        return true;
    }

    public boolean pageXMPError(PDFA2XMPErrorCollector errors)
    {
        return true;
    }

    public boolean endPageScan()
    {
        return true;
    }

    public boolean endPageTreeScan()
    {
        return true;
    }

    public boolean beginContentScan(PDFContents contents, PDFResources resources)
    {
        return true;
    }

    public boolean beginColorSpaceScan(ASName name, PDFColorSpace colorspace)
    {
        return true;
    }

    public boolean endColorSpaceScan()
    {
        return true;
    }

    public boolean beginFontScan(ASName name, PDFFont font)
    {
        return true;
    }

    public boolean fontXMPError(PDFA2XMPErrorCollector errors)
    {
        return true;
    }

    public boolean endFontScan()
    {
        return true;
    }

    public boolean beginXObjectScan(ASName name, PDFXObject xobject)
    {
        return true;
    }

    public boolean type1FormXMPError(PDFA2XMPErrorCollector errors)
    {
        return true;
    }

    public boolean imageXMPError(PDFA2XMPErrorCollector errors)
    {
        return true;
    }

    public boolean endXObjectScan()
    {
        return true;
    }

    public boolean beginPatternScan(ASName name, PDFPattern pattern)
    {
        return true;
    }

    public boolean endPatternScan()
    {
        return true;
    }

    public boolean endContentScan()
    {
        return true;
    }

    public boolean endDocumentScan(boolean b)
    {
        return true;
    }

    public EmbeddedFilePDFA1ValidationHandler getEmbeddedFilePDFA1ValidationHandler()
    {
        return null;
    }

    public EmbeddedFilePDFA2ValidationHandler getEmbeddedFilePDFA2ValidationHandler()
    {
        return null;
    }

    public boolean extGStateError(PDFExtGState extGState,
                   PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errors)
    {
        return true;
    }

    public boolean contentError(ASName operator, PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errors)
    {
        return true;
    }

    public boolean patternError(PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errors)
    {
        return true;
    }

    public boolean xObjectError(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errors)
    {
        return true;
    }

    public boolean fontError(PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errors)
    {
        return true;
    }

    public boolean colorSpaceError(PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errors)
    {
        return true;
    }

    public boolean annotationError(PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errors)
    {
        return true;
    }

    public boolean pageError(PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errors)
    {
        return true;
    }

    public boolean formFieldError(PDFA2ErrorSet<PDFA2AbstractFieldErrorCode> errors)
    {
        return true;
    }

    public boolean docMetadataError(PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errors)
    {
        return true;
    }

    public boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidTypes)
    {
        return true;
    }

    public boolean invalidNamespaceUsage(Collection<PDFA2InvalidNamespaceUsage> invalidUsage)
    {
        return true;
    }

    public boolean outputIntentsError(PDFOutputIntent intent,
                   PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errors)
    {
        return true;
    }

    public boolean bookmarkError(PDFBookmark bookmark, PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errors)
    {
        return true;
    }

    public boolean catalogError(PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errors)
    {
        return true;
    }

    public boolean fileStructureError(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errors)
    {
        return true;
    }
}
