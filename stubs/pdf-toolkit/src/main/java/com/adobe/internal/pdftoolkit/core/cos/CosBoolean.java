// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import org.apache.pdfbox.cos.COSBoolean;

public class CosBoolean extends CosObject
{
    private final COSBoolean value;

    CosBoolean(CosDocument document, COSBoolean value)
    {
        super(document);
        this.value = value;
    }

    public int getType()
    {
        return t_Boolean;
    }

    public COSBoolean getPDFBoxObject()
    {
        return value;
    }

    public boolean booleanValue()
    {
        return value.getValue();
    }
}
