package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;

/**
 * This class represents the bounding box of a PDF form.
 *
 */
public class BoundingBox
{

    private double llx;
    private double lly;
    private double urx;
    private double ury;
    
    /**
     * Constructs a <code>BoundingBox</code> object from a width and height value.
     * 
     * @param width the width of the bounding box
     * @param height the height of the bounding box
     */
    public BoundingBox(double width, double height)
    {
        // The box is anchored at the origin, so urx and ury are the width and height.
        this.llx = 0;
        this.lly = 0;
        this.urx = width;
        this.ury = height;
    }
    
    /**
     * Constructs a <code>BoundingBox</code> object from the bounding box of a form.
     * 
     * @param bbox a {@link PDFRectangle} representing the bbox of a form
     * @throws PDFException 
     */
    public BoundingBox(PDFRectangle bbox) throws PDFException
    {
        this.llx = bbox.llx();
        this.lly = bbox.lly();
        this.urx = bbox.urx();
        this.ury = bbox.ury();
    }

    /**
     * Constructs a <code>BoundingBox</code> object as an inversion of this 
     * bounding box. Inversion results in swapping the X and the Y values.
     * 
     * @return the inversion of this bounding box
     */
    public BoundingBox invert()
    {
        // The new box is built by the width and height constructor and its fields are then
        // overwritten, which leaves this box unchanged.
        BoundingBox newBox = new BoundingBox(0.0,0.0);
        
        newBox.llx = this.lly;
        newBox.lly = this.llx;
        newBox.urx = this.ury; 
        newBox.ury = this.urx;
        
        return newBox;
    }

    /**
     * Compares this bounding box with another bounding box to see if they are equal.
     * 
     * @return <code>true</code> if this bounding box is equal to the obj;
     *         <code>false</code> otherwise.
     */
    public boolean equals(Object obj)
    {
        // Fields are compared with !=, so a NaN coordinate never equals anything, not even the
        // same box.
        if(obj instanceof BoundingBox)
        {
            BoundingBox bb = (BoundingBox) obj;
           
            if (this.llx != bb.llx)
            {
                return false;
            }
            if (this.lly != bb.lly)
            {
                return false;
            }
            if (this.urx != bb.urx)
            {
                return false;
            }
            if (this.ury != bb.ury)
            {
                return false;
            }
            return true;
        }
        else return false;
    }

    /**
     * Returns a hash code value for this bounding box object.
     * 
     * @return a hash code value for this bounding box object
     */
    public int hashCode()
    {
        // This is a sum of the Double hashes, which fits equals because equal fields give equal
        // hashes.
        return new Double(this.llx).hashCode() + new Double(this.lly).hashCode() +
               new Double(this.urx).hashCode() + new Double(this.ury).hashCode();
    }

    public double getLLX() {
        return llx;
    }

    public double getLLY() {
        return lly;
    }

    public double getURX() {
        return urx;
    }

    public double getURY() {
        return ury;
    }

    
}
