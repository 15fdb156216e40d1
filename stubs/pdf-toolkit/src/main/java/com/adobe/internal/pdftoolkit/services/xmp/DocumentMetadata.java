// Stand-in for the PDF toolkit library (services.xmp), written for this project from its callers;
// hands on to Apache PDFBox and xmpbox.
package com.adobe.internal.pdftoolkit.services.xmp;

import org.apache.xmpbox.schema.XMPSchema;
import org.apache.xmpbox.type.AbstractField;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

/** The document-level metadata, with the few writes only the document level has. */
public class DocumentMetadata extends Metadata
{
    DocumentMetadata(PDFDocument doc)
    {
        super(doc);
    }

    /** Removes the property of that namespace URI and name, where there is one. */
    public void removeProperty(String namespace, String name)
    {
        XMPSchema schema = xmp.getSchema(namespace);
        if (schema == null)
            return;
        AbstractField field = schema.getProperty(name);
        if (field == null)
            return;
        schema.removeProperty(field);
        if (schema.getAllProperties().isEmpty())
            xmp.removeSchema(schema);
        write();
    }

    public void setProducer(String producer)
    {
        pdf().setProducer(producer);
        pd().getDocumentInformation().setProducer(producer);
        write();
    }
}
