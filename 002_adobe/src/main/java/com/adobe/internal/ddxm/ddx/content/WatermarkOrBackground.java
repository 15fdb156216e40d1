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
import com.adobe.internal.ddxm.model.WatermarkType;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents the content of a single DDX Watermark or Background element.
 */
public class WatermarkOrBackground extends WatermarkType implements BluePrintNode, ContextNode {
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(WatermarkOrBackground.class);


	/** Watermark DDX Element Name, used to initiate model processing of a given object. */
  public static final String WATERMARK = "Watermark";
  /** Background DDX Element Name, used to initiate model processing of a given object. */
  public static final String BACKGROUND = "Background";


  /** Cached blueprint instance. */
  private PDFBluePrint bluePrint = null;
  /** Cached inline styled text. */
  private StyledText styledText = null;



  /**
   * Run the install phase operations for this node. If watermark/background has a style reference, its own
   * settings are ignored and the referenced definition is inlined.
   */
  @Override
  public List<Object> install() {

    List<Object> newNodeList = null;

    // Style-reference handling runs only when a styleRef is set. An element without one keeps its
    // own attributes and children and returns a null node list.
    if (isSetStyleReference()) {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER)) {
        LOGGER.finer("WatermarkOrBackground validate for styleRef {" + getStyleReference() + "} of parent {" + getParent().getDDXElementName() + "}");
      }

      //Style Reference is processed here
      
      //IF a Watermark/ Background has a style parent Element and a StyleReference attribute, a warning is added to the report
      if (getParent() instanceof StyleProfile) {
    	  LOGGER.log(DDXMMsgSet.DDXM_W06004_IGNORED_WB_STYLEREF, getStyleReference());
    	  setStyleReference(null);
    	  
    	  //IF the definition in the style profile has no children a DDX-06008 is send out
    	  if(getChildren().size() == 0 ) {
    		  getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06008_WB_DEFINITION_MISSING_CHILDREN), LOGGER);
    	  } 
    	  
      } else {
    	  
    	//IF StyleReference and child(ren) exist, a DDX-06010 is reported
          if(getChildren().size() > 0) {
        	  getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06010_WB_CHILDREN_IN_STYLEREFERENCE, getStyleReference()), LOGGER);
          }  
          
        //Check if the WBSettings attributes are set, and if so log a warning and unset them.
          if (isSetAlternation()) {
            setAlternation(null);
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "alternation"));
          }
          if (isSetFitToPage()) {
            unsetFitToPage();
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "fitToPage"));
          }
          if (isSetHorizontalAnchor()) {
            setHorizontalAnchor(null);
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "horizontalAnchor"));
          }
          if (isSetHorizontalOffset()) {
            setHorizontalOffset(null);
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "horizontalOffset"));
          }
          if (isSetOpacity()) {
            setOpacity(null);
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "opacity"));
          }
          if (isSetRotation()) {
            unsetRotation();
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "rotation"));
          }
          if (isSetScale()) {
            setScale(null);
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "scale"));
          }
          if (isSetShowOnScreen()) {
            unsetShowOnScreen();
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "showOnScreen"));
          }
          if (isSetShowWhenPrinting()) {
            unsetShowWhenPrinting();
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "showWhenPrinting"));
          }
          if (isSetVerticalAnchor()) {
            setVerticalAnchor(null);
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "verticalAnchor"));
          }
          if (isSetVerticalOffset()) {
            setVerticalOffset(null);
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "verticalOffset"));
          }
          if (isSetReplaceExisting()) {
            unsetReplaceExisting();
            LOGGER.log(java.util.logging.Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W06007_IGNORED_ATTRIBUTE, getDDXElementName(), getStyleReference(), "replaceExisting"));
          }



        //The remote node is inlined here.
        newNodeList = StyleProfile.inline(this);
        
      }
    }

    // The superclass install runs on every path, including after the styleRef has been cleared or
    // inlined.
    super.install();

    return newNodeList;
  }
  
  

  /**
   * Runs the validation phase operations for this node, including a check for valid children.
   */
  @Override
  public void validate() {
	
	// These counters record how many of each child kind are seen. They drive the one-of-each and
	// PDFSource-xor-StyledText rules below.
	int cntStyledText = 0;
	int cntPdfSource = 0;
	int cntTargetLocale = 0;
	  
    super.validate();
    // Definitions held in a StyleProfile are not checked for content here. Only inline uses must
    // supply exactly one content child.
    if (!(getParent() instanceof StyleProfile)) {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER)) {
        LOGGER.finer("WatermarkOrBackground {" + getDDXElementName() + "} validate for inline node of parent {" + getParent().getDDXElementName() + "}");
      }
      if (getChildren().size() == 0) {
    	  getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06008_WB_DEFINITION_MISSING_CHILDREN), LOGGER);
      } else {
    	  
    	//Must only contain one PDFSource OR one StyledText, but not both.
    	  for (Iterator itr = getChildren().iterator(); itr.hasNext();) {
  			Object o = Node.convertChild(itr.next());
  			  if(o instanceof StyledText) {
  				  // If several StyledText children are present, the last one is kept. Its
  				  // duplication is reported separately below.
  				  this.setStyledText((StyledText) o);
  				  cntStyledText++;
  			  } else if(o instanceof PDFSource) {
  				  cntPdfSource++;
  			  } else if(o instanceof TargetLocale) {
  				  cntTargetLocale++;
  			  } 
  		}
    	  
    	//a maximum of one occurrence is allowed for any children Elements
    	if(cntPdfSource > 0 && cntStyledText > 0) {
    	   	getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06015_INVALID_CONTENT_CHILDREN, getDDXElementName()), LOGGER);  
    	}
    	if(cntPdfSource > 1) {
    		 getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, getDDXElementName() + " : ", "PDFSource"), LOGGER);
    	}
    	if(cntStyledText > 1) {
   		 	getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, getDDXElementName() + " : ", "StyledText"), LOGGER);
    	}
    	if(cntTargetLocale > 1) {
   		 	getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE, getDDXElementName()+" : ", "TargetLocale"), LOGGER);
    	}

    	// A content source is required: if neither count is exactly one, the content is invalid.
    	// For example, 0 PDFSource and 2 StyledText fails this check.
    	if(cntPdfSource != 1 && cntStyledText != 1) {
    	   	getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06015_INVALID_CONTENT_CHILDREN, getDDXElementName()), LOGGER);
    	}

      }
    }
    
 }

  /**
   * Run the prepare phase operations for this node.
   * <ul>
   * <li>Add this business element into the context.
   * </ul>
   *
   * @param context current context.
   */
  @Override
  public void prepare(Context context) {
    // Alternation NONE is expanded to both ODD and EVEN, so the element is registered for every
    // page parity.
    Alternation  thisAlternation = Alternation.getInstance(getAlternation());
    List<Alternation> alternationList = new LinkedList();

    // If the Alternation is None, the watermark will be available for both even and  odd Pages
    if (Alternation.NONE.equals(thisAlternation)) {
      alternationList.add(Alternation.ODD);
      alternationList.add(Alternation.EVEN);
    } else {
      alternationList.add(thisAlternation);
    }

    // The element name decides which context slot is filled. A name other than Watermark or
    // Background registers nothing.
    if (WATERMARK.equals(this.getDDXElementName())) {
      for (Iterator itr = alternationList.iterator(); itr.hasNext();) {
        context.setWatermark(this, (Alternation)itr.next());
      }
    } else if (BACKGROUND.equals(this.getDDXElementName())) {
      for (Iterator itr = alternationList.iterator(); itr.hasNext();) {
        context.setBackground(this, (Alternation)itr.next());
      }

    }

    // Creates the blueprint for this node.
    new PDFGroupBluePrint(this, new AssemblyContext());

    super.prepare(context);

    // This dereferences the cached blueprint, so it must have been set by this point or the call
    // throws NullPointerException.
    this.bluePrint.setAssemblyRequired(true);
  }


  /**
   * Returns the blueprint's document handle. This throws NullPointerException if prepare has not
   * cached a blueprint yet.
   */
  public PDFMDocHandle getDocHandle() {
    return this.bluePrint.getDocHandle();
  }


  public StyledText getStyledText() {
	  return styledText;
  }

  private void setStyledText(StyledText styledText) {
	  this.styledText = styledText;
  }
  
  /**
   * Override the default toString method so that some internal values can be added to the output.
   *
   * @return String representation describing the object.
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer("{");

    buffer.append(getDDXElementName());
    buffer.append(" ");

    for (Iterator itr = getChildren().iterator(); itr.hasNext();) {
      buffer.append(" ");
      buffer.append(Node.convertChild(itr.next()));
    }
    buffer.append("}");
    return buffer.toString();
  }

  /**
   * Children Setter
   *
   * @param children children of this node.
   */
  @Override
  public void setChildren(List children) {
    // The child list is replaced rather than appended to. Existing children are cleared first.
    unsetStyledTextOrPDFOrTargetLocale();
    getStyledTextOrPDFOrTargetLocale().addAll(children);
  }

  /**
   * Children Getter
   *
   * @return children of this node.
   */
  @Override
  public List getChildren() {
    return getStyledTextOrPDFOrTargetLocale();
  }

  /**
   * BluePrint Getter
   *
   * @return bluePrint.
   */
  @Override
  public BluePrint getBluePrint() {
    return bluePrint;
  }

  /**
   * BluePrint setter.
   *
   * @param blueprint bluePrint to cache..
   */
  @Override
  public void setBluePrint(BluePrint blueprint) {
    // Only PDF blueprints are accepted. Any other BluePrint type throws ClassCastException.
    this.bluePrint = (PDFBluePrint)blueprint;
  }

  /**
   * Gets context of this node.
   *
   * @return context as defined.
   */
  @Override
  public Context getContext() {
    return super.getContext();
  }

}
