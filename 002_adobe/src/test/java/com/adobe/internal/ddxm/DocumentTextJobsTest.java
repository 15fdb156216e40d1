/*
 * Builds a three-page PDF with PDFBox and runs DocumentText jobs over it, checking the XML that
 * each mode produces. textPdf draws the fixture. Each test passes it as the input named doc, reads
 * the named result back as text and matches fragments of it. One test checks the default per-page
 * text. The other runs two DocumentText blocks in one DDX to compare paragraph mode and quad mode
 * on the same input.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.pdf;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.Document;
import com.adobe.service.ddxm.client.Output;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;

/**
 * DocumentText: the words of each page as XML, as text per page, with quads, or in paragraphs.
 */
public class DocumentTextJobsTest {

    /** Page 1: two lines, then a second paragraph further down; page 2 empty; page 3: one line. */
    private static Document textPdf() throws Exception {
        return pdf("text", 0, doc -> {
            // Page 2 is the empty array, so the expected results jump from page 1 to page 3. A
            // null between lines draws no text and only leaves a larger gap.
            String[][] pages = { { "The quick brown fox. It jumps.", "Over the lazy dog.", null, "Second paragraph." },
                    {}, { "Last page." } };
            for (String[] lines : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                // Skipping here leaves page 2 with no content stream at all, not just an empty
                // one.
                if (lines.length == 0)
                    continue;
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                    // The first baseline is at x 72, y 700, with Helvetica at 12 pt.
                    cs.newLineAtOffset(72, 700);
                    for (String line : lines) {
                        if (line != null)
                            cs.showText(line);
                        // Each step moves the next baseline down. On page 1 the baselines are 700
                        // and 686, then the null moves 14 to 672 and 46 more, so the last line
                        // lands at 626. That is a 60 pt gap instead of the usual 14, which
                        // separates the second paragraph.
                        cs.newLineAtOffset(0, line != null ? -14 : -46);
                    }
                    cs.endText();
                }
            }
        });
    }

    @Test
    public void textPerPageSkipsEmptyPages() throws Exception {
        Output output = run("<DocumentText result=\"text.xml\"><PDF source=\"doc\"/></DocumentText>", "doc", textPdf());
        // Removing the whitespace between tags lets the expected string be written without the
        // output's indentation, while spaces inside text stay.
        String xml = text(output, "text.xml").replaceAll(">\\s+<", "><");
        // The lines of a page are joined with single spaces, and page 2, having no text, yields no
        // Page element between 1 and 3.
        assertTrue(xml, xml.contains("<TextPerPage><Page pageNumber=\"1\">The quick brown fox. It jumps. Over the lazy dog."
                + " Second paragraph.</Page><Page pageNumber=\"3\">Last page.</Page></TextPerPage>"));
    }

    @Test
    public void paragraphsAndQuadsModes() throws Exception {
        // Both modes run in one DDX so that the two results come from the same input.
        Output output = run("<DocumentText result=\"paras.xml\" mode=\"ParagraphsPerPage\"><PDF source=\"doc\"/></DocumentText>"
                + "<DocumentText result=\"quads.xml\" mode=\"WithQuads\"><PDF source=\"doc\"/></DocumentText>",
                "doc", textPdf());
        String xml = text(output, "paras.xml").replaceAll(">\\s+<", "><");
        // Sentences split at the periods, the first two lines merge into one paragraph, and the 60
        // pt gap starts the second Paragraph.
        assertTrue(xml, xml.contains("<Page pageNumber=\"1\"><Paragraph><Sentence>The quick brown fox.</Sentence>"
                + "<Sentence>It jumps.</Sentence><Sentence>Over the lazy dog.</Sentence></Paragraph>"
                + "<Paragraph><Sentence>Second paragraph.</Sentence></Paragraph></Page>"));
        // Here every whitespace run becomes one space, so the tags and the word are matched with
        // single spaces between them.
        xml = text(output, "quads.xml").replaceAll("\\s+", " ");
        // the first word starts at the text origin, its quad from the baseline up
        assertTrue(xml, xml.contains("<Word> The <Quad> <P1 X=\"72.0\""));
        assertTrue(xml, xml.contains("<P3 X=\"72.0\" Y=\"700.0\"/>"));
        // Splitting on the Word tag gives one piece more than there are words: page 1 has 6 + 4 +
        // 2 words and page 3 has 2, making 14.
        assertEquals(14, xml.split("<Word>").length - 1);
    }
}
