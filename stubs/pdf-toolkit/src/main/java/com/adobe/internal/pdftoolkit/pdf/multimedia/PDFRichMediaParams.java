// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. The parameters of a rich media instance.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaParams extends RichMediaDict
{
    public static final ASName k_Background = ASName.create("Background");

    private PDFRichMediaParams(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaParams newInstance(PDFDocument doc)
    {
        return new PDFRichMediaParams(newDict(doc, "RichMediaParams"));
    }

    public void setBinding(ASName binding)
    {
        putName("Binding", binding);
    }
}
