// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. The content of a rich media annotation: assets and configurations.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;

public class PDFRichMediaContent extends RichMediaDict
{
    private PDFRichMediaContent(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaContent newInstance(PDFDocument doc)
    {
        return new PDFRichMediaContent(newDict(doc, "RichMediaContent"));
    }

    /** The files of the content (/Assets, a name tree). */
    public void setAssets(PDFNamedEmbeddedFiles assets)
    {
        put("Assets", assets);
    }

    public void setConfigurations(PDFRichMediaConfigurationList configurations)
    {
        put("Configurations", configurations);
    }
}
