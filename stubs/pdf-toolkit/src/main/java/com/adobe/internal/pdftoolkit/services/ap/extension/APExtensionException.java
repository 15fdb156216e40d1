/*
 * Stand-in for the PDF library's appearance-extension exception, written for this project:
 * thrown by an appearance provider that cannot build an appearance.
 */
package com.adobe.internal.pdftoolkit.services.ap.extension;

public class APExtensionException extends Exception
{
	private static final long serialVersionUID = 1L;

	public APExtensionException(String message)
	{
		super(message);
	}

	public APExtensionException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
