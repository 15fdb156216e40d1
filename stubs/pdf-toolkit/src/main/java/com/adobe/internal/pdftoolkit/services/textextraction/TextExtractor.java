// Stand-in for the PDF toolkit library (services.textextraction), written for this project from its
// callers; hands on to Apache PDFBox's text stripper, which finds the words of a page (sorted by position)
// with the boxes of their characters.
package com.adobe.internal.pdftoolkit.services.textextraction;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.types.ASCoordinate;
import com.adobe.internal.pdftoolkit.core.types.ASQuad;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class TextExtractor
{
    private final PDFDocument document;

    private TextExtractor(PDFDocument document)
    {
        this.document = document;
    }

    /** The font set is not needed: the fonts of the document itself tell the characters. */
    public static TextExtractor newInstance(PDFDocument document, PDFFontSet fontSet)
    {
        return new TextExtractor(document);
    }

    /** The words of the page; pageIndex is the page's 0-based index in the document. */
    public WordsIterator getWordsIterator(PDFPage page, int pageIndex)
    {
        List<Word> words = new ArrayList<Word>();
        for (List<Word> line : getLines(pageIndex))
        {
            words.addAll(line);
        }
        return new WordsIterator(words);
    }

    /** The words of the page, line by line; for the stand-in's own use and the reading order extractor. */
    public List<List<Word>> getLines(int pageIndex)
    {
        final List<List<Word>> lines = new ArrayList<List<Word>>();
        try
        {
            PDFTextStripper stripper = new PDFTextStripper()
            {
                @Override
                protected void writeString(String text, List<TextPosition> positions) throws IOException
                {
                    lines.add(words(positions));
                }
            };
            stripper.setSortByPosition(true);
            stripper.setStartPage(pageIndex + 1);
            stripper.setEndPage(pageIndex + 1);
            stripper.writeText(document.getPDDocument(), new StringWriter());
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        return lines;
    }

    /** Splits a line's characters into words at white space; each word gets one quad over its characters. */
    private static List<Word> words(List<TextPosition> positions)
    {
        List<Word> words = new ArrayList<Word>();
        StringBuilder text = new StringBuilder();
        List<TextPosition> chars = new ArrayList<TextPosition>();
        for (TextPosition position : positions)
        {
            String unicode = position.getUnicode();
            if (unicode.trim().isEmpty())
            {
                addWord(words, text, chars);
            }
            else
            {
                text.append(unicode);
                chars.add(position);
            }
        }
        addWord(words, text, chars);
        return words;
    }

    private static void addWord(List<Word> words, StringBuilder text, List<TextPosition> chars)
    {
        if (text.length() == 0)
        {
            return;
        }
        double left = Double.MAX_VALUE;
        double right = -Double.MAX_VALUE;
        double bottom = Double.MAX_VALUE;
        double top = -Double.MAX_VALUE;
        for (TextPosition c : chars)
        {
            // PDFBox gives positions from the top left of the page (y down); the quad is in page space (y up)
            double pageHeight = c.getPageHeight();
            double baseline = pageHeight - c.getYDirAdj();
            left = Math.min(left, c.getXDirAdj());
            right = Math.max(right, c.getXDirAdj() + c.getWidthDirAdj());
            bottom = Math.min(bottom, baseline);
            top = Math.max(top, baseline + c.getHeightDir());
        }
        List<ASQuad> quads = new ArrayList<ASQuad>();
        quads.add(new ASQuad(new ASCoordinate(left, top), new ASCoordinate(right, top),
            new ASCoordinate(left, bottom), new ASCoordinate(right, bottom)));
        words.add(new Word(text.toString(), quads));
        text.setLength(0);
        chars.clear();
    }
}
