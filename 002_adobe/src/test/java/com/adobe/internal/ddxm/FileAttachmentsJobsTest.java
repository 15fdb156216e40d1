/*
 * Checks the FileAttachments and NoFileAttachments jobs. A text file is attached to a document and
 * to a page of a two-document result, and its metadata and appearance are read back through
 * PDFBox. The tests also list and extract attachments and verify their removal. Several tests
 * first run the ATTACH fragment and keep its result as an input named att, so later steps read a
 * document built by the jobs themselves. The Attachments class is also driven directly, with no
 * filter, so its keys can be compared with the DDX export.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static com.adobe.internal.ddxm.PackageJobsSupport.content;
import static com.adobe.internal.ddxm.PackageJobsSupport.embeddedFiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.attachments.Attachments;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * File attachments imported into a document and onto a page, exported, and removed.
 */
public class FileAttachmentsJobsTest {

    /**
     * JUnit makes a new rule instance for each test, which keeps each test's saved files and
     * inputs apart.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();
    private File docA;
    private File docB;
    private File note;

    /**
     * The result is docA's two pages followed by docB's three. The first FileAttachments has no
     * AttachmentAppearance and is expected at document level. The second has one and is expected
     * as an annotation on docB's first page, page 3, with 50% opacity becoming 0.5.
     */
    private static final String ATTACH = "<PDF result=\"out.pdf\">"
            + "<PDF source=\"docA\"><FileAttachments source=\"note\">"
            + "<File filename=\"note.txt\" mimetype=\"text/plain\"/><Description>A note</Description></FileAttachments></PDF>"
            + "<PDF source=\"docB\"><FileAttachments source=\"note\"><File filename=\"pagenote.txt\"/>"
            + "<AttachmentAppearance icon=\"Paperclip\" color=\"#FF0000\" opacity=\"50%\" author=\"Me\" x=\"100\" y=\"200\"/>"
            + "</FileAttachments></PDF></PDF>";

    @Before
    public void inputs() throws Exception {
        docA = jobs.pdf("DocA", 2);
        docB = jobs.pdf("DocB", 3);
        note = jobs.file("note.txt", "hello attachment");
    }

    @Test
    public void fileIsAttachedToTheDocumentAndToAPage() throws Exception {
        // run takes alternating input names and files after the DDX.
        Output output = run(ATTACH, "docA", docA, "docB", docB, "note", note);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            Map<String, PDComplexFileSpecification> files = embeddedFiles(pdf);
            // Only the document-level attachment is in the embedded-files name tree; the page
            // attachment is held by its annotation instead.
            assertEquals("[note.txt]", files.keySet().toString());
            PDComplexFileSpecification spec = files.get("note.txt");
            assertEquals("A note", spec.getFileDescription());
            assertEquals("text/plain", spec.getEmbeddedFile().getSubtype());
            assertEquals("hello attachment", content(spec));

            // the page attachment sits on the first page of docB: page 3 of the result
            List<PDAnnotation> annots = pdf.getPage(2).getAnnotations();
            assertEquals(1, annots.size());
            PDAnnotationFileAttachment att = (PDAnnotationFileAttachment) annots.get(0);
            assertEquals("Paperclip", att.getAttachmentName());
            assertEquals("Me", att.getTitlePopup());
            assertEquals(0.5f, att.getConstantOpacity(), 0.001f);
            // The DDX x is expected as the rectangle's left edge and y as its top edge, so the
            // icon hangs below the given point.
            assertEquals(100f, att.getRectangle().getLowerLeftX(), 0.01f);
            assertEquals(200f, att.getRectangle().getUpperRightY(), 0.01f);
            PDComplexFileSpecification pageSpec = (PDComplexFileSpecification) att.getFile();
            assertEquals("pagenote.txt", pageSpec.getFileUnicode());
            assertEquals("hello attachment", content(pageSpec));
            // Page 1 comes from docA, which got only the document-level attachment.
            assertTrue(pdf.getPage(0).getAnnotations().isEmpty());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void attachmentKeepsTheModificationDateGiven() throws Exception {
        // Both times carry a UTC marker. Only the years are compared, and neither time lies within
        // a day of a year boundary, so the zone the calendar is read in cannot change the result.
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"docA\"><FileAttachments source=\"note\">"
                + "<File filename=\"note.txt\" creationDate=\"2020-01-02T03:04:05Z\""
                + " modificationDate=\"2021-06-07T08:09:10Z\"/></FileAttachments></PDF></PDF>",
                "docA", docA, "note", note);
        PDDocument pdf = load(output, "out.pdf");
        try {
            PDEmbeddedFile file = embeddedFiles(pdf).get("note.txt").getEmbeddedFile();
            assertEquals(2020, file.getCreationDate().get(Calendar.YEAR));
            assertEquals(2021, file.getModDate().get(Calendar.YEAR));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void anEncodingMarkedNotForImportIsNotUsedForTheAttachmentName() throws Exception {
        // The first encoding can write the accented name. The second cannot, but it is marked
        // useOnImport="false", so the test expects the name to come through intact.
        Output output = run("<PDF result=\"out.pdf\"><FilenameEncoding encoding=\"ISO-8859-1\"/>"
                + "<FilenameEncoding encoding=\"US-ASCII\" useOnImport=\"false\"/>"
                + "<PDF source=\"docA\"><FileAttachments source=\"note\"><File filename=\"caf\u00e9.txt\"/>"
                + "</FileAttachments></PDF></PDF>", "docA", docA, "note", note);
        // DDXJobs.failure supplies the message shown if the block did not succeed.
        assertEquals(DDXJobs.failure(output, "out.pdf"), "[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        try {
            assertEquals("[caf\u00e9.txt]", embeddedFiles(pdf).keySet().toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void attachmentsAreExportedWithTheirData() throws Exception {
        // keep saves the run's out.pdf as a file named att.pdf, which the next run takes as input
        // att.
        File attached = jobs.keep(run(ATTACH, "docA", docA, "docB", docB, "note", note), "out.pdf", "att.pdf");

        // extract="true" with nameKeys="*" asks for every attachment's data along with the list.
        Output all = run("<FileAttachments result=\"list\" extract=\"true\" nameKeys=\"*\"><PDF source=\"att\"/>"
                + "</FileAttachments>", "att", attached);
        // A TreeSet sorts the keys so the check does not depend on map order. Besides the list
        // there is one extracted document per attachment, each keyed by the source name att.pdf.
        assertEquals("[att.pdf_attach.0000.0001, att.pdf_attach.0003.0001, list]",
                new java.util.TreeSet<String>(all.getDocuments().keySet()).toString());
        String xml = text(all, "list");
        // The page attachment is listed with its page number in the result and the location given
        // in the DDX.
        assertTrue(xml, xml.contains("name=\"note.txt\"") && xml.contains("<Filename>pagenote.txt</Filename>")
                && xml.contains("<Page pageNumber=\"3\"><Location x=\"100.0\" y=\"200.0\"/>"));
        assertEquals("hello attachment",
                text(all, "att.pdf_attach.0000.0001"));

        // a document attachment is found again by the name it was stored under
        Output named = run("<FileAttachments result=\"list\" nameKeys=\"note.txt\"><PDF source=\"att\"/>"
                + "</FileAttachments>", "att", attached);
        xml = text(named, "list");
        // Filtering by the stored name keeps the document attachment and leaves the page
        // attachment out of the list.
        assertTrue(xml, xml.contains("name=\"note.txt\"") && !xml.contains("pagenote.txt"));
        assertEquals(2, named.getDocuments().size());
    }

    @Test
    public void withNoFilterEveryAttachmentIsDescribedAndExported() throws Exception {
        File attached = jobs.keep(run(ATTACH, "docA", docA, "docB", docB, "note", note), "out.pdf", "att.pdf");
        // The handle wraps the kept file under the name att.pdf, so the API reads the same
        // document the DDX export read.
        Attachments attachments = new Attachments(new PDFMDocHandle(attached, "att.pdf"));
        try {
            String xml = new String(attachments.getAttachmentsInfo(null), StandardCharsets.UTF_8);
            assertTrue(xml, xml.contains("name=\"note.txt\"") && xml.contains("<Filename>pagenote.txt</Filename>"));
            // Unlike the DDX export, this key for the document-level attachment starts with the
            // attachment's own name. The page attachment's key starts with att.pdf in both.
            assertEquals("[att.pdf_attach.0003.0001, note.txt_attach.0000.0001]",
                    new java.util.TreeSet<Object>(attachments.exportAttachments(null).getAttachmentData().keySet()).toString());
        } finally {
            // Closing in finally releases the document even when an assertion fails.
            attachments.close();
        }
    }

    @Test
    public void noFileAttachmentsRemovesDocumentAndPageAttachments() throws Exception {
        File attached = jobs.keep(run(ATTACH, "docA", docA, "docB", docB, "note", note), "out.pdf", "att.pdf");
        Output output = run("<PDF result=\"clean.pdf\"><PDF source=\"att\"><NoFileAttachments/></PDF></PDF>",
                "att", attached);
        PDDocument pdf = load(output, "clean.pdf");
        try {
            // Five pages, docA's two plus docB's three, show that removing attachments keeps every
            // page.
            assertEquals(5, pdf.getNumberOfPages());
            assertTrue(embeddedFiles(pdf).isEmpty());
            // Page 3 is the page that held the attachment annotation.
            assertTrue(pdf.getPage(2).getAnnotations().isEmpty());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void missingAttachmentInputFailsTheBlock() throws Exception {
        // The note input is left out, so the block that names it as a source fails, and the
        // message names the missing source.
        Output output = run(ATTACH, "docA", docA, "docB", docB);
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.contains("DDXM_S00002") && msg.contains("note"));
    }
}
