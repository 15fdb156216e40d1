// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers:
// how a font set chooses among fonts that answer to the same description.
package com.adobe.fontengine.fontmanagement;

public enum FontResolutionPriority
{
    /** The best match by family, style and weight wins; among equals, the first added. */
    INTELLIGENT_FIRST
}
