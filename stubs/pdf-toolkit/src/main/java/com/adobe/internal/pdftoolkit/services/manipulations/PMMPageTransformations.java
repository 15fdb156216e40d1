// Stand-in for the PDF toolkit library (services.manipulations), written for this project from its callers;
// hands on to Apache PDFBox.
// Translations, scalings and counterclockwise rotations, applied in the order given, to a page's
// contents and annotation rectangles. A rotation turns the page with its contents (its boxes turn
// about the visible area's lower-left corner), except one by the page's own /Rotate, which brings
// contents drawn for the page as shown into the page's space.
package com.adobe.internal.pdftoolkit.services.manipulations;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

public class PMMPageTransformations
{
    /** The matrix [a b c d e f] (PDF's row-vector form) of all operations so far. */
    private double[] m = { 1, 0, 0, 1, 0, 0 };

    /** The counterclockwise degrees of all rotations so far. */
    private int turn;

    public PMMPageTransformations()
    {
    }

    private void then(double[] op)
    {
        m = multiply(m, op);
    }

    static double[] multiply(double[] x, double[] y)
    {
        return new double[] { x[0] * y[0] + x[1] * y[2], x[0] * y[1] + x[1] * y[3], x[2] * y[0] + x[3] * y[2],
            x[2] * y[1] + x[3] * y[3], x[4] * y[0] + x[5] * y[2] + y[4], x[4] * y[1] + x[5] * y[3] + y[5] };
    }

    public void translate(double dx, double dy)
    {
        then(new double[] { 1, 0, 0, 1, dx, dy });
    }

    public void scale(double sx, double sy)
    {
        then(new double[] { sx, 0, 0, sy, 0, 0 });
    }

    /** Rotates counterclockwise about the origin by the rotation's degrees. */
    public void rotate(PDFRotation rotation)
    {
        double r = Math.toRadians(rotation.getValue());
        double cos = Math.rint(Math.cos(r));
        double sin = Math.rint(Math.sin(r));
        then(new double[] { cos, sin, -sin, cos, 0, 0 });
        turn = (turn + rotation.getValue()) % 360;
    }

    public double[] getMatrix()
    {
        return m.clone();
    }

    /** Applies the operations to the page: its contents are drawn through the matrix, its annotations moved. */
    public void transform(PDFPage page)
    {
        COSDictionary dict = (COSDictionary) page.getCosObject().getPDFBoxObject();
        String cm = String.format(Locale.ROOT, "q %.6f %.6f %.6f %.6f %.6f %.6f cm\n", m[0], m[1], m[2], m[3], m[4], m[5]);
        PageContent.wrap(page.getPDFDocument(), dict, cm.getBytes(StandardCharsets.US_ASCII),
            "\nQ\n".getBytes(StandardCharsets.US_ASCII));
        if (turn != 0 && turn != page.getRotation().getValue())
            turnBoxes(dict);
        COSArray annots = dict.getCOSArray(COSName.ANNOTS);
        if (annots == null)
            return;
        for (int i = 0; i < annots.size(); i++)
        {
            COSBase a = annots.getObject(i);
            if (!(a instanceof COSDictionary))
                continue;
            COSArray rect = ((COSDictionary) a).getCOSArray(COSName.RECT);
            if (rect == null || rect.size() < 4)
                continue;
            ((COSDictionary) a).setItem(COSName.RECT, through(m, new PDRectangle(rect)).getCOSArray());
        }
    }

    /** Turns the page's boxes by the rotations, so that the visible area keeps its lower-left corner. */
    private void turnBoxes(COSDictionary dict)
    {
        PDPage page = new PDPage(dict);
        PDRectangle visible = page.getCropBox();
        double r = Math.toRadians(turn);
        double[] t = { Math.rint(Math.cos(r)), Math.rint(Math.sin(r)), -Math.rint(Math.sin(r)), Math.rint(Math.cos(r)), 0, 0 };
        PDRectangle v = through(t, visible);
        t[4] = visible.getLowerLeftX() - v.getLowerLeftX();
        t[5] = visible.getLowerLeftY() - v.getLowerLeftY();
        page.setMediaBox(through(t, page.getMediaBox()));
        page.setCropBox(through(t, visible));
        for (COSName key : new COSName[] { COSName.BLEED_BOX, COSName.TRIM_BOX, COSName.ART_BOX })
        {
            COSArray box = dict.getCOSArray(key);
            if (box != null && box.size() >= 4)
                dict.setItem(key, through(t, new PDRectangle(box)).getCOSArray());
        }
    }

    /** The box around the rectangle's corners taken through the matrix. */
    private static PDRectangle through(double[] t, PDRectangle r)
    {
        double[][] corners = { { r.getLowerLeftX(), r.getLowerLeftY() }, { r.getUpperRightX(), r.getLowerLeftY() },
            { r.getLowerLeftX(), r.getUpperRightY() }, { r.getUpperRightX(), r.getUpperRightY() } };
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (double[] c : corners)
        {
            double x = c[0] * t[0] + c[1] * t[2] + t[4];
            double y = c[0] * t[1] + c[1] * t[3] + t[5];
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
        return new PDRectangle((float) minX, (float) minY, (float) (maxX - minX), (float) (maxY - minY));
    }
}
