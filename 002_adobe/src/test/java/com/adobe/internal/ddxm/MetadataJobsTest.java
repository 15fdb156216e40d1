/*
 * Runs DDX jobs through DDXJobs.run against a one-page source PDF whose information dictionary
 * holds an old title, author and keywords. It then reopens each result with PDFBox and XMPBox to
 * check that metadata elements reach both the information dictionary and the XMP packet. One test
 * edits Title, Subject, Author and Keywords, and one exports metadata to an XMP result while
 * importing an XMP input into a PDF result. A third feeds XMP text that does not parse and expects
 * only that block to fail, with its error code. Each test gets a new inputs map from inputs(), so
 * entries a test adds do not reach another test.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bytes;
import static com.adobe.internal.ddxm.DDXJobs.document;
import static com.adobe.internal.ddxm.DDXJobs.failure;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pdf;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.AdobePDFSchema;
import org.apache.xmpbox.schema.DublinCoreSchema;
import org.apache.xmpbox.xml.DomXmpParser;
import org.junit.Test;

/**
 * Metadata jobs: Title, Subject, Author and Keywords in the document information and the XMP;
 * Metadata export as XMP and import from an XMP file, and an XMP file that does not parse.
 */
public class MetadataJobsTest {

    /**
     * Import input: a Dublin Core title in an Alt with the x-default language, and one creator in
     * a Seq; the import test expects both in the result's XMP and information dictionary.
     */
    private static final String XMP = "<?xpacket begin=\"\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>"
            + "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
            + "<rdf:Description rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
            + "<dc:title><rdf:Alt><rdf:li xml:lang=\"x-default\">Imported title</rdf:li></rdf:Alt></dc:title>"
            + "<dc:creator><rdf:Seq><rdf:li>XMP Author</rdf:li></rdf:Seq></dc:creator>"
            + "</rdf:Description></rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>";

    /**
     * Builds a new mutable map on each call, keyed by the source name "doc" that the DDX refers
     * to; tests may add more inputs such as "in.xmp" before running.
     */
    private static Map<String, Object> inputs() throws Exception {
        Map<String, Object> inputs = new HashMap<String, Object>();
        // The callback seeds the information dictionary before the PDF is written; the keywords
        // "old" are what Append mode must keep in front of the new ones.
        inputs.put("doc", pdf("Doc", 1, doc -> {
            doc.getDocumentInformation().setTitle("Old title");
            doc.getDocumentInformation().setAuthor("Old author");
            doc.getDocumentInformation().setKeywords("old");
        }));
        return inputs;
    }

    /**
     * Reads the catalog's XMP stream of a result, which must exist: PDFBox's getMetadata() returns
     * null when the catalog has none, and this call would then throw. Non-strict parsing keeps the
     * checks on the values rather than on schema conformance.
     */
    private static XMPMetadata xmp(PDDocument doc) throws Exception {
        DomXmpParser parser = new DomXmpParser();
        parser.setStrictParsing(false);
        return parser.parse(doc.getDocumentCatalog().getMetadata().toByteArray());
    }

    @Test
    public void titleSubjectAuthorKeywordsGoToInfoAndXmp() throws Exception {
        // With mode="Append" the source keyword "old" stays first and alpha and beta follow in
        // document order, giving "old, alpha, beta".
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"doc\"/><Title>New title</Title>"
                + "<Subject>A subject</Subject><Author>Jane Writer</Author>"
                + "<Keywords mode=\"Append\"><Keyword value=\"alpha\"/><Keyword value=\"beta\"/></Keywords></PDF>", inputs());
        try (PDDocument doc = load(output, "out.pdf")) {
            PDDocumentInformation info = doc.getDocumentInformation();
            // Joining the four fields with "|" puts them in one assertion, so a failure message
            // shows all of them at once.
            assertEquals("New title|A subject|Jane Writer|old, alpha, beta", info.getTitle() + "|" + info.getSubject()
                    + "|" + info.getAuthor() + "|" + info.getKeywords());
            XMPMetadata xmp = xmp(doc);
            DublinCoreSchema dc = xmp.getDublinCoreSchema();
            // Subject goes to dc:description and the keywords to dc:subject; creators and subjects
            // are lists, hence the bracketed form of their toString.
            assertEquals("New title|A subject|[Jane Writer]|[old, alpha, beta]", dc.getTitle() + "|" + dc.getDescription()
                    + "|" + dc.getCreators() + "|" + dc.getSubjects());
            AdobePDFSchema pdf = xmp.getAdobePDFSchema();
            // The Adobe PDF schema keeps the keywords as the same comma-joined string as the
            // information dictionary.
            assertEquals("old, alpha, beta", pdf.getKeywords());
        }
    }

    @Test
    public void metadataExportsAsXmpAndImportsFromXmp() throws Exception {
        Map<String, Object> inputs = inputs();
        inputs.put("in.xmp", document("in.xmp", XMP));
        // Two blocks in one run read the same unchanged "doc": the first writes its metadata to
        // out.xmp, and the second builds out.pdf with the metadata of in.xmp.
        Output output = run("<Metadata result=\"out.xmp\"><PDF source=\"doc\"/></Metadata>"
                + "<PDF result=\"out.pdf\"><PDF source=\"doc\"/><Metadata source=\"in.xmp\"/></PDF>", inputs);
        DomXmpParser parser = new DomXmpParser();
        parser.setStrictParsing(false);
        // a document without an XMP packet exports what its information dictionary says
        DublinCoreSchema exported = parser.parse(bytes(output, "out.xmp")).getDublinCoreSchema();
        // The title and a one-element creator list, printed as "[Old author]", come from the
        // information dictionary seeded in inputs().
        assertEquals("Old title [Old author]", exported.getTitle() + " " + exported.getCreators());
        try (PDDocument doc = load(output, "out.pdf")) {
            assertEquals("Imported title [XMP Author]", xmp(doc).getDublinCoreSchema().getTitle() + " "
                    + xmp(doc).getDublinCoreSchema().getCreators());
            // The import is also mirrored back into the information dictionary: dc:title becomes
            // Title and the creator becomes Author.
            assertEquals("Imported title XMP Author", doc.getDocumentInformation().getTitle() + " "
                    + doc.getDocumentInformation().getAuthor());
        }
    }

    @Test
    public void unreadableXmpFailsTheBlock() throws Exception {
        Map<String, Object> inputs = inputs();
        // A truncated start tag, so the input is not well-formed XML.
        inputs.put("in.xmp", document("in.xmp", "<x:xmpmeta"));
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"doc\"/><Metadata source=\"in.xmp\"/></PDF>", inputs);
        // Only out.pdf fails; its message carries both the error code and the setXMP step that
        // raised it.
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = failure(output, "out.pdf");
        assertTrue(msg, msg.contains("PDFM_S10004") && msg.contains("setXMP"));
    }
}
