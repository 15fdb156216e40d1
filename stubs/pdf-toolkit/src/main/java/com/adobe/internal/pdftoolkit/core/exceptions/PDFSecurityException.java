// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFSecurityException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFSecurityException()
    {
        super();
    }

    public PDFSecurityException(String message)
    {
        super(message);
    }

    public PDFSecurityException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFSecurityException(Throwable cause)
    {
        super(cause);
    }
}
