// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.types.ASName;

public class CosName extends CosObject
{
    private final COSName value;

    CosName(CosDocument document, COSName value)
    {
        super(document);
        this.value = value;
    }

    public int getType()
    {
        return t_Name;
    }

    public COSName getPDFBoxObject()
    {
        return value;
    }

    public ASName nameValue()
    {
        return ASName.create(value);
    }
}
