// Stand-in for the PDF toolkit library (services.portfolio), written for this project from its callers;
// hands on to Apache PDFBox. Writes a portfolio's navigator out as a navigator file (.nav), in the
// form PortfolioReader reads (see there): its name, main movie, initial fields, the strings of its
// locale, and its resources.
package com.adobe.internal.pdftoolkit.services.portfolio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.document.PDFText;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigatorStringsTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionResourcesTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;

public final class PortfolioWriter
{
    private PortfolioWriter()
    {
    }

    /** Writes the collection's navigator to the writer; false when the collection has none. */
    public static boolean exportNavigator(PDFPortableCollection collection, ByteWriter navigatorFile)
    {
        PDFCollectionNavigator nav = collection.getNavigator();
        if (nav == null)
            return false;
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);

            byte[] mimetype = PortfolioReader.NAVIGATOR_MIMETYPE.getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry(PortfolioReader.MIMETYPE_ENTRY);
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mimetype);
            zip.closeEntry();

            zip.putNextEntry(new ZipEntry(PortfolioReader.NAVIGATOR_ENTRY));
            zip.write(describe(nav));
            zip.closeEntry();

            PDFCollectionResourcesTree resources = nav.getResources();
            if (resources != null)
            {
                for (Iterator<? extends PDFTree.Entry<ASString, PDFStream>> it = resources.iterator(); it.hasNext();)
                {
                    PDFTree.Entry<ASString, PDFStream> e = it.next();
                    if (e.getValue() == null)
                        continue;
                    zip.putNextEntry(new ZipEntry(e.getKey().asString()));
                    e.getValue().getStreamData(zip);
                    zip.closeEntry();
                }
            }
            zip.close();

            byte[] data = bytes.toByteArray();
            navigatorFile.write(0, data, 0, data.length);
            navigatorFile.flush();
            return true;
        }
        catch (IOException e)
        {
            throw new PDFIOException("The navigator file cannot be written", e);
        }
    }

    /** navigator.xml for the navigator. */
    private static byte[] describe(PDFCollectionNavigator nav) throws IOException
    {
        try
        {
            COSDictionary navDict = InteractiveCos.dict(nav);
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = d.createElement("navigator");
            d.appendChild(root);
            if (navDict.getString(COSName.NAME) != null)
                root.setAttribute("name", navDict.getString(COSName.NAME));
            if (navDict.getString(PortfolioReader.SWF) != null)
                root.setAttribute("swf", navDict.getString(PortfolioReader.SWF));

            PDFCollectionSchema fields = nav.getInitialFields();
            if (fields != null)
            {
                COSDictionary schema = InteractiveCos.dict(fields);
                for (COSName key : schema.keySet())
                {
                    if (!(schema.getDictionaryObject(key) instanceof COSDictionary))
                        continue;
                    COSDictionary field = (COSDictionary) schema.getDictionaryObject(key);
                    Element f = d.createElement("field");
                    f.setAttribute("key", key.getName());
                    f.setAttribute("name", field.getString(COSName.N, ""));
                    f.setAttribute("type", field.getNameAsString(COSName.SUBTYPE, "S"));
                    COSBase o = field.getDictionaryObject(COSName.O);
                    if (o instanceof COSNumber)
                        f.setAttribute("order", Integer.toString(((COSNumber) o).intValue()));
                    if (field.getDictionaryObject(COSName.V) instanceof COSBoolean)
                        f.setAttribute("visible", Boolean.toString(field.getBoolean(COSName.V, true)));
                    if (field.getDictionaryObject(COSName.E) instanceof COSBoolean)
                        f.setAttribute("editable", Boolean.toString(field.getBoolean(COSName.E, false)));
                    root.appendChild(f);
                }
            }

            Element locale = d.createElement("locale");
            String localeName = navDict.getString(COSName.getPDFName("Locale"));
            if (localeName != null)
                locale.setAttribute("name", localeName);
            PDFCollectionNavigatorStringsTree strings = nav.getStrings();
            if (strings != null)
            {
                for (Iterator<? extends PDFTree.Entry<ASString, PDFText>> it = strings.iterator(); it.hasNext();)
                {
                    PDFTree.Entry<ASString, PDFText> e = it.next();
                    Element s = d.createElement("string");
                    s.setAttribute("name", e.getKey().asString());
                    s.setTextContent(e.getValue() == null ? "" : e.getValue().stringValue());
                    locale.appendChild(s);
                }
            }
            root.appendChild(locale);

            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            t.transform(new DOMSource(d), new StreamResult(out));
            return out.toByteArray();
        }
        catch (Exception e)
        {
            throw new IOException("The navigator description cannot be written", e);
        }
    }
}
