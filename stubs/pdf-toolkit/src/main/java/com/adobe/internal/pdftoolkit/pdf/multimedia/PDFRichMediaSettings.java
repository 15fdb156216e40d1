// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. The settings of a rich media annotation: when it activates and deactivates.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaSettings extends RichMediaDict
{
    private PDFRichMediaSettings(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaSettings newInstance(PDFDocument doc)
    {
        return new PDFRichMediaSettings(newDict(doc, "RichMediaSettings"));
    }

    public void setActivation(PDFRichMediaActivation activation)
    {
        put("Activation", activation);
    }

    public void setDeactivation(PDFRichMediaDeactivation deactivation)
    {
        put("Deactivation", deactivation);
    }
}
