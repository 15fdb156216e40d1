package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;

/**
 * This class provides a set of utility methods that perform one or more of
 * assembly tasks.
 */
public final class AssemblyUtils
{
   /**
    * No-arg constructor made private as class was written to take advantage of
    * static methods.
    */
   private AssemblyUtils()
   {
   }

   /**
    * Copies document-level JavaScript from a source document to a destination
    * document.
    *  
    * @param destDoc <code>PDFDocument</code> destination <code>PDFDocumen</code>
    *        to copy JavaScript to
    * @param srcDoc <code>PDFDocument</code> source <code>PDFDocument</code>
    *        to copy JavaScript from
    * @throws PDFMException on error      
    */
   public static void copyDocJS(PDFDocument destDoc, PDFDocument srcDoc) throws PDFMException
   {
      try
      {
         // Copy document JavaScript from srcDoc to destDoc
         PMMService pmmService = new PMMService(destDoc);
         // Only document-level named JavaScript is copied; a PDFException is wrapped in an
         // AssemblyException naming this method.
         pmmService.copyAllNamedJavaScripts(srcDoc);
      }
      catch (PDFException ex)
      {
         // CHECKSTYLE IGNORE 1 LINE
         throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "copyDocJS"), ex);
      }
   }
   
   /**
    * Copies document attachments from a source document to a destination
    * document.
    *  
    * @param destHandle <code>PDFMDocHandle</code> destination <code>PDFMDocHandle</code> to copy attachments to
    * @param srcHandle <code>PDFMDocHandle</code> source <code>PDFMDocHandle</code> to copy attachments from
    * @param assemblyContext - assembly context
    * @throws PDFMException on PDFM errors
    * @throws IOException on I/O errors 
    */
   public static void copyDocAttachments(PDFMDocHandle destHandle, 
                                         PDFMDocHandle srcHandle, 
                                         AssemblyContext assemblyContext) throws PDFMException, IOException
   {
      // Check the destination doc handle.
      if (assemblyContext.getPackageService().isPackage(destHandle))
      {
         // Add any top-level file entries into the PDF package.
         assemblyContext.getPackageService().getPackageFilesHandler().copyDocAttachments(destHandle,
                                                                                         srcHandle,
                                                                                         assemblyContext);
      }
      else
      {
         // Copy entries from the /Names /EmbeddedFiles name tree
         // in the source PDF document to the destination PDF document.
         assemblyContext.getEmbeddedFilesHandler().copyDocAttachments(destHandle, srcHandle, assemblyContext);
      }
   }
   
   /**
    * Copies named pages from a source document to a destination document.
    *  
    * @param destDoc <code>PDFDocument</code> destination <code>PDFDocumen</code>
    *        to copy Named pages to
    * @param srcDoc <code>PDFDocument</code> source <code>PDFDocument</code>
    *        to copy Named pages from
    * @throws PDFMException on error      
    */
   public static void copyNamedPages(PDFDocument destDoc, PDFDocument srcDoc) throws PDFMException
   {
      try
      {
         PMMService pmmService = new PMMService(destDoc);
         // Named pages are copied as template pages from the source document into the destination.
         pmmService.copyAllTemplatePages(srcDoc);
      }
      catch (PDFException ex)
      {
         // CHECKSTYLE IGNORE 1 LINE
         throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "copyNamedPages"), ex);
      }
   }
   
   /**
    * Copies all document-level data (Named pages, JavaScript,
    * embedded files) to the destination document.
    *  
    * @param destHandle <code>PDFMDocHandle</code> destination <code>PDFMDocHandle</code> for document data
    * @param srcHandle <code>PDFMDocHandle</code> source <code>PDFMDocHandle</code> document from which to copy document data 
    * @param assemblyContext assembly context
    * @throws IOException on I/O errors
    * @throws PDFMException on PDFM errors 
    */
   public static void copyAllDocLevelData(PDFMDocHandle destHandle, 
                                          PDFMDocHandle srcHandle, 
                                          AssemblyContext assemblyContext) throws PDFMException, IOException
   {
      // Both start as null so the finally block releases only the documents that were actually
      // acquired, even if the second acquire fails.
      PDFDocument destDoc = null;
      PDFDocument srcDoc = null;
      
      try
      {
         // Acquire PDFDocument for destHandle and srcHandle
         destDoc = destHandle.acquirePDF();
         srcDoc = srcHandle.acquirePDF();
         
         // Create PMMService for destDoc
         PMMService pmmService = new PMMService(destDoc);
         
         // Copy named pages and document JavaScript from srcDoc to destDoc
         pmmService.copyAllTemplatePages(srcDoc);
         // Template pages are copied before document JavaScript; both copies go through the one
         // service bound to destDoc.
         pmmService.copyAllNamedJavaScripts(srcDoc);
         
         // Copy document attachments from srcHandle to destHandle.
         copyDocAttachments(destHandle, srcHandle, assemblyContext);
      }
      catch (PDFException ex)
      {
         // CHECKSTYLE IGNORE 1 LINE
         throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "copyAllDocLevelData"), ex);
      }
      finally
      {
         // Release pdfs for destHandle and srcHandle
         if (destDoc != null)
         {
            // Each release is paired with a successful acquire on the same handle, so a handle is
            // never released without first being acquired.
            destHandle.releasePDF();
         }
         if (srcDoc != null)
         {
            srcHandle.releasePDF();
         }
      }
   }
}
