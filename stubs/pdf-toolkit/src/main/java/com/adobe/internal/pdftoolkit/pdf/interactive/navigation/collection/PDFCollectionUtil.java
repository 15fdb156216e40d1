// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. Embedded files of a portfolio and its folders: the
// files of folder n are the entries of the document's /EmbeddedFiles name tree whose key starts with
// "<n>"; keys without such a prefix belong to the root.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;

public final class PDFCollectionUtil
{
    private PDFCollectionUtil()
    {
    }

    private static PDFNamedEmbeddedFiles files(PDFDocument doc)
    {
        PDFNameDictionary names = doc.requireCatalog().getNameDictionary();
        return names == null ? null : names.getNamedEmbeddedFiles();
    }

    /** All entries of the document's embedded files, in key order; null when it has none. */
    public static List<PDFTree.Entry> getEmbeddedFilesFromPDFDoc(PDFDocument doc)
    {
        PDFNamedEmbeddedFiles files = files(doc);
        if (files == null)
            return null;
        List<PDFTree.Entry> entries = new ArrayList<PDFTree.Entry>();
        for (Iterator<? extends PDFTree.Entry<ASString, PDFFileSpecification>> it = files.iterator(); it.hasNext();)
            entries.add(it.next());
        return entries;
    }

    /** The entries of the folder's files; null when the document has no embedded files. */
    public static List<PDFTree.Entry> getEmbeddedFiles(PDFCollectionFolder folder)
    {
        List<PDFTree.Entry> all = getEmbeddedFilesFromPDFDoc(folder.getPDFDocument());
        if (all == null)
            return null;
        String prefix = "<" + folder.getID() + ">";
        List<PDFTree.Entry> entries = new ArrayList<PDFTree.Entry>();
        for (PDFTree.Entry e : all)
        {
            String key = ((ASString) e.getKey()).asString();
            if (key.startsWith(prefix) || (folder.getID() == 0 && !key.startsWith("<")))
                entries.add(e);
        }
        return entries;
    }

    /** Adds the file to the document's embedded files under "<folder id>key". */
    public static void addFileToPDFCollectionFolder(String key, PDFFileSpecification fileSpec,
            PDFCollectionFolder folder)
    {
        PDFNamedEmbeddedFiles files = folder.getPDFDocument().requireCatalog().procureNameDictionary()
                .procureNamedEmbeddedFiles();
        files.addEntry(new ASString("<" + folder.getID() + ">" + key), fileSpec);
    }

    /** A sorted copy of the entries. */
    public static List<PDFTree.Entry> sortEmbeddedFiles(List<PDFTree.Entry> entries,
            PDFCollectionItemComparator comparator)
    {
        List<PDFTree.Entry> sorted = new ArrayList<PDFTree.Entry>(entries);
        sorted.sort(comparator);
        return sorted;
    }
}
