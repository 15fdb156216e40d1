/*
 * Exception that ThumbnailService raises for a missing page or a wrapped PDFException; each
 * constructor hands its message and cause unchanged to PDFMException.
 */
package com.adobe.internal.pdfm.thumbnails;

import com.adobe.internal.pdfm.PDFMException;

public class ThumbnailServiceException extends PDFMException {
	private static final long serialVersionUID = 1L;

	public ThumbnailServiceException() {
		super();
    }

	public ThumbnailServiceException(String message) {
        super(message);
    }

	public ThumbnailServiceException(String message, Throwable cause) {
        super(message, cause);
    }

	public ThumbnailServiceException(Throwable cause) {
        super(cause);
    }
}
