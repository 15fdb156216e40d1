/*
 * Page-parity filter: NONE accepts every page, while ODD and EVEN keep pages whose number modulo 2
 * equals 1 or 0.
 */
package com.adobe.internal.pdfm.util;

public enum Alternation {
    NONE(-1),
    ODD(1),
    EVEN(0);

    private final int value;

    private Alternation(int alternation) {
	    value = alternation;
	}
    
	/**
	 * Matches case-insensitively against the toString text, so OddPages or evenpages work but Odd
	 * does not; any other string gives NONE, and a null argument throws NullPointerException.
	 */
	public static Alternation getInstance( String alternation ) {
		if ( alternation.equalsIgnoreCase( Alternation.ODD.toString()))
        	return ODD;
		if ( alternation.equalsIgnoreCase( Alternation.EVEN.toString()))
        	return EVEN;
        return NONE;
	}
	
	@Override
	public String toString() {
        if ( value == 1 )
        	return "OddPages";
        if ( value == 0 )
            return "EvenPages";
        return "None";
	}

    public boolean usePage(int pageNum) {
        if ( value == -1 ) return true;

        // Example: ODD with page 7 gives 7 % 2 = 1 and keeps it; a negative odd number gives -1
        // and is never kept.
        return ((pageNum % 2) == value);
    }

}
