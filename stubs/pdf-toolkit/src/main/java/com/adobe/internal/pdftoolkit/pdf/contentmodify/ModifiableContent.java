// Stand-in for the PDF toolkit library (pdf.contentmodify), written for this project from its callers: the
// content of a page that a ContentWriter adds to.
package com.adobe.internal.pdftoolkit.pdf.contentmodify;

import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

public class ModifiableContent
{
    private final PDFDocument document;
    private final PDFContents contents;
    private final PDFResources resources;

    private ModifiableContent(PDFDocument document, PDFContents contents, PDFResources resources)
    {
        this.document = document;
        this.contents = contents;
        this.resources = resources;
    }

    public static ModifiableContent newInstance(PDFPage page)
    {
        PDFResources resources = page.getResources();
        if (resources == null)
        {
            resources = PDFResources.newInstance(page.getPDFDocument());
        }
        return new ModifiableContent(page.getPDFDocument(), page.getContents(), resources);
    }

    PDFDocument getPDFDocument()
    {
        return document;
    }

    /** The page's content as it was, or null when the page had none. */
    PDFContents getContents()
    {
        return contents;
    }

    PDFResources getResources()
    {
        return resources;
    }
}
