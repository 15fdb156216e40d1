// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFInvalidParameterException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFInvalidParameterException()
    {
        super();
    }

    public PDFInvalidParameterException(String message)
    {
        super(message);
    }

    public PDFInvalidParameterException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFInvalidParameterException(Throwable cause)
    {
        super(cause);
    }
}
