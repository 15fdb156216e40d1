/*
 * Checks the DDX Comments and NoComments jobs against inputs built with PDFBox. It covers
 * importing annotations from XFDF and FDF onto a plain document, and exporting annotations as XFDF
 * or FDF with author, date and category filters. It also covers copying filtered annotations from
 * one document onto another and stripping annotations while keeping links. The DDXJobs rule holds
 * the named inputs set up before each test and runs each DDX fragment. Its Output gives the result
 * documents and, for failing blocks, the thrown errors with their message codes.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bytes;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pageText;
import static com.adobe.internal.ddxm.DDXJobs.pages;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.annots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.annotations.AnnotsCategory;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.fdf.FDFDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Comments jobs: import from FDF and XFDF, export as XFDF or FDF, the filters, NoComments.
 */
public class CommentsJobsTest {

    /**
     * Page numbers here are zero-based: the first annotation is expected on page 1 of the result
     * and the second on page 2.
     */
    private static final String XFDF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<xfdf xmlns=\"http://ns.adobe.com/xfdf/\" xml:space=\"preserve\"><annots>"
            + "<text page=\"0\" rect=\"300,600,320,620\" title=\"Carol\"><contents>imported note</contents></text>"
            + "<square page=\"1\" rect=\"100,100,200,200\" title=\"Dave\"><contents>imported square</contents></square>"
            + "</annots></xfdf>";

    /**
     * Public, as JUnit requires of a rule field; JUnit builds a fresh instance for each test, so
     * inputs and saved files do not carry over.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();

    @Before
    public void inputs() throws Exception {
        jobs.input("doc", annotatedPdf());
        // The plain input has two pages and no annotations. Its page text is checked later to show
        // that adding comments leaves the content alone.
        jobs.input("plain", jobs.save(pages("Plain", 2), "plain.pdf"));
    }

    /** Two pages: a note by Alice (2020) and a square by Bob (2022) on page 1, a link on page 2. */
    private File annotatedPdf() throws IOException {
        PDDocument doc = pages("Annots", 2);
        PDAnnotationText note = new PDAnnotationText();
        note.setRectangle(new PDRectangle(100, 600, 20, 20));
        note.setContents("note by alice");
        note.setTitlePopup("Alice");
        note.setModifiedDate(date(2020, 1, 10));
        doc.getPage(0).getAnnotations().add(note);
        PDAnnotationSquare square = new PDAnnotationSquare();
        square.setRectangle(new PDRectangle(200, 500, 50, 50));
        square.setContents("square by bob");
        square.setTitlePopup("Bob");
        square.setModifiedDate(date(2022, 6, 1));
        doc.getPage(0).getAnnotations().add(square);
        // The link has no author or contents. It is there so tests can check that links are not
        // treated as comments.
        PDAnnotationLink link = new PDAnnotationLink();
        link.setRectangle(new PDRectangle(72, 100, 100, 20));
        doc.getPage(1).getAnnotations().add(link);
        return jobs.save(doc, "annots.pdf");
    }

    private static Calendar date(int year, int month, int day) {
        // UTC, clear() and a noon time make the date the same on any host. clear() also zeroes the
        // milliseconds, and noon keeps a time-zone shift from moving the day. The month argument
        // is one-based because Calendar months start at zero, hence month - 1.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, 12, 0, 0);
        return c;
    }

    private File fdf() throws Exception {
        FDFDocument fdf = new FDFDocument();
        // The annotation is built as a raw dictionary so it can carry a /Page entry. /Page 1 is
        // zero-based, so the note is expected on the second page.
        COSDictionary note = new COSDictionary();
        note.setItem(COSName.TYPE, COSName.ANNOT);
        note.setItem(COSName.SUBTYPE, COSName.getPDFName("Text"));
        note.setItem(COSName.RECT, new PDRectangle(400, 600, 20, 20).getCOSArray());
        note.setString(COSName.T, "Eve");
        note.setInt(COSName.PAGE, 1);
        COSArray annots = new COSArray();
        annots.add(note);
        // The saved file carries the note in the /FDF dictionary's /Annots array.
        fdf.getCatalog().getFDF().getCOSObject().setItem(COSName.ANNOTS, annots);
        File file = jobs.newFile("comments.fdf");
        fdf.save(file);
        fdf.close();
        return file;
    }

    @Test
    public void xfdfAndFdfCommentsAreImportedOntoTheirPages() throws Exception {
        jobs.input("xfdf", jobs.file("comments.xfdf", XFDF));
        jobs.input("fdf", fdf());
        // Without a format attribute the source is read as XFDF, so the FDF source must say
        // format="FDF".
        Output output = jobs.run("<PDF result=\"xfdf.pdf\"><PDF source=\"plain\"/><Comments source=\"xfdf\"/></PDF>"
                + "<PDF result=\"fdf.pdf\"><PDF source=\"plain\"/><Comments source=\"fdf\" format=\"FDF\"/></PDF>");
        try (PDDocument pdf = load(output, "xfdf.pdf")) {
            assertEquals("Text/Carol", annots(pdf, 1));
            assertEquals("Square/Dave", annots(pdf, 2));
        }
        try (PDDocument pdf = load(output, "fdf.pdf")) {
            // Empty, because the FDF page index 1 names the second page.
            assertEquals("", annots(pdf, 1));
            assertEquals("Text/Eve", annots(pdf, 2));
        }
    }

    @Test
    public void exportWritesTheCommentsThatPassTheFilters() throws Exception {
        // Four exports of the same input: one with no filter, one by author, one by modification
        // date after an eight-digit date lying between the two annotations' dates, and one by
        // category.
        Output output = jobs.run("<Comments result=\"all.xfdf\"><PDF source=\"doc\"/></Comments>"
                + "<Comments result=\"bob.xfdf\" byAuthor=\"Bob\"><PDF source=\"doc\"/></Comments>"
                + "<Comments result=\"recent.fdf\" format=\"FDF\" afterDate=\"20210101\"><PDF source=\"doc\"/></Comments>"
                + "<Comments result=\"notes.xfdf\" byCategory=\"Notes\"><PDF source=\"doc\"/></Comments>");
        String all = text(output, "all.xfdf");
        assertTrue(all, all.contains("<text ") && all.contains("note by alice") && all.contains("<square "));
        assertTrue("a link is no comment", !all.contains("<link"));
        String bob = text(output, "bob.xfdf");
        assertTrue(bob, bob.contains("square by bob") && !bob.contains("alice"));
        // FDF is a PDF-like byte format, so it is read as ISO-8859-1, which maps each byte to one
        // char. The contents appear as a PDF literal string in parentheses.
        String recent = new String(bytes(output, "recent.fdf"), StandardCharsets.ISO_8859_1);
        assertTrue(recent, recent.startsWith("%FDF-") && recent.contains("(square by bob)") && !recent.contains("alice"));
        String notes = text(output, "notes.xfdf");
        // The Notes category takes the text annotation but not the square.
        assertTrue(notes, notes.contains("note by alice") && !notes.contains("square"));
    }

    @Test
    public void aCategoryNarrowedToSomeTypesStillOwnsItsOtherTypes() {
        // Though the category was given only Square, Circle still maps to it.
        assertEquals("DrawingMarkups",
                new AnnotsCategory("DrawingMarkups", new String[] { "Square" }).categoryNameFromType("Circle"));
    }

    @Test
    public void filteredCommentsOfOneDocumentGoOntoTheResult() throws Exception {
        // filter="Exclude" drops the named author's annotations, and the rest are placed onto the
        // plain result, whose page text stays as it was.
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/>"
                + "<Comments filter=\"Exclude\" byAuthor=\"Alice\"><PDF source=\"doc\"/></Comments></PDF>");
        try (PDDocument pdf = load(output, "out.pdf")) {
            assertEquals("Plain page 1", pageText(pdf, 1));
            assertEquals("Square/Bob", annots(pdf, 1));
        }
    }

    @Test
    public void noCommentsRemovesCommentsAndKeepsLinks() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"doc\"/><NoComments/></PDF>");
        try (PDDocument pdf = load(output, "out.pdf")) {
            // Both annotations of page 1 are removed, while the link on page 2 remains.
            assertEquals("", annots(pdf, 1));
            assertEquals("Link", annots(pdf, 2));
        }
    }

    @Test
    public void malformedXfdfFailsTheImport() throws Exception {
        // The XFDF is cut off inside its first element, so it is not well-formed XML.
        jobs.input("xfdf", jobs.file("bad.xfdf", "<xfdf xmlns=\"http://ns.adobe.com/xfdf/\"><annots><text page=\"0\""));
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/><Comments source=\"xfdf\"/></PDF>");
        // Only the affected result block fails, and its throwable is keyed by the result name.
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.startsWith("PDFM_S01006:"));
    }

    @Test
    public void dateNotInTheFilterFormatFailsTheExport() throws Exception {
        // A dashed date, unlike the eight-digit form accepted in the export test, fails the block,
        // and the message quotes the value given.
        Output output = jobs.run("<Comments result=\"c.xfdf\" beforeDate=\"2021-01-01\"><PDF source=\"doc\"/></Comments>");
        assertEquals("[c.xfdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("c.xfdf").getMessage();
        assertTrue(msg, msg.startsWith("DDXM_S05006:") && msg.contains("2021-01-01"));
    }
}
