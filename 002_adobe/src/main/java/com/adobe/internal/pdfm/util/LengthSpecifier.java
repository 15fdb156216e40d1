/*
 * Holds a length as a number plus a unit, built directly or parsed from text such as "12" or
 * "1.5in", and converts it to points so that lengths in different units can be compared and hashed
 * alike.
 */
package com.adobe.internal.pdfm.util;

public class LengthSpecifier {

  private double value;
  private Units units;

  public LengthSpecifier() {
    init(0.0, Units.Points);
  }

  public LengthSpecifier(double length, Units units) {
    init(length, units);
  }

  /**
   * An empty string gives 0 points, and a one-character string or one ending in a digit is parsed
   * whole as points. Otherwise the last two characters name the unit, so "2.5in" gives the value
   * 2.5 with the units built from "in".
   */
  public LengthSpecifier(String lengthSpecifier) {
    if (lengthSpecifier.length() == 0) {
      init(0.0, Units.Points);
      return;
    }
    if (lengthSpecifier.length() < 2) {
      init(Double.parseDouble(lengthSpecifier), Units.Points);
      return;
    }
    if (Character.isDigit(lengthSpecifier.charAt(lengthSpecifier.length()-1))) {
      init(Double.parseDouble(lengthSpecifier), Units.Points);
      return;
    }
    String unitsString = lengthSpecifier.substring(lengthSpecifier.length()-2);
    units = Units.newInstance(unitsString);
    value = Double.parseDouble(lengthSpecifier.substring(0, lengthSpecifier.length()-2));
  }

  private void init(double v, Units u) {
    value = v;
    units = u;
  }

  public boolean equals(Object other) {
    if (other instanceof LengthSpecifier) {
      LengthSpecifier that = (LengthSpecifier)other;
      // Two null units count as equal whatever the values. With matching units the raw values are
      // compared; with differing units the point lengths are compared, so 1in equals 72pt.
      if (units == null) {
        if (that.units != null) return false;
      } else if (units.equals(that.units)) {
        if (value != that.value) return false;
      } else {
        if (getLengthInPoints() != that.getLengthInPoints()) return false;
      }
    } else {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Uses the length in points, so 1in and 72pt hash alike; null units hash to 0.
    if (units == null) return 0;
    return new Double(getLengthInPoints() + 0.0).hashCode(); 
  }

  public Units getUnits() {
    return units;
  }

  public double getLength() {
    return value;
  }

  /**
   * Inches use 72 points each, millimetres 72/25.4 ≈ 2.83464567 and centimetres ten times that;
   * null or other units give 0.
   */
  public double getLengthInPoints() {
    if (units == Units.Points) return value;
    if (units == Units.Inches) return value * 72.0;
    if (units == Units.Millimeters) return value * 2.83464567;
    if (units == Units.Centimeters) return value * 28.3464567;
    return 0.0;
  }

  public String toString() {
    return Double.toString(value) + units.toString();
  }
}
