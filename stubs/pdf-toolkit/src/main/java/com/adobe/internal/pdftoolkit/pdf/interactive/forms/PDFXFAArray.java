// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. The /XFA array of a form: pairs of packet name and stream.
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;

public class PDFXFAArray extends PDFObject
{
    PDFXFAArray(CosObject cosObject)
    {
        super(cosObject);
    }

    private COSArray array()
    {
        return (COSArray) getCosObject().getPDFBoxObject();
    }

    /** The number of the packet with the name, or -1. */
    public int find(ASString packet)
    {
        COSArray a = array();
        for (int i = 0; i + 1 < a.size(); i += 2)
        {
            COSBase name = a.getObject(i);
            if (name instanceof COSString && new ASString(((COSString) name).getBytes()).equals(packet))
                return i / 2;
        }
        return -1;
    }

    /** The stream of packet number n. */
    public PDFStream getStream(int n)
    {
        return PDFStream.getInstance(getCosObject().getDocument().wrap(array().getObject(2 * n + 1)));
    }

    /** Removes the packet with the name, if there is one. */
    public void removePacket(ASString packet)
    {
        int n = find(packet);
        if (n >= 0)
        {
            array().remove(2 * n + 1);
            array().remove(2 * n);
        }
    }
}
