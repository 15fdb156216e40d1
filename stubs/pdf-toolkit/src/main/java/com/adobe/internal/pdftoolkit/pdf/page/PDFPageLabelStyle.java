// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.page;

import com.adobe.internal.pdftoolkit.core.types.ASName;

/** The page label numbering styles (/S of a page label). */
public final class PDFPageLabelStyle
{
    public static final PDFPageLabelStyle Decimal = new PDFPageLabelStyle(ASName.create("D"));
    public static final PDFPageLabelStyle UppercaseRoman = new PDFPageLabelStyle(ASName.create("R"));
    public static final PDFPageLabelStyle LowercaseRoman = new PDFPageLabelStyle(ASName.create("r"));
    public static final PDFPageLabelStyle UppercaseLetter = new PDFPageLabelStyle(ASName.create("A"));
    public static final PDFPageLabelStyle LowercaseLetter = new PDFPageLabelStyle(ASName.create("a"));

    private static final PDFPageLabelStyle[] ALL = { Decimal, UppercaseRoman, LowercaseRoman, UppercaseLetter, LowercaseLetter };

    private final ASName name;

    private PDFPageLabelStyle(ASName name)
    {
        this.name = name;
    }

    /** The constant for a PDF name, or null for an unknown one. */
    public static PDFPageLabelStyle getInstance(ASName name)
    {
        for (PDFPageLabelStyle v : ALL)
        {
            if (v.name == name)
                return v;
        }
        return null;
    }

    public ASName getValue()
    {
        return name;
    }

    public String toString()
    {
        return name.asString();
    }
}
