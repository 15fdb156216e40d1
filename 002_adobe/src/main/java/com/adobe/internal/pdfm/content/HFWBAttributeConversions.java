package com.adobe.internal.pdfm.content;

import com.adobe.internal.afml.AFMLSVGNamedColorMap;

/**
 *
 * Class defining helper methods to help with HFWB property identification
 * and conversions.
 * 
 * @invariants All methods of HFWBAttributeConversions are static.
 * @invariants There are no public constructors of HFWBAttributeConversions.
 * 
 */

public class HFWBAttributeConversions
{
	private HFWBAttributeConversions()
	{
	}
	
	/**
	 * Identify whether the supplied value of an attribute is a
	 * color: a '#' hex value, an SVG named color, or an rgb(), rgba(),
	 * cmyk() or cmyka() value.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return true if in_attributeValue represents a color, false
	 * otherwise.
	 * @postconditions if in_attributeValue is "#RRGGBB", where R, G and B are hexadecimal digits,
	 * then isAttributeValueColor(in_attributeValue) returns true.
	 */
	public static boolean isAttributeValueColor(String in_attributeValue)
	{
		int var_currentIndex = 0;
		int var_count = in_attributeValue.length();
		// An empty string throws StringIndexOutOfBoundsException here, and so does a lone "#" at
		// the next charAt; callers must pass at least one character after '#'.
		if (in_attributeValue.charAt(var_currentIndex) == '#')
		{
			var_currentIndex++;
			// After "#$" the remaining hex digit count must be 4, 5, 8 or 10; after a plain "#" it
			// must be 3, 4, 6 or 8, so "#FF0000" passes and "#FF00" passes as four digits.
			if (in_attributeValue.charAt(var_currentIndex) == '$')
			{
				var_currentIndex++;
				switch (var_count - var_currentIndex)
				{
					case 4:
					case 5:
					case 8:
					case 10:
						// cases accepted
						break;
					default:
						return false;
				}
			}
			else
			{
				switch (var_count - var_currentIndex)
				{
					case 3:
					case 4:
					case 6:
					case 8:
						// cases accepted
						break;
					default:
						return false;
				}
			}
			if (isAttributeValueHexString(
					in_attributeValue.substring(var_currentIndex, in_attributeValue.length())))
			{
				return true;
			}
			else
				return false;
		}
		else if (AFMLSVGNamedColorMap.convertSVGNamedColorToRGB(in_attributeValue) != 0xFFFFFF)
		{
			return true;
		}
		else if
			(in_attributeValue.charAt(in_attributeValue.length() - 1) == ')' &&
			(in_attributeValue.regionMatches(true, 0, "rgb(", 0, 4) ||
			 in_attributeValue.regionMatches(true, 0, "rgba(", 0, 5) ||
			 in_attributeValue.regionMatches(true, 0, "cmyk(", 0, 5) ||
			 in_attributeValue.regionMatches(true, 0, "cmyka(", 0, 6)))
		{
			// rgb(), rgba(), cmyk() or cmyka() color value found
			return true;
		}
		return false;
	}
	
	/**
	 * Identify whether the supplied value of an attribute is a string of
	 * hex digits.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return true if in_attributeValue represents a hex string.
	 * @postconditions isAttributeValueHexString() returns false
	 * for empty in_attributeValue strings. Hence isAttributeValueHexString('') is false,
	 * and isAttributeValueHexString('a1') is true, for example.
	 * 
	 */
	private static boolean isAttributeValueHexString(String in_attributeValue)
	{
		// An empty string is rejected so "#$" or "#" followed by nothing cannot count as a color.
		if (in_attributeValue.length() == 0)
			return false;
		int var_currentIndex = 0;
		for (var_currentIndex = 0; var_currentIndex < in_attributeValue.length(); var_currentIndex++)
		{
			switch (in_attributeValue.charAt(var_currentIndex))
			{
				case '0': 
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
				case 'A':
				case 'a':
				case 'B':
				case 'b':
				case 'C':
				case 'c':
				case 'D':
				case 'd':
				case 'E':
				case 'e':
				case 'F':
				case 'f':
					break;
				default:
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Converts an attribute value character representing a
	 * hexadecimal digit to an int from 0 to 15.
	 * @param in_charValue An attribute value character.
	 * @return The equivalent decimal number from 0 to 15.
	 * @postconditions if in_charValue is not a hex digit
	 * then getAttributeValueHexValue(in_charValue) throws a
	 * PDFM_HFWBException
	 */
	protected static int getAttributeValueHexValue(char in_charValue)
		throws PDFM_HFWBException
	{
		switch (in_charValue)
		{
			case '0':
				return 0;
			case '1':
				return 1;
			case '2':
				return 2;
			case '3':
				return 3;
			case '4':
				return 4;
			case '5':
				return 5;
			case '6':
				return 6;
			case '7':
				return 7;
			case '8':
				return 8;
			case '9':
				return 9;
			case 'A':
			case 'a':
				return 10;
			case 'B':
			case 'b':
				return 11;
			case 'C':
			case 'c':
				return 12;
			case 'D':
			case 'd':
				return 13;
			case 'E':
			case 'e':
				return 14;
			case 'F':
			case 'f':
				return 15;
		}
		// Reached only when no case returned, that is for any non-hex character including
		// whitespace and signs.
		PDFM_HFWBException e =
			new PDFM_HFWBException("'"+in_charValue+"' is not a hex digit");
		throw e;
	}
	
	/**
	 * Internal helper method to obtain the factor converting the unit of a
	 * String length attribute value to points.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return The number of points per unit, or 0.0 if the unit is unknown.
	 */
	protected static double getAttributeValueLengthToPointConversion(String in_attributeValue)
	{
		// The unit is always the last two characters; a string shorter than two characters throws
		// StringIndexOutOfBoundsException. The value 0.0 is the unknown-unit signal that
		// isAttributeValueLength tests.
		String var_unitString =
			in_attributeValue.substring(
				in_attributeValue.length() - 2,
				in_attributeValue.length()
				);
		
		if (var_unitString.equalsIgnoreCase("pt"))
		{
			return 1.0;					// point
		}
		else if (var_unitString.equalsIgnoreCase("pc"))
		{
			return 12.0;				// pica (12 points)
		}
		else if (var_unitString.equalsIgnoreCase("tw"))
		{
			return 1.0/20.0;			// twip (1/1440 of an inch)
		}
		else if (var_unitString.equalsIgnoreCase("mp"))
		{
			return 1.0/1000.0;			// millipoint
		}
		else if (var_unitString.equalsIgnoreCase("pp"))
		{
			return 0.9962640099626402;	// printer's point (72/72.27)
		}
		else if (var_unitString.equalsIgnoreCase("pi"))
		{
			return 11.955168119551681;	// printer's pica (12 printer's points)
		}
		else if (var_unitString.equalsIgnoreCase("di"))
		{
			return 1.0660110236220472;	// didot point
		}
		else if (var_unitString.equalsIgnoreCase("ci"))
		{
			return 12.792132283464568;	// cicero (12 didot points)
		}
		else if (var_unitString.equalsIgnoreCase("in"))
		{
			return 72.0;						// inch
		}
		else if (var_unitString.equalsIgnoreCase("ft"))
		{
			return 12.0 * 72.0;					// foot
		}
		else if (var_unitString.equalsIgnoreCase("yd"))
		{
			return 3.0 * 12.0 * 72.0;			// yard
		}
		else if (var_unitString.equalsIgnoreCase("cm"))
		{
			return 72.0 / 2.54;					// centimeter
		}
		else if (var_unitString.equalsIgnoreCase("mm"))
		{
			return 72.0 / 25.4;					// millimeter
		}
		else if (var_unitString.equalsIgnoreCase("me")
			|| var_unitString.equalsIgnoreCase("m."))
		{
			// "m." is accepted as a two-character spelling of meter; 72 / 0.0254 gives this value.
			return 2834.645669291339;			// meter
		}
		
		return 0.0;
	}
	
	/**
	 * Internal helper method to obtain a String number from a
	 * String length attribute value as used for HFWB objects.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return A value containing the String representation of the length.
	 */
	protected static String getAttributeValueLengthNumberString(String in_attributeValue)
	{
		return in_attributeValue.substring(
			0,
			in_attributeValue.length() - 2
			);
	}
	
	/**
	 * Internal helper method to convert String length attribute values to
	 * internal points values used for HFWB objects.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return A double value representing the length in points.
	 * @postconditions if in_attributeValue is null
	 * then convertAttributeValueLengthToPoints(in_attributeValue) throws a
	 * NullPointerException()
	 */
	protected static double convertAttributeValueLengthToPoints(String in_attributeValue)
	{
		double var_UnitConversion = getAttributeValueLengthToPointConversion(in_attributeValue);
		String var_LengthNumberString = getAttributeValueLengthNumberString(in_attributeValue);
		// An unknown unit yields 0.0 times the number, so "5xx" converts to zero instead of
		// failing; a bad number part throws NumberFormatException from Double.parseDouble.
		return (var_UnitConversion * Double.parseDouble(var_LengthNumberString));
	}
	
	/**
	 * Internal helper method to obtain the factor for the EM unit of a
	 * String EM unit length attribute value.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return The factor per unit, or 0.0 if the unit is unknown.
	 */
	protected static double getAttributeValueEMLengthToFactorConversion(String in_attributeValue)
	{
		String var_unitString =
			in_attributeValue.substring(
				in_attributeValue.length() - 2,
				in_attributeValue.length()
				);
		
		if (var_unitString.equalsIgnoreCase("em"))
		{
			return 1.0;							// em
		}
		else if (var_unitString.equalsIgnoreCase("en"))
		{
			return 1.0 / 2.0;					// en
		}
		else if (var_unitString.equalsIgnoreCase("ex"))
		{
			return 1.0 / 3.0;					// x-height
		}
		
		return 0.0;
	}
	
	/**
	 * Internal helper method to obtain a String number from a
	 * EM unit attribute value as used for HFWB objects.
	 * @param in_attributeValue A String value for an attribute.
	 * @return An intermediate String representation of the intermediate length
	 * pending conversion to a factor.
	 */
	protected static String getAttributeValueEMLengthNumberString(String in_attributeValue)
	{
		return in_attributeValue.substring(
			0,
			in_attributeValue.length() - 2
			);
	}
	
	/**
	 * Internal helper method to convert String EM unit length attribute values
	 * to font size factors.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return A double value representing the length as a font size factor.
	 */
	protected static double convertAttributeValueEMLengthToFactor(String in_attributeValue)
	{
		double var_UnitConversion = getAttributeValueEMLengthToFactorConversion(in_attributeValue);
		String var_EMLengthNumberString = getAttributeValueEMLengthNumberString(in_attributeValue);
		// Example: "3en" gives 0.5 * 3 = 1.5 and "2em" gives 2.0; an unknown unit gives 0.0.
		return (var_UnitConversion * Double.parseDouble(var_EMLengthNumberString));
	}
	
	/**
	 * Internal helper method to obtain the conversion factor for percentage
	 * or factor attribute values.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return 0.01 for a percentage, 1.0 for a factor, 0.0 otherwise.
	 */
	protected static double getAttributeValuePercentageOrFactorConversion(String in_attributeValue)
	{
		// A trailing '%' means divide by 100 and a trailing digit or '.' means a plain factor; any
		// other last character gives 0.0, which isAttributeValuePercentageOrFactor treats as not a
		// match. An empty string throws here.
		switch (in_attributeValue.charAt(in_attributeValue.length() - 1))
		{
			case '%':
				return 1.0 / 100.0; // percentage
			case '.':
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				return 1.0; // factor
		}
		
		return 0.0;
	}
	
	/**
	 * Internal helper method to obtain a String number from a
	 * percentage or factor as used for HFWB objects.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return A value containing the String representation of the number.
	 */
	protected static String getAttributeValuePercentageOrFactorNumberString(String in_attributeValue)
	{
		switch (in_attributeValue.charAt(in_attributeValue.length() - 1))
		{
			case '%':
				return in_attributeValue.substring(
						0,
						in_attributeValue.length() - 1
						);
			case '.':
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				return in_attributeValue;
		}
		
		return in_attributeValue;
	}
	
	/**
	 * Internal helper method to convert String percentage or factor attribute values to
	 * internal logical factors used for HFWB objects.
	 * 
	 * @param in_attributeValue A String value for an attribute.
	 * @return A double value representing the percentage or factor value.
	 * @postconditions if in_attributeValue is null
	 * then convertAttributeValuePercentageOrFactor(in_attributeValue) throws a
	 * NullPointerException()
	 */
	protected static double convertAttributeValuePercentageOrFactor(String in_attributeValue)
	{
		double var_PercentageConversion =
			getAttributeValuePercentageOrFactorConversion(in_attributeValue);
		String var_PercentageNumberString =
			getAttributeValuePercentageOrFactorNumberString(in_attributeValue);
		// Example: "50%" gives 0.01 * 50 = 0.5 and "0.5" gives 1.0 * 0.5 = 0.5.
		return (var_PercentageConversion * Double.parseDouble(var_PercentageNumberString));
	}
	
	/**
	 * True when the last two characters are a known unit and what precedes them is an integer such
	 * as "6" or a number with one decimal point such as "-1.5".
	 */
	public static boolean isAttributeValueLength(String in_attributeValue)
	{
		if (getAttributeValueLengthToPointConversion(in_attributeValue) == 0.0)
			return false;
		
		String var_numberComponent = getAttributeValueLengthNumberString(in_attributeValue);
		if (var_numberComponent.length() == 0)
			return false;
		
		if (isAttributeValueInteger(var_numberComponent))
			return true;
		else if (isAttributeValueNumber(var_numberComponent))
			return true;
		
		return false;
	}

	public static boolean isAttributeValueEMLength(String in_attributeValue)
	{
		if (getAttributeValueEMLengthToFactorConversion(in_attributeValue) == 0.0)
			return false;
		
		String var_numberComponent = getAttributeValueEMLengthNumberString(in_attributeValue);
		if (var_numberComponent.length() == 0)
			return false;
		
		if (isAttributeValueInteger(var_numberComponent))
			return true;
		else if (isAttributeValueNumber(var_numberComponent))
			return true;
		
		return false;
	}

	/**
	 * Rejects the unit-free cases by the 0.0 signal and a lone "%" by the empty number part.
	 */
	public static boolean isAttributeValuePercentageOrFactor(String in_attributeValue)
	{
		if (getAttributeValuePercentageOrFactorConversion(in_attributeValue) == 0.0)
			return false;
		
		String var_numberComponent = getAttributeValuePercentageOrFactorNumberString(in_attributeValue);
		if (var_numberComponent.length() == 0)
			return false;
		
		if (isAttributeValueInteger(var_numberComponent))
			return true;
		else if (isAttributeValueNumber(var_numberComponent))
			return true;
		
		return false;
	}

	public static boolean isAttributeValuePercentage(String in_attributeValue)
	{
		if (in_attributeValue.charAt(in_attributeValue.length() - 1) == '%')
		{
			String var_numberComponent = getAttributeValuePercentageOrFactorNumberString(in_attributeValue);
			if (var_numberComponent.length() == 0)
				return false;
			
			if (isAttributeValueInteger(var_numberComponent))
				return true;
			else if (isAttributeValueNumber(var_numberComponent))
				return true;
		}
		
		return false;
	}

	/**
	 * Requires exactly one decimal point, so "12" returns false here and is accepted only through
	 * isAttributeValueInteger; a sign is allowed only first, and "." or "-." pass.
	 */
	public static boolean isAttributeValueNumber(String in_attributeValue)
	{
		if (in_attributeValue.length() == 0)
			return false;
		int var_currentIndex = 0;
		boolean var_decimalPointFound = false;
		for (var_currentIndex = 0; var_currentIndex < in_attributeValue.length(); var_currentIndex++)
		{
			switch (in_attributeValue.charAt(var_currentIndex))
			{
				case '0': 
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					break;
				case '+':
				case '-':
					if (var_currentIndex == 0)
						break;
					else
						return false;
				case '.':
					if (var_decimalPointFound)
						return false;
					else
						var_decimalPointFound = true;
					break;
				default:
					return false;
			}
		}
		if (var_decimalPointFound)
			return true;
		else
			return false;
	}

	/**
	 * A sign is allowed only as the first character, so a lone "+" or "-" is accepted as an
	 * integer.
	 */
	public static boolean isAttributeValueInteger(String in_attributeValue)
	{
		if (in_attributeValue.length() == 0)
			return false;
		int var_currentIndex = 0;
		for (var_currentIndex = 0; var_currentIndex < in_attributeValue.length(); var_currentIndex++)
		{
			switch (in_attributeValue.charAt(var_currentIndex))
			{
				case '0': 
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					break;
				case '+':
				case '-':
					if (var_currentIndex == 0)
						break;
					else
						return false;
				default:
					return false;
			}
		}
		return true;
	}
}
