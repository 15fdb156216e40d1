/*
 * Represents an XDPContent element that pulls XDP content from a source into a result, handing the
 * source work to an XDPSource helper. install creates that helper, and validate, prepare and
 * execute then forward to it, so install has to run first. validate also resolves the insertion
 * point through external data services. prepare picks the aggregation policy from the nearest
 * XDPResult or XDP ancestor before registering this node with the context.
 */
package com.adobe.internal.ddxm.ddx.xfa;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.XDPContentType;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

public class XDPContent extends XDPContentType implements ContextCollectorNode
{
    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(XDPContent.class);
    public static final String XDPCONTENT = "XDPContent";

    @XmlTransient
    private XDPSource xdpSource = null;

    public List<Object> install()
    {
        // Created before super.install so the helper exists for the later validate, prepare and
        // execute calls, which use it without a null check.
        xdpSource = new XDPSource(this);
        super.install();
        return null;
    }

    public void validate()
    {
        super.validate();

        xdpSource.validate();

        // resolve InsertionPoint
        String value;
        try
        {
            // The insertion point may name external data; a non-empty resolved string replaces the
            // attribute, while null, an empty string or a resolution failure keeps the original
            // value.
            value = (String) ExternalDataUtil.getTypedObject(getInsertionPoint(),
                                                             String.class,
                                                             getDdx().getCollateralManager().getExternalDataServices());
            if (value != null && value.length() != 0)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.finer("InsertionPoint value=\"" + getInsertionPoint() + "\" resolved to \""
                            + value + "\".");
                }
                setInsertionPoint(value);
            }
        }
        catch (ExternalDataException e)
        {
            // the insertion point stays unchanged
        }
    }

    public void prepare(Context context)
    {
        super.prepare(context);
        xdpSource.prepare(context); //subtree wiring

        // set the aggregate policy based on the ancestor nodes.
        boolean determiningAggregatePolicy = true;
        // Walks up the parents and stops at the first XDPResult or XDP: under an XDPResult its
        // aggregate setting is used, under a plain XDP the policy is "None". For example, content
        // in an XDP nested inside an XDPResult stops at the XDP and gets "None".
        Node node = getParent();
        while (determiningAggregatePolicy)
        {
            if (node instanceof XDPResult)
            {
                context.setAggregateXDPContent(((XDPResult)node).getAggregateXDPContent());
                determiningAggregatePolicy = false;
            }
            else if (node instanceof XDP)
            {
                context.setAggregateXDPContent("None");
                determiningAggregatePolicy = false;
            }
            node = node.getParent();
        }

        // register this content with the context
        context.addXDPContent(this);
    }

    public void execute() throws DDXMException, PDFMException, IOException
    {
        // All execution work is done by the helper created in install.
        xdpSource.execute();
    }

    public final XDPSource getXdpSource()
    {
        return xdpSource;
    }

    public final void setXdpSource(XDPSource xdpSource)
    {
        this.xdpSource = xdpSource;
    }

    public java.util.List getChildren()
    {
        return getXDPContent();
    }

    public void setChildren(java.util.List children)
    {
        unsetXDPContent();
        getXDPContent().addAll(children);
    }

    public String toString()
    {
        // Produces for example {XDP insertionPoint="p" source="s"} when only source is set;
        // insertionPoint is printed in every case, even when it is null.
        StringBuffer xdpElement =  new StringBuffer("{XDP");
        xdpElement.append(" insertionPoint=\"" + getInsertionPoint() + "\"");
        if(isSetSource())
        {
            xdpElement.append(" source=\"" + getSource() + "\"");
        }
        if(isSetSelect())
        {
            xdpElement.append(" select=\"" + getSelect() + "\"");
        }
        if(isSetSourceMatch())
        {
            xdpElement.append(" sourceMatch=\"" + getSourceMatch() + "\"");
        }
        if(isSetMatchMode())
        {
            xdpElement.append(" matchMode=\"" + getMatchMode() + "\"");
        }
        xdpElement.append("}");
        return xdpElement.toString();
    }

    public void debug(String prefix)
    {
        super.debug(prefix);
    }

    public Context getContext()
    {
        return super.getContext();
    }
}
