// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. The array of configurations of rich media content.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaConfigurationList extends RichMediaDict
{
    private PDFRichMediaConfigurationList(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaConfigurationList newInstance(PDFDocument doc)
    {
        return new PDFRichMediaConfigurationList(newArray(doc));
    }

    public void add(PDFRichMediaConfiguration configuration)
    {
        append(configuration);
    }
}
