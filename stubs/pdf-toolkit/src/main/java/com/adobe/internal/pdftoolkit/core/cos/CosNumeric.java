// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import org.apache.pdfbox.cos.COSNumber;

public class CosNumeric extends CosObject
{
    private final COSNumber value;

    CosNumeric(CosDocument document, COSNumber value)
    {
        super(document);
        this.value = value;
    }

    public int getType()
    {
        return t_Numeric;
    }

    public COSNumber getPDFBoxObject()
    {
        return value;
    }

    public int intValue()
    {
        return value.intValue();
    }

    public long longValue()
    {
        return value.longValue();
    }

    public double doubleValue()
    {
        return value.floatValue();
    }
}
