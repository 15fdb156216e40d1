// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. A widget annotation: the visible part of a form field.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;

public class PDFAnnotationWidget extends PDFAnnotation
{
    PDFAnnotationWidget(CosObject cosObject)
    {
        super(cosObject);
    }

    /** The widget is also its field (field and widget merged in one dictionary). */
    public boolean isField()
    {
        return cos().containsKey(COSName.T) || cos().containsKey(COSName.FT);
    }

    /** The field of the widget: itself when merged, else its /Parent. */
    public PDFField getField()
    {
        COSBase field = isField() ? cos() : cos().getDictionaryObject(COSName.PARENT);
        return field instanceof COSDictionary ? PDFField.getInstance(wrap(field)) : null;
    }
}
