// Stand-in for the PDF toolkit library (pdf.filters), written for this project from its callers;
// hands on to Apache PDFBox, whose filters encode and decode the data.
package com.adobe.internal.pdftoolkit.pdf.filters;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

/** The Flate (zlib) filter. */
public class PDFFilterFlate extends PDFFilter
{
    private PDFFilterFlate(PDFObject params)
    {
        super(COSName.FLATE_DECODE, params == null ? null
            : (org.apache.pdfbox.cos.COSDictionary) params.getCosObject().getPDFBoxObject());
    }

    /** A Flate filter; the parameters (a predictor dictionary) may be null. */
    public static PDFFilterFlate newInstance(PDFDocument doc, PDFObject params)
    {
        return new PDFFilterFlate(params);
    }
}
