// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFFontException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFFontException()
    {
        super();
    }

    public PDFFontException(String message)
    {
        super(message);
    }

    public PDFFontException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFFontException(Throwable cause)
    {
        super(cause);
    }
}
