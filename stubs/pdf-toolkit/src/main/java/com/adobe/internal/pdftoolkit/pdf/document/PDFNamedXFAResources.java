// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// The name tree of XFA resources (/XFAResources in the name dictionary): streams by name.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;

public class PDFNamedXFAResources extends PDFTree<ASString, PDFStream>
{
    private PDFNamedXFAResources(CosObject cos)
    {
        super(cos, false);
    }

    public static PDFNamedXFAResources getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFNamedXFAResources(cos) : null;
    }

    public static PDFNamedXFAResources newInstance(PDFDocument doc)
    {
        return new PDFNamedXFAResources(doc.getCosDocument().createCosDictionary());
    }

    protected PDFStream valueOf(CosObject cos)
    {
        return PDFStream.getInstance(cos);
    }

    protected CosObject cosOf(PDFStream value)
    {
        return value.getCosObject();
    }
}
