/*
 * Turns a DDX Package element into work that makes the output PDF a package with schema, display
 * order and sort order. install inlines a referenced style profile, and validate checks the mix of
 * children. prepare registers the node with a portfolio parent and queues an AcquirePackage task
 * for the parent's blueprint, passing the first PDFSource child if there is one. createPdfPackage
 * builds the PDFM package from the Schema, DisplayOrder, SortOrder and TargetLocale children and
 * keeps it in pdfPackage, while the PortfolioNode accessors for nested packages and NoPackage
 * throw.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFResultBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.PackageType;
import com.adobe.internal.ddxm.task.packages.AcquirePackage;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdfm.packages.SortField;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

/**
 * DDX Package makes the PDF into a package with schema, display order and sort order.
 */
public class Package extends PackageType implements com.adobe.internal.ddxm.ddx.PortfolioNode, ContextNode, Cloneable
{
    private final static AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Package.class);
    
    /* PDFM package created from this node */
    @XmlTransient
    private com.adobe.internal.pdfm.packages.Package pdfPackage = null;

    /**
     * Default constructor
     */
    public Package()
    {
    }

    /**
     * Constructor taking a parent and ddx
     */
    public Package(Node owner, DDX owningDDX)
    {
        // Ties the new node to its parent and DDX and fixes its element name to Package.
        this.setParent( owner );
        setDdx( owningDDX );
        this.setDDXElementName("Package");
    }

    /**
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException
    {
        Package clone =  (Package) super.clone();
        return clone;
    }

    /**
     * Inlines the referenced style profile, if any.
     */
    public List<Object> install()
    {
        // The returned list stays null unless a style profile is inlined.
        List<Object> newNodeList = null;
        if( this.isSetStyleReference() )
        {
            // Only execute this conditional code if logging level is FINER or lower.
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.finer("Package validate for styleRef {" + this.getStyleReference() + "}");
            }

            String styleReference = this.getStyleReference();
            DDX ddx = this.getDdx();

            // A style reference on a package inside a style profile is dropped with a warning
            // instead of being followed.
            if( this.getParent() instanceof StyleProfile )
            {
                LOGGER.log(DDXMMsgSet.DDXM_W20001_IGNORED_STYLEREF, styleReference);
                this.setStyleReference(null);
            }
            else
            {
                // A package that refers to a style must have no children of its own. If it has
                // any, the conflict is logged and nothing is inlined.
                if( this.getChildren().size() > 0 )
                {
                    ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20004_PACKAGE_CHILDREN_IN_STYLEREFERENCE,styleReference), LOGGER);
                }
                else
                {
                    // The nodes produced by StyleProfile.inline are returned to the caller.
                    newNodeList = StyleProfile.inline(this);
                }
            }
        }
        // The base install runs in every branch, after any inlining.
        super.install();
        return newNodeList;
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.Node#validate()
     */
    public void validate()
    {
        super.validate();

        // Packages held in a style profile skip these checks, and so do packages with no children.
        if( !(this.getParent() instanceof StyleProfile) )
        {
            DDX ddx = this.getDdx();
            if( this.getChildren().size() > 0 )
            {
                boolean hasPdfSourceChild = false;
                boolean hasPackageDefinition = false;

                ValidateChildren validKids = new ValidateChildren(this);
                String prefix = new String("Package : ");
                validKids.oneOccuranceElementsOK(prefix);

                // A package is defined either by PDFSource children or by Schema, DisplayOrder or
                // SortOrder children, not both. A PDFSource plus a Schema logs the conflict, while
                // PDFSource children alone are further checked by hasExactlyOnePDFSource.
                hasPackageDefinition = ( (validKids.cntSchema > 0) ||
                                         (validKids.cntDisplayOrder > 0) ||
                                         (validKids.cntSortOrder > 0) );
                hasPdfSourceChild = validKids.cntPDFsource > 0;

                if(  hasPdfSourceChild && hasPackageDefinition)
                {
                    ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20002_PACKAGE_CHILDREN_CONFLICT), LOGGER);
                }
                else if( hasPdfSourceChild && !validKids.hasExactlyOnePDFSource() )
                {
                    this.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14021_EXACTLY_ONE_PDF_SOURCE, this.getDDXElementName()), LOGGER);
                }
            }
        }
    }


    @Override
    public void prepare(Context context)
    {
        super.prepare(context);

        // Packages inside a style profile must not be prepared; reaching this point throws.
        if( this.getParent() instanceof StyleProfile )
        {
            throw new RuntimeException("Should not be preparing StyleProfile children.");
        }

        // A portfolio parent records this node as its package. Other parents are accepted as long
        // as they are blueprint nodes.
        if( this.getParent() instanceof com.adobe.internal.ddxm.ddx.PortfolioNode )
        {
            ((com.adobe.internal.ddxm.ddx.PortfolioNode) this.getParent()).setDdxPackage(this);
        }

        // Only the first PDFSource child is used. It stays null when the package is defined by
        // schema and order children instead.
        PDFSource pdfSource = null;
        Iterator iter = this.getChildren().iterator();
        while(iter.hasNext())
        {
            Node child = (Node) Node.convertChild(iter.next());
            if (child instanceof PDFSource)
            {
                pdfSource = (PDFSource) child;
                break;
            }
        }

        if( this.getParent() instanceof BluePrintNode )
        {
            BluePrintNode bpNode = (BluePrintNode) this.getParent();

            // The parent's blueprint is cast to PDFBluePrint. For a result blueprint the task
            // joins this node's own pre-blueprint tasks; for any other PDF blueprint it joins that
            // blueprint's pre-import tasks.
            PDFBluePrint blueprint = (PDFBluePrint) bpNode.getBluePrint();
            AcquirePackage acquirePackage = new AcquirePackage(blueprint, pdfSource, this);
            if( blueprint instanceof PDFResultBluePrint )
            {
                this.getPreBluePrintTasks().add(acquirePackage);
            }
            else
            {
                blueprint.getPreImportTasks().add(acquirePackage);
            }

        }
        else
        {
            // Parents that are not blueprint nodes are rejected at prepare time.
            throw new RuntimeException("Parent of Package must be a BluePrint node." );
        }
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.PortfolioNode#getDdxPackage()
     * @throws UnsupportedOperationException
     */
    public com.adobe.internal.ddxm.ddx.PortfolioNode getDdxPackage()
    {
        // This PortfolioNode accessor and its setter are unsupported on a package and always
        // throw.
        throw new UnsupportedOperationException();
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.PortfolioNode#setDdxPackage(com.adobe.internal.ddxm.ddx.PortfolioNode)
     * @throws UnsupportedOperationException
     */
    public void setDdxPackage(com.adobe.internal.ddxm.ddx.PortfolioNode ddxPackage)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return {@link #pdfPackage}
     */
    public com.adobe.internal.pdfm.packages.Package getPdfPackage()
    {
        // Null until createPdfPackage or setPdfPackage stores a package.
        return pdfPackage;
    }


    /**
     * Creates the PDFM package from the schema, display order, sort order and
     * target locale children.
     */
    public com.adobe.internal.pdfm.packages.Package createPdfPackage(Context context) throws DDXMException, IOException
    {
        // The context's target locale is the default, and a TargetLocale child overrides it.
        ULocale locale = context.getTargetLocale();
        // Each list stays null when its child element is missing and is passed to the PDFM package
        // as null.
        List<SchemaField> schemaFields = null;
        List<String> displayFields = null;
        List<SortField> sortFields = null;

        Iterator iter = this.getChildren().iterator();
        // When a kind of child occurs more than once the last one wins; for example, with two
        // DisplayOrder children the second one's fields are used.
        while (iter.hasNext())
        {
            Node child = (Node) Node.convertChild(iter.next());
            if (child instanceof DisplayOrder)
            {
                displayFields = ((DisplayOrder) child).getDisplayFields();
            }
            else if (child instanceof Schema)
            {
                schemaFields = ((Schema) child).getSchemaFields();
            }
            else if (child instanceof SortOrder)
            {
                sortFields = ((SortOrder) child).getSortFields();
            }
            else if (child instanceof TargetLocale)
            {
                locale = new ULocale(((TargetLocale)child).getLocale());
            }
        }

        // The locale is converted to java.util.Locale for the PDFM package, whose initial UI pane
        // is set to Top. The result is both kept in pdfPackage and returned.
        pdfPackage = new com.adobe.internal.pdfm.packages.Package(schemaFields, displayFields, sortFields, locale.toLocale());
        pdfPackage.setDefaultUIpane("Top");
        return pdfPackage;
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.PortfolioNode#setPdfPackage(com.adobe.internal.pdfm.packages.Package)
     */
    public void setPdfPackage(com.adobe.internal.pdfm.packages.Package pdfPackage) throws DDXMException, PDFMException, IOException
    {
        // Replaces any package built earlier by createPdfPackage.
        this.pdfPackage = pdfPackage;
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.PortfolioNode#getNoPackage()
     * @throws UnsupportedOperationException
     */
    public NoPackage getNoPackage()
    {
        // The NoPackage accessor and its setter always throw on a package node.
        throw new UnsupportedOperationException();
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.PortfolioNode#setNoPackage(NoPackage)
     * @throws UnsupportedOperationException
     */
    public void setNoPackage(NoPackage noPackage)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns value of hasImplicitCoverSheet
     *
     * @return Returns value of hasImplicitCoverSheet
     */
    public boolean getHasImplicitCoverSheet()
    {
        // Always false, and the setter below ignores its argument.
        return false;
    }

    /**
     * Ignored.
     */
    public void setHasImplicitCoverSheet(boolean hasImplicitCoverSheet)
    {
    }

    /**
     * @see com.adobe.internal.ddxm.ddx.ContextNode#getChildren()
     */

    public List getChildren()
    {
        // Children live in the generated mixed list of display order, PDF and schema elements.
        return this.getDisplayOrderOrPDFOrSchema();
    }

    /**
     * Replaces the children of this ContextNode with the given list
     * 
     * @param children
     *            The list of child Nodes to add to this ContextNode
     * @see com.adobe.internal.ddxm.ddx.ContextNode#setChildren(List)
     */
    public void setChildren(List children)
    {
        // The list is cleared first, so the given list replaces the old children instead of being
        // appended.
        unsetDisplayOrderOrPDFOrSchema();
        getDisplayOrderOrPDFOrSchema().addAll(children);
    }


    /**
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
        // Fixed text "{Package }" that names no children.
        StringBuffer builder = new StringBuffer("{Package");
        return builder.append(" }").toString();
    }

}
