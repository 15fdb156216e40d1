// Stand-in for the PDF toolkit library (core fontset), written for this project from its callers:
// the fonts a document's layout may use, kept in the font engine stand-in's CSS 2.0 font set.
package com.adobe.internal.pdftoolkit.core.fontset;

import java.util.Locale;

import com.adobe.fontengine.font.Font;
import com.adobe.fontengine.inlineformatting.css20.CSS20GenericFontFamily;

public interface PDFFontSet
{
    void addFont(Font font);

    void addFallbackFont(Locale locale, Font font);

    void addFallbackFont(Locale locale, Font[] fonts);

    boolean hasRootFallback();

    void setGenericFontFamilyName(CSS20GenericFontFamily family, String[] familyNames);
}
