// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox: a page's group attributes dictionary (/Group).
package com.adobe.internal.pdftoolkit.pdf.page;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFGroup extends PDFObject
{
    private PDFGroup(CosObject cos)
    {
        super(cos);
    }

    public static PDFGroup getInstance(CosObject cos)
    {
        return cos == null ? null : new PDFGroup(cos);
    }

    /** The group's subtype (/S), e.g. /Transparency; null when missing. */
    public ASName getSubType()
    {
        return getDictionary().getName(ASName.k_S);
    }
}
