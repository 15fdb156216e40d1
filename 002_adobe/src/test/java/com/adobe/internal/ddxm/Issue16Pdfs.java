package com.adobe.internal.ddxm;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.xml.sax.InputSource;

/**
 * Inputs and runs for the security and PDF/A job tests: PDFs written with PDFBox whose pages read
 * "label page n" in Helvetica (not embedded), and DDX runs through Executive.
 */
final class Issue16Pdfs
{
    private Issue16Pdfs()
    {
    }

    static PDDocument document(String label, int pages) throws Exception
    {
        PDDocument doc = new PDDocument();
        for (int i = 1; i <= pages; i++)
        {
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
        return doc;
    }

    static File save(PDDocument doc, File file) throws Exception
    {
        try
        {
            doc.save(file);
        }
        finally
        {
            doc.close();
        }
        return file;
    }

    /** Encrypted (RC4 128-bit) with user password "user" and owner password "owner"; the permissions given. */
    static File encrypted(File file, AccessPermission permissions) throws Exception
    {
        PDDocument doc = document("Locked", 2);
        StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "user", permissions);
        policy.setEncryptionKeyLength(128);
        doc.protect(policy);
        return save(doc, file);
    }

    /** One page with an unsigned signature field "Sig1". */
    static File withSignatureField(File file) throws Exception
    {
        PDDocument doc = document("Sign", 1);
        PDAcroForm form = new PDAcroForm(doc);
        doc.getDocumentCatalog().setAcroForm(form);
        PDSignatureField field = new PDSignatureField(form);
        field.setPartialName("Sig1");
        PDAnnotationWidget widget = field.getWidgets().get(0);
        widget.setRectangle(new PDRectangle(100, 100, 200, 50));
        widget.setPage(doc.getPage(0));
        doc.getPage(0).getAnnotations().add(widget);
        form.getFields().add(field);
        return save(doc, file);
    }

    /** One page whose XMP metadata has a property of a namespace no standard schema defines. */
    static File withProjectMetadata(File file) throws Exception
    {
        PDDocument doc = document("Project", 1);
        String xmp = "<?xpacket begin=\"\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
                + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                + "<rdf:Description rdf:about=\"\" xmlns:my=\"http://example.com/ns/project/\">"
                + "<my:Project>Apollo</my:Project></rdf:Description></rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>";
        PDMetadata md = new PDMetadata(doc);
        md.importXMPMetadata(xmp.getBytes(StandardCharsets.UTF_8));
        doc.getDocumentCatalog().setMetadata(md);
        return save(doc, file);
    }

    /** Runs the DDX (the elements inside the DDX element) on the inputs; the job log is dropped. */
    static Output run(String body, Map<String, Object> inputs) throws Exception
    {
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + body + "</DDX>";
        Output output = new Executive().execute(new InputSource(new StringReader(ddx)), inputs, new Environment());
        output.getJobLog().delete();
        return output;
    }

    /** The bytes of a result document. */
    static byte[] bytes(Object result) throws Exception
    {
        Document doc = (result instanceof Handle) ? ((Handle) result).acquireDocument() : (Document) result;
        InputStream is = doc.getStore().newInputStream();
        try
        {
            return is.readAllBytes();
        }
        finally
        {
            is.close();
        }
    }

    /** The messages of the throwable and its causes, one a line. */
    static String messages(Throwable t)
    {
        StringBuilder b = new StringBuilder();
        for (; t != null; t = t.getCause())
            b.append(t.getMessage()).append('\n');
        return b.toString();
    }
}
