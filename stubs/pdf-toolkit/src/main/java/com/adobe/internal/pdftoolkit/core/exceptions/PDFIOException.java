// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFIOException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFIOException()
    {
        super();
    }

    public PDFIOException(String message)
    {
        super(message);
    }

    public PDFIOException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFIOException(Throwable cause)
    {
        super(cause);
    }
}
