// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.types.ASString;

public class CosString extends CosObject
{
    private final COSString value;

    CosString(CosDocument document, COSString value)
    {
        super(document);
        this.value = value;
    }

    public int getType()
    {
        return t_String;
    }

    public COSString getPDFBoxObject()
    {
        return value;
    }

    public ASString stringValue()
    {
        return new ASString(value.getBytes());
    }

    /** The string decoded as PDF text (PDFDocEncoding or UTF-16 with its mark). */
    public String textValue()
    {
        return value.getString();
    }

}
