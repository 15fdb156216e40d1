// Stand-in for the PDF toolkit library (pdf.graphics), written for this project from its callers; hands on
// to Apache PDFBox. An extended graphics state dictionary (/ExtGState resource).
package com.adobe.internal.pdftoolkit.pdf.graphics;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFExtGState extends PDFObject
{
    private PDFExtGState(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFExtGState getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFExtGState(cosObject);
    }
}
