// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. When rich media content deactivates.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaDeactivation extends RichMediaDict
{
    /** Deactivation on an explicit user action. */
    public static final ASName k_XD = ASName.create("XD");

    private PDFRichMediaDeactivation(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaDeactivation newInstance(PDFDocument doc)
    {
        return new PDFRichMediaDeactivation(newDict(doc, "RichMediaDeactivation"));
    }

    public void setCondition(ASName condition)
    {
        putName("Condition", condition);
    }
}
