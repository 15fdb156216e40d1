/*
 * Models three fixed page orientations as shared constants and classifies a PDF page as portrait
 * or landscape from the overlap of its media box and crop box. The page factory intersects the two
 * boxes and turns toolkit read failures into PDFMException, then passes the edges to the numeric
 * factory, which compares width with height. The string factory maps text to a constant without
 * regard to case.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

/**
 * Typesafe enum for orientations.
 *
 */
public class Orientation {

    private final String value;

    /**
     * The private constructor limits instances to the three constants, which is what lets equals
     * rely on identity.
     */
    private Orientation (String orient) {
        this.value = orient;
    }

    static final public Orientation Any = new Orientation ("any");
    static final public Orientation Portrait = new Orientation ("portrait");
    static final public Orientation Landscape = new Orientation ("landscape");

    /**
     * 
     * @param page
     * @return Orientation
     * @throws PDFMException 
     */
    static public Orientation newInstance (PDFPage page) throws PDFMException {
        double left;
        double right;
        double bottom;
        double top;
        try {
            PDFRectangle mediaBox = page.getMediaBox();
            PDFRectangle cropBox = page.getCropBox();

            // Each edge takes the tighter of the two boxes; for example, media 0..612 and crop
            // 36..576 give left 36 and right 576.
            left = mediaBox.left();
            if (left < cropBox.left()) {
                left = cropBox.left();
            }
            right = mediaBox.right();
            if (right > cropBox.right()) {
                right = cropBox.right();
            }
            bottom = mediaBox.bottom();
            if (bottom < cropBox.bottom()) {
                bottom = cropBox.bottom();
            }
            top = mediaBox.top();
            if (top > cropBox.top()) {
                top = cropBox.top();
            }
        } catch (PDFInvalidDocumentException e) {
            throw new PDFMException (e);
        } catch (PDFIOException e) {
            throw new PDFMException (e);
        } catch (PDFSecurityException e) {
            throw new PDFMException (e);
        }

        return newInstance (left, right, top, bottom);
    }

    static public Orientation newInstance (double left, double right, double top, double bottom) {

        // Ties go to Portrait, so a square page is Portrait; a 612 by 792 page gives 612 > 792
        // false, which is also Portrait.
        if ((right - left) > (top - bottom)) {
            return Landscape;
        } else {
            return Portrait;
        }
    }

    static public Orientation newInstance (String orient) {
        if (orient == null)
            return Any;
        // An empty string is treated like null and means Any.
        if (orient.equalsIgnoreCase ("")) {
            return Any;
        }
        if (orient.equalsIgnoreCase (Any.getValue())) {
            return Any;
        } else if (orient.equalsIgnoreCase (Portrait.getValue())) {
            return Portrait;
        } else if (orient.equalsIgnoreCase (Landscape.getValue())) {
            return Landscape;
        }
        // Text matching no constant yields null rather than Any, so callers must check the result.
        return null;
    }

    String getValue () {
        return value;
    }

    public String toString () {
        return getValue ();
    }

    /**
     * Hashing the value string stays consistent with identity equality, because the only instances
     * are the three constants.
     */
    public int hashCode () {
        return this.value.hashCode();
    } 

    public boolean equals (Object o) {
        return (this == o);
    }
}
