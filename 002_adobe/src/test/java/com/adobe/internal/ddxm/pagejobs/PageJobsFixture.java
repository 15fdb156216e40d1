package com.adobe.internal.ddxm.pagejobs;

import com.adobe.internal.ddxm.Executive;
import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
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
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

/**
 * Inputs and results of the page jobs' tests: makes PDFs with PDFBox, runs a DDX through Executive
 * and reads the result documents back.
 */
class PageJobsFixture {

    /** Adds something to a PDF being made (bookmarks, scripts, ...). */
    interface Extra {
        void addTo(PDDocument doc) throws Exception;
    }

    private final TemporaryFolder tmp;
    private final Map<String, Object> inputs = new HashMap<String, Object>();

    PageJobsFixture(TemporaryFolder tmp) {
        this.tmp = tmp;
    }

    /**
     * Makes the input "name": pages of the given size whose text reads "label page 1", "label page 2", ...
     * at (72, height - 92).
     */
    PageJobsFixture pdf(String name, String label, int pages, PDRectangle size, Extra extra) throws Exception {
        File file = tmp.newFile(name + ".pdf");
        PDDocument doc = new PDDocument();
        try {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage(size);
                doc.addPage(page);
                PDPageContentStream cs = new PDPageContentStream(doc, page);
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                cs.newLineAtOffset(72, size.getHeight() - 92);
                cs.showText(label + " page " + i);
                cs.endText();
                cs.close();
            }
            if (extra != null)
                extra.addTo(doc);
            doc.save(file);
        } finally {
            doc.close();
        }
        inputs.put(name, new Document(file));
        return this;
    }

    PageJobsFixture pdf(String name, String label, int pages) throws Exception {
        return pdf(name, label, pages, PDRectangle.LETTER, null);
    }

    /** Runs the DDX whose body is given on the inputs made so far. */
    Output run(String body) throws Exception {
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + body + "</DDX>";
        Output output = new Executive().execute(new InputSource(new StringReader(ddx)), inputs, new Environment());
        output.getJobLog().delete();
        return output;
    }

    /** The result document's bytes. */
    static byte[] bytes(Output output, String name) throws Exception {
        Object result = output.getDocuments().get(name);
        if (result == null)
            throw new AssertionError("no result " + name + " in " + output.getDocuments().keySet()
                    + ", errors " + output.getThrowables());
        Document doc = (result instanceof Handle) ? ((Handle) result).acquireDocument() : (Document) result;
        InputStream is = doc.getStore().newInputStream();
        try {
            return is.readAllBytes();
        } finally {
            is.close();
        }
    }

    /** The result document, read by PDFBox; the caller closes it. */
    static PDDocument load(Output output, String name) throws Exception {
        return Loader.loadPDF(bytes(output, name));
    }

    /** The text of each page. */
    static List<String> texts(PDDocument pdf) throws Exception {
        List<String> texts = new ArrayList<String>();
        PDFTextStripper stripper = new PDFTextStripper();
        for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
            stripper.setStartPage(i);
            stripper.setEndPage(i);
            texts.add(stripper.getText(pdf).trim().replace(System.lineSeparator(), " | "));
        }
        return texts;
    }

    /**
     * Where the runs of text of a page are drawn, in the order of the content: "text@x,y" with x and y
     * of the run's first glyph in default user space, rounded.
     */
    static List<String> textAt(PDDocument pdf, int pageNum) throws Exception {
        final List<String> runs = new ArrayList<String>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String text, List<TextPosition> positions) {
                TextPosition p = positions.get(0);
                runs.add(text + "@" + Math.round(p.getTextMatrix().getTranslateX()) + ","
                        + Math.round(p.getTextMatrix().getTranslateY()));
            }
        };
        stripper.setSuppressDuplicateOverlappingText(false);
        stripper.setStartPage(pageNum);
        stripper.setEndPage(pageNum);
        stripper.getText(pdf);
        return runs;
    }
}
