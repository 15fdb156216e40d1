// Stand-in for the PDF toolkit library (pdf.filters), written for this project from its callers;
// hands on to Apache PDFBox, whose filters encode and decode the data.
package com.adobe.internal.pdftoolkit.pdf.filters;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

/** The Crypt filter with a named crypt filter (e.g. Identity). */
public class PDFFilterCrypt extends PDFFilter
{
    private PDFFilterCrypt(COSDictionary params)
    {
        super(COSName.CRYPT, params);
    }

    public static PDFFilterCrypt newInstance(PDFDocument doc, String cryptFilterName)
    {
        COSDictionary params = new COSDictionary();
        params.setDirect(true);
        params.setItem(COSName.TYPE, COSName.getPDFName("CryptFilterDecodeParms"));
        params.setName(COSName.NAME, cryptFilterName);
        return new PDFFilterCrypt(params);
    }
}
