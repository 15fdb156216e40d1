// Stand-in for the PDF toolkit library (pdf.filters), written for this project from its callers;
// hands on to Apache PDFBox, whose filters encode and decode the data.
package com.adobe.internal.pdftoolkit.pdf.filters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNull;
import org.apache.pdfbox.cos.COSStream;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

/** The filters of a stream, first applied first on decoding. */
public class PDFFilterList implements Iterable<PDFFilter>
{
    private final List<PDFFilter> filters = new ArrayList<PDFFilter>();

    private PDFFilterList()
    {
    }

    public static PDFFilterList newInstance(PDFDocument doc)
    {
        return new PDFFilterList();
    }

    /** The filters a stream is stored with (stand-in helper for PDFStream). */
    public static PDFFilterList getInstance(PDFDocument doc, COSStream stream)
    {
        PDFFilterList list = new PDFFilterList();
        COSBase f = stream.getDictionaryObject(COSName.FILTER);
        COSBase p = stream.getDictionaryObject(COSName.DECODE_PARMS);
        if (f instanceof COSName)
            list.filters.add(new PDFFilter((COSName) f, p instanceof COSDictionary ? (COSDictionary) p : null));
        else if (f instanceof COSArray)
        {
            COSArray names = (COSArray) f;
            for (int i = 0; i < names.size(); i++)
            {
                COSBase n = names.getObject(i);
                COSBase pi = p instanceof COSArray && i < ((COSArray) p).size() ? ((COSArray) p).getObject(i) : null;
                if (n instanceof COSName)
                    list.filters.add(new PDFFilter((COSName) n, pi instanceof COSDictionary ? (COSDictionary) pi : null));
            }
        }
        return list;
    }

    public void add(PDFFilter filter)
    {
        filters.add(filter);
    }

    /** True when a filter of that name (with or without its leading slash) is in the list. */
    public boolean contains(String filterName)
    {
        String name = filterName.startsWith("/") ? filterName.substring(1) : filterName;
        for (PDFFilter f : filters)
        {
            if (f.getName().equals(name))
                return true;
        }
        return false;
    }

    public int size()
    {
        return filters.size();
    }

    public Iterator<PDFFilter> iterator()
    {
        return filters.iterator();
    }

    /** The /Filter value: an array of names (stand-in helper). */
    public COSArray getFilterNames()
    {
        COSArray a = new COSArray();
        for (PDFFilter f : filters)
            a.add(f.getCOSName());
        return a;
    }

    /** The /DecodeParms value, or null when no filter has parameters (stand-in helper). */
    public COSArray getDecodeParms()
    {
        boolean any = false;
        COSArray a = new COSArray();
        for (PDFFilter f : filters)
        {
            a.add(f.getCOSParams() == null ? COSNull.NULL : f.getCOSParams());
            any |= f.getCOSParams() != null;
        }
        return any ? a : null;
    }
}
