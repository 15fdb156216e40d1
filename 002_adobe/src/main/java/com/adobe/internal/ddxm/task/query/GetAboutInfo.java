/*
 * Builds a small namespaced XML document describing the product and attaches it to the About DDX
 * node as that node's result. execute casts the task's node to About and calls buildXML, which
 * gets a fresh document from newXmlDoc, adds one child element per product property through
 * appendTextElement, and serializes the tree to bytes with formatXML. The bytes are wrapped in an
 * in-memory InputStreamHandle marked as XML. No state is kept between calls, so each execute
 * builds a new document, and both builder and serializer failures surface as DDXMException.
 */
package com.adobe.internal.ddxm.task.query;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ProductInfo;
import com.adobe.internal.ddxm.ddx.About;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.XMLUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class GetAboutInfo extends Task
{
    //logger 
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(
                                                         GetAboutInfo.class);


    /**
     * Namespace for the ABOUTDDX.
     */
    public static final String ABOUTDDX_NS = "http://ns.adobe.com/DDX/About/1.0/";

    /**
     * XML element name for the ABOUTDDX.
     */
    public static final String ABOUTDDX_ELEM = "About";

    /**
     * XML element name for the ASSEMBLER_PROCESSOR.
     */	
    public static final String ASSEMBLER_PROCESSOR_ELEM = "Processor";

    /**
     * XML element name for the ASSEMBLER_VERSION.
     */	
    public static final String ASSEMBLER_VERSION_ELEM = "Version";

    /**
     * XML element name for the ASSEMBLER_BUILD.
     */	
    public static final String ASSEMBLER_BUILD_ELEM = "Build";

    /**
     * XML element name for the copyright information.
     */	
    public static final String COPYRIGHT_ELEM = "Copyright";

    public GetAboutInfo(Node ddxInfoNode)
    {
        super(ddxInfoNode);
    }

    @Override
    public void execute() throws DDXMException, IOException
    {
        // The cast throws ClassCastException if this task was built around a node other than
        // About, and it happens before any XML is built.
        About aboutDDXNode = (About) getNode();

        byte[] resultXML = buildXML();
        if(LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer("setting resultXML for About");
        }
        InputStreamHandle is = new InputStreamHandle(resultXML);
        is.setContentType(FileType.XML_APPLICATION);
        aboutDDXNode.setResultXML(is);
    }

    private byte[] buildXML() throws DDXMException
    {
        Document xmlDoc = newXmlDoc();
        Element root = xmlDoc.getDocumentElement();
		
        /* Write the about information from the product properties */
        appendTextElement(xmlDoc, root, ASSEMBLER_PROCESSOR_ELEM, ProductInfo.getProductName());
        appendTextElement(xmlDoc, root, ASSEMBLER_VERSION_ELEM, ProductInfo.getProductVersion());
        appendTextElement(xmlDoc, root, ASSEMBLER_BUILD_ELEM, ProductInfo.getImplementationVersion());
        appendTextElement(xmlDoc, root, COPYRIGHT_ELEM, ProductInfo.getImplementationVendor() + " " + ProductInfo.getAIPASAuditId());

        /* Output into XML */
        byte[] result = formatXML(xmlDoc);              		
        return result;
    }

    private org.w3c.dom.Document newXmlDoc() throws DDXMException
    {	
        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        javax.xml.parsers.DocumentBuilder builder = null;
        try
        {
            builder = dbf.newDocumentBuilder();
        } catch(javax.xml.parsers.ParserConfigurationException e)
        {
            throw new DDXMException ("Problem instantiating XML DocumentBuilder",e);
        }

        DOMImplementation di = builder.getDOMImplementation();
        Document resultXML;
        // With no doctype, the document gets an unprefixed root element named About in
        // ABOUTDDX_NS.
        resultXML = di.createDocument(ABOUTDDX_NS, ABOUTDDX_ELEM, null);
        Element root = resultXML.getDocumentElement();
        // Declares the default namespace as an explicit root attribute, so the children, which are
        // created in the same namespace without a prefix, are written unprefixed beneath it.
        root.setAttribute("xmlns", ABOUTDDX_NS);
        return resultXML;
    }

    /**
     * A null value omits the element entirely rather than writing an empty one, and the text is
     * filtered through XMLUtil before it becomes a text node.
     */
    private void appendTextElement(Document xmlDoc, Element parent, String elementName, String text)
    {
        if(text != null)
        {
            Element child = xmlDoc.createElementNS(ABOUTDDX_NS, elementName);
            String safeText = XMLUtil.removeIllegalXMLCharacters(text);			
            Text textNode = xmlDoc.createTextNode(safeText);
            child.appendChild(textNode);
            parent.appendChild(child);
        }
    }

    private byte[] formatXML(Document resultXML) throws DDXMException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // serialize the XML
        javax.xml.transform.TransformerFactory tf =
        javax.xml.transform.TransformerFactory.newInstance();

        try
        {
            javax.xml.transform.Transformer t = tf.newTransformer();
            t.setOutputProperty("indent", "yes");
            // This Xalan-qualified key sets a two-space indent; under JAXP, a transformer that
            // does not recognize a namespace-qualified output property ignores it.
            t.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "2");
            javax.xml.transform.dom.DOMSource src = new javax.xml.transform.dom.DOMSource(resultXML);
            javax.xml.transform.stream.StreamResult dst = new StreamResult(bos);
            t.transform(src,dst);
        } catch(javax.xml.transform.TransformerException e)
        {
            // Serialization errors are reported with the S15002 XML generation message, and the
            // cause is kept.
            Msg0 msg = DDXMMsgSet.DDXM_S15002_XML_GENERATION_ERROR;
            throw new DDXMException(MsgUtil.getMsg(msg),e);
        }
        // No encoding is set, so the transformer's default output encoding applies, which is UTF-8
        // under JAXP.
        return bos.toByteArray();
    }

    @Override
    public String toString()
    {
        // Like execute, this assumes the node is an About and reports only its result value.
        About aboutDDXoNode = (About) getNode();
        String result = aboutDDXoNode.getResult();
        return "{" + super.toString() +
               " result=" + result +
               "}";
    }
}
