// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers:
// the CSS 2.0 generic font families.
package com.adobe.fontengine.inlineformatting.css20;

public enum CSS20GenericFontFamily
{
    SERIF, SANS_SERIF, CURSIVE, FANTASY, MONOSPACE
}
