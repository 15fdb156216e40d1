// Stand-in for the PDF toolkit library (services.portfolio), written for this project from its callers.
// Writing a portfolio's navigator out as a navigator file (.nav) is not done by the stand-in yet.
package com.adobe.internal.pdftoolkit.services.portfolio;

import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;

public final class PortfolioWriter
{
    private PortfolioWriter()
    {
    }

    public static boolean exportNavigator(PDFPortableCollection collection, ByteWriter navigatorFile)
    {
        throw new UnsupportedOperationException("PortfolioWriter.exportNavigator not yet available in the stand-in");
    }
}
