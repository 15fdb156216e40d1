// Stand-in for the PDF toolkit library, written for this project from its callers;
// hands on to Apache PDFBox.
// The structure tree root (/StructTreeRoot).
package com.adobe.internal.pdftoolkit.pdf.interchange.structure;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFStructureRoot extends PDFObject
{
    private static final ASName k_RoleMap = ASName.create("RoleMap");

    private PDFStructureRoot(CosObject cos)
    {
        super(cos);
    }

    public static PDFStructureRoot getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFStructureRoot(cos) : null;
    }

    /** The role map, or null. */
    public PDFStructureRoleMap getRoleMap()
    {
        return PDFStructureRoleMap.getInstance(getDictionary().get(k_RoleMap));
    }
}
