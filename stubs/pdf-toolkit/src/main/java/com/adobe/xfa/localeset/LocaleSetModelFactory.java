// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: makes the localeSet
// packet of an XDP package a model.
package com.adobe.xfa.localeset;

import com.adobe.xfa.ModelFactory;

public class LocaleSetModelFactory extends ModelFactory
{
    public LocaleSetModelFactory()
    {
        super("localeSet");
    }
}
