/*
 * Tests that run DDX markup over generated input PDFs through the DDXJobs rule, then reopen the
 * results with PDFBox to check them. The checks cover initial view settings, an initial view read
 * from the catalog alone, removal of document JavaScripts and page thumbnails, file size options,
 * and the merging of same-named layers. Two Extra lambdas add scripts, thumbnails or layers to a
 * source document before a run. The helpers hasScripts, fonts and listed inspect the loaded
 * results. Each loaded PDDocument is closed in a finally block so that a failed assertion still
 * releases it.
 */
package com.adobe.internal.ddxm.pagejobs;

import static com.adobe.internal.ddxm.DDXJobs.bytes;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.internal.ddxm.DDXJobs;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.document.DocPropertyService;
import com.adobe.internal.pdfm.document.InitialViewOptions;
import com.adobe.service.ddxm.client.Output;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDJavascriptNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PageLayout;
import org.apache.pdfbox.pdmodel.PageMode;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.junit.Rule;
import org.junit.Test;

/**
 * Jobs that set what a result document carries: its initial view, its file size options, and the
 * removal of document JavaScripts and page thumbnails.
 */
public class ResultOptionsJobsTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    @Test
    public void initialViewProfileSetsViewerPreferencesAndOpenAction() throws Exception {
        // Two profiles go to two results from the same three-page source: "view" checks the panel,
        // layout, window and interface mappings, and "full" checks full screen mode, a percentage
        // zoom and the "last" page keyword.
        Output output = jobs.input("docB", "DocB", 3).run(
                "<InitialViewProfile name=\"view\" show=\"PagesPanel\" pageLayout=\"ContinuousFacingLeft\""
                + " magnification=\"FitWidth\" openToPage=\"2\" windowOptions=\"CenterOnScreen,ResizeToInitialPage\""
                + " display=\"DocumentTitle\" userInterfaceOptions=\"HideMenuBar,HideToolBars\"/>"
                + "<InitialViewProfile name=\"full\" windowOptions=\"FullScreenMode\" magnification=\"150%\" openToPage=\"last\"/>"
                + "<PDF result=\"out.pdf\" initialView=\"view\"><PDF source=\"docB\"/></PDF>"
                + "<PDF result=\"full.pdf\" initialView=\"full\"><PDF source=\"docB\"/></PDF>");
        // Both result blocks must succeed before either file is loaded.
        assertEquals(2, output.getSuccessfulBlocks().size());
        PDDocument out = load(output, "out.pdf");
        try {
            PDDocumentCatalog catalog = out.getDocumentCatalog();
            assertEquals("UseThumbs", catalog.getCOSObject().getNameAsString(COSName.PAGE_MODE));
            assertEquals("TwoColumnLeft", catalog.getCOSObject().getNameAsString(COSName.PAGE_LAYOUT));
            PDViewerPreferences prefs = catalog.getViewerPreferences();
            // CenterOnScreen maps to centerWindow, ResizeToInitialPage to fitWindow, and the
            // DocumentTitle display to displayDocTitle.
            assertTrue(prefs.centerWindow() && prefs.fitWindow() && prefs.displayDocTitle());
            assertTrue(prefs.hideMenubar() && prefs.hideToolbar());
            // Only the menu bar and toolbars were listed, so the wider window UI flag stays off.
            assertFalse(prefs.hideWindowUI());
            // The open action must be a GoTo whose destination array starts with the page and then
            // holds the fit type name at index 1.
            PDPageDestination dest = (PDPageDestination) ((PDActionGoTo) catalog.getOpenAction()).getDestination();
            // openToPage counts from 1 but indexOf counts from 0, so page 2 is index 1.
            assertEquals(1, out.getPages().indexOf(dest.getPage()));
            assertEquals("FitH", ((COSName) dest.getCOSObject().getObject(1)).getName());
        } finally {
            out.close();
        }
        PDDocument full = load(output, "full.pdf");
        try {
            PDDocumentCatalog catalog = full.getDocumentCatalog();
            assertEquals("FullScreen", catalog.getCOSObject().getNameAsString(COSName.PAGE_MODE));
            // the panel shown once full screen is left: the bookmarks, by default
            assertEquals("UseOutlines", catalog.getViewerPreferences().getNonFullScreenPageMode());
            PDPageDestination dest = (PDPageDestination) ((PDActionGoTo) catalog.getOpenAction()).getDestination();
            // With three pages, "last" must resolve to the third page, at index 2.
            assertEquals(2, full.getPages().indexOf(dest.getPage()));
            assertEquals("XYZ", ((COSName) dest.getCOSObject().getObject(1)).getName());
            // An XYZ destination is [page, /XYZ, left, top, zoom], so element 4 holds the zoom:
            // 150% becomes 1.5.
            assertEquals(1.5f, ((COSNumber) dest.getCOSObject().getObject(4)).floatValue(), 0.001f);
        } finally {
            full.close();
        }
    }

    @Test
    public void theInitialViewOfADocumentWithoutViewerPreferencesIsReadFromItsCatalog() throws Exception {
        // Only the catalog's page mode and layout are set here, and nothing is added to viewer
        // preferences, so the service must fall back to these catalog entries.
        PDDocument doc = DDXJobs.pages("Plain", 1);
        doc.getDocumentCatalog().setPageMode(PageMode.USE_OUTLINES);
        doc.getDocumentCatalog().setPageLayout(PageLayout.TWO_PAGE_RIGHT);
        // The document is saved through the rule and read back by handle, so the properties come
        // from the saved file.
        InitialViewOptions view = new DocPropertyService().getInitialViewOptions(
                new PDFMDocHandle(jobs.save(doc, "plain.pdf")));
        // USE_OUTLINES is expected as the bookmarks-panel-and-page option, and TWO_PAGE_RIGHT as
        // facing right.
        assertEquals(InitialViewOptions.DOC_OPT_SHOW_BOOKMARKS_PANEL_AND_PAGE, view.getDocOptShow());
        assertEquals(InitialViewOptions.DOC_OPT_PAGE_LAYOUT_FACING_RIGHT, view.getDocOptPageLayout());
    }

    /** Document JavaScripts, an open action, and a thumbnail on each page. */
    private static final DDXJobs.Extra SCRIPTS_AND_THUMBNAILS = doc -> {
        // The single script is named "init", the key that hasScripts looks for.
        PDJavascriptNameTreeNode scripts = new PDJavascriptNameTreeNode();
        scripts.setNames(Collections.singletonMap("init", new PDActionJavaScript("var x = 1;")));
        PDDocumentNameDictionary names = new PDDocumentNameDictionary(doc.getDocumentCatalog());
        names.setJavascript(scripts);
        doc.getDocumentCatalog().setNames(names);
        // Each page gets its own thumbnail, so removal can be checked page by page.
        for (PDPage page : doc.getPages()) {
            COSStream thumb = doc.getDocument().createCOSStream();
            // The thumbnail is a 1 by 1 DeviceGray image at 8 bits per component, so its data is
            // exactly one byte.
            thumb.setInt(COSName.WIDTH, 1);
            thumb.setInt(COSName.HEIGHT, 1);
            thumb.setInt(COSName.BITS_PER_COMPONENT, 8);
            thumb.setItem(COSName.COLORSPACE, COSName.DEVICEGRAY);
            OutputStream os = thumb.createOutputStream();
            os.write(0);
            os.close();
            // The Thumb entry is set on the raw page dictionary because that is where the tests
            // below look for it.
            page.getCOSObject().setItem(COSName.getPDFName("Thumb"), thumb);
        }
    };

    /**
     * Each level is checked for null, so a document with no names dictionary, no JavaScript tree
     * or no names map returns false instead of throwing.
     */
    private static boolean hasScripts(PDDocument pdf) throws Exception {
        PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
        return names != null && names.getJavaScript() != null && names.getJavaScript().getNames() != null
                && names.getJavaScript().getNames().containsKey("init");
    }

    @Test
    public void noJavaScriptsAndNoThumbnailsRemoveThemFromTheirSource() throws Exception {
        // The "js" source feeds two results: out.pdf strips its scripts and thumbnails, and
        // keep.pdf takes it unchanged, which shows the removal in one result does not change the
        // source used by the other.
        Output output = jobs.input("js", "JS", 2, PDRectangle.LETTER, SCRIPTS_AND_THUMBNAILS)
                .input("docA", "DocA", 1)
                .run("<PDF result=\"out.pdf\"><PDF source=\"js\"><NoJavaScripts/><NoThumbnails/></PDF><PDF source=\"docA\"/></PDF>"
                + "<PDF result=\"keep.pdf\"><PDF source=\"js\"/></PDF>");
        PDDocument out = load(output, "out.pdf");
        try {
            // The page texts confirm that both sources were kept and that their order holds after
            // the removal.
            assertEquals("[JS page 1, JS page 2, DocA page 1]", texts(out).toString());
            assertFalse(hasScripts(out));
            // Every page is checked, including DocA's, which never had a thumbnail.
            for (PDPage page : out.getPages())
                assertNull(page.getCOSObject().getDictionaryObject(COSName.getPDFName("Thumb")));
        } finally {
            out.close();
        }
        PDDocument keep = load(output, "keep.pdf");
        try {
            assertTrue(hasScripts(keep));
            // Index 1 is the second "js" page, which must still hold its thumbnail.
            assertNotNull(keep.getPage(1).getCOSObject().getDictionaryObject(COSName.getPDFName("Thumb")));
        } finally {
            keep.close();
        }
    }

    /**
     * Font objects are counted by identity, so a dictionary shared by several pages counts once,
     * while equal but separate copies each count.
     */
    private static int fonts(PDDocument pdf) {
        Set<Object> fonts = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        for (PDPage page : pdf.getPages()) {
            COSDictionary dict = page.getResources().getCOSObject().getCOSDictionary(COSName.FONT);
            for (COSName name : dict.keySet())
                fonts.add(dict.getDictionaryObject(name));
        }
        return fonts.size();
    }

    @Test
    public void fileSizeSharesDuplicateFontsAndUsesObjectStreams() throws Exception {
        // Each result joins docB to itself, giving six pages, and only small.pdf asks for object
        // streams, compression and removal of duplicate resources.
        Output output = jobs.input("docB", "DocB", 3).run(
                "<PDF result=\"small.pdf\" save=\"Full\">"
                + "<FileSize useObjectStreams=\"true\" compressNonObjectStreams=\"true\" removeDuplicateResources=\"true\"/>"
                + "<PDF source=\"docB\"/><PDF source=\"docB\"/></PDF>"
                + "<PDF result=\"plain.pdf\"><PDF source=\"docB\"/><PDF source=\"docB\"/></PDF>");
        byte[] small = bytes(output, "small.pdf");
        byte[] plain = bytes(output, "plain.pdf");
        // ISO-8859-1 maps each byte to one char, so the raw file can be searched for the /ObjStm
        // type name.
        assertTrue(new String(small, StandardCharsets.ISO_8859_1).contains("/ObjStm"));
        assertFalse(new String(plain, StandardCharsets.ISO_8859_1).contains("/ObjStm"));
        // The message reports both sizes if the smaller file is not in fact smaller.
        assertTrue(small.length + " < " + plain.length, small.length < plain.length);
        PDDocument pdf = load(output, "small.pdf");
        try {
            assertEquals(6, pdf.getNumberOfPages());
            // each page of the input had its own Helvetica: one is left
            assertEquals(1, fonts(pdf));
        } finally {
            pdf.close();
        }
        pdf = load(output, "plain.pdf");
        try {
            // Without duplicate removal, each of the six pages keeps its own font object.
            assertEquals(6, fonts(pdf));
        } finally {
            pdf.close();
        }
    }

    /** The layers "X", "Y" (in a nested list) and another "X", each shown by page 1. */
    private static final DDXJobs.Extra LAYERS = doc -> {
        // Index 1 is named "Y" and indexes 0 and 2 are both "X", which gives two distinct
        // dictionaries with one name for merging.
        COSDictionary[] ocgs = new COSDictionary[3];
        COSArray all = new COSArray();
        COSDictionary properties = new COSDictionary();
        for (int i = 0; i < 3; i++) {
            ocgs[i] = new COSDictionary();
            ocgs[i].setItem(COSName.TYPE, COSName.getPDFName("OCG"));
            ocgs[i].setString(COSName.NAME, i == 1 ? "Y" : "X");
            all.add(ocgs[i]);
            // Page 1 refers to each layer through its Properties under MC0, MC1 and MC2.
            properties.setItem(COSName.getPDFName("MC" + i), ocgs[i]);
        }
        // The Order array is [X, [Y], X]; the nested list makes listed recurse.
        COSArray nested = new COSArray();
        nested.add(ocgs[1]);
        COSArray order = new COSArray();
        order.add(ocgs[0]);
        order.add(nested);
        order.add(ocgs[2]);
        COSDictionary config = new COSDictionary();
        config.setItem(COSName.getPDFName("Order"), order);
        COSDictionary ocProperties = new COSDictionary();
        ocProperties.setItem(COSName.getPDFName("OCGs"), all);
        ocProperties.setItem(COSName.D, config);
        doc.getDocumentCatalog().getCOSObject().setItem(COSName.getPDFName("OCProperties"), ocProperties);
        doc.getPage(0).getResources().getCOSObject().setItem(COSName.PROPERTIES, properties);
    };

    /**
     * Nested arrays are flattened into the set, and only leaf items are added; getObject
     * dereferences each entry, so identity can match the page's Properties values.
     */
    private static void listed(COSArray order, Set<Object> layers) {
        for (int i = 0; i < order.size(); i++) {
            COSBase item = order.getObject(i);
            if (item instanceof COSArray)
                listed((COSArray) item, layers);
            else
                layers.add(item);
        }
    }

    @Test
    public void mergedLayersOfOneNameLeaveEveryPageLayerInTheOrder() throws Exception {
        // The result is written with mergeLayers set.
        Output output = jobs.input("layers", "Layers", 1, PDRectangle.LETTER, LAYERS)
                .run("<PDF result=\"out.pdf\" mergeLayers=\"true\"><PDF source=\"layers\"/></PDF>");
        // The output must hold exactly one successful block, out.pdf.
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument out = load(output, "out.pdf");
        try {
            COSDictionary ocProperties = out.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.getPDFName("OCProperties"));
            COSArray order = ocProperties.getCOSDictionary(COSName.D).getCOSArray(COSName.getPDFName("Order"));
            Set<Object> layers = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
            listed(order, layers);
            // Merging the two "X" layers must leave two distinct layer objects, X and Y, in the
            // Order.
            assertEquals(2, layers.size());
            COSDictionary properties = out.getPage(0).getResources().getCOSObject().getCOSDictionary(COSName.PROPERTIES);
            // Each of the three page references must point at a layer that is still in the Order,
            // so after the merge at least two of them share one object.
            for (COSName name : properties.keySet())
                assertTrue(name.getName(), layers.contains(properties.getDictionaryObject(name)));
        } finally {
            out.close();
        }
    }
}
