// Stand-in for the PDF toolkit library (core fontset), written for this project from its callers:
// the font set over the font engine stand-in's CSS20FontSet.
package com.adobe.internal.pdftoolkit.core.fontset.impl;

import java.util.Locale;

import com.adobe.agl.util.ULocale;
import com.adobe.fontengine.font.Font;
import com.adobe.fontengine.inlineformatting.css20.CSS20FontSet;
import com.adobe.fontengine.inlineformatting.css20.CSS20GenericFontFamily;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;

public class PDFFontSetImpl implements PDFFontSet
{
    private final CSS20FontSet css20 = new CSS20FontSet();
    private int fontCount;

    public PDFFontSetImpl()
    {
    }

    public CSS20FontSet getCSS20FontSet()
    {
        return css20;
    }

    public void addFont(Font font)
    {
        css20.addFont(font);
        fontCount++;
    }

    public void addFallbackFont(Locale locale, Font font)
    {
        css20.getFallbackFontSet().addFallbackFont(ULocale.forLocale(locale), font);
    }

    public void addFallbackFont(Locale locale, Font[] fonts)
    {
        for (Font f : fonts)
            addFallbackFont(locale, f);
    }

    public boolean hasRootFallback()
    {
        return css20.hasRootFallback();
    }

    public void setGenericFontFamilyName(CSS20GenericFontFamily family, String[] familyNames)
    {
        css20.setGenericFamily(family, familyNames);
    }

    public String toString()
    {
        return "PDFFontSet[" + fontCount + " fonts added, root fallback " + hasRootFallback() + "]";
    }
}
