// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// An embedded file stream (/Type /EmbeddedFile): the file's bytes, MIME type (/Subtype) and parameters.
package com.adobe.internal.pdftoolkit.pdf.document;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosStream;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFEmbeddedFile extends PDFStream
{
    private PDFEmbeddedFile(CosObject cos)
    {
        super(cos);
    }

    public static PDFEmbeddedFile getInstance(CosObject cos)
    {
        return cos instanceof CosStream ? new PDFEmbeddedFile(cos) : null;
    }

    /** A new embedded file holding the reader's bytes, stored unfiltered; info may be null. */
    public static PDFEmbeddedFile newInstance(PDFDocument doc, PDFEmbeddedFileInfo info, ByteReader data)
    {
        return newInstance(doc, info, data, false);
    }

    /** As above; with compress the bytes are stored Flate-compressed. */
    public static PDFEmbeddedFile newInstance(PDFDocument doc, PDFEmbeddedFileInfo info, ByteReader data, boolean compress)
    {
        CosStream s = doc.getCosDocument().createCosStream();
        s.setName(ASName.k_Type, ASName.k_EmbeddedFile);
        if (compress)
            s.getPDFBoxObject().setItem(COSName.FILTER, COSName.FLATE_DECODE);
        try
        {
            byte[] bytes = new byte[(int) data.length()];
            int done = 0;
            while (done < bytes.length)
            {
                int n = data.read(done, bytes, done, bytes.length - done);
                if (n <= 0)
                    break;
                done += n;
            }
            s.setDecodedBytes(bytes);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        PDFEmbeddedFile file = new PDFEmbeddedFile(s);
        if (info != null)
            file.setFileInfo(info);
        return file;
    }

    /** The stream object that holds the file. */
    public CosStream getFileStream()
    {
        return getStream();
    }

    /** Writes the file's bytes to the stream. */
    public void getFileData(OutputStream out)
    {
        getStreamData(out);
    }

    /** Writes the file's bytes to the writer from position 0. */
    public void getFileData(ByteWriter out)
    {
        byte[] bytes = getStream().getDecodedBytes();
        try
        {
            out.write(0, bytes, 0, bytes.length);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    public boolean hasFileInfo()
    {
        return getDictionary().containsKey(ASName.k_Params);
    }

    public PDFEmbeddedFileInfo getFileInfo()
    {
        return PDFEmbeddedFileInfo.getInstance(getDictionary().get(ASName.k_Params));
    }

    public PDFEmbeddedFileInfo procureFileInfo()
    {
        PDFEmbeddedFileInfo info = getFileInfo();
        if (info == null)
        {
            info = PDFEmbeddedFileInfo.newInstance(getPDFDocument());
            setFileInfo(info);
        }
        return info;
    }

    public void setFileInfo(PDFEmbeddedFileInfo info)
    {
        getDictionary().put(ASName.k_Params, info == null ? null : info.getCosObject());
    }

    public boolean hasMIMEType()
    {
        return getDictionary().containsKey(ASName.k_Subtype);
    }

    /** The MIME type (/Subtype), or null. */
    public String getMIMEType()
    {
        ASName n = getDictionary().getName(ASName.k_Subtype);
        return n == null ? null : n.asString();
    }

    public void setMIMEType(ASName mimeType)
    {
        getDictionary().setName(ASName.k_Subtype, mimeType);
    }

    public void setMIMEType(String mimeType)
    {
        setMIMEType(mimeType == null ? null : ASName.create(mimeType));
    }
}
