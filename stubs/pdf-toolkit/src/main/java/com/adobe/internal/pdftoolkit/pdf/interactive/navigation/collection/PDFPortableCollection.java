// Stand-in for the PDF toolkit library (pdf.interactive.navigation.collection), written for this project
// from its callers; hands on to Apache PDFBox. The collection dictionary of a portable collection
// (portfolio, /Collection of the catalog): schema, sort, view, split, colours, initial document,
// folders, navigator and resources.
package com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.InteractiveCos;

public class PDFPortableCollection extends CollectionDict
{
    private static final COSName COLORS = COSName.getPDFName("Colors");

    private PDFPortableCollection(CosObject cosObject)
    {
        super(cosObject);
    }

    public static PDFPortableCollection getInstance(CosObject cos)
    {
        return isDict(cos) ? new PDFPortableCollection(cos) : null;
    }

    /** A new collection dictionary; the caller puts it in the catalog. */
    public static PDFPortableCollection newInstance(PDFDocument doc)
    {
        return new PDFPortableCollection(InteractiveCos.newDictionary(doc, "Collection"));
    }

    public PDFCollectionSchema getSchema()
    {
        return PDFCollectionSchema.getInstance(entry(COSName.SCHEMA));
    }

    public void setSchema(PDFCollectionSchema schema)
    {
        put(COSName.SCHEMA, schema);
    }

    public PDFCollectionSort getSort()
    {
        return PDFCollectionSort.getInstance(entry(COSName.SORT));
    }

    public void setSort(PDFCollectionSort sort)
    {
        put(COSName.SORT, sort);
    }

    public PDFCollectionSplit getSplit()
    {
        return PDFCollectionSplit.getInstance(entry(COSName.SPLIT));
    }

    public void setSplit(PDFCollectionSplit split)
    {
        put(COSName.SPLIT, split);
    }

    public PDFCollectionColors getColors()
    {
        return PDFCollectionColors.getInstance(entry(COLORS));
    }

    public void setColors(PDFCollectionColors colors)
    {
        put(COLORS, colors);
    }

    public PDFCollectionView getView()
    {
        COSName v = cos().getCOSName(COSName.VIEW);
        return v == null ? null : PDFCollectionView.fromViewName(v.getName());
    }

    public void setView(PDFCollectionView view)
    {
        if (view == null)
            cos().removeItem(COSName.VIEW);
        else
            cos().setName(COSName.VIEW, view.getViewName());
    }

    public PDFCollectionNavigator getNavigator()
    {
        return PDFCollectionNavigator.getInstance(entry(COSName.NAVIGATOR));
    }

    public void setNavigator(PDFCollectionNavigator navigator)
    {
        put(COSName.NAVIGATOR, navigator);
    }

    public PDFCollectionResourcesTree getResources()
    {
        return PDFCollectionResourcesTree.getInstance(entry(COSName.RESOURCES));
    }

    public void setResources(PDFCollectionResourcesTree resources)
    {
        put(COSName.RESOURCES, resources);
    }

    /** The name (key in the embedded files) of the document shown first (/D), or null. */
    public ASString getInitialDocumentName()
    {
        COSBase d = cos().getDictionaryObject(COSName.D);
        return d instanceof COSString ? new ASString(((COSString) d).getBytes()) : null;
    }

    public void setInitialDocumentName(ASString name)
    {
        if (name == null)
            cos().removeItem(COSName.D);
        else
            cos().setItem(COSName.D, new COSString(name.getBytes()));
    }

    /** The root of the folder tree (/Folders), or null. */
    public PDFCollectionFolder getRootFolder()
    {
        return PDFCollectionFolder.getInstance(entry(COSName.FOLDERS));
    }

    /** Makes a new root folder (id 0) with the name and puts it under /Folders. */
    public PDFCollectionFolder setRootFolder(String name)
    {
        PDFCollectionFolder root = PDFCollectionFolder.newFolder(getPDFDocument(), 0, name);
        put(COSName.FOLDERS, root);
        return root;
    }

    /** The folder at the path of names below the root (the root for an empty path), or null. */
    public PDFCollectionFolder getFolder(String[] path)
    {
        PDFCollectionFolder folder = getRootFolder();
        if (path == null)
            return null;
        for (int i = 0; folder != null && i < path.length; i++)
        {
            PDFCollectionFolder match = null;
            for (PDFCollectionFolder kid = folder.getChild(); kid != null && match == null; kid = kid.getNext())
            {
                if (path[i].equalsIgnoreCase(kid.getName()))
                    match = kid;
            }
            folder = match;
        }
        return folder;
    }
}
