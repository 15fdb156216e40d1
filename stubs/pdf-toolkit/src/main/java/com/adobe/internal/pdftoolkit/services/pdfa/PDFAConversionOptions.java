// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the choices of a
// PDF/A conversion (which violations to fix, and with what).
package com.adobe.internal.pdftoolkit.services.pdfa;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpaceICCBased;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFRenderingIntent;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;

import java.util.HashMap;
import java.util.Map;

public class PDFAConversionOptions
{
    private final Map<String, Boolean> flags = new HashMap<String, Boolean>();
    private PDFRenderingIntent overrideRenderingIntent;
    private PDFOutputIntent outputIntent;
    private boolean overwriteOutputIntent;
    private PDFColorSpaceICCBased defaultRGB;
    private PDFColorSpaceICCBased defaultCMYK;
    private PDFColorSpaceICCBased defaultGray;
    private PDFFilterList lzwReplacementFilters;
    private PDFAOCConversionMode ocConversionMode;
    private ASName ocConversionEvent;
    private PDFAExternalSchemas externalSchemas;

    public void setOverrideAnnotationFlags(boolean value)
    {
        flags.put("OverrideAnnotationFlags", Boolean.valueOf(value));
    }

    public void setRemoveEmbeddedFilesNameTree(boolean value)
    {
        flags.put("RemoveEmbeddedFilesNameTree", Boolean.valueOf(value));
    }

    public void setRemoveFormXObjectPSData(boolean value)
    {
        flags.put("RemoveFormXObjectPSData", Boolean.valueOf(value));
    }

    public void setRemoveHiddenAnnots(boolean value)
    {
        flags.put("RemoveHiddenAnnots", Boolean.valueOf(value));
    }

    public void setRemoveIllegalActions(boolean value)
    {
        flags.put("RemoveIllegalActions", Boolean.valueOf(value));
    }

    public void setRemoveIllegalAdditionalActions(boolean value)
    {
        flags.put("RemoveIllegalAdditionalActions", Boolean.valueOf(value));
    }

    public void setRemoveIllegalAnnotations(boolean value)
    {
        flags.put("RemoveIllegalAnnotations", Boolean.valueOf(value));
    }

    public void setRemoveIllegalInterpolation(boolean value)
    {
        flags.put("RemoveIllegalInterpolation", Boolean.valueOf(value));
    }

    public void setRemoveImageAlternates(boolean value)
    {
        flags.put("RemoveImageAlternates", Boolean.valueOf(value));
    }

    public void setRemoveInvalidXMPProperties(boolean value)
    {
        flags.put("RemoveInvalidXMPProperties", Boolean.valueOf(value));
    }

    public void setRemoveInvisibleNonStandardAnnots(boolean value)
    {
        flags.put("RemoveInvisibleNonStandardAnnots", Boolean.valueOf(value));
    }

    public void setRemoveJavaScriptNameTree(boolean value)
    {
        flags.put("RemoveJavaScriptNameTree", Boolean.valueOf(value));
    }

    public void setRemoveNoViewAnnots(boolean value)
    {
        flags.put("RemoveNoViewAnnots", Boolean.valueOf(value));
    }

    public void setRemoveNonNormalAnnotAppearances(boolean value)
    {
        flags.put("RemoveNonNormalAnnotAppearances", Boolean.valueOf(value));
    }

    public void setRemovePostScriptXObjects(boolean value)
    {
        flags.put("RemovePostScriptXObjects", Boolean.valueOf(value));
    }

    public void setRemoveReferenceXObjects(boolean value)
    {
        flags.put("RemoveReferenceXObjects", Boolean.valueOf(value));
    }

    public void setRemoveTransferFunctions(boolean value)
    {
        flags.put("RemoveTransferFunctions", Boolean.valueOf(value));
    }

    public void setRemoveXFA(boolean value)
    {
        flags.put("RemoveXFA", Boolean.valueOf(value));
    }

    public void setRemoveXObjectOPI(boolean value)
    {
        flags.put("RemoveXObjectOPI", Boolean.valueOf(value));
    }

    public void setShouldEmbedFonts(boolean value)
    {
        flags.put("ShouldEmbedFonts", Boolean.valueOf(value));
    }

    public void setUpdatePDFAMetadataOnPartialConversion(boolean value)
    {
        flags.put("UpdatePDFAMetadataOnPartialConversion", Boolean.valueOf(value));
    }

    public void detectCertifiedDocument(boolean detect)
    {
        flags.put("detectCertifiedDocument", Boolean.valueOf(detect));
    }

    public void detectXFA(boolean detect)
    {
        flags.put("detectXFA", Boolean.valueOf(detect));
    }

    public void disableDocIDCheck()
    {
        flags.put("disableDocIDCheck", Boolean.TRUE);
    }

    public void disableDocVersionCheck()
    {
        flags.put("disableDocVersionCheck", Boolean.TRUE);
    }

    public void setOverrideRenderingIntent(PDFRenderingIntent intent)
    {
        overrideRenderingIntent = intent;
    }

    PDFRenderingIntent getOverrideRenderingIntent()
    {
        return overrideRenderingIntent;
    }

    /** The output intent to give the document; overwrite says whether it replaces one the document has. */
    public void setPDFAOutputIntent(PDFOutputIntent intent, boolean overwrite)
    {
        outputIntent = intent;
        overwriteOutputIntent = overwrite;
    }

    PDFOutputIntent getPDFAOutputIntent()
    {
        return outputIntent;
    }

    boolean isOverwriteOutputIntent()
    {
        return overwriteOutputIntent;
    }

    /** The ICC-based colour spaces that replace DeviceRGB, DeviceCMYK and DeviceGray. */
    public void setDefaultColorSpaces(PDFColorSpaceICCBased rgb, PDFColorSpaceICCBased cmyk,
            PDFColorSpaceICCBased gray)
    {
        defaultRGB = rgb;
        defaultCMYK = cmyk;
        defaultGray = gray;
    }

    PDFColorSpaceICCBased getDefaultRGB()
    {
        return defaultRGB;
    }

    PDFColorSpaceICCBased getDefaultCMYK()
    {
        return defaultCMYK;
    }

    PDFColorSpaceICCBased getDefaultGray()
    {
        return defaultGray;
    }

    public void setLZWReplacementFilterList(PDFFilterList filters)
    {
        lzwReplacementFilters = filters;
    }

    PDFFilterList getLZWReplacementFilterList()
    {
        return lzwReplacementFilters;
    }

    public void setOCConversionMode(PDFAOCConversionMode mode, ASName event)
    {
        ocConversionMode = mode;
        ocConversionEvent = event;
    }

    PDFAOCConversionMode getOCConversionMode()
    {
        return ocConversionMode;
    }

    public void setExternalSchemas(PDFAExternalSchemas schemas)
    {
        externalSchemas = schemas;
    }

    PDFAExternalSchemas getExternalSchemas()
    {
        return externalSchemas;
    }

    /** The value of a switch set above (named as its setter without "set"), or dflt when it was not set. */
    boolean is(String name, boolean dflt)
    {
        Boolean value = flags.get(name);
        return value == null ? dflt : value.booleanValue();
    }
}
