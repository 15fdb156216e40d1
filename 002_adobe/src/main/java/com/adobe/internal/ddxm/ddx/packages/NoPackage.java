/*
 * Represents a NoPackage or NoPortfolio element, which marks that the enclosing portfolio node
 * gets no package. identify checks the element name and identifies each child with its own name.
 * validate logs as invalid any access profile name that the DDX profile manager does not know.
 * prepare registers this node with its parent and appends a NoPackageSegment to the parent's
 * blueprint.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.packages.NoPackageSegment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.model.NoPackageType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;

import javax.xml.bind.JAXBElement;

/**
 * DDX noPackage
 */
public class NoPackage extends NoPackageType implements ContextNode
{

    final private static AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(NoPackage.class);
    public static final String NO_PORTFOLIO = "NoPortfolio";
    public static final String NO_PACKAGE = "NoPackage";

    /**
     * Password access profile name returned by getAccess.
     */
    private String access = null;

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
        // Both element names map to this class. Any other name is rejected before the children are
        // identified.
        if ((!elementName.equals(NO_PORTFOLIO)) && (!elementName.equals(NO_PACKAGE)) )
        {
            throw new RuntimeException("Element name must be either " + NO_PORTFOLIO + " or " + NO_PACKAGE + ".");
        }
        setDDXElementName(elementName);

        Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
            Object o = itr.next();
            String name = null;
            Node node = null;
            // Wrapped children take their element's local name, and bare Nodes take their simple
            // class name.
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

        // check passwordAccess here
        if( this.isSetAccess() )
        {
            String profileName = this.getAccess();
            // An unknown profile name is reported through the DDX invalid-message log instead of
            // as an exception from this method.
            PasswordAccessProfile profile = getDdx().getProfileManager().getPasswordAccessProfile(profileName);
            if (profile == null)
            {
                this.getDdx().logInvalidMessage(
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_S08015_PASSWORD_ACCESS_NO_SUCH_PROFILE, profileName), 
                        LOGGER);
            }
        }
    }

    @Override
    public void prepare(Context context)
    {
        // After the base preparation, the parent is cast first to PortfolioNode to record this
        // node, then to BluePrintNode; a parent that is not both fails with a ClassCastException.
        super.prepare(context);
        ((com.adobe.internal.ddxm.ddx.PortfolioNode)this.getParent()).setNoPackage(this);


        // The segment is built from this node and added to the parent's blueprint.
        Segment noPackageSegment = new NoPackageSegment(this);
        ((BluePrintNode) this.getParent()).getBluePrint().add(noPackageSegment);  
        
    }


	/* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.ContextNode#getContext()
     */
    public Context getContext()
    {
        Context context = super.getContext();
        return context;
    }




    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Fixed text; neither the element name nor the access profile is included.
        StringBuffer builder = new StringBuffer("{NoPackage}");
        return builder.toString();
    }

	public String getAccess() {
		return access;
	}

	public void setAccess(String value) {
	}

	public boolean isSetAccess() {
		return false;
	}
}
