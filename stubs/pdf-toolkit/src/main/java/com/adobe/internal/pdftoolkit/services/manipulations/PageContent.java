// Stand-in for the PDF toolkit library (services.manipulations), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.services.manipulations;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

/** Puts content before and after a page's own content streams. */
final class PageContent
{
    private PageContent()
    {
    }

    static COSStream stream(PDFDocument doc, byte[] content)
    {
        COSStream s = doc.getPDDocument().getDocument().createCOSStream();
        try (OutputStream out = s.createOutputStream(COSName.FLATE_DECODE))
        {
            out.write(content);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        return s;
    }

    /** /Contents becomes [before, the old contents..., after]; either may be null. */
    static void wrap(PDFDocument doc, COSDictionary page, byte[] before, byte[] after)
    {
        COSArray contents = new COSArray();
        if (before != null)
            contents.add(stream(doc, before));
        COSBase old = page.getDictionaryObject(COSName.CONTENTS);
        if (old instanceof COSStream)
            contents.add(old);
        else if (old instanceof COSArray)
        {
            for (int i = 0; i < ((COSArray) old).size(); i++)
                contents.add(((COSArray) old).get(i));
        }
        if (after != null)
            contents.add(stream(doc, after));
        page.setItem(COSName.CONTENTS, contents);
    }
}
