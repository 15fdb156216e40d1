package com.adobe.internal.pdfm.bookmarks;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when reading or changing the bookmarks of a document fails.
 */
public class BookmarkException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public BookmarkException(String message)
    {
        super(message);
    }

    public BookmarkException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * The cause-only form wraps a lower failure without a message of its own.
     */
    public BookmarkException(Throwable cause)
    {
        super(cause);
    }
}
