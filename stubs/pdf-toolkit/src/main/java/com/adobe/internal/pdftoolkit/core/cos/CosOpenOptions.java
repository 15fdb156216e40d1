// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import java.util.Locale;

import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;

/** The options a document was opened with. */
public class CosOpenOptions
{
    private PDFFontSet fontSet;
    private Locale docLocale = Locale.getDefault();

    public PDFFontSet getFontSet()
    {
        return fontSet;
    }

    public void setFontSet(PDFFontSet fontSet)
    {
        this.fontSet = fontSet;
    }

    public Locale getDocLocale()
    {
        return docLocale;
    }

    public void setDocLocale(Locale docLocale)
    {
        this.docLocale = docLocale;
    }
}
