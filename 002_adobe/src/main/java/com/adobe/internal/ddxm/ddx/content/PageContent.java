/*
 * Models a page-content element of a DDX document as it moves through install, validate and
 * prepare. install handles a style reference in one of two ways: inside a StyleProfile it drops
 * the reference; elsewhere it strips the local attributes and inlines the referenced profile.
 * validate checks the child mix of nodes outside a StyleProfile and records their StyledText
 * child. prepare registers the node with the Context and builds a group blueprint, whose
 * PDFBluePrint ends up in the bluePrint field through setBluePrint. Afterwards getDocHandle and
 * getStyledText supply the content that PageContentContent turns into a PDF handle or an XML
 * string. Children live in the generated StyledTextOrPDFOrTargetLocale list, which both
 * getChildren and setChildren work on.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFGroupBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.PageContentType;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * This is the class representation of the xdpx:PageContent DDX element.
 */
public class PageContent extends PageContentType implements BluePrintNode, ContextNode {                                   

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PageContent.class);
    /** this is the xdpx:PageContent tag. It is public so outsiders can identify 
    this object using the DDX interface method getDDXElementName.*/
    public static final String PAGECONTENT = "PageContent";

    /** the bluePrint holds the DocHandle of the PDF that is specified in the DDX.
    It is set through setBluePrint when the blueprint is created in prepare. */
    private PDFBluePrint bluePrint = null;
    /** the StyledText is converted to an XML string after expansion of built-in keywords. */
    private StyledText   styledText = null;

    /**
     * Returns null unless a style reference is set on a node outside a StyleProfile; in that case
     * it returns the node list built by StyleProfile.inline. super.install runs last in every
     * case, so it sees the node after the style reference or the local attributes have been
     * cleared.
     */
    @Override
    public List<Object> install() {
        List<Object> newNodeList = null;
        if (isSetStyleReference()) {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("PageContent validate for styleRef {" + getStyleReference() + "} of parent {" 
                        + getParent().getDDXElementName() + "}");
            }
            // Inside a StyleProfile the page content is itself a style definition, so a style
            // reference there is dropped with a warning. Such a definition must then carry its own
            // content as children, or it is logged as invalid.
            if (getParent() instanceof StyleProfile) {
                LOGGER.log(DDXMMsgSet.DDXM_W06010_IGNORED_PC_STYLEREF, getStyleReference());
                setStyleReference(null);
                if (getChildren().size() == 0) {
                    getDdx().logInvalidMessage(MsgUtil.getMsg(
                        DDXMMsgSet.DDXM_S06019_PC_DEFINITION_MISSING_CHILDREN), LOGGER);
                }
            } else {
                // children are not allowed together with a styleReference
                if (getChildren().size() > 0) {
                    getDdx().logInvalidMessage(MsgUtil.getMsg(
                        DDXMMsgSet.DDXM_S06020_PC_CHILDREN_IN_STYLEREFERENCE, getStyleReference()), LOGGER);
                }
                // attributes set together with a styleReference are dropped with a warning
                if (isSetAlternation()) {
                    // From here on, each locally set attribute is cleared and a warning names it,
                    // because a node that points at a style takes those values from the style
                    // instead. Clearing happens before the inline call below, so the attributes
                    // are already gone when StyleProfile.inline receives this node.
                    setAlternation(null);
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "alternation"));
                }
                if (isSetFitToPage()) {
                    unsetFitToPage();
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "fitToPage"));
                }
                if (isSetHorizontalAnchor()) {
                    setHorizontalAnchor(null);
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "horizontalAnchor"));
                }
                if (isSetHorizontalOffset()) {
                    setHorizontalOffset(null);
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "horizontalOffset"));
                }
                if (isSetOpacity()) {
                    setOpacity(null);
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "opacity"));
                }
                if (isSetRotation()) {
                    unsetRotation();
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "rotation"));
                }
                if (isSetScale()) {
                    setScale(null);
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "scale"));
                }
                if (isSetShowOnScreen()) {
                    unsetShowOnScreen();
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "showOnScreen"));
                }
                if (isSetShowWhenPrinting()) {
                    unsetShowWhenPrinting();
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "showWhenPrinting"));
                }
                if (isSetVerticalAnchor()) {
                    setVerticalAnchor(null);
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "verticalAnchor"));
                }
                if (isSetVerticalOffset()) {
                    setVerticalOffset(null);
                    LOGGER.log(Level.WARNING, 
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, 
                            getDDXElementName(), getStyleReference(), "verticalOffset"));
                }
                // Runs only after every local attribute above has been cleared; the list it
                // returns becomes the return value of install.
                newNodeList = StyleProfile.inline(this);
            }
        }
        super.install();
        return newNodeList;
    }
    
    /**
     * Nodes inside a StyleProfile get only super.validate. For inline nodes, every rule breach is
     * reported through logInvalidMessage rather than thrown, so a single node can log several
     * messages in one pass.
     */
    @Override
    public void validate() {
        int cntStyledText = 0;
        int cntPdfSource = 0;
        int cntTargetLocale = 0;
        super.validate();
        if (!(getParent() instanceof StyleProfile)) {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("PageContent {" + getDDXElementName() + "} validate for inline node of parent {" 
                        + getParent().getDDXElementName() + "}");
            }
            if (getChildren().size() == 0) {
                getDdx().logInvalidMessage(MsgUtil.getMsg(
                        DDXMMsgSet.DDXM_S06019_PC_DEFINITION_MISSING_CHILDREN), LOGGER);
            } else {
                // Each child is converted before its type is checked. setStyledText is called for
                // every StyledText child, so with two of them the second one is kept and an S14005
                // message is also logged. Children of any other kind are not counted.
                Iterator itr = getChildren().iterator();
                while (itr.hasNext()) {
                    Object o = Node.convertChild(itr.next());
                    if (o instanceof StyledText) {
                        setStyledText((StyledText) o);
                        cntStyledText++;
                    } else if (o instanceof PDFSource) {
                        cntPdfSource++;
                    } else if (o instanceof TargetLocale) {
                        cntTargetLocale++;
                    }
                }
                // Example: one PDFSource plus one StyledText logs S06015 here, while the final
                // check below passes because cntPdfSource is 1.
                if ((cntPdfSource > 0) && (cntStyledText > 0)) {
                    getDdx().logInvalidMessage(MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S06015_INVALID_CONTENT_CHILDREN, getDDXElementName()), LOGGER);
                }
                if (cntPdfSource > 1) {
                    getDdx().logInvalidMessage(MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, 
                            getDDXElementName() + " : ", "PDFSource"), LOGGER);
                }
                if (cntStyledText > 1) {
                    getDdx().logInvalidMessage(MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, 
                            getDDXElementName() + " : ", "StyledText"), LOGGER);
                }
                if (cntTargetLocale > 1) {
                    getDdx().logInvalidMessage(MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, 
                            getDDXElementName() + " : ", "TargetLocale"), LOGGER);
                }
                // there must be exactly one PDFSource or exactly one StyledText
                if (!((cntPdfSource == 1) || (cntStyledText == 1))) {
                    // Example: two PDFSource children and no StyledText fail both counts, so this
                    // S06015 is logged on top of the S14005 for PDFSource. A node whose only child
                    // is a TargetLocale also fails here.
                    getDdx().logInvalidMessage(MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S06015_INVALID_CONTENT_CHILDREN, getDDXElementName()), LOGGER);
                }
            }
        }
    }

    /**
     * Order: the node registers with the context, a group blueprint is constructed, super.prepare
     * runs, and only then is the assembly flag set. bluePrint is assigned only in setBluePrint, so
     * the last step depends on that call having happened during the earlier steps; if it has not,
     * the dereference throws a NullPointerException.
     */
    @Override
    public void prepare(Context context) {
        context.addPagecontent(this);
        new PDFGroupBluePrint(this, new AssemblyContext());
        super.prepare(context);
        bluePrint.setAssemblyRequired(true);
    }

    /**
     * @return the DocHandle held by the blueprint of this PageContent.
     */
    public PDFMDocHandle getDocHandle() {
        // PageContentContent.newInstance treats a null handle as text content and reads
        // getStyledText instead.
        return bluePrint.getDocHandle();
    }

    /**
     * @return the StyledText child found during validation, or null.
     */
    public StyledText getStyledText() {
        // Set only by validate, from the last StyledText child it sees. It stays null for nodes
        // inside a StyleProfile and for nodes without a StyledText child.
        return styledText;
    }

    /**
     * @param styledText
     *            The styledText to set.
     */
    private void setStyledText(StyledText styledText) {
        this.styledText = styledText;
    }

    /**
     *
     * @return
     * the ddx representation of this DDXNode. Useful for debugging.
     */
    @Override
    public String toString() {
        // Builds the element name, alternation, alternate text and each converted child, separated
        // by spaces. Unset values print as null, e.g. {PageContent null alternateText="null"} for
        // a node with no attributes and no children.
        StringBuffer buffer = new StringBuffer("{");
        buffer.append(getDDXElementName());
        buffer.append(" ");
        buffer.append(getAlternation());
        buffer.append(" alternateText=\"");
        buffer.append(getAlternateText());
        buffer.append("\"");
        Iterator itr = getChildren().iterator();
        while (itr.hasNext()) {
            buffer.append(" ");
            buffer.append(Node.convertChild(itr.next()));
        }
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * replace the children of a PageContent (PDFSource, StyledText or TargetLocale)
     * in the list of StyledTextOrPDFOrTargetLocale.
    */
    @Override
    public void setChildren(List children) {
        // Replaces rather than appends: the unset call empties the list first, then every given
        // element is added in order. getChildren returns the same list that this fills.
        this.unsetStyledTextOrPDFOrTargetLocale();
        this.getStyledTextOrPDFOrTargetLocale().addAll(children);
    }

    /**
     * get the children of a PageContent (PDFSource, StyledText or TargetLocale).
    */
	@Override
	public List getChildren() {
        return this.getStyledTextOrPDFOrTargetLocale();
    }
    
    @Override
    public BluePrint getBluePrint() {
        return bluePrint;
    }

    @Override
    public void setBluePrint(BluePrint blueprint) {
        // The cast throws ClassCastException for any blueprint that is not a PDFBluePrint; null
        // passes the cast and clears the field.
        this.bluePrint = (PDFBluePrint) blueprint;
    }
    
    @Override
    public Context getContext() {
    	return super.getContext();
    }
    
    /**
     * Initialized to false and exposed only for reading, through isReplaceExisting.
     */
    private boolean replaceExisting = false;
    
    public boolean isReplaceExisting() {
		return replaceExisting;
	}
}
