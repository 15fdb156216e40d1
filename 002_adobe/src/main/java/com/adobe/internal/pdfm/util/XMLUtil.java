package com.adobe.internal.pdfm.util;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

/**
 * XML helpers: SAX handlers that write XML to a stream, DOM serialization and the removal of
 * characters XML does not allow.
 */
public final class XMLUtil {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(XMLUtil.class);

    private XMLUtil() {
    }

    /**
     * A SAX handler that writes the events it gets as UTF-8 XML to the stream.
     */
    public static TransformerHandler createTransformerHandler(OutputStream os)
            throws TransformerConfigurationException {
        // The cast throws ClassCastException if the configured TransformerFactory does not support
        // SAX.
        SAXTransformerFactory tf = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
        // A handler made without a stylesheet copies the events unchanged to the result.
        TransformerHandler handler = tf.newTransformerHandler();
        handler.getTransformer().setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // The result must be set before the first SAX event reaches the handler.
        handler.setResult(new StreamResult(os));
        return handler;
    }

    /**
     * The DOM document serialized as UTF-8 XML.
     */
    public static byte[] convertXMLToBytes(org.w3c.dom.Document document) throws TransformerException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A transformer made without a stylesheet is an identity copy, so the DOM is written as it
        // is.
        Transformer transformer = SAXTransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(document), new StreamResult(baos));
        return baos.toByteArray();
    }

    /**
     * The text without the characters XML 1.0 does not allow; each removal is logged.
     */
    public static String removeIllegalXMLCharacters(String text) {
        // Null passes through, so callers need no check of their own.
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        // Removal works in place: the remover shifts the kept chars to the front and returns how
        // many there are. The chars past that length are leftovers.
        int length = new IllegalXMLCharRemover(LOGGER).removeIllegalXML(chars);
        // Only the kept prefix becomes the new string.
        return new String(chars, 0, length);
    }
}
