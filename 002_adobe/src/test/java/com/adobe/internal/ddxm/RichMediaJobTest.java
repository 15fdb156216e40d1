package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.Rule;
import org.junit.Test;

/**
 * A media file placed on a page as a rich media annotation.
 */
public class RichMediaJobTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    @Test
    public void mediaFileBecomesARichMediaAnnotationOnThePage() throws Exception {
        byte[] movie = "FWS\u0009movie data".getBytes(StandardCharsets.ISO_8859_1);
        Output output = run("<PDF result=\"rm.pdf\"><PDF source=\"doc\">"
                + "<RichMedia source=\"movie\" page=\"2\" left=\"1in\" top=\"4in\" width=\"3in\" height=\"2in\"/></PDF></PDF>",
                "doc", jobs.pdf("Doc", 2), "movie", jobs.file("movie.swf", movie));
        assertEquals("[rm.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "rm.pdf");
        try {
            assertTrue(pdf.getPage(0).getAnnotations().isEmpty());
            PDAnnotation annot = pdf.getPage(1).getAnnotations().get(0);
            assertEquals("RichMedia", annot.getSubtype());
            // left from the page's left edge; top measured up from the bottom edge to the top of the box
            assertEquals("[72.0,144.0,288.0,288.0]", annot.getRectangle().toString());

            COSDictionary content = annot.getCOSObject().getCOSDictionary(COSName.getPDFName("RichMediaContent"));
            COSArray assets = content.getCOSDictionary(COSName.getPDFName("Assets")).getCOSArray(COSName.NAMES);
            PDComplexFileSpecification asset = new PDComplexFileSpecification((COSDictionary) assets.getObject(1));
            assertEquals("movie.swf", asset.getFileUnicode());
            assertArrayEquals(movie, asset.getEmbeddedFile().toByteArray());
            COSDictionary config = (COSDictionary) content.getCOSArray(COSName.getPDFName("Configurations")).getObject(0);
            assertEquals("Flash", config.getNameAsString(COSName.SUBTYPE));
        } finally {
            pdf.close();
        }
    }
}
