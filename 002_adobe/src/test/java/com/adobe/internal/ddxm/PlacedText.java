package com.adobe.internal.ddxm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

/**
 * A piece of text in one font and size on one line of a page, with its left and right x and its baseline y (up); read
 * back from the results of the stamping, table of contents and font jobs.
 */
class PlacedText {
    final String text;
    final float left;
    final float right;
    final float baseline;
    final String font;
    final float size;
    /** The text matrix's shear, which is not 0 for rotated text. */
    final float shear;

    PlacedText(String text, float left, float right, float baseline, String font, float size, float shear) {
        this.text = text;
        this.left = left;
        this.right = right;
        this.baseline = baseline;
        this.font = font;
        this.size = size;
        this.shear = shear;
    }

    @Override
    public String toString() {
        return "[" + text + "] " + left + ".." + right + " y=" + baseline + " " + font + " " + size;
    }

    /** The text of each page, split where the font or the line changes or a gap opens. */
    static List<List<PlacedText>> texts(PDDocument pdf) throws IOException {
        final List<List<PlacedText>> pages = new ArrayList<List<PlacedText>>();
        for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
            final List<PlacedText> page = new ArrayList<PlacedText>();
            // Text positions measure y down from the top, so the baseline is height minus y. For
            // example, 792 - 72 gives 720.
            final float height = pdf.getPage(i - 1).getMediaBox().getHeight();
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    StringBuilder piece = new StringBuilder();
                    TextPosition first = null;
                    TextPosition last = null;
                    for (TextPosition t : positions) {
                        // A new piece starts when y moves more than 2 units (a new line), when the
                        // gap after the previous glyph exceeds 15 units, or when the font name
                        // changes.
                        if (last != null && (Math.abs(t.getYDirAdj() - last.getYDirAdj()) > 2
                                || t.getXDirAdj() - (last.getXDirAdj() + last.getWidthDirAdj()) > 15
                                || !t.getFont().getName().equals(last.getFont().getName()))) {
                            add(piece, first, last);
                            piece.setLength(0);
                            first = null;
                        }
                        if (first == null) {
                            first = t;
                        }
                        piece.append(t.getUnicode());
                        last = t;
                    }
                    // Flushes the piece still open when the string ends.
                    add(piece, first, last);
                }

                // first is null only when nothing has been collected, so no empty piece is added.
                private void add(StringBuilder piece, TextPosition first, TextPosition last) {
                    if (first != null) {
                        // The right edge is the last glyph's x plus its width.
                        page.add(new PlacedText(piece.toString(), first.getXDirAdj(),
                                last.getXDirAdj() + last.getWidthDirAdj(), height - first.getYDirAdj(),
                                first.getFont().getName(), first.getFontSizeInPt(), first.getTextMatrix().getShearY()));
                    }
                }
            };
            // Each pass covers one page, so the pieces land in that page's own list.
            stripper.setStartPage(i);
            stripper.setEndPage(i);
            stripper.getText(pdf);
            pages.add(page);
        }
        return pages;
    }

    /** The piece of text on the page that starts with the prefix, or null. */
    static PlacedText find(List<PlacedText> page, String prefix) {
        // Returns the first match in reading order.
        for (PlacedText text : page) {
            if (text.text.startsWith(prefix)) {
                return text;
            }
        }
        return null;
    }
}
