// Stand-in for the PDF toolkit library (services.fdf.impl), written for this project from its callers;
// hands on to Apache PDFBox. A new, empty FDF document.
package com.adobe.internal.pdftoolkit.services.fdf.impl;

import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.services.fdf.FDFDocument;

public class FDFDocumentImpl extends FDFDocument
{
    private FDFDocumentImpl()
    {
        super(new org.apache.pdfbox.pdmodel.fdf.FDFDocument());
    }

    /** An empty FDF document; the open options have nothing to set for it. */
    public static FDFDocumentImpl newFDFInstance(PDFOpenOptions options)
    {
        return new FDFDocumentImpl();
    }
}
