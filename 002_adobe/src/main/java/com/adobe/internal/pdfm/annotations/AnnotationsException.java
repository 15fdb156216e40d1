/*
 * Signals annotation-handling failures as a PDFMException subtype; each constructor hands its
 * message and cause straight to the superclass.
 */
package com.adobe.internal.pdfm.annotations;

import com.adobe.internal.pdfm.PDFMException;

public class AnnotationsException extends PDFMException
{

	private static final long serialVersionUID = 1L;

	public AnnotationsException()
	{
		super();
	}

	public AnnotationsException(String message)
	{
		super(message);
	}

	public AnnotationsException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public AnnotationsException(Throwable cause)
	{
		super(cause);
	}

}
