package com.adobe.internal.pdfm.pagelabeler;

import com.adobe.internal.pdfm.PDFMException;

/**
 * PageLabelerExceptions are thrown to indicate a specific problem with a file 
 * having to do with page labels.
 *
 */
public class PageLabelerException extends PDFMException
{	
    /** the Serial version UID to support serialization */
    private static final long serialVersionUID = 1L;

    /**
	 * Constructs a new PageLabelerException that includes the current stack trace.
	 */
	public PageLabelerException()
	{
		super();		
	}
	
	/**
	 * Constructs a new PageLabelerException with the specified detail message. The cause is not
	 * initialized.
	 * @param message the detail message.
	 */
	public PageLabelerException(String message)
	{
		super(message);		
	}
	
	/**
	 * Constructs a new PageLabelerException with the specified detail message and cause. 
	 * @param message the detail message.
	 * @param cause the cause (A null value is permitted, and indicates that the cause is nonexistent 
	 * or unknown).
	 */
	public PageLabelerException(String message, Throwable cause)
	{
		super(message, cause);		
	}
	
	/**
	 * Constructs a new PageLabelerException with the specified cause and a detail message of 
	 * (cause==null ? null : cause.toString()).
	 * @param cause the cause (A null value is permitted, and indicates that the cause is nonexistent
	 * or unknown).
	 */
	public PageLabelerException(Throwable cause)
	{
		super(cause);		
	}
}
