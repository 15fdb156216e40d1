// Stand-in for the PDF toolkit library (pdf.content), written for this project from its callers: a content
// stream (as PDFContents) with the resources it names.
package com.adobe.internal.pdftoolkit.pdf.content;

import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;

public class Content
{
    private final PDFContents contents;
    private final PDFResources resources;

    public Content(PDFContents contents, PDFResources resources)
    {
        this.contents = contents;
        this.resources = resources;
    }

    public PDFContents getContents()
    {
        return contents;
    }

    public PDFResources getResources()
    {
        return resources;
    }
}
