// Stand-in for the PDF toolkit library (core cos layer), written for this project from its callers;
// hands on to Apache PDFBox: each Cos object wraps one PDFBox COS object.
package com.adobe.internal.pdftoolkit.core.cos;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;

public class CosDictionary extends CosObject
{
    private final COSDictionary dict;

    CosDictionary(CosDocument document, COSDictionary dict)
    {
        super(document);
        this.dict = dict;
    }

    public int getType()
    {
        return t_Dictionary;
    }

    public COSDictionary getPDFBoxObject()
    {
        return dict;
    }

    public CosObject get(ASName key)
    {
        return getDocument().wrap(dict.getDictionaryObject(key.getCOSName()));
    }

    public void put(ASName key, CosObject value)
    {
        if (value == null)
            dict.removeItem(key.getCOSName());
        else
            dict.setItem(key.getCOSName(), value.getPDFBoxObject());
    }

    public void remove(ASName key)
    {
        dict.removeItem(key.getCOSName());
    }

    public boolean containsKey(ASName key)
    {
        return dict.getDictionaryObject(key.getCOSName()) != null;
    }

    public List<ASName> getKeys()
    {
        List<ASName> keys = new ArrayList<ASName>();
        for (COSName k : dict.keySet())
            keys.add(ASName.create(k));
        return keys;
    }

    public int size()
    {
        return dict.size();
    }

    public CosDictionary getCosDictionary(ASName key)
    {
        CosObject o = get(key);
        return o instanceof CosDictionary ? (CosDictionary) o : null;
    }

    public CosArray getCosArray(ASName key)
    {
        CosObject o = get(key);
        return o instanceof CosArray ? (CosArray) o : null;
    }

    public ASName getName(ASName key)
    {
        COSBase b = dict.getDictionaryObject(key.getCOSName());
        return b instanceof COSName ? ASName.create((COSName) b) : null;
    }

    public ASString getString(ASName key)
    {
        COSBase b = dict.getDictionaryObject(key.getCOSName());
        return b instanceof COSString ? new ASString(((COSString) b).getBytes()) : null;
    }

    /** A text string decoded as PDF text, or null. */
    public String getText(ASName key)
    {
        COSBase b = dict.getDictionaryObject(key.getCOSName());
        return b instanceof COSString ? ((COSString) b).getString() : null;
    }

    public int getInt(ASName key, int dflt)
    {
        return dict.getInt(key.getCOSName(), dflt);
    }

    public double getDouble(ASName key, double dflt)
    {
        return dict.getFloat(key.getCOSName(), (float) dflt);
    }

    public boolean getBoolean(ASName key, boolean dflt)
    {
        return dict.getBoolean(key.getCOSName(), dflt);
    }

    public void setName(ASName key, ASName value)
    {
        if (value == null)
            dict.removeItem(key.getCOSName());
        else
            dict.setItem(key.getCOSName(), value.getCOSName());
    }

    public void setString(ASName key, ASString value)
    {
        if (value == null)
            dict.removeItem(key.getCOSName());
        else
            dict.setItem(key.getCOSName(), new COSString(value.getBytes()));
    }

    /** Stores a text string (PDFDocEncoding, or UTF-16 where needed). */
    public void setText(ASName key, String value)
    {
        if (value == null)
            dict.removeItem(key.getCOSName());
        else
            dict.setItem(key.getCOSName(), new COSString(value));
    }

    public void setInt(ASName key, int value)
    {
        dict.setItem(key.getCOSName(), COSInteger.get(value));
    }

    public void setBoolean(ASName key, boolean value)
    {
        dict.setItem(key.getCOSName(), COSBoolean.getBoolean(value));
    }
}
