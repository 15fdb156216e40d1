// Stand-in for the PDF toolkit library (services.ap.spi), written for this project from its callers.
// The font set, locale and font map an appearance is built with.
package com.adobe.internal.pdftoolkit.services.ap.spi;

import java.util.Locale;
import java.util.Map;

import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;

public class APResources
{
    private final PDFFontSet fontSet;
    private final Locale locale;
    private final Map fontMap;

    public APResources(PDFFontSet fontSet, Locale locale, Map fontMap)
    {
        this.fontSet = fontSet;
        this.locale = locale;
        this.fontMap = fontMap;
    }
}
