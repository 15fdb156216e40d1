package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFilesHandler;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.filters.Filter;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.Util;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.core.util.PDFDocEncoding;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFile;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFileInfo;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionOCG;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionRendition;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionTransition;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActionsAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationFileAttachment;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * <code>AttachmentsImpl</code> provides functionality to import, export and remove document level attachments and
 * page embedded attachments.
 * 
 * Affected PDF dictionaries.
 * 
 * Catalog
 * 
 * EmbeddedFiles
 * 
 * Annotation FileAttachment
 * 
 */
public class AttachmentsImpl implements Attachments
{

    /**
     * Creates non-singleton instance of AttachmentsImpl
     * 
     * @param pdfDocHandle
     *            PDF document that needs attachments operation
     * @exception com.adobe.internal.pdfm.encryption.EncryptionException if the document is encrypted and its streams can't be processed
	 * @exception java.io.IOException if an I/O error occurs reading the file
     * @exception com.adobe.internal.pdfm.util.exceptions.PDFMException if the PDF is malformed
     */
    public AttachmentsImpl(PDFMDocHandle pdfDocHandle) throws EncryptionException, IOException, PDFMException
    {
        pdf = pdfDocHandle.acquirePDF();
        this.pdfDocHandle = pdfDocHandle;
    }

    /**
     * Close the instance
     */
    protected void finalize() throws Throwable
    {
        try
        {
            close();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Close this instance
     * @throws IOException if an I/O error occurs reading the file
     * @exception com.adobe.internal.pdfm.util.exceptions.PDFMException any unrecognised exception 
     */
    public void close() throws PDFMException, IOException
    {
        /* Release the pdf */
        if (pdfDocHandle != null)
        {
            pdfDocHandle.releasePDF();
            pdfDocHandle = null;
            pdf = null;
        }
    }

    public void deleteAttachments() throws PDFMException
    {
        deleteAttachments(null); // call signature with filter set to null
    }

    public void deleteDocAttachments() throws PDFMException
    {
        String methodName = "deleteDocAttachments";

        logger.entering(sClassName, methodName);

        checkAttachmentsPermissions(ObjectOperations.EF_DELETE);

        try
        {
            // remove all document level attachments
            PDFNameDictionary nameDict = getPdf().requireCatalog().getNameDictionary();
            if (nameDict == null)
            {
                logger.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
                // no document level attachements, return
                return; 
            }

            PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
           
            if (embeddedFiles != null)            
            {
                Iterator eIt = embeddedFiles.iterator();
                while (eIt.hasNext())
                {
                    PDFNamedEmbeddedFiles.Entry ef = (PDFNamedEmbeddedFiles.Entry)eIt.next();
                    byte [] efName = ef.getKey();
                    embeddedFiles.delete(new ASString(efName), nameDict);
 
                    eIt = embeddedFiles.iterator(); // reset iterator due to name tree delete
                }
            }
            else
            {
                //no document level attachements to delete
                logger.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
            }
        }
        catch (Exception e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03002_ATTACH_DELETE_FAILED), e);
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }

    }

    public void deleteAttachments(AttachmentsFilter filter) throws PDFMException
    {
        String methodName = "deleteAttachments - with filter";

        logger.entering(sClassName, methodName);

        checkAttachmentsPermissions(ObjectOperations.EF_DELETE);

        try
        {
            // remove all document level attachments
            PDFNameDictionary nameDict = getPdf().requireCatalog().getNameDictionary();
            int attachmentCount = 1;
            if (nameDict == null)
            {
                logger.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
            }
            else
            {
            	PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
              
            	if (embeddedFiles == null) // check for document level attachements 
            	{	
            		//no document level attachements to delete
            		logger.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
            	}
            	else
            	{	
            		Iterator eIt = embeddedFiles.iterator();
            		while (eIt.hasNext())
            		{	
            			PDFNamedEmbeddedFiles.Entry ef = (PDFNamedEmbeddedFiles.Entry)eIt.next();
            			byte [] efName = ef.getKey();
                        String nameStr = new String(efName,"UTF-8");
            			// without a filter or without names, every document
            			// level attachment is removed
            			if ((filter == null) || (filter.getNames() == null) || (filter.getNames().isEmpty()))
            			{
            				// remove all document level attachments
            				embeddedFiles.delete(new ASString(efName), nameDict);
            				eIt = embeddedFiles.iterator(); // reset iterator due to name tree delete
            			}
            			else
            			{
            				// only attachments whose names are listed in the filter
            				if (filter.getNames().contains(nameStr)
            						|| filter.getNames().contains(EmbeddedFilesHandler.convertNameKey(efName)))
            				{
            					embeddedFiles.delete(new ASString(efName), nameDict);
            					eIt = embeddedFiles.iterator(); // reset iterator due to name tree delete
            				}
            			}
            			
            			attachmentCount++;
            		}
            	}
            }
            
            // remove page level file attachment annotations
            int numPages = getPdf().requirePages().getNumPages(); 
            if ((filter != null) && (filter.getPageSet() != null))
            {
                filter.getPageSet().setDocument(getPdf());
            }
            for (int i = 0; i < numPages; ++i)
            {
                PDFPage pdfPage = getPdf().requirePages().getPage(i);
                PDFAnnotationList annotations = pdfPage.getAnnotationList();
                
                if (annotations != null)
                {
                    // look for FileAttachment annots
                    PDFAnnotationIterator annotIterator = annotations.iterator();
                    while (annotIterator.hasNext())
                    {
                        PDFAnnotation annot = (PDFAnnotation)annotIterator.next();
                        if (annot instanceof PDFAnnotationFileAttachment)
                        {
                            if ((filter != null) && (filter.getPageSet() != null))// need to filter
                            {
                                // filter by pageNumber, page numbers are 1-based
                                if (filter.getPageSet().isPageInPageSet(i+1))
                                {
                                    annotIterator.remove();
                                }
                            }
                            else if (filter == null) // delete without filtering
                            {
                                annotIterator.remove();
                            }
                        }
                    }
                    if (annotations.isEmpty())
                    {
                        pdfPage.removeAnnotationList();
                    }
                }
            }            
        }
        catch (Exception e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03002_ATTACH_DELETE_FAILED), e);
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }
    }

    public AttachmentsExtractInfo exportAttachments(AttachmentsFilter filter) throws PDFMException
    {
        String methodName = "exportAttachments - with filter";
        logger.entering(sClassName, methodName);

        try 
        {          
            checkAttachmentsPermissions(ObjectOperations.EF_EXPORT);
            
            if ((filter != null) && (filter.getPageSet() != null))
            {
                filter.getPageSet().setDocument(getPdf());
            }
            // for this filter, get data and XML
            HashMap attachmentData = new HashMap();
            byte [] attachmentsInfo = getAttachments(true, filter, attachmentData);
            
            AttachmentsExtractInfo result = new AttachmentsExtractInfo(attachmentData, attachmentsInfo);
            return result;
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }
    }
    
    public byte[] getAttachmentsInfo(AttachmentsFilter filter) throws PDFMException
    {
        String methodName = "getAttachmentsInfo - with filter";
        logger.entering(sClassName, methodName);

        try 
        {                
            if ((filter != null) && (filter.getPageSet() != null))
            {
                filter.getPageSet().setDocument(getPdf());
            }
            // for this filter, get ONLY XML
            return (getAttachments(false, filter, null));
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }
    }
    
    public void importAttachments(HashMap importDataList) throws PDFMException
    {
        String methodName = "importAttachments";
        logger.entering(sClassName, methodName);

        checkAttachmentsPermissions(ObjectOperations.EF_IMPORT);
        
        try
        {   
            Set entrySet = importDataList.entrySet();
            Iterator dlIt = entrySet.iterator();
            while (dlIt.hasNext())
            {
                Map.Entry filesEntry = (Map.Entry)dlIt.next();
                AttachmentDetails fileDetails = (AttachmentDetails)filesEntry.getKey();
                ByteReader fileData = (ByteReader)filesEntry.getValue();
		// Page attachments are added as file attachment annotations
                if (fileDetails.isPageAttachment() == true)
                {	// page attachments are not supported on dynamic XFA documents
                    if (XFAService.isDynamic(getPdf()) == true)
                    {
                        throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03003_ATTACH_DYNAMICXFA_FAILURE, pdfDocHandle.getName()));
                    }
            	  int pageNum = fileDetails.getPage();
            	  PDFPage pdfPage =  getPdf().requirePages().getPage(pageNum -1);
              
              // create PDF annotation attachment object
              PDFAnnotationFileAttachment fileAnnot = constructPageAttachment(fileDetails, fileData,pdfPage);
              // raise the document version as needed by the annotation
              setMinimumVersion(fileAnnot);

              fileAnnot.setPage(pdfPage); // attach to page on which its been imported
              pdfPage.addAnnotation(fileAnnot);
                }
                else
                {	// Import normal document level attachment
                      embeddedFilesHandler.importEmbeddedFiles(pdfDocHandle,importDataList);
                }
            }
            
           pdfDocHandle.setMinimumVersion(PDFVersion.v1_4); 
        }
        catch (PDFMAttachmentsException pdfmE)
        {
            throw pdfmE;
        }
        catch (Exception e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03006_ATTACH_IMPORT_FAILURE), e);
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }
    }

    // internal implementation methods

    public PDFDocument getPdf()
    {
        return pdf;
    }

    public PDFMDocHandle getPdfDocHandle()
    {
        return pdfDocHandle;
    }
    
    /**
     * Constructs a <code>PDFAnnotationFileAttachment</code> object,to be added to the assigned PDF document.
     * 
     * @param attachDetails attachments details
     * @param fileData the file in question
     * @param pdfPage the page the attachment is placed on
     * @return PDFAnnotationFileAttachment attachment annotation object
     * @exception com.adobe.internal.pdfm.util.exceptions.PDFMException if the PDF is malformed
     */
    private PDFAnnotationFileAttachment constructPageAttachment(AttachmentDetails attachDetails,ByteReader fileData,PDFPage pdfPage) throws PDFMException
    {
        String methodName = "constructPageAttachment";
        logger.entering(sClassName, methodName);

        // Check user icon input and turn into internal icon choice
        ArrayList iconsList = AttachmentIcon.getIconList();
        AttachmentIcon iconInfo = null;
        try
        {
            for (int i = 0; i < iconsList.size(); i++)
            {
                AttachmentIcon candidate = (AttachmentIcon)iconsList.get(i);
                if (attachDetails.getIcon().equals(candidate.getIconName()))
                {
                    iconInfo = candidate;
                    break;
                }
            }
            if (iconInfo == null)
            {
                logger.log(PDFMMsgSet.PDFM_N03002_ATTACH_NO_ICON_FOUND, attachDetails.getIcon());
                iconInfo = (AttachmentIcon)iconsList.get(0);
            }
            
            // Get pdf page size
            PDFRectangle mediaBox = pdfPage.getMediaBox();
            double m_llx = mediaBox.llx();
            double m_lly = mediaBox.lly();
            double m_urx = mediaBox.urx();
            double m_ury = mediaBox.ury();

            // Get pdf crop box
            PDFRectangle cropBox = pdfPage.getCropBox();
            double c_llx = cropBox.llx();
            double c_lly = cropBox.lly();
            double c_urx = cropBox.urx();
            double c_ury = cropBox.ury();

            // Get pdf view box
            double left = c_llx;
            if (left<m_llx)
                left = m_llx;
            double right = c_urx;
            if (right>m_urx)
                right = m_urx;
            double bottom = c_lly;
            if (bottom<m_lly)
                bottom = m_lly;
            double top = c_ury;
            if (top>m_ury)
                top = m_ury;
            
            //Rotation
            PDFRotation rotation = pdfPage.getRotation();
            
            // Calculate annotation start point
            double newX = 0.0, newY = 0.0;
            /* Constraints
             * 1. Origin will match the bounding box in same rotation
             * 2. Axis will always be that of file attach annotations
             */
            if (rotation == PDFRotation.ROTATE_90)
            {
                newX = right - attachDetails.getYPoint();
                newY = bottom + attachDetails.getXPoint();
            }
            else if (rotation == PDFRotation.ROTATE_180)
            {
                newX = right - attachDetails.getXPoint();
                newY = top - attachDetails.getYPoint();
            }
            else if (rotation == PDFRotation.ROTATE_270)
            {
                newX = left + attachDetails.getYPoint();
                newY = top - attachDetails.getXPoint();
            }
            else   //Only 4 rotations are possible
            {
                newX = left + attachDetails.getXPoint();
                newY = bottom + attachDetails.getYPoint();
            }

            // annotation rectangle sized by the icon, anchored at the start point
            PDFRectangle location = null;
            
            location = PDFRectangle.newInstance(getPdf(), newX, newY - iconInfo.getIconHeight(), newX + iconInfo.getIconWidth() - 1, newY);
           
            // fall back to the document author when no author is given
            String author = attachDetails.getAuthor();
            if ((author == null) || (author.length() == 0))
            {    
                author = getPdf().getDocumentInfo().getAuthor();
            }
            if (author == null)
            {
                author = "";
            }
            
            // Setup optional stuff into the ASTypes for the PDF attachment annotation
            Long fileSize = null;
            try
            {    
                fileSize =  new Long(fileData.length());
            }
            catch (IOException ioe)
            {
                throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03004_ATTACH_IMPORT_FILEDATA_ACCESS_FAILURE), ioe);
            }
            // Assign fileSize and dates to embedded file in PDF page annotation objects
            String modDate = DateUtils.convertPDFCalendarToString(attachDetails.getModificationdate());
            String createDate = DateUtils.convertPDFCalendarToString(attachDetails.getCreationdate());
            PDFEmbeddedFileInfo fileInfo = PDFEmbeddedFileInfo.newInstance(getPdf(), fileSize.intValue(), new ASDate(createDate), new ASDate(modDate));

            // create embedded file for annotation
            PDFEmbeddedFile embedded = PDFEmbeddedFile.newInstance(getPdf(), fileInfo, fileData, true);

            embedded.setMIMEType(attachDetails.getMimetype());
            PDFEmbeddedFileInfo embeddedInfo = embedded.getFileInfo();
            embeddedInfo.setSize(fileSize.toString()); // set the original file size on the embedded file info
            
            ASDate newCreate = new ASDate(); // default
            if (attachDetails.getCreationdate() != null)
            {
                newCreate = DateUtils.calendarToASDate(attachDetails.getCreationdate());
            }
            ASDate newMod = new ASDate(); // default
            if (attachDetails.getModificationdate() != null)
            {
                newMod = DateUtils.calendarToASDate(attachDetails.getModificationdate());
            }
            embeddedInfo.setCreationDate(newCreate);
            embeddedInfo.setModificationDate(newMod);

            // encode the file name with the requested import encoding
            byte[] filenameBytes = FileUtil.getEncodedBytes(attachDetails.getFile(), attachDetails.getFilenameEncodings().getImportEncoding());
            if (filenameBytes == null)
            {
                // UNSUPPORTED ENCODING
                throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03005_ATTACH_IMPORT_FILENAME_ENCODING_FAILURE, attachDetails.getFilenameEncodings().getImportEncoding()));
            }
            PDFFileSpecification fileSpec = PDFFileSpecification.newInstance(getPdf(), new ASString(filenameBytes), embedded);
            // store UTF encoded file name
            fileSpec.setUnicodeName(attachDetails.getFile());
            double[] colorArray = attachDetails.getColor();
            // Create attach annot
            PDFAnnotationFileAttachment annot = PDFAnnotationFileAttachment.newInstance(getPdf(), location, fileSpec);
            if(attachDetails.getOpacity() < 1.0f)
                annot.setOpacity(Double.toString(attachDetails.getOpacity()));
            annot.setTitle(author);
            // the attachment description becomes the annotation contents
            annot.setContents(attachDetails.getDescription());
            annot.setCreationDate(createDate);
            annot.setModificationDate(DateUtils.currentDateAsPdfDate());
            annot.setColor(colorArray);
            annot.setIconName(attachDetails.getIcon());
            annot.setSubject("FileAttachment");
            // Print, NoZoom and NoRotate flags
            annot.setFlags(28);
        
            return (annot);
        }
        catch (PDFMAttachmentsException pdfmAE)
        {
            throw pdfmAE;				
        }
        catch (Exception e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03008_ATTACH_IMPORT_PAGEATTACH_CREATION_FAILURE), e);
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Sets the file attachment unique key and XML of the attached file
     * for the document level attachments or annotation attached to a page.
     * The parameter includeData, if true, inserts the data into the
     * HashMap attachmentData.
     * 
     * @param includeData if set to true gets both data and xml otherwise gets only xml
     * @param filter contains selection criteria
     * @param attachmentData HashMap object that receives the attachment data.
     * @return xml bytes
     * @exception com.adobe.internal.pdfm.util.exceptions.PDFMException if during the operation there is an error
     * reported or if the PDFDocument cannot be loaded.
     */
    private byte[] getAttachments(boolean includeData, AttachmentsFilter filter, HashMap attachmentData) throws PDFMException
    {
        String methodName = "getAttachments";
        // A null filter gives no source name and the default file-name encodings.
        String filterSourceName = (filter != null) ? filter.getSourceName() : null;
        FilenameEncodings encodings = (filter != null) ? filter.getEncodings() : new FilenameEncodings();
        logger.entering(sClassName, methodName);
        
        if (includeData == true)
        {
            checkAttachmentsPermissions(ObjectOperations.EF_EXPORT);
        }
        
        try
        {
            EmbeddedFilesHandler embFilesHandler = new EmbeddedFilesHandler();

            PDFNameDictionary nameDict = getPdf().requireCatalog().getNameDictionary();
            
            DocumentBuilder builder = embFilesHandler.getDocumentBuilder();
            
            // create the root node (Attachments) from the document object
            // and use it for all appends
            DOMImplementation di =  builder.getDOMImplementation();
            Document resultXML = di.createDocument(ATTACHNS, 
            	FILESATTACHELEM, null);
            Element xAttachFiles = resultXML.getDocumentElement();
            // tweak namespace
            xAttachFiles.setAttribute("xmlns", ATTACHNS);            

            if (nameDict == null)
            {
                //no document level attachements
                  logger.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
            }
            else
            {
                PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
                
                if (embeddedFiles == null)
                {
                    //no document level attachements
                    logger.log(PDFMMsgSet.PDFM_N03001_ATTACH_NO_DOC_ATTACHMENTS);
                }
                else
                {   
                    int docAttachments = 0;
                    
                    // document level attachments are only considered
                    // without a filter or when the filter has names
                    if ((filter == null) || ((filter != null) && (filter.getNames() != null)))
                    {    
                        Iterator eIt = embeddedFiles.iterator();
                        while (eIt.hasNext())
                        {
                            PDFNamedEmbeddedFiles.Entry ef = (PDFNamedEmbeddedFiles.Entry)eIt.next();
                            if (shouldInclude(ef, filter))
                            {
                                docAttachments++;
                                byte [] efName = ef.getKey();
                                String nameStr = PDFDocEncoding.toUnicodeString(efName);
                                nameStr = Util.removeIllegalXMLCharacters(nameStr);
                                // ensure sourcename is non-null
                                String srcName = filterSourceName;
                                if ((srcName == null) || (srcName.length() == 0))
                                {
                                    srcName = nameStr;
                                }
                                // use nameStr for Name attribute
                                String attachKey = embFilesHandler.generateAttachmentKey(srcName, docAttachments);
                                
                                Element xAttachFile = (Element)resultXML.createElement(FILEATTACHELEM);
                                xAttachFile.setAttribute("attachmentKey", attachKey);
                                xAttachFile.setAttribute("name", nameStr);
            
                                PDFFileSpecification pdfSpec = ef.getValue();
                                // Get the XML for each attachment from EmbeddedFilesHandler
                                getAttachmentsXML(pdfSpec, resultXML, xAttachFile, encodings);
                                
                                xAttachFiles.appendChild(xAttachFile);
                                
                                if ((includeData == true) && (attachmentData != null))
                                {    
                                    PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
                                    // get the bytes or create InputStreamHandle
                                    InputStreamHandle is = new InputStreamHandle(embFilesHandler.getFileData(embeddedFile));
                                    // pass the extracted mimetype on, if any
                                    if ((extractedMimeType != null) && (extractedMimeType.length() > 0))
                                    {
                                        is.setContentType(extractedMimeType);
                                        extractedMimeType = null;
                                    }    
                                    attachmentData.put(attachKey,is);
                                }
                            }
                        }
                    }
                }
            }
            
            int numPages = getPdf().requirePages().getNumPages();
            
            if ((filter == null) || ((filter != null) && (filter.getPageSet() != null)))
            {
                String numFormat = "0000";
                for (int i = 0; i < numPages; ++i)
                {
                    PDFPage pdfPage = getPdf().requirePages().getPage(i);
                    PDFAnnotationList annotations = pdfPage.getAnnotationList();
                    if (annotations != null)
                    {
                        int pageAttachments = 0;
                        
                        if (((filter != null) && (filter.getPageSet().isPageInPageSet(i+1))) || (filter == null))
                        {    
                            // look for FileAttachment annots
                            PDFAnnotationIterator annotIterator = annotations.iterator();
                            while (annotIterator.hasNext())
                            {
                                PDFAnnotation annot = (PDFAnnotation)annotIterator.next();
                                if (annot instanceof PDFAnnotationFileAttachment)
                                {    
                                    // increment page level attachment number
                                    Integer pageNum = new Integer(i+1);
                                    pageAttachments++;
                                    PDFAnnotationFileAttachment fileAnnot = (PDFAnnotationFileAttachment)annot;
                                    // ensure sourcename is non-null
                                    String srcName = filterSourceName;
                                    if ((srcName == null) || (srcName.length() == 0))
                                    {
                                        srcName = (fileAnnot.getName() != null) ? fileAnnot.getName() : pdfDocHandle.getDisplayName();
                                    }
                                    StringBuffer keyBuf = new StringBuffer(srcName);
                                    keyBuf.append("_attach.");
                                    /* key format: name_attach.pageNum.pageAttachment
                                       page number and attachment number are zero padded
                                       to at least four digits, the page number is widened
                                       when it has more digits
                                     */
                                    Integer intcount = new Integer(pageAttachments);
                                    DecimalFormat dfIndex = new DecimalFormat(numFormat);
                                    String intStr = dfIndex.format(intcount.doubleValue());
                                    String nums = pageNum.toString();
                                    DecimalFormat dfPage = null;
                                    if (nums.length() <= 4)
                                    {    
                                        dfPage = new DecimalFormat(numFormat);
                                    }
                                    else
                                    {    
                                        // remake the format
                                        StringBuffer formatBuf = new StringBuffer();
                                        for (int j =0 ; j < nums.length(); j++)
                                        {    
                                            formatBuf.append("0");
                                        }
                                        dfPage = new DecimalFormat(formatBuf.toString());
                                    }
                                    String pageNumStr = dfPage.format(pageNum.doubleValue());
                                    keyBuf.append(pageNumStr);
                                    keyBuf.append(".");
                                    // tack on attachment number
                                    keyBuf.append(intStr);

                                    Element xAnnotAttachFile = (Element)resultXML.createElement(FILEATTACHELEM);
                                    xAnnotAttachFile.setAttribute("attachmentKey", keyBuf.toString());
                                    
                                    // append to files attach
                                    xAttachFiles.appendChild(xAnnotAttachFile);
                                    
                                    // get the XML for the file attachment info
                                    PDFFileSpecification annotFileSpec = fileAnnot.getFileSpecification();
                                    getAttachmentsXML(annotFileSpec, resultXML, xAnnotAttachFile, encodings);                    

                                    // get the data too, if set
                                    if ((includeData == true) && (attachmentData != null))
                                    {    
                                        PDFEmbeddedFile embeddedFile = annotFileSpec.procureEmbeddedFile();
                                        //get the bytes or create InputStreamHandle
                                        InputStreamHandle is = new InputStreamHandle(embFilesHandler.getFileData(embeddedFile));
                                        // pass the extracted mimetype on, if any
                                        if ((extractedMimeType != null) && (extractedMimeType.length() > 0))
                                        {
                                            is.setContentType(extractedMimeType);
                                            extractedMimeType = null;
                                        }
            
                                        attachmentData.put(keyBuf.toString(),is);
                                    }
                                    
                                    // add annot specific info
                                    //Description
                                    String desc = Util.removeIllegalXMLCharacters(fileAnnot.getContents());
                                    if ((desc != null) && (desc.length() > 0))
                                    {
                                    	Element descElem = resultXML.createElement("Description");
                                    	Text descText = resultXML.createTextNode(desc);
                                    	descElem.appendChild(descText);
                                    	xAnnotAttachFile.appendChild(descElem);                                                                        	
                                    }
                                    
                                    //Page and Location
                                    Element pageElem = resultXML.createElement(PAGEELEM);
                                    pageElem.setAttribute(PAGENUMATTR, pageNum.toString());
                                    //just get the rect for pdfpage
                                    PDFRectangle annotRect = fileAnnot.getLocation();
                                    double x = annotRect.left();
                                    double y = annotRect.top();
                
                                    Element locElem = resultXML.createElement(LOCATIONELEM);
                                    locElem.setAttribute(XATTR, new Double(x).toString());
                                    locElem.setAttribute(YATTR, new Double(y).toString());

                                    // add everything under the pageElem
                                    xAnnotAttachFile.appendChild(pageElem);
                                    pageElem.appendChild(locElem);                            
                                }
                            }
                        }
                    }
                }
            }

            byte result[] = embFilesHandler.transformExportXML(resultXML);
            return result;
        }
        catch (PDFMAttachmentsException pdfmAE)
        {
            throw pdfmAE;
        }
        catch (Exception e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }
    }
    
    private boolean shouldInclude(PDFNamedEmbeddedFiles.Entry ef, AttachmentsFilter filter)
            throws PDFMException
    {
         boolean result = false;
         
         try 
         {
             //check to see if we have filter==null OR 
             //names set to wildcard OR the nameset contains the key
             if (filter == null)
             {    
                result = true;  // include them all
             }
             else
             {
                Filter expression = filter.getFilter();
                if (expression != null)
                {    
                    // match on complexexpressions
                    AttachmentFilterable filterable = new AttachmentFilterable(ef);
                    // now evaluate the QUERY
                    if (expression.shouldInclude(filterable))
                    {
                        result = true;
                    }    
                }
                else
                {
                    byte[] efName = ef.getKey();
                      String nameStr = EmbeddedFilesHandler.convertNameKey(efName);
                      
                    if ((filter.containsName(nameStr)) || (filter.getNames().contains("*")))
                    {    
                        result = true;
                    }
                }
             }
        }
        catch (Exception e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03013_ATTACH_GETINFO_FAILURE), e);
        }
        
        return (result);
    }

    
    
    /**
     * Get the XML for each attachment from EmbeddedFilesHandler
     */
    private void getAttachmentsXML(PDFFileSpecification pdfSpec, Document resultXML,  Element xAttachFile, FilenameEncodings encodings) throws PDFMException
    {
        String methodName = "getAttachmentsXML";
        logger.entering(sClassName, methodName);
        
        try
        {    
            embeddedFilesHandler.constructFileInfoXML(pdfSpec, resultXML, xAttachFile, encodings);
            PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
            if (embeddedFile.hasMIMEType() == true)
            {
                extractedMimeType = embeddedFile.getMIMEType();
            }
        }
        catch (PDFMAttachmentsException pdfmAE)
        {
            throw pdfmAE;				
        }
        catch (Exception e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03017_ATTACH_INFOXMLCREATION_FAILURE), e);
        }
        finally
        {
            logger.exiting(sClassName, methodName);
        }
    }
    
    /**
     * Raises the minimum version of the document as required by the
     * entries of the fileAttachment annotation.
     */

    private void setMinimumVersion(PDFAnnotationFileAttachment fileAttachment)
    		throws PDFMException
    {
    	try
    	{ 

    		/* An OCG entry(optionalcontent) was added in 1.5*/
    		if(fileAttachment.hasOptionalContent())
    		{
    			pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
    		}
    		/* A Name entry was added in PDF1.4 for a named Attachement*/
    		if(fileAttachment.hasName())
    		{
    			pdfDocHandle.setMinimumVersion(PDFVersion.v1_4);
    		}	 
    		

    		/* Bit 9 of the flags entry requires 1.5*/
    		int flags = fileAttachment.getFlags();
    		int bit9 = 256;

    		if((flags & bit9) != 0)
    		{
    			pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
    		}

    		/* A PDF1.6 feature*/
    		if (fileAttachment.getAppearance() != null)
    		{
    			pdfDocHandle.setMinimumVersion(PDFVersion.v1_6);
    		}

    		if(fileAttachment.hasAction())
    		{
    			PDFAction action = fileAttachment.getAction(); 

    			if (((Object)action instanceof PDFActionOCG) ||((Object)action  instanceof PDFActionRendition)||
    					((Object)action  instanceof PDFActionTransition) )
    			{
    				pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
    			}
    			else
    			{
    				ASName asGoTo3DView = ASName.create("GoTo3DView");

    				if ((action.getSubtype()==asGoTo3DView)) 
    				{
    					pdfDocHandle.setMinimumVersion(PDFVersion.v1_6);
    				}
    			} 
    		}
    		
    		PDFAdditionalActions additional = fileAttachment.getAdditionalActions();     		

    		// page open/close/visible/invisible actions require 1.5
    		if(additional != null && (Object)additional instanceof PDFAdditionalActionsAnnotation)
    		{
    			PDFAdditionalActionsAnnotation pdfAdditionalActionsAnnotation =
    				(PDFAdditionalActionsAnnotation)(Object)additional;
    			if (pdfAdditionalActionsAnnotation.getActionOnPageOpen() != null
    					|| pdfAdditionalActionsAnnotation.getActionOnPageClose() != null
    					|| pdfAdditionalActionsAnnotation.getActionOnPageVisable() != null
    					|| pdfAdditionalActionsAnnotation.getActionOnPageInvisible() != null)
    			{
    				pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
    			}
    		}

    		/* Rich contents, creation date, reply-to and subject require 1.5*/
    		if(fileAttachment.getRichContents() != null || fileAttachment.hasCreationDate()||fileAttachment.getInReplyTo() != null 
    				|| fileAttachment.hasSubject() )
    		{
    			pdfDocHandle.setMinimumVersion(PDFVersion.v1_5 );
    		}	

    		/* Reply type and intent*/	
    		if(fileAttachment.getReplyType() != null || fileAttachment.getIntent() != null)
    		{
    			pdfDocHandle.setMinimumVersion(PDFVersion.v1_5);
    		}
    	}
    	catch(PDFException e)
    	{
    		throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03021_ATTACH_VERSIONING_FAILURE), e);
    	}

    }	 
    
    /**
     * Permission check for attachment operations.
     * 
     * @throws PDFMException if the operation is not permitted or the permissions can't be read
     */
    private void checkAttachmentsPermissions(ObjectOperations operation) throws PDFMException
    {
        try
        {
            new PDFMPermissionsManager(pdfDocHandle).assertPermitted(operation);
        }
        catch (IOException | com.adobe.internal.pdfm.PDFMException e)
        {
            throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S03020_ATTACH_PERMISSIONS_FAILURE,
                    pdfDocHandle.getName()), e);
        }
    }

    // class fields
    private static final AdobeLogger logger = PDFMLogger.getAdobeLogger(AttachmentsImpl.class);
    
    private static final String sClassName = "AttachmentsImpl";
    
    private PDFDocument pdf = null;
    private PDFMDocHandle pdfDocHandle = null;
    
    private static final String ATTACHNS = "http://ns.adobe.com/DDX/Attachments/1.0/";
    private static final String FILESATTACHELEM = "Attachments";
    private static final String FILEATTACHELEM = "Attachment";
    private static final String PAGEELEM = "Page";
    private static final String LOCATIONELEM = "Location";
    private static final String XATTR = "x";
    private static final String YATTR = "y";
    private static final String PAGENUMATTR = "pageNumber";
    
    // MIME type of the embedded file last described by getAttachmentsXML
    private String extractedMimeType = null;

    // shared handler for embedded file operations
    private EmbeddedFilesHandler embeddedFilesHandler = new EmbeddedFilesHandler();
}
