/*
 * Produces an XML description of a PDF's document information for a DocInfo DDX node, writes it to
 * a temporary file and attaches that file as the node's result. execute first sets a password
 * security key on the document handle when the node names an access profile. It then passes every
 * PDFAValidation child to a DocInfoXmlBuilder and acquires the PDF before the builder streams its
 * SAX events to the file. The key has to be on the handle before acquirePDF, and the handle is
 * released in finally only if acquiring succeeded.
 */
package com.adobe.internal.ddxm.task.query;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.DocInfo;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAValidation;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.PasswordSecurityKey;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.util.XMLUtil;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;

public class GetDocInfo extends Task
{
    //logger
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(
              GetDocInfo.class);

    public GetDocInfo(Node docInfoNode)
    {
        super(docInfoNode);
    }

    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if(LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        DocInfo docInfoNode = (DocInfo) getNode();

        PDFMDocHandle handle = docInfoNode.getPDFMDocHandle();
        // The profile's password becomes the handle's key here because the acquirePDF call below
        // relies on it for decryption.
        if (docInfoNode.isSetAccess())
        {
            String profileName = docInfoNode.getAccess();
            DDX ddx = docInfoNode.getDdx();
            PasswordAccessProfile accessProfile
            = ddx.getProfileManager().getPasswordAccessProfile(profileName);
            handle.setSecurityKey(
                new PasswordSecurityKey(accessProfile.getPassword().toCharArray()));

        }

        DocInfoXmlBuilder builder = new DocInfoXmlBuilder(handle);

        List<Object> kids = docInfoNode.getChildren();
        ListIterator itr = kids.listIterator();
        Object kid;
        // Children that are not PDFAValidation are ignored, and when there are several,
        // setPdfaValidation is called once for each of them in list order.
        while(itr.hasNext())
        {
            kid = itr.next();
            if(kid instanceof PDFAValidation)
            {
                builder.setPdfaValidation((PDFAValidation)kid);
            }
        }


        // Open the PDFDocument to ensure that the decryption, if necessary, is
        // done before writing out the Info Dictionary.
        PDFDocument pdf = null;
        try
        {
            pdf = handle.acquirePDF();
            TempFileManager tempFileMgr = docInfoNode.getDdx().getTempFileManager();
            File file = tempFileMgr.getTempFile("docinfo-");

            // Passing false truncates any existing content of the temp file.
            FileOutputStream fos = new FileOutputStream(file, false);
            try
            {
                // Events run startDocument, builder output, endDocument, so the builder must not
                // start or end the document itself.
                TransformerHandler handler = XMLUtil.createTransformerHandler(fos);
                handler.startDocument();
                builder.writeXML(handler);
                handler.endDocument();
                fos.close();
                tempFileMgr.remove(file);
            }
            catch(TransformerConfigurationException e)
            {
                // Both the transformer-configuration error and the SAX error map to the same
                // S15001 message inside a DocInfoXmlBuilderException.
                throw new DocInfoXmlBuilderException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S15001_CANT_INSTANTIATE_DOC_BUILDER), e);
            }
            catch(SAXException e)
            {
                throw new DocInfoXmlBuilderException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S15001_CANT_INSTANTIATE_DOC_BUILDER), e);
            }
            // The result is file-backed, unlike the in-memory result of the About query.
            InputStreamHandle is = new InputStreamHandle(file);
            is.setContentType(FileType.XML_APPLICATION);
            docInfoNode.setResultXML(is);
        }
        finally
        {
            // A failed acquirePDF leaves pdf null, so release is never called without a matching
            // acquire.
            if (pdf != null) { handle.releasePDF(); }
        }
    }

    @Override
    public String toString()
    {
        DocInfo docInfoNode = (DocInfo) getNode();
        String source = docInfoNode.getSource();
        String result = docInfoNode.getResult();
        String access = docInfoNode.getAccess();
        // The access entry appears only when a profile name is set.
        return "{" + super.toString() +
               " source=" + source +
               " result=" + result +
               (access != null ? " access=" + access : "") +
               "}";
    }

}
