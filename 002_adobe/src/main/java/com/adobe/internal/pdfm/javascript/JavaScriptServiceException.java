package com.adobe.internal.pdfm.javascript;

import com.adobe.internal.pdfm.PDFMException;

/**
 * A high-level catch-all exception for anything that goes wrong at a lower level in the JavaScript
 * service.
 */
public class JavaScriptServiceException extends PDFMException {

	public JavaScriptServiceException() {
	}

	public JavaScriptServiceException(String message) {
		super(message);
	}

	public JavaScriptServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Used by JavaScriptService to wrap toolkit PDFExceptions as the cause.
	 */
	public JavaScriptServiceException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Add a serialVersionUID for serializable class
	 */
	private static final long serialVersionUID = 1L;

}
