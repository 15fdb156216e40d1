/*
 * Flattens AcroForm fields into page content and strips XFA data from documents held by a
 * PDFMDocHandle. Both public operations acquire the PDF from the handle, run removeXFA and then
 * flattenAll, wrap any failure inside the try in a forms exception, and release the handle in
 * finally so each acquire is paired with a release. flattenDocument checks form-modify permission
 * before acquiring and handles any document. stripXFA acquires first and changes only documents
 * that have XFA.
 */
package com.adobe.internal.pdfm.forms;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.signatures.SignatureService;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.services.formflattener.FormFlattener;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;

/**
 * Implementation of the Acrobat forms <code>FormsService</code>.
 */
public class FormsServiceImpl implements FormsService {

    private static final AdobeLogger logger = PDFMLogger
            .getAdobeLogger(FormsServiceImpl.class);
    
    /**
     * Passed with each method name to the logger's entering and exiting calls.
     */
    private static final String sClassName = "FormsServiceImpl";
    
    /**
     * Flatten or collapse the AcroForm form data present in the PDF document.
     * <p>
     * If the PDF document has form fields, flattening the PDF removes the form
     * fields, while preserving their Appearance in a single page content.
     */
    public void flattenDocument(final PDFMDocHandle pdfDocHandle)
            throws PDFMException, IOException {
        final String methodName = "flattenDocument";
        logger.entering(sClassName, methodName);
        
        // Runs before acquirePDF and outside the try, so a denied permission propagates unwrapped
        // and no releasePDF call is needed.
        checkPermissions(pdfDocHandle);
        
        PDFDocument pdf = pdfDocHandle.acquirePDF();
        
        try {
            boolean isXFADoc = FormUtils.isXFADoc(pdf);
            if (isXFADoc) {
                removeXFA(pdf);
            }
            // Runs for non-XFA documents too, so plain AcroForm documents are also flattened; a
            // document with no form only gets the final catalog check.
            flattenAll(pdf, pdfDocHandle);
        }
        catch (
            final Exception e) {
            throw new PDFMFlattenException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S09001_FORMS_FLATTEN_FAILED), e);
        } 
        finally {
            // Runs on success and failure alike, matching the acquirePDF call above.
            pdfDocHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Removes the XFA and any dynamic XFA portions of a PDF.
     */
    public void stripXFA(final PDFMDocHandle pdfDocHandle) 
        throws PDFMException, IOException {
        final String methodName = "stripXFA";
        logger.entering(sClassName, methodName);
        
        PDFDocument pdf = pdfDocHandle.acquirePDF();
        
        try {
            boolean isXFADoc = FormUtils.isXFADoc(pdf);
            if (isXFADoc) {
                // Unlike flattenDocument, the check sits inside the try, so a denial is rethrown
                // as PDFMFormsException carrying the document name; documents without XFA skip the
                // check.
                checkPermissions(pdfDocHandle);
                removeXFA(pdf);
                flattenAll(pdf, pdfDocHandle); 
            }
        } catch (Exception e) {
            throw new PDFMFormsException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S09002_STRIPXFA_FLATTEN_FAILED, 
                    pdfDocHandle.getName()), e);
        } finally {
            pdfDocHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    //
    // Helper methods
    //
    
    /**
     * Flatten everything.
     */
    private void flattenAll(final PDFDocument pdf, 
            final PDFMDocHandle pdfDocHandle) throws Exception {
        
        PDFInteractiveForm iform = pdf.getInteractiveForm();
        if (iform != null) {

            // Flatten the Acrobat form fields, then drop the signatures.
            FormFlattener.flattenDocument(pdf, 
                FontSetBuilder.getPdfFontSet(), ULocale.ROOT);
            
            // Signatures are removed only after the fields are flattened, and this call works
            // through the handle rather than the PDFDocument.
            SignatureService sigSvc = PDFM7Factory.getSignatureService();
            sigSvc.removeAllSignatures(pdfDocHandle);
        }
        
        // Removes the AcroForm if still found after the flatten operations
        if (pdf.getInteractiveForm() != null) {
            // Re-reading getInteractiveForm instead of reusing iform catches a form entry still
            // present after flattening; nulling it on the catalog drops the AcroForm.
            PDFCatalog catalog = pdf.requireCatalog();
            catalog.setInteractiveForm(null);
        }
    }

   /**
    * Does nothing unless the document has an interactive form that reports XFA content.
    */
   private void removeXFA(final PDFDocument pdf) throws Exception {

        PDFInteractiveForm iform = pdf.getInteractiveForm();
        if (iform != null) {      
            if (iform.hasXFA()) {
                iform.removeXFA();
            }
        }
    }

    /**
     * Asserts FORM_MODIFY for the handle; a denial surfaces as an exception from assertPermitted,
     * stopping the caller before any change is made.
     */
    private void checkPermissions(final PDFMDocHandle pdfDocHandle) 
        throws IOException, PDFMException {
        PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfDocHandle);
        pm.assertPermitted(ObjectOperations.FORM_MODIFY);
    }
    
}
