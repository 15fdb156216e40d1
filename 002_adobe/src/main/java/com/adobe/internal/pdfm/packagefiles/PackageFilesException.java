package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Used to indicate Package Files related exception has occurred.
 */

public class PackageFilesException extends PDFMException
{
    /**
     * The exception is serializable through its base class, so it gets an explicit version id.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Name: PackageFilesException.
     * <p>
     * Description: Default Constructor.
     * <P>
     */
    public PackageFilesException()
    {
        // With no message and no cause, the exception carries only its type.
        super();
    }

    /**
     * Name: PackageFilesException.
     * <p>
     * Description: Constructor used to construct the exception with the
     * given message.
     * <P>
     * @param message a message for the exception.
     */
    public PackageFilesException(String message)
    {
        super(message);
    }

    /**
     * Name: PackageFilesException.
     * <p>
     * Description: Constructor used to construct the exception for the PDF
     * operation.
     * <P>
     * @param message String message to be set for the exception.
     * @param cause   Throwable that caused the exception.
     */
    public PackageFilesException(String message, Throwable cause)
    {
        // The cause is kept so the underlying failure stays in the stack trace.
        super(message, cause);
    }

    /**
     * Name: PackageFilesException.
     * <p>
     * Description: Constructor used to wrap a given throwable with a
     * PackageFilesException.
     * <P>
     * @param t a throwable to wrap
     */
    public PackageFilesException(Throwable t)
    {
        // The message comes from the wrapped throwable, as in the base class constructor.
        super(t);
    }
}
