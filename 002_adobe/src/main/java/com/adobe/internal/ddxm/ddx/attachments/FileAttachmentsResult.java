package com.adobe.internal.ddxm.ddx.attachments;

import com.adobe.agl.text.Collator;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.attachments.AttachmentsBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.FileAttachmentsResultType;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The files extracted from the attachments of a PDF document.
 * 
 */
public class FileAttachmentsResult extends FileAttachmentsResultType
        implements BluePrintNode, ResultNode, ContextCollectorNode
{
    private static final AdobeLogger LOGGER = PDFMLogger
    .getAdobeLogger(FileAttachmentsResult.class);

    /**
     * The result document.
     */
    @XmlTransient
    private Object doc;


    /**
     * The result documents, keyed by name.
     */
    @XmlTransient
    private Map<String, InputStreamHandle> results = new HashMap<String, InputStreamHandle>();

  
    /**
     * The blue print, that captures the function at {@link BluePrintNode}.
     */
    @XmlTransient
    private BluePrint bluePrint;
    
    // indicates the names and data for the attached files.
    private HashMap fileDataList = null;

    // indicates that all files should be added
    private boolean extractAllFiles = false;
    
    // indicates that all page-level files should be added
    private boolean extractPageLevelsOnly = false;
    
    // Variable for storing pdf source node
    private PDFSource pdfChild = null;

    // Variable for storing PDF filename encodings
    private FilenameEncodings nodeFNameEncodings =
            new FilenameEncodings();

    /**
     * Add results from all the input ddx blocks to the related collateral
     * manager list. Also prepare the successful lists for use in validation,
     * generating output messages, etc.
     * 
     * @throws IOException
     * @throws DocumentException
     * 
     * @see com.adobe.internal.ddxm.ddx.ResultNode#addResults()
     */
    public void addResults() throws DocumentException, IOException
    {
        // Each handle is acquired here and the acquired document is published under the same name
        // the results map uses.
        Iterator<Map.Entry<String, InputStreamHandle>> itr = results.entrySet()
                .iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, InputStreamHandle> entry = itr.next();
            getDdx()
                    .getCollateralManager()
                    .getReturnableResults()
                    .put( entry.getKey(),
                          entry.getValue().acquireDocument());
        }
        // The names are recorded as successful and mapped back to this block's result name, so
        // every extracted file can be traced to this element.
        getDdx().getSuccessfulDocsList().addAll(getResults().keySet());
        getDdx().addSuccessfulBlock(getResult());
        Iterator<String> itr1 = getResults().keySet().iterator();

        while (itr1.hasNext())
        {
            getDdx().getParentResultNameMap().put(itr1.next(), getResult());
        }

        LinkedList<String> docnames = new LinkedList<String>();
        docnames.addAll(getResults().keySet());

        // Names are sorted with a collator for the target locale rather than by char order, so the
        // listed order follows that locale's rules.
        Collections.sort(docnames, Collator.getInstance(getContext()
                .getTargetLocale()));

        getDdx().getMultipleResultsListMap().put(getResult(), docnames);
    }

    /**
     * Release the temporarily referenced results objects.
     * 
     * @see com.adobe.internal.ddxm.ddx.ResultNode#discardResults()
     */
    public void discardResults()
    {
        // Entries with a null handle are skipped, and a failure to discard one handle is logged
        // and does not stop the rest from being discarded.
        Iterator<Map.Entry<String, InputStreamHandle>> itr = results.entrySet()
                .iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, InputStreamHandle> entry = itr.next();
            try
            {
                if (entry.getValue() != null)
                {
                    entry.getValue().discard();
                }
            } catch (DocumentException e)
            {
                // squelch cleanup error
                LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
            } catch (IOException e)
            {
                // squelch cleanup error
                LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
            }
        }
    }

    public void validate()
    {
    	// A PDFSource child is required, and nameKeys and pages may not both be given. A nameKeys
    	// value of "*" means extract everything, and no nameKeys means extract only page-level
    	// attachments. Any other nameKeys value leaves both flags false.
    	super.validate();
        String pages = null;
        
        // Check for name keys
        String nameKeysStr = getNameKeys();
         
        Iterator chIt = getChildren().iterator();
        while (chIt.hasNext())
        {
            Node child = (Node) chIt.next();
            
            if (child instanceof PDFSource)
            {
            	// If there are several PDFSource children, the last one wins, and pages reflects
            	// that child only.
            	pdfChild = (PDFSource)child;
                if(pdfChild.isSetPages())
                {
                 	pages = pdfChild.getPages();
                }
                else
                {
                 	pages = null;               	
                }
             }
            
            // Collect all the filename encodings 
            if(child instanceof FilenameEncoding)
            {
                FilenameEncoding encoding=(FilenameEncoding)child;
                String localEncoding = encoding.getEncoding();
                // Every FilenameEncoding child is collected, and getFilenameEncodings prefers
                // these over the context's encodings.
                nodeFNameEncodings.addFilenameEncoding(localEncoding);
            }
        }

        // check for PDFSource exists
        if(pdfChild == null)
        {
	    	    getDdx().logInvalidMessage(MsgUtil.getMsg
	    	    				(DDXMMsgSet.DDXM_S03006_ATTACH_PDFSOURCE_REQUIRED_ERROR),
	    	    				LOGGER);
        }

        // validate if both name-keys and pages are specified.
        if (nameKeysStr != null && pages != null)
        {
            // This error is logged but does not stop the branch, so neither extraction flag is set
            // afterwards.
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S03003_ATTACH_NAMEKEYS_AND_PAGES_ERROR,
                            getNameKeys(), pages), LOGGER);
        }
        
        // a name key of "*" means extract all file attachments
        else if ( nameKeysStr != null && nameKeysStr.equals("*"))
        {
        		extractAllFiles = true;
        }
        // if no name keys are specified, then extract only 
        // page level file attachments
        else if ( nameKeysStr == null)
        {
        		extractPageLevelsOnly = true;
        }
      
        // isReturn always returns true here, so this branch is never taken for this class.
        if (!isReturn())
        {
            getDdx().noteTransientResultDefined(getResult());
        }

        ValidateBaseDocument.validate(this, false);
    }

    /**
     * @see BluePrintNode#prepare(com.adobe.internal.ddxm.ddx.Context)
     */
    public void prepare(Context context)
    {
        /* set up the blueprint */
        new AttachmentsBluePrint(this);
        
        super.prepare(context);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.Node#toString()
     */
    public String toString()
    {
        return "{FileAttachmentsResult=" + getResult() + "}";
    }

    /**
     * @see ResultNode#getChildren()
     */
    public List getChildren()
    {
        return getPDFOrFilenameEncoding();
    }
    
    /**
     * 
     * @see ResultNode#setChildren() 
     */
    public void setChildren(List children)
    {
        unsetPDFOrFilenameEncoding();
        getPDFOrFilenameEncoding().addAll(children);
    }
    
    /**
    * Returns Filename encodings for this node  
    * @return Filename encodings for this node
    */
    public FilenameEncodings getFilenameEncodings()
    {
        // Encodings set on this node take precedence, and otherwise the encodings inherited from
        // the context are used.
        if(nodeFNameEncodings.isEncodingsSet())
        {
            // Filename encodings are defined at node level.
            return nodeFNameEncodings;
        }
        return getContext().getFilenameEncodings();        
    }  
    
    /**
     * @return the PDF source child
     */
    public PDFSource getPDF()
    {
        return pdfChild;
    }
    
    /**
     * @return true
     * @see Node#isReturn()
     */
    public boolean isReturn()
    {
        // This result is always returnable.
        return true;
    }

    /**
     * @return the results
     */
    public Map<String, InputStreamHandle> getResults()
    {
        return results;
    }

    /**
     * @return the result document
     */
    public Object getDocument()
    {
        return doc;
    }

    /**
     * @param document the result document
     */
    public void setDocument(Object document)
    {
        doc = document;
    }

    /**
     * @return the names and data for the attached files
     */
    public HashMap getFileDataList()
    {
        return fileDataList;
    }

    /**
     * @param hashMap the names and data for the attached files
     */
    public void setFileDataList(HashMap hashMap)
    {
        fileDataList = hashMap;
    }

    /**
     * @return true if all files should be extracted
     */
    public boolean isExtractAllFiles()
    {
        return extractAllFiles;
    }
    
    /**
     * @return true if only page-level files should be extracted
     */
    public boolean isExtractPageLevelsOnly()
    {
        return extractPageLevelsOnly;
    }
    
    /**
     * Returns the BluePrint object associated with this Node object 
     *  
     * @return an Blueprint object 
     * @see BluePrintNode
     */
    public BluePrint getBluePrint()
    {
        return bluePrint;
    }

    /**
     * Sets the BluePrint object associated with this Node object 
     * 
     * @param blueprint an BluePrint object  
     * @see BluePrintNode
     */
    public void setBluePrint(BluePrint blueprint)
    {
        bluePrint = blueprint;
    }

    /**
     * Returns the document context.
     * 
     * @return the document context
     */
    public Context getContext()
    {
        return super.getContext();
    }

}
