// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. A launch action (/S /Launch) of a file.
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;

public class PDFActionLaunch extends PDFAction
{
    PDFActionLaunch(CosObject cosObject)
    {
        super(cosObject);
    }

    public PDFFileSpecification getFileSpecification()
    {
        return fileSpecification();
    }
}
