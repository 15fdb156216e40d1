/*
 * Holds a long as a filter value of type "Long", registered as a factory in FilterValue so that
 * typed keys can produce integers from text with Long.parseLong. Comparison converts the other
 * operand with toFilterInteger, so only another FilterInteger is accepted. Other value types throw
 * UnsupportedOperationException, and objects that are not FilterValues throw
 * IllegalArgumentException.
 */
package com.adobe.internal.pdfm.filters;

public class FilterInteger extends FilterValue implements Comparable 
{
    public static void register()
    {
        FilterValue.register(new FilterInteger());
    }

    public static FilterInteger newFromString(String inValue)
    {
        // Parsing "42" gives 42; a string with a decimal point or spaces makes parseLong throw
        // NumberFormatException.
        FilterInteger lResult = new FilterInteger(Long.parseLong(inValue));
        return lResult;
    }
    
    private final long mValue;
    
    private FilterInteger()
    {
        mValue = 0;
    }
    
    public FilterInteger(long inValue)
    {
        super();
        mValue = inValue;
    }
    
    public String getType()
    {
        return "Long";
    }
    
    public long getInteger()
    {
        return mValue;
    }
    
	public FilterInteger toFilterInteger()
	{
		return this;
	}
    
    protected FilterValue constructFromString(String inValue)
    {
        FilterValue lResult = newFromString(inValue);
        return lResult;
    }
	
    public String toString()
    {
        String lValue = Long.toString(mValue);
        return lValue;
    }
    
    public boolean equals(Object otherObject)
    {
        boolean isEqual = compareTo (otherObject) == 0;
        return isEqual;
    }
    
    public int compareTo(Object otherObject)
    {
        if (!(otherObject instanceof FilterValue))
        {
            throw new IllegalArgumentException("illegal type");
        }
        FilterValue otherArg = (FilterValue) otherObject;
        FilterInteger otherInteger = otherArg.toFilterInteger();
        int lResult;
        // The sign of the difference is folded to -1, 0 or 1; comparing 7 with 3 gives a diff of 4
        // and a result of 1.
        long diff = mValue - otherInteger.mValue;
        if (diff < 0)
        {
        	lResult = -1;
        }
        else if (diff > 0)
        {
        	lResult = 1;
        }
        else
        {
        	lResult = 0;
        }
        return lResult;
    }

}
