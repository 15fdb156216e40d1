// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. An action dictionary; getInstance gives the subclass of its /S type.
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFAction extends PDFObject
{
    protected PDFAction(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFAction getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        String s = ((COSDictionary) cos.getPDFBoxObject()).getNameAsString(COSName.S);
        if ("GoTo".equals(s))
            return new PDFActionGoTo(cos);
        if ("GoToR".equals(s))
            return new PDFActionGoToRemote(cos);
        if ("Launch".equals(s))
            return new PDFActionLaunch(cos);
        if ("JavaScript".equals(s))
            return new PDFActionJavaScript(cos);
        if ("SetOCGState".equals(s))
            return new PDFActionOCG(cos);
        if ("Rendition".equals(s))
            return new PDFActionRendition(cos);
        if ("Trans".equals(s))
            return new PDFActionTransition(cos);
        return new PDFAction(cos);
    }

    /** The action type (/S). */
    public ASName getSubtype()
    {
        return getDictionary().getName(ASName.k_S);
    }

    COSDictionary cos()
    {
        return InteractiveCos.dict(this);
    }
}
