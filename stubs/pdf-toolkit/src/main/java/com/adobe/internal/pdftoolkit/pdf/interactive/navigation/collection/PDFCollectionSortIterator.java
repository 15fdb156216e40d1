// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The sort keys of a collection sort, first key first.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.List;
import java.util.NoSuchElementException;

public class PDFCollectionSortIterator
{
    private final List<PDFCollectionSortItem> items;
    private int next = 0;

    PDFCollectionSortIterator(List<PDFCollectionSortItem> items)
    {
        this.items = items;
    }

    public boolean hasNext()
    {
        return next < items.size();
    }

    public PDFCollectionSortItem nextItem()
    {
        if (!hasNext())
            throw new NoSuchElementException();
        return items.get(next++);
    }
}
