// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// A resource dictionary.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFontMap;

public class PDFResources extends PDFObject
{
    private PDFResources(CosObject cos)
    {
        super(cos);
    }

    public static PDFResources getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFResources(cos) : null;
    }

    public static PDFResources newInstance(PDFDocument doc)
    {
        return new PDFResources(doc.getCosDocument().createCosDictionary());
    }

    public void setFontMap(PDFFontMap fonts)
    {
        getDictionary().put(ASName.k_Font, fonts == null ? null : fonts.getCosObject());
    }

    public void setProcSetList(ASName[] procSets)
    {
        if (procSets == null)
        {
            getDictionary().remove(ASName.k_ProcSet);
            return;
        }
        CosArray a = getPDFDocument().getCosDocument().createCosArray();
        for (ASName n : procSets)
            a.add(getPDFDocument().getCosDocument().createCosName(n));
        getDictionary().put(ASName.k_ProcSet, a);
    }
}
