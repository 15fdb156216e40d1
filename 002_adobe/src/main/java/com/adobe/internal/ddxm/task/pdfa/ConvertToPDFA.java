/*
 * Converts the PDF held by a PDFResult node to PDF/A, and writes the conversion report as XML into
 * a temp file through a SAX handler. execute builds a PDFAService from two environment flags. It
 * takes the options from the profile, or defaults when there is none, and sends 2B and 3B
 * compliance to one conversion call and every other level to the 1B call. It then attaches the
 * report to the node as an XML stream handle and swaps in the converted document.
 */
package com.adobe.internal.ddxm.task.pdfa;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ProductInfo;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAProfile;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.TaskException;
import com.adobe.internal.pdfm.pdfa.PDFAConversionOptions;
import com.adobe.internal.pdfm.pdfa.PDFAConversionResult;
import com.adobe.internal.pdfm.pdfa.PDFAService;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;
import com.adobe.service.ddxm.client.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;

import javax.xml.transform.sax.TransformerHandler;

/**
 * This class is used to convert a pdf document to pdf/a format based on the
 * customized pdfa profile specified by the user.
 */

public class ConvertToPDFA extends Task
{

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ConvertToPDFA.class);

    /**
     * May be null, in which case execute falls back to a freshly built default
     * PDFAConversionOptions.
     */
    private PDFAProfile profile = null;

    public ConvertToPDFA(final Node node, PDFAProfile profile)
    {
        super(node);
        this.profile = profile;
    }

    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        // The guard skips building the toString text when FINER logging is off.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        // The cast requires the task's node to be a PDFResult; any other node type throws
        // ClassCastException here.
        PDFResult pdfResultNode = (PDFResult)getNode();

        PDFMDocHandle sourceHandle = pdfResultNode.getDocument();

        PDFAService pdfaService = null;

        FileOutputStream resultFOS = null;
        TransformerHandler handler = null;
        File file = null;

        try
        {
            // Instantiate the PDFAService instance with the product name and version; but explicitely
            // specifying the Acrobat 9 signature compatibility flag

            final Environment env = getNode().getDdx().getEnvironment();
            boolean isA9mode = env.isAcrobat9SignatureCompatibilityEnabled();
            boolean isFipsEnabled = env.isFipsCompliant();
            // The Acrobat 9 signature compatibility and FIPS settings come from the DDX
            // environment rather than from the profile.
            pdfaService = new PDFAService(ProductInfo.getProductName(), ProductInfo.getProductVersion(), isA9mode,
                    isFipsEnabled);

            file = getNode().getDdx().getTempFileManager().getTempFile("pdfa-");
            // Passing false truncates the temp file rather than appending, so the XML report
            // starts empty.
            resultFOS = new FileOutputStream(file, false);

            // SAX handler to generate the xml result
            handler = pdfaService.initializeSAXHandler(resultFOS);
            PDFAConversionResult result = null;

            // Use default conversion options unless a profile is given
            PDFAConversionOptions options = null;
            if (this.profile == null)
            {
                options = new PDFAConversionOptions();
            }
            else
            {
                options = profile.getOptions();
            }

            // Any compliance value other than PDFA_2B or PDFA_3B, including a default one, goes to
            // the 1B conversion.
            if (options.getCompliance() == PDFAConversionOptions.Compliance.PDFA_2B
                    || options.getCompliance() == PDFAConversionOptions.Compliance.PDFA_3B)
            {
                result = pdfaService.toPDFA_2or3B(handler, sourceHandle, options);
            }
            else
            {
                result = pdfaService.toPDFA_1B(handler, sourceHandle, options);
            }

            final PDFMDocHandle newHandle = result.getResultPDFA();

            // The report file is wrapped as an XML-typed input handle before it is passed to the
            // temp-file manager's remove call.
            InputStreamHandle is = new InputStreamHandle(file);
            is.setContentType(FileType.XML_APPLICATION);
            pdfResultNode.setPdfaXMLResult(is);

            getNode().getDdx().getTempFileManager().remove(file);
            // The node's document is replaced only after conversion returned; if a PDFMException
            // is thrown, the node keeps its source document.
            pdfResultNode.setDocument(newHandle);
        }
        catch (PDFMException e)
        {
            // Only PDFMException is wrapped here, naming the source document; IOException and
            // DDXMException propagate unchanged.
            throw new TaskException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00008_DOCUMENT_TASK_ERROR, "PDFAConversionTask",
                    sourceHandle.getName()), e);
        }
        finally
        {
            // The SAX handler is closed only if the service was constructed, and it is closed
            // before the output stream it writes into.
            if (pdfaService != null)
            {
                pdfaService.closeSAXHandler(handler);
            }
            if (resultFOS != null)
            {
                resultFOS.close();
            }
        }
    }

    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        // Wraps the superclass text in braces; execute logs this at FINER.
        buffer.append("{" + super.toString() + "}");
        return buffer.toString();
    }

}
