// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The resources of a portfolio or navigator
// (/Resources, a name tree of streams).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionResourcesTree extends PDFTree<ASString, PDFStream>
{
    private PDFCollectionResourcesTree(CosObject root)
    {
        super(root, false);
    }

    public static PDFCollectionResourcesTree getInstance(CosObject cos)
    {
        return CollectionDict.isDict(cos) ? new PDFCollectionResourcesTree(cos) : null;
    }

    public static PDFCollectionResourcesTree newInstance(PDFDocument doc)
    {
        return new PDFCollectionResourcesTree(InteractiveCos.newDictionary(doc, null));
    }

    protected PDFStream valueOf(CosObject cos)
    {
        return PDFStream.getInstance(cos);
    }

    protected CosObject cosOf(PDFStream value)
    {
        return value.getCosObject();
    }

    public PDFStream getEntry(ASString key)
    {
        return get(key);
    }

    /** The resource names, in tree order. */
    public Iterator<ASString> keyIterator()
    {
        List<ASString> keys = new ArrayList<ASString>();
        for (Iterator<? extends Entry<ASString, PDFStream>> it = iterator(); it.hasNext();)
            keys.add(it.next().getKey());
        return keys.iterator();
    }
}
