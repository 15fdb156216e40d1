package com.adobe.internal.ddxm;

import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.xml.sax.InputSource;

/**
 * Inputs and readers for the stamping and table of contents job tests: PDFs made with PDFBox, a DDX run through
 * Executive, and the text of a result read back with where it stands on the page.
 */
class StampJobsPdfs {

    /** A piece of text in one font and size on one line, with its left and right x and its baseline y (up). */
    static class Text {
        final String text;
        final float left;
        final float right;
        final float baseline;
        final String font;
        final float size;
        /** The text matrix's shear, which is not 0 for rotated text. */
        final float shear;

        Text(String text, float left, float right, float baseline, String font, float size, float shear) {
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
    }

    /**
     * A letter-size PDF whose page i reads "label page i"; with bookmarks, page i has a bookmark
     * "label chapter i" and the first one a child "label section 1.1".
     */
    static File makePdf(File dir, String label, int pages, boolean bookmarks) throws IOException {
        File file = new File(dir, label + ".pdf");
        PDDocument doc = new PDDocument();
        try {
            PDDocumentOutline outline = new PDDocumentOutline();
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                PDPageContentStream cs = new PDPageContentStream(doc, page);
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                cs.newLineAtOffset(72, 400);
                cs.showText(label + " page " + i);
                cs.endText();
                cs.close();
                if (bookmarks) {
                    PDOutlineItem item = bookmark(label + " chapter " + i, page);
                    outline.addLast(item);
                    if (i == 1) {
                        item.addLast(bookmark(label + " section 1.1", page));
                    }
                }
            }
            if (bookmarks) {
                doc.getDocumentCatalog().setDocumentOutline(outline);
            }
            doc.getDocumentInformation().setTitle(label + " title");
            doc.save(file);
        } finally {
            doc.close();
        }
        return file;
    }

    private static PDOutlineItem bookmark(String title, PDPage page) {
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        PDPageFitDestination dest = new PDPageFitDestination();
        dest.setPage(page);
        item.setDestination(dest);
        return item;
    }

    /** Runs the result blocks (and style profiles) through Executive; the job log is kept in the output. */
    static Output run(String blocks, Map<String, Object> inputs) throws Exception {
        String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">" + blocks + "</DDX>";
        return new Executive().execute(new InputSource(new StringReader(ddx)), inputs, new Environment());
    }

    static String jobLog(Output output) throws IOException {
        InputStream is = output.getJobLog().getStore().newInputStream();
        try {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            is.close();
            output.getJobLog().delete();
        }
    }

    /** The result document read by PDFBox; the caller closes it. */
    static PDDocument load(Output output, String name) throws Exception {
        Object result = output.getDocuments().get(name);
        Document doc = (result instanceof Handle) ? ((Handle) result).acquireDocument() : (Document) result;
        InputStream is = doc.getStore().newInputStream();
        try {
            return Loader.loadPDF(is.readAllBytes());
        } finally {
            is.close();
        }
    }

    /** The text of each page, split where the font or the line changes or a gap opens. */
    static List<List<Text>> texts(PDDocument pdf) throws IOException {
        final List<List<Text>> pages = new ArrayList<List<Text>>();
        for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
            final List<Text> page = new ArrayList<Text>();
            final float height = pdf.getPage(i - 1).getMediaBox().getHeight();
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    StringBuilder piece = new StringBuilder();
                    TextPosition first = null;
                    TextPosition last = null;
                    for (TextPosition t : positions) {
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
                    add(piece, first, last);
                }

                private void add(StringBuilder piece, TextPosition first, TextPosition last) {
                    if (first != null) {
                        page.add(new Text(piece.toString(), first.getXDirAdj(), last.getXDirAdj() + last.getWidthDirAdj(),
                                height - first.getYDirAdj(), first.getFont().getName(), first.getFontSizeInPt(),
                                first.getTextMatrix().getShearY()));
                    }
                }
            };
            stripper.setStartPage(i);
            stripper.setEndPage(i);
            stripper.getText(pdf);
            pages.add(page);
        }
        return pages;
    }

    /** The piece of text on the page that starts with the prefix, or null. */
    static Text find(List<Text> page, String prefix) {
        for (Text text : page) {
            if (text.text.startsWith(prefix)) {
                return text;
            }
        }
        return null;
    }

    /** A TrueType font (the one PDFBox carries) copied into a new font folder. */
    static File fontFolder(File dir) throws IOException {
        File folder = new File(dir, "fonts");
        folder.mkdirs();
        InputStream is = PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf");
        try {
            Files.write(new File(folder, "LiberationSans-Regular.ttf").toPath(), is.readAllBytes());
        } finally {
            is.close();
        }
        return folder;
    }
}
