// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.securityframework.SecurityLock;

public class PDFSaveFullOptions extends PDFSaveOptions
{
    private PDFSaveFullOptions(SecurityLock lock)
    {
        super(lock);
    }

    public static PDFSaveFullOptions newInstance()
    {
        return new PDFSaveFullOptions(null);
    }

    /** A null lock keeps the document's own encryption. */
    public static PDFSaveFullOptions newInstance(SecurityLock lock)
    {
        return new PDFSaveFullOptions(lock);
    }
}
