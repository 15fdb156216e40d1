// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox: the document's page tree (PDFBox's PDPageTree).
package com.adobe.internal.pdftoolkit.pdf.page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;

public class PDFPageTree extends PDFObject implements Iterable<PDFPage>
{
    /** The most kids a node of a balanced tree gets. */
    private static final int NODE_SIZE = 16;

    private PDFPageTree(CosObject cos)
    {
        super(cos);
    }

    public static PDFPageTree getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFPageTree(cos) : null;
    }

    /** Gives the document a new page tree that holds only the page. */
    public static PDFPageTree newInstance(PDFDocument doc, PDFPage firstPage)
    {
        CosDictionary root = doc.getCosDocument().createCosDictionary();
        root.setName(ASName.k_Type, ASName.k_Pages);
        COSArray kids = new COSArray();
        kids.add(firstPage.dict());
        root.getPDFBoxObject().setItem(COSName.KIDS, kids);
        root.setInt(ASName.k_Count, 1);
        firstPage.dict().setItem(COSName.PARENT, root.getPDFBoxObject());
        doc.getPDDocument().getDocumentCatalog().getCOSObject().setItem(COSName.PAGES, root.getPDFBoxObject());
        return new PDFPageTree(root);
    }

    private PDPageTree tree()
    {
        return new PDPageTree(getDictionary().getPDFBoxObject());
    }

    private PDFPage wrap(PDPage p)
    {
        return PDFPage.getInstance(getCosObject().getDocument().wrap(p.getCOSObject()));
    }

    public int getNumPages()
    {
        return tree().getCount();
    }

    public int size()
    {
        return getNumPages();
    }

    /** The page at the 0-based index. */
    public PDFPage getPage(int index)
    {
        if (index < 0 || index >= getNumPages())
            throw new PDFInvalidParameterException("No page at index " + index);
        return wrap(tree().get(index));
    }

    public PDFPage get(int index)
    {
        return getPage(index);
    }

    public PDFPage getLastPage()
    {
        int n = getNumPages();
        return n == 0 ? null : getPage(n - 1);
    }

    public void removePage(PDFPage page)
    {
        tree().remove(page.pdPage());
    }

    public Iterator<PDFPage> iterator()
    {
        List<PDFPage> pages = new ArrayList<PDFPage>();
        for (PDPage p : tree())
            pages.add(wrap(p));
        return pages.iterator();
    }

    /**
     * Rebuilds the tree as a balanced one (at most 16 kids a node); attributes the pages
     * inherited are copied onto each page first.
     */
    public void balancePages()
    {
        COSName[] inheritable = { COSName.RESOURCES, COSName.MEDIA_BOX, COSName.CROP_BOX, COSName.ROTATE };
        List<COSDictionary> nodes = new ArrayList<COSDictionary>();
        for (PDPage p : tree())
        {
            COSDictionary page = p.getCOSObject();
            for (COSName key : inheritable)
            {
                if (page.getDictionaryObject(key) == null)
                {
                    COSBase value = PDPageTree.getInheritableAttribute(page, key);
                    if (value != null)
                        page.setItem(key, value);
                }
            }
            nodes.add(page);
        }
        COSDictionary root = getDictionary().getPDFBoxObject();
        while (nodes.size() > NODE_SIZE)
        {
            List<COSDictionary> parents = new ArrayList<COSDictionary>();
            for (int i = 0; i < nodes.size(); i += NODE_SIZE)
            {
                COSDictionary node = new COSDictionary();
                node.setItem(COSName.TYPE, COSName.PAGES);
                link(node, nodes.subList(i, Math.min(i + NODE_SIZE, nodes.size())));
                parents.add(node);
            }
            nodes = parents;
        }
        for (COSName key : inheritable)
            root.removeItem(key);
        link(root, nodes);
    }

    private static void link(COSDictionary parent, List<COSDictionary> kids)
    {
        COSArray array = new COSArray();
        int count = 0;
        for (COSDictionary kid : kids)
        {
            array.add(kid);
            kid.setItem(COSName.PARENT, parent);
            count += COSName.PAGES.equals(kid.getCOSName(COSName.TYPE)) ? kid.getInt(COSName.COUNT, 0) : 1;
        }
        parent.setItem(COSName.KIDS, array);
        parent.setInt(COSName.COUNT, count);
    }
}
