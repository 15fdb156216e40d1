/*
 * Models a styled-text paragraph in a DDX document and renders it two ways: as an XML-like markup
 * string, or as a node in an AFML layout tree with inherited attributes. identify links parent,
 * owning DDX and element name down through the children, and validate then makes text alignment
 * agree with an enclosing Left, Center or Right header/footer zone. appendStyledText and
 * addStyledTextSubcomponentToAFMLTree each walk the children, treating strings as text and
 * recursing into nested StyledTextContent. Both paths share one BuiltInKeyContext whose
 * destination is taken by the first element to reach it, so traversal order decides which element
 * carries the link.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.fontengine.font.FontLoadingException;
import com.adobe.fontengine.font.InvalidFontException;
import com.adobe.fontengine.font.UnsupportedFontException;
import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLExceptionInvalidParameter;
import com.adobe.internal.afml.AFMLExceptionUnsupportedFeature;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.afml.AFMLTreeNode_Text;
import com.adobe.internal.afml.AFMLTreeNode__TypeId;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.BlockTextType;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;
import com.adobe.service.ddxm.client.Environment;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * The JAXB content list serves as the child list, holding text strings, bare Nodes or JAXBElement
 * wrappers. getDDXElementName selects how the element renders.
 */
public class BlockText extends BlockTextType implements StyledTextContent, ContextNode
{
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(BlockText.class);

	/**
	 * These element names are compared case-insensitively against getDDXElementName to choose the
	 * output form, except in validate and identify. "Space" gets special handling in both
	 * rendering paths.
	 */
	public final static String STYLED_TEXT = "StyledText";
	public final static String BODY = "Body";
	public final static String BLOCKTEXT_P = "p";
	public final static String UNEXPECTED_SPACE = "Space";

	/**
	 * Sets the parent, the owning DDX and the element name, then identifies every child
	 * recursively with this element as its owner. The name always ends up as "p", because any
	 * other incoming name is replaced.
	 */
	@Override
	public void identify(Node owner, DDX owningDDX, String elementName)
	{
		setParent(owner);
		setDdx(owningDDX);
		if (elementName.equals(BLOCKTEXT_P))
		{
			setDDXElementName(elementName);
		}
		else
		{
			setDDXElementName(BLOCKTEXT_P);
		}

		// A JAXBElement child takes its name from the XML local part and its node from the wrapped
		// value. A bare Node takes its name from its simple class name. Strings and other objects
		// give a null node and are skipped.
		Iterator itr = getChildren().iterator();
		while (itr.hasNext())
		{
			Object o = itr.next();
			String name = null;
			Node node = null;
			if (o instanceof JAXBElement)
			{
				JAXBElement jbe = (JAXBElement)o;
				name = jbe.getName().getLocalPart();
				node = (Node)jbe.getValue();
			}
			else if (o instanceof Node)
			{
				node = (Node)o;
				String className = node.getClass().getName();
				// For example, "com.adobe.internal.ddxm.ddx.content.BlockText" gives "BlockText".
				// With no dot, lastIndexOf returns -1 and the whole name is kept.
				name = className.substring(className.lastIndexOf(".")+1);
			}

			if (node != null)
			{
				node.identify(this, owningDDX, name);
			}
		}
	}

	/**
	 * Runs base validation and the child-occurrence checks, with messages prefixed by the element
	 * name, for example "p : ". It then adjusts text alignment.
	 */
	@Override
	public void validate()
	{
		super.validate();
		ValidateChildren validKids = new ValidateChildren(this);
		String prefix = new String(this.getDDXElementName() + " : ");
		validKids.oneOccuranceElementsOK(prefix);

		// In LC 8.2 compatibility mode, alignment is never corrected and only a warning is logged.
		if (!isOverrideAlignemnet())
		{
			// 8.2 compatibility mode: text alignment is not overridden
			LOGGER.log(DDXMMsgSet.DDXM_W06014_DDX_COMPATIBILITY_MODE_8_2);
		}
		else
		{

			// Correction happens only when this block's parent is a StyledText and the grandparent
			// is a HeaderFooterZone named exactly "Left", "Center" or "Right". An unset text-align
			// stays unset.
			if (this.getParent() instanceof StyledText)
			{
				StyledText parent = (StyledText)this.getParent();

				if (parent.getParent() instanceof HeaderFooterZone)
				{
					HeaderFooterZone grandParent = (HeaderFooterZone)parent.getParent();
					if ("Left".equals(grandParent.getDDXElementName()))
					{
						// The match is case-sensitive, so a set value of "LEFT" or "center" under
						// Left is logged and replaced with "left".
						if (this.isSetTextAlign())
						{
							if (!"left".equals(this.getTextAlign()))
							{
								LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN,
										this.getTextAlign(),
										"<StyledText><" + this.getDDXElementName() + "> child of <Left>",
										"left");
								this.setTextAlign("left");
							}
						}
					}
					else if ("Center".equals(grandParent.getDDXElementName()))
					{
						if (this.isSetTextAlign())
						{
							if (!"center".equals(this.getTextAlign()))
							{
								LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN,
										this.getTextAlign(),
										"<StyledText><" + this.getDDXElementName() + "> child of <Center>",
										"center");
								this.setTextAlign("center");
							}
						}
					}
					else if ("Right".equals(grandParent.getDDXElementName()))
					{
						if (this.isSetTextAlign())
						{
							if (!"right".equals(this.getTextAlign()))
							{
								LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN,
										this.getTextAlign(),
										"<StyledText><" + this.getDDXElementName() + ">  child of <Right>",
										"right");
								this.setTextAlign("right");
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Builds a detached paragraph named "p" with no parent or DDX. validate reads the environment
	 * through getDdx, so identify or setDdx must run before it.
	 */
	public static BlockText newParagraph()
	{
		BlockText blockText = new BlockText();
		blockText.setDDXElementName(BLOCKTEXT_P);
		return blockText;
	}

	/*
	 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 * 
	 *            StyledText element construction methods * * * * * * * * * *
	 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 */
	//StyledTextContent interface method
	@Override
	public void appendStyledText(StringBuffer buffer, BuiltInKeyContext builtInKeyContext) throws PDFMException,
			IOException
	{
		// A "Space" element becomes the hard-space entity and gets no tag or children. Any other
		// name is written as a lowercased tag wrapping its attributes and rendered children, for
		// example <p text-align="left">Hi</p>.
		if (UNEXPECTED_SPACE.equalsIgnoreCase(getDDXElementName()))
		{
			//unexpected Space element in StyledText is encoded as a 'hard space' = '&#160;'
			buffer.append("&#160;");
		}
		else
		{
			buffer.append("<" + getDDXElementName().toLowerCase());
			appendStyledTextAttributes(buffer, builtInKeyContext);
			buffer.append(">");
			appendStyledTextChildren(buffer, builtInKeyContext);
			buffer.append("</" + getDDXElementName().toLowerCase() + ">");
		}
	}

	/**
	 * Each attribute that is set is appended in a fixed order as name="value", with the value
	 * XML-escaped. Unset attributes are left out entirely.
	 */
	private void appendStyledTextAttributes(StringBuffer buffer, BuiltInKeyContext builtInKeyContext)
	{
		if (isSetColor())
		{
			buffer.append(" color=\"" + EncodeXMLSpecialChars.encodeXMLChars(getColor()) + "\"");
		}

		if (isSetFont())
		{
			buffer.append(" font=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFont()) + "\"");
		}

		if (isSetFontFamily())
		{
			buffer.append(" font-family=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontFamily()) + "\"");
		}

		if (isSetFontSize())
		{
			buffer.append(" font-size=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontSize()) + "\"");
		}

		if (isSetFontStretch())
		{
			buffer.append(" font-stretch=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontStretch()) + "\"");
		}

		if (isSetFontStyle())
		{
			buffer.append(" font-style=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontStyle()) + "\"");
		}

		if (isSetFontWeight())
		{
			buffer.append(" font-weight=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontWeight()) + "\"");
		}

		if (isSetLineHeight())
		{
			buffer.append(" line-height=\"" + EncodeXMLSpecialChars.encodeXMLChars(getLineHeight()) + "\"");
		}

		if (isSetLeaderPattern())
		{
			buffer.append(" leader-pattern=\"" + EncodeXMLSpecialChars.encodeXMLChars(getLeaderPattern()) + "\"");
		}

		if (isSetMargin())
		{
			buffer.append(" margin=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMargin()) + "\"");
		}

		if (isSetMarginTop())
		{
			buffer.append(" margin-top=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginTop()) + "\"");
		}

		if (isSetMarginRight())
		{
			buffer.append(" margin-right=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginRight()) + "\"");
		}

		if (isSetMarginBottom())
		{
			buffer.append(" margin-bottom=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginBottom()) + "\"");
		}

		if (isSetMarginLeft())
		{
			buffer.append(" margin-left=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginLeft()) + "\"");
		}

		if (isSetSpace())
		{
			buffer.append(" xml:space=\"" + EncodeXMLSpecialChars.encodeXMLChars(getSpace()) + "\"");
		}

		if (isSetTextAlign())
		{
			buffer.append(" text-align=\"" + EncodeXMLSpecialChars.encodeXMLChars(getTextAlign()) + "\"");
		}

		if (isSetTextDecoration())
		{
			buffer.append(" text-decoration=\"" + EncodeXMLSpecialChars.encodeXMLChars(getTextDecoration()) + "\"");
		}

		if (isSetTextIndent())
		{
			buffer.append(" text-indent=\"" + EncodeXMLSpecialChars.encodeXMLChars(getTextIndent()) + "\"");
		}

		if (isSetVerticalAlign())
		{
			buffer.append(" vertical-align=\"" + EncodeXMLSpecialChars.encodeXMLChars(getVerticalAlign()) + "\"");
		}

		// the destination is consumed by the first element that uses it
		if (builtInKeyContext != null && builtInKeyContext.hasDestination())
		{
			buffer.append(" external-destination=\""
					+ EncodeXMLSpecialChars.encodeXMLChars(builtInKeyContext.getDestination()) + "\"");
			// Clearing the destination here means nested children rendered afterward through the
			// same context do not repeat external-destination.
			builtInKeyContext.setDestination(null);
		}

		// xml:lang is written only when a Context exists, using the text form of its target
		// locale.
		if (getContext() != null)
		{
			buffer.append(" xml:lang=\""
					+ EncodeXMLSpecialChars.encodeXMLChars(String.valueOf(getContext().getTargetLocale())) + "\"");
		}

	}

	/**
	 * Node.convertChild normalizes each child first. Strings are escaped into the buffer, and
	 * StyledTextContent children append themselves into the same buffer with the same context.
	 * Other types add nothing.
	 */
	private void appendStyledTextChildren(StringBuffer buffer, BuiltInKeyContext builtInKeyContext)
			throws PDFMException, IOException
	{
		Iterator itr = getChildren().iterator();
		while (itr.hasNext())
		{
			Object o = Node.convertChild(itr.next());
			if (o instanceof String)
			{
				buffer.append(EncodeXMLSpecialChars.encodeXMLChars((String)o));
			}
			else if (o instanceof StyledTextContent)
			{
				((StyledTextContent)o).appendStyledText(buffer, builtInKeyContext);
			}
		}
	}

	//sibling sub-component methods
	@Override
	public void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element afmlTreeNode,
			AFMLAttributeInheritanceStack attrStack, BuiltInKeyContext builtInKeyContext) throws PDFMException,
			IOException, DDXMException
	{
		// Unlike the markup path, which renders "Space" as a hard space, the tree path rejects it
		// with an error.
		if (UNEXPECTED_SPACE.equalsIgnoreCase(getDDXElementName()))
		{
			//unexpected Space element in StyledText is rejected here
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()));
		}

		try
		{
			// The scope is pushed before any attribute is processed, so these values apply only to
			// this element and its descendants. It is popped once the children have been added.
			AFMLTreeNode__TypeId nodeId = AFMLTreeNode__TypeId.unset;
			// push inherited stack, and apply attributes
			attrStack.pushInheritable();

			// Body and StyledText become an in-stream flow named "xfa". "p" becomes a block whose
			// box-related attributes are reset to defaults rather than inherited from the
			// enclosing scope.
			if (BODY.equalsIgnoreCase(getDDXElementName()) || STYLED_TEXT.equalsIgnoreCase(getDDXElementName()))
			{
				nodeId = AFMLTreeNode__TypeId.Content_FlowInstream;
				attrStack.processAttributeFlowName("xfa");
			}
			else if (BLOCKTEXT_P.equalsIgnoreCase(getDDXElementName()))
			{
				nodeId = AFMLTreeNode__TypeId.Content_Block;
				//DDX BlockText defaults are not inherited from AFML defaults.
				attrStack.processAttributeBackgroundColor("-default-");
				attrStack.processAttributeBorder_Shorthand("-default-");
				attrStack.processAttributeMarginBottom("-default-");
				attrStack.processAttributeMargin_Shorthand("-default-");
				attrStack.processAttributeMarginLeft("-default-");
				attrStack.processAttributeMarginRight("-default-");
				attrStack.processAttributeMarginTop("-default-");
				attrStack.processAttributePaddingAfter("-default-");
				attrStack.processAttributePaddingStart("-default-");
				attrStack.processAttributePaddingEnd("-default-");
				attrStack.processAttributePaddingBefore("-default-");
				attrStack.processAttributeTabInterval("-default-");
				attrStack.processAttributeTabStops_Shorthand("-default-");
			}
			else
			{
				// do nothing for other cases...
			}

			// Explicit attributes are processed after the resets, so a set margin or margin-top is
			// applied on top of the reset defaults.
			applyAttributesToStyledTextSubcomponent(attrStack, builtInKeyContext);

			// only add a node whose type is set
			if (nodeId == AFMLTreeNode__TypeId.unset)
			{
				throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
						this.getDDXElementName()));
			}

			// The element captures the attribute set at the top of the stack, meaning everything
			// inherited plus this element's own attributes.
			AFMLTreeNode_Element elementNode = new AFMLTreeNode_Element(nodeId, attrStack.getStackTop());
			afmlTreeNode.addLastChildNode(elementNode, false, false);

			// Children are added under the new element and use the same stack. Each text child
			// pushes and pops its own scope, and nested subcomponents push their own as well.
			addStyledTextDerivedChildrenToAFMLTree(elementNode, attrStack, builtInKeyContext);

			// pop inherited stack
			attrStack.pop();
		}
		catch (AFMLExceptionInvalidParameter e)
		{
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()), e);
		}
		catch (AFMLExceptionUnsupportedFeature e)
		{
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()), e);
		}
		catch (UnsupportedFontException e)
		{
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()), e);
		}
		catch (InvalidFontException e)
		{
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()), e);
		}
		catch (FontLoadingException e)
		{
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()), e);
		}
	}

	/**
	 * Maps each set DDX attribute onto the matching AFML processor, pushing the value onto the
	 * current stack scope. For example, color becomes the text fill colour, text-indent becomes
	 * the first-line indent, and xml:space uses the XMLSpace shorthand.
	 */
	private void applyAttributesToStyledTextSubcomponent(AFMLAttributeInheritanceStack attrStack,
			BuiltInKeyContext builtInKeyContext) throws DDXMException
	{
		try
		{
			if (isSetColor())
			{
				attrStack.processAttributeTextFillColor(getColor());
			}

			if (isSetFont())
			{
				attrStack.processAttributeFont_Shorthand(getFont());
			}

			if (isSetFontFamily())
			{
				attrStack.processAttributeFontFamily(getFontFamily());
			}

			if (isSetFontSize())
			{
				attrStack.processAttributeFontSize(getFontSize());
			}

			if (isSetFontStretch())
			{
				attrStack.processAttributeFontStretch(getFontStretch());
			}

			if (isSetFontStyle())
			{
				attrStack.processAttributeFontStyle(getFontStyle());
			}

			if (isSetFontWeight())
			{
				attrStack.processAttributeFontWeight(getFontWeight());
			}

			if (isSetLineHeight())
			{
				attrStack.processAttributeLineHeight_Shorthand(getLineHeight());
			}

			if (isSetLeaderPattern())
			{
				attrStack.processAttributeLeaderPattern_Shorthand(getLeaderPattern());
			}

			if (isSetMargin())
			{
				attrStack.processAttributeMargin_Shorthand(getMargin());
			}

			if (isSetMarginTop())
			{
				attrStack.processAttributeMarginTop(getMarginTop());
			}

			if (isSetMarginRight())
			{
				attrStack.processAttributeMarginRight(getMarginRight());
			}

			if (isSetMarginBottom())
			{
				attrStack.processAttributeMarginBottom(getMarginBottom());
			}

			if (isSetMarginLeft())
			{
				attrStack.processAttributeMarginLeft(getMarginLeft());
			}

			if (isSetSpace())
			{
				attrStack.processAttributeXMLSpace_Shorthand(getSpace());
			}

			if (isSetTextAlign())
			{
				attrStack.processAttributeTextAlign(getTextAlign());
			}

			if (isSetTextDecoration())
			{
				attrStack.processAttributeTextDecoration_Shorthand(getTextDecoration());
			}

			if (isSetTextIndent())
			{
				attrStack.processAttributeIndentFirst(getTextIndent());
			}

			if (isSetVerticalAlign())
			{
				attrStack.processAttributeVerticalAlign_Shorthand(getVerticalAlign());
			}

			// As in the markup path, the destination is consumed here so later elements sharing
			// the context do not receive it again.
			if (builtInKeyContext != null && builtInKeyContext.hasDestination())
			{
				attrStack.processAttributeUI_ExternalDestination(builtInKeyContext.getDestination());
				builtInKeyContext.setDestination(null);
			}

			if (getContext() != null)
			{
				// use the locale the DDX provides as is
				attrStack.processAttributeLocale_Shorthand(getContext().getTargetLocale().toString());
			}
		}
		catch (AFMLExceptionInvalidParameter e)
		{
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()), e);
		}
		catch (AFMLExceptionUnsupportedFeature e)
		{
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
					this.getDDXElementName()), e);
		}
	}

	/**
	 * Adds each string child as its own text node under the given element, while nested
	 * StyledTextContent children add themselves as siblings in document order.
	 */
	private void addStyledTextDerivedChildrenToAFMLTree(AFMLTreeNode_Element afmlTreeNode,
			AFMLAttributeInheritanceStack attrStack, BuiltInKeyContext builtInKeyContext) throws PDFMException,
			IOException, DDXMException
	{
		Iterator itr = getChildren().iterator();
		while (itr.hasNext())
		{
			Object o = Node.convertChild(itr.next());
			if (o instanceof String)
			{
				try
				{
					attrStack.pushInheritable();

					// Line endings and tabs are normalized in place, so "a\r\nb\rc\td" becomes
					// "a\nb\nc d". When a CR before an LF is deleted, the LF shifts to the current
					// index and the loop's increment moves past it.
					StringBuffer textBuffer = new StringBuffer((String)o);
					for (int charIndex = 0; charIndex < textBuffer.length(); charIndex++)
					{
						if (textBuffer.charAt(charIndex) == '\r')
						{
							// the following check MUST use a short circuit boolean operation to avoid testing characters
							// beyond the end of the buffer.
							if (((charIndex + 1) < textBuffer.length()) && (textBuffer.charAt(charIndex + 1) == '\n'))
							{
								// if CR is followed by LF, skip the CR and keep the LF
								textBuffer.deleteCharAt(charIndex);
							}
							else
							{
								// else convert CR to LF
								textBuffer.replace(charIndex, charIndex + 1, "\n");
							}
						}
						else if (textBuffer.charAt(charIndex) == '\n')
						{
							// pass through;
						}
						else if (textBuffer.charAt(charIndex) == '\t')
						{
							textBuffer.replace(charIndex, charIndex + 1, " ");
						}
						else if (textBuffer.charAt(charIndex) == ' ')
						{
							// spaces are kept as they are
						}
					}

					// only add text nodes with non-empty text
					if (textBuffer.length() > 0)
					{
						// The text node captures the attribute set at the top of the stack when it
						// is created.
						AFMLTreeNode_Text textNode = new AFMLTreeNode_Text(attrStack.getStackTop(), textBuffer
								.toString());
						afmlTreeNode.addLastChildNode(textNode, false, false);
					}

					attrStack.pop();
				}
				catch (UnsupportedFontException e)
				{
					throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
							this.getDDXElementName()), e);
				}
				catch (InvalidFontException e)
				{
					throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
							this.getDDXElementName()), e);
				}
				catch (FontLoadingException e)
				{
					throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
							this.getDDXElementName()), e);
				}
				catch (AFMLExceptionInvalidParameter e)
				{
					throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
							this.getDDXElementName()), e);
				}
				catch (AFMLExceptionUnsupportedFeature e)
				{
					throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
							this.getDDXElementName()), e);
				}

			}
			else if (o instanceof StyledTextContent)
			{
				((StyledTextContent)o).addStyledTextSubcomponentToAFMLTree(afmlTreeNode, attrStack, builtInKeyContext);
			}
		}
	}

	/**
	 * Produces a debug form such as {p content="Hello"}, with one content entry per child in list
	 * order.
	 */
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer("{");

		buffer.append(this.getDDXElementName());
		Iterator itr = this.getChildren().iterator();
		while (itr.hasNext())
		{
			buffer.append(" ");
			buffer.append("content=\"");
			buffer.append(Node.convertChild(itr.next()));
			buffer.append("\"");
		}

		buffer.append("}");
		return buffer.toString();
	}

	/* (non-Javadoc)
	 * @see com.adobe.internal.ddxm.ddx.ContextNode#getChildren()
	 */
	@Override
	public List getChildren()
	{
		// Children are the element's JAXB content list.
		return getContent();
	}

	/* (non-Javadoc)
	 * @see com.adobe.internal.ddxm.ddx.ContextNode#setChildren(java.util.List)
	 */
	@Override
	public void setChildren(List children)
	{
		// Clears the current content and then adds the given children in their order.
		unsetContent();
		getContent().addAll(children);
	}

	/* (non-Javadoc)
	 * @see com.adobe.internal.ddxm.ddx.ContextNode#getContext()
	 */
	@Override
	public Context getContext()
	{
		return super.getContext();
	}

	/**
	 * Returns true unless the owning DDX environment is in LC 8.2 compatibility mode, and it needs
	 * the DDX to be set.
	 */
	private boolean isOverrideAlignemnet()
	{
		return (this.getDdx().getEnvironment().getCompatibilityMode() != Environment.CompatibilityMode.COMPATIBILITY_MODE_LC8_2);
	}

}
