// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. The additional actions of an annotation (/AA of an annotation).
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import org.apache.pdfbox.cos.COSDictionary;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public class PDFAdditionalActionsAnnotation extends PDFAdditionalActions
{
    private PDFAdditionalActionsAnnotation(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAdditionalActionsAnnotation getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return new PDFAdditionalActionsAnnotation(cos);
    }

    public PDFAction getActionOnPageOpen()
    {
        return getAction("PO");
    }

    public PDFAction getActionOnPageClose()
    {
        return getAction("PC");
    }

    public PDFAction getActionOnPageVisable()
    {
        return getAction("PV");
    }

    public PDFAction getActionOnPageInvisible()
    {
        return getAction("PI");
    }
}
