package com.adobe.internal.pdfm.forms;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldList;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldNode;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Utilities for processing PDF Forms (both Acroform and Dynamic XFA).
 * 
 */
public final class FormUtils {

    /**
     * Avoid instantiation
     */
    private FormUtils() {
    }

    /**
     * Utility to check if APDoc is XFADoc
     * 
     * @param pdf
     *            PDFDocument to get the doc from
     * @return boolean True, if XFA document
     * @throws FormsException
     */
    public static boolean isXFADoc(PDFDocument pdf) throws FormsException
    {
        // The method only reads the document. A PDFException from the toolkit is rethrown wrapped
        // as a FormsException.
        try
        {
            boolean result = false;
            // A document with no interactive form dictionary has no XFA, so the result stays
            // false.
            PDFInteractiveForm interactiveForm = pdf.getInteractiveForm();
            if (interactiveForm != null)
            {
                result = interactiveForm.hasXFA();
            }
            return result;
        }
        catch (PDFException e)
        {
            throw new FormsException(e);
        }
    }

    /**
     * Utility to check if ADoc has Acroform fields other than signatures.
     * 
     * @param pdf
     *            PDFDocument to check
     * @return boolean, true, if the document is an Acroform
     * @throws FormsException
     */
    public static boolean isAcroform(PDFDocument pdf) throws FormsException
    {
        try
        {
            PDFInteractiveForm pdfForm = pdf.getInteractiveForm();
            // An XFA form is never reported as an Acroform, even if it also carries Acroform
            // fields.
            if (pdfForm == null || pdfForm.hasXFA())
            {
                // If the doc has no PDF form or the form has XFA data, it is not an Acroform
                return false;
            }
            else
            {
                PDFFieldList fields = pdfForm.getChildren();
                // A form dictionary with no fields counts as not an Acroform.
                if (fields == null || fields.isEmpty())
                {
                    return false;
                }
                boolean containsNonSigs = false;
                PDFFieldNode fieldNode;
                PDFFieldType fieldType;
                // Only the top-level children of the form are examined, and the first
                // non-signature field ends the scan. A form made only of signature fields returns
                // false.
                Iterator itr = fields.iterator();
                while (itr.hasNext())
                {
                    fieldNode = (PDFFieldNode) itr.next();
                    fieldType = fieldNode.getFieldType();
                    if (fieldType != PDFFieldType.Signature)
                    {
                        containsNonSigs = true;
                        break;
                    }
                }
                return containsNonSigs;
            }
        }
        catch (PDFException e)
        {
            throw new FormsException(e);
        }
    }


    /**
     * Checks if the XFA forms data in the supplied PDF document is meant to be used as a "foreground" replacement
     * for the form fields in the Acroform of the document.
     * This method assumes that the document is an XFA document. This assumption cannot be checked since a document
     * might have XFA but may not have Acroform form fields or a page structure.
     * 
     * @param pdf
     *            docbuilder document to check.
     * @return true if the document contains XFA that can be used as a foreground. false otherwise.
     * @throws FormsException
     */
    public static boolean isXFAForeground(PDFDocument pdf) throws FormsException
    {
        // The template is exported into memory and then parsed from those bytes. If there is no
        // template stream, the result stays false.
        ByteArrayOutputStream elementData = new ByteArrayOutputStream();
        boolean result = false;
        try
        {
            boolean hasStream = XFAService.exportElement(pdf, XFAService.XFAElement.TEMPLATE, elementData);
            if (hasStream)
            {
                byte[] elementBytes = elementData.toByteArray();
                ByteArrayInputStream templateStream = new ByteArrayInputStream(elementBytes);
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); 
                dbf.setNamespaceAware(true);
                // the template comes from the document, so external entities are not resolved
                try
                {
                    // These features are set one after another inside a single try. If the parser
                    // rejects one, the features after it are not set, and the parser keeps its
                    // defaults for those.
                    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                }
                catch (ParserConfigurationException e)
                {
                    // parser does not support these features
                }
                dbf.setXIncludeAware(false);
                dbf.setExpandEntityReferences(false);
                DocumentBuilder builder = null;
                try
                {
                    builder = dbf.newDocumentBuilder();
                }
                catch (ParserConfigurationException e)
                {
                    throw new FormsException("Problem instantiating DocumentBuilder "+e.getMessage()); 
                }
                // Parse failures leave as SAXException or IOException and become FormsException
                // with the XFA parsing message.
                Document templateDOM = builder.parse(templateStream);
                Element templateElement = templateDOM.getDocumentElement();
                // The match on the root element's baseProfile attribute is exact and
                // case-sensitive. Any other value, or no attribute at all, means the XFA is not a
                // foreground.
                if (templateElement.hasAttribute("baseProfile")
                        && templateElement.getAttribute("baseProfile").equals("interactiveForms"))
                {
                    result = true;
                }
            }
            return result;
        }
        catch (PDFException e)
        {
            throw new FormsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S09003_PARSING_XFA_FAILED), e);
        }
        catch (IOException e)
        {
            throw new FormsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S09003_PARSING_XFA_FAILED), e);
        }
        catch (SAXException e)
        {
            throw new FormsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S09003_PARSING_XFA_FAILED), e);
        }
    }

    /**
     * Returns the NeedsRendering flag of the document catalog, or false if the flag is not set.
     * 
     * @param pdf
     * @return boolean value - true if render is required
     * @throws FormsException
     */
    public static boolean needsRendering(PDFDocument pdf) throws FormsException
    {
        try
        {
            // If the catalog does not carry the NeedsRendering key, the result is false rather
            // than an error.
            PDFCatalog catalog = pdf.requireCatalog();
            if (!catalog.hasNeedsRendering())
            {
                return false;
            }
            else
            {
                return catalog.getNeedsRendering();
            }
        }
        catch (PDFException e)
        {
            throw new FormsException(e);
        }
    }
}
