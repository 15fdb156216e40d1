// Stand-in for the outside graphics library com.adobe.internal.agm, written for this project from its
// callers: a drawing failure (unchecked, like the PDF exceptions of this stand-in).
package com.adobe.internal.agm;

public class AGMException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public AGMException(String message)
    {
        super(message);
    }

    public AGMException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
