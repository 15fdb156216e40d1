// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. A go-to action (/S /GoTo) to a destination of the document.
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;

public class PDFActionGoTo extends PDFAction
{
    PDFActionGoTo(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFActionGoTo newInstance(PDFDocument doc, PDFDestination dest)
    {
        CosDictionary d = InteractiveCos.newDictionary(doc, "Action");
        d.setName(ASName.k_S, ASName.k_GoTo);
        d.put(ASName.k_D, dest.getCosObject());
        return new PDFActionGoTo(d);
    }

    public PDFDestination getDestination()
    {
        return PDFDestination.getInstance(getCosObject().getDocument().wrap(cos().getDictionaryObject(COSName.D)));
    }
}
