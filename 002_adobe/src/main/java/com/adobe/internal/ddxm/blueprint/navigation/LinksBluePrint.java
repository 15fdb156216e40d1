/*
 * Builds an assembly blue print for a links node and queues link tasks according to the node's
 * mode flags. An export mode adds an ExportLinks task to this blue print's post tasks. When the
 * parent is a BluePrintNode, import, replace and filter modes instead add tasks to the parent's
 * import-task list, so that work is tied to the parent's input. The superclass constructor has
 * already built the segments from the node's children before any of these tasks are queued.
 */
package com.adobe.internal.ddxm.blueprint.navigation;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.navigation.DeleteLinks;
import com.adobe.internal.ddxm.task.navigation.ExportLinks;
import com.adobe.internal.ddxm.task.navigation.ImportLinks;
import com.adobe.internal.ddxm.task.navigation.ReplaceLinks;
import com.adobe.internal.pdfm.AssemblyContext;

import java.util.Iterator;

public class LinksBluePrint extends PDFBluePrint
{
    private static final long serialVersionUID = 1L;

    /** pointer to the links node that this blue print represents */
    private Links links;

    public LinksBluePrint(Links links)
    {
        // Starts with its own new AssemblyContext instead of taking one from a caller, as
        // PDFGroupBluePrint does.
        super(links, new AssemblyContext());

        // Marked as needing assembly, unlike PDFGroupBluePrint, which clears this flag.
        setAssemblyRequired(true);

        this.links = links;
        Node parentNode = links.getParent();

        //Add a task to export links in the given input
        if(links.isLinksAsExport())
        {
            BluePrintTask exportLinks = new ExportLinks(this);
            getPostTasks().add(exportLinks);
        }
        
        // Only a BluePrintNode parent receives import-side tasks; with any other parent, only the
        // export task above can be queued.
        if(parentNode instanceof BluePrintNode)
        {
            // Import and replace are exclusive through else-if: if both flags are set, only
            // ImportLinks is registered on the parent.
            if(links.isLinksAsImport())
            {
                //Register task to add links to the input
                ImportLinks importLinks = new ImportLinks(getNode());
                parentNode.getImportTasks().add(importLinks);
            }
            else if(links.isLinksAsReplace())
            {
                Task replaceLinks = new ReplaceLinks(getNode());
                parentNode.getImportTasks().add(replaceLinks);
            }
    
            // Filter is tested on its own, so with export also set this blue print gets two
            // ExportLinks post tasks, and with import also set the parent gets two ImportLinks
            // tasks.
            if (links.isLinksAsFilter())
            {
                //Export link properties and parse links. Required for filtering by URI regular expression.
                BluePrintTask exportLinks = new ExportLinks(this);
                getPostTasks().add(exportLinks);
                
                //Task to filter links
                ImportLinks importLinks = new ImportLinks(getNode());
                
                // For a PDFSource parent, DeleteLinks is appended before the filtered ImportLinks,
                // so the parent's import list clears existing links ahead of adding the kept ones.
                if(parentNode instanceof PDFSource)
                {
                    //Delete existing links in the input
                    Task deleteLinks = new DeleteLinks(getNode());
                    parentNode.getImportTasks().add(deleteLinks);
                }
                
                //Add filtered links to the input
                parentNode.getImportTasks().add(importLinks);
            }
        }
    }

    @Override
    public String toString()
    {
        // Lists every segment and then every task from getTasks(), one per line, ended with the
        // platform line separator.
        String lineSeparator = System.getProperty("line.separator");

        StringBuffer buffer = new StringBuffer();
        Iterator<Segment> itr = iterator();
        while (itr.hasNext())
        {
            Segment segment = itr.next();
            buffer.append(segment + lineSeparator);
        }

        Iterator<BluePrintTask> taskItr = getTasks().iterator();
        while (taskItr.hasNext())
        {
            BluePrintTask task = taskItr.next();
            buffer.append(task + lineSeparator);
        }

        return buffer.toString();
    }

	public Links getLinks() {
		return links;
	}

	public void setLinks(Links links) {
		this.links = links;
	}

}
