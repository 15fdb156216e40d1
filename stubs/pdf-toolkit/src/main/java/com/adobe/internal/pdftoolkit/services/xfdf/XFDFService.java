// Stand-in for the PDF toolkit library (services.xfdf), written for this project from its callers;
// hands on to Apache PDFBox. Writes the comment annotations of a PDF as XFDF (the common attributes,
// contents, popup and the geometry of markup, line, polygon and ink annotations), and reads XFDF
// annotations onto the PDF's pages through PDFBox's XFDF reader.
package com.adobe.internal.pdftoolkit.services.xfdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.services.fdf.AnnotationCopier;

public final class XFDFService
{
    private static final String XFDF_NS = "http://ns.adobe.com/xfdf/";
    private static final String[] FLAG_NAMES = { "invisible", "hidden", "print", "nozoom", "norotate", "noview",
            "readonly", "locked", "togglenoview" };

    private XFDFService()
    {
    }

    /** Writes every comment annotation of the document as XFDF. */
    public static void exportAnnotations(PDFDocument pdf, OutputStream out)
    {
        List<COSDictionary> annots = new ArrayList<COSDictionary>();
        PDDocument doc = pdf.getPDDocument();
        for (int i = 0; i < doc.getNumberOfPages(); i++)
        {
            COSArray a = doc.getPage(i).getCOSObject().getCOSArray(COSName.ANNOTS);
            for (int j = 0; a != null && j < a.size(); j++)
            {
                COSBase annot = a.getObject(j);
                if (annot instanceof COSDictionary && AnnotationCopier.isComment((COSDictionary) annot))
                    annots.add((COSDictionary) annot);
            }
        }
        write(doc, annots, out);
    }

    /** Writes the annotations of the list as XFDF. */
    public static void exportAnnotations(PDFAnnotationList list, OutputStream out)
    {
        List<COSDictionary> annots = new ArrayList<COSDictionary>();
        for (PDFAnnotationIterator it = list.iterator(); it.hasNext();)
        {
            PDFAnnotation annot = it.next();
            if (annot != null)
                annots.add(InteractiveCos.dict(annot));
        }
        write(list.getPDFDocument().getPDDocument(), annots, out);
    }

    /** Reads the XFDF's annotations and puts them on the pages they name. */
    public static void importAnnotations(PDFDocument pdf, InputStream in)
    {
        byte[] data = XFDFLinks.bytes(in);
        try (org.apache.pdfbox.pdmodel.fdf.FDFDocument fdf = Loader.loadXFDF(new ByteArrayInputStream(data)))
        {
            List<COSDictionary> annots = new ArrayList<COSDictionary>();
            COSArray a = fdf.getCatalog().getFDF().getCOSObject().getCOSArray(COSName.ANNOTS);
            for (int i = 0; a != null && i < a.size(); i++)
            {
                if (a.getObject(i) instanceof COSDictionary)
                    annots.add((COSDictionary) a.getObject(i));
            }
            XFDFLinks.toPDF(annots, data, pdf.getPDDocument());
            new AnnotationCopier().toPDF(annots, pdf.getPDDocument());
        }
        catch (IOException e)
        {
            throw new PDFInvalidXMLException("The XFDF data cannot be read", e);
        }
    }

    private static void write(PDDocument doc, List<COSDictionary> annots, OutputStream out)
    {
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document xml = f.newDocumentBuilder().newDocument();
            Element root = xml.createElementNS(XFDF_NS, "xfdf");
            root.setAttribute("xml:space", "preserve");
            xml.appendChild(root);
            Element list = xml.createElementNS(XFDF_NS, "annots");
            root.appendChild(list);
            for (COSDictionary annot : annots)
            {
                if (!COSName.POPUP.equals(annot.getCOSName(COSName.SUBTYPE)))
                    list.appendChild(element(xml, doc, annot));
            }
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(xml), new StreamResult(out));
        }
        catch (ParserConfigurationException | TransformerException e)
        {
            throw new PDFIOException(e);
        }
    }

    private static Element element(Document xml, PDDocument doc, COSDictionary annot)
    {
        String subtype = annot.getNameAsString(COSName.SUBTYPE);
        Element e = xml.createElementNS(XFDF_NS, subtype.toLowerCase(Locale.ROOT));
        common(e, doc, annot);
        String contents = annot.getString(COSName.CONTENTS);
        if (contents != null)
        {
            Element c = xml.createElementNS(XFDF_NS, "contents");
            c.setTextContent(contents);
            e.appendChild(c);
        }
        COSArray quads = annot.getCOSArray(COSName.QUADPOINTS);
        if (quads != null)
            e.setAttribute("coords", numbers(quads, ","));
        COSArray line = annot.getCOSArray(COSName.L);
        if ("Line".equals(subtype) && line != null && line.size() == 4)
        {
            e.setAttribute("start", num(line.getObject(0)) + "," + num(line.getObject(1)));
            e.setAttribute("end", num(line.getObject(2)) + "," + num(line.getObject(3)));
        }
        COSArray vertices = annot.getCOSArray(COSName.VERTICES);
        if (vertices != null)
        {
            Element v = xml.createElementNS(XFDF_NS, "vertices");
            v.setTextContent(points(vertices));
            e.appendChild(v);
        }
        COSArray ink = annot.getCOSArray(COSName.INKLIST);
        if (ink != null)
        {
            Element inklist = xml.createElementNS(XFDF_NS, "inklist");
            for (int i = 0; i < ink.size(); i++)
            {
                if (ink.getObject(i) instanceof COSArray)
                {
                    Element g = xml.createElementNS(XFDF_NS, "gesture");
                    g.setTextContent(points((COSArray) ink.getObject(i)));
                    inklist.appendChild(g);
                }
            }
            e.appendChild(inklist);
        }
        COSDictionary popup = annot.getCOSDictionary(COSName.POPUP);
        if (popup != null)
        {
            Element p = xml.createElementNS(XFDF_NS, "popup");
            common(p, doc, popup);
            p.setAttribute("open", popup.getBoolean(COSName.getPDFName("Open"), false) ? "yes" : "no");
            e.appendChild(p);
        }
        if ("Link".equals(subtype))
            XFDFLinks.write(xml, e, doc, annot);
        return e;
    }

    private static void common(Element e, PDDocument doc, COSDictionary annot)
    {
        e.setAttribute("page", String.valueOf(AnnotationCopier.pageIndex(doc, annot)));
        COSArray rect = annot.getCOSArray(COSName.RECT);
        if (rect != null)
            e.setAttribute("rect", numbers(rect, ","));
        attr(e, "name", annot.getString(COSName.NM));
        attr(e, "title", annot.getString(COSName.T));
        attr(e, "subject", annot.getString(COSName.SUBJ));
        attr(e, "date", annot.getString(COSName.M));
        attr(e, "creationdate", annot.getString(COSName.CREATION_DATE));
        attr(e, "icon", annot.getNameAsString(COSName.NAME));
        attr(e, "intent", annot.getNameAsString(COSName.IT));
        COSArray color = annot.getCOSArray(COSName.C);
        if (color != null && color.size() == 3)
        {
            float[] c = color.toFloatArray();
            e.setAttribute("color", String.format("#%02X%02X%02X", Math.round(c[0] * 255), Math.round(c[1] * 255),
                    Math.round(c[2] * 255)));
        }
        if (annot.containsKey(COSName.CA))
            e.setAttribute("opacity", String.valueOf(annot.getFloat(COSName.CA)));
        int flags = annot.getInt(COSName.F, 0);
        StringBuilder names = new StringBuilder();
        for (int bit = 0; bit < FLAG_NAMES.length; bit++)
        {
            if ((flags & (1 << bit)) != 0)
                names.append(names.length() > 0 ? "," : "").append(FLAG_NAMES[bit]);
        }
        attr(e, "flags", names.length() > 0 ? names.toString() : null);
    }

    private static void attr(Element e, String name, String value)
    {
        if (value != null)
            e.setAttribute(name, value);
    }

    private static String num(COSBase b)
    {
        float v = b instanceof COSNumber ? ((COSNumber) b).floatValue() : 0;
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String numbers(COSArray a, String sep)
    {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.size(); i++)
            s.append(i > 0 ? sep : "").append(num(a.getObject(i)));
        return s.toString();
    }

    /** Points as "x,y;x,y;...". */
    private static String points(COSArray a)
    {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i + 1 < a.size(); i += 2)
            s.append(i > 0 ? ";" : "").append(num(a.getObject(i))).append(',').append(num(a.getObject(i + 1)));
        return s.toString();
    }
}
