package com.adobe.internal.pdfm.filters;

/**
 * FilterComparison treats a null result as an unrecognized key and throws PDFMException.
 */
public interface Filterable
{

    /**
     * Get a <code>FilterValue</code> from an object based on a key. The resulting <code>FilterValue</code>
     * is used by filters as a predicate used for filtering.
     * @param inFilterKey the key to use for obtaining the value
     * @return the value as a <code>FilterValue</code>.
     */
    public FilterValue getFilterableValue(FilterKey inFilterKey);


}
