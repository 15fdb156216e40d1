/*
 * Builds a portfolio once before each test from PortfolioJobsTest.PORTFOLIO, with two documents, a
 * navigator, a banner image and a welcome page. It then runs DDX jobs on that portfolio and reads
 * the results through PackageJobsSupport helpers. Tests cover exporting package files as XML plus
 * attachments and importing them again, merging nested folders, picking files by name key,
 * removing every file, and footing a package file under a target locale. The navigator is exported
 * as a zip and embedded again. Embedded file keys such as "<1>DocA.pdf" place a file in the folder
 * with that id, while keys without a prefix are at the root.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bytes;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.DDXJobs.text;
import static com.adobe.internal.ddxm.PackageJobsSupport.collection;
import static com.adobe.internal.ddxm.PackageJobsSupport.dict;
import static com.adobe.internal.ddxm.PackageJobsSupport.embeddedFiles;
import static com.adobe.internal.ddxm.PackageJobsSupport.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Package files exported, imported, picked from a package and removed; the
 * navigator exported as a navigator file.
 */
public class PackageFilesJobsTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();
    private File portfolio;

    @Before
    public void portfolio() throws Exception {
        // nav(...) builds a navigator file from PortfolioJobsTest.NAVIGATOR with one three-byte
        // entry, grid.swf; keep saves the result document port.pdf to a file.
        Output output = run(PortfolioJobsTest.PORTFOLIO, "docA", jobs.pdf("DocA", 2), "docB", jobs.pdf("DocB", 3),
                "nav", jobs.file("grid.nav", nav(PortfolioJobsTest.NAVIGATOR, "grid.swf", new byte[] { 'F', 'W', 'S' })),
                "banner", jobs.file("banner.png", new byte[] { 1, 2, 3 }),
                "welcome", jobs.file("welcome.html", "<html><body>Welcome</body></html>"));
        portfolio = jobs.keep(output, "port.pdf", "port.pdf");
    }

    @Test
    public void exportedPackageFilesImportIntoANewPackage() throws Exception {
        Output export = run("<PackageFiles result=\"files\" extract=\"true\"><PDF source=\"port\"/></PackageFiles>",
                "port", portfolio);
        // A TreeMap sorts the document names so the order is fixed: the XML "files" and one
        // port.pdf_attach document per package file.
        assertEquals("[files, port.pdf_attach.0000.0001, port.pdf_attach.0000.0002]",
                new TreeMap<String, Object>(export.getDocuments()).keySet().toString());
        String xml = text(export, "files");
        assertTrue(xml, xml.contains("<Folder name=\"Reports\"/>")
                && xml.contains("nameKey=\"/Reports/DocA.pdf\"") && xml.contains("<FieldData name=\"Author\" type=\"Text\">Bob"));

        // the XML and the attachment data it names are the inputs of the import
        Object[] inputs = new Object[8];
        int i = 0;
        for (Map.Entry<String, Object> e : export.getDocuments().entrySet()) {
            inputs[i++] = e.getKey();
            inputs[i++] = jobs.file(e.getKey() + ".in", bytes(e.getValue()));
        }
        Output imported = run("<PDF result=\"re.pdf\"><PackageFiles import=\"files\"/></PDF>",
                java.util.Arrays.copyOf(inputs, i));
        PDDocument pdf = load(imported, "re.pdf");
        try {
            // DocA returns to folder 1 ("Reports") and DocB to the root, and DocB keeps its three
            // pages.
            assertEquals("[<1>DocA.pdf, DocB.pdf]", embeddedFiles(pdf).keySet().toString());
            assertEquals("Reports", dict(collection(pdf), "Folders", "Child").getString(COSName.NAME));
            assertEquals(3, pages(embeddedFiles(pdf).get("DocB.pdf").getEmbeddedFile().toByteArray()));
            // The collection item dictionary CI of DocA holds its field values, among them "Ann".
            COSDictionary ci = embeddedFiles(pdf).get("<1>DocA.pdf").getCOSObject().getCOSDictionary(COSName.getPDFName("CI"));
            assertTrue(ci.toString(), ci.getValues().contains(new COSString("Ann")));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void packageFilesOfNestedFoldersAreAllKept() throws Exception {
        // Reports holds DocA and its subfolder Sub holds DocB, so the keys later carry folder ids
        // 1 and 2.
        File nested = jobs.keep(run("<PDF result=\"n.pdf\"><Portfolio/><Folder name=\"Reports\"><PackageFiles source=\"docA\"/>"
                + "<Folder name=\"Sub\"><PackageFiles source=\"docB\"/></Folder></Folder></PDF>",
                "docA", jobs.pdf("DocA", 1), "docB", jobs.pdf("DocB", 1)), "n.pdf", "n.pdf");
        PDDocument pdf = load(run("<PDF result=\"r.pdf\"><PackageFiles><PDF source=\"port\"/></PackageFiles></PDF>",
                "port", nested), "r.pdf");
        try {
            assertEquals("[<1>DocA.pdf, <2>DocB.pdf]", embeddedFiles(pdf).keySet().toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aNestedFolderIsNotPutUnderARootFolderOfTheSameName() throws Exception {
        File nested = jobs.keep(run("<PDF result=\"n.pdf\"><Portfolio/><Folder name=\"a\"><Folder name=\"b\">"
                + "<Folder name=\"c\"><PackageFiles source=\"docB\"/></Folder></Folder></Folder></PDF>",
                "docB", jobs.pdf("DocB", 1)), "n.pdf", "n.pdf");
        // The result first makes its own root folder "b", so it gets id 1 and DocA is <1>. The
        // imported a, b and c then get ids 2, 3 and 4, so DocB is <4>.
        PDDocument pdf = load(run("<PDF result=\"r.pdf\"><Portfolio/><Folder name=\"b\"><PackageFiles source=\"docA\"/>"
                + "</Folder><PackageFiles><PDF source=\"port\"/></PackageFiles></PDF>",
                "port", nested, "docA", jobs.pdf("DocA", 1)), "r.pdf");
        try {
            COSDictionary b = dict(collection(pdf), "Folders", "Child");
            assertEquals("b", b.getString(COSName.NAME));
            // The root "b" gets no child: the imported b stays under a, reached as root b's Next
            // (a), then Child (b), then Child (c).
            assertEquals(null, dict(b, "Child"));
            assertEquals("c", dict(b, "Next", "Child", "Child").getString(COSName.NAME));
            assertEquals("[<1>DocA.pdf, <4>DocB.pdf]", embeddedFiles(pdf).keySet().toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void aPackageWithoutFilesAddsNoFiles() throws Exception {
        // A copy of the portfolio with every package file removed.
        File empty = jobs.keep(run("<PDF result=\"empty.pdf\"><PDF source=\"port\"/><NoPackageFiles/></PDF>",
                "port", portfolio), "empty.pdf", "empty.pdf");
        // The empty package adds nothing, and the block still succeeds with only DocA.
        Output output = run("<PDF result=\"r.pdf\"><PackageFiles><PDF source=\"empty\"/></PackageFiles>"
                + "<PackageFiles source=\"docA\"/></PDF>", "empty", empty, "docA", jobs.pdf("DocA", 1));
        assertEquals("[r.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "r.pdf");
        try {
            assertEquals("[DocA.pdf]", embeddedFiles(pdf).keySet().toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void namedFilesArePickedFromAPackage() throws Exception {
        // nameKeys keeps only the package file with that key, so DocA is left out.
        Output output = run("<PDF result=\"pick.pdf\"><PackageFiles nameKeys=\"DocB.pdf\"><PDF source=\"port\"/>"
                + "</PackageFiles></PDF>", "port", portfolio);
        PDDocument pdf = load(output, "pick.pdf");
        try {
            assertEquals("[DocB.pdf]", embeddedFiles(pdf).keySet().toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void editedPackageFilesFollowTheResultsTargetLocale() throws Exception {
        // The footer prints the day name from the "day" style profile, and TargetLocale de_DE must
        // apply to the edited package file DocB.
        Output output = run("<PDF result=\"ed.pdf\"><TargetLocale locale=\"de_DE\"/><PackageFiles nameKeys=\"DocB.pdf\">"
                + "<PDF source=\"port\"/><Footer><Center><StyledText><p><_DateTime styleReference=\"day\"/></p>"
                + "</StyledText></Center></Footer></PackageFiles></PDF>"
                + "<StyleProfile name=\"day\"><DatePattern><DayName/></DatePattern></StyleProfile>", "port", portfolio);
        // Expected text: today's weekday name in German.
        String day = new SimpleDateFormat("EEEE", Locale.GERMAN).format(new Date());
        PDDocument pdf = load(output, "ed.pdf");
        try {
            PDDocument docB = org.apache.pdfbox.Loader.loadPDF(embeddedFiles(pdf).get("DocB.pdf").getEmbeddedFile().toByteArray());
            try {
                assertEquals("DocB page 1|" + day, DDXJobs.pageText(docB, 1));
            } finally {
                docB.close();
            }
        } finally {
            pdf.close();
        }
    }

    @Test
    public void noPackageFilesRemovesEveryFile() throws Exception {
        // NoPackageFiles applied to the portfolio leaves its embedded file tree empty.
        Output output = run("<PDF result=\"empty.pdf\"><PDF source=\"port\"/><NoPackageFiles/></PDF>",
                "port", portfolio);
        PDDocument pdf = load(output, "empty.pdf");
        try {
            assertTrue(embeddedFiles(pdf).isEmpty());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void navigatorIsExportedAndEmbedsAgain() throws Exception {
        Output output = run("<Navigator result=\"grid\"><PDF source=\"port\"/></Navigator>", "port", portfolio);
        byte[] nav = bytes(output, "grid");
        Map<String, String> entries = new TreeMap<String, String>();
        // Reads each zip entry into a map sorted by name; readAllBytes stops at the end of the
        // current entry.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(nav));
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
            entries.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("[grid.swf, img/banner.png, mimetype, navigator.xml]", entries.keySet().toString());
        assertEquals("application/vnd.adobe.pdf-navigator", entries.get("mimetype"));
        String xml = entries.get("navigator.xml");
        assertTrue(xml, xml.contains("name=\"Grid\"") && xml.contains("<locale name=\"en_US\">")
                && xml.contains("<string name=\"subtitle\">My files</string>") && xml.contains("key=\"nauthor\""));

        // The exported zip is read back as the navigator of a new portfolio with one file.
        Output again = run("<PDF result=\"again.pdf\"><Portfolio><Navigator source=\"nav\"/></Portfolio>"
                + "<PackageFiles source=\"docA\"/></PDF>", "nav", jobs.file("exported.nav", nav), "docA", jobs.pdf("DocC", 1));
        PDDocument pdf = load(again, "again.pdf");
        try {
            COSDictionary navDict = dict(collection(pdf), "Navigator");
            // Its resources and localized strings keep the names from the export, and the schema
            // field nauthor keeps its display name Author.
            assertEquals("[grid.swf, img/banner.png]", PortfolioJobsTest.names(dict(navDict, "Resources")).toString());
            assertEquals("[subtitle, title]", PortfolioJobsTest.names(dict(navDict, "Strings")).toString());
            assertEquals("Author", dict(collection(pdf), "Schema", "nauthor").getString(COSName.N));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void navigatorExportOfADocumentWithoutOneFailsTheBlock() throws Exception {
        // A plain PDF has no navigator, so exporting one fails the block with PDFM_S22026.
        Output output = run("<Navigator result=\"grid\"><PDF source=\"doc\"/></Navigator>", "doc", jobs.pdf("Plain", 1));
        assertEquals("[grid]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("grid").getMessage();
        assertTrue(msg, msg.contains("PDFM_S22026"));
    }

    /**
     * Loads the bytes and returns their page count, closing the document in every case.
     */
    private static int pages(byte[] pdf) throws Exception {
        PDDocument doc = org.apache.pdfbox.Loader.loadPDF(pdf);
        try {
            return doc.getNumberOfPages();
        } finally {
            doc.close();
        }
    }
}
