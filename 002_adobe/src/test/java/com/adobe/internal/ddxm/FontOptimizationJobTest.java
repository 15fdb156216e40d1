/*
 * Checks the result option optimizeFont on two kinds of embedded TrueType font. One is a Type 0
 * font embedded whole by a styled header; the other is a simple WinAnsi TrueType font already
 * present in an input. Each test compares an optimized result with an unoptimized baseline, first
 * by file size and then by the subset name prefix and font size. Finally it compares extracted
 * text positions and a pixel-for-pixel rendering at 72 dpi. The header test points the font setup
 * at the rule's font folder and resets it with nulls in a finally block.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bytes;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.PlacedText.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.service.ddxm.client.Output;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.encoding.WinAnsiEncoding;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Rule;
import org.junit.Test;

/**
 * The result option optimizeFont: the embedded TrueType fonts are cut down to the glyphs the pages show, and the
 * text reads and stands as before.
 */
public class FontOptimizationJobTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    /**
     * Each use puts a result opening tag before this. It adds the doc source and a centred header
     * of Liberation Sans text with the page number, then closes the block.
     */
    private static final String HEADER = "<PDF source=\"doc\"/><Header><Center><StyledText>"
            + "<p font-family=\"Liberation Sans\" font-size=\"14pt\">Quarterly report, page <_PageNumber/></p>"
            + "</StyledText></Center></Header></PDF>";

    @Test
    public void aHeaderFontEmbeddedWholeIsSubsetToTheGlyphsShown() throws Exception {
        // This makes Liberation Sans from the rule's font folder available to the header's
        // font-family.
        FontSetBuilder.initFonts(Collections.singletonList(jobs.fontFolder().getPath()), null, null);
        try {
            // Two blocks in one run differ only in optimizeFont, so any difference between the
            // results comes from that option.
            Output output = jobs.input("doc", "Doc", 2).run("<PDF result=\"whole.pdf\">" + HEADER
                    + "<PDF result=\"small.pdf\" optimizeFont=\"true\">" + HEADER);
            assertEquals("[whole.pdf, small.pdf]", output.getSuccessfulBlocks().toString());
            // The optimized file must be under a fifth of the whole one: against a 500 KB whole
            // file it must stay below 100 KB.
            assertTrue(bytes(output, "small.pdf").length * 5 < bytes(output, "whole.pdf").length);

            PDDocument whole = load(output, "whole.pdf");
            PDDocument small = load(output, "small.pdf");
            PDType0Font wholeFont = (PDType0Font) headerFont(whole.getPage(1));
            PDType0Font smallFont = (PDType0Font) headerFont(small.getPage(1));
            // Six capital letters and a plus sign before the base name are the PDF naming
            // convention for a subset font.
            assertTrue(smallFont.getName(), smallFont.getName().matches("[A-Z]{6}\\+LiberationSans"));
            // Length1 is the size of the embedded TrueType program before stream compression, so
            // this compares glyph data. The subset must be under a tenth of it.
            assertTrue(fontFileLength(smallFont) * 10 < fontFileLength(wholeFont));
            // Text and left and right edges must agree within 0.01 pt, so glyph widths must
            // survive the subsetting.
            assertSameText(texts(whole), texts(small));
            // A pixel comparison of the second page catches any glyph that the subset lost.
            assertSameRendering(whole, small, 1);
            whole.close();
            small.close();
        } finally {
            // Resetting in finally keeps the font folder from carrying over into other tests even
            // when an assertion fails.
            FontSetBuilder.initFonts(null, null, null);
        }
    }

    @Test
    public void aSimpleTrueTypeFontOfAnInputIsSubsetThroughItsCmap() throws Exception {
        PDDocument doc = new PDDocument();
        // The font program comes from the PDFBox jar, so this test needs no font folder.
        InputStream ttf = PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf");
        // WinAnsiEncoding gives a simple font whose codes reach glyphs through the font's cmap; é,
        // è and € all have WinAnsi codes.
        PDFont font = PDTrueTypeFont.load(doc, ttf, WinAnsiEncoding.INSTANCE);
        PDPage page = new PDPage();
        doc.addPage(page);
        PDPageContentStream cs = new PDPageContentStream(doc, page);
        cs.beginText();
        cs.setFont(font, 20);
        cs.newLineAtOffset(72, 600);
        // The accented letters and the euro sign check the code-to-glyph mapping beyond ASCII.
        cs.showText("Caf\u00e9 cr\u00e8me, 12 \u20ac");
        cs.endText();
        cs.close();
        File file = jobs.save(doc, "simple.pdf");
        // There is no unoptimized result here: the input file itself is the baseline for size,
        // text and rendering.
        Output output = run("<PDF result=\"out.pdf\" optimizeFont=\"true\"><PDF source=\"doc\"/></PDF>", "doc", file);
        // PDTrueTypeFont.load embeds the full font program, so the result must shrink to under a
        // fifth of the input.
        assertTrue(bytes(output, "out.pdf").length * 5 < file.length());
        PDDocument out = load(output, "out.pdf");
        // F1 is the resource name the font got when the content stream set it, the only font on
        // the page.
        PDFont subset = out.getPage(0).getResources().getFont(COSName.getPDFName("F1"));
        assertTrue(subset.getName(), subset.getName().matches("[A-Z]{6}\\+LiberationSans"));
        // The whole line comes back as one piece, the first on page index 0.
        assertEquals("Caf\u00e9 cr\u00e8me, 12 \u20ac", texts(out).get(0).get(0).text);
        PDDocument in = Loader.loadPDF(file);
        assertSameRendering(in, out, 0);
        in.close();
        out.close();
    }

    /** The font of the header form stamped on the page. */
    private static PDFont headerFont(PDPage page) throws Exception {
        PDResources resources = page.getResources();
        // Returns the first font of the first form XObject that has any fonts, or null when no
        // form on the page holds one.
        for (COSName name : resources.getXObjectNames()) {
            PDResources formResources = ((PDFormXObject) resources.getXObject(name)).getResources();
            for (COSName fontName : formResources.getFontNames()) {
                return formResources.getFont(fontName);
            }
        }
        return null;
    }

    private static int fontFileLength(PDType0Font font) {
        // This goes through the descendant CIDFont to its FontFile2 stream, where a Type 0
        // TrueType program is kept, and reads Length1.
        return font.getDescendantFont().getFontDescriptor().getFontFile2().getCOSObject().getInt(COSName.LENGTH1);
    }

    private static void assertSameRendering(PDDocument expected, PDDocument actual, int page) throws Exception {
        // 72 dpi renders one pixel per point.
        BufferedImage e = new PDFRenderer(expected).renderImageWithDPI(page, 72);
        BufferedImage a = new PDFRenderer(actual).renderImageWithDPI(page, 72);
        int[] ePixels = e.getRGB(0, 0, e.getWidth(), e.getHeight(), null, 0, e.getWidth());
        int[] aPixels = a.getRGB(0, 0, a.getWidth(), a.getHeight(), null, 0, a.getWidth());
        // Images of different sizes give arrays of different lengths, so a change in page size
        // fails too.
        assertTrue(Arrays.equals(ePixels, aPixels));
    }

    private static void assertSameText(List<List<PlacedText>> expected, List<List<PlacedText>> actual) {
        // The comparison goes page by page and then piece by piece in order, so an extra or
        // missing piece fails on the sizes before any text is compared.
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).size(), actual.get(i).size());
            for (int j = 0; j < expected.get(i).size(); j++) {
                PlacedText e = expected.get(i).get(j);
                PlacedText a = actual.get(i).get(j);
                assertEquals(e.text, a.text);
                assertEquals(e.left, a.left, 0.01);
                assertEquals(e.right, a.right, 0.01);
            }
        }
    }
}
