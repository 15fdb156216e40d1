// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A rich media annotation (Adobe extension level 3): content and
// settings dictionaries.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaContent;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaSettings;

public class PDFAnnotationRichMedia extends PDFAnnotation
{
    PDFAnnotationRichMedia(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAnnotationRichMedia newInstance(PDFDocument doc, PDFRectangle rect, PDFRichMediaContent content)
    {
        PDFAnnotationRichMedia annot = new PDFAnnotationRichMedia(newAnnotation(doc, "RichMedia", rect));
        annot.setObject(COSName.getPDFName("RichMediaContent"), content);
        return annot;
    }

    public void setRichMediaSettings(PDFRichMediaSettings settings)
    {
        setObject(COSName.getPDFName("RichMediaSettings"), settings);
    }
}
