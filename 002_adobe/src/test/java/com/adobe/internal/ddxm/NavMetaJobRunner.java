package com.adobe.internal.ddxm;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.xml.sax.InputSource;

/**
 * Runs the bookmark, link, JavaScript, metadata, information and text jobs through Executive, on
 * PDFs made here, and reads their results back.
 */
final class NavMetaJobRunner {

    /** Adds features to a PDF being made. */
    interface Decorator {
        void decorate(PDDocument doc) throws Exception;
    }

    private NavMetaJobRunner() {
    }

    /** A PDF whose pages read "label page 1", "label page 2", ..., changed by the decorator. */
    static Document pdf(String label, int pages, Decorator decorator) throws Exception {
        PDDocument doc = new PDDocument();
        try {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                PDPageContentStream cs = new PDPageContentStream(doc, page);
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                cs.newLineAtOffset(72, 700);
                cs.showText(label + " page " + i);
                cs.endText();
                cs.close();
            }
            if (decorator != null)
                decorator.decorate(doc);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return new Document(label + ".pdf", out.toByteArray());
        } finally {
            doc.close();
        }
    }

    /** An input of other content (XML, XMP, a script). */
    static Document file(String name, String content) {
        return new Document(name, content.getBytes(StandardCharsets.UTF_8));
    }

    static Output run(String results, Map<String, Object> inputs) throws Exception {
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + results + "</DDX>";
        Output output = new Executive().execute(new InputSource(new StringReader(ddx)), inputs, new Environment());
        output.getJobLog().delete();
        return output;
    }

    static byte[] bytes(Output output, String result) throws Exception {
        Object o = output.getDocuments().get(result);
        Document doc = (o instanceof Handle) ? ((Handle) o).acquireDocument() : (Document) o;
        InputStream is = doc.getStore().newInputStream();
        try {
            return is.readAllBytes();
        } finally {
            is.close();
        }
    }

    static String text(Output output, String result) throws Exception {
        return new String(bytes(output, result), StandardCharsets.UTF_8);
    }

    static PDDocument load(Output output, String result) throws Exception {
        return Loader.loadPDF(bytes(output, result));
    }

    /** The message of the block's failure, with the messages of its causes. */
    static String failure(Output output, String result) {
        StringBuilder s = new StringBuilder();
        for (Throwable t = output.getThrowables().get(result); t != null; t = t.getCause())
            s.append(t.getClass().getSimpleName()).append(": ").append(t.getMessage()).append('\n');
        return s.toString();
    }
}
