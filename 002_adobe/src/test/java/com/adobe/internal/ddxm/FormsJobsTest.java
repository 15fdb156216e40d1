/*
 * Runs forms DDX over inputs made by FormsXdpJobsSupport.formPdf and checks the fields,
 * annotations and page text of the results. Before each test the rule registers a plain AcroForm
 * input and one that also carries static XFA packets. The last two tests add their own inputs and
 * expect PDFM failure codes instead of documents.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pageText;
import static com.adobe.internal.ddxm.DDXJobs.pages;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.annots;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.formPdf;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.xfaPackets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.docbuilder.NoServiceException;
import com.adobe.service.ddxm.client.Output;

import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Forms jobs: NoForms, NoXFA (flatten or strip), field appearances for a form that needs them.
 */
public class FormsJobsTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    @Before
    public void inputs() throws Exception {
        // Without XFA, name has a value set through PDFBox and city has only a raw V entry and no
        // appearance.
        jobs.input("form", jobs.save(formPdf(null, false), "form.pdf"));
        // This is the same form with static XFA packets added, for the NoXFA cases.
        jobs.input("xfa", jobs.save(formPdf(xfaPackets(false), false), "xfa.pdf"));
    }

    @Test
    public void noFormsDrawsTheFieldValuesIntoThePage() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"form\"/><NoForms/></PDF>");
        try (PDDocument pdf = load(output, "out.pdf")) {
            // getAcroForm(null) reads the catalog without PDFBox fix-ups, so null shows there is
            // no form dictionary at all.
            assertNull(pdf.getDocumentCatalog().getAcroForm(null));
            // An empty string means no annotation, widget or otherwise, remains on page 1.
            assertEquals("", annots(pdf, 1));
            // The field values now appear as page content after the page's own line.
            assertEquals("Form page 1|Alice Field|Paris Field", pageText(pdf, 1));
        }
    }

    @Test
    public void fieldsThatNeedAppearancesGetThem() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"form\"/></PDF>");
        try (PDDocument pdf = load(output, "out.pdf")) {
            PDAcroForm form = pdf.getDocumentCatalog().getAcroForm(null);
            // Without NoForms the form stays, but NeedAppearances, which formPdf set to true, is
            // now false, so the appearances were generated.
            assertFalse(form.getNeedAppearances());
            // Index 1 is the city widget, added second by formPdf and the one that had no
            // appearance.
            PDAnnotation city = pdf.getPage(0).getAnnotations().get(1);
            assertNotNull(city.getAppearance());
            // Reading the stream as ISO-8859-1 maps each byte to one char, so the Tj operator with
            // its string can be matched as text.
            String drawn = new String(city.getAppearance().getNormalAppearance().getAppearanceStream()
                    .getContentStream().toByteArray(), StandardCharsets.ISO_8859_1);
            assertTrue(drawn, drawn.contains("(Paris Field) Tj"));
        }
    }

    @Test
    public void noXfaFlattensByDefaultAndStripsWhenAsked() throws Exception {
        // The same input goes through the default NoXFA and then through flatten="false".
        Output output = jobs.run("<PDF result=\"flat.pdf\"><PDF source=\"xfa\"/><NoXFA/></PDF>"
                + "<PDF result=\"strip.pdf\"><PDF source=\"xfa\"/><NoXFA flatten=\"false\"/></PDF>");
        try (PDDocument pdf = load(output, "flat.pdf")) {
            assertNull(pdf.getDocumentCatalog().getAcroForm(null));
            assertEquals("Form page 1|Alice Field|Paris Field", pageText(pdf, 1));
        }
        try (PDDocument pdf = load(output, "strip.pdf")) {
            PDAcroForm form = pdf.getDocumentCatalog().getAcroForm(null);
            // Stripping removes only the XFA entry: the AcroForm and its values stay, and nothing
            // is drawn into the page, as the next line checks.
            assertNull(form.getXFA());
            assertEquals("Alice Field", form.getField("name").getValueAsString());
            assertEquals("Form page 1", pageText(pdf, 1));
        }
    }

    @Test
    public void xfaFormFromANonBaseSourceMustLoseItsXfa() throws Exception {
        // A one-page plain PDF placed first becomes the base document, so the XFA form arrives as
        // a non-base source.
        jobs.input("plain", jobs.save(pages("Plain", 1), "plain.pdf"));
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/><PDF source=\"xfa\"/></PDF>");
        // The code is on the cause, not on the block's own throwable.
        String msg = output.getThrowables().get("out.pdf").getCause().getMessage();
        assertTrue(msg, msg.startsWith("PDFM_S02011:"));
    }

    @Test
    public void flatteningADynamicXfaFormNeedsTheHostsOutputService() throws Exception {
        // dynamic=true leaves out the AcroForm fields, requires dynamic rendering in the XFA
        // config and marks the catalog NeedsRendering.
        jobs.input("dyn", jobs.save(formPdf(xfaPackets(true), true), "dyn.pdf"));
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"dyn\"/><NoXFA/></PDF>");
        Throwable t = output.getThrowables().get("out.pdf");
        // Here the code is on the block's throwable itself, and the missing Output service is its
        // cause.
        assertTrue(t.getMessage(), t.getMessage().startsWith("PDFM_S02014:"));
        assertTrue(t.getCause() instanceof NoServiceException);
        assertTrue(t.getCause().getMessage().contains("Output"));
    }
}
