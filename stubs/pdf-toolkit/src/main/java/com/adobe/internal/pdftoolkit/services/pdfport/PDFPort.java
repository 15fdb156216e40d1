// Stand-in for the PDF toolkit library (services.pdfport), written for this project from its callers: where
// formatted text is drawn: a content writer and the resources that its fonts go into.
package com.adobe.internal.pdftoolkit.services.pdfport;

import com.adobe.internal.pdftoolkit.pdf.contentmodify.ContentWriter;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;

public class PDFPort
{
    private final ContentWriter contentWriter;
    private final PDFResources resources;

    public PDFPort(ContentWriter contentWriter, PDFResources resources)
    {
        this.contentWriter = contentWriter;
        this.resources = resources;
    }

    public ContentWriter getContentWriter()
    {
        return contentWriter;
    }

    public PDFResources getResources()
    {
        return resources;
    }

    /** Ends drawing; the content is in the writer's byte stream. */
    public void closePDFPort()
    {
    }
}
