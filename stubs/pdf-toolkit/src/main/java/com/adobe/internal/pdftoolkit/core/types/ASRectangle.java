// Stand-in for the PDF toolkit library (core types), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.types;

public class ASRectangle
{
    private final double left;
    private final double bottom;
    private final double right;
    private final double top;

    public ASRectangle(double left, double bottom, double right, double top)
    {
        this.left = Math.min(left, right);
        this.bottom = Math.min(bottom, top);
        this.right = Math.max(left, right);
        this.top = Math.max(bottom, top);
    }

    public double left()
    {
        return left;
    }

    public double bottom()
    {
        return bottom;
    }

    public double right()
    {
        return right;
    }

    public double top()
    {
        return top;
    }

    public double width()
    {
        return right - left;
    }

    public double height()
    {
        return top - bottom;
    }

    public String toString()
    {
        return "[" + left + " " + bottom + " " + right + " " + top + "]";
    }
}
