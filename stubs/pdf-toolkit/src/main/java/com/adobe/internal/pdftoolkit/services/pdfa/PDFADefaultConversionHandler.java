// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: a handler that
// lets every scan go on and every fix stand; the base of the callers' handlers.
package com.adobe.internal.pdftoolkit.services.pdfa;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFICCProfile;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCProperties;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPatternTiling;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectPostScript;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.xml.XMLElement;
import com.adobe.internal.xmp.options.PropertyOptions;

import java.util.Collection;
import java.util.Map;

public class PDFADefaultConversionHandler implements PDFAConversionHandler
{
    public boolean beginDocumentScan()
    {
        return true;
    }

    public boolean beginFileStructureScan()
    {
        return true;
    }

    public boolean fileStructureError(PDFAErrorSetFileStructure errors)
    {
        return true;
    }

    public boolean endFileStructureScan(PDFASaveTypes supportedSaveTypes)
    {
        return true;
    }

    public boolean catalogError(PDFAErrorSetCatalog catalogErrors)
    {
        return true;
    }

    public boolean bookmarkError(PDFBookmark bookmark, PDFAErrorSetBookmark bookmarkErrors)
    {
        return true;
    }

    public boolean beginOutputIntentScan()
    {
        return true;
    }

    public boolean outputIntentsError(PDFOutputIntent outputIntent, PDFAErrorSetOutputIntent outputIntErrors)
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

    public boolean invalidNamespaceUsage(Collection<PDFAInvalidNamespaceUsage> invalidUsage)
    {
        return true;
    }

    public boolean docMetadataError(PDFAErrorSetMetadata docMetadataErrors)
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

    public boolean formFieldError(PDFAErrorSetField formFieldErrors)
    {
        return true;
    }

    public boolean beginPageTreeScan()
    {
        return true;
    }

    public boolean beginPageScan(PDFPage pdfPage, int pageIndex)
    {
        return true;
    }

    public boolean pageError(PDFAErrorSetPage pageErrors)
    {
        return true;
    }

    public boolean beginAnnotationsScan()
    {
        return true;
    }

    public boolean beginAnnotationScan(PDFAnnotation annotation)
    {
        return true;
    }

    public boolean annotationError(PDFAErrorSetAnnotation annotationErrors)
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

    public boolean beginColorSpaceScan(ASName name, PDFColorSpace colorSpace)
    {
        return true;
    }

    public boolean colorSpaceError(PDFAErrorSetColorSpace colorSpaceErrors)
    {
        return true;
    }

    public boolean endColorSpaceScan()
    {
        return true;
    }

    public boolean beginFontScan(ASName name, PDFFont pdfFont)
    {
        return true;
    }

    public boolean fontError(PDFAErrorSetFont fontErrors)
    {
        return true;
    }

    public boolean endFontScan()
    {
        return true;
    }

    public boolean beginXObjectScan(ASName name, PDFXObject pdfXObject)
    {
        return true;
    }

    public boolean xObjectError(PDFAErrorSetXObject xObjectErrors)
    {
        return true;
    }

    public boolean endXObjectScan()
    {
        return true;
    }

    public boolean beginPatternScan(ASName name, PDFPatternTiling pdfPatternTiling)
    {
        return true;
    }

    public boolean patternError(PDFAErrorSetPattern patternErrors)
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

    public boolean contentError(ASName operatorName, PDFAErrorSetContent contentError)
    {
        return true;
    }

    public boolean extGStateError(PDFExtGState extGstate, PDFAErrorSetExtGState errors)
    {
        return true;
    }

    public boolean endDocumentScan(boolean errorsFound)
    {
        return true;
    }

    public boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidUsage)
    {
        return true;
    }

    public boolean openActionRemovedFromCatalog(PDFOpenAction openAction)
    {
        return true;
    }

    public boolean ocPropertiesRemovedFromCatalog(PDFOCProperties ocp)
    {
        return true;
    }

    public boolean xfaRemoved()
    {
        return true;
    }

    public boolean annotWithOffOCRemoved(PDFAnnotation annot)
    {
        return true;
    }

    public boolean annotOnOCEntryRemoved(PDFAnnotation annot, PDFOCObject oc)
    {
        return true;
    }

    public boolean invisibleHiddenOrNoViewAnnotRemoved(PDFAnnotation annotation)
    {
        return true;
    }

    public boolean javaScriptNameTreeRemoved()
    {
        return true;
    }

    public boolean embeddedFilesNameTreeRemoved()
    {
        return true;
    }

    public boolean pdfaInfoSetInMetadata(PDFAConformanceLevel conformance)
    {
        return true;
    }

    public boolean opiRemovedFromXObject(PDFXObject xObject)
    {
        return true;
    }

    public boolean psRemovedFromXObject(PDFXObjectForm form, ASName entryName)
    {
        return true;
    }

    public boolean xObjectOnOCEntryRemoved(PDFXObject xObject, PDFOCObject oc)
    {
        return true;
    }

    public boolean xObjectWithOffOCRemoved(ASName name, PDFXObject xObject)
    {
        return true;
    }

    public boolean alternatesRemovedFromImage(PDFXObjectImage image)
    {
        return true;
    }

    public boolean illegalInterpolationRemoved()
    {
        return true;
    }

    public boolean transferFunctionRemovedOrReset(PDFExtGState extGState, ASName trEntryName)
    {
        return true;
    }

    public boolean renderingIntentOverridden(ASName oldIntent, ASName newIntent)
    {
        return true;
    }

    public boolean illegalAnnotationRemoved(PDFAnnotation annot)
    {
        return true;
    }

    public boolean annotationFlagsSet(PDFAnnotation annot, int oldFlags, int newFlags)
    {
        return true;
    }

    public boolean nonNormalAnnotAppearanceRemoved(PDFAnnotation annot, ASName apType)
    {
        return true;
    }

    public boolean illegalActionRemoved(PDFAction action)
    {
        return true;
    }

    public boolean illegalAdditionalActionsRemoved(PDFAdditionalActions aa)
    {
        return true;
    }

    public boolean pdfaOutputIntentSet(PDFOutputIntent outputIntent)
    {
        return true;
    }

    public boolean defaultColorSpaceSet(ASName colorSpaceName, PDFColorSpace colorSpace)
    {
        return true;
    }

    public boolean fontEmbedded(PDFFont font)
    {
        return true;
    }

    public boolean openTypeFontReEmbedded(PDFFont font)
    {
        return true;
    }

    public boolean trueTypeFontReEmbedded(PDFFont font)
    {
        return true;
    }

    public boolean cMapEmbeddedInType0Font(PDFFont font)
    {
        return true;
    }

    public boolean CIDToGIDMapUpdatedInType0Font(PDFFont font)
    {
        return true;
    }

    public boolean CIDSetUpdatedInType0Font(PDFFont font)
    {
        return true;
    }

    public boolean wModeUpdatedInType0Font(PDFFont font)
    {
        return true;
    }

    public boolean widthsMetricsUpdated(PDFFont font)
    {
        return true;
    }

    public boolean charSetUpdatedInType1Font(PDFFont font)
    {
        return true;
    }

    public boolean optionalMarkedContentRemoved(ASName ocName)
    {
        return true;
    }

    public boolean referenceXObjectRemoved(ASName name, PDFXObjectForm formXObject)
    {
        return true;
    }

    public boolean fileStructureErrorsFixed(PDFAErrorSetFileStructure errorsFound,
                   PDFAErrorSetFileStructure errorsFixed)
    {
        return true;
    }

    public boolean illegalInstructionRemoved(ASName operator)
    {
        return true;
    }

    public boolean postScriptXObjectRemoved(ASName name, PDFXObjectPostScript psXObject)
    {
        return true;
    }

    public boolean conversionSummary(boolean fixesApplied, boolean unfixableFound)
    {
        return true;
    }

    public PDFICCProfile getValidICCProfile(PDFICCProfile oldProfile)
    {
        return null;
    }
}
