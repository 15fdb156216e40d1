/*
 * Subclass of PDFMException with no state of its own; every constructor forwards its arguments
 * unchanged to the superclass.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

public class PDFMDocDisAssemblerException extends PDFMException {
	/**
	 * Serialization version id; altering it makes previously serialized instances fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 1;

	public PDFMDocDisAssemblerException(String msg) {
		super(msg);
	}

    public PDFMDocDisAssemblerException(String message, Throwable cause) {
        super(message, cause);
    }

    public PDFMDocDisAssemblerException(Throwable cause) {
        super(cause);
    }

}
