// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers; hands on to
// Apache PDFBox: converts a document towards PDF/A-1b with the fixes PDFBox can make (catalog entries PDF/A-1
// forbids, the PDF/A output intent, embedding fonts that are at hand on this machine, annotation flags and
// appearances, the XMP identification with the information dictionary and extension schemas, the file ID), asking
// the handler before each fix; what is still wrong then is found by preflight (PDFAPreflight) and reported to the
// handler as the violations it could not fix.
package com.adobe.internal.pdftoolkit.services.pdfa;

import com.adobe.internal.pdftoolkit.core.cos.CosDocument;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCProperties;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.fontbox.ttf.OpenTypeFont;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.font.FontMapping;
import org.apache.pdfbox.pdmodel.font.FontMappers;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.pdmodel.font.encoding.Encoding;
import org.apache.pdfbox.pdmodel.font.encoding.MacRomanEncoding;
import org.apache.pdfbox.pdmodel.font.encoding.WinAnsiEncoding;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.AdobePDFSchema;
import org.apache.xmpbox.schema.DublinCoreSchema;
import org.apache.xmpbox.schema.PDFAIdentificationSchema;
import org.apache.xmpbox.schema.XMPBasicSchema;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.xml.DomXmpParser;
import org.apache.xmpbox.xml.XmpParsingException;
import org.apache.xmpbox.xml.XmpSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class PDFAConversion
{
    private static final String RDF_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
    private static final String EXTENSION_NS = "http://www.aiim.org/pdfa/ns/extension/";
    private static final String SCHEMA_NS = "http://www.aiim.org/pdfa/ns/schema#";

    /** The annotation types PDF/A-1 allows. */
    private static final Set<String> ANNOTATIONS = new HashSet<String>(Arrays.asList("Text", "Link", "FreeText",
        "Line", "Square", "Circle", "Highlight", "Underline", "Squiggly", "StrikeOut", "Stamp", "Ink", "Popup",
        "Widget", "PrinterMark", "TrapNet"));

    /** Annotation flags PDF/A-1 forbids (Invisible, Hidden, NoView, ToggleNoView) and the one it needs (Print). */
    private static final int FORBIDDEN_FLAGS = 1 | 2 | 32 | 256;
    private static final int PRINT = 4;

    private final PDFDocument pdf;
    private final PDDocument pd;
    private final PDFAConversionOptions options;
    private final PDFAConversionHandler handler;
    private final Map<COSDictionary, COSDictionary> embedded = new IdentityHashMap<COSDictionary, COSDictionary>();
    private final Set<COSDictionary> resourcesSeen = java.util.Collections.newSetFromMap(
        new IdentityHashMap<COSDictionary, Boolean>());
    private boolean fixed;

    private PDFAConversion(PDFDocument pdf, PDFAConversionOptions options, PDFAConversionHandler handler)
    {
        this.pdf = pdf;
        this.pd = pdf.getPDDocument();
        this.options = options;
        this.handler = handler;
    }

    /** Converts the document in place; returns whether it conforms to PDF/A-1b afterwards. */
    static boolean convert(PDFDocument pdf, PDFAConversionOptions options, PDFAConversionHandler handler)
    {
        PDFAConversion conversion = new PDFAConversion(pdf, options, handler);
        try
        {
            conversion.fixCatalog();
            conversion.setOutputIntent();
            for (PDPage page : conversion.pd.getPages())
            {
                conversion.embedFonts(page.getCOSObject().getCOSDictionary(COSName.RESOURCES));
                conversion.fixAnnotations(page);
            }
            conversion.setIdentification();
            conversion.setFileID();
        }
        catch (IOException e)
        {
            throw new PDFIOException("PDF/A conversion failed: " + e.getMessage(), e);
        }
        PDFAValidationOptions validation = new PDFAValidationOptions();
        validation.detectXFA(options.is("detectXFA", true));
        validation.detectCertifiedDocument(options.is("detectCertifiedDocument", false));
        boolean conforms = PDFAPreflight.validate(pdf, validation, handler);
        handler.conversionSummary(conversion.fixed, !conforms);
        return conforms;
    }

    private CosDocument cos()
    {
        return pdf.getCosDocument();
    }

    /** Removes what PDF/A-1 forbids in the catalog: XFA, JavaScript and embedded files, optional content, a JavaScript open action. */
    private void fixCatalog()
    {
        COSDictionary catalog = pd.getDocumentCatalog().getCOSObject();
        COSDictionary acroForm = catalog.getCOSDictionary(COSName.ACRO_FORM);
        if (options.is("RemoveXFA", false) && acroForm != null && acroForm.containsKey(COSName.XFA)
            && handler.xfaRemoved())
        {
            acroForm.removeItem(COSName.XFA);
            fixed = true;
        }
        COSDictionary names = catalog.getCOSDictionary(COSName.NAMES);
        if (names != null && options.is("RemoveJavaScriptNameTree", false) && names.containsKey(COSName.JAVA_SCRIPT)
            && handler.javaScriptNameTreeRemoved())
        {
            names.removeItem(COSName.JAVA_SCRIPT);
            fixed = true;
        }
        if (names != null && options.is("RemoveEmbeddedFilesNameTree", false)
            && names.containsKey(COSName.EMBEDDED_FILES) && handler.embeddedFilesNameTreeRemoved())
        {
            names.removeItem(COSName.EMBEDDED_FILES);
            fixed = true;
        }
        COSDictionary ocProperties = catalog.getCOSDictionary(COSName.OCPROPERTIES);
        if (ocProperties != null && options.getOCConversionMode() != null
            && handler.ocPropertiesRemovedFromCatalog(PDFOCProperties.getInstance(cos().wrap(ocProperties))))
        {
            catalog.removeItem(COSName.OCPROPERTIES);
            fixed = true;
        }
        COSBase openAction = catalog.getDictionaryObject(COSName.OPEN_ACTION);
        if (openAction instanceof COSDictionary && options.is("RemoveIllegalActions", false)
            && !isAllowedAction((COSDictionary) openAction)
            && handler.openActionRemovedFromCatalog(PDFOpenAction.getInstance(cos().wrap(openAction), pdf)))
        {
            catalog.removeItem(COSName.OPEN_ACTION);
            fixed = true;
        }
    }

    /** The actions PDF/A-1 allows: GoTo, GoToR, Thread, URI, Named (of the four page moves) and SubmitForm. */
    private static boolean isAllowedAction(COSDictionary action)
    {
        String s = action.getNameAsString(COSName.S);
        if ("Named".equals(s))
            return Arrays.asList("NextPage", "PrevPage", "FirstPage", "LastPage").contains(
                action.getNameAsString(COSName.N));
        return Arrays.asList("GoTo", "GoToR", "Thread", "URI", "SubmitForm").contains(s);
    }

    /** Gives the catalog the options' PDF/A output intent, replacing one it has only where the options say so. */
    private void setOutputIntent()
    {
        PDFOutputIntent intent = options.getPDFAOutputIntent();
        if (intent == null)
            return;
        COSDictionary catalog = pd.getDocumentCatalog().getCOSObject();
        COSArray intents = catalog.getCOSArray(COSName.OUTPUT_INTENTS);
        if (intents == null)
            intents = new COSArray();
        COSArray kept = new COSArray();
        boolean hasPDFA = false;
        for (int i = 0; i < intents.size(); i++)
        {
            COSBase item = intents.getObject(i);
            boolean pdfa = item instanceof COSDictionary
                && "GTS_PDFA1".equals(((COSDictionary) item).getNameAsString(COSName.S));
            hasPDFA |= pdfa;
            if (!pdfa || !options.isOverwriteOutputIntent())
                kept.add(intents.get(i));
        }
        if (hasPDFA && !options.isOverwriteOutputIntent())
            return;
        if (!handler.pdfaOutputIntentSet(intent))
            return;
        kept.add(intent.getCosObject().getPDFBoxObject());
        catalog.setItem(COSName.OUTPUT_INTENTS, kept);
        fixed = true;
    }

    /**
     * Embeds the simple fonts of the resources (and of their form XObjects) that are not embedded, where this
     * machine has the font as a TrueType file: the font dictionary is replaced by one for the embedded font,
     * with the same encoding.
     */
    private void embedFonts(COSDictionary resources) throws IOException
    {
        if (resources == null || !resourcesSeen.add(resources) || !options.is("ShouldEmbedFonts", true))
            return;
        COSDictionary fonts = resources.getCOSDictionary(COSName.FONT);
        if (fonts != null)
        {
            for (COSName name : fonts.keySet())
            {
                COSBase font = fonts.getDictionaryObject(name);
                if (!(font instanceof COSDictionary))
                    continue;
                COSDictionary replacement = embeddedFont((COSDictionary) font);
                if (replacement != null)
                    fonts.setItem(name, replacement);
            }
        }
        COSDictionary xObjects = resources.getCOSDictionary(COSName.XOBJECT);
        if (xObjects != null)
        {
            for (COSName name : xObjects.keySet())
            {
                COSBase x = xObjects.getDictionaryObject(name);
                if (x instanceof COSStream && COSName.FORM.equals(((COSStream) x).getCOSName(COSName.SUBTYPE)))
                    embedFonts(((COSStream) x).getCOSDictionary(COSName.RESOURCES));
            }
        }
    }

    /** The dictionary of the embedded font that replaces the font, or null where it stays. */
    private COSDictionary embeddedFont(COSDictionary font) throws IOException
    {
        if (embedded.containsKey(font))
            return embedded.get(font);
        COSDictionary replacement = null;
        COSName subtype = font.getCOSName(COSName.SUBTYPE);
        COSDictionary descriptor = font.getCOSDictionary(COSName.FONT_DESC);
        boolean isEmbedded = descriptor != null && (descriptor.containsKey(COSName.FONT_FILE)
            || descriptor.containsKey(COSName.FONT_FILE2) || descriptor.containsKey(COSName.FONT_FILE3));
        String baseFont = font.getNameAsString(COSName.BASE_FONT);
        Encoding encoding = simpleEncoding(font);
        if (!isEmbedded && baseFont != null && encoding != null
            && (COSName.TYPE1.equals(subtype) || COSName.TRUE_TYPE.equals(subtype) || COSName.MM_TYPE1.equals(subtype)))
        {
            PDFontDescriptor fd = descriptor == null ? null : new PDFontDescriptor(descriptor);
            if (fd == null || !fd.isSymbolic() || fd.isNonSymbolic())
            {
                FontMapping<TrueTypeFont> mapping = FontMappers.instance().getTrueTypeFont(baseFont, fd);
                TrueTypeFont ttf = mapping == null || (mapping.isFallback() && !isMetricCompatible(baseFont, mapping))
                    ? null : mapping.getFont();
                if (ttf != null && !(ttf instanceof OpenTypeFont && ((OpenTypeFont) ttf).isPostScript()))
                {
                    PDTrueTypeFont loaded = PDTrueTypeFont.load(pd, ttf, encoding);
                    if (handler.fontEmbedded(PDFFont.getInstance(cos().wrap(loaded.getCOSObject()))))
                    {
                        replacement = loaded.getCOSObject();
                        fixed = true;
                    }
                }
            }
        }
        embedded.put(font, replacement);
        return replacement;
    }

    /**
     * Whether a fallback font may stand for the font: PDFBox's own fallback, Liberation Sans, has the metrics of
     * Helvetica and Arial (regular weight), so text set in those keeps its layout.
     */
    private static boolean isMetricCompatible(String baseFont, FontMapping<TrueTypeFont> mapping)
    {
        String name = baseFont.substring(baseFont.indexOf('+') + 1);
        try
        {
            return Arrays.asList("Helvetica", "Arial", "ArialMT").contains(name)
                && "LiberationSans".equals(mapping.getFont().getName());
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /** WinAnsi or MacRoman as the font names it (WinAnsi where it names none); null for any other encoding. */
    private static Encoding simpleEncoding(COSDictionary font)
    {
        COSBase encoding = font.getDictionaryObject(COSName.ENCODING);
        if (encoding == null || COSName.WIN_ANSI_ENCODING.equals(encoding))
            return WinAnsiEncoding.INSTANCE;
        if (COSName.MAC_ROMAN_ENCODING.equals(encoding))
            return MacRomanEncoding.INSTANCE;
        return null;
    }

    /** Removes the annotation types PDF/A-1 forbids, and sets the flags and appearances of those it keeps. */
    private void fixAnnotations(PDPage page) throws IOException
    {
        COSArray annots = page.getCOSObject().getCOSArray(COSName.ANNOTS);
        if (annots == null)
            return;
        for (int i = annots.size() - 1; i >= 0; i--)
        {
            COSBase base = annots.getObject(i);
            if (!(base instanceof COSDictionary))
                continue;
            COSDictionary annot = (COSDictionary) base;
            PDFAnnotation wrapper = PDFAnnotation.getInstance(cos().wrap(annot));
            String subtype = annot.getNameAsString(COSName.SUBTYPE);
            if (!ANNOTATIONS.contains(subtype))
            {
                if (options.is("RemoveIllegalAnnotations", false) && handler.illegalAnnotationRemoved(wrapper))
                {
                    annots.remove(i);
                    fixed = true;
                }
                continue;
            }
            int flags = annot.getInt(COSName.F, 0);
            int newFlags = (flags & ~FORBIDDEN_FLAGS) | PRINT;
            if (flags != newFlags && options.is("OverrideAnnotationFlags", false)
                && handler.annotationFlagsSet(wrapper, flags, newFlags))
            {
                annot.setInt(COSName.F, newFlags);
                fixed = true;
            }
            COSDictionary ap = annot.getCOSDictionary(COSName.AP);
            if (ap != null && options.is("RemoveNonNormalAnnotAppearances", false))
            {
                for (COSName kind : new COSName[] {COSName.D, COSName.R})
                {
                    if (ap.containsKey(kind) && handler.nonNormalAnnotAppearanceRemoved(wrapper, ASName.create(kind)))
                    {
                        ap.removeItem(kind);
                        fixed = true;
                    }
                }
            }
            COSBase normal = ap == null ? null : ap.getDictionaryObject(COSName.N);
            if (normal instanceof COSStream)
                embedFonts(((COSStream) normal).getCOSDictionary(COSName.RESOURCES));
        }
    }

    /**
     * Writes the PDF/A identification into the XMP metadata, with the information dictionary's entries copied to
     * their XMP properties and the extension schemas the metadata needs added.
     */
    private void setIdentification() throws IOException
    {
        PDMetadata md = pd.getDocumentCatalog().getMetadata();
        XMPMetadata xmp;
        try
        {
            if (md == null)
                xmp = XMPMetadata.createXMPMetadata();
            else
            {
                try (InputStream in = md.exportXMPMetadata())
                {
                    DomXmpParser parser = new DomXmpParser();
                    parser.setStrictParsing(false);
                    xmp = parser.parse(in.readAllBytes());
                }
            }
        }
        catch (XmpParsingException e)
        {
            if (!options.is("RemoveInvalidXMPProperties", false))
                return;
            xmp = XMPMetadata.createXMPMetadata();
        }
        PDFAIdentificationSchema id = xmp.getPDFAIdentificationSchema();
        boolean identified = id != null && Integer.valueOf(1).equals(id.getPart()) && "B".equals(id.getConformance());
        if (!identified && !handler.pdfaInfoSetInMetadata(PDFAConformanceLevel.Level_1b))
            return;
        if (id == null)
            id = xmp.createAndAddPDFAIdentificationSchema();
        id.setPart(1);
        try
        {
            id.setConformance("B");
        }
        catch (BadFieldValueException e)
        {
            throw new IllegalStateException(e);
        }
        copyInformation(xmp);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            new XmpSerializer().serialize(xmp, out, true);
        }
        catch (javax.xml.transform.TransformerException e)
        {
            throw new PDFInvalidXMLException("Cannot write the XMP metadata", e);
        }
        PDMetadata metadata = new PDMetadata(pd);
        metadata.importXMPMetadata(addExtensionSchemas(out.toByteArray()));
        pd.getDocumentCatalog().setMetadata(metadata);
        if (!identified)
            fixed = true;
    }

    /** Copies the information dictionary's entries to the XMP properties PDF/A-1 matches them with. */
    private void copyInformation(XMPMetadata xmp)
    {
        PDDocumentInformation info = pd.getDocumentInformation();
        DublinCoreSchema dc = xmp.getDublinCoreSchema();
        if (dc == null && (info.getTitle() != null || info.getAuthor() != null || info.getSubject() != null))
            dc = xmp.createAndAddDublinCoreSchema();
        if (info.getTitle() != null)
            dc.setTitle(info.getTitle());
        if (info.getAuthor() != null)
        {
            if (dc.getCreatorsProperty() != null)
                dc.removeProperty(dc.getCreatorsProperty());
            dc.addCreator(info.getAuthor());
        }
        if (info.getSubject() != null)
            dc.setDescription(info.getSubject());
        AdobePDFSchema pdfSchema = xmp.getAdobePDFSchema();
        if (pdfSchema == null && (info.getKeywords() != null || info.getProducer() != null))
            pdfSchema = xmp.createAndAddAdobePDFSchema();
        if (info.getKeywords() != null)
            pdfSchema.setKeywords(info.getKeywords());
        if (info.getProducer() != null)
            pdfSchema.setProducer(info.getProducer());
        XMPBasicSchema basic = xmp.getXMPBasicSchema();
        if (basic == null && (info.getCreator() != null || info.getCreationDate() != null
            || info.getModificationDate() != null))
            basic = xmp.createAndAddXMPBasicSchema();
        if (info.getCreator() != null)
            basic.setCreatorTool(info.getCreator());
        if (info.getCreationDate() != null)
            basic.setCreateDate(info.getCreationDate());
        if (info.getModificationDate() != null)
            basic.setModifyDate(info.getModificationDate());
    }

    /**
     * Adds to the XMP packet the extension schema descriptions (pdfaExtension:schemas items) of the options'
     * external schemas whose namespace the packet uses and does not describe yet.
     */
    private byte[] addExtensionSchemas(byte[] packet)
    {
        PDFAExternalSchemas external = options.getExternalSchemas();
        if (external == null || external.getSchemas().isEmpty())
            return packet;
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document xmp = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(packet));
            Set<String> described = describedNamespaces(xmp);
            Element bag = null;
            for (Document schema : external.getSchemas())
            {
                List<Element> items = schemaItems(schema);
                for (Element item : items)
                {
                    String ns = childText(item, SCHEMA_NS, "namespaceURI");
                    if (ns == null || described.contains(ns) || !uses(xmp.getDocumentElement(), ns))
                        continue;
                    if (bag == null)
                        bag = schemasBag(xmp);
                    bag.appendChild(xmp.importNode(item, true));
                    described.add(ns);
                }
            }
            if (bag == null)
                return packet;
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            t.transform(new DOMSource(xmp), new StreamResult(out));
            return out.toByteArray();
        }
        catch (Exception e)
        {
            throw new PDFInvalidXMLException("Cannot add the XMP extension schemas", e);
        }
    }

    /** The schema items (rdf:li of pdfaExtension:schemas) of an extension schema description. */
    private static List<Element> schemaItems(Document schema)
    {
        List<Element> items = new java.util.ArrayList<Element>();
        NodeList lists = schema.getElementsByTagNameNS(EXTENSION_NS, "schemas");
        for (int i = 0; i < lists.getLength(); i++)
        {
            NodeList lis = ((Element) lists.item(i)).getElementsByTagNameNS(RDF_NS, "li");
            for (int j = 0; j < lis.getLength(); j++)
            {
                Element li = (Element) lis.item(j);
                if (childText(li, SCHEMA_NS, "namespaceURI") != null)
                    items.add(li);
            }
        }
        return items;
    }

    private static Set<String> describedNamespaces(Document xmp)
    {
        Set<String> described = new HashSet<String>();
        NodeList uris = xmp.getElementsByTagNameNS(SCHEMA_NS, "namespaceURI");
        for (int i = 0; i < uris.getLength(); i++)
            described.add(uris.item(i).getTextContent().trim());
        return described;
    }

    private static String childText(Element parent, String ns, String name)
    {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && ns.equals(n.getNamespaceURI()) && name.equals(n.getLocalName()))
                return n.getTextContent().trim();
        }
        NamedNodeMap attrs = parent.getAttributes();
        Node attr = attrs == null ? null : attrs.getNamedItemNS(ns, name);
        return attr == null ? null : attr.getNodeValue().trim();
    }

    /** Whether an element or attribute of the tree is in the namespace. */
    private static boolean uses(Element e, String ns)
    {
        if (ns.equals(e.getNamespaceURI()))
            return true;
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            if (ns.equals(attrs.item(i).getNamespaceURI()))
                return true;
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && uses((Element) n, ns))
                return true;
        }
        return false;
    }

    /** The rdf:Bag of the packet's pdfaExtension:schemas, made in a new description where there is none. */
    private static Element schemasBag(Document xmp)
    {
        NodeList lists = xmp.getElementsByTagNameNS(EXTENSION_NS, "schemas");
        if (lists.getLength() > 0)
        {
            NodeList bags = ((Element) lists.item(0)).getElementsByTagNameNS(RDF_NS, "Bag");
            if (bags.getLength() > 0)
                return (Element) bags.item(0);
        }
        Element rdf = (Element) xmp.getElementsByTagNameNS(RDF_NS, "RDF").item(0);
        Element description = xmp.createElementNS(RDF_NS, "rdf:Description");
        description.setAttributeNS(RDF_NS, "rdf:about", "");
        description.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:pdfaExtension", EXTENSION_NS);
        description.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:pdfaSchema", SCHEMA_NS);
        description.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:pdfaProperty",
            "http://www.aiim.org/pdfa/ns/property#");
        description.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:pdfaType",
            "http://www.aiim.org/pdfa/ns/type#");
        description.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:pdfaField",
            "http://www.aiim.org/pdfa/ns/field#");
        Element schemas = xmp.createElementNS(EXTENSION_NS, "pdfaExtension:schemas");
        Element bag = xmp.createElementNS(RDF_NS, "rdf:Bag");
        schemas.appendChild(bag);
        description.appendChild(schemas);
        rdf.insertBefore(description, rdf.getFirstChild());
        return bag;
    }

    /** Gives the trailer a file identifier where it has none (PDF/A-1 needs one). */
    private void setFileID()
    {
        COSArray ids = pd.getDocument().getDocumentID();
        if (ids != null && ids.size() == 2)
            return;
        byte[] id = new byte[16];
        new SecureRandom().nextBytes(id);
        COSArray newIds = new COSArray();
        newIds.add(new COSString(id));
        newIds.add(new COSString(id));
        pd.getDocument().setDocumentID(newIds);
    }
}
