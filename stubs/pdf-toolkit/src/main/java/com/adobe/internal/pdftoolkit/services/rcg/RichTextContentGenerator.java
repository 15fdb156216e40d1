// Stand-in for the PDF toolkit library (services.rcg), written for this project from its callers. Rich text
// (an XML fragment of wrapper, p, span, b, i, sub, sup, br, leader elements with CSS-like attributes, as
// 002_adobe's StyledText writes it) is turned into a layout tree and laid out in one frame (see RCGOptions);
// generateXObject draws the result into a form XObject of the frame's size. Fonts come from the font set.
package com.adobe.internal.pdftoolkit.services.rcg;

import com.adobe.fontengine.inlineformatting.css20.CSS20FontSet;
import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLExceptionInvalidParameter;
import com.adobe.internal.afml.AFMLFormatter;
import com.adobe.internal.afml.AFMLPanel;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.afml.AFMLTreeNode_Text;
import com.adobe.internal.afml.AFMLTreeNode__TypeId;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.fontset.impl.PDFFontSetImpl;
import com.adobe.internal.pdftoolkit.pdf.contentmodify.ContentWriter;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.services.xfatext.FormatXFAResultInfo;
import com.adobe.internal.pdftoolkit.services.xobjhandler.XObjectUseOptions;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public final class RichTextContentGenerator
{
    private RichTextContentGenerator()
    {
    }

    /**
     * Lays the rich text out in the options' frame. With ShrinkToFit, text bigger than a given width or
     * height is laid out again with all font sizes scaled down until it fits.
     * @throws AFMLExceptionInvalidParameter when the rich text is not well-formed or has an illegal attribute
     */
    public static FormatXFAResultInfo preformatRCGContent(PDFDocument document, InputStream richText,
        PDFFontSet fontSet, RCGOptions options, XObjectUseOptions useOptions)
    {
        CSS20FontSet css20 = fontSet instanceof PDFFontSetImpl ? ((PDFFontSetImpl) fontSet).getCSS20FontSet()
            : new CSS20FontSet();
        AFMLTreeNode_Element flow = tree(richText, options);
        List<AFMLPanel.Frame> frames = new ArrayList<AFMLPanel.Frame>();
        frames.add(new AFMLPanel.Frame("rcg", options.getWidth(), options.getHeight(), options.getPaddingLeft(),
            options.getPaddingTop(), options.getPaddingRight(), options.getPaddingBottom(),
            options.getVerticalAlignment() == RCGAlignment.Bottom ? "bottom" : "top",
            options.getWrap() == RCGWrapOption.Wrap));
        List<AFMLPanel> panels = AFMLFormatter.format(flow, css20, frames, false, 1.0);
        if (options.getOverflow() == RCGOverflowMode.ShrinkToFit)
        {
            AFMLPanel panel = panels.get(0);
            double availableWidth = options.getWidth() - options.getPaddingLeft() - options.getPaddingRight();
            double availableHeight = options.getHeight() - options.getPaddingTop() - options.getPaddingBottom();
            double usedWidth = panel.getContentRight() - panel.getContentLeft();
            double usedHeight = panel.getContentTop() - panel.getContentBottom();
            double scale = 1.0;
            if (options.getWidth() > 0 && usedWidth > availableWidth && usedWidth > 0)
            {
                scale = Math.min(scale, availableWidth / usedWidth);
            }
            if (options.getHeight() > 0 && usedHeight > availableHeight && usedHeight > 0)
            {
                scale = Math.min(scale, availableHeight / usedHeight);
            }
            if (scale < 1.0)
            {
                panels = AFMLFormatter.format(flow, css20, frames, false, scale * 0.999);
            }
        }
        return new FormatXFAResultInfo(panels);
    }

    /** A form XObject of the frame's size (the content's, where the frame left it open) drawing the text. */
    public static PDFXObjectForm generateXObject(PDFDocument document, FormatXFAResultInfo preformatted,
        RCGOptions options, XObjectUseOptions useOptions)
    {
        AFMLPanel panel = preformatted.getPanels().get(0);
        ContentWriter writer = ContentWriter.newInstance(document);
        PDFResources resources = writer.getResources();
        FormatXFAResultInfo.render(panel, document.getPDDocument(), resources, writer);
        byte[] content = writer.close().getContents().getContents().toByteArray();
        PDFRectangle bbox = PDFRectangle.newInstance(document, 0, 0, panel.getWidth(), panel.getHeight());
        return PDFXObjectForm.newInstance(document, bbox, resources, content);
    }

    /** The flow of the rich text, under a root level holding the default style (and no-wrap if asked). */
    private static AFMLTreeNode_Element tree(InputStream richText, RCGOptions options)
    {
        Element root;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            root = builder.parse(richText).getDocumentElement();
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            throw new AFMLExceptionInvalidParameter("The rich text is not well-formed XML: " + e.getMessage());
        }
        AFMLAttributeInheritanceStack stack = new AFMLAttributeInheritanceStack();
        stack.pushInheritable();
        stack.processAttributeStyle(options.getDefaultStyle());
        if (options.getWrap() == RCGWrapOption.NoWrap)
        {
            stack.processAttributeWrapOption("no-wrap");
        }
        AFMLTreeNode_Element flow = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Content_FlowInstream,
            stack.getStackTop());
        add(root, flow, stack);
        stack.pop();
        return flow;
    }

    private static void add(Element element, AFMLTreeNode_Element parent, AFMLAttributeInheritanceStack stack)
    {
        stack.pushInheritable();
        String name = element.getNodeName().toLowerCase(Locale.ROOT);
        AFMLTreeNode__TypeId type = AFMLTreeNode__TypeId.Content_Inline;
        if (name.equals("p") || name.equals("div") || name.equals("body"))
        {
            type = AFMLTreeNode__TypeId.Content_Block;
        }
        else if (name.equals("br"))
        {
            type = AFMLTreeNode__TypeId.Content_InlineTextBreakAnchor;
        }
        else if (name.equals("leader"))
        {
            type = AFMLTreeNode__TypeId.Content_InlineLeader;
        }
        else if (name.equals("wrapper"))
        {
            type = AFMLTreeNode__TypeId.Content_WrapperGeneral;
        }
        else if (name.equals("b"))
        {
            stack.processAttributeFontWeight("bold");
        }
        else if (name.equals("i"))
        {
            stack.processAttributeFontStyle("italic");
        }
        else if (name.equals("sub"))
        {
            stack.processAttributeBaselineShift("subscript");
        }
        else if (name.equals("sup"))
        {
            stack.processAttributeBaselineShift("superscript");
        }
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            attribute(stack, attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        AFMLTreeNode_Element node = new AFMLTreeNode_Element(type, stack.getStackTop());
        parent.addLastChildNode(node, false, false);
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
            {
                node.addLastChildNode(new AFMLTreeNode_Text(stack.getStackTop(), child.getNodeValue()), false, false);
            }
            else if (child instanceof Element)
            {
                add((Element) child, node, stack);
            }
        }
        stack.pop();
    }

    private static void attribute(AFMLAttributeInheritanceStack stack, String name, String value)
    {
        if (name.equals("style"))
        {
            stack.processAttributeStyle(value);
        }
        else if (name.equals("font"))
        {
            stack.processAttributeFont_Shorthand(value);
        }
        else if (name.equals("xml:space"))
        {
            stack.processAttributeXMLSpace_Shorthand(value);
        }
        else if (name.equals("xml:lang"))
        {
            stack.processAttributeLocale_Shorthand(value);
        }
        else if (name.equals("external-destination"))
        {
            stack.processAttributeUI_ExternalDestination(value);
        }
        else if (name.equals("text-indent"))
        {
            stack.processAttributeIndentFirst(value);
        }
        else if (name.equals("leader-pattern"))
        {
            stack.processAttributeLeaderPattern_Shorthand(value);
        }
        else if (name.equals("vertical-align"))
        {
            stack.processAttributeVerticalAlign_Shorthand(value);
        }
        else if (!name.startsWith("xmlns"))
        {
            stack.processAttributeStyle(name + ":" + value);
        }
    }
}
