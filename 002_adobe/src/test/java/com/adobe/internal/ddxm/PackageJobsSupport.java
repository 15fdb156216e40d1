package com.adobe.internal.ddxm;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

/**
 * Inputs, runs and read-backs shared by the attachment, package, portfolio and rich media job tests.
 */
final class PackageJobsSupport {

    private final TemporaryFolder tmp;

    PackageJobsSupport(TemporaryFolder tmp) {
        this.tmp = tmp;
    }

    /** A PDF whose pages read "label page 1", "label page 2", ... */
    File pdf(String label, int pages) throws Exception {
        File file = tmp.newFile(label + ".pdf");
        PDDocument doc = new PDDocument();
        try {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                PDPageContentStream cs = new PDPageContentStream(doc, page);
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                cs.newLineAtOffset(72, 700);
                cs.showText(label + " page " + i);
                cs.endText();
                cs.close();
            }
            doc.save(file);
        } finally {
            doc.close();
        }
        return file;
    }

    File file(String name, byte[] data) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), data);
        return file;
    }

    File text(String name, String text) throws Exception {
        return file(name, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A navigator file: the mimetype entry, navigator.xml and the resources given (name, bytes, ...). */
    File nav(String name, String navigatorXml, Object... resources) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        byte[] mimetype = "application/vnd.adobe.pdf-navigator".getBytes(StandardCharsets.US_ASCII);
        ZipEntry first = new ZipEntry("mimetype");
        first.setMethod(ZipEntry.STORED);
        first.setSize(mimetype.length);
        CRC32 crc = new CRC32();
        crc.update(mimetype);
        first.setCrc(crc.getValue());
        zip.putNextEntry(first);
        zip.write(mimetype);
        zip.putNextEntry(new ZipEntry("navigator.xml"));
        zip.write(navigatorXml.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < resources.length; i += 2) {
            zip.putNextEntry(new ZipEntry((String) resources[i]));
            zip.write((byte[]) resources[i + 1]);
        }
        zip.close();
        return file(name, bytes.toByteArray());
    }

    /** Runs the DDX body on the named input files (name, file, name, file, ...). */
    Output run(String body, Object... inputs) throws Exception {
        Map<String, Object> map = new TreeMap<String, Object>();
        for (int i = 0; i < inputs.length; i += 2) {
            Object in = inputs[i + 1];
            map.put((String) inputs[i], in instanceof File ? new Document((File) in) : in);
        }
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + body + "</DDX>";
        Output output = new Executive().execute(new InputSource(new StringReader(ddx)), map, new Environment());
        output.getJobLog().delete();
        return output;
    }

    static byte[] bytes(Object result) throws Exception {
        Document doc = (result instanceof Handle) ? ((Handle) result).acquireDocument() : (Document) result;
        InputStream is = doc.getStore().newInputStream();
        try {
            return is.readAllBytes();
        } finally {
            is.close();
        }
    }

    /** A result document of the run, saved to the named file so another run can take it as input. */
    File keep(Output output, String result, String name) throws Exception {
        return file(name, bytes(output.getDocuments().get(result)));
    }

    static PDDocument load(Object result) throws Exception {
        return Loader.loadPDF(bytes(result));
    }

    static String text(PDDocument pdf) throws Exception {
        return new PDFTextStripper().getText(pdf).trim();
    }

    /** The embedded files of the document by name key, in key order. */
    static Map<String, PDComplexFileSpecification> embeddedFiles(PDDocument pdf) throws Exception {
        Map<String, PDComplexFileSpecification> files = new TreeMap<String, PDComplexFileSpecification>();
        PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
        if (names != null && names.getEmbeddedFiles() != null)
            collect(names.getEmbeddedFiles(), files);
        return files;
    }

    private static void collect(PDNameTreeNode<PDComplexFileSpecification> node,
            Map<String, PDComplexFileSpecification> files) throws Exception {
        if (node.getNames() != null)
            files.putAll(node.getNames());
        if (node.getKids() != null)
            for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids())
                collect(kid, files);
    }

    static String content(PDComplexFileSpecification spec) throws Exception {
        return new String(spec.getEmbeddedFile().toByteArray(), StandardCharsets.UTF_8);
    }

    /** The catalog's /Collection, or null. */
    static COSDictionary collection(PDDocument pdf) {
        return pdf.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.getPDFName("Collection"));
    }

    /** The dictionary at the path of keys below the given one, or null. */
    static COSDictionary dict(COSDictionary d, String... path) {
        for (String key : path) {
            if (d == null)
                return null;
            COSBase next = d.getDictionaryObject(COSName.getPDFName(key));
            d = next instanceof COSDictionary ? (COSDictionary) next : null;
        }
        return d;
    }
}
