// Stand-in for the locale class of the outside globalization library com.adobe.agl, written for this
// project from its callers; it hands on to ICU4J's com.ibm.icu.util.ULocale.
package com.adobe.agl.util;

import java.util.Locale;

public final class ULocale implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    public static final ULocale ROOT = new ULocale(com.ibm.icu.util.ULocale.ROOT);
    public static final ULocale ENGLISH = new ULocale(com.ibm.icu.util.ULocale.ENGLISH);

    private final com.ibm.icu.util.ULocale icuLocale;

    public ULocale(String localeID)
    {
        this(new com.ibm.icu.util.ULocale(localeID));
    }

    private ULocale(com.ibm.icu.util.ULocale icuLocale)
    {
        this.icuLocale = icuLocale;
    }

    /** Wraps an ICU4J locale; for the stand-in's own use. */
    public static ULocale forICULocale(com.ibm.icu.util.ULocale icuLocale)
    {
        return icuLocale == null ? null : new ULocale(icuLocale);
    }

    public static ULocale forLocale(Locale locale)
    {
        if (locale == null)
        {
            return null;
        }
        return new ULocale(com.ibm.icu.util.ULocale.forLocale(locale));
    }

    /** The ICU4J locale behind this one; for the stand-in's own use. */
    public com.ibm.icu.util.ULocale toICULocale()
    {
        return icuLocale;
    }

    public Locale toLocale()
    {
        return icuLocale.toLocale();
    }

    public ULocale getFallback()
    {
        com.ibm.icu.util.ULocale fallback = icuLocale.getFallback();
        return fallback == null ? null : new ULocale(fallback);
    }

    public String getBaseName()
    {
        return icuLocale.getBaseName();
    }

    public String getCountry()
    {
        return icuLocale.getCountry();
    }

    public String getLanguage()
    {
        return icuLocale.getLanguage();
    }

    public String getName()
    {
        return icuLocale.getName();
    }

    public String getScript()
    {
        return icuLocale.getScript();
    }

    public String getVariant()
    {
        return icuLocale.getVariant();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof ULocale && icuLocale.equals(((ULocale) obj).icuLocale);
    }

    @Override
    public int hashCode()
    {
        return icuLocale.hashCode();
    }

    @Override
    public String toString()
    {
        return icuLocale.toString();
    }
}
