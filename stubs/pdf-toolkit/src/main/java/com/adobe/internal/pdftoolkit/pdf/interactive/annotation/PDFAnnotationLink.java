// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A link annotation to a destination or an action.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;

public class PDFAnnotationLink extends PDFAnnotation
{
    PDFAnnotationLink(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAnnotationLink newInstance(PDFDocument doc)
    {
        return new PDFAnnotationLink(newAnnotation(doc, "Link", null));
    }

    public PDFDestination getDestination()
    {
        return PDFDestination.getInstance(wrap(cos().getDictionaryObject(COSName.DEST)));
    }

    /** Points the link at the destination (a link has either /Dest or /A). */
    public void setDestination(PDFDestination dest)
    {
        cos().removeItem(COSName.A);
        setObject(COSName.DEST, dest);
    }
}
