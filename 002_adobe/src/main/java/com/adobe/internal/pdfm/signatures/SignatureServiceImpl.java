package com.adobe.internal.pdfm.signatures;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.content.ContentModifier;
import com.adobe.internal.pdftoolkit.services.digsig.Permissions;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureField;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureManager;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;

/**
 * This class implements a signature service, which operates on a document. It provides
 * methods to remove/unsign a specified signature.
 *
 * @see com.adobe.internal.pdfm.signatures.SignatureService
 */
public class SignatureServiceImpl implements SignatureService
{
    /**
     * Constructs a SignatureServiceImpl object.
     */

    public SignatureServiceImpl()
    {}

    /**
     * Removes the author signature.
     *
     * @param docHandle the doc handle to process
     *
     * @exception  com.adobe.internal.pdfm.util.exceptions.PDFMException
     * @throws IOException if an I/O error occurs
     */
    public void removeAuthorSignature(PDFMDocHandle docHandle )
    throws PDFMException, IOException
    {
        // Each public method acquires the PDF before its try block and releases it in finally, so
        // every acquire is paired with exactly one release even when a PDFException is rethrown.
        final String methodName = "removeAuthorSignature(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, docHandle);

        PDFDocument pdfDoc = docHandle.acquirePDF();

        try{
            // A fresh SignatureManager is built on every call, so no signature state is kept
            // between calls or shared across documents.
            SignatureManager sigMgr = SignatureManager.newInstance( pdfDoc );

            // The author field is checked first; only when no author field exists does the method
            // fall back to stripping DocMDP permissions alone, and when neither is present it logs
            // and returns without changing the document.
            SignatureField authSigField = sigMgr.getAuthorSignatureField();
            if( authSigField != null )
            {
                // remove the author signature field
                sLogger.finer("removing author signature field");
                sigMgr.removeAuthorSignatureField();
            }
            else if( sigMgr.hasPermissionsSignature() )
            {
                sLogger.finer("removing certification by removing DocMDP");
                // A certified document can carry DocMDP permissions without an author signature
                // field, and removing DocMDP here is what drops the certification in that case.
                Permissions perms = sigMgr.getPermissions();
                perms.removeDocMDP();
            }
            else
            {
                sLogger.finer("no author signature found to remove");
            }
        }
        catch( PDFException e )
        {
            // Toolkit PDFExceptions are wrapped so callers only see PDFMException subtypes;
            // IOException passes through unwrapped.
            throw new SignatureServiceException(e);
        }
        finally{
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Unsign the author signature.
     *
     * @param docHandle the doc handle to process
     *
     * @exception  com.adobe.internal.pdfm.util.exceptions.PDFMException
     * @throws IOException if an I/O error occurs
     */
    public void unsignAuthorSignature(PDFMDocHandle docHandle )
    throws PDFMException, IOException
    {
        final String methodName = "unsignAuthorSignature(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, docHandle);

        PDFDocument pdfDoc = docHandle.acquirePDF();

        try{
            SignatureManager sigMgr = SignatureManager.newInstance( pdfDoc );

            // Unlike removeAuthorSignature, the field itself stays in the document: it is only
            // unsigned, so its widget and layout survive.
            SignatureField authSigField = sigMgr.getAuthorSignatureField();
            if( authSigField != null )
            {
                // unsign the author signature field so the document is no longer certified
                sLogger.finer("removing certification by unsigning author signature field");
                sigMgr.unsignSignatureField( authSigField );
            }
            else if( sigMgr.hasPermissionsSignature() )
            {
                sLogger.finer("removing certification (unsigning) by removing DocMDP");
                Permissions perms = sigMgr.getPermissions();
                perms.removeDocMDP();
            }
            else
            {
                sLogger.finer("no author signature found to remove");
            }
        }
        catch( PDFException e )
        {
            throw new SignatureServiceException(e);
        }
        finally{
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Remove all signatures, including the author signature.
     *
     * @param docHandle the doc handle to process
     *
     * @exception  com.adobe.internal.pdfm.util.exceptions.PDFMException
     * @throws IOException if an I/O error occurs
     */
    public void removeAllSignatures(PDFMDocHandle docHandle )
    throws PDFMException, IOException
    {
        final String methodName = "removeAllSignatures(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, docHandle);

        PDFDocument pdfDoc = docHandle.acquirePDF();

        try{
            SignatureManager sigMgr = SignatureManager.newInstance( pdfDoc );

            // first remove all signature fields in doc
            sigMgr.removeAllSignatureFields();

            // if DocMDP signature, then remove the DocMDP signature
            if( sigMgr.hasPermissionsSignature() )
            {
                sLogger.finer("removing certification by removing DocMDP");
                Permissions perms = sigMgr.getPermissions();
                perms.removeDocMDP();
            }
        }
        catch( PDFException e )
        {
            throw new SignatureServiceException(e);
        }
        finally{
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Unsign all signatures, including the author signature.
     * @param docHandle the doc handle to process
     *
     * @exception  com.adobe.internal.pdfm.util.exceptions.PDFMException
     * @throws IOException if an I/O error occurs
     */
    public void unsignAllSignatures(PDFMDocHandle docHandle )
    throws PDFMException, IOException
    {
        final String methodName = "unsignAllSignatures(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, docHandle);

        PDFDocument pdfDoc = docHandle.acquirePDF();

        try{
            SignatureManager sigMgr = SignatureManager.newInstance( pdfDoc );

            // unsign all existing signature fields in doc
            sigMgr.unsignAllSignatureFields();

            // if DocMDP signature, then remove the DocMDP signature
            if( sigMgr.hasPermissionsSignature() )
            {
                sLogger.finer("unsign all signatures by removing DocMDP");
                Permissions perms = sigMgr.getPermissions();
                perms.removeDocMDP();
            }
        }
        catch( PDFException e )
        {
            throw new SignatureServiceException(e);
        }
        finally{
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }

    /**
     * Removes the usage rights signature if present, and any resulting watermarks.
     *
     * @param docHandle the doc handle to process
     * @exception  com.adobe.internal.pdfm.util.exceptions.PDFMException
     * @throws IOException if an I/O error occurs
     */
    public void removeUsageRights(PDFMDocHandle docHandle )
    throws PDFMException, IOException
    {
        final String methodName = "removeUsageRights(PDFMDocHandle)";
        sLogger.entering(sClassName, methodName, docHandle);

        PDFDocument pdfDoc = docHandle.acquirePDF();

        try{
            SignatureManager sigManager = SignatureManager.newInstance( pdfDoc );

            // if usage rights are present, remove them and then the watermarks on the pages
            if( sigManager.hasUsageRights() )
            {
                sigManager.removeUsageRights();

                // Removing the watermarks after the usage rights means a failure here leaves the
                // rights already removed; the PDFException is still wrapped and the PDF released.
                removeWatermarks(pdfDoc);
            }
        }
        catch( PDFException e )
        {
            throw new SignatureServiceException(e);
        }
        finally{
            docHandle.releasePDF();
            sLogger.exiting(sClassName, methodName);
        }
    }


    /**
     * Remove watermarks. Iterate over each page in the doc, and remove all operators contained
     * in the AdobeUbiquityWatermark marked content (if present).
     * @param doc PDFDocument to process
     * @throws com.adobe.internal.pdftoolkit.core.exceptions.PDFException
     */
    private void removeWatermarks(PDFDocument doc) throws PDFException {
        PDFPageTree pageTree = doc.requirePages();
        int nPages = pageTree.getNumPages();

        // Page indices here are zero based, from 0 to nPages minus 1.
        for (int iPage = 0; iPage < nPages; iPage++) {
            PDFPage pdfPage =  pageTree.getPage(iPage);

            // delete the marked content with the AdobeUbiquityWatermark BMC tag.
            ContentModifier.removeMarkedContent(pdfPage, sAdobeWatermarkBMC);
        }
    }

    private static final String sClassName = "SignatureServiceImpl";
    private static final AdobeLogger sLogger = PDFMLogger.getAdobeLogger( SignatureServiceImpl.class );

    /**
     * The tag name must match the BMC tag of the watermark marked content exactly, since removal
     * matches on this name.
     */
    private static final ASName sAdobeWatermarkBMC = ASName.create("AdobeUbiquityWatermark");
}
