// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. One sort key of a collection sort and its direction.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import com.adobe.internal.pdftoolkit.core.types.ASName;

public class PDFCollectionSortItem
{
    private final ASName name;
    private final boolean ascending;

    public PDFCollectionSortItem(ASName name, boolean ascending)
    {
        this.name = name;
        this.ascending = ascending;
    }

    public ASName getName()
    {
        return name;
    }

    /** True for ascending. */
    public boolean getOrder()
    {
        return ascending;
    }
}
