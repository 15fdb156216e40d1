// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// A stream object: its data is read decoded and written encoded with the stream's filters.
package com.adobe.internal.pdftoolkit.pdf.document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;

import com.adobe.internal.io.stream.InputByteStream;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.cos.CosStream;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;

public class PDFStream extends PDFObject
{
    protected PDFStream(CosObject cos)
    {
        super(cos);
    }

    public static PDFStream getInstance(CosObject cos)
    {
        return cos instanceof CosStream ? new PDFStream(cos) : null;
    }

    /** A new, empty stream. */
    public static PDFStream newInstance(PDFDocument doc)
    {
        return new PDFStream(doc.getCosDocument().createCosStream());
    }

    protected CosStream getStream()
    {
        return (CosStream) getCosObject();
    }

    /** The length of the decoded data. */
    public long getLength()
    {
        return getStream().getDecodedBytes().length;
    }

    /** The decoded data. */
    public InputByteStream getStreamData()
    {
        return new InputByteStream(getStream().getDecodedBytes());
    }

    /** Writes the decoded data to the stream given. */
    public void getStreamData(OutputStream out)
    {
        try
        {
            out.write(getStream().getDecodedBytes());
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** Replaces the data with what the stream gives (encoded with the stream's filters). */
    public void setStreamData(InputStream in)
    {
        try
        {
            getStream().setDecodedBytes(in.readAllBytes());
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    public void setStreamData(byte[] data)
    {
        getStream().setDecodedBytes(data);
    }

    /** The filters the data is stored with (an empty list for none). */
    public PDFFilterList procureOutputFilters()
    {
        return PDFFilterList.getInstance(getPDFDocument(), getStream().getPDFBoxObject());
    }

    /** Stores the data again, encoded with the filters given (none for null or empty). */
    public void setOutputFilters(PDFFilterList filters)
    {
        COSStream stream = getStream().getPDFBoxObject();
        byte[] data = getStream().getDecodedBytes();
        stream.removeItem(COSName.DECODE_PARMS);
        COSBase names = filters == null ? null : filters.getFilterNames();
        COSBase parms = filters == null ? null : filters.getDecodeParms();
        if (names instanceof COSArray && ((COSArray) names).size() == 0)
            names = null;
        stream.removeItem(COSName.FILTER);
        try (OutputStream out = stream.createOutputStream(names))
        {
            out.write(data);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        if (parms != null)
            stream.setItem(COSName.DECODE_PARMS, parms);
    }
}
