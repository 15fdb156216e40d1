// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.page;

import com.adobe.internal.pdftoolkit.core.types.ASName;

/** The catalog's /PageLayout values. */
public final class PDFPageLayout
{
    public static final PDFPageLayout SinglePage = new PDFPageLayout(ASName.create("SinglePage"));
    public static final PDFPageLayout Continuous = new PDFPageLayout(ASName.create("OneColumn"));
    public static final PDFPageLayout TwoColumnLeft = new PDFPageLayout(ASName.create("TwoColumnLeft"));
    public static final PDFPageLayout TwoColumnRight = new PDFPageLayout(ASName.create("TwoColumnRight"));
    public static final PDFPageLayout TwoPageLeft = new PDFPageLayout(ASName.create("TwoPageLeft"));
    public static final PDFPageLayout TwoPageRight = new PDFPageLayout(ASName.create("TwoPageRight"));

    private static final PDFPageLayout[] ALL = { SinglePage, Continuous, TwoColumnLeft, TwoColumnRight, TwoPageLeft, TwoPageRight };

    private final ASName name;

    private PDFPageLayout(ASName name)
    {
        this.name = name;
    }

    /** The constant for a PDF name, or null for an unknown one. */
    public static PDFPageLayout getInstance(ASName name)
    {
        for (PDFPageLayout v : ALL)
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
