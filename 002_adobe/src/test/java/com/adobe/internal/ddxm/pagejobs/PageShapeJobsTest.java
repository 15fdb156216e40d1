/*
 * Runs DDX jobs through the DDXJobs rule and checks the PDFs they produce with PDFBox: page size,
 * rotation, transforms, page boxes, margins, overlays and underlays, page labels, and the failures
 * of bad input. Tests register named inputs with jobs.input, run a DDX string and load the named
 * result. The box and textAt helpers turn page boxes and text positions into strings so that
 * assertions can compare them, and failure checks a block that failed. The assertions show the
 * input text sitting 72pt from the left and 92pt below the top, which is (72,700) on a letter
 * page; the worked numbers below build on that.
 */
package com.adobe.internal.ddxm.pagejobs;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.ddxm.DDXJobs;
import com.adobe.service.ddxm.client.Output;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.Rule;
import org.junit.Test;

/**
 * Jobs that shape pages: size, rotation, transform, boxes and margins; overlay and underlay; page
 * labels; and the failures of the page services.
 */
public class PageShapeJobsTest {

    /**
     * Rule that holds the inputs and runs the jobs; the second run in
     * pagesLeftOutTakeTheirLabelsAlong reuses an input registered before the first run.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();

    /**
     * Rounds each corner to whole points and joins them as "llx,lly,urx,ury", so 612x792 letter
     * reads "0,0,612,792"; a null rectangle gives null.
     */
    private static String box(PDRectangle r) {
        return r == null ? null : Math.round(r.getLowerLeftX()) + "," + Math.round(r.getLowerLeftY()) + ","
                + Math.round(r.getUpperRightX()) + "," + Math.round(r.getUpperRightY());
    }

    /**
     * Reads the box array straight from the page dictionary, so a page without that key gives null
     * instead of the box that PDPage's getters fall back to; this is how an absent TrimBox is told
     * apart.
     */
    private static String box(PDPage page, COSName key) {
        return page.getCOSObject().containsKey(key) ? box(new PDRectangle(page.getCOSObject().getCOSArray(key))) : null;
    }

    /**
     * Where the runs of text of a page are drawn, in the order of the content: "text@x,y" with x and y
     * of the run's first glyph in default user space, rounded.
     */
    private static List<String> textAt(PDDocument pdf, int pageNum) throws Exception {
        final List<String> runs = new ArrayList<String>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String text, List<TextPosition> positions) {
                // Only the first glyph of a run is recorded; its text matrix translation is where
                // the run starts.
                TextPosition p = positions.get(0);
                runs.add(text + "@" + Math.round(p.getTextMatrix().getTranslateX()) + ","
                        + Math.round(p.getTextMatrix().getTranslateY()));
            }
        };
        // Overlay, underlay and page text can fall on the same spot, and the stripper would
        // otherwise drop text it takes for a duplicate.
        stripper.setSuppressDuplicateOverlappingText(false);
        // Page numbers here are 1-based, unlike PDDocument.getPage.
        stripper.setStartPage(pageNum);
        stripper.setEndPage(pageNum);
        stripper.getText(pdf);
        return runs;
    }

    @Test
    public void sizeRotationTransformBoxesAndMargins() throws Exception {
        // Result pages in order: docA (index 0), docB page 1 (index 1), docB pages 2-3 (indexes 2
        // and 3), docC (index 4).
        Output output = jobs.input("docA", "DocA", 1).input("docB", "DocB", 3).input("docC", "DocC", 1)
                .run("<PDF result=\"out.pdf\">"
                + "  <PDF source=\"docA\"><PageSize width=\"8.5in\" height=\"14in\" verticalAnchor=\"Top\"/></PDF>"
                + "  <PDF source=\"docB\" pages=\"1\"><PageRotation rotate90=\"270\"/></PDF>"
                + "  <PDF source=\"docB\" pages=\"2-3\">"
                + "    <Transform scale=\"0.5\" newX=\"1in\" newY=\"1in\"/>"
                + "    <ArtBox left=\"10pt\" top=\"20pt\" right=\"30pt\" bottom=\"40pt\"/>"
                + "    <BleedBox left=\"5pt\" top=\"5pt\" right=\"5pt\" bottom=\"5pt\"/>"
                + "    <TrimBox left=\"0.5in\" top=\"0.5in\" right=\"0.5in\" bottom=\"0.5in\" alternation=\"EvenPages\"/>"
                + "  </PDF>"
                + "  <PDF source=\"docC\"><PageMargins left=\"2in\" top=\"2in\" right=\"1in\" bottom=\"1in\"/>"
                + "    <Header><Left><StyledText><p>Head</p></StyledText></Left></Header></PDF>"
                + "</PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument out = load(output, "out.pdf");
        try {
            // 8.5in x 14in, the content kept at its size and moved to the top
            PDPage a = out.getPage(0);
            // 8.5in x 72 = 612pt and 14in x 72 = 1008pt.
            assertEquals("0,0,612,1008", box(a.getCropBox()));
            // The page grew 1008 - 792 = 216pt taller and the content is anchored to the top, so
            // text at y 700 moves to 700 + 216 = 916.
            assertEquals("[DocA page 1@72,916]", textAt(out, 1).toString());
            assertEquals(270, out.getPage(1).getRotation());
            // half the size, its origin moved to (1in, 1in)
            assertEquals("[DocB page 2@108,422]", textAt(out, 3).toString());
            for (int i = 2; i <= 3; i++) {
                PDPage b = out.getPage(i);
                // The insets apply to the 612x792 page: left 10, bottom 40, right 612 - 30 = 582,
                // top 792 - 20 = 772.
                assertEquals("10,40,582,772", box(b, COSName.ART_BOX));
                assertEquals("5,5,607,787", box(b, COSName.BLEED_BOX));
            }
            // page 4 of the result is even, page 3 is not
            assertNull(box(out.getPage(2), COSName.TRIM_BOX));
            // An inset of 0.5in is 36pt on each side: 612 - 36 = 576 and 792 - 36 = 756.
            assertEquals("36,36,576,756", box(out.getPage(3), COSName.TRIM_BOX));
            // the header's left zone starts at the left margin
            List<String> runs = textAt(out, 5);
            // The page's own text comes first and the header second, so the header is drawn after
            // the content.
            assertEquals(runs.toString(), 2, runs.size());
            // 2in x 72 = 144pt, the left margin; y is left open.
            assertTrue(runs.toString(), runs.get(1).startsWith("Head@144,"));
        } finally {
            out.close();
        }
    }

    @Test
    public void overlayAndUnderlayDrawOtherPagesOverAndUnder() throws Exception {
        // The stamp is a 300x300pt page, so its text is 92pt below its top, at y 208.
        Output output = jobs.input("docA", "DocA", 2).input("docB", "DocB", 3)
                .input("stamp", "Stamp", 1, new PDRectangle(300, 300), null)
                .run("<PDF result=\"out.pdf\">"
                + "  <PDF source=\"docB\"/>"
                + "  <PageOverlay opacity=\"50%\" scale=\"0.5\" newX=\"1in\" newY=\"2in\"><PDF source=\"stamp\"/></PageOverlay>"
                + "  <PageUnderlay newY=\"-1in\"><PDF source=\"docA\"/></PageUnderlay>"
                + "</PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument out = load(output, "out.pdf");
        try {
            // The result has as many pages as docB; the overlay and the underlay add none.
            assertEquals(3, out.getNumberOfPages());
            // in drawing order: the underlay (docA's pages in turn), the page, the stamp at half size
            assertEquals("[DocA page 1@72,628, DocB page 3@72,700, Stamp page 1@108,248]",
                    textAt(out, 3).toString());
            assertEquals("[DocA page 2@72,628, DocB page 2@72,700, Stamp page 1@108,248]",
                    textAt(out, 2).toString());
            // the stamp is drawn where it was moved to, not clipped away
            BufferedImage image = new PDFRenderer(out).renderImage(0);
            // Keeps the lowest blue channel (the low byte of RGB) over a band around the stamp
            // text at (108,248); at 50% opacity, black text still comes out well below 200 on
            // white.
            int darkest = 255;
            for (int x = 108; x < 150; x++)
                for (int y = 792 - 252; y < 792 - 244; y++)
                    darkest = Math.min(darkest, image.getRGB(x, y) & 0xff);
            assertTrue("stamp not visible", darkest < 200);
            // Takes the first graphics state named in the page's resources and expects the overlay
            // opacity of 50% on it as the fill alpha.
            COSName gs = out.getPage(0).getResources().getExtGStateNames().iterator().next();
            assertEquals(0.5f, out.getPage(0).getResources().getExtGState(gs).getNonStrokingAlphaConstant(), 0.001f);
        } finally {
            out.close();
        }
    }

    @Test
    public void pageLabelsOfEachStyleContinuedAndRemoved() throws Exception {
        DDXJobs.Extra romanLabels = doc -> {
            PDPageLabels labels = new PDPageLabels(doc);
            PDPageLabelRange range = new PDPageLabelRange();
            range.setStyle(PDPageLabelRange.STYLE_ROMAN_LOWER);
            labels.setLabelItem(0, range);
            doc.getDocumentCatalog().setPageLabels(labels);
        };
        Output output = jobs.input("docA", "DocA", 2).input("docB", "DocB", 3)
                .input("labelled", "L", 3, PDRectangle.LETTER, romanLabels)
                .run("<PDF result=\"out.pdf\">"
                + "  <PDF source=\"docA\"><PageLabel format=\"LowerRoman\"/></PDF>"
                + "  <PDF source=\"docB\"><PageLabel prefix=\"B-\" start=\"5\" format=\"UpperAlpha\"/></PDF>"
                + "  <PDF source=\"docA\"><PageLabel mode=\"Continue\"/></PDF>"
                + "  <PDF source=\"labelled\" pages=\"1-2\"/>"
                + "  <PDF source=\"labelled\" pages=\"3\"><NoPageLabels/></PDF>"
                + "</PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument out = load(output, "out.pdf");
        try {
            // docA: i, ii. docB starts at 5, which is E in upper letters, prefixed: B-E to B-G.
            // docA continues that range: B-H, B-I. The labelled pages keep their own i, ii. The
            // last page, the tenth, has no label range of its own and shows 10.
            assertEquals(Arrays.asList("i", "ii", "B-E", "B-F", "B-G", "B-H", "B-I", "i", "ii", "10"),
                    Arrays.asList(out.getDocumentCatalog().getPageLabels().getLabelsByPageIndices()));
        } finally {
            out.close();
        }
    }

    @Test
    public void pagesLeftOutTakeTheirLabelsAlong() throws Exception {
        DDXJobs.Extra labels = doc -> {
            PDPageLabels pageLabels = new PDPageLabels(doc);
            PDPageLabelRange roman = new PDPageLabelRange();
            roman.setStyle(PDPageLabelRange.STYLE_ROMAN_LOWER);
            pageLabels.setLabelItem(0, roman);
            PDPageLabelRange chapter = new PDPageLabelRange();
            chapter.setStyle(PDPageLabelRange.STYLE_DECIMAL);
            chapter.setPrefix("A-");
            pageLabels.setLabelItem(2, chapter);
            doc.getDocumentCatalog().setPageLabels(pageLabels);
        };
        // labelled i, ii, A-1, A-2, A-3: the pages kept keep their labels
        jobs.input("doc", "Doc", 5, PDRectangle.LETTER, labels);
        // Pages 2-3 of the input are labelled ii and A-1; the result must keep those labels and
        // not start again from i.
        PDDocument out = load(jobs.run("<PDF result=\"out.pdf\"><PDF source=\"doc\" pages=\"2-3\"/></PDF>"), "out.pdf");
        try {
            assertEquals("[ii, A-1]", Arrays.toString(out.getDocumentCatalog().getPageLabels().getLabelsByPageIndices()));
        } finally {
            out.close();
        }
        // a header reads the labels of the one page left: no label entry past it
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"doc\" pages=\"1\"/>"
                + "<Header><Left><StyledText><p>Head</p></StyledText></Left></Header></PDF>");
        // The throwables are put in the message so that a failed block shows its cause.
        assertEquals(output.getThrowables().toString(), "[out.pdf]", output.getSuccessfulBlocks().toString());
    }

    @Test
    public void transformRotate90TurnsThePageWithItsContent() throws Exception {
        PDDocument out = load(jobs.input("doc", "Doc", 1)
                .run("<PDF result=\"out.pdf\"><PDF source=\"doc\"><Transform rotate90=\"90\"/></PDF></PDF>"), "out.pdf");
        try {
            // the letter page turned clockwise: landscape, its top-left text now at the top right
            PDPage page = out.getPage(0);
            // A letter page turned a quarter is 792 wide and 612 high.
            assertEquals("0,0,792,612", box(page.getMediaBox()));
            assertEquals("0,0,792,612", box(page.getCropBox()));
            List<String> runs = textAt(out, 1);
            // Clockwise, the top edge becomes the right edge: 92pt from the top gives x = 792 - 92
            // = 700, and 72pt from the left gives y = 612 - 72 = 540.
            assertTrue(runs.toString(), runs.get(0).endsWith("@700,540"));
            // The turn is made in the content and the boxes, not by setting /Rotate.
            assertEquals(0, page.getRotation());
        } finally {
            out.close();
        }
    }

    @Test
    public void contentsOnPagesShownTurnedKeepThePageBoxes() throws Exception {
        // the contents page is drawn as the pages are shown (/Rotate 90) and turned into their space
        DDXJobs.Extra turned = doc -> {
            for (PDPage page : doc.getPages())
                page.setRotation(90);
            PDDocumentOutline outline = new PDDocumentOutline();
            outline.addLast(DDXJobs.bookmark("Chapter", doc.getPage(0)));
            doc.getDocumentCatalog().setDocumentOutline(outline);
        };
        PDDocument out = load(jobs.input("doc", "Doc", 1, PDRectangle.LETTER, turned).run("<PDF result=\"out.pdf\">"
                + "<TableOfContents><TableOfContentsEntryPattern applicableLevel=\"all\"><StyledText><p>"
                + "<_BookmarkTitle/></p></StyledText></TableOfContentsEntryPattern></TableOfContents>"
                + "<PDF source=\"doc\"/></PDF>"), "out.pdf");
        try {
            PDPage toc = out.getPage(0);
            // The contents page takes the /Rotate 90 of the pages it lists but keeps portrait
            // boxes, so it is shown turned like them.
            assertEquals(90, toc.getRotation());
            assertEquals("0,0,612,792", box(toc.getCropBox()));
            // pageText takes a 1-based page number, so this reads the contents page.
            assertEquals("Chapter", DDXJobs.pageText(out, 1));
        } finally {
            out.close();
        }
    }

    /**
     * Expects the one block "out.pdf" to fail and to produce no document, then returns the
     * throwable stored under that name.
     */
    private static Throwable failure(Output output) {
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        assertTrue(output.getDocuments().isEmpty());
        return output.getThrowables().get("out.pdf");
    }

    @Test
    public void overlayPageBeyondItsDocumentFailsTheBlock() throws Exception {
        String msg = failure(jobs.input("docA", "DocA", 2).input("docB", "DocB", 3).run(
                "<PDF result=\"out.pdf\"><PDF source=\"docB\"/>"
                + "<PageOverlay><PDF source=\"docA\" pages=\"4\"/></PageOverlay></PDF>")).getMessage();
        // docA has two pages, so asking for page 4 of it fails the whole block.
        assertTrue(msg, msg.contains("Page number 4") && msg.contains("2-page document"));
    }

    @Test
    public void badPageSizeOrRotationFailsTheBlock() throws Exception {
        jobs.input("docA", "DocA", 2);
        // the length is not a number
        Throwable error = failure(jobs.run(
                "<PDF result=\"out.pdf\"><PDF source=\"docA\"><PageSize width=\"wide\" height=\"11in\"/></PDF></PDF>"));
        // The non-numeric length surfaces as the raw NumberFormatException, not wrapped.
        assertTrue(error.toString(), error instanceof NumberFormatException);
        error = failure(jobs.run(
                "<PDF result=\"out.pdf\"><PDF source=\"docA\"><PageRotation rotate90=\"45\"/></PDF></PDF>"));
        // 45 is not a multiple of 90, so the job stops with this message.
        assertEquals("Rotation must be a multiple of 90 degrees.", error.getMessage());
    }
}
