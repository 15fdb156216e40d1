// Stand-in for the PDF toolkit library, written for this project from its callers;
// hands on to Apache PDFBox.
// The structure tree's role map: structure types to standard roles.
package com.adobe.internal.pdftoolkit.pdf.interchange.structure;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFStructureRoleMap extends PDFObject
{
    private PDFStructureRoleMap(CosObject cos)
    {
        super(cos);
    }

    public static PDFStructureRoleMap getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFStructureRoleMap(cos) : null;
    }

    /** The role the structure type is mapped to, or null. */
    public ASName getRole(ASName type)
    {
        return getDictionary().getName(type);
    }
}
