// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers.
// Each constant carries the /View name of a collection dictionary (D, T, H, C).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

public enum PDFCollectionView
{
    details("D"), tiles("T"), hidden("H"), custom("C");

    private final String viewName;

    private PDFCollectionView(String viewName)
    {
        this.viewName = viewName;
    }

    String getViewName()
    {
        return viewName;
    }

    static PDFCollectionView fromViewName(String name)
    {
        for (PDFCollectionView v : values())
        {
            if (v.viewName.equals(name))
                return v;
        }
        return null;
    }
}
