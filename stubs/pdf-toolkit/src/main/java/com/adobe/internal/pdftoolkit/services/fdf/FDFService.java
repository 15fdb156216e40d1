// Stand-in for the PDF toolkit library (services.fdf), written for this project from its callers;
// hands on to Apache PDFBox. Exports the comment annotations of a PDF into an FDF
// document and imports an FDF document's annotations onto the PDF's pages.
package com.adobe.internal.pdftoolkit.services.fdf;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.fdf.FDFDictionary;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.services.fdf.impl.FDFDocumentImpl;

public class FDFService
{
    private final PDFDocument pdf;

    public FDFService(PDFDocument pdf)
    {
        this.pdf = pdf;
    }

    /** Exports every comment of the document into fdf (a new FDF when null); null when there are none. */
    public FDFDocument exportAnnotations(FDFDocument fdf)
    {
        List<COSDictionary> annots = new ArrayList<COSDictionary>();
        PDDocument doc = pdf.getPDDocument();
        for (int i = 0; i < doc.getNumberOfPages(); i++)
        {
            COSArray a = doc.getPage(i).getCOSObject().getCOSArray(COSName.ANNOTS);
            for (int j = 0; a != null && j < a.size(); j++)
            {
                COSBase annot = a.getObject(j);
                if (annot instanceof COSDictionary && AnnotationCopier.isComment((COSDictionary) annot))
                    annots.add((COSDictionary) annot);
            }
        }
        return export(fdf, annots);
    }

    /** Exports the annotations of the list into fdf (a new FDF when null); null when the list is empty. */
    public FDFDocument exportAnnotations(FDFDocument fdf, PDFAnnotationList list)
    {
        List<COSDictionary> annots = new ArrayList<COSDictionary>();
        for (PDFAnnotationIterator it = list.iterator(); it.hasNext();)
        {
            PDFAnnotation annot = it.next();
            if (annot != null)
                annots.add(InteractiveCos.dict(annot));
        }
        return export(fdf, annots);
    }

    private FDFDocument export(FDFDocument fdf, List<COSDictionary> annots)
    {
        if (annots.isEmpty())
            return null;
        if (fdf == null)
            fdf = FDFDocumentImpl.newFDFInstance(null);
        AnnotationCopier copier = new AnnotationCopier();
        COSArray fdfAnnots = new COSArray();
        for (COSDictionary annot : annots)
            fdfAnnots.add(copier.toFDF(annot, AnnotationCopier.pageIndex(pdf.getPDDocument(), annot)));
        FDFDictionary fdfDict = fdf.getPDFBoxFDF().getCatalog().getFDF();
        fdfDict.getCOSObject().setItem(COSName.ANNOTS, fdfAnnots);
        return fdf;
    }

    /** Puts the FDF's annotations on the pages they name. */
    public void importAnnotations(FDFDocument fdf)
    {
        COSArray a = fdf.getPDFBoxFDF().getCatalog().getFDF().getCOSObject().getCOSArray(COSName.ANNOTS);
        List<COSDictionary> annots = new ArrayList<COSDictionary>();
        for (int i = 0; a != null && i < a.size(); i++)
        {
            if (a.getObject(i) instanceof COSDictionary)
                annots.add((COSDictionary) a.getObject(i));
        }
        new AnnotationCopier().toPDF(annots, pdf.getPDDocument());
    }
}
