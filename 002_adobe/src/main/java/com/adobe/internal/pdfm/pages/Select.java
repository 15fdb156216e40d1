package com.adobe.internal.pdfm.pages;

/**
 * This class provides an enumerated data type representing selection of images.
 */
public class Select {

    /**
     * Holds the exact, case-sensitive name that newInstance matches against and toString returns.
     */
    private final String value ;

    /** Public constructor 
     */
    public Select(String anchor) {
        // The public constructor allows instances other than the four constants; newInstance never
        // returns them and they compare unequal by identity.
        this.value = anchor ;
    }

    /** enum class for all pages
     * @see com.adobe.internal.pdfm.pages.Select
     */
    public final static Select All = new Select("All");
    /** enum class for auto select of pages
     * @see com.adobe.internal.pdfm.pages.Select
     */
    public final static Select Auto = new Select("Auto");
    /** enum class for portrait aspect ratio
     * @see com.adobe.internal.pdfm.pages.Select
     */
    public final static Select Portrait = new Select("Portrait");
    /** enum class for landscape aspect ratio
     * @see com.adobe.internal.pdfm.pages.Select
     */
    public final static Select Landscape = new Select("Landscape");

	/**
	 * Factory method that returns enums that match the String argument.
	 * @param method the method to instantiate converted to a String for input 
     * and returned from this method for validation 
	 * @return the instantiated method of conversion
	 * @see com.adobe.internal.pdfm.pages.Select
	 */
	public static Select newInstance(final String method) {
		// Matching is exact and case-sensitive; a null argument throws NullPointerException here.
		if(method.equals(All.getValue()))return(All);
		if(method.equals(Auto.getValue()))return(Auto);
		if(method.equals(Portrait.getValue()))return(Portrait);
		if(method.equals(Landscape.getValue()))return(Landscape);
		// Unrecognised names yield null, so callers must check the result.
		return null;
	}
	/**
	 * @return the value variable
	 * @see com.adobe.internal.pdfm.pages.Select
	 */
	String getValue() {
		return value;
	}

    /**
     * @return value
     * @see com.adobe.internal.pdfm.pages.Select
     */
	@Override
	public String toString() {
		return getValue();
	}
}
