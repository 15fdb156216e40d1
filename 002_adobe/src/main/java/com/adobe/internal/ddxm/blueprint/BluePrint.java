package com.adobe.internal.ddxm.blueprint;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFGroupSegment;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/**
 * Tracking information to help assemble and configure a PDFMDocument. Blueprints are hierarchical and reflect the
 * nesting structure of the DDX document. Segment tracks information related to the main content of the blueprint with
 * nested blueprints representing overlays or coverings. Blueprints are the result of the DDX Engine Phase 1 processing
 * and the input for the DDX Engine Phase 2. Blueprints represent a distinct directed-acyclic-graph. The nodes of the
 * graph are the blueprints. The edges are defined by the optional tasks. The short-term outcome of the Phase 1 is
 * determining if a PDFMDocument supplied by the client program can be used by Phase 2; or, that a new PDFMDocument must
 * be created. Blueprints are not intended to represent the end result of the DDX Engine.
 */
@SuppressWarnings("serial")
public abstract class BluePrint extends LinkedList<Segment>
{
    private static final long serialVersionUID = 1L;

    /**
     * Allows emitting status and debug information for assembly steps.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(BluePrint.class);

    private Node node;

    /**
     * Named List of PDFBluePrintTask executed before Phase2 for this blueprint.
     */
    private List<BluePrintTask> preTasks;

    /**
     * Named List of PDFBluePrintTask executed during Phase2 for this blueprint.
     */
    private List<BluePrintTask> tasks;

    /**
     * Named List of tasks executed after Phase2 for this blueprint.
     */
    private List<BluePrintTask> postTasks;

    /**
     * Named List of tasks executed before import occurs.
     */
    private List<BluePrintTask> preImportTasks;

    /**
     * Defaults to false; the attachments, bookmarks and comments blueprints set it to true in
     * their constructors.
     */
    private boolean assemblyRequired = false;

    private boolean assembled = false;

    /**
     * The four task lists start empty and are never replaced, so their getters never return null
     * and callers may add tasks to them directly.
     */
    public BluePrint (final Node thisNode)
    {
        preTasks = new LinkedList<BluePrintTask>();
        // Tasks are kept in an ArrayList while the other phases use LinkedList; all are only
        // appended to and iterated in insertion order.
        tasks = new ArrayList<BluePrintTask>();
        postTasks = new LinkedList<BluePrintTask>();
        preImportTasks = new LinkedList<BluePrintTask>();

        node = thisNode;
    }

    /**
     * This can be used to prepare the blueprint in some subclass specific way.
     */
    public void prepare ()
    {
        // nothing here
    }

    /**
     * Emits information about the BluePrint to the logger
     *
     * @param indent indent String
     */
    public void debug (final String indent)
    {
        // The whole dump is skipped unless FINER is enabled, so toString on segments and tasks
        // costs nothing at normal log levels.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(indent + toString());
            Iterator<Segment> itr = iterator();

            while (itr.hasNext())
            {
                LOGGER.finer(indent + "segment:  " + itr.next().toString());
            }

            // Pre-import tasks are not included in this dump.
            Iterator<BluePrintTask> itr1 = getPreTasks().iterator();

            while (itr1.hasNext())
            {
                LOGGER.finer(indent + "pre:   " + itr1.next().toString());
            }

            Iterator<BluePrintTask> itr2 = getTasks().iterator();

            while (itr2.hasNext())
            {
                LOGGER.finer(indent + "task:   " + itr2.next().toString());
            }

            Iterator<BluePrintTask> itr3 = getPostTasks().iterator();

            while (itr3.hasNext())
            {
                LOGGER.finer(indent + "post:   " + itr3.next().toString());
            }
        }
    }

    /**
     * Expands any embedded blueprints segments to the list where the segment is found. Segments within a blueprint
     * effectively belong to the blueprint that spawned them. If the nested blueprint is a user-defined overlay then the
     * segments are "moved up" a level but are done so that segment handers are invoked in depth-first order.
     */
    public void coalesce ()
    {
        // The snapshot lets the loop below rebuild this list in place; iterating this list while
        // adding to it would throw ConcurrentModificationException.
        LinkedList<Segment> oldList = new LinkedList<Segment>(this);

        this.clear();

        Iterator<Segment> itr = oldList.iterator();

        while (itr.hasNext())
        {
            Segment segment = itr.next();

            // Only one level is flattened: a group inside the group's blueprint is copied as is,
            // not expanded further. The group segment itself is dropped and replaced by its
            // children, in their original order.
            if (segment instanceof PDFGroupSegment)
            {
                // Move the segments of the group's blueprint into our segment list.
                PDFGroupSegment group = (PDFGroupSegment)segment;

                // Segments are shared, not copied, so the same Segment object ends up in both this
                // list and the group's blueprint.
                Iterator<Segment> jtr = group.getBluePrint().iterator();

                while (jtr.hasNext())
                {
                    Segment seg = jtr.next();

                    this.add(seg);
                }
            }
            else
            {
                this.add(segment);
            }
        }
    }

    /**
     * Runs every pre-task in insertion order. The first task that throws stops the loop, so later
     * tasks do not run and nothing is rolled back.
     */
    public void preExecute () throws DDXMException, PDFMException, IOException
    {
        Iterator<BluePrintTask> itr = getPreTasks().iterator();

        while (itr.hasNext())
        {
            BluePrintTask task = itr.next();

            task.execute();
        }
    }

    /**
     * Same order and failure rule as preExecute, applied to the main task list.
     */
    public void execute () throws DDXMException, PDFMException, IOException
    {
        Iterator<BluePrintTask> itr = getTasks().iterator();

        while (itr.hasNext())
        {
            BluePrintTask task = itr.next();

            task.execute();
        }
    }

    /**
     * Same order and failure rule as preExecute, applied to the pre-import task list.
     */
    public void preImportExecute () throws DDXMException, PDFMException, IOException
    {
        Iterator<BluePrintTask> itr = getPreImportTasks().iterator();

        while (itr.hasNext())
        {
            BluePrintTask task = itr.next();

            task.execute();
        }
    }

    /**
     * Same order and failure rule as preExecute, applied to the post-task list.
     */
    public void postExecute () throws DDXMException, PDFMException, IOException
    {
        Iterator<BluePrintTask> itr = getPostTasks().iterator();

        while (itr.hasNext())
        {
            BluePrintTask task = itr.next();

            task.execute();
        }
    }

    /**
     * Returns the DDX Node that generated the BluePrint
     */
    public Node getNode ()
    {
        return node;
    }

    /**
     * Sets the DDX Node that is related to this blueprint
     */
    public void setNode (final Node thisNode)
    {
        node = thisNode;
    }

    /**
     * Tasks that need to be executed before the assembly process
     */
    public List<BluePrintTask> getPreTasks ()
    {
        return preTasks;
    }

    /**
     * Each task is specific to the processing required for each BluePrint.
     */
    public List<BluePrintTask> getTasks ()
    {
        return tasks;
    }

    /**
     * Each task is specific to the processing required for each BluePrint.
     */
    public List<BluePrintTask> getPostTasks ()
    {
        return postTasks;
    }

    /**
     * Each task is specific to the processing required for each BluePrint.
     */
    public List<BluePrintTask> getPreImportTasks ()
    {
        return preImportTasks;
    }

    public boolean isAssemblyRequired ()
    {
        return assemblyRequired;
    }

    public void setAssemblyRequired (final boolean required)
    {
        this.assemblyRequired = required;
    }

    public boolean isAssembled ()
    {
        return assembled;
    }

    public void setAssembled (final boolean assembled)
    {
        this.assembled = assembled;
    }

    /**
     * Sets the actual content that the blueprint will be used to modify. The content associated with the blueprint is
     * either a reference to content inside a DDX document or content pointed to by the main node for the DDX document.
     * It is possible that the primary content can be undefined if the DDX Engine was operating without an input
     * document.
     *
     * @param docHandle holds the PDFMDocument to be configured by Phase-1 or a reference to the existing PDFMDocument
     *            that will serve as the baseDocument. This can be null for tasks that operate outside a base document.
     */
    public abstract void setDocHandle (PDFMDocHandle docHandle);

    /**
     * Returns the actual content that the blueprint will be used to modify. The content associated with the blueprint
     * is either a reference to content inside a DDX document or content pointed to by the main node for the DDX
     * document. It is possible that the primary content can be undefined if the DDX Engine was operating without an
     * input document.
     *
     * @return PDFMDocHandle holds the PDFMDocument to be configured by Phase-1 or a reference to the existing
     *         PDFMDocument that will serve as the baseDocument. This can be null for tasks that operate outside a base
     *         document.
     */
    public abstract PDFMDocHandle getDocHandle () throws DocumentException, IOException;
}
