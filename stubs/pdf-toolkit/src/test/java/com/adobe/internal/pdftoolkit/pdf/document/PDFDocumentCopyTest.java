/*
 * Builds a two-page PDF with PDFBox, copies its pages into an empty document via PMMService, sets
 * title and author, saves, then reloads with PDFBox to check pages, second-page height and info.
 */
package com.adobe.internal.pdftoolkit.pdf.document;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;

import com.adobe.internal.io.ByteArrayByteReader;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMOptions;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;

public class PDFDocumentCopyTest
{
    @Test
    public void copiedPagesAndDocumentInfoSurviveASave() throws Exception
    {
        byte[] source;
        try (PDDocument pd = new PDDocument())
        {
            pd.addPage(new PDPage(PDRectangle.LETTER));
            pd.addPage(new PDPage(PDRectangle.A4));
            pd.getDocumentInformation().setTitle("Source title");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pd.save(out);
            source = out.toByteArray();
        }

        PDFDocument src = PDFDocument.newInstance(new ByteArrayByteReader(source), PDFOpenOptions.newInstance());
        PDFDocument dest = PDFDocument.newInstance(PDFOpenOptions.newInstance());
        new PMMService(dest).insertPages(src, null, null, PMMOptions.newInstanceAll());
        PDFDocumentInfo info = PDFDocumentInfo.newInstance(dest);
        info.setTitle(src.getDocumentInfo().getTitle());
        info.setAuthor("Assembler");
        dest.setDocumentInfo(info);
        src.close();
        ByteArrayByteWriter writer = new ByteArrayByteWriter();
        dest.save(writer, PDFSaveFullOptions.newInstance());
        dest.close();

        try (PDDocument result = Loader.loadPDF(writer.toByteArray()))
        {
            assertEquals(2, result.getNumberOfPages());
            assertEquals(PDRectangle.A4.getHeight(), result.getPage(1).getMediaBox().getHeight(), 0.01);
            assertEquals("Source title", result.getDocumentInformation().getTitle());
            assertEquals("Assembler", result.getDocumentInformation().getAuthor());
        }
    }
}
