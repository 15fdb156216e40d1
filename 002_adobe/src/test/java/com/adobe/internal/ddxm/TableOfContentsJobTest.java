package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.StampJobsPdfs.find;
import static com.adobe.internal.ddxm.StampJobsPdfs.jobLog;
import static com.adobe.internal.ddxm.StampJobsPdfs.load;
import static com.adobe.internal.ddxm.StampJobsPdfs.makePdf;
import static com.adobe.internal.ddxm.StampJobsPdfs.run;
import static com.adobe.internal.ddxm.StampJobsPdfs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.ddxm.StampJobsPdfs.Text;
import com.adobe.internal.pdfm.Document;
import com.adobe.service.ddxm.client.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The table of contents job: entries laid out from the bookmarks by level patterns, a page pattern, links to the
 * pages and a bookmark of its own.
 */
public class TableOfContentsJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Output run(boolean bookmarks) throws Exception {
        Map<String, Object> inputs = new HashMap<String, Object>();
        inputs.put("docB", new Document(makePdf(tmp.getRoot(), "DocB", 2, bookmarks)));
        inputs.put("docA", new Document(makePdf(tmp.getRoot(), "DocA", 3, false)));
        return StampJobsPdfs.run("<PDF result=\"out.pdf\">"
                + "<TableOfContents maxBookmarkLevel=\"2\" bookmarkTitle=\"Contents\" createLiveLinks=\"true\">"
                + "<TableOfContentsPagePattern pages=\"1\"><Header><Center><StyledText><p font-family=\"Helvetica\">"
                + "Table of Contents</p></StyledText></Center></Header></TableOfContentsPagePattern>"
                + "<TableOfContentsEntryPattern applicableLevel=\"1\"><StyledText><p font-family=\"Helvetica\" font-size=\"11pt\">"
                + "<b><_BookmarkTitle/></b><leader leader-pattern=\"dotted\"/><_BookmarkPageCitation/></p></StyledText>"
                + "</TableOfContentsEntryPattern>"
                + "<TableOfContentsEntryPattern applicableLevel=\"2\"><StyledText><p font-family=\"Times\" font-size=\"10pt\""
                + " margin-left=\"18pt\"><i><_BookmarkTitle/></i><leader leader-pattern=\"space\"/><_BookmarkPageCitation/>"
                + "</p></StyledText></TableOfContentsEntryPattern>"
                + "</TableOfContents><PDF source=\"docB\"/><PDF source=\"docA\"/></PDF>", inputs);
    }

    @Test
    public void tableOfContentsIsBuiltFromTheBookmarksWithLinksToThePages() throws Exception {
        Output output = run(true);
        jobLog(output);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            assertEquals(6, pdf.getNumberOfPages());
            List<Text> toc = texts(pdf).get(0);
            assertEquals("Helvetica", find(toc, "Table of Contents").font);

            Text chapter = find(toc, "DocB chapter 1");
            assertEquals("Helvetica-Bold", chapter.font);
            assertEquals(36, chapter.left, 0.5);
            Text section = find(toc, "DocB section 1.1");
            assertEquals("Times-Italic", section.font);
            assertEquals(36 + 18, section.left, 0.5);
            assertTrue(section.baseline < chapter.baseline);
            // the page citations stand at the right margin, on the entries' lines
            List<String> citations = new ArrayList<String>();
            for (Text text : toc) {
                String citation = text.text.replace(". ", "").trim();
                if (citation.matches("\\d+")) {
                    assertEquals(576, text.right, 0.5);
                    citations.add(citation);
                }
            }
            // the table's own entry comes first
            assertEquals("[1, 2, 2, 3]", citations.toString());

            List<Integer> targets = new ArrayList<Integer>();
            for (PDAnnotation annotation : pdf.getPage(0).getAnnotations()) {
                PDPageDestination dest = (PDPageDestination) ((PDAnnotationLink) annotation).getDestination();
                targets.add(pdf.getPages().indexOf(dest.getPage()) + 1);
            }
            assertEquals("[1, 2, 2, 3]", targets.toString());

            PDOutlineItem first = pdf.getDocumentCatalog().getDocumentOutline().getFirstChild();
            assertEquals("Contents", first.getTitle());
            assertEquals(0, pdf.getPages().indexOf(first.findDestinationPage(pdf)));
            assertEquals("DocB chapter 1", first.getNextSibling().getTitle());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void documentsWithoutBookmarksGetNoTableOfContents() throws Exception {
        Output output = run(false);
        jobLog(output);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            assertEquals(5, pdf.getNumberOfPages());
            assertEquals("DocB page 1", texts(pdf).get(0).get(0).text);
        } finally {
            pdf.close();
        }
    }
}
