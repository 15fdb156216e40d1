// Stand-in for the rule-based collator of the outside globalization library com.adobe.agl, written for
// this project from its callers; it hands on to ICU4J.
package com.adobe.agl.text;

import com.adobe.agl.util.ULocale;

public class RuleBasedCollator extends Collator
{
    protected RuleBasedCollator(com.ibm.icu.text.Collator icuCollator)
    {
        super(icuCollator);
    }

    public static ULocale[] getAvailableULocales()
    {
        com.ibm.icu.util.ULocale[] icuLocales = com.ibm.icu.text.Collator.getAvailableULocales();
        ULocale[] locales = new ULocale[icuLocales.length];
        for (int i = 0; i < icuLocales.length; i++)
        {
            locales[i] = ULocale.forICULocale(icuLocales[i]);
        }
        return locales;
    }
}
