package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when a page number, page range or page set is invalid.
 */
public class PageException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public PageException(String message)
    {
        super(message);
    }

    /**
     * The cause is kept so that the failure chain shows what made the page invalid.
     */
    public PageException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * The message is taken from the cause.
     */
    public PageException(Throwable cause)
    {
        super(cause);
    }
}
