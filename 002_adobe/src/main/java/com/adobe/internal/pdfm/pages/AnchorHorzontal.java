package com.adobe.internal.pdfm.pages;

/**
 * This class provides an enumerated data type representing text alignment.
 */
public class AnchorHorzontal {

    /**
     * Holds the exact, case-sensitive name that newInstance matches against and toString returns.
     */
    private final String value ;

    /** Public constructor 
     */
    public AnchorHorzontal(String anchor) {
        // The public constructor lets callers build instances outside Left, Center and Right;
        // those are never returned by newInstance and compare unequal to the constants by
        // identity.
        this.value = anchor ;
    }

    
    /** Enum class representing Left horizontal positioning 	
     * @see com.adobe.internal.pdfm.pages.AnchorHorzontal
     */
    public final static AnchorHorzontal Left = new AnchorHorzontal("Left");
    /** Enum class representing Center horizontal positioning
     * @see com.adobe.internal.pdfm.pages.AnchorHorzontal
     */
    public final static AnchorHorzontal Center = new AnchorHorzontal("Center");
    /** Enum class representing Right horizontal positioning
     * @see com.adobe.internal.pdfm.pages.AnchorHorzontal
     */
    public final static AnchorHorzontal Right = new AnchorHorzontal("Right");

	/**
	 * Factory method that returns enums that match the String argument.
	 * @param method the method to instantiate converted to a String for input 
     * and returned from this method for validation 
	 * @return the instantiated method of conversion
	 * @see com.adobe.internal.pdfm.pages.AnchorHorzontal
	 */
	public static AnchorHorzontal newInstance(final String method) {
		// Matching is exact and case-sensitive, so "left" returns null; a null argument throws
		// NullPointerException here.
		if(method.equals(Left.getValue()))return(Left);
		if(method.equals(Center.getValue()))return(Center);
		if(method.equals(Right.getValue()))return(Right);
		// Unrecognised names yield null instead of an exception, so callers must check the result.
		return null;
	}
	/**
	 * @return the value variable
	 * @see com.adobe.internal.pdfm.pages.AnchorHorzontal
	 */
	String getValue() {
		return value;
	}

    /**
     * @return value
     * @see com.adobe.internal.pdfm.pages.AnchorHorzontal
     */
	@Override
	public String toString() {
		return getValue();
	}
	
}
