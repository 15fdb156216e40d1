// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox. The base of every PDF* wrapper: it holds one Cos object of its document.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;

public abstract class PDFObject
{
    private final CosObject cosObject;

    protected PDFObject(CosObject cosObject)
    {
        this.cosObject = cosObject;
    }

    public CosObject getCosObject()
    {
        return cosObject;
    }

    public PDFDocument getPDFDocument()
    {
        return cosObject.getDocument().getPDFDocument();
    }

    /** The wrapped object as a dictionary (for wrappers over dictionaries and streams). */
    protected CosDictionary getDictionary()
    {
        return (CosDictionary) cosObject;
    }

    /** The wrapped object as an array (for wrappers over arrays). */
    protected CosArray getArray()
    {
        return (CosArray) cosObject;
    }

    public boolean equals(Object o)
    {
        return o instanceof PDFObject && ((PDFObject) o).cosObject == cosObject;
    }

    public int hashCode()
    {
        return System.identityHashCode(cosObject);
    }
}
