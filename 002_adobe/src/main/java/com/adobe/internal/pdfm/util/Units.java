package com.adobe.internal.pdfm.util;

/**
 * Unit of measures used in font type.
 */
public class Units {

    /**
     * Points (1/72 of an inch). 
     */
    public static final Units Points = new Units("pt");
    
    /**
     * Inches (1 inch = 72 points)
     */
    public static final Units Inches = new Units("in");
    
    /**
     * Millimeters
     */
    public static final Units Millimeters = new Units("mm");

    /**
     * Centimeters
     */
    public static final Units Centimeters = new Units("cm");

    /**
     * Default unit of measure. Points are used.
     */
    public static final Units DEFAULT_UNITS = Points;
    
    /**
     * String representation of the units
     */
    private final String value;
    
    /**
     * Creates the Units
     * @param unit
     */
    private Units(String unit) {
        this.value= unit;
    }

    /**
     * Creates a font units attribute with the specified units.<br> 
     * Valid values are "pt" (the default), "in", "mm" or "cm".
     * @param units
     * @return Units
     */
    public static Units newInstance(String units) {
        // Matching is case-sensitive. Unknown strings, including "" and "PT", fall back to points.
        // A null argument throws NullPointerException.
        if (units.equals(Points.getValue())) {
            return Points;
        }
        else if (units.equals(Inches.getValue())) {
            return Inches;
        }
        if (units.equals(Millimeters.getValue())) {
            return Millimeters;
        }
        else if (units.equals(Centimeters.getValue())) {
            return Centimeters;
        }
        return DEFAULT_UNITS;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other) {
        if (other instanceof Units) {
            Units that = (Units)other;
            // The four constants are built from non-null literals. This branch only matters if a
            // Units with a null value is ever created.
            if (this.value == null) {
                return (that.value == null);
            }
            else {
                return this.value.equals(that.value); 
            }
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return (value == null) ? 0 : value.hashCode();
    }
    
    /**
     * Package-private, so code outside this package sees the unit string only through toString.
     */
    String getValue() {
        return this.value;
    }
    
    /**
     * Returns the String representation of this object
     * @return String
     */
    public String toString() {
        return getValue();
    }
}
