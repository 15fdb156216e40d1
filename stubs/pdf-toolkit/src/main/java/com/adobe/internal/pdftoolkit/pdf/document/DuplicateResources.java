// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// Makes the pages' resource dictionaries share one stream where several XObject streams have the
// same data and the same entries (an entry that is not a plain value must be the very same object).
package com.adobe.internal.pdftoolkit.pdf.document;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
                share(((COSDictionary) res).getCOSDictionary(COSName.XOBJECT));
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
