// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers;
// a font that could not be used.
package com.adobe.fontengine.font;

public class UnsupportedFontException extends FontException
{
    private static final long serialVersionUID = 1L;

    public UnsupportedFontException(String message)
    {
        super(message);
    }

    public UnsupportedFontException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
