package com.adobe.internal.ddxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

/**
 * Job 2: a PDF result assembled from input documents, and the failures of its block.
 */
public class ExecutiveAssembleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A PDF whose pages read "label page 1", "label page 2", ... */
    private File makePdf(String label, int pages) throws Exception {
        File file = tmp.newFile(label + ".pdf");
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
            doc.save(file);
        } finally {
            doc.close();
        }
        return file;
    }

    private Output run(String results) throws Exception {
        Map<String, Object> inputs = new HashMap<String, Object>();
        inputs.put("docA", new Document(makePdf("DocA", 2)));
        inputs.put("docB", new Document(makePdf("DocB", 3)));
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + results + "</DDX>";
        Output output = new Executive().execute(new InputSource(new StringReader(ddx)), inputs, new Environment());
        output.getJobLog().delete();
        return output;
    }

    private static String[] pageTexts(Object result) throws Exception {
        Document doc = (result instanceof Handle) ? ((Handle) result).acquireDocument() : (Document) result;
        InputStream is = doc.getStore().newInputStream();
        PDDocument pdf = Loader.loadPDF(is.readAllBytes());
        is.close();
        try {
            String[] texts = new String[pdf.getNumberOfPages()];
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 0; i < texts.length; i++) {
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                texts[i] = stripper.getText(pdf).trim();
            }
            return texts;
        } finally {
            pdf.close();
        }
    }

    @Test
    public void twoSourcesAndAPageRangeMakeOneDocument() throws Exception {
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"docA\"/><PDF source=\"docB\" pages=\"2-3\"/></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        String[] pages = pageTexts(output.getDocuments().get("out.pdf"));
        assertEquals("[DocA page 1, DocA page 2, DocB page 2, DocB page 3]", java.util.Arrays.toString(pages));
    }

    @Test
    public void missingInputFailsTheBlockAndDiscardsAllResults() throws Exception {
        Output output = run("<PDF result=\"first.pdf\"><PDF source=\"docA\"/></PDF>"
                + "<PDF result=\"out.pdf\"><PDF source=\"docA\"/><PDF source=\"docC\"/></PDF>");
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        // fail-on-error (the default) drops the documents of the blocks that succeeded too
        assertTrue(output.getDocuments().isEmpty());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.contains("DDXM_S14017") && msg.contains("docC"));
    }

    @Test
    public void pageBeyondTheDocumentFailsTheBlock() throws Exception {
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"docB\" pages=\"2-5\"/></PDF>");
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.contains("Page number 5") && msg.contains("3-page document"));
    }
}
