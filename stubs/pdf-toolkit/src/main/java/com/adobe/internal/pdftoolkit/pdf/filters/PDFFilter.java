// Stand-in for the PDF toolkit library (pdf.filters), written for this project from its callers;
// hands on to Apache PDFBox, whose filters encode and decode the data.
package com.adobe.internal.pdftoolkit.pdf.filters;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

/** One stream filter: its name and its decode parameters (null for none). */
public class PDFFilter
{
    private final COSName name;
    private final COSDictionary params;

    protected PDFFilter(COSName name, COSDictionary params)
    {
        this.name = name;
        this.params = params;
    }

    public String getName()
    {
        return name.getName();
    }

    /** The filter name (stand-in accessor). */
    public COSName getCOSName()
    {
        return name;
    }

    /** The decode parameters, or null (stand-in accessor). */
    public COSDictionary getCOSParams()
    {
        return params;
    }

    public String toString()
    {
        return name.getName();
    }
}
