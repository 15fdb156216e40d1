// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: what a PDF/A-2
// or PDF/A-3 validation checks besides the standard.
package com.adobe.internal.pdftoolkit.services.pdfa2;

public class PDFA2ValidationOptions
{
    private boolean detectCertifiedDocument = true;

    public void detectCertifiedDocument(boolean detect)
    {
        detectCertifiedDocument = detect;
    }

    boolean isDetectCertifiedDocument()
    {
        return detectCertifiedDocument;
    }
}
