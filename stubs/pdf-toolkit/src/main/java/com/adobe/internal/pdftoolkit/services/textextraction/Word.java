// Stand-in for the PDF toolkit library (services.textextraction), written for this project from its
// callers: a word of a page's text, with the quadrilaterals (in page space) that bound its characters.
package com.adobe.internal.pdftoolkit.services.textextraction;

import com.adobe.internal.pdftoolkit.core.types.ASQuad;

import java.util.Collections;
import java.util.List;

public class Word
{
    private final String text;
    private final List<ASQuad> boundingQuads;

    public Word(String text, List<ASQuad> boundingQuads)
    {
        this.text = text;
        this.boundingQuads = Collections.unmodifiableList(boundingQuads);
    }

    public List getBoundingQuads()
    {
        return boundingQuads;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
