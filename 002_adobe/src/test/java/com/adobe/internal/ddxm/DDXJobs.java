package com.adobe.internal.ddxm;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

/**
 * The fixture of the DDX job tests, and the temporary folder of their files: inputs made with PDFBox, a DDX body run
 * through Executive, and the result documents read back.
 */
public class DDXJobs extends TemporaryFolder {

    /** Adds something to a PDF being made (bookmarks, scripts, ...). */
    public interface Extra {
        /**
         * This runs on the open document before it is saved.
         */
        void addTo(PDDocument doc) throws Exception;
    }

    /** The inputs of {@link #run(String)}, by name. */
    public final Map<String, Object> inputs = new HashMap<String, Object>();

    /** Pages of the size whose text reads "label page 1", "label page 2", ... at (72, height - 92). */
    public static PDDocument pages(String label, int count, PDRectangle size) throws IOException {
        PDDocument doc = new PDDocument();
        for (int i = 1; i <= count; i++) {
            PDPage page = new PDPage(size);
            doc.addPage(page);
            PDPageContentStream cs = new PDPageContentStream(doc, page);
            cs.beginText();
            // A font object is made for each page, so every page's resources name it.
            cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
            // The baseline is 72 pt from the left and 92 pt below the top. On letter size, which
            // is 792 pt high, y is 700.
            cs.newLineAtOffset(72, size.getHeight() - 92);
            cs.showText(label + " page " + i);
            cs.endText();
            // Each page's stream must be closed before the document is saved.
            cs.close();
        }
        return doc;
    }

    public static PDDocument pages(String label, int count) throws IOException {
        return pages(label, count, PDRectangle.LETTER);
    }

    /** Letter pages reading "label page i", changed by the extra (or null), as the document label.pdf in memory. */
    public static Document pdf(String label, int pages, Extra extra) throws Exception {
        PDDocument doc = pages(label, pages);
        try {
            // The document is closed even when the extra throws.
            if (extra != null)
                extra.addTo(doc);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bytes stay in memory, and no file is written.
            doc.save(out);
            return new Document(label + ".pdf", out.toByteArray());
        } finally {
            doc.close();
        }
    }

    /** A bookmark to the page (fit in the window). */
    public static PDOutlineItem bookmark(String title, PDPage page) {
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        // A fit destination shows the whole page.
        PDPageFitDestination dest = new PDPageFitDestination();
        dest.setPage(page);
        item.setDestination(dest);
        return item;
    }

    /** An input of other content (XML, XMP, a script) in memory. */
    public static Document document(String name, String content) {
        return new Document(name, content.getBytes(StandardCharsets.UTF_8));
    }

    /** The PDF saved as the named file of the folder; the PDF is closed. */
    public File save(PDDocument doc, String fileName) throws IOException {
        // getRoot() fails unless the folder was created, which the rule does before each test. The
        // static helpers need no folder.
        File file = new File(getRoot(), fileName);
        try {
            doc.save(file);
        } finally {
            // The PDF is closed even when saving fails.
            doc.close();
        }
        return file;
    }

    /** The file label.pdf of letter pages reading "label page 1", "label page 2", ... */
    public File pdf(String label, int pages) throws IOException {
        return save(pages(label, pages), label + ".pdf");
    }

    public File file(String fileName, byte[] data) throws IOException {
        File file = new File(getRoot(), fileName);
        // An existing file of that name is overwritten.
        Files.write(file.toPath(), data);
        return file;
    }

    public File file(String fileName, String text) throws IOException {
        return file(fileName, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A result document of the run, saved to the named file so another run can take it as input. */
    public File keep(Output output, String result, String fileName) throws Exception {
        return file(fileName, bytes(output, result));
    }

    /** A TrueType font (the one PDFBox carries) copied into a new font folder. */
    public File fontFolder() throws IOException {
        // newFolder throws IOException if a "fonts" folder already exists, so this works once per
        // test.
        File folder = newFolder("fonts");
        InputStream is = PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf");
        try {
            Files.write(new File(folder, "LiberationSans-Regular.ttf").toPath(), is.readAllBytes());
        } finally {
            is.close();
        }
        return folder;
    }

    public DDXJobs input(String name, File file) {
        // A later input of the same name replaces an earlier one.
        inputs.put(name, new Document(file));
        return this;
    }

    /** Makes the input "name": the file label.pdf of pages of the size reading "label page i", with the extra. */
    public DDXJobs input(String name, String label, int pages, PDRectangle size, Extra extra) throws Exception {
        PDDocument doc = pages(label, pages, size);
        if (extra != null)
            extra.addTo(doc);
        return input(name, save(doc, label + ".pdf"));
    }

    public DDXJobs input(String name, String label, int pages) throws Exception {
        return input(name, label, pages, PDRectangle.LETTER, null);
    }

    /** Runs the DDX body on the inputs given so far. */
    public Output run(String body) throws Exception {
        return run(body, inputs);
    }

    /** Runs the DDX body on the named inputs (name, file or document, name, ...). */
    public static Output run(String body, Object... namesAndInputs) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();
        // Names and inputs come in pairs, and an odd count throws ArrayIndexOutOfBoundsException.
        // A File is wrapped as a Document, and any other value is passed unchanged.
        for (int i = 0; i < namesAndInputs.length; i += 2) {
            Object in = namesAndInputs[i + 1];
            map.put((String) namesAndInputs[i], in instanceof File ? new Document((File) in) : in);
        }
        return run(body, map);
    }

    /** Runs the DDX body (the elements inside the DDX element) on the inputs; the job log is dropped. */
    public static Output run(String body, Map<String, Object> inputs) throws Exception {
        Output output = execute(body, inputs);
        // The log is deleted so that a run leaves no job log behind. To read it, use execute() and
        // jobLog().
        output.getJobLog().delete();
        return output;
    }

    /** Runs the DDX body on the inputs; the job log is kept in the output (see {@link #jobLog}). */
    public static Output execute(String body, Map<String, Object> inputs) throws Exception {
        // The body is wrapped in the DDX root element of the DDX namespace.
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + body + "</DDX>";
        // Each run gets its own Executive and a default Environment.
        return new Executive().execute(new InputSource(new StringReader(ddx)), inputs, new Environment());
    }

    /** The text of the run's job log, which is then deleted. */
    public static String jobLog(Output output) throws IOException {
        InputStream is = output.getJobLog().getStore().newInputStream();
        try {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // The log is deleted even when reading fails, so it can be read only once.
            is.close();
            output.getJobLog().delete();
        }
    }

    public static byte[] bytes(Object result) throws Exception {
        // A result is either a Handle, which acquireDocument() turns into a Document, or it must
        // be a Document, or the cast fails.
        Document doc = (result instanceof Handle) ? ((Handle) result).acquireDocument() : (Document) result;
        InputStream is = doc.getStore().newInputStream();
        try {
            return is.readAllBytes();
        } finally {
            is.close();
        }
    }

    /** The bytes of the named result document. */
    public static byte[] bytes(Output output, String name) throws Exception {
        Object result = output.getDocuments().get(name);
        // A missing result fails with the names that do exist and the errors of the run, so the
        // test shows why it failed.
        if (result == null)
            throw new AssertionError("no result " + name + " in " + output.getDocuments().keySet()
                    + ", errors " + output.getThrowables());
        return bytes(result);
    }

    public static String text(Output output, String name) throws Exception {
        return new String(bytes(output, name), StandardCharsets.UTF_8);
    }

    /** The result document, read by PDFBox; the caller closes it. */
    public static PDDocument load(Output output, String name) throws Exception {
        // The document is loaded from the bytes, so no file stays open.
        return Loader.loadPDF(bytes(output, name));
    }

    /** "Class: message" of the block's failure and of each of its causes, one a line. */
    public static String failure(Output output, String name) {
        StringBuilder s = new StringBuilder();
        // The loop follows causes until null. A name without a failure gives "".
        for (Throwable t = output.getThrowables().get(name); t != null; t = t.getCause())
            s.append(t.getClass().getSimpleName()).append(": ").append(t.getMessage()).append('\n');
        return s.toString();
    }

    /** The text of the page (1-based), trimmed, its lines joined by '|'. */
    public static String pageText(PDDocument pdf, int page) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        // Start and end page are both set to the same page, so only that page is read, counted
        // from 1.
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        // The stripper ends lines with the system separator. Removing \r makes the result the same
        // on every platform, and trim drops the trailing separator.
        return stripper.getText(pdf).trim().replace("\r", "").replace('\n', '|');
    }

    /** The text of each page, as {@link #pageText}. */
    public static List<String> texts(PDDocument pdf) throws IOException {
        List<String> texts = new ArrayList<String>();
        // Stripper pages count from 1, up to and including the last page.
        for (int i = 1; i <= pdf.getNumberOfPages(); i++)
            texts.add(pageText(pdf, i));
        return texts;
    }
}
