// Stand-in for the PDF toolkit library (services.xfatext), written for this project from its callers; hands
// on to Apache PDFBox for drawing. The result of formatting a layout tree: per panel, the box of its content,
// its links and its graphics; renderRegion draws a panel's text into a port.
package com.adobe.internal.pdftoolkit.services.xfatext;

import com.adobe.fontengine.font.FontLoadingException;
import com.adobe.internal.afml.AFMLException;
import com.adobe.internal.afml.AFMLPanel;
import com.adobe.internal.afml.AFMLTree;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.pdf.content.InstructionFactory;
import com.adobe.internal.pdftoolkit.pdf.contentmodify.ContentWriter;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.services.pdfport.PDFPort;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDFont;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FormatXFAResultInfo
{
    private final List<AFMLPanel> panels;

    /** The result of a tree; formats it first (from page 1) when that was not done. */
    public FormatXFAResultInfo(AFMLTree tree)
    {
        if (tree.getFormattedPanels().isEmpty())
        {
            tree.formatAll(1);
        }
        this.panels = tree.getFormattedPanels();
    }

    /** The result of panels formatted otherwise; for the stand-in's own use. */
    public FormatXFAResultInfo(List<AFMLPanel> panels)
    {
        this.panels = panels;
    }

    public List<AFMLPanel> getPanels()
    {
        return panels;
    }

    /** Per panel, the box of its content (in the panel, y up). */
    public ArrayList getRegionSizes()
    {
        ArrayList<RegionAndAnnotInfo> regions = new ArrayList<RegionAndAnnotInfo>();
        for (AFMLPanel panel : panels)
        {
            regions.add(new RegionAndAnnotInfo(panel.getIndex(), panel.getFrame().name, "", panel.getContentLeft(),
                panel.getContentTop(), panel.getContentRight(), panel.getContentBottom(), panel.getContentLeft(),
                panel.getContentTop(), panel.getContentRight(), panel.getContentBottom(), true, 1.0, 1.0, 0.0, ""));
        }
        return regions;
    }

    /** The link areas of all panels; each names its destination. */
    public ArrayList getAnnotationsList()
    {
        ArrayList<RegionAndAnnotInfo> links = new ArrayList<RegionAndAnnotInfo>();
        for (AFMLPanel panel : panels)
        {
            for (AFMLPanel.Link link : panel.getLinks())
            {
                links.add(new RegionAndAnnotInfo(panel.getIndex(), panel.getFrame().name, link.destination, link.left,
                    link.top, link.right, link.bottom, link.left, link.top, link.right, link.bottom, true, 1.0, 1.0,
                    0.0, ""));
            }
        }
        return links;
    }

    /** The places kept for graphics in the text of all panels; each names its graphic. */
    public ArrayList getGraphicsList()
    {
        ArrayList<RegionAndAnnotInfo> graphics = new ArrayList<RegionAndAnnotInfo>();
        for (AFMLPanel panel : panels)
        {
            for (AFMLPanel.Graphic graphic : panel.getGraphics())
            {
                double top = graphic.bottom + graphic.height;
                double right = graphic.left + graphic.width;
                graphics.add(new RegionAndAnnotInfo(panel.getIndex(), panel.getFrame().name, "", graphic.left, top,
                    right, graphic.bottom, graphic.left, top, right, graphic.bottom, true, 1.0, 1.0, 0.0, graphic.key));
            }
        }
        return graphics;
    }

    /**
     * Draws the text of the panel into the port, its fonts added to the port's resources.
     * @param flags unused by the stand-in
     */
    public void renderRegion(PDFPort port, int panelIndex, int flags)
    {
        ContentWriter writer = port.getContentWriter();
        render(panels.get(panelIndex), writer.getPDFDocument().getPDDocument(), port.getResources(), writer);
    }

    /** Draws the text runs of a panel; for the stand-in's own use. */
    public static void render(AFMLPanel panel, PDDocument document, PDFResources resources, ContentWriter writer)
    {
        PDResources pdResources = new PDResources((COSDictionary) resources.getCosObject().getPDFBoxObject());
        try
        {
            for (AFMLPanel.Run run : panel.getRuns())
            {
                double r = ((run.rgb >> 16) & 0xFF) / 255.0;
                double g = ((run.rgb >> 8) & 0xFF) / 255.0;
                double b = (run.rgb & 0xFF) / 255.0;
                writer.write(InstructionFactory.newDeviceRGBFill(r, g, b));
                if (run.text.length() > 0)
                {
                    PDFont font = run.font.getPDFont(document);
                    COSName name = pdResources.add(font);
                    writer.write(InstructionFactory.newBeginText());
                    writer.write(InstructionFactory.newTextFont(name, run.fontSize));
                    writer.write(InstructionFactory.newTextMatrix(1, 0, 0, 1, run.x, run.baseline));
                    writer.write(InstructionFactory.newShowText(font.encode(run.text)));
                    writer.write(InstructionFactory.newEndText());
                }
                double thickness = Math.max(0.5, run.fontSize / 18);
                if (run.underline)
                {
                    writer.write(InstructionFactory.newRectangle(run.x, run.baseline - run.fontSize / 8, run.width,
                        thickness));
                    writer.write(InstructionFactory.newFillPath());
                }
                if (run.lineThrough)
                {
                    writer.write(InstructionFactory.newRectangle(run.x, run.baseline + run.fontSize / 4, run.width,
                        thickness));
                    writer.write(InstructionFactory.newFillPath());
                }
            }
        }
        catch (FontLoadingException e)
        {
            throw new AFMLException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }
}
