// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. The array of instances of a rich media configuration.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaInstanceList extends RichMediaDict
{
    private PDFRichMediaInstanceList(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaInstanceList newInstance(PDFDocument doc)
    {
        return new PDFRichMediaInstanceList(newArray(doc));
    }

    public void add(PDFRichMediaInstance instance)
    {
        append(instance);
    }
}
