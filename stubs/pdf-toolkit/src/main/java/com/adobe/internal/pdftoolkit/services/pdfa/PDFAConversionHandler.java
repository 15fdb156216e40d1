// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the callbacks a
// PDF/A-1 conversion makes as it fixes violations; each returns whether the fix may stand (or the work go on).
package com.adobe.internal.pdftoolkit.services.pdfa;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFICCProfile;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCProperties;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectPostScript;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;

public interface PDFAConversionHandler extends PDFAValidationHandler
{
    boolean openActionRemovedFromCatalog(PDFOpenAction openAction);

    boolean ocPropertiesRemovedFromCatalog(PDFOCProperties ocp);

    boolean xfaRemoved();

    boolean annotWithOffOCRemoved(PDFAnnotation annot);

    boolean annotOnOCEntryRemoved(PDFAnnotation annot, PDFOCObject oc);

    boolean invisibleHiddenOrNoViewAnnotRemoved(PDFAnnotation annotation);

    boolean javaScriptNameTreeRemoved();

    boolean embeddedFilesNameTreeRemoved();

    boolean pdfaInfoSetInMetadata(PDFAConformanceLevel conformance);

    boolean opiRemovedFromXObject(PDFXObject xObject);

    boolean psRemovedFromXObject(PDFXObjectForm form, ASName entryName);

    boolean xObjectOnOCEntryRemoved(PDFXObject xObject, PDFOCObject oc);

    boolean xObjectWithOffOCRemoved(ASName name, PDFXObject xObject);

    boolean alternatesRemovedFromImage(PDFXObjectImage image);

    boolean illegalInterpolationRemoved();

    boolean transferFunctionRemovedOrReset(PDFExtGState extGState, ASName trEntryName);

    boolean renderingIntentOverridden(ASName oldIntent, ASName newIntent);

    boolean illegalAnnotationRemoved(PDFAnnotation annot);

    boolean annotationFlagsSet(PDFAnnotation annot, int oldFlags, int newFlags);

    boolean nonNormalAnnotAppearanceRemoved(PDFAnnotation annot, ASName apType);

    boolean illegalActionRemoved(PDFAction action);

    boolean illegalAdditionalActionsRemoved(PDFAdditionalActions aa);

    boolean pdfaOutputIntentSet(PDFOutputIntent outputIntent);

    boolean defaultColorSpaceSet(ASName colorSpaceName, PDFColorSpace colorSpace);

    boolean fontEmbedded(PDFFont font);

    boolean openTypeFontReEmbedded(PDFFont font);

    boolean trueTypeFontReEmbedded(PDFFont font);

    boolean cMapEmbeddedInType0Font(PDFFont font);

    boolean CIDToGIDMapUpdatedInType0Font(PDFFont font);

    boolean CIDSetUpdatedInType0Font(PDFFont font);

    boolean wModeUpdatedInType0Font(PDFFont font);

    boolean widthsMetricsUpdated(PDFFont font);

    boolean charSetUpdatedInType1Font(PDFFont font);

    boolean optionalMarkedContentRemoved(ASName ocName);

    boolean referenceXObjectRemoved(ASName name, PDFXObjectForm formXObject);

    boolean fileStructureErrorsFixed(PDFAErrorSetFileStructure errorsFound,
            PDFAErrorSetFileStructure errorsFixed);

    boolean illegalInstructionRemoved(ASName operator);

    boolean postScriptXObjectRemoved(ASName name, PDFXObjectPostScript psXObject);

    boolean conversionSummary(boolean fixesApplied, boolean unfixableFound);

    PDFICCProfile getValidICCProfile(PDFICCProfile oldProfile);
}
