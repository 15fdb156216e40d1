package com.adobe.internal.ddxm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

/**
 * Inputs of the comments, forms and XDP job tests: XDP files, forms made with PDFBox, and the annotations read back.
 */
class FormsXdpJobsSupport {

    /**
     * XDP_HEAD leaves xdp:xdp and template open. Every constant built on it must close both.
     */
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

    /**
     * One page with the text fields name="Alice Field" and city="Paris Field"; the form needs appearances, city has
     * none. With xfa, the form also carries an XFA stream (dynamic: rendered by the viewer, no fields).
     */
    static PDDocument formPdf(String xfa, boolean dynamic) throws IOException {
        PDDocument doc = DDXJobs.pages("Form", 1);
        PDAcroForm form = new PDAcroForm(doc);
        doc.getDocumentCatalog().setAcroForm(form);
        // A dynamic form gets no fields, resources or default appearance, only the XFA stream and
        // NeedsRendering.
        if (!dynamic) {
            PDResources dr = new PDResources();
            // "Helv" must match the font name used in the default appearance string below.
            dr.put(COSName.getPDFName("Helv"), new PDType1Font(Standard14Fonts.FontName.HELVETICA));
            form.setDefaultResources(dr);
            form.setDefaultAppearance("/Helv 12 Tf 0 g");
            // Name goes through setValue. City's V is written straight into its dictionary, so
            // city has no appearance, which the needs-appearances test checks.
            textField(doc, form, "name", 600).setValue("Alice Field");
            textField(doc, form, "city", 550).getCOSObject().setString(COSName.V, "Paris Field");
            // Set only after both values are in place.
            form.setNeedAppearances(true);
        }
        if (xfa != null) {
            // XFA is stored as one stream, not as an array of packets.
            form.getCOSObject().setItem(COSName.XFA,
                    new PDStream(doc, new ByteArrayInputStream(xfa.getBytes(StandardCharsets.UTF_8))));
        }
        if (dynamic) {
            // A catalog flag, set only for the dynamic variant.
            doc.getDocumentCatalog().getCOSObject().setBoolean(COSName.getPDFName("NeedsRendering"), true);
        }
        return doc;
    }

    /**
     * PDRectangle takes x, y, width, height, so the widget spans 72..272 by y..y+20. The widget
     * goes on the page and the field into the form; page order decides the annotation indices
     * tests read.
     */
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
        // Only the dynamic variant carries dynamicRender=required. Both variants declare the
        // fields name and city.
        return "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\">"
                + "<config xmlns=\"http://www.xfa.org/schema/xci/2.8/\"><present><pdf>"
                + (dynamic ? "<dynamicRender>required</dynamicRender>" : "") + "</pdf></present></config>"
                + "<template xmlns=\"http://www.xfa.org/schema/xfa-template/2.8/\"><subform name=\"form1\">"
                + "<field name=\"name\"/><field name=\"city\"/></subform></template></xdp:xdp>";
    }

    /** "Subtype/Author" of each annotation on the page, in order. */
    static String annots(PDDocument pdf, int page) throws IOException {
        // Page is 1-based. Entries are comma-joined with no leading comma, and an annotation
        // without T shows only its subtype. A page with no annotations gives "".
        StringBuilder sb = new StringBuilder();
        for (PDAnnotation a : pdf.getPage(page - 1).getAnnotations()) {
            sb.append(sb.length() == 0 ? "" : ",").append(a.getSubtype());
            String author = a.getCOSObject().getString(COSName.T);
            if (author != null)
                sb.append('/').append(author);
        }
        return sb.toString();
    }
}
