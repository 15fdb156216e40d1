// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox.
// The page labels number tree (/PageLabels): labels by 0-based page index.
package com.adobe.internal.pdftoolkit.pdf.page;

import java.util.Iterator;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;

public class PDFPageLabels extends PDFTree<Integer, PDFPageLabel>
{
    /** An entry: the first page index and its label. */
    public static class Entry extends PDFTree.Entry<Integer, PDFPageLabel>
    {
        public Entry(Integer key, PDFPageLabel value)
        {
            super(key, value);
        }
    }

    private PDFPageLabels(CosObject cos)
    {
        super(cos, true);
    }

    public static PDFPageLabels getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFPageLabels(cos) : null;
    }

    public static PDFPageLabels newInstance(PDFDocument doc)
    {
        return new PDFPageLabels(doc.getCosDocument().createCosDictionary());
    }

    protected PDFPageLabel valueOf(CosObject cos)
    {
        return PDFPageLabel.getInstance(cos);
    }

    protected CosObject cosOf(PDFPageLabel value)
    {
        return value.getCosObject();
    }

    protected PDFTree.Entry<Integer, PDFPageLabel> newEntry(Integer key, PDFPageLabel value)
    {
        return new Entry(key, value);
    }

    @SuppressWarnings("unchecked")
    public Iterator<Entry> iterator()
    {
        return (Iterator<Entry>) super.iterator();
    }

    public void addEntry(int pageIndex, PDFPageLabel label)
    {
        super.addEntry(Integer.valueOf(pageIndex), label);
    }

    /** Stores the label (a PDFPageLabel) at the page index, replacing what was there. */
    public void replaceEntry(int pageIndex, Object label)
    {
        super.replaceEntry(Integer.valueOf(pageIndex), (PDFPageLabel) label);
    }
}
