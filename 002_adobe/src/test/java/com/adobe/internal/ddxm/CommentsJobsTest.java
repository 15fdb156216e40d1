package com.adobe.internal.ddxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.fdf.FDFDocument;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Comments jobs: import from FDF and XFDF, export as XFDF or FDF, the filters, NoComments.
 */
public class CommentsJobsTest {

    private static final String XFDF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<xfdf xmlns=\"http://ns.adobe.com/xfdf/\" xml:space=\"preserve\"><annots>"
            + "<text page=\"0\" rect=\"300,600,320,620\" title=\"Carol\"><contents>imported note</contents></text>"
            + "<square page=\"1\" rect=\"100,100,200,200\" title=\"Dave\"><contents>imported square</contents></square>"
            + "</annots></xfdf>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FormsXdpJobsSupport jobs;

    @Before
    public void inputs() throws Exception {
        jobs = new FormsXdpJobsSupport(tmp);
        jobs.input("doc", jobs.annotatedPdf());
        jobs.input("plain", jobs.save(FormsXdpJobsSupport.pages("Plain", 2), "plain.pdf"));
    }

    private File fdf() throws Exception {
        FDFDocument fdf = new FDFDocument();
        COSDictionary note = new COSDictionary();
        note.setItem(COSName.TYPE, COSName.ANNOT);
        note.setItem(COSName.SUBTYPE, COSName.getPDFName("Text"));
        note.setItem(COSName.RECT, new PDRectangle(400, 600, 20, 20).getCOSArray());
        note.setString(COSName.T, "Eve");
        note.setInt(COSName.PAGE, 1);
        COSArray annots = new COSArray();
        annots.add(note);
        fdf.getCatalog().getFDF().getCOSObject().setItem(COSName.ANNOTS, annots);
        File file = tmp.newFile("comments.fdf");
        fdf.save(file);
        fdf.close();
        return file;
    }

    @Test
    public void xfdfAndFdfCommentsAreImportedOntoTheirPages() throws Exception {
        jobs.input("xfdf", jobs.text("comments.xfdf", XFDF));
        jobs.input("fdf", fdf());
        Output output = jobs.run("<PDF result=\"xfdf.pdf\"><PDF source=\"plain\"/><Comments source=\"xfdf\"/></PDF>"
                + "<PDF result=\"fdf.pdf\"><PDF source=\"plain\"/><Comments source=\"fdf\" format=\"FDF\"/></PDF>");
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("xfdf.pdf"))) {
            assertEquals("Text/Carol", FormsXdpJobsSupport.annots(pdf, 1));
            assertEquals("Square/Dave", FormsXdpJobsSupport.annots(pdf, 2));
        }
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("fdf.pdf"))) {
            assertEquals("", FormsXdpJobsSupport.annots(pdf, 1));
            assertEquals("Text/Eve", FormsXdpJobsSupport.annots(pdf, 2));
        }
    }

    @Test
    public void exportWritesTheCommentsThatPassTheFilters() throws Exception {
        Output output = jobs.run("<Comments result=\"all.xfdf\"><PDF source=\"doc\"/></Comments>"
                + "<Comments result=\"bob.xfdf\" byAuthor=\"Bob\"><PDF source=\"doc\"/></Comments>"
                + "<Comments result=\"recent.fdf\" format=\"FDF\" afterDate=\"20210101\"><PDF source=\"doc\"/></Comments>"
                + "<Comments result=\"notes.xfdf\" byCategory=\"Notes\"><PDF source=\"doc\"/></Comments>");
        String all = new String(FormsXdpJobsSupport.bytes(output.getDocuments().get("all.xfdf")), StandardCharsets.UTF_8);
        assertTrue(all, all.contains("<text ") && all.contains("note by alice") && all.contains("<square "));
        assertTrue("a link is no comment", !all.contains("<link"));
        String bob = new String(FormsXdpJobsSupport.bytes(output.getDocuments().get("bob.xfdf")), StandardCharsets.UTF_8);
        assertTrue(bob, bob.contains("square by bob") && !bob.contains("alice"));
        String recent = new String(FormsXdpJobsSupport.bytes(output.getDocuments().get("recent.fdf")),
                StandardCharsets.ISO_8859_1);
        assertTrue(recent, recent.startsWith("%FDF-") && recent.contains("(square by bob)") && !recent.contains("alice"));
        String notes = new String(FormsXdpJobsSupport.bytes(output.getDocuments().get("notes.xfdf")), StandardCharsets.UTF_8);
        assertTrue(notes, notes.contains("note by alice") && !notes.contains("square"));
    }

    @Test
    public void filteredCommentsOfOneDocumentGoOntoTheResult() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/>"
                + "<Comments filter=\"Exclude\" byAuthor=\"Alice\"><PDF source=\"doc\"/></Comments></PDF>");
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("out.pdf"))) {
            assertEquals("Plain page 1", FormsXdpJobsSupport.pageText(pdf, 1));
            assertEquals("Square/Bob", FormsXdpJobsSupport.annots(pdf, 1));
        }
    }

    @Test
    public void noCommentsRemovesCommentsAndKeepsLinks() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"doc\"/><NoComments/></PDF>");
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("out.pdf"))) {
            assertEquals("", FormsXdpJobsSupport.annots(pdf, 1));
            assertEquals("Link", FormsXdpJobsSupport.annots(pdf, 2));
        }
    }

    @Test
    public void malformedXfdfFailsTheImport() throws Exception {
        jobs.input("xfdf", jobs.text("bad.xfdf", "<xfdf xmlns=\"http://ns.adobe.com/xfdf/\"><annots><text page=\"0\""));
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/><Comments source=\"xfdf\"/></PDF>");
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.startsWith("PDFM_S01006:"));
    }

    @Test
    public void dateNotInTheFilterFormatFailsTheExport() throws Exception {
        Output output = jobs.run("<Comments result=\"c.xfdf\" beforeDate=\"2021-01-01\"><PDF source=\"doc\"/></Comments>");
        assertEquals("[c.xfdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("c.xfdf").getMessage();
        assertTrue(msg, msg.startsWith("DDXM_S05006:") && msg.contains("2021-01-01"));
    }
}
