// Stand-in for the PDF toolkit library (services.fdf), written for this project from its callers;
// hands on to Apache PDFBox. An FDF document, held as a PDFBox FDFDocument.
package com.adobe.internal.pdftoolkit.services.fdf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdfparser.FDFParser;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;

public class FDFDocument
{
    private org.apache.pdfbox.pdmodel.fdf.FDFDocument fdf;

    protected FDFDocument(org.apache.pdfbox.pdmodel.fdf.FDFDocument fdf)
    {
        this.fdf = fdf;
    }

    /** Reads an FDF document from all bytes of the reader. */
    public static FDFDocument newInstance(ByteReader reader)
    {
        try
        {
            byte[] bytes = new byte[(int) reader.length()];
            for (int done = 0; done < bytes.length;)
            {
                int n = reader.read(done, bytes, done, bytes.length - done);
                if (n <= 0)
                    break;
                done += n;
            }
            return new FDFDocument(new FDFParser(new RandomAccessReadBuffer(bytes)).parse());
        }
        catch (IOException e)
        {
            throw new PDFInvalidDocumentException("Not a readable FDF document", e);
        }
    }

    /** The PDFBox document (stand-in accessor). */
    public org.apache.pdfbox.pdmodel.fdf.FDFDocument getPDFBoxFDF()
    {
        if (fdf == null)
            throw new PDFInvalidDocumentException("The FDF document is closed");
        return fdf;
    }

    /** Writes the document to the writer from position 0. */
    public void save(ByteWriter writer)
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            getPDFBoxFDF().save(out);
            byte[] bytes = out.toByteArray();
            writer.write(0, bytes, 0, bytes.length);
            writer.flush();
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    public void close()
    {
        try
        {
            if (fdf != null)
                fdf.close();
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        finally
        {
            fdf = null;
        }
    }
}
