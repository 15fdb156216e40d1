// Stand-in for the PDF toolkit library (services.textextraction), written for this project from its
// callers: the words of a page in the order they were found.
package com.adobe.internal.pdftoolkit.services.textextraction;

import java.util.Iterator;
import java.util.List;

public class WordsIterator
{
    private final Iterator<Word> words;

    public WordsIterator(List<Word> words)
    {
        this.words = words.iterator();
    }

    public boolean hasNext()
    {
        return words.hasNext();
    }

    public Word next()
    {
        return words.next();
    }
}
