// Stand-in for the PDF toolkit library (services.xdp), written for this project from its callers; hands on to
// Apache PDFBox: converts between a PDF with an XFA form and an XDP package (the XFA packets and the PDF as a base64
// chunk in the pdf packet). An XDP without an embedded PDF would need the form engine's rendering, which the
// stand-in does not have: that is reported as XML that holds no PDF, so callers hand it on to a forms service.
package com.adobe.internal.pdftoolkit.services.xdp;

import com.adobe.internal.io.ByteArrayByteReader;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFSaveFullOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFSaveOptions;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XDPService
{
    private static final String XDP_NS = "http://ns.adobe.com/xdp/";
    private static final String PDF_NS = "http://ns.adobe.com/xdp/pdf/";

    private XDPService()
    {
    }

    /** Reads an XDP package, writes the PDF it holds (with the package's XFA packets as its XFA) and opens that. */
    public static PDFDocument convert(ByteReader xdpReader, ByteWriter pdfWriter, PDFOpenOptions options)
    {
        Document xdp = parse(readAll(xdpReader));
        Element root = xdp.getDocumentElement();
        if (!"xdp".equals(root.getLocalName()) || !XDP_NS.equals(root.getNamespaceURI()))
            throw new PDFInvalidXMLException("Not an XDP package: the root element is " + root.getNodeName());
        Element pdfPacket = null;
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && "pdf".equals(n.getLocalName())
                    && PDF_NS.equals(n.getNamespaceURI()))
                pdfPacket = (Element) n;
        org.w3c.dom.NodeList chunks = pdfPacket == null ? null : pdfPacket.getElementsByTagNameNS("*", "chunk");
        if (chunks == null || chunks.getLength() == 0)
            throw new PDFInvalidXMLException(
                    "The XDP holds no PDF; rendering an XFA form is not available in the stand-in");
        StringBuilder base64 = new StringBuilder();
        for (int i = 0; i < chunks.getLength(); i++)
            base64.append(chunks.item(i).getTextContent());
        byte[] pdfBytes = Base64.getMimeDecoder().decode(base64.toString());

        PDFDocument pdf = PDFDocument.newInstance(new ByteArrayByteReader(pdfBytes), options);
        root.removeChild(pdfPacket);
        XFAService.XFAElement xdpElement = new XFAService.XFAElement(XDP_NS, "xdp", false);
        if (XFAService.exportElement(pdf, xdpElement, new ByteArrayOutputStream()))
        {
            ByteArrayOutputStream packets = new ByteArrayOutputStream();
            serialize(xdp, packets, true);
            XFAService.importElement(pdf, xdpElement, new ByteArrayInputStream(packets.toByteArray()));
        }
        ByteArrayByteWriter converted = new ByteArrayByteWriter();
        pdf.save(converted, PDFSaveFullOptions.newInstance());
        pdf.close();
        byte[] bytes = converted.toByteArray();
        try
        {
            pdfWriter.write(0, bytes, 0, bytes.length);
            pdfWriter.flush();
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot write the PDF of the XDP", e);
        }
        return PDFDocument.newInstance(new ByteArrayByteReader(bytes), options);
    }

    /** Writes the document as an XDP package: its XFA packets and the PDF (saved with saveOptions, or in full). */
    public static void convert(PDFDocument pdf, XDPOptions options, ByteWriter xdpWriter, PDFSaveOptions saveOptions)
    {
        Document xdp = newDocument();
        Element root = xdp.createElementNS(XDP_NS, "xdp:xdp");
        xdp.appendChild(root);
        if (options.includesPackets())
        {
            ByteArrayOutputStream xfa = new ByteArrayOutputStream();
            XFAService.exportElement(pdf, new XFAService.XFAElement(XDP_NS, "xdp", false), xfa);
            if (xfa.size() > 0)
            {
                Element old = parse(xfa.toByteArray()).getDocumentElement();
                for (Node n = old.getFirstChild(); n != null; n = n.getNextSibling())
                    if (!(n.getNodeType() == Node.ELEMENT_NODE && PDF_NS.equals(n.getNamespaceURI())))
                        root.appendChild(xdp.importNode(n, true));
                for (int i = 0; i < old.getAttributes().getLength(); i++)
                {
                    org.w3c.dom.Attr a = (org.w3c.dom.Attr) old.getAttributes().item(i);
                    if (!"xmlns".equals(a.getPrefix()) && !"xmlns".equals(a.getName()))
                        root.setAttributeNS(a.getNamespaceURI(), a.getName(), a.getValue());
                }
            }
        }
        if (options.includesPDF())
        {
            ByteArrayByteWriter saved = new ByteArrayByteWriter();
            pdf.save(saved, saveOptions != null ? saveOptions : PDFSaveFullOptions.newInstance());
            Element pdfPacket = xdp.createElementNS(PDF_NS, "pdf");
            Element document = xdp.createElementNS(PDF_NS, "document");
            Element chunk = xdp.createElementNS(PDF_NS, "chunk");
            chunk.setTextContent(Base64.getMimeEncoder().encodeToString(saved.toByteArray()));
            document.appendChild(chunk);
            pdfPacket.appendChild(document);
            root.appendChild(pdfPacket);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        serialize(xdp, out, false);
        byte[] bytes = out.toByteArray();
        try
        {
            xdpWriter.write(0, bytes, 0, bytes.length);
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot write the XDP", e);
        }
    }

    private static byte[] readAll(ByteReader reader)
    {
        try
        {
            byte[] bytes = new byte[(int) reader.length()];
            int done = 0;
            while (done < bytes.length)
            {
                int n = reader.read(done, bytes, done, bytes.length - done);
                if (n <= 0)
                    break;
                done += n;
            }
            return bytes;
        }
        catch (IOException e)
        {
            throw new PDFIOException("Cannot read the XDP", e);
        }
    }

    private static DocumentBuilderFactory factory() throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return dbf;
    }

    private static Document newDocument()
    {
        try
        {
            return factory().newDocumentBuilder().newDocument();
        }
        catch (Exception e)
        {
            throw new PDFIOException("Cannot make an XML document", e);
        }
    }

    private static Document parse(byte[] bytes)
    {
        try
        {
            return factory().newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
        }
        catch (Exception e)
        {
            throw new PDFInvalidXMLException("The XDP is not well-formed XML", e);
        }
    }

    private static void serialize(Document xdp, ByteArrayOutputStream out, boolean omitDeclaration)
    {
        try
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, StandardCharsets.UTF_8.name());
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, omitDeclaration ? "yes" : "no");
            t.transform(new DOMSource(xdp), new StreamResult(out));
        }
        catch (Exception e)
        {
            throw new PDFIOException("Cannot write the XDP", e);
        }
    }
}
