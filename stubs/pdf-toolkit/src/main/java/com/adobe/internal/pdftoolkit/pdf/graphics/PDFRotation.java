// Stand-in for the PDF toolkit library (pdf.graphics), written for this project from its callers: a page
// rotation, one shared instance for each of 0, 90, 180 and 270 degrees (callers compare with ==).
package com.adobe.internal.pdftoolkit.pdf.graphics;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;

public final class PDFRotation
{
    public static final PDFRotation ROTATE_0 = new PDFRotation(0);
    public static final PDFRotation ROTATE_90 = new PDFRotation(90);
    public static final PDFRotation ROTATE_180 = new PDFRotation(180);
    public static final PDFRotation ROTATE_270 = new PDFRotation(270);

    private final int degrees;

    private PDFRotation(int degrees)
    {
        this.degrees = degrees;
    }

    /** The rotation of the given degrees, taken modulo 360; it must be a multiple of 90. */
    public static PDFRotation getInstance(int degrees)
    {
        int normal = ((degrees % 360) + 360) % 360;
        switch (normal)
        {
        case 0:
            return ROTATE_0;
        case 90:
            return ROTATE_90;
        case 180:
            return ROTATE_180;
        case 270:
            return ROTATE_270;
        default:
            throw new PDFInvalidParameterException("Rotation must be a multiple of 90 degrees: " + degrees);
        }
    }

    public int getValue()
    {
        return degrees;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof PDFRotation && ((PDFRotation) obj).degrees == degrees;
    }

    @Override
    public int hashCode()
    {
        return degrees;
    }

    @Override
    public String toString()
    {
        return Integer.toString(degrees);
    }
}
