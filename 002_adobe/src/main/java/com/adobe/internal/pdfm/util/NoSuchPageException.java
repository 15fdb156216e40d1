package com.adobe.internal.pdfm.util;

import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

/**
 * Thrown when a page number lies beyond the last page of the document.
 */
public class NoSuchPageException extends PageException
{
    private static final long serialVersionUID = 1L;

    public NoSuchPageException(int page, int lastPage)
    {
        // The message arguments are the requested page and then the last page.
        super(MsgUtil.getMsg(PDFMMsgSet.PDFM_S19003_PAGE_NUMBER_ERROR, Integer.valueOf(page), Integer.valueOf(lastPage)));
    }
}
