// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: the colour space
// a conversion handler chooses for a number of colour components.
package com.adobe.internal.pdftoolkit.services.pdfa2;

import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;

public class ColorSpaceContainer
{
    private PDFColorSpace colorSpace;

    public void setColorSpace(PDFColorSpace colorSpace)
    {
        this.colorSpace = colorSpace;
    }

    public PDFColorSpace getColorSpace()
    {
        return colorSpace;
    }
}
