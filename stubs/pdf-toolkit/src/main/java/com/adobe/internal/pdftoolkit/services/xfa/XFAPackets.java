// Stand-in for the PDF toolkit library (services.xfa), written for this project from its callers; hands on to
// Apache PDFBox: reads and writes the XFA of a document's interactive form (the /XFA entry, a stream or an array of
// named packet streams) as one XDP package.
package com.adobe.internal.pdftoolkit.services.xfa;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.w3c.dom.Document;

final class XFAPackets
{
    private XFAPackets()
    {
    }

    static PDAcroForm getAcroForm(PDFDocument pdf)
    {
        return pdf.getPDDocument().getDocumentCatalog().getAcroForm(null);
    }

    /** The XFA of the document as one byte sequence, or null when it has none. */
    static byte[] read(PDFDocument pdf)
    {
        PDAcroForm form = getAcroForm(pdf);
        if (form == null)
            return null;
        COSBase xfa = form.getCOSObject().getDictionaryObject(COSName.XFA);
        try
        {
            if (xfa instanceof COSStream)
                return readStream((COSStream) xfa);
            if (xfa instanceof COSArray)
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                COSArray array = (COSArray) xfa;
                for (int i = 1; i < array.size(); i += 2)
                {
                    COSBase part = array.getObject(i);
                    if (part instanceof COSStream)
                        out.write(readStream((COSStream) part));
                }
                return out.toByteArray();
            }
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot read the XFA of the document", e);
        }
        return null;
    }

    private static byte[] readStream(COSStream stream) throws IOException
    {
        try (InputStream in = stream.createInputStream())
        {
            return in.readAllBytes();
        }
    }

    /** The XFA of the document as a DOM, or null when it has none. */
    static Document readDOM(PDFDocument pdf)
    {
        byte[] bytes = read(pdf);
        return bytes == null ? null : parse(new ByteArrayInputStream(bytes));
    }

    static Document parse(InputStream in)
    {
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return dbf.newDocumentBuilder().parse(in);
        }
        catch (Exception e)
        {
            throw new PDFInvalidXMLException("The XFA is not well-formed XML", e);
        }
    }

    static void serialize(org.w3c.dom.Node node, OutputStream out)
    {
        try
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(node), new StreamResult(out));
        }
        catch (Exception e)
        {
            throw new PDFIOException("Cannot write the XFA", e);
        }
    }

    /** Replaces the document's XFA by the DOM given, as a single stream. */
    static void write(PDFDocument pdf, Document xdp)
    {
        PDAcroForm form = getAcroForm(pdf);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        serialize(xdp, bytes);
        COSStream stream = pdf.getPDDocument().getDocument().createCOSStream();
        try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE))
        {
            out.write(bytes.toByteArray());
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot write the XFA", e);
        }
        form.getCOSObject().setItem(COSName.XFA, stream);
    }
}
