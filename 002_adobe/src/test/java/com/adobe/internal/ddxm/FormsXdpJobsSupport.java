package com.adobe.internal.ddxm;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

/**
 * Inputs for the comments, forms and XDP job tests: PDFs made with PDFBox, XFDF/FDF and XDP files, and a run of a DDX
 * through Executive.
 */
class FormsXdpJobsSupport {

    static final String XDP_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\">"
            + "<template xmlns=\"http://www.xfa.org/schema/xfa-template/2.8/\">";

    /** An XDP whose form1 holds a header, an insertion point "body" and a footer. */
    static final String BASE_XDP = XDP_HEAD + "<subform name=\"form1\" layout=\"tb\">"
            + "<subform name=\"header\"><field name=\"title\"/></subform>"
            + "<subform name=\"body\"><extras><text name=\"insertionPoint\">body</text></extras></subform>"
            + "<subform name=\"footer\"/></subform></template></xdp:xdp>";

    /** An XDP holding the fragments "address" and "terms". */
    static final String FRAGMENT_XDP = XDP_HEAD + "<subform name=\"fragments\">"
            + "<subform name=\"address\"><field name=\"street\"/></subform>"
            + "<subform name=\"terms\"><draw name=\"t\"/></subform></subform></template></xdp:xdp>";

    final TemporaryFolder tmp;
    final Map<String, Object> inputs = new LinkedHashMap<String, Object>();

    FormsXdpJobsSupport(TemporaryFolder tmp) {
        this.tmp = tmp;
    }

    Output run(String results) throws Exception {
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + results + "</DDX>";
        Output output = new Executive().execute(new InputSource(new StringReader(ddx)), inputs, new Environment());
        output.getJobLog().delete();
        return output;
    }

    void input(String name, File file) {
        inputs.put(name, new Document(file));
    }

    File text(String fileName, String content) throws IOException {
        File file = tmp.newFile(fileName);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static PDDocument pages(String label, int count) throws IOException {
        PDDocument doc = new PDDocument();
        for (int i = 1; i <= count; i++) {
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

    File save(PDDocument doc, String fileName) throws IOException {
        File file = tmp.newFile(fileName);
        try {
            doc.save(file);
        } finally {
            doc.close();
        }
        return file;
    }

    /** Two pages: a note by Alice (2020) and a square by Bob (2022) on page 1, a link on page 2. */
    File annotatedPdf() throws IOException {
        PDDocument doc = pages("Annots", 2);
        PDAnnotationText note = new PDAnnotationText();
        note.setRectangle(new PDRectangle(100, 600, 20, 20));
        note.setContents("note by alice");
        note.setTitlePopup("Alice");
        note.setModifiedDate(date(2020, 1, 10));
        doc.getPage(0).getAnnotations().add(note);
        PDAnnotationSquare square = new PDAnnotationSquare();
        square.setRectangle(new PDRectangle(200, 500, 50, 50));
        square.setContents("square by bob");
        square.setTitlePopup("Bob");
        square.setModifiedDate(date(2022, 6, 1));
        doc.getPage(0).getAnnotations().add(square);
        PDAnnotationLink link = new PDAnnotationLink();
        link.setRectangle(new PDRectangle(72, 100, 100, 20));
        doc.getPage(1).getAnnotations().add(link);
        return save(doc, "annots.pdf");
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, 12, 0, 0);
        return c;
    }

    /**
     * One page with the text fields name="Alice Field" and city="Paris Field"; the form needs appearances, city has
     * none. With xfa, the form also carries an XFA stream (dynamic: rendered by the viewer, no fields).
     */
    File formPdf(String fileName, String xfa, boolean dynamic) throws IOException {
        PDDocument doc = pages("Form", 1);
        PDAcroForm form = new PDAcroForm(doc);
        doc.getDocumentCatalog().setAcroForm(form);
        if (!dynamic) {
            PDResources dr = new PDResources();
            dr.put(COSName.getPDFName("Helv"), new PDType1Font(Standard14Fonts.FontName.HELVETICA));
            form.setDefaultResources(dr);
            form.setDefaultAppearance("/Helv 12 Tf 0 g");
            textField(doc, form, "name", 600).setValue("Alice Field");
            textField(doc, form, "city", 550).getCOSObject().setString(COSName.V, "Paris Field");
            form.setNeedAppearances(true);
        }
        if (xfa != null) {
            form.getCOSObject().setItem(COSName.XFA,
                    new PDStream(doc, new ByteArrayInputStream(xfa.getBytes(StandardCharsets.UTF_8))));
        }
        if (dynamic) {
            doc.getDocumentCatalog().getCOSObject().setBoolean(COSName.getPDFName("NeedsRendering"), true);
        }
        return save(doc, fileName);
    }

    private static PDTextField textField(PDDocument doc, PDAcroForm form, String name, float y) throws IOException {
        PDTextField field = new PDTextField(form);
        field.setPartialName(name);
        PDAnnotationWidget widget = field.getWidgets().get(0);
        widget.setRectangle(new PDRectangle(72, y, 200, 20));
        widget.setPage(doc.getPage(0));
        doc.getPage(0).getAnnotations().add(widget);
        form.getFields().add(field);
        return field;
    }

    /** The XFA packets of a form with the fields name and city; dynamic ones are laid out by the viewer. */
    static String xfaPackets(boolean dynamic) {
        return "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\">"
                + "<config xmlns=\"http://www.xfa.org/schema/xci/2.8/\"><present><pdf>"
                + (dynamic ? "<dynamicRender>required</dynamicRender>" : "") + "</pdf></present></config>"
                + "<template xmlns=\"http://www.xfa.org/schema/xfa-template/2.8/\"><subform name=\"form1\">"
                + "<field name=\"name\"/><field name=\"city\"/></subform></template></xdp:xdp>";
    }

    static byte[] bytes(Object result) throws Exception {
        Document doc = (result instanceof Handle) ? ((Handle) result).acquireDocument() : (Document) result;
        InputStream is = doc.getStore().newInputStream();
        try {
            return is.readAllBytes();
        } finally {
            is.close();
        }
    }

    static PDDocument load(Object result) throws Exception {
        return Loader.loadPDF(bytes(result));
    }

    static String pageText(PDDocument pdf, int page) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        return stripper.getText(pdf).trim().replace("\r", "").replace('\n', '|');
    }

    /** "Subtype/Author" of each annotation on the page, in order. */
    static String annots(PDDocument pdf, int page) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation a : pdf.getPage(page - 1).getAnnotations()) {
            sb.append(sb.length() == 0 ? "" : ",").append(a.getSubtype());
            String author = a.getCOSObject().getString(COSName.T);
            if (author != null)
                sb.append('/').append(author);
        }
        return sb.toString();
    }
}
