// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers:
// the fonts to use, per locale, for characters that the selected font does not have.
package com.adobe.fontengine.inlineformatting;

import com.adobe.agl.util.ULocale;
import com.adobe.fontengine.font.Font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FallbackFontSet
{
    private final Map<ULocale, List<Font>> fallbacks = new LinkedHashMap<ULocale, List<Font>>();

    public FallbackFontSet()
    {
    }

    public void addFallbackFont(ULocale locale, Font font)
    {
        List<Font> fonts = fallbacks.get(locale);
        if (fonts == null)
        {
            fonts = new ArrayList<Font>();
            fallbacks.put(locale, fonts);
        }
        fonts.add(font);
    }

    /** The fallback fonts of the locale, in the order they were added. */
    public Iterator getFallbackFonts(ULocale locale)
    {
        List<Font> fonts = fallbacks.get(locale);
        return fonts == null ? Collections.emptyIterator() : Collections.unmodifiableList(fonts).iterator();
    }
}
