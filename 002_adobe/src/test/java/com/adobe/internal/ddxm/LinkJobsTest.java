/*
 * Builds PDFs with link annotations through PDFBox, runs link jobs on them and reads each result's
 * links back as page:target strings. inputs makes the three-page linked document that both tests
 * use. links walks every page's link annotations and turns URI actions, GoTo actions and bare
 * destinations into text, using page to map a destination to a zero-based page index. One test
 * exports, removes and reimports links through XFDF. The other adds a remote link and checks that
 * LinkAlias makes it point inside the assembled result.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pdf;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDSimpleFileSpecification;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionRemoteGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.junit.Test;

/**
 * Link jobs: export as XFDF, import (and replace), NoLinks, and LinkAlias turning a link to another
 * file into a link inside the assembled document.
 */
public class LinkJobsTest {

    private static PDAnnotationLink link(PDDocument doc, int page, float y) throws Exception {
        PDAnnotationLink link = new PDAnnotationLink();
        // Every link is 100 by 20 points at x 72, so the rectangle runs from 72,y to 172,y+20; for
        // y 600 that is 72,600,172,620.
        link.setRectangle(new PDRectangle(72, y, 100, 20));
        // The link starts with no action or destination; callers set one on the returned
        // annotation.
        doc.getPage(page).getAnnotations().add(link);
        return link;
    }

    /** A 3-page PDF with a web link on page 1 and a link to page 3 on page 2. */
    private static Map<String, Object> inputs() throws Exception {
        // The map is returned mutable, so a test can add more inputs beside linked.
        Map<String, Object> inputs = new HashMap<String, Object>();
        inputs.put("linked", pdf("Linked", 3, doc -> {
            PDActionURI uri = new PDActionURI();
            uri.setURI("http://example.com/");
            link(doc, 0, 600).setAction(uri);
            // Page index 1 points to index 2 through a bare destination rather than an action,
            // which links reports as Dest.
            PDPageFitDestination dest = new PDPageFitDestination();
            dest.setPage(doc.getPage(2));
            link(doc, 1, 500).setDestination(dest);
        }));
        return inputs;
    }

    /** The links as "page:target" entries, the target a URI or "GoTo page" / "Dest page" (indices). */
    private static List<String> links(Output output, String result) throws Exception {
        List<String> links = new ArrayList<String>();
        try (PDDocument doc = load(output, result)) {
            for (int i = 0; i < doc.getNumberOfPages(); i++) {
                for (PDAnnotation annot : doc.getPage(i).getAnnotations()) {
                    if (!(annot instanceof PDAnnotationLink))
                        continue;
                    PDAnnotationLink link = (PDAnnotationLink) annot;
                    PDAction action = link.getAction();
                    String target;
                    // URIs are shown as they are and GoTo targets as page indices. Any other
                    // action, for example GoToR, shows only its subtype.
                    if (action instanceof PDActionURI)
                        target = ((PDActionURI) action).getURI();
                    else if (action instanceof PDActionGoTo)
                        target = "GoTo " + page(doc, (PDPageDestination) ((PDActionGoTo) action).getDestination());
                    else if (action != null)
                        target = action.getSubType();
                    else
                        target = "Dest " + page(doc, (PDPageDestination) link.getDestination());
                    // i is zero-based, like the page indices in the targets.
                    links.add(i + ":" + target);
                }
            }
        }
        return links;
    }

    private static int page(PDDocument doc, PDPageDestination dest) {
        // indexOf gives -1 when the destination's page is not part of this document.
        return doc.getPages().indexOf(dest.getPage());
    }

    @Test
    public void exportedLinksImportWithTheirTargets() throws Exception {
        // keep.xfdf, marked return="false", is later taken by the last block as its Links source.
        // That block first strips the links with NoLinks, so only the imported ones remain.
        Output output = run("<Links result=\"links.xfdf\"><PDF source=\"linked\"/></Links>"
                + "<Links result=\"keep.xfdf\" return=\"false\"><PDF source=\"linked\"/></Links>"
                + "<PDF result=\"none.pdf\"><PDF source=\"linked\"><NoLinks/></PDF></PDF>"
                + "<PDF result=\"imported.pdf\"><PDF source=\"linked\"><NoLinks/></PDF><Links source=\"keep.xfdf\"/></PDF>",
                inputs());
        String xfdf = text(output, "links.xfdf");
        // XFDF pages are zero-based, and rect is left,bottom,right,top, taken from the 72,600 link
        // with its 100 by 20 size.
        assertTrue(xfdf, xfdf.contains("<link page=\"0\" rect=\"72,600,172,620\"><OnActivation><Action>"
                + "<URI Name=\"http://example.com/\"/></Action></OnActivation></link>"));
        // Page 2 is the index of the third page, the destination set by inputs.
        assertTrue(xfdf, xfdf.contains("<link page=\"1\" rect=\"72,500,172,520\"><Dest><Fit Page=\"2\"/></Dest></link>"));
        // NoLinks strips both links.
        assertEquals("[]", links(output, "none.pdf").toString());
        // Reimporting restores both links with their targets, and the bare destination stays a
        // destination.
        assertEquals("[0:http://example.com/, 1:Dest 2]", links(output, "imported.pdf").toString());
    }

    @Test
    public void linkAliasPointsRemoteLinksIntoTheResult() throws Exception {
        Map<String, Object> inputs = inputs();
        inputs.put("linker", pdf("Linker", 1, doc -> {
            // A GoToR action to docs/chapter.pdf, with an explicit destination array in its D
            // entry.
            PDActionRemoteGoTo remote = new PDActionRemoteGoTo();
            PDSimpleFileSpecification spec = new PDSimpleFileSpecification();
            spec.setFile("docs/chapter.pdf");
            remote.setFile(spec);
            // The array reads page 1, XYZ, left 0, top 700 and zoom 0. For a remote file the page
            // is a number, not a page object, and a zoom of 0 leaves the zoom unchanged.
            COSArray dest = new COSArray();
            dest.add(COSInteger.get(1));
            dest.add(COSName.getPDFName("XYZ"));
            dest.add(new COSFloat(0));
            dest.add(new COSFloat(700));
            dest.add(new COSFloat(0));
            remote.getCOSObject().setItem(COSName.D, dest);
            link(doc, 0, 600).setAction(remote);
        }));
        // The alias is chapter.pdf while the file spec says docs/chapter.pdf, and the remote link
        // is still expected to resolve.
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"linker\"/>"
                + "<PDF source=\"linked\"><LinkAlias>chapter.pdf</LinkAlias></PDF></PDF>", inputs);
        // page 2 (index 1) of the aliased document is page 3 of the result
        assertEquals("[0:GoTo 2, 1:http://example.com/, 2:Dest 3]", links(output, "out.pdf").toString());
    }
}
