/*
 * Stand-in for the PDF library's appearance-extension options, written for this project:
 * holds the providers that replace the appearance service's own appearance building.
 */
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
