package com.adobe.internal.pdfm.toc;

/**
 * The space on a TOC page that the TOC content may fill: its lower left corner and its size, in
 * points.
 */
public class TOCBBox {

    private final double x;
    private final double y;
    private final double width;
    private final double height;

    /**
     * (x, y) is the lower left corner. For example, 72, 72, 468, 648 leaves one-inch margins on a
     * 612 by 792 page. All fields are final, so a box never changes.
     */
    public TOCBBox(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
