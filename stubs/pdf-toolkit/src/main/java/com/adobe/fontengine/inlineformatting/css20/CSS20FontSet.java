// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers:
// the fonts that CSS 2.0 font selection chooses from. The standard 14 PDF fonts are always there; fonts
// loaded from files are added; the generic families map to family names; a font that matches no family
// gives way to the fallback fonts of the root locale.
package com.adobe.fontengine.inlineformatting.css20;

import com.adobe.agl.util.ULocale;
import com.adobe.fontengine.font.Base14;
import com.adobe.fontengine.font.Font;
import com.adobe.fontengine.inlineformatting.FallbackFontSet;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CSS20FontSet
{
    private final List<Font> fonts = new ArrayList<Font>();
    private final Map<CSS20GenericFontFamily, String[]> generics =
            new EnumMap<CSS20GenericFontFamily, String[]>(CSS20GenericFontFamily.class);
    private final FallbackFontSet fallbackFontSet = new FallbackFontSet();

    public CSS20FontSet()
    {
    }

    public void addFont(Font font)
    {
        fonts.add(font);
    }

    public void setGenericFamily(CSS20GenericFontFamily family, String[] familyNames)
    {
        generics.put(family, familyNames.clone());
    }

    public FallbackFontSet getFallbackFontSet()
    {
        return fallbackFontSet;
    }

    public boolean hasRootFallback()
    {
        return fallbackFontSet.getFallbackFonts(ULocale.ROOT).hasNext();
    }

    /**
     * Selects the font for a CSS font-family list (comma separated, names may be quoted), a style and a
     * weight: the first family that has a font wins, and among its fonts the one nearest in style and
     * weight. With no family found, the first root fallback font (else Courier), in the style and weight
     * where its family has them.
     */
    public Font selectFont(String familyList, boolean italic, int weight)
    {
        if (familyList != null)
        {
            for (String family : familyList.split(","))
            {
                family = unquote(family.trim());
                CSS20GenericFontFamily generic = genericOf(family);
                List<String> names = new ArrayList<String>();
                if (generic != null)
                {
                    String[] mapped = generics.get(generic);
                    if (mapped != null)
                    {
                        for (String name : mapped)
                        {
                            names.add(name);
                        }
                    }
                    names.add(base14FamilyOf(generic));
                }
                else
                {
                    names.add(family);
                }
                for (String name : names)
                {
                    Font font = bestMatch(name, italic, weight);
                    if (font != null)
                    {
                        return font;
                    }
                }
            }
        }
        Iterator rootFallbacks = fallbackFontSet.getFallbackFonts(ULocale.ROOT);
        Font fallback = rootFallbacks.hasNext() ? (Font) rootFallbacks.next() : Base14.courierRegular;
        // the fallback's family in the asked style and weight, where the set has it (Courier Bold for bold)
        Font styled = bestMatch(fallback.getDescription().getFamilyName(), italic, weight);
        return styled != null ? styled : fallback;
    }

    private Font bestMatch(String family, boolean italic, int weight)
    {
        Font best = null;
        int bestScore = Integer.MAX_VALUE;
        List<Font> candidates = new ArrayList<Font>(fonts);
        for (Font font : Base14.getAllFonts())
        {
            candidates.add(font);
        }
        for (Font font : candidates)
        {
            CSS20FontDescription desc = font.getDescription();
            if (desc.getFamilyName() == null || !desc.getFamilyName().equalsIgnoreCase(family))
            {
                continue;
            }
            int score = Math.abs(desc.getWeight() - weight) + (desc.isItalic() == italic ? 0 : 1000);
            if (score < bestScore)
            {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    private static String unquote(String name)
    {
        if (name.length() >= 2 && (name.charAt(0) == '\'' || name.charAt(0) == '"')
                && name.charAt(name.length() - 1) == name.charAt(0))
        {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }

    private static CSS20GenericFontFamily genericOf(String family)
    {
        if (family.equalsIgnoreCase("serif"))
        {
            return CSS20GenericFontFamily.SERIF;
        }
        else if (family.equalsIgnoreCase("sans-serif"))
        {
            return CSS20GenericFontFamily.SANS_SERIF;
        }
        else if (family.equalsIgnoreCase("monospace"))
        {
            return CSS20GenericFontFamily.MONOSPACE;
        }
        else if (family.equalsIgnoreCase("cursive"))
        {
            return CSS20GenericFontFamily.CURSIVE;
        }
        else if (family.equalsIgnoreCase("fantasy"))
        {
            return CSS20GenericFontFamily.FANTASY;
        }
        return null;
    }

    private static String base14FamilyOf(CSS20GenericFontFamily generic)
    {
        switch (generic)
        {
        case SANS_SERIF:
            return "Helvetica";
        case MONOSPACE:
            return "Courier";
        default:
            return "Times";
        }
    }
}
