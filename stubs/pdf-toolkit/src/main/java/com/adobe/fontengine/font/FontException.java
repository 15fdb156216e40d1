// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers;
// a font that could not be used.
package com.adobe.fontengine.font;

import com.adobe.fontengine.FontEngineException;

public class FontException extends FontEngineException
{
    private static final long serialVersionUID = 1L;

    public FontException(String message)
    {
        super(message);
    }

    public FontException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
