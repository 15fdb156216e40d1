// Stand-in for the PDF toolkit library (core types), written for this project from its callers:
// a plain map of name to value, used as filter parameters.
package com.adobe.internal.pdftoolkit.core.types;

import java.util.LinkedHashMap;

public class ASDictionary extends LinkedHashMap<ASName, Object>
{
    private static final long serialVersionUID = 1L;

    public ASDictionary()
    {
        super();
    }
}
