// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;

import com.adobe.internal.pdftoolkit.core.types.ASName;

public class CosArray extends CosObject implements Iterable<CosObject>
{
    private final COSArray array;

    CosArray(CosDocument document, COSArray array)
    {
        super(document);
        this.array = array;
    }

    public int getType()
    {
        return t_Array;
    }

    public COSArray getPDFBoxObject()
    {
        return array;
    }

    public int size()
    {
        return array.size();
    }

    public CosObject get(int index)
    {
        return getDocument().wrap(array.getObject(index));
    }

    public void add(CosObject value)
    {
        array.add(value.getPDFBoxObject());
    }

    public void add(int index, CosObject value)
    {
        array.add(index, value.getPDFBoxObject());
    }

    public void set(int index, CosObject value)
    {
        array.set(index, value.getPDFBoxObject());
    }

    public CosObject remove(int index)
    {
        return getDocument().wrap(array.remove(index));
    }

    public double getDouble(int index)
    {
        COSBase b = array.getObject(index);
        return b instanceof COSNumber ? ((COSNumber) b).floatValue() : 0;
    }

    public int getInt(int index)
    {
        COSBase b = array.getObject(index);
        return b instanceof COSNumber ? ((COSNumber) b).intValue() : 0;
    }

    public ASName getName(int index)
    {
        COSBase b = array.getObject(index);
        return b instanceof COSName ? ASName.create((COSName) b) : null;
    }

    public Iterator<CosObject> iterator()
    {
        List<CosObject> items = new ArrayList<CosObject>();
        for (int i = 0; i < array.size(); i++)
            items.add(get(i));
        return items.iterator();
    }
}
