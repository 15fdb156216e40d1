// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// An attribute value that is not legal.
package com.adobe.internal.afml;

public class AFMLExceptionInvalidParameter extends AFMLException
{
    private static final long serialVersionUID = 1L;

    public AFMLExceptionInvalidParameter(String message)
    {
        super(message);
    }
}
