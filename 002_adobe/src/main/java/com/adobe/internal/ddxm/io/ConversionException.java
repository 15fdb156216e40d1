package com.adobe.internal.ddxm.io;

import com.adobe.internal.ddxm.DDXMException;

/**
 * Thrown when a result cannot be converted into a Document.
 */
public class ConversionException extends DDXMException {

	static final long serialVersionUID = 1L;

	/**
	 * There is only a message form; no cause is kept.
	 */
	public ConversionException(String message) {
		super(message);
	}
}
