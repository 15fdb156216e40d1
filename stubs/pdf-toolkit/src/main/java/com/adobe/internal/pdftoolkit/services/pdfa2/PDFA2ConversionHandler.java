// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: the callbacks a
// PDF/A-2 or PDF/A-3 conversion makes as it fixes violations; each returns whether the fix may stand.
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

public interface PDFA2ConversionHandler extends PDFA2ValidationHandler
{
    boolean fileStructureErrorsFixed(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> validationErrorsFound,
            PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> fixableErrors);

    boolean openActionRemovedFromCatalog(PDFOpenAction openAction);

    boolean xfaRemoved();

    boolean javaScriptNameTreeRemoved();

    boolean pdfaInfoSetInMetadata(PDFA2ConformanceLevel conformanceLevel);

    boolean opiRemovedFromXObject(PDFXObject xObject);

    boolean psRemovedFromXObject(PDFXObjectForm formXObject, ASName psxname);

    boolean alternatesRemovedFromImage(PDFXObjectImage xObject);

    boolean illegalInterpolationRemoved();

    boolean renderingIntentOverridden(ASName oldRI, ASName newRI);

    boolean inlineImageInvalidFilterReplaced(ASName filterName);

    boolean transferFunctionRemoved(PDFExtGState extGState, ASName name);

    boolean extGStateHTPKeyRemoved(PDFExtGState extGState);

    boolean illegalAnnotationRemoved(PDFAnnotation annotation);

    boolean annotWithInvalidFlagValueRemoved(PDFAnnotation annotation);

    boolean annotationFlagsSet(PDFAnnotation annotation, int oldFlags, int newFlags);

    boolean getAnnotationAppearance(PDFAnnotation annotation, PDFAppearance apToCreate);

    boolean annotationAppearanceSet(PDFAnnotation annotation);

    boolean normalAPDictConvertedToStream(PDFAnnotation annotation);

    boolean nonNormalAnnotAppearanceRemoved(PDFAnnotation annotation, ASName apType);

    boolean pdfaOutputIntentSet(PDFOutputIntent outputIntent);

    boolean defaultColorSpaceSet(ASName colorSpaceName, PDFColorSpace colorSpace);

    boolean illegalActionRemoved(PDFAction action);

    boolean illegalAdditionalActionsRemoved(PDFAdditionalActions additionalActions);

    boolean referenceXObjectRemoved(ASName name, PDFXObjectForm ref);

    boolean postScriptXObjectRemoved(ASName name, PDFXObjectPostScript ref);

    boolean illegalInstructionRemoved(ASName operatorName);

    boolean fontEmbedded(PDFFont pdfFont);

    boolean trueTypeFontReEmbedded(PDFFont pdfFont);

    boolean cMapEmbeddedInType0Font(PDFFont pdfFont);

    boolean CIDToGIDMapUpdatedInType0Font(PDFFont pdfFont);

    boolean CIDSetUpdatedInType0Font(PDFFont pdfFont);

    boolean wModeUpdatedInType0Font(PDFFont pdfFont);

    boolean widthsMetricsUpdated(PDFFont pdfFont);

    boolean charSetUpdatedInType1Font(PDFFont pdfFont);

    boolean notdefGlyphRemoved(PDFFont pdfFont);

    boolean conversionSummary(boolean increaseInPDFVersion, boolean validationErrorsRemainInFile);

    boolean streamObjectDLKeyRemoved(PDFStream streamObject);

    boolean presStepsRemoved(PDFPage pdfpage);

    boolean requirementsRemovedFromCatalog();

    boolean alternatePresentationsRemovedFromNameTree();

    boolean asKeyRemovedFromOptionalContentConfig();

    boolean orderKeyRemovedFromOptionalContentConfig();

    boolean embeddedFileRemovedFromNameTree(PDFFileSpecification filespec);

    boolean getColorSpaceBasedOnColorComponents(int numberOfColorComponents,
            ColorSpaceContainer colorSpaceContainer);

    boolean jpxDecodeFilterReplaced(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errorCodes,
            PDFFilterList repairedFilters);

    boolean schemasForInsertion(Collection<PDFA2InvalidNamespaceUsage> invalidNamespaceUsages,
            Collection<PDFA2XMPSchema> schemasForInsertion);

    PDFICCProfile getValidICCProfile(PDFICCProfile pdfICCProfile);

    boolean alternateColorSpaceUsedAsInvalidICCProfileFound(PDFColorSpaceICCBased alternateColorSpace);
}
