// Stand-in for the PDF toolkit library (pdf.multimedia), written for this project from its callers;
// hands on to Apache PDFBox. The common part of the rich media dictionaries (Adobe extension level 3)
// (not a type of the library): typed entries of one dictionary.
package com.adobe.internal.pdftoolkit.pdf.multimedia;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

abstract class RichMediaDict extends PDFObject
{
    RichMediaDict(CosObject cosObject)
    {
        super(cosObject);
    }

    static CosObject newDict(PDFDocument doc, String type)
    {
        return InteractiveCos.newDictionary(doc, type);
    }

    static CosObject newArray(PDFDocument doc)
    {
        return doc.getCosDocument().createCosArray();
    }

    void put(String key, PDFObject value)
    {
        if (value == null)
            InteractiveCos.dict(this).removeItem(COSName.getPDFName(key));
        else
            InteractiveCos.dict(this).setItem(COSName.getPDFName(key), value.getCosObject().getPDFBoxObject());
    }

    void putName(String key, ASName value)
    {
        getDictionary().setName(ASName.create(key), value);
    }

    void putBoolean(String key, boolean value)
    {
        InteractiveCos.dict(this).setItem(COSName.getPDFName(key), COSBoolean.getBoolean(value));
    }

    void putNumber(String key, double value)
    {
        InteractiveCos.dict(this).setItem(COSName.getPDFName(key), new COSFloat((float) value));
    }

    /** Appends to the array this wrapper holds. */
    void append(PDFObject item)
    {
        ((COSArray) getCosObject().getPDFBoxObject()).add(item.getCosObject().getPDFBoxObject());
    }
}
