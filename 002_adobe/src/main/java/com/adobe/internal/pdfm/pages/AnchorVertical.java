package com.adobe.internal.pdfm.pages;

/**
 * This class provides an enumerated data type representing text alignment.
 */
public class AnchorVertical {

    /**
     * Holds the exact, case-sensitive name that newInstance matches against and toString returns.
     */
    private final String value ;

    /** 
     * Public constructor 
     */
    public AnchorVertical(String anchor) {
        // The public constructor allows instances other than Top, Middle and Bottom; newInstance
        // never returns them and they differ from the constants by identity.
        this.value = anchor ;
    }
   
    /** 
     * Enum class representing Top vertical positioning
     * @see com.adobe.internal.pdfm.pages.AnchorVertical
     */
    public final static AnchorVertical Top = new AnchorVertical("Top");
    /** 
     * Enum class representing Middle vertical positioning 
     * @see com.adobe.internal.pdfm.pages.AnchorVertical
     */
    public final static AnchorVertical Middle = new AnchorVertical("Middle");
    /** 
     * Enum class representing Bottom vertical positioning
     * @see com.adobe.internal.pdfm.pages.AnchorVertical
     */
    public final static AnchorVertical Bottom = new AnchorVertical("Bottom");
    
	/**
	 * Factory method that returns enums that match the String argument.
	 * @param method the method to instantiate converted to a String for input 
     * and returned from this method for validation 
	 * @return the instantiated method of conversion
	 * @see com.adobe.internal.pdfm.pages.AnchorVertical
	 */
	public static AnchorVertical newInstance(final String method) {
		// Matching is exact and case-sensitive, so "top" returns null; a null argument throws
		// NullPointerException here.
		if(method.equals(Top.getValue()))return(Top);
		if(method.equals(Middle.getValue()))return(Middle);
		if(method.equals(Bottom.getValue()))return(Bottom);
		// Unrecognised names yield null instead of an exception, so callers must check the result.
		return null;
	}
	/**
	 * @return the value variable
	 * @see com.adobe.internal.pdfm.pages.AnchorVertical
	 */
	String getValue() {
		return value;
	}
  
    /**
     * @return value
     * @see com.adobe.internal.pdfm.pages.AnchorVertical
     */
	@Override
	public String toString() {
		return getValue();
	}
}
