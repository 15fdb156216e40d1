// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// Flate-compresses every stream of a document that is stored without a filter (save's force-compress).
package com.adobe.internal.pdftoolkit.pdf.document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Set;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;

final class CompressStreams
{
    private CompressStreams()
    {
    }

    /** Every stream reachable from the trailer (except XMP metadata and the encryption dictionary). */
    static Set<COSStream> streams(PDDocument pd)
    {
        Set<COSBase> seen = Collections.newSetFromMap(new IdentityHashMap<COSBase, Boolean>());
        Set<COSStream> streams = Collections.newSetFromMap(new IdentityHashMap<COSStream, Boolean>());
        Deque<COSBase> todo = new ArrayDeque<COSBase>();
        COSDictionary trailer = pd.getDocument().getTrailer();
        for (COSName key : trailer.keySet())
        {
            if (!COSName.ENCRYPT.equals(key))
                todo.push(trailer.getItem(key));
        }
        while (!todo.isEmpty())
        {
            COSBase b = todo.pop();
            if (b instanceof COSObject)
                b = ((COSObject) b).getObject();
            if (b == null || !seen.add(b))
                continue;
            if (b instanceof COSStream && !COSName.METADATA.equals(((COSStream) b).getCOSName(COSName.TYPE)))
                streams.add((COSStream) b);
            if (b instanceof COSDictionary)
            {
                for (COSBase v : ((COSDictionary) b).getValues())
                    todo.push(v);
            }
            else if (b instanceof COSArray)
            {
                for (COSBase v : (COSArray) b)
                    todo.push(v);
            }
        }
        return streams;
    }

    static void compressAll(PDDocument pd) throws IOException
    {
        for (COSStream s : streams(pd))
        {
            if (s.getFilters() != null || !s.hasData())
                continue;
            byte[] data;
            try (InputStream in = s.createRawInputStream())
            {
                data = in.readAllBytes();
            }
            try (OutputStream out = s.createOutputStream(COSName.FLATE_DECODE))
            {
                out.write(data);
            }
        }
    }
}
