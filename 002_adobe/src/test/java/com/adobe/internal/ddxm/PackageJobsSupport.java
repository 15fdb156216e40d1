/*
 * Builds and reads back what the package tests compare. nav writes a navigator zip in memory.
 * embeddedFiles, content, collection and dict pull the attachments and the collection dictionaries
 * out of a document loaded with PDFBox. embeddedFiles walks the embedded-file name tree through
 * collect and gathers the names of every node into one sorted map, so tests can compare its key
 * set as a string. dict steps through nested dictionaries and gives null once a key is absent or
 * not a dictionary, so callers can chain it from collection's result, which may itself be null.
 */
package com.adobe.internal.ddxm;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;

/**
 * Navigator files and the read-backs of embedded files and collections, for the attachment, package and portfolio job
 * tests.
 */
final class PackageJobsSupport {

    /** A navigator file: the mimetype entry, navigator.xml and the resources given (name, bytes, ...). */
    static byte[] nav(String navigatorXml, Object... resources) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        // The mimetype entry goes first and is STORED, not deflated, so its bytes sit uncompressed
        // right after the first local header. A stored entry needs its size and CRC set before
        // putNextEntry, or ZipOutputStream throws a ZipException.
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
        // Resources come as alternating name and bytes: (name, bytes, name, bytes, ...). An odd
        // count makes resources[i + 1] run past the end of the array, and a value of another type
        // fails its cast.
        for (int i = 0; i < resources.length; i += 2) {
            zip.putNextEntry(new ZipEntry((String) resources[i]));
            zip.write((byte[]) resources[i + 1]);
        }
        // Closing writes the zip's central directory, so the array is taken only after it.
        zip.close();
        return bytes.toByteArray();
    }

    /** The embedded files of the document by name key, in key order. */
    static Map<String, PDComplexFileSpecification> embeddedFiles(PDDocument pdf) throws Exception {
        // A TreeMap keeps the keys in name order whatever the tree's order. With no Names
        // dictionary or no EmbeddedFiles tree, the map comes back empty.
        Map<String, PDComplexFileSpecification> files = new TreeMap<String, PDComplexFileSpecification>();
        PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
        if (names != null && names.getEmbeddedFiles() != null)
            collect(names.getEmbeddedFiles(), files);
        return files;
    }

    /**
     * Adds the node's own name entries, then recurses into each kid, depth first. If a name occurs
     * twice, the later value wins, since putAll overwrites.
     */
    private static void collect(PDNameTreeNode<PDComplexFileSpecification> node,
            Map<String, PDComplexFileSpecification> files) throws Exception {
        if (node.getNames() != null)
            files.putAll(node.getNames());
        if (node.getKids() != null)
            for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids())
                collect(kid, files);
    }

    /**
     * Decodes the embedded file stream's bytes as UTF-8 text.
     */
    static String content(PDComplexFileSpecification spec) throws Exception {
        return new String(spec.getEmbeddedFile().toByteArray(), StandardCharsets.UTF_8);
    }

    /** The catalog's /Collection, or null. */
    static COSDictionary collection(PDDocument pdf) {
        return pdf.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.getPDFName("Collection"));
    }

    /** The dictionary at the path of keys below the given one, or null. */
    static COSDictionary dict(COSDictionary d, String... path) {
        // With no keys, the given dictionary comes back unchanged. For example,
        // dict(collection(pdf), "Schema") is null when the catalog has no Collection, or when the
        // Collection has no Schema dictionary.
        for (String key : path) {
            if (d == null)
                return null;
            COSBase next = d.getDictionaryObject(COSName.getPDFName(key));
            d = next instanceof COSDictionary ? (COSDictionary) next : null;
        }
        return d;
    }
}
