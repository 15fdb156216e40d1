// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// A layout tree: layout regions (panels with their content region), their sequence, and the flow of
// content. formatAll lays the flow out into panels: the first panel uses the first region, later panels
// take the other regions in turn (so a first page, then even and odd pages).
package com.adobe.internal.afml;

import com.adobe.fontengine.inlineformatting.css20.CSS20FontSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AFMLTree
{
    private final AFMLTreeNode_Element root;
    private final CSS20FontSet fontSet;
    private List<AFMLPanel> panels;

    public AFMLTree(AFMLAttributeSet rootAttributes, CSS20FontSet fontSet)
    {
        this.root = new AFMLTreeNode_Element(AFMLTreeNode__TypeId.Root, rootAttributes);
        this.fontSet = fontSet;
    }

    public AFMLTreeNode_Element getRootNode()
    {
        return root;
    }

    public CSS20FontSet getFontSet()
    {
        return fontSet;
    }

    /**
     * Lays out the whole tree.
     * @param startingPageNumber the page number of the first panel (unused by the stand-in: the page numbers
     *        in the content are already text)
     */
    public void formatAll(int startingPageNumber)
    {
        List<AFMLPanel.Frame> frames = new ArrayList<AFMLPanel.Frame>();
        findFrames(root, frames);
        if (frames.isEmpty())
        {
            AFMLAnomalies.AFMLErrorStop("The layout tree has no layout region");
        }
        AFMLTreeNode_Element flow = find(root, AFMLTreeNode__TypeId.Content_FlowInstream);
        if (flow == null)
        {
            AFMLAnomalies.AFMLErrorStop("The layout tree has no flow");
        }
        panels = AFMLFormatter.format(flow, fontSet, frames, true, 1.0);
    }

    /** The panels laid out by formatAll (empty before it). */
    public List<AFMLPanel> getFormattedPanels()
    {
        return panels == null ? Collections.<AFMLPanel>emptyList() : Collections.unmodifiableList(panels);
    }

    /** One frame per panel region: the panel's size, its content region as padding. */
    private static void findFrames(AFMLTreeNode_Element element, List<AFMLPanel.Frame> frames)
    {
        for (AFMLTreeNode node : element.getChildNodes())
        {
            if (!(node instanceof AFMLTreeNode_Element))
            {
                continue;
            }
            AFMLTreeNode_Element child = (AFMLTreeNode_Element) node;
            if (child.getTypeId() == AFMLTreeNode__TypeId.LayoutRegion_Panel)
            {
                AFMLAttributeSet panel = child.getAttributes();
                double width = panel.getLength("width", 0);
                double height = panel.getLength("height", 0);
                double left = panel.getLength("padding-left", 0);
                double top = panel.getLength("padding-top", 0);
                double right = panel.getLength("padding-right", 0);
                double bottom = panel.getLength("padding-bottom", 0);
                AFMLTreeNode_Element region = find(child, AFMLTreeNode__TypeId.LayoutRegion_PositionedMinimal);
                if (region != null)
                {
                    AFMLAttributeSet content = region.getAttributes();
                    left = content.getLength("left", left);
                    top = content.getLength("top", top);
                    right = width > 0 ? width - left - content.getLength("width", width - left - right) : right;
                    bottom = height > 0 ? height - top - content.getLength("height", height - top - bottom) : bottom;
                }
                frames.add(new AFMLPanel.Frame(panel.get("master-name"), width, height, left, top, right, bottom,
                    panel.get("vertical-align", "top"), !"no-wrap".equals(panel.get("wrap-option"))));
            }
            else
            {
                findFrames(child, frames);
            }
        }
    }

    static AFMLTreeNode_Element find(AFMLTreeNode_Element element, AFMLTreeNode__TypeId typeId)
    {
        for (AFMLTreeNode node : element.getChildNodes())
        {
            if (node instanceof AFMLTreeNode_Element)
            {
                AFMLTreeNode_Element child = (AFMLTreeNode_Element) node;
                if (child.getTypeId() == typeId)
                {
                    return child;
                }
                AFMLTreeNode_Element found = find(child, typeId);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
