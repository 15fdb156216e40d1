// Stand-in for the PDF toolkit library (pdf.digsig), written for this project from its callers;
// hands on to Apache PDFBox. A signature dictionary (the /V of a signature field).
package com.adobe.internal.pdftoolkit.pdf.digsig;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFSignature extends PDFObject
{
    private PDFSignature(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFSignature getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return new PDFSignature(cos);
    }

    /** The signature value (/Contents), or null. */
    public byte[] getContents()
    {
        COSBase c = InteractiveCos.dict(this).getDictionaryObject(COSName.CONTENTS);
        return c instanceof COSString ? ((COSString) c).getBytes() : null;
    }

    public void setContents(byte[] contents)
    {
        InteractiveCos.dict(this).setItem(COSName.CONTENTS, new COSString(contents, true));
    }
}
