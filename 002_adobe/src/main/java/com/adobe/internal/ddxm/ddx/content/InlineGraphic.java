/*
 * Represents an inline graphic inside styled text, and carries it through validation, text output
 * and layout-tree building. validate corrects the inline-align of a graphic that is the last
 * content of a Left, Center or Right header/footer zone. appendStyledText writes the graphic as a
 * self-closing element with its set attributes. addStyledTextSubcomponentToAFMLTree pushes an
 * attribute level and resets the graphic attributes to defaults. It then applies this node's own
 * values, adds an element built from the stack top, and pops the level, so push, apply, build and
 * pop must run in that order.
 */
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
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.InlineGraphicType;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;
import com.adobe.service.ddxm.client.Environment;

import java.io.IOException;
import java.util.Iterator;

public class InlineGraphic extends InlineGraphicType implements StyledTextContent
{
    /**
     * One logger shared by all instances, used for the compatibility-mode and inline-align
     * warnings.
     */
    private static final AdobeLogger       LOGGER           = PDFMLogger.getAdobeLogger(InlineGraphic.class);

    /**
     * Validates the usage of this {@link Node}
     */
    @Override
    public void validate()
    {
        // Parent-type validation runs first, including in compatibility mode, which returns early
        // below.
        super.validate();

        // Under compatibility mode LC8_2 the alignment check is skipped entirely, so any
        // inline-align value is left as written.
        if (!isOverrideAlignemnet())
        {
            // Issue a warning that compatibility mode 8.2 is in effect
            LOGGER.log(DDXMMsgSet.DDXM_W06014_DDX_COMPATIBILITY_MODE_8_2);
            return;
        }

        // Only a graphic whose parent is a BlockText is checked; any other parent leaves the node
        // unchanged.
        if (this.getParent() instanceof BlockText)
        {
            BlockText parent = (BlockText) this.getParent();
            // textFollowingGraphic becomes true only for non-blank text that appears after some
            // graphic in the same block.
            boolean textFollowingGraphic = false;
            boolean firstGraphicSeen = false;
            // Walks the parent's children in document order. Strings are trimmed, so
            // whitespace-only text is ignored. Example: ["Page ", graphic] leaves the flag false,
            // while [graphic, " 3"] sets it and stops the loop. Any InlineGraphic sibling sets
            // firstGraphicSeen, not only this one.
            Iterator<?> itr = parent.getContent().iterator();
            while (itr.hasNext())
            {
                Object child = itr.next();
                if (child instanceof String)
                {
                    String strChild = ((String) child).trim();
                    if ((strChild.length() > 0) && (firstGraphicSeen == true))
                    {
                        textFollowingGraphic = true;
                        break;
                    }
                }
                else
                {
                    // Non-string children go through Node.convertChild before the type test; nodes
                    // other than InlineGraphic do not change either flag.
                    Node node = (Node) Node.convertChild(child);
                    if (node instanceof InlineGraphic)
                    {
                        firstGraphicSeen = true;
                    }
                }
            }
            // if the "InlineGraphic" is a child
            // of "<left> <center> <right>" then check if
            // inline-align, if set, is of the correct value.
            if (!textFollowingGraphic)
            {
                // The correction applies only along the chain BlockText inside StyledText inside
                // HeaderFooterZone; each step is type-checked before the cast.
                if(parent.getParent() instanceof StyledText )
                {
                    StyledText grandParent = (StyledText) parent.getParent();
                    if(grandParent.getParent() instanceof HeaderFooterZone)
                    {
                        HeaderFooterZone greatGrandParent = (HeaderFooterZone)grandParent.getParent();
                        // Zone names are compared case-sensitively, so only "Left", "Center" and
                        // "Right" are recognised. Any other name leaves the value alone.
                        if("Left".equals(greatGrandParent.getDDXElementName()))
                        {
                            // An unset inline-align is never filled in; only an explicit value
                            // that disagrees with the zone is replaced.
                            if (this.isSetInlineAlign())
                            {
                                if (!"left".equals(this.getInlineAlign()))
                                {

                                    // The warning is logged before the setter runs, so it reports
                                    // the original value. Example: inline-align="center" under
                                    // Left logs "center" and the expected "left", then stores
                                    // "left".
                                    LOGGER.log(DDXMMsgSet.DDXM_W06013_INVALID_INLINE_ALIGN, this.getInlineAlign(), "<StyledText>...<"+getDDXElementName()+"> " + "child of <Left>","left");
                                    this.setInlineAlign("left");
                                }
                            }
                        }
                        else if ("Center".equals(greatGrandParent.getDDXElementName()))
                        {
                            // Same rule for a Center zone: a set value other than "center" is
                            // logged and replaced.
                            if (this.isSetInlineAlign())
                            {
                            if (!"center".equals(this.getInlineAlign()))
                                {
                                    LOGGER.log(DDXMMsgSet.DDXM_W06013_INVALID_INLINE_ALIGN, this.getInlineAlign(), "<StyledText>...<"+getDDXElementName()+"> " + "child of <Center>","center");
                                    this.setInlineAlign("center");
                                }
                            }
                        }
                        else if ("Right".equals(greatGrandParent.getDDXElementName()))
                        {
                            // Same rule for a Right zone: a set value other than "right" is logged
                            // and replaced.
                            if (this.isSetInlineAlign())
                            {
                                    if (!"right".equals(this.getInlineAlign()))
                                    {
                                        LOGGER.log(DDXMMsgSet.DDXM_W06013_INVALID_INLINE_ALIGN, this.getInlineAlign(), "<StyledText>...<"+getDDXElementName()+">  " + "child of <Right>","right");
                                        this.setInlineAlign("right");
                                    }
                            }
                         }
                    }
                }
            }
        }
    }

    @Override
    public void appendStyledText(StringBuffer buffer, BuiltInKeyContext builtInKeyContext) throws PDFMException, 
            IOException
    {
        // The tag is the DDX element name in lower case. Example: name "Image" with a source
        // yields <image graphic-source="..."/>.
        buffer.append("<" + getDDXElementName().toLowerCase());
        // Attributes are inserted between the tag name and "/>", so they always end up inside the
        // self-closing tag.
        appendStyledTextAttributes(buffer, builtInKeyContext);
        buffer.append("/>");
    }


    /**
     * Each attribute is written only when it is set, in a fixed order. Values are escaped before
     * they are inserted between quotes.
     */
    private void appendStyledTextAttributes(StringBuffer buffer, BuiltInKeyContext builtInKeyContext)
    {
        // DDX attribute names map to styled-text names here. Source becomes graphic-source,
        // ScaleToFit becomes graphic-scale-to-fit-strategy, and Rotate90 becomes
        // reference-orientation.
        if (isSetSource())
            buffer.append(" graphic-source=\"" + EncodeXMLSpecialChars.encodeXMLChars(getSource()) + "\"");
        if (isSetInlineAlign())
            buffer.append(" inline-align=\"" + EncodeXMLSpecialChars.encodeXMLChars(getInlineAlign()) + "\"");
        if (isSetBlockAlign())
            buffer.append(" block-align=\"" + EncodeXMLSpecialChars.encodeXMLChars(getBlockAlign()) + "\"");
        if (isSetVerticalAlign())
            buffer.append(" vertical-align=\"" + EncodeXMLSpecialChars.encodeXMLChars(getVerticalAlign()) + "\"");
        if (isSetWidth())
            buffer.append(" width=\"" + EncodeXMLSpecialChars.encodeXMLChars(getWidth()) + "\"");
        if (isSetHeight())
            buffer.append(" height=\"" + EncodeXMLSpecialChars.encodeXMLChars(getHeight()) + "\"");
        if (isSetScaleToFit())
            buffer.append(" graphic-scale-to-fit-strategy=\"" + EncodeXMLSpecialChars.encodeXMLChars(getScaleToFit()) + "\"");
        if (isSetRotate90())
            buffer.append(" reference-orientation=\"" + EncodeXMLSpecialChars.encodeXMLChars(getRotate90()) + "\"");
    }
 

    /**
     * Builds one layout-tree element for this graphic. Any of the caught AFML or font exceptions
     * is rethrown as a DDXMException that names the element.
     */
    @Override
    public void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element treeNode,
            AFMLAttributeInheritanceStack attrStack, BuiltInKeyContext builtInKeyContext) throws PDFMException,
            IOException, DDXMException
    {
        try
        {
            // nodeId stays unset unless the element name is recognised; the check further down
            // turns that case into an error.
            AFMLTreeNode__TypeId nodeId = AFMLTreeNode__TypeId.unset;
            
            // Opens a new inheritable level, so the attributes set here affect only this element
            // until the matching pop.
            attrStack.pushInheritable();
            
            // The name match ignores case, so "IMG", "Image" and "graphic" all select the inline
            // foreign-object reference node.
            if (getDDXElementName().equalsIgnoreCase("img") ||getDDXElementName().equalsIgnoreCase("image") ||
            	getDDXElementName().equalsIgnoreCase("graphic"))
            {
                nodeId = AFMLTreeNode__TypeId.Content_InlineForeignObjectReference;
                
                // non-inheritable attributes: reset to their default values
                attrStack.processAttributeBackgroundColor("-default-");
                // The reset runs before this node's own attributes are applied, so values from an
                // enclosing element never leak in. A set value such as the graphic source then
                // overwrites its default.
                attrStack.processAttributeBorder_Shorthand("-default-");
                attrStack.processAttributeMargin_Shorthand("-default-");
                attrStack.processAttributeTabStopIndex("-default-");
                attrStack.processAttributeBlockVAlign("-default-");
                attrStack.processAttributeGraphic_GraphicContentHeight("-default-");
                attrStack.processAttributeGraphic_GraphicContentWidth("-default-");
                attrStack.processAttributeGraphic_GraphicScaleToFitStrategy("-default-");
                attrStack.processAttributeGraphic_GraphicScaleToFitEnable("-default-");
                attrStack.processAttributeGraphic_GraphicScaleToFitMaximum("-default-");
                attrStack.processAttributeGraphic_GraphicScaleToFitMinimum("-default-");               
                attrStack.processAttributeGraphic_GraphicScalingAllowedHeightFactors("-default-");               
                attrStack.processAttributeGraphic_GraphicScalingAllowedWidthFactors("-default-");               
                attrStack.processAttributeGraphic_GraphicScalingAspectRatio("-default-");               
                attrStack.processAttributeGraphic_GraphicScalingMethod("-default-");               
                attrStack.processAttributeGraphic_GraphicSource("-default-");                
                attrStack.processAttributeGraphic_GraphicSourcePage("-default-");               
                attrStack.processAttributeGraphic_InternalGraphicContentDataKey("-default-");               
            }
            
            // now apply the attributes
            applyAttributesToStyledTextSubcomponent(attrStack, builtInKeyContext);
            
            // The name check comes after the attributes are applied, so an unrecognised name still
            // processes its attributes before failing with S06014.
            if(nodeId == AFMLTreeNode__TypeId.unset)
            {
                throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,getDDXElementName()));         
            }
            
            // The element takes the current stack top, which holds the merged attributes of this
            // level. It must be built before the pop below discards that level.
            AFMLTreeNode_Element newElementNode = new AFMLTreeNode_Element(nodeId,attrStack.getStackTop());
            
            treeNode.addLastChildNode(newElementNode, false, false);

            // Pop out the attributes
            attrStack.pop();
        
        }
        catch(AFMLExceptionInvalidParameter e)
        {
            // Each caught exception type maps to the same S06014 message with the element name,
            // and keeps the original exception as the cause.
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,getDDXElementName()),
                    e);
        }
        catch (AFMLExceptionUnsupportedFeature e)
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,getDDXElementName()),
                    e);
        }
        catch (UnsupportedFontException e)
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,getDDXElementName()),
                    e);
        }
        catch (InvalidFontException e)
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,getDDXElementName()),
                    e);
        }
        catch (FontLoadingException e)
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,getDDXElementName()),
                    e);
        }    
         
    }
    
    /**
     * Applies each set attribute to the current stack level. InlineAlign becomes text-align and
     * BlockAlign becomes block v-align. Width and Height become inline and block progression
     * dimensions, and Rotate90 becomes reference orientation. A rejected value is wrapped as
     * S06014.
     */
    private void applyAttributesToStyledTextSubcomponent(AFMLAttributeInheritanceStack attrStack, BuiltInKeyContext builtInKeyContext) throws DDXMException
    {
        try
        {
            if(isSetSource())
            {
                attrStack.processAttributeGraphic_GraphicSource(getSource());
            }
            
            if(isSetInlineAlign())
                attrStack.processAttributeTextAlign(getInlineAlign());
            if(isSetBlockAlign())
                attrStack.processAttributeBlockVAlign(getBlockAlign());
            if(isSetVerticalAlign())
                attrStack.processAttributeVerticalAlign_Shorthand(getVerticalAlign());
            if(isSetWidth())
                attrStack.processAttributeInlineProgressionDimension_Shorthand(getWidth());
            if(isSetHeight())
                attrStack.processAttributeBlockProgressionDimension_Shorthand(getHeight());
            if(isSetScaleToFit())
                attrStack.processAttributeGraphic_GraphicScaleToFitStrategy(getScaleToFit());
            if(isSetRotate90())
                attrStack.processAttributeReferenceOrientation(getRotate90());
        }
        catch(AFMLExceptionInvalidParameter e)
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06014_ERROR_PROCESSING_STYLEDTEXT_COMPONENT,getDDXElementName()),
                    e);
        }
    }


    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The output looks like {name  SourceNode="x"}. The extra space comes from the separator
        // followed by the attribute's own leading space.
        StringBuffer buffer = new StringBuffer("{");
        buffer.append(this.getDDXElementName());
        buffer.append(" ");

        if (this.isSetSource())
        {
            buffer.append(" SourceNode=\"" + getSource() + "\"");
        }

        buffer.append("}");

        return buffer.toString();
    }
    
    /**
     * Checks the flag for honoring block/inline alignment
     * 
     * @return true if block/inline alignment are to be honored and false if they
     *         are to be ignored.
     */
    private boolean isOverrideAlignemnet()
    { 
        // Returns false only in LC8_2 compatibility mode; every other mode has the alignment
        // checked.
        return getDdx().getEnvironment().getCompatibilityMode() != Environment.CompatibilityMode.COMPATIBILITY_MODE_LC8_2;
    }

}
