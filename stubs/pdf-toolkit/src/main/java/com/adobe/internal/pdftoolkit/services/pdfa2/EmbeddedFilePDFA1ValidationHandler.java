// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: validates a PDF/A-1
// file embedded in a PDF/A-2 or PDF/A-3 document.
package com.adobe.internal.pdftoolkit.services.pdfa2;

import com.adobe.internal.pdftoolkit.services.pdfa.PDFAValidationHandler;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAValidationOptions;

public interface EmbeddedFilePDFA1ValidationHandler extends PDFAValidationHandler
{
    boolean errorsFound();

    PDFAValidationOptions getEmbeddedFilePDFA1ValidationOptions();
}
