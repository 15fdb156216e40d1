// Stand-in for the PDF toolkit library (services.readingorder), written for this project from its callers;
// hands on to Apache PDFBox through the text extraction stand-in: lines come in reading order
// (top to bottom), a paragraph ends where the gap to the next line is wider than one and a half
// line heights, and a sentence ends with a word ending in '.', '!' or '?'.
package com.adobe.internal.pdftoolkit.services.readingorder;

import java.util.ArrayList;
import java.util.List;

import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.types.ASQuad;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.textextraction.ParagraphIterator;
import com.adobe.internal.pdftoolkit.services.textextraction.TextExtractor;
import com.adobe.internal.pdftoolkit.services.textextraction.Word;

public class ReadingOrderTextExtractor
{
    private final TextExtractor extractor;

    private ReadingOrderTextExtractor(TextExtractor extractor)
    {
        this.extractor = extractor;
    }

    public static ReadingOrderTextExtractor newInstance(PDFDocument doc, PDFFontSet fontSet)
    {
        return new ReadingOrderTextExtractor(TextExtractor.newInstance(doc, fontSet));
    }

    /** The page's paragraphs; each paragraph is a list of lines, each line a list of words. */
    public ParagraphIterator getParagraphIterator(PDFPage page, int pageIndex)
    {
        List<List<List<Word>>> paragraphs = new ArrayList<List<List<Word>>>();
        List<List<Word>> current = new ArrayList<List<Word>>();
        double[] last = null;
        for (List<Word> line : extractor.getLines(pageIndex))
        {
            if (line.isEmpty())
                continue;
            double[] box = verticalExtent(line);
            if (last != null && !current.isEmpty())
            {
                double height = Math.max(last[1] - last[0], box[1] - box[0]);
                if (last[0] - box[1] > 1.5 * height)
                {
                    paragraphs.add(current);
                    current = new ArrayList<List<Word>>();
                }
            }
            current.add(line);
            last = box;
        }
        if (!current.isEmpty())
            paragraphs.add(current);
        return new ParagraphIterator(paragraphs);
    }

    /** The lowest and highest y of the line's word quads. */
    private static double[] verticalExtent(List<Word> line)
    {
        double low = Double.MAX_VALUE;
        double high = -Double.MAX_VALUE;
        for (Word w : line)
        {
            for (Object o : w.getBoundingQuads())
            {
                ASQuad q = (ASQuad) o;
                for (double y : new double[] { q.p1().y(), q.p2().y(), q.p3().y(), q.p4().y() })
                {
                    low = Math.min(low, y);
                    high = Math.max(high, y);
                }
            }
        }
        return low > high ? new double[] { 0, 0 } : new double[] { low, high };
    }

    /** The sentences of a paragraph: its words joined by spaces, cut after '.', '!' or '?'. */
    public List<String> buildSentences(List<List<Word>> paragraph)
    {
        List<String> sentences = new ArrayList<String>();
        StringBuilder sentence = new StringBuilder();
        for (List<Word> line : paragraph)
        {
            for (Word w : line)
            {
                String text = w.toString();
                if (sentence.length() > 0)
                    sentence.append(' ');
                sentence.append(text);
                if (text.endsWith(".") || text.endsWith("!") || text.endsWith("?"))
                {
                    sentences.add(sentence.toString());
                    sentence.setLength(0);
                }
            }
        }
        if (sentence.length() > 0)
            sentences.add(sentence.toString());
        return sentences;
    }
}
