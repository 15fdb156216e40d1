package com.adobe.internal.ddxm.ddx.attachments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.model.FileAttachmentsSourceType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.attachments.ImportAttachments;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * The document to add to the output PDF file.
 * 
 */
public class FileAttachmentsSource extends FileAttachmentsSourceType implements
        SourceNode, ContextCollectorNode
{
    /** The module logger. */
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(FileAttachmentsSource.class);
    
    private Handle doc;


    // True if there is AttachmentAppearance
    private boolean pageLevelAttachment = false;


    private FileAttachmentsSourceType.Description description = null;
    
    private AttachmentAppearance attachAppearance = null;

    private FilenameEncoding filenameEncoding = null;

    private FileAttachmentsSourceType.File fileChild = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.model.FileAttachmentsSourceType#validate()
     */
    public void validate()
    {
        super.validate();
        
        // When the source name matches more than one input document, the input is reported as
        // ambiguous.
        if (getSource() != null)
        {
            // make sure there is only one input specified for this block.
            if (getDdx().getCollateralManager().countInputDocuments(
                    getSource()) > 1)
            {
                getDdx().logInvalidMessage(
                        MsgUtil.getMsg(
                                DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND,
                                getSource(), "<FileAttachments>"), LOGGER);
            }
        }
    	
    	
        int numEncodings = 0;
        int numFiles = 0;
 
        Iterator chIt = getChildren().iterator();
        while (chIt.hasNext())
        {
            // Children are converted first so the instanceof checks work on the raw list contents.
            Node child = (Node) Node.convertChild(chIt.next());
            
            if(child instanceof FileAttachmentsSourceType.File)
            {
                numFiles++;
                // With several File children the last one is kept, and the count below reports the
                // extra ones.
                fileChild = (FileAttachmentsSourceType.File)child;
            }
            
            if(child instanceof FilenameEncoding)
            {
                numEncodings++;
                FilenameEncoding fneChild = (FilenameEncoding) child;
                // Only the last FilenameEncoding child is kept, and numEncodings is counted but
                // not checked.
                filenameEncoding = fneChild;
            }
            
            if(child instanceof FileAttachmentsSourceType.Description)
            {
                description = (FileAttachmentsSourceType.Description)child;
            }

            if(child instanceof AttachmentAppearance)
            {
                attachAppearance = (AttachmentAppearance)child;
            }
            
        }
        
        
        // Check that we have File
        if(fileChild == null)
        {
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S03008_ATTACH_FILE_REQUIRED_ERROR),
                    LOGGER );            
        }
        
        // At most one <File>
        if(numFiles > 1)
        {
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S03010_ATTACH_ONEFILE_REQUIRED_ERROR),
                    LOGGER );
        }
        
        // we check for appearance type here
        if(attachAppearance != null)
        {
            // The presence of an AttachmentAppearance child alone makes this a page-level
            // attachment.
            pageLevelAttachment = true;
        }
        
        // check if we use a transient file, and flag it if so.
        if (isSetSource())
        {
            getDdx().noteIfSourceUsesTransientResult(getSource());
        }


    }


	/** 
	 * Add content of this node to the blue print.
	 * @see Node#prepare(Context)
	 */
    public void prepare(Context context)
    {
        super.prepare(context);
        
        Node parentNode = getParent();
        
        // The import is queued on the parent's import tasks instead of running here.
        Task importAttachments = new ImportAttachments(this);
        parentNode.getImportTasks().add(importAttachments);
    }
    
    public void preExecute() throws DDXMException, PDFMException, IOException
    {
        super.preExecute();
        
    }

    /**
     * @see SourceNode#getChildren()
     */
    public List getChildren()
    {
        return getFileOrFilenameEncodingOrDescription();
    }
    
    /**
     * @see SourceNode#setChildren()
     */    
    public void setChildren(List children)
    {
        unsetFileOrFilenameEncodingOrDescription();
        getFileOrFilenameEncodingOrDescription().addAll(children);
    }
    
    /**
     * Returns the document for this source node.
     * 
     * @return the document for this source node.
     * @throws CollateralNotFoundException
     * @throws IOException
     */
    public Handle getDocument() throws CollateralNotFoundException, IOException
    {
        if (doc == null)
        {

            // The handle is looked up lazily on first use and cached, unless setDocument has
            // already supplied one.
            doc = getDdx().getCollateralManager().getInputStreamHandle(getSource()); 
        }
        return doc;
    }

    /**
     * Sets the document for this source node.
     * 
     * @param document input pdf document
     */
    public void setDocument(Handle document)
    {        
        doc = document;
    }


    /**
     * @return true if this a page level attachment
     */
    public boolean isPageLevelAttachment()
    {
        return pageLevelAttachment;
    }


    /**
     * returns a non-null description string
     * 
     * @return the description as a non-null string, ready for usage
     */
    public String getDescriptionAsString()
    {
        // Returns an empty string when there is no Description child.
        return getDescription() == null ? "" : getDescription().getContent();
    }

	/**
	 * @return Returns the description.
	 */
	public FileAttachmentsSourceType.Description getDescription() {
		return description;
	}

    /**
     * @return Returns the attachment appearance type.
     */
    public AttachmentAppearance getAttachmentAppearance() {
        return attachAppearance;
    }

    public FilenameEncoding getFilenameEncoding() {
		return filenameEncoding;
	}

    /**
     * @return the File child of this FileAttachmentsSource
     */
    public FileAttachmentsSourceType.File getFile()
    {
        return fileChild;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.SourceNode#getContext()
     */
    public Context getContext()
    {
        return super.getContext();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.Node#toString()
     */
    public String toString()
    {
        return "{FileAttachmentSource=" + getSource() + "}";
    }
}
