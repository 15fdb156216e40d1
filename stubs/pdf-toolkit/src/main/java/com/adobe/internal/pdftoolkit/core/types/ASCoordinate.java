// Stand-in for the PDF toolkit library (core types), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.types;

public class ASCoordinate
{
    private final double x;
    private final double y;

    public ASCoordinate(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double x()
    {
        return x;
    }

    public double y()
    {
        return y;
    }

    public String toString()
    {
        return "[" + x + " " + y + "]";
    }
}
