// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import org.apache.pdfbox.cos.COSBase;

public abstract class CosObject
{
    public static final int t_Null = 0;
    public static final int t_Numeric = 1;
    public static final int t_Boolean = 2;
    public static final int t_Name = 3;
    public static final int t_String = 4;
    public static final int t_Array = 5;
    public static final int t_Dictionary = 6;
    public static final int t_Stream = 7;

    private final CosDocument document;

    CosObject(CosDocument document)
    {
        this.document = document;
    }

    public CosDocument getDocument()
    {
        return document;
    }

    public abstract int getType();

    /** The wrapped PDFBox object (stand-in accessor). */
    public abstract COSBase getPDFBoxObject();

    public String toString()
    {
        return String.valueOf(getPDFBoxObject());
    }
}
