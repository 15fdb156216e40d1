// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. An action dictionary; getInstance gives the subclass of its /S type.
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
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

    /**
     * The file specification under /F. A plain file name (the string form of a file specification)
     * is turned into a file specification dictionary with that /F in place.
     */
    PDFFileSpecification fileSpecification()
    {
        COSBase f = cos().getDictionaryObject(COSName.F);
        if (f instanceof COSString)
        {
            COSDictionary spec = new COSDictionary();
            spec.setItem(COSName.TYPE, COSName.FILESPEC);
            spec.setItem(COSName.F, f);
            cos().setItem(COSName.F, spec);
            f = spec;
        }
        return PDFFileSpecification.getInstance(getCosObject().getDocument().wrap(f));
    }
}
