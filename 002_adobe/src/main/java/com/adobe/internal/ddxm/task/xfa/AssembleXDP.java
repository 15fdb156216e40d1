/*
 * Combines the XDP documents contributed by a blueprint's segments into one XDP document when
 * later work needs it. execute first asks isAssemblyRequired, and when assembly is not needed, or
 * no segment contributes a document, the blueprint is only coalesced. Otherwise the base document
 * is acquired and its handle registered. XDPDocAssembler then merges all component documents for
 * the context's target locale, and the result handle is stored on the blueprint. Each source
 * segment is released and the blueprint is marked assembled. Every path ends with coalesce.
 */
package com.adobe.internal.ddxm.task.xfa;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.xdp.XDPBluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPSourceSegment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.assembly.XDPComponentDocument;
import com.adobe.internal.pdfm.assembly.XDPDocAssembler;
import com.adobe.internal.pdfm.docbuilder.DocBuilderException;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * <p>
 * Adobe Document Assembler Task
 * </p>
 * <p>
 * Document assembly creates a combined XDP document. In
 * general, each segment \ source contributes an XDP document to the assembly.
 * </p>
 */
public class AssembleXDP extends BluePrintTask
{
    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(AssembleXDP.class);

    /**
     * Created with the task and used by execute to merge the component documents.
     */
    private XDPDocAssembler docAssembler = new XDPDocAssembler();
    
    public AssembleXDP(XDPBluePrint bluePrint)
    {
        super(bluePrint);
    }

    /* (non-Javadoc)
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    @Override
    public void execute() throws DDXMException, PDFMException, IOException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.finer(toString());
        }

        // Without pending work that needs a merged document, the segments are left as they are and
        // only coalesced.
        if(!isAssemblyRequired())
        {
            getBluePrint().coalesce();
            return;
        }

        ArrayList<ComponentDocument> components = new ArrayList<ComponentDocument>(getBluePrint().size());
        Iterator<Segment> itr = getBluePrint().iterator();
        while (itr.hasNext())
        {
            Segment s = itr.next();
            // Segments append to the shared list in blueprint order, which is the order the
            // assembler receives.
            s.addDocumentsForAssembly(components);
        }

        // With an empty list there would be no base document to pick, so assembly is skipped.
        if (components.size() < 1)
        {
            getBluePrint().coalesce();
            return;
        }

        Context context = ((BluePrintNode)getBluePrint().getNode()).getContext();
        Settings settings = new Settings(context.getXFAConversionSettings(), context.getPDFGenerationSettings());

        // Every component is cast to XDPComponentDocument, so segments of this blueprint must
        // contribute only that type.
        XDPComponentDocument[] docArray = new XDPComponentDocument[components.size()];
        for (int i = 0; i < components.size(); i++)
        {
            docArray[i] = (XDPComponentDocument) components.get(i);
        }

        // The base document is acquired and registered before assemble runs on the same array.
        acquireBaseDocment(docArray, settings, getNode().getDdx().getConvertedList());
        XDPDocHandle handle = docAssembler.assemble(docArray, context.getTargetLocale());

        ((XDPBluePrint)getBluePrint()).setXDPDocHandle(handle);

        // Release the source segments once assembled
        Iterator<Segment> itr1 = getBluePrint().iterator();
        // Every segment is cast to XDPSourceSegment and released once its content is in the merged
        // handle.
        while (itr1.hasNext())
        {
            XDPSourceSegment s = (XDPSourceSegment)itr1.next();
            s.release();
        }

        getBluePrint().setAssembled(true);

        getBluePrint().coalesce();
    }

    private void acquireBaseDocment(ComponentDocument[] documents, Settings settings, List<Store> convertedList) throws DocBuilderException, DocumentException, IOException
    {
        // Integer.MIN_VALUE marks that no base document has been found yet, since a real index is
        // never negative.
        int baseDocIndex = Integer.MIN_VALUE;

        // Find the first base document in the array and set that one.
        // Otherwise, set the first document in the list
        for (int i = 0; i < documents.length; i++)
        {
            ComponentDocument doc = documents[i];
            // The first document flagged as base wins: for [plain, base, base] the index is 1, and
            // with no flag set the index falls back to 0.
            if (doc.isBaseDocument() && baseDocIndex == Integer.MIN_VALUE) 
            {
                baseDocIndex = i;
                break;
            }
        }

        // If no baseDoc, use "0"
        if (baseDocIndex == Integer.MIN_VALUE)
        {
            baseDocIndex = 0;
        }

        ((XDPComponentDocument)documents[baseDocIndex]).acquireXDP();

        // Register the base document's handle with the handle manager
        XDPDocHandle baseHandle = ((XDPComponentDocument)documents[baseDocIndex]).getXDPDocHandle();
        // Only the base document's handle is registered with the DDX's handle manager here; the
        // assembled handle is stored on the blueprint instead.
        getNode().getDdx().getHandleManager().add(baseHandle);
    }

    /**
     * Checks whether the blueprint or the surrounding nodes have work that
     * requires the sources to be assembled.
     * 
     * @return boolean - True if assembly required.
     */
    private boolean isAssemblyRequired()
    {
        // Returns true at the first condition met: the blueprint's own flag; more than one task on
        // the blueprint; any pre-import, import, post or post-blueprint task on the blueprint or
        // its node; or pre-blueprint tasks or blueprint pre-tasks on the parent node.
        if (getBluePrint().isAssemblyRequired())
        {
            return true;
        }

        if (getBluePrint().getTasks().size() > 1)
        {
            return true;
        }

        if (getBluePrint().getPreImportTasks().size() > 0)
        {
            return true;
        }
        if (getBluePrint().getNode().getImportTasks().size() > 0)
        {
            return true;
        }

        if (getBluePrint().getPostTasks().size() > 0)
        {
            return true;
        }
        if (getBluePrint().getNode().getPostBluePrintTasks().size() > 0)
        {
            return true;
        }

        // The parent is used without a null check, so the blueprint's node must have a parent.
        Node parent = getBluePrint().getNode().getParent();
        if (parent.getPreBluePrintTasks().size() > 0)
        {
            return true;
        }

        // Only a parent that is itself a BluePrintNode has a blueprint whose pre-tasks are
        // checked.
        if (parent instanceof BluePrintNode)
        {
            BluePrintNode parentBluePrintNode = (BluePrintNode) parent;

            if (parentBluePrintNode.getBluePrint().getPreTasks().size() > 0)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString()
    {
        // Adds the segment count and the blueprint's concrete class to the base description.
        return "{" + super.toString() 
                + " size=" + getBluePrint().size()
                + " bp=" + getBluePrint().getClass().getName()
                + "}";
    }
}
