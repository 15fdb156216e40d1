// Stand-in for the PDF toolkit library (core exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.exceptions;

public class PDFInvalidDocumentException extends PDFException
{
    private static final long serialVersionUID = 1L;

    public PDFInvalidDocumentException()
    {
        super();
    }

    public PDFInvalidDocumentException(String message)
    {
        super(message);
    }

    public PDFInvalidDocumentException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFInvalidDocumentException(Throwable cause)
    {
        super(cause);
    }
}
