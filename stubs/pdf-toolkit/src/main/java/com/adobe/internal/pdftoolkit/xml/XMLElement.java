// Stand-in for the PDF toolkit library, written for this project from its callers;
// hands on to Apache PDFBox.
// An XML element name: its namespace URI and local name.
package com.adobe.internal.pdftoolkit.xml;

public class XMLElement
{
    private final String namespace;
    private final String elementName;

    public XMLElement(String namespace, String elementName)
    {
        this.namespace = namespace;
        this.elementName = elementName;
    }

    public String getNamespace()
    {
        return namespace;
    }

    public String getElementName()
    {
        return elementName;
    }

    public boolean equals(Object o)
    {
        return o instanceof XMLElement && java.util.Objects.equals(namespace, ((XMLElement) o).namespace)
            && java.util.Objects.equals(elementName, ((XMLElement) o).elementName);
    }

    public int hashCode()
    {
        return java.util.Objects.hash(namespace, elementName);
    }

    public String toString()
    {
        return "{" + namespace + "}" + elementName;
    }
}
