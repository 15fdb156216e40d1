// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: makes the datasets
// packet of an XDP package a model.
package com.adobe.xfa.data;

import com.adobe.xfa.ModelFactory;

public class DataModelFactory extends ModelFactory
{
    public DataModelFactory()
    {
        super("datasets");
    }
}
