package com.adobe.internal.pdfm.util.exceptions;

/**
 * This exception indicates that the required permissions for some operation are not present.
 *
 */
public class PDFMPermissionException extends PDFMException
{
    /**
     * Checked subtype of PDFMException. Service methods catch it separately so they can report a
     * permission failure with its own message.
     */
    static final long serialVersionUID = 1L;

    /**
     * Creates a new PDFMPermissionException based on <code>message </code>
     *
     * @param   message the detailed message (which is saved for later retrieval by the getMessage() method).
     */
    public PDFMPermissionException(String message)
    {
        super(message);
    }

    /**
     * Creates a new default PDFMPermissionException
     */
    public PDFMPermissionException()
    {
        // No message and no cause.
        super();
    }

    /**
     * Creates a new PDFMPermissionException based on a <code>message </code> and on <code>cause</code>
     *
     * @param message   a detailed message (which is saved for later retrieval by the getMessage() method).
     * @param cause     A <code>Throwable</code> which caused the exception to happen.
     */
    public PDFMPermissionException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Creates a new PDFMPermissionException based on <code>cause</code>
     *
     * @param cause     A <code>Throwable</code> which caused the exception to happen.
     */
    public PDFMPermissionException(Throwable cause)
    {
        // The message comes from the cause's toString(), or is null when the cause is null.
        super(cause);
    }

}
