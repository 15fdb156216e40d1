/*
 * Checked DDXMException subtype for failures while building DocInfo XML; its four constructors
 * pass the message and cause straight to the parent.
 */
package com.adobe.internal.ddxm.task.query;

import com.adobe.internal.ddxm.DDXMException;

public class DocInfoXmlBuilderException extends DDXMException
{
    static final long serialVersionUID = 1L;
    
	public DocInfoXmlBuilderException()
	{
	    super();
	}

	public DocInfoXmlBuilderException(String message)
	{
	    super(message);
	}

	public DocInfoXmlBuilderException(String message, Throwable cause) 
	{
	    super(message, cause);
	}

	public DocInfoXmlBuilderException(Throwable cause)
	{
	    super(cause);
	}
}
