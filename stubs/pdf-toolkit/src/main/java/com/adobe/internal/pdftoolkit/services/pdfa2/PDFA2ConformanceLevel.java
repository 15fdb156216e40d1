// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: the PDF/A-2 and
// PDF/A-3 conformance levels, with the part and conformance the XMP identification (pdfaid) gives them.
package com.adobe.internal.pdftoolkit.services.pdfa2;

public enum PDFA2ConformanceLevel
{
    Level_2b(2, "B"), Level_3b(3, "B");

    private final int part;
    private final String conformance;

    PDFA2ConformanceLevel(int part, String conformance)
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
