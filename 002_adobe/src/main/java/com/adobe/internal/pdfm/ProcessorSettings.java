package com.adobe.internal.pdfm;

import java.util.HashMap;

/**
 * A map that uses the full name hierarchy (a.b.c): it first looks for a key
 * called like the key being searched, and if it can't find one, then looks up
 * through the hierarchy removing from the last dot to the end. If nothing is
 * found at the end of the search, it returns null.
 */
public class ProcessorSettings extends HashMap<String, String>
{
	static final long serialVersionUID = 1L;

	@Override
    public String get(Object key)
    {
        // A null key throws NullPointerException here.
        String k = key.toString();
        String v = super.get(k);
        int idx = k.lastIndexOf('.');
        
        // Walks up the hierarchy, for example "a.b.c", then "a.b", then "a", and returns null if
        // none of them is found.
        while ((v == null) && (idx != -1)) {
            k = k.substring(0, idx);
            v = super.get(k);
            idx = k.lastIndexOf('.');
        }

        return v;
    }

}
