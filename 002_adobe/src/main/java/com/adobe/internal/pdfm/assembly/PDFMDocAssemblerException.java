/*
 * Subclass of PDFMException adding no state; each constructor forwards its message, cause or both
 * to the superclass.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

public class PDFMDocAssemblerException extends PDFMException {
	/**
	 * Changing this value breaks deserialization of earlier serialized instances.
	 */
	static final long serialVersionUID = 1;

	public PDFMDocAssemblerException(String msg) {
		super(msg);
	}

    public PDFMDocAssemblerException(String message, Throwable cause) {
        super(message, cause);
    }

    public PDFMDocAssemblerException(Throwable cause) {
        super(cause);
    }

}
