/*
 * Echoes an XMP metadata packet from SAX events into the inherited TransformerHandler result,
 * adding PDF/A content on the way. startDocument writes the xpacket header. startElement forwards
 * each element, completing the PDF/A extension namespace declarations on rdf:Description and
 * inserting a conversion entry into an existing xmpMM:History sequence. endElement appends a whole
 * History description if none was seen before rdf:RDF closes. When the verification list is
 * non-empty, endElement also adds an archive-signature schema parsed from a bundled template and
 * calls generateSignatureXMP. Boolean fields carry this progress between callbacks, so the handler
 * depends on receiving the events in document order.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdfm.docbuilder.signature.PDFSignatureVerification;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.XMPDateTimeFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

class PDFAMetadataSAXHandler extends PDFAEchoSAXHandler
{
    static final String Adobe_patent_B701 = "AdobePatentID=\"B701\"";

    private List<PDFSignatureVerification> verificationList;
    /**
     * Strings joined with "; " into the stEvt:parameters element of the history entry; null means
     * no parameters element is written.
     */
    private List<String> metadataHistoryParameters;
    /**
     * Written verbatim as stEvt:softwareAgent; it must be non-null when a history entry is
     * written, or toCharArray throws.
     */
    private String softwareAgent;

    /**
     * MetadataHistoryIsStarted is true only between the start and end of xmpMM:History;
     * MetadataHistoryHasBeenAdded stops a second entry being inserted into a later rdf:Seq.
     */
    private boolean MetadataHistoryIsStarted = false;
    private boolean MetadataHistoryHasBeenAdded = false;
    /**
     * The schema flags follow pdfaExtension:schemas: PDFASchemaIsStarted marks being inside it,
     * PDFASchemaHasBeenAdded blocks a second template entry, and PDFASchemaHasClosed defers the
     * signature XMP until the enclosing rdf:Description closes.
     */
    private boolean PDFASchemaIsStarted = false;
    private boolean PDFASchemaHasBeenAdded = false;
    private boolean PDFASchemaHasClosed = false;

    public PDFAMetadataSAXHandler(TransformerHandler result, List<PDFSignatureVerification> verificationList,
            List<String> metadataHistoryParameters, String softwareAgent)
    {
        // The parent keeps the TransformerHandler as result, which every method here writes to.
        super(result);

        this.verificationList = verificationList;

        this.metadataHistoryParameters = metadataHistoryParameters;
        this.softwareAgent = softwareAgent;
    }

    public void startDocument() throws SAXException
    {
        // The output document must be started before the processing instruction, so the xpacket
        // header comes ahead of every element.
        result.startDocument();
        // write the xpacket header
        result.processingInstruction("xpacket", "begin=\"\ufeff\" id=\"W5M0MpCehiHzreSzNTczkc9d\"");
    }

    /**
     * Each element is forwarded to result first and the flags are updated afterwards, so anything
     * inserted here becomes the first child of the element just opened.
     */
    public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException
    {
        if (qName.equals("rdf:Description"))
        {
            AttributesImpl rdfDescAttrs = new AttributesImpl();

            // Find {x}mpmeta/rdf:RDF/rdf:Description/@*
            boolean pdfaExtensionSet = false;
            // These flags record which of the five PDF/A extension prefixes the incoming
            // description already declares.
            boolean pdfaSchemaSet = false;
            boolean pdfaPropertySet = false;
            boolean pdfaTypeSet = false;
            boolean pdfaFieldSet = false;

            for (int i = 0; i < attrs.getLength(); i++)
            {
                // Existing attributes are copied first, keeping their own namespace URIs; the added
                // declarations follow them.
                rdfDescAttrs.addAttribute(attrs.getURI(i), attrs.getLocalName(i), attrs.getQName(i), attrs.getType(i),
                        attrs.getValue(i));

                if (attrs.getQName(i).equals("xmlns:pdfaExtension"))
                    pdfaExtensionSet = true;
                if (attrs.getQName(i).equals("xmlns:pdfaSchema"))
                    pdfaSchemaSet = true;
                if (attrs.getQName(i).equals("xmlns:pdfaProperty"))
                    pdfaPropertySet = true;
                if (attrs.getQName(i).equals("xmlns:pdfaType"))
                    pdfaTypeSet = true;
                if (attrs.getQName(i).equals("xmlns:pdfaField"))
                    pdfaFieldSet = true;
            }

            // Completion happens only when at least one prefix is present. A description declaring
            // only xmlns:pdfaSchema gets the other four added, and one declaring none is passed
            // through unchanged.
            if (pdfaExtensionSet || pdfaSchemaSet || pdfaPropertySet || pdfaTypeSet || pdfaFieldSet)
            {
                if (!pdfaExtensionSet)
                {
                    rdfDescAttrs.addAttribute(null, "pfdaExtension", "xmlns:pdfaExtension", "String",
                            "http://www.aiim.org/pdfa/ns/extension/");
                }
                if (!pdfaSchemaSet)
                {
                    rdfDescAttrs.addAttribute(null, "pdfaSchema", "xmlns:pdfaSchema", "String",
                            "http://www.aiim.org/pdfa/ns/schema#");
                }
                if (!pdfaPropertySet)
                {
                    rdfDescAttrs.addAttribute(null, "pdfaProperty", "xmlns:pdfaProperty", "String",
                            "http://www.aiim.org/pdfa/ns/property#");
                }
                if (!pdfaTypeSet)
                {
                    rdfDescAttrs.addAttribute(null, "pdfaType", "xmlns:pdfaType", "String",
                            "http://www.aiim.org/pdfa/ns/type#");
                }
                if (!pdfaFieldSet)
                {
                    rdfDescAttrs.addAttribute(null, "pdfaField", "xmlns:pdfaField", "String",
                            "http://www.aiim.org/pdfa/ns/field#");
                }
                result.startElement(namespaceURI, sName, qName, rdfDescAttrs);
            }
            else
                result.startElement(namespaceURI, sName, qName, attrs);
        }
        else
            result.startElement(namespaceURI, sName, qName, attrs);

        // Opening the History element only arms the insertion; the entry itself goes into the
        // rdf:Seq that follows.
        if (qName.equals("xmpMM:History") && MetadataHistoryHasBeenAdded != true)
        {
            MetadataHistoryIsStarted = true;
        }
        // Because the rdf:Seq start tag has already been forwarded, the new rdf:li comes before
        // any existing history entries.
        if (MetadataHistoryIsStarted == true && qName.equals("rdf:Seq") && MetadataHistoryHasBeenAdded != true)
        {
            addMetadataHistoryLineItem();
            MetadataHistoryHasBeenAdded = true;
        }
        // Marks that an existing schemas container is open, so that its closing rdf:Bag receives
        // the signature schema entry.
        if (qName.equals("pdfaExtension:schemas") && !PDFASchemaHasBeenAdded)
        {
            PDFASchemaIsStarted = true;
        }
    }

    public void endElement(String namespaceURI, String sName, String qName) throws SAXException
    {
        // The flag is cleared at the end of History, so an rdf:Seq outside History never triggers
        // an insertion.
        if (qName.equals("xmpMM:History"))
        {
            MetadataHistoryIsStarted = false;
        }
        // This runs before rdf:RDF's own end tag is forwarded below, so the added description
        // stays inside rdf:RDF. It does not depend on the verification list.
        if (qName.equals("rdf:RDF") && MetadataHistoryHasBeenAdded != true)
        {
            // no xmpMM:History part was found. Create a stub part.
            addFullMetadataHistory();
        }

        // only needed for Archive signature
        if (verificationList != null && !verificationList.isEmpty())
        {

            // This whole branch runs only when the verification list is non-empty; otherwise every
            // end tag is forwarded unchanged.
            if (qName.equals("pdfaExtension:schemas"))
                PDFASchemaIsStarted = false;

            // No schemas container was seen before rdf:RDF closes. A complete rdf:Description
            // holding pdfaExtension:schemas/rdf:Bag with the template entry is written, and the
            // signature XMP follows after that description, all before the rdf:RDF end tag.
            if (qName.equals("rdf:RDF") && !PDFASchemaHasBeenAdded && verificationList != null
                    && !verificationList.isEmpty())
            {
                // no pdfaExtension:schemas part was found. Create a stub part.

                AttributesImpl rdfDescAttrs = new AttributesImpl();
                rdfDescAttrs.clear();
                rdfDescAttrs.addAttribute("", "about", "rdf:about", "String", "");
                rdfDescAttrs.addAttribute("", "pdfaExtension", "xmlns:pdfaExtension", "String",
                        "http://www.aiim.org/pdfa/ns/extension/");
                rdfDescAttrs.addAttribute(null, "pdfaSchema", "xmlns:pdfaSchema", "String",
                        "http://www.aiim.org/pdfa/ns/schema#");
                rdfDescAttrs.addAttribute(null, "pdfaProperty", "xmlns:pdfaProperty", "String",
                        "http://www.aiim.org/pdfa/ns/property#");
                rdfDescAttrs.addAttribute(null, "pdfaType", "xmlns:pdfaType", "String",
                        "http://www.aiim.org/pdfa/ns/type#");
                rdfDescAttrs.addAttribute(null, "pdfaField", "xmlns:pdfaField", "String",
                        "http://www.aiim.org/pdfa/ns/field#");
                result.startElement("", "Description", "rdf:Description", rdfDescAttrs);

                result.startElement("", "schemas", "pdfaExtension:schemas", null);
                result.startElement("", "Bag", "rdf:Bag", null);

                DefaultHandler handler = new PDFAArchiveSignatureSAXHandler(result, verificationList);
                addPdfaSchemaExtension(handler);
                PDFASchemaHasBeenAdded = true;

                result.endElement("", "Bag", "rdf:Bag");
                result.endElement("", "schemas", "pdfaExtension:schemas");
                result.endElement("", "Descripton", "rdf:Description");

                // write the signature metadata after the closed description
                ((PDFAArchiveSignatureSAXHandler) handler).generateSignatureXMP();
            }

            // Writes into the same result and uses the same verification list; it serves the Bag
            // and Description cases below.
            DefaultHandler handler = new PDFAArchiveSignatureSAXHandler(result, verificationList);

            // The template rdf:li is written before the Bag end tag is forwarded, so it becomes
            // the last item of the existing bag.
            if (PDFASchemaIsStarted == true && qName.equals("rdf:Bag") && !PDFASchemaHasBeenAdded)
            {
                // Add a pdfaExtension:schemas rdf:li schema
                addPdfaSchemaExtension(handler);
                PDFASchemaHasBeenAdded = true;
                PDFASchemaIsStarted = false;
                result.endElement(namespaceURI, sName, qName);
            }
            else
                result.endElement(namespaceURI, sName, qName);

            // Example: at the rdf:Bag end the entry is appended, here the schemas end sets the
            // flag, and at the enclosing rdf:Description end the signature XMP is written after
            // that tag and the flag is cleared.
            if (qName.equals("pdfaExtension:schemas"))
            {
                PDFASchemaHasClosed = true;
            }

            if (qName.equals("rdf:Description") && PDFASchemaHasClosed)
            {
                // write the signature metadata after the closed description
                PDFASchemaHasClosed = false;
                ((PDFAArchiveSignatureSAXHandler) handler).generateSignatureXMP();
            }
        }
        else
            result.endElement(namespaceURI, sName, qName);
    }

    /**
     * Wraps the parsed template in an rdf:li with rdf:parseType="Resource". The template is the
     * class-path resource archiveSigTemplate_xmp.resource, and its SAX events go to the given
     * handler, which writes into result. IO and parser-configuration errors are rethrown as
     * SAXException. A missing resource gives a null stream, which SAXParser.parse rejects with
     * IllegalArgumentException.
     */
    private void addPdfaSchemaExtension(DefaultHandler handler) throws SAXException
    {
        AttributesImpl vAttrs = new AttributesImpl();

        vAttrs.clear();
        vAttrs.addAttribute("", "parseType", "rdf:parseType", "String", "Resource");
        result.startElement("", "li", "rdf:li", vAttrs);

        InputStream origXMP = PDFAMetadataSAXHandler.class
                .getResourceAsStream("archiveSigTemplate_xmp.resource");

        // parse it
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try
        {
            SAXParser saxParser;
            saxParser = factory.newSAXParser();
            saxParser.parse(origXMP, handler);
        }
        catch (IOException e)
        {
            throw new SAXException(e);
        }
        catch (ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
        result.endElement("", "li", "rdf:li");
    }

    /**
     * Builds a standalone rdf:Description with rdf:about="" that declares the xmpMM and stEvt
     * namespaces. It holds xmpMM:History/rdf:Seq with a single conversion entry.
     */
    private void addFullMetadataHistory() throws SAXException
    {
        AttributesImpl rdfDescAttrs = new AttributesImpl();
        rdfDescAttrs.clear();
        rdfDescAttrs.addAttribute("", "about", "rdf:about", "String", "");
        rdfDescAttrs.addAttribute("", "xmpMM", "xmlns:xmpMM", "String", "http://ns.adobe.com/xap/1.0/mm/");
        rdfDescAttrs.addAttribute("", "stEvt", "xmlns:stEvt", "String",
                "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#");
        result.startElement("", "Description", "rdf:Description", rdfDescAttrs);

        result.startElement("", "History", "xmpMM:History", null);

        AttributesImpl vAttrs = new AttributesImpl();

        vAttrs.clear();
        vAttrs.addAttribute("", "parseType", "rdf:parseType", "String", "Resource");
        result.startElement("", "Seq", "rdf:Seq", null);

        addMetadataHistoryLineItem();

        result.endElement("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "Seq", "rdf:Seq");
        result.endElement("", "History", "xmpMM:History");

        result.endElement("", "Description", "rdf:Description");
    }

    /**
     * Writes one history entry: stEvt:action "converted", then parameters, softwareAgent and when.
     * For example, parameters ["a", "b", "c"] become "a; b; c", and an empty list gives an empty
     * parameters element.
     */
    private void addMetadataHistoryLineItem() throws SAXException
    {
        AttributesImpl vAttrs = new AttributesImpl();

        vAttrs.clear();
        vAttrs.addAttribute("", "parseType", "rdf:parseType", "String", "Resource");
        result.startElement("", "li", "rdf:li", vAttrs);

        result.startElement("", "action", "stEvt:action", null);
        result.characters("converted".toCharArray(), 0, "converted".length());
        result.endElement("", "action", "stEvt:action");

        if (metadataHistoryParameters != null)
        {
            result.startElement("", "parameters", "stEvt:parameters", null);

            Iterator itr = metadataHistoryParameters.iterator();
            while (itr.hasNext())
            {
                String parameters = (String) itr.next();
                result.characters(parameters.toCharArray(), 0, parameters.length());
                if (itr.hasNext())
                {
                    // there are more entries, separate the parameters with a semicolon
                    result.characters("; ".toCharArray(), 0, "; ".length());
                }
            }

            result.endElement("", "parameters", "stEvt:parameters");
        }

        result.startElement("", "softwareAgent", "stEvt:softwareAgent", null);
        result.characters(softwareAgent.toCharArray(), 0, softwareAgent.length());
        result.endElement("", "softwareAgent", "stEvt:softwareAgent");

        // get timestamp from current time
        Calendar now = Calendar.getInstance();
        XMPDateTime when = makeXMPDateTimeFromDate(now.getTime());

        result.startElement("", "when", "stEvt:when", null);
        result.characters(when.getISO8601String().toCharArray(), 0, when.getISO8601String().length());
        result.endElement("", "when", "stEvt:when");

        result.endElement("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "li", "rdf:li");
    }

    private XMPDateTime makeXMPDateTimeFromDate(Date date)
    {
        return makeXMPDateTimeFromASDate(new ASDate(date));
    }

    /**
     * The calendar becomes proleptic Gregorian by moving the change date to the earliest possible
     * Date, so early dates are not switched to Julian rules. The time zone comes from the ASDate,
     * and milliseconds are zeroed, so 10:15:30.789 becomes 10:15:30.
     */
    private XMPDateTime makeXMPDateTimeFromASDate(ASDate date)
    {
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance(Locale.US);
        // Force proleptic Gregorian calendar
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));

        calendar.setTimeZone(date.getTimeZone());
        calendar.setTime(date.toDate());

        // drop the milliseconds
        calendar.set(Calendar.MILLISECOND, 0);
        return XMPDateTimeFactory.createFromCalendar(calendar);
    }
}
