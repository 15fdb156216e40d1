// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers.
// A font is either one of the standard 14 PDF fonts or a TrueType/OpenType font file; it hands on to
// Apache PDFBox, which gives the PDFont used for measuring and drawing in a document.
package com.adobe.fontengine.font;

import com.adobe.fontengine.inlineformatting.css20.CSS20FontDescription;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class Font
{
    private final Standard14Fonts.FontName base14Name;
    private final File fontFile;
    private final CSS20FontDescription description;
    private final Map<PDDocument, PDFont> embedded = new WeakHashMap<PDDocument, PDFont>();
    private final Map<Integer, Boolean> encodable = new HashMap<Integer, Boolean>();
    private PDFont metricsFont;

    /** A document that is never saved, holding the file fonts loaded only to measure text. */
    private static PDDocument metricsDocument;

    Font(Standard14Fonts.FontName base14Name, CSS20FontDescription description)
    {
        this.base14Name = base14Name;
        this.fontFile = null;
        this.description = description;
    }

    Font(File fontFile, CSS20FontDescription description)
    {
        this.base14Name = null;
        this.fontFile = fontFile;
        this.description = description;
    }

    public CSS20FontDescription[] getCSS20FontDescription()
            throws InvalidFontException, UnsupportedFontException, FontLoadingException
    {
        return new CSS20FontDescription[] { description };
    }

    public CSS20FontDescription getPreferredCSS20FontDescription()
            throws InvalidFontException, UnsupportedFontException, FontLoadingException
    {
        return description;
    }

    /** The selection description of this font; for the stand-in's own use. */
    public CSS20FontDescription getDescription()
    {
        return description;
    }

    /**
     * The PDFBox font for drawing into the given document, made once per document: a standard 14 font
     * as such, a font file embedded whole.
     */
    public synchronized PDFont getPDFont(PDDocument document) throws FontLoadingException
    {
        PDFont font = embedded.get(document);
        if (font == null)
        {
            try
            {
                if (base14Name != null)
                {
                    font = new PDType1Font(base14Name);
                }
                else
                {
                    // the whole font: a subset is only made when this same document is saved, and the
                    // forms drawn with it may be copied into another document first
                    try (InputStream in = new FileInputStream(fontFile))
                    {
                        font = PDType0Font.load(document, in, false);
                    }
                }
            }
            catch (IOException e)
            {
                throw new FontLoadingException("Cannot load font file " + fontFile + ": " + e.getMessage(), e);
            }
            embedded.put(document, font);
        }
        return font;
    }

    /** The PDFBox font to measure text with (not for drawing: file fonts are not embedded anywhere). */
    public synchronized PDFont getMetricsFont() throws FontLoadingException
    {
        if (metricsFont == null && base14Name != null)
        {
            metricsFont = new PDType1Font(base14Name);
        }
        if (metricsFont == null)
        {
            synchronized (Font.class)
            {
                if (metricsDocument == null)
                {
                    metricsDocument = new PDDocument();
                }
            }
            try (InputStream in = new FileInputStream(fontFile))
            {
                metricsFont = PDType0Font.load(metricsDocument, in, false);
            }
            catch (IOException e)
            {
                throw new FontLoadingException("Cannot load font file " + fontFile + ": " + e.getMessage(), e);
            }
        }
        return metricsFont;
    }

    /** The text with each character the font cannot show replaced by '?'. */
    public synchronized String toEncodable(String text) throws FontLoadingException
    {
        PDFont font = getMetricsFont();
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); )
        {
            int codePoint = text.codePointAt(i);
            Boolean ok = encodable.get(codePoint);
            if (ok == null)
            {
                try
                {
                    font.encode(new String(Character.toChars(codePoint)));
                    ok = Boolean.TRUE;
                }
                catch (IOException | IllegalArgumentException e)
                {
                    ok = Boolean.FALSE;
                }
                encodable.put(codePoint, ok);
            }
            if (ok.booleanValue())
            {
                result.appendCodePoint(codePoint);
            }
            else
            {
                result.append('?');
            }
            i += Character.charCount(codePoint);
        }
        return result.toString();
    }

    @Override
    public String toString()
    {
        return description.toString() + (fontFile != null ? " (" + fontFile + ")" : "");
    }
}
