package com.adobe.internal.ddxm;

/**
 * Thrown when a DDX fails validation, against the schema or against the DDXM rules.
 */
public class ValidationException extends DDXMException {

	/**
	 * Keep this value as it is while the serialized form of the exception stays unchanged.
	 */
	static final long serialVersionUID = 1L;

	public ValidationException() {
		super();
	}

	public ValidationException(String message) {
		super(message);
	}
}
