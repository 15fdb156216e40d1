/*
 * Runs DDX stamping jobs through the DDXJobs rule and checks where the stamped text lands in the
 * resulting PDFs. Most tests follow the same steps: build a job string, run it on the three inputs
 * prepared before each test, load a named result, and search each page's list of PlacedText runs
 * with find, which gives null when no run matches. Two tests stamp a document first, then pass
 * that result through keep and the static run to check that the No* elements remove what was
 * added. Two tests drive WatermarkService directly on a PDFMDocHandle. The last few cover font
 * fallback, a bad date pattern and a block that fails.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.execute;
import static com.adobe.internal.ddxm.DDXJobs.jobLog;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.PlacedText.find;
import static com.adobe.internal.ddxm.PlacedText.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PasswordSecurityKey;
import com.adobe.internal.pdfm.content.FormXObjectServiceException;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.content.WatermarkService;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The stamping jobs: headers and footers, Bates numbers, watermarks and backgrounds, page content, and the
 * failures of the styled text they lay out.
 */
public class StampJobsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule with its own
     * inputs and files.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();

    @Before
    public void inputs() throws Exception {
        // docA has three pages, docB two and back one, and the assertions depend on these counts,
        // such as "of 3" in the page numbers and the five Bates numbers from 41 to 45.
        jobs.input("docA", "DocA", 3).input("docB", "DocB", 2).input("back", "Back", 1);
    }

    /**
     * Wraps one paragraph in a left header on out.pdf, built from docA, so the font tests differ
     * only in the paragraph's attributes and content; the attributes are inserted as given, so an
     * empty string gives a bare "<p >".
     */
    private static String header(String attributes, String content) {
        return "<PDF result=\"out.pdf\"><PDF source=\"docA\"/><Header><Left><StyledText><p " + attributes + ">" + content
                + "</p></StyledText></Left></Header></PDF>";
    }

    @Test
    public void headerAndFooterZonesCarryPageNumbersAndDateAndNoHeadersTakesTheHeadersOff() throws Exception {
        // The footer date uses the iso StyleProfile, whose year, two-digit month and two-digit day
        // give the same form as LocalDate's toString, which the date assertion compares against.
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"docA\"/>"
                + "<Header>"
                + "<Left><StyledText><p font-family=\"Helvetica\" font-size=\"10pt\">Left head</p></StyledText></Left>"
                + "<Center><StyledText><p font-family=\"Helvetica\"><b>Center</b> head</p></StyledText></Center>"
                + "<Right><StyledText><p font-family=\"Times\">Page <_PageNumber/> of <_LastPageNumber/></p></StyledText></Right>"
                + "</Header>"
                + "<Footer><Left><StyledText><p font-family=\"Helvetica\">Date: <_DateTime styleReference=\"iso\"/></p>"
                + "</StyledText></Left></Footer></PDF>"
                + "<StyleProfile name=\"iso\"><DatePattern><Year/>-<MonthNumber01/>-<DayNumber01/></DatePattern></StyleProfile>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        List<List<PlacedText>> pages = texts(pdf);
        pdf.close();
        assertEquals(3, pages.size());
        for (int i = 1; i <= 3; i++) {
            List<PlacedText> page = pages.get(i - 1);
            PlacedText left = find(page, "Left head");
            PlacedText center = find(page, "Center");
            PlacedText right = find(page, "Page " + i + " of 3");
            PlacedText date = find(page, "Date: ");
            // The expected values assume 612-point-wide pages with 36-point margins: the left zone
            // starts at 36, the right zone ends at 612 - 36 = 576, and the centre zone is centred
            // on 306; headers sit above a baseline of 700 and footers below 100.
            assertEquals(36, left.left, 0.5);
            assertTrue(left.toString(), left.baseline > 700);
            assertEquals(10, left.size, 0.01);
            assertEquals("Helvetica-Bold", center.font);
            // The bold word and the plain " head" come back as separate runs because their fonts
            // differ, so the middle of the zone is taken between the first run's left edge and the
            // second run's right edge.
            assertEquals(306, (center.left + find(page, " head").right) / 2, 1);
            assertEquals(576, right.right, 0.5);
            assertEquals("Times-Roman", right.font);
            assertEquals("Date: " + LocalDate.now(), date.text);
            assertTrue(date.toString(), date.baseline < 100);
        }

        // keep turns the stamped out.pdf into the input named doc for a second job; NoHeaders must
        // remove the header but leave the footer and the page's own text, which the assertions
        // below check on the second page.
        Output cleaned = run("<PDF result=\"clean.pdf\"><PDF source=\"doc\"><NoHeaders/></PDF></PDF>",
                "doc", jobs.keep(output, "out.pdf", "out.pdf"));
        pdf = load(cleaned, "clean.pdf");
        List<PlacedText> page = texts(pdf).get(1);
        pdf.close();
        assertNull(find(page, "Left head"));
        assertNull(find(page, "Page 2 of 3"));
        assertNotNull(find(page, "Date: "));
        assertNotNull(find(page, "DocA page 2"));
    }

    @Test
    public void batesNumbersRunOnAcrossTwoDocumentsAndTheLastComesBack() throws Exception {
        // Both results use the same bates profile, and the numbering carries on from one block to
        // the next: a start of 41 padded to six digits gives CASE-000041 on docA's first page and
        // ends at CASE-000045 on docB's second page.
        Output output = jobs.run("<PDF result=\"first.pdf\"><PDF source=\"docA\"/><Footer styleReference=\"bates\"/></PDF>"
                + "<PDF result=\"second.pdf\"><PDF source=\"docB\"/><Footer styleReference=\"bates\"/></PDF>"
                + "<StyleProfile name=\"bates\"><Footer><Right><StyledText><p font-family=\"Helvetica\" font-size=\"9pt\">"
                + "<BatesNumber prefix=\"CASE-\" numberOfDigits=\"6\" start=\"41\"/></p></StyledText></Right></Footer></StyleProfile>");
        assertEquals("[first.pdf, second.pdf]", output.getSuccessfulBlocks().toString());
        // Collects the numbers in page order across both files, each followed by a space, which is
        // why the expected string ends with a space.
        StringBuilder numbers = new StringBuilder();
        for (String name : new String[] { "first.pdf", "second.pdf" }) {
            PDDocument pdf = load(output, name);
            for (List<PlacedText> page : texts(pdf)) {
                PlacedText bates = find(page, "CASE-");
                assertEquals(576, bates.right, 0.5);
                assertTrue(bates.toString(), bates.baseline < 100);
                numbers.append(bates.text).append(' ');
            }
            pdf.close();
        }
        assertEquals("CASE-000041 CASE-000042 CASE-000043 CASE-000044 CASE-000045 ", numbers.toString());
        // The last number used is 41 + 5 pages - 1 = 45.
        assertEquals(45, output.getLastBatesNumber());
    }

    @Test
    public void watermarkAndBackgroundAreStampedAndNoWatermarksNoBackgroundsTakeThemOff() throws Exception {
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"docA\"/>"
                + "<Watermark rotation=\"45\" opacity=\"30%\" verticalAnchor=\"Middle\" horizontalAnchor=\"Center\">"
                + "<StyledText><p font-family=\"Helvetica\" font-size=\"48pt\" color=\"gray\">SECRET</p></StyledText></Watermark>"
                + "<Background alternation=\"OddPages\" scale=\"0.5\" verticalAnchor=\"Top\" horizontalAnchor=\"Left\">"
                + "<PDF source=\"back\"/></Background></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        List<List<PlacedText>> pages = texts(pdf);
        PDResources resources = pdf.getPage(1).getResources();
        // Starts at -1 so that a page with no ExtGState fails the 0.3 check; if there are several,
        // the loop keeps the fill alpha of the last one.
        float opacity = -1;
        for (COSName name : resources.getExtGStateNames()) {
            opacity = resources.getExtGState(name).getNonStrokingAlphaConstant();
        }
        pdf.close();
        assertEquals(0.3, opacity, 0.001);
        for (int i = 1; i <= 3; i++) {
            List<PlacedText> page = pages.get(i - 1);
            StringBuilder watermark = new StringBuilder();
            for (PlacedText text : page) {
                // Only the watermark is set at 48 points. Its letters may come back as several
                // runs, so they are joined before being compared with SECRET, and each run must be
                // sheared by more than 30, since the 45-degree rotation leaves no run upright.
                if (text.size == 48) {
                    watermark.append(text.text);
                    assertTrue("rotated " + text, text.shear > 30);
                }
            }
            assertEquals("SECRET", watermark.toString());
            // the background page, at half size in the top left corner, on odd pages only
            PlacedText back = find(page, "Back page 1");
            // OddPages puts the background on pages 1 and 3 only. At scale 0.5 in the top left
            // corner, the back page's text lands at left 36, right 36 + 66.7/2 ≈ 69.4 and baseline
            // 396 + 700/2 = 746.
            if (i == 2) {
                assertNull(back);
            } else {
                assertEquals(36, back.left, 0.5);
                assertEquals(36 + 66.7 / 2, back.right, 0.5);
                assertEquals(396 + 700 / 2, back.baseline, 0.5);
            }
        }

        Output cleaned = run("<PDF result=\"clean.pdf\"><PDF source=\"doc\"><NoWatermarks/><NoBackgrounds/></PDF></PDF>",
                "doc", jobs.keep(output, "out.pdf", "out.pdf"));
        pdf = load(cleaned, "clean.pdf");
        List<PlacedText> page = texts(pdf).get(0);
        pdf.close();
        // Once watermarks and backgrounds are removed, the first page holds exactly one run: the
        // input's own text.
        assertEquals(1, page.size());
        assertEquals("DocA page 1", page.get(0).text);
    }

    @Test
    public void aWatermarkServiceRefusedTheModifyPermissionRefusesEveryCall() throws Exception {
        // The document is protected with an owner password and a user password; opening it with
        // the user password grants only the permissions set here, and those lack modify.
        AccessPermission restricted = new AccessPermission();
        restricted.setCanModify(false);
        PDDocument doc = DDXJobs.pages("Locked", 1);
        doc.protect(new StandardProtectionPolicy("owner", "user", restricted));
        PDFMDocHandle handle = new PDFMDocHandle(jobs.save(doc, "locked.pdf"));
        handle.setSecurityKey(new PasswordSecurityKey("user".toCharArray()));
        WatermarkService service = new WatermarkService(handle, null);
        // Calls twice so that the refusal is checked on a repeated call to the same service, not
        // only on the first call.
        for (int call = 1; call <= 2; call++) {
            try {
                service.remove(new PageSet());
                fail("call " + call + " changed the pages without the modify permission");
            } catch (FormXObjectServiceException expected) {
            }
        }
    }

    @Test
    public void aWatermarkServiceThatSkippedADynamicXfaFormStillRefusesToStampIt() throws Exception {
        // formPdf with true arguments builds a dynamic XFA form; remove only warns about it, and a
        // later apply must still throw instead of stamping the form.
        File dynamic = jobs.save(FormsXdpJobsSupport.formPdf(FormsXdpJobsSupport.xfaPackets(true), true), "dyn.pdf");
        WatermarkService service = new WatermarkService(new PDFMDocHandle(dynamic), null);
        service.remove(new PageSet()); // skipped with a warning
        try {
            service.apply(new PageSet(), new HFWBContentMap(), null, null, null, null);
            fail("a dynamic XFA form taken for stamping");
        } catch (FormXObjectServiceException expected) {
        }
    }

    @Test
    public void pageContentGoesOnTheNamedPages() throws Exception {
        // EvenPages restricts the content to page 2. The bottom-right anchor ends at 576, and
        // horizontalOffset -1in moves it 72 points left, so the right edge is 612 - 36 - 72 = 504.
        Output output = jobs.run("<PDF result=\"out.pdf\"><PDF source=\"docA\">"
                + "<PageContent appears=\"ontop\" alternation=\"EvenPages\" verticalAnchor=\"Bottom\" horizontalAnchor=\"Right\""
                + " horizontalOffset=\"-1in\"><StyledText><p font-family=\"Times\" font-size=\"16pt\">APPROVED</p></StyledText>"
                + "</PageContent></PDF></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        List<List<PlacedText>> pages = texts(pdf);
        pdf.close();
        assertNull(find(pages.get(0), "APPROVED"));
        assertNull(find(pages.get(2), "APPROVED"));
        PlacedText approved = find(pages.get(1), "APPROVED");
        assertEquals("Times-Roman", approved.font);
        assertEquals(612 - 36 - 72, approved.right, 0.5);
        assertTrue(approved.toString(), approved.baseline < 100);
    }

    @Test
    public void anUnknownFontFallsBackToCourierInTheAskedWeight() throws Exception {
        // The unknown family falls back to Courier, and the bold run keeps its weight as
        // Courier-Bold.
        Output output = jobs.run(header("font-family=\"No Such Font\"", "Plain <b>bold</b>"));
        PDDocument pdf = load(output, "out.pdf");
        List<PlacedText> page = texts(pdf).get(0);
        pdf.close();
        assertEquals("Courier", find(page, "Plain").font);
        assertEquals("Courier-Bold", find(page, "bold").font);
    }

    @Test
    public void aQuotedFamilyInTheFontShorthandIsUsed() throws Exception {
        // &quot; is the XML entity for a double quote, so the attribute reads 10pt "Times": a size
        // followed by a quoted family name.
        Output output = jobs.run(header("font=\"10pt &quot;Times&quot;\"", "Quoted family"));
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "out.pdf");
        PlacedText text = find(texts(pdf).get(0), "Quoted family");
        pdf.close();
        assertEquals("Times-Roman", text.font);
        assertEquals(10, text.size, 0.01);
    }

    @Test
    public void aTrueTypeFontFromTheFontFolderIsUsedAndEmbedded() throws Exception {
        // initFonts changes the fonts for the whole process, so the finally block resets it with
        // nulls before any later job runs.
        FontSetBuilder.initFonts(Collections.singletonList(jobs.fontFolder().getPath()), null, null);
        try {
            Output output = jobs.run(header("font-family=\"Liberation Sans\"", "Liberation head"));
                PDDocument pdf = load(output, "out.pdf");
            assertEquals("LiberationSans", find(texts(pdf).get(0), "Liberation head").font);
            PDResources resources = pdf.getPage(0).getResources();
            PDFont font = null;
            // The header text sits inside a form XObject on the first page, so the font is looked
            // up in that form's resources; if several fonts are found, the last one is checked.
            for (COSName name : resources.getXObjectNames()) {
                PDResources formResources = ((PDFormXObject) resources.getXObject(name)).getResources();
                for (COSName fontName : formResources.getFontNames()) {
                    font = formResources.getFont(fontName);
                }
            }
            assertTrue(font.isEmbedded());
            pdf.close();
        } finally {
            // back to the fonts every other job has
            FontSetBuilder.initFonts(null, null, null);
        }
    }

    @Test
    public void aMalformedDatePatternGivesWayToTheDefaultPattern() throws Exception {
        // execute runs the job on the rule's inputs, and jobLog reads the job's log, where the
        // malformed pattern must raise warning DDXM_W06001 while the block still succeeds.
        Output output = execute(header("", "At <_DateTime styleReference=\"bad\"/>")
                + "<StyleProfile name=\"bad\"><DatePattern>o'clock <Hour/></DatePattern></StyleProfile>", jobs.inputs);
        String log = jobLog(output);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        assertTrue(log, log.contains("DDXM_W06001"));
        PDDocument pdf = load(output, "out.pdf");
        String text = find(texts(pdf).get(0), "At ").text;
        pdf.close();
        // The default pattern gives a four-digit year, month and day, a T, the time to the second
        // and a signed four-digit offset.
        assertTrue(text, text.matches("At \\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d[+-]\\d{4}"));
    }

    @Test
    public void aFontWithoutSizeFailsTheBlock() throws Exception {
        // A font shorthand with a family but no size fails the whole block, so out.pdf is listed
        // as failed and its throwable's message carries PDFM_S06009.
        Output output = jobs.run(header("font=\"Helvetica\"", "No size"));
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.contains("PDFM_S06009"));
    }
}
