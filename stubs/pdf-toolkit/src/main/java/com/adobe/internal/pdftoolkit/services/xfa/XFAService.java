// Stand-in for the PDF toolkit library (services.xfa), written for this project from its callers; hands on to
// Apache PDFBox: facts about a document's XFA form and its packets (no form rendering).
package com.adobe.internal.pdftoolkit.services.xfa;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnsupportedFeatureException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.pdfbox.cos.COSName;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XFAService
{
    /** A packet of an XDP package: its namespace (or, when versioned, the start of it) and its name. */
    public static class XFAElement
    {
        public static final XFAElement TEMPLATE = new XFAElement("http://www.xfa.org/schema/xfa-template/",
                "template", true);
        public static final XFAElement DATASETS = new XFAElement("http://www.xfa.org/schema/xfa-data/",
                "datasets", true);

        private final String namespace;
        private final String name;
        private final boolean versionedNamespace;

        public XFAElement(String namespace, String name, boolean versionedNamespace)
        {
            this.namespace = namespace;
            this.name = name;
            this.versionedNamespace = versionedNamespace;
        }

        boolean matches(Node node)
        {
            if (node.getNodeType() != Node.ELEMENT_NODE || !name.equals(node.getLocalName()))
                return false;
            String uri = node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
            return versionedNamespace ? uri.startsWith(namespace) : uri.equals(namespace);
        }
    }

    private XFAService()
    {
    }

    /** True for a document with an XFA form that the viewer lays out itself (config dynamicRender "required"). */
    public static boolean isDynamic(PDFDocument pdf)
    {
        Document xdp = XFAPackets.readDOM(pdf);
        if (xdp == null)
            return false;
        org.w3c.dom.NodeList renders = xdp.getElementsByTagNameNS("*", "dynamicRender");
        for (int i = 0; i < renders.getLength(); i++)
            if ("required".equals(renders.item(i).getTextContent().trim()))
                return true;
        return false;
    }

    /** True for a static XFA form in a shell PDF (pages the viewer must still render from the XFA). */
    public static boolean isStaticXFAShell(PDFDocument pdf)
    {
        if (XFAPackets.read(pdf) == null || isDynamic(pdf))
            return false;
        return pdf.getPDDocument().getDocumentCatalog().getCOSObject()
                .getBoolean(COSName.getPDFName("NeedsRendering"), false);
    }

    /** Writes the packet as XML; false when the document has no XFA or no such packet. */
    public static boolean exportElement(PDFDocument pdf, XFAElement element, OutputStream out)
    {
        Document xdp = XFAPackets.readDOM(pdf);
        Element packet = xdp == null ? null : findPacket(xdp, element);
        if (packet == null)
            return false;
        XFAPackets.serialize(packet, out);
        return true;
    }

    /** Puts the XML read from in into the document's XFA, in place of the packet of that kind or after the others. */
    public static void importElement(PDFDocument pdf, XFAElement element, InputStream in)
    {
        Document xdp = XFAPackets.readDOM(pdf);
        if (xdp == null)
            throw new PDFUnsupportedFeatureException("The document has no XFA to import into");
        Element imported = (Element) xdp.importNode(XFAPackets.parse(in).getDocumentElement(), true);
        if (!element.matches(imported))
            throw new PDFUnsupportedFeatureException("The XML given is no " + element.name + " packet");
        Element old = findPacket(xdp, element);
        if (old != null)
            old.getParentNode().replaceChild(imported, old);
        else
            xdp.getDocumentElement().appendChild(imported);
        XFAPackets.write(pdf, xdp);
    }

    static Element findPacket(Document xdp, XFAElement element)
    {
        Element root = xdp.getDocumentElement();
        if (element.matches(root))
            return root;
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
            if (element.matches(n))
                return (Element) n;
        return null;
    }
}
