// Stand-in for the PDF toolkit library (pdf.interactive.action), written for this project from its
// callers; hands on to Apache PDFBox. A remote go-to action (/S /GoToR): a destination in another file.
package com.adobe.internal.pdftoolkit.pdf.interactive.action;

import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;

public class PDFActionGoToRemote extends PDFAction
{
    PDFActionGoToRemote(CosObject cosObject)
    {
        super(cosObject);
    }

    public PDFDestination getDestination()
    {
        return PDFDestination.getInstance(getCosObject().getDocument().wrap(cos().getDictionaryObject(COSName.D)));
    }

    public PDFFileSpecification getFileSpecification()
    {
        return fileSpecification();
    }
}
