// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The keys of a collection dictionary (schema or
// collection item); remove() takes the last key out of the dictionary.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.pdfbox.cos.COSDictionary;

import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFCollectionNameIterator implements Iterator<ASName>
{
    private final COSDictionary dict;
    private final List<ASName> keys;
    private int next = 0;

    PDFCollectionNameIterator(COSDictionary dict, List<ASName> keys)
    {
        this.dict = dict;
        this.keys = keys;
    }

    public boolean hasNext()
    {
        return next < keys.size();
    }

    public ASName nextKey()
    {
        if (!hasNext())
            throw new NoSuchElementException();
        return keys.get(next++);
    }

    public ASName next()
    {
        return nextKey();
    }

    public void remove()
    {
        if (next == 0)
            throw new IllegalStateException();
        dict.removeItem(keys.get(next - 1).getCOSName());
    }
}
