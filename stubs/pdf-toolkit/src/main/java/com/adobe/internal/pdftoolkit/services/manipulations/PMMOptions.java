// Stand-in for the PDF toolkit library (services.manipulations), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.services.manipulations;

import com.adobe.internal.pdftoolkit.core.types.ASCoordinate;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;

/** What page operations carry along with the pages, and how an overlay is drawn. */
public class PMMOptions
{
    /** Annotations and the form fields of their widgets. */
    public static final int AnnotationsForms = 1;
    /** Bookmarks that lead to the pages. */
    public static final int Bookmarks = 2;
    /** Page labels. */
    public static final int PageLabels = 4;
    /** Logical structure (not copied by the stand-in; structure references are dropped). */
    public static final int Structure = 8;
    /** Merging the optional content configuration (layer order and states). */
    public static final int MergeOCConfig = 16;

    private static final int ALL = AnnotationsForms | Bookmarks | PageLabels | Structure;

    private int flags;
    private double opacity = 1.0;
    private ASCoordinate translation;
    private PDFRectangle clipBox;

    private PMMOptions(int flags)
    {
        this.flags = flags;
    }

    /** Annotations and forms, bookmarks, page labels and structure (not MergeOCConfig). */
    public static PMMOptions newInstanceAll()
    {
        return new PMMOptions(ALL);
    }

    public static PMMOptions newInstanceNone()
    {
        return new PMMOptions(0);
    }

    public void enable(int option)
    {
        flags |= option;
    }

    public void disable(int option)
    {
        flags &= ~option;
    }

    public boolean isEnabled(int option)
    {
        return (flags & option) != 0;
    }

    public double getOpacity()
    {
        return opacity;
    }

    public void setOpacity(double opacity)
    {
        this.opacity = opacity;
    }

    public ASCoordinate getTranslationCoords()
    {
        return translation;
    }

    public void setTranslationCoords(ASCoordinate translation)
    {
        this.translation = translation;
    }

    public PDFRectangle getClipBox()
    {
        return clipBox;
    }

    public void setClipBox(PDFRectangle clipBox)
    {
        this.clipBox = clipBox;
    }
}
