/*
 * Runs jobs that call on host services while none is installed, and checks that each one fails its
 * block with a PDFM_W25002 message naming the service. Before each test the rule registers a
 * one-page plain PDF as doc and an XDP template as tpl. missingService runs the DDX, requires that
 * exactly the given block failed, and walks the cause chain to the NoServiceException, whose
 * message it returns.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.pages;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.BASE_XDP;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.formPdf;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.xfaPackets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.pdfm.docbuilder.NoServiceException;
import com.adobe.service.ddxm.client.Output;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Jobs that need a document service of the host (DocumentServiceFactory): with none installed, the default factory
 * answers NoServiceException and the block fails naming the service.
 */
public class HostServicesJobsTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    @Before
    public void inputs() throws Exception {
        jobs.input("doc", jobs.save(pages("Plain", 1), "plain.pdf"));
        // BASE_XDP is registered as form.xdp, a template input rather than a PDF.
        jobs.input("tpl", jobs.file("form.xdp", BASE_XDP));
    }

    private String missingService(String results, String block) throws Exception {
        Output output = jobs.run(results);
        // The list must hold this one block name and nothing else.
        assertEquals("[" + block + "]", output.getFailedBlocks().toString());
        Throwable t = output.getThrowables().get(block);
        // The chain is walked through getCause until a NoServiceException turns up or it ends, so
        // the test does not depend on how deep the exception is wrapped.
        while (t != null && !(t instanceof NoServiceException))
            t = t.getCause();
        // The block's whole throwable is the assertion message, so a chain without
        // NoServiceException shows what was thrown instead.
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
        // The conversion settings go with the XDP source, whose rendering needs the Forms service.
        String msg = missingService("<PDF result=\"out.pdf\"><XFAConversionSettings tagged=\"true\"/>"
                + "<PDF source=\"tpl\"/></PDF>", "out.pdf");
        assertEquals("PDFM_W25002: The Forms service is not available.", msg);
    }

    @Test
    public void aNativeFileIsConvertedByThePDFGeneratorService() throws Exception {
        // A plain-text file is a native, non-PDF input, so it must go through the PDFGenerator
        // service.
        jobs.input("txt", jobs.file("note.txt", "Hello native document\n"));
        String msg = missingService("<PDF result=\"out.pdf\"><PDFGenerationSettings conversionSettings=\"Standard\"/>"
                + "<PDF source=\"txt\"/></PDF>", "out.pdf");
        assertEquals("PDFM_W25002: The PDFGenerator service is not available.", msg);
    }

    @Test
    public void xfaDataIsMergedByTheFormsService() throws Exception {
        jobs.input("xfa", jobs.save(formPdf(xfaPackets(false), false), "xfa.pdf"));
        // The data's root element matches the subform form1 declared by xfaPackets.
        jobs.input("data", jobs.file("data.xml", "<form1><name>From data</name></form1>"));
        String msg = missingService("<PDF result=\"out.pdf\"><PDF source=\"xfa\"><XFAData source=\"data\"/></PDF></PDF>",
                "out.pdf");
        assertEquals("PDFM_W25002: The Forms service is not available.", msg);
        // Inline data in the XFAData element fails the same way as data from a source; the empty
        // xmlns keeps form1 out of the DDX namespace.
        msg = missingService("<PDF result=\"out.pdf\"><PDF source=\"xfa\"><XFAData>"
                + "<form1 xmlns=\"\"><name>Inline</name></form1></XFAData></PDF></PDF>", "out.pdf");
        assertEquals("PDFM_W25002: The Forms service is not available.", msg);
    }
}
