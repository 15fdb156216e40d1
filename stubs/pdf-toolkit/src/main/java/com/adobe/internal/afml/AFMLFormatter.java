// Stand-in for the outside layout library com.adobe.internal.afml, written for this project: the text
// layout in its plainest form. The blocks of a flow become paragraphs of styled runs (fonts chosen from a
// CSS 2.0 font set, measured with Apache PDFBox); lines break at line breaks and, where the frame has a
// width and wrapping is on, between words; lines are aligned (left, center, right) and stacked into
// panels, a new panel starting when one is full (when paginating).
package com.adobe.internal.afml;

import com.adobe.fontengine.font.Font;
import com.adobe.fontengine.font.FontLoadingException;
import com.adobe.fontengine.inlineformatting.css20.CSS20FontSet;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AFMLFormatter
{
    private static final int TEXT = 0;
    private static final int BREAK = 1;
    private static final int LEADER = 2;
    private static final int GRAPHIC = 3;

    /** A piece of inline content: text, a forced break, a leader or a graphic. */
    private static final class Item
    {
        final int kind;
        final String text;
        final AFMLAttributeSet attributes;

        Item(int kind, String text, AFMLAttributeSet attributes)
        {
            this.kind = kind;
            this.text = text;
            this.attributes = attributes;
        }
    }

    /** The inline content of one block, with the block's attributes and indents. */
    private static final class Paragraph
    {
        final AFMLAttributeSet attributes;
        final double startIndent;
        final double endIndent;
        final List<Item> items = new ArrayList<Item>();

        Paragraph(AFMLAttributeSet attributes, double startIndent, double endIndent)
        {
            this.attributes = attributes;
            this.startIndent = startIndent;
            this.endIndent = endIndent;
        }
    }

    /** A measured piece of a line: a word, a space, a leader or a graphic, in one style. */
    private static final class Piece
    {
        String text;
        final Font font;
        final double size;
        final int rgb;
        final boolean underline;
        final boolean lineThrough;
        final double shift;
        final String link;
        final boolean space;
        final boolean leader;
        final String leaderPattern;
        final String graphicKey;
        double width;
        final double ascent;
        final double descent;
        final double lineHeight;
        double x;

        Piece(String text, Font font, double size, int rgb, boolean underline, boolean lineThrough, double shift,
            String link, boolean space, boolean leader, String leaderPattern, String graphicKey, double width,
            double ascent, double descent, double lineHeight)
        {
            this.text = text;
            this.font = font;
            this.size = size;
            this.rgb = rgb;
            this.underline = underline;
            this.lineThrough = lineThrough;
            this.shift = shift;
            this.link = link;
            this.space = space;
            this.leader = leader;
            this.leaderPattern = leaderPattern;
            this.graphicKey = graphicKey;
            this.width = width;
            this.ascent = ascent;
            this.descent = descent;
            this.lineHeight = lineHeight;
        }
    }

    /** A line of pieces, with its place in the paragraph. */
    private static final class Line
    {
        final List<Piece> pieces = new ArrayList<Piece>();
        Paragraph paragraph;
        double indent;
        double width;
        double ascent;
        double descent;
        double height;
        double spaceBefore;
        double spaceAfter;
    }

    private final CSS20FontSet fontSet;
    private final double scale;

    private AFMLFormatter(CSS20FontSet fontSet, double scale)
    {
        this.fontSet = fontSet == null ? new CSS20FontSet() : fontSet;
        this.scale = scale;
    }

    /**
     * Lays out the content of the flow element into panels. Panel i uses frames.get(i) while there are
     * frames; after them the frames from the second on repeat (the first is for the first panel only).
     * Without paginate all content goes into one panel, running over its height if need be.
     * @param scale factor for all font sizes (1 for none)
     */
    public static List<AFMLPanel> format(AFMLTreeNode_Element flow, CSS20FontSet fontSet,
        List<AFMLPanel.Frame> frames, boolean paginate, double scale)
    {
        return new AFMLFormatter(fontSet, scale).layout(flow, frames, paginate);
    }

    private static AFMLPanel.Frame frame(List<AFMLPanel.Frame> frames, int index)
    {
        if (index < frames.size())
        {
            return frames.get(index);
        }
        if (frames.size() == 1)
        {
            return frames.get(0);
        }
        return frames.get(1 + (index - 1) % (frames.size() - 1));
    }

    private List<AFMLPanel> layout(AFMLTreeNode_Element flow, List<AFMLPanel.Frame> frames, boolean paginate)
    {
        List<Paragraph> paragraphs = new ArrayList<Paragraph>();
        Paragraph first = new Paragraph(flow.getAttributes(), 0, 0);
        collect(flow, first, paragraphs, 0, 0);
        paragraphs.add(first);
        // the paragraph list was built with each open paragraph added when closed; drop empty ones
        List<Paragraph> used = new ArrayList<Paragraph>();
        for (Paragraph paragraph : paragraphs)
        {
            if (!paragraph.items.isEmpty())
            {
                used.add(paragraph);
            }
        }

        // break all paragraphs into lines with the first frame's width
        AFMLPanel.Frame firstFrame = frame(frames, 0);
        List<Line> lines = new ArrayList<Line>();
        for (Paragraph paragraph : used)
        {
            lines.addAll(breakLines(paragraph, firstFrame));
        }

        // stack the lines into panels
        List<AFMLPanel> panels = new ArrayList<AFMLPanel>();
        List<List<Line>> panelLines = new ArrayList<List<Line>>();
        List<Line> current = new ArrayList<Line>();
        double usedHeight = 0;
        int panelIndex = 0;
        Paragraph lastParagraph = null;
        for (Line line : lines)
        {
            AFMLPanel.Frame frame = frame(frames, panelIndex);
            double available = frame.height > 0 ? frame.height - frame.paddingTop - frame.paddingBottom
                : Double.MAX_VALUE;
            double before = line.paragraph != lastParagraph && !current.isEmpty() ? line.spaceBefore : 0;
            if (paginate && !current.isEmpty() && usedHeight + before + line.height > available + 0.001)
            {
                panelLines.add(current);
                current = new ArrayList<Line>();
                usedHeight = 0;
                before = 0;
                panelIndex++;
            }
            line.spaceBefore = before;
            usedHeight += before + line.height + line.spaceAfter;
            current.add(line);
            lastParagraph = line.paragraph;
        }
        panelLines.add(current);
        for (int i = 0; i < panelLines.size(); i++)
        {
            panels.add(place(i, frame(frames, i), panelLines.get(i)));
        }
        return panels;
    }

    /** Walks the tree below the element, filling paragraphs; a block closes the open paragraph. */
    private void collect(AFMLTreeNode_Element element, Paragraph open, List<Paragraph> paragraphs,
        double startIndent, double endIndent)
    {
        for (AFMLTreeNode node : element.getChildNodes())
        {
            if (node instanceof AFMLTreeNode_Text)
            {
                open.items.add(new Item(TEXT, ((AFMLTreeNode_Text) node).getText(), node.getAttributes()));
                continue;
            }
            AFMLTreeNode_Element child = (AFMLTreeNode_Element) node;
            AFMLAttributeSet attributes = child.getAttributes();
            switch (child.getTypeId())
            {
            case Content_Block:
            case Content_FlowInstream:
                // the open paragraph ends here; the block is a paragraph of its own (and may hold more)
                paragraphs.add(new Paragraph(open.attributes, open.startIndent, open.endIndent));
                paragraphs.get(paragraphs.size() - 1).items.addAll(open.items);
                open.items.clear();
                double start = startIndent + attributes.getLength("margin-left", 0)
                    + attributes.getLength("start-indent", 0) + attributes.getLength("padding-left", 0);
                double end = endIndent + attributes.getLength("margin-right", 0)
                    + attributes.getLength("end-indent", 0) + attributes.getLength("padding-right", 0);
                Paragraph block = new Paragraph(attributes, start, end);
                collect(child, block, paragraphs, start, end);
                paragraphs.add(block);
                break;
            case Content_InlineTextBreakAnchor:
                open.items.add(new Item(BREAK, null, attributes));
                break;
            case Content_InlineLeader:
                open.items.add(new Item(LEADER, null, attributes));
                break;
            case Content_InlineForeignObjectReference:
                open.items.add(new Item(GRAPHIC, null, attributes));
                break;
            default:
                collect(child, open, paragraphs, startIndent, endIndent);
                break;
            }
        }
    }

    private Font font(AFMLAttributeSet attributes)
    {
        String style = attributes.get("font-style", "normal");
        int weight = Integer.parseInt(attributes.get("font-weight", "400"));
        return fontSet.selectFont(attributes.get("font-family"), !style.equals("normal"), weight);
    }

    private static PDFont metrics(Font font)
    {
        try
        {
            return font.getMetricsFont();
        }
        catch (FontLoadingException e)
        {
            throw new AFMLException(e.getMessage(), e);
        }
    }

    private double baseSize(AFMLAttributeSet attributes)
    {
        return attributes.getLength("font-size", AFMLAttributeInheritanceStack.DEFAULT_FONT_SIZE) * scale;
    }

    private static double lineHeight(AFMLAttributeSet attributes, double size, double ascent, double descent)
    {
        String value = attributes.get("line-height", "normal");
        if (value.equals("normal"))
        {
            return Math.max(1.2 * size, ascent + descent);
        }
        if (value.startsWith("x"))
        {
            return Double.parseDouble(value.substring(1)) * size;
        }
        return Double.parseDouble(value);
    }

    /** A piece of text (a word or a space) in the style of the attributes. */
    private Piece textPiece(String text, AFMLAttributeSet attributes, boolean space)
    {
        double size = baseSize(attributes);
        double lineSize = size;
        double shift = 0;
        String baselineShift = attributes.get("baseline-shift");
        if ("subscript".equals(baselineShift))
        {
            shift = -0.15 * size;
            size = size * 2 / 3;
        }
        else if ("superscript".equals(baselineShift))
        {
            shift = 0.33 * size;
            size = size * 2 / 3;
        }
        else if (baselineShift != null)
        {
            shift = Double.parseDouble(baselineShift) * scale;
        }
        Font font = font(attributes);
        PDFont pdFont = metrics(font);
        String shown;
        double width;
        try
        {
            shown = font.toEncodable(text);
            width = pdFont.getStringWidth(shown) / 1000.0 * size;
        }
        catch (IOException | FontLoadingException e)
        {
            throw new AFMLException("Cannot measure text \"" + text + "\": " + e.getMessage(), e);
        }
        PDFontDescriptor descriptor = pdFont.getFontDescriptor();
        double ascent = (descriptor != null && descriptor.getAscent() > 0 ? descriptor.getAscent() : 750) / 1000.0;
        double descent = (descriptor != null && descriptor.getDescent() < 0 ? -descriptor.getDescent() : 250) / 1000.0;
        String decoration = attributes.get("text-decoration", "none").toLowerCase();
        int rgb = Integer.parseInt(attributes.get("color", "#000000").substring(1), 16);
        double lineHeight = lineHeight(attributes, lineSize, ascent * lineSize, descent * lineSize);
        return new Piece(shown, font, size, rgb, decoration.contains("underline"), decoration.contains("line-through"),
            shift, attributes.get("external-destination"), space, false, null, null, width,
            Math.max(0, ascent * size + shift), Math.max(0, descent * size - shift), lineHeight);
    }

    /** Splits a paragraph's content into lines that fit the frame's content width. */
    private List<Line> breakLines(Paragraph paragraph, AFMLPanel.Frame frame)
    {
        AFMLAttributeSet block = paragraph.attributes;
        double contentWidth = frame.width > 0 ? frame.width - frame.paddingLeft - frame.paddingRight : 0;
        boolean wrap = frame.wrap && contentWidth > 0 && !"no-wrap".equals(block.get("wrap-option"));
        double textIndent = block.getLength("text-indent", 0);

        // the pieces, with forced breaks as null
        List<Piece> pieces = new ArrayList<Piece>();
        for (Item item : paragraph.items)
        {
            AFMLAttributeSet attributes = item.attributes;
            if (item.kind == BREAK)
            {
                pieces.add(null);
            }
            else if (item.kind == LEADER)
            {
                Piece space = textPiece(".", attributes, false);
                pieces.add(new Piece("", space.font, space.size, space.rgb, false, false, 0, space.link, false, true,
                    attributes.get("leader-pattern", "space").toLowerCase(), null, 0, space.ascent, space.descent,
                    space.lineHeight));
            }
            else if (item.kind == GRAPHIC)
            {
                double width = lengthOf(attributes.get("graphic-content-width"));
                double height = lengthOf(attributes.get("graphic-content-height"));
                pieces.add(new Piece("", font(attributes), 0, 0, false, false, 0, null, false, false, null,
                    attributes.get("graphic-content-key", ""), width, height, 0, height));
            }
            else
            {
                boolean preserve = "preserve".equals(attributes.get("xml-space"));
                String text = item.text;
                if (!preserve)
                {
                    text = text.replaceAll("[ \\t\\r\\n]+", " ");
                }
                String[] lines = text.split("\n", -1);
                for (int l = 0; l < lines.length; l++)
                {
                    if (l > 0)
                    {
                        pieces.add(null);
                    }
                    String rest = lines[l];
                    while (rest.length() > 0)
                    {
                        int end = rest.charAt(0) == ' ' ? 1 : rest.indexOf(' ');
                        if (end < 0)
                        {
                            end = rest.length();
                        }
                        String word = rest.substring(0, end);
                        pieces.add(textPiece(word, attributes, word.equals(" ")));
                        rest = rest.substring(end);
                    }
                }
            }
        }

        List<Line> lines = new ArrayList<Line>();
        Line line = newLine(paragraph, textIndent);
        lines.add(line);
        for (Piece piece : pieces)
        {
            if (piece == null)
            {
                line = newLine(paragraph, 0);
                lines.add(line);
                continue;
            }
            if (piece.space && line.pieces.isEmpty() && !"preserve".equals(block.get("xml-space")))
            {
                continue;
            }
            double available = contentWidth - paragraph.startIndent - paragraph.endIndent - line.indent;
            if (wrap && !piece.space && !line.pieces.isEmpty() && line.width + piece.width > available)
            {
                line = newLine(paragraph, 0);
                lines.add(line);
            }
            line.pieces.add(piece);
            line.width += piece.width;
        }
        for (Line each : lines)
        {
            finishLine(each, contentWidth > 0 ? contentWidth - paragraph.startIndent - paragraph.endIndent - each.indent
                : -1);
        }
        lines.get(0).spaceBefore = block.getLength("margin-top", 0) + block.getLength("space-before", 0);
        lines.get(lines.size() - 1).spaceAfter = block.getLength("margin-bottom", 0)
            + block.getLength("space-after", 0);
        return lines;
    }

    private static double lengthOf(String value)
    {
        try
        {
            return value == null ? 0 : Double.parseDouble(value);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    private static Line newLine(Paragraph paragraph, double indent)
    {
        Line line = new Line();
        line.paragraph = paragraph;
        line.indent = indent;
        return line;
    }

    /** Drops trailing spaces, gives leaders the room that is left, and works out the line's height. */
    private void finishLine(Line line, double available)
    {
        while (!line.pieces.isEmpty() && line.pieces.get(line.pieces.size() - 1).space)
        {
            line.width -= line.pieces.remove(line.pieces.size() - 1).width;
        }
        int leaders = 0;
        for (Piece piece : line.pieces)
        {
            if (piece.leader)
            {
                leaders++;
            }
        }
        if (leaders > 0 && available > line.width)
        {
            double each = (available - line.width) / leaders;
            for (Piece piece : line.pieces)
            {
                if (piece.leader)
                {
                    piece.width = each;
                    piece.text = leaderText(piece, each);
                }
            }
            line.width = available;
        }
        double x = 0;
        for (Piece piece : line.pieces)
        {
            piece.x = x;
            x += piece.width;
            line.ascent = Math.max(line.ascent, piece.ascent);
            line.descent = Math.max(line.descent, piece.descent);
            line.height = Math.max(line.height, piece.lineHeight);
        }
        if (line.pieces.isEmpty())
        {
            // an empty line (two breaks in a row) is as high as the block's text
            Piece sample = textPiece(" ", line.paragraph.attributes, true);
            line.ascent = sample.ascent;
            line.descent = sample.descent;
            line.height = sample.lineHeight;
        }
        line.height = Math.max(line.height, line.ascent + line.descent);
    }

    /** The dots of a dotted leader, as many as fit in the width. */
    private static String leaderText(Piece leader, double width)
    {
        if (!(leader.leaderPattern.startsWith("dot")))
        {
            return "";
        }
        try
        {
            double dot = metrics(leader.font).getStringWidth(". ") / 1000.0 * leader.size;
            int count = dot > 0 ? (int) Math.floor(width / dot) : 0;
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < count; i++)
            {
                dots.append(". ");
            }
            return dots.toString();
        }
        catch (IOException e)
        {
            return "";
        }
    }

    /** Places the lines of one panel: works out the panel's size and the runs, links and graphics in it. */
    private AFMLPanel place(int index, AFMLPanel.Frame frame, List<Line> lines)
    {
        double naturalWidth = 0;
        double naturalHeight = 0;
        for (Line line : lines)
        {
            naturalWidth = Math.max(naturalWidth, line.paragraph.startIndent + line.indent + line.width
                + line.paragraph.endIndent);
            naturalHeight += line.spaceBefore + line.height + line.spaceAfter;
        }
        if (!lines.isEmpty())
        {
            naturalHeight -= lines.get(lines.size() - 1).spaceAfter;
        }
        double contentWidth = frame.width > 0 ? frame.width - frame.paddingLeft - frame.paddingRight : naturalWidth;
        double contentHeight = frame.height > 0 ? frame.height - frame.paddingTop - frame.paddingBottom
            : naturalHeight;
        double width = frame.width > 0 ? frame.width : naturalWidth + frame.paddingLeft + frame.paddingRight;
        double height = frame.height > 0 ? frame.height : naturalHeight + frame.paddingTop + frame.paddingBottom;
        AFMLPanel panel = new AFMLPanel(index, frame, width, height);

        double offset = 0;
        if ("bottom".equals(frame.verticalAlign))
        {
            offset = contentHeight - naturalHeight;
        }
        else if ("middle".equals(frame.verticalAlign))
        {
            offset = (contentHeight - naturalHeight) / 2;
        }
        double top = height - frame.paddingTop - offset;
        double y = top;
        double left = Double.MAX_VALUE;
        double right = -Double.MAX_VALUE;
        for (Line line : lines)
        {
            y -= line.spaceBefore;
            double baseline = y - (line.height - line.ascent - line.descent) / 2 - line.ascent;
            double room = contentWidth - line.paragraph.startIndent - line.paragraph.endIndent - line.indent;
            String align = line.paragraph.attributes.get("text-align", "left");
            double shift = align.equals("right") ? room - line.width
                : align.equals("center") ? (room - line.width) / 2 : 0;
            double x0 = frame.paddingLeft + line.paragraph.startIndent + line.indent + shift;
            left = Math.min(left, x0);
            right = Math.max(right, x0 + line.width);
            addRuns(panel, line, x0, baseline);
            y -= line.height + line.spaceAfter;
        }
        if (lines.isEmpty())
        {
            left = frame.paddingLeft;
            right = frame.paddingLeft;
        }
        double bottom = lines.isEmpty() ? top : y + lines.get(lines.size() - 1).spaceAfter;
        panel.setContentBox(left, top, right, bottom);
        return panel;
    }

    /** Adds the line's pieces to the panel, joining neighbours of the same style into one run. */
    private static void addRuns(AFMLPanel panel, Line line, double x0, double baseline)
    {
        Map<String, double[]> links = new LinkedHashMap<String, double[]>();
        Piece start = null;
        StringBuilder text = new StringBuilder();
        double width = 0;
        for (Piece piece : line.pieces)
        {
            if (piece.link != null)
            {
                double[] box = links.get(piece.link);
                double l = x0 + piece.x;
                double r = l + piece.width;
                if (box == null)
                {
                    links.put(piece.link, new double[] { l, r });
                }
                else
                {
                    box[0] = Math.min(box[0], l);
                    box[1] = Math.max(box[1], r);
                }
            }
            if (piece.graphicKey != null)
            {
                flush(panel, start, text, width, x0, baseline);
                start = null;
                panel.getGraphics().add(new AFMLPanel.Graphic(piece.graphicKey, x0 + piece.x, baseline, piece.width,
                    piece.ascent));
                continue;
            }
            boolean rule = piece.leader && (piece.leaderPattern.equals("rule") || piece.leaderPattern.equals("solid"));
            if (start != null && (rule || !sameStyle(start, piece)))
            {
                flush(panel, start, text, width, x0, baseline);
                start = null;
            }
            if (rule)
            {
                panel.getRuns().add(new AFMLPanel.Run("", piece.font, piece.size, piece.rgb, x0 + piece.x,
                    baseline + piece.shift, piece.width, true, false));
                continue;
            }
            if (piece.leader && !piece.text.isEmpty())
            {
                // dots sit at the right end of the leader, so they line up from line to line
                double dotsWidth = 0;
                try
                {
                    dotsWidth = metrics(piece.font).getStringWidth(piece.text) / 1000.0 * piece.size;
                }
                catch (IOException e)
                {
                    dotsWidth = piece.width;
                }
                panel.getRuns().add(new AFMLPanel.Run(piece.text, piece.font, piece.size, piece.rgb,
                    x0 + piece.x + piece.width - dotsWidth, baseline + piece.shift, dotsWidth, false, false));
                continue;
            }
            if (start == null)
            {
                start = piece;
                text.setLength(0);
                width = 0;
            }
            text.append(piece.text);
            width += piece.width;
        }
        flush(panel, start, text, width, x0, baseline);
        for (Map.Entry<String, double[]> link : links.entrySet())
        {
            panel.addLinkArea(link.getKey(), link.getValue()[0], baseline - line.descent, link.getValue()[1],
                baseline + line.ascent);
        }
    }

    private static boolean sameStyle(Piece a, Piece b)
    {
        return a.font == b.font && a.size == b.size && a.rgb == b.rgb && a.underline == b.underline
            && a.lineThrough == b.lineThrough && a.shift == b.shift && !a.leader && !b.leader;
    }

    private static void flush(AFMLPanel panel, Piece start, StringBuilder text, double width, double x0,
        double baseline)
    {
        if (start == null || text.length() == 0)
        {
            return;
        }
        panel.getRuns().add(new AFMLPanel.Run(text.toString(), start.font, start.size, start.rgb, x0 + start.x,
            baseline + start.shift, width, start.underline, start.lineThrough));
    }
}
