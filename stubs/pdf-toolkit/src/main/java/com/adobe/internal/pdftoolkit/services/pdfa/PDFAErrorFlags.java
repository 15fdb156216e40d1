// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the base of the
// PDF/A-1 error sets, which report each violation found on one object as a flag.
package com.adobe.internal.pdftoolkit.services.pdfa;

import java.util.LinkedHashSet;
import java.util.Set;

abstract class PDFAErrorFlags
{
    private final Set<String> flags = new LinkedHashSet<String>();

    /** Raises the flag of the getter with this name. */
    void set(String flag)
    {
        flags.add(flag);
    }

    boolean has(String flag)
    {
        return flags.contains(flag);
    }

    boolean isEmpty()
    {
        return flags.isEmpty();
    }
}
