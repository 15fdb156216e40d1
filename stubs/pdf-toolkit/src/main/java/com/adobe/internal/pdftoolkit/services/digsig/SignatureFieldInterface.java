// Stand-in for the PDF toolkit library (services.digsig), written for this project from its callers;
// hands on to Apache PDFBox. A signature field as the signature manager hands it out.
package com.adobe.internal.pdftoolkit.services.digsig;

import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;

public interface SignatureFieldInterface
{
    PDFField getPDFField();

    String getQualifiedName();
}
