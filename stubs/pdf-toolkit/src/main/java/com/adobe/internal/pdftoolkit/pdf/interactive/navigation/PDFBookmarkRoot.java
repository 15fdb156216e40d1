// Stand-in for the PDF toolkit library (pdf.interactive.navigation), written for this project from its
// callers; hands on to Apache PDFBox. The outline dictionary (/Outlines of the catalog).
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFBookmarkRoot extends PDFBookmarkNode
{
    private PDFBookmarkRoot(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFBookmarkRoot getInstance(CosObject cos)
    {
        if (cos == null || !(cos.getPDFBoxObject() instanceof COSDictionary))
            return null;
        return InteractiveCos.cached(cos, PDFBookmarkRoot.class, PDFBookmarkRoot::new);
    }

    /**
     * A new outline root holding firstKid (may be null) as its only child. A document without an
     * outline gets the new root as its outline.
     */
    public static PDFBookmarkRoot newInstance(PDFDocument doc, PDFBookmark firstKid)
    {
        PDFBookmarkRoot root = getInstance(InteractiveCos.newDictionary(doc, "Outlines"));
        if (firstKid != null)
        {
            root.setFirst(firstKid);
            root.setLast(firstKid);
            firstKid.setParent(root);
            root.setCount(1);
        }
        COSDictionary catalog = doc.getPDDocument().getDocumentCatalog().getCOSObject();
        if (catalog.getDictionaryObject(COSName.OUTLINES) == null)
            catalog.setItem(COSName.OUTLINES, root.cos());
        return root;
    }
}
