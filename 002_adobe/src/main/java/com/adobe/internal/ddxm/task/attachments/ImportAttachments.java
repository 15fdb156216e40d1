/*
 * Embeds one file as an attachment into the PDF of the enclosing blueprint. The node is a
 * FileAttachmentsSource, and its parent BluePrintNode supplies the destination handle and the
 * assembly context. Execute chooses the filename encodings, then builds AttachmentDetails in one
 * of two forms: a page-level annotation with a parsed color, icon, opacity, author and position,
 * or a document-level entry with an optional name key. It adds the MIME type, dates and
 * description, then passes the details and the file's document handle to the Attachments service.
 * The service is closed on every exit, and a null destination or missing file data throws
 * DDXMException.
 */
package com.adobe.internal.ddxm.task.attachments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsSource;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.attachments.AttachmentDetails;
import com.adobe.internal.pdfm.attachments.Attachments;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDocHolder;
import com.adobe.internal.pdfm.util.Colors;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.datatype.XMLGregorianCalendar;

public class ImportAttachments extends Task
{
   private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportAttachments.class);

   public ImportAttachments(Node faSource)
   {
      super(faSource);
   }

   @Override
   public void execute() throws DDXMException, IOException, PDFMException
   {
      if (LOGGER.isLoggable(Level.FINER))
      {
         LOGGER.finer(toString());
      }

      FileAttachmentsSource faSource = (FileAttachmentsSource) getNode();
      PDFMDocHandle dest =
         ((PDFBluePrint)((BluePrintNode) faSource.getParent()).getBluePrint()).getDocHandle();

      Attachments attachmentsSvc = null;

      // A null destination handle skips all work and throws DDXM_S03002_ATTACH_PDFDOCUMENT_NULL
      // from the else branch.
      if (dest != null)
      {

         try
         {

            // Attachments service for the destination document
            attachmentsSvc =
               new Attachments(dest, ((PDFBluePrint)((BluePrintNode) getNode().getParent())
                     .getBluePrint()).getAssemblyContext());

            String filename = faSource.getFile().getFilename();

            String fnameEncodingNodeValue = null;
            FilenameEncoding faFileEncodingNode = faSource.getFilenameEncoding();
            if (faFileEncodingNode != null)
            {
               fnameEncodingNodeValue = faFileEncodingNode.getEncoding();
            }

            FilenameEncodings fnameEncodings = null;

            // A non-empty encoding on the task's own FilenameEncoding node takes precedence and is
            // set only as the import encoding; a null or empty value falls back to the
            // context-wide encodings.
            if (fnameEncodingNodeValue != null && fnameEncodingNodeValue.length() > 0)
            {
               //Got FilenameEncoding in the task
               fnameEncodings = new FilenameEncodings();
               fnameEncodings.setImportEncoding(fnameEncodingNodeValue);
            }
            else
            {
               fnameEncodings = faSource.getContext().getFilenameEncodings();
            }

            AttachmentDetails attachDetails = null;

            if (faSource.isPageLevelAttachment())
            {
               /* Attachment  is page level OR page based tagging */

               String colorAsString = faSource.getAttachmentAppearance().getColor();
               double[] color = null;
               try
               {
                  color = Colors.convertColorSpecifierToRGB(colorAsString);
               }
               catch (PDFMException e)
               {
                  // An unconvertible color specifier leaves the color unset
                  color = null;
               }
               String icon = faSource.getAttachmentAppearance().getIcon();

               double opacity = 100.00;
               String opacityStr = faSource.getAttachmentAppearance().getOpacity();
               // Requires a non-empty opacity string: an empty one throws
               // StringIndexOutOfBoundsException before any parsing.
               char lastChar = opacityStr.charAt(opacityStr.length() - 1);
               // Percent values are scaled to a fraction, so "50%" gives 50 / 100.0 = 0.5, while a
               // bare "0.5" is parsed as is and gives the same value.
               if (lastChar == '%')
               {
                  String temp = opacityStr.substring(0, opacityStr.length() - 1);
                  opacity = Double.parseDouble(temp);
                  opacity /= 100.0;
               }
               else
               {
                  // A non-numeric string throws NumberFormatException, which leaves execute only
                  // after the finally block closes the service.
                  opacity = Double.parseDouble(opacityStr);

               }

               String author = faSource.getAttachmentAppearance().getAuthor();

               /* attributes specific to page based attachments */
               String xStr = faSource.getAttachmentAppearance().getX();
               String yStr = faSource.getAttachmentAppearance().getY();

               double locX = 1;
               double locY = 1;

               LengthSpecifier xLength = null, yLength = null;
               // LengthSpecifier gives an advantage to use other units(dd,in,mm...) other than "pt"(points)
               if (xStr == null)
               {
                  // Default for x is 72 points if x value is not specified in the task
                  xLength = new LengthSpecifier("72" + "pt");
               }
               else
               {
                  xLength = new LengthSpecifier(xStr);
               }
               if (yStr == null)
               {
                  // Same 72-point default as for x when no y value is given.
                  yLength = new LengthSpecifier("72" + "pt");
               }
               else
               {
                  yLength = new LengthSpecifier(yStr);
               }

               // Both coordinates are converted to points whatever unit was written, so "1in" and
               // the "72pt" default give the same position.
               locX = xLength.getLengthInPoints();
               locY = yLength.getLengthInPoints();

               attachDetails =
                  new AttachmentDetails(filename, fnameEncodings, 1, icon, color, opacity, author,
                        locX, locY);
               // The original color text is stored alongside the RGB array, which is null when the
               // specifier could not be converted.
               attachDetails.setColorAsString(colorAsString);

            }
            else
            {
               /* Docment level attachment */

               attachDetails = new AttachmentDetails(filename);

               String nameKey = faSource.getNameKey();
               // "*" is handled like an absent key, so no name key is set on the details.
               if (nameKey != null && !nameKey.equals("*"))
               {
                  attachDetails.setNameKey(nameKey);
               }

               attachDetails.setFilenameEncodings(fnameEncodings);
            }

            String mimeType = faSource.getFile().getMimetype();
            if (mimeType == null)
            {
               // A missing MIME type is stored as an empty string rather than null.
               attachDetails.setMimetype("");
            }
            else
            {
               attachDetails.setMimetype(mimeType);
            }

            XMLGregorianCalendar createDate = faSource.getFile().getCreationDate();
            // Dates are optional; absent ones are passed on as null instead of being converted.
            attachDetails.setCreationdate((createDate == null) ? null : createDate.toGregorianCalendar());

            XMLGregorianCalendar modDate = faSource.getFile().getModificationDate();
            attachDetails.setModificationdate(modDate == null ? null : modDate.toGregorianCalendar());

            attachDetails.setDescription(faSource.getDescriptionAsString());

            Handle handle = faSource.getDocument();
            // Checked only after every detail is built, so missing file data fails here with
            // DDXM_S03001_ATTACH_FILEDATA_NOTFOUND before anything is imported.
            if (handle == null)
            {
               throw new DDXMException(
                  MsgUtil.getMsg(DDXMMsgSet.DDXM_S03001_ATTACH_FILEDATA_NOTFOUND));
            }
            // The service accepts a list, but this task always passes exactly one holder pairing
            // the details with the file data.
            List<EmbeddedFileDocHolder> filesToImport = new LinkedList<EmbeddedFileDocHolder>();
            filesToImport.add(new EmbeddedFileDocHolder(attachDetails, handle));
            attachmentsSvc.importAttachments(filesToImport);
         }
         finally {
            // Still null only if the Attachments constructor threw.
            if(attachmentsSvc != null)
            {
               attachmentsSvc.close();
            }
         }

      }
      else
      {
         throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S03002_ATTACH_PDFDOCUMENT_NULL));
      }

   }

   @Override
   public String toString()
   {
      return '{' + super.toString() + '}';
   }
}
