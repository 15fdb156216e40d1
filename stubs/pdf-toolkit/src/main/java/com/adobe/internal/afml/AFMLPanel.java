// Stand-in for the outside layout library com.adobe.internal.afml, written for this project: one formatted
// panel (a page of the layout): its frame, and the text runs, links and graphics placed in it. Coordinates
// are in points from the panel's lower left corner, y up.
package com.adobe.internal.afml;

import com.adobe.fontengine.font.Font;

import java.util.ArrayList;
import java.util.List;

public class AFMLPanel
{
    /** What a panel is: its size (0 for a side the content decides), padding and where its content goes. */
    public static class Frame
    {
        public final String name;
        public final double width;
        public final double height;
        public final double paddingLeft;
        public final double paddingTop;
        public final double paddingRight;
        public final double paddingBottom;
        /** Where the content sits when the panel is higher than it: "top", "middle" or "bottom". */
        public final String verticalAlign;
        /** Whether lines wrap at the content width (when the width is given). */
        public final boolean wrap;

        public Frame(String name, double width, double height, double paddingLeft, double paddingTop,
            double paddingRight, double paddingBottom, String verticalAlign, boolean wrap)
        {
            this.name = name;
            this.width = width;
            this.height = height;
            this.paddingLeft = paddingLeft;
            this.paddingTop = paddingTop;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
            this.verticalAlign = verticalAlign;
            this.wrap = wrap;
        }
    }

    /** A run of text in one font, size and colour, on a baseline. */
    public static class Run
    {
        public final String text;
        public final Font font;
        public final double fontSize;
        public final int rgb;
        public final double x;
        public final double baseline;
        public final double width;
        public final boolean underline;
        public final boolean lineThrough;

        public Run(String text, Font font, double fontSize, int rgb, double x, double baseline, double width,
            boolean underline, boolean lineThrough)
        {
            this.text = text;
            this.font = font;
            this.fontSize = fontSize;
            this.rgb = rgb;
            this.x = x;
            this.baseline = baseline;
            this.width = width;
            this.underline = underline;
            this.lineThrough = lineThrough;
        }
    }

    /** An area of text with a link destination (the external-destination attribute). */
    public static class Link
    {
        public final String destination;
        public double left;
        public double bottom;
        public double right;
        public double top;

        public Link(String destination, double left, double bottom, double right, double top)
        {
            this.destination = destination;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
            this.top = top;
        }
    }

    /** The place kept for a graphic in the text (drawn by the caller), with its key. */
    public static class Graphic
    {
        public final String key;
        public final double left;
        public final double bottom;
        public final double width;
        public final double height;

        public Graphic(String key, double left, double bottom, double width, double height)
        {
            this.key = key;
            this.left = left;
            this.bottom = bottom;
            this.width = width;
            this.height = height;
        }
    }

    private final int index;
    private final Frame frame;
    private final double width;
    private final double height;
    private final List<Run> runs = new ArrayList<Run>();
    private final List<Link> links = new ArrayList<Link>();
    private final List<Graphic> graphics = new ArrayList<Graphic>();
    private double contentLeft;
    private double contentTop;
    private double contentRight;
    private double contentBottom;

    AFMLPanel(int index, Frame frame, double width, double height)
    {
        this.index = index;
        this.frame = frame;
        this.width = width;
        this.height = height;
    }

    public int getIndex()
    {
        return index;
    }

    public Frame getFrame()
    {
        return frame;
    }

    /** The panel's width: the frame's, or the content's (with padding) when the frame leaves it open. */
    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    public List<Run> getRuns()
    {
        return runs;
    }

    public List<Link> getLinks()
    {
        return links;
    }

    public List<Graphic> getGraphics()
    {
        return graphics;
    }

    /** The box around the placed content. */
    public double getContentLeft()
    {
        return contentLeft;
    }

    public double getContentTop()
    {
        return contentTop;
    }

    public double getContentRight()
    {
        return contentRight;
    }

    public double getContentBottom()
    {
        return contentBottom;
    }

    /** Adds an area of text with a link; areas of the same destination in the panel are joined. */
    void addLinkArea(String destination, double left, double bottom, double right, double top)
    {
        for (Link link : links)
        {
            if (link.destination.equals(destination))
            {
                link.left = Math.min(link.left, left);
                link.bottom = Math.min(link.bottom, bottom);
                link.right = Math.max(link.right, right);
                link.top = Math.max(link.top, top);
                return;
            }
        }
        links.add(new Link(destination, left, bottom, right, top));
    }

    void setContentBox(double left, double top, double right, double bottom)
    {
        contentLeft = left;
        contentTop = top;
        contentRight = right;
        contentBottom = bottom;
    }
}
