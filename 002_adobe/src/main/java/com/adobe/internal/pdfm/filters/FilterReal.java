/*
 * Holds a double as a filter value of type "Double", parsed from text with Double.parseDouble when
 * it is built through the FilterValue factory map. equals means compareTo returned 0, and
 * compareTo first turns the other operand into a FilterReal with toFilterReal. Mixing it with an
 * integer or string value therefore throws UnsupportedOperationException.
 */
package com.adobe.internal.pdfm.filters;

public class FilterReal extends FilterValue implements Comparable 
{
    public static void register()
    {
        FilterValue.register(new FilterReal());
    }

    public static FilterReal newFromString(String inValue)
    {
        FilterReal lResult = new FilterReal(Double.parseDouble(inValue));
        return lResult;
    }
    
    private final double mValue;
    
    private FilterReal()
    {
        mValue = (double) 0;
    }
    
    public FilterReal(double inValue)
    {
        super();
        mValue = inValue;
    }
    
    public String getType()
    {
        return "Double";
    }
    
    public double getReal()
    {
        return mValue;
    }
    
	public FilterReal toFilterReal()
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
        // Joining with the empty string gives Java's usual double text, so 3 prints as "3.0".
        String lValue = "" + mValue;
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
        FilterReal otherReal = otherArg.toFilterReal();
        int lResult;
        // Comparing 1.5 with 2.25 gives a diff of -0.75 and a result of -1.
        double diff = mValue - otherReal.mValue;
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
