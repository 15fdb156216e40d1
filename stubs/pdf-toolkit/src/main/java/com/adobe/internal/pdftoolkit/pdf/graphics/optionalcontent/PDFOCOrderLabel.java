// Stand-in for the PDF toolkit library (pdf.graphics.optionalcontent), written for this project from its
// callers; hands on to Apache PDFBox. The label (a text string) that heads a nested list of the optional content /Order array.
package com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

import org.apache.pdfbox.cos.COSString;

public class PDFOCOrderLabel extends PDFObject
{
    private PDFOCOrderLabel(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFOCOrderLabel getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFOCOrderLabel(cosObject);
    }

    public static PDFOCOrderLabel newInstance(PDFDocument pdfDocument, String label)
    {
        return new PDFOCOrderLabel(pdfDocument.getCosDocument().wrap(new COSString(label)));
    }

    public String getLabel()
    {
        return ((CosString) getCosObject()).textValue();
    }
}
