package com.adobe.internal.ddxm;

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
import org.junit.rules.TemporaryFolder;

/**
 * Forms jobs: NoForms, NoXFA (flatten or strip), field appearances for a form that needs them.
 */
public class FormsJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FormsXdpJobsSupport jobs;

    @Before
    public void inputs() throws Exception {
        jobs = new FormsXdpJobsSupport(tmp);
        jobs.input("form", jobs.formPdf("form.pdf", null, false));
        jobs.input("xfa", jobs.formPdf("xfa.pdf", FormsXdpJobsSupport.xfaPackets(false), false));
    }

    @Test
    public void noFormsDrawsTheFieldValuesIntoThePage() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"form\"/><NoForms/></PDF>");
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("out.pdf"))) {
            assertNull(pdf.getDocumentCatalog().getAcroForm(null));
            assertEquals("", FormsXdpJobsSupport.annots(pdf, 1));
            assertEquals("Form page 1|Alice Field|Paris Field", FormsXdpJobsSupport.pageText(pdf, 1));
        }
    }

    @Test
    public void fieldsThatNeedAppearancesGetThem() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"form\"/></PDF>");
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("out.pdf"))) {
            PDAcroForm form = pdf.getDocumentCatalog().getAcroForm(null);
            assertFalse(form.getNeedAppearances());
            PDAnnotation city = pdf.getPage(0).getAnnotations().get(1);
            assertNotNull(city.getAppearance());
            String drawn = new String(city.getAppearance().getNormalAppearance().getAppearanceStream()
                    .getContentStream().toByteArray(), StandardCharsets.ISO_8859_1);
            assertTrue(drawn, drawn.contains("(Paris Field) Tj"));
        }
    }

    @Test
    public void noXfaFlattensByDefaultAndStripsWhenAsked() throws Exception {
        Output output = jobs.run("<PDF result=\"flat.pdf\"><PDF source=\"xfa\"/><NoXFA/></PDF>"
                + "<PDF result=\"strip.pdf\"><PDF source=\"xfa\"/><NoXFA flatten=\"false\"/></PDF>");
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("flat.pdf"))) {
            assertNull(pdf.getDocumentCatalog().getAcroForm(null));
            assertEquals("Form page 1|Alice Field|Paris Field", FormsXdpJobsSupport.pageText(pdf, 1));
        }
        try (PDDocument pdf = FormsXdpJobsSupport.load(output.getDocuments().get("strip.pdf"))) {
            PDAcroForm form = pdf.getDocumentCatalog().getAcroForm(null);
            assertNull(form.getXFA());
            assertEquals("Alice Field", form.getField("name").getValueAsString());
            assertEquals("Form page 1", FormsXdpJobsSupport.pageText(pdf, 1));
        }
    }

    @Test
    public void xfaFormFromANonBaseSourceMustLoseItsXfa() throws Exception {
        jobs.input("plain", jobs.save(FormsXdpJobsSupport.pages("Plain", 1), "plain.pdf"));
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"plain\"/><PDF source=\"xfa\"/></PDF>");
        String msg = output.getThrowables().get("out.pdf").getCause().getMessage();
        assertTrue(msg, msg.startsWith("PDFM_S02011:"));
    }

    @Test
    public void flatteningADynamicXfaFormNeedsTheHostsOutputService() throws Exception {
        jobs.input("dyn", jobs.formPdf("dyn.pdf", FormsXdpJobsSupport.xfaPackets(true), true));
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"dyn\"/><NoXFA/></PDF>");
        Throwable t = output.getThrowables().get("out.pdf");
        assertTrue(t.getMessage(), t.getMessage().startsWith("PDFM_S02014:"));
        assertTrue(t.getCause() instanceof NoServiceException);
        assertTrue(t.getCause().getMessage().contains("Output"));
    }
}
