// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A list of annotations over an array: a page's /Annots or a list
// of the caller's own.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSArray;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFAnnotationList extends PDFObject
{
    private PDFAnnotationList(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAnnotationList getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSArray))
            return null;
        return new PDFAnnotationList(cos);
    }

    public static PDFAnnotationList newInstance(PDFDocument doc)
    {
        return new PDFAnnotationList(doc.getCosDocument().createCosArray());
    }

    COSArray array()
    {
        return (COSArray) getCosObject().getPDFBoxObject();
    }

    public int size()
    {
        return array().size();
    }

    public PDFAnnotation get(int index)
    {
        return PDFAnnotation.getInstance(getCosObject().getDocument().wrap(array().getObject(index)));
    }

    public void add(PDFAnnotation annot)
    {
        array().add(annot.getCosObject().getPDFBoxObject());
    }

    public int indexOf(PDFAnnotation annot)
    {
        if (annot == null)
            return -1;
        for (int i = 0; i < array().size(); i++)
        {
            if (array().getObject(i) == annot.getCosObject().getPDFBoxObject())
                return i;
        }
        return -1;
    }

    public boolean contains(PDFAnnotation annot)
    {
        return indexOf(annot) >= 0;
    }

    public void remove(int index)
    {
        array().remove(index);
    }

    public boolean remove(PDFAnnotation annot)
    {
        int i = indexOf(annot);
        if (i < 0)
            return false;
        array().remove(i);
        return true;
    }

    public boolean isEmpty()
    {
        return array().size() == 0;
    }

    public PDFAnnotationIterator iterator()
    {
        return new PDFAnnotationIterator(this);
    }
}
