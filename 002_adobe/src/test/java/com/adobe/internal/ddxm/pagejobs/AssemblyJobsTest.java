/*
 * Builds inputs for each test with jobs.input (name, label, page count, and optionally a page size
 * and an Extra that edits the generated document), then checks the assembled results through their
 * page texts, rotations, crop boxes, outlines and page labels. texts gives one string per page,
 * with the page's runs joined by "|" and an empty string for a blank page. Result names are sorted
 * in a TreeSet so the comparisons do not depend on the order of the results. One test serves its
 * input over HTTP from a local server.
 */
package com.adobe.internal.ddxm.pagejobs;

import static com.adobe.internal.ddxm.DDXJobs.bookmark;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.texts;
import static org.junit.Assert.assertEquals;

import com.adobe.internal.ddxm.DDXJobs;
import com.adobe.service.ddxm.client.Output;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Rule;
import org.junit.Test;

/**
 * Jobs of assembling: groups and page ranges with several results, splitting by bookmarks, blank pages.
 */
public class AssemblyJobsTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    /**
     * Gives each page's rotation in page order; PDFBox returns 0 for a page with no Rotate entry.
     */
    private static List<Integer> rotations(PDDocument pdf) {
        List<Integer> list = new ArrayList<Integer>();
        for (PDPage page : pdf.getPages())
            list.add(page.getRotation());
        return list;
    }

    @Test
    public void groupsRangesAndAnIntermediateResultMakeTwoResults() throws Exception {
        // inter.pdf holds DocB pages 1 and 3. out.pdf is DocA page 2 followed by inter.pdf, both
        // inside a group rotated by 180, then DocB from page 2 to the end, making five pages.
        // second.pdf takes DocA page 1 and the last page of inter.pdf, which is DocB page 3.
        Output output = jobs.input("docA", "DocA", 2).input("docB", "DocB", 3).run(
                "<PDF result=\"inter.pdf\" return=\"false\"><PDF source=\"docB\" pages=\"1,3\"/></PDF>"
                + "<PDF result=\"out.pdf\">"
                + "  <PDFGroup><PageRotation rotate90=\"180\"/>"
                + "    <PDF source=\"docA\" pages=\"2\"/>"
                + "    <PDFGroup><PDF source=\"inter.pdf\"/></PDFGroup>"
                + "  </PDFGroup>"
                + "  <PDF source=\"docB\" pages=\"2-last\"/>"
                + "</PDF>"
                + "<PDF result=\"second.pdf\"><PDF source=\"docA\" pages=\"1\"/><PDF source=\"inter.pdf\" pages=\"last\"/></PDF>");
        assertEquals("[out.pdf, second.pdf]", new TreeSet<String>(output.getSuccessfulBlocks()).toString());
        // the intermediate result feeds the others but is not returned
        assertEquals("[out.pdf, second.pdf]", new TreeSet<String>(output.getDocuments().keySet()).toString());
        PDDocument out = load(output, "out.pdf");
        try {
            assertEquals("[DocA page 2, DocB page 1, DocB page 3, DocB page 2, DocB page 3]",
                    texts(out).toString());
            // the group's rotation reaches the pages of its nested group, not those after it
            assertEquals("[180, 180, 180, 0, 0]", rotations(out).toString());
        } finally {
            out.close();
        }
        PDDocument second = load(output, "second.pdf");
        try {
            assertEquals("[DocA page 1, DocB page 3]", texts(second).toString());
        } finally {
            second.close();
        }
    }

    @Test
    public void aURLSourceKeptInATempFileServesEveryBlock() throws Exception {
        byte[] big = Files.readAllBytes(jobs.pdf("Big", 400).toPath()); // over 64 KB: fetched into a temp file
        // Port 0 binds any free loopback port. The handler sends the whole file with its length on
        // every request, so the two blocks can each fetch the same URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/big.pdf", exchange -> {
            exchange.sendResponseHeaders(200, big.length);
            exchange.getResponseBody().write(big);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/big.pdf";
            Output output = jobs.run("<PDF result=\"one.pdf\"><PDF source=\"" + url + "\" pages=\"1\"/></PDF>"
                    + "<PDF result=\"two.pdf\"><PDF source=\"" + url + "\" pages=\"2\"/></PDF>");
            // Uses the throwables as the failure message, so a failed block shows its exception.
            assertEquals(output.getThrowables().toString(), "[one.pdf, two.pdf]",
                    new TreeSet<String>(output.getSuccessfulBlocks()).toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aHeaderOfTheResultNumbersThePagesOfAnAssembledGroup() throws Exception {
        // The header belongs to the result, not to the group, so its page number counts all five
        // assembled pages in order: H1 and H2 on DocA, H3 to H5 on DocB.
        Output output = jobs.input("docA", "DocA", 2).input("docB", "DocB", 3).run("<PDF result=\"out.pdf\">"
                + "<PDF source=\"docA\"/><PDFGroup><PDF source=\"docB\"/><NoBookmarks/></PDFGroup>"
                + "<Header><Right><StyledText><p>H<_PageNumber/></p></StyledText></Right></Header></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument out = load(output, "out.pdf");
        try {
            assertEquals("[DocA page 1|H1, DocA page 2|H2, DocB page 1|H3, DocB page 2|H4, DocB page 3|H5]",
                    texts(out).toString());
        } finally {
            out.close();
        }
    }

    @Test
    public void bookmarksSplitTheDocumentOnePerTopLevelEntry() throws Exception {
        // chapters on pages 1, 3 and 5, each with a child bookmark per page
        DDXJobs.Extra bookmarks = doc -> {
            // For five pages the loop gives Chapter 1 on page 1 with Section 2, Chapter 2 on page
            // 3 with Section 4, and Chapter 3 on page 5; each odd index goes under the chapter
            // added just before it.
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            for (int i = 0; i < doc.getNumberOfPages(); i++) {
                PDOutlineItem item = bookmark(i % 2 == 0 ? "Chapter " + (i / 2 + 1) : "Section " + (i + 1),
                        doc.getPage(i));
                if (i % 2 == 0)
                    outline.addLast(item);
                else
                    outline.getLastChild().addLast(item);
            }
        };
        // Each top-level bookmark starts a result named by the prefix, a six-digit sequence number
        // and the title, so three chapters give three files, while the block itself is reported as
        // part.
        Output output = jobs.input("doc", "BM", 5, PDRectangle.LETTER, bookmarks)
                .run("<PDFsFromBookmarks prefix=\"part\"><PDF source=\"doc\"/></PDFsFromBookmarks>");
        assertEquals("[part]", output.getSuccessfulBlocks().toString());
        assertEquals("[part.000001.Chapter 1.pdf, part.000002.Chapter 2.pdf, part.000003.Chapter 3.pdf]",
                new TreeSet<String>(output.getDocuments().keySet()).toString());
        PDDocument second = load(output, "part.000002.Chapter 2.pdf");
        try {
            assertEquals("[BM page 3, BM page 4]", texts(second).toString());
            PDOutlineItem chapter = second.getDocumentCatalog().getDocumentOutline().getFirstChild();
            assertEquals("Chapter 2", chapter.getTitle());
            assertEquals("Section 4", chapter.getFirstChild().getTitle());
            // Section 4 points at the original page 4, which is index 1 in the second part.
            assertEquals(1, second.getPages().indexOf(chapter.getFirstChild().findDestinationPage(second)));
        } finally {
            second.close();
        }
        PDDocument last = load(output, "part.000003.Chapter 3.pdf");
        try {
            assertEquals("[BM page 5]", texts(last).toString());
        } finally {
            last.close();
        }
    }

    @Test
    public void blankPagesAndForceEvenPadding() throws Exception {
        // The 4in by 5in blank page is 288 by 360 points at 72 points per inch. forceEven adds a
        // page only when the count so far is odd: after six pages nothing is added, and after
        // seven one more gives eight in all.
        Output output = jobs.input("docA", "DocA", 2).input("docB", "DocB", 3).run(
                "<PDF result=\"out.pdf\">"
                + "  <PDF source=\"docA\"/>"
                + "  <BlankPage><PageSize width=\"4in\" height=\"5in\"/></BlankPage>"
                + "  <PDF source=\"docB\"/>"
                + "  <BlankPage forceEven=\"true\"/>"  // 6 pages so far: nothing added
                + "  <PDF source=\"docA\" pages=\"1\"/>"
                + "  <BlankPage forceEven=\"true\"/>"  // 7 pages so far: one added
                + "</PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument out = load(output, "out.pdf");
        try {
            assertEquals(Arrays.asList("DocA page 1", "DocA page 2", "", "DocB page 1", "DocB page 2", "DocB page 3",
                    "DocA page 1", ""), texts(out));
            PDRectangle crop = out.getPage(2).getCropBox();
            assertEquals("288.0x360.0", crop.getWidth() + "x" + crop.getHeight());
            // The padding page at index 7 is 612 points wide.
            assertEquals(612f, out.getPage(7).getCropBox().getWidth(), 0.01);
        } finally {
            out.close();
        }
    }

    @Test
    public void aBlankPageLeavesTheNextDocumentItsOwnPageLabels() throws Exception {
        // Gives the whole generated document a single decimal range, prefixed L-, starting at its
        // first page.
        DDXJobs.Extra labels = doc -> {
            PDPageLabels pageLabels = new PDPageLabels(doc);
            PDPageLabelRange range = new PDPageLabelRange();
            range.setStyle(PDPageLabelRange.STYLE_DECIMAL);
            range.setPrefix("L-");
            pageLabels.setLabelItem(0, range);
            doc.getDocumentCatalog().setPageLabels(pageLabels);
        };
        Output output = jobs.input("docA", "DocA", 2).input("docL", "DocL", 2, PDRectangle.LETTER, labels)
                .run("<PDF result=\"out.pdf\"><PDF source=\"docA\"/><BlankPage/><PDF source=\"docL\"/></PDF>");
        // getLabelsByPageIndices gives one label for each of the result's five pages: two from
        // DocA, one for the blank page and two from DocL.
        PDDocument out = load(output, "out.pdf");
        try {
            // the blank page continues the numbering before it; DocL keeps its own labels
            assertEquals("[1, 2, 3, L-1, L-2]",
                    Arrays.toString(out.getDocumentCatalog().getPageLabels().getLabelsByPageIndices()));
        } finally {
            out.close();
        }
    }
}
