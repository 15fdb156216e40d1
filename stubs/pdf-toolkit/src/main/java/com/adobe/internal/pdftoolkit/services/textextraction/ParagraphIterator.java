// Stand-in for the PDF toolkit library (services.textextraction), written for this project from its
// callers: the paragraphs of a page, each a list of lines, each line a list of words.
package com.adobe.internal.pdftoolkit.services.textextraction;

import java.util.Iterator;
import java.util.List;

public class ParagraphIterator
{
    private final Iterator<List<List<Word>>> paragraphs;

    public ParagraphIterator(List<List<List<Word>>> paragraphs)
    {
        this.paragraphs = paragraphs.iterator();
    }

    public boolean hasNext()
    {
        return paragraphs.hasNext();
    }

    public List<List<Word>> next()
    {
        return paragraphs.next();
    }
}
