// Stand-in for the PDF toolkit library (services.xfatext), written for this project from its callers: where
// formatted text landed: a region (a panel or page of the layout), a link area or a graphic, as a box with and
// without padding, in points.
package com.adobe.internal.pdftoolkit.services.xfatext;

public class RegionAndAnnotInfo
{
    private final int pageOrPanelIndex;
    private final String regionName;
    private final String linkDestination;
    private final double left;
    private final double top;
    private final double right;
    private final double bottom;
    private final double withPaddingLeft;
    private final double withPaddingTop;
    private final double withPaddingRight;
    private final double withPaddingBottom;
    private final boolean plusYIsUp;
    private final double scaleX;
    private final double scaleY;
    private final double rotation;
    private final String graphicKeyString;

    public RegionAndAnnotInfo(int pageOrPanelIndex, String regionName, String linkDestination, double left,
        double top, double right, double bottom, double withPaddingLeft, double withPaddingTop,
        double withPaddingRight, double withPaddingBottom, boolean plusYIsUp, double scaleX, double scaleY,
        double rotation, String graphicKeyString)
    {
        this.pageOrPanelIndex = pageOrPanelIndex;
        this.regionName = regionName;
        this.linkDestination = linkDestination;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.withPaddingLeft = withPaddingLeft;
        this.withPaddingTop = withPaddingTop;
        this.withPaddingRight = withPaddingRight;
        this.withPaddingBottom = withPaddingBottom;
        this.plusYIsUp = plusYIsUp;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.graphicKeyString = graphicKeyString;
    }

    public int getPageOrPanelIndex()
    {
        return pageOrPanelIndex;
    }

    public String getRegionName()
    {
        return regionName;
    }

    public String getLinkDestination()
    {
        return linkDestination;
    }

    public double getLeft()
    {
        return left;
    }

    public double getTop()
    {
        return top;
    }

    public double getRight()
    {
        return right;
    }

    public double getBottom()
    {
        return bottom;
    }

    public double getWithPaddingLeft()
    {
        return withPaddingLeft;
    }

    public double getWithPaddingTop()
    {
        return withPaddingTop;
    }

    public double getWithPaddingRight()
    {
        return withPaddingRight;
    }

    public double getWithPaddingBottom()
    {
        return withPaddingBottom;
    }

    public boolean getPlusYIsUp()
    {
        return plusYIsUp;
    }

    public double getScaleX()
    {
        return scaleX;
    }

    public double getScaleY()
    {
        return scaleY;
    }

    public double getRotation()
    {
        return rotation;
    }

    public String getGraphicKeyString()
    {
        return graphicKeyString;
    }

    @Override
    public String toString()
    {
        return "[" + pageOrPanelIndex + " " + regionName + " l=" + left + " t=" + top + " r=" + right + " b=" + bottom
            + (linkDestination != null && linkDestination.length() > 0 ? " link=" + linkDestination : "") + "]";
    }
}
