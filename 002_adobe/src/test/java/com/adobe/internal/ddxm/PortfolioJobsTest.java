/*
 * Checks the Portfolio, Folder, PackageFiles and NoPortfolio jobs by reading the resulting PDF
 * collection dictionary with PDFBox. It covers the navigator with its localised strings and
 * resources, schema keys and orders, sort, colours, welcome and header templates, folders and
 * per-file field data. The shared inputs pair names with files: two generated PDFs, a navigator
 * file packaged from NAVIGATOR together with its grid.swf resource, a three-byte banner and an
 * HTML welcome page. The helpers names and value read flat name trees. Several tests first build
 * PORTFOLIO, keep the result and feed it back in as a source.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.PackageJobsSupport.collection;
import static com.adobe.internal.ddxm.PackageJobsSupport.dict;
import static com.adobe.internal.ddxm.PackageJobsSupport.embeddedFiles;
import static com.adobe.internal.ddxm.PackageJobsSupport.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * A portfolio with a navigator, colours, schema, sort and display order, a welcome
 * page and folders; NoPortfolio.
 */
public class PortfolioJobsTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();
    /**
     * Alternating input names and files, passed whole to run. Index 1 is docA's file, which some
     * tests reuse on its own.
     */
    private Object[] inputs;

    /**
     * One navigator field, keyed nauthor, and the title string in two locales. The tests expect
     * en_US strings by default and de_DE strings under TargetLocale.
     */
    static final String NAVIGATOR = "<navigator name=\"Grid\" swf=\"grid.swf\">"
            + "<field key=\"nauthor\" name=\"Author\" type=\"S\" order=\"0\" editable=\"true\"/>"
            + "<locale name=\"en_US\"><string name=\"title\">Files</string></locale>"
            + "<locale name=\"de_DE\"><string name=\"title\">Dateien</string></locale></navigator>";

    /**
     * docA goes into folder Reports and docB to the root. Pages sorts descending, so docB, with 3,
     * comes before docA, with 2. WelcomePage and Header share one source.
     */
    static final String PORTFOLIO = "<PDF result=\"port.pdf\"><Portfolio>"
            + "<Navigator source=\"nav\"><Resource name=\"img/banner.png\" source=\"banner\"/>"
            + "<String name=\"subtitle\">My files</String></Navigator>"
            + "<Schema><Field name=\"Pages\" type=\"Number\"/></Schema>"
            + "<SortOrder><Field name=\"Pages\" ascending=\"false\"/></SortOrder>"
            + "<DisplayOrder><Field name=\"Pages\"/><Field name=\"Author\"/></DisplayOrder>"
            + "<ColorScheme background=\"#102030\" primaryText=\"#FFFFFF\"/>"
            + "<WelcomePage source=\"welcome\"/><Header source=\"welcome\"/></Portfolio>"
            + "<Folder name=\"Reports\"><PackageFiles source=\"docA\"><FieldData name=\"Author\">Ann</FieldData>"
            + "<FieldData name=\"Pages\">2</FieldData></PackageFiles></Folder>"
            + "<PackageFiles source=\"docB\"><FieldData name=\"Author\">Bob</FieldData><FieldData name=\"Pages\">3"
            + "</FieldData></PackageFiles></PDF>";

    @Before
    public void inputs() throws Exception {
        inputs = new Object[] { "docA", jobs.pdf("DocA", 2), "docB", jobs.pdf("DocB", 3),
            "nav", jobs.file("grid.nav", nav(NAVIGATOR, "grid.swf", "FWS movie".getBytes(StandardCharsets.US_ASCII))),
            "banner", jobs.file("banner.png", new byte[] { 1, 2, 3 }),
            "welcome", jobs.file("welcome.html", "<html><body>Welcome</body></html>") };
    }

    /** The keys of a name tree's flat /Names array, decoded. */
    static List<String> names(COSDictionary tree) {
        List<String> keys = new ArrayList<String>();
        // A tree without /Names gives null here, and the loop below then throws a
        // NullPointerException.
        COSArray names = (COSArray) tree.getDictionaryObject(COSName.NAMES);
        // A flat /Names array alternates key and value, so keys sit at even indices. The cast
        // assumes a single leaf with no /Kids.
        for (int i = 0; i < names.size(); i += 2)
            keys.add(((COSString) names.getObject(i)).getString());
        return keys;
    }

    /**
     * Looks a key up by a linear scan of the flat /Names pairs, returning its value, or null when
     * the key is absent.
     */
    static COSBase value(COSDictionary tree, String key) {
        COSArray names = (COSArray) tree.getDictionaryObject(COSName.NAMES);
        for (int i = 0; i < names.size(); i += 2)
            if (((COSString) names.getObject(i)).getString().equals(key)) {
                // get, unlike getObject, keeps an indirect reference, so the reference is resolved
                // here to reach the stream or string itself.
                COSBase v = names.get(i + 1);
                return v instanceof COSObject ? ((COSObject) v).getObject() : v;
            }
        return null;
    }

    @Test
    public void portfolioCarriesNavigatorColoursSchemaWelcomePageAndFolders() throws Exception {
        Output output = run(PORTFOLIO, inputs);
        assertEquals("[port.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "port.pdf");
        try {
            COSDictionary coll = collection(pdf);
            // /C is the collection view the PDF specification uses for a custom navigator.
            assertEquals("C", coll.getNameAsString(COSName.VIEW));

            COSDictionary nav = dict(coll, "Navigator");
            assertEquals("Grid", nav.getString(COSName.NAME));
            // With no TargetLocale given, the en_US strings are chosen.
            assertEquals("en_US", nav.getString(COSName.getPDFName("Locale")));
            // The navigator's own title and the DDX subtitle are merged into one name tree, with
            // keys in sorted order.
            assertEquals("[subtitle, title]", names(dict(nav, "Strings")).toString());
            assertEquals("Files", ((COSString) value(dict(nav, "Strings"), "title")).getString());
            // The navigator's grid.swf and the DDX Resource share one resources tree.
            assertEquals("[grid.swf, img/banner.png]", names(dict(nav, "Resources")).toString());
            // Three bytes, the length of the banner input.
            assertEquals(3, ((COSStream) value(dict(nav, "Resources"), "img/banner.png")).createInputStream().readAllBytes().length);

            // the navigator's initial field comes first in the schema, then the DDX schema's field
            COSDictionary schema = dict(coll, "Schema");
            // The navigator field keeps its key, while the DDX Pages field gets the generated key
            // field0.
            assertEquals("Author", dict(schema, "nauthor").getString(COSName.N));
            assertEquals("Pages", dict(schema, "field0").getString(COSName.N));
            // The /O values follow DisplayOrder, which lists Pages then Author.
            assertEquals(0, dict(schema, "field0").getInt(COSName.O));
            assertEquals(1, dict(schema, "nauthor").getInt(COSName.O));
            COSDictionary sort = dict(coll, "Sort");
            // SortOrder names the field by its DDX name, but /S holds its generated key.
            assertEquals("field0", ((COSName) ((COSArray) sort.getDictionaryObject(COSName.S)).getObject(0)).getName());

            COSArray background = (COSArray) dict(coll, "Colors").getDictionaryObject(COSName.getPDFName("Background"));
            // The red byte of #102030 is 0x10, or 16, so the component is 16/255, about 0.063.
            assertEquals(0x10 / 255f, ((COSNumber) background.getObject(0)).floatValue(), 0.001f);
            // one source for both templates
            assertEquals("[header/model.xml, welcome/model.xml]", names(dict(coll, "Resources")).toString());

            // docA sits in the folder Reports (ID 1), docB at the root
            COSDictionary reports = dict(coll, "Folders", "Child");
            assertEquals("Reports", reports.getString(COSName.NAME));
            assertEquals(1, reports.getInt(COSName.ID));
            // Files in a folder carry their folder ID in angle brackets before the name, while a
            // root file has no prefix.
            assertEquals("[<1>DocA.pdf, DocB.pdf]", embeddedFiles(pdf).keySet().toString());
            // /CI holds the file's field data under the schema keys, and Pages comes out as the
            // number 3, as its Number type asks.
            COSDictionary ci = embeddedFiles(pdf).get("DocB.pdf").getCOSObject().getCOSDictionary(COSName.getPDFName("CI"));
            assertEquals("Bob", ci.getString(COSName.getPDFName("nauthor")));
            assertEquals(3, ci.getInt(COSName.getPDFName("field0")));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aFilenameFieldOfAFolderNamesTheFolder() throws Exception {
        // The folder's _Filename field data renames it from Reports to Renamed, and Sub is nested
        // inside it.
        Output output = run("<PDF result=\"port.pdf\"><Portfolio/><Folder name=\"Reports\">"
                + "<FieldData name=\"_Filename\">Renamed</FieldData><PackageFiles source=\"docA\"/>"
                + "<Folder name=\"Sub\"><PackageFiles source=\"docB\"/></Folder></Folder></PDF>", inputs);
        PDDocument pdf = load(output, "port.pdf");
        try {
            COSDictionary folder = dict(collection(pdf), "Folders", "Child");
            assertEquals("Renamed", folder.getString(COSName.NAME));
            assertEquals("Sub", dict(folder, "Child").getString(COSName.NAME));
            // Sub is a child, not a sibling, so the first folder has no /Next.
            assertNull(dict(folder, "Next"));
            // docB sits in Sub, so it gets that folder's ID 2.
            assertEquals("[<1>DocA.pdf, <2>DocB.pdf]", embeddedFiles(pdf).keySet().toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aFolderNameThatIsNoFileNameMakesTheDDXInvalid() throws Exception {
        try {
            // The test expects a folder name containing ? to be rejected, with run throwing
            // instead of returning an Output.
            run("<PDF result=\"port.pdf\"><Portfolio/><Folder name=\"Q1?\"><Description>First quarter</Description>"
                    + "<PackageFiles source=\"docA\"/></Folder></PDF>", inputs);
            fail("no ValidationException");
        } catch (ValidationException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("DDXM_S00003:"));
        } finally {
            // Calls startWithoutJobLog in every case, so the tests that follow start from that
            // logging state.
            PDFMLogger.startWithoutJobLog();
        }
    }

    @Test
    public void aPortfolioGivenAsWelcomePageHandsOnItsTemplateUnchanged() throws Exception {
        // The kept portfolio is both read here and given as the welcome-page source below.
        File port = jobs.keep(run(PORTFOLIO, inputs), "port.pdf", "port.pdf");
        byte[] model;
        // The template is read and the document closed before the second run uses the same file.
        PDDocument source = Loader.loadPDF(port);
        try {
            model = ((COSStream) value(dict(collection(source), "Resources"), "welcome/model.xml")).createInputStream().readAllBytes();
        } finally {
            source.close();
        }
        Output output = run("<PDF result=\"copy.pdf\"><Portfolio><WelcomePage source=\"port\"/></Portfolio>"
                + "<PackageFiles source=\"docA\"/></PDF>", "port", port, "docA", inputs[1]);
        PDDocument pdf = load(output, "copy.pdf");
        try {
            COSStream copied = (COSStream) value(dict(collection(pdf), "Resources"), "welcome/model.xml");
            // Comparing as UTF-8 text shows the template is handed on unchanged rather than
            // rebuilt.
            assertEquals(new String(model, StandardCharsets.UTF_8),
                    new String(copied.createInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aPortfolioGivenAsSourceHandsOnItsWelcomePageAndHeader() throws Exception {
        File port = jobs.keep(run(PORTFOLIO, inputs), "port.pdf", "port.pdf");
        // Given the portfolio as a PDF source rather than as WelcomePage, both templates carry
        // over.
        Output output = run("<PDF result=\"copy.pdf\"><Portfolio><PDF source=\"port\"/></Portfolio>"
                + "<PackageFiles source=\"docA\"/></PDF>", "port", port, "docA", inputs[1]);
        assertEquals("[copy.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "copy.pdf");
        try {
            assertEquals("[header/model.xml, welcome/model.xml]", names(dict(collection(pdf), "Resources")).toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void navigatorStringsFollowTheTargetLocale() throws Exception {
        // TargetLocale selects the navigator's de_DE strings.
        Output output = run("<PDF result=\"de.pdf\"><Portfolio><TargetLocale locale=\"de_DE\"/>"
                + "<Navigator source=\"nav\"/></Portfolio><PackageFiles source=\"docA\"/></PDF>", inputs);
        PDDocument pdf = load(output, "de.pdf");
        try {
            COSDictionary nav = dict(collection(pdf), "Navigator");
            assertEquals("de_DE", nav.getString(COSName.getPDFName("Locale")));
            assertEquals("Dateien", ((COSString) value(dict(nav, "Strings"), "title")).getString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void theInitialViewsSplitPaneIsWrittenForANavigatorPortfolio() throws Exception {
        // The profile is referenced by name from the PDF element's initialView attribute.
        Output output = run("<InitialViewProfile name=\"iv\" packageUIPane=\"SplitVertical\"/>"
                + "<PDF result=\"v.pdf\" initialView=\"iv\"><Portfolio><Navigator source=\"nav\"/></Portfolio>"
                + "<PackageFiles source=\"docA\"/></PDF>", inputs);
        PDDocument pdf = load(output, "v.pdf");
        try {
            // SplitVertical becomes /Direction V in the collection's /Split dictionary.
            assertEquals("V", dict(collection(pdf), "Split").getNameAsString(COSName.getPDFName("Direction")));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aPortfolioDefinedInAStyleProfileIsUsedByReference() throws Exception {
        // The portfolio settings live in the style profile, and the result's Portfolio refers to
        // them only by name.
        Output output = run("<StyleProfile name=\"look\"><Portfolio><Schema><Field name=\"Pages\" type=\"Number\"/>"
                + "</Schema><ColorScheme background=\"#102030\"/></Portfolio></StyleProfile>"
                + "<PDF result=\"ref.pdf\"><Portfolio styleReference=\"look\"/><PackageFiles source=\"docA\">"
                + "<FieldData name=\"Pages\">2</FieldData></PackageFiles></PDF>", inputs);
        assertEquals("[ref.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "ref.pdf");
        try {
            COSDictionary coll = collection(pdf);
            assertEquals("Pages", dict(coll, "Schema", "field0").getString(COSName.N));
            COSArray background = (COSArray) dict(coll, "Colors").getDictionaryObject(COSName.getPDFName("Background"));
            assertEquals(0x10 / 255f, ((COSNumber) background.getObject(0)).floatValue(), 0.001f);
        } finally {
            pdf.close();
        }
    }

    @Test
    public void noPortfolioFlattensTheFilesWithBookmarks() throws Exception {
        File port = jobs.keep(run(PORTFOLIO, inputs), "port.pdf", "port.pdf");
        Output output = run("<PDF result=\"flat.pdf\"><PDF source=\"port\">"
                + "<NoPortfolio bookmarkPackageFiles=\"true\"/></PDF></PDF>", "port", port);
        PDDocument pdf = load(output, "flat.pdf");
        try {
            assertEquals(6, pdf.getNumberOfPages());
            // Flattening leaves no collection dictionary.
            assertNull(collection(pdf));
            List<String> titles = new ArrayList<String>();
            // Only the top-level bookmarks are read, one per packaged file.
            for (PDOutlineItem item : pdf.getDocumentCatalog().getDocumentOutline().children())
                titles.add(item.getTitle());
            // in the portfolio's sort order: Pages descending
            assertEquals("[DocB.pdf, DocA.pdf]", titles.toString());
            // The packaged files do not remain as embedded files after flattening.
            assertTrue(embeddedFiles(pdf).isEmpty());
        } finally {
            pdf.close();
        }
    }
}
