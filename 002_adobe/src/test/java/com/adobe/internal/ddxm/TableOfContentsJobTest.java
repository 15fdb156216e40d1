/*
 * Runs table-of-contents DDX jobs over generated inputs and reads the results back with PDFBox and
 * PlacedText, which gives each piece of text its font, x range and baseline. BOOKMARKS gives the
 * DocB input a two-level outline. run(boolean) builds the shared two-source job with or without
 * that outline. One test uses it to check the laid-out entries, page citations, live links and the
 * table's own bookmark, and another to check that no bookmarks means no table. The remaining tests
 * build their own jobs for a table placed last, page labels around the table, a blank page after
 * it, and the page pattern chosen for the first page.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bookmark;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.PlacedText.find;
import static com.adobe.internal.ddxm.PlacedText.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Rule;
import org.junit.Test;

/**
 * The table of contents job: entries laid out from the bookmarks by level patterns, a page pattern, links to the
 * pages and a bookmark of its own.
 */
public class TableOfContentsJobTest {

    /**
     * Makes the inputs through input and runs the DDX through run.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();

    /** Page i has a bookmark "DocB chapter i", the first one a child "DocB section 1.1". */
    private static final DDXJobs.Extra BOOKMARKS = doc -> {
        // Item i points to page i, and only chapter 1 has a child. The outline is therefore two
        // levels deep, within maxBookmarkLevel 2.
        PDDocumentOutline outline = new PDDocumentOutline();
        for (int i = 1; i <= doc.getNumberOfPages(); i++) {
            PDOutlineItem item = bookmark("DocB chapter " + i, doc.getPage(i - 1));
            outline.addLast(item);
            if (i == 1) {
                item.addLast(bookmark("DocB section 1.1", doc.getPage(0)));
            }
        }
        doc.getDocumentCatalog().setDocumentOutline(outline);
    };

    private Output run(boolean bookmarks) throws Exception {
        // docB is a two-page Letter document that carries the outline when bookmarks is true; docA
        // has three pages. Level 1 entries are bold Helvetica 11pt with dotted leaders. Level 2
        // entries are italic Times 10pt, indented 18pt, with space leaders. The page pattern gives
        // table page 1 a centred header.
        return jobs.input("docB", "DocB", 2, PDRectangle.LETTER, bookmarks ? BOOKMARKS : null).input("docA", "DocA", 3)
                .run("<PDF result=\"out.pdf\">"
                + "<TableOfContents maxBookmarkLevel=\"2\" bookmarkTitle=\"Contents\" createLiveLinks=\"true\">"
                + "<TableOfContentsPagePattern pages=\"1\"><Header><Center><StyledText><p font-family=\"Helvetica\">"
                + "Table of Contents</p></StyledText></Center></Header></TableOfContentsPagePattern>"
                + "<TableOfContentsEntryPattern applicableLevel=\"1\"><StyledText><p font-family=\"Helvetica\" font-size=\"11pt\">"
                + "<b><_BookmarkTitle/></b><leader leader-pattern=\"dotted\"/><_BookmarkPageCitation/></p></StyledText>"
                + "</TableOfContentsEntryPattern>"
                + "<TableOfContentsEntryPattern applicableLevel=\"2\"><StyledText><p font-family=\"Times\" font-size=\"10pt\""
                + " margin-left=\"18pt\"><i><_BookmarkTitle/></i><leader leader-pattern=\"space\"/><_BookmarkPageCitation/>"
                + "</p></StyledText></TableOfContentsEntryPattern>"
                + "</TableOfContents><PDF source=\"docB\"/><PDF source=\"docA\"/></PDF>");
    }

    @Test
    public void tableOfContentsIsBuiltFromTheBookmarksWithLinksToThePages() throws Exception {
        Output output = run(true);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            // One table page, then DocB's two and DocA's three: 1 + 2 + 3 = 6.
            assertEquals(6, pdf.getNumberOfPages());
            List<PlacedText> toc = texts(pdf).get(0);
            assertEquals("Helvetica", find(toc, "Table of Contents").font);

            PlacedText chapter = find(toc, "DocB chapter 1");
            assertEquals("Helvetica-Bold", chapter.font);
            // Letter is 612pt wide and entries start at 36, the left margin. The level 2 entry
            // starts 18pt further in, at 54.
            assertEquals(36, chapter.left, 0.5);
            PlacedText section = find(toc, "DocB section 1.1");
            assertEquals("Times-Italic", section.font);
            assertEquals(36 + 18, section.left, 0.5);
            // Baselines grow upward, so the section, listed after its chapter, has the smaller y.
            assertTrue(section.baseline < chapter.baseline);
            // the page citations stand at the right margin, on the entries' lines
            List<String> citations = new ArrayList<String>();
            for (PlacedText text : toc) {
                // Leader dots can land in the same piece as the number, so dot-space pairs are
                // stripped before testing for a bare number. Each such number must end at 576, the
                // right margin (612 − 36).
                String citation = text.text.replace(". ", "").trim();
                if (citation.matches("\\d+")) {
                    assertEquals(576, text.right, 0.5);
                    citations.add(citation);
                }
            }
            // the table's own entry comes first
            assertEquals("[1, 2, 2, 3]", citations.toString());

            // The links on the table page are read in annotation order and must match the
            // citations. Contents links to page 1, chapter 1 and section 1.1 both to page 2, and
            // chapter 2 to page 3.
            List<Integer> targets = new ArrayList<Integer>();
            for (PDAnnotation annotation : pdf.getPage(0).getAnnotations()) {
                PDPageDestination dest = (PDPageDestination) ((PDAnnotationLink) annotation).getDestination();
                // indexOf is zero-based, so 1 is added to compare with the printed page numbers.
                targets.add(pdf.getPages().indexOf(dest.getPage()) + 1);
            }
            assertEquals("[1, 2, 2, 3]", targets.toString());

            // The table's bookmark, Contents, comes before DocB's chapters and points at index 0,
            // the table page.
            PDOutlineItem first = pdf.getDocumentCatalog().getDocumentOutline().getFirstChild();
            assertEquals("Contents", first.getTitle());
            assertEquals(0, pdf.getPages().indexOf(first.findDestinationPage(pdf)));
            assertEquals("DocB chapter 1", first.getNextSibling().getTitle());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aTableOfContentsAtTheEndGetsItsBookmarkLast() throws Exception {
        // docB comes before the table and is marked includeInTOC, so the table lands after its two
        // pages.
        Output output = jobs.input("docB", "DocB", 2, PDRectangle.LETTER, BOOKMARKS).run("<PDF result=\"out.pdf\">"
                + "<PDF source=\"docB\" includeInTOC=\"true\"/><TableOfContents bookmarkTitle=\"Contents\">"
                + "<TableOfContentsEntryPattern applicableLevel=\"all\"><StyledText><p><_BookmarkTitle/>"
                + "<leader leader-pattern=\"space\"/><_BookmarkPageCitation/></p></StyledText>"
                + "</TableOfContentsEntryPattern></TableOfContents></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            // Two DocB pages plus one table page make 3, and the first page is still DocB's.
            assertEquals(3, pdf.getNumberOfPages());
            assertEquals("DocB page 1", texts(pdf).get(0).get(0).text);
            PDOutlineItem last = pdf.getDocumentCatalog().getDocumentOutline().getLastChild();
            assertEquals("Contents", last.getTitle());
            // Contents goes last in the outline, right after DocB chapter 2, and points at index
            // 2, the table page.
            assertEquals(2, pdf.getPages().indexOf(last.findDestinationPage(pdf)));
            assertEquals("DocB chapter 2", last.getPreviousSibling().getTitle());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void documentsWithoutBookmarksGetNoTableOfContents() throws Exception {
        // With no bookmarks no table is made, leaving 2 + 3 = 5 pages with DocB first.
        Output output = run(false);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            assertEquals(5, pdf.getNumberOfPages());
            assertEquals("DocB page 1", texts(pdf).get(0).get(0).text);
        } finally {
            pdf.close();
        }
    }

    @Test
    public void theTablePagesLeaveTheDocumentItsPageLabels() throws Exception {
        // lower roman labels and a bookmark on page 2
        DDXJobs.Extra labelled = doc -> {
            // One range starting at page index 0 labels every page of Doc in lower roman: i, ii.
            PDPageLabels labels = new PDPageLabels(doc);
            PDPageLabelRange roman = new PDPageLabelRange();
            roman.setStyle(PDPageLabelRange.STYLE_ROMAN_LOWER);
            labels.setLabelItem(0, roman);
            doc.getDocumentCatalog().setPageLabels(labels);
            PDDocumentOutline outline = new PDDocumentOutline();
            outline.addLast(bookmark("Second", doc.getPage(1)));
            doc.getDocumentCatalog().setDocumentOutline(outline);
        };
        // The table comes first and is labelled 1, while Doc's pages keep i and ii. The citation
        // for Second shows the label ii, not a page number.
        Output output = jobs.input("doc", "Doc", 2, PDRectangle.LETTER, labelled).run("<PDF result=\"out.pdf\">"
                + "<TableOfContents><TableOfContentsEntryPattern applicableLevel=\"all\"><StyledText><p>"
                + "<_BookmarkTitle/><leader leader-pattern=\"space\"/><_BookmarkPageCitation/></p></StyledText>"
                + "</TableOfContentsEntryPattern></TableOfContents><PDF source=\"doc\"/></PDF>");
        PDDocument pdf = load(output, "out.pdf");
        try {
            assertEquals("[1, i, ii]", Arrays.toString(pdf.getDocumentCatalog().getPageLabels().getLabelsByPageIndices()));
            assertEquals("ii", find(texts(pdf).get(0), "ii").text.trim());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aBlankPageAfterTheTableGoesOnWithTheTablesPageLabel() throws Exception {
        DDXJobs.Extra bookmarked = doc -> {
            PDDocumentOutline outline = new PDDocumentOutline();
            outline.addLast(bookmark("Second", doc.getPage(1)));
            doc.getDocumentCatalog().setDocumentOutline(outline);
        };
        // The table follows Doc, whose unlabelled pages read 1 and 2. The table's PageLabel starts
        // T- lower roman, and the blank page after it continues that range as T-ii.
        Output output = jobs.input("doc", "Doc", 2, PDRectangle.LETTER, bookmarked).run("<PDF result=\"out.pdf\">"
                + "<PDF source=\"doc\" includeInTOC=\"true\"/><TableOfContents>"
                + "<PageLabel prefix=\"T-\" format=\"LowerRoman\"/><TableOfContentsEntryPattern applicableLevel=\"all\">"
                + "<StyledText><p><_BookmarkTitle/><leader leader-pattern=\"space\"/><_BookmarkPageCitation/></p>"
                + "</StyledText></TableOfContentsEntryPattern></TableOfContents><BlankPage/></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            assertEquals("[1, 2, T-i, T-ii]",
                    Arrays.toString(pdf.getDocumentCatalog().getPageLabels().getLabelsByPageIndices()));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void theFirstPagePatternLeadsThoughListedSecond() throws Exception {
        // The 2-last pattern is listed before the pages 1 pattern, yet the first table page must
        // show the First header.
        Output output = jobs.input("docB", "DocB", 2, PDRectangle.LETTER, BOOKMARKS).run("<PDF result=\"out.pdf\">"
                + "<TableOfContents>"
                + "<TableOfContentsPagePattern pages=\"2-last\"><Header><Center><StyledText><p>Rest</p></StyledText>"
                + "</Center></Header></TableOfContentsPagePattern>"
                + "<TableOfContentsPagePattern pages=\"1\"><Header><Center><StyledText><p>First</p></StyledText>"
                + "</Center></Header></TableOfContentsPagePattern>"
                + "<TableOfContentsEntryPattern applicableLevel=\"all\"><StyledText><p><_BookmarkTitle/>"
                + "<leader leader-pattern=\"space\"/><_BookmarkPageCitation/></p></StyledText></TableOfContentsEntryPattern>"
                + "</TableOfContents><PDF source=\"docB\"/></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            List<PlacedText> toc = texts(pdf).get(0);
            // Only the first table page is checked, by finding its header text.
            assertEquals("First", find(toc, "First").text);
        } finally {
            pdf.close();
        }
    }
}
