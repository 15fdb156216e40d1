// Stand-in for the PDF toolkit library (services.pdfa3), written for this project from its callers: PDF/A-3
// validation is not available (PDFBox preflight checks PDF/A-1b only): it is reported as an unsupported feature,
// which the callers report as a document they cannot validate; conversion is reported the same way.
package com.adobe.internal.pdftoolkit.services.pdfa3;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnsupportedFeatureException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConformanceLevel;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionOptions;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ValidationHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ValidationOptions;

public final class PDFA3Service
{
    private PDFA3Service()
    {
    }

    public static boolean validate(PDFDocument pdf, PDFA2ConformanceLevel level, PDFA2ValidationOptions options,
            PDFA2ValidationHandler handler)
    {
        throw new PDFUnsupportedFeatureException(
                "PDF/A-3 validation is not available in the stand-in: PDFBox preflight checks PDF/A-1b only");
    }

    public static boolean convert(PDFDocument pdf, PDFA2ConformanceLevel level, PDFA2ConversionOptions options,
            PDFA2ConversionHandler handler)
    {
        throw new PDFUnsupportedFeatureException(
                "PDF/A-3 conversion is not available in the stand-in: PDFBox preflight checks PDF/A-1b only");
    }
}
