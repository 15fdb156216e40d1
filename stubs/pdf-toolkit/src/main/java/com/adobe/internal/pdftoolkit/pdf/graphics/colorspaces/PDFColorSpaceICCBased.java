// Stand-in for the PDF toolkit library (pdf.graphics.colorspaces), written for this project from its
// callers; hands on to Apache PDFBox. An ICCBased colour space: [/ICCBased profile-stream].
package com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

import java.awt.color.ICC_Profile;

public class PDFColorSpaceICCBased extends PDFColorSpace
{
    PDFColorSpaceICCBased(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFColorSpaceICCBased newInstance(PDFDocument pdfDocument, ICC_Profile profile)
    {
        return newInstance(pdfDocument, PDFICCProfile.newInstance(pdfDocument, profile));
    }

    private static PDFColorSpaceICCBased newInstance(PDFDocument pdfDocument, PDFICCProfile profile)
    {
        CosArray array = pdfDocument.getCosDocument().createCosArray();
        array.add(pdfDocument.getCosDocument().createCosName(K_ICCBASED));
        array.add(profile.getCosObject());
        return new PDFColorSpaceICCBased(array);
    }
}
