// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// A design error found while building or formatting a tree stops the work.
package com.adobe.internal.afml;

public final class AFMLAnomalies
{
    private AFMLAnomalies()
    {
    }

    public static void AFMLErrorStop(String message)
    {
        throw new AFMLException(message);
    }
}
