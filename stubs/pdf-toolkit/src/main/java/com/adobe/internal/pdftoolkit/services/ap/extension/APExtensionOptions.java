// Stand-in for the PDF toolkit library (services.ap.extension), written for this project from its callers.
// Holds the providers that replace the appearance service's own appearance building.
package com.adobe.internal.pdftoolkit.services.ap.extension;

public class APExtensionOptions
{
    private ButtonApProvider buttonApProvider;

    private APExtensionOptions()
    {
    }

    public static APExtensionOptions newInstance()
    {
        return new APExtensionOptions();
    }

    public void registerButtonApProvider(ButtonApProvider provider)
    {
        this.buttonApProvider = provider;
    }

    public ButtonApProvider getButtonApProvider()
    {
        return buttonApProvider;
    }
}
