package com.adobe.internal.pdfm.pdfa;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This is a SAX handler that takes SAX events and passes them on to another
 * handler, e.g., a writer to some particular output stream.
 */
class PDFAEchoSAXHandler extends DefaultHandler
{
    /**
     * Constructs the handler around a <code>TransformerHandler</code>.
     * @param result
     *            Handler to receive SAX events.
     */
    public PDFAEchoSAXHandler(TransformerHandler result)
    {
        // The handler keeps this reference and forwards every overridden event to it; no event is
        // buffered, so output order matches input order exactly.
        this.result = result;
    }

    @Override
    public void startDocument() throws SAXException
    {
        // Only the events overridden here reach the target; others such as processing instructions
        // or ignorable whitespace fall to the no-op defaults of DefaultHandler and are dropped.
        result.startDocument();
    }

    @Override
    public void endDocument() throws SAXException
    {
        result.endDocument();
    }

    @Override
    public void startElement(String namespaceURI, String sName,
                             String qName, Attributes attrs) throws SAXException
    {
        result.startElement(namespaceURI, sName, qName, attrs);
    }

    @Override
    public void endElement(String namespaceURI, String sName, String qName)
        throws SAXException
    {
        result.endElement(namespaceURI, sName, qName);
    }

    @Override
    public void characters(char buf[], int offset, int len)
        throws SAXException
    {
        // The buffer is passed through as given, so the target must consume it before returning,
        // since a SAX parser may reuse the array for the next call.
        result.characters(buf, offset, len);
    }

    // Protected attributes

    protected TransformerHandler result;
}
