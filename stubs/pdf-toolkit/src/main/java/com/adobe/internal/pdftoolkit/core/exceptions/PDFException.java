// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
// Unchecked, so callers' catch blocks compile whatever a stand-in member declares.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public PDFException()
    {
        super();
    }

    public PDFException(String message)
    {
        super(message);
    }

    public PDFException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFException(Throwable cause)
    {
        super(cause);
    }
}
