package com.adobe.internal.pdfm.annotations;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

/**
 * This exception is thrown whenever an exception arises within from the PDFManager annotation layer
 */
public class PDFMAnnotationsException extends PDFMException
{
    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged; bump it if fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a PDFMAnnotationsException
     */
    public PDFMAnnotationsException() 
    {
        super();
    }

    /**
     * Constructs a PDFMAnnotationsException
     * @param msg the detail message describing this exception's cause. 
     */
    public PDFMAnnotationsException(String msg) 
    {
        super(msg);
    }

    /**
     * Constructs a PDFMAnnotationsException
     * @param msg the detail message describing this exception's cause. 
     * @param cause the cause.
     */
    public PDFMAnnotationsException(String msg, Throwable cause) 
    {
        // Keeps the underlying cause chained so callers can inspect the original failure alongside
        // the message.
        super(msg, cause);
    }

    /**
     * Constructs a PDFMAnnotationsException
     * @param cause the cause.
     */
    public PDFMAnnotationsException(Throwable cause) 
    {
        super(cause);                
    }

}
