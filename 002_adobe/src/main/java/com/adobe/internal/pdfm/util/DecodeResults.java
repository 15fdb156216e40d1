/*
 * Holds the outcome of a decode: the resulting string plus flags for a bad conversion and for
 * unmappable characters. The flags start false and the string null until set, and the setters do
 * not check that they agree.
 */
package com.adobe.internal.pdfm.util;

public class DecodeResults {
    private boolean badConversion = false;
    private boolean unmappableCharsFound = false;

    private String decodedString = null;

    public boolean isBadConversion() {
        return badConversion;
    }

    public void setBadConversion(boolean badConversion) {
        this.badConversion = badConversion;
    }

    public String getDecodedString() {
        return decodedString;
    }

    public void setDecodedString(String decodedString) {
        this.decodedString = decodedString;
    }

    public boolean isUnmappableCharsFound() {
        return unmappableCharsFound;
    }

    public void setUnmappableCharsFound(boolean unmappableCharsFound) {
        this.unmappableCharsFound = unmappableCharsFound;
    }
}
