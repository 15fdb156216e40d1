// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// The root of its exceptions (unchecked, like the PDF exceptions of this stand-in).
package com.adobe.internal.afml;

public class AFMLException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public AFMLException(String message)
    {
        super(message);
    }

    public AFMLException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
