// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: a handler that
// lets every scan go on and every fix stand; the base of the callers' handlers.
package com.adobe.internal.pdftoolkit.services.pdfa2;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpaceICCBased;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFICCProfile;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectPostScript;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAppearance;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFileStructureErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXObjectErrorCode;

import java.util.Collection;

public class PDFA2DefaultConversionHandler extends PDFA2DefaultValidationHandler implements PDFA2ConversionHandler
{
    public boolean fileStructureErrorsFixed(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> validationErrorsFound,
                   PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> fixableErrors)
    {
        return true;
    }

    public boolean openActionRemovedFromCatalog(PDFOpenAction openAction)
    {
        return true;
    }

    public boolean xfaRemoved()
    {
        return true;
    }

    public boolean javaScriptNameTreeRemoved()
    {
        return true;
    }

    public boolean pdfaInfoSetInMetadata(PDFA2ConformanceLevel conformanceLevel)
    {
        return true;
    }

    public boolean opiRemovedFromXObject(PDFXObject xObject)
    {
        return true;
    }

    public boolean psRemovedFromXObject(PDFXObjectForm formXObject, ASName psxname)
    {
        return true;
    }

    public boolean alternatesRemovedFromImage(PDFXObjectImage xObject)
    {
        return true;
    }

    public boolean illegalInterpolationRemoved()
    {
        return true;
    }

    public boolean renderingIntentOverridden(ASName oldRI, ASName newRI)
    {
        return true;
    }

    public boolean inlineImageInvalidFilterReplaced(ASName filterName)
    {
        return true;
    }

    public boolean transferFunctionRemoved(PDFExtGState extGState, ASName name)
    {
        return true;
    }

    public boolean extGStateHTPKeyRemoved(PDFExtGState extGState)
    {
        return true;
    }

    public boolean illegalAnnotationRemoved(PDFAnnotation annotation)
    {
        return true;
    }

    public boolean annotWithInvalidFlagValueRemoved(PDFAnnotation annotation)
    {
        return true;
    }

    public boolean annotationFlagsSet(PDFAnnotation annotation, int oldFlags, int newFlags)
    {
        return true;
    }

    public boolean getAnnotationAppearance(PDFAnnotation annotation, PDFAppearance apToCreate)
    {
        return true;
    }

    public boolean annotationAppearanceSet(PDFAnnotation annotation)
    {
        return true;
    }

    public boolean normalAPDictConvertedToStream(PDFAnnotation annotation)
    {
        return true;
    }

    public boolean nonNormalAnnotAppearanceRemoved(PDFAnnotation annotation, ASName apType)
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

    public boolean illegalActionRemoved(PDFAction action)
    {
        return true;
    }

    public boolean illegalAdditionalActionsRemoved(PDFAdditionalActions additionalActions)
    {
        return true;
    }

    public boolean referenceXObjectRemoved(ASName name, PDFXObjectForm ref)
    {
        return true;
    }

    public boolean postScriptXObjectRemoved(ASName name, PDFXObjectPostScript ref)
    {
        return true;
    }

    public boolean illegalInstructionRemoved(ASName operatorName)
    {
        return true;
    }

    public boolean fontEmbedded(PDFFont pdfFont)
    {
        return true;
    }

    public boolean trueTypeFontReEmbedded(PDFFont pdfFont)
    {
        return true;
    }

    public boolean cMapEmbeddedInType0Font(PDFFont pdfFont)
    {
        return true;
    }

    public boolean CIDToGIDMapUpdatedInType0Font(PDFFont pdfFont)
    {
        return true;
    }

    public boolean CIDSetUpdatedInType0Font(PDFFont pdfFont)
    {
        return true;
    }

    public boolean wModeUpdatedInType0Font(PDFFont pdfFont)
    {
        return true;
    }

    public boolean widthsMetricsUpdated(PDFFont pdfFont)
    {
        return true;
    }

    public boolean charSetUpdatedInType1Font(PDFFont pdfFont)
    {
        return true;
    }

    public boolean notdefGlyphRemoved(PDFFont pdfFont)
    {
        return true;
    }

    public boolean conversionSummary(boolean increaseInPDFVersion, boolean validationErrorsRemainInFile)
    {
        return true;
    }

    public boolean streamObjectDLKeyRemoved(PDFStream streamObject)
    {
        return true;
    }

    public boolean presStepsRemoved(PDFPage pdfpage)
    {
        return true;
    }

    public boolean requirementsRemovedFromCatalog()
    {
        return true;
    }

    public boolean alternatePresentationsRemovedFromNameTree()
    {
        return true;
    }

    public boolean asKeyRemovedFromOptionalContentConfig()
    {
        return true;
    }

    public boolean orderKeyRemovedFromOptionalContentConfig()
    {
        return true;
    }

    public boolean embeddedFileRemovedFromNameTree(PDFFileSpecification filespec)
    {
        return true;
    }

    public boolean getColorSpaceBasedOnColorComponents(int numberOfColorComponents,
                   ColorSpaceContainer colorSpaceContainer)
    {
        return true;
    }

    public boolean jpxDecodeFilterReplaced(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errorCodes,
                   PDFFilterList repairedFilters)
    {
        return true;
    }

    public boolean schemasForInsertion(Collection<PDFA2InvalidNamespaceUsage> invalidNamespaceUsages,
                   Collection<PDFA2XMPSchema> schemasForInsertion)
    {
        return true;
    }

    public PDFICCProfile getValidICCProfile(PDFICCProfile pdfICCProfile)
    {
        return null;
    }

    public boolean alternateColorSpaceUsedAsInvalidICCProfileFound(PDFColorSpaceICCBased alternateColorSpace)
    {
        return true;
    }
}
