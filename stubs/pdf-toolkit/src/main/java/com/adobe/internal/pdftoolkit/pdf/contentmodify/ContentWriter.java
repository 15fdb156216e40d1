// Stand-in for the PDF toolkit library (pdf.contentmodify), written for this project from its callers;
// hands on to Apache PDFBox. Writes content stream operations: into new content, into a given byte stream,
// or after the content of a page (which is first put between q and Q). close() gives the content with its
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

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDResources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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

    /** The written content (after the page's own, for a page) and its resources. */
    public Content close()
    {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        try
        {
            if (base != null && base.getContents() != null)
            {
                all.write("q\n".getBytes("US-ASCII"));
                all.write(base.getContents().getContents().toByteArray());
                all.write("\nQ\n".getBytes("US-ASCII"));
            }
            if (out instanceof ByteArrayOutputStream)
            {
                all.write(((ByteArrayOutputStream) out).toByteArray());
            }
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        PDFContents contents = PDFContents.newInstance(document);
        contents.setContents(all.toByteArray());
        return new Content(contents, getResources());
    }
}
