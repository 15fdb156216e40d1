// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// conformance levels, with the part and conformance the XMP identification (pdfaid) gives them.
package com.adobe.internal.pdftoolkit.services.pdfa;

public enum PDFAConformanceLevel
{
    Level_1b(1, "B");

    private final int part;
    private final String conformance;

    PDFAConformanceLevel(int part, String conformance)
    {
        this.part = part;
        this.conformance = conformance;
    }

    public int getPart()
    {
        return part;
    }

    public String getConformance()
    {
        return conformance;
    }
}
