/*
 * Wraps an ASDate as a filter value of type "ASDate" so that date attributes can be compared by
 * the comparison filters. register() puts a dateless instance into the FilterValue factory map,
 * and FilterValue.newFromString then calls constructFromString on it. That parses an XML date
 * string through DateUtils into a Calendar and then an ASDate. equals and compareTo accept any
 * FilterValue but convert it with toFilterDate, so a value of another type throws
 * UnsupportedOperationException from the base class.
 */
package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdftoolkit.core.types.ASDate;

import java.util.Calendar;

public class FilterDate extends FilterValue implements Comparable 
{
    public static void register()
    {
        FilterValue.register(new FilterDate());
    }

    public static FilterDate newFromString(String inValue)
    {
        Calendar calendar = null;
        try
        {
            calendar = DateUtils.xmlDateToCalendar(inValue);
        }
        catch (Exception e)
        {
            // Any failure while parsing, whatever its type, comes out as an
            // IllegalArgumentException with no message.
            throw new IllegalArgumentException();
        }
        ASDate date = new ASDate(calendar.getTime());  

        FilterDate lResult = new FilterDate(date);
        return lResult;
    }
	
    private final ASDate mDate;
    
    /**
     * Only the registered factory instance is built this way; its date stays null, so only
     * constructFromString should be called on it.
     */
    private FilterDate()
    {
        mDate = null;
    }
    
    /**
     * FilterDate constructor
     * @param inDate A non-null ASDate
     * @throws NullPointerException if inDate is null   
     */
    public FilterDate(ASDate inDate)
    {
        super();
        if (inDate == null) 
        {
            throw new NullPointerException();
        }
        mDate = inDate;
    }
   
    public String getType()
    {
        return "ASDate";
    }
    
    public ASDate getDate()
    {
    	
        return mDate;
    }
    
	public FilterDate toFilterDate()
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
        String lValue = mDate.toString();
        return lValue;
    }
    
    public boolean equals(Object otherObject)
    {
        // An argument that is not a FilterValue throws instead of returning false.
        if (!(otherObject instanceof FilterValue))
        {
            throw new IllegalArgumentException("illegal type");
        }
        FilterValue otherArg = (FilterValue) otherObject;
        FilterDate otherDate = otherArg.toFilterDate();
        boolean isEqual = mDate.equals(otherDate.mDate);
        return isEqual;
    }
    
    public int compareTo(Object otherObject)
    {
        if (!(otherObject instanceof FilterValue))
        {
            throw new IllegalArgumentException("illegal type");
        }
        FilterValue otherArg = (FilterValue) otherObject;
        FilterDate otherDate = otherArg.toFilterDate();
        int lResult = mDate.compareTo(otherDate.mDate);
        return lResult;
    }

}
