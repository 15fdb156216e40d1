package com.adobe.internal.pdfm.filters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <code>FilterList</code> is the base class for predicates that operate on multiple children.
 * For example: And(Less(A,3), Equal(B,"fred"))
 * 
 * @see And
 * @see Or
 * @see Filter
 */
public class FilterList 
{

    /**
     * Returned directly by getFilters, so it is shared with callers.
     */
    List mFilters = null;
	
    /** 
     * Keeps the <code>Filter</code> elements of the given list.
     * 
     * @throws IllegalArgumentException if the list contains no <code>Filter</code>
     */
    public FilterList(List inFilters)
    {
        // A null list throws NullPointerException. Non-Filter elements are dropped silently, and a
        // list left empty is rejected.
        mFilters = new ArrayList(inFilters.size());
		Iterator lIter = inFilters.iterator();
		while (lIter.hasNext())
		{
			Object obj = lIter.next();
            if (obj instanceof Filter)
            {
                mFilters.add(obj);
            }
		}
		if (mFilters.size() <= 0)
		{
			throw new IllegalArgumentException("must provide non-empty list of Filters");
		}
    }
	
    public List getFilters()
    {
    	// Returns the live internal list; changes to it change how And and Or evaluate.
    	return mFilters;
    }
	
    
}
