package com.adobe.internal.pdfm.forms;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

/**
 * The Class PDFMFlattenException is thrown when a document can't be flattened.
 */
public class PDFMFlattenException extends PDFMException
{
    /**
     * Fixed serial version for serialization compatibility.
     */
    static final long serialVersionUID = 1L;

    /**
     * Instantiates a new PDFMFlattenException.
     */
    public PDFMFlattenException()
    {
        // Thrown by FormsServiceImpl.flattenDocument, which wraps any failure together with a
        // localized message and the cause.
        super();
    }

    /**
     * Instantiates a new PDFMFlattenException.
     *
     * @param msg message text
     */
    public PDFMFlattenException(String msg)
    {
        super(msg);
    }

    /**
     * Instantiates a new PDFMFlattenException.
     *
     * @param msg message text
     * @param cause exception causing this exception
     */
    public PDFMFlattenException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * Instantiates a new PDFMFlattenException.
     *
     * @param cause exception causing this exception
     */
    public PDFMFlattenException(Throwable cause)
    {
        super(cause);
    }
}
