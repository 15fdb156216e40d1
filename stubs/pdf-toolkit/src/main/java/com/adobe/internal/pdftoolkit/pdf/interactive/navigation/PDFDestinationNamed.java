// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. A named destination: a name (looked up in the catalog's /Dests)
// or a string (looked up in the /Dests name tree).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

import java.io.IOException;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageFit;

public class PDFDestinationNamed extends PDFDestination
{
    private PDFDestinationNamed(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFDestinationNamed getInstance(CosObject cos)
    {
        if (cos == null)
            return null;
        COSBase b = cos.getPDFBoxObject();
        if (!(b instanceof COSName || b instanceof COSString))
            return null;
        return new PDFDestinationNamed(cos);
    }

    public ASString getName()
    {
        COSBase b = getCosObject().getPDFBoxObject();
        if (b instanceof COSName)
            return new ASString(((COSName) b).getName());
        return new ASString(((COSString) b).getBytes());
    }

    /** The explicit destination the name stands for, null if the document does not define it. */
    public PDFDestinationExplicit getExplicitDestination()
    {
        COSBase b = getCosObject().getPDFBoxObject();
        PDNamedDestination named = b instanceof COSName ? new PDNamedDestination((COSName) b)
                : new PDNamedDestination((COSString) b);
        try
        {
            PDPageDestination dest = getCosObject().getDocument().getPDDocument().getDocumentCatalog()
                    .findNamedDestinationPage(named);
            return dest == null ? null
                    : PDFDestinationExplicit.getInstance(getCosObject().getDocument().wrap(dest.getCOSObject()));
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    public PDFPage getPage()
    {
        PDFDestinationExplicit explicit = getExplicitDestination();
        return explicit == null ? null : explicit.getPage();
    }

    public PDFPageFit getPageFit()
    {
        PDFDestinationExplicit explicit = getExplicitDestination();
        return explicit == null ? null : explicit.getPageFit();
    }

    public Number[] getCoordinates()
    {
        PDFDestinationExplicit explicit = getExplicitDestination();
        return explicit == null ? null : explicit.getCoordinates();
    }
}
