/*
 * Represents a request for a source document's info, returned as a named result. validate hands
 * the source name to the DDX's transient-result bookkeeping and checks that any named password
 * access profile exists. prepare queues a GetDocInfo task in the post-task list; the XML stored
 * through setResultXML is then published by addResults under the result name, or released by
 * discardResults. The source document handle is looked up lazily from the collateral manager and
 * cached.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.model.DocInfoType;
import com.adobe.internal.ddxm.task.query.GetDocInfo;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class DocInfo extends DocInfoType implements ResultNode
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DocInfo.class);
    /**
     * Set once PDFAValidation has been merged into the child list, so it is added at most once.
     */
    private boolean initChildren = false;
    
    /**
     * Runtime state only; XmlTransient keeps it out of the JAXB binding of the element.
     */
    @XmlTransient
    private InputStreamHandle resultXML = null;
    
    @XmlTransient
    private PDFMDocHandle pdfmDocHandle;

    
    /**
     * Returns the children, adding the PDFAValidation element on first access.
     */
    public List<Object> getChildren()
    {
        // The first call appends PDFAValidation, when present, to the inherited list; later calls
        // return that list unchanged.
        if (!this.initChildren)
        {
            if (this.getPDFAValidation() != null)
            {
                super.getChildren().add(this.getPDFAValidation());
            }
            this.initChildren = true;
        }
        return super.getChildren();
    }
    

    /**
     * Checks the source and the access profile and logs the problems found.
     */
    public void validate()
    {
        super.validate();
        
        getDdx().noteIfSourceUsesTransientResult(getSource());
        
        /* DDXM_S08015_PASSWORD_ACCESS_NO_SUCH_PROFILE
         * Only the existence of the referenced access profile is checked here.
         */
        if (this.isSetAccess())
        {
            DDX ddx = this.getDdx();
            String profileName = this.getAccess();
            // Only the profile's existence is checked; a missing one is reported through the DDX's
            // invalid-message log with the profile name.
            PasswordAccessProfile accessProfile = ddx.getProfileManager().getPasswordAccessProfile(profileName);
            if (accessProfile == null)
            {
                ddx.logInvalidMessage( MsgUtil.getMsg(DDXMMsgSet.DDXM_S08015_PASSWORD_ACCESS_NO_SUCH_PROFILE, profileName), LOGGER);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#prepare(com.adobe.internal.ddxm.ddx.Context)
     */
    public void prepare(Context context)
    {
        super.prepare(context);
        
        GetDocInfo getDocInfo = new GetDocInfo(this);
        // Queued after super.prepare has run, in this node's post-task list.
        getPostTasks().add(getDocInfo);
    }
    
    public void setResultXML(InputStreamHandle resultXML){
    	this.resultXML = resultXML;
    }

    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ResultNode#addResults()
     */
    public void addResults() throws DocumentException, IOException
    {        
    	// Requires setResultXML to have been called first, since resultXML is used here without a
    	// null check.
    	getDdx().getCollateralManager().getReturnableResults().put( this.getResult(), this.resultXML.acquireDocument() );

        // The result name is recorded both as a successful document and as a successful block.
        getDdx().addSuccessfulDoc(getResult());
        getDdx().addSuccessfulBlock(getResult());
    }

    
    /**
     * Discards the result XML handle, if any, and logs cleanup errors.
     */
    public void discardResults()
    {
        try
        {
            // The null check lets discardResults run even when no result XML was ever produced.
            if (this.resultXML != null)
            {
                this.resultXML.discard();
            }
        }
        catch (DocumentException e)
        {
            // These two exception types are logged with the result name and not rethrown.
            LOGGER.log(e,DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());
        }
        catch (IOException e)
        {
            LOGGER.log(e,DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());        
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        String source = this.getSource();
        String result = this.getResult();
        return "{DocInfo source=" + source + " result=" + result + "}";
    }
        
    public PDFMDocHandle getPDFMDocHandle() throws CollateralNotFoundException, IOException {
        // Looked up once by source name; later calls reuse the cached handle.
        if (pdfmDocHandle == null) {
            pdfmDocHandle = getDdx().getCollateralManager().getPDFMDocHandle(this.getSource());
        }
        return pdfmDocHandle;
    }
    
	public boolean isReturn() {
		// This node's result is always reported as returnable.
		return true;
	}

}
