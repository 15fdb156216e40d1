/*
 * Holds a non-null String as a filter value of type "String"; its factory builds one directly from
 * the given text, and toString returns that text unchanged. Unlike the other value types,
 * compareTo does not convert the other operand to its own type. Instead it compares against the
 * operand's toString text, so any FilterValue can be compared by plain string order.
 */
package com.adobe.internal.pdfm.filters;

public class FilterString extends FilterValue implements Comparable 
{
    private static FilterString sFactory = new FilterString();
    
    public static void register()
    {
        FilterValue.register(new FilterString());
    }

    public static FilterString newFromString(String inValue)
    {
        FilterString lResult = new FilterString(inValue);
        return lResult;
    }
    
    private final String mValue;
    
    private FilterString()
    {
        mValue = null;
    }
    
    /**
     * FilterString constructor
     * @param inValue A non-null String
     * @throws NullPointerException if inValue is null   
     */
    public FilterString(String inValue)
    {
        super();
        if (inValue == null) 
        {
            throw new NullPointerException();
        }
        mValue = inValue;
    }

    public String getType()
    {
        return "String";
    }

	public FilterString toFilterString()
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
        return mValue;
    }
    
    public boolean equals(Object otherObject)
    {
        boolean isEqual = (compareTo (otherObject) == 0);
        return isEqual;
    }
    
    public int compareTo(Object otherObject)
    {
        if (!(otherObject instanceof FilterValue))
        {
            throw new IllegalArgumentException("illegal type");
        }
        // A FilterInteger holding 10 compares as "10", so "9" ranks above it: '9' is greater than
        // '1', which gives a positive result.
        String otherValue = otherObject.toString();
        int lResult = mValue.compareTo(otherValue);
        return lResult;
    }

}
