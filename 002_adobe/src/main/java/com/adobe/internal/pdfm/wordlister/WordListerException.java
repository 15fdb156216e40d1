/*
 * Checked exception for word-listing failures; extractDocText wraps permission, PDF, SAX and
 * transformer errors in it, and it adds no state beyond PDFMException.
 */
package com.adobe.internal.pdfm.wordlister;

import com.adobe.internal.pdfm.PDFMException;

public class WordListerException extends PDFMException
{
    
    private static final long serialVersionUID = 1L;
    
    public WordListerException()
    {
        super();
    }

    public WordListerException(final String message)
    {
        super(message);
    }

    public WordListerException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public WordListerException(final Throwable cause)
    {
        super(cause);
    }
}
