/*
 * Represents one inline element of styled text and renders it two ways: as a markup string built
 * into a StringBuffer by appendStyledText, and as a node in an AFML layout tree built by
 * addStyledTextSubcomponentToAFMLTree. Both paths branch on the DDX element name, emit this
 * element's set attributes, then walk the children. String children become escaped text or text
 * nodes, and StyledTextContent children receive the same buffer or inheritance stack recursively.
 * The AFML path pushes one inheritance frame per element and per text run, resets box properties
 * to defaults, applies explicit attributes, then applies the style implied by I, B, Sub or Sup. A
 * pending external destination in the BuiltInKeyContext is consumed by the first element that
 * emits it, and validate corrects header/footer alignment and logs inconsistent children or
 * attributes.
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
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.InlineTextType;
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

/**
 * An inline styled text element (such as Span, B, I, Sub, Sup, Leader, Space,
 * Graphic, Br or Wrapper) within styled text content.
 */
public class InlineText extends InlineTextType implements StyledTextContent, ContextNode {

    /**
     * Shared logger for the compatibility-mode, alignment, font-weight, font-style and
     * vertical-align warnings raised by validate; it is also passed to logInvalidMessage when a
     * Leader or Space holds nested elements.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(InlineText.class);

    // DDX element name constants for default inline stylings
    /** Inline <tt>Text</tt> span */
    public static final String SPAN = "Span";

    /** Inline <tt>Text</tt> space */
    public static final String SPACE = "Space";

    /** Inline <tt>Text</tt> subscript */
    public static final String SUB = "Sub";

    /** Inline <tt>Text</tt> superscript */
    public static final String SUP = "Sup";

    /** Inline <tt>Text</tt> leader */
    public static final String LEADER = "Leader";

    /** Inline <tt>Text</tt> with graphic reference/inclusion */
    public static final String GRAPHIC = "Graphic";

    /**
     * <tt>StyledText</tt> container that does not have display properties
     * defined.
     */
    public static final String WRAPPER = "Wrapper";

    /** Inline text break */
    public static final String BREAK = "Br";

    /**
     * Element names for italic and bold runs; the AFML path matches them ignoring case and then
     * forces font-style italic or font-weight bold on the element's frame.
     */
    public static final String I = "I";
    public static final String B = "B";

    /**
     * Sets the element name to Leader and the leader pattern to dotted, and adds no children.
     * Rendered as markup with no destination pending, it becomes <leader
     * leader-pattern="dotted"></leader>, plus xml:lang when a context is attached.
     */
    public static InlineText newLeaderDefault() {
        InlineText it = new InlineText();
        it.setDDXElementName(LEADER);
        it.setLeaderPattern("dotted");
        return it;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.content.StyledTextContent#
     * appendStyledText(java.lang.StringBuffer,
     * com.adobe.internal.pdfm.content.BuiltInKeyContext)
     */
    @Override
    public void appendStyledText(StringBuffer sb, BuiltInKeyContext ctx) throws PDFMException, IOException {

        // If the InlineText is a <Space>, replace it as &#160;, the encoded No-Break SPACE
        if (SPACE.equals(getDDXElementName())) {
            // A Space element emits only this character reference. Its attributes and any children
            // are ignored, and it leaves a pending destination in ctx for the next element.
            sb.append("&#160;");
        } else {
            // Open the tag with the lower-cased element name
            sb.append("<" + getDDXElementName().toLowerCase());
            // Attributes must land inside the start tag, so this call sits between the opening
            // name and the closing bracket, and children follow it. The name is lower-cased, so
            // Graphic becomes <graphic>. For a B with color red, no context, no pending
            // destination and child text Hi, the output is <b color="red">Hi</b>.
            appendStyledTextAttributes(sb, ctx);
            sb.append(">");

            // Append the element content
            appendStyledTextChildren(sb, ctx);

            // Close the tag
            sb.append("</" + getDDXElementName().toLowerCase() + ">");
        }
    }

    /**
     * Appends one space-prefixed name="value" pair for each attribute that its isSet method
     * reports, in the fixed order below, with every value passed through encodeXMLChars. An
     * element with no set attributes, no pending destination and no context adds nothing to sb.
     */
    public void appendStyledTextAttributes(StringBuffer sb, BuiltInKeyContext ctx) {
        if (isSetColor()) {
            sb.append(" color=\"" + EncodeXMLSpecialChars.encodeXMLChars(getColor()) + "\"");
        }
        if (isSetFont()) {
            sb.append(" font=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFont()) + "\"");
        }
        if (isSetFontFamily()) {
            sb.append(" font-family=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontFamily()) + "\"");
        }
        if (isSetFontSize()) {
            sb.append(" font-size=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontSize()) + "\"");
        }
        if (isSetFontStretch()) {
            sb.append(" font-stretch=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontStretch()) + "\"");
        }
        if (isSetFontStyle()) {
            sb.append(" font-style=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontStyle()) + "\"");
        }
        if (isSetFontWeight()) {
            sb.append(" font-weight=\"" + EncodeXMLSpecialChars.encodeXMLChars(getFontWeight()) + "\"");
        }
        if (isSetLineHeight()) {
            sb.append(" line-height=\"" + EncodeXMLSpecialChars.encodeXMLChars(getLineHeight()) + "\"");
        }
        if (isSetLeaderPattern()) {
            sb.append(" leader-pattern=\"" + EncodeXMLSpecialChars.encodeXMLChars(getLeaderPattern()) + "\"");
        }
        if (isSetMargin()) {
            sb.append(" margin=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMargin()) + "\"");
        }
        if (isSetMarginTop()) {
            sb.append(" margin-top=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginTop()) + "\"");
        }
        if (isSetMarginRight()) {
            sb.append(" margin-right=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginRight()) + "\"");
        }
        if (isSetMarginBottom()) {
            sb.append(" margin-bottom=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginBottom()) + "\"");
        }
        if (isSetMarginLeft()) {
            sb.append(" margin-left=\"" + EncodeXMLSpecialChars.encodeXMLChars(getMarginLeft()) + "\"");
        }
        if (isSetSpace()) {
            sb.append(" xml:space=\"" + EncodeXMLSpecialChars.encodeXMLChars(getSpace()) + "\"");
        }
        if (isSetTextAlign()) {
            sb.append(" text-align=\"" + EncodeXMLSpecialChars.encodeXMLChars(getTextAlign()) + "\"");
        }
        if (isSetTextDecoration()) {
            sb.append(" text-decoration=\"" + EncodeXMLSpecialChars.encodeXMLChars(getTextDecoration()) + "\"");
        }
        if (isSetTextIndent()) {
            sb.append(" text-indent=\"" + EncodeXMLSpecialChars.encodeXMLChars(getTextIndent()) + "\"");
        }
        if (isSetVerticalAlign()) {
            sb.append(" vertical-align=\"" + EncodeXMLSpecialChars.encodeXMLChars(getVerticalAlign()) + "\"");
        }
        // The destination is one-shot: once written as external-destination it is set to null.
        // Only the first element to reach this point in a rendering pass carries the link.
        // Attributes are written before children, so an enclosing element takes it ahead of its
        // children. A null ctx skips this step.
        if (ctx != null && ctx.hasDestination()) {
            sb.append(" external-destination=\"" + EncodeXMLSpecialChars.encodeXMLChars(ctx.getDestination()) + "\"");
            ctx.setDestination(null);
        }
        // xml:lang is written whenever a context exists; String.valueOf turns a null target locale
        // into the text null rather than throwing.
        if (getContext() != null) {
            sb.append(" xml:lang=\""
                    + EncodeXMLSpecialChars.encodeXMLChars(String.valueOf(getContext().getTargetLocale())) + "\"");
        }
    }

    /**
     * Writes the content in list order. Each child is first passed through Node.convertChild. A
     * String result is escaped as text, and a StyledTextContent result recurses with the same
     * buffer and ctx. Any other object is dropped without output.
     */
    private void appendStyledTextChildren(StringBuffer sb, BuiltInKeyContext ctx) throws PDFMException, IOException {
        Iterator itr = getChildren().iterator();

        while (itr.hasNext()) {
            Object cmc = Node.convertChild(itr.next());
            if (cmc instanceof String) {
                sb.append(EncodeXMLSpecialChars.encodeXMLChars((String) cmc));
            } else if (cmc instanceof StyledTextContent) {
                ((StyledTextContent) cmc).appendStyledText(sb, ctx);
            }
        }
    }

    /**
     * Adds this element to the AFML tree under afmlTreeParentElement. A frame is pushed on the
     * shared inheritance stack and popped after the element and its subtree are added, so each
     * sibling starts again from the parent's inherited values. Font and AFML parameter failures
     * are wrapped in a DDXMException naming the element.
     */
    @Override
    public void addStyledTextSubcomponentToAFMLTree(final AFMLTreeNode_Element afmlTreeParentElement,
                                                    final AFMLAttributeInheritanceStack parentInheritanceStack,
                                                    final BuiltInKeyContext bikc) throws PDFMException, IOException,
                                                                                 DDXMException {
        try {
            // This frame holds everything the element changes: the default resets, its explicit
            // attributes and its implied style. Descendants see these through getStackTop, and the
            // pop at the end discards them.
            parentInheritanceStack.pushInheritable();
            // Space is matched case-sensitively here. It becomes a single no-break space text node
            // styled by the frame as pushed, without this element's own attributes, and its
            // children are never visited.
            if (SPACE.equals(getDDXElementName())) {
                StringBuffer formattedTextStringBuffer = new StringBuffer("\u00A0");
                AFMLTreeNode_Text relatedAFMLFormattedTextNode = new AFMLTreeNode_Text(parentInheritanceStack
                        .getStackTop(), formattedTextStringBuffer.toString());
                afmlTreeParentElement.addLastChildNode(relatedAFMLFormattedTextNode, false, false);
            } else {

                // Determine the AFML tree node type ID based on the DDX
                // structure element name
                AFMLTreeNode__TypeId nodeTypeId = AFMLTreeNode__TypeId.unset;
                // Picks the AFML node type from the element name, ignoring case. On the new frame
                // it resets background color, border, margin and tab stop index to -default-, so
                // an inline run does not inherit them from an enclosing element. Sub and Sup also
                // reset vertical align. A name matching no branch leaves the type unset.
                if (SPAN.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_Inline;
                    // Reset backgroundColor, border, margin and tabStopIndex to their defaults
                    parentInheritanceStack.processAttributeBackgroundColor("-default-");
                    parentInheritanceStack.processAttributeBorder_Shorthand("-default-");
                    parentInheritanceStack.processAttributeMargin_Shorthand("-default-");
                    parentInheritanceStack.processAttributeTabStopIndex("-default-");
                } else if (I.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_Inline;
                    // Reset backgroundColor, border, margin and tabStopIndex to their defaults
                    parentInheritanceStack.processAttributeBackgroundColor("-default-");
                    parentInheritanceStack.processAttributeBorder_Shorthand("-default-");
                    parentInheritanceStack.processAttributeMargin_Shorthand("-default-");
                    parentInheritanceStack.processAttributeTabStopIndex("-default-");
                } else if (B.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_Inline;
                    // Reset backgroundColor, border, margin and tabStopIndex to their defaults
                    parentInheritanceStack.processAttributeBackgroundColor("-default-");
                    parentInheritanceStack.processAttributeBorder_Shorthand("-default-");
                    parentInheritanceStack.processAttributeMargin_Shorthand("-default-");
                    parentInheritanceStack.processAttributeTabStopIndex("-default-");
                } else if (SUB.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_Inline;
                    // Reset backgroundColor, border, margin, tabStopIndex and verticalAlign to their defaults
                    parentInheritanceStack.processAttributeBackgroundColor("-default-");
                    parentInheritanceStack.processAttributeBorder_Shorthand("-default-");
                    parentInheritanceStack.processAttributeMargin_Shorthand("-default-");
                    parentInheritanceStack.processAttributeTabStopIndex("-default-");

                    parentInheritanceStack.processAttributeVerticalAlign_Shorthand("-default-");
                } else if (SUP.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_Inline;
                    // Reset backgroundColor, border, margin, tabStopIndex and verticalAlign to their defaults
                    parentInheritanceStack.processAttributeBackgroundColor("-default-");
                    parentInheritanceStack.processAttributeBorder_Shorthand("-default-");
                    parentInheritanceStack.processAttributeMargin_Shorthand("-default-");
                    parentInheritanceStack.processAttributeTabStopIndex("-default-");

                    parentInheritanceStack.processAttributeVerticalAlign_Shorthand("-default-");
                } else if (LEADER.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_InlineLeader;
                    // Reset backgroundColor, border, margin and tabStopIndex to their defaults
                    parentInheritanceStack.processAttributeBackgroundColor("-default-");
                    parentInheritanceStack.processAttributeBorder_Shorthand("-default-");
                    parentInheritanceStack.processAttributeMargin_Shorthand("-default-");
                    parentInheritanceStack.processAttributeTabStopIndex("-default-");
                } else if (getDDXElementName().equalsIgnoreCase("img") ||
                           // "img" and "image" are treated as Graphic elements
                           getDDXElementName().equalsIgnoreCase("image") ||
                           GRAPHIC.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_InlineForeignObjectReference;
                    // Reset the box and graphic attributes to their defaults
                    parentInheritanceStack.processAttributeBackgroundColor("-default-");
                    parentInheritanceStack.processAttributeBorder_Shorthand("-default-");
                    parentInheritanceStack.processAttributeMargin_Shorthand("-default-");
                    parentInheritanceStack.processAttributeTabStopIndex("-default-");
                    // Graphic, img and image also reset block vertical alignment and the graphic
                    // content size, scaling and source properties below, so a graphic does not
                    // pick them up from an enclosing element.
                    parentInheritanceStack.processAttributeBlockVAlign("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicContentHeight("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicContentWidth("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScaleToFitStrategy("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScaleToFitEnable("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScaleToFitMaximum("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScaleToFitMinimum("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScalingAllowedHeightFactors("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScalingAllowedWidthFactors("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScalingAspectRatio("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicScalingMethod("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicSource("-default-");
                    parentInheritanceStack.processAttributeGraphic_GraphicSourcePage("-default-");
                    parentInheritanceStack.processAttributeGraphic_InternalGraphicContentDataKey("-default-");
                } else if (BREAK.equalsIgnoreCase(getDDXElementName())) {
                    // Br and Wrapper push no resets, so their frame carries the enclosing values
                    // plus this element's own attributes.
                    nodeTypeId = AFMLTreeNode__TypeId.Content_InlineTextBreakAnchor;
                } else if (WRAPPER.equalsIgnoreCase(getDDXElementName())) {
                    nodeTypeId = AFMLTreeNode__TypeId.Content_WrapperGeneral;
                }

                // Publish the current primitive DDX object's attributes
                // onto the parent hierarchy's inheritance stack
                applyAttributesToStyledTextSubcomponent(parentInheritanceStack, bikc);

                // Tree node type should be set (if not, throw DDXM exception)
                if (nodeTypeId == AFMLTreeNode__TypeId.unset) {
                    // The explicit attributes were applied after the resets, so an explicit margin
                    // replaces the -default- reset. This exception is reached by any unrecognized
                    // name, including a lower-case space, which misses the case-sensitive Space
                    // check above. By this point a pending destination in bikc has already been
                    // consumed, and this DDXMException is not among the types caught below.
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                           getDDXElementName()));
                }

                // Apply the style implied by I, B, Sub and Sup elements
                if (I.equalsIgnoreCase(getDDXElementName())) {
                    parentInheritanceStack.processAttributeFontStyle("italic");
                } else if (B.equalsIgnoreCase(getDDXElementName())) {
                    parentInheritanceStack.processAttributeFontWeight("bold");
                } else if (SUB.equalsIgnoreCase(getDDXElementName())) {
                    parentInheritanceStack.processAttributeBaselineShift("subscript");
                } else if (SUP.equalsIgnoreCase(getDDXElementName())) {
                    parentInheritanceStack.processAttributeBaselineShift("superscript");
                }

                // Create a new AFML tree node with the provided parent inheritance stack and derived DDXM
                // structure element name ID
                AFMLTreeNode_Element currentAFMLNode = new AFMLTreeNode_Element(nodeTypeId, parentInheritanceStack
                        .getStackTop());

                // Add this new AFML tree node to the responsible AFML parent node
                afmlTreeParentElement.addLastChildNode(currentAFMLNode, false, false);

                // Explicitly handle all of the element's derived content (Derived objects and/or Inline text)
                addStyledTextDerivedChildrenToAFMLTree(currentAFMLNode, parentInheritanceStack, bikc);
            }
            // Popped only after the subtree is added, so the children's text nodes and elements
            // capture this element's styling. The Space branch also pops here.
            parentInheritanceStack.pop();

        } catch (AFMLExceptionInvalidParameter e1) {
            // Each checked AFML and font exception is wrapped the same way, with the element name
            // in the message and the cause kept. DDXMException, PDFMException and IOException pass
            // through unchanged.
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                   getDDXElementName()), e1);
        } catch (AFMLExceptionUnsupportedFeature e1) {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                   getDDXElementName()), e1);
        } catch (UnsupportedFontException e) {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                   getDDXElementName()), e);
        } catch (InvalidFontException e) {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                   getDDXElementName()), e);
        } catch (FontLoadingException e) {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                   getDDXElementName()), e);
        }
    }

    /**
     * Translates each set DDX attribute into the matching call on the current top frame; unset
     * attributes leave inherited values alone. Some DDX names map to differently named properties:
     * color to text fill color, text-indent to first-line indent, and space to XML space.
     */
    private void applyAttributesToStyledTextSubcomponent(final AFMLAttributeInheritanceStack parentInheritanceStack,
                                                         final BuiltInKeyContext bikc) throws DDXMException {

        try {
            // Process each attribute that has been set
            if (isSetColor()) {
                parentInheritanceStack.processAttributeTextFillColor(getColor());
            }

            if (isSetFont()) {
                parentInheritanceStack.processAttributeFont_Shorthand(getFont());
            }

            if (isSetFontFamily()) {
                parentInheritanceStack.processAttributeFontFamily(getFontFamily());
            }

            if (isSetFontSize()) {
                parentInheritanceStack.processAttributeFontSize(getFontSize());
            }

            if (isSetFontStretch()) {
                parentInheritanceStack.processAttributeFontStretch(getFontStretch());
            }

            if (isSetFontStyle()) {
                parentInheritanceStack.processAttributeFontStyle(getFontStyle());
            }

            if (isSetFontWeight()) {
                parentInheritanceStack.processAttributeFontWeight(getFontWeight());
            }

            if (isSetLineHeight()) {
                parentInheritanceStack.processAttributeLineHeight_Shorthand(getLineHeight());
            }

            if (isSetLeaderPattern()) {
                parentInheritanceStack
                        .processAttributeLeaderPattern_Shorthand(getLeaderPattern());
            }

            if (isSetMargin()) {
                parentInheritanceStack.processAttributeMargin_Shorthand(getMargin());
            }

            if (isSetMarginTop()) {
                parentInheritanceStack.processAttributeMarginTop(getMarginTop());
            }

            if (isSetMarginRight()) {
                parentInheritanceStack.processAttributeMarginRight(getMarginRight());
            }

            if (isSetMarginBottom()) {
                parentInheritanceStack.processAttributeMarginBottom(getMarginBottom());
            }

            if (isSetMarginLeft()) {
                parentInheritanceStack.processAttributeMarginLeft(getMarginLeft());
            }

            if (isSetSpace()) {
                parentInheritanceStack.processAttributeXMLSpace_Shorthand(getSpace());
            }

            if (isSetTextAlign()) {
                parentInheritanceStack.processAttributeTextAlign(getTextAlign());
            }

            if (isSetTextDecoration()) {
                parentInheritanceStack
                        .processAttributeTextDecoration_Shorthand(getTextDecoration());
            }

            if (isSetTextIndent()) {
                parentInheritanceStack.processAttributeIndentFirst(getTextIndent());
            }

            if (isSetVerticalAlign()) {
                parentInheritanceStack
                        .processAttributeVerticalAlign_Shorthand(getVerticalAlign());
            }

            // As in appendStyledTextAttributes, the destination is taken once and cleared. This
            // runs before children are added, so an enclosing element becomes the link source
            // ahead of its children.
            if (bikc != null && bikc.hasDestination()) {
                parentInheritanceStack.processAttributeUI_ExternalDestination(bikc.getDestination());
                bikc.setDestination(null);
            }

            // The target locale is applied through its toString form whenever a context exists.
            if (getContext() != null) {
                parentInheritanceStack.processAttributeLocale_Shorthand(getContext().getTargetLocale().toString());
            }
        } catch (AFMLExceptionInvalidParameter e) {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                   getDDXElementName()), e);

        } catch (AFMLExceptionUnsupportedFeature e) {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                   getDDXElementName()), e);
        }
    }

    /**
     * Walks this element's content in order, converting each child with Node.convertChild. Strings
     * become AFML text nodes under the new element, each in its own pushed frame.
     * StyledTextContent children recurse with the same stack and bikc, and other objects are
     * ignored.
     */
    private void addStyledTextDerivedChildrenToAFMLTree(final AFMLTreeNode_Element afmlTreeParentElement,
                                                        final AFMLAttributeInheritanceStack parentInheritanceStack,
                                                        final BuiltInKeyContext bikc) throws PDFMException, IOException,
                                                                                     DDXMException {
        Iterator itr = getChildren().iterator();

        while (itr.hasNext()) {
            Object cmc = Node.convertChild(itr.next());

            // Handles any inline, primitive content (strings)
            if (cmc instanceof String) {

                // Each text run gets its own frame and pops it right after its node is created.
                // The node's style snapshot comes from getStackTop, and nothing pushed for it
                // carries over to the next sibling.
                try {
                    // Create new inheritance stack for a piece of primitive DDX content
                    parentInheritanceStack.pushInheritable();

                    StringBuffer formattedTextStringBuffer = new StringBuffer((String) cmc);

                    // Normalize CR and CRLF to LF, and tabs to spaces
                    int index = 0;

                    // Normalizes line ends and tabs in place, one index at a time. A CR before an
                    // LF is deleted, which leaves the LF at index so the increment steps past it.
                    // A lone CR becomes LF and a tab becomes one space, so a\r\nb\rc\td becomes
                    // a\nb\nc d. Every other character, including spaces, is kept.
                    while (index < formattedTextStringBuffer.length()) {
                        // Carriage Return
                        if (formattedTextStringBuffer.charAt(index) == 0x0D) {
                            // If this is a Carriage Return followed by a newline, drop the CR
                            if (index + 1 < formattedTextStringBuffer.length() &&
                                formattedTextStringBuffer.charAt(index + 1) == 0x0A) {
                                formattedTextStringBuffer.deleteCharAt(index);
                            } else {
                                // Replace a lone CR with newline
                                formattedTextStringBuffer.replace(index, index + 1, "\n");
                            }
                        } else if (formattedTextStringBuffer.charAt(index) == 0x0A) { // Normal newline
                            // Do nothing, leave as-is
                        } else if (formattedTextStringBuffer.charAt(index) == 0x09) {
                            // Replace the tab with a single space
                            formattedTextStringBuffer.replace(index, index + 1, " ");
                        } else if (formattedTextStringBuffer.charAt(index) == 0x20) { // Regular space
                            // Do nothing, leave as-is
                        }

                        // Move to the next character
                        index++;
                    }

                    // Add a text node for non-empty content
                    if (formattedTextStringBuffer.length() > 0) {
                        // A string that is empty after normalization adds no node, though its
                        // frame is still pushed and popped. Normalization shortens a string only
                        // by dropping a CR that precedes an LF, so a non-empty input stays
                        // non-empty.
                        AFMLTreeNode_Text relatedAFMLFormattedTextNode = new AFMLTreeNode_Text(parentInheritanceStack
                                .getStackTop(), formattedTextStringBuffer.toString());
                        afmlTreeParentElement.addLastChildNode(relatedAFMLFormattedTextNode, false, false);
                    }

                    // Remove this inline component's inheritance from stack
                    parentInheritanceStack.pop();
                } catch (UnsupportedFontException e) {
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                           getDDXElementName()), e);
                } catch (InvalidFontException e) {
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                           getDDXElementName()), e);
                } catch (FontLoadingException e) {
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                           getDDXElementName()), e);
                } catch (AFMLExceptionInvalidParameter e) {
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                           getDDXElementName()), e);
                } catch (AFMLExceptionUnsupportedFeature e) {
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,
                                                           getDDXElementName()), e);
                }
            } else if (cmc instanceof StyledTextContent) {
                ((StyledTextContent) cmc)
                        .addStyledTextSubcomponentToAFMLTree(afmlTreeParentElement, parentInheritanceStack, bikc);
            }
        }
    }

    /**
     * Debug form listing the element name and each converted child, for example {B content="Hi"};
     * nested elements appear through their own toString.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(getDDXElementName());
        Iterator itr = getChildren().iterator();

        while (itr.hasNext()) {
            sb.append(" ");
            sb.append("content=\"");
            sb.append(Node.convertChild(itr.next()));
            sb.append("\"");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Sanity checks the StyledText segment
     */
    @Override
    public void validate() {
        // Runs the inherited checks first, then two independent stages: header/footer alignment
        // correction, then per-element checks. Problems are logged rather than thrown; only
        // textAlign may be rewritten.
        super.validate();
        // In the LC8_2 compatibility mode only a warning is logged, and textAlign is left as set.
        if (!isOverrideAlignemnet()) {
            // LC 8.2 compatibility mode: alignment is not overridden
            LOGGER.log(DDXMMsgSet.DDXM_W06014_DDX_COMPATIBILITY_MODE_8_2);
        } else {

            // Inform the user if the attribute value contradicts the
            // default alignment set by Header and Footer Zone alignment;
            // if they contradict, adjust the alignment semantically
            if (getParent() instanceof BlockText) {
                // The correction applies only when the parent chain is exactly BlockText, then
                // StyledText, then HeaderFooterZone; any other ancestry skips it.
                BlockText parentBlockText = (BlockText) getParent();
                if (parentBlockText.getParent() instanceof StyledText) {
                    StyledText styText = (StyledText) parentBlockText.getParent();
                    if (styText.getParent() instanceof HeaderFooterZone) {
                        HeaderFooterZone hfz = (HeaderFooterZone) styText.getParent();
                        // A set textAlign that differs from the zone is logged and replaced by the
                        // zone's own alignment; for example, a Span with text-align right under a
                        // Center zone becomes center. An unset textAlign stays unset, and zone
                        // names are compared case-sensitively.
                        if ("Left".equals(hfz.getDDXElementName())) {
                            if (isSetTextAlign() && !"left".equals(getTextAlign())) {
                                LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN, getTextAlign(),
                                           "<StyledText>...<" + getDDXElementName() + "> child of <Left>", "left");
                                setTextAlign("left");
                            }
                        } else if ("Center".equals(hfz.getDDXElementName())) {
                            if (isSetTextAlign() && !"center".equals(getTextAlign())) {
                                LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN, getTextAlign(),
                                           "<StyledText>...<" + getDDXElementName() + "> child of <Center>", "center");
                                setTextAlign("center");
                            }
                        } else if ("Right".equals(hfz.getDDXElementName())) {
                            if (isSetTextAlign() && !"right".equals(getTextAlign())) {
                                LOGGER.log(DDXMMsgSet.DDXM_W06002_INVALID_TEXT_ALIGN, getTextAlign(),
                                           "<StyledText>...<" + getDDXElementName() + ">  child of <Right>", "right");
                                setTextAlign("right");
                            }
                        }
                    }
                }
            }
        }

        // These element names are compared case-sensitively, unlike in the AFML path, so a
        // lower-case b or leader is not checked here.
        if (LEADER.equals(getDDXElementName())) {
            Iterator itr = getChildren().iterator();
            while (itr.hasNext()) {
                Object cmc = Node.convertChild(itr.next());
                if (cmc instanceof StyledTextContent) {
                    // Logged once per nested element, so a Leader holding two nested elements
                    // produces two messages; plain string children are not reported.
                    getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06001_INVALID_LEADER_CHILDREN),
                                               LOGGER);
                }
            }
        } else if (SPACE.equals(getDDXElementName())) {
            Iterator itr = getChildren().iterator();
            while (itr.hasNext()) {
                Object cmc = Node.convertChild(itr.next());
                if (cmc instanceof StyledTextContent) {
                    // Space content is never rendered, and each nested styled element inside it is
                    // reported with its own message.
                    getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06013_INVALID_SPACE_CHILDREN),
                                               LOGGER);
                }
            }

        } else if (B.equals(getDDXElementName())) {
            if (isSetFontWeight()) {
                LOGGER.log(DDXMMsgSet.DDXM_W06005_INVALID_FONT_WEIGHT, getFontWeight(), "<b>", "bold");
            }

        } else if (I.equals(getDDXElementName())) {
            if (isSetFontStyle()) {
                LOGGER.log(DDXMMsgSet.DDXM_W06006_INVALID_FONT_STYLE, getFontStyle(), "<i>", "italic");
            }

        } else if (SUB.equals(getDDXElementName())) {
            // Sub and Sup apply a baseline shift, so a set vertical-align draws a warning naming
            // the implied value; nothing is changed.
            if (isSetVerticalAlign()) {
                LOGGER.log(DDXMMsgSet.DDXM_W06008_INVALID_FONT_VALIGN, getVerticalAlign(), "<sub>", "subscript");
            }

        } else if (SUP.equals(getDDXElementName())) {
            if (isSetVerticalAlign()) {
                LOGGER.log(DDXMMsgSet.DDXM_W06008_INVALID_FONT_VALIGN, getVerticalAlign(), "<sup>", "superscript");
            }

        }
    }

    /**
     * The children are the list returned by getContent, which both rendering paths and validate
     * walk in order.
     */
    @Override
    public List getChildren() {
        return getContent();
    }

    @Override
    public void setChildren(List children) {
        unsetContent();
        getContent().addAll(children);
    }

    /** {@inheritDoc} */
    @Override
    public Context getContext() {
        // Delegates to the inherited context. A null result leaves out xml:lang in the markup and
        // the locale in the AFML frame.
        return super.getContext();
    }

    /**
     * True in every compatibility mode except LC8_2; validate uses it to decide whether
     * header/footer alignment may be overridden.
     */
    private boolean isOverrideAlignemnet() {
        return !(getDdx().getEnvironment().getCompatibilityMode() == Environment.CompatibilityMode.COMPATIBILITY_MODE_LC8_2);

    }

}
