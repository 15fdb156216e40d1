// Stand-in for the PDF toolkit library (pdf.contentmodify), written for this project from its callers;
// hands on to Apache PDFBox. Writes content stream operations: into new content, into a given byte stream,
// or after the content of a page (which is put between q and Q). close() gives the content with its
// resources.
package com.adobe.internal.pdftoolkit.pdf.contentmodify;

import com.adobe.internal.io.stream.OutputByteStream;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.content.Content;
import com.adobe.internal.pdftoolkit.pdf.content.Instruction;
import com.adobe.internal.pdftoolkit.pdf.content.InstructionFactory;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDResources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ContentWriter
{
    private final PDFDocument document;
    private final OutputStream out;
    private final ModifiableContent base;
    private PDFResources resources;

    private ContentWriter(PDFDocument document, OutputStream out, ModifiableContent base, PDFResources resources)
    {
        this.document = document;
        this.out = out;
        this.base = base;
        this.resources = resources;
    }

    public static ContentWriter newInstance(PDFDocument document)
    {
        return new ContentWriter(document, new ByteArrayOutputStream(), null, null);
    }

    public static ContentWriter newInstance(PDFDocument document, OutputByteStream out)
    {
        return new ContentWriter(document, out, null, null);
    }

    public static ContentWriter newInstance(ModifiableContent content)
    {
        return new ContentWriter(content.getPDFDocument(), new ByteArrayOutputStream(), content,
            content.getResources());
    }

    public PDFDocument getPDFDocument()
    {
        return document;
    }

    public void write(Instruction instruction)
    {
        try
        {
            instruction.writeTo(out);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** Draws the form XObject (Do), adding it to the resources. */
    public void write(PDFXObjectForm form)
    {
        COSName name = pdResources().add(form.getPDFormXObject(), "Fm");
        write(InstructionFactory.newXObject(name));
    }

    /** The resources of what was written; made when first needed. */
    public PDFResources getResources()
    {
        if (resources == null)
        {
            resources = PDFResources.newInstance(document);
        }
        return resources;
    }

    private PDResources pdResources()
    {
        return new PDResources((COSDictionary) getResources().getCosObject().getPDFBoxObject());
    }

    /**
     * The written content and its resources. For a page, the content is an array of streams: the page's own
     * streams (kept as they are) between q and Q, then the written one.
     */
    public Content close()
    {
        byte[] written = out instanceof ByteArrayOutputStream ? ((ByteArrayOutputStream) out).toByteArray()
            : new byte[0];
        PDFContents contents;
        if (base != null && base.getContents() != null)
        {
            COSArray streams = new COSArray();
            streams.add(stream("q\n".getBytes(StandardCharsets.US_ASCII)));
            COSBase own = base.getContents().getCosObject().getPDFBoxObject();
            if (own instanceof COSArray)
            {
                for (int i = 0; i < ((COSArray) own).size(); i++)
                {
                    streams.add(((COSArray) own).get(i));
                }
            }
            else
            {
                streams.add(own);
            }
            streams.add(stream("\nQ\n".getBytes(StandardCharsets.US_ASCII)));
            streams.add(stream(written));
            contents = PDFContents.getInstance(document.getCosDocument().wrap(streams));
        }
        else
        {
            contents = PDFContents.newInstance(document);
            contents.setContents(written);
        }
        return new Content(contents, getResources());
    }

    private static COSStream stream(byte[] bytes)
    {
        COSStream stream = new COSStream();
        try (OutputStream streamOut = stream.createOutputStream(COSName.FLATE_DECODE))
        {
            streamOut.write(bytes);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        return stream;
    }
}
