package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown when a document service is not available in this environment.
 */
public class NoServiceException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public NoServiceException()
    {
        super();
    }

    public NoServiceException(String message)
    {
        super(message);
    }

    public NoServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public NoServiceException(Throwable cause)
    {
        super(cause);
    }
}
