package com.adobe.internal.pdfm.filters;

import java.util.HashMap;
import java.util.Map;

/**
 * A <code>FilterValue</code> represents a rich object that implements
 * a well defined set of semantics when used with <code>Filter</code>'s.
 *
 */
public abstract class FilterValue 
{

	
	/**
	 * Returns the concrete sub-type of this <code>FilterValue</code>.
	 */
	public abstract String getType();
	
	/**
	 * @return <code>FilterString</code> 
	 */
	public FilterString toFilterString()
	{
		// Any type can be converted to a string this way. For a filename with no decoded form,
		// toString throws first.
		String s = this.toString();
		FilterString filterstr = new FilterString(s);
		return filterstr;
	}
	
	/**
	 * @return <code>FilterDate</code> 
	 * @exception <code>UnsupportedOperationException</code> if the type
	 * is not <code>ASDate</code>
	 */
	public FilterDate toFilterDate()
	{
		// Only the matching subclass returns itself. Every other type throws, so mixed-type date,
		// integer, real and filename comparisons fail.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @return <code>FilterInteger</code> 
	 */
	public FilterInteger toFilterInteger()
	{
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @return <code>FilterReal</code> 
	 */
	public FilterReal toFilterReal()
	{
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @return <code>FilterFilename</code> 
	 */
	public FilterFilename toFilterFilename()
	{
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Returns a new <code>FilterValue</code> of the same type constructed 
	 * from a <code>String</code>. The format of the <code>String</code> is
	 * down to the implementation.
	 * 
	 * @param inValue
	 * @return a new <code>FilterValue</code>
	 */
	abstract protected FilterValue constructFromString(String inValue);
	
	
    /**
     * Keyed by getType(). The constants below must equal the literals each subclass returns.
     */
    private static Map sFactories = null;
    
    public static final String kString = "String";
    public static final String kDate = "ASDate";
    public static final String kInteger = "Long";
    public static final String kReal = "Double";
    public static final String kFilename = "filename";

    /**
     * Registers the built-in value factories.
     */
    static
    {
        // The map must exist before the register calls, because each one puts into it.
        sFactories = new HashMap();
        FilterString.register();
        FilterDate.register();
        FilterInteger.register();
        FilterReal.register();
        FilterFilename.register();
    }
    
    protected static void register(FilterValue inFactory)
    {
        // Registering the same type again replaces the earlier factory.
        sFactories.put(inFactory.getType(), inFactory);
    }
    
   
    /**
     * Returns a new <code>FilterValue</code> of an arbitrary type constructed 
     * from a <code>String</code>. The format of the <code>String</code> is
     * down to the implementation of the concrete type.
     * 
     * @param inType
     * @param inValue
     * @return a new <code>FilterValue</code>
     */
    public static FilterValue newFromString(String inType, String inValue)
    {
        FilterValue facade = getFactory(inType);
        // The factory's own value is ignored; it only dispatches by type. For example, ("Long",
        // "42") yields FilterInteger 42.
        FilterValue lResult = facade.constructFromString (inValue);
        return lResult;
    }
    
    private static FilterValue getFactory(String inType)
    {
        FilterValue result = (FilterValue) sFactories.get(inType);
        if (result == null)
        {
            // An unknown type, including null, is rejected here.
            throw new IllegalArgumentException("unknown type: " + inType);
        }
        return result;
    }
	
}
