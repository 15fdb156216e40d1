package com.adobe.internal.pdfm.util.exceptions;

/**
 * This exception is thrown when there is an error in generating or parsing the pageIds
 *
 */
public class PDFMPageIDException extends PDFMException
{
    /**
     * Package-private, unlike the private serialVersionUID in PDFMException; serialization reads
     * it either way.
     */
    static final long serialVersionUID = 1L;

    /**
     * Creates a new empty PDFMPageIDException
     */
    public PDFMPageIDException()
    {
        // No message and no cause.
        super();
    }

    /**
     * Creates a new PDFMPageIDException with a detail message.
     * @param msg    the detail message.
     */
    public PDFMPageIDException(String msg)
    {
        super(msg);
    }

    /**
     * Creates a new PDFMPageIDException with a detail message and a throwable
     * @param message   the detail message.
     * @param cause     a <code>Throwable</code> which caused the exception to happen.
     */
    public PDFMPageIDException(String message, Throwable cause)
    {
        // Because this is a PDFMException, callers that catch the base type also catch page ID
        // errors.
        super(message,cause);
    }

    /**
     * Creates a new PDFMPageIDException with a throwable.
     * @param cause     a <code>Throwable</code> which caused the exception to happen.
     */
    public PDFMPageIDException(Throwable cause)
    {
        super(cause);
    }
}
