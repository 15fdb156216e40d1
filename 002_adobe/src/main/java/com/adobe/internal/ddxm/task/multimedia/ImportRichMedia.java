/*
 * Embeds a rich media file in a blueprint's PDF at a given page and rectangle. execute takes the
 * destination handle from the source node's parent blueprint and reads the file handle and its
 * display name. It converts width, height, left and top to points and packs them with the page
 * number into RichMediaDetails. The details and the file handle go into an EmbeddedFileDocHolder,
 * which the RichMedia service adds to the document. Once the service has been created, it is
 * closed in a finally block whatever happens afterwards.
 */
package com.adobe.internal.ddxm.task.multimedia;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.multimedia.RichMediaSource;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDocHolder;
import com.adobe.internal.pdfm.multimedia.RichMedia;
import com.adobe.internal.pdfm.multimedia.RichMediaDetails;
import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.logging.Level;

/**
 * Task class, that imports RichMedia in to a document.
 */
public class ImportRichMedia extends Task {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportRichMedia.class);

    /**
     * Task constructor.
     * @param rmSource RichMedia source node
     */
    public ImportRichMedia(Node rmSource) {
        super(rmSource);
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, IOException, PDFMException{

        if(LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        RichMediaSource rmSource = (RichMediaSource)getNode();
        PDFMDocHandle dest = ((PDFBluePrint)((BluePrintNode)rmSource.getParent()).getBluePrint()).getDocHandle();

        RichMedia rmSvc=null;

        // A null destination handle is reported as a DDXMException from the else branch, before
        // any service is created.
        if(dest!=null) {
            try {
                rmSvc = new RichMedia(dest);

                Handle rmHandle = rmSource.getDocument();

                // A source with no file data is rejected before any details are built. rmSvc is
                // already open at this point, so the finally block still closes it.
                if(rmHandle==null) {
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S03001_ATTACH_FILEDATA_NOTFOUND));
                }

                String filename = rmHandle.getDisplayName();
                RichMediaDetails rmDetails = null;
                LengthSpecifier lsX = null;
                LengthSpecifier lsY = null;
                LengthSpecifier lsW = null;
                LengthSpecifier lsH = null;

                //construct LengthSpecifers from previously set data
                lsW = new LengthSpecifier(rmSource.getWidth());
                lsH = new LengthSpecifier(rmSource.getHeight());
                lsX = new LengthSpecifier(rmSource.getLeft());
                lsY = new LengthSpecifier(rmSource.getTop());

                //get length in points
                double ptW = lsW.getLengthInPoints();
                double ptH = lsH.getLengthInPoints();
                double ptX = lsX.getLengthInPoints();
                double ptY = lsY.getLengthInPoints();

                int pageNum = rmSource.getPage().intValue();
                // Page numbers are one-based. Zero or negative values are clamped to 1, so a page
                // of 0 or -3 places the media on the first page. getPage must not return null, or
                // intValue throws.
                if(pageNum<1)pageNum = 1;

                rmDetails = new RichMediaDetails(filename,pageNum,ptX,ptY,ptW,ptH);

                String mimeType = null;
                if(mimeType==null) {
                    rmDetails.setMimetype("");
                } else {
                    rmDetails.setMimetype(mimeType);
                }

                EmbeddedFileDocHolder fileToImport = new EmbeddedFileDocHolder(rmDetails,rmHandle);
                // addRichMedia receives both the layout details and the file handle through the
                // holder. Any exception it throws still passes through the finally block that
                // closes rmSvc.
                rmSvc.addRichMedia(fileToImport);

            } finally {
                if (rmSvc != null) {
                    rmSvc.close();
                }
            }
        } else {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S03002_ATTACH_PDFDOCUMENT_NULL));
        }

    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#toString()
     */
    public String toString() {
        return "{" + super.toString() + "}";
    }

}
