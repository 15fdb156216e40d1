// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. An appearance dictionary (/AP of an annotation).
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSDictionary;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFAppearance extends PDFObject
{
    private PDFAppearance(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAppearance getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return new PDFAppearance(cos);
    }
}
