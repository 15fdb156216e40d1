// Stand-in for the PDF toolkit library (services.rcg), written for this project from its callers: how rich
// text is laid out: the box (a width or height of 0 leaves that side to the text), its padding, the vertical
// alignment, wrapping, overflow and the default style (CSS) under the text's own.
package com.adobe.internal.pdftoolkit.services.rcg;

public class RCGOptions
{
    private final double width;
    private final double height;
    private double paddingLeft;
    private double paddingTop;
    private double paddingRight;
    private double paddingBottom;
    private RCGAlignment verticalAlignment = RCGAlignment.Top;
    private RCGWrapOption wrap = RCGWrapOption.Wrap;
    private RCGOverflowMode overflow = RCGOverflowMode.Auto;
    private String defaultStyle;

    public RCGOptions(double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    public double getPaddingLeft()
    {
        return paddingLeft;
    }

    public void setPaddingLeft(double paddingLeft)
    {
        this.paddingLeft = paddingLeft;
    }

    public double getPaddingTop()
    {
        return paddingTop;
    }

    public void setPaddingTop(double paddingTop)
    {
        this.paddingTop = paddingTop;
    }

    public double getPaddingRight()
    {
        return paddingRight;
    }

    public void setPaddingRight(double paddingRight)
    {
        this.paddingRight = paddingRight;
    }

    public double getPaddingBottom()
    {
        return paddingBottom;
    }

    public void setPaddingBottom(double paddingBottom)
    {
        this.paddingBottom = paddingBottom;
    }

    public RCGAlignment getVerticalAlignment()
    {
        return verticalAlignment;
    }

    public void setVerticalAlignment(RCGAlignment verticalAlignment)
    {
        this.verticalAlignment = verticalAlignment;
    }

    public RCGWrapOption getWrap()
    {
        return wrap;
    }

    public void setWrap(RCGWrapOption wrap)
    {
        this.wrap = wrap;
    }

    public RCGOverflowMode getOverflow()
    {
        return overflow;
    }

    public void setOverflow(RCGOverflowMode overflow)
    {
        this.overflow = overflow;
    }

    public String getDefaultStyle()
    {
        return defaultStyle;
    }

    public void setDefaultStyle(String defaultStyle)
    {
        this.defaultStyle = defaultStyle;
    }
}
