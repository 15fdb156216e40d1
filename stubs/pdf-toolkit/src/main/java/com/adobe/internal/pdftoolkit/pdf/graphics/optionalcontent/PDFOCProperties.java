// Stand-in for the PDF toolkit library (pdf.graphics.optionalcontent), written for this project from its
// callers; hands on to Apache PDFBox. The optional content properties of a document (the catalog's /OCProperties).
package com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFOCProperties extends PDFObject
{
    private static final ASName K_D = ASName.create("D");

    private PDFOCProperties(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFOCProperties getInstance(CosObject cosObject)
    {
        return cosObject == null ? null : new PDFOCProperties(cosObject);
    }

    /** The optional content properties of the document (the catalog's /OCProperties), or null. */
    public static PDFOCProperties getOCProperties(PDFDocument document)
    {
        return document.requireCatalog().getOCProperties();
    }

    /** The default configuration (/D), or null. */
    public PDFOCConfig getDefaultOCConfigDict()
    {
        return PDFOCConfig.getInstance(((CosDictionary) getCosObject()).get(K_D));
    }
}
