/*
 * Runs DDX bookmark jobs through the DDXJobs fixture on in-memory inputs and checks three kinds of
 * result: an exported bookmark XML file, the outline of result PDFs read back with PDFBox, and the
 * failure text of blocks that fail. The outline helpers flatten an outline into a
 * "title@pageIndex" string, so each test can compare a whole tree with one string.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bookmark;
import static com.adobe.internal.ddxm.DDXJobs.document;
import static com.adobe.internal.ddxm.DDXJobs.failure;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pdf;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.junit.Test;

/**
 * Bookmark jobs: export as XML, import from XML, NoBookmarks, sortBookmarks, and a bookmark file
 * that is not well-formed.
 */
public class BookmarkJobsTest {

    /**
     * Page numbers here are 0-based. The import test expects Second on page index 1 and First on
     * index 0, with Inner below First, in the order written. PageNum="1" is the last page of the
     * two-page "plain" input, and the missing-page test rewrites it to 5.
     */
    private static final String BOOKMARKS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Bookmarks version=\"1.0\">"
            + "<Bookmark><Title>Second</Title><Dest><Fit PageNum=\"1\"/></Dest></Bookmark>"
            + "<Bookmark><Title>First</Title><Dest><Fit PageNum=\"0\"/></Dest>"
            + "<Bookmark><Title>Inner</Title><Dest><XYZ PageNum=\"0\" Left=\"0\" Top=\"700\" Zoom=\"0\"/></Dest></Bookmark>"
            + "</Bookmark></Bookmarks>";

    /** A 3-page PDF with bookmarks Zeta (page 3, with Child on page 1), Alpha (page 2), Mid (page 1). */
    private static Map<String, Object> inputs() throws Exception {
        // A new map is built on each call, so a test can put its own "bm.xml" over the default
        // without touching other tests.
        Map<String, Object> inputs = new HashMap<String, Object>();
        // The lambda changes the PDFBox document before it is saved; getPage is 0-based, so Zeta
        // targets the third page and Child and Mid target the first.
        inputs.put("marked", pdf("Marked", 3, doc -> {
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            PDOutlineItem zeta = bookmark("Zeta", doc.getPage(2));
            outline.addLast(zeta);
            zeta.addLast(bookmark("Child", doc.getPage(0)));
            outline.addLast(bookmark("Alpha", doc.getPage(1)));
            outline.addLast(bookmark("Mid", doc.getPage(0)));
        }));
        inputs.put("plain", pdf("Plain", 2, null));
        inputs.put("bm.xml", document("bm.xml", BOOKMARKS));
        return inputs;
    }

    /** The outline as "title@pageIndex" entries, children in brackets. */
    private static String outline(PDDocument doc, PDOutlineNode node) throws Exception {
        StringBuilder s = new StringBuilder();
        for (PDOutlineItem item : node.children()) {
            // -1 marks an item without a destination. Any other destination is cast to a page
            // destination, and indexOf turns it into a 0-based page index.
            int page = item.getDestination() == null ? -1
                    : doc.getPages().indexOf(((PDPageDestination) item.getDestination()).getPage());
            // A space goes only before entries after the first; children are added by recursion
            // inside brackets right after their parent.
            s.append(s.length() > 0 ? " " : "").append(item.getTitle()).append('@').append(page);
            if (item.hasChildren())
                s.append(" [").append(outline(doc, item)).append(']');
        }
        return s.toString();
    }

    private static String outline(Output output, String result) throws Exception {
        try (PDDocument doc = load(output, result)) {
            PDDocumentOutline root = doc.getDocumentCatalog().getDocumentOutline();
            // Gives null when the result has no outline at all, which is what the NoBookmarks
            // check relies on.
            return root == null ? null : outline(doc, root);
        }
    }

    @Test
    public void exportWritesTheOutlineAsXml() throws Exception {
        Output output = run("<Bookmarks result=\"bm-out.xml\"><PDF source=\"marked\"/></Bookmarks>", inputs());
        // Whitespace between tags is removed so the expected string does not depend on how the
        // export indents its XML.
        String xml = text(output, "bm-out.xml").replaceAll(">\\s+<", "><");
        // PageNum is 0-based in the export, so Zeta on the third page reads "2". Child is nested
        // inside Zeta, and Alpha comes after Zeta closes, so source order is kept.
        assertTrue(xml, xml.contains("<Bookmark><Title>Zeta</Title><Dest><Fit PageNum=\"2\"/></Dest><Open>false</Open>"
                + "<Bookmark><Title>Child</Title><Dest><Fit PageNum=\"0\"/></Dest></Bookmark></Bookmark>"
                + "<Bookmark><Title>Alpha</Title>"));
    }

    @Test
    public void importPutsTheXmlBookmarksOnTheResult() throws Exception {
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/><Bookmarks source=\"bm.xml\"/></PDF>", inputs());
        assertEquals("Second@1 First@0 [Inner@0]", outline(output, "out.pdf"));
    }

    @Test
    public void noBookmarksAndSortBookmarks() throws Exception {
        // One run holds two result blocks, and both read the same "marked" input.
        Output output = run("<PDF result=\"none.pdf\"><PDF source=\"marked\"><NoBookmarks/></PDF></PDF>"
                + "<PDF result=\"sorted.pdf\" sortBookmarks=\"true\"><PDF source=\"marked\"/></PDF>", inputs());
        // NoBookmarks leaves the result with no outline in its catalog.
        assertNull(outline(output, "none.pdf"));
        // sorted by target page; Child keeps a copy of its parent (no target) above it
        assertEquals("Zeta@-1 [Child@0] Mid@0 Alpha@1 Zeta@2", outline(output, "sorted.pdf"));
    }

    @Test
    public void malformedBookmarkXmlFailsTheBlock() throws Exception {
        Map<String, Object> inputs = inputs();
        // The closing tags are missing, so this bookmark file is not well-formed XML.
        inputs.put("bm.xml", document("bm.xml", "<Bookmarks version=\"1.0\"><Bookmark><Title>x</Title>"));
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/><Bookmarks source=\"bm.xml\"/></PDF>", inputs);
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = failure(output, "out.pdf");
        // failure() joins the class and message of each cause, so the message id, the failing step
        // and the exception class can be found anywhere in the chain.
        assertTrue(msg, msg.contains("PDFM_S00015") && msg.contains("importBookmarks")
                && msg.contains("PDFInvalidXMLException"));
    }

    @Test
    public void bookmarkToAMissingPageFailsTheBlock() throws Exception {
        Map<String, Object> inputs = inputs();
        // Only Second's PageNum="1" changes to 5, but "plain" has page indices 0 and 1 only; the
        // message quotes the number as written.
        inputs.put("bm.xml", document("bm.xml", BOOKMARKS.replace("PageNum=\"1\"", "PageNum=\"5\"")));
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/><Bookmarks source=\"bm.xml\"/></PDF>", inputs);
        String msg = failure(output, "out.pdf");
        assertTrue(msg, msg.contains("page 5 is not in the document"));
    }
}
