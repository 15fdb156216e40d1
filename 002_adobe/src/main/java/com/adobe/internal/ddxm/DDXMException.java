/*
 * Checked exception for this package, offering the usual no-arg, message, message-plus-cause and
 * cause-only forms.
 */
package com.adobe.internal.ddxm;

public class DDXMException extends Exception {

	static final long serialVersionUID = 1L;
	
	public DDXMException() {
		super();
	}

	public DDXMException(String message) {
		super(message);
	}

	public DDXMException(String message, Throwable cause) {
		super(message, cause);
	}

	public DDXMException(Throwable cause) {
		super(cause);
	}

}
