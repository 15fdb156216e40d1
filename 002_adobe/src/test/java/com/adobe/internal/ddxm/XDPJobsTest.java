package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pageText;
import static com.adobe.internal.ddxm.DDXJobs.pages;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.BASE_XDP;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.FRAGMENT_XDP;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.XDP_HEAD;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.formPdf;
import static com.adobe.internal.ddxm.FormsXdpJobsSupport.xfaPackets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * XDP jobs: an XDP result assembled from XDP sources, XDPContent put in at insertion points, an XDP made into a PDF.
 */
public class XDPJobsTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    @Before
    public void inputs() throws Exception {
        jobs.input("base", jobs.file("base.xdp", BASE_XDP));
        jobs.input("frag", jobs.file("frag.xdp", FRAGMENT_XDP));
    }

    /** The subform names of an XDP (or of the XFA of a PDF), and the insertion points left, in document order. */
    private static String subforms(String xml) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("<subform[^>]* name=\"(\\w+)\"|insertionPoint\">(\\w+)<").matcher(xml);
        while (m.find())
            sb.append(sb.length() == 0 ? "" : ",").append(m.group(1) != null ? m.group(1) : "@" + m.group(2));
        return sb.toString();
    }

    @Test
    public void insertionPointListsSkipEmptyNames() throws Exception {
        jobs.input("two", jobs.file("two.xdp", XDP_HEAD + "<subform name=\"form1\" layout=\"tb\">"
                + "<subform name=\"body\"><extras><text name=\"insertionPoint\">body</text></extras></subform>"
                + "<subform name=\"more\"><extras><text name=\"insertionPoint\">more</text></extras></subform>"
                + "</subform></template></xdp:xdp>"));
        Output output = jobs.run("<XDP result=\"kept.xdp\" retainInsertionPoints=\"body,,more\"><XDP source=\"two\"/></XDP>"
                + "<XDP result=\"gone.xdp\" removeInsertionPoints=\",body,more\"><XDP source=\"two\"/></XDP>");
        assertEquals("form1,body,@body,more,@more", subforms(text(output, "kept.xdp")));
        assertEquals("form1", subforms(text(output, "gone.xdp")));
    }

    @Test
    public void fragmentsGoInAtTheInsertionPoint() throws Exception {
        Output output = jobs.run("<XDP result=\"out.xdp\"><XDP source=\"base\">"
                + "<XDPContent insertionPoint=\"body\" source=\"frag\" fragment=\"address\"/></XDP></XDP>"
                + "<XDP result=\"kept.xdp\" retainInsertionPoints=\"All\"><XDP source=\"base\">"
                + "<XDPContent insertionPoint=\"body\" source=\"frag\" fragment=\"nosuch\" required=\"false\"/>"
                + "<XDPContent insertionPoint=\"body\" source=\"frag\" fragment=\"terms\"/></XDP></XDP>");
        assertEquals("form1,header,address,footer", subforms(text(output, "out.xdp")));
        assertEquals("form1,header,terms,body,@body,footer", subforms(text(output, "kept.xdp")));
    }

    @Test
    public void xdpSourcesAreAppendedIntoOneResult() throws Exception {
        jobs.input("second", jobs.file("second.xdp", XDP_HEAD
                + "<subform name=\"form2\"><subform name=\"second\"/></subform></template></xdp:xdp>"));
        Output output = jobs.run("<XDP result=\"out.xdp\"><XDP source=\"base\"/><XDP source=\"second\"/></XDP>");
        assertEquals("form1,header,footer,form2,second", subforms(text(output, "out.xdp")));
    }

    @Test
    public void anXdpHoldingAPdfBecomesAPdfWithTheStitchedForm() throws Exception {
        File pdf = jobs.save(formPdf(xfaPackets(false), false), "xfa.pdf");
        String xdp = BASE_XDP.replace("</xdp:xdp>",
                "<pdf xmlns=\"http://ns.adobe.com/xdp/pdf/\"><document><chunk>"
                + Base64.getEncoder().encodeToString(Files.readAllBytes(pdf.toPath()))
                + "</chunk></document></pdf></xdp:xdp>");
        jobs.input("base", jobs.file("withpdf.xdp", xdp));
        Output output = jobs.run("<PDF result=\"out.pdf\"><XDP><XDP source=\"base\">"
                + "<XDPContent insertionPoint=\"body\" source=\"frag\" fragment=\"address\"/></XDP></XDP></PDF>");
        try (PDDocument result = load(output, "out.pdf")) {
            assertEquals("Form page 1", pageText(result, 1));
            String xfa = new String(result.getDocumentCatalog().getAcroForm(null).getXFA().getBytes(),
                    StandardCharsets.UTF_8);
            assertEquals("form1,header,address,footer", subforms(xfa));
        }
    }

    @Test
    public void sourceThatIsNoXdpFailsTheBlock() throws Exception {
        jobs.input("base", jobs.save(pages("Plain", 1), "plain.xdp"));
        jobs.input("xml", jobs.file("plain.xml", "<root><a/></root>"));
        Output output = jobs.run("<XDP result=\"out.xdp\"><XDP source=\"base\"/><XDP source=\"frag\"/></XDP>");
        String msg = output.getThrowables().get("out.xdp").getMessage();
        assertTrue(msg, msg.startsWith("PDFM_S00026:") && msg.contains("plain.xdp") && msg.contains("application/pdf"));
        output = jobs.run("<XDP result=\"out.xdp\"><XDP source=\"frag\"/><XDP source=\"xml\"/></XDP>");
        msg = output.getThrowables().get("out.xdp").getMessage();
        assertTrue(msg, msg.startsWith("PDFM_S00026:") && msg.contains("plain.xml"));
    }

    @Test
    public void missingRequiredFragmentFailsTheBlock() throws Exception {
        Output output = jobs.run("<XDP result=\"out.xdp\"><XDP source=\"base\">"
                + "<XDPContent insertionPoint=\"body\" source=\"frag\" fragment=\"nosuch\"/></XDP></XDP>");
        String msg = output.getThrowables().get("out.xdp").getMessage();
        assertTrue(msg, msg.startsWith("PDFM_S28003:") && msg.contains("nosuch"));
    }
}
