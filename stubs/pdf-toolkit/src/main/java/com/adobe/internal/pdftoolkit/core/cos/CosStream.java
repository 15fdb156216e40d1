// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.pdfbox.cos.COSStream;

import com.adobe.internal.io.stream.InputByteStream;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;

public class CosStream extends CosDictionary
{
    private final COSStream stream;

    CosStream(CosDocument document, COSStream stream)
    {
        super(document, stream);
        this.stream = stream;
    }

    public int getType()
    {
        return t_Stream;
    }

    public COSStream getPDFBoxObject()
    {
        return stream;
    }

    /** The stream's data with its filters undone. */
    public byte[] getDecodedBytes()
    {
        if (!stream.hasData())
            return new byte[0];
        try (InputStream in = stream.createInputStream())
        {
            return in.readAllBytes();
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** The stream's data with its filters undone, as a byte stream. */
    public InputByteStream getStreamDecoded()
    {
        return new InputByteStream(getDecodedBytes());
    }

    /** Replaces the data; it is encoded with the stream's present /Filter. */
    public void setDecodedBytes(byte[] data)
    {
        try (OutputStream out = stream.createOutputStream())
        {
            out.write(data);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

}
