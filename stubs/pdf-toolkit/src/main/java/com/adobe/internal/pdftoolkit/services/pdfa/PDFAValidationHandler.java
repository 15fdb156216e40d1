// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the callbacks a
// PDF/A-1 validation makes while it scans a document; each returns whether the scan goes on.
package com.adobe.internal.pdftoolkit.services.pdfa;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPatternTiling;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.xml.XMLElement;
import com.adobe.internal.xmp.options.PropertyOptions;

import java.util.Collection;
import java.util.Map;

/**
 * PDFAPreflight never calls invalidNamespaceUsage, invalidTypeUsage, the form field or annotation
 * begin and end callbacks, or the content, colour space, font, XObject or pattern scan callbacks.
 * It passes null wherever an error callback takes a bookmark, output intent, operator or graphics
 * state.
 */
public interface PDFAValidationHandler
{
    boolean beginDocumentScan();

    boolean beginFileStructureScan();

    boolean fileStructureError(PDFAErrorSetFileStructure errors);

    boolean endFileStructureScan(PDFASaveTypes supportedSaveTypes);

    boolean catalogError(PDFAErrorSetCatalog catalogErrors);

    boolean bookmarkError(PDFBookmark bookmark, PDFAErrorSetBookmark bookmarkErrors);

    boolean beginOutputIntentScan();

    boolean outputIntentsError(PDFOutputIntent outputIntent, PDFAErrorSetOutputIntent outputIntErrors);

    boolean endOutputIntentScan();

    boolean beginDocMetadataScan();

    boolean invalidNamespaceUsage(Collection<PDFAInvalidNamespaceUsage> invalidUsage);

    boolean docMetadataError(PDFAErrorSetMetadata docMetadataErrors);

    boolean endDocMetadataScan();

    boolean beginFormFieldTreeScan();

    boolean beginFormFieldScan(PDFField field);

    boolean endFormFieldScan();

    boolean endFormFieldTreeScan();

    boolean formFieldError(PDFAErrorSetField formFieldErrors);

    boolean beginPageTreeScan();

    boolean beginPageScan(PDFPage pdfPage, int pageIndex);

    boolean pageError(PDFAErrorSetPage pageErrors);

    boolean beginAnnotationsScan();

    boolean beginAnnotationScan(PDFAnnotation annotation);

    boolean annotationError(PDFAErrorSetAnnotation annotationErrors);

    boolean endAnnotationScan();

    boolean endAnnotationsScan();

    boolean endPageScan();

    boolean endPageTreeScan();

    boolean beginContentScan(PDFContents contents, PDFResources resources);

    boolean beginColorSpaceScan(ASName name, PDFColorSpace colorSpace);

    boolean colorSpaceError(PDFAErrorSetColorSpace colorSpaceErrors);

    boolean endColorSpaceScan();

    boolean beginFontScan(ASName name, PDFFont pdfFont);

    boolean fontError(PDFAErrorSetFont fontErrors);

    boolean endFontScan();

    boolean beginXObjectScan(ASName name, PDFXObject pdfXObject);

    boolean xObjectError(PDFAErrorSetXObject xObjectErrors);

    boolean endXObjectScan();

    boolean beginPatternScan(ASName name, PDFPatternTiling pdfPatternTiling);

    boolean patternError(PDFAErrorSetPattern patternErrors);

    boolean endPatternScan();

    boolean endContentScan();

    boolean contentError(ASName operatorName, PDFAErrorSetContent contentError);

    boolean extGStateError(PDFExtGState extGstate, PDFAErrorSetExtGState errors);

    boolean endDocumentScan(boolean errorsFound);

    boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidUsage);
}
