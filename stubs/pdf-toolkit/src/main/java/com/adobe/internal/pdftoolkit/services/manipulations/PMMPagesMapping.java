// Stand-in for the PDF toolkit library (services.manipulations), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.services.manipulations;

import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

/** A source page and the target pages it is overlaid on. */
public class PMMPagesMapping
{
    private final PDFPage sourcePage;
    private final PDFPage[] targetPages;

    private PMMPagesMapping(PDFPage sourcePage, PDFPage[] targetPages)
    {
        this.sourcePage = sourcePage;
        this.targetPages = targetPages.clone();
    }

    public static PMMPagesMapping newInstance(PDFPage sourcePage, PDFPage[] targetPages)
    {
        return new PMMPagesMapping(sourcePage, targetPages);
    }

    public PDFPage getSourcePage()
    {
        return sourcePage;
    }

    public PDFPage[] getTargetPages()
    {
        return targetPages.clone();
    }
}
