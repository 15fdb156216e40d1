package com.adobe.internal.ddxm.util;

import com.adobe.internal.ddxm.DDXMException;

/**
 * Thrown when the Tokenizer meets input that is not correctly formed.
 */
public class TokenizerException extends DDXMException {

	static final long serialVersionUID = 1L;

	/**
	 * There is only a message form; the message is all the exception carries.
	 */
	public TokenizerException(String message) {
		super(message);
	}
}
