package com.adobe.internal.ddxm.io;

import com.adobe.internal.ddxm.DDXMException;

/**
 * Thrown when a named input is not in the inputs of a DDX run.
 */
public class InputNotFoundException extends DDXMException {

	static final long serialVersionUID = 1L;

	public InputNotFoundException(String message) {
		super(message);
	}

	/**
	 * Use this form to keep the failure that stopped the lookup as the cause.
	 */
	public InputNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
