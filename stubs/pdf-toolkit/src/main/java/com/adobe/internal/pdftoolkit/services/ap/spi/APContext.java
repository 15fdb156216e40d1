// Stand-in for the PDF toolkit library (services.ap.spi), written for this project from its callers.
// What the appearance service and the form flattener build appearances with.
package com.adobe.internal.pdftoolkit.services.ap.spi;

import com.adobe.internal.pdftoolkit.services.ap.extension.APExtensionOptions;

public class APContext
{
    private final APResources resources;
    private final boolean generateAppearances;
    private final APExtensionOptions extensionOptions;

    public APContext(APResources resources, boolean generateAppearances, APExtensionOptions extensionOptions)
    {
        this.resources = resources;
        this.generateAppearances = generateAppearances;
        this.extensionOptions = extensionOptions;
    }

    public boolean getGenerateAppearances()
    {
        return generateAppearances;
    }

    public APExtensionOptions getExtensionOptions()
    {
        return extensionOptions;
    }
}
