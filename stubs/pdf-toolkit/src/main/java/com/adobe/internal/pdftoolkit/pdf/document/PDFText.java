// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// A text string object (as a JavaScript action's /JS or a string tree's value).
package com.adobe.internal.pdftoolkit.pdf.document;

import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosStream;
import com.adobe.internal.pdftoolkit.core.cos.CosString;

public class PDFText extends PDFObject
{
    private PDFText(CosObject cos)
    {
        super(cos);
    }

    /** A text string or a text stream, or null. */
    public static PDFText getInstance(CosObject cos)
    {
        return cos instanceof CosString || cos instanceof CosStream ? new PDFText(cos) : null;
    }

    public static PDFText createString(PDFDocument doc, String text)
    {
        return new PDFText(doc.getCosDocument().wrap(new COSString(text)));
    }

    /** The text (a stream's data read as PDF text). */
    public String stringValue()
    {
        if (getCosObject() instanceof CosString)
            return ((CosString) getCosObject()).textValue();
        return new COSString(((CosStream) getCosObject()).getDecodedBytes()).getString();
    }

    public String toString()
    {
        return stringValue();
    }
}
