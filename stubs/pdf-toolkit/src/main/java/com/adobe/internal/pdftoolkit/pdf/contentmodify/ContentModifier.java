// Stand-in for the PDF toolkit library (pdf.contentmodify), written for this project from its callers;
// hands on to Apache PDFBox: removes marked content (BMC/BDC ... EMC) of a tag from a page.
package com.adobe.internal.pdftoolkit.pdf.contentmodify;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ContentModifier
{
    private ContentModifier()
    {
    }

    /** Removes every marked-content sequence tagged with the name (nested ones with it) from the page. */
    public static void removeMarkedContent(PDFPage page, ASName tag)
    {
        PDPage pdPage = new PDPage((COSDictionary) page.getCosObject().getPDFBoxObject());
        COSName tagName = COSName.getPDFName(tag.asString());
        try
        {
            if (!pdPage.hasContents())
            {
                return;
            }
            List<Object> tokens = new PDFStreamParser(pdPage).parse();
            List<Object> kept = new ArrayList<Object>();
            List<Object> operands = new ArrayList<Object>();
            int depth = 0;
            int removedAt = -1;
            boolean removed = false;
            for (Object token : tokens)
            {
                if (!(token instanceof Operator))
                {
                    operands.add(token);
                    continue;
                }
                String op = ((Operator) token).getName();
                if (op.equals("BMC") || op.equals("BDC"))
                {
                    depth++;
                    if (removedAt < 0 && !operands.isEmpty() && tagName.equals(operands.get(0)))
                    {
                        removedAt = depth;
                        removed = true;
                    }
                }
                if (removedAt < 0)
                {
                    kept.addAll(operands);
                    kept.add(token);
                }
                if (op.equals("EMC"))
                {
                    if (depth == removedAt)
                    {
                        removedAt = -1;
                    }
                    depth--;
                }
                operands.clear();
            }
            if (!removed)
            {
                return;
            }
            PDStream stream = new PDStream(page.getPDFDocument().getPDDocument());
            try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE))
            {
                new ContentStreamWriter(out).writeTokens(kept);
            }
            pdPage.setContents(stream);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }
}
