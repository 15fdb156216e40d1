/*
 * Exception for attachment errors, extending PDFMException; its four constructors pass a message,
 * a cause, both, or neither straight to the superclass.
 */
package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.pdfm.PDFMException;

/**
 * Thrown for Attachments-related errors.
 *
 */
public class AttachmentsException extends PDFMException
{

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public AttachmentsException()
	{
	}

	/**
	 * Constructor
	 * 
	 * @param msg
	 *            message about exception
	 */
	public AttachmentsException(String msg)
	{
		super(msg);
	}

	public AttachmentsException(String msg, Throwable cause)
	{
		super(msg, cause);
	}

	public AttachmentsException(Throwable cause)
	{
		super(cause);
	}

}
