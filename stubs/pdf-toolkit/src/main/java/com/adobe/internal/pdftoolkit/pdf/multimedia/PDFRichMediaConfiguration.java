// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. A rich media configuration: its player type and instances.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaConfiguration extends RichMediaDict
{
    public static final ASName k_Flash = ASName.create("Flash");

    private PDFRichMediaConfiguration(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaConfiguration newInstance(PDFDocument doc)
    {
        return new PDFRichMediaConfiguration(newDict(doc, "RichMediaConfiguration"));
    }

    public void setSubtype(ASName subtype)
    {
        putName("Subtype", subtype);
    }

    public void setInstances(PDFRichMediaInstanceList instances)
    {
        put("Instances", instances);
    }
}
