// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: an XMP namespace
// used in metadata that PDF/A does not allow as used (no extension schema, or elements the schema does not define).
package com.adobe.internal.pdftoolkit.services.pdfa2;

import java.util.Set;

public class PDFA2InvalidNamespaceUsage
{
    public enum DefinitionLocation
    {
        NONE, DOCUMENT, EXTERNAL
    }

    private final String uri;
    private final Set<String> elements;
    private final DefinitionLocation location;

    public PDFA2InvalidNamespaceUsage(String uri, Set<String> elements, DefinitionLocation location)
    {
        this.uri = uri;
        this.elements = elements;
        this.location = location;
    }

    public String getURI()
    {
        return uri;
    }

    /** The elements of the namespace used but not defined by its schema (empty when no schema is known). */
    public Set<String> getElements()
    {
        return elements;
    }

    public DefinitionLocation getNamespaceDefinitionLocation()
    {
        return location;
    }
}
