// Stand-in for the PDF toolkit library, written for this project from its callers;
// hands on to Apache PDFBox.
// A standard structure role (structure type).
package com.adobe.internal.pdftoolkit.pdf.interchange.structure;

import com.adobe.internal.pdftoolkit.core.types.ASName;

public final class PDFStructureRole
{
    public static final PDFStructureRole Note = new PDFStructureRole(ASName.create("Note"));

    private final ASName name;

    private PDFStructureRole(ASName name)
    {
        this.name = name;
    }

    public ASName getName()
    {
        return name;
    }

    public String toString()
    {
        return name.asString();
    }
}
