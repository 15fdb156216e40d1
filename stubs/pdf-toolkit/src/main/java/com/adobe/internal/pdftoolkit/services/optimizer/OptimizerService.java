// Stand-in for the PDF toolkit library (services.optimizer), written for this project from its callers; hands on to
// Apache PDFBox and fontbox. Font optimisation subsets the embedded TrueType fonts (simple TrueType and Type0 with a
// CIDFontType2 descendant) to the glyphs the pages, their form XObjects and their annotation appearances show. Fonts it
// cannot subset, fonts of the form's default resources and fonts of other kinds stay as they are; the font set is not
// used (no font is newly embedded).
package com.adobe.internal.pdftoolkit.services.optimizer;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

import org.apache.fontbox.ttf.OpenTypeFont;
import org.apache.fontbox.ttf.TTFSubsetter;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.DrawObject;
import org.apache.pdfbox.contentstream.operator.state.Restore;
import org.apache.pdfbox.contentstream.operator.state.Save;
import org.apache.pdfbox.contentstream.operator.state.SetGraphicsStateParameters;
import org.apache.pdfbox.contentstream.operator.text.BeginText;
import org.apache.pdfbox.contentstream.operator.text.EndText;
import org.apache.pdfbox.contentstream.operator.text.SetFontAndSize;
import org.apache.pdfbox.contentstream.operator.text.ShowText;
import org.apache.pdfbox.contentstream.operator.text.ShowTextAdjusted;
import org.apache.pdfbox.contentstream.operator.text.ShowTextLine;
import org.apache.pdfbox.contentstream.operator.text.ShowTextLineAndSpace;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDCIDFontType2;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.font.PDFontFactory;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.encoding.GlyphList;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class OptimizerService
{
    /** The tables a PDF needs of an embedded TrueType font (as PDFBox keeps them); a simple font also needs its cmap. */
    private static final List<String> CID_TABLES = Arrays.asList("head", "hhea", "loca", "maxp", "cvt ", "prep", "glyf",
            "hmtx", "fpgm", "gasp");
    private static final List<String> SIMPLE_TABLES = Arrays.asList("head", "hhea", "loca", "maxp", "cvt ", "prep",
            "glyf", "hmtx", "fpgm", "gasp", "cmap");

    private OptimizerService()
    {
    }

    public static void optimzeEmbeddedFonts(PDFDocument doc, PDFFontSet fontSet)
    {
        PDDocument pd = doc.getPDDocument();
        GlyphCollector collector = new GlyphCollector();
        try
        {
            for (PDPage page : pd.getPages())
            {
                collector.processPage(page);
                for (PDAnnotation annotation : page.getAnnotations())
                {
                    PDAppearanceDictionary appearance = annotation.getAppearance();
                    if (appearance == null)
                    {
                        continue;
                    }
                    for (PDAppearanceEntry entry : new PDAppearanceEntry[] { appearance.getNormalAppearance(),
                            appearance.getRolloverAppearance(), appearance.getDownAppearance() })
                    {
                        if (entry != null && entry.isStream())
                        {
                            collector.showForm(entry.getAppearanceStream());
                        }
                        else if (entry != null && entry.isSubDictionary())
                        {
                            for (PDAppearanceStream stream : entry.getSubDictionary().values())
                            {
                                collector.showForm(stream);
                            }
                        }
                    }
                }
            }
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot read the content of the document: " + e.getMessage(), e);
        }
        // the fields' default fonts must keep every glyph: a new field value is drawn with them
        PDAcroForm form = pd.getDocumentCatalog().getAcroForm(null);
        PDResources formResources = form != null ? form.getDefaultResources() : null;
        if (formResources != null)
        {
            for (COSName name : formResources.getFontNames())
            {
                COSBase font = formResources.getCOSObject().getCOSDictionary(COSName.FONT).getDictionaryObject(name);
                collector.codes.remove(font);
            }
        }
        for (Map.Entry<COSDictionary, Set<Integer>> entry : collector.codes.entrySet())
        {
            PDFont font = collector.fonts.get(entry.getKey());
            try
            {
                if (font instanceof PDType0Font && ((PDType0Font) font).getDescendantFont() instanceof PDCIDFontType2)
                {
                    subset(pd, (PDType0Font) font, entry.getValue());
                }
                else if (font instanceof PDTrueTypeFont)
                {
                    subset(pd, (PDTrueTypeFont) font, entry.getValue());
                }
            }
            catch (IOException | RuntimeException e)
            {
                // this font stays as it is (subset() puts back what it changed before it failed)
            }
        }
    }

    /** Finds the character codes shown in each font (by font dictionary). */
    private static final class GlyphCollector extends PDFStreamEngine
    {
        final Map<COSDictionary, Set<Integer>> codes = new IdentityHashMap<COSDictionary, Set<Integer>>();
        final Map<COSDictionary, PDFont> fonts = new IdentityHashMap<COSDictionary, PDFont>();

        GlyphCollector()
        {
            addOperator(new Save(this));
            addOperator(new Restore(this));
            addOperator(new SetGraphicsStateParameters(this));
            addOperator(new DrawObject(this));
            addOperator(new BeginText(this));
            addOperator(new EndText(this));
            addOperator(new SetFontAndSize(this));
            addOperator(new ShowText(this));
            addOperator(new ShowTextAdjusted(this));
            addOperator(new ShowTextLine(this));
            addOperator(new ShowTextLineAndSpace(this));
        }

        @Override
        protected void showFontGlyph(Matrix textRenderingMatrix, PDFont font, int code, Vector displacement)
        {
            COSDictionary dict = font.getCOSObject();
            Set<Integer> set = codes.get(dict);
            if (set == null)
            {
                set = new TreeSet<Integer>();
                codes.put(dict, set);
                fonts.put(dict, font);
            }
            set.add(code);
        }
    }

    /** A Type0 font over a CIDFontType2: CIDs stay, the CIDToGIDMap leads them to the glyphs' new ids. */
    private static void subset(PDDocument pd, PDType0Font font, Set<Integer> codes) throws IOException
    {
        PDCIDFontType2 cidFont = (PDCIDFontType2) font.getDescendantFont();
        PDFontDescriptor descriptor = cidFont.getFontDescriptor();
        TrueTypeFont ttf = cidFont.getTrueTypeFont();
        if (!subsettable(font, descriptor, ttf))
        {
            return;
        }
        TreeMap<Integer, Integer> cidToGid = new TreeMap<Integer, Integer>();
        Map<Integer, Float> cidWidths = new HashMap<Integer, Float>();
        for (int code : codes)
        {
            cidToGid.put(font.codeToCID(code), cidFont.codeToGID(code));
            cidWidths.put(font.codeToCID(code), font.getWidth(code));
        }
        TTFSubsetter subsetter = new TTFSubsetter(ttf, CID_TABLES);
        subsetter.addGlyphIds(new TreeSet<Integer>(cidToGid.values()));
        Map<Integer, Integer> newGids = inverse(subsetter.getGIDMap());
        byte[] fontBytes = write(subsetter);

        COSDictionary cidDict = cidFont.getCOSObject();
        Undo undo = new Undo(font.getCOSObject(), cidDict, descriptor.getCOSObject());
        try
        {
            String tag = tag(descriptor.getFontName(), newGids.keySet());
            font.getCOSObject().setName(COSName.BASE_FONT, tag + font.getCOSObject().getNameAsString(COSName.BASE_FONT));
            cidDict.setName(COSName.BASE_FONT, tag + cidDict.getNameAsString(COSName.BASE_FONT));
            descriptor.getCOSObject().setName(COSName.FONT_NAME, tag + descriptor.getFontName());
            descriptor.getCOSObject().setItem(COSName.FONT_FILE2, fontFile(pd, fontBytes));

            int maxCid = cidToGid.lastKey();
            byte[] map = new byte[(maxCid + 1) * 2];
            byte[] cidSet = new byte[maxCid / 8 + 1];
            cidSet[0] |= 0x80;
            COSArray widths = new COSArray();
            COSArray run = null;
            int last = -2;
            for (Map.Entry<Integer, Integer> entry : cidToGid.entrySet())
            {
                int cid = entry.getKey();
                int gid = newGids.get(entry.getValue());
                map[cid * 2] = (byte) (gid >> 8);
                map[cid * 2 + 1] = (byte) gid;
                cidSet[cid / 8] |= 0x80 >> (cid % 8);
                if (cid != last + 1)
                {
                    run = new COSArray();
                    widths.add(COSInteger.get(cid));
                    widths.add(run);
                }
                float width = cidWidths.get(cid);
                run.add(width == Math.round(width) ? COSInteger.get(Math.round(width)) : new COSFloat(width));
                last = cid;
            }
            cidDict.setItem(COSName.CID_TO_GID_MAP, stream(pd, map));
            cidDict.setItem(COSName.W, widths);
            descriptor.getCOSObject().setItem(COSName.CID_SET, stream(pd, cidSet));
            COSName encoding = font.getCOSObject().getCOSName(COSName.ENCODING);
            if (COSName.IDENTITY_H.equals(encoding) || COSName.IDENTITY_V.equals(encoding))
            {
                List<String> lines = new ArrayList<String>();
                for (int code : codes)
                {
                    String unicode = font.toUnicode(code);
                    if (unicode != null)
                    {
                        lines.add(String.format("<%04X> <%s>\n", code, hex(unicode)));
                    }
                }
                if (!lines.isEmpty())
                {
                    font.getCOSObject().setItem(COSName.TO_UNICODE, stream(pd, toUnicode(lines)));
                }
            }
            PDType0Font subset = (PDType0Font) PDFontFactory.createFont(font.getCOSObject());
            for (int code : codes)
            {
                if (((PDCIDFontType2) subset.getDescendantFont()).codeToGID(code)
                        != newGids.get(cidFont.codeToGID(code)).intValue()
                        || subset.getWidth(code) != font.getWidth(code)
                        || !Objects.equals(subset.toUnicode(code), font.toUnicode(code)))
                {
                    undo.restore();
                    return;
                }
            }
        }
        catch (IOException | RuntimeException e)
        {
            undo.restore();
            throw e;
        }
    }

    /**
     * A non-symbolic simple TrueType font, whose codes reach their glyphs through the Unicode cmap: the subset keeps a
     * cmap of the characters shown, so codes, encoding, widths and ToUnicode stay.
     */
    private static void subset(PDDocument pd, PDTrueTypeFont font, Set<Integer> codes) throws IOException
    {
        PDFontDescriptor descriptor = font.getFontDescriptor();
        TrueTypeFont ttf = font.getTrueTypeFont();
        // a symbolic font's codes may reach its glyphs through other cmaps than the one the subset keeps
        if (!subsettable(font, descriptor, ttf) || font.isSymbolic() || font.getEncoding() == null)
        {
            return;
        }
        TTFSubsetter subsetter = new TTFSubsetter(ttf, SIMPLE_TABLES);
        Set<Integer> gids = new TreeSet<Integer>();
        for (int code : codes)
        {
            gids.add(font.codeToGID(code));
            String unicode = GlyphList.getAdobeGlyphList().toUnicode(font.getEncoding().getName(code));
            if (unicode != null)
            {
                subsetter.add(unicode.codePointAt(0));
            }
        }
        subsetter.addGlyphIds(gids);
        Map<Integer, Integer> newGids = inverse(subsetter.getGIDMap());
        byte[] fontBytes = write(subsetter);

        Undo undo = new Undo(font.getCOSObject(), descriptor.getCOSObject());
        try
        {
            String tag = tag(descriptor.getFontName(), newGids.keySet());
            font.getCOSObject().setName(COSName.BASE_FONT, tag + font.getCOSObject().getNameAsString(COSName.BASE_FONT));
            descriptor.getCOSObject().setName(COSName.FONT_NAME, tag + descriptor.getFontName());
            descriptor.getCOSObject().setItem(COSName.FONT_FILE2, fontFile(pd, fontBytes));
            PDTrueTypeFont subset = (PDTrueTypeFont) PDFontFactory.createFont(font.getCOSObject());
            for (int code : codes)
            {
                if (subset.codeToGID(code) != newGids.get(font.codeToGID(code)).intValue())
                {
                    undo.restore();
                    return;
                }
            }
        }
        catch (IOException | RuntimeException e)
        {
            undo.restore();
            throw e;
        }
    }

    /** An embedded TrueType (glyf) font program that is not a subset yet. */
    private static boolean subsettable(PDFont font, PDFontDescriptor descriptor, TrueTypeFont ttf) throws IOException
    {
        return descriptor != null && descriptor.getFontFile2() != null && ttf != null && font.isEmbedded()
                && descriptor.getFontName() != null && !descriptor.getFontName().matches("[A-Z]{6}\\+.*")
                && !(ttf instanceof OpenTypeFont && ((OpenTypeFont) ttf).isPostScript());
    }

    /** The subset's new glyph ids by old glyph id. */
    private static Map<Integer, Integer> inverse(Map<Integer, Integer> newToOld)
    {
        Map<Integer, Integer> oldToNew = new HashMap<Integer, Integer>();
        for (Map.Entry<Integer, Integer> entry : newToOld.entrySet())
        {
            oldToNew.put(entry.getValue(), entry.getKey());
        }
        return oldToNew;
    }

    private static byte[] write(TTFSubsetter subsetter) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        subsetter.writeToStream(out);
        return out.toByteArray();
    }

    /** The 6-letter subset tag with its '+', made from the font's name and the glyphs kept. */
    private static String tag(String name, Set<Integer> oldGids)
    {
        long hash = (name + new TreeSet<Integer>(oldGids)).hashCode() & 0xFFFFFFFFL;
        StringBuilder tag = new StringBuilder();
        for (int i = 0; i < 6; i++)
        {
            tag.append((char) ('A' + hash % 26));
            hash /= 26;
        }
        return tag.append('+').toString();
    }

    private static COSStream fontFile(PDDocument pd, byte[] bytes) throws IOException
    {
        COSStream stream = stream(pd, bytes);
        stream.setInt(COSName.LENGTH1, bytes.length);
        return stream;
    }

    private static COSStream stream(PDDocument pd, byte[] bytes) throws IOException
    {
        COSStream stream = pd.getDocument().createCOSStream();
        try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE))
        {
            out.write(bytes);
        }
        return stream;
    }

    private static String hex(String text)
    {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray())
        {
            hex.append(String.format("%04X", (int) c));
        }
        return hex.toString();
    }

    /** A ToUnicode CMap of two-byte codes from its bfchar lines. */
    private static byte[] toUnicode(List<String> lines)
    {
        StringBuilder cmap = new StringBuilder("/CIDInit /ProcSet findresource begin\n12 dict begin\nbegincmap\n"
                + "/CIDSystemInfo << /Registry (Adobe) /Ordering (UCS) /Supplement 0 >> def\n"
                + "/CMapName /Adobe-Identity-UCS def\n/CMapType 2 def\n"
                + "1 begincodespacerange\n<0000> <FFFF>\nendcodespacerange\n");
        for (int i = 0; i < lines.size(); i += 100)
        {
            List<String> block = lines.subList(i, Math.min(i + 100, lines.size()));
            cmap.append(block.size()).append(" beginbfchar\n").append(String.join("", block)).append("endbfchar\n");
        }
        cmap.append("endcmap\nCMapName currentdict /CMap defineresource pop\nend\nend\n");
        return cmap.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** What the dictionaries held before, to put back when the subset does not show the same. */
    private static final class Undo
    {
        private final COSDictionary[] dicts;
        private final COSDictionary[] copies;

        Undo(COSDictionary... dicts)
        {
            this.dicts = dicts;
            this.copies = new COSDictionary[dicts.length];
            for (int i = 0; i < dicts.length; i++)
            {
                copies[i] = new COSDictionary(dicts[i]);
            }
        }

        void restore()
        {
            for (int i = 0; i < dicts.length; i++)
            {
                dicts[i].clear();
                dicts[i].addAll(copies[i]);
            }
        }
    }
}
