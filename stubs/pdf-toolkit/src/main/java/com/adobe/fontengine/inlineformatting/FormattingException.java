// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers;
// text that could not be formatted.
package com.adobe.fontengine.inlineformatting;

import com.adobe.fontengine.FontEngineException;

public class FormattingException extends FontEngineException
{
    private static final long serialVersionUID = 1L;

    public FormattingException(String message)
    {
        super(message);
    }

    public FormattingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
