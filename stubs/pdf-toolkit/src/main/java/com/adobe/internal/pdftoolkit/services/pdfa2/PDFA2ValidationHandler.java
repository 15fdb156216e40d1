// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: the callbacks a
// PDF/A-2 or PDF/A-3 validation makes while it scans a document; each returns whether the scan goes on.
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

public interface PDFA2ValidationHandler
{
    boolean beginDocumentScan();

    boolean beginFileStructureScan();

    boolean endFileStructureScan(PDFA2SaveTypes saveTypes);

    boolean beginOutputIntentScan();

    boolean iccProfileXMPError(PDFA2XMPErrorCollector errors);

    boolean endOutputIntentScan();

    boolean beginDocMetadataScan();

    boolean docXMPError(PDFA2XMPErrorCollector errors);

    boolean endDocMetadataScan();

    boolean beginFormFieldTreeScan();

    boolean beginFormFieldScan(PDFField field);

    boolean endFormFieldScan();

    boolean endFormFieldTreeScan();

    boolean beginPageTreeScan();

    boolean beginPageScan(PDFPage page, int num);

    boolean beginAnnotationsScan();

    boolean beginAnnotationScan(PDFAnnotation annot);

    boolean endAnnotationScan();

    boolean endAnnotationsScan();

    boolean pageXMPError(PDFA2XMPErrorCollector errors);

    boolean endPageScan();

    boolean endPageTreeScan();

    boolean beginContentScan(PDFContents contents, PDFResources resources);

    boolean beginColorSpaceScan(ASName name, PDFColorSpace colorspace);

    boolean endColorSpaceScan();

    boolean beginFontScan(ASName name, PDFFont font);

    boolean fontXMPError(PDFA2XMPErrorCollector errors);

    boolean endFontScan();

    boolean beginXObjectScan(ASName name, PDFXObject xobject);

    boolean type1FormXMPError(PDFA2XMPErrorCollector errors);

    boolean imageXMPError(PDFA2XMPErrorCollector errors);

    boolean endXObjectScan();

    boolean beginPatternScan(ASName name, PDFPattern pattern);

    boolean endPatternScan();

    boolean endContentScan();

    boolean endDocumentScan(boolean b);

    EmbeddedFilePDFA1ValidationHandler getEmbeddedFilePDFA1ValidationHandler();

    EmbeddedFilePDFA2ValidationHandler getEmbeddedFilePDFA2ValidationHandler();

    boolean extGStateError(PDFExtGState extGState, PDFA2ErrorSet<PDFA2AbstractExtGStateErrorCode> errors);

    boolean contentError(ASName operator, PDFA2ErrorSet<PDFA2AbstractContentStreamErrorCode> errors);

    boolean patternError(PDFA2ErrorSet<PDFA2AbstractPatternErrorCode> errors);

    boolean xObjectError(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errors);

    boolean fontError(PDFA2ErrorSet<PDFA2AbstractFontErrorCode> errors);

    boolean colorSpaceError(PDFA2ErrorSet<PDFA2AbstractColorSpaceErrorCode> errors);

    boolean annotationError(PDFA2ErrorSet<PDFA2AbstractAnnotationErrorCode> errors);

    boolean pageError(PDFA2ErrorSet<PDFA2AbstractPageErrorCode> errors);

    boolean formFieldError(PDFA2ErrorSet<PDFA2AbstractFieldErrorCode> errors);

    boolean docMetadataError(PDFA2ErrorSet<PDFA2AbstractDocumentMetadataErrorCode> errors);

    boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidTypes);

    boolean invalidNamespaceUsage(Collection<PDFA2InvalidNamespaceUsage> invalidUsage);

    boolean outputIntentsError(PDFOutputIntent intent,
            PDFA2ErrorSet<PDFA2AbstractOutputIntentErrorCode> errors);

    boolean bookmarkError(PDFBookmark bookmark, PDFA2ErrorSet<PDFA2AbstractBookmarkErrorCode> errors);

    boolean catalogError(PDFA2ErrorSet<PDFA2AbstractCatalogErrorCode> errors);

    boolean fileStructureError(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errors);
}
