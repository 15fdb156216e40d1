// Stand-in for the PDF toolkit library (services.optimizer), written for this project from its callers.
// Font optimisation (embedding and subsetting against a font set) is not yet available in the stand-in.
package com.adobe.internal.pdftoolkit.services.optimizer;

import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public final class OptimizerService
{
    private OptimizerService()
    {
    }

    public static void optimzeEmbeddedFonts(PDFDocument doc, PDFFontSet fontSet)
    {
        throw new UnsupportedOperationException("OptimizerService.optimzeEmbeddedFonts not yet available in the stand-in");
    }
}
