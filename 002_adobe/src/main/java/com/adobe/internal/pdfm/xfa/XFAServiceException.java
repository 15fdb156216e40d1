package com.adobe.internal.pdfm.xfa;

import com.adobe.internal.pdfm.PDFMException;

/**
 * XFAServiceException indicates that some xfa service error has occurred.
 *
 */
public class XFAServiceException extends PDFMException 
{

	static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    /**
     * Fixed serial version, kept constant so serialized instances stay compatible.
     */
    static final long serialVersionUID = 1L;
		
    /**
	 * Constructs an <code>XFAServiceException</code> with <code>null</code>
     * as its error detail message.
	 */
	public XFAServiceException() 
	{
		super();
    }
	
	/**
	 * Constructs an <code>XFAServiceException</code> with the specified text
     * as its error detail message.
     * @param msg - A reason for this exception
	 */
	public XFAServiceException(String msg) 
	{
		super(msg);
	}

	/**
     * Constructs an <code>XFAServiceException</code> with the specified text
     * and wrapping the given <code>Throwable</code>.
     * @param msg - A reason for this exception
     * @param cause - A wrapped exception
     */
    public XFAServiceException(String msg, Throwable cause) {
        super(msg, cause);
    }
    
    /**
     * Constructs an <code>XFAServiceException</code> which wraps the given
     * <code>Throwable</code>.
     * @param cause - A wrapped exception
     */
    public XFAServiceException(Throwable cause) {
        super(cause);
    }
	
}
