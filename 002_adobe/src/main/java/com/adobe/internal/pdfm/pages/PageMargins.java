package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.Units;

/**
 * Define page margins for use with page transformations.
 */
public class PageMargins {

    private LengthSpecifier top = null;
    private LengthSpecifier right = null;
    private LengthSpecifier bottom = null;
    private LengthSpecifier left = null;
    
    /** Default constructor */
    public PageMargins() {}
    
    /**
     * Public constructor
     * @param top top margin
     * @param right right margin
     * @param bottom bottom margin
     * @param left left margin
     */
    public PageMargins(LengthSpecifier top, LengthSpecifier right, LengthSpecifier bottom, LengthSpecifier left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
    
    /**
     * Convert margins to specified units
     * @param margin margins to clone and convert
     * @param units Units to use for length specifier
     */
    public PageMargins(PageMargins margin,  Units units){
        // Each getter returns points, or NEGATIVE_INFINITY when a margin is unset; the unset state
        // is not kept as null in the copy. A null margin argument throws NullPointerException.
        top = new LengthSpecifier((margin.getTop()), units);
        right = new LengthSpecifier((margin.getRight()), units);
        bottom = new LengthSpecifier((margin.getBottom()), units);
        left = new LengthSpecifier((margin.getLeft()), units);
    }

    /**
     * Set margins from marginShorthand
     * @param marginShorthand A list of margin lengths, in CSS order -- top, right, bottom, left, separated by one or more spaces.
     */
    public void setMargins(String marginShorthand) {
    	// One or more spaces separate the values, after leading and trailing whitespace is
    	// removed; tabs are not separators.
    	String[] margins = marginShorthand.trim().split("[ ]+");
    	// Only exactly four values are accepted; any other count, such as the CSS one-value form
    	// "10pt", leaves all margins unchanged without any error.
    	if (margins.length == 4) {
    		top = new LengthSpecifier(margins[0]);
    		right = new LengthSpecifier(margins[1]);
    		bottom = new LengthSpecifier(margins[2]);
    		left = new LengthSpecifier(margins[3]);
    	}
    }

    /**
     * True if and only if top length specifier was set with setTop
     * @return top not null
     */
    public boolean isSetTop() {
        return top != null;
    }
    
    /**
     * @return top length in points
     */
    public double getTop() {
        if( top == null ) {
            // NEGATIVE_INFINITY means unset, as distinct from a real zero margin; check isSetTop
            // before using the value.
            return Double.NEGATIVE_INFINITY;
        }
        else {
            return top.getLengthInPoints();
        }
    }
    
    /**
     * Set value and units of the top length
     * @param length value
     * @param units units
     */
    public void setTop(Double length, Units units) {
        // Unboxing a null length throws NullPointerException.
        this.top = new LengthSpecifier(length.doubleValue(), units);
    }
    
    /**
     * Set length specifier of the top length
     * @param specifier length specifier
     */
    public void setTop(String specifier) {
        this.top = new LengthSpecifier(specifier);
    }
    
    /**
     * True if and only if right length specifier was set with setRight
     * @return right not null
     */
    public boolean isSetRight() {
        return right != null;
    }

    /**
     * @return right length in points
     */
    public double getRight() {
        if( right == null ) {
            // NEGATIVE_INFINITY means unset; check isSetRight before using the value.
            return Double.NEGATIVE_INFINITY;
        }
        else {
            return right.getLengthInPoints();
        }
    }
    
    /**
     * Set value and units of the right length
     * @param length value
     * @param units units
     */
    public void setRight(Double length, Units units) {
        this.right = new LengthSpecifier(length.doubleValue(), units);
    }
    
    /**
     * Set length specifier of the right length
     * @param specifier length specifier
     */
    public void setRight( String specifier ) {
        this.right = new LengthSpecifier(specifier);
    }
    
    /**
     * True if and only if bottom length specifier was set with setBottom
     * @return bottom not null
     */
    public boolean isSetBottom() {
        return bottom != null;
    }

    /**
     * @return bottom length in points
     */
    public double getBottom() {
        if( bottom == null ) {
            // NEGATIVE_INFINITY means unset; check isSetBottom before using the value.
            return Double.NEGATIVE_INFINITY;
        }
        else {
            return bottom.getLengthInPoints();
        }
    }
    
    /**
     * Set value and units of the bottom length
     * @param length value
     * @param units units
     */
    public void setBottom(Double length, Units units) {
        this.bottom = new LengthSpecifier(length.doubleValue(), units);
    }
    
    /**
     * Set length specifier of the bottom length
     * @param specifier length specifier
     */
    public void setBottom(String specifier) {
        this.bottom = new LengthSpecifier(specifier);
    }
    
    /**
     * True if and only if left length specifier was set with setLeft
     * @return left not null
     */
    public boolean isSetLeft() {
        return left != null;
    }

    /**
     * @return left length in points
     */
    public double getLeft() {
        if( left == null ) {
            // NEGATIVE_INFINITY means unset; check isSetLeft before using the value.
            return Double.NEGATIVE_INFINITY;
        }
        else {
            return left.getLengthInPoints();
        }
    }
    
    /**
     * Set value and units of the left length
     * @param length value
     * @param units units
     */
    public void setLeft(Double length, Units units) {
        this.left = new LengthSpecifier(length.doubleValue(), units);
    }
    
    /**
     * Set length specifier of the left length
     * @param specifier length specifier
     */
    public void setLeft(String specifier) {
        this.left = new LengthSpecifier(specifier);
    }

    /**
     * @param other object to test for equality
     */
    @Override
    public boolean equals(Object other) {
        // Sides are compared one by one, and two unset sides count as equal.
        if( other instanceof PageMargins) {
            PageMargins that = (PageMargins)other;
            if( this.top == null ) {
                if( that.top != null ) {
                    return false;
                }
            }
            else if( !this.top.equals(that.top) ) {
                return false;
            }
            if( this.right == null ) {
                if( that.right != null ) {
                    return false;
                }
            }
            else if( !this.right.equals(that.right) ) {
                return false;
            }
            if( this.bottom == null ) {
                if( that.bottom != null ) {
                    return false;
                }
            }
            else if( !this.bottom.equals(that.bottom) ) {
                return false;
            }
            if( this.left == null ) {
                if( that.left != null ) {
                    return false;
                }
            }
            else if( !this.left.equals(that.left) ) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * @return hashCode
     */
    @Override
    public int hashCode() {
        // A plain sum keeps hashCode consistent with equals, since equal margins have equal parts;
        // swapped sides may collide, which is allowed.
        int c = 0;
        c += (this.top == null ? 0: this.top.hashCode());
        c += (this.right == null ? 0: this.right.hashCode());
        c += (this.bottom == null ? 0: this.bottom.hashCode());
        c += (this.left == null ? 0: this.left.hashCode());
        return c;
    }
    
    /**
     * @return string representation
     */
    @Override
    public String toString() {
        // Unset sides print as -Infinity.
        return "top=" + this.getTop() + " rt=" + this.getRight() + " bot=" + this.getBottom() + " lt=" + this.getLeft() + " (points)";
    }
}
