package com.adobe.internal.pdfm.util.exceptions;

/**
 * This exception is thrown when there is an error in a PageSet instance.
 *
 */
public class PDFMPageSetException extends PDFMException
{
    /**
     * Package-private serialVersionUID; serialization reads it regardless of access.
     */
    static final long serialVersionUID = 1L;

    /**
     * Creates a new empty PDFMPageSetException
     */
    public PDFMPageSetException()
    {
        // No message and no cause.
        super();
    }

    /**
     * Creates a new PDFMPageSetException with a detail message.
     * @param msg    the detail message.
     */
    public PDFMPageSetException(String msg)
    {
        super(msg);
    }

    /**
     * Creates a new PDFMPageSetException with a detail message and a throwable
     * @param message   the detail message.
     * @param cause     a <code>Throwable</code> which caused the exception to happen.
     */
    public PDFMPageSetException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Creates a new PDFMPageSetException with a throwable
     * @param cause     a <code>Throwable</code> which caused the exception to happen.
     */
    public PDFMPageSetException(Throwable cause)
    {
        // The message comes from the cause's toString(), or is null when the cause is null.
        super(cause);
    }
}
