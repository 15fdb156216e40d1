package com.adobe.internal.xmpsatellite;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnableToCompleteOperationException;
import com.adobe.internal.pdftoolkit.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

/**
 * Factory class for creating Metadata object from PDF document
 * 
 * 
 */
public final class MetadataFactory
{

    /**
     * Private so the class cannot be instantiated; it only offers the static getMetadataFromDoc.
     */
    private MetadataFactory()
    {

    }

    /**
     * Returns metadata interface for the given PDF doc
     * 
     * @param pdfDoc
     *            PDF document from which metadata is to be read.
     * @return Metadata
     * @throws PDFInvalidXMLException
     *             if internal error occurred while creating Metadata from
     *             PDF
     * @throws PDFInvalidDocumentException
     * @throws PDFIOException
     * @throws PDFSecurityException
     * @throws PDFUnableToCompleteOperationException
     * @throws PDFInvalidParameterException 
     */
    public static Metadata getMetadataFromDoc(final PDFDocument pdfDoc)
            throws PDFInvalidXMLException, PDFInvalidDocumentException,
            PDFIOException, PDFSecurityException,
            PDFUnableToCompleteOperationException, PDFInvalidParameterException 
    {
        // Every call builds a new MetadataImpl, so two calls on the same document give separate
        // objects that do not share unsaved edits; each one's changes reach the PDF only through
        // its own commit().
        return new MetadataImpl(pdfDoc);
    }
}
