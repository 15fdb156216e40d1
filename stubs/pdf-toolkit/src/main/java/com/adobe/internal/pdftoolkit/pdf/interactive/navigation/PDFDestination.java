// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. A destination: explicit ([page /Fit ...]) or named.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageFit;

public abstract class PDFDestination extends PDFObject
{
    protected PDFDestination(CosObject cosObject)
    {
        super(cosObject);
    }

    /** An explicit destination for an array, a named one for a name or string, null otherwise. */
    public static PDFDestination getInstance(CosObject cos)
    {
        if (cos == null)
            return null;
        COSBase b = cos.getPDFBoxObject();
        if (b instanceof COSDictionary)
            return getInstance(cos.getDocument().wrap(((COSDictionary) b).getDictionaryObject(COSName.D)));
        if (b instanceof COSArray)
            return PDFDestinationExplicit.getInstance(cos);
        if (b instanceof COSName || b instanceof COSString)
            return PDFDestinationNamed.getInstance(cos);
        return null;
    }

    public static PDFDestination newDestXYZ(PDFPage page, double left, double top, double zoom)
    {
        return PDFDestinationExplicit.newDestXYZ(page, left, top, zoom);
    }

    /** An XYZ destination whose null coordinates are left unchanged by the viewer. */
    public static PDFDestination newDestXYZ(PDFDocument doc, PDFPage page, Number left, Number top, Number zoom)
    {
        return PDFDestinationExplicit.newDestXYZ(doc, page, left, top, zoom);
    }

    public static PDFDestination newDestFit(PDFPage page)
    {
        return PDFDestinationExplicit.newDestFit(page);
    }

    public static PDFDestination newDestFitB(PDFPage page)
    {
        return PDFDestinationExplicit.newDestFitB(page);
    }

    public static PDFDestination newDestFitH(PDFPage page, double top)
    {
        return PDFDestinationExplicit.newDestFitH(page, top);
    }

    public static PDFDestination newDestFitBH(PDFPage page, double top)
    {
        return PDFDestinationExplicit.newDestFitBH(page, top);
    }

    public static PDFDestination newDestFitV(PDFPage page, double left)
    {
        return PDFDestinationExplicit.newDestFitV(page, left);
    }

    public static PDFDestination newDestFitBV(PDFPage page, double left)
    {
        return PDFDestinationExplicit.newDestFitBV(page, left);
    }

    public static PDFDestination newDestFitR(PDFPage page, double left, double bottom, double right, double top)
    {
        return PDFDestinationExplicit.newDestFitR(page, left, bottom, right, top);
    }

    /** The name of a named destination; null for an explicit one. */
    public ASString getName()
    {
        return null;
    }

    /** The page the destination shows, null if it has none in this document. */
    public abstract PDFPage getPage();

    public abstract PDFPageFit getPageFit();

    /** The numbers after the fit name; an entry is null where the array holds null. */
    public abstract Number[] getCoordinates();
}
