package com.adobe.internal.ddxm.ddx.content;

import com.adobe.fontengine.font.FontLoadingException;
import com.adobe.fontengine.font.InvalidFontException;
import com.adobe.fontengine.font.UnsupportedFontException;
import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLExceptionInvalidParameter;
import com.adobe.internal.afml.AFMLExceptionUnsupportedFeature;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.afml.AFMLTreeNode__TypeId;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.StyledTextType;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * Content element for styled text.
 */
public class StyledText extends StyledTextType implements ContextNode {
	
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(StyledText.class);

	/**
	 * The value of the {@link #getTextAlign()} property for centered text.
	 */
	public static final String TEXT_ALIGN_CENTER_VALUE = "center";
	/**
	 * The value of the {@link #getTextAlign()} property for left-aligned text.
	 */
	public static final String TEXT_ALIGN_LEFT_VALUE = "left";
	/**
	 * The value of the {@link #getTextAlign()} property for right-aligned text.
	 */
	public static final String TEXT_ALIGN_RIGHT_VALUE = "right";
	
	/******************************************MODEL-LAYER***********************************************************/
	/** Validates this &lt;StyledText&gt; element.
	 *<p>A &lt;StyledText&gt; element must have an immediate child &lt;p&gt;</p>
	 * 
	 * <p> If the &lt;StyledText&gt; element is the child of &lt;Left&gt;, &lt;Center&gt;,
	 * or &lt;Right&gt; element, its values of &quot;text-align&quot; attribute must be left, center,
	 * or right respectively. Or logs a warning message if isn't so.
	 *</p>
	 */
	public void validate() {
		// Superclass validation runs first, so the checks below see a node that has already been
		// validated by the base type.
		super.validate();
		ValidateChildren validKids = new ValidateChildren( this );
		String prefix = new String( "StyledText : ");
		// Content Model : 1 <p>
		validKids.oneOccuranceElementsOK(prefix);
		
		// Alignment is only enforced under a header or footer zone; in that case the parent's
		// element name selects the alignment it expects.
		if( getParent() instanceof HeaderFooterZone) {
			if ("Left".equals(getParent().getDDXElementName())) {
				// An unset text-align is left alone and never defaulted; only a conflicting value
				// is logged and overwritten with the expected one.
				if (isSetTextAlign() && !TEXT_ALIGN_LEFT_VALUE.equals(getTextAlign())){
					//	Issue Warning since StyledText is a child of Left and text-align attribute is not "left"
					LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN, getTextAlign(), 
							"<StyledText> child of <Left>", TEXT_ALIGN_LEFT_VALUE);
					//Normalize the DOM with respect to attributes
					setTextAlign(TEXT_ALIGN_LEFT_VALUE);
				}
			} else if ("Center".equals(getParent().getDDXElementName())) {
				if(isSetTextAlign() && !TEXT_ALIGN_CENTER_VALUE.equals(getTextAlign())) {
					//	Issue Warning since StyledText is a child of Center and text-align attribute is not "center"
					LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN, getTextAlign(), 
							"<StyledText> child of <Center>", TEXT_ALIGN_CENTER_VALUE);
					//Normalize the DOM with respect to attributes
					setTextAlign(TEXT_ALIGN_CENTER_VALUE);
				}
			} else if ("Right".equals(getParent().getDDXElementName())) {
				if(isSetTextAlign() && !TEXT_ALIGN_RIGHT_VALUE.equals(getTextAlign())) {
					//	Issue Warning since StyledText is a child of Right and text-align attribute is not "right"
					LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN, getTextAlign(), 
								"<StyledText> child of <Right>", TEXT_ALIGN_RIGHT_VALUE);
					//Normalize the DOM with respect to attributes
					setTextAlign(TEXT_ALIGN_RIGHT_VALUE);
				}
			}
		}
		
		//child is <p> element or not?
		int countP = 0;
		// Counts direct children that are BlockText elements named "p"; elements of any other type
		// do not count toward the required one.
		Iterator itr = this.getChildren().iterator();
		while(itr.hasNext()) {
			Object child = itr.next();
			if(child instanceof Node) {
				Node node = (Node)Node.convertChild(child);
				if(node instanceof BlockText && ((BlockText)node).getDDXElementName().equals("p")) {
					countP++;
		} }	}	// end of while
		
		// A missing <p> is reported through the DDX invalid-message path and not thrown, so
		// validation goes on.
		if(countP<1) {
			// Does not contain <p> element as child
			getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06016_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					getParent().getDDXElementName()), LOGGER);
		}
	}
	
	/********************************************************************************************************************************/
	
	/******************************************PROCESSING-LAYER**************************************************************************/
	
	/**
	 * Inserts the attributes of this {@link StyledText} element into a pending StyledText  string.
	 * See {@link StyledTextType} for literal descriptions of the 
	 * &lt;StyledText&gt; attributes and properties.
	 * @param buffer the StringBuffer to which this method appends the attributes of this
	 *     StyledText element. This method also appends the external destination
	 *     held by the built-in key context, if any, and the target locale of the context.
	 */
	private void appendStyledTextAttributes(StringBuffer buffer, BuiltInKeyContext in_builtInKeyContext) {
		if(isSetColor()) {
			buffer.append(" color=\""+EncodeXMLSpecialChars.encodeXMLChars(getColor())+"\"");
		}
		if(isSetFont()) {
			buffer.append(" font=\""+EncodeXMLSpecialChars.encodeXMLChars(getFont())+"\"");
		}
		if(isSetFontFamily()) {
			buffer.append(" font-family=\""+EncodeXMLSpecialChars.encodeXMLChars(getFontFamily())+"\"");
		}
		if(isSetFontSize()) {
			buffer.append(" font-size=\""+EncodeXMLSpecialChars.encodeXMLChars(getFontSize())+"\"");
		}
		if(isSetFontStretch()) {
			buffer.append(" font-stretch=\""+EncodeXMLSpecialChars.encodeXMLChars(getFontStretch())+"\"");
		}
		if(isSetFontStyle()) {
			buffer.append(" font-style=\""+EncodeXMLSpecialChars.encodeXMLChars(getFontStyle())+"\"");
		}
		if(isSetFontWeight()) {
			buffer.append(" font-weight=\""+EncodeXMLSpecialChars.encodeXMLChars(getFontWeight())+"\"");
		}
		if(isSetLineHeight()) {
			buffer.append(" line-height=\""+EncodeXMLSpecialChars.encodeXMLChars(getLineHeight())+"\"");
		}
		if(isSetLeaderPattern()) {
			buffer.append(" leader-pattern=\""+EncodeXMLSpecialChars.encodeXMLChars(getLeaderPattern())+"\"");
		}
		if(isSetMargin()) {
			buffer.append(" margin=\""+EncodeXMLSpecialChars.encodeXMLChars(getMargin())+"\"");
		}
		if(isSetMarginTop()) {
			buffer.append(" margin-top=\""+EncodeXMLSpecialChars.encodeXMLChars(getMarginTop())+"\"");
		}
		if(isSetMarginRight()) {
			buffer.append(" margin-right=\""+EncodeXMLSpecialChars.encodeXMLChars(getMarginRight())+"\"");
		}
		if(isSetMarginBottom()) {
			buffer.append(" margin-bottom=\""+EncodeXMLSpecialChars.encodeXMLChars(getMarginBottom())+"\"");
		}
		if(isSetMarginLeft()) {
			buffer.append(" margin-left=\""+EncodeXMLSpecialChars.encodeXMLChars(getMarginLeft())+"\"");
		}
		if(isSetSpace()) {
			buffer.append(" xml:space=\""+EncodeXMLSpecialChars.encodeXMLChars(getSpace())+"\"");
		}
		if(isSetTextAlign()) {
			buffer.append(" text-align=\""+EncodeXMLSpecialChars.encodeXMLChars(getTextAlign())+"\"");
		}
		if(isSetTextDecoration()) {
			buffer.append(" text-decoration=\""+EncodeXMLSpecialChars.encodeXMLChars(getTextDecoration())+"\"");
		}
		if(isSetTextIndent()) {
			buffer.append(" text-indent=\""+EncodeXMLSpecialChars.encodeXMLChars(getTextIndent())+"\"");
		}
		if(isSetVerticalAlign()) {
			buffer.append(" vertical-align=\""+EncodeXMLSpecialChars.encodeXMLChars(getVerticalAlign())+"\"");
		}
		// Consumes the destination by clearing it after appending, so only the first element to
		// see the context emits it; later StyledText elements sharing this context get no
		// external-destination.
		if (in_builtInKeyContext!=null) {
			if (in_builtInKeyContext.hasDestination()) {
				buffer.append(" external-destination=\""+ 
						EncodeXMLSpecialChars.encodeXMLChars(in_builtInKeyContext.getDestination())+"\"");
				in_builtInKeyContext.setDestination(null);
		} }
		// The locale is always emitted last, after every styled attribute, whenever a context is
		// present.
		if (getContext()!=null) {
			buffer.append(" xml:lang=\""+
					EncodeXMLSpecialChars.encodeXMLChars(String.valueOf(getContext().getTargetLocale()))+"\"" );
		}
	}
	
	/**
	 * Generates the complete StyledText string. 
	 * Generated by processing &lt;StyledText&gt; elements and their children elements,
	 * assisted by a set of helper methods (see {@link #appendStyledTextAttributes(StringBuffer,
	 *  BuiltInKeyContext)})
	 * and the helper interface (see {@link StyledTextContent#appendStyledText(StringBuffer, BuiltInKeyContext)}).
	 * 
	 */
	public void appendStyledText(StringBuffer buffer, BuiltInKeyContext in_builtInKeyContext) throws PDFMException, IOException {
		// Output shape is <wrapper attrs>children</wrapper>; attribute values are concatenated
		// without escaping, so a value containing a double quote will break the markup.
		buffer.append("<wrapper");
		appendStyledTextAttributes(buffer, in_builtInKeyContext);
		buffer.append(">");
		Iterator itr = getChildren().iterator();
		while(itr.hasNext()) {
			// Children are converted before the type check; anything that does not implement
			// StyledTextContent, such as plain text, is skipped silently.
			Object o = Node.convertChild(itr.next());
			if(o instanceof StyledTextContent) {
				((StyledTextContent)o).appendStyledText(buffer, in_builtInKeyContext);
		}	}
		buffer.append("</wrapper>");
		// The guard avoids building the full buffer string when FINER logging is off.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.log(Level.FINER, "appendStyledText : " + buffer.toString());
	}	}
	
	/**
	 * Internal method.
	 * 
	 */
	public void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element in_AFMLTreeNode, AFMLAttributeInheritanceStack in_AttrStack, BuiltInKeyContext in_builtInKeyContext) throws PDFMException, IOException, DDXMException
	{
		try {
			AFMLTreeNode__TypeId var_nodeId = AFMLTreeNode__TypeId.unset;
			AFMLTreeNode_Element var_NewAFMLElementNode;

			// This push must be balanced by the pop below; if an exception escapes between them,
			// the stack is left one level deeper than on entry.
			in_AttrStack.pushInheritable(); 
			
			// The StyledText element is treated as a general wrapper
			var_nodeId = AFMLTreeNode__TypeId.Content_WrapperGeneral;
			
			// Process ~this~ DDX content object's attributes and add them onto
			//   the attribute inheritance stack, given its current state
			applyAttributesToStyledTextSubcomponent(in_AttrStack, in_builtInKeyContext);

			// The node id is assigned just above, so this check can only fail if that assignment
			// is removed.
			if (var_nodeId==AFMLTreeNode__TypeId.unset) {
				// This shouldn't ever happen.
				throw new DDXMException(MsgUtil.getMsg( 
						DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
						getDDXElementName()));	}
			
			// Create a new node for this element
			var_NewAFMLElementNode = new AFMLTreeNode_Element(var_nodeId, 
					in_AttrStack.getStackTop());
			
			// Append this new node to the tree
			in_AFMLTreeNode.addLastChildNode(var_NewAFMLElementNode, false, false);

			// Add the derived children
			// Note: attribute stack state is passed also through into recursive processing methods
			addStyledTextDerivedChildrenToAFMLTree(var_NewAFMLElementNode, 
					in_AttrStack, in_builtInKeyContext);

			// Remove the attributes processed above
			in_AttrStack.pop();
		} catch (AFMLExceptionInvalidParameter e) {
			// Every AFML and font failure is wrapped in the same DDXM error naming this element,
			// with the original exception kept as the cause.
			throw new DDXMException(MsgUtil.getMsg( 
					DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
					getDDXElementName()), e);
		} catch (AFMLExceptionUnsupportedFeature e) {
			throw new DDXMException(MsgUtil.getMsg( 
					DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
					getDDXElementName()), e);
		} catch (UnsupportedFontException e) {
			throw new DDXMException(MsgUtil.getMsg( 
					DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
					getDDXElementName()), e);
		} catch (InvalidFontException e) {
			throw new DDXMException(MsgUtil.getMsg( 
					DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
					getDDXElementName()), e);
		} catch (FontLoadingException e) {
			throw new DDXMException(MsgUtil.getMsg( 
					DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
					getDDXElementName()), e);
		}
	}
	
	
	/**
	 * Applies the attributes of this {@link StyledText} element into a pending StyledText attribute stack.
	 * @param inAttrStack the AFML Attribute stack to which this processes all the styled attributes of this
	 * StyledText element
	 * @param in_builtInKeyContext
	 * @throws DDXMException
	 */
	private void applyAttributesToStyledTextSubcomponent(
			AFMLAttributeInheritanceStack inAttrStack, BuiltInKeyContext in_builtInKeyContext) 
				throws DDXMException {
		try {
			// The order of these calls mirrors appendStyledTextAttributes; the margin shorthand is
			// applied before the per-side margins, so a later side value can override the side set
			// by the shorthand.
			if(isSetColor()) {
				inAttrStack.processAttributeTextFillColor(getColor());
			}
			if(isSetFont()) {
				inAttrStack.processAttributeFont_Shorthand(getFont());
			}
			if(isSetFontFamily()) {
				inAttrStack.processAttributeFontFamily(getFontFamily());
			}
			if(isSetFontSize()) {
				inAttrStack.processAttributeFontSize(getFontSize());
			}
			if(isSetFontStretch()) {
				inAttrStack.processAttributeFontStretch(getFontStretch());
			}
			if(isSetFontStyle()) {
				inAttrStack.processAttributeFontStyle(getFontStyle());
			}
			if(isSetFontWeight()) {
				inAttrStack.processAttributeFontWeight(getFontWeight());
			}
			
			if(isSetLineHeight()) {
				inAttrStack.processAttributeLineHeight_Shorthand(getLineHeight());
			}
			if(isSetLeaderPattern()) {
				inAttrStack.processAttributeLeaderPattern_Shorthand(getLeaderPattern());
			}
			if(isSetMargin()) {
				inAttrStack.processAttributeMargin_Shorthand(getMargin());
			}
			if(isSetMarginTop()) {
				inAttrStack.processAttributeMarginTop(getMarginTop());
			}
			if(isSetMarginRight()) {
				inAttrStack.processAttributeMarginRight(getMarginRight());
			}
			if(isSetMarginBottom()) {
				inAttrStack.processAttributeMarginBottom(getMarginBottom());
			}
			if(isSetMarginLeft()) {
				inAttrStack.processAttributeMarginLeft(getMarginLeft());
			}
			if(isSetSpace()) {
				inAttrStack.processAttributeXMLSpace_Shorthand(getSpace());
			}
			if(isSetTextAlign()) {
				inAttrStack.processAttributeTextAlign(getTextAlign());
			}
			if(isSetTextDecoration()) {
				inAttrStack.processAttributeTextDecoration_Shorthand(getTextDecoration());
			}
			if(isSetTextIndent()) {
				inAttrStack.processAttributeIndentFirst(getTextIndent());
			}
			if(isSetVerticalAlign()) {
				inAttrStack.processAttributeVerticalAlign_Shorthand(getVerticalAlign());
			}
			// The destination is consumed just as in the string path; it is applied to the first
			// StyledText that sees the context, then cleared.
			if (in_builtInKeyContext!=null) {
				if (in_builtInKeyContext.hasDestination()) {
					inAttrStack.processAttributeUI_ExternalDestination( 
							in_builtInKeyContext.getDestination());
					// Remove this so it doesn't affect other StyledText elements
					in_builtInKeyContext.setDestination(null);
			} }
			if (getContext()!=null) {
				// Unlike the string path, this calls toString() on the target locale, so a context
				// with a null target locale throws here.
				inAttrStack.processAttributeLocale_Shorthand(
						getContext().getTargetLocale().toString());
			}
		} catch (AFMLExceptionInvalidParameter e) {
			throw new DDXMException(MsgUtil.getMsg( 
					DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
					getDDXElementName()), e);
		} catch (AFMLExceptionUnsupportedFeature e) {
			throw new DDXMException(MsgUtil.getMsg( 
					DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT, 
					getDDXElementName()), e);
		}
	}
	
	/**
	 * This adds the styled text content children onto the tree as well with new nodes.
	 * Plain text children are skipped.
	 * @param in_AFMLTreeNode The node onto which the children are added
	 * @param in_AttrStack The attribute inheritance stack so that attributes can be applied
	 * @param in_builtInKeyContext 
	 * @throws DDXMException
	 * @throws IOException 
	 * @throws PDFMException 
	 */
	private void addStyledTextDerivedChildrenToAFMLTree(
			AFMLTreeNode_Element in_AFMLTreeNode, 
			AFMLAttributeInheritanceStack in_AttrStack, 
			BuiltInKeyContext in_builtInKeyContext)
			throws PDFMException, IOException, DDXMException
	{
		Iterator itr = getChildren().iterator();
		while(itr.hasNext()) {
			Object o = Node.convertChild(itr.next());
			if(o instanceof StyledTextContent) {
				((StyledTextContent)o).addStyledTextSubcomponentToAFMLTree(in_AFMLTreeNode, 
						in_AttrStack, in_builtInKeyContext);
			}
		}
	}

	/******************************MODEL-LAYER*********************************************************/
	/**
	 * Returns a readable string representation of this &lt;StyledText&gt;
	 * element.
	 * @return a human readable diagnostic string.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("{StyledText");
		Iterator itr = this.getChildren().iterator();
		while(itr.hasNext()) {
			buffer.append(" ");
			buffer.append(Node.convertChild(itr.next()));
		}
		buffer.append("}");
		return buffer.toString();
	}
	
	/*************************************************************************************************/
	/**
	 * Returns the derived content of this StyledText element as an object list.
	 * @return the derived content elements of this styled text object
	 * @see Node#convertChild(Object)
	 */
	public List getChildren() {
		// The live model list is returned, so callers that modify it change this element's content
		// directly.
		return getPOrTargetLocale();
	}

	
	/**
	 * Sets the derived content for the StyledText element.
	 * @param children a list of derived content sub-elements
	 */
	public void setChildren(List children) {
		// Unset before addAll, so the call replaces the existing content instead of appending to
		// it; a null list will throw.
		unsetPOrTargetLocale();
		getPOrTargetLocale().addAll(children);
	}
	
	/**
	 * Returns the context of this element, or null.
	 * @return the context of this element, or null
	 */
	public Context getContext() {
		return super.getContext();
	}
	
}
