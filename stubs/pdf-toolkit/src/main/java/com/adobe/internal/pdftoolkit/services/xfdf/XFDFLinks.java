// Stand-in for the PDF toolkit library (services.xfdf), written for this project from its callers;
// hands on to Apache PDFBox. The targets of link annotations in XFDF: a link's destination as
//   <Dest><Fit Page="0"/></Dest>          (XYZ Left Top Zoom | Fit | FitH Top | FitV Left |
//                                          FitR Left Bottom Right Top | FitB | FitBH Top | FitBV Left | Named Name)
// and its action as <OnActivation><Action>..</Action></OnActivation> with one of
//   <GoTo><Dest>..</Dest></GoTo>, <GoToR NewWindow="true"><Dest>..</Dest><File Name=".."/></GoToR>,
//   <Launch NewWindow="true"><File Name=".."/></Launch>, <URI Name=".."/>, <Named Name=".."/>.
// Page counts from 0. Links are put on the pages here, with destinations on the document's own pages.
package com.adobe.internal.pdftoolkit.services.xfdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNull;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;

final class XFDFLinks
{
    private static final String XFDF_NS = "http://ns.adobe.com/xfdf/";
    private static final COSName NEW_WINDOW = COSName.getPDFName("NewWindow");

    private XFDFLinks()
    {
    }

    /** Adds the link's destination or action to its XFDF element. */
    static void write(Document xml, Element link, PDDocument doc, COSDictionary annot)
    {
        COSBase dest = annot.getDictionaryObject(COSName.DEST);
        if (dest != null)
            link.appendChild(dest(xml, doc, dest));
        COSBase a = annot.getDictionaryObject(COSName.A);
        if (!(a instanceof COSDictionary))
            return;
        COSDictionary action = (COSDictionary) a;
        String s = action.getNameAsString(COSName.S);
        Element kind;
        if ("GoTo".equals(s) || "GoToR".equals(s))
        {
            kind = xml.createElementNS(XFDF_NS, s);
            kind.appendChild(dest(xml, doc, action.getDictionaryObject(COSName.D)));
        }
        else if ("Launch".equals(s))
            kind = xml.createElementNS(XFDF_NS, s);
        else if ("URI".equals(s))
        {
            kind = xml.createElementNS(XFDF_NS, s);
            kind.setAttribute("Name", action.getString(COSName.URI));
        }
        else if ("Named".equals(s))
        {
            kind = xml.createElementNS(XFDF_NS, s);
            kind.setAttribute("Name", action.getNameAsString(COSName.N));
        }
        else
            return;
        if ("GoToR".equals(s) || "Launch".equals(s))
        {
            if (action.containsKey(NEW_WINDOW))
                kind.setAttribute("NewWindow", String.valueOf(action.getBoolean(NEW_WINDOW, false)));
            Element file = xml.createElementNS(XFDF_NS, "File");
            file.setAttribute("Name", fileName(action.getDictionaryObject(COSName.F)));
            kind.appendChild(file);
        }
        Element onActivation = xml.createElementNS(XFDF_NS, "OnActivation");
        Element actionElement = xml.createElementNS(XFDF_NS, "Action");
        actionElement.appendChild(kind);
        onActivation.appendChild(actionElement);
        link.appendChild(onActivation);
    }

    private static String fileName(COSBase f)
    {
        if (f instanceof COSDictionary)
        {
            COSDictionary spec = (COSDictionary) f;
            return spec.getString(COSName.UF) != null ? spec.getString(COSName.UF) : spec.getString(COSName.F);
        }
        return f instanceof COSString ? ((COSString) f).getString() : "";
    }

    /** A Dest element for a destination array (page dictionary or page number first) or a named one. */
    private static Element dest(Document xml, PDDocument doc, COSBase dest)
    {
        Element e = xml.createElementNS(XFDF_NS, "Dest");
        if (dest instanceof COSString || dest instanceof COSName)
        {
            Element named = xml.createElementNS(XFDF_NS, "Named");
            named.setAttribute("Name", dest instanceof COSString ? ((COSString) dest).getString() : ((COSName) dest)
                    .getName());
            e.appendChild(named);
            return e;
        }
        if (!(dest instanceof COSArray) || ((COSArray) dest).size() < 2)
            return e;
        COSArray array = (COSArray) dest;
        String kind = array.getObject(1) instanceof COSName ? ((COSName) array.getObject(1)).getName() : "Fit";
        Element fit = xml.createElementNS(XFDF_NS, kind);
        COSBase page = array.getObject(0);
        int index = page instanceof COSNumber ? ((COSNumber) page).intValue()
            : page instanceof COSDictionary ? doc.getPages().indexOf(new PDPage((COSDictionary) page)) : 0;
        fit.setAttribute("Page", String.valueOf(Math.max(0, index)));
        String[] names = coordinateNames(kind);
        for (int i = 0; i < names.length && i + 2 < array.size(); i++)
        {
            COSBase v = array.getObject(i + 2);
            if (v instanceof COSNumber)
                fit.setAttribute(names[i], String.valueOf(((COSNumber) v).floatValue()));
        }
        e.appendChild(fit);
        return e;
    }

    private static String[] coordinateNames(String kind)
    {
        if (kind.equals("XYZ"))
            return new String[] { "Left", "Top", "Zoom" };
        if (kind.equals("FitH") || kind.equals("FitBH"))
            return new String[] { "Top" };
        if (kind.equals("FitV") || kind.equals("FitBV"))
            return new String[] { "Left" };
        if (kind.equals("FitR"))
            return new String[] { "Left", "Bottom", "Right", "Top" };
        return new String[0];
    }

    /** The bytes of the XFDF, read once for the annotations and once for the links' targets. */
    static byte[] bytes(InputStream in)
    {
        try
        {
            return in.readAllBytes();
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    /** The link elements of the XFDF's annots, in order. */
    private static List<Element> linkElements(byte[] xfdf)
    {
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            NodeList nodes = f.newDocumentBuilder().parse(new ByteArrayInputStream(xfdf)).getElementsByTagNameNS("*",
                    "link");
            List<Element> links = new ArrayList<Element>();
            for (int i = 0; i < nodes.getLength(); i++)
            {
                if ("annots".equals(nodes.item(i).getParentNode().getLocalName()))
                    links.add((Element) nodes.item(i));
            }
            return links;
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            throw new PDFInvalidXMLException("The XFDF data cannot be read", e);
        }
    }

    /**
     * Takes the links out of the FDF annotation dictionaries read from the XFDF and puts them on
     * the pages they name, with the destinations and actions of the XFDF's link elements.
     */
    static void toPDF(List<COSDictionary> annots, byte[] xfdf, PDDocument doc)
    {
        List<COSDictionary> links = new ArrayList<COSDictionary>();
        for (Iterator<COSDictionary> it = annots.iterator(); it.hasNext();)
        {
            COSDictionary annot = it.next();
            if (COSName.LINK.equals(annot.getCOSName(COSName.SUBTYPE)))
            {
                links.add(annot);
                it.remove();
            }
        }
        if (links.isEmpty())
            return;
        List<Element> elements = linkElements(xfdf);
        for (int i = 0; i < links.size(); i++)
        {
            COSDictionary link = links.get(i);
            COSBase p = link.getDictionaryObject(COSName.PAGE);
            int index = p instanceof COSNumber ? ((COSNumber) p).intValue() : -1;
            if (index < 0 || index >= doc.getNumberOfPages())
                continue;
            link.removeItem(COSName.PAGE);
            // the reader leaves the text entries a link has no use for as empty strings
            for (COSName key : new COSName[] { COSName.M, COSName.NM, COSName.T, COSName.SUBJ, COSName.CONTENTS })
            {
                if ("".equals(link.getString(key)))
                    link.removeItem(key);
            }
            if (i < elements.size())
                target(link, elements.get(i), doc);
            PDPage page = doc.getPage(index);
            link.setItem(COSName.P, page.getCOSObject());
            COSArray pageAnnots = page.getCOSObject().getCOSArray(COSName.ANNOTS);
            if (pageAnnots == null)
            {
                pageAnnots = new COSArray();
                page.getCOSObject().setItem(COSName.ANNOTS, pageAnnots);
            }
            pageAnnots.add(link);
        }
    }

    private static void target(COSDictionary link, Element element, PDDocument doc)
    {
        Element dest = child(element, "Dest");
        if (dest != null)
            link.setItem(COSName.DEST, dest(dest, doc, false));
        Element action = child(child(element, "OnActivation"), "Action");
        Element kind = action == null ? null : firstChild(action);
        if (kind == null || link.containsKey(COSName.A))
            return;
        COSDictionary a = new COSDictionary();
        a.setItem(COSName.TYPE, COSName.getPDFName("Action"));
        String s = kind.getLocalName();
        a.setName(COSName.S, s);
        if (s.equals("GoTo") || s.equals("GoToR"))
            a.setItem(COSName.D, dest(child(kind, "Dest"), doc, s.equals("GoToR")));
        else if (s.equals("Named"))
            a.setName(COSName.N, kind.getAttribute("Name"));
        else if (!s.equals("Launch"))
            return;
        if (s.equals("GoToR") || s.equals("Launch"))
        {
            Element file = child(kind, "File");
            if (file != null)
            {
                COSDictionary spec = new COSDictionary();
                spec.setItem(COSName.TYPE, COSName.FILESPEC);
                spec.setString(COSName.F, file.getAttribute("Name"));
                a.setItem(COSName.F, spec);
            }
            if (kind.hasAttribute("NewWindow"))
                a.setItem(NEW_WINDOW, COSBoolean.getBoolean(Boolean.parseBoolean(kind.getAttribute("NewWindow"))));
        }
        link.setItem(COSName.A, a);
    }

    /** The destination of a Dest element: on the document's page, or by page number when remote. */
    private static COSBase dest(Element dest, PDDocument doc, boolean remote)
    {
        Element fit = firstChild(dest);
        if (fit == null)
            return COSNull.NULL;
        if (fit.getLocalName().equals("Named"))
            return new COSString(fit.getAttribute("Name"));
        COSArray array = new COSArray();
        int page = fit.hasAttribute("Page") ? Integer.parseInt(fit.getAttribute("Page").trim()) : 0;
        if (remote)
            array.add(COSInteger.get(page));
        else if (page >= 0 && page < doc.getNumberOfPages())
            array.add(doc.getPage(page).getCOSObject());
        else
            return COSNull.NULL;
        array.add(COSName.getPDFName(fit.getLocalName()));
        for (String name : coordinateNames(fit.getLocalName()))
        {
            String v = fit.getAttribute(name);
            array.add(v.isEmpty() ? COSNull.NULL : new COSFloat(Float.parseFloat(v)));
        }
        return array;
    }

    private static Element child(Element parent, String name)
    {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && name.equals(n.getLocalName()))
                return (Element) n;
        }
        return null;
    }

    private static Element firstChild(Element parent)
    {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element)
                return (Element) n;
        }
        return null;
    }
}
