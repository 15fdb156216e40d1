/*
 * Represents a header or footer definition in the DDX tree and carries it through the install,
 * validate and prepare phases. install resolves a style reference: under a StyleProfile the
 * reference is dropped. Elsewhere, attributes the referenced definition supplies are cleared with
 * warnings, and StyleProfile.inline produces replacement nodes. validate checks child counts and
 * expands the margin shorthand. prepare registers this node in the Context header or footer map
 * under each page alternation it covers.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.model.HeaderFooterType;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/** 
 *  Implement the <code>HeaderFooter</code> element from DDXM
 *
 */

public class HeaderFooter extends HeaderFooterType implements ContextNode {
    
    /** Logger */
    private static final AdobeLogger LOGGER = PDFMLogger.
        getAdobeLogger(HeaderFooter.class);        

    /** Header definition */
    public static final String HEADER = "Header";
    
    /** Footer definition */
    public static final String FOOTER = "Footer";
    
    /** Left header/footer fragment definition */
    public static final String LEFT   = "Left";

    /** Right header/footer fragment definition */
    public static final String RIGHT  = "Right";
    
    /** Center header/footer fragment definition */
    public static final String CENTER = "Center";
        
    /** Default constructor */
    public HeaderFooter() {
        
    }
    
    /** Create String representation of node */
    public String toString() {
        // Gives "{", the element name, a space, the alternation value and each converted child
        // after a space, closed by "}".
        StringBuffer buffer = new StringBuffer("{");
        buffer.append(getDDXElementName());
        buffer.append(" ");
        buffer.append(getAlternation());
        
        Iterator itr = getChildren().iterator();
        while(itr.hasNext()) {
            buffer.append(" ");
            buffer.append(Node.convertChild(itr.next()));
        }
        
        buffer.append("}");
        
        return buffer.toString();
    }
        
	public List<Object> install() {
		List<Object> newNodeList = null;

		// Only a definition with a style reference needs work here; otherwise the node installs as
		// is and null is returned.
		if(isSetStyleReference()) {
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("HeaderFooter validate for styleRef {" +  getStyleReference() + 
						"} of parent {" + getParent().getDDXElementName() + "}");
			}
			
			// A definition inside a StyleProfile cannot itself refer to a profile. The reference
			// is logged as ignored and cleared, leaving its own children as the content, which
			// must not be empty.
			if(getParent() instanceof StyleProfile) {
				LOGGER.log(DDXMMsgSet.DDXM_W06003_IGNORED_HF_STYLEREF, getStyleReference());
				setStyleReference(null);
				if((getChildren().size()) == 0)
					getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S06007_HF_DEFINITION_MISSING_CHILDREN), LOGGER);
			} else {
				// Outside a StyleProfile the content comes from the referenced profile, so local
				// children are reported as invalid.
				if(getChildren().size() > 0){
					getDdx().logInvalidMessage(
							MsgUtil.getMsg(DDXMMsgSet.DDXM_S06009_HF_CHILDREN_IN_STYLEREFERENCE, getStyleReference()), LOGGER);
				}
				// Log warnings for these attributes
				if(isSetAlternation()) {
					// Each local attribute that the reference would supply is cleared, and a
					// warning names the element, the reference and the attribute.
					setAlternation(null);
					LOGGER.log(Level.WARNING, 
							MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), 
									getStyleReference(), "alternation"));
				}
				if(isSetPadding()) {
					setPadding(null);
					LOGGER.log(Level.WARNING, 
							MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), 
									getStyleReference(), "padding"));
				}
				if(isSetShrinkContentToFit()) {
					unsetShrinkContentToFit();
					LOGGER.log(Level.WARNING, 
							MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), 
									getStyleReference(), "shrinkContentToFit"));
				}
				if(isSetWhiteout()) {
					unsetWhiteout();
					LOGGER.log(Level.WARNING, 
							MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), 
									getStyleReference(), "whiteout"));
				}
				// The nodes returned here are handed back to the caller of install after
				// super.install runs.
				newNodeList = StyleProfile.inline(this);
			}

		}

		super.install();
		return newNodeList;
	}
	    
    /** 
     * Validate that there is at most one Left, Center, Right and TargetLocale
     * child, and expand the margin shorthand into its four sides.
     * {@inheritDoc}
     */ 
    public void validate() {
        // Counters for Left, Center and Right zones and TargetLocale children; each may appear at
        // most once.
        int cntCenter = 0;
        int cntLeft = 0;
        int cntRight = 0;
        int cntTargetLocale = 0;
        super.validate();
        
        
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.finer("HeaderFooter {" + getDDXElementName() + 
					"} validate for inline node of parent {" + getParent().getDDXElementName() + "}");
		}

		// Definitions held inside a StyleProfile skip these checks entirely.
		if(!(getParent() instanceof StyleProfile)) {
			if((getChildren().size()) == 0)
				getDdx().logInvalidMessage(
					MsgUtil.getMsg(DDXMMsgSet.DDXM_S06007_HF_DEFINITION_MISSING_CHILDREN), LOGGER);
			else {
	            if (isSetMargin()) {
	                // The shorthand splits on runs of spaces into top, right, bottom and left;
	                // "1in 2in 3in 4in" sets top to 1in and left to 4in. Only exactly four values
	                // are used, and a side already set explicitly keeps its own value.
	                String [] margins = getMargin().trim().split("[ ]+");
	                if (margins.length == 4){
		                if (!isSetMarginTop()){
		                	setMarginTop(margins[0]);
		                }
		                if (!isSetMarginRight()){
		                	setMarginRight(margins[1]);
		                }
		                if (!isSetMarginBottom()){
		                	setMarginBottom(margins[2]);
		                }
		                if (!isSetMarginLeft()){
		                	setMarginLeft(margins[3]);
		                }
	                }
	            }

	            Iterator itr = getChildren().iterator();
	            while(itr.hasNext()) {
	                Object o = Node.convertChild(itr.next());
	                
	                // Zones named other than Left, Center or Right, and children of other types,
	                // are not counted.
	                if(o instanceof HeaderFooterZone) {
						if("Left".equals(((HeaderFooterZone)o).getDDXElementName()))
							cntLeft++;
	                    else if("Center".equals(((HeaderFooterZone)o).getDDXElementName()))
	                        cntCenter++;
	                    else if("Right".equals(((HeaderFooterZone)o).getDDXElementName()))
	                        cntRight++;
	                }
	                else if(o instanceof TargetLocale) {
					    cntTargetLocale++;
	                }
	            }
	            
				// Each kind appearing more than once is reported with its own message.
				if(cntLeft > 1)
					getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S06002_INVALID_LEFT_CHILDREN), LOGGER);
				if(cntCenter > 1)
					getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S06003_INVALID_CENTER_CHILDREN), LOGGER);
				if(cntRight > 1)
					getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S06004_INVALID_RIGHT_CHILDREN), LOGGER);
		        if(cntTargetLocale > 1)
		            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE,
		                "Header/Footer : ", "TargetLocale"), LOGGER);
			}
		}
		
    }
    
    /**
     * This prepare() method populates the header and footer maps in the
     * Context. Headers and Footers control the even and odd pages.
     * When the HeaderFooter node specifies NONE, this header footer is
     * placed under both the odd and the even alternation.
     *  
     * {@inheritDoc}
     */ 
    public void prepare(Context context) {
        // A NONE alternation expands to both ODD and EVEN so the definition covers odd and even
        // pages; any other alternation registers under just itself.
        Alternation thisAlternation = 
            Alternation.getInstance(getAlternation());
        List<Alternation> alternationList=new LinkedList<Alternation>();  
        
        if(Alternation.NONE.equals(thisAlternation)) {
            alternationList.add(Alternation.ODD);
            alternationList.add(Alternation.EVEN);
        }
        else  {
            alternationList.add(thisAlternation);
        }
        
        // Any element name other than Header, including Footer, goes into the footer map.
        if(HEADER.equals(getDDXElementName()))  {
            Iterator<Alternation> itr = alternationList.iterator();
            
            while(itr.hasNext())                
                context.getHeaders().put(itr.next(), this);
        } else {
            Iterator<Alternation> itr = alternationList.iterator();
            
            while(itr.hasNext())                
                context.getFooters().put(itr.next(), this);
        }
        
        super.prepare(context);
    }
    
    public Context getContext() {
        return super.getContext();
    }
    
    /**
     * Return the appropriate children of this element
     */
    public List getChildren() {
        // Children are the list returned by getLeftOrCenterOrRight, the same list that setChildren
        // refills, so validate and toString see the zones and TargetLocale entries held there.
        return getLeftOrCenterOrRight();
    }
    
    /**
     * Set the appropriate children of this element
     */
    public void setChildren(List children) {
    	// The existing content is unset first so the given children replace it rather than being
    	// appended to it.
    	unsetLeftOrCenterOrRight();
    	getLeftOrCenterOrRight().addAll(children);
    }
}
