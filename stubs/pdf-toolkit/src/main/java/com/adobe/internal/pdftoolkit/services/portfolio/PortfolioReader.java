// Stand-in for the PDF toolkit library (services.portfolio), written for this project from its callers.
// Reading a navigator file (.nav) into a portfolio is not done by the stand-in yet.
package com.adobe.internal.pdftoolkit.services.portfolio;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;

public final class PortfolioReader
{
    private PortfolioReader()
    {
    }

    public static PDFPortableCollection embedNavigator(ByteReader navigatorFile, PDFPortableCollection collection,
            ULocale locale)
    {
        throw new UnsupportedOperationException("PortfolioReader.embedNavigator not yet available in the stand-in");
    }
}
