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
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public class Font {

    private final Standard14Fonts.FontName base14Name;
    private final File fontFile;
    private final CSS20FontDescription description;
    private PDFont base14Font;
    private final Map<PDDocument, PDFont> embedded = new WeakHashMap<PDDocument, PDFont>();

    Font(Standard14Fonts.FontName base14Name, CSS20FontDescription description) {
        this.base14Name = base14Name;
        this.fontFile = null;
        this.description = description;
    }

    Font(File fontFile, CSS20FontDescription description) {
        this.base14Name = null;
        this.fontFile = fontFile;
        this.description = description;
    }

    public CSS20FontDescription[] getCSS20FontDescription()
            throws InvalidFontException, UnsupportedFontException, FontLoadingException {
        return new CSS20FontDescription[] { description };
    }

    public CSS20FontDescription getPreferredCSS20FontDescription()
            throws InvalidFontException, UnsupportedFontException, FontLoadingException {
        return description;
    }

    /** The selection description of this font; for the stand-in's own use. */
    public CSS20FontDescription getDescription() {
        return description;
    }

    /**
     * The PDFBox font for drawing into the given document: a standard 14 font is shared, a font file is
     * embedded (as a subset) once per document.
     */
    public synchronized PDFont getPDFont(PDDocument document) throws FontLoadingException {
        if (base14Name != null) {
            if (base14Font == null) {
                base14Font = new PDType1Font(base14Name);
            }
            return base14Font;
        }
        PDFont font = embedded.get(document);
        if (font == null) {
            try {
                font = PDType0Font.load(document, fontFile);
            } catch (IOException e) {
                throw new FontLoadingException("Cannot load font file " + fontFile + ": " + e.getMessage(), e);
            }
            embedded.put(document, font);
        }
        return font;
    }

    @Override
    public String toString() {
        return description.toString() + (fontFile != null ? " (" + fontFile + ")" : "");
    }
}
