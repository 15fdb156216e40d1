// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: an XMP
// extension schema a conversion offers to insert into the document metadata.
package com.adobe.internal.pdftoolkit.services.pdfa2;

public class PDFA2XMPSchema
{
    private final String namespaceURI;
    private final String prefix;

    public PDFA2XMPSchema(String namespaceURI, String prefix)
    {
        this.namespaceURI = namespaceURI;
        this.prefix = prefix;
    }

    public String getNamespaceURI()
    {
        return namespaceURI;
    }

    public String getPrefix()
    {
        return prefix;
    }
}
