package com.adobe.internal.pdfm.util.exceptions;

/**
 * This is the base class for most PDFM and PDFToolkit exceptions.
 *
 */
public class PDFMException extends com.adobe.internal.pdfm.PDFMException
{
    /**
     * Checked base type; the other PDFM exceptions shown here extend it, so a single catch of
     * PDFMException handles all of them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new default <code>PDFMException</code>.
     */
    public PDFMException()
    {
        // No message and no cause; getMessage() returns null.
        super();
    }

    /**
     * Creates a new <code>PDFMException</code> based on <code>message </code>.
     *
     * @param message an <code>String</code> with the message.
     */
    public PDFMException(String message)
    {
        super(message);
    }

    /**
     * Creates a new <code>PDFMException</code> based on a throwable.
     *
     * @param message a <code>String</code> with the message.
     * @param cause   a <code>Throwable</code> which caused the exception to happen.
     *
     */
    public PDFMException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Creates a new <code>PDFMException</code> based on a throwable.
     *
     * @param cause a <code>Throwable</code> which caused the exception to happen.
     *
     */
    public PDFMException(Throwable cause)
    {
        // With only a cause, the Throwable constructor takes the message from cause.toString(), or
        // null when the cause is null.
        super(cause);
    }
}
