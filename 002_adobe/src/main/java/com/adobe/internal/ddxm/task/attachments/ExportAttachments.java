/*
 * Extracts attachments from the blueprint's PDF into the result map of a FileAttachmentsResult
 * node. The node's flags decide whether the filter selects by page range, by comma-separated name
 * keys, or by both. An Attachments service then either exports the attachment data together with
 * an XML summary or, when extractFileData is false, returns only a details XML. The XML is stored
 * under the node's result key, and any exported data entries are added beside it. The service is
 * closed and the PDF handle released afterwards, even on failure.
 */
package com.adobe.internal.ddxm.task.attachments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.attachments.AttachmentsBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsResult;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.attachments.Attachments;
import com.adobe.internal.pdfm.attachments.AttachmentsExtractInfo;
import com.adobe.internal.pdfm.attachments.AttachmentsFilter;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class ExportAttachments extends Task
{
   private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExportAttachments.class);

   /**
    * Set to true by the constructor; execute reads it to choose between a full export and an
    * info-only XML.
    */
   private boolean extractFileData;

   public ExportAttachments(Node node)
   {
      super(node);
      extractFileData = true;
   }

   @Override
   public void execute() throws DDXMException, PDFMException, IOException
   {
      if (LOGGER.isLoggable(Level.FINER))
      {
         LOGGER.finer(toString());
      }

      FileAttachmentsResult attachResult = (FileAttachmentsResult) getNode();

      PDFMDocHandle handle = ((AttachmentsBluePrint) attachResult.getBluePrint()).getDocHandle();

      //extracting the attachments from all the pages
      PageSet pageSet = new PageSet("1-last");

      List<String> names = new LinkedList<String>();

      FilenameEncodings resultEncodings = attachResult.getFilenameEncodings();

      Attachments attachSvc = null;
      try
      {

         AttachmentsFilter attachFilter = new AttachmentsFilter();
         // Reads the source name through the same blueprint, so that blueprint must also be
         // castable to PDFBluePrint.
         String pdfSourceName = ((PDFBluePrint)attachResult.getBluePrint()).getDocHandle().getDisplayName();
         attachFilter.setSourceName(pdfSourceName);

         String nameKeysStr = attachResult.getNameKeys();
         if (nameKeysStr != null)
         {
            // Each key is trimmed, so the string " a, b ,c" yields the names a, b and c.
            String namesArray[] = nameKeysStr.split(",");
            for (int i = 0; i < namesArray.length; i++)
            {
               names.add(namesArray[i].trim());
            }
         }

         // Page-level-only mode drops the names and keeps the full page range. Otherwise the names
         // are always set, and the page range is added only when all files are to be extracted.
         if (attachResult.isExtractPageLevelsOnly())
         {
            attachFilter.setNames(null);
            attachFilter.setPageSet(pageSet);
         }
         else
         {
            if (!attachResult.isExtractAllFiles())
            {
               attachFilter.setNames(names);
               attachFilter.setPageSet(null);
            }
            else
            {
               attachFilter.setNames(names);
               attachFilter.setPageSet(pageSet);
            }
         }

         attachFilter.setEncodings(resultEncodings);

         attachSvc = new Attachments(handle, ((AttachmentsBluePrint)attachResult
               .getBluePrint()).getAssemblyContext());
        
         if (isExtractFileData())
         {
             AttachmentsExtractInfo extractInfo = attachSvc
                 .exportAttachments(attachFilter);

             // Get the attachmentsXML contents
             InputStreamHandle is = new InputStreamHandle(extractInfo.getAttachmentsXML());
             is.setContentType(FileType.XML);
             // The XML summary goes into the node's results under the key returned by getResult().
             attachResult.getResults().put(attachResult.getResult(), is);

             // Add all the attachments' data into results
             attachResult.getResults().putAll(extractInfo.getAttachmentData());

         }
         else
         {
            // The info-only path returns the attachment details as XML bytes and adds no
            // attachment data to the results.
            byte[] attachDetailsXML = attachSvc.getAttachmentsInfo(attachFilter);
            InputStreamHandle is = new InputStreamHandle(attachDetailsXML);
            is.setContentType(FileType.XML);
            attachResult.getResults().put(attachResult.getResult(), is);
         }

      }
      finally {
         if(attachSvc != null) {
            attachSvc.close();
         }
         // Released in the finally block, after the service is closed, so the PDF is freed whether
         // or not the export succeeds.
         handle.releasePDF();
      }
   }

   @Override
   public String toString()
   {
      return '{' + super.toString() + '}';
   }

   public boolean isExtractFileData()
   {
      return extractFileData;
   }

   /**
    * Takes effect only if called before execute, because execute reads the flag once.
    */
   public void setExtractFileData(boolean extractFileData)
   {
      this.extractFileData = extractFileData;
   }

}
