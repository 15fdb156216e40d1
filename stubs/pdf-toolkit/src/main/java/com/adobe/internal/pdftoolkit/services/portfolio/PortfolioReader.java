// Stand-in for the PDF toolkit library (services.portfolio), written for this project from its callers;
// hands on to Apache PDFBox. Reads a navigator file (.nav) into a portfolio's navigator.
//
// The navigator file of the stand-in is a ZIP archive (the form the callers detect by its "mimetype"
// entry) holding:
//   mimetype        "application/vnd.adobe.pdf-navigator" (stored, first)
//   navigator.xml   <navigator name=".." swf="..">
//                     <field key="author" name="Author" type="S" order="0" visible="true" editable="false"/> ...
//                     <locale name="en_US"><string name="title">Files</string> ...</locale> ...
//                   </navigator>
//                   (type is the /Subtype of a collection field: S, D, N, F, Desc, ModDate, CreationDate,
//                   Size, CompressedSize)
//   any other entry a resource of the navigator, named by its path in the archive.
// PortfolioWriter writes the same form.
package com.adobe.internal.pdftoolkit.services.portfolio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.document.PDFText;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigatorStringsTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionResourcesTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;

public final class PortfolioReader
{
    static final String MIMETYPE_ENTRY = "mimetype";
    static final String NAVIGATOR_MIMETYPE = "application/vnd.adobe.pdf-navigator";
    static final String NAVIGATOR_ENTRY = "navigator.xml";
    static final COSName SWF = COSName.getPDFName("SWF");

    private PortfolioReader()
    {
    }

    /**
     * Builds the navigator of the file into the collection (its /Navigator, and its initial fields as
     * the collection's /Schema) and returns the collection. The strings are those of the locale
     * asked for, else of a locale of the same language, else of the first locale in the file (also
     * when locale is null). The reader is closed.
     */
    public static PDFPortableCollection embedNavigator(ByteReader navigatorFile, PDFPortableCollection collection,
            ULocale locale)
    {
        Map<String, byte[]> entries = readEntries(navigatorFile);
        byte[] mimetype = entries.remove(MIMETYPE_ENTRY);
        byte[] xml = entries.remove(NAVIGATOR_ENTRY);
        if (mimetype == null || !NAVIGATOR_MIMETYPE.equals(new String(mimetype, StandardCharsets.US_ASCII).trim())
            || xml == null)
            throw new PDFInvalidDocumentException("Not a navigator file");

        Element root = parse(xml);
        PDFDocument doc = collection.getPDFDocument();
        PDFCollectionNavigator nav = PDFCollectionNavigator.getInstance(InteractiveCos.newDictionary(doc, "Navigator"));
        COSDictionary navDict = InteractiveCos.dict(nav);
        if (root.hasAttribute("name"))
            navDict.setItem(COSName.NAME, new COSString(root.getAttribute("name")));
        if (root.hasAttribute("swf"))
            navDict.setItem(SWF, new COSString(root.getAttribute("swf")));

        // initial fields, and the collection's schema made of the same fields
        List<Element> fields = children(root, "field");
        if (!fields.isEmpty())
        {
            PDFCollectionSchema initial = newSchema(doc, fields);
            nav.setInitialFields(initial);
            collection.setSchema(newSchema(doc, fields));
        }

        Element chosen = chooseLocale(children(root, "locale"), locale);
        if (chosen != null)
        {
            if (chosen.getAttribute("name").length() > 0)
                navDict.setItem(COSName.getPDFName("Locale"), new COSString(chosen.getAttribute("name")));
            List<Element> strings = children(chosen, "string");
            if (!strings.isEmpty())
            {
                PDFCollectionNavigatorStringsTree tree = PDFCollectionNavigatorStringsTree.newInstance(doc);
                for (Element s : strings)
                    tree.replaceEntry(new ASString(s.getAttribute("name")), PDFText.createString(doc, s.getTextContent()));
                nav.setStrings(tree);
            }
        }

        if (!entries.isEmpty())
        {
            PDFCollectionResourcesTree resources = PDFCollectionResourcesTree.newInstance(doc);
            for (Map.Entry<String, byte[]> e : entries.entrySet())
            {
                PDFStream stream = PDFStream.newInstance(doc);
                stream.setStreamData(e.getValue());
                resources.replaceEntry(new ASString(e.getKey()), stream);
            }
            nav.setResources(resources);
        }

        collection.setNavigator(nav);
        return collection;
    }

    /** The entries of the archive (directories left out), in archive order. */
    private static Map<String, byte[]> readEntries(ByteReader reader)
    {
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        try
        {
            byte[] data = new byte[(int) reader.length()];
            int done = 0;
            while (done < data.length)
            {
                int n = reader.read(done, data, done, data.length - done);
                if (n <= 0)
                    break;
                done += n;
            }
            reader.close();
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
            {
                if (!e.isDirectory())
                    entries.put(e.getName(), zip.readAllBytes());
            }
            zip.close();
        }
        catch (IOException e)
        {
            throw new PDFIOException("The navigator file cannot be read", e);
        }
        return entries;
    }

    private static Element parse(byte[] xml)
    {
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setExpandEntityReferences(false);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
            Element root = d.getDocumentElement();
            if (!"navigator".equals(root.getTagName()))
                throw new PDFInvalidDocumentException("The navigator file has no navigator element");
            return root;
        }
        catch (PDFInvalidDocumentException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new PDFInvalidDocumentException("The navigator description cannot be read", e);
        }
    }

    private static List<Element> children(Element parent, String tag)
    {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            if (nodes.item(i) instanceof Element && tag.equals(((Element) nodes.item(i)).getTagName()))
                list.add((Element) nodes.item(i));
        }
        return list;
    }

    private static Element chooseLocale(List<Element> locales, ULocale wanted)
    {
        if (locales.isEmpty())
            return null;
        if (wanted != null)
        {
            for (Element e : locales)
            {
                if (e.getAttribute("name").equalsIgnoreCase(wanted.toString()))
                    return e;
            }
            for (Element e : locales)
            {
                String name = e.getAttribute("name");
                int cut = name.indexOf('_');
                if ((cut < 0 ? name : name.substring(0, cut)).equalsIgnoreCase(wanted.getLanguage()))
                    return e;
            }
        }
        return locales.get(0);
    }

    private static PDFCollectionSchema newSchema(PDFDocument doc, List<Element> fields)
    {
        PDFCollectionSchema schema = PDFCollectionSchema.getInstance(InteractiveCos.newDictionary(doc, "CollectionSchema"));
        COSDictionary schemaDict = InteractiveCos.dict(schema);
        for (Element f : fields)
        {
            COSDictionary field = new COSDictionary();
            field.setItem(COSName.TYPE, COSName.getPDFName("CollectionField"));
            field.setItem(COSName.SUBTYPE, COSName.getPDFName(f.getAttribute("type")));
            field.setItem(COSName.N, new COSString(f.getAttribute("name")));
            if (f.hasAttribute("order"))
                field.setInt(COSName.O, Integer.parseInt(f.getAttribute("order").trim()));
            if (f.hasAttribute("visible"))
                field.setItem(COSName.V, COSBoolean.getBoolean(Boolean.parseBoolean(f.getAttribute("visible"))));
            if (f.hasAttribute("editable"))
                field.setItem(COSName.E, COSBoolean.getBoolean(Boolean.parseBoolean(f.getAttribute("editable"))));
            schemaDict.setItem(COSName.getPDFName(f.getAttribute("key")), field);
        }
        return schema;
    }
}
