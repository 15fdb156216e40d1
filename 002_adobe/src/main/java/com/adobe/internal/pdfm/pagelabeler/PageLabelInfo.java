/*
 * Holds a page label's number, numbering style and prefix, all fixed in the constructor with no
 * setters.
 */
package com.adobe.internal.pdfm.pagelabeler;

import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;

public class PageLabelInfo
{
    private int pageNumber;
    private PDFPageLabelStyle style;
    private String prefix;
    
    public PageLabelInfo(int pageNumber, PDFPageLabelStyle style, String prefix)
    {
        this.pageNumber = pageNumber;
        this.style = style;
        this.prefix = prefix;
    }
    
    /**
     * Returns the label number exactly as passed to the constructor, which may differ from the
     * page's position in the document.
     */
    public int getPageLabelNumber()
    {
        return pageNumber;
    }
    
    public PDFPageLabelStyle getStyle()
    {
        return style;
    }
    
    public String getPrefix()
    {
        return prefix;
    }
}
