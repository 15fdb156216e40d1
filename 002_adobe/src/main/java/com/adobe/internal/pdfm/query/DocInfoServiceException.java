package com.adobe.internal.pdfm.query;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Wraps toolkit and page service failures raised by DocInfoService so callers can catch them as
 * PDFMException.
 */
public class DocInfoServiceException extends PDFMException {
    
    private static final long serialVersionUID = 1L;

    /**
     * Default empty constructor
     *
     */
    public DocInfoServiceException(){
        super();
    }
    
    /**
     * Constructs an exception with the specified detail message.
     * 
     * @param message the detail message.
     */
    public DocInfoServiceException(String message) {
        super(message);
    }
    
    /**
     * Constructs an exception with the specified detail message and cause.
     * 
     * @param message the detail message.
     * @param cause the cause.
     */
    public DocInfoServiceException(String message, Throwable cause){
        super(message,cause);
    }

    /**
     * Constructs an exception with the specified cause.
     * 
     * @param cause the cause.
     */
    public DocInfoServiceException(Throwable cause){
        // Used by DocInfoService to wrap PDFException and PageServiceException with the original
        // kept as the cause.
        super(cause);
    }
}
