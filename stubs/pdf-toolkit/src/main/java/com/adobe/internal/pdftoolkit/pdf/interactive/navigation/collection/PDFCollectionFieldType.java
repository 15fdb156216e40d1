// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers.
// Each constant carries the /Subtype name of a collection field dictionary (PDF 32000-1, 12.3.5).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

public enum PDFCollectionFieldType
{
    text("S"), date("D"), number("N"), file("F"), Desc("Desc"), ModDate("ModDate"),
    CreationDate("CreationDate"), size("Size"), compressedSize("CompressedSize");

    private final String subtype;

    private PDFCollectionFieldType(String subtype)
    {
        this.subtype = subtype;
    }

    public boolean equal(PDFCollectionFieldType other)
    {
        return this == other;
    }

    /** The /Subtype name this type is written as. */
    String getSubtypeName()
    {
        return subtype;
    }

    static PDFCollectionFieldType fromSubtypeName(String name)
    {
        for (PDFCollectionFieldType t : values())
        {
            if (t.subtype.equals(name))
                return t;
        }
        return null;
    }
}
