// Stand-in for the PDF toolkit library (pdf.page), written for this project from its callers;
// hands on to Apache PDFBox: a page over its page dictionary (PDFBox's PDPage).
package com.adobe.internal.pdftoolkit.pdf.page;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosDocument;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRectangle;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFRotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFThumb;

public class PDFPage extends PDFObject
{
    private PDFPage(CosObject cos)
    {
        super(cos);
    }

    public static PDFPage getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFPage(cos) : null;
    }

    /** A new page, not yet in the page tree, with the media box given. */
    public static PDFPage newInstance(PDFDocument doc, PDFRectangle mediaBox)
    {
        CosDictionary dict = doc.getCosDocument().createCosDictionary();
        dict.setName(ASName.k_Type, ASName.k_Page);
        PDFPage page = new PDFPage(dict);
        page.setMediaBox(mediaBox.llx(), mediaBox.lly(), mediaBox.urx(), mediaBox.ury());
        dict.put(ASName.k_Resources, doc.getCosDocument().createCosDictionary());
        return page;
    }

    COSDictionary dict()
    {
        return getDictionary().getPDFBoxObject();
    }

    PDPage pdPage()
    {
        return new PDPage(dict());
    }

    private CosDocument cosDoc()
    {
        return getCosObject().getDocument();
    }

    private PDPageTree tree()
    {
        return getPDFDocument().getPDDocument().getPages();
    }

    /** The page's 0-based position in the document. */
    public int getIndex()
    {
        int i = tree().indexOf(pdPage());
        if (i < 0)
            throw new PDFInvalidDocumentException("The page is not in the document's page tree");
        return i;
    }

    public int getPageIndex()
    {
        return getIndex();
    }

    /** The page's 0-based number (its index). */
    public int getPageNumber()
    {
        return getIndex();
    }

    /** The page after this one, or null for the last page. */
    public PDFPage nextPage()
    {
        int next = getIndex() + 1;
        PDPageTree tree = tree();
        return next < tree.getCount() ? getInstance(cosDoc().wrap(tree.get(next).getCOSObject())) : null;
    }

    /** Puts the new page into the page tree just before this page. */
    public void prependPage(PDFPage newPage)
    {
        tree().insertBefore(newPage.pdPage(), pdPage());
    }

    /** Puts the new page into the page tree just after this page. */
    public void appendPage(PDFPage newPage)
    {
        tree().insertAfter(newPage.pdPage(), pdPage());
    }

    private CosObject inherited(COSName key)
    {
        return cosDoc().wrap(PDPageTree.getInheritableAttribute(dict(), key));
    }

    private PDFRectangle box(COSName key)
    {
        CosObject o = inherited(key);
        return o instanceof CosArray ? PDFRectangle.getInstance(o) : null;
    }

    private void setBox(COSName key, double llx, double lly, double urx, double ury)
    {
        COSArray a = new COSArray();
        a.add(new COSFloat((float) Math.min(llx, urx)));
        a.add(new COSFloat((float) Math.min(lly, ury)));
        a.add(new COSFloat((float) Math.max(llx, urx)));
        a.add(new COSFloat((float) Math.max(lly, ury)));
        dict().setItem(key, a);
    }

    /** The media box (inherited from the page tree where the page has none; US Letter where no node has one). */
    public PDFRectangle getMediaBox()
    {
        PDFRectangle r = box(COSName.MEDIA_BOX);
        return r != null ? r : PDFRectangle.newInstance(getPDFDocument(), 0, 0, 612, 792);
    }

    /** The crop box (inherited; the media box where no node has one, as PDF defines it). */
    public PDFRectangle getCropBox()
    {
        PDFRectangle r = box(COSName.CROP_BOX);
        return r != null ? r : getMediaBox();
    }

    public void setMediaBox(double llx, double lly, double urx, double ury)
    {
        setBox(COSName.MEDIA_BOX, llx, lly, urx, ury);
    }

    public void setCropBox(double llx, double lly, double urx, double ury)
    {
        setBox(COSName.CROP_BOX, llx, lly, urx, ury);
    }

    public void setBleedBox(double llx, double lly, double urx, double ury)
    {
        setBox(COSName.BLEED_BOX, llx, lly, urx, ury);
    }

    public void setTrimBox(double llx, double lly, double urx, double ury)
    {
        setBox(COSName.TRIM_BOX, llx, lly, urx, ury);
    }

    public void setArtBox(double llx, double lly, double urx, double ury)
    {
        setBox(COSName.ART_BOX, llx, lly, urx, ury);
    }

    public PDFRotation getRotation()
    {
        return PDFRotation.getInstance(pdPage().getRotation());
    }

    public void setRotation(PDFRotation rotation)
    {
        pdPage().setRotation(rotation == null ? 0 : rotation.getValue());
    }

    /** The resources (inherited from the page tree where the page has none), or null. */
    public PDFResources getResources()
    {
        CosObject o = inherited(COSName.RESOURCES);
        return o instanceof CosDictionary ? PDFResources.getInstance(o) : null;
    }

    public void setResources(PDFResources resources)
    {
        getDictionary().put(ASName.k_Resources, resources == null ? null : resources.getCosObject());
    }

    /** The page's content (one stream or an array of streams), or null. */
    public PDFContents getContents()
    {
        return PDFContents.getInstance(getDictionary().get(ASName.k_Contents));
    }

    public void setContents(PDFContents contents)
    {
        getDictionary().put(ASName.k_Contents, contents == null ? null : contents.getCosObject());
    }

    /** The page's annotations, or null when it has none. */
    public PDFAnnotationList getAnnotationList()
    {
        CosObject annots = getDictionary().get(ASName.k_Annots);
        return annots instanceof CosArray ? PDFAnnotationList.getInstance(annots) : null;
    }

    public void removeAnnotationList()
    {
        getDictionary().remove(ASName.k_Annots);
    }

    /** Adds the annotation to the page's /Annots and points its /P at the page. */
    public void addAnnotation(PDFAnnotation annotation)
    {
        COSDictionary annot = (COSDictionary) annotation.getCosObject().getPDFBoxObject();
        COSArray annots = dict().getCOSArray(COSName.ANNOTS);
        if (annots == null)
        {
            annots = new COSArray();
            dict().setItem(COSName.ANNOTS, annots);
        }
        annots.add(annot);
        annot.setItem(COSName.P, dict());
    }

    /** The thumbnail image, or null. */
    public PDFThumb getThumbnail()
    {
        CosObject thumb = getDictionary().get(ASName.k_Thumb);
        return thumb == null ? null : PDFThumb.getInstance(thumb);
    }

    public void removeThumbnail()
    {
        getDictionary().remove(ASName.k_Thumb);
    }

    /** The page's group attributes (/Group), or null. */
    public PDFGroup getGroup()
    {
        CosObject g = getDictionary().get(ASName.k_Group);
        return g instanceof CosDictionary ? PDFGroup.getInstance(g) : null;
    }

    public String toString()
    {
        return "PDFPage[" + getIndex() + "]";
    }
}
