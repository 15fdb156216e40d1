/*
 * Stand-in for the PDF library's appearance resources, written for this project:
 * the font set, locale and font map an appearance is built with.
 */
package com.adobe.internal.pdftoolkit.services.ap.spi;

import java.util.Locale;
import java.util.Map;

import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;

public class APResources
{
	private final PDFFontSet fontSet;
	private final Locale locale;
	private final Map fontMap;

	public APResources(PDFFontSet fontSet, Locale locale, Map fontMap)
	{
		this.fontSet = fontSet;
		this.locale = locale;
		this.fontMap = fontMap;
	}

	public PDFFontSet getFontSet()
	{
		return fontSet;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public Map getFontMap()
	{
		return fontMap;
	}
}
