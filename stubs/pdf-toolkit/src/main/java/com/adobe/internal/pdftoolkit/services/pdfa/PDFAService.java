// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers; hands on to
// Apache PDFBox: validates PDF/A-1b through PDFBox preflight (PDFAPreflight) and reads the PDF/A identification of
// a document's XMP metadata; converts to PDF/A-1b with the fixes PDFBox can make (PDFAConversion).
package com.adobe.internal.pdftoolkit.services.pdfa;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class PDFAService
{
    private static final String PDFAID_NS = "http://www.aiim.org/pdfa/ns/id/";

    private PDFAService()
    {
    }

    /** Validates against the level (PDF/A-1b); returns whether the document conforms. */
    public static boolean validate(PDFDocument pdf, PDFAConformanceLevel level, PDFAValidationOptions options,
            PDFAValidationHandler handler)
    {
        return PDFAPreflight.validate(pdf, options, handler);
    }

    /** Converts the document in place to the level (PDF/A-1b); returns whether it conforms afterwards. */
    public static boolean convert(PDFDocument pdf, PDFAConformanceLevel level, PDFAConversionOptions options,
            PDFAConversionHandler handler)
    {
        return PDFAConversion.convert(pdf, options, handler);
    }

    /** The PDF/A part the metadata claims (pdfaid:part), or null. */
    public static String getVersion(PDFDocument pdf)
    {
        return getIdentification(pdf, "part");
    }

    /** The PDF/A conformance level the metadata claims (pdfaid:conformance, e.g. "B"), or null. */
    public static String getConformanceLevel(PDFDocument pdf)
    {
        return getIdentification(pdf, "conformance");
    }

    private static String getIdentification(PDFDocument pdf, String property)
    {
        PDMetadata metadata = pdf.getPDDocument().getDocumentCatalog().getMetadata();
        if (metadata == null)
            return null;
        Document xmp;
        try (InputStream in = metadata.exportXMPMetadata())
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            xmp = dbf.newDocumentBuilder().parse(in);
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot read the document metadata", e);
        }
        catch (Exception e)
        {
            return null;
        }
        NodeList elements = xmp.getElementsByTagNameNS(PDFAID_NS, property);
        if (elements.getLength() > 0)
            return elements.item(0).getTextContent().trim();
        NodeList descriptions = xmp.getElementsByTagNameNS("*", "Description");
        for (int i = 0; i < descriptions.getLength(); i++)
        {
            Element d = (Element) descriptions.item(i);
            if (d.hasAttributeNS(PDFAID_NS, property))
                return d.getAttributeNS(PDFAID_NS, property).trim();
        }
        return null;
    }
}
