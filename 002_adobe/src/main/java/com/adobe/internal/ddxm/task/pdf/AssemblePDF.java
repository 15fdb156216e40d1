package com.adobe.internal.ddxm.task.pdf;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.assembly.DocAssembler;
import com.adobe.internal.pdfm.docbuilder.DocBuilderException;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * Builds one document from the segments of a PDF blueprint, or only coalesces the blueprint when
 * no assembly or post-processing step needs the assembled result.
 */
public class AssemblePDF extends BluePrintTask {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(AssemblePDF.class);

    public AssemblePDF(PDFBluePrint blueprint) {
        super(blueprint);
    }

    public void execute() throws DDXMException, PDFMException, IOException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(this.toString());
        }

        // Test if assembly/post-processing is required
        if (!isAssemblyRequired()) {
            // No assembly path is needed, so the blueprint is coalesced without acquiring,
            // assembling or releasing any component documents.
            getBluePrint().coalesce();
            return;
        }

        //collect the components for this blueprint
        ArrayList<ComponentDocument> components = new ArrayList<ComponentDocument>(getBluePrint().size());
        // Each segment appends its own components in blueprint order, which becomes the page order
        // handed to the assembler.
        for (Iterator<Segment> itr = getBluePrint().iterator(); itr.hasNext();) {
            Segment segment = itr.next();
            segment.addDocumentsForAssembly(components);
        }

        // We should always have at least 1 component but it is possible that
        // the doc has no pages and so no component.
        // Since this has not really failed signal success and no results.
        if (components.size() < 1) {
            // A blueprint whose segments yield no components, such as a document with no pages,
            // ends as a success with no assembled handle and is not marked assembled.
            getBluePrint().coalesce();
            return;
        }

        Context context = ((BluePrintNode) getBluePrint().getNode()).getContext();

        // merge PDF spec default versus request specific settings
        Settings settings = new Settings(context.getXFAConversionSettings(), context.getPDFGenerationSettings());

        // convert upto 1st 'base' document to PDF
        ComponentDocument docArray[] = new ComponentDocument[components.size()];
        for (int i = 0; i < components.size(); i++) {
            docArray[i] = components.get(i);
        }

        // The base document must be acquired as PDF before assembly; it comes from the same array
        // the assembler receives.
        acquireBaseDocment(docArray, settings, getNode().getDdx().getConvertedList());

        // build new document from the remaining components
        com.adobe.internal.pdfm.packages.Package thePackage = null;
        // Only a PDFResult node carries a package; for any other node the assembler gets a null
        // package.
        Node node = getNode();
        if (node instanceof PDFResult) {
            PDFResult resultNode = (PDFResult) node;
            thePackage = resultNode.getPdfPackage();
        }

        DocAssembler docAssembler = ((PDFBluePrint) getBluePrint()).getAssemblyContext().getDocAssembler();

        PDFMDocHandle handle = docAssembler.assemble(docArray, // array of components to assemble
        thePackage, // the package to attach the document to
        context.getTargetLocale().toLocale(), // locale
        settings); // component settings

        ((PDFBluePrint) getBluePrint()).setDocHandle(handle);

        // Initialise segment properties and release any SourceDocuments that we acquired
        for (Iterator<Segment> itr = getBluePrint().iterator(); itr.hasNext();) {
            // Every segment here is cast to PDFSegment, so a blueprint mixing in other segment
            // types fails with ClassCastException. Properties are initialised from the assembled
            // handle before release frees the segment's source documents.
            PDFSegment s = (PDFSegment) itr.next();
            s.initPageRange();
            s.initSourceHasPageLabels();
            s.initPDFProperties();
            s.release();
        }

        // The assembled flag is set only on this path, after the handle is stored and the segments
        // are released.
        getBluePrint().setAssembled(true);
        getBluePrint().coalesce();
    }

    private void acquireBaseDocment(ComponentDocument[] documents, Settings settings, List<Store> convertedList)
            throws DocBuilderException, DocumentException, IOException {
        // MIN_VALUE marks "none found"; the loop stops at the first component flagged as base, so
        // later base flags are ignored.
        int baseDocIndex = Integer.MIN_VALUE;
        for (int i = 0; i < documents.length; i++) {
            ComponentDocument doc = documents[i];
            if (doc.isBaseDocument() && baseDocIndex == Integer.MIN_VALUE) {
                baseDocIndex = i;
                break;
            }
        }

        // if no 'base' document found use the first as the base document
        if (baseDocIndex == Integer.MIN_VALUE) {
            // With no flagged base document, the first component becomes the base; callers
            // guarantee at least one component.
            baseDocIndex = 0;
        }

        documents[baseDocIndex].acquirePDF(settings, convertedList);

        PDFMDocHandle baseHandle = documents[baseDocIndex].getDocHandle();

        // Registering the handle with the DDX handle manager makes it part of the handles that
        // manager tracks.
        getNode().getDdx().getHandleManager().add(baseHandle);

    }

    /**
     * Returns true when anything before, during or after this blueprint needs the assembled
     * document; false lets execute skip assembly entirely.
     */
    private boolean isAssemblyRequired() {
        // Test the scenarios where we always have to take the assemble PDF path

        // The blueprint itself requires assembly
        if (getBluePrint().isAssemblyRequired())
            return true;

        // This has multiple tasks
        if (getBluePrint().getTasks().size() > 1)
            return true;

        // This has pre import tasks
        if (getBluePrint().getPreImportTasks().size() > 0)
            return true;

        // This has import tasks
        if (getBluePrint().getNode().getImportTasks().size() > 0)
            return true;

        // This has post tasks
        if (getBluePrint().getPostTasks().size() > 0)
            return true;

        // This has post blueprint tasks
        if (getBluePrint().getNode().getPostBluePrintTasks().size() > 0)
            return true;

        // The parent has pre blueprint tasks
        Node parent = getBluePrint().getNode().getParent();
        // The blueprint node is assumed to have a parent; a root node would throw
        // NullPointerException here.
        if (parent.getPreBluePrintTasks().size() > 0)
            return true;

        // Pre-tasks are checked only when the parent is itself a blueprint node.
        if (parent instanceof BluePrintNode) {
            // The parent has tasks
            BluePrintNode parentBluePrintNode = (BluePrintNode) parent;
            if (parentBluePrintNode.getBluePrint().getPreTasks().size() > 0)
                return true;
        }

        return false;
    }

    public String toString() {
        return "{" + super.toString() + " size=" + getBluePrint().size() + " bp=" + getBluePrint().getClass().getName()
                + "}";
    }
}
