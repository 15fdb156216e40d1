// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. An explicit destination: the array [page /FitName numbers...].
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNull;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdmodel.PDPage;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageFit;

public class PDFDestinationExplicit extends PDFDestination
{
    private PDFDestinationExplicit(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFDestinationExplicit getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSArray))
            return null;
        return new PDFDestinationExplicit(cos);
    }

    private static PDFDestinationExplicit make(PDFDocument doc, PDFPage page, PDFPageFit fit, Number... coords)
    {
        COSArray a = new COSArray();
        a.add(page == null ? COSNull.NULL : page.getCosObject().getPDFBoxObject());
        a.add(fit.getValue().getCOSName());
        for (Number n : coords)
        {
            if (n == null)
                a.add(COSNull.NULL);
            else if (n instanceof Integer)
                a.add(COSInteger.get(n.intValue()));
            else
                a.add(new COSFloat(n.floatValue()));
        }
        return new PDFDestinationExplicit(doc.getCosDocument().wrap(a));
    }

    public static PDFDestinationExplicit newDestXYZ(PDFPage page, double left, double top, double zoom)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.XYZ, left, top, zoom);
    }

    public static PDFDestinationExplicit newDestXYZ(PDFDocument doc, PDFPage page, Number left, Number top, Number zoom)
    {
        return make(doc, page, PDFPageFit.XYZ, left, top, zoom);
    }

    public static PDFDestinationExplicit newDestFit(PDFPage page)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.Fit);
    }

    public static PDFDestinationExplicit newDestFitB(PDFPage page)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.FitB);
    }

    public static PDFDestinationExplicit newDestFitH(PDFPage page, double top)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.FitH, top);
    }

    public static PDFDestinationExplicit newDestFitBH(PDFPage page, double top)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.FitBH, top);
    }

    public static PDFDestinationExplicit newDestFitV(PDFPage page, double left)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.FitV, left);
    }

    public static PDFDestinationExplicit newDestFitBV(PDFPage page, double left)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.FitBV, left);
    }

    public static PDFDestinationExplicit newDestFitR(PDFPage page, double left, double bottom, double right, double top)
    {
        return make(page.getPDFDocument(), page, PDFPageFit.FitR, left, bottom, right, top);
    }

    private COSArray array()
    {
        return (COSArray) getCosObject().getPDFBoxObject();
    }

    public PDFPage getPage()
    {
        COSBase p = array().size() > 0 ? array().getObject(0) : null;
        return p instanceof COSDictionary ? PDFPage.getInstance(getCosObject().getDocument().wrap(p)) : null;
    }

    /** Points the destination at another page; null leaves it without a page. */
    public void setPage(PDFPage page)
    {
        COSBase p = page == null ? COSNull.NULL : page.getCosObject().getPDFBoxObject();
        if (array().size() == 0)
            array().add(p);
        else
            array().set(0, p);
    }

    /**
     * The page number: the number a remote destination holds (0 for the first page), or the
     * index of the page in this document.
     */
    public int getPageNumber()
    {
        COSBase p = array().size() > 0 ? array().getObject(0) : null;
        if (p instanceof COSNumber)
            return ((COSNumber) p).intValue();
        if (p instanceof COSDictionary)
            return getCosObject().getDocument().getPDDocument().getPages().indexOf(new PDPage((COSDictionary) p));
        return -1;
    }

    public PDFPageFit getPageFit()
    {
        COSBase f = array().size() > 1 ? array().getObject(1) : null;
        if (!(f instanceof COSName))
            return null;
        return PDFPageFit.getInstance(ASName.create((COSName) f));
    }

    public Number[] getCoordinates()
    {
        int n = Math.max(0, array().size() - 2);
        Number[] coords = new Number[n];
        for (int i = 0; i < n; i++)
        {
            COSBase c = array().getObject(i + 2);
            coords[i] = c instanceof COSNumber ? Double.valueOf(((COSNumber) c).floatValue()) : null;
        }
        return coords;
    }
}
