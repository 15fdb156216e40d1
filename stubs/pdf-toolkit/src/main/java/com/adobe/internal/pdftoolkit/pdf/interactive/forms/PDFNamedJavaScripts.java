// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its
// callers; hands on to Apache PDFBox. The document-level JavaScript name tree (/JavaScript of the
// name dictionary): script name to JavaScript action.
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionJavaScript;

public class PDFNamedJavaScripts extends PDFTree<ASString, PDFActionJavaScript>
{
    private PDFNamedJavaScripts(CosObject root)
    {
        super(root, false);
    }

    public static PDFNamedJavaScripts getInstance(CosObject cos)
    {
        return cos == null ? null : new PDFNamedJavaScripts(cos);
    }

    public static PDFNamedJavaScripts newInstance(PDFDocument doc)
    {
        return new PDFNamedJavaScripts(InteractiveCos.newDictionary(doc, null));
    }

    protected PDFActionJavaScript valueOf(CosObject cos)
    {
        return PDFActionJavaScript.getInstance(cos);
    }

    protected CosObject cosOf(PDFActionJavaScript value)
    {
        return value.getCosObject();
    }

    public PDFActionJavaScript getEntry(ASString key)
    {
        return get(key);
    }

    /** The script names, in tree order. */
    public Iterator<ASString> keyIterator()
    {
        List<ASString> keys = new ArrayList<ASString>();
        for (Iterator<? extends Entry<ASString, PDFActionJavaScript>> it = iterator(); it.hasNext();)
            keys.add(it.next().getKey());
        return keys.iterator();
    }
}
