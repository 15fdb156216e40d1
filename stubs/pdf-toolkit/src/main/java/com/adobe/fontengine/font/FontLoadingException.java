// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers;
// a font that could not be used.
package com.adobe.fontengine.font;

public class FontLoadingException extends FontException
{
    private static final long serialVersionUID = 1L;

    public FontLoadingException(String message)
    {
        super(message);
    }

    public FontLoadingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
