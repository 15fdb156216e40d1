/*
 * An exception for failed page operations. The constructors pass a message, a message with a
 * cause, or a cause alone to PDFMException, and add no state.
 */
package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when a page operation (size, rotation, transform, overlay) fails.
 */
public class PageServiceException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public PageServiceException(String message)
    {
        super(message);
    }

    public PageServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PageServiceException(Throwable cause)
    {
        super(cause);
    }
}
