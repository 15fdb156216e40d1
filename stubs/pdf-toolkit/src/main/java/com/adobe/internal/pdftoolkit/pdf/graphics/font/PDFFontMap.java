// Stand-in for the PDF toolkit library (pdf.graphics.font), written for this project from its callers;
// hands on to Apache PDFBox. The /Font dictionary of a resources dictionary: resource name -> font.
package com.adobe.internal.pdftoolkit.pdf.graphics.font;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFFontMap extends PDFObject
{
    private PDFFontMap(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFFontMap getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFFontMap(cosObject);
    }

    public static PDFFontMap newInstance(PDFDocument pdfDocument)
    {
        return new PDFFontMap(pdfDocument.getCosDocument().createCosDictionary());
    }
}
