// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: makes the config
// packet of an XDP package a model.
package com.adobe.xfa.configuration;

import com.adobe.xfa.ModelFactory;

public class ConfigurationModelFactory extends ModelFactory
{
    public ConfigurationModelFactory()
    {
        super("config");
    }
}
