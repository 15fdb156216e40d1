// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A border style dictionary (/BS): width, style and dash pattern.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFBorderStyle extends PDFObject
{
    private PDFBorderStyle(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFBorderStyle getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return new PDFBorderStyle(cos);
    }

    /** A border of the width; style (S, D, B, I, U) and dash pattern are left out when null. */
    public static PDFBorderStyle newInstance(PDFDocument doc, double width, ASName style, double[] dash)
    {
        CosDictionary d = InteractiveCos.newDictionary(doc, "Border");
        COSDictionary bs = d.getPDFBoxObject();
        bs.setItem(COSName.W, new COSFloat((float) width));
        if (style != null)
            bs.setItem(COSName.S, style.getCOSName());
        if (dash != null)
        {
            COSArray a = new COSArray();
            for (double v : dash)
                a.add(new COSFloat((float) v));
            bs.setItem(COSName.D, a);
        }
        return new PDFBorderStyle(d);
    }
}
