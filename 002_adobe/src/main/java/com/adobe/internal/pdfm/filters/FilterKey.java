package com.adobe.internal.pdfm.filters;

/**
 * FilterKey is an interface for operations that will be used to obtain a <code>FilterValue</code>
 * from a <code>Filterable</code> based on a key of specified type.
 */
public interface FilterKey
{

    /**
     * Get the key that will be used to obtain a <code>FilterValue</code> from a <code>Filterable</code>.
     * @return the key.
     */
    public String getFilterKey();

    /**
     * Convert a key to a specific <code>FilterValue</code>. 
     * @param inType the desired type of the <code>FilterValue</code>
     * @return the typed value for the key, or null if none is available.
     */
    public FilterValue getFilterValue(String inType);

}
