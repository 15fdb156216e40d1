// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// A feature the layout does not support.
package com.adobe.internal.afml;

public class AFMLExceptionUnsupportedFeature extends AFMLException
{
    private static final long serialVersionUID = 1L;

    public AFMLExceptionUnsupportedFeature(String message)
    {
        super(message);
    }
}
