// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. How activated rich media content is shown.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class PDFRichMediaPresentation extends RichMediaDict
{
    public static final ASName k_Embedded = ASName.create("Embedded");

    private PDFRichMediaPresentation(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFRichMediaPresentation newInstance(PDFDocument doc)
    {
        return new PDFRichMediaPresentation(newDict(doc, "RichMediaPresentation"));
    }

    public void setStyle(ASName style)
    {
        putName("Style", style);
    }

    public void setTransparent(boolean transparent)
    {
        putBoolean("Transparent", transparent);
    }

    public void setNavigationPane(boolean shown)
    {
        putBoolean("NavigationPane", shown);
    }

    public void setPassContextClick(boolean pass)
    {
        putBoolean("PassContextClick", pass);
    }

    public void setToolbar(boolean shown)
    {
        putBoolean("Toolbar", shown);
    }
}
