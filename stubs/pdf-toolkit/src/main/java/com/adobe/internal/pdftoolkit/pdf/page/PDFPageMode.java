// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.page;

import com.adobe.internal.pdftoolkit.core.types.ASName;

/** The catalog's /PageMode values. */
public final class PDFPageMode
{
    public static final PDFPageMode PagesOnly = new PDFPageMode(ASName.create("UseNone"));
    public static final PDFPageMode WithBookmarks = new PDFPageMode(ASName.create("UseOutlines"));
    public static final PDFPageMode WithThumbs = new PDFPageMode(ASName.create("UseThumbs"));
    public static final PDFPageMode FullScreen = new PDFPageMode(ASName.create("FullScreen"));
    public static final PDFPageMode WithLayers = new PDFPageMode(ASName.create("UseOC"));
    public static final PDFPageMode WithAttachments = new PDFPageMode(ASName.create("UseAttachments"));

    private static final PDFPageMode[] ALL = { PagesOnly, WithBookmarks, WithThumbs, FullScreen, WithLayers, WithAttachments };

    private final ASName name;

    private PDFPageMode(ASName name)
    {
        this.name = name;
    }

    /** The constant for a PDF name, or null for an unknown one. */
    public static PDFPageMode getInstance(ASName name)
    {
        for (PDFPageMode v : ALL)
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
