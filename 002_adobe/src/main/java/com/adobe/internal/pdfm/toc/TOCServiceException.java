/*
 * Exception type for TOC service failures; its four constructors pass message and cause straight
 * to PDFMException, so handlers for that type catch it too.
 */
package com.adobe.internal.pdfm.toc;

import com.adobe.internal.pdfm.PDFMException;

public class TOCServiceException extends PDFMException {
	private static final long serialVersionUID = 1L;

	public TOCServiceException() {
		super();
	}

	public TOCServiceException(String message) {
		super(message);
	}

	public TOCServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public TOCServiceException(Throwable cause) {
		super(cause);
	}
}
