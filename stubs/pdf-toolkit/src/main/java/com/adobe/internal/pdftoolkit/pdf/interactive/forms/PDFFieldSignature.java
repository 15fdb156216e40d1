// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. A signature field (/FT /Sig): its widget and its signature (/V).
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.digsig.PDFSignature;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationWidget;

public class PDFFieldSignature extends PDFField
{
    PDFFieldSignature(CosObject cosObject)
    {
        super(cosObject);
    }

    /** The widget annotation: the field itself when merged with it, else its first widget kid. */
    public PDFAnnotationWidget getAnnotation()
    {
        COSBase widget = cos();
        if (!COSName.WIDGET.equals(cos().getCOSName(COSName.SUBTYPE)))
        {
            COSArray kids = kidsArray();
            widget = kids != null && kids.size() > 0 ? kids.getObject(0) : null;
        }
        PDFAnnotation annot = PDFAnnotation.getInstance(getCosObject().getDocument().wrap(widget));
        return annot instanceof PDFAnnotationWidget ? (PDFAnnotationWidget) annot : null;
    }

    /** The signature dictionary (/V), null when the field is not signed. */
    public PDFSignature getSignature()
    {
        COSBase v = cos().getDictionaryObject(COSName.V);
        return v instanceof COSDictionary ? PDFSignature.getInstance(getCosObject().getDocument().wrap(v)) : null;
    }
}
