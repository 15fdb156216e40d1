// Stand-in for the PDF toolkit library (services.manipulations), written for this project from its callers;
// hands on to Apache PDFBox. Pages are copied between documents as deep copies (their resources,
// annotations and the form fields of their widgets go along); bookmarks that lead to the copied pages
// and page labels follow as PMMOptions asks. Logical structure is not copied (structure references
// of the copies are dropped).
package com.adobe.internal.pdftoolkit.services.manipulations;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.multipdf.LayerUtility;

import com.adobe.internal.pdftoolkit.core.cos.CosArray;
import com.adobe.internal.pdftoolkit.core.cos.CosCloner;
import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.types.ASCoordinate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCGroup;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabel;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;

public class PMMService
{
    private final PDFDocument doc;

    public PMMService(PDFDocument doc)
    {
        this.doc = doc;
    }

    private static COSDictionary dict(PDFPage page)
    {
        return (COSDictionary) page.getCosObject().getPDFBoxObject();
    }

    /** The pages of the page's document from the page on (count of them). */
    private static List<COSDictionary> run(PDFPage from, int count)
    {
        PDPageTree tree = from.getPDFDocument().getPDDocument().getPages();
        int start = from.getIndex();
        if (count < 0 || start + count > tree.getCount())
            throw new PDFInvalidParameterException("There are not " + count + " pages from page " + (start + 1));
        List<COSDictionary> pages = new ArrayList<COSDictionary>();
        for (int i = 0; i < count; i++)
            pages.add(tree.get(start + i).getCOSObject());
        return pages;
    }

    /**
     * Removes count pages, starting with the page given, from the document; the pages left keep
     * their labels (label entries of removed pages move to the next page left, or go).
     */
    public void deletePages(PDFPage from, int count)
    {
        PDPageTree tree = doc.getPDDocument().getPages();
        int start = from.getIndex();
        List<COSDictionary> pages = run(from, count);
        List<Labels.Spec> labels = Labels.of(doc);
        for (COSDictionary page : pages)
            tree.remove(new PDPage(page));
        if (labels != null)
        {
            labels.subList(start, start + count).clear();
            Labels.write(doc, labels);
        }
    }

    public PDFDocument extractPages(PDFPage from, int count, PMMOptions options, PDFOpenOptions openOptions)
    {
        return extract(from.getPDFDocument(), run(from, count), options, openOptions);
    }

    public PDFDocument extractPages(PDFPage[] pages, PMMOptions options, PDFOpenOptions openOptions)
    {
        if (pages.length == 0)
            throw new PDFInvalidParameterException("No pages to extract");
        List<COSDictionary> list = new ArrayList<COSDictionary>();
        for (PDFPage p : pages)
            list.add(dict(p));
        return extract(pages[0].getPDFDocument(), list, options, openOptions);
    }

    /** A new document holding copies of the pages. */
    private PDFDocument extract(PDFDocument src, List<COSDictionary> pages, PMMOptions options, PDFOpenOptions openOptions)
    {
        PDFDocument out = PDFDocument.newInstance(openOptions);
        new Copy(out, src, pages, options).into(null, null);
        return out;
    }

    /** Copies count pages of another document, from fromPage on, after afterPage (at the start for null). */
    public void insertPages(PDFPage afterPage, PDFPage fromPage, int count, String bookmarkTitle, PMMOptions options)
    {
        insertPages(afterPage, fromPage, count, bookmarkTitle, options, null);
    }

    /**
     * As above; the inserted pages' content goes into the optional content group (layer) named by
     * ocGroupName[1], under a parent group named ocGroupName[0] where that is not null.
     */
    public void insertPages(PDFPage afterPage, PDFPage fromPage, int count, String bookmarkTitle, PMMOptions options,
        String[] ocGroupName)
    {
        Copy copy = new Copy(doc, fromPage.getPDFDocument(), run(fromPage, count), options);
        copy.into(afterPage, bookmarkTitle);
        if (ocGroupName != null && ocGroupName.length > 1 && ocGroupName[1] != null)
            OptionalContent.putInLayer(doc, copy.copies, ocGroupName[0], ocGroupName[1]);
    }

    /** Copies all pages of another document after afterPage (at the start for null). */
    public void insertPages(PDFDocument src, PDFPage afterPage, String bookmarkTitle, PMMOptions options)
    {
        List<COSDictionary> pages = new ArrayList<COSDictionary>();
        for (PDPage p : src.getPDDocument().getPages())
            pages.add(p.getCOSObject());
        new Copy(doc, src, pages, options).into(afterPage, bookmarkTitle);
    }

    /**
     * Draws the mapping's source page over (onTop) or under each of its target pages, with the
     * options' opacity and translation; with AnnotationsForms the source page's annotations go too.
     */
    public void overlayPages(PMMPagesMapping mapping, boolean onTop, PMMOptions options)
    {
        PMMOptions opts = options == null ? PMMOptions.newInstanceAll() : options;
        PDFPage source = mapping.getSourcePage();
        PDDocument srcPd = source.getPDFDocument().getPDDocument();
        try
        {
            PDFormXObject form = new LayerUtility(doc.getPDDocument()).importPageAsForm(srcPd, new PDPage(dict(source)));
            ASCoordinate t = opts.getTranslationCoords();
            double tx = t == null ? 0 : t.x();
            double ty = t == null ? 0 : t.y();
            for (PDFPage target : mapping.getTargetPages())
            {
                PDPage page = new PDPage(dict(target));
                PDResources res = page.getResources();
                if (res == null)
                {
                    res = new PDResources();
                    page.setResources(res);
                }
                COSName formName = res.add(form);
                StringBuilder sb = new StringBuilder("q\n");
                if (opts.getOpacity() < 1.0)
                {
                    PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
                    gs.setNonStrokingAlphaConstant((float) opts.getOpacity());
                    gs.setStrokingAlphaConstant((float) opts.getOpacity());
                    sb.append('/').append(res.add(gs).getName()).append(" gs\n");
                }
                // the clip box is in the source page's space: it moves with the translation
                if (tx != 0 || ty != 0)
                    sb.append(String.format(Locale.ROOT, "1 0 0 1 %.4f %.4f cm\n", tx, ty));
                if (opts.getClipBox() != null)
                    sb.append(String.format(Locale.ROOT, "%.4f %.4f %.4f %.4f re W n\n", opts.getClipBox().llx(),
                        opts.getClipBox().lly(), opts.getClipBox().width(), opts.getClipBox().height()));
                sb.append('/').append(formName.getName()).append(" Do\nQ\n");
                byte[] draw = sb.toString().getBytes(StandardCharsets.US_ASCII);
                if (onTop)
                {
                    PageContent.wrap(doc, page.getCOSObject(), "q\n".getBytes(StandardCharsets.US_ASCII),
                        "\nQ\n".getBytes(StandardCharsets.US_ASCII));
                    PageContent.wrap(doc, page.getCOSObject(), null, draw);
                }
                else
                    PageContent.wrap(doc, page.getCOSObject(), draw, null);
                if (opts.isEnabled(PMMOptions.AnnotationsForms))
                    copyAnnotations(dict(source), page.getCOSObject(), tx, ty);
            }
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
    }

    private void copyAnnotations(COSDictionary srcPage, COSDictionary target, double tx, double ty)
    {
        COSArray annots = srcPage.getCOSArray(COSName.ANNOTS);
        if (annots == null || annots.size() == 0)
            return;
        CosCloner cloner = new CosCloner(doc.getPDDocument());
        cloner.mapPage(srcPage, target);
        COSArray targetAnnots = target.getCOSArray(COSName.ANNOTS);
        if (targetAnnots == null)
        {
            targetAnnots = new COSArray();
            target.setItem(COSName.ANNOTS, targetAnnots);
        }
        List<COSDictionary> added = new ArrayList<COSDictionary>();
        for (int i = 0; i < annots.size(); i++)
        {
            COSBase a = cloner.copy(annots.get(i));
            if (!(a instanceof COSDictionary))
                continue;
            COSDictionary annot = (COSDictionary) a;
            annot.removeItem(COSName.STRUCT_PARENT);
            COSArray rect = annot.getCOSArray(COSName.RECT);
            if (rect != null && rect.size() == 4 && (tx != 0 || ty != 0))
            {
                COSArray moved = new COSArray();
                for (int k = 0; k < 4; k++)
                    moved.add(new COSFloat((float) (rect.getObject(k) instanceof org.apache.pdfbox.cos.COSNumber
                        ? ((org.apache.pdfbox.cos.COSNumber) rect.getObject(k)).floatValue() + (k % 2 == 0 ? tx : ty) : 0)));
                annot.setItem(COSName.RECT, moved);
            }
            targetAnnots.add(annot);
            added.add(annot);
        }
        Forms.addFields(doc.getPDDocument(), srcPage, added);
    }

    /** Copies the document JavaScripts of another document that this one has no script of the same name for. */
    public void copyAllNamedJavaScripts(PDFDocument src)
    {
        copyNameTree(src, COSName.JAVA_SCRIPT);
    }

    /** Copies the named pages (/Pages, for pages copied already) and page templates (/Templates) of another document. */
    public void copyAllTemplatePages(PDFDocument src)
    {
        copyNameTree(src, COSName.PAGES);
        CosDictionary srcNames = names(src, false);
        if (srcNames == null || srcNames.get(ASName.create("Templates")) == null)
            return;
        CosCloner cloner = doc.getCosDocument().getCloner();
        PDFTree<ASString, CosObject> from = tree(srcNames.get(ASName.create("Templates")));
        for (java.util.Iterator<? extends PDFTree.Entry<ASString, CosObject>> it = from.iterator(); it.hasNext();)
        {
            PDFTree.Entry<ASString, CosObject> e = it.next();
            if (!(e.getValue() instanceof CosDictionary))
                continue;
            COSDictionary srcPage = (COSDictionary) e.getValue().getPDFBoxObject();
            COSDictionary copy = new COSDictionary();
            cloner.mapPage(srcPage, copy);
            for (Map.Entry<COSName, COSBase> entry : srcPage.entrySet())
            {
                if (!COSName.PARENT.equals(entry.getKey()))
                    copy.setItem(entry.getKey(), cloner.copy(entry.getValue()));
            }
            PDFTree<ASString, CosObject> to = tree(procureNameTree(ASName.create("Templates")));
            if (to.get(e.getKey()) == null)
                to.addEntry(e.getKey(), doc.getCosDocument().wrap(copy));
        }
    }

    /**
     * Copies the embedded file of another document's name srcKey into this document under destKey
     * (replacing an entry of that name); null when the other document has no such file.
     */
    public PDFFileSpecification copyNamedEmbeddedFile(PDFDocument src, byte[] srcKey, byte[] destKey)
    {
        CosDictionary srcNames = names(src, false);
        CosObject tree = srcNames == null ? null : srcNames.get(ASName.k_EmbeddedFiles);
        if (tree == null)
            return null;
        CosObject value = tree(tree).get(new ASString(srcKey));
        if (value == null)
            return null;
        CosObject copy = doc.getCosDocument().importObject(value);
        PDFNamedEmbeddedFiles files = doc.requireCatalog().procureNameDictionary().procureNamedEmbeddedFiles();
        PDFFileSpecification spec = PDFFileSpecification.getInstance(copy);
        files.replaceEntry(new ASString(destKey), spec);
        return spec;
    }

    /** Every reference to a key group of the map is made a reference to its value group. */
    public static void replaceDocumentOCGs(PDFDocument doc, Map<PDFOCGroup, Object> replacements)
    {
        Map<COSBase, COSBase> map = new IdentityHashMap<COSBase, COSBase>();
        for (Map.Entry<PDFOCGroup, Object> e : replacements.entrySet())
            map.put(e.getKey().getCosObject().getPDFBoxObject(), ((PDFOCGroup) e.getValue()).getCosObject().getPDFBoxObject());
        PDDocument pd = doc.getPDDocument();
        Set<COSBase> seen = Collections.newSetFromMap(new IdentityHashMap<COSBase, Boolean>());
        Deque<COSBase> todo = new ArrayDeque<COSBase>();
        todo.push(pd.getDocumentCatalog().getCOSObject());
        while (!todo.isEmpty())
        {
            COSBase b = todo.pop();
            if (b instanceof COSObject)
                b = ((COSObject) b).getObject();
            if (b == null || map.containsKey(b) || !seen.add(b))
                continue;
            if (b instanceof COSDictionary)
            {
                COSDictionary d = (COSDictionary) b;
                for (COSName key : new ArrayList<COSName>(d.keySet()))
                {
                    if (COSName.PARENT.equals(key) && COSName.PAGE.equals(d.getCOSName(COSName.TYPE)))
                        continue;
                    COSBase v = d.getDictionaryObject(key);
                    if (map.containsKey(v))
                        d.setItem(key, map.get(v));
                    else
                        todo.push(d.getItem(key));
                }
            }
            else if (b instanceof COSArray)
            {
                COSArray a = (COSArray) b;
                for (int i = 0; i < a.size(); i++)
                {
                    COSBase v = a.getObject(i);
                    if (map.containsKey(v))
                        a.set(i, map.get(v));
                    else
                        todo.push(a.get(i));
                }
            }
        }
        OptionalContent.dedupe(pd);
    }

    // ---- name trees -------------------------------------------------------

    private static CosDictionary names(PDFDocument d, boolean create)
    {
        CosDictionary root = (CosDictionary) d.getCosDocument().wrap(d.getPDDocument().getDocumentCatalog().getCOSObject());
        CosDictionary names = root.getCosDictionary(ASName.k_Names);
        if (names == null && create)
        {
            names = d.getCosDocument().createCosDictionary();
            root.put(ASName.k_Names, names);
        }
        return names;
    }

    private CosObject procureNameTree(ASName key)
    {
        CosDictionary names = names(doc, true);
        CosObject tree = names.get(key);
        if (tree == null)
        {
            tree = doc.getCosDocument().createCosDictionary();
            names.put(key, tree);
        }
        return tree;
    }

    private static PDFTree<ASString, CosObject> tree(CosObject root)
    {
        return new PDFTree<ASString, CosObject>(root, false)
        {
            protected CosObject valueOf(CosObject cos)
            {
                return cos;
            }

            protected CosObject cosOf(CosObject value)
            {
                return value;
            }
        };
    }

    /** Adds the other document's entries of a name tree that this document lacks (values copied). */
    private void copyNameTree(PDFDocument src, COSName key)
    {
        CosDictionary srcNames = names(src, false);
        CosObject from = srcNames == null ? null : srcNames.get(ASName.create(key));
        if (from == null)
            return;
        PDFTree<ASString, CosObject> to = null;
        for (java.util.Iterator<? extends PDFTree.Entry<ASString, CosObject>> it = tree(from).iterator(); it.hasNext();)
        {
            PDFTree.Entry<ASString, CosObject> e = it.next();
            CosObject copy = doc.getCosDocument().importObject(e.getValue());
            if (copy == null)
                continue;
            if (to == null)
                to = tree(procureNameTree(ASName.create(key)));
            if (to.get(e.getKey()) == null)
                to.addEntry(e.getKey(), copy);
        }
    }

    // ---- copying pages ----------------------------------------------------

    /** One copy of pages from a document into a document. */
    private static final class Copy
    {
        private final PDFDocument dest;
        private final PDFDocument src;
        private final List<COSDictionary> srcPages;
        private final PMMOptions options;
        final List<COSDictionary> copies = new ArrayList<COSDictionary>();
        private final CosCloner cloner;

        Copy(PDFDocument dest, PDFDocument src, List<COSDictionary> srcPages, PMMOptions options)
        {
            this.dest = dest;
            this.src = src;
            this.srcPages = srcPages;
            this.options = options == null ? PMMOptions.newInstanceAll() : options;
            this.cloner = dest.getCosDocument().getCloner();
        }

        private boolean on(int option)
        {
            return options.isEnabled(option);
        }

        /** Copies the pages into dest after the page given (at the start for null). */
        void into(PDFPage afterPage, String bookmarkTitle)
        {
            COSName[] inheritable = { COSName.RESOURCES, COSName.MEDIA_BOX, COSName.CROP_BOX, COSName.ROTATE };
            for (COSDictionary s : srcPages)
            {
                COSDictionary c = new COSDictionary();
                cloner.mapPage(s, c);
                copies.add(c);
            }
            for (int i = 0; i < srcPages.size(); i++)
            {
                COSDictionary s = srcPages.get(i);
                COSDictionary c = copies.get(i);
                for (Map.Entry<COSName, COSBase> e : s.entrySet())
                {
                    COSName key = e.getKey();
                    if (COSName.PARENT.equals(key) || COSName.STRUCT_PARENTS.equals(key) || COSName.B.equals(key)
                        || COSName.ANNOTS.equals(key) && !on(PMMOptions.AnnotationsForms))
                        continue;
                    c.setItem(key, cloner.copy(e.getValue()));
                }
                for (COSName key : inheritable)
                {
                    if (c.getDictionaryObject(key) == null)
                    {
                        COSBase v = PDPageTree.getInheritableAttribute(s, key);
                        if (v != null)
                            c.setItem(key, cloner.copy(v));
                    }
                }
                COSArray annots = c.getCOSArray(COSName.ANNOTS);
                if (annots != null)
                {
                    List<COSDictionary> list = new ArrayList<COSDictionary>();
                    for (int k = 0; k < annots.size(); k++)
                    {
                        if (annots.getObject(k) instanceof COSDictionary)
                        {
                            COSDictionary a = (COSDictionary) annots.getObject(k);
                            a.removeItem(COSName.STRUCT_PARENT);
                            list.add(a);
                        }
                    }
                    Forms.addFields(dest.getPDDocument(), null, list);
                }
            }
            Forms.copyFormDefaults(src.getPDDocument(), dest.getPDDocument(), !copies.isEmpty() && on(PMMOptions.AnnotationsForms));
            List<Labels.Spec> destLabels = on(PMMOptions.PageLabels) ? Labels.of(dest) : null;
            int at = place(afterPage);
            OptionalContent.addCopiedGroups(src.getPDDocument(), dest.getPDDocument(), cloner, on(PMMOptions.MergeOCConfig));
            if (on(PMMOptions.PageLabels))
                Labels.insert(dest, destLabels, src, srcPages, at);
            outline(bookmarkTitle);
        }

        /** Puts the copies into dest's page tree; the index of the first one. */
        private int place(PDFPage afterPage)
        {
            PDPageTree tree = dest.getPDDocument().getPages();
            int at;
            if (afterPage == null)
            {
                at = 0;
                PDPage first = tree.getCount() == 0 ? null : tree.get(0);
                for (COSDictionary c : copies)
                {
                    if (first == null)
                        tree.add(new PDPage(c));
                    else
                        tree.insertBefore(new PDPage(c), first);
                }
            }
            else
            {
                at = afterPage.getIndex() + 1;
                PDPage anchor = new PDPage(dict(afterPage));
                for (COSDictionary c : copies)
                {
                    PDPage p = new PDPage(c);
                    tree.insertAfter(p, anchor);
                    anchor = p;
                }
            }
            return at;
        }

        /** A bookmark titled bookmarkTitle to the first copy; the source's bookmarks to the copies under it. */
        private void outline(String bookmarkTitle)
        {
            if (bookmarkTitle == null && !on(PMMOptions.Bookmarks) || copies.isEmpty())
                return;
            PDDocument destPd = dest.getPDDocument();
            PDOutlineNode parent = null;
            if (bookmarkTitle != null)
            {
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle(bookmarkTitle);
                PDPageFitDestination d = new PDPageFitDestination();
                d.setPage(new PDPage(copies.get(0)));
                item.setDestination(d);
                root(destPd).addLast(item);
                parent = item;
            }
            if (!on(PMMOptions.Bookmarks))
                return;
            PDDocumentOutline srcOutline = src.getPDDocument().getDocumentCatalog().getDocumentOutline();
            if (srcOutline == null)
                return;
            Set<COSDictionary> copied = Collections.newSetFromMap(new IdentityHashMap<COSDictionary, Boolean>());
            copied.addAll(srcPages);
            boolean whole = srcPages.size() == src.getPDDocument().getNumberOfPages();
            List<PDOutlineItem> items = new ArrayList<PDOutlineItem>();
            for (PDOutlineItem child : srcOutline.children())
            {
                PDOutlineItem c = copyItem(child, copied, whole, 0);
                if (c != null)
                    items.add(c);
            }
            if (items.isEmpty())
                return;
            if (parent == null)
                parent = root(destPd);
            for (PDOutlineItem c : items)
                parent.addLast(c);
        }

        private static PDDocumentOutline root(PDDocument pd)
        {
            PDDocumentOutline outline = pd.getDocumentCatalog().getDocumentOutline();
            if (outline == null)
            {
                outline = new PDDocumentOutline();
                pd.getDocumentCatalog().setDocumentOutline(outline);
            }
            return outline;
        }

        /** The copy of a bookmark (with its kept children), or null when it and its children lead to no copied page. */
        private PDOutlineItem copyItem(PDOutlineItem item, Set<COSDictionary> copied, boolean whole, int depth)
        {
            if (depth > 64)
                return null;
            List<PDOutlineItem> kids = new ArrayList<PDOutlineItem>();
            for (PDOutlineItem child : item.children())
            {
                PDOutlineItem c = copyItem(child, copied, whole, depth + 1);
                if (c != null)
                    kids.add(c);
            }
            PDPageDestination target = destinationOf(item);
            boolean toCopiedPage = target != null && target.getPage() != null
                && copied.contains(target.getPage().getCOSObject());
            boolean otherAction = target == null && item.getAction() != null && !(item.getAction() instanceof PDActionGoTo);
            if (!toCopiedPage && kids.isEmpty() && !(otherAction && whole))
                return null;
            PDOutlineItem n = new PDOutlineItem();
            n.setTitle(item.getTitle());
            COSBase color = item.getCOSObject().getDictionaryObject(COSName.C);
            if (color != null)
                n.getCOSObject().setItem(COSName.C, cloner.copy(color));
            n.getCOSObject().setInt(COSName.F, item.getCOSObject().getInt(COSName.F, 0));
            if (toCopiedPage)
                n.getCOSObject().setItem(COSName.DEST, cloner.copy(target.getCOSObject()));
            else if (otherAction)
                n.getCOSObject().setItem(COSName.A, cloner.copy(item.getAction().getCOSObject()));
            for (PDOutlineItem k : kids)
                n.addLast(k);
            if (!item.isNodeOpen())
                n.closeNode();
            return n;
        }

        /** The explicit destination a bookmark leads to (named ones and GoTo actions resolved), or null. */
        private PDPageDestination destinationOf(PDOutlineItem item)
        {
            try
            {
                PDDestination d = item.getDestination();
                if (d == null)
                {
                    PDAction a = item.getAction();
                    if (a instanceof PDActionGoTo)
                        d = ((PDActionGoTo) a).getDestination();
                }
                if (d instanceof PDNamedDestination)
                    d = src.getPDDocument().getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) d);
                return d instanceof PDPageDestination ? (PDPageDestination) d : null;
            }
            catch (IOException e)
            {
                return null;
            }
        }
    }

    // ---- page labels ------------------------------------------------------

    /** Page labels of a copy: each page keeps the label it had in its own document. */
    private static final class Labels
    {
        /** One page's label: style (null for none), prefix and number. */
        static final class Spec
        {
            final ASName style;
            final String prefix;
            final int number;

            Spec(ASName style, String prefix, int number)
            {
                this.style = style;
                this.prefix = prefix;
                this.number = number;
            }

            boolean continues(Spec prev)
            {
                return java.util.Objects.equals(style, prev.style) && prefix.equals(prev.prefix)
                    && (style == null || number == prev.number + 1);
            }
        }

        /** The label of every page of a document; null when it has no page labels. */
        static List<Spec> of(PDFDocument d)
        {
            PDFPageLabels labels = d.requireCatalog().getPageLabels();
            if (labels == null)
                return null;
            int pages = d.getPDDocument().getNumberOfPages();
            List<Spec> specs = new ArrayList<Spec>();
            PDFPageLabel[] values = new PDFPageLabel[pages];
            for (java.util.Iterator<PDFPageLabels.Entry> it = labels.iterator(); it.hasNext();)
            {
                PDFPageLabels.Entry e = it.next();
                if (e.getKey() >= 0 && e.getKey() < pages)
                    values[e.getKey()] = e.getValue();
            }
            PDFPageLabel current = null;
            int start = 0;
            for (int i = 0; i < pages; i++)
            {
                if (values[i] != null)
                {
                    current = values[i];
                    start = i;
                }
                if (current == null)
                    specs.add(new Spec(PDFPageLabelStyle.Decimal.getValue(), "", i + 1));
                else
                {
                    PDFPageLabelStyle style = current.getPageLabelStyle();
                    specs.add(new Spec(style == null ? null : style.getValue(), current.getPrefix(),
                        current.getStartingNumber() + i - start));
                }
            }
            return specs;
        }

        private static List<Spec> plain(int pages)
        {
            List<Spec> specs = new ArrayList<Spec>();
            for (int i = 0; i < pages; i++)
                specs.add(new Spec(PDFPageLabelStyle.Decimal.getValue(), "", i + 1));
            return specs;
        }

        /** Labels dest after srcPages were put at index at; destSpecs are dest's labels from before (null for none). */
        static void insert(PDFDocument dest, List<Spec> destSpecs, PDFDocument src, List<COSDictionary> srcPages, int at)
        {
            List<Spec> srcSpecs = of(src);
            if (srcSpecs == null && destSpecs == null)
                return;
            List<Spec> before = destSpecs != null ? destSpecs
                : plain(dest.getPDDocument().getNumberOfPages() - srcPages.size());
            if (srcSpecs == null)
                srcSpecs = plain(src.getPDDocument().getNumberOfPages());
            PDPageTree srcTree = src.getPDDocument().getPages();
            List<Spec> all = new ArrayList<Spec>(before.subList(0, at));
            for (COSDictionary p : srcPages)
                all.add(srcSpecs.get(srcTree.indexOf(new PDPage(p))));
            all.addAll(before.subList(at, before.size()));
            write(dest, all);
        }

        private static void write(PDFDocument dest, List<Spec> specs)
        {
            PDFPageLabels labels = PDFPageLabels.newInstance(dest);
            Spec prev = null;
            for (int i = 0; i < specs.size(); i++)
            {
                Spec s = specs.get(i);
                if (prev == null || !s.continues(prev))
                {
                    PDFPageLabel label = PDFPageLabel.newInstance(dest);
                    label.setPageLabelStyle(s.style == null ? null : PDFPageLabelStyle.getInstance(s.style));
                    label.setPrefix(s.prefix);
                    label.setStartingNumber(s.number);
                    labels.addEntry(i, label);
                }
                prev = s;
            }
            dest.requireCatalog().setPageLabels(labels);
        }
    }
}
