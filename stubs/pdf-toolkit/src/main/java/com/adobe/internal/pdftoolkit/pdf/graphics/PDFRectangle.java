// Stand-in for the PDF toolkit library (pdf.graphics), written for this project from its callers; hands on
// to Apache PDFBox. A rectangle is a PDF array of four numbers [llx lly urx ury].
package com.adobe.internal.pdftoolkit.pdf.graphics;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASRectangle;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PDFRectangle extends PDFObject
{
    private PDFRectangle(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRectangle getInstance(CosObject cosObject)
    {
        if (cosObject == null)
        {
            return null;
        }
        return new PDFRectangle(cosObject);
    }

    public static PDFRectangle newInstance(PDFDocument pdfDocument, double llx, double lly, double urx, double ury)
    {
        COSArray array = new COSArray();
        array.setFloatArray(new float[] { (float) llx, (float) lly, (float) urx, (float) ury });
        return new PDFRectangle(pdfDocument.getCosDocument().wrap(array));
    }

    private double value(int index)
    {
        return ((CosArray) getCosObject()).getDouble(index);
    }

    public double llx()
    {
        return value(0);
    }

    public double lly()
    {
        return value(1);
    }

    public double urx()
    {
        return value(2);
    }

    public double ury()
    {
        return value(3);
    }

    public double left()
    {
        return Math.min(llx(), urx());
    }

    public double right()
    {
        return Math.max(llx(), urx());
    }

    public double bottom()
    {
        return Math.min(lly(), ury());
    }

    public double top()
    {
        return Math.max(lly(), ury());
    }

    public double width()
    {
        return right() - left();
    }

    public double height()
    {
        return top() - bottom();
    }

    public ASRectangle getRectangle()
    {
        return new ASRectangle(left(), bottom(), right(), top());
    }

    @Override
    public String toString()
    {
        return "[" + llx() + " " + lly() + " " + urx() + " " + ury() + "]";
    }
}
