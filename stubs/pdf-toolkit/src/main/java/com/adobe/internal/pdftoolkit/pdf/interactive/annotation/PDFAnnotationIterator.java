// Stand-in for the PDF toolkit library (pdf.interactive.annotation), written for this project from its
// callers; hands on to Apache PDFBox. Walks an annotation list; remove() takes the last one out of it.
package com.adobe.internal.pdftoolkit.pdf.interactive.annotation;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class PDFAnnotationIterator implements Iterator<PDFAnnotation>
{
    private final PDFAnnotationList list;
    private int next = 0;
    private boolean canRemove = false;

    PDFAnnotationIterator(PDFAnnotationList list)
    {
        this.list = list;
    }

    public boolean hasNext()
    {
        return next < list.size();
    }

    public PDFAnnotation next()
    {
        if (!hasNext())
            throw new NoSuchElementException();
        canRemove = true;
        return list.get(next++);
    }

    public void remove()
    {
        if (!canRemove)
            throw new IllegalStateException();
        list.remove(--next);
        canRemove = false;
    }
}
