/*
 * Classifies and converts attribute strings. isColorValue accepts three kinds of value: a
 * hash-prefixed hex value, a name the SVG color map resolves, or an rgb/rgba/cmyk/cmyka functional
 * form. For lengths, the last two characters are the unit, mapped to a points factor, and the rest
 * is the number. For percentages, a trailing '%' gives a factor of 0.01 and a trailing digit or
 * '.' gives 1. The is* checks and convert* methods share the same private helpers, and the convert
 * methods do no validation of their own, so callers should run the matching check first.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.afml.AFMLSVGNamedColorMap;

/**
 * This is a utility class for the translation from values
 * supplied in XFA format syntax into values that are expected
 * by other parts of the system (such as the PDF Maker component.)
 * 
 * 
 */
public final class AttributeConversions {
    
    
    private AttributeConversions() {
        // do nothing
    }

    /**
     * Checks syntax only, not component ranges: any string starting with rgb(, rgba(, cmyk( or
     * cmyka( and ending in ')' passes, whatever lies inside.
     */
    public static boolean isColorValue(String valueString) {
        
        int ndx = 0;
        int attrLengh = valueString.length();
        
        // ndx marks where the hex digits start: 1 after '#' or 2 after "#$". The length switches
        // therefore count only digits.
        if (valueString.charAt(ndx) == '#') { // then we might have a #RRGGBB value
            ++ndx;
            if (valueString.charAt(ndx) == '$') {
                ++ndx;
                // After "#$" only 4, 5, 8 or 10 digits pass, so "#$FF0000" (6 digits) is rejected
                // here though it would pass without the '$'.
                switch (attrLengh - ndx) {
                    case 4:
                    case 5:
                    case 8:
                    case 10:
                        break;
                    default:
                        return false;
                }
            }
            else {
                // Without '$', 3, 4, 6 or 8 digits pass: "#F00" and "#FF0000" go on to the hex
                // check, while "#FF000" (5 digits) returns false.
                switch (attrLengh - ndx) {
                    case 3:
                    case 4:
                    case 6:
                    case 8:
                        break;
                    default:
                        return false;
                }
            }
            // The count alone is not enough; "#GG0000" has 6 characters but fails here because G
            // is not a hex digit.
            if (AttributeConversions.isHexStringValue(valueString.substring(ndx, valueString.length()))) {
                return true;
            }
            else {
                return false;
            }
        }
        // check if it is a SVG Basic predefined color.
        if (AFMLSVGNamedColorMap.convertSVGNamedColorToRGB(valueString) != 16777215L) {
            // The inbuild Color values are converted to RGB so most likely will return the 
            // default white value only if this was not one of the color nicknames found in the map.
            return true;
        }
        else if (valueString.charAt(valueString.length()-1) == ')') { 
            // probably either RGB, RGBA, CMYK, or CMYKA list of values
            if (   valueString.regionMatches(true, 0, "rgb("  , 0,  4) // Case-insensitive
                || valueString.regionMatches(true, 0, "rgba(" , 0,  5) // Case-insensitive
                || valueString.regionMatches(true, 0, "cmyk(" , 0,  5) // Case-insensitive
                || valueString.regionMatches(true, 0, "cmyka(", 0,  6) // Case-insensitive
                ) 
            {
                return true;
            }
        }
        
        // Any other form, including one ending in ')' with a different prefix such as "hsl(", is
        // not a color.
        return false;
    }
    
    /**
     * Accepts only 0-9, a-f and A-F in any mix of case; an empty string returns false and the
     * first bad character ends the scan.
     */
    public static boolean isHexStringValue(String valueString) {
        if (valueString.length() == 0) return false;
        
        int ndx = 0;
        
        while (ndx < valueString.length()) {
            switch (valueString.charAt(ndx)) {
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'f':
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case '0':
                    ++ndx;
                    break;
                default:
                    return false;
            }
        }
        
        return true;
    }
    
    /**
     * Three gates in order: an unknown unit gives factor 0.0 and fails ("12px"), a bare unit such
     * as "pt" leaves an empty number and fails, and the rest must parse as a double.
     */
    public static boolean isLengthSpecifier(String valueString) {
        if (AttributeConversions.getConversionFactorToPoints(valueString) == 0.0) return false;
        
        String numberComponent = AttributeConversions.getNumericFromLengthSpecifier(valueString);
        if (numberComponent.length() == 0) return false;
        
        return isNumberValue(numberComponent);
    }
    
    /**
     * "50%" leaves "50" and passes, "%" alone leaves an empty number and fails, and a value ending
     * in a letter gets factor 0 and fails.
     */
    public static boolean isPercentageSpecifier(String valueString) {
        if (AttributeConversions.getFactorToApplyToPercentageSpecifier(valueString) == 0.0) return false;
        
        String numberComponent = AttributeConversions.getNumericFromPercentageSpecifier(valueString);
        if (numberComponent.length() == 0) return false;
        
        return isNumberValue(numberComponent);
    }
    
    /**
     * Anything Double.parseDouble accepts counts, including exponents such as "1e2", surrounding
     * whitespace, "NaN" and "Infinity".
     */
    public static boolean isNumberValue(String valueString) {
        try {
            Double.parseDouble(valueString);
        }
        catch (NumberFormatException nfe) {
            return false;
        }
        return true;
        
    }
    
    /**
     * "2in" gives 72 x 2 = 144.0. An unknown unit gives factor 0, and a non-numeric prefix throws
     * NumberFormatException.
     */
    public static double convertLengthToPoints(String valueString) {
        double unitFactor = AttributeConversions.getConversionFactorToPoints(valueString);
        String numberStr = AttributeConversions.getNumericFromLengthSpecifier(valueString);
        
        return unitFactor * Double.parseDouble(numberStr);
    }
    
    /**
     * "50%" gives 0.01 x 50 = 0.5, while "0.5" has factor 1 and stays 0.5.
     */
    public static double convertPercentageSpecifierToMultiplier(String valueString) {
        double factor = AttributeConversions.getFactorToApplyToPercentageSpecifier(valueString);
        String numberStr = AttributeConversions.getNumericFromPercentageSpecifier(valueString);
        
        return factor * Double.parseDouble(numberStr);
    }
    
    /**
     * Only the last two characters name the unit, compared case-insensitively, so "12PT" equals
     * "12pt"; an unlisted unit returns 0, which callers treat as invalid.
     */
    private static double getConversionFactorToPoints(String valueString) {
        
        String unit = valueString.substring(valueString.length()-2, valueString.length());
        
        double result = 0;
        
        // Factors convert the given unit (last two characters) into points; 0 means unknown unit.
        if (  unit.equalsIgnoreCase("pt")
            ) {
            result = 1;                // base value for pt (point 1/72 inch)
        }
        else if ( unit.equalsIgnoreCase("pc")
            ) {
            result = 12;               // 1/6 inch
        }
        else if ( unit.equalsIgnoreCase("tw")
            ) {
            result = .05;              // 1/20 pt (twip)
        }
        else if ( unit.equalsIgnoreCase("mp")
            ) {
            result = .0010;            // 1/1000 of a point
        }
        else if ( unit.equalsIgnoreCase("pp")
            ) { // TeX point, 72/72.27 pt
            result = 0.9962640099626402;
        }
        else if ( unit.equalsIgnoreCase("pi")
            ) {
            result = 11.955168119551681; // TeX pica, 12 TeX points
        }
        else if ( unit.equalsIgnoreCase("di")
            ) {
            result = 1.0660110236220472; // didot point
        }
        else if ( unit.equalsIgnoreCase("ci")
            ) {
            result = 12.792132283464568; // cicero, 12 didot points
        }
        else if ( unit.equalsIgnoreCase("in")
            ) {
            result = 72;               // 72 pt = 1 inch
        }
        else if ( unit.equalsIgnoreCase("ft")
            ) {
            result = 864;              // 12 x 72 pt = 12 inch = 1'
        }
        else if ( unit.equalsIgnoreCase("yd")
            ) {
            result = 2592;             // 3' x 864    = 2592
        }
        else if ( unit.equalsIgnoreCase("cm")
            ) {
            result = 28.346456692913385; // 72/2.54 xcm
        }
        else if ( unit.equalsIgnoreCase("mm")
            ) {
            result = 2.834645669291339;  // 72/25.4 xmm
        }
        else if ( unit.equalsIgnoreCase("me")
                ||unit.equalsIgnoreCase("m.")
            ) {
            result = 2834.645669291339;  // 1 meter, 72/.0254 xm
        }
        
        return result;
        
    }
    
    private static String getNumericFromLengthSpecifier(String valueString) {
        // Drops the two unit characters, so "12.5pt" becomes "12.5"; whether the rest is numeric
        // is checked elsewhere.
        return valueString.substring(0,valueString.length()-2);
    }
    
    private static double getFactorToApplyToPercentageSpecifier(String valueString) {
        // Decides by the last character only, so "5a%" still gets 0.01 and is rejected later when
        // "5a" fails to parse.
        switch (valueString.charAt(valueString.length()-1)) {
            case '%':
                return 0.01;
            case '0': case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9': case '.':
                return 1; // No need to perform any scaling on this value
            default:
                return 0;
        }
        
    }
    
    private static String getNumericFromPercentageSpecifier(String valueString) {
        if (valueString.endsWith("%"))
            return valueString.substring(0,valueString.length()-1);
        else
            return valueString;
    }
    
}
