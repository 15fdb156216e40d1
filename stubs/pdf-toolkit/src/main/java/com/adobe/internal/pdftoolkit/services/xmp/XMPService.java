// Stand-in for the PDF toolkit library (services.xmp), written for this project from its callers;
// hands on to Apache PDFBox and xmpbox.
package com.adobe.internal.pdftoolkit.services.xmp;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

/** Hands out a document's metadata. Nothing is held between calls: every change is written to the document at once. */
public final class XMPService
{
    private XMPService()
    {
    }

    public static DocumentMetadata getDocumentMetadata(PDFDocument doc)
    {
        return new DocumentMetadata(doc);
    }

    /** Nothing to release: the metadata holds no state the document does not have. */
    public static void releaseDocumentMetadata(PDFDocument doc)
    {
    }
}
