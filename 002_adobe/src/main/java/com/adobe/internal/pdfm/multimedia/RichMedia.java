package com.adobe.internal.pdfm.multimedia;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileByteReaderHolder;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDocHolder;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFile;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFileInfo;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationRichMedia;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaActivation;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaAnimation;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaConfiguration;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaConfigurationList;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaContent;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaDeactivation;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaInstance;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaInstanceList;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaParams;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaPresentation;
import com.adobe.internal.pdftoolkit.pdf.multimedia.PDFRichMediaSettings;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;

/**
 * Adds a Flash rich media annotation to a page of the PDF held by a PDFMDocHandle. Keeps the PDF
 * acquired from construction until close(), so one instance must be closed (or collected) to
 * release the handle.
 */
public class RichMedia {
    // Create a logger for this class
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(RichMedia.class);
    private static final String CLASS_NAME = "AttachmentsImpl";

    /**
     * The PDF document whose attachments are the subject of this processing
     */
    private PDFDocument pdf = null;

    /**
     * The handle. Keep this state, as the caller will need it after their use of this (short-lived) object
     */
    private PDFMDocHandle pdfDocHandle = null;

    /**
     * 
     * Constructor taking a handle to the PDF document which this PDF multimedia assets will access
     * 
     * @param pdfDocHandle
     * @throws PDFMException
     *             PDFMException if the PDF cannot be acquired
     * @throws IOException
     *             IOException if an error occurs acquiring the PDF
     */
    public RichMedia(PDFMDocHandle pdfDocHandle) throws PDFMException, IOException {
        // Save a reference to the PDF object. This holds the memory pool in memory!
        pdf = pdfDocHandle.acquirePDF();
        // The handle is stored only after acquirePDF() succeeds, so close() never releases a PDF
        // that was not acquired.
        this.pdfDocHandle = pdfDocHandle;
    }

    /**
     * Releases the PDF before the object is garbage collected.
     * 
     * @throws Throwable
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            // close() is a no-op when already closed, so an explicit close followed by
            // finalization releases the PDF only once.
            close();
        } finally {
            super.finalize();
        }
    }
    
    /**
     * Closes the document.
     * @throws IOException when the PDF document cannot be closed  
     * @throws PDFMException 
     */
    public void close() throws PDFMException, IOException {
        // Both fields are nulled together after release, which makes repeated close() calls
        // harmless.
        if (pdf != null && pdfDocHandle != null) {
            // Free the pdf object    
            pdfDocHandle.releasePDF();
            
            // Prepare for GC.
            pdfDocHandle = null;
            pdf = null;
        }
    }

    /**
     * Add the rich media to the PDF page named in its details.
     * 
     * @param richmediaAssets
     *            Handle and details for the richmedia that will be added.
     */
    public void addRichMedia(EmbeddedFileDocHolder richmediaAssets) throws PDFMException, IOException {
        // The handle must be an InputStreamHandle; any other handle type fails the cast before
        // anything is read.
        InputStreamHandle swfHandle =(InputStreamHandle) richmediaAssets.getHandle();
        // The reader is labelled with the handle's display name, so readers opened for different
        // assets can be told apart.
        ByteReader swfReader = swfHandle.createByteReader("addRichMedia_" + swfHandle.getDisplayName());
        EmbeddedFileByteReaderHolder holder = new EmbeddedFileByteReaderHolder(richmediaAssets.getFileDetails(), swfReader);
        addRichMedia(holder);
    }
    
    /**
     * Adds the asset from an existing ByteReader. The permission check runs before the dynamic XFA
     * check, so a caller without EF_IMPORT rights is refused even on a dynamic XFA form.
     */
    public void addRichMedia(EmbeddedFileByteReaderHolder richmediaAssets) throws PDFMException, IOException {
        String methodName = "addRichMedia";
        LOGGER.entering(CLASS_NAME, methodName);
        
        // Does the calling application have the appropriate permissions?
        checkAttachmentsPermissions(ObjectOperations.EF_IMPORT);

        try {
            // For dynamic XFA we don't support this operation.
            if (XFAService.isDynamic(getPdf())) {
                throw new MultimediaException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03003_ATTACH_DYNAMICXFA_FAILURE,
                        pdfDocHandle.getDisplayName()));
            }

            RichMediaDetails fileDetails  = (RichMediaDetails) richmediaAssets.getFileDetails();
            ByteReader fileData = richmediaAssets.getByteReader();
            int pageNum = fileDetails.getPage();
            // The page number in the details is 1-based, while getPage takes a 0-based index. For
            // example, page 1 maps to index 0.
            PDFPage pdfPage = getPdf().requirePages().getPage(pageNum - 1);

            // Construct the rich media annotation
            PDFAnnotationRichMedia richMediaAnnot = constructRichMediaAnnot(fileDetails, fileData, pdfPage);
            // The annotation is fully built before it is attached, so a failure while building
            // leaves the page unchanged.
            pdfPage.addAnnotation(richMediaAnnot);

            // Multimedia assets require version 1.7 extension level 3.
            pdfDocHandle.setMinimumVersion(PDFVersion.v1_7_e3);
        } catch (MultimediaException pdfmE) {
            // MultimediaException is rethrown as is, so its specific message survives; only
            // toolkit PDFExceptions are wrapped as a generic import failure.
            throw pdfmE; // don't wrap PDFMS exceptions.
        } catch (PDFException e) {
            throw new MultimediaException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S03006_ATTACH_IMPORT_FAILURE),
                    e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Construct the rich media annotation to be added to the page.
     * 
     * @param rmDetails
     *            the rich media details
     * @param fileData
     *            the file data
     * @param pdfPage
     *            the page that will hold the annotation
     * @return PDFAnnotationRichMedia
     * @throws PDFMException
     */
    private PDFAnnotationRichMedia constructRichMediaAnnot(RichMediaDetails rmDetails, ByteReader fileData,
            PDFPage pdfPage) throws PDFMException {

        final String methodName = "constructPageAttachment";
        LOGGER.entering(CLASS_NAME, methodName);

        try {
            // Get the bounding rectangle in which the attachment resides. Must also take into account cropping when
            // specifying a location.
            PDFRectangle location = calculateLocation(pdfPage, rmDetails);

            PDFRichMediaContent richMediaContent = PDFRichMediaContent.newInstance(pdf);
            PDFNamedEmbeddedFiles files = PDFNamedEmbeddedFiles.newInstance(pdf);

            // Place in the document specific embedded file types, defining their sub type and standard props
            String mimetype = rmDetails.getMimetype();
            String modDate = DateUtils.convertPDFCalendarToString(rmDetails.getModificationdate());
            String createDate = DateUtils.convertPDFCalendarToString(rmDetails.getCreationdate());

            Long fileSize = null;
            try {
                // Reading the length may touch the underlying data. An I/O failure here is
                // reported as a file data access failure instead of a generic one.
                fileSize = new Long(fileData.length());
            } catch (IOException ioe) {
                throw new MultimediaException(MsgUtil.getMsg(PDFMMsgSet.
                        PDFM_S03004_ATTACH_IMPORT_FILEDATA_ACCESS_FAILURE), ioe);
            }
            // The size is passed as an int, so the long length is narrowed here.
            PDFEmbeddedFileInfo fileInfo = PDFEmbeddedFileInfo.newInstance(getPdf(), fileSize.intValue(),
                    new ASDate(createDate), new ASDate(modDate));
            PDFEmbeddedFile embedded = PDFEmbeddedFile.newInstance(getPdf(), fileInfo, fileData);
            embedded.setMIMEType(ASName.create(mimetype));            
            
            // Set the size, modification data and creation date of the stream file attachment            
            PDFEmbeddedFileInfo embeddedInfo = embedded.getFileInfo();
            // The size is also written as a decimal string on the file info returned by the
            // embedded file.
            embeddedInfo.setSize(fileSize.toString());
            
            // set creationDate
            ASDate newCreate = new ASDate();
            // With no creation date in the details, the ASDate created just above is kept.
            if (rmDetails.getCreationdate() != null) {
                newCreate = DateUtils.calendarToASDate(rmDetails.getCreationdate());
            }
            // We need to check modDate if it is not null then create ASDate object for that
            // else assign current date to modificationDate
            ASDate newMod = new ASDate();
            // Likewise, the ASDate created just above is kept as the modification date when none
            // is given.
            if (rmDetails.getModificationdate() != null) {
                newMod = DateUtils.calendarToASDate(rmDetails.getModificationdate());
            }

            embeddedInfo.setCreationDate(newCreate);
            embeddedInfo.setModificationDate(newMod);

            // The file specification needs the name encoded as UTF-16 bytes. A null result is
            // treated as an encoding failure, reported with the configured import host encoding.
            byte[] filenameBytes = FileUtil.getEncodedBytes(rmDetails.getFile(), "UTF-16");
            if (filenameBytes == null) {
                throw new MultimediaException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S03005_ATTACH_IMPORT_FILENAME_ENCODING_FAILURE, rmDetails
                                .getFilenameEncodings().getImportEncoding()));
            }
            PDFFileSpecification fileSpec = PDFFileSpecification.newInstance(getPdf(), new ASString(filenameBytes),
                    embedded);
            // The same file name is used as the Unicode name, as the key in the assets name tree
            // and, later, as the annotation name. The instance below and the assets entry share
            // this one fileSpec object.
            fileSpec.setUnicodeName(rmDetails.getFile());
            files.addEntry(new ASString(rmDetails.getFile()), fileSpec);

            richMediaContent.setAssets(files);
            
            PDFRichMediaConfigurationList configurations = PDFRichMediaConfigurationList.newInstance(pdf);
            PDFRichMediaConfiguration richMediaConfig = PDFRichMediaConfiguration.newInstance(pdf);
            richMediaConfig.setSubtype(PDFRichMediaConfiguration.k_Flash);
            
            // The instance points at the same file specification stored in the assets, so the
            // player loads the embedded file.
            PDFRichMediaInstance instance = PDFRichMediaInstance.newInstance(pdf, ASName.k_Flash, fileSpec);
            PDFRichMediaParams params = PDFRichMediaParams.newInstance(pdf);
            params.setBinding(PDFRichMediaParams.k_Background);
            instance.setParams(params);      
            PDFRichMediaInstanceList instanceList = PDFRichMediaInstanceList.newInstance(pdf);
            instanceList.add(instance);
            // The configuration holds exactly one Flash instance, and the list holds exactly one
            // configuration.
            richMediaConfig.setInstances(instanceList);
            
            configurations.add(richMediaConfig);
            richMediaContent.setConfigurations(configurations);

            // Create the rich media annotation
            PDFAnnotationRichMedia richMediaAnnot = PDFAnnotationRichMedia.newInstance(getPdf(), location,
                    richMediaContent);
            richMediaAnnot.setName(rmDetails.getFile());

            PDFRichMediaSettings settings = PDFRichMediaSettings.newInstance(pdf);
            
            // set Activation state for annotation
            PDFRichMediaActivation activation = PDFRichMediaActivation.newInstance(pdf);
            // Activation refers to the same configuration object that was added to the
            // configurations list. It must be that instance, not a copy, for the reference to
            // resolve to the listed configuration.
            activation.setConfiguration(richMediaConfig);
            activation.setCondition(PDFRichMediaActivation.k_XA); // activate annotation on explicit user action
            
            PDFRichMediaAnimation animation = PDFRichMediaAnimation.newInstance(pdf);
            animation.setSubtype(PDFRichMediaAnimation.k_Linear); 
            animation.setSpeed(1.0);
            animation.setPlayCount(-1);
            activation.setAnimation(animation);
            // presentation objects in settings provides options that displays various user controls like playback, pause, stop etc.
            PDFRichMediaPresentation presentation = PDFRichMediaPresentation.newInstance(pdf);
            // Together these settings show the content inside the page area with the toolbar and
            // navigation pane hidden, an opaque background, and context clicks not passed through.
            presentation.setStyle(PDFRichMediaPresentation.k_Embedded); // play back embedded in the page
            presentation.setTransparent(false); 
            presentation.setNavigationPane(false); // hide the navigation pane
            presentation.setPassContextClick(false);
            presentation.setToolbar(false); // hide the toolbar
            activation.setPresentation(presentation);
                        
            settings.setActivation(activation);
            
            // set DeActivation state for annotation
            PDFRichMediaDeactivation deactivation = PDFRichMediaDeactivation.newInstance(pdf);
            deactivation.setCondition(PDFRichMediaDeactivation.k_XD); // deactivate annotation on explicit user action
            settings.setDeactivation(deactivation);
            
            richMediaAnnot.setRichMediaSettings(settings);
            
            return richMediaAnnot;
        } catch (MultimediaException pdfmAE) {
            throw pdfmAE; // don't wrap PDFMS exceptions.
        } catch (PDFException e) {
            throw new MultimediaException(MsgUtil
                    .getMsg(PDFMMsgSet.PDFM_S03008_ATTACH_IMPORT_PAGEATTACH_CREATION_FAILURE), e);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Returns the value of pdf.
     * 
     * @return Returns the pdf.
     */
    public PDFDocument getPdf() {
        return pdf;
    }

    /**
     * Returns the pdf handle.
     * @return Returns the handle
     */
    public PDFMDocHandle getPdfDocHandle() {
        return pdfDocHandle;
    }
    /**
     * Checks the permissions in order to perform the operation as requested via the <code>attachOperation</code>
     * argument.
     * 
     * @param attachOperation
     *            an attachment operation requested by the user
     * @throws PDFMException
     */
    private void checkAttachmentsPermissions(ObjectOperations attachOperation) throws PDFMException {
        try {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfDocHandle);
            pm.assertPermitted(attachOperation);
        } catch (PDFMException e) {
            throw new MultimediaException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03020_ATTACH_PERMISSIONS_FAILURE, pdfDocHandle
                    .getName()), e);
        } catch (IOException e) {
            throw new MultimediaException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03020_ATTACH_PERMISSIONS_FAILURE, pdfDocHandle
                    .getName()), e);
        }
    }
    
    /**
     * Converts the caller's position and size into an unrotated page rectangle. The visible area
     * is the crop box clipped to the media box. The result is built from lower-left (upx, lry) and
     * upper-right (lrx, upy).
     */
    private PDFRectangle calculateLocation(PDFPage pdfPage, RichMediaDetails rmDetails) throws PDFException {        
        double upx;
        double upy;
        double lrx;
        double lry;
        
        PDFRectangle mediaBox = pdfPage.getMediaBox();
        PDFRectangle cropBox = pdfPage.getCropBox();

        // Each edge is clamped separately to the media box. For example, a crop box
        // (0,0)-(700,900) with a media box (10,20)-(600,800) gives a visible area of
        // (10,20)-(600,800).
        double visLeft = cropBox.llx();
        if (visLeft < mediaBox.llx()) {
            visLeft = mediaBox.llx();
        }
        double visRight = cropBox.urx();
        if (visRight > mediaBox.urx()) {
            visRight = mediaBox.urx();
        }
        double visBottom = cropBox.lly();
        if (visBottom < mediaBox.lly()) {
            visBottom = mediaBox.lly();
        }
        double visTop = cropBox.ury();
        if (visTop > mediaBox.ury()) {
            visTop = mediaBox.ury();
        }

        // Each rotation branch measures the caller's X and Y from a different corner of the
        // visible area, so that positions follow the page as it is displayed.
        PDFRotation rotation = pdfPage.getRotation();
        if (rotation == PDFRotation.ROTATE_90) {
            upx = visRight - rmDetails.getYPoint();
            upy = visBottom + rmDetails.getXPoint() + rmDetails.getWidth();
            lrx = upx + rmDetails.getHeight();
            lry = upy - rmDetails.getWidth();
        } else if (rotation == PDFRotation.ROTATE_180) {
            upx = visRight - rmDetails.getXPoint() - rmDetails.getWidth();
            upy = visTop - rmDetails.getYPoint() + rmDetails.getHeight();
            lrx = upx + rmDetails.getWidth();
            lry = upy - rmDetails.getHeight();
        } else if (rotation == PDFRotation.ROTATE_270) {
            upx = visLeft + rmDetails.getYPoint() - rmDetails.getHeight();
            upy = visTop - rmDetails.getXPoint();
            lrx = upx + rmDetails.getHeight();
            lry = upy - rmDetails.getWidth();
        } else { // 0 or 360 degrees
            upx = visLeft + rmDetails.getXPoint();
            upy = visBottom + rmDetails.getYPoint();
            lrx = upx + rmDetails.getWidth();
            lry = upy - rmDetails.getHeight();
        }

        // The arguments follow llx, lly, urx, ury order.
        return PDFRectangle.newInstance(getPdf(), upx, lry, lrx, upy);
    }

}
