// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. A page thumbnail image (the stream under a page's /Thumb).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFThumb extends PDFObject
{
    private PDFThumb(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFThumb getInstance(CosObject cos)
    {
        return cos == null ? null : new PDFThumb(cos);
    }
}
