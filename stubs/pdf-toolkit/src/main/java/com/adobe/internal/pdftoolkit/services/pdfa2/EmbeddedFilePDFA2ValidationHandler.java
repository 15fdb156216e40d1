// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: validates a PDF/A-2
// file embedded in a PDF/A-2 or PDF/A-3 document.
package com.adobe.internal.pdftoolkit.services.pdfa2;


public interface EmbeddedFilePDFA2ValidationHandler extends PDFA2ValidationHandler
{
    boolean errorsFound();

    PDFA2ValidationOptions getEmbeddedFilePDFA2ValidationOptions();
}
