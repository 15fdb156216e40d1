// Stand-in for the PDF toolkit library (core types), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.types;

public class ASQuad
{
    private final ASCoordinate p1;
    private final ASCoordinate p2;
    private final ASCoordinate p3;
    private final ASCoordinate p4;

    public ASQuad(ASCoordinate p1, ASCoordinate p2, ASCoordinate p3, ASCoordinate p4)
    {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    public ASCoordinate p1()
    {
        return p1;
    }

    public ASCoordinate p2()
    {
        return p2;
    }

    public ASCoordinate p3()
    {
        return p3;
    }

    public ASCoordinate p4()
    {
        return p4;
    }
}
