package com.adobe.internal.ddxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.docbuilder.NoServiceException;
import com.adobe.service.ddxm.client.Output;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs that need a document service of the host (DocumentServiceFactory): with none installed, the default factory
 * answers NoServiceException and the block fails naming the service.
 */
public class HostServicesJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FormsXdpJobsSupport jobs;

    @Before
    public void inputs() throws Exception {
        jobs = new FormsXdpJobsSupport(tmp);
        jobs.input("doc", jobs.save(FormsXdpJobsSupport.pages("Plain", 1), "plain.pdf"));
        jobs.input("tpl", jobs.text("form.xdp", FormsXdpJobsSupport.BASE_XDP));
    }

    private String missingService(String results, String block) throws Exception {
        Output output = jobs.run(results);
        assertEquals("[" + block + "]", output.getFailedBlocks().toString());
        Throwable t = output.getThrowables().get(block);
        while (t != null && !(t instanceof NoServiceException))
            t = t.getCause();
        assertTrue(String.valueOf(output.getThrowables().get(block)), t != null);
        return t.getMessage();
    }

    @Test
    public void readerRightsAskTheReaderExtensionsService() throws Exception {
        String msg = missingService("<PDF result=\"out.pdf\"><PDF source=\"doc\"/>"
                + "<ReaderRights credentialAlias=\"RE\" comments=\"true\" formFillIn=\"true\"/></PDF>", "out.pdf");
        assertEquals("PDFM_W25002: The ReaderExtensions service is not available.", msg);
    }

    @Test
    public void anXdpTemplateIsRenderedByTheFormsServiceWithTheConversionSettings() throws Exception {
        String msg = missingService("<PDF result=\"out.pdf\"><XFAConversionSettings tagged=\"true\"/>"
                + "<PDF source=\"tpl\"/></PDF>", "out.pdf");
        assertEquals("PDFM_W25002: The Forms service is not available.", msg);
    }

    @Test
    public void aNativeFileIsConvertedByThePDFGeneratorService() throws Exception {
        jobs.input("txt", jobs.text("note.txt", "Hello native document\n"));
        String msg = missingService("<PDF result=\"out.pdf\"><PDFGenerationSettings conversionSettings=\"Standard\"/>"
                + "<PDF source=\"txt\"/></PDF>", "out.pdf");
        assertEquals("PDFM_W25002: The PDFGenerator service is not available.", msg);
    }

    @Test
    public void xfaDataIsMergedByTheFormsService() throws Exception {
        jobs.input("xfa", jobs.formPdf("xfa.pdf", FormsXdpJobsSupport.xfaPackets(false), false));
        jobs.input("data", jobs.text("data.xml", "<form1><name>From data</name></form1>"));
        String msg = missingService("<PDF result=\"out.pdf\"><PDF source=\"xfa\"><XFAData source=\"data\"/></PDF></PDF>",
                "out.pdf");
        assertEquals("PDFM_W25002: The Forms service is not available.", msg);
        msg = missingService("<PDF result=\"out.pdf\"><PDF source=\"xfa\"><XFAData>"
                + "<form1 xmlns=\"\"><name>Inline</name></form1></XFAData></PDF></PDF>", "out.pdf");
        assertEquals("PDFM_W25002: The Forms service is not available.", msg);
    }
}
