/*
 * Runs DDX jobs that bundle sources into a PDF package and checks the results with PDFBox. The
 * checks cover the single cover page, the embedded files with their names, descriptions and
 * contents, and the collection dictionary's schema, sort order, field data, initial document and
 * view. A NoPackage job flattens a package back into pages. inputs() makes the three sources
 * before each test. PACKAGE serves both the first test and the NoPackage test, which runs it again
 * to make its input. A schema with an unknown field type must fail validation.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pageText;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static com.adobe.internal.ddxm.PackageJobsSupport.collection;
import static com.adobe.internal.ddxm.PackageJobsSupport.content;
import static com.adobe.internal.ddxm.PackageJobsSupport.dict;
import static com.adobe.internal.ddxm.PackageJobsSupport.embeddedFiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * A result made a package of its sources behind the cover sheet; its schema, sort and
 * initial document; NoPackage.
 */
public class PackageJobsTest {

    /**
     * Supplies the input files through pdf and file, keeps earlier results through keep, and runs
     * the jobs.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();
    /**
     * Made anew before each test: DocA has two pages, DocB three, and note is a text file.
     */
    private File docA;
    private File docB;
    private File note;

    /**
     * docB is listed before docA, so source order and name order differ. The package's first
     * document is DocB.pdf, while the embedded-file map, sorted by name, lists DocA.pdf first.
     * note takes its file name and MIME type from File.
     */
    private static final String PACKAGE = "<InitialViewProfile name=\"iv\" packageInitialDocument=\"FirstSortedDocument\""
            + " packageUIPane=\"Left\"/>"
            + "<PDF result=\"pkg.pdf\" initialView=\"iv\">"
            + "<PackageFiles source=\"docB\"><Description>Doc B</Description></PackageFiles>"
            + "<PackageFiles source=\"docA\"/>"
            + "<PackageFiles source=\"note\"><File filename=\"note.txt\" mimetype=\"text/plain\"/></PackageFiles>"
            + "</PDF>";

    @Before
    public void inputs() throws Exception {
        docA = jobs.pdf("DocA", 2);
        docB = jobs.pdf("DocB", 3);
        note = jobs.file("note.txt", "hello package");
    }

    @Test
    public void sourcesArePackagedBehindTheCoverSheet() throws Exception {
        // The sources follow the DDX as pairs, each a source name from the DDX and the file to use
        // for it.
        Output output = run(PACKAGE, "docA", docA, "docB", docB, "note", note);
        assertEquals("[pkg.pdf]", output.getSuccessfulBlocks().toString());
        PDDocument pdf = load(output, "pkg.pdf");
        try {
            // The package itself holds only the cover sheet; the sources' five pages live inside
            // the embedded documents.
            assertEquals(1, pdf.getNumberOfPages());
            assertTrue(pageText(pdf, 1), pageText(pdf, 1).startsWith("PDF Package"));

            Map<String, PDComplexFileSpecification> files = embeddedFiles(pdf);
            // sources without a File name keep their documents' names
            assertEquals("[DocA.pdf, DocB.pdf, note.txt]", files.keySet().toString());
            assertEquals("Doc B", files.get("DocB.pdf").getFileDescription());
            assertEquals("hello package", content(files.get("note.txt")));
            // The embedded DocA is loaded on its own to check that both of its pages came through.
            PDDocument inner = org.apache.pdfbox.Loader.loadPDF(files.get("DocA.pdf").getEmbeddedFile().toByteArray());
            assertEquals(2, inner.getNumberOfPages());
            inner.close();

            // the files are indexed in source order; the first of them is shown first, in tiles
            COSDictionary coll = collection(pdf);
            // With no Schema element, field0 of each file's collection item holds its place in
            // source order. DocB, the first of the three sources, gets 1.
            assertEquals(1, files.get("DocB.pdf").getCOSObject().getCOSDictionary(COSName.getPDFName("CI"))
                    .getInt(COSName.getPDFName("field0")));
            // D names the document shown first, and the View name T is the tile view.
            assertEquals("DocB.pdf", coll.getString(COSName.D));
            assertEquals("T", coll.getNameAsString(COSName.VIEW));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void packageSchemaSortAndFieldData() throws Exception {
        // Schema fields become field0, field1 and field2 in the order listed. DisplayOrder gives
        // Pages order 0 and Author order 1. visible false hides Due.
        Output output = run("<PDF result=\"pkg.pdf\"><Package><Schema>"
                + "<Field name=\"Author\" type=\"Text\"/><Field name=\"Pages\" type=\"Number\"/>"
                + "<Field name=\"Due\" type=\"Date\" visible=\"false\"/></Schema>"
                + "<SortOrder><Field name=\"Pages\" ascending=\"false\"/></SortOrder>"
                + "<DisplayOrder><Field name=\"Pages\"/><Field name=\"Author\"/></DisplayOrder></Package>"
                + "<PackageFiles source=\"docA\"><FieldData name=\"Author\">Ann</FieldData><FieldData name=\"Pages\">2"
                + "</FieldData><FieldData name=\"Due\">2024-05-01T10:00:00Z</FieldData></PackageFiles>"
                + "<PackageFiles source=\"docB\"><FieldData name=\"Author\">Bob</FieldData></PackageFiles></PDF>",
                "docA", docA, "docB", docB);
        PDDocument pdf = load(output, "pkg.pdf");
        try {
            COSDictionary schema = dict(collection(pdf), "Schema");
            COSDictionary author = dict(schema, "field0");
            COSDictionary pages = dict(schema, "field1");
            COSDictionary due = dict(schema, "field2");
            // Each part reads name/subtype/third value: Text maps to S, Number to N and Date to D.
            // For Due the third value is its V flag, read with a default of true, so a missing V
            // would not pass.
            assertEquals("Author/S/1 Pages/N/0 Due/D/false", author.getString(COSName.N) + "/"
                    + author.getNameAsString(COSName.SUBTYPE) + "/" + author.getInt(COSName.O) + " "
                    + pages.getString(COSName.N) + "/" + pages.getNameAsString(COSName.SUBTYPE) + "/"
                    + pages.getInt(COSName.O) + " " + due.getString(COSName.N) + "/"
                    + due.getNameAsString(COSName.SUBTYPE) + "/" + due.getBoolean(COSName.V, true));
            COSDictionary sort = dict(collection(pdf), "Sort");
            // Sorting by Pages puts field1 first in the Sort dictionary's S array; only that first
            // entry is checked.
            assertEquals("field1", ((COSName) ((COSArray) sort.getDictionaryObject(COSName.S)).getObject(0)).getName());

            COSDictionary ci = embeddedFiles(pdf).get("DocA.pdf").getCOSObject().getCOSDictionary(COSName.getPDFName("CI"));
            // DocA's values sit under the same field keys. The Number stays an integer, and the
            // Date is written as a PDF date string beginning with D: and ending in Z.
            assertEquals("Ann", ci.getString(COSName.getPDFName("field0")));
            assertEquals(2, ci.getInt(COSName.getPDFName("field1")));
            assertEquals("D:20240501100000Z", ci.getString(COSName.getPDFName("field2")));
        } finally {
            pdf.close();
        }
    }

    @Test
    public void filesOfTwoPackagesGatheredUnderASchemaAreIndexedOnce() throws Exception {
        // keep stores the first job's d.pdf so it can serve as a source. The same two-file package
        // is then gathered twice.
        File pkg = jobs.keep(run("<PDF result=\"d.pdf\"><PackageFiles source=\"docA\"/><PackageFiles source=\"docB\"/></PDF>",
                "docA", docA, "docB", docB), "d.pdf", "d.pdf");
        // Both sources are the same file, so the second copy's names clash and take a _0001
        // suffix.
        Output output = run("<PDF result=\"all.pdf\"><Package><Schema><Field name=\"Author\" type=\"Text\"/>"
                + "<Field name=\"Index\" type=\"Number\"/></Schema></Package>"
                + "<PackageFiles><PDF source=\"one\"/></PackageFiles><PackageFiles><PDF source=\"two\"/></PackageFiles></PDF>",
                "one", pkg, "two", pkg);
        PDDocument pdf = load(output, "all.pdf");
        try {
            // the packages' index moves to the schema's Index field; the second package's files follow the first's
            StringBuilder indexes = new StringBuilder();
            for (Map.Entry<String, PDComplexFileSpecification> e : embeddedFiles(pdf).entrySet())
                indexes.append(e.getKey()).append('=').append(e.getValue().getCOSObject()
                        .getCOSDictionary(COSName.getPDFName("CI")).getInt(COSName.getPDFName("field1"))).append(' ');
            // Map order is by name, which gives DocA, DocA_0001, DocB, DocB_0001. The values 1 to
            // 4 follow source order: the first package's A and B, then the second's.
            assertEquals("DocA.pdf=1 DocA_0001.pdf=3 DocB.pdf=2 DocB_0001.pdf=4 ", indexes.toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void noPackageTurnsThePackageBackIntoPages() throws Exception {
        // The package made by the first test's DDX becomes the input here.
        File pkg = jobs.keep(run(PACKAGE, "docA", docA, "docB", docB, "note", note), "pkg.pdf", "pkg.pdf");
        Output output = run("<PDF result=\"flat.pdf\"><PDF source=\"pkg\"><NoPackage/></PDF></PDF>", "pkg", pkg);
        PDDocument pdf = load(output, "flat.pdf");
        try {
            // the cover sheet, then the PDF package files; the other files stay attachments
            assertEquals(6, pdf.getNumberOfPages());
            // Once flattened, the result has no collection dictionary left.
            assertNull(collection(pdf));
            assertEquals("[note.txt]", embeddedFiles(pdf).keySet().toString());
        } finally {
            pdf.close();
        }
    }

    @Test
    public void unknownSchemaFieldTypeMakesTheDDXInvalid() throws Exception {
        try {
            // Colour is not a schema field type, so run throws before any output is made.
            run("<PDF result=\"pkg.pdf\"><Package><Schema><Field name=\"Author\" type=\"Colour\"/></Schema>"
                    + "</Package><PackageFiles source=\"docA\"/></PDF>", "docA", docA);
            fail("no ValidationException");
        } catch (ValidationException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("DDXM_S00010:"));
        } finally {
            // Runs in finally, so it happens whether the test passes or fails.
            PDFMLogger.startWithoutJobLog();
        }
    }
}
