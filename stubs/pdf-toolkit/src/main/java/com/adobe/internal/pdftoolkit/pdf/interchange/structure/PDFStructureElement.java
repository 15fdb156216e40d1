// Stand-in for the PDF toolkit library, written for this project from its callers;
// hands on to Apache PDFBox.
// A structure element (/Type /StructElem).
package com.adobe.internal.pdftoolkit.pdf.interchange.structure;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;

public class PDFStructureElement extends PDFObject
{
    private static final ASName k_Pg = ASName.create("Pg");

    private PDFStructureElement(CosObject cos)
    {
        super(cos);
    }

    public static PDFStructureElement getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFStructureElement(cos) : null;
    }

    /** The page the element's content is on (/Pg), or null. */
    public PDFPage getPage()
    {
        return PDFPage.getInstance(getDictionary().get(k_Pg));
    }
}
