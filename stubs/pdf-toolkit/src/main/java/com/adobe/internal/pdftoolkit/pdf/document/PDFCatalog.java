// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
// The document catalog.
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCProperties;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkRoot;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.internal.pdftoolkit.pdf.interchange.structure.PDFStructureRoot;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLayout;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageMode;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;

public class PDFCatalog extends PDFObject
{
    private static final ASName k_NeedsRendering = ASName.create("NeedsRendering");

    private PDFCatalog(CosObject cos)
    {
        super(cos);
    }

    public static PDFCatalog getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFCatalog(cos) : null;
    }

    private void put(ASName key, PDFObject value)
    {
        getDictionary().put(key, value == null ? null : value.getCosObject());
    }

    public PDFPageTree getPages()
    {
        return PDFPageTree.getInstance(getDictionary().get(ASName.k_Pages));
    }

    public PDFBookmarkRoot getBookmarkRoot()
    {
        CosObject o = getDictionary().get(ASName.k_Outlines);
        return o == null ? null : PDFBookmarkRoot.getInstance(o);
    }

    public void setBookmarkRoot(PDFBookmarkRoot root)
    {
        put(ASName.k_Outlines, root);
    }

    public PDFPortableCollection getCollection()
    {
        CosObject o = getDictionary().get(ASName.k_Collection);
        return o == null ? null : PDFPortableCollection.getInstance(o);
    }

    public void setCollection(PDFPortableCollection collection)
    {
        put(ASName.k_Collection, collection);
    }

    public PDFInteractiveForm getInteractiveForm()
    {
        CosObject o = getDictionary().get(ASName.k_AcroForm);
        return o == null ? null : PDFInteractiveForm.getInstance(o);
    }

    public void setInteractiveForm(PDFInteractiveForm form)
    {
        put(ASName.k_AcroForm, form);
    }

    public PDFNameDictionary getNameDictionary()
    {
        return PDFNameDictionary.getInstance(getDictionary().get(ASName.k_Names));
    }

    public PDFNameDictionary procureNameDictionary()
    {
        PDFNameDictionary names = getNameDictionary();
        if (names == null)
        {
            names = PDFNameDictionary.newInstance(getPDFDocument());
            setNameDictionary(names);
        }
        return names;
    }

    public void setNameDictionary(PDFNameDictionary names)
    {
        put(ASName.k_Names, names);
    }

    public PDFPageLabels getPageLabels()
    {
        return PDFPageLabels.getInstance(getDictionary().get(ASName.k_PageLabels));
    }

    public void setPageLabels(PDFPageLabels labels)
    {
        put(ASName.k_PageLabels, labels);
    }

    public PDFPageMode getPageMode()
    {
        ASName n = getDictionary().getName(ASName.k_PageMode);
        return n == null ? PDFPageMode.PagesOnly : PDFPageMode.getInstance(n);
    }

    public void setPageMode(PDFPageMode mode)
    {
        getDictionary().setName(ASName.k_PageMode, mode == null ? null : mode.getValue());
    }

    public PDFPageLayout getPageLayout()
    {
        ASName n = getDictionary().getName(ASName.k_PageLayout);
        return n == null ? PDFPageLayout.SinglePage : PDFPageLayout.getInstance(n);
    }

    public void setPageLayout(PDFPageLayout layout)
    {
        getDictionary().setName(ASName.k_PageLayout, layout == null ? null : layout.getValue());
    }

    /**
     * The open action: an action or a destination. When the catalog has none, an open action
     * that is neither (isAction() false, getAction() null).
     */
    public PDFOpenAction getOpenAction()
    {
        return PDFOpenAction.getInstance(getDictionary().get(ASName.k_OpenAction), getPDFDocument());
    }

    public void setOpenAction(PDFOpenAction action)
    {
        getDictionary().put(ASName.k_OpenAction, action == null ? null : action.getCosObject());
    }

    public boolean hasNeedsRendering()
    {
        return getDictionary().containsKey(k_NeedsRendering);
    }

    public boolean getNeedsRendering()
    {
        return getDictionary().getBoolean(k_NeedsRendering, false);
    }

    public PDFOCProperties getOCProperties()
    {
        CosObject o = getDictionary().get(ASName.k_OCProperties);
        return o == null ? null : PDFOCProperties.getInstance(o);
    }

    public PDFStructureRoot getStructureRoot()
    {
        return PDFStructureRoot.getInstance(getDictionary().get(ASName.k_StructTreeRoot));
    }

    /** The permissions dictionary (/Perms), or null. */
    public PDFPermissions getPermissions()
    {
        return PDFPermissions.getInstance(getDictionary().get(ASName.k_Perms));
    }
}
