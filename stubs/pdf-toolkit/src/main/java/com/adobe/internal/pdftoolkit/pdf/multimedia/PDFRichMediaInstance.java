// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. A rich media instance: one asset played by a player type, with its parameters.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;

public class PDFRichMediaInstance extends RichMediaDict
{
    private PDFRichMediaInstance(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaInstance newInstance(PDFDocument doc, ASName subtype, PDFFileSpecification asset)
    {
        PDFRichMediaInstance instance = new PDFRichMediaInstance(newDict(doc, "RichMediaInstance"));
        instance.putName("Subtype", subtype);
        instance.put("Asset", asset);
        return instance;
    }

    public void setParams(PDFRichMediaParams params)
    {
        put("Params", params);
    }
}
