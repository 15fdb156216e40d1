package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdfm.PDFMException;

/**
 * PDFMException subclass for exceptions that arise when declared by service
 * methods.
 * 
 */
public class PDFAServiceException extends PDFMException {
       
	/**
	 * Fixed so serialized instances stay compatible across builds of this class.
	 */
	static final long serialVersionUID = 1;
	
    /**
     * @see PDFMException#PDFMException
     */
    public PDFAServiceException() {}

    /**
     * @see PDFMException#PDFMException(String)
     */
    public PDFAServiceException(String msg) {
		super(msg);
	}

	/**
	 * @see PDFMException#PDFMException(String, Throwable)
	 */
	public PDFAServiceException(String msg, Throwable cause) {
		super(msg, cause);
	}	
	
	/**
	 * @see PDFMException#PDFMException(Throwable)
	 */
	public PDFAServiceException(Throwable cause) {
		super(cause);
	}
}
