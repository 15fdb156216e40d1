/*
 * Tests PDF/A-1b validation inside DocumentInformation and PDF/A conversion by a PDFAProfile,
 * checking converted output with PDFBox preflight. Source PDFs come from the DDXJobs rule: a plain
 * two-page document, one page with an unsigned signature field, and one page with XMP in a
 * namespace that no standard schema describes. Validation tests look for violation keys in the
 * info.xml report. Conversion tests require the converted bytes to give an empty preflight error
 * list and look for fix keys in the pdfa_out.xml report. PDF/A-2b requests, both to validate and
 * to convert, are expected to fail their block with a message.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bytes;
import static com.adobe.internal.ddxm.DDXJobs.failure;
import static com.adobe.internal.ddxm.DDXJobs.pages;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.preflight.ValidationResult;
import org.apache.pdfbox.preflight.parser.PreflightParser;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;

/**
 * PDF/A-1b validation in DocumentInformation, conversion by a
 * PDFAProfile (output intent, font embedding, XMP identification, schema extensions), and the
 * signature facts of a document with an unsigned signature field; the PDF/A parts the stand-in
 * cannot check fail their block.
 */
public class PDFAJobsTest
{
    /**
     * First %s is the compliance level and second %s is any extra profile children, such as a
     * MetadataSchemaExtension. The name "archive" is what the pdfa attribute of a PDF result
     * refers to. The sRGB output intent is asserted later as the condition "sRGB IEC61966-2.1".
     */
    private static final String PROFILE = "<PDFAProfile name=\"archive\" compliance=\"%s\" resultLevel=\"Summary\" verify=\"false\">"
            + "<OutputIntent colorSpace=\"sRGB\"/>%s</PDFAProfile>";

    /**
     * Instance rule, so each test gets its own; its pdf, save, file, newFile and keep methods
     * write the source and helper files the jobs read.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();

    private File plain() throws Exception
    {
        // Two pages; the count="2" values asserted in the validation and conversion reports are
        // for this document.
        return jobs.pdf("Doc", 2);
    }

    /** One page with an unsigned signature field "Sig1". */
    private File withSignatureField() throws Exception
    {
        // pages(...) returns an unsaved PDDocument that jobs.save writes to Sign.pdf at the end.
        PDDocument doc = pages("Sign", 1);
        PDAcroForm form = new PDAcroForm(doc);
        doc.getDocumentCatalog().setAcroForm(form);
        // The constructor gives the field one widget, which gets a rectangle and page here. The
        // widget must also sit in the page's annotations to show, and the field in the form's
        // field list for getField("Sig1") to find it in the result.
        PDSignatureField field = new PDSignatureField(form);
        field.setPartialName("Sig1");
        PDAnnotationWidget widget = field.getWidgets().get(0);
        widget.setRectangle(new PDRectangle(100, 100, 200, 50));
        widget.setPage(doc.getPage(0));
        doc.getPage(0).getAnnotations().add(widget);
        form.getFields().add(field);
        return jobs.save(doc, "Sign.pdf");
    }

    /** One page whose XMP metadata has a property of a namespace no standard schema defines. */
    private File withProjectMetadata() throws Exception
    {
        PDDocument doc = pages("Project", 1);
        // The single property my:Project sits in a namespace with no standard schema; PDF/A-1
        // needs an extension schema for it, which is what the metadata test checks.
        String xmp = "<?xpacket begin=\"\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
                + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                + "<rdf:Description rdf:about=\"\" xmlns:my=\"http://example.com/ns/project/\">"
                + "<my:Project>Apollo</my:Project></rdf:Description></rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>";
        PDMetadata md = new PDMetadata(doc);
        // The packet bytes become the content of the new metadata stream, which is then set as the
        // catalog's metadata.
        md.importXMPMetadata(xmp.getBytes(StandardCharsets.UTF_8));
        doc.getDocumentCatalog().setMetadata(md);
        return jobs.save(doc, "Project.pdf");
    }

    /** PDFBox preflight's errors for the result, as "code details" lines (empty when it is valid PDF/A-1b). */
    private List<String> preflight(byte[] pdf) throws Exception
    {
        // Preflight validates from a file, so the bytes are written to a new file first.
        File file = jobs.newFile();
        Files.write(file.toPath(), pdf);
        ValidationResult result = PreflightParser.validate(file);
        List<String> errors = new ArrayList<String>();
        // One "code details" string per error, so assertEquals against "[]" prints every error
        // when validation fails.
        for (ValidationResult.ValidationError e : result.getErrorsList())
            errors.add(e.getErrorCode() + " " + e.getDetails());
        return errors;
    }

    @Test
    public void validationReportsTheViolationsPreflightFinds() throws Exception
    {
        Output output = run("<DocumentInformation source=\"doc\" result=\"info.xml\">"
                + "<PDFAValidation compliance=\"PDF/A-1b\" resultLevel=\"Summary\"/></DocumentInformation>",
                "doc", plain());
        String xml = text(output, "info.xml");
        // With resultLevel Summary a violation key is reported once with a count, as the count="2"
        // check shows.
        assertTrue(xml, xml.contains("<PDFAConformance isCompliant=\"false\" compliance=\"PDF/A-1b\""));
        assertTrue(xml, xml.contains("key=\"PDFA_FONT_007_FONT_NOT_EMBEDDED\""));
        assertTrue(xml, xml.contains("key=\"PDFA_METADATA_001_CATALOG_MISSING_METADATA\""));
        assertTrue(xml, xml.contains("count=\"2\" key=\"PDFA_CS_001_NOT_DEVICE_INDEPENDENT\""));
    }

    @Test
    public void summaryValidationCountsContentStreamErrors() throws Exception
    {
        // A one-page document whose only content stream is replaced next.
        PDDocument doc = pages("Doc", 1);
        PDStream content = new PDStream(doc);
        try (OutputStream out = content.createOutputStream())
        {
            // "foo" is not a PDF content operator, so preflight reports an operator that is not
            // allowed; q and Q only save and restore graphics state.
            out.write("q foo Q".getBytes(StandardCharsets.US_ASCII));
        }
        doc.getPage(0).setContents(content);
        Output output = run("<DocumentInformation source=\"doc\" result=\"info.xml\">"
                + "<PDFAValidation compliance=\"PDF/A-1b\" resultLevel=\"Summary\"/></DocumentInformation>",
                "doc", jobs.save(doc, "Doc.pdf"));
        String xml = text(output, "info.xml");
        assertTrue(xml, xml.contains("key=\"PDFA_CONTENT_001_OPERATOR_NOT_ALLOWED\""));
    }

    @Test
    public void validationOfAPartPreflightCannotCheckFailsTheBlock() throws Exception
    {
        // Same job as above but asking for PDF/A-2b, which only the info.xml block uses.
        Output output = run("<DocumentInformation source=\"doc\" result=\"info.xml\">"
                + "<PDFAValidation compliance=\"PDF/A-2b\"/></DocumentInformation>", "doc", plain());
        assertEquals("[info.xml]", output.getFailedBlocks().toString());
        String msg = failure(output, "info.xml");
        assertTrue(msg, msg.contains("PDFM_S27001") && msg.contains("PDF/A-2 validation is not available"));
    }

    @Test
    public void conversionGivesAResultPreflightValidates() throws Exception
    {
        // The pdfa attribute names the profile appended after the PDF block, so conversion runs on
        // the assembled out.pdf.
        Output output = run("<PDF result=\"out.pdf\" pdfa=\"archive\"><PDF source=\"doc\"/></PDF>"
                + String.format(PROFILE, "PDF/A-1b", ""), "doc", plain());
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        byte[] pdf = bytes(output, "out.pdf");
        // An empty error list means preflight found the result valid PDF/A-1b.
        assertEquals("[]", preflight(pdf).toString());
        try (PDDocument doc = Loader.loadPDF(pdf))
        {
            assertEquals("sRGB IEC61966-2.1", doc.getDocumentCatalog().getOutputIntents().get(0).getOutputCondition());
            assertEquals(2, doc.getNumberOfPages());
        }
        // The conversion report is a further output document, pdfa_out.xml, beside out.pdf.
        String report = text(output, "pdfa_out.xml");
        assertTrue(report, report.contains("key=\"PDFA_FIX_023_OUTPUT_INTENT_SET\""));
        // Two fonts were embedded for the two-page source, and each fix key appears with its
        // count.
        assertTrue(report, report.contains("count=\"2\" key=\"PDFA_FIX_025_FONT_EMBEDDED\""));
        assertTrue(report, report.contains("key=\"PDFA_FIX_009_PDFA_CONFORMANCE_METADATA_SET\""));
        assertTrue(report, report.contains("isCompliant=\"true\""));
    }

    @Test
    public void conversionOfAStampedHeaderGivesAResultPreflightValidates() throws Exception
    {
        // The header text in Helvetica is stamped on each page; PDF/A-1b needs every font used to
        // be embedded, so this checks that the stamp's font is embedded too.
        Output output = run("<PDF result=\"out.pdf\" pdfa=\"archive\"><PDF source=\"doc\"/>"
                + "<Header><Center><StyledText><p font-family=\"Helvetica\">Archived</p></StyledText></Center></Header></PDF>"
                + String.format(PROFILE, "PDF/A-1b", ""), "doc", plain());
        byte[] pdf = bytes(output, "out.pdf");
        assertEquals("[]", preflight(pdf).toString());
        try (PDDocument doc = Loader.loadPDF(pdf))
        {
            String text = new PDFTextStripper().getText(doc);
            // split with limit -1 keeps trailing empty parts, so parts minus one is the number of
            // matches: "Archived" on both pages gives 3 parts and a count of 2.
            assertEquals(text, 2, text.split("Archived", -1).length - 1);
        }
    }

    @Test
    public void metadataOfAnUndescribedSchemaNeedsItsExtension() throws Exception
    {
        File source = withProjectMetadata();
        // Extension schema describing the "my" prefix and its namespace, with one external Text
        // property named Project.
        File schema = jobs.file("schema.xmp", "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                + "<rdf:Description rdf:about=\"\" xmlns:pdfaExtension=\"http://www.aiim.org/pdfa/ns/extension/\""
                + " xmlns:pdfaSchema=\"http://www.aiim.org/pdfa/ns/schema#\" xmlns:pdfaProperty=\"http://www.aiim.org/pdfa/ns/property#\">"
                + "<pdfaExtension:schemas><rdf:Bag><rdf:li rdf:parseType=\"Resource\">"
                + "<pdfaSchema:schema>Project</pdfaSchema:schema>"
                + "<pdfaSchema:namespaceURI>http://example.com/ns/project/</pdfaSchema:namespaceURI>"
                + "<pdfaSchema:prefix>my</pdfaSchema:prefix>"
                + "<pdfaSchema:property><rdf:Seq><rdf:li rdf:parseType=\"Resource\">"
                + "<pdfaProperty:name>Project</pdfaProperty:name><pdfaProperty:valueType>Text</pdfaProperty:valueType>"
                + "<pdfaProperty:category>external</pdfaProperty:category><pdfaProperty:description>Project</pdfaProperty:description>"
                + "</rdf:li></rdf:Seq></pdfaSchema:property>"
                + "</rdf:li></rdf:Bag></pdfaExtension:schemas></rdf:Description></rdf:RDF></x:xmpmeta>");

        // Without the extension the report names the missing extension schema.
        Output without = run("<PDF result=\"out.pdf\" pdfa=\"archive\"><PDF source=\"doc\"/></PDF>"
                + String.format(PROFILE, "PDF/A-1b", ""), "doc", source);
        assertTrue(text(without, "pdfa_out.xml").contains("PDFA_METADATA_017_MISSING_EXTENSION_SCHEMA"));

        // The same conversion with the profile naming "schema" as its MetadataSchemaExtension
        // passes preflight.
        Output with = run("<PDF result=\"out.pdf\" pdfa=\"archive\"><PDF source=\"doc\"/></PDF>"
                + String.format(PROFILE, "PDF/A-1b", "<MetadataSchemaExtension source=\"schema\"/>"),
                "doc", source, "schema", schema);
        byte[] pdf = bytes(with, "out.pdf");
        assertEquals("[]", preflight(pdf).toString());
        try (PDDocument doc = Loader.loadPDF(pdf))
        {
            String xmp = new String(doc.getDocumentCatalog().getMetadata().toByteArray(), StandardCharsets.UTF_8);
            // The custom property value and its namespace both survive in the converted XMP.
            assertTrue(xmp, xmp.contains("Apollo") && xmp.contains("http://example.com/ns/project/"));
        }
    }

    @Test
    public void conversionToAPartTheStandInCannotCheckFailsTheBlock() throws Exception
    {
        // Conversion to PDF/A-2b is expected to fail the out.pdf block with a message saying it is
        // not available.
        Output output = run("<PDF result=\"out.pdf\" pdfa=\"archive\"><PDF source=\"doc\"/></PDF>"
                + String.format(PROFILE, "PDF/A-2b", ""), "doc", plain());
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = failure(output, "out.pdf");
        assertTrue(msg, msg.contains("PDF/A-2 conversion is not available"));
    }

    @Test
    public void unsignedSignatureFieldIsNoFormAndIsKeptUnsignedByConversion() throws Exception
    {
        File signable = withSignatureField();
        // DocumentInformation with no child element reports FormType NotAForm, though the document
        // has an AcroForm holding the signature field.
        Output info = run("<DocumentInformation source=\"doc\" result=\"info.xml\"/>", "doc", signable);
        assertTrue(text(info, "info.xml").contains("<FormType>NotAForm</FormType>"));

        Output output = run("<PDF result=\"out.pdf\" pdfa=\"archive\"><PDF source=\"doc\"/></PDF>"
                + String.format(PROFILE, "PDF/A-1b", ""), "doc", signable);
        byte[] pdf = bytes(output, "out.pdf");
        assertEquals("[]", preflight(pdf).toString());
        // The field is unsigned, so the report has no fix for archiving signatures.
        assertFalse(text(output, "pdfa_out.xml").contains("PDFA_FIX_043_SIGNATURES_ARCHIVED"));
        try (PDDocument doc = Loader.loadPDF(pdf))
        {
            PDSignatureField field = (PDSignatureField) doc.getDocumentCatalog().getAcroForm().getField("Sig1");
            // A null signature means the field is still unsigned after conversion, and its widget
            // carries an appearance in the result.
            assertEquals(null, field.getSignature());
            assertTrue(field.getWidgets().get(0).getAppearance() != null);
        }
    }
}
