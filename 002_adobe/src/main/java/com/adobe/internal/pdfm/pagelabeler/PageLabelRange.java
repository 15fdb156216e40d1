/*
 * Pairs one set of label settings with the span of pages it covers, both fixed at construction.
 */
package com.adobe.internal.pdfm.pagelabeler;

import com.adobe.internal.pdfm.util.PageException;
import com.adobe.internal.pdfm.util.PageRange;

public class PageLabelRange
{
    private PageRange pageRange;
    private PageLabelInfo labelInfo;
    
    public PageLabelRange(PageLabelInfo info, int firstPage, int lastPage) throws PageException
    {
        // Any PageException from building the range passes straight to the caller, and no object
        // is made.
        pageRange = new PageRange(firstPage, lastPage);
        labelInfo = info;
    }
    
    public PageRange getPageRange()
    {
        return pageRange;
    }
    
    public PageLabelInfo labelInfo()
    {
        return labelInfo;
    }
}
