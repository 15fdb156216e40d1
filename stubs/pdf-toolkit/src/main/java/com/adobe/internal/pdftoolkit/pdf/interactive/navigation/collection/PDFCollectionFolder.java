// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. A folder of a portfolio (a /Folder dictionary under
// the collection's /Folders): id, name, parent, first child, next sibling, collection item, dates,
// description and thumbnail. Files of a folder are the embedded files whose key starts with "<id>".
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import java.util.ArrayList;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFCollectionFolder extends CollectionDict
{
    private static final COSName CHILD = COSName.getPDFName("Child");

    private PDFCollectionFolder(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFCollectionFolder getInstance(CosObject cos)
    {
        return isDict(cos) ? InteractiveCos.cached(cos, PDFCollectionFolder.class, PDFCollectionFolder::new) : null;
    }

    /** A new folder dictionary with the id and name, linked nowhere yet. */
    static PDFCollectionFolder newFolder(PDFDocument doc, int id, String name)
    {
        CosDictionary d = InteractiveCos.newDictionary(doc, "Folder");
        PDFCollectionFolder folder = getInstance(d);
        folder.cos().setInt(COSName.ID, id);
        folder.putText(COSName.NAME, name);
        return folder;
    }

    /** A new folder with the name, as the last child of the parent; its id is one above the highest in use. */
    public static PDFCollectionFolder newInstance(PDFCollectionFolder parent, String name)
    {
        PDFCollectionFolder root = parent;
        while (root.getParent() != null)
            root = root.getParent();
        PDFCollectionFolder folder = newFolder(parent.getPDFDocument(), maxID(root, 0) + 1, name);
        parent.append(folder);
        return folder;
    }

    private static int maxID(PDFCollectionFolder folder, int depth)
    {
        int max = folder.getID();
        for (PDFCollectionFolder kid = folder.getChild(); kid != null && depth < 256; kid = kid.getNext())
            max = Math.max(max, maxID(kid, depth + 1));
        return max;
    }

    private void append(PDFCollectionFolder kid)
    {
        kid.put(COSName.PARENT, this);
        kid.cos().removeItem(COSName.NEXT);
        PDFCollectionFolder last = getChild();
        if (last == null)
        {
            put(CHILD, kid);
            return;
        }
        while (last.getNext() != null)
            last = last.getNext();
        last.put(COSName.NEXT, kid);
    }

    private void detach()
    {
        PDFCollectionFolder parent = getParent();
        if (parent == null)
            return;
        COSDictionary me = cos();
        PDFCollectionFolder kid = parent.getChild();
        if (kid != null && kid.cos() == me)
        {
            parent.put(CHILD, getNext());
            return;
        }
        for (; kid != null; kid = kid.getNext())
        {
            PDFCollectionFolder next = kid.getNext();
            if (next != null && next.cos() == me)
            {
                kid.put(COSName.NEXT, getNext());
                return;
            }
        }
    }

    public int getID()
    {
        return cos().getInt(COSName.ID, -1);
    }

    public String getName()
    {
        return cos().getString(COSName.NAME);
    }

    /** Names the folder and, when the parent is another folder than its own, moves it there. */
    public void setName(PDFCollectionFolder parent, String name)
    {
        putText(COSName.NAME, name);
        if (parent != null && !parent.equals(getParent()))
        {
            detach();
            parent.append(this);
        }
    }

    public PDFCollectionFolder getParent()
    {
        return getInstance(entry(COSName.PARENT));
    }

    public PDFCollectionFolder getChild()
    {
        return getInstance(entry(CHILD));
    }

    public PDFCollectionFolder getNext()
    {
        return getInstance(entry(COSName.NEXT));
    }

    public ArrayList<PDFCollectionFolder> getChildren()
    {
        ArrayList<PDFCollectionFolder> kids = new ArrayList<PDFCollectionFolder>();
        for (PDFCollectionFolder kid = getChild(); kid != null && kids.size() < 100000; kid = kid.getNext())
            kids.add(kid);
        return kids;
    }

    public PDFCollectionItem getCollectionItem()
    {
        return PDFCollectionItem.getInstance(entry(COSName.CI));
    }

    public void setCollectionItem(PDFCollectionItem item)
    {
        put(COSName.CI, item);
    }

    public String getDescription()
    {
        return cos().getString(COSName.DESC);
    }

    public void setDescription(String description)
    {
        putText(COSName.DESC, description);
    }

    public void setCreationDate(ASDate date)
    {
        putText(COSName.CREATION_DATE, date == null ? null : date.toString());
    }

    public void setModificationDate(ASDate date)
    {
        putText(COSName.MOD_DATE, date == null ? null : date.toString());
    }

    public void setThumb(PDFXObjectImage thumb)
    {
        put(COSName.THUMB, thumb);
    }

    /** The key bytes of this folder's embedded file with the name ("<id>name"); empty when there is none. */
    public byte[] findKey(String name)
    {
        PDFNameDictionary names = getPDFDocument().requireCatalog().getNameDictionary();
        PDFNamedEmbeddedFiles files = names == null ? null : names.getNamedEmbeddedFiles();
        return files == null ? new byte[0] : files.findKey("<" + getID() + ">" + name);
    }
}
