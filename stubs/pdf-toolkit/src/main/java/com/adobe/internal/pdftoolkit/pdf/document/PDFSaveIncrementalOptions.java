// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// PDFBox appends an incremental update only to what it loaded; the stand-in writes the whole document.
package com.adobe.internal.pdftoolkit.pdf.document;

public class PDFSaveIncrementalOptions extends PDFSaveOptions
{
    private PDFSaveIncrementalOptions()
    {
        super(null);
    }

    public static PDFSaveIncrementalOptions newInstance()
    {
        return new PDFSaveIncrementalOptions();
    }
}
