package com.adobe.internal.ddxm;

import com.adobe.internal.ddxm.io.DocConverter;
import com.adobe.internal.ddxm.io.DocConverterImpl;
import com.adobe.internal.pdfm.util.FontSetBuilder;

/**
 * Obtain an instance of the Doc Factory implementation.
 */
public final class DDXM7Factory
{
    private DDXM7Factory() {}

    /**
     * Get the converter object.
     */
    public static DocConverter getDocConverter()
    {
        // Each call returns a new converter, so callers do not share converter state.
        return new DocConverterImpl();
    }

    /**
     * Loads the fonts
     */
    public static void preloadFonts()
    {
        // The returned font set is discarded; the call only loads fonts ahead of first use.
        FontSetBuilder.getPdfFontSet();
    }
}
