// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// The name tree of embedded files (/EmbeddedFiles in the name dictionary): file specifications by name.
package com.adobe.internal.pdftoolkit.pdf.document;

import java.util.Iterator;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.core.util.PDFDocEncoding;

public class PDFNamedEmbeddedFiles extends PDFTree<ASString, PDFFileSpecification>
{
    private PDFNamedEmbeddedFiles(CosObject cos)
    {
        super(cos, false);
    }

    public static PDFNamedEmbeddedFiles getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFNamedEmbeddedFiles(cos) : null;
    }

    public static PDFNamedEmbeddedFiles newInstance(PDFDocument doc)
    {
        return new PDFNamedEmbeddedFiles(doc.getCosDocument().createCosDictionary());
    }

    protected PDFFileSpecification valueOf(CosObject cos)
    {
        return PDFFileSpecification.getInstance(cos);
    }

    protected CosObject cosOf(PDFFileSpecification value)
    {
        return value.getCosObject();
    }

    public PDFFileSpecification getEntry(ASString key)
    {
        return get(key);
    }

    public boolean removeEntry(byte[] key)
    {
        return removeEntry(new ASString(key));
    }

    /** The key bytes of the entry whose key reads as the name given; an empty array for none. */
    public byte[] findKey(String name)
    {
        for (Iterator<? extends Entry<ASString, PDFFileSpecification>> it = iterator(); it.hasNext();)
        {
            ASString key = it.next().getKey();
            if (name.equals(key.asString()))
                return key.getBytes();
        }
        return new byte[0];
    }

    /**
     * The file name part of a portfolio key: a key of a file in a folder starts with the
     * folder's id in angle brackets ("<3>report.pdf"), which is dropped.
     */
    public static String getFolderFileKey(ASString key)
    {
        String s = PDFDocEncoding.toUnicodeString(key.getBytes());
        if (s.startsWith("<"))
        {
            int end = s.indexOf('>');
            if (end > 0)
                return s.substring(end + 1);
        }
        return s;
    }
}
