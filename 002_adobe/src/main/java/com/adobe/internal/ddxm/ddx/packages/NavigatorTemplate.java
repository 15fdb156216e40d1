/*
 * Represents a portfolio navigator template element, named either Header or WelcomePage, that
 * points at an optional source document and holds collection resource children. identify checks
 * the element name and hands each child its own element name. validate drops a source that equals
 * the base document of the enclosing PDFSource, or of the PDFResult above a Portfolio parent.
 * preExecute loads each sourced collection resource into a name-keyed map, and getDocument lazily
 * resolves this node's own source through the DDX collateral manager, trying a PDF handle first
 * and an input-stream handle second, and keeps it only when it is HTML or PDF.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.NavigatorTemplateType;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * DDX NavigatorTemplate.
 */
public class NavigatorTemplate extends NavigatorTemplateType implements Cloneable
{
    /** Collection name for collateral to be used as the portfolio header. */
    public static final String COLLECTION_HEADER = "Header";
    /** Collection name for the welcome page. */
    public static final String COLLECTION_WELCOME_PAGE = "WelcomePage";

    /**
     * Cached handle for the source. It is filled on the first successful getDocument call and left
     * null when there is no source or when the content type is neither HTML nor PDF.
     */
    @XmlTransient
    private Handle doc = null;

    /**
     * Collection resource handles keyed by explicit name or display name, kept in insertion order
     * and filled by preExecute.
     */
    @XmlTransient
    private LinkedHashMap<String, Handle> collectionResources = new LinkedHashMap<String,Handle>();
    
    /**
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException
    {
        // The clone gets a copy of the child list, a cleared cached handle and an empty resource
        // map, so it loads its own document and collects its own resources.
        NavigatorTemplate clone =  (NavigatorTemplate) super.clone();
        clone.setChildren(new ArrayList<Object>(this.getChildren())); 
        clone.doc = null;
        clone.collectionResources = new LinkedHashMap<String,Handle>();
        return clone;
    } 

    

    /**
     * @see com.adobe.internal.ddxm.ddx.Node#identify(com.adobe.internal.ddxm.ddx.Node,
     *      com.adobe.internal.ddxm.ddx.DDX, java.lang.String)
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public void identify(Node owner, DDX owningDDX, String elementName)
    {
        setParent(owner);
        setDdx(owningDDX);
        // Only the Header and WelcomePage names are accepted; any other name throws an unchecked
        // exception before any child is identified.
        if ((!elementName.equals(COLLECTION_HEADER)) && (!elementName.equals(COLLECTION_WELCOME_PAGE)) )
        {
            throw new RuntimeException("Element name must be either " + COLLECTION_HEADER + " or " + COLLECTION_WELCOME_PAGE + ".");
        }
        setDDXElementName(elementName);

        Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
            Object o = itr.next();
            String name = null;
            Node node = null;
            // A JAXB wrapper carries the element's local name. A bare Node has no tag, so its
            // simple class name is used instead; for example, a child of class
            // ...packages.CollectionResource is identified as CollectionResource.
            if (o instanceof JAXBElement)
            {
                JAXBElement jbe = (JAXBElement) o;
                name = jbe.getName().getLocalPart();
                node = (Node)jbe.getValue();
            }
            else if (o instanceof Node)
            {
                node = (Node) o;
        	    String className = node.getClass().getName();
        	    name = className.substring(className.lastIndexOf(".")+1);        
            }

            // Children of any other type leave node null and are skipped.
            if (node != null)
            {
                node.identify(this, owningDDX, name);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#validate()
     */
    public void validate()
    {
        super.validate();
        
        // if source is the same as the base document
        // then don't set source
        if( this.isSetSource() )
        {
            String baseDocSrc = null;
            // A template placed directly under a PDFSource is compared against that source.
            if( this.getParent() instanceof PDFSource  )
            {
                baseDocSrc = ((PDFSource) this.getParent()).getSource();
            }
            else if( this.getParent() instanceof Portfolio )
            {
                // Under a Portfolio, the grandparent is cast to PDFResult, and the first PDFSource
                // child marked as the base document supplies the comparison source.
                PDFResult pdfRes = (PDFResult) ((Portfolio) this.getParent()).getParent();
                Iterator itr = pdfRes.getChildren().iterator();
                while(itr.hasNext())
                {
                    Object child = Node.convertChild( itr.next() );
                    if( child instanceof PDFSource )
                    {
                        PDFSource pdfSrc = (PDFSource) child;
                        if( pdfSrc.isBaseDocument() )
                        {
                            baseDocSrc = pdfSrc.getSource();
                            break;
                        }
                    }
                }
            }


            // When no base document was found, baseDocSrc stays null, equals returns false and the
            // source is kept. A match clears the source.
            if( this.getSource().equals(baseDocSrc))
            {
setSource(null);
            }
        }
    }

    @Override
    public void prepare(Context context)
    {
        super.prepare(context);
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.Node#preExecute()
     */
    public void preExecute() throws DDXMException, PDFMException, IOException
    {
        super.preExecute();
        
        String name = null;
        Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
            Object child = Node.convertChild(itr.next());
            if (child instanceof CollectionResource)
            {
                CollectionResource res = (CollectionResource) child;
                name = null;

                // Resources without a source are skipped. The key is the explicit name when set,
                // otherwise the loaded handle's display name, and a later resource with the same
                // key replaces the earlier handle.
                if( res.isSetSource() )
                {
                    Handle resource = res.getDocument();

                    if( res.isSetName() ) name = res.getName();
                    else name = resource.getDisplayName();
                    
                    this.getCollectionResources().put( name, resource);
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.BluePrintNode#getDocument()
     */
    public Handle getDocument() throws DDXMException, IOException
    {
		// Without a source there is nothing to load, so every call returns null.
		if (!isSetSource())
		{
			return null;
		}
		// The handle is loaded once and cached. An unusable content type is discarded, so the next
		// call tries loading again.
		if( doc == null )
		{
			doc = getPDForInputStreamHandle();
			boolean docOK = FileType.HTML.equals( doc.getContentType()) || FileType.PDF.equals( doc.getContentType());
			if( !docOK) doc = null;
		}

        return doc;
    }

    /**
     * Returns a PDF Handle if the source points to a PDF, else return a 
     * InputStream Handle
     * @return a Handle to the document that is the source of the DDX node
     * @throws DDXMException
     * @throws IOException
     */
    private Handle getPDForInputStreamHandle() throws DDXMException, IOException
	{
    	if (!isSetSource())
    	{
    		return null;
    	}
    	
		Handle docHandle = null;
		Exception exception = null;

		try
		{
			// First attempt: fetch a PDF document handle and tag it with the detected file type. A
			// non-PDF result is dropped so that the input-stream path below takes over.
			docHandle = this.getDdx().getCollateralManager().getPDFMDocHandle(this.getSource(), false);
			docHandle.setContentType(FileType.getInstance(docHandle.getStore()) );
			if( !FileType.PDF.equals( docHandle.getContentType()) ) docHandle = null;
		}
		catch (CollateralNotFoundException cne)
		{
			// Failures are recorded instead of thrown, so the fallback still runs.
			exception = cne;
		}
		catch (IOException ioe)
		{
			exception = ioe;
		}

		// Second attempt, reached when the PDF lookup failed or found non-PDF content such as
		// HTML. A failure here overwrites the recorded exception.
		if( docHandle == null)
		{
			try
			{
				docHandle = this.getDdx().getCollateralManager().getInputStreamHandle(this.getSource());
				docHandle.setContentType(FileType.getInstance(docHandle.getStore()) );
			}
			catch (CollateralNotFoundException cne)
			{
				exception = cne;
			}
			catch (IOException ioe)
			{
				exception = ioe;
			}
		}

		// When both attempts yield nothing, the not-found message names the source and the last
		// recorded exception, if any, is attached as the cause.
		if (docHandle == null)
		{
			if (exception != null)
			{
				throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20016_PORTFOLIO_FILE_NOTFOUND, source), exception);
			}
			else
			{
				throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20016_PORTFOLIO_FILE_NOTFOUND, source));
			}
		}
		return docHandle;
	}


    /**
     * @return the collectionResource
     */
    public Map<String, Handle> getCollectionResources()
    {
        // Returns the live map; preExecute writes into it through this getter.
        return collectionResources;
    }


    /**
     * Returns the children of this node
     * 
     * @return Returns the children of this node
     * @see com.adobe.internal.ddxm.ddx.ContextNode#getChildren()
     */

    public List getChildren()
    {
        // Children are stored in the resource list of the generated element type.
        return this.getResource();
    }

    /**
     * Replaces the children of this node with the given list
     * 
     * @param children
     *            The list of child Nodes to add to this node
     * @see com.adobe.internal.ddxm.ddx.ContextNode#setChildren(List)
     */
    public void setChildren(List children)
    {
        // The list is cleared before adding, so the call replaces the children instead of
        // appending to them.
        unsetResource();
        getResource().addAll(children);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Example output: {NavigatorTemplate WelcomePage  source="welcome.html" contains
        // Resources}, with the marker present only when the child list is non-empty.
        StringBuffer builder = new StringBuffer("{NavigatorTemplate ");
        builder.append(this.getDDXElementName()+ " ");
        if (this.isSetSource())
        {
            builder = builder.append(" source=\"" + this.getSource() + "\"");
        }
        if (this.getChildren() != null && this.getChildren().size() > 0)
        {
            builder = builder.append(" contains Resources");
        }

        return builder.append("}").toString();
    }

}
