package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.CollectionResourceType;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Resource node inside a portfolio that refers to an external file, tried first as a PDF and then
 * as any other file.
 */
public class CollectionResource extends CollectionResourceType implements Cloneable
{
    /**
     * The DDX element name of the node to which this Resource node is a child
     */
    private String parentDDXName = null;    
    /**
     * The external file referenced by this node
     */
    @XmlTransient
    private Handle doc = null;
    
    
    /**
     * Construct an empty <code>Resource</code> 
     */
    public CollectionResource()
    {
    }

    /**
     * Construct the Collection Resource node
     * @param owner parent of this Resource
     * @param ddx DDX that owns this node
     */
    public CollectionResource(Node owner, DDX ddx)
    {
        this.setParent(owner);
        this.setDdx(ddx);
        this.setDDXElementName("Resource");
    }
    
    @Override
	public Object clone() throws CloneNotSupportedException
    {
        CollectionResource clone = (CollectionResource)super.clone();
        // getParentDDXName must not be null here, because new String(null) throws
        // NullPointerException.
        clone.setParentDDXName(new String(this.getParentDDXName()));
        // The clone does not share the loaded handle and resolves its own on first use.
        clone.doc = null;
        return clone;
    }

    /**
     * Validate this node using the rules for validating a PDF document.
     */
    @Override
	public void validate()
    {
        super.validate();
        // The parent's element name is copied during validation, so toString and clone depend on
        // validate having run.
        this.setParentDDXName(getParent().getDDXElementName());
        if (this.isSetName())
        {
            try
            {
                // The name may be an external data reference; it is replaced only when it resolves
                // to a non-empty string, and lookup failures keep the original name.
                String theName = (String)ExternalDataUtil.getTypedObject(
                        getName(), String.class, getDdx().getCollateralManager().getExternalDataServices()); 
                if ( theName != null && theName.length() != 0 )
                    this.setName(theName);
            }
            catch (ExternalDataException ede)
            {
                // we just swallow this exception
            }        
        }
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#prepare(com.adobe.internal.ddxm.ddx.Context)
     */
    @Override
	public void prepare(Context context)
    {
        super.prepare(context);
    }
    
    /**
     * Gets the document that is referenced by the source attribute
     * @return The referenced document
     * @throws DDXMException Various exceptions corresponding with failures in the Portfolio
     * (see individual codes for details).
     * @throws IOException Various IO Exceptions which might occur due to file operations
     */
    public Handle getDocument()
    throws DDXMException, IOException
    {
        if (null == doc)
        {
            try
            {
                // The result is cached, including a null result when no source is set, in which
                // case the lookup runs again on the next call.
                doc = getPDForInputStreamHandle();
            }
            catch (IOException ioe)
            {
                throw new DDXMException(MsgUtil.getMsg(
                        DDXMMsgSet.DDXM_S20016_PORTFOLIO_FILE_NOTFOUND,
                        source),
                        ioe);
            }
        }
        return doc;
    }
    
    /**
     * 
     * @return The document handle from the input stream
     * @throws DDXMException Various exceptions corresponding with failures in the Portfolio
     * (see individual codes for details).
     * @throws IOException Various IO Exceptions which might occur due to file operations
     */
    private Handle getPDForInputStreamHandle()
    throws DDXMException, IOException
    {
        // if no source, there is no document to resolve
        if (! this.isSetSource())
            return null;
            
        // try to resolve the source as a PDF document
        Handle docHandle = null;
        // Holds the last failure, so a failure in the generic lookup replaces one from the PDF
        // lookup.
        Exception exception = null;

        try
        {
            docHandle = getDdx().getCollateralManager().getPDFMDocHandle(
                getSource(), false);

            docHandle.setContentType(FileType.getInstance(docHandle.getStore()));
            if (!FileType.PDF.equals(docHandle.getContentType()))
            {
                // A handle whose content is not PDF is dropped, so the source is loaded again as a
                // generic stream.
                docHandle = null;
            }
        }
        catch (CollateralNotFoundException cnfe)
        {
            exception = cnfe;
        }
        catch (IOException ioe)
        {
            exception = ioe;
        }
        
        // try to resolve the source as a any other file
        if (docHandle == null)
        {
            try
            {
                docHandle = getDdx().getCollateralManager().getInputStreamHandle(
                        getSource());
                docHandle.setContentType(FileType.getInstance(docHandle.getStore()));
            }
            catch (CollateralNotFoundException cnfe)
            {
                exception = cnfe;
            }
            catch (IOException ioe)
            {
                exception = ioe;
            }
        }

        // give up if not found
        if (docHandle == null)
        {
            // Not found with no recorded cause still throws, but without a nested exception.
            if (exception != null)
            {
                throw new DDXMException(MsgUtil.getMsg(
                        DDXMMsgSet.DDXM_S20016_PORTFOLIO_FILE_NOTFOUND,
                        source),
                        exception);
            }
            throw new DDXMException(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_S20016_PORTFOLIO_FILE_NOTFOUND,
                    source));
        }
        return docHandle;
    }
    
    /**
     * 
     * @return The name of the parent DDX node
     */
    public String getParentDDXName()
    {
        return parentDDXName;
    }

    /**
     * 
     * @param parentDDXName The Name of the parent DDX element
     */
    public void setParentDDXName(String parentDDXName)
    {
        this.parentDDXName = parentDDXName;
    }
    
    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.DDXObject#toString()
     */
    @Override
	public String toString()
    {
        StringBuffer str = new StringBuffer("{Resource for ");
        str.append(this.getParentDDXName() + " : ");
        if (isSetName())
        {
            str = str.append(" name=\"" + getName() + "\"");
        }
        if (isSetSource())
        {
            str = str.append(" source=\"" + getSource() + "\"");
        }
        return str.append("}").toString();
    }
}
