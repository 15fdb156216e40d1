/*
 * Validates PDF documents against PDF/A-1b, 2b or 3b and converts them toward those levels,
 * writing an XML report through a SAX TransformerHandler. The OutputStream overloads of isPDFA and
 * toPDFA open the report with initializeSAXHandler, pick a 1-b or a 2/3-b worker from the
 * requested compliance, and then call closeSAXHandler; callers of the TransformerHandler overloads
 * make those two calls themselves. A conversion runs in a fixed order: permission checks, capture
 * of signature metadata, removal of usage rights, XFA flattening or appearance generation, an XMP
 * rewrite, archiving of signatures into stamps, the toolkit conversion, removal of encryption, the
 * choice of save mode and an optional validation of a saved copy. The fields writer, streamResult
 * and tf are shared by initializeSAXHandler, closeSAXHandler and both updateMetadata overloads, so
 * each of these calls replaces what the others left there.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.AssemblyException;
import com.adobe.internal.pdfm.docbuilder.DocBuilderException;
import com.adobe.internal.pdfm.docbuilder.DocumentServiceFactory;
import com.adobe.internal.pdfm.docbuilder.HandleHolder;
import com.adobe.internal.pdfm.docbuilder.IOUtilService;
import com.adobe.internal.pdfm.docbuilder.NoServiceException;
import com.adobe.internal.pdfm.docbuilder.OutputService;
import com.adobe.internal.pdfm.docbuilder.SignatureService;
import com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings;
import com.adobe.internal.pdfm.docbuilder.signature.PDFSignatureVerification;
import com.adobe.internal.pdfm.docbuilder.signature.SignatureField;
import com.adobe.internal.pdfm.encryption.InsufficientPermissionException;
import com.adobe.internal.pdfm.encryption.PasswordEncryptionService;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServiceConversionHandler;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServiceDetailedConversionHandler;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServiceDetailedValidationHandler;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServicePassFailConversionHandler;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServicePassFailValidationHandler;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServiceSummaryConversionHandler;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServiceSummaryValidationHandler;
import com.adobe.internal.pdfm.pdfa2.PDFA2ServiceValidationHandler;
import com.adobe.internal.pdfm.signatures.SignatureServiceException;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PDFPropertiesException;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFConfigurationException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFFontException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnableToCompleteOperationException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnsupportedFeatureException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASDictionary;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.digsig.PDFSignature;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedXFAResources;
import com.adobe.internal.pdftoolkit.pdf.document.PDFPermissions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterCrypt;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterFlate;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpaceICCBased;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFICCProfile;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFRenderingIntent;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationStamp;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationWidget;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.ap.AppearanceService;
import com.adobe.internal.pdftoolkit.services.ap.spi.APContext;
import com.adobe.internal.pdftoolkit.services.ap.spi.APResources;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureFieldInterface;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureManager;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAConformanceLevel;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionHandler;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAExternalSchemas;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAOCConversionMode;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFASaveTypes;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConformanceLevel;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionOptions;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ExternalSchemas;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2SaveTypes;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2Service;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ValidationOptions;
import com.adobe.internal.pdftoolkit.services.pdfa3.PDFA3Service;
import com.adobe.internal.pdftoolkit.services.xfa.XFADOMService;
import com.adobe.internal.pdftoolkit.services.xfa.XFAProcessingOptions;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.internal.pdftoolkit.services.xmp.DocumentMetadata;
import com.adobe.internal.pdftoolkit.services.xmp.XMPService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFAMsgSet;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The PDFAService is used to transform a PDFMDocHandle into a PDF/A
 * encoded PDFMDocHandle.  The PDF/A encoded PDFMDocHandle will conform to the
 * requested part and conformance level of the PDF/A Specification.
 *
 */
public class PDFAService
{
    static final String Adobe_patent_B701 = "AdobePatentID=\"B701\"";

    /**
     * The class name.
     */
    private static final String CLASS_NAME = "PDFAService"; //$NON-NLS-1$

    /**
     * the logger.
     */
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(PDFAService.class);

    /**
     * XMP namespace.
     */
    private static final String NS_PDFA_ID = "http://www.aiim.org/pdfa/ns/id/"; //$NON-NLS-1$

    /**
     * Output Stream Writer
     */
    private OutputStreamWriter writer = null;

    /**
     * Stream Result
     */
    private StreamResult streamResult = null;

    /**
     * The factory comes from SAXTransformerFactory.newInstance and is cast, so a configured
     * factory that is not a SAXTransformerFactory fails with ClassCastException. Like the writer
     * and streamResult fields, it is reassigned by initializeSAXHandler and again by each
     * updateMetadata call, and the latest assignment is the one the instance holds afterwards.
     */
    private SAXTransformerFactory tf = null;

    /**
     * Transformer behind the report handler, set to UTF-8 and indented output. updateMetadata
     * configures its own local serializer for the metadata file and does not touch this field.
     */
    private Transformer serializer = null;

    /**
     * Name of the product using the PDFM API. This is used in the metatdata and
     * the PDF/A report.
     */
    private String productName = null;

    /**
     * Version of the product using the PDFM API. This is used in the metatdata
     * and the PDF/A report.
     */
    private String productVersion = null;

    /**
     * When true, the conversions generate widget appearances for any interactive form without XFA,
     * even if the form does not set NeedAppearances. When false, only forms that set
     * NeedAppearances get them. The value is logged at info level at the start of each conversion.
     */
    private boolean acrobat9SigCompatEnabled = true;

    /**
     * When <code>true</code> encryption is removed in FIPS mode. The
     * default value is <code>false</code>.
     */
    private boolean FipsEnabled = false;
    
    //
    //---public constructors-----------------------------------------------------
    //
    /**
     * Creates a PDFAService object.
     *
     * @param productName
     *            The name of the product. This is used in the metadata and PDF/A
     *            report.
     * @param productVersion
     *            The version of the product. This is used in the metadata and PDF/A
     *            report.
     * @param a9CompatEnabled  if true enables various Acrobat 9 Signature compatibilities
     * @param isFipsEnabled if true, encryption is removed in FIPS mode.
     */
    public PDFAService(String productName, String productVersion,
            boolean a9CompatEnabled, boolean isFipsEnabled)
    {
        // Settings are stored as given. A null product name or version is allowed: both must be
        // non-null before the software agent and the XMP Producer are set, so a single null
        // suppresses both updates.
        this.productName = productName;
        this.productVersion = productVersion;
        acrobat9SigCompatEnabled = a9CompatEnabled;
        FipsEnabled = isFipsEnabled;
    }
    
    //
    //---public methods----------------------------------------------------------
    //
    /**
     * This method will determine if the provided pdf document is PDF/A.
     *
     * @param os
     *            An OutputStream that the handler will output the summary and
     *            validation report to as XML.
     *
     * @param doc
     *            The PDMFDocHandle that represents the document to be validated
     *            for PDF/A conformance.
     *
     * @param options
     *            The PDF/A validation options.
     *
     * @return true if the document passes PDF/A conformance, false otherwise.
     *
     * @throws PDFAServiceException
     *             This is a PDFM exception.
     * @throws IOException -
     *             If an I/O error occurs.
     */
    public boolean isPDFA(OutputStream os, PDFMDocHandle doc,
            PDFAValidationOptions options) throws PDFAServiceException,
            IOException
    {
        // Initialize
        TransformerHandler handler = initializeSAXHandler(os);

        // Perform validation
        boolean result = isPDFA(handler, doc, options);

        // Close the handler and the output writer
        closeSAXHandler(handler);

        // If the inner isPDFA throws, closeSAXHandler is not reached, so the report document is
        // not ended and the writer is not closed by this method.
        return result;
    }

    /**
     * Dispatches on options.getCompliance(): PDFA_1B goes to the 1-b validator, and PDFA_2B and
     * PDFA_3B share the 2/3-b validator. Any other value returns false without acquiring the
     * document or writing anything to the handler. Elements are written to the handler here, but
     * the document is neither started nor ended, so the caller brackets the call with
     * initializeSAXHandler and closeSAXHandler. The conversion workers also call this overload for
     * their verification pass, so the validation report lands in the same XML document as the
     * conversion report.
     */
    public boolean isPDFA(TransformerHandler handler, PDFMDocHandle doc,
            PDFAValidationOptions options) throws PDFAServiceException,
            IOException
    {
        String methodName = "isPDFA(PDFMDocHandle,PDFAValidationOptions)"; //$NON-NLS-1$
        LOGGER.entering(CLASS_NAME, methodName, doc);

        // A null options argument fails here with NullPointerException, before any document is
        // acquired.
        if (options.getCompliance() == PDFAValidationOptions.Compliance.PDFA_1B)
            return isPDFA_1B(handler, doc, options);
        else if (options.getCompliance() == PDFAValidationOptions.Compliance.PDFA_2B)
            return isPDFA_2or3B(handler, doc, options);
        else if (options.getCompliance() == PDFAValidationOptions.Compliance.PDFA_3B)
            return isPDFA_2or3B(handler, doc, options);
        else
            return false;
    }

    /**
     * Validates against PDF/A-1b. It acquires the document, maps the PDFM options onto toolkit
     * validation options, picks a report handler from the result level, runs the toolkit validator
     * and reports success when the handler recorded no errors. The document is released in the
     * inner finally whether validation returns normally or throws.
     */
    private boolean isPDFA_1B(TransformerHandler handler, PDFMDocHandle doc,
            PDFAValidationOptions options) throws PDFAServiceException,
            IOException
    {
        String methodName = "isPDFA_1B(PDFMDocHandle,PDFAValidationOptions)"; //$NON-NLS-1$
        LOGGER.entering(CLASS_NAME, methodName, doc);

        // Stays false if validation throws, and the finally block then logs the file as not
        // compliant.
        boolean success = false;

        try
        {
            // Acquisition sits in the outer try, so a PDFMException from acquirePDF or from
            // releasePDF reaches the outer handler, which reports both with the release-failure
            // message.
            PDFDocument pdfDoc = doc.acquirePDF();

            try
            {
                // set PDFAValidationOptions
                com.adobe.internal.pdftoolkit.services.pdfa.PDFAValidationOptions pdfaValidateOptions = new com.adobe.internal.pdftoolkit.services.pdfa.PDFAValidationOptions();
                // Both options are inverted when mapped: ignoring unused resources turns the
                // toolkit's check of them off, and allowing certification signatures turns
                // certified-document detection off.
                pdfaValidateOptions
                        .validateUnusedResources(!options.isIgnoreUnusedResource());
                pdfaValidateOptions
                        .detectCertifiedDocument(!options.isAllowCertificationSignatures());
                // XFA detection is switched on for every 1-b validation, whatever the caller's
                // options say.
                pdfaValidateOptions.detectXFA(true);

                PDFAConformanceLevel conformance = PDFAConformanceLevel.Level_1b;

                LOGGER.fine("PDFA Validation parameters: " + //$NON-NLS-1$
                        "ignoreUnusedResources=" + //$NON-NLS-1$
                        options.isIgnoreUnusedResource());
                LOGGER
                        .fine("                          : allowCertificationSignature=" + //$NON-NLS-1$
                                options
                                        .isAllowCertificationSignatures());
                LOGGER.fine("                          : resultLevel=" + //$NON-NLS-1$
                        options.getResultLevel());
                LOGGER.fine("                          : compliance=" + //$NON-NLS-1$
                        options.getCompliance());

                // Handler choice by result level: PASS_FAIL, SUMMARY and DETAILED each map to
                // their own handler, and any other value, including null, falls to the pass/fail
                // handler because every == test is then false.
                PDFAServiceValidationHandler validationHandler = null;

                if (options.getResultLevel() == PDFAValidationOptions.ResultLevel.PASS_FAIL)
                    validationHandler = new PDFAServicePassFailValidationHandler(
                            handler, options);
                else if (options.getResultLevel() == PDFAValidationOptions.ResultLevel.SUMMARY)
                    validationHandler = new PDFAServiceSummaryValidationHandler(
                            handler, options);
                else if (options.getResultLevel() == PDFAValidationOptions.ResultLevel.DETAILED)
                    validationHandler = new PDFAServiceDetailedValidationHandler(
                            handler, options);
                else
                    validationHandler = new PDFAServicePassFailValidationHandler(
                            handler, options);

                // Perform validation
                com.adobe.internal.pdftoolkit.services.pdfa.PDFAService
                        .validate(pdfDoc, conformance, pdfaValidateOptions,
                                validationHandler);

                // The handler exposes any SAXException it met while writing the report. When one
                // is present the call fails with a report-writing error, even though validate
                // itself returned normally.
                if (validationHandler.getThrownSAXException() != null)
                    throw new PDFAServiceException(
                            MsgUtil
                                    .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                            validationHandler.getThrownSAXException());

                // Success is the negation of isErrorsFound, so the result depends only on what the
                // handler recorded during validation.
                success = !validationHandler.isErrorsFound();
            }
            catch (PDFException e)
            {
                // Toolkit failures during validation become a PDFAServiceException naming the
                // document; the finally block below still releases it before the exception leaves.
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27001_PDFA_VALIDATION_UNABLE_TO_PROCESS_DOCUMENT,
                                        doc), e);
            }
            finally
            {
                // Runs after success and after every exception from the inner try, releasing the
                // acquisition made above before logging the verdict.
                doc.releasePDF();

                LOGGER.fine("File is " + (success ? "" : "not ") + //$NON-NLS-1$//$NON-NLS-2$
                        "PDF/A 1-b compliant."); //$NON-NLS-1$
                LOGGER.exiting(CLASS_NAME, methodName);
            }
        }
        catch (PDFAServiceException rethrow)
        {
            // PDFAServiceException passes through unchanged here; only other PDFMException types
            // receive the release-failure wrapper below.
            throw rethrow;
        }
        catch (PDFMException e)
        {
            // Covers PDFMException from acquirePDF or releasePDF alike; the release-failure
            // message is used for both.
            throw new PDFAServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_I27002_PDFA_VALIDATION_UNABLE_TO_RELEASE_DOCUMENT,
                            doc), e);
        }

        return success;
    }

    /**
     * Validates against PDF/A-2b or PDF/A-3b with the same pattern as the 1-b path: acquire,
     * choose a handler, validate, check for report-writing errors, release. The only caller option
     * handed to the toolkit here is certified-document detection; the other validation settings
     * stay at the toolkit's defaults for PDFA2ValidationOptions.
     */
    private boolean isPDFA_2or3B(TransformerHandler handler, PDFMDocHandle doc,
            PDFAValidationOptions options) throws PDFAServiceException,
            IOException
    {
        boolean success = false;
        String methodName = "isPDFA_2or3B(PDFMDocHandle,PDFAValidationOptions)"; //$NON-NLS-1$

        try
        {
            PDFDocument pdfDoc = doc.acquirePDF();

            try
            {
                // set PDFAValidationOptions
                PDFA2ValidationOptions pdfaValidateOptions = new PDFA2ValidationOptions();
                // Allowing certification signatures turns the toolkit's certified-document
                // detection off, as in the 1-b path.
                pdfaValidateOptions
                        .detectCertifiedDocument(!options.isAllowCertificationSignatures());

                // Assigned below once the compliance is known: Level_3b for PDFA_3B and Level_2b
                // for anything else.
                PDFA2ConformanceLevel conformance = null;

                LOGGER.fine("PDFA Validation parameters: " + //$NON-NLS-1$
                        "ignoreUnusedResources=" + //$NON-NLS-1$
                        options.isIgnoreUnusedResource());
                LOGGER
                        .fine("                          : allowCertificationSignature=" + //$NON-NLS-1$
                                options
                                        .isAllowCertificationSignatures());
                LOGGER.fine("                          : resultLevel=" + //$NON-NLS-1$
                        options.getResultLevel());
                LOGGER.fine("                          : compliance=" + //$NON-NLS-1$
                        options.getCompliance());

                // Same selection by result level as the 1-b path, built on the PDF/A-2 handler
                // types and falling back to pass/fail for unmatched or null levels.
                PDFA2ServiceValidationHandler validationHandler = null;

                if (options.getResultLevel() == PDFAValidationOptions.ResultLevel.PASS_FAIL)
                    validationHandler = new PDFA2ServicePassFailValidationHandler(
                            handler, options, false);
                else if (options.getResultLevel() == PDFAValidationOptions.ResultLevel.SUMMARY)
                    validationHandler = new PDFA2ServiceSummaryValidationHandler(
                            handler, options, false);
                else if (options.getResultLevel() == PDFAValidationOptions.ResultLevel.DETAILED)
                    validationHandler = new PDFA2ServiceDetailedValidationHandler(
                            handler, options, false);
                else
                    validationHandler = new PDFA2ServicePassFailValidationHandler(
                            handler, options, false);

                // Perform validation
                if (options.getCompliance() == PDFAValidationOptions.Compliance.PDFA_3B)
                {
                    conformance = PDFA2ConformanceLevel.Level_3b;

                    // The shared PDF/A-2 handler type is switched to part 3 before PDFA3Service
                    // validates with it.
                    validationHandler.setPDFA3b(true);

                    PDFA3Service.validate(pdfDoc, conformance,
                            pdfaValidateOptions, validationHandler);
                }
                else
                {
                    // Any compliance other than PDFA_3B is validated as 2b; the dispatcher only
                    // sends PDFA_2B and PDFA_3B here.
                    conformance = PDFA2ConformanceLevel.Level_2b;

                    PDFA2Service.validate(pdfDoc, conformance,
                            pdfaValidateOptions, validationHandler);
                }

                // Checked after whichever validator ran, before the verdict is taken from the
                // handler.
                if (validationHandler.getThrownSAXException() != null)
                    throw new PDFAServiceException(
                            MsgUtil
                                    .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                            validationHandler.getThrownSAXException());

                success = !validationHandler.isErrorsFound();
            }
            catch (PDFException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27001_PDFA_VALIDATION_UNABLE_TO_PROCESS_DOCUMENT,
                                        doc), e);
            }
            finally
            {
                doc.releasePDF();

                // The log text follows the compliance value: PDFA_2B reports 2-b and any other
                // value reports 3-b.
                if (options.getCompliance() == PDFAValidationOptions.Compliance.PDFA_2B)
                    LOGGER.fine("File is " + (success ? "" : "not ") + //$NON-NLS-1$//$NON-NLS-2$
                            "PDF/A 2-b compliant."); //$NON-NLS-1$
                else
                    LOGGER.fine("File is " + (success ? "" : "not ") + //$NON-NLS-1$//$NON-NLS-2$
                            "PDF/A 3-b compliant."); //$NON-NLS-1$

                LOGGER.exiting(CLASS_NAME, methodName);
            }
        }
        catch (PDFAServiceException rethrow)
        {
            throw rethrow;
        }
        catch (PDFMException e)
        {
            // Same wrapping as the 1-b validator: acquire and release failures both get the
            // release-failure message.
            throw new PDFAServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_I27002_PDFA_VALIDATION_UNABLE_TO_RELEASE_DOCUMENT,
                            doc), e);
        }

        return success;
    }

    /**
     * This method will convert the provided pdf document into a PDF/A
     * document. The PDF/A conversion will be to the requested part and
     * conformance level.
     *
     * @param os
     *            An OutputStream that the handler will output the summary or
     *            validation reports to as XML.
     *
     * @param handle
     *            The PDMFDocHandle that represents the document to be converted
     *            for PDF/A conformance.
     *
     * @param options
     *            The PDF/A conversion options.
     *
     * @return A PDFAConversionResult object which contains a PDMFDocHandle and
     *         a boolean flag indicating whether the document has been fully or
     *         partially converted.
     *
     * @throws PDFMException -
     *             This is a basic PDFMException.
     * @throws IOException -
     *             If an I/O error occurs.
     */
    public PDFAConversionResult toPDFA(OutputStream os,
            PDFMDocHandle handle, PDFAConversionOptions options)
            throws PDFMException, IOException
    {
        // The report is opened before dispatch and closed after it, so a conversion that returns
        // normally leaves a complete XML document in the stream, which is then closed by
        // closeSAXHandler.
        TransformerHandler handler = initializeSAXHandler(os);

        // Stays null when the compliance is none of PDFA_1B, PDFA_2B or PDFA_3B; the caller then
        // gets null back, with an empty report document, rather than an exception.
        PDFAConversionResult result = null;

        if (options.getCompliance() == PDFAConversionOptions.Compliance.PDFA_1B)
            result = toPDFA_1B(handler, handle, options);
        else if (options.getCompliance() == PDFAConversionOptions.Compliance.PDFA_2B)
            result = toPDFA_2or3B(handler, handle, options);
        else if (options.getCompliance() == PDFAConversionOptions.Compliance.PDFA_3B)
            result = toPDFA_2or3B(handler, handle, options);

        // Not reached when a worker throws, so in that case this method neither ends the report
        // document nor closes the writer.
        closeSAXHandler(handler);

        return result;
    }

    /**
     * Converts the document toward PDF/A-1b, writing applied fixes, violations and the summary to
     * the caller's handler. It returns whether the conversion passed, together with the handle
     * that now holds the document. The handle can be replaced by the signature-metadata pass, by
     * dynamic XFA rendering and by the verification copy, so callers must use the handle in the
     * result, not the one passed in. The handler must already be started; this method ends the
     * reporter's report but not the SAX document.
     */
    public PDFAConversionResult toPDFA_1B(TransformerHandler handler,
            PDFMDocHandle handle, PDFAConversionOptions options)
            throws PDFMException, IOException
    {
        String methodName = "toPDFA_1B(PDFMDocHandle)"; //$NON-NLS-1$
        LOGGER.entering(CLASS_NAME, methodName, handle);

        LOGGER.info("Acrobat 9 Signature Compatibility Enabled = "
                + acrobat9SigCompatEnabled); //$NON-NLS-1$

        // Working handle. It is reassigned whenever a stage produces a new document, and it is the
        // handle that is returned and released in the outer finally.
        PDFMDocHandle resultHandle = handle;
        boolean conversionSuccess = false;
        // saveFullRequired is set for encrypted, linearized or XFA documents and keeps the
        // save-mode decisions below away from incremental saving. saveLinearized later pins the
        // save mode to FastWebView.
        boolean saveFullRequired = false;
        boolean saveLinearized = false;
        // Encryption is only detected up front; it is removed after the conversion and the
        // save-mode choice.
        boolean removeEncryptionRequired = false;
        // Usage rights are detected with the first SignatureManager but removed by a second one
        // built after the signature-metadata pass, which may have swapped the document.
        boolean removeUsageRights = false;
        boolean hasSignatures = false;
        boolean hasDynamicXFA = false;
        // True when the handle was already acquired on entry. In that case an extra acquisition is
        // taken whenever the signature pass swaps handles, and the outer finally releases the
        // handle once. When false, an extra acquisition is taken after the signature pass instead,
        // and the finally makes no release.
        boolean pdfAcquiredUponEntry = false;

        // Fixes and unfixable problems found before the toolkit conversion. updateMetadata moves
        // the applied fixes gathered so far into the conversion handler and clears this list; the
        // rest, and the violations, are handed over just before the summary is written.
        ArrayList<Msg0> preprocessAppliedFixes = new ArrayList<Msg0>();
        ArrayList<Msg0> preprocessUnfixableViolations = new ArrayList<Msg0>();

        LOGGER.fine("PDFA Conversion parameters: " + //$NON-NLS-1$
                "outputIntent=" + options.getOutputIntentColorProfile()); //$NON-NLS-1$
        LOGGER.fine("                          : signature=" + //$NON-NLS-1$
                options.getSignatures());
        LOGGER.fine("                          : optionalContent=" + //$NON-NLS-1$
                options.getOptionalContent());
        LOGGER.fine("                          : resultLevel=" + //$NON-NLS-1$
                options.getResultLevel());
        LOGGER.fine("                          : compliance=" + //$NON-NLS-1$
                options.getCompliance());

        PDFDocument pdf = null;

        try
        {
            if (resultHandle.isAcquired())
            {
                pdfAcquiredUponEntry = true;
            }
            pdf = resultHandle.acquirePDF();
            
            // The three permission checks come before any change to the document, so they are made
            // against the document as the caller supplied it.
            PDFMPermissionsManager pm = new PDFMPermissionsManager(resultHandle);
            pm.assertPermitted(ObjectOperations.ANNOT_CREATE);
            pm.assertPermitted(ObjectOperations.DOC_MODIFY);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);
            
            /*
             * Encrypted or linearized documents require a full save.
             */
            if (pdf.isEncrypted())
            {
                // Encryption is removed only at the end, after the conversion and the save-mode
                // choice; the save mode is then overridden to Full or FastWebView.
                removeEncryptionRequired = true;
                saveFullRequired = true;
            }
            if (pdf.getCosDocument().isLinearized())
            {
                // A linearized input keeps linearization: the save mode is set to FastWebView
                // after encryption removal, again after the summary and once more just before
                // returning.
                saveFullRequired = true;
                saveLinearized = true;
            }

            /* Store original PDFA conformance to determine to remove metadata or not */
            String originalConformance = getPDFAConformanceFromMetadata(handle);

            /*
             * Check to see if usage rights exist prior to processing the document for
             * archiving.
             */
            SignatureManager sigMgr = SignatureManager.newInstance(pdf);
            // The PDF/A claim read just above, from the handle passed in, is kept so that a failed
            // verification only strips PDF/A identification when the input had none of its own.
            // getPDFAConformanceFromMetadata acquires and releases the document itself.
            try
            {
                if (sigMgr.hasUsageRights())
                {
                    removeUsageRights = true;
                }
            }
            catch (PDFException e)
            {
                // Toolkit failures while checking for usage rights surface as
                // SignatureServiceException rather than as PDFAServiceException.
                throw new SignatureServiceException(e);
            }

            /* Store signature metadata */
            SignatureMetadataResult sigMeta = null;
            try
            {
                // Only signed fields count here; a document with only unsigned signature fields
                // keeps hasSignatures false and sigMeta null.
                if (sigMgr.hasSignedSignatureFields())
                {
                    hasSignatures = true;
                    // The holder carries the handle into getSignatureMetadata and the signature
                    // service; the handle is read back from it afterwards and cast to
                    // PDFMDocHandle, so any replacement made there becomes the working handle.
                    HandleHolder holder = new HandleHolder(resultHandle);

                    // The document reference is cleared and the handle released before the
                    // signature service works on it, then the PDF is acquired again from whatever
                    // handle the holder returns.
                    pdf = null;
                    resultHandle.releasePDF();
                    sigMeta = getSignatureMetadata(holder);
                    resultHandle = (PDFMDocHandle) holder.getHandle();
                    pdf = resultHandle.acquirePDF();
                    // When the caller held the document on entry, the new handle gets one more
                    // acquisition, matching the single release made in the outer finally.
                    if(pdfAcquiredUponEntry)
                    {
                        resultHandle.acquirePDF();
                    }
                }
            }
            catch (PDFInvalidDocumentException e)
            {
                // Failures while reading signatures use the general processing message; pdf is
                // null at this point when the failure came after it was cleared above.
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFIOException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFSecurityException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            // When the caller did not hold the document, one more acquisition is taken here
            // whether or not the signature pass swapped handles.
            if(!pdfAcquiredUponEntry)
            {
                resultHandle.acquirePDF();
            }
            /* Process the PDF to archive prior to saving the file */
            sigMgr = SignatureManager.newInstance(pdf);

            /* Remove usage rights if necessary from the result of the previous pass. */
            try
            {
                // Removal uses a SignatureManager built on the current pdf, which may be a
                // different document from the one checked for usage rights.
                if (removeUsageRights)
                {
                    sigMgr.removeUsageRights();
                    // Recorded as an applied fix so that it reaches the metadata history and the
                    // report.
                    preprocessAppliedFixes
                            .add(PDFAMsgSet.PDFA_FIX_039_USAGE_RIGHTS_REMOVED);
                }
            }
            catch (PDFException e)
            {
                throw new SignatureServiceException(e);
            }

            /* Add appearances for widgets if necessary */
            PDFInteractiveForm iform = null;
            try
            {
                // Three cases follow. A form with XFA is flattened or rendered and then stripped
                // of XFA; a form without XFA that sets NeedAppearances, or any such form when
                // signature compatibility is enabled, gets appearances generated; anything else,
                // including no form at all, is left alone.
                iform = pdf.getInteractiveForm();
                if (iform != null && iform.hasXFA())
                {
                    // Any XFA form, static or dynamic, forces a full save.
                    saveFullRequired = true;
                    // Built with a fixed numeric argument and used here only to ask whether the
                    // XFA form is dynamic.
                    PDFProperties pdfProperties = new PDFProperties(
                            65280, pdf, pdf.toString());

                    if (pdfProperties.isDynamicXFA())
                    {
                        hasDynamicXFA = true;
                    }
                    // Signed dynamic XFA whose final revision is unsigned cannot be converted: the
                    // problem is recorded as unfixable and sigMeta is cleared, so no signature
                    // metadata is written and the XFA stays in the document. sigMeta is non-null
                    // here because hasSignatures is only set together with it.
                    if (hasDynamicXFA && hasSignatures && !sigMeta.isLastRevisionSigned)
                    {
                        preprocessUnfixableViolations
                                .add(PDFAMsgSet.PDFA_CATALOG_009_FINAL_REV_UNSIGNED_ON_SIGNED_XFA_NOT_SUPPORTED);
                        sigMeta = null;
                    }
                    else if (hasDynamicXFA && hasSignatures && sigMeta.isLastRevisionSigned && iform.getNeedAppearances())
                    {
                        // A signed final revision on dynamic XFA that still asks for appearances
                        // is also left unconverted, with the same clearing of sigMeta and the XFA
                        // kept.
                        preprocessUnfixableViolations
                                .add(PDFAMsgSet.PDFA_CATALOG_011_FINAL_REV_NEED_APPEARANCES_ON_SIGNED_XFA_NOT_SUPPORTED);
                        sigMeta = null;
                    }
                    else
                    {
                        // Unsigned dynamic XFA is flattened by the output service into a new
                        // document. Static XFA, signed or not, and dynamic XFA whose last revision
                        // is signed and needs no appearances are instead rendered in place into
                        // the existing fields.
                        if(hasDynamicXFA && !hasSignatures)
                        {
                            try
                            {
                                OutputService outputService = DocumentServiceFactory.getInstance().getOutputService();
                                XFAConversionSettings xfaSettings = new XFAConversionSettings();
                                // Render settings: ignore any cached rendering, do not render at
                                // the client, and keep all signature fields in the output.
                                xfaSettings.setIgnoreRenderCache(true);
                                xfaSettings.setRenderAtClient(Boolean.FALSE.toString());
                                xfaSettings.setRetainSignatureFields("All");
                                // The flattened output replaces the working handle and its PDF is
                                // acquired, so every later stage works on the rendered document.
                                resultHandle = outputService.generatePDFOutput(resultHandle, null, xfaSettings);
                                preprocessAppliedFixes
                                        .add(PDFAMsgSet.PDFA_FIX_040_XFA_RENDERED);
                                pdf = resultHandle.acquirePDF();
                            }
                            catch (NoServiceException e)
                            {
                                // A missing output service and a failed render are both reported
                                // as assembly errors naming the document being flattened.
                                throw new AssemblyException(
                                        MsgUtil
                                                .getMsg(
                                                        PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                                                        resultHandle.getDisplayName()), e);
                            }
                            catch (DocBuilderException e)
                            {
                                throw new AssemblyException(
                                        MsgUtil
                                                .getMsg(
                                                        PDFMMsgSet.PDFM_S02015_FLATTEN_DYNAMIC_XFA_FAILED,
                                                        resultHandle.getDisplayName()), e);
                            }
                        }
                        else
                        {
                            // Transfer data over to render.
                            XFADOMService.getXFADOM(pdf,
                                    new XFAProcessingOptions(false, true));
                            // Render all XFAForms
                            APResources apResources = new APResources(
                                    FontSetBuilder.getPdfFontSet(), pdf
                                            .getCosDocument().getOptions()
                                            .getDocLocale(), new HashMap<>());
                            // The appearance context is built on the PDF font set, the document
                            // locale and an empty map, after the XFA DOM has been loaded with the
                            // given processing options; generateAppearances then draws the field
                            // appearances from it.
                            APContext apContext = new APContext(apResources,
                                    true, null);
                            AppearanceService.generateAppearances(pdf,
                                    apContext, null);
                        }
                        iform = pdf.getInteractiveForm(); //Reacquire the interactive form

                        // Move the XFA datasets to NamedXFAResources
                        if (iform != null)
                        {
                            // The XFA datasets are exported first and, when the export reports
                            // success, stored as a stream named datasets in the catalog's named
                            // XFA resources, so the form data is kept apart from the XFA that is
                            // removed next.
                            ByteArrayOutputStream datasetOutputStream = new ByteArrayOutputStream();
                            try
                            {
                                if (XFAService.exportElement(
                                        pdf, XFAService.XFAElement.DATASETS,
                                        datasetOutputStream))
                                {
                                    // An existing named XFA resources tree is reused; otherwise a
                                    // new one is created. In both cases the tree is set back on
                                    // the name dictionary after the datasets entry is added.
                                    PDFNameDictionary pdfNameDict = pdf.requireCatalog().procureNameDictionary();
                                    PDFNamedXFAResources pdfNamedXFAResources = pdfNameDict.getNamedXFAResources();
                                    if (pdfNamedXFAResources == null)
                                    {
                                        pdfNamedXFAResources = PDFNamedXFAResources.newInstance(pdf);
                                    }
                                    InputStream inDatasetStm = new ByteArrayInputStream(
                                            datasetOutputStream.toByteArray());
                                    PDFStream stream = PDFStream.newInstance(pdf);
                                    stream.setStreamData(inDatasetStm);
                                    pdfNamedXFAResources.addEntry(new ASString("datasets"), stream);
                                    pdfNameDict.setNamedXFAResources(pdfNamedXFAResources);
                                    preprocessAppliedFixes.add(PDFAMsgSet.PDFA_FIX_048_DATASETS_MOVED_TO_XFARESOURCES);
                                }
                            }
                            catch (PDFInvalidXMLException e)
                            {
                                // Malformed dataset XML or an unsupported feature stops the
                                // conversion here, so XFA is not removed after a failed export;
                                // when exportElement simply returns false, removal goes ahead.
                                throw new PDFAServiceException(MsgUtil.getMsg(
                                        PDFMMsgSet.PDFM_S27013_PDFA_CONVERSION_INVALID_XFA_DATASET_XML, pdf), e);
                            }
                            catch (PDFUnsupportedFeatureException e)
                            {
                                throw new PDFAServiceException(MsgUtil.getMsg(
                                        PDFMMsgSet.PDFM_S27014_PDFA_CONVERSION_UNABLE_TO_SAVE_XFARESOURCES, pdf), e);
                            }
                        
                            // XFA is removed whenever the interactive form is still present after
                            // rendering, whether or not datasets were exported.
                            iform.removeXFA();
                            hasDynamicXFA = false;
                            preprocessAppliedFixes
                                  .add(PDFAMsgSet.PDFA_FIX_041_XFA_REMOVED);
                        }
                    }
                }
                else if (iform != null
                        && (iform.getNeedAppearances() || acrobat9SigCompatEnabled))
                {
                    // Forms without XFA get appearances regenerated with the same font set and
                    // locale as the XFA path, and the step is recorded as an applied fix.
                    APResources apResources = new APResources(FontSetBuilder
                            .getPdfFontSet(), pdf.getCosDocument().getOptions()
                            .getDocLocale(), new HashMap<>());
                    APContext apContext = new APContext(apResources, true, null);
                    AppearanceService.generateAppearances(pdf, apContext, null);
                    preprocessAppliedFixes
                            .add(PDFAMsgSet.PDFA_FIX_042_APPEARANCES_GENERATED);
                }
            }
            catch (PDFIOException e)
            {
                // Read, structure and security failures in the forms stage use the form-processing
                // message; font, configuration and parameter failures use the
                // appearance-generation message.
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27008_PDFA_CONVERSION_UNABLE_TO_PROCESS_FORMS,
                                        pdf), e);
            }
            catch (PDFInvalidDocumentException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27008_PDFA_CONVERSION_UNABLE_TO_PROCESS_FORMS,
                                        pdf), e);
            }
            catch (PDFSecurityException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27008_PDFA_CONVERSION_UNABLE_TO_PROCESS_FORMS,
                                        pdf), e);
            }
            catch (PDFFontException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27007_PDFA_CONVERSION_UNABLE_TO_GENERATE_APPEARNACES,
                                        pdf), e);
            }
            catch (PDFConfigurationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27007_PDFA_CONVERSION_UNABLE_TO_GENERATE_APPEARNACES,
                                        pdf), e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27007_PDFA_CONVERSION_UNABLE_TO_GENERATE_APPEARNACES,
                                        pdf), e);
            }

            // End appearance generation pass..

            PDFAServiceConversionHandler conversionHandler = null;

            // Second stage: build toolkit options, choose the report handler, truncate oversized
            // signature contents, rewrite the metadata, archive signatures into stamps, run the
            // PDF/A-1b conversion, then pick the save mode from the handler's verdict.
            try
            {
                // set PDFAConversionOptions
                com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionOptions internalOptions = createPDFToolkitConversionOptions(
                        options, pdf);

                // Same selection by result level as validation, with the pass/fail handler for
                // unmatched or null levels.
                if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.PASS_FAIL)
                    conversionHandler = new PDFAServicePassFailConversionHandler(
                            handler, options);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.SUMMARY)
                    conversionHandler = new PDFAServiceSummaryConversionHandler(
                            handler, options);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.DETAILED)
                    conversionHandler = new PDFAServiceDetailedConversionHandler(
                            handler, options);
                else
                    conversionHandler = new PDFAServicePassFailConversionHandler(
                            handler, options);

                // Set the software agent from the product name and version
                if (productName != null && productVersion != null)
                    conversionHandler.setSoftwareAgent(productName + " " //$NON-NLS-1$
                            + productVersion);

                // Set when any signature's contents were cut down; in the incremental branch below
                // it forces a Full save.
                boolean largeSignatureFlag = false;
               
                // Truncate signature contents that exceed 65535 bytes
                resultHandle.releasePDF();
                // The document is released and acquired again so the signature loop works on the
                // PDF behind the current handle, which XFA rendering may have replaced.
                pdf = resultHandle.acquirePDF();
                sigMgr = SignatureManager.newInstance(pdf);
                Iterator<SignatureFieldInterface> iter = sigMgr.getPDFSignatureFieldIterator();
                while(iter.hasNext())
                {
                    SignatureFieldInterface signField = iter.next();
                    // Null fields and fields without a signature value are skipped.
                    if(signField != null)
                    {
                        PDFSignature sign = signField.getPDFField().getPDFFieldSignature().getSignature();
                        if(sign != null)
                        {
                            byte[] sigContents = sign.getContents();
                            int length = sigContents.length;
                            // Contents of 65535 bytes or more are replaced by their first 65535
                            // bytes: for example, 70000 bytes become 65535, and exactly 65535
                            // bytes are rewritten with the same length. Shorter contents are left
                            // as they are.
                            if(length >= 65535)
                            {
                                largeSignatureFlag = true;
                                byte[] b = new byte[65535];
                                // Byte-by-byte copy of the leading 65535 bytes into the new array,
                                // which setContents then stores on the signature.
                                for(int i = 0; i < 65535; i++)
                                {
                                    b[i] = sigContents[i];
                                }
                                sign.setContents(b);
                            }
                        }
                    }
                }

                // updateMetadata rewrites the XMP with history and any signature metadata, moves
                // the applied fixes gathered so far into the handler, clears the list and returns
                // the same handle it was given.
                resultHandle = updateMetadata(resultHandle, sigMeta, conversionHandler, preprocessAppliedFixes);

                /*
                 * Determine if the document can be saved full or linearized
                 * before archiving signature annotations. If the file is to be
                 * saved full or linearized, the signature annotation can be
                 * maintained.
                 */
                if (conversionHandler.getSaveTypes() != PDFASaveTypes.FULL_OR_LINEARSAVE &&
                        conversionHandler.getSaveTypes() != PDFASaveTypes.PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE &&
                        !saveFullRequired && !"Full".equals(resultHandle.getSaveMode()) &&
                        !"FastWebView".equals(resultHandle.getSaveMode()))
                {
                    // This branch means an incremental save is still possible: the handler has not
                    // asked for a full or linear save, nothing forced one, and the handle's save
                    // mode is neither Full nor FastWebView. Signatures are archived into stamps
                    // only under ARCHIVE_ALWAYS; otherwise the signature fields stay and sigMeta
                    // is dropped.
                    if (options.getSignatures() == PDFAConversionOptions.Signatures.ARCHIVE_ALWAYS)
                    {
                        convertDigSigToStamp(resultHandle, preprocessUnfixableViolations);
                        /* Incremental save will be done later when
                         * determining the save type in conversionHandler
                         */
                    }
                    else
                    {
                        // signatures are not archived, null the sigmeta
                        sigMeta = null;
                    }
                }
                else
                {
                    // When a full or linearized save will happen anyway, signatures are archived
                    // into stamps whatever the Signatures option says.
                    convertDigSigToStamp(resultHandle, preprocessUnfixableViolations);
                }

                // Perform conversion
                com.adobe.internal.pdftoolkit.services.pdfa.PDFAService
                        .convert(pdf, PDFAConformanceLevel.Level_1b,
                                internalOptions, (PDFAConversionHandler) conversionHandler);
                
                // Report-writing errors from the conversion are raised before the save decision is
                // made.
                if (conversionHandler.getThrownSAXException() != null)
                    throw new PDFAServiceException(
                            MsgUtil
                                    .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                            conversionHandler.getThrownSAXException());

                /* Determine if document was partially converted */
                if (conversionHandler.isErrorsFound())
                    conversionSuccess = false;
                else
                    conversionSuccess = true;

                /* Check if saving Full or Linearized is needed, or allowed */
                if(conversionHandler.getSaveTypes() != PDFASaveTypes.FULL_OR_LINEARSAVE &&
                        conversionHandler.getSaveTypes() != PDFASaveTypes.PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE &&
                        !saveFullRequired && !"Full".equals(resultHandle.getSaveMode()) 
                        && !"FastWebView".equals(resultHandle.getSaveMode()))
                {
                    /* Incremental save preferred unless always archive signatures option is present */
                    if(options.getSignatures() == PDFAConversionOptions.Signatures.ARCHIVE_ALWAYS)
                    {
                        // The test is repeated with the handler's save type as it stands after
                        // convert. Under ARCHIVE_ALWAYS the save mode becomes Incremental;
                        // otherwise the handle keeps whatever save mode it already had.
                        resultHandle.setSaveMode("Incremental");
                    }
                    /* Truncated signature contents require a full save */
                    if (largeSignatureFlag)
                    {
                        // Truncated signature contents override the incremental choice with a Full
                        // save.
                        resultHandle.setSaveMode("Full");
                    }
                }
                else
                {
                    // When a full save is needed, an Incremental or unset save mode becomes Full
                    // with compressed objects disabled; a mode already set to Full or FastWebView
                    // is left as it is.
                    if("Incremental".equals(resultHandle.getSaveMode()) || resultHandle.getSaveMode() == null)
                    {
                        resultHandle.setSaveMode("Full");
                        resultHandle.setForceNoCompressedObjects(true);
                    }
                }
            }
            catch (PDFInvalidDocumentException e)
            {
                // Toolkit failures anywhere in the conversion stage are reported with the general
                // processing message naming the document.
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFIOException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFSecurityException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT, pdf), e);
            }

            /* Try removing encryption for incremental and full cases */
            if (removeEncryptionRequired)
            {
            	// Runs for encrypted input only and overrides the save mode chosen above:
            	// FastWebView for linearized input, Full otherwise.
            	boolean enableFIPS = FipsEnabled;
                // The FIPS flag given to the constructor is passed on to the encryption service.
                PasswordEncryptionService encryptionService = new PasswordEncryptionService(enableFIPS);
                try
                {
                    encryptionService.removeEncryption(resultHandle);
                    // Added after updateMetadata has already moved earlier fixes into the handler,
                    // so this fix reaches the report through the addAppliedFixes call below rather
                    // than through the metadata history.
                    preprocessAppliedFixes.add(PDFAMsgSet.PDFA_FIX_044_ENCRYPTION_REMOVED);
                }
                catch (InsufficientPermissionException ipe)
                {
                    // Lacking permission to remove the encryption ends the conversion with a plain
                    // PDFMException.
                    throw new PDFMException(ipe);
                }

                if (saveLinearized)
                {
                    resultHandle.setSaveMode("FastWebView");
                }
                else
                {
                    resultHandle.setSaveMode("Full");
                }
            }

            // Remaining fixes and the unfixable preprocessing violations are handed to the handler
            // before the summary is written, so the summary includes them.
            conversionHandler.addAppliedFixes(preprocessAppliedFixes);
            conversionHandler.addPreprocessViolation(preprocessUnfixableViolations);
            conversionHandler.addSummaryReport();

            if (conversionHandler.getThrownSAXException() != null)
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                        conversionHandler.getThrownSAXException());

            // Reapplied so that a linearized input ends in FastWebView regardless of the choices
            // made above.
            if (saveLinearized)
            {
                resultHandle.setSaveMode("FastWebView");
            }

            // Verification runs only when requested and only after a conversion without errors; in
            // every other case the handler's own validation report is written instead.
            if (options.isVerify() && conversionSuccess)
            {
                IOUtilService ioUtilService = DocumentServiceFactory
                        .getInstance().getIOUtilService();

                // Save a complete copy of the document
                PDFMDocHandle newHandle = ioUtilService
                        .savePdfAsComplete(resultHandle);
                // The complete copy carries over the no-compressed-objects setting chosen above.
                newHandle.setForceNoCompressedObjects(resultHandle.isForceNoCompressedObjects());

                // Verification pass..
                pdf = null;
                // The current handle is released and replaced by the copy, whose PDF is acquired;
                // the copy is what gets validated and returned.
                resultHandle.releasePDF();
                resultHandle = newHandle;
                pdf = resultHandle.acquirePDF();

                // Compliance is not set here, so validation uses whatever compliance
                // PDFAValidationOptions starts with. The result level mirrors the conversion's,
                // and an unmatched level keeps the default.
                PDFAValidationOptions validationOptions = new PDFAValidationOptions();
                if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.PASS_FAIL)
                    validationOptions
                            .setResultLevel(PDFAValidationOptions.ResultLevel.PASS_FAIL);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.SUMMARY)
                    validationOptions
                            .setResultLevel(PDFAValidationOptions.ResultLevel.SUMMARY);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.DETAILED)
                    validationOptions
                            .setResultLevel(PDFAValidationOptions.ResultLevel.DETAILED);

                // Verification replaces conversionSuccess, and its report is written to the same
                // handler after the conversion summary.
                conversionSuccess = this.isPDFA(handler, resultHandle,
                        validationOptions);

                // removing the metadata if there was no metadata to begin with
                if (!conversionSuccess && originalConformance == null)
                {
                    // Only when verification fails and the input had no PDF/A claim: the part, amd
                    // and conformance properties are removed from the XMP so that the copy does
                    // not claim PDF/A. The extra acquisition here is released in the finally
                    // below.
                    pdf = resultHandle.acquirePDF();
                    try
                    {
                        DocumentMetadata metadata = XMPService
                                .getDocumentMetadata(pdf);

                        metadata.removeProperty(NS_PDFA_ID, "part"); //$NON-NLS-1$
                        metadata.removeProperty(NS_PDFA_ID, "amd"); //$NON-NLS-1$
                        metadata.removeProperty(NS_PDFA_ID, "conformance"); //$NON-NLS-1$

                        metadata.commit();
                    }
                    catch (PDFInvalidXMLException e)
                    {
                        // Any metadata failure during the removal uses the signature-metadata
                        // failure message.
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFInvalidDocumentException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFIOException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFSecurityException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFUnableToCompleteOperationException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFInvalidParameterException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    finally
                    {
                        resultHandle.releasePDF();
                    }

                }
            }
            else
            {
                // Without verification, the conversion handler writes its own validation report.
                conversionHandler.addValidationReport();

                if (conversionHandler.getThrownSAXException() != null)
                    throw new PDFAServiceException(
                            MsgUtil
                                    .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                            conversionHandler.getThrownSAXException());
            }

            try
            {
                // Ends the reporter's report content on the caller's handler; SAX failures here
                // become report-writing errors.
                conversionHandler.getReporter().endReport(handler);
            }
            catch (SAXException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                        e);
            }

            LOGGER.fine("File is " + (conversionSuccess ? "fully" : //$NON-NLS-1$//$NON-NLS-2$
                    "partially") + " converted for PDF/A conformance."); //$NON-NLS-1$
            LOGGER.exiting(CLASS_NAME, methodName);

            if (saveLinearized)
            {
                resultHandle.setSaveMode("FastWebView");
            }

            // conversionSuccess is the handler's error-free verdict, or the verification result
            // when verification ran.
            return new PDFAConversionResult(conversionSuccess, resultHandle);
        }
        finally
        {
            // Releases the current handle once, and only when the caller held the document on
            // entry; by then the handle may differ from the one passed in.
            if(pdfAcquiredUponEntry)
            {
                resultHandle.releasePDF();
            }
        }
    }

    /**
     * Converts toward PDF/A-2b or PDF/A-3b through the same stages as toPDFA_1B, using the PDF/A-2
     * handler and option types. It differs in that signature contents are not truncated, the
     * conversion runs through PDFA3Service for PDFA_3B and PDFA2Service otherwise, and the
     * verification pass sets the matching compliance explicitly. The same rules about the returned
     * handle and the caller-started handler apply.
     */
    public PDFAConversionResult toPDFA_2or3B(TransformerHandler handler,
            PDFMDocHandle handle, PDFAConversionOptions options)
            throws PDFMException, IOException
    {
        String methodName = "toPDFA_2or3B(PDFMDocHandle)"; //$NON-NLS-1$
        LOGGER.entering(CLASS_NAME, methodName, handle);

        LOGGER.info("Acrobat 9 Signature Compatibility Enabled = "
                + acrobat9SigCompatEnabled); //$NON-NLS-1$

        PDFMDocHandle resultHandle = handle;
        boolean conversionSuccess = false;
        boolean saveFullRequired = false;
        boolean saveLinearized = false;
        boolean removeEncryptionRequired = false;
        boolean removeUsageRights = false;
        boolean hasSignatures = false;
        boolean hasDynamicXFA = false;
        // Acquisition bookkeeping matches toPDFA_1B: extra acquisitions follow handle swaps, and
        // the outer finally releases once only when this is true.
        boolean pdfAcquiredUponEntry = false;

        ArrayList<Msg0> preprocessAppliedFixes = new ArrayList<Msg0>();
        ArrayList<Msg0> preprocessUnfixableViolations = new ArrayList<Msg0>();

        LOGGER.fine("PDFA Conversion parameters: " + //$NON-NLS-1$
                "outputIntent=" + options.getOutputIntentColorProfile()); //$NON-NLS-1$
        LOGGER.fine("                          : signature=" + //$NON-NLS-1$
                options.getSignatures());
        LOGGER.fine("                          : optionalContent=" + //$NON-NLS-1$
                options.getOptionalContent());
        LOGGER.fine("                          : resultLevel=" + //$NON-NLS-1$
                options.getResultLevel());
        LOGGER.fine("                          : compliance=" + //$NON-NLS-1$
                options.getCompliance());

        PDFDocument pdf = null;

        try
        {
            if (resultHandle.isAcquired())
            {
                pdfAcquiredUponEntry = true;
            }
            pdf = resultHandle.acquirePDF();
            
            // Permissions are checked before any change to the document, as in the 1-b conversion.
            PDFMPermissionsManager pm = new PDFMPermissionsManager(resultHandle);
            pm.assertPermitted(ObjectOperations.ANNOT_CREATE);
            pm.assertPermitted(ObjectOperations.DOC_MODIFY);
            pm.assertPermitted(ObjectOperations.PAGE_MODIFY);
            
            /*
             * Encrypted or linearized documents require a full save.
             */
            if (pdf.isEncrypted())
            {
                removeEncryptionRequired = true;
                saveFullRequired = true;
            }
            // Linearized input forces a full save and later a FastWebView save mode.
            if (pdf.getCosDocument().isLinearized())
            {
                saveFullRequired = true;
                saveLinearized = true;
            }

            /* Store original PDFA conformance to determine to remove metadata or not */
            String originalConformance = getPDFAConformanceFromMetadata(handle);

            /*
             * Check to see if usage rights exist prior to processing the document for
             * archiving.
             */
            SignatureManager sigMgr = SignatureManager.newInstance(pdf);
            try
            {
                if (sigMgr.hasUsageRights())
                {
                    removeUsageRights = true;
                }
            }
            catch (PDFException e)
            {
                throw new SignatureServiceException(e);
            }

            /* Store signature metadata */
            SignatureMetadataResult sigMeta = null;
            try
            {
                // Only signed fields trigger the metadata pass; the holder may return a different
                // handle, which becomes the working one.
                if (sigMgr.hasSignedSignatureFields())
                {
                    hasSignatures = true;
                    HandleHolder holder = new HandleHolder(resultHandle);

                    pdf = null;
                    resultHandle.releasePDF();
                    sigMeta = getSignatureMetadata(holder);
                    resultHandle = (PDFMDocHandle) holder.getHandle();
                    pdf = resultHandle.acquirePDF();
                    if(pdfAcquiredUponEntry)
                    {
                        resultHandle.acquirePDF();
                    }
                }
            }
            catch (PDFInvalidDocumentException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFIOException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFSecurityException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            // When the caller did not hold the document, one more acquisition is taken here in
            // every case.
            if(!pdfAcquiredUponEntry)
            {
                resultHandle.acquirePDF();
            }
            /* Process the PDF to archive prior to saving the file */
            sigMgr = SignatureManager.newInstance(pdf);

            /* Remove usage rights if necessary from the result of the previous pass. */
            try
            {
                // Usage rights found earlier are removed through a manager built on the current
                // document.
                if (removeUsageRights)
                {
                    sigMgr.removeUsageRights();
                    preprocessAppliedFixes
                            .add(PDFAMsgSet.PDFA_FIX_039_USAGE_RIGHTS_REMOVED);
                }
            }
            catch (PDFException e)
            {
                throw new SignatureServiceException(e);
            }

            /* Add appearances for widgets if necessary */
            PDFInteractiveForm iform = null;
            try
            {
                iform = pdf.getInteractiveForm();
                // The same three-way form handling as the 1-b conversion: XFA is flattened or
                // rendered and removed, plain forms may get appearances, anything else is left
                // alone.
                if (iform != null && iform.hasXFA())
                {
                    saveFullRequired = true;
                    PDFProperties pdfProperties = new PDFProperties(
                            65280, pdf, pdf.toString());

                    if (pdfProperties.isDynamicXFA())
                    {
                        hasDynamicXFA = true;
                    }
                    // Signed dynamic XFA with an unsigned final revision is recorded as unfixable
                    // and keeps its XFA.
                    if (hasDynamicXFA && hasSignatures && !sigMeta.isLastRevisionSigned)
                    {
                        preprocessUnfixableViolations
                                .add(PDFAMsgSet.PDFA_CATALOG_009_FINAL_REV_UNSIGNED_ON_SIGNED_XFA_NOT_SUPPORTED);
                        sigMeta = null;
                    }
                    else if (hasDynamicXFA && hasSignatures && sigMeta.isLastRevisionSigned && iform.getNeedAppearances())
                    {
                        preprocessUnfixableViolations
                                .add(PDFAMsgSet.PDFA_CATALOG_011_FINAL_REV_NEED_APPEARANCES_ON_SIGNED_XFA_NOT_SUPPORTED);
                        sigMeta = null;
                    }
                    else
                    {
                        // Only unsigned dynamic XFA is flattened by the output service; the other
                        // XFA cases are rendered in place.
                        if(hasDynamicXFA && !hasSignatures)
                        {
                            try
                            {
                                OutputService outputService = DocumentServiceFactory.getInstance().getOutputService();
                                XFAConversionSettings xfaSettings = new XFAConversionSettings();
                                xfaSettings.setIgnoreRenderCache(true);
                                xfaSettings.setRenderAtClient(Boolean.FALSE.toString());
                                xfaSettings.setRetainSignatureFields("All");
                                resultHandle = outputService.generatePDFOutput(resultHandle, null, xfaSettings);
                                preprocessAppliedFixes
                                        .add(PDFAMsgSet.PDFA_FIX_040_XFA_RENDERED);
                                pdf = resultHandle.acquirePDF();
                            }
                            catch (NoServiceException e)
                            {
                                throw new AssemblyException(
                                        MsgUtil
                                                .getMsg(
                                                        PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                                                        resultHandle.getDisplayName()), e);
                            }
                            catch (DocBuilderException e)
                            {
                                throw new AssemblyException(
                                        MsgUtil
                                                .getMsg(
                                                        PDFMMsgSet.PDFM_S02015_FLATTEN_DYNAMIC_XFA_FAILED,
                                                        resultHandle.getDisplayName()), e);
                            }
                        }
                        else
                        {
                            // Transfer data over to render.
                            XFADOMService.getXFADOM(pdf,
                                    new XFAProcessingOptions(false, true));
                            // Render all XFAForms
                            APResources apResources = new APResources(
                                    FontSetBuilder.getPdfFontSet(), pdf
                                            .getCosDocument().getOptions()
                                            .getDocLocale(), new HashMap<>());
                            APContext apContext = new APContext(apResources,
                                    true, null);
                            AppearanceService.generateAppearances(pdf,
                                    apContext, null);
                        }
                        iform = pdf.getInteractiveForm(); //Reacquire the interactive form

                        // Move the XFA datasets to NamedXFAResources
                        if (iform != null)
                        {
                            // Datasets are saved into the named XFA resources before the XFA is
                            // removed; an export failure stops the conversion.
                            ByteArrayOutputStream datasetOutputStream = new ByteArrayOutputStream();
                            try
                            {
                                if (XFAService.exportElement(
                                        pdf, XFAService.XFAElement.DATASETS,
                                        datasetOutputStream))
                                {
                                    PDFNameDictionary pdfNameDict = pdf.requireCatalog().procureNameDictionary();
                                    PDFNamedXFAResources pdfNamedXFAResources = pdfNameDict.getNamedXFAResources();
                                    if (pdfNamedXFAResources == null)
                                    {
                                        pdfNamedXFAResources = PDFNamedXFAResources.newInstance(pdf);
                                    }
                                    InputStream inDatasetStm = new ByteArrayInputStream(
                                            datasetOutputStream.toByteArray());
                                    PDFStream stream = PDFStream.newInstance(pdf);
                                    stream.setStreamData(inDatasetStm);
                                    pdfNamedXFAResources.addEntry(new ASString("datasets"), stream);
                                    pdfNameDict.setNamedXFAResources(pdfNamedXFAResources);
                                    preprocessAppliedFixes.add(PDFAMsgSet.PDFA_FIX_048_DATASETS_MOVED_TO_XFARESOURCES);
                                }
                            }
                            catch (PDFInvalidXMLException e)
                            {
                                throw new PDFAServiceException(MsgUtil.getMsg(
                                        PDFMMsgSet.PDFM_S27013_PDFA_CONVERSION_INVALID_XFA_DATASET_XML, pdf), e);
                            }
                            catch (PDFUnsupportedFeatureException e)
                            {
                                throw new PDFAServiceException(MsgUtil.getMsg(
                                        PDFMMsgSet.PDFM_S27014_PDFA_CONVERSION_UNABLE_TO_SAVE_XFARESOURCES, pdf), e);
                            }
                        
                            iform.removeXFA();
                            hasDynamicXFA = false;
                            preprocessAppliedFixes
                                  .add(PDFAMsgSet.PDFA_FIX_041_XFA_REMOVED);
                        }
                    }
                }
                else if (iform != null
                        && (iform.getNeedAppearances() || acrobat9SigCompatEnabled))
                {
                    // Appearances for forms without XFA follow NeedAppearances or the signature
                    // compatibility setting.
                    APResources apResources = new APResources(FontSetBuilder
                            .getPdfFontSet(), pdf.getCosDocument().getOptions()
                            .getDocLocale(), new HashMap<>());
                    APContext apContext = new APContext(apResources, true, null);
                    AppearanceService.generateAppearances(pdf, apContext, null);
                    preprocessAppliedFixes
                            .add(PDFAMsgSet.PDFA_FIX_042_APPEARANCES_GENERATED);
                }
            }
            catch (PDFIOException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27008_PDFA_CONVERSION_UNABLE_TO_PROCESS_FORMS,
                                        pdf), e);
            }
            catch (PDFInvalidDocumentException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27008_PDFA_CONVERSION_UNABLE_TO_PROCESS_FORMS,
                                        pdf), e);
            }
            catch (PDFSecurityException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27008_PDFA_CONVERSION_UNABLE_TO_PROCESS_FORMS,
                                        pdf), e);
            }
            catch (PDFFontException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27007_PDFA_CONVERSION_UNABLE_TO_GENERATE_APPEARNACES,
                                        pdf), e);
            }
            catch (PDFConfigurationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27007_PDFA_CONVERSION_UNABLE_TO_GENERATE_APPEARNACES,
                                        pdf), e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27007_PDFA_CONVERSION_UNABLE_TO_GENERATE_APPEARNACES,
                                        pdf), e);
            }

            // End appearance generation pass..
            
            PDFA2ServiceConversionHandler conversionHandler = null;
            
            // The PDF/A-2 options builder maps more caller settings than the 1-b builder and adds
            // filter replacements.
            try
            {
                // set PDFAConversionOptions
                PDFA2ConversionOptions internalOptions = createPDFToolkitConversionOptionsFor2B(
                        options, pdf);
               
                // Handlers are built with the document as well as the report handler; pass/fail is
                // the fallback for unmatched levels.
                if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.PASS_FAIL)
                    conversionHandler = new PDFA2ServicePassFailConversionHandler(
                            pdf,handler, options, false);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.SUMMARY)
                    conversionHandler = new PDFA2ServiceSummaryConversionHandler(
                            pdf,handler, options, false);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.DETAILED)
                    conversionHandler = new PDFA2ServiceDetailedConversionHandler(
                            pdf,handler, options, false);
                else
                    conversionHandler = new PDFA2ServicePassFailConversionHandler(
                            pdf,handler, options, false);

                // Set the software agent from the product name and version
                if (productName != null && productVersion != null)
                    conversionHandler.setSoftwareAgent(productName + " " //$NON-NLS-1$
                            + productVersion);

                // Unlike the 1-b path, signature contents are not truncated before the metadata
                // rewrite.
                resultHandle = updateMetadata(resultHandle, sigMeta, conversionHandler, preprocessAppliedFixes);

                /*
                 * Determine if the document can be saved full or linearized
                 * before archiving signature annotations. If the file is to be
                 * saved full or linearized, the signature annotation can be
                 * maintained.
                 */
                if (conversionHandler.getSaveTypes() != PDFA2SaveTypes.FULL_OR_LINEARSAVE &&
                        conversionHandler.getSaveTypes() != PDFA2SaveTypes.PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE &&
                        !saveFullRequired && !"Full".equals(resultHandle.getSaveMode()) &&
                        !"FastWebView".equals(resultHandle.getSaveMode()))
                {
                    // Incremental save still possible: signatures become stamps only under
                    // ARCHIVE_ALWAYS, otherwise sigMeta is dropped and the fields stay.
                    if (options.getSignatures() == PDFAConversionOptions.Signatures.ARCHIVE_ALWAYS)
                    {
                        convertDigSigToStamp(resultHandle, preprocessUnfixableViolations);
                        /* Incremental save will be done later when
                         * determining the save type in conversionHandler
                         */
                    }
                    else
                    {
                        // signatures are not archived, null the sigmeta
                        sigMeta = null;
                    }
                }
                else
                {
                    // A full or linearized save always archives signatures into stamps.
                    convertDigSigToStamp(resultHandle, preprocessUnfixableViolations);
                }

                // Perform conversion
                if (options.getCompliance() == PDFAConversionOptions.Compliance.PDFA_3B)
                {
                    ((PDFA2ServiceValidationHandler) conversionHandler)
                            .setPDFA3b(true);
                    // PDFA_3B converts through PDFA3Service at Level_3b after switching the
                    // handler to part 3; any other compliance converts through PDFA2Service at
                    // Level_2b.
                    PDFA3Service.convert(pdf, PDFA2ConformanceLevel.Level_3b,
                            internalOptions,
                            (PDFA2ConversionHandler) conversionHandler);
                }
                else
                {
                    PDFA2Service.convert(pdf, PDFA2ConformanceLevel.Level_2b,
                            internalOptions,
                            (PDFA2ConversionHandler) conversionHandler);
                }

                if (conversionHandler.getThrownSAXException() != null)
                    throw new PDFAServiceException(
                            MsgUtil
                                    .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                            conversionHandler.getThrownSAXException());

                /* Determine if document was partially converted */
                if (conversionHandler.isErrorsFound())
                    conversionSuccess = false;
                else
                    conversionSuccess = true;

                /* Check if saving Full or Linearized is needed, or allowed */
                if(conversionHandler.getSaveTypes() != PDFA2SaveTypes.FULL_OR_LINEARSAVE &&
                        conversionHandler.getSaveTypes() != PDFA2SaveTypes.PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE &&
                        !saveFullRequired && !"Full".equals(resultHandle.getSaveMode())  
                        && !"FastWebView".equals(resultHandle.getSaveMode()))
                {
                    /* Incremental save preferred unless always archive signatures option is present */
                    if(options.getSignatures() == PDFAConversionOptions.Signatures.ARCHIVE_ALWAYS)
                    {
                        // In the incremental branch only ARCHIVE_ALWAYS changes the save mode;
                        // with no truncation step, nothing here forces Full.
                        resultHandle.setSaveMode("Incremental");
                    }
                }
                else
                {
                    // A needed full save turns an Incremental or unset mode into Full without
                    // compressed objects.
                    if("Incremental".equals(resultHandle.getSaveMode()) || resultHandle.getSaveMode() == null)
                    {
                        resultHandle.setSaveMode("Full");
                        resultHandle.setForceNoCompressedObjects(true);
                    }
                }
            }
            catch (PDFInvalidDocumentException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFIOException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFSecurityException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27009_PDFA_CONVERSION_UNABLE_TO_PROCESS_DOCUMENT,
                                        pdf), e);
            }

            /* Try removing encryption for incremental and full cases */
            if (removeEncryptionRequired)
            {
            	// Encryption removal and the resulting Full or FastWebView save mode follow the
            	// 1-b conversion.
            	boolean enableFIPS = FipsEnabled;
                PasswordEncryptionService encryptionService = new PasswordEncryptionService(enableFIPS);
                try
                {
                    encryptionService.removeEncryption(resultHandle);
                    preprocessAppliedFixes.add(PDFAMsgSet.PDFA_FIX_044_ENCRYPTION_REMOVED);
                }
                catch (InsufficientPermissionException ipe)
                {
                    throw new PDFMException(ipe);
                }

                if (saveLinearized)
                {
                    resultHandle.setSaveMode("FastWebView");
                }
                else
                {
                    resultHandle.setSaveMode("Full");
                }
            }

            // Leftover fixes and violations reach the handler before the summary is written.
            conversionHandler.addAppliedFixes(preprocessAppliedFixes);
            conversionHandler.addPreprocessViolation(preprocessUnfixableViolations);
            conversionHandler.addSummaryReport();

            if (conversionHandler.getThrownSAXException() != null)
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                        conversionHandler.getThrownSAXException());

            if (saveLinearized)
            {
                resultHandle.setSaveMode("FastWebView");
            }

            // Verification runs only on request after an error-free conversion; the complete copy
            // here does not carry over the no-compressed-objects setting.
            if (options.isVerify() && conversionSuccess)
            {
                IOUtilService ioUtilService = DocumentServiceFactory
                        .getInstance().getIOUtilService();

                // Save a complete copy of the document
                PDFMDocHandle newHandle = ioUtilService
                        .savePdfAsComplete(resultHandle);

                // Verification pass..
                pdf = null;
                resultHandle.releasePDF();
                resultHandle = newHandle;
                pdf = resultHandle.acquirePDF();

                PDFAValidationOptions validationOptions = new PDFAValidationOptions();
                // Compliance is set to match the conversion, so the copy is validated at 3b for
                // PDFA_3B and at 2b otherwise.
                if (options.getCompliance() == PDFAConversionOptions.Compliance.PDFA_3B)
                    validationOptions
                            .setCompliance(PDFAValidationOptions.Compliance.PDFA_3B);
                else
                    validationOptions
                            .setCompliance(PDFAValidationOptions.Compliance.PDFA_2B);

                if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.PASS_FAIL)
                    validationOptions
                            .setResultLevel(PDFAValidationOptions.ResultLevel.PASS_FAIL);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.SUMMARY)
                    validationOptions
                            .setResultLevel(PDFAValidationOptions.ResultLevel.SUMMARY);
                else if (options.getResultLevel() == PDFAConversionOptions.ResultLevel.DETAILED)
                    validationOptions
                            .setResultLevel(PDFAValidationOptions.ResultLevel.DETAILED);

                // The validation result replaces conversionSuccess and is reported on the same
                // handler.
                conversionSuccess = this.isPDFA(handler, resultHandle,
                        validationOptions);

                // removing the metadata if there was no metadata to begin with
                if (!conversionSuccess && originalConformance == null)
                {
                    // PDF/A identification is stripped only when verification failed and the input
                    // had no prior PDF/A claim.
                    pdf = resultHandle.acquirePDF();
                    try
                    {
                        DocumentMetadata metadata = XMPService
                                .getDocumentMetadata(pdf);

                        metadata.removeProperty(NS_PDFA_ID, "part"); //$NON-NLS-1$
                        metadata.removeProperty(NS_PDFA_ID, "amd"); //$NON-NLS-1$
                        metadata.removeProperty(NS_PDFA_ID, "conformance"); //$NON-NLS-1$

                        metadata.commit();
                    }
                    catch (PDFInvalidXMLException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFInvalidDocumentException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFIOException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFSecurityException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFUnableToCompleteOperationException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    catch (PDFInvalidParameterException e)
                    {
                        throw new PDFAServiceException(
                                MsgUtil
                                        .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                                e);
                    }
                    finally
                    {
                        resultHandle.releasePDF();
                    }

                }
            }
            else
            {
                // Without verification, the handler's own validation report is written instead.
                conversionHandler.addValidationReport();

                if (conversionHandler.getThrownSAXException() != null)
                    throw new PDFAServiceException(
                            MsgUtil
                                    .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                            conversionHandler.getThrownSAXException());
            }

            try
            {
                // Ends the reporter's report on the caller's handler.
                conversionHandler.getReporter().endReport(handler);
            }
            catch (SAXException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                        e);
            }

            LOGGER.fine("File is " + (conversionSuccess ? "fully" : //$NON-NLS-1$//$NON-NLS-2$
                    "partially") + " converted for PDF/A conformance."); //$NON-NLS-1$
            LOGGER.exiting(CLASS_NAME, methodName);

            if (saveLinearized)
            {
                resultHandle.setSaveMode("FastWebView");
            }

            // The result holds the final verdict and the handle that now carries the document.
            return new PDFAConversionResult(conversionSuccess, resultHandle);
        }
        finally
        {
            // Single release on the current handle, made only when the caller held the document on
            // entry.
            if (pdfAcquiredUponEntry)
            {
                resultHandle.releasePDF();
            }
        }
    }
    
    /**
     * Gets the PDFA conformance from the PDF document metadata.
     *
     * @param doc
     *            The PDFMDocHandle that represents the document to be examined
     *            for PDF/A conformance.
     *
     * @return The PDF/A conformance if it exists. Returns null otherwise.
     *
     * @throws PDFAServiceException
     *             This is a PDFM exception.
     * @throws PDFMException -
     *             This is a basic PDFMException.
     * @throws IOException -
     *             If an I/O error occurs.
     */
    public String getPDFAConformanceFromMetadata(PDFMDocHandle doc)
            throws PDFAServiceException, PDFMException, IOException
    {
        String methodName = "getPDFAConformanceFromMetadata(PDFMDocHandle)"; //$NON-NLS-1$
        LOGGER.entering(CLASS_NAME, methodName, doc);

        String pdfaConformance = null;
        // Acquires the document once and releases it in the finally block below, whether reading
        // succeeds or throws.
        PDFDocument pdfDoc = doc.acquirePDF();

        try
        {
            try
            {
                // Version and conformance level are read from the document metadata through the
                // PDF/A toolkit service, for any part.
                String pdfaVersion = com.adobe.internal.pdftoolkit.services.pdfa.PDFAService
                        .getVersion(pdfDoc);
                String pdfaConformanceLevel = com.adobe.internal.pdftoolkit.services.pdfa.PDFAService
                        .getConformanceLevel(pdfDoc);

                // Both values must be present. The result joins "PDF/A-", the version and the
                // lowercased level, so version 2 with level B gives PDF/A-2b. If either value is
                // missing the result is null, which the conversions read as no prior PDF/A claim.
                if (pdfaVersion != null
                        && pdfaConformanceLevel != null)
                    pdfaConformance = "PDF/A-" + pdfaVersion //$NON-NLS-1$
                            + pdfaConformanceLevel.toLowerCase();
            }
            catch (PDFException e)
            {
                // Toolkit failures while reading the metadata become a read-failure
                // PDFAServiceException naming the document.
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27003_PDFA_VALIDATION_UNABLE_TO_READ_METADATA,
                                        doc), e);
            }
            finally
            {
                doc.releasePDF();
                LOGGER.exiting(CLASS_NAME, methodName);
            }
        }
        catch (DocumentException e)
        {
            // Release failures from the finally block are reported with the release-failure
            // message.
            throw new PDFAServiceException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_I27002_PDFA_VALIDATION_UNABLE_TO_RELEASE_DOCUMENT,
                            doc), e);
        }

        return pdfaConformance;
    }

    /**
     * This method will wrap the OutputStream in a UTF-8 writer and initialize
     * a SAX handler to be fed to the PDF/A APIs. The SAX handler must be
     * closed by calling closeSAXHandler.
     *
     * @param os
     *            An OutputStream that the handler will output the summary or
     *            validation reports to as XML.
     *
     * @return The TransformerHandler to be used as a parameter in the
     *         PDFAValidate and PDFAConvert APIs.
     *
     * @throws PDFAServiceException
     *             This is a PDFM exception.
     * @throws IOException -
     *             If an I/O error occurs.
     */
    public TransformerHandler initializeSAXHandler(OutputStream os)
            throws PDFAServiceException, IOException
    {
        try
        {
            // The writer and stream result are stored in the instance fields, replacing any
            // earlier ones; closeSAXHandler later closes whichever writer the field holds when it
            // runs.
            writer = new OutputStreamWriter(os, "UTF-8"); //$NON-NLS-1$
            streamResult = new StreamResult(writer);
            tf = (SAXTransformerFactory) SAXTransformerFactory.newInstance();

            TransformerHandler handler = tf.newTransformerHandler();
            serializer = handler.getTransformer();
            serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
            serializer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$

            handler.setResult(streamResult);
            // startDocument is issued here, so callers only write elements and must finish with
            // closeSAXHandler to end the document.
            handler.startDocument();

            return handler;
        }
        catch (SAXException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                    e);
        }
        catch (TransformerException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                    e);
        }
    }

    /**
     * This method will end the document on the SAX handler and close the
     * writer. initializeSAXHandler must have been called prior in order to
     * call closeSAXHandler.
     *
     * @param handler
     *            The TransformerHandler returned by initializeSAXHandler.
     *
     * @throws PDFAServiceException -
     *             This is a PDFM exception.
     * @throws IOException -
     *             If an I/O error occurs.
     */
    public void closeSAXHandler(TransformerHandler handler)
            throws PDFAServiceException, IOException
    {
        try
        {
            // The document is ended before the writer is closed so the serializer writes out its
            // remaining output. Closing the OutputStreamWriter also closes the caller's
            // OutputStream.
            handler.endDocument();
            // The writer field is null only if neither initializeSAXHandler nor updateMetadata has
            // run on this instance.
            if (writer != null)
                writer.close();
        }
        catch (SAXException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27004_PDFA_VALIDATION_UNABLE_TO_WRITE_XML_REPORT),
                    e);
        }
    }

    //
    // ---private methods-----------------------------------------------------------
    //
    /**
     * This function creates a PDFAConversionOptions object from its PDFM
     * counterpart.
     */
    private com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionOptions createPDFToolkitConversionOptions(
            PDFAConversionOptions pdfmOptions, PDFDocument doc)
            throws PDFAServiceException
    {
        com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionOptions options = new com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionOptions();

        // Most settings are copied straight from the PDFM options; the fixed settings below are
        // the exceptions.
        options
                .setRemoveInvalidXMPProperties(pdfmOptions
                        .isRemoveInvalidXMPProperties());
        options
            .setUpdatePDFAMetadataOnPartialConversion(pdfmOptions
                    .isUpdatePDFAMetadataOnPartialConversion());
        
        // Document ID and version checks are switched off for every 1-b conversion.
        options.disableDocIDCheck();
        options.disableDocVersionCheck();
        options.setRemoveIllegalAnnotations(pdfmOptions
                .isRemoveIllegalAnnotations());
        options
                .setOverrideAnnotationFlags(pdfmOptions
                        .isOverrideAnnotationFlags());
        options.setRemoveNoViewAnnots(pdfmOptions.isRemoveNoViewAnnots());
        options.setRemoveHiddenAnnots(pdfmOptions.isRemoveHiddenAnnots());
        options
            .setRemoveInvisibleNonStandardAnnots(pdfmOptions
                    .isRemoveInvisibleNonStandardAnnots());
        options
                .setRemoveNonNormalAnnotAppearances(pdfmOptions
                        .isRemoveNonNormalAnnotAppearances());
        options.setRemoveIllegalActions(pdfmOptions
                .isRemoveIllegalActions());
        options
                .setRemoveIllegalAdditionalActions(pdfmOptions
                        .isRemoveIllegalAdditionalActions());
        options.setRemoveJavaScriptNameTree(pdfmOptions
                .isRemoveJavaScriptNameTree());
        // The rendering intent is always overridden to relative colorimetric.
        options.setOverrideRenderingIntent(PDFRenderingIntent.RELATIVE_COLORIMETRIC);
        options.setRemoveFormXObjectPSData(pdfmOptions.isRemoveFormXObjectPS());
        options.setRemoveIllegalInterpolation(pdfmOptions
                .isRemoveIllegalInterpolation());
        options.setRemoveImageAlternates(pdfmOptions
                .isRemoveImageAlternates());
        options.setRemoveTransferFunctions(pdfmOptions
                .isRemoveTransferFunctions());
        options.setRemoveXFA(pdfmOptions.isRemoveXFA());
        options.setRemoveXObjectOPI(pdfmOptions.isRemoveXObjectOPI());
        // VISIBLE converts optional content through the default configuration including usage
        // application, for the View event; any other value makes all optional content visible.
        if (pdfmOptions.getOptionalContent() == PDFAConversionOptions.OptionalContent.VISIBLE)
            options.setOCConversionMode(PDFAOCConversionMode.ConvertOCUsingDefaultConfigIncludingUsageApp,
                    ASName.k_View);
        else
            options.setOCConversionMode(
                    PDFAOCConversionMode.MakeAllOptionalContentVisible, ASName.k_View);
        options.setRemovePostScriptXObjects(pdfmOptions
                .isRemovePostScriptXObjects());
        options.setRemoveReferenceXObjects(pdfmOptions
                .isRemoveReferenceXObjects());
        options.setRemoveEmbeddedFilesNameTree(pdfmOptions
                .isRemoveEmbeddedFilesNameTree());
        options.setShouldEmbedFonts(pdfmOptions.isShouldEmbedFonts());
        // Overrides the caller's value copied above, so the 1-b options always carry false for
        // updating PDF/A metadata on partial conversion; the 2/3-b builder keeps the caller's
        // value.
        options
            .setUpdatePDFAMetadataOnPartialConversion(false);
        // Certified-document detection is off and XFA detection is on, whatever the caller's
        // options say.
        options.detectCertifiedDocument(false);
        options.detectXFA(true);
        try
        {
            // Everything that needs the document sits in one try, so a failure creating the output
            // intent, the ICC profiles or the filters is reported as an invalid output intent.
            PDFFilterList list = PDFFilterList.newInstance(doc);

            // The output intent uses fixed subtype and identifier strings, then takes its
            // condition, registry name and destination ICC profile from the options.
            PDFOutputIntent outputIntent = PDFOutputIntent.newInstance(doc,
                    "GTS_PDFA1",
                    "CGATS TR 001");

            outputIntent.setOutputCondition(pdfmOptions
                    .getOutputIntentCondition());
            outputIntent.setRegistryName(pdfmOptions
                    .getOutputIntentRegistryName());

            PDFICCProfile destProfile = PDFICCProfile.newInstance(doc,
                    pdfmOptions.getOutputIntentColorProfile());
            outputIntent.setDestOutputProfile(destProfile);
            outputIntent
                    .setOutputConditionIdentifier("CGATS TR 001");
            // The caller's option decides whether an existing PDF/A output intent is overwritten.
            options.setPDFAOutputIntent(outputIntent, pdfmOptions
                    .isOverWritePDFAOutputIntent());
            // Default RGB, CMYK and gray color spaces are built from the ICC profiles supplied in
            // the options.
            PDFColorSpaceICCBased defaultRGBProfile = PDFColorSpaceICCBased
                    .newInstance(doc, pdfmOptions.getIccRGBProfile());
            PDFColorSpaceICCBased defaultCMYKProfile = PDFColorSpaceICCBased
                    .newInstance(doc, pdfmOptions.getIccCMYKProfile());
            PDFColorSpaceICCBased defaultGrayProfile = PDFColorSpaceICCBased
                    .newInstance(doc, pdfmOptions.getIccGrayProfile());
            options.setDefaultColorSpaces(defaultRGBProfile,
                    defaultCMYKProfile, defaultGrayProfile);
            // LZW-compressed streams get a Flate filter list as their replacement.
            list.add(PDFFilterFlate.newInstance(doc, null));
            options.setLZWReplacementFilterList(list);
        }
        catch (PDFInvalidDocumentException e)
        {
            throw new PDFAServiceException(
                    MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27010_PDFA_CONVERSION_OUTPUT_INTENT_INVALID),
                    e);
        }
        catch (PDFIOException e)
        {
            throw new PDFAServiceException(
                    MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27010_PDFA_CONVERSION_OUTPUT_INTENT_INVALID),
                    e);
        }
        catch (PDFSecurityException e)
        {
            throw new PDFAServiceException(
                    MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27010_PDFA_CONVERSION_OUTPUT_INTENT_INVALID),
                    e);
        }

        /*
         * Create PDFAExternalSchemas object for custom schemas extensions
         */
        try
        {
            // The bundled designer schema is registered first, then each caller-supplied schema
            // stream in list order.
            PDFAExternalSchemas extensionSchemas = new PDFAExternalSchemas();

            // add schema configured in designerSchema_xmp.resource
            InputStream designerSchema = PDFAMetadataSAXHandler.class
                    .getResourceAsStream("designerSchema_xmp.resource"); //$NON-NLS-1$

            extensionSchemas.addExternalSchema(designerSchema);

            Iterator<InputStreamHandle> itr = pdfmOptions
                    .getMetadataSchemaExtensions().iterator();

            while (itr.hasNext())
            {
                InputStreamHandle isHandle = itr.next();
                // Each handle's stream is acquired and handed to the schema set; acquisition
                // failures arrive as DocumentException or IOException and are reported as an
                // invalid schema extension.
                extensionSchemas
                        .addExternalSchema(isHandle.acquireInputStream());
            }

            // Set external schema extensions
            options.setExternalSchemas(extensionSchemas);
        }
        catch (PDFInvalidXMLException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }
        catch (PDFConfigurationException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }
        catch (DocumentException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }
        catch (IOException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }

        return options;
    }

    /**
     * This function creates a PDFA2ConversionOptions object from its PDFM
     * counterpart.
     */
    private PDFA2ConversionOptions createPDFToolkitConversionOptionsFor2B(
            PDFAConversionOptions pdfmOptions, PDFDocument doc)
            throws PDFAServiceException
    {
        PDFA2ConversionOptions options = new PDFA2ConversionOptions();

        options
                .setRemoveInvalidXMPProperties(pdfmOptions
                        .isRemoveInvalidXMPProperties());
        options
            .setUpdatePDFAMetadataOnPartialConversion(pdfmOptions
                    .isUpdatePDFAMetadataOnPartialConversion());
    
        // Only the version check is disabled here; unlike the 1-b builder, the document ID check
        // is left as the toolkit sets it.
        options.disableDocVersionCheck();

        options.setRemoveIllegalAnnotations(pdfmOptions
                .isRemoveIllegalAnnotations());
        options
                .setOverrideAnnotationFlags(pdfmOptions
                        .isOverrideAnnotationFlags());
        options.setRemoveNoViewAnnots(pdfmOptions.isRemoveNoViewAnnots());
        options.setRemoveHiddenAnnots(pdfmOptions.isRemoveHiddenAnnots());
        // The PDF/A-2 options take the caller's invisible non-standard annotations flag as their
        // invisible-annotations setting.
        options
            .setRemoveInvisibleAnnots(pdfmOptions
                    .isRemoveInvisibleNonStandardAnnots());
        options
                .setRemoveNonNormalAnnotAppearances(pdfmOptions
                        .isRemoveNonNormalAnnotAppearances());
        options.setRemoveIllegalActions(pdfmOptions
                .isRemoveIllegalActions());
        options
                .setRemoveIllegalAdditionalActions(pdfmOptions
                        .isRemoveIllegalAdditionalActions());
        options.setRemoveJavaScriptNameTree(pdfmOptions
                .isRemoveJavaScriptNameTree());
        options.setOverrideRenderingIntent(PDFRenderingIntent.RELATIVE_COLORIMETRIC);
        options.setRemoveFormXObjectPSData(pdfmOptions.isRemoveFormXObjectPS());
        options.setRemoveIllegalInterpolation(pdfmOptions
                .isRemoveIllegalInterpolation());
        options.setRemoveImageAlternates(pdfmOptions
                .isRemoveImageAlternates());
        options.setRemoveTransferFunctions(pdfmOptions
                .isRemoveTransferFunctions());
        options.setRemoveXFA(pdfmOptions.isRemoveXFA());
        options.setRemoveXObjectOPI(pdfmOptions.isRemoveXObjectOPI());
        options.setRemovePostScriptXObjects(pdfmOptions
                .isRemovePostScriptXObjects());
        options.setRemoveReferenceXObjects(pdfmOptions
                .isRemoveReferenceXObjects());
        options.setRemoveEmbeddedFileFromNameTree(pdfmOptions
                .isRemoveEmbeddedFilesNameTree());
        options.setShouldEmbedFonts(pdfmOptions.isShouldEmbedFonts());
        // Sets the partial-conversion flag from the caller a second time, so this builder keeps
        // the caller's value.
        options
            .setUpdatePDFAMetadataOnPartialConversion(pdfmOptions
                .isUpdatePDFAMetadataOnPartialConversion());
        // Certified-document detection is off; this builder does not set XFA detection.
        options.detectCertifiedDocument(false);
        // Settings that exist only for PDF/A-2 and PDF/A-3 are copied straight from the caller.
        options
            .setRemoveToggleNoViewAnnots(pdfmOptions
                .isRemoveToggleNoViewAnnots());
        options.setRemoveNonPrintableAnnots(pdfmOptions
                .isRemoveNonPrintableAnnots());
        options.setRemoveTextAnnotsWithZoom(pdfmOptions
                .isRemoveTextAnnotsWithZoom());
        options.setRemoveTextAnnotsWithRotate(pdfmOptions
                .isRemoveTextAnnotsWithRotate());
        options.setRemoveExtGStateHTPKey(pdfmOptions
                .isRemoveExtGStateHTPKey());
        options.setRemoveASKeyFromOCConfigDict(pdfmOptions
                .isRemoveASKeyFromOCConfigDict());
        options.setRemoveAlternatePresentations(pdfmOptions
                .isRemoveAlternatePresentations());
        
        options
                .setRemoveStreamObjectDLKey(pdfmOptions
                        .isRemoveStreamObjectDLKey());
        options.setRemoveOrderKeyFromOptionalContentConfig(pdfmOptions
                .isRemoveOrderKeyFromOptionalContentConfig());
        options
                .setRemovePresStepsFromPage(pdfmOptions
                        .isRemovePresStepsFromPage());
        options
                .setRemoveRequirementsEntry(pdfmOptions
                        .isRemoveRequirementsEntry());
        
        try
        {
            PDFFilterList list = PDFFilterList.newInstance(doc);

            PDFOutputIntent outputIntent = PDFOutputIntent.newInstance(doc,
                    "GTS_PDFA1",
                    "CGATS TR 001");

            outputIntent.setOutputCondition(pdfmOptions
                    .getOutputIntentCondition());
            outputIntent.setRegistryName(pdfmOptions
                    .getOutputIntentRegistryName());
            PDFICCProfile destProfile = PDFICCProfile.newInstance(doc,
                    pdfmOptions.getOutputIntentColorProfile());
            outputIntent.setDestOutputProfile(destProfile);
            outputIntent
                    .setOutputConditionIdentifier("CGATS TR 001");
            options.setPDFAOutputIntent(outputIntent, pdfmOptions
                    .isOverWritePDFAOutputIntent());
            PDFColorSpaceICCBased defaultRGBProfile = PDFColorSpaceICCBased
                    .newInstance(doc, pdfmOptions.getIccRGBProfile());
            PDFColorSpaceICCBased defaultCMYKProfile = PDFColorSpaceICCBased
                    .newInstance(doc, pdfmOptions.getIccCMYKProfile());
            PDFColorSpaceICCBased defaultGrayProfile = PDFColorSpaceICCBased
                    .newInstance(doc, pdfmOptions.getIccGrayProfile());
            options.setDefaultColorSpaces(defaultRGBProfile,
                    defaultCMYKProfile, defaultGrayProfile);
            // The same Flate list serves as LZW replacement and as the default substitute filter
            // list.
            list.add(PDFFilterFlate.newInstance(doc, null));
            options.setLZWReplacementFilterList(list);
            options.setDefaultSubstituteFilterList(list);

            // A fresh list holds an Identity crypt filter to replace crypt filters, and another
            // fresh Flate list replaces JPX-encoded streams.
            list = PDFFilterList.newInstance(doc);
            list.add(PDFFilterCrypt.newInstance(doc, "Identity"));
            options.setCryptReplacementFilterList(list);

            list = PDFFilterList.newInstance(doc);
            list.add(PDFFilterFlate.newInstance(doc, null));
            options.setJPXDecodeReplacementFilterList(list);

            // Inline images get Flate with an empty parameters dictionary as their replacement
            // filter.
            options.setInlineImageReplacementFilter(ASName.k_Fl,
                    new ASDictionary());
        }
        catch (PDFInvalidDocumentException e)
        {
            throw new PDFAServiceException(
                    MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27010_PDFA_CONVERSION_OUTPUT_INTENT_INVALID),
                    e);
        }
        catch (PDFIOException e)
        {
            throw new PDFAServiceException(
                    MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27010_PDFA_CONVERSION_OUTPUT_INTENT_INVALID),
                    e);
        }
        catch (PDFSecurityException e)
        {
            throw new PDFAServiceException(
                    MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S27010_PDFA_CONVERSION_OUTPUT_INTENT_INVALID),
                    e);
        }

        /*
         * Create PDFAExternalSchemas object for custom schemas extensions
         */
        try
        {
            // Schema extensions are registered as in the 1-b builder: the bundled designer schema
            // first, then the caller's streams, using the PDF/A-2 schema set type.
            PDFA2ExternalSchemas extensionSchemas = new PDFA2ExternalSchemas();

            // add schema configured in designerSchema_xmp.resource
            InputStream designerSchema = PDFAMetadataSAXHandler.class
                    .getResourceAsStream("designerSchema_xmp.resource"); //$NON-NLS-1$

            extensionSchemas.addExternalSchema(designerSchema);

            Iterator<InputStreamHandle> itr = pdfmOptions
                    .getMetadataSchemaExtensions().iterator();

            while (itr.hasNext())
            {
                InputStreamHandle isHandle = itr.next();
                extensionSchemas
                        .addExternalSchema(isHandle.acquireInputStream());
            }

            // Set external schema extensions
            options.setExternalSchemas(extensionSchemas);
        }
        catch (PDFInvalidXMLException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }
        catch (PDFConfigurationException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }
        catch (DocumentException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }
        catch (IOException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27015_INVALID_XMP_SCHEMA_EXTENSION,
                                    doc), e);
        }

        return options;
    }

    /**
     * This function will take the digital signatures and convert them to
     * annotation stamps.
     */
    private void convertDigSigToStamp(PDFMDocHandle handle,
            ArrayList<Msg0> preprocessUnfixableViolations)
            throws PDFAServiceException, DocumentException, IOException,
            PDFPropertiesException
    {
        // The document is acquired for the whole pass and released in the finally block, including
        // on the early return for a document without signature fields.
        PDFDocument pdf = handle.acquirePDF();

        SignatureManager sigMgr = SignatureManager.newInstance(pdf);
        try
        {
            // A document with no signature fields at all, signed or not, is left untouched and
            // adds no violation.
            if (!sigMgr.hasSignatureFields())
                return;

            // Dynamic XFA is detected the same way as in the conversions; for dynamic XFA no field
            // is touched and an unfixable violation is recorded instead.
            PDFProperties pdfProperties = new PDFProperties(
                    65280, pdf, pdf.toString());

            // Signatures on dynamic XFA forms cannot be archived
            if (!pdfProperties.isDynamicXFA())
            {
                /* Iterate through the signatures */
                Iterator<SignatureFieldInterface> sigItr = sigMgr
                        .getDocSignatureFieldIterator();

                // Convert the valid signatures to annotation stamps
                while (sigItr.hasNext())
                {
                    // Every signature field is visited; only visible ones with an appearance
                    // produce a stamp, but all fields are removed after the loop.
                    SignatureFieldInterface sigField = sigItr.next();

                    // Get the signature widget annotation
                    PDFAnnotationWidget sigAnnot = sigField.getPDFField()
                            .getPDFFieldSignature().getAnnotation();

                    // Hidden, invisible or appearance-less widgets yield no stamp, so nothing of
                    // them is drawn once the fields are removed.
                    if (!sigAnnot.isHidden() && !sigAnnot.isInvisible()
                            && sigAnnot.getAppearance() != null)
                    {
                        // The stamp copies the widget's appearance, its optional border, border
                        // style, color and contents, and its flags and rectangle, so it draws
                        // where and as the signature widget did.
                        PDFAnnotationStamp sigStamp = PDFAnnotationStamp
                                .newInstance(pdf);

                        // Set appearance stream
                        sigStamp.setAppearance(sigAnnot.getAppearance());

                        // Copy border
                        if (sigAnnot.getBorder() != null)
                            sigStamp.setBorder(sigAnnot.getBorder());

                        // Copy border style
                        if (sigAnnot.getBorderStyle() != null)
                            sigStamp.setBorderStyle(sigAnnot.getBorderStyle());

                        // Copy color
                        if (sigAnnot.getColor() != null)
                            sigStamp.setColor(sigAnnot.getColor());

                        // Copy contents
                        if (sigAnnot.getContents() != null)
                            sigStamp.setContents(sigAnnot.getContents());

                        // One timestamp, taken once per stamp, serves as both the creation date
                        // and the modification date.
                        String createDate = DateUtils.currentDateAsPdfDate();
                        sigStamp.setCreationDate(createDate);

                        // Copy flags
                        sigStamp.setFlags(sigAnnot.getFlags());

                        // Copy rectangle
                        sigStamp.setRect(sigAnnot.getRect());

                        // Set modification date
                        sigStamp.setModificationDate(createDate);

                        // Change name to include reference to the signature
                        // name
                        if (sigAnnot.getName() != null)
                            sigStamp.setName("archived_" + sigAnnot.getName()); //$NON-NLS-1$

                        // Set proper page to which the annotation belongs
                        sigStamp.setPage(sigAnnot.getPage());
                        // The page is looked up again by index from the page tree and the stamp
                        // added to it, after setPage has linked the stamp to the widget's page.
                        PDFPage page = pdf.requirePages().getPage(
                                sigAnnot.getPage().getIndex());
                        // Add stamp to page.
                        page.addAnnotation(sigStamp);
                    }
                }

                /*
                 * Remove all signature fields
                 */
                sigMgr.removeAllSignatureFields();

                // Remove the DocMDP permission
                if (sigMgr.hasPermissionsSignature())
                {
                    // When a permissions signature exists, the catalog's DocMDP entry is cleared
                    // as well.
                    PDFPermissions perms = pdf.requireCatalog()
                            .getPermissions();
                    perms.setDocMDP(null);
                }

            }
            else
                preprocessUnfixableViolations
                        .add(PDFAMsgSet.PDFA_CATALOG_010_ARCHIVING_XFA_SIGNATURE_NOT_SUPPORTED);
        }
        catch (PDFInvalidDocumentException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27011_PDFA_CONVERSION_SIGNATURE_PROCESSING_FAILURE,
                                    pdf), e);
        }
        catch (PDFIOException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27011_PDFA_CONVERSION_SIGNATURE_PROCESSING_FAILURE,
                                    pdf), e);
        }
        catch (PDFSecurityException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27011_PDFA_CONVERSION_SIGNATURE_PROCESSING_FAILURE,
                                    pdf), e);
        }
        finally
        {
            handle.releasePDF();
        }
    }

    /**
     * This function will retrieve metadata for all of the signatures in a PDF
     * document
     */
    private SignatureMetadataResult getSignatureMetadata(HandleHolder holder)
            throws PDFAServiceException, DocBuilderException, DocumentException,
            IOException
    {
        // Asks the signature service for all signature fields through the holder and verifies each
        // signed one, keeping the results in the order the service returns the fields.
        SignatureService signatureService = DocumentServiceFactory
                .getInstance().getSignatureService();

        /* Collect pre-conversion signature metadata */
        List<SignatureField> signatureFields = signatureService
                .getSignatureFields(holder);
        LOGGER.fine(signatureFields.toString());

        // Store pre-conversion verification metadata
        List<PDFSignatureVerification> verificationList = new ArrayList<PDFSignatureVerification>();
        // Set when any signed field's revision equals the document's revision count: revision 3 of
        // 3 sets it, revision 2 of 3 does not. Once true it stays true for the remaining fields.
        boolean isLastRevisionSigned = false;

        for (Iterator<SignatureField> itr = signatureFields.iterator(); itr
                .hasNext();)
        {
            PDFSignatureVerification verification;
            SignatureField signature = itr.next();

            if (signature.isSigned())
            {
                // Verification works through the holder, and the handle is read from the holder
                // afterwards for the content copy.
                verification = signatureService.verify(holder, signature
                        .getName());
                verification.setFieldName(signature.getName());

                // Copy the signature contents into the verification result
                PDFMDocHandle handle = null;
                try
                {
                    handle = (PDFMDocHandle) holder.getHandle();
                    PDFDocument doc = handle.acquirePDF();
                    // Raw signature contents are copied into the verification by matching each
                    // field's qualified name against the service's field name; when several match,
                    // the last one wins.
                    SignatureManager sigService = SignatureManager
                            .newInstance(doc);
                    Iterator<SignatureFieldInterface> iter = sigService
                            .getDocSignatureFieldIterator();
                    while (iter.hasNext())
                    {
                        SignatureFieldInterface sigField = iter.next();
                        if (sigField.getQualifiedName().equals(
                                signature.getName()))
                        {
                            verification
                                    .setContents(sigField.getPDFField()
                                            .getPDFFieldSignature().getSignature()
                                            .getContents());
                        }
                    }
                }
                catch (DocumentException e)
                {
                    throw new PDFAServiceException(e);
                }
                catch (PDFInvalidDocumentException e)
                {
                    throw new PDFAServiceException(e);
                }
                catch (PDFIOException e)
                {
                    throw new PDFAServiceException(e);
                }
                catch (PDFSecurityException e)
                {
                    throw new PDFAServiceException(e);
                }
                finally
                {
                    // Released once per signed field, after the content copy and on any failure
                    // during it.
                    handle.releasePDF();
                }

                // Collect pre-conversion verification metadata
                verificationList.add(verification);

                // Determine if the last revision is signed
                if (verification.getNumRevisions() == verification
                        .getRevision())
                    isLastRevisionSigned = true;

                LOGGER.fine(verification.toString());
            }
        }

        // A document with no signed fields yields an empty list and false.
        return new SignatureMetadataResult(verificationList,
                isLastRevisionSigned);
    }

    /**
     * This function will update a PDF's metadata with PDF/A, history, and
     * signature metadata information.
     */
    private PDFMDocHandle updateMetadata(PDFMDocHandle handle,
            SignatureMetadataResult sigMeta,
            PDFAServiceConversionHandler convertHandler,
            ArrayList<Msg0> preprocessAppliedFixes) throws PDFAServiceException,
            DocBuilderException, DocumentException, IOException
    {
        // Round-trips the XMP through two temporary files: the current packet is exported to one,
        // streamed through PDFAMetadataSAXHandler into the other, then imported back and committed
        // together with the producer and modification date.
        TempFileManager tempFileMgr = new TempFileManager();
        File newMeta = null;
        File origMeta = null;
        InputStream newMetaIS = null;

        try
        {
            // The handle is acquired for the whole method, released in the finally block and
            // returned unchanged.
            PDFDocument tempPDF = handle.acquirePDF();

            // Create temp file that contains exported metadata from PDF
            origMeta = tempFileMgr.getTempFile("orig-xmp-"); //$NON-NLS-1$
            FileOutputStream xmpFOS = new FileOutputStream(origMeta, false);

            DocumentMetadata docMeta = null;

            // Create SAX Handler to output changes to new meta file
            TransformerHandler outHandler = null;
            javax.xml.transform.Transformer serializer = null;

            // Create modified metadata result file to hold Metadata SAX Transform
            newMeta = tempFileMgr.getTempFile("new-xmp-"); //$NON-NLS-1$
            OutputStream resultFOS = new FileOutputStream(newMeta, false);

            // Export metadata from PDF doc into origMeta
            try
            {
                docMeta = XMPService.getDocumentMetadata(tempPDF);
                docMeta.exportXMP(xmpFOS);

            }
            catch (PDFUnableToCompleteOperationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }

            // Create new SAX Handler to write to result file
            try
            {
                // These assignments go to the shared instance fields writer, streamResult and tf
                // rather than to locals.
                writer = new OutputStreamWriter(resultFOS, "UTF-8"); //$NON-NLS-1$
                streamResult = new StreamResult(writer);
                tf = (SAXTransformerFactory) SAXTransformerFactory
                        .newInstance();

                outHandler = tf.newTransformerHandler();
                serializer = outHandler.getTransformer();
                serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
                serializer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
                // The XML declaration is left out of the rewritten packet before it is imported
                // back.
                serializer.setOutputProperty(
                        "omit-xml-declaration", "yes"); //$NON-NLS-1$ //$NON-NLS-2$

                // Write the transformed metadata to the result file
                outHandler.setResult(streamResult);
                outHandler.startDocument();
            }
            catch (SAXException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (javax.xml.transform.TransformerException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }

            // The signatures-archived fix is recorded only when signature metadata with at least
            // one verification result is present.
            if (sigMeta != null && !sigMeta.verificationList.isEmpty())
                preprocessAppliedFixes
                        .add(PDFAMsgSet.PDFA_FIX_043_SIGNATURES_ARCHIVED);

            // Add recently applied fixes so they are commited with
            // MetadataHistory and clear ArrayList
            convertHandler.addAppliedFixes(preprocessAppliedFixes);
            preprocessAppliedFixes.clear();

            // Create SAX handler for parsing and sending input data to
            // outhandler
            DefaultHandler handler = new PDFAMetadataSAXHandler(outHandler,
                    sigMeta != null ? sigMeta.verificationList : null,
                    convertHandler.getMetadataHistory(), convertHandler
                            .getSoftwareAgent());

            // Create SAXParser, hookup input/outputs, and parse
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // The SAX handler receives the verification list, or null without signature metadata,
            // plus the handler's metadata history and software agent, and writes the rewritten
            // packet to outHandler.
            try
            {
                // Do not resolve external entities in the document metadata
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
                SAXParser saxParser = factory.newSAXParser();
                saxParser.parse(origMeta, handler);
            }
            catch (SAXException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (ParserConfigurationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }

            // The result stream is closed before newMeta is opened for reading; the export stream
            // is closed after it.
            resultFOS.close();
            xmpFOS.close();

            // Import result back into PDF
            try
            {
                // Replace original metadata with result
                newMetaIS = new FileInputStream(newMeta);
                // The imported XMP is committed first; the producer and modification date are then
                // set on top of it and committed again.
                docMeta.importXMP(newMetaIS);
                docMeta.commit();

                // Set Producer
                if (productName != null && productVersion != null)
                    docMeta.setProducer(productName + " " + productVersion); //$NON-NLS-1$

                // Set modification date to now
                Calendar now = Calendar.getInstance();
                // The modification date is the current time when the metadata is rewritten.
                docMeta.setModificationDate(now.getTime());

                docMeta.commit();

                // Release the document metadata
                XMPService.releaseDocumentMetadata(tempPDF);
            }
            catch (PDFUnableToCompleteOperationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
        }
        catch (PDFInvalidDocumentException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        catch (PDFIOException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        catch (PDFSecurityException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        catch (PDFInvalidXMLException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        finally
        {
            if (newMetaIS != null)
                newMetaIS.close();
            // Both temporary files are deleted in the finally block, after a failure as well as
            // after success.
            tempFileMgr.deleteFile(newMeta);
            tempFileMgr.deleteFile(origMeta);

            handle.releasePDF();
        }
        return handle;
    }
    
    /**
     * Same flow as the overload above, for the PDF/A-2 conversion handler type used by the 2/3-b
     * conversion.
     */
    private PDFMDocHandle updateMetadata(PDFMDocHandle handle,
            SignatureMetadataResult sigMeta,
            PDFA2ServiceConversionHandler convertHandler,
            ArrayList<Msg0> preprocessAppliedFixes) throws PDFAServiceException,
            DocBuilderException, DocumentException, IOException
    {
        TempFileManager tempFileMgr = new TempFileManager();
        File newMeta = null;
        File origMeta = null;
        InputStream newMetaIS = null;

        try
        {
            PDFDocument tempPDF = handle.acquirePDF();

            // Create temp file that contains exported metadata from PDF
            origMeta = tempFileMgr.getTempFile("orig-xmp-"); //$NON-NLS-1$
            FileOutputStream xmpFOS = new FileOutputStream(origMeta, false);

            DocumentMetadata docMeta = null;

            // Create SAX Handler to output changes to new meta file
            TransformerHandler outHandler = null;
            javax.xml.transform.Transformer serializer = null;

            // Create modified metadata result file to hold Metadata SAX Transform
            newMeta = tempFileMgr.getTempFile("new-xmp-"); //$NON-NLS-1$
            OutputStream resultFOS = new FileOutputStream(newMeta, false);

            // Export metadata from PDF doc into origMeta
            try
            {
                docMeta = XMPService.getDocumentMetadata(tempPDF);
                docMeta.exportXMP(xmpFOS);

            }
            catch (PDFUnableToCompleteOperationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }

            // Create new SAX Handler to write to result file
            try
            {
                writer = new OutputStreamWriter(resultFOS, "UTF-8"); //$NON-NLS-1$
                streamResult = new StreamResult(writer);
                tf = (SAXTransformerFactory) SAXTransformerFactory
                        .newInstance();

                outHandler = tf.newTransformerHandler();
                serializer = outHandler.getTransformer();
                serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
                serializer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
                serializer.setOutputProperty(
                        "omit-xml-declaration", "yes"); //$NON-NLS-1$ //$NON-NLS-2$

                // Write the transformed metadata to the result file
                outHandler.setResult(streamResult);
                outHandler.startDocument();
            }
            catch (SAXException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (javax.xml.transform.TransformerException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }

            // Records the signatures-archived fix under the same rule as the 1-b overload.
            if (sigMeta != null && !sigMeta.verificationList.isEmpty())
                preprocessAppliedFixes
                        .add(PDFAMsgSet.PDFA_FIX_043_SIGNATURES_ARCHIVED);

            // Add recently applied fixes so they are commited with
            // MetadataHistory and clear ArrayList
            convertHandler.addAppliedFixes(preprocessAppliedFixes);
            // The list is cleared after its fixes move into the handler, so later fixes are not
            // added twice.
            preprocessAppliedFixes.clear();

            // Create SAX handler for parsing and sending input data to
            // outhandler
            DefaultHandler handler = new PDFAMetadataSAXHandler(outHandler,
                    sigMeta != null ? sigMeta.verificationList : null,
                    convertHandler.getMetadataHistory(), convertHandler
                            .getSoftwareAgent());

            // Create SAXParser, hookup input/outputs, and parse
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try
            {
                // Do not resolve external entities in the document metadata
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
                SAXParser saxParser = factory.newSAXParser();
                saxParser.parse(origMeta, handler);
            }
            catch (SAXException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (ParserConfigurationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }

            resultFOS.close();
            xmpFOS.close();

            // Import result back into PDF
            try
            {
                // Replace original metadata with result
                newMetaIS = new FileInputStream(newMeta);
                docMeta.importXMP(newMetaIS);
                docMeta.commit();

                // Set Producer
                if (productName != null && productVersion != null)
                    docMeta.setProducer(productName + " " + productVersion); //$NON-NLS-1$

                // Set modification date to now
                Calendar now = Calendar.getInstance();
                docMeta.setModificationDate(now.getTime());

                docMeta.commit();

                // Release the document metadata
                XMPService.releaseDocumentMetadata(tempPDF);
            }
            catch (PDFUnableToCompleteOperationException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
            catch (PDFInvalidParameterException e)
            {
                throw new PDFAServiceException(
                        MsgUtil
                                .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                        e);
            }
        }
        catch (PDFInvalidDocumentException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        catch (PDFIOException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        catch (PDFSecurityException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        catch (PDFInvalidXMLException e)
        {
            throw new PDFAServiceException(
                    MsgUtil
                            .getMsg(PDFMMsgSet.PDFM_S27012_PDFA_CONVERSION_SIGNATURE_METADATA_FAILURE),
                    e);
        }
        finally
        {
            if (newMetaIS != null)
                newMetaIS.close();
            tempFileMgr.deleteFile(newMeta);
            tempFileMgr.deleteFile(origMeta);

            handle.releasePDF();
        }
        return handle;
    }

    /**
     * Store signature metadata verification results and
     * if the last revision is signed.
     */
    private class SignatureMetadataResult
    {
        /**
         * Verification results for signed fields, passed by updateMetadata to the metadata SAX
         * handler.
         */
        public List<PDFSignatureVerification> verificationList;
        /**
         * Checked by both conversions to decide whether signed dynamic XFA can be processed.
         */
        public boolean isLastRevisionSigned;

        /**
         * Default constructor
         */
        public SignatureMetadataResult(
                List<PDFSignatureVerification> verificationList,
                boolean isLastRevisionSigned)
        {
            this.verificationList = verificationList;
            this.isLastRevisionSigned = isLastRevisionSigned;
        }
    }
}
