// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers;
// a font that could not be used.
package com.adobe.fontengine.font;

public class InvalidFontException extends FontException
{
    private static final long serialVersionUID = 1L;

    public InvalidFontException(String message)
    {
        super(message);
    }

    public InvalidFontException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
