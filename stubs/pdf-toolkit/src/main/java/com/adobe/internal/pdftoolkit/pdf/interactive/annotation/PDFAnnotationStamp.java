// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A rubber stamp annotation.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFAnnotationStamp extends PDFAnnotationMarkup
{
    PDFAnnotationStamp(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAnnotationStamp newInstance(PDFDocument doc)
    {
        return new PDFAnnotationStamp(newAnnotation(doc, "Stamp", null));
    }
}
