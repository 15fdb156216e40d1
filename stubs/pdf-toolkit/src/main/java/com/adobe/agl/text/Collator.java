// Stand-in for the collator of the outside globalization library com.adobe.agl, written for this
// project from its callers; it hands on to ICU4J's com.ibm.icu.text.Collator.
package com.adobe.agl.text;

import com.adobe.agl.util.ULocale;

import java.util.Comparator;
import java.util.Locale;

public class Collator implements Comparator<Object>
{
    private final com.ibm.icu.text.Collator icuCollator;

    protected Collator(com.ibm.icu.text.Collator icuCollator)
    {
        this.icuCollator = icuCollator;
    }

    public static Collator getInstance(ULocale locale)
    {
        com.ibm.icu.util.ULocale icuLocale = locale == null
                ? com.ibm.icu.util.ULocale.getDefault() : locale.toICULocale();
        return new Collator(com.ibm.icu.text.Collator.getInstance(icuLocale));
    }

    public static Collator getInstance(Locale locale)
    {
        return getInstance(ULocale.forLocale(locale));
    }

    public int compare(String source, String target)
    {
        return icuCollator.compare(source, target);
    }

    @Override
    public int compare(Object source, Object target)
    {
        return compare((String) source, (String) target);
    }
}
