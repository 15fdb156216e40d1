// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: XMP extension
// schema descriptions (XMP packets) a conversion may add to the document metadata for the properties they define.
package com.adobe.internal.pdftoolkit.services.pdfa2;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class PDFA2ExternalSchemas
{
    private final List<Document> schemas = new ArrayList<Document>();

    /** Adds a schema description; one that is not well-formed XML is refused. */
    public void addExternalSchema(InputStream schema)
    {
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            schemas.add(dbf.newDocumentBuilder().parse(schema));
        }
        catch (Exception e)
        {
            throw new PDFInvalidXMLException("invalid XMP extension schema", e);
        }
    }

    List<Document> getSchemas()
    {
        return schemas;
    }
}
