// Stand-in for the PDF toolkit library (exceptions), written for this project from its callers.
package com.adobe.internal.pdftoolkit.exceptions;

public class PDFInvalidXMLException extends com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException
{
    private static final long serialVersionUID = 1L;

    public PDFInvalidXMLException(String message)
    {
        super(message);
    }

    public PDFInvalidXMLException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PDFInvalidXMLException(Throwable cause)
    {
        super(cause);
    }
}
