/*
 * Checks the XML that DocumentInformation reports for a PDF built with PDFBox, the About result
 * against ProductInfo, and how an input whose bytes are not a PDF fails its block. Each test
 * checks fragments of the result with contains, so only the asserted parts of the report are
 * fixed.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.document;
import static com.adobe.internal.ddxm.DDXJobs.failure;
import static com.adobe.internal.ddxm.DDXJobs.pdf;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.Document;
import com.adobe.service.ddxm.client.Output;

import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;

/**
 * DocumentInformation and About results, and an input that is not a PDF.
 */
public class DocInfoJobsTest {

    @Test
    public void documentInformationDescribesTheDocument() throws Exception {
        // The page at index 1, the second page, gets an A4 box and a 90-degree rotation. Pages 1
        // and 3 stay letter size, 612 by 792 points.
        Document doc3 = pdf("Doc", 3, doc -> {
            doc.getPage(1).setMediaBox(PDRectangle.A4);
            doc.getPage(1).setRotation(90);
            // One label range starts at page index 0 (lower roman) and another at index 2
            // (decimal, prefix "A-", from 5). So pages 1 and 2 read i and ii, and page 3 reads
            // A-5.
            PDPageLabels labels = new PDPageLabels(doc);
            PDPageLabelRange roman = new PDPageLabelRange();
            roman.setStyle(PDPageLabelRange.STYLE_ROMAN_LOWER);
            labels.setLabelItem(0, roman);
            PDPageLabelRange numbered = new PDPageLabelRange();
            numbered.setStyle(PDPageLabelRange.STYLE_DECIMAL);
            numbered.setPrefix("A-");
            numbered.setStart(5);
            labels.setLabelItem(2, numbered);
            doc.getDocumentCatalog().setPageLabels(labels);
            doc.getDocumentInformation().setTitle("Info title");
            // The semicolon-separated keywords are expected back as two Keyword elements.
            doc.getDocumentInformation().setKeywords("one; two");
        });
        Output output = run("<DocumentInformation source=\"doc\" result=\"info.xml\"/>", "doc", doc3);
        String xml = text(output, "info.xml");
        assertTrue(xml, xml.contains("<Title>Info title</Title><Keywords><Keyword>one</Keyword><Keyword>two</Keyword>"
                + "</Keywords>"));
        // No form was added to the PDF, so the form type reads NotAForm.
        assertTrue(xml, xml.contains("<NumPages>3</NumPages><FormType>NotAForm</FormType>"));
        // Report ranges are 1-based. The letter-sized pages 1 and 3 share one entry, and the A4
        // page 2 is left out of it.
        assertTrue(xml, xml.contains("<PageSize pages=\"1-1, 3-3\" width=\"612.0pt\" height=\"792.0pt\"/>"));
        assertTrue(xml, xml.contains("<PageRotation pages=\"2-2\" rotate90=\"90\"/>"));
        assertTrue(xml, xml.contains("<PageLabels><PageLabel pages=\"1-2\" start=\"1\" format=\"LowerRoman\" prefix=\"\"/>"
                + "<PageLabel pages=\"3-3\" start=\"5\" format=\"Decimal\" prefix=\"A-\"/></PageLabels>"));
    }

    @Test
    public void aboutGivesTheProductInformation() throws Exception {
        // No inputs are passed, since About reads no document.
        Output output = run("<About result=\"about.xml\"/>");
        String xml = text(output, "about.xml").replaceAll(">\\s+<", "><");
        assertTrue(xml, xml.contains("<Processor>" + ProductInfo.getProductName() + "</Processor><Version>"
                + ProductInfo.getProductVersion() + "</Version><Build>" + ProductInfo.getImplementationVersion()
                + "</Build>"));
    }

    @Test
    public void inputThatIsNotAPdfFailsItsBlock() throws Exception {
        // The name ends in .pdf, but the bytes are plain text.
        Document notes = document("notes.pdf", "just some text");
        Output output = run("<DocumentInformation source=\"doc\" result=\"info.xml\"/>", "doc", notes);
        // Only the block that reads the input fails.
        assertEquals("[info.xml]", output.getFailedBlocks().toString());
        String msg = failure(output, "info.xml");
        assertTrue(msg, msg.contains("PDFM_S00025") && msg.contains("is not a PDF"));
        // assembly would convert it, but no PDF generation service is installed
        output = run("<PDF result=\"out.pdf\"><PDF source=\"doc\"/></PDF>", "doc", notes);
        msg = failure(output, "out.pdf");
        assertTrue(msg, msg.contains("PDFM_W25002") && msg.contains("PDFGenerator"));
    }
}
