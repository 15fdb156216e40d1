/*
 * Imports form data into the blueprint's form and makes the rendered result the blueprint's
 * document. The destination is the blueprint's current handle, or else the document named by the
 * blueprint node's source, loaded from the collateral manager. After a form-import permission
 * check, the data comes from the XFAData source document if that loads. Otherwise it comes from
 * the inline content, which is marshalled with JAXB, parsed into a DOM, and has its first child
 * element reformatted to bytes. The forms service renders the form with that data and the
 * context's conversion settings, and the blueprint is then marked assembled.
 */
package com.adobe.internal.ddxm.task.forms;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.Executive;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.ddx.forms.XFADataSource;
import com.adobe.internal.ddxm.model.XFADataSourceType;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.NotAPDFException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.docbuilder.DocumentServiceFactory;
import com.adobe.internal.pdfm.docbuilder.FormsService;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This task imports XFA data into the PDF form of the blueprint. The data
 * is taken from the source document of the XFAData element or, failing
 * that, from its inline content, and the rendered form replaces the
 * document of the blueprint.
 */
public class ImportXFAData extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportXFAData.class);

    private XFADataSource data = null;

    public ImportXFAData(BluePrint bluePrint, XFADataSource data)
    {
        super(bluePrint);
        this.data = data;
    }

    public void execute() throws DDXMException, IOException, PDFMException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(this.toString());
        }

        // The context supplies the XFA conversion settings passed to renderPDFForm later.
        Context context = ((BluePrintNode) this.getBluePrint().getNode()).getContext();

        PDFMDocHandle dest = this.getBluePrint().getDocHandle();
        // With no document yet on the blueprint, the node is cast to SourceNode and its source
        // name is resolved through the collateral manager.
        if (dest == null)
        {
            SourceNode source = (SourceNode) this.getBluePrint().getNode();

            dest = data.getDdx().getCollateralManager().getPDFMDocHandle(source.getSource());
        }
        String destName = dest.getName();

        // check if permitted
        try
        {
            // A destination that is not a PDF raises NotAPDFException, which is swallowed so the
            // check is skipped; any other exception from the check propagates.
            PDFMPermissionsManager pm = new PDFMPermissionsManager(dest);
            pm.assertPermitted(ObjectOperations.FORM_IMPORT);
        }
        catch (NotAPDFException e) {}

        InputStreamHandle dataHandle = null;
        // True when inline elements exist; it is cleared once the source document loads, so inline
        // content is used only as a fallback.
        boolean usefulContent = data.isSetAnyLocal() || data.isSetAnyOther();

        // An empty source attribute counts as absent and goes straight to the inline content.
        if (data.isSetSource() && data.getSource().length() > 0)
        {

            try
            {
                dataHandle = data.getDocument();
                // source data found, inline content is not used
                usefulContent = false;
            }
            catch (CollateralNotFoundException cne)
            {
                // fall back to the inline content if there is any
                if (!usefulContent)
                {
                    // Failures are rethrown only when there is no inline fallback; for example, a
                    // missing source with one inline element leaves dataHandle null and continues
                    // to the marshalling below.
                    throw cne;
                }
            }

            catch (IOException ioe)
            {
                if (!usefulContent)
                {
                    throw ioe;
                }
            }
        }

        if (usefulContent)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            JAXBContext jc = Executive.getJaxbContext();
            try
            {
                // The data is wrapped as an XFAData element in the DDX namespace, so the parsed
                // document's root is that wrapper and its children are the data.
                JAXBElement<XFADataSourceType> xfaData = new JAXBElement<XFADataSourceType>(new QName(
                        "http://ns.adobe.com/DDX/1.0/", "XFAData"), XFADataSourceType.class, this.data);
                Marshaller m = jc.createMarshaller();
                m.marshal(xfaData, baos);

                if (LOGGER.isLoggable(Level.FINE))
                {
                    LOGGER.fine(baos.toString());
                }

                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Namespace awareness keeps the namespaces of the imported data when it is
                // reserialized.
                dbf.setNamespaceAware(true);
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(new ByteArrayInputStream(baos.toByteArray()));

                // the first child element of XFAData is the data to import
                NodeList list = doc.getDocumentElement().getChildNodes();
                // Text and whitespace nodes are skipped and only the first element child is used;
                // with none, dataHandle stays null and the form is rendered without data.
                for (int i = 0; i < list.getLength(); i++)
                {
                    if (list.item(i) instanceof Element)
                    {
                        byte[] formatted = formatXML((Element) list.item(i));
                        if (LOGGER.isLoggable(Level.FINE))
                        {
                            LOGGER.fine(baos.toString());
                        }
                        dataHandle = new InputStreamHandle(formatted);
                        break;
                    }
                }
            }
            catch (TransformerException e)
            {
                // Transform, JAXB, SAX and parser-configuration failures all map to the same
                // unparseable-data message naming the destination.
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S09001_UNPARSEABLE_XFADATA, destName), e);
            }
            catch (JAXBException e)
            {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S09001_UNPARSEABLE_XFADATA, destName), e);
            }
            catch (SAXException e)
            {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S09001_UNPARSEABLE_XFADATA, destName), e);
            }
            catch (ParserConfigurationException e)
            {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S09001_UNPARSEABLE_XFADATA, destName), e);
            }
        }

        FormsService service = DocumentServiceFactory.getInstance().getFormsService();
        PDFMDocHandle handle = service.renderPDFForm(dest, dataHandle, context.getXFAConversionSettings());
        // The data stream is closed only after rendering returns, because the service reads from
        // it during rendering.
        if (dataHandle != null)
        {
            dataHandle.close();
        }
        // The rendered handle replaces the blueprint's document, and the assembled flag records
        // that the blueprint now holds a finished document.
        this.getBluePrint().setDocHandle(handle);
        this.getBluePrint().setAssembled(true);
    }

    /**
     * Serializes one element on its own as UTF-8 with two-space indentation. The indent amount
     * uses the Xalan output property, which only applies when the platform transformer honors it.
     */
    private byte[] formatXML(Element resultXML) throws TransformerException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer t = tf.newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "2");

        DOMSource src = new DOMSource(resultXML);
        StreamResult dst = new StreamResult(bos);

        t.transform(src, dst);
        return bos.toByteArray();
    }

    /**
     * Only the inherited description, wrapped in braces; the data source is not included.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{").append(super.toString()).append("}");
        return sb.toString();
    }
}
