// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The common part of the portable collection
// dictionaries (not a type of the library): typed entries of one dictionary.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

abstract class CollectionDict extends PDFObject
{
    CollectionDict(CosObject cosObject)
    {
        super(cosObject);
    }

    static boolean isDict(CosObject cos)
    {
        return cos != null && cos.getPDFBoxObject() instanceof COSDictionary;
    }

    COSDictionary cos()
    {
        return InteractiveCos.dict(this);
    }

    CosObject entry(COSName key)
    {
        return getCosObject().getDocument().wrap(cos().getDictionaryObject(key));
    }

    CosObject wrap(COSBase base)
    {
        return getCosObject().getDocument().wrap(base);
    }

    void put(COSName key, PDFObject value)
    {
        if (value == null)
            cos().removeItem(key);
        else
            cos().setItem(key, value.getCosObject().getPDFBoxObject());
    }

    void putText(COSName key, String value)
    {
        if (value == null)
            cos().removeItem(key);
        else
            cos().setItem(key, new COSString(value));
    }
}
