/*
 * Exception type that DocPropertyService throws when reading or writing a document's initial view
 * options fails; each of its four constructors passes the message and cause unchanged to
 * PDFMException.
 */
package com.adobe.internal.pdfm.document;

import com.adobe.internal.pdfm.PDFMException;

public class DocPropertyException extends PDFMException
{
	/**
	 *  serializable
	 */
	private static final long serialVersionUID = 1L;

	public DocPropertyException()
	    {
	        super();
	    }

    public DocPropertyException(String message)
    {
        super(message);
    }
    
    public DocPropertyException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    public DocPropertyException(Throwable cause)
    {
        super(cause);
    }
}
