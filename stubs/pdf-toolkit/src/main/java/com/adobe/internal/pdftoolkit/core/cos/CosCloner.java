// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: deep copies of one document's PDFBox objects into another.
package com.adobe.internal.pdftoolkit.core.cos;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNull;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Copies objects of other documents into one document. The same foreign object always gives the
 * same copy, so shared objects stay shared. A page (or page tree node) that was not mapped to a
 * page of this document beforehand (mapPage) is not copied: references to it become null, so a
 * link to a page left behind does not drag the other document's page tree along.
 */
public class CosCloner
{
    private final PDDocument target;
    private final Map<COSBase, COSBase> copies = new IdentityHashMap<COSBase, COSBase>();
    private final List<COSDictionary> copiedDictionaries = new ArrayList<COSDictionary>();

    public CosCloner(PDDocument target)
    {
        this.target = target;
    }

    /** Copies of the foreign page are the page given (filled in by the caller). */
    public void mapPage(COSDictionary foreignPage, COSDictionary localPage)
    {
        copies.put(foreignPage, localPage);
    }

    /** Every dictionary (and stream) copied so far, in the order copied. */
    public List<COSDictionary> getCopiedDictionaries()
    {
        return copiedDictionaries;
    }

    /** The copy made of a foreign object so far, or null. */
    public COSBase copyOf(COSBase foreign)
    {
        if (foreign instanceof COSObject)
            foreign = ((COSObject) foreign).getObject();
        return foreign == null ? null : copies.get(foreign);
    }

    public COSBase copy(COSBase base)
    {
        if (base instanceof COSObject)
            base = ((COSObject) base).getObject();
        if (base == null || base instanceof COSNull)
            return base;
        COSBase done = copies.get(base);
        if (done != null)
            return done;
        try
        {
            if (base instanceof COSStream)
            {
                COSStream src = (COSStream) base;
                COSStream s = target.getDocument().createCOSStream();
                copies.put(base, s);
                copiedDictionaries.add(s);
                copyEntries(src, s);
                try (InputStream in = src.createRawInputStream(); OutputStream out = s.createRawOutputStream())
                {
                    in.transferTo(out);
                }
                return s;
            }
            if (base instanceof COSDictionary)
            {
                COSDictionary src = (COSDictionary) base;
                COSName type = src.getCOSName(COSName.TYPE);
                if (COSName.PAGE.equals(type) || COSName.PAGES.equals(type))
                    return COSNull.NULL;
                COSDictionary d = new COSDictionary();
                d.setDirect(src.isDirect());
                copies.put(base, d);
                copiedDictionaries.add(d);
                copyEntries(src, d);
                return d;
            }
            if (base instanceof COSArray)
            {
                COSArray src = (COSArray) base;
                COSArray a = new COSArray();
                a.setDirect(src.isDirect());
                copies.put(base, a);
                for (int i = 0; i < src.size(); i++)
                    a.add(copy(src.get(i)));
                return a;
            }
            if (base instanceof COSString)
                return new COSString(((COSString) base).getBytes());
            return base;
        }
        catch (IOException e)
        {
            throw new com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException(e);
        }
    }

    /** Copies the entries of one dictionary into another (the target's entries of the same keys are replaced). */
    public void copyEntries(COSDictionary from, COSDictionary to)
    {
        for (Map.Entry<COSName, COSBase> e : from.entrySet())
            to.setItem(e.getKey(), copy(e.getValue()));
    }
}
