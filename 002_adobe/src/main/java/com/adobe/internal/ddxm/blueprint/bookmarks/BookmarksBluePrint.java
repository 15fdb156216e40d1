/*
 * Builds the blueprint for a bookmarks node, and its constructor turns the node's flags into
 * tasks. Exports run from this blueprint's post-task list, while deletes and imports go on the
 * parent node's import-task list. Each flag is checked on its own, so several flags set together
 * queue several tasks, and nothing removes duplicates. toString feeds the debug log inherited from
 * BluePrint.
 */
package com.adobe.internal.ddxm.blueprint.bookmarks;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.bookmarks.DeleteBookmarks;
import com.adobe.internal.ddxm.task.bookmarks.ExportBookmarks;
import com.adobe.internal.ddxm.task.bookmarks.ImportBookmarks;
import com.adobe.internal.pdfm.AssemblyContext;

import java.util.Iterator;

/**
 * BluePrint for a bookmarks segment. Based off the PDFBluePrint but only uses it's Node and DocHandle.
 */
@SuppressWarnings("serial")
public class BookmarksBluePrint extends PDFBluePrint
{
    private static final long serialVersionUID = 1L;

    private Bookmarks bookmarks;

    public BookmarksBluePrint (final Bookmarks bookmarks)
    {
        super(bookmarks, new AssemblyContext());
        setAssemblyRequired(true);
        this.bookmarks = bookmarks;
        Node parentNode = bookmarks.getParent();

        // Export applies whatever the parent is; every parent-dependent case below is skipped when
        // the parent is not a BluePrintNode.
        if (bookmarks.isBkmarksAsExport())
        {
            BluePrintTask exportBookmarks = new ExportBookmarks(bookmarks);
            getPostTasks().add(exportBookmarks);
        }

        if (parentNode instanceof BluePrintNode)
        {
            // Filtering both exports from this blueprint and imports into the parent; if the
            // export flag is also set, two ExportBookmarks tasks end up in the post list.
            if (bookmarks.isBkmarksAsFilter())
            {
                BluePrintTask exportBookmarks = new ExportBookmarks(bookmarks);
                getPostTasks().add(exportBookmarks);

                ImportBookmarks importBookmarks = new ImportBookmarks(getNode());
                // Only a PDFSource parent gets a delete here, appended just before the import so
                // it sits ahead of it in the parent's list.
                if (parentNode instanceof PDFSource)
                {
                    DeleteBookmarks deleteBookmarks = new DeleteBookmarks(getNode());
                    parentNode.getImportTasks().add(deleteBookmarks);
                }
                parentNode.getImportTasks().add(importBookmarks);
            }
            if (bookmarks.isBkmarksAsImport())
            {
                // Import
                ImportBookmarks importBookmarks = new ImportBookmarks(getNode());
                parentNode.getImportTasks().add(importBookmarks);
            }
            // Replace appends a delete followed by an import whatever the parent's type, so with
            // the import flag also set the parent receives two ImportBookmarks tasks.
            if (bookmarks.isBkmarksAsReplace())
            {
                DeleteBookmarks deleteBookmarks = new DeleteBookmarks(getNode());
                parentNode.getImportTasks().add(deleteBookmarks);

                ImportBookmarks importBookmarks = new ImportBookmarks(getNode());
                parentNode.getImportTasks().add(importBookmarks);
            }

        }
    }

    /**
     * Returns a text representation of the BluePrint and its containing Segments.
     */
    @Override
    public String toString ()
    {
        // Lists segments and then main tasks only, one per line; the post-task exports queued
        // above do not appear.
        String lineSeparator = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        Iterator<Segment> itr = iterator();

        while (itr.hasNext())
        {
            buffer.append(itr.next() + lineSeparator);
        }
        Iterator<BluePrintTask> itr1 = getTasks().iterator();

        while (itr1.hasNext())
        {
            buffer.append(itr1.next() + lineSeparator);
        }

        return buffer.toString();
    }

    public Bookmarks getBookmarks ()
    {
        return bookmarks;
    }

    /**
     * Replacing the bookmarks does not revisit tasks the constructor already queued.
     */
    public void setBookmarks (final Bookmarks bookmarks)
    {
        this.bookmarks = bookmarks;
    }
}
