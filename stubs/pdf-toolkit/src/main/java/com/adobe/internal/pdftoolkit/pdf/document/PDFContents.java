// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// A page's contents: one content stream or an array of them.
package com.adobe.internal.pdftoolkit.pdf.document;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.io.stream.InputByteStream;
import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosStream;

public class PDFContents extends PDFObject
{
    private PDFContents(CosObject cos)
    {
        super(cos);
    }

    public static PDFContents getInstance(CosObject cos)
    {
        return cos instanceof CosStream || cos instanceof CosArray ? new PDFContents(cos) : null;
    }

    /** New, empty contents (one Flate-compressed stream). */
    public static PDFContents newInstance(PDFDocument doc)
    {
        CosStream s = doc.getCosDocument().createCosStream();
        s.getPDFBoxObject().setItem(COSName.FILTER, COSName.FLATE_DECODE);
        s.setDecodedBytes(new byte[0]);
        return new PDFContents(s);
    }

    /** The decoded bytes of all the content streams, each followed by a newline. */
    public InputByteStream getContents()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (getCosObject() instanceof CosStream)
            out.writeBytes(((CosStream) getCosObject()).getDecodedBytes());
        else
        {
            for (CosObject o : (CosArray) getCosObject())
            {
                if (o instanceof CosStream)
                {
                    out.writeBytes(((CosStream) o).getDecodedBytes());
                    out.write('\n');
                }
            }
        }
        return new InputByteStream(out.toByteArray());
    }

    /** Replaces the contents: a single stream holds the bytes (an array keeps only its first stream). */
    public void setContents(byte[] decoded)
    {
        if (getCosObject() instanceof CosStream)
        {
            ((CosStream) getCosObject()).setDecodedBytes(decoded);
            return;
        }
        CosArray array = (CosArray) getCosObject();
        CosStream s = getPDFDocument().getCosDocument().createCosStream();
        s.getPDFBoxObject().setItem(COSName.FILTER, COSName.FLATE_DECODE);
        s.setDecodedBytes(decoded);
        while (array.size() > 0)
            array.remove(0);
        array.add(s);
    }
}
