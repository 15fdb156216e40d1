// Stand-in for the PDF toolkit library (services.portfolio), written for this project from its callers;
// hands on to Apache PDFBox. Copies the navigator of one portfolio into another document.
package com.adobe.internal.pdftoolkit.services.portfolio;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;

public final class PortfolioCopier
{
    private PortfolioCopier()
    {
    }

    /**
     * A new collection of dest holding copies of the source portfolio's navigator and schema; null
     * when the source has no navigator. The caller puts what it needs of it into dest's catalog.
     */
    public static PDFPortableCollection copyNavigator(PDFDocument src, PDFDocument dest)
    {
        PDFPortableCollection srcCollection = src.requireCatalog().getCollection();
        if (srcCollection == null || srcCollection.getNavigator() == null)
            return null;
        PDFPortableCollection copy = PDFPortableCollection.newInstance(dest);
        copy.setNavigator(PDFCollectionNavigator.getInstance(
                dest.importCosObject(srcCollection.getNavigator().getCosObject())));
        if (srcCollection.getSchema() != null)
            copy.setSchema(PDFCollectionSchema.getInstance(dest.importCosObject(srcCollection.getSchema().getCosObject())));
        return copy;
    }
}
