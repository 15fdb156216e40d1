// Stand-in for the PDF toolkit library (core fontset), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.fontset;

import com.adobe.fontengine.fontmanagement.FontResolutionPriority;
import com.adobe.internal.pdftoolkit.core.fontset.impl.PDFFontSetImpl;

public final class PDFFontSetManager
{
    private PDFFontSetManager()
    {
    }

    /** A new, empty font set (the standard 14 fonts are always in it). */
    public static PDFFontSet getPDFFontSetInstance(FontResolutionPriority priority)
    {
        return new PDFFontSetImpl();
    }
}
