package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

import java.util.Iterator;
import java.util.List;

/**
 * <code>Or.java</code> represents a boolean 'OR'ing together filters.
 * 
 * The Or returns true if any of the contained filters returns true.
 * 
 */
public class Or extends FilterList implements Filter {
    
    /**
     * Constructs an Or filter with the specified filter list.
     * 
     * @param filters the list of filters.
     */
    public Or(List filters) {
        super(filters);
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.pdfm.filters.Filter#shouldInclude(
     *   com.adobe.internal.pdfm.filters.Filterable)
     */
    public boolean shouldInclude(Filterable filterable) throws PDFMException {
        boolean result = false;
        Filter filter;
        
        // The loop stops at the first filter that returns true, so later filters are never asked.
        // An empty list gives false.
        for (Iterator iter = getFilters().iterator(); ! result && iter.hasNext(); ) {
            filter = (Filter)iter.next();
            result = filter.shouldInclude(filterable);
        }
        
        return result;
    }

}
