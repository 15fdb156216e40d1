// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. The animation style of activated rich media content.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaAnimation extends RichMediaDict
{
    public static final ASName k_Linear = ASName.create("Linear");

    private PDFRichMediaAnimation(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaAnimation newInstance(PDFDocument doc)
    {
        return new PDFRichMediaAnimation(newDict(doc, "RichMediaAnimation"));
    }

    public void setSubtype(ASName subtype)
    {
        putName("Subtype", subtype);
    }

    public void setSpeed(double speed)
    {
        putNumber("Speed", speed);
    }

    /** The number of plays; -1 repeats without end. */
    public void setPlayCount(int count)
    {
        getDictionary().setInt(ASName.create("PlayCount"), count);
    }
}
