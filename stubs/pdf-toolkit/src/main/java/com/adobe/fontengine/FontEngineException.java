// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers;
// the root of its exceptions (unchecked, like the PDF exceptions of this stand-in).
package com.adobe.fontengine;

public class FontEngineException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public FontEngineException(String message)
    {
        super(message);
    }

    public FontEngineException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
