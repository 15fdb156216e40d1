package com.adobe.internal.pdfm.forms;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

/**
 * The Class PDFMFormsException indicates a problem with the forms service.
 */
public class PDFMFormsException extends PDFMException
{
    /**
     * Fixed serial version for serialization compatibility.
     */
    static final long serialVersionUID = 1L;

    /**
     * Instantiates a new PDFMFormsException.
     */
    public PDFMFormsException()
    {
        // Thrown by FormsServiceImpl.stripXFA, which wraps any failure together with the document
        // name and the cause.
        super();
    }

    /**
     * Instantiates a new PDFMFormsException.
     *
     * @param msg message text
     */
    public PDFMFormsException(String msg)
    {
        super(msg);
    }

    /**
     * Instantiates a new PDFMFormsException.
     *
     * @param msg message text
     * @param cause exception causing this exception
     */
    public PDFMFormsException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * Instantiates a new PDFMFormsException.
     *
     * @param cause exception causing this exception
     */
    public PDFMFormsException(Throwable cause)
    {
        super(cause);
    }
}
