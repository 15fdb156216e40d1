// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFUnableToCompleteOperationException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFUnableToCompleteOperationException()
    {
        super();
    }

    public PDFUnableToCompleteOperationException(String message)
    {
        super(message);
    }

    public PDFUnableToCompleteOperationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFUnableToCompleteOperationException(Throwable cause)
    {
        super(cause);
    }
}
