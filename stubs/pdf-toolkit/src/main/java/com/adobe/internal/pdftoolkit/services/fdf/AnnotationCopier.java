// Stand-in for the PDF toolkit library (services.fdf), written for this project from its callers;
// hands on to Apache PDFBox. Moves annotations between a PDF and an FDF (not a
// type of the library): an annotation in an FDF is a copy of the page's annotation dictionary with
// /Page (the 0-based page index) in place of /P. Copies keep references among the copied annotations
// (popups, replies) and copy everything else they reach except the page.
package com.adobe.internal.pdftoolkit.services.fdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;

public final class AnnotationCopier
{
    private final Map<COSBase, COSBase> copies = new IdentityHashMap<COSBase, COSBase>();

    /** Subtypes that are not comments: they stay out of an annotation export. */
    public static boolean isComment(COSDictionary annot)
    {
        String subtype = annot.getNameAsString(COSName.SUBTYPE);
        return subtype != null && !"Link".equals(subtype) && !"Widget".equals(subtype)
                && !"Screen".equals(subtype) && !"PrinterMark".equals(subtype) && !"TrapNet".equals(subtype)
                && !"Watermark".equals(subtype) && !"3D".equals(subtype) && !"RichMedia".equals(subtype);
    }

    /** A copy of the object; the page (/P) and a widget's field (/Parent of a non-popup) are left out. */
    public COSBase copy(COSBase src)
    {
        if (src instanceof COSObject)
            src = ((COSObject) src).getObject();
        if (src == null)
            return null;
        COSBase done = copies.get(src);
        if (done != null)
            return done;
        try
        {
            if (src instanceof COSStream)
            {
                COSStream s = (COSStream) src;
                COSStream c = new COSStream();
                copies.put(src, c);
                copyEntries(s, c);
                try (InputStream in = s.createRawInputStream(); OutputStream out = c.createRawOutputStream())
                {
                    in.transferTo(out);
                }
                return c;
            }
            if (src instanceof COSDictionary)
            {
                COSDictionary c = new COSDictionary();
                copies.put(src, c);
                copyEntries((COSDictionary) src, c);
                return c;
            }
            if (src instanceof COSArray)
            {
                COSArray a = (COSArray) src;
                COSArray c = new COSArray();
                copies.put(src, c);
                for (int i = 0; i < a.size(); i++)
                    c.add(copy(a.get(i)));
                return c;
            }
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        return src;
    }

    private void copyEntries(COSDictionary src, COSDictionary dest)
    {
        boolean popup = COSName.POPUP.equals(src.getCOSName(COSName.SUBTYPE));
        for (Map.Entry<COSName, COSBase> e : src.entrySet())
        {
            COSName key = e.getKey();
            if (key.equals(COSName.P) || (key.equals(COSName.PARENT) && !popup) || key.equals(COSName.STRUCT_PARENT))
                continue;
            dest.setItem(key, copy(e.getValue()));
        }
    }

    /** The FDF form of a page annotation. */
    public COSDictionary toFDF(COSDictionary annot, int pageIndex)
    {
        COSDictionary c = (COSDictionary) copy(annot);
        c.setInt(COSName.PAGE, pageIndex);
        return c;
    }

    /** The index of the annotation's page: its /P, or the page whose /Annots holds it (0 if none). */
    public static int pageIndex(PDDocument doc, COSDictionary annot)
    {
        COSDictionary p = annot.getCOSDictionary(COSName.P);
        if (p != null)
        {
            int i = doc.getPages().indexOf(new PDPage(p));
            if (i >= 0)
                return i;
        }
        for (int i = 0; i < doc.getNumberOfPages(); i++)
        {
            COSArray a = doc.getPage(i).getCOSObject().getCOSArray(COSName.ANNOTS);
            for (int j = 0; a != null && j < a.size(); j++)
            {
                if (a.getObject(j) == annot)
                    return i;
            }
        }
        return 0;
    }

    /** Puts FDF annotations on the pages of the document; those naming no page of it are skipped. */
    public void toPDF(List<COSDictionary> fdfAnnots, PDDocument doc)
    {
        int pages = doc.getNumberOfPages();
        for (COSDictionary fdfAnnot : fdfAnnots)
        {
            COSBase p = fdfAnnot.getDictionaryObject(COSName.PAGE);
            int index = p instanceof COSNumber ? ((COSNumber) p).intValue() : -1;
            if (index < 0 || index >= pages)
                continue;
            COSDictionary annot = (COSDictionary) copy(fdfAnnot);
            annot.removeItem(COSName.PAGE);
            PDPage page = doc.getPage(index);
            annot.setItem(COSName.P, page.getCOSObject());
            COSArray annots = page.getCOSObject().getCOSArray(COSName.ANNOTS);
            if (annots == null)
            {
                annots = new COSArray();
                page.getCOSObject().setItem(COSName.ANNOTS, annots);
            }
            annots.add(annot);
        }
    }
}
