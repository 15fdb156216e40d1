// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosOpenOptions;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;

public class PDFOpenOptions
{
    private final CosOpenOptions cosOptions = new CosOpenOptions();

    private PDFOpenOptions()
    {
    }

    public static PDFOpenOptions newInstance()
    {
        return new PDFOpenOptions();
    }

    public void setFontSet(PDFFontSet fontSet)
    {
        cosOptions.setFontSet(fontSet);
    }

    public PDFFontSet getFontSet()
    {
        return cosOptions.getFontSet();
    }

    CosOpenOptions getCosOptions()
    {
        return cosOptions;
    }
}
