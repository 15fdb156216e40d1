package com.adobe.internal.pdfm.filters;

import java.util.List;

/**
 * FilterKeyEncoding is a <code>FilterKey</code> that also supplies a list of
 * character encodings.
 */
public interface FilterKeyEncoding extends FilterKey
{

    /**
     * Returns a list of character encodings that map bytes to
     * the decoded filename <code>String</code>.
     * 
     * @return a <code>List</code> of character encodings
     */
    public List getEncodings();

}
