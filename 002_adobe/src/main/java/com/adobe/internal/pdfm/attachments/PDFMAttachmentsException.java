package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

/**
 * This exception is thrown when an error occurs while processing attachments.
 * This is the base exception class for other more specific attachment exceptions.
 * 
 */                      
public class PDFMAttachmentsException extends PDFMException {
	/**
	 * Fixed serial version so serialized instances stay compatible across builds that keep this
	 * class shape.
	 */
	private static final long	serialVersionUID	= 1L;
	
	/** Default Constructor */
	public PDFMAttachmentsException() {
		super();
	}
	/**
	 * Constructor
	 * @param msg error message
	 */
	public PDFMAttachmentsException(String msg) {
		super(msg);
	}
	/**
	 * Constructor
	 * @param msg error message
	 * @param cause underlying cause of the exception
	 */
	public PDFMAttachmentsException(String msg, Throwable cause) {
        // Keeps the underlying cause chained so callers can reach the original failure.
        super(msg, cause);
    }

	/**
	 * Constructor
	 * @param cause cause of the exception
	 */
    public PDFMAttachmentsException(Throwable cause) {
        super(cause);
    }
}
