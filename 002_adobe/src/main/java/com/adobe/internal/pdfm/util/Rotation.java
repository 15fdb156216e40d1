/*
 * Represents page rotation as one of four quarter turns, whose toString is the degree value.
 * getInstance maps any integer or numeric-string angle onto one of these constants.
 */
package com.adobe.internal.pdfm.util;

public enum Rotation {
    
    ROTATE_0 (0),
    ROTATE_90 (90),
    ROTATE_180 (180),
    ROTATE_270 (270);
    
    private int rotation;
    
    private Rotation(int rotation) {
        this.rotation = rotation;
    }
    
    public String toString() {
        return Integer.toString(rotation);
    }
    
    public int getValue() {
        return rotation;
    }
    
    public static final Rotation getInstance(String angle) {
        // A non-integer string such as "90.0" makes parseInt throw NumberFormatException.
        return getInstance(Integer.parseInt(angle));
    }

    public static final Rotation getInstance(int angle) {
        Rotation rotation = null;
        // Java's % keeps the dividend's sign, so -90 % 360 is -90. The next line adds 360 to give
        // 270, while 450 reduces to 90 here.
        int normAngle = angle % 360;
        normAngle = normAngle >= 0 ? normAngle : normAngle + 360;
        switch (normAngle) {
        case 0:
            rotation = ROTATE_0;
            break;
        case 90:
            rotation = ROTATE_90;
            break;
        case 180:
            rotation = ROTATE_180;
            break;
        case 270:
            rotation = ROTATE_270;
            break;
        // Any angle that is not a quarter turn after normalising, for example 45, is rejected.
        default:
            throw new IllegalArgumentException("Rotation must be a multiple of 90 degrees.");
        }
        return rotation;
    }
    
}
