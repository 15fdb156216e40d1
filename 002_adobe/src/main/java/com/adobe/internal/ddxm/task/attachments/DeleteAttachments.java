/*
 * Removes attachments from the PDF held by the enclosing blueprint. The node's parent must be a
 * BluePrintNode whose blueprint is a PDFBluePrint. That blueprint's document handle and assembly
 * context feed an Attachments service, which deletes the attachments matched by a filter spanning
 * every page. The service is closed even when deletion fails.
 */
package com.adobe.internal.ddxm.task.attachments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.attachments.Attachments;
import com.adobe.internal.pdfm.attachments.AttachmentsFilter;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class DeleteAttachments extends Task
{
   private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteAttachments.class);

   public DeleteAttachments(Node node)
   {
      super(node);
   }

   @Override
   public void execute() throws DDXMException, PDFMException, IOException
   {
      if (LOGGER.isLoggable(Level.FINER))
      {
         LOGGER.finer(toString());
      }
      // Throws ClassCastException if the parent node or its blueprint has any other type.
      PDFMDocHandle dest = ((PDFBluePrint)((BluePrintNode) getNode().getParent()).getBluePrint()).getDocHandle();
      Attachments attachmentsSvc = null;
      try
      {
         attachmentsSvc =
            new Attachments(dest, ((PDFBluePrint)((BluePrintNode) getNode().getParent()).getBluePrint()).getAssemblyContext());
         AttachmentsFilter af = new AttachmentsFilter();
         // The filter is given only a page range, from the first page to the last.
         af.setPageSet(new PageSet("1-last"));
         attachmentsSvc.deleteAttachments(af);
      }
      finally {
         // Still null if the Attachments constructor threw, in which case there is nothing to
         // close.
         if(attachmentsSvc != null) {
            attachmentsSvc.close();
         }
      }
  }

   @Override
   public String toString()
   {
      return '{' + super.toString() + '}';
   }
  
}
