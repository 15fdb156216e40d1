// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// Makes the pages' resource dictionaries share one stream where several XObject streams have the
// same data and the same entries (an entry that is not a plain value must be the very same object),
// and one font dictionary where several fonts have the same entries (compared in depth, streams by
// their data).
package com.adobe.internal.pdftoolkit.pdf.document;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDPage;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;

final class DuplicateResources
{
    private final PDFDocument doc;
    private final Map<String, List<COSStream>> byKind = new HashMap<String, List<COSStream>>();
    private final Map<String, COSDictionary> fonts = new HashMap<String, COSDictionary>();

    DuplicateResources(PDFDocument doc)
    {
        this.doc = doc;
    }

    void free()
    {
        for (PDPage page : doc.getPDDocument().getPages())
        {
            COSBase res = page.getCOSObject().getDictionaryObject(COSName.RESOURCES);
            if (res instanceof COSDictionary)
            {
                share(((COSDictionary) res).getCOSDictionary(COSName.XOBJECT));
                shareFonts(((COSDictionary) res).getCOSDictionary(COSName.FONT));
            }
        }
    }

    private void shareFonts(COSDictionary fontDict)
    {
        if (fontDict == null)
            return;
        for (COSName name : fontDict.keySet().toArray(new COSName[0]))
        {
            COSBase v = fontDict.getDictionaryObject(name);
            if (!(v instanceof COSDictionary))
                continue;
            COSDictionary same = fonts.putIfAbsent(deepKey(v, 0), (COSDictionary) v);
            if (same != null && same != v)
                fontDict.setItem(name, same);
        }
    }

    /** A text that is the same for objects of the same content; deeper than 8 levels, identity counts. */
    private static String deepKey(COSBase v, int depth)
    {
        if (v instanceof COSObject)
            v = ((COSObject) v).getObject();
        if (v == null || depth > 8)
            return "@" + System.identityHashCode(v);
        if (v instanceof COSString)
            return Arrays.toString(((COSString) v).getBytes());
        if (v instanceof COSArray)
        {
            StringBuilder sb = new StringBuilder("[");
            for (COSBase e : (COSArray) v)
                sb.append(deepKey(e, depth + 1)).append(' ');
            return sb.append(']').toString();
        }
        if (v instanceof COSDictionary)
        {
            Map<String, String> entries = new TreeMap<String, String>();
            for (Map.Entry<COSName, COSBase> e : ((COSDictionary) v).entrySet())
            {
                if (!COSName.LENGTH.equals(e.getKey()))
                    entries.put(e.getKey().getName(), deepKey(e.getValue(), depth + 1));
            }
            if (v instanceof COSStream)
                return entries + "#" + digest(raw((COSStream) v));
            return entries.toString();
        }
        return v.toString();
    }

    private static String digest(byte[] data)
    {
        try
        {
            return java.util.HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void share(COSDictionary xobjects)
    {
        if (xobjects == null)
            return;
        for (COSName name : xobjects.keySet().toArray(new COSName[0]))
        {
            COSBase v = xobjects.getDictionaryObject(name);
            if (!(v instanceof COSStream))
                continue;
            COSStream s = (COSStream) v;
            List<COSStream> kind = byKind.computeIfAbsent(signature(s), k -> new ArrayList<COSStream>());
            COSStream same = null;
            for (COSStream c : kind)
            {
                if (c == s || Arrays.equals(raw(c), raw(s)))
                {
                    same = c;
                    break;
                }
            }
            if (same == null)
                kind.add(s);
            else if (same != s)
                xobjects.setItem(name, same);
        }
    }

    private static String signature(COSStream s)
    {
        Map<String, String> entries = new TreeMap<String, String>();
        for (Map.Entry<COSName, COSBase> e : s.entrySet())
        {
            if (COSName.LENGTH.equals(e.getKey()))
                continue;
            COSBase v = e.getValue();
            if (v instanceof COSObject)
                v = ((COSObject) v).getObject();
            String text;
            if (v instanceof COSName || v instanceof COSNumber || v instanceof COSBoolean)
                text = v.toString();
            else if (v instanceof COSString)
                text = Arrays.toString(((COSString) v).getBytes());
            else
                text = "@" + System.identityHashCode(v);
            entries.put(e.getKey().getName(), text);
        }
        return entries + "#" + Arrays.hashCode(raw(s));
    }

    private static byte[] raw(COSStream s)
    {
        try (InputStream in = s.createRawInputStream())
        {
            return in.readAllBytes();
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }
}
