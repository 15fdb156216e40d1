// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. When and how rich media content activates.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaActivation extends RichMediaDict
{
    /** Activation on an explicit user action. */
    public static final ASName k_XA = ASName.create("XA");

    private PDFRichMediaActivation(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaActivation newInstance(PDFDocument doc)
    {
        return new PDFRichMediaActivation(newDict(doc, "RichMediaActivation"));
    }

    public void setCondition(ASName condition)
    {
        putName("Condition", condition);
    }

    public void setConfiguration(PDFRichMediaConfiguration configuration)
    {
        put("Configuration", configuration);
    }

    public void setAnimation(PDFRichMediaAnimation animation)
    {
        put("Animation", animation);
    }

    public void setPresentation(PDFRichMediaPresentation presentation)
    {
        put("Presentation", presentation);
    }
}
