// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.page;

import com.adobe.internal.pdftoolkit.core.types.ASName;

/** How a destination fits the page into the window (the PDF destination types). */
public final class PDFPageFit
{
    public static final PDFPageFit XYZ = new PDFPageFit(ASName.create("XYZ"));
    public static final PDFPageFit Fit = new PDFPageFit(ASName.create("Fit"));
    public static final PDFPageFit FitH = new PDFPageFit(ASName.create("FitH"));
    public static final PDFPageFit FitV = new PDFPageFit(ASName.create("FitV"));
    public static final PDFPageFit FitR = new PDFPageFit(ASName.create("FitR"));
    public static final PDFPageFit FitB = new PDFPageFit(ASName.create("FitB"));
    public static final PDFPageFit FitBH = new PDFPageFit(ASName.create("FitBH"));
    public static final PDFPageFit FitBV = new PDFPageFit(ASName.create("FitBV"));

    private static final PDFPageFit[] ALL = { XYZ, Fit, FitH, FitV, FitR, FitB, FitBH, FitBV };

    private final ASName name;

    private PDFPageFit(ASName name)
    {
        this.name = name;
    }

    /** The constant for a PDF name, or null for an unknown one. */
    public static PDFPageFit getInstance(ASName name)
    {
        for (PDFPageFit v : ALL)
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
