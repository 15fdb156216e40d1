// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The localized strings of a navigator (/Strings, a
// name tree of text strings).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFText;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionNavigatorStringsTree extends PDFTree<ASString, PDFText>
{
    private PDFCollectionNavigatorStringsTree(CosObject root)
    {
        super(root, false);
    }

    public static PDFCollectionNavigatorStringsTree getInstance(CosObject cos)
    {
        return CollectionDict.isDict(cos) ? new PDFCollectionNavigatorStringsTree(cos) : null;
    }

    public static PDFCollectionNavigatorStringsTree newInstance(PDFDocument doc)
    {
        return new PDFCollectionNavigatorStringsTree(InteractiveCos.newDictionary(doc, null));
    }

    protected PDFText valueOf(CosObject cos)
    {
        return PDFText.getInstance(cos);
    }

    protected CosObject cosOf(PDFText value)
    {
        return value.getCosObject();
    }
}
