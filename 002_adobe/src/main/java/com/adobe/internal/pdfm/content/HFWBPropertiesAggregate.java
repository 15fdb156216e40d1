/*
 * Holds the display and placement settings used when painting headers, footers, watermarks and
 * backgrounds, starting from defaults set in the constructor. Each string setter checks the text's
 * form with HFWBAttributeConversions, converts it, and passes the number to the matching double
 * setter, which does the range check. A value given as text must therefore pass both checks, and
 * can fail with either message. Subclasses report their kind through the two abstract predicates.
 * equals and hashCode work on the stored values, so aggregates with the same settings compare
 * equal.
 */
package com.adobe.internal.pdfm.content;

public abstract class HFWBPropertiesAggregate
{
    // General Properties
    private boolean        pvt_shrinkToFit;
    private boolean        pvt_HFBackgroundEnabled;
    /**
     * Padding in points; the setters reject negative values.
     */
    private double         pvt_padding;
    private boolean        pvt_showOnScreen;
    private boolean        pvt_showWhenPrinting;
    /**
     * Fraction from 0.0 to 1.0 inclusive.
     */
    private double         pvt_opacityFactor;

    // Anchor Positioning Properties
    private String         pvt_verticalAnchor;
    /**
     * Lowercase keyword, or the marker "-unset-" until a setter succeeds; the vertical anchor
     * above follows the same rule.
     */
    private String         pvt_horizontalAnchor;
    /**
     * Offsets in points; any sign is accepted.
     */
    private double         pvt_verticalOffset;
    private double         pvt_horizontalOffset;
    /**
     * Degrees, kept in [0, 360) by setRotationAngle.
     */
    private double         pvt_rotationAngle;
    /**
     * Factors kept between 0.08 and 32.0 inclusive by their setters.
     */
    private double         pvt_scaleFactorHorizontal;
    private double         pvt_scaleFactorVertical;
    private boolean        pvt_scaleToFit;
    
    // Paint Mechanics
    private boolean        pvt_replaceExisting;
   
    
    /**
     * Both anchors start as "-unset-", which neither anchor setter accepts, so that value can only
     * mean the anchor was never set.
     */
    protected HFWBPropertiesAggregate() {

        // General Properties
        this.pvt_shrinkToFit = false;
        this.pvt_HFBackgroundEnabled = false;
        this.pvt_showOnScreen = true;
        this.pvt_showWhenPrinting = true;
        this.pvt_opacityFactor = 1.0;
        this.pvt_padding    = 0.0;

        // Anchor Positioning Properties
        this.pvt_horizontalOffset = 0.0;
        this.pvt_verticalOffset = 0.0;
        this.pvt_horizontalAnchor = "-unset-";
        this.pvt_verticalAnchor = "-unset-";
        this.pvt_rotationAngle = 0.0;
        this.pvt_scaleFactorHorizontal = 1.0;
        this.pvt_scaleFactorVertical = 1.0;
        this.pvt_scaleToFit = false;
        
        // Paint Mechanics
        this.pvt_replaceExisting = true;
    }
    
    /**
     * Subclasses report which kind of mark they hold; these are package-private, so only classes
     * in this package can call them.
     */
    abstract boolean isHeaderOrFooter();
    abstract boolean isWatermarkOrBackground();
    
    // General Properties getter and setter pairs
    protected double  getOpacityFactor() { return pvt_opacityFactor; }
    protected double  getPadding() { return pvt_padding; }
    protected boolean isHFBackgroundEnabled() { return pvt_HFBackgroundEnabled; }
    protected boolean isShowOnScreen() { return pvt_showOnScreen; }
    protected boolean isShowWhenPrinting() { return pvt_showWhenPrinting; }
    protected boolean isShrinkToFit() { return pvt_shrinkToFit; }
    protected boolean isReplaceExisting() { return pvt_replaceExisting; }

    /**
     * Both bounds are inclusive: 0.0 and 1.0 are stored, 1.01 is rejected, and NaN fails both
     * comparisons and is rejected.
     */
    protected void setOpacityFactor(double d) throws PDFM_HFWBException {
        if (d >= 0.0 && d <= 1.0) {
            pvt_opacityFactor = d;
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "HFProperties: OpacityFactor must be a value between 0.0 and 1.0");
            throw e;
        }
    }
    
    /**
     * Text that passes the format check but converts outside 0.0 to 1.0 fails in the double
     * overload with its range message, not with this one.
     */
    protected void setOpacityFactor(String string) throws PDFM_HFWBException {
        if (HFWBAttributeConversions.isAttributeValuePercentageOrFactor(string)) {
            setOpacityFactor(HFWBAttributeConversions.convertAttributeValuePercentageOrFactor(string));
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "HFProperties: OpacityFactor Percentage must be of the form '0.0' to '1.0 or '0.0%' to '100.0%'");
            throw e;
        }
    }
    
    /**
     * Zero is allowed; negative values and NaN are rejected.
     */
    protected void setPadding(double in_paddingPoints) throws PDFM_HFWBException {
        if (in_paddingPoints >= 0.0) {
            pvt_padding = in_paddingPoints;
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "HFProperties: Padding Length must be >= 0.0");
            throw e;
        }
    }
    
    /**
     * The text is converted to points first, and the non-negative check then applies to the
     * converted value.
     */
    protected void setPadding(String in_paddingLength) throws PDFM_HFWBException {
        if (HFWBAttributeConversions.isAttributeValueLength(in_paddingLength)) {
            setPadding(HFWBAttributeConversions.convertAttributeValueLengthToPoints(in_paddingLength));
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "HFProperties: Padding Length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");
            throw e;
        }
    }
    
    protected void setHFBackgroundEnabled(boolean b) { pvt_HFBackgroundEnabled = b; }
    protected void setShowOnScreen(boolean b) { pvt_showOnScreen = b; }
    protected void setShowWhenPrinting(boolean b) { pvt_showWhenPrinting = b; }
   
    protected void setShrinkToFit(boolean shrinkToFit) { this.pvt_shrinkToFit = shrinkToFit; }
    protected void setReplaceExisting(boolean replaceExisting) { this.pvt_replaceExisting = replaceExisting; }

    // Anchor Positioning Properties getter and setter pairs
    
    protected String getHorizontalAnchor() {return pvt_horizontalAnchor;}
    protected double getHorizontalOffset() {return pvt_horizontalOffset;}
    protected double getRotationAngle() {return pvt_rotationAngle;}
    protected double getScaleFactorHorizontal() {return pvt_scaleFactorHorizontal;}
    protected double getScaleFactorVertical() {return pvt_scaleFactorVertical;}
    protected boolean isScaleToFit() {return pvt_scaleToFit;}

    protected String getVerticalAnchor() {return pvt_verticalAnchor;}
    protected double getVerticalOffset() {return pvt_verticalOffset;}
    
    /**
     * Matching ignores case and the stored form is lowercase, so "Center" is kept as "center". A
     * null argument throws NullPointerException from equalsIgnoreCase rather than the checked
     * exception.
     */
    protected void setHorizontalAnchor(String string) throws PDFM_HFWBException {
        if (string.equalsIgnoreCase("left") ||
            string.equalsIgnoreCase("center") ||
            string.equalsIgnoreCase("right")) {
            pvt_horizontalAnchor = string.toLowerCase();
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    new StringBuffer()
                    .append("WBProperties: Illegal value for horizontalAnchor (")
                    .append(string)
                    .append(")")
                    .toString());
            throw e;
        }
    }
    
    /**
     * No range check, so negative offsets are stored as given.
     */
    protected void setHorizontalOffset(double d) { pvt_horizontalOffset = d; }
    
    /**
     * Uses the same length format and conversion to points as padding; unlike padding, the
     * converted value gets no range check.
     */
    protected void setHorizontalOffset(String string) throws PDFM_HFWBException {
        if (HFWBAttributeConversions.isAttributeValueLength(string)) {
            setHorizontalOffset(HFWBAttributeConversions.convertAttributeValueLengthToPoints(string));
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "WBProperties: HorizontalOffset Length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");
            throw e;
        }
    }
    
    /**
     * Adds or subtracts whole turns until the value lies in [0, 360): -90 becomes 270, 725 becomes
     * 5, and 360 becomes 0. NaN fails both loop tests and is stored unchanged.
     */
    protected void setRotationAngle(double d) { 
        // Bring the value into range
        while (d<0.0) d+= 360.0;
        while (d>=360.0) d-= 360.0;
        pvt_rotationAngle = d;
    }
    
    /**
     * Inclusive range 0.08 to 32.0, so 0.0, negative factors and anything above 32.0 are rejected.
     */
    protected void setScaleFactorHorizontal(double d) throws PDFM_HFWBException {
        if (d >= 0.08 && d <= 32.0) {
            pvt_scaleFactorHorizontal = d;
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "WBProperties: ScaleFactorHorizontal must be a value between '0.08' and '32.0' (or between '8%' and '3200%')");
            throw e;
        }
    }
    
    /**
     * The text is format-checked and converted, and the result then meets the same 0.08 to 32.0
     * check in the double overload.
     */
    protected void setScaleFactorHorizontal(String string) throws PDFM_HFWBException {
        if (HFWBAttributeConversions.isAttributeValuePercentageOrFactor(string)) {
            setScaleFactorHorizontal(HFWBAttributeConversions.convertAttributeValuePercentageOrFactor(string));
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "WBProperties: ScaleFactorHorizontal Percentage must be of the form '0.08' to '32.0 or '8%' to '3200%'");
            throw e;
        }
    }
    
    /**
     * Same limits as the horizontal factor, checked on their own, so the two factors can differ.
     */
    protected void setScaleFactorVertical(double d) throws PDFM_HFWBException {
        if (d >= 0.08 && d <= 32.0) {
            pvt_scaleFactorVertical = d;
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "WBProperties: ScaleFactorVertical must be a value between '0.08' and '32.0' (or between '8%' and '3200%')");
            throw e;
        }
    }
    
    /**
     * Fails here on bad form, or in the double overload when the converted value is out of range.
     */
    protected void setScaleFactorVertical(String string) throws PDFM_HFWBException {
        if (HFWBAttributeConversions.isAttributeValuePercentageOrFactor(string)) {
            setScaleFactorVertical(HFWBAttributeConversions.convertAttributeValuePercentageOrFactor(string));
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "WBProperties: ScaleFactorVertical Percentage must be of the form '0.08' to '32.0 or '8%' to '3200%'");
            throw e;
        }
    }
    
    protected void setScaleToFit(boolean b) { pvt_scaleToFit = b; }
    
    /**
     * Case-insensitive match against top, middle or bottom, stored lowercase; a null argument
     * throws NullPointerException.
     */
    protected void setVerticalAnchor(String string) throws PDFM_HFWBException {
        if (string.equalsIgnoreCase("top") ||
            string.equalsIgnoreCase("middle") ||
            string.equalsIgnoreCase("bottom")) {
            pvt_verticalAnchor = string.toLowerCase();
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    new StringBuffer()
                    .append("WBProperties: Illegal value for verticalAnchor (")
                    .append(string)
                    .append(")")
                    .toString());
            throw e;
        }
    }
    
    protected void setVerticalOffset(double d) { pvt_verticalOffset = d; }

    /**
     * Parsed the same way as the horizontal offset, to points and with no range check.
     */
    protected void setVerticalOffset(String string) throws PDFM_HFWBException {
        if (HFWBAttributeConversions.isAttributeValueLength(string)) {
            setVerticalOffset(HFWBAttributeConversions.convertAttributeValueLengthToPoints(string));
        }
        else {
            PDFM_HFWBException e = new PDFM_HFWBException(
                    "WBProperties: VerticalOffset Length must be of the form '0.0in', '0.0mm', '0.0cm', or '0.0pt'");
            throw e;
        }
    }
    
    /**
     * Compares the stored values in order and returns false at the first difference, comparing
     * doubles with ==. The type test is instanceof, so instances of different subclasses that hold
     * the same values are equal.
     */
    public boolean equals(Object other) {
        if (other instanceof HFWBPropertiesAggregate) {
            HFWBPropertiesAggregate that = (HFWBPropertiesAggregate)other;
            if (pvt_shrinkToFit != that.pvt_shrinkToFit) return false;
            if (pvt_padding != that.pvt_padding) return false;
            if (pvt_showOnScreen != that.pvt_showOnScreen) return false;
            if (pvt_showWhenPrinting != that.pvt_showWhenPrinting) return false;
            if (pvt_opacityFactor != that.pvt_opacityFactor) return false;
            // Anchors are compared with null handling, although the setters and constructor only
            // ever store non-null strings.
            if (pvt_verticalAnchor == null) {
                if (that.pvt_verticalAnchor != null) return false;
            }
            else if (!pvt_verticalAnchor.equals(that.pvt_verticalAnchor)) return false;
            if (pvt_horizontalAnchor == null) {
                if (that.pvt_horizontalAnchor != null) return false;
            }
            else if (!pvt_horizontalAnchor.equals(that.pvt_horizontalAnchor)) return false;
            if (pvt_verticalOffset != that.pvt_verticalOffset) return false;
            if (pvt_horizontalOffset != that.pvt_horizontalOffset) return false;
            if (pvt_rotationAngle != that.pvt_rotationAngle) return false;
            if (pvt_scaleFactorHorizontal != that.pvt_scaleFactorHorizontal) return false;
            if (pvt_scaleFactorVertical != that.pvt_scaleFactorVertical) return false;
            if (pvt_scaleToFit != that.pvt_scaleToFit) return false;
            if (pvt_replaceExisting != that.pvt_replaceExisting) return false;
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Adds the hash codes of boxed copies of the same values that equals compares; int addition
     * wraps on overflow, and the sum does not depend on field order.
     */
    public int hashCode() {
        int c = new Boolean(pvt_shrinkToFit).hashCode();
        c += new Double(pvt_padding).hashCode();
        c += new Boolean(pvt_showOnScreen).hashCode();
        c += new Boolean(pvt_showWhenPrinting).hashCode();
        c += new Double(pvt_opacityFactor).hashCode();
        // A null anchor adds 0, matching the null case in equals.
        c += pvt_verticalAnchor == null ? 0 : pvt_verticalAnchor.hashCode();
        c += pvt_horizontalAnchor == null ? 0 : pvt_horizontalAnchor.hashCode();
        c += new Double(pvt_verticalOffset).hashCode();
        c += new Double(pvt_horizontalOffset).hashCode();
        c += new Double(pvt_rotationAngle).hashCode();
        c += new Double(pvt_scaleFactorHorizontal).hashCode();
        c += new Double(pvt_scaleFactorVertical).hashCode();
        c += new Boolean(pvt_scaleToFit).hashCode();
        c += new Boolean(pvt_replaceExisting).hashCode();
        return c;
    }

}
