/*
 * Builds the internal reader-rights model from the DDX reader-rights settings of the result node's
 * context. It then passes that model and the blueprint's current document handle to the reader
 * extensions service from the document service factory. The handle it returns replaces the
 * blueprint's handle, so the blueprint must already hold its assembled document before this runs,
 * and later tasks see the rights-enabled document.
 */
package com.adobe.internal.ddxm.task.docbuilder;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.docbuilder.ReaderRights;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.docbuilder.DocumentServiceFactory;
import com.adobe.internal.pdfm.docbuilder.ReaderExtensionsService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This task applies reader rights to the PDF document associated
 * with this node. Expects to be called on the {@link PDFResult}
 * node. It will set the created {@link PDFMDocHandle} on the
 * blueprint of this task.
 * 
 */
public class ApplyReaderRights extends BluePrintTask
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ApplyReaderRights.class);

    public ApplyReaderRights(PDFBluePrint bluePrint)
    {
        super(bluePrint);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(this.toString());
        }
        // The source is the blueprint's current handle rather than the node's document, and it is
        // overwritten with the service result at the end of execute.
        PDFMDocHandle sourceHandle = ((PDFBluePrint) this.getBluePrint()).getDocHandle();
        PDFResult pdfResult = (PDFResult) this.getNode();

        ReaderExtensionsService readerExtensionsService = DocumentServiceFactory.getInstance()
                .getReaderExtensionsService();

        // NOTE: This transforms the reader extensions from DDX to the internal
        // model objects when the task is executed.
        ReaderRights ddxRights = pdfResult.getContext().getReaderRights();
        // The internal model shares its simple name with the imported DDX ReaderRights, so it is
        // written fully qualified.
        com.adobe.internal.pdfm.docbuilder.readerextensions.ReaderRights reRights = new com.adobe.internal.pdfm.docbuilder.readerextensions.ReaderRights();
        reRights.setBarcodeDecoding(ddxRights.isBarcodeDecoding());
        reRights.setComments(ddxRights.isComments());
        reRights.setOnlineComments(ddxRights.isOnlineComments());
        // The credential alias is passed through unchanged; the service decides which credential
        // it names.
        reRights.setCredentialAlias(ddxRights.getCredentialAlias());
        reRights.setDigitalSignatures(ddxRights.isDigitalSignatures());
        reRights.setDynamicFormFields(ddxRights.isDynamicFormFields());
        reRights.setDynamicFormPages(ddxRights.isDynamicFormPages());
        reRights.setEmbeddedFiles(ddxRights.isEmbeddedFiles());
        reRights.setFormDataImportExport(ddxRights.isFormDataImportExport());
        reRights.setFormFillIn(ddxRights.isFormFillIn());
        // The message shown to the user comes from the text content of the DDX element.
        reRights.setMessage(ddxRights.getContent());
        // Only an exact match with the string form of Mode.Final selects Final; null, any other
        // text or a different letter case falls back to Draft.
        reRights.setMode(com.adobe.internal.pdfm.docbuilder.readerextensions.ReaderRights.Mode.Final.toString()
                .equals(ddxRights.getMode()) ? com.adobe.internal.pdfm.docbuilder.readerextensions.ReaderRights.Mode.Final
                : com.adobe.internal.pdfm.docbuilder.readerextensions.ReaderRights.Mode.Draft);
        reRights.setOnlineForms(ddxRights.isOnlineForms());
        reRights.setSubmitStandalone(ddxRights.isSubmitStandalone());

        // produce new PDF
        PDFMDocHandle resultHandle = readerExtensionsService.applyUsageRights(sourceHandle, reRights);
        ((PDFBluePrint) this.getBluePrint()).setDocHandle(resultHandle);
    }

    /**
     * No page range or other detail is added; only the task's own description is wrapped in
     * braces.
     */
    public String toString()
    {
        return "{" + super.toString() + "}";
    }
}
