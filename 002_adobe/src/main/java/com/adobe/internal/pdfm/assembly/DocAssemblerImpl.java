package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.attachments.Attachments;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.javascript.JavaScriptService;
import com.adobe.internal.pdfm.packages.DefaultPackage;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCConfig;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCOrderLabel;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCOrderList;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCProperties;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionGoTo;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionGoToRemote;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionLaunch;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkRoot;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationExplicit;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationNamed;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageFit;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * Default implementation of DocAssembler interface.
 */
public class DocAssemblerImpl implements DocAssembler {

    private final static AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(DocAssemblerImpl.class);

    /**
     * Class name - for logging.
     */
    private final static String sClassName = "DocAssemblerImpl";

    private PageAuditor pageAuditor = new PageAuditor();

    /**
     * Constructor
     */
    public DocAssemblerImpl() {

    }

    public PDFMDocHandle assemble(ComponentDocument[] documents,
            com.adobe.internal.pdfm.packages.Package aPackage)
            throws PDFMException, IOException {
        // Logging
        String methodName = "assemble";
        LOGGER.entering(sClassName, methodName);

        int numDocs = documents.length;
        // An empty array returns null without touching any handle. A null array fails here with a
        // NullPointerException.
        if (numDocs == 0) {
            return null;
        }

        // Find the base document
        int baseDocIndex = findBaseDoc(documents);
        ComponentDocument baseCompDoc = documents[baseDocIndex];

        try {

            // Acquire the base document
            PDFMDocHandle baseHandle = baseCompDoc.getDocHandle();
            PDFDocument baseDoc = baseHandle.acquirePDF();

            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("base document (" + baseHandle.getName() + ")");
            }

            // Prepare Base Document: strip XFA, unsign signature, etc. etc.
            prepareBaseDocForAssembly(baseCompDoc, baseDoc, numDocs, aPackage);

            // Prepend the docs prior to the base doc (if any)
            for (int i = baseDocIndex - 1; i >= 0; i--) {
                prependDocument(documents, baseCompDoc, i);
            }

            // Calculate result page ranges for prepended documents
            int pageOffset = 0;

            // Ranges for the prepended documents can only be computed after all of them are
            // inserted, because they shift one another. They are numbered from 1 in array order.
            // For example, documents with 3 and 2 pages get ranges 1–3 and 4–5, and a 4-page base
            // then gets 6–9.
            for (int i = 0; i < baseDocIndex; i++) {

                PageRange range = new PageRange(pageOffset + 1, pageOffset
                        + documents[i].getNumPagesInAssembly());
                documents[i].setResultPageRange(range);
                pageOffset += documents[i].getNumPagesInAssembly();
            }

            // Adjust the page offset for the base document
            PageRange range = new PageRange(pageOffset + 1, pageOffset
                    + baseCompDoc.getNumPagesInAssembly());
            baseCompDoc.setResultPageRange(range);

            pageOffset += baseCompDoc.getNumPagesInAssembly();

            // Append the docs following the base doc (if any)
            for (int i = baseDocIndex + 1; i < numDocs; i++) {

                // Each append returns the last result page it occupies, and that value becomes the
                // anchor for the next document.
                pageOffset = appendDocument(documents, i, baseCompDoc,
                        pageOffset);
            }

            // do link aliasing from relative to absolute (in result doc)
            resolveLinkAliases(documents, baseDocIndex);

        } finally {
            // The base PDF is released even when assembly throws. The handle is still returned on
            // success so that the caller can reacquire the result.
            LOGGER.exiting(sClassName, methodName);
            // Release the base document
            baseCompDoc.getDocHandle().releasePDF();

        }

        // The assembled result is the base document's handle itself, so the base is changed in
        // place rather than copied.
        return baseCompDoc.getDocHandle();
    }

    /**
     * Find the base document -- This method find the base document. If no base
     * document is found, there is no base document and the firstdocument
     * becomes the base document.
     * 
     * @param documents
     * @return The index of the base document
     */
    private int findBaseDoc(ComponentDocument[] documents)
            throws PDFMDocAssemblerException {
        boolean foundBaseDoc = false;
        /**
         * baseDocIndex - Maintain the index of the base document outside of the
         * loop so that we always have a base document and never have to deal
         * with the possibility of baseDocIndex not being initialized if the
         * loop is not run for some reason.
         */
        int baseDocIndex = 0;

        for (int i = 0; i < documents.length; i++) {

            ComponentDocument currDoc = documents[i];
            // Only the first document flagged as base is used. Later flags are ignored.
            if (currDoc.getBaseDocument()) {
                baseDocIndex = i;
                foundBaseDoc = true;
                break;
            }
        }

        // The read-only check applies to whichever document ends up as the base, including index 0
        // when none is flagged. The base is modified in place.
        if (documents[baseDocIndex].getReadOnly()) {
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S02010_READ_ONLY,
                    documents[baseDocIndex].getDocHandle().getName(),
                    "cannot modify base document"));
        }

        // If no base document is found, use the first document
        if (foundBaseDoc) {
            return baseDocIndex;
        }

        LOGGER.log(PDFMMsgSet.PDFM_W02001_BASE_DOCUMENT_DEFAULTS_TO_FIRST);
        return 0;
    }

    /**
     * Do the pre-assembly processing on the base document, such as unsigning
     * any certifying signature on the document, etc.
     * 
     * @param baseCompDoc
     *            - The base document.
     * @param baseDoc
     *            - The PDFDocument representing the base document.
     * @param aPackage
     *            - Apply this package to the top level document.
     * @param numDocs
     *            - Total number of documents being assembled
     */
    private void prepareBaseDocForAssembly(ComponentDocument baseCompDoc,
            PDFDocument baseDoc, int numDocs,
            com.adobe.internal.pdfm.packages.Package aPackage)
            throws PDFMException, IOException {
        try {
            PDFMDocHandle baseHandle = baseCompDoc.getDocHandle();

            // PageAuditor: note all pages allowed in assembly
            pageAuditor.addName(baseHandle.getName(), baseCompDoc.getPageSet(),
                    baseDoc);

            // Query the PDFProperties
            baseCompDoc.getPDFProperties().query(65280, baseDoc,
                    baseHandle.getName());
            if (baseCompDoc.getFlattenForm()) {
                if (baseCompDoc.getPDFProperties().isDynamicXFA()) {
                    throw new PDFMException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                            baseHandle.getName()));
                }
                // flatten forms
                PDFM7Factory.getFormsService().flattenDocument(baseHandle);
            }

            // Strip XFA if necessary
            if (baseCompDoc.getPDFProperties().isAnyXFA()
                    && baseCompDoc.getStripXFA()) {
                if (baseCompDoc.getPDFProperties().isDynamicXFA()) {
                    throw new PDFMException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                            baseHandle.getName()));
                }
                FormUtils.stripXFA(baseHandle);
                baseCompDoc.getPDFProperties().setAnyXFA(false);
                baseCompDoc.getPDFProperties().setDynamicXFA(false);
            }

            // unsign document certifying signature if requested
            if (baseHandle.getUnsignCertifyingSig()) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.finer("unsign author signature from base doc {"
                            + baseHandle.getName() + "}");
                }

                PDFM7Factory.getSignatureService().unsignAuthorSignature(baseHandle);
            }

            // (re)package the base document if necessary, setting the
            // aggregatePackage flag so when other docs are being processed,
            // fragment-aware processing can be done on them

            if (aPackage != null) {
                baseHandle.setPackage(aPackage);
                PDFM7Factory.getPackageService().setPackageSchema(baseHandle,
                        aPackage.getSchema(), aPackage.getLocale());
                // A package with no schema, or no package at all, turns on aggregation. Other
                // documents' entries are then merged into the base package instead of only
                // updating collection items.
                if (aPackage.getSchema() == null) {
                    baseHandle.setAggregatePackage(true);
                }

            } else {
                baseHandle.setAggregatePackage(true);
            }

            // If the base document is dynamic XFA, it must be the only
            // document in the doc assembly operation.
            if (FormUtils.isXFADoc(baseDoc)
                    && baseCompDoc.getPDFProperties().isDynamicXFA()) {
                // A dynamic XFA base cannot be combined with other documents or trimmed. Both the
                // multiple-document case and a partial page selection fail with the same message.
                if (numDocs > 1) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02011_STRIP_XFA, "baseDocument"));
                }
                // A dynamic XFA base document must have all of its pages
                // selected.
                int numPagesInBaseDoc = baseDoc.requirePages().getNumPages();
                PageSet pages = baseCompDoc.getPageSet();
                if (pages != null) {
                    pages.setDocument(baseDoc);
                }
                int size = (pages == null) ? numPagesInBaseDoc : (pages.size());
                if (size != numPagesInBaseDoc) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02011_STRIP_XFA, "baseDocument"));
                }
            }
            // Substitute any attribute macros that exist in the bookmark title
            // Do this here so that all attributes are current as of the point
            // just before the document is included in assembly
            String bTitle = baseCompDoc.getBookmarkTitle();
            if (bTitle != null) {

                BuiltInKeyContext keyContext = new BuiltInKeyContext();
                keyContext.setSource(baseHandle);
                keyContext.setResult(baseHandle);
                bTitle = keyContext.getRealAttributeValue(bTitle);
                baseCompDoc.setBookmarkTitle(bTitle);
            }

            // Note whether the base doc has page labels or not
            PDFPageLabels pageLabels = baseDoc.requireCatalog().getPageLabels();
            boolean hasPageLabels = ((pageLabels != null) && (!pageLabels
                    .isEmpty()));
            baseCompDoc.setHasPageLabels(hasPageLabels);

            // Ensure orphaned pages not forced into result
            int baseDocNumPages = baseDoc.requirePages().getNumPages();
            PageSet basePages = baseCompDoc.getPageSet();
            // When the base page set is smaller than the document, the unselected pages are
            // deleted in place so that they are not carried into the result. The page count is
            // then taken from the set's size.
            if (basePages != null) {
                basePages.setDocument(baseDoc);
                int size = basePages.size();
                if (size != baseDocNumPages) {
                    // The complement holds the pages not selected, and these are the ones removed.
                    PageSet compPages = basePages.getComplimentPageSet();
                    PDFM7Factory.getPageAssembler().deletePages(baseHandle, compPages, false);
                    baseDocNumPages = size;
                }
            }
            // set the number of pages in assembly
            baseCompDoc.setNumPagesInAssembly(baseDocNumPages);

            // kludge out JS if exclusion flag set

            AssemblyIncludeOptions incOptions = baseCompDoc
                    .getIncludeOptions();

            // Document JavaScript is removed from the base only when the include option turns it
            // off. Other documents are handled through copyDocLevelData instead.
            if (!incOptions.getIncludeDocJSOption()) {
                JavaScriptService jsService = PDFM7Factory.getJavaScriptService(baseHandle);
                jsService.stripJavaScript();
            }

            // Process bookmarks to set top level bookmark for base document
            updateBaseDocumentBookmark(baseDoc, baseCompDoc.getBookmarkTitle());

            // Process layer components to set top level layer label for base
            // document
            updateBaseDocumentLayerLabel(baseDoc, baseCompDoc
                    .getTopLevelLayerLabel());

            // strip document-level attachments when they are not to be
            // included
            if (!baseCompDoc.getIncludeOptions()
                    .getIncludeDocAttachmentsOption()) {
                // if any pages are being used from this document, assume
                // we don't want to strip any doc data
                if (!pageAuditor.isAvailable(baseHandle.getName())) {
                    if (LOGGER.isLoggable(Level.FINE)) {
                        LOGGER.fine("Removing doc attachments from baseDoc: "
                                + baseHandle);
                    }
                    // For a package, only the package files are deleted. Other documents have
                    // their attachments removed through the Attachments service, which is closed
                    // even when deletion fails.
                    if (PDFM7Factory.getPackageService().isPackage(baseHandle)) {
                        // Only delete the package files
                        PDFM7Factory.getPackageFilesService().deletePackageFiles(baseHandle);
                    } else {
                        // Remove attachments for non-PDF Packages
                        Attachments attachmentsSvc = null;
                        try {
                            attachmentsSvc = PDFM7Factory.getAttachments(baseHandle);
                            attachmentsSvc.deleteAttachments();
                        } finally {
                            if (attachmentsSvc != null) {
                                attachmentsSvc.close();
                            }
                        }
                    }
                }
            }
        } catch (PDFException e) {
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                    "prepareBaseDocForAssembly", "baseDocument"), e);
        }
    }

    /**
     * Updates the base doc's bookmark tree by adding the specified
     * bookmarkTitle at the top level.
     * 
     * @param baseDoc
     * @param bookmarkTitle
     */
    private void updateBaseDocumentBookmark(PDFDocument baseDoc,
            String bookmarkTitle) throws PDFMDocAssemblerException {
        if (bookmarkTitle != null) {
            try {
                // Create the new top level bookmark
                PDFBookmark bookmark = PDFBookmark.newInstance(baseDoc,
                        bookmarkTitle);
                // The new top-level bookmark points at the first page of the base document with a
                // Fit view. This assumes the base has at least one page.
                PDFPage page = (PDFPage) baseDoc.requirePages().get(0);
                PDFDestination dest = PDFDestination.newDestFit(page);
                bookmark.setDestination(dest);

                PDFBookmarkRoot root = baseDoc.requireCatalog()
                        .getBookmarkRoot();

                if (root != null) { // document has bookmarks

                    // Any existing top-level bookmarks are moved under the new bookmark, and each
                    // one is re-parented. The root is then left with the new bookmark as its only
                    // first and last kid.
                    if (root.getNumKids() > 0) {
                        PDFBookmark currBk = root.getFirstKid();

                        bookmark.setFirst(currBk);
                        bookmark.setLast(root.getLastKid());
                        bookmark.setParent(root);
                        bookmark.setCount(root.getNumKids());
                        while (currBk != null) {
                            currBk.setParent(bookmark);
                            currBk = currBk.getNext();
                        }
                    }

                    root.setFirst(bookmark);
                    root.setLast(bookmark);
                    root.setCount(root.getNumKids() + 1);
                } else { // document does not have any bookmarks
                    // A base with no outline gets a new root whose only child is the new bookmark.
                    PDFBookmarkRoot newRoot = PDFBookmarkRoot.newInstance(
                            baseDoc, bookmark);
                    baseDoc.requireCatalog().setBookmarkRoot(newRoot);
                }
            } catch (PDFException e) {
                throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                        "updateBaseDocumentBookmark", "baseDocument"), e);
            }
        }

    }

    /**
     * Updates the base doc's layer components dictionary, if it exists, by
     * adding a div and label to it, for the specified layer label.
     * 
     * @param baseDoc
     * @param layerLabel
     */
    private void updateBaseDocumentLayerLabel(PDFDocument baseDoc,
            String layerLabel) throws PDFMDocAssemblerException {
        if (layerLabel != null) {
            try {
                PDFOCProperties props = PDFOCProperties
                        .getOCProperties(baseDoc);
                // If there are no optional-content properties, no default config or no order list,
                // no layer label is added, and the method returns quietly.
                if (props == null) {
                    return;
                }

                PDFOCConfig config = props.getDefaultOCConfigDict();
                if (config == null) {
                    return;
                }

                PDFOCOrderList order = config.getOrderList();
                if (order != null) {
                    // Create a display label and new order marked for base
                    // document's OCConfig with new base document label

                    PDFOCOrderLabel ocLabel = PDFOCOrderLabel.newInstance(
                            baseDoc, layerLabel);
                    // The existing order is wrapped in a labelled list, which is then wrapped in
                    // an outer list. The label thereby becomes a top-level heading over all of the
                    // base's existing layers.
                    PDFOCOrderList newOrder = PDFOCOrderList
                            .newInstance(baseDoc);
                    newOrder.setLabel(ocLabel);
                    newOrder.addOrderList(order);
                    PDFOCOrderList newOrder2 = PDFOCOrderList
                            .newInstance(newOrder.getPDFDocument());
                    newOrder2.addOrderList(newOrder);
                    config.setOrderList(newOrder2);
                }
            } catch (PDFException e) {
                throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                        "updateBaseDocumentLayerLabel", "baseDocument"), e);
            }
        }

    }

    /**
     * Prepend the document at the specified index in documents to the base
     * document.
     * 
     * @param compDoc
     *            - The list of all documents to assemble.
     * @param destCompDoc
     *            - The base document to which to prepend the document.
     * @param index -
     *            The index of the document to prepend.
     */
    private void prependDocument(ComponentDocument[] compDoc,
            ComponentDocument destCompDoc, int index) throws PDFMException,
            IOException {

        ComponentDocument srcCompDoc = compDoc[index];

        PDFMDocHandle srcDocHandle = srcCompDoc.getDocHandle();
        PDFMDocHandle updatedSrcDocH = srcDocHandle;
        PDFMDocHandle extractedSrcDocH = null;

        PDFMDocHandle destDocHandle = destCompDoc.getDocHandle();

        PDFDocument srcDoc = null;
        PDFDocument destDoc = null;

        try {
            // (1)get the two PDFDocuments that we want to merge
            srcDoc = srcDocHandle.acquirePDF();
            destDoc = destDocHandle.acquirePDF();

            // Add the name
            pageAuditor.addName(srcDocHandle.getName(),
                    srcCompDoc.getPageSet(), srcDoc);

            // (2)remove author signature from the srcDoc

            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("remove author signature from prepended doc {"
                        + srcDocHandle.getName() + "}");
            }

            // Prepended documents have their author signature removed, while appended documents
            // also lose usage rights. The base only has a certifying signature unsigned, and only
            // when asked to.
            PDFM7Factory.getSignatureService().removeAuthorSignature(srcDocHandle);

            srcCompDoc.getPDFProperties().query(65280, srcDoc,
                    srcDocHandle.getName());
            if (srcCompDoc.getFlattenForm()) {
                if (srcCompDoc.getPDFProperties().isDynamicXFA()) {
                    throw new PDFMException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                            srcDocHandle.getName()));
                }

                if (srcCompDoc.getReadOnly()) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02010_READ_ONLY, srcDocHandle
                                    .getName(), "cannot flatten forms"));
                }
                // flatten forms
                PDFM7Factory.getFormsService().flattenDocument(srcCompDoc.getDocHandle());
                // After flattening, the XFA flag is cleared so that the strip step below is not
                // triggered again.
                srcCompDoc.getPDFProperties().setAnyXFA(false);
            }

            // XFA is only allowed through when stripping is requested. A dynamic XFA form or a
            // read-only source is rejected, because stripping modifies the source.
            if (srcCompDoc.getPDFProperties().isAnyXFA()) {
                if (!srcCompDoc.getStripXFA()) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02011_STRIP_XFA, srcDocHandle
                                    .getName()));
                }
                if (srcCompDoc.getPDFProperties().isDynamicXFA()) {
                    throw new PDFMException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                            srcDocHandle.getName()));
                }
                if (srcCompDoc.getReadOnly()) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02010_READ_ONLY, srcDocHandle
                                    .getName(), "cannot strip XFA"));
                }
                FormUtils.stripXFA(srcDocHandle);
                srcCompDoc.getPDFProperties().setDynamicXFA(false);
                srcCompDoc.getPDFProperties().setAnyXFA(false);
            }

            // (3)An AcroForm source cannot be combined with an XFA
            // destination
            if (FormUtils.isXFADoc(destDoc)) {
                if (FormUtils.isAcroform(srcDoc)) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02012_ACROFORM_WITH_XFA, srcDocHandle
                                    .getName(), destDocHandle.getName()));
                }

                // static XFA without acroform, set the minimum version to
                // 1_5
                destDocHandle.setMinimumVersion(PDFVersion.v1_5);

            }

            // (4a) [Package] aggregate into the package or update the
            // collection items

            if (destDocHandle.isAggregatePackage()) {
                // put srcDocHandle's entry into destDocHandle's package
                PDFM7Factory.getPackageService().aggregatePackage(destDocHandle, srcDocHandle);

            } else {
                // modify sort order to include prepended document if
                // applicable
                if (destDocHandle.getPackage() != null
                        && destDocHandle.getPackage().getSortOrder() == null) {
                    // Create a custom sort order including the src document
                    PDFM7Factory.getPackageService().aggregatePackageSortOrder(destDocHandle,
                            srcDocHandle);
                }
                PDFM7Factory.getPackageService().updateCollectionItems(destDocHandle,
                        srcDocHandle);
            }

            // (4b) substitute any attribute macros that exist in the bookmark
            // title. Do this here so that all attributes are current as
            // of the point just before the document is included in assembly
            String bTitle = srcCompDoc.getBookmarkTitle();
            if (bTitle != null) {

                BuiltInKeyContext keyContext = new BuiltInKeyContext();
                keyContext.setSource(srcDocHandle);
                // Attribute macros in the title are resolved against the source document, with the
                // base as the result context, just before insertion.
                keyContext.setResult(destDocHandle);
                bTitle = keyContext.getRealAttributeValue(bTitle);
                srcCompDoc.setBookmarkTitle(bTitle);
            }

            // Note whether the src doc has page labels or not
            PDFPageLabels pageLabels = srcDoc.requireCatalog().getPageLabels();
            boolean hasPageLabels = ((pageLabels != null) && (!pageLabels
                    .isEmpty()));
            srcCompDoc.setHasPageLabels(hasPageLabels);

            // (4c)
            // Reduce the source document to the selected pages, either by
            // extracting them or by deleting the unselected ones
            int numPagesInSrcDoc = srcDoc.requirePages().getNumPages();
            PageSet pages = srcCompDoc.getPageSet();
            if (pages != null) {
                pages.setDocument(srcDoc);
            }
            int size = (pages == null) ? numPagesInSrcDoc : (pages.size());
            if (size < numPagesInSrcDoc) {
                // A read-only source must not be modified, so its selected pages are always copied
                // into a new handle, whatever share of pages is kept.
                if (srcCompDoc.getReadOnly()) {
                    // read-only source: extract the selected pages into a
                    // new document
                    AssemblyIncludeOptions incOptions = AssemblyIncludeOptions
                            .newInstance();

                    // The extracted handle is tracked separately so that the finally block can
                    // release it. updatedSrcDocH then points to it, and it becomes the page source
                    // for insertPages.
                    updatedSrcDocH = extractedSrcDocH = PDFM7Factory.getPageAssembler()
                            .extractPages(srcDocHandle, pages, incOptions);
                } else {
                    // delete when most pages are kept, otherwise extract
                    if (size > (numPagesInSrcDoc * 0.3)) {
                        PageSet compPages = pages.getComplimentPageSet();
                        PDFM7Factory.getPageAssembler().deletePages(updatedSrcDocH, compPages,
                                true);
                    } else {
                        AssemblyIncludeOptions incOptions = AssemblyIncludeOptions
                                .newInstance();

                        updatedSrcDocH = extractedSrcDocH = PDFM7Factory.getPageAssembler()
                                .extractPages(srcDocHandle, pages, incOptions);
                    }
                }
            }

            // (5)PDF/SDK has functionality to insert pages into
            // destination document from another document handle, so we use it
            // here.
            PageSet ps = null; // use all pages from source doc
            // A null anchor inserts at the front. Prepends run from the document just before the
            // base down to index 0, so each earlier document ends up ahead of the later ones and
            // the original order is kept.
            PageID anchor = null; // at beginning of doc
            AssemblyIncludeOptions incOptions = srcCompDoc.getIncludeOptions();
            String bookmarkTitle = srcCompDoc.getBookmarkTitle();
            String layerLabel = srcCompDoc.getTopLevelLayerLabel();
            PDFM7Factory.getPageAssembler().insertPages(destDocHandle, anchor,
                    updatedSrcDocH, ps, bookmarkTitle, incOptions, layerLabel);
            // insertPages updated the bookmark
            // (if applicable)

            // note the assembled number of pages
            srcCompDoc.setNumPagesInAssembly(size);

            // Document-level data is copied unless the auditor reports no availability and
            // attachments are excluded. In the copy branch, the attachment option is forced to
            // true, so attachments are always copied along with the data.
            if (!pageAuditor.isAvailable(srcDocHandle.getName())
                    && !srcCompDoc.getIncludeOptions()
                            .getIncludeDocAttachmentsOption()) {

                // This branch is only reached when the attachment option is false, so its inner
                // condition can never hold.
                if (PDFM7Factory.getPackageService().isPackage(srcDocHandle)
                        && srcCompDoc.getIncludeOptions()
                                .getIncludeDocAttachmentsOption()) {
                    // Copy package files from source document
                    AssemblyUtils.copyDocAttachments(destDoc, srcDoc);
                }
            } else {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine("Copying doc data for prepended doc: "
                            + srcDocHandle);
                }

                srcCompDoc.getIncludeOptions().setIncludeDocAttachmentsOption(
                        true);
                copyDocLevelData(destDoc, srcDoc, srcCompDoc
                        .getIncludeOptions());
            }

            // Add index to Package collections if applicable
            DefaultPackage.addIndexToPackageFiles(destDocHandle);

            // Monitor the PDF version of the source document used in assembly
            // so that it can be applied to the destination document.
            PDFVersion srcPDFVersion = srcDoc.getOriginalVersion();
            // The base's minimum version is raised to at least each source's original version.
            destDocHandle.setMinimumVersion(srcPDFVersion);
        } catch (PDFException e) {
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "prependDocument",
                    srcDocHandle.getName()), e);
        } finally {
            // The releases are nested in finally blocks so that a failure releasing one handle
            // still releases the others, including any handle created by extraction.
            try {
                if (srcDoc != null) {
                    srcDocHandle.releasePDF();
                }
            } finally {
                try {
                    if (destDoc != null) {
                        destDocHandle.releasePDF();
                    }
                } finally {
                    // release the document handle created by extractPages
                    if (extractedSrcDocH != null) {
                        extractedSrcDocH.releasePDF();
                    }
                }
            }
        }
    }

    /**
     * Append the document at the specified index in documents to the base
     * document.
     * 
     * @param compDocs
     *            - The list of all documents to assemble.
     * @param index
     *            - The index of the document to append.
     * @param destCompDoc
     *            - The base document to which to append the document.
     * @param pageOffset
     *            - The offset at which the next document must be appended.
     * @return The page offset for the next document
     */
    private int appendDocument(ComponentDocument[] compDocs, int index,
            ComponentDocument destCompDoc, int pageOffset)
            throws PDFMException, IOException {

        ComponentDocument srcCompDoc = compDocs[index];

        PDFMDocHandle srcDocHandle = srcCompDoc.getDocHandle();
        PDFMDocHandle updatedSrcDocH = srcDocHandle;
        PDFMDocHandle extractedSrcDocH = null;
        PDFMDocHandle destDocHandle = destCompDoc.getDocHandle();
        int newOffset = pageOffset;
        PDFDocument srcDoc = null;
        PDFDocument destDoc = null;

        try {
            // get the two PDFDocuments that we want to merge
            srcDoc = srcDocHandle.acquirePDF();
            destDoc = destDocHandle.acquirePDF();

            // Add the name
            pageAuditor.addName(srcDocHandle.getName(),
                    srcCompDoc.getPageSet(), srcDoc);

            // (2)remove author signature from the source
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("remove author signature from appended doc {"
                        + srcDocHandle.getName() + "}");
            }

            PDFM7Factory.getSignatureService().removeAuthorSignature(srcDocHandle);

            // remove usage rights from the source doc
            PDFM7Factory.getSignatureService().removeUsageRights(srcDocHandle);

            // Query the PDFProperties
            srcCompDoc.getPDFProperties().query(65280, srcDoc,
                    srcDocHandle.getName());
            if (srcCompDoc.getFlattenForm()) {
                if (srcCompDoc.getPDFProperties().isDynamicXFA()) {
                    throw new PDFMException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                            srcDocHandle.getName()));
                }
                if (srcCompDoc.getReadOnly()) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02010_READ_ONLY, srcDocHandle
                                    .getName(), " cannot flatten forms"));
                }

                // flatten forms
                PDFM7Factory.getFormsService().flattenDocument(srcCompDoc.getDocHandle());
                srcCompDoc.getPDFProperties().setAnyXFA(false);
            }

            // If the document has any XFA form fields, strip the XFA if
            // necessary
            if (srcCompDoc.getPDFProperties().isAnyXFA()) {
                if (!srcCompDoc.getStripXFA()) {
                    throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                            PDFMMsgSet.PDFM_S02011_STRIP_XFA, srcDocHandle
                                    .getName()));
                } else {
                    if (srcCompDoc.getPDFProperties().isDynamicXFA()) {
                        throw new PDFMException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM,
                                srcDocHandle.getName()));
                    }
                    if (srcCompDoc.getReadOnly()) {
                        throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S02010_READ_ONLY, srcDocHandle
                                        .getName(), "cannot strip XFA"));
                    }

                    FormUtils.stripXFA(srcDocHandle);
                    srcCompDoc.getPDFProperties().setAnyXFA(false);
                    srcCompDoc.getPDFProperties().setDynamicXFA(false);
                }
            }

            // (3)An AcroForm source cannot be combined with an XFA
            // destination
            if (FormUtils.isXFADoc(destDoc) && FormUtils.isAcroform(srcDoc)) {
                throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S02012_ACROFORM_WITH_XFA, srcDocHandle
                                .getName(), destDocHandle.getName()));
            }

            if (destDocHandle.isAggregatePackage()) {
                // put srcDocHandle's entry into destDocHandle's package
                PDFM7Factory.getPackageService().aggregatePackage(destDocHandle, srcDocHandle);

            } else {
                // append source document to sort order if applicable
                if (destDocHandle.getPackage() != null
                        && destDocHandle.getPackage().getSortOrder() == null) {
                    // Create a custom sort order including the src document
                    PDFM7Factory.getPackageService().aggregatePackageSortOrder(destDocHandle,
                            srcDocHandle);
                }
                PDFM7Factory.getPackageService().updateCollectionItems(destDocHandle,
                        srcDocHandle);
            }

            // substitute any attribute macros that exist in the bookmark title
            String bTitle = srcCompDoc.getBookmarkTitle();
            if (bTitle != null) {
                BuiltInKeyContext keyContext = new BuiltInKeyContext();
                keyContext.setSource(srcDocHandle);
                keyContext.setResult(destDocHandle);
                bTitle = keyContext.getRealAttributeValue(bTitle);
                srcCompDoc.setBookmarkTitle(bTitle);
            }

            // Note whether the src doc has page labels or not
            PDFPageLabels pageLabels = srcDoc.requireCatalog().getPageLabels();
            boolean hasPageLabels = ((pageLabels != null) && (!pageLabels
                    .isEmpty()));
            srcCompDoc.setHasPageLabels(hasPageLabels);

            // (4b)
            // Reduce the source document to the selected pages, either by
            // extracting them or by deleting the unselected ones
            int numPagesInSrcDoc = srcDoc.requirePages().getNumPages();
            PageSet pages = srcCompDoc.getPageSet();

            if (pages != null) {
                pages.setDocument(srcDoc);
            }
            int size = (pages == null) ? numPagesInSrcDoc : (pages.size());
            if (size < numPagesInSrcDoc) {
                if (srcCompDoc.getReadOnly()) {
                    // read-only source: extract the selected pages into a
                    // new document
                    AssemblyIncludeOptions incOptions = AssemblyIncludeOptions
                            .newInstance();

                    updatedSrcDocH = extractedSrcDocH = PDFM7Factory.getPageAssembler()
                            .extractPages(srcDocHandle, pages, incOptions);
                } else {
                    // delete when most pages are kept, otherwise extract
                    if (size > (numPagesInSrcDoc * 0.3)) {
                        PageSet compPages = pages.getComplimentPageSet();
                        PDFM7Factory.getPageAssembler().deletePages(updatedSrcDocH, compPages,
                                true);
                    } else {
                        AssemblyIncludeOptions incOptions = AssemblyIncludeOptions
                                .newInstance();

                        updatedSrcDocH = extractedSrcDocH = PDFM7Factory.getPageAssembler()
                                .extractPages(srcDocHandle, pages, incOptions);
                    }

                }
            }

            // (5) PDF/SDK has functionality to insert pages into
            // destination document from another document handle, so we use it
            // here.
            PageSet ps = null; // use all pages from source doc

            // If pageOffset is 0, that means we are appending a document to a
            // base document that has no pages. For this reason we cannot use
            // a non-null anchor b/c no such anchor can exist given there are
            // no pages in the result document yet. So instead we use an null
            // anchor at the beginning of the document.
            PageID anchor = null; // at beginning of doc
            // pageOffset is the result page number of the last page placed so far. A non-zero
            // value anchors the insertion after that page.
            if (pageOffset != 0) {
                anchor = new PageID(pageOffset, destDoc);
            }
            // Appended documents are inserted with default include options, not their own, whereas
            // prepended documents pass srcCompDoc.getIncludeOptions().
            AssemblyIncludeOptions incOptions = AssemblyIncludeOptions
                    .newInstance();
            String bookmarkTitle = srcCompDoc.getBookmarkTitle();
            String layerLabel = srcCompDoc.getTopLevelLayerLabel();
            PDFM7Factory.getPageAssembler().insertPages(destDocHandle, anchor,
                    updatedSrcDocH, ps, bookmarkTitle, incOptions, layerLabel);
            // insertPages updated the bookmark
            // (if applicable)

            // Set result page range for appended document.
            int rangeStart = pageOffset + 1;
            int rangeEnd = rangeStart + size - 1;
            PageRange range = new PageRange(rangeStart, rangeEnd);
            srcCompDoc.setResultPageRange(range);

            // Calculate new offset for next document. The page offset is
            // used to calculate the location of the next document in assembly.
            newOffset = rangeEnd;

            // Copy document level data to the base document depending on the
            // page audit and the attachment inclusion option.
            if (!pageAuditor.isAvailable(srcDocHandle.getName())
                    && !srcCompDoc.getIncludeOptions()
                            .getIncludeDocAttachmentsOption()) {

                if (PDFM7Factory.getPackageService().isPackage(srcDocHandle)
                        && srcCompDoc.getIncludeOptions()
                                .getIncludeDocAttachmentsOption()) {
                    // Copy package files from source document
                    AssemblyUtils.copyDocAttachments(destDoc, srcDoc);
                }
            } else {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine("Copying doc data for appended doc: "
                            + srcDocHandle);
                }

                srcCompDoc.getIncludeOptions().setIncludeDocAttachmentsOption(
                        true);
                copyDocLevelData(destDoc, srcDoc, srcCompDoc
                        .getIncludeOptions());
            }

            // Add index to Packages if applicable
            DefaultPackage.addIndexToPackageFiles(destDocHandle);

            // Apply the PDF version of the source document being appended to
            // the PDF version of the base document.
            PDFVersion srcPDFVersion = srcDoc.getOriginalVersion();
            destDocHandle.setMinimumVersion(srcPDFVersion);
        } catch (PDFException e) {
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "appendDocument",
                    srcDocHandle.getName()), e);
        } finally {
            try {
                if (srcDoc != null) {
                    srcDocHandle.releasePDF();
                }
            } finally {
                try {
                    if (destDoc != null) {
                        destDocHandle.releasePDF();
                    }
                } finally {
                    if (extractedSrcDocH != null) {
                        extractedSrcDocH.releasePDF();
                    }
                }
            }
        }

        return newOffset;
    }

    /**
     * Replaces link and bookmark actions in the result document that refer to
     * an aliased component document with GoTo actions into the result
     * document.
     */
    private void resolveLinkAliases(ComponentDocument[] documents, int baseDocIndex)
            throws EncryptionException, IOException, PDFMException {

        boolean hasAlias = false;

        for (int i = 0; i < documents.length; i++) {
            if (documents[i].getAlias() != null) {
                hasAlias = true;
                break;
            }
        }

        // Without any alias, link and bookmark actions are left untouched, and the base is not
        // reacquired.
        if (!hasAlias) {
            return;
        }

        // If the documents being assembled have an alias, then the base
        // document is the only document we care about.
        ComponentDocument baseCompDoc = documents[baseDocIndex];
        PDFMDocHandle baseDocHandle = baseCompDoc.getDocHandle();

        // The base is acquired again here because assemble's own acquisition covers only the
        // assembly steps. It is released in this method's finally block.
        PDFDocument baseDoc = baseDocHandle.acquirePDF();

        try {
            // resolve link actions
            int numPagesInBaseDoc = baseDoc.requirePages().getNumPages();
            for (int j = 0; j < numPagesInBaseDoc; j++) {
                PDFAnnotationList annotList = baseDoc.requirePages().getPage(j)
                        .getAnnotationList();
                if (annotList != null) {

                    PDFAnnotationIterator annotIter = annotList.iterator();
                    while (annotIter.hasNext()) {
                        PDFAnnotation annot = annotIter.next();
                        // Only Link annotations carry actions that are rewritten here. Other
                        // annotation subtypes are skipped.
                        if (annot != null) {
                            if (annot.getSubtype() == ASName.k_Link) {
                                PDFAction action = annot.getAction();
                                substituteAction(baseDoc, action, documents,
                                        annot, null);
                            }
                        }
                    }
                }
            }

            // Resolve bookmark tree actions

            PDFBookmarkRoot rootBkmark = baseDoc.requireCatalog()
                    .getBookmarkRoot();
            if (rootBkmark != null && rootBkmark.getFirstKid() != null) {
                PDFBookmark bk = rootBkmark.getFirstKid();
                // Kids are walked from the first to the one before the last, and the last kid is
                // handled separately after the loop. The same pattern is repeated in
                // removeExternalLinksFromBookmarks for each level of the tree.
                while (bk != rootBkmark.getLastKid()) {
                    removeExternalLinksFromBookmarks(baseDoc, bk, documents);
                    bk = bk.getNext();
                }

                removeExternalLinksFromBookmarks(baseDoc, rootBkmark
                        .getLastKid(), documents);
            }
        } catch (PDFException e) {
            throw new PDFMException(e);

        } finally {
            baseDocHandle.releasePDF();
        }
    }

    /**
     * Uses the specified action to find if it refers to an external file. If it
     * does, the method will attempt to find the file in the list of component
     * documents. If it is found, the GoTo or Launch action will be modified to
     * apply to the result document.
     * 
     * @throws PDFMDocAssemblerException
     * 
     */
    private void substituteAction(PDFDocument baseDoc, PDFAction action,
            ComponentDocument[] documents, PDFAnnotation annot,
            PDFBookmark bkmark) throws PDFMException {
        // At least one of the annotation or the bookmark must be present to receive the new
        // action.
        if (annot == null && bkmark == null) {
            return;
        }

        if (action == null) {
            return;
        }

        ASString filename = null;
        try {

            if (action.getSubtype() == ASName.k_GoToR) {

                PDFActionGoToRemote rAction = (PDFActionGoToRemote) action;
                PDFFileSpecification fileSpec = rAction.getFileSpecification();
                filename = fileSpec.getFilename();

            } else if (action.getSubtype() == ASName.k_Launch) {
                PDFActionLaunch launchAction = (PDFActionLaunch) action;
                PDFFileSpecification fileSpec = launchAction
                        .getFileSpecification();
                filename = fileSpec.getFilename();
            } else if (action.getSubtype() == ASName.k_URI) {
                // URI actions are not substituted
            }

            // Only GoToR and Launch actions yield a file name. GoTo, URI and every other subtype
            // leave it null and are left untouched.
            if (filename == null) {
                return;
            }

            // If the filename matches any of the aliases for the documents
            // selected for assembly, then substitute the link accordingly,
            // i.e. perform GoTo action in the base document.
            for (int i = 0; i < documents.length; i++) {
                List linkAlias = documents[i].getAlias();
                if (linkAlias != null) {
                    Iterator iter = linkAlias.iterator();
                    while (iter.hasNext()) {
                        ASString asAlias = new ASString((String) iter.next());
                        // An alias matches either the whole file name or, when that differs, only
                        // the part after the last separator. A forward slash is looked for first
                        // and a backslash only when there is none, so "dir\\a.pdf" and "dir/a.pdf"
                        // both reduce to "a.pdf".
                        boolean sameAlias = filename.compareTo(asAlias) == 0;

                        if (!sameAlias) {
                            // Strip off the path prefix and compare again.
                            int lastIndex = filename.lastIndexOf('/');
                            lastIndex = (lastIndex < 0) ? filename
                                    .lastIndexOf('\\') : lastIndex;
                            if (lastIndex >= 0) {
                                ASString relFilename = filename
                                        .substring(lastIndex + 1);
                                sameAlias = (relFilename.compareTo(asAlias) == 0);
                            }
                        }

                        // The scan does not stop at the first match. If several aliases or
                        // components match, the action is replaced each time, and the last
                        // matching component in array order decides the target.
                        if (sameAlias) {
                            PDFAction newAction = getNewGoToAction(baseDoc,
                                    action, documents[i].getResultPageRange()
                                            .getStartPage());
                            // A non-null bookmark is updated in preference to the annotation.
                            // Bookmark callers always pass a null annotation, and link callers
                            // always pass a null bookmark.
                            if (bkmark != null) {

                                bkmark.setAction(newAction);

                            } else {

                                annot.setAction(newAction);
                            }
                        }

                    }

                }
            }

        } catch (PDFException e) {
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                    "substituteAction", "baseDocument"), e);
        }

    }

    /**
     * Builds a GoTo action into the result document that replaces the given
     * remote or launch action.
     * 
     * @param baseDoc
     * @param oldAction
     * @param pageOffset
     *            - The first page of the target document in the result
     * @return The new GoTo action
     * @throws PDFMException
     */
    private PDFAction getNewGoToAction(PDFDocument baseDoc,
            PDFAction oldAction, int pageOffset) throws PDFMException {
        PDFAction newAction = null;
        try {
            if (oldAction.getSubtype() == ASName.k_GoToR) {
                PDFActionGoToRemote rAction = (PDFActionGoToRemote) oldAction;
                PDFDestination oldDest = rAction.getDestination();

                // A named destination is resolved to its explicit form first, so the coordinates,
                // page number and fit type below are read from a single explicit destination.
                if (oldDest.getName() != null) {
                    PDFDestinationNamed nDest = (PDFDestinationNamed) oldDest;
                    oldDest = nDest.getExplicitDestination();
                }

                Number[] coords = oldDest.getCoordinates();
                int pageNum = 0;

                if (oldDest instanceof PDFDestinationExplicit) {
                    PDFDestinationExplicit oldDestExplicit = (PDFDestinationExplicit) oldDest;
                    pageNum = oldDestExplicit.getPageNumber();
                } else {
                    pageNum = oldDest.getPage().getPageNumber();
                }

                PDFPageFit destFit = oldDest.getPageFit();

                // The GoToR page number is 1-based within the source component, and pageOffset is
                // that component's first page in the result, also 1-based, so the zero-based
                // result index is pageOffset + pageNum - 1. For example, a component placed at
                // result pages 5 to 8 whose link targets its page 2 lands on index 5 + 2 - 1 = 6,
                // which is result page 7.
                PDFPage destPage = baseDoc.requirePages().getPage(
                        pageOffset + pageNum - 1);
                PDFDestination newDest = null;

                // Each fit type reads only as many coordinates as it uses: one for the FitBH,
                // FitBV, FitH and FitV variants, three for XYZ and four for FitR. A fit type not
                // listed leaves newDest null before the GoTo action is built.
                if (destFit == PDFPageFit.Fit) {
                    newDest = PDFDestination.newDestFit(destPage);
                } else if (destFit == PDFPageFit.FitB) {
                    newDest = PDFDestination.newDestFitB(destPage);
                } else if (destFit == PDFPageFit.FitBH) {
                    newDest = PDFDestination.newDestFitBH(destPage, coords[0]
                            .floatValue());
                } else if (destFit == PDFPageFit.FitBV) {
                    newDest = PDFDestination.newDestFitBV(destPage, coords[0]
                            .floatValue());
                } else if (destFit == PDFPageFit.FitH) {
                    newDest = PDFDestination.newDestFitH(destPage, coords[0]
                            .floatValue());
                } else if (destFit == PDFPageFit.FitR) {
                    newDest = PDFDestination.newDestFitR(destPage, coords[0]
                            .floatValue(), coords[1].floatValue(),
                            coords[2].floatValue(), coords[3].floatValue());
                } else if (destFit == PDFPageFit.FitV) {
                    newDest = PDFDestination.newDestFitV(destPage, coords[0]
                            .floatValue());
                } else if (destFit == PDFPageFit.XYZ) {
                    newDest = PDFDestination.newDestXYZ(destPage, coords[0]
                            .floatValue(), coords[1].floatValue(), coords[2]
                            .floatValue());
                }

                newAction = PDFActionGoTo.newInstance(baseDoc, newDest);
            } else {
                // Launch actions carry no destination, so the new GoTo targets the first page of
                // the aliased component in the result. pageOffset is 1-based, so one is subtracted
                // to get the page index.
                PDFPage destPage = baseDoc.requirePages().getPage(
                        pageOffset - 1);
                PDFDestination newDest = PDFDestination.newDestFit(destPage);
                newAction = PDFActionGoTo.newInstance(baseDoc, newDest);
            }
        } catch (PDFException e) {
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                    "getNewGoToAction", "baseDocument"), e);
        }

        return newAction;
    }

    /**
     * Recursively find the Bookmark actions and look for any external links.
     * 
     * @param baseDoc
     * @param bkmark
     * @param documents
     * @throws PDFMDocAssemblerException
     */
    private void removeExternalLinksFromBookmarks(PDFDocument baseDoc,
            PDFBookmark bkmark, ComponentDocument[] documents)
            throws PDFMException {
        if (bkmark == null) {
            return;
        }

        try {

            PDFAction action = bkmark.getAction();
            if (action != null) {
                substituteAction(baseDoc, action, documents, null, bkmark);
            }

            // This recurses into the children so that actions at every depth of the bookmark tree
            // are checked, not only the top level.
            if (bkmark.getFirstKid() != null) {

                PDFBookmark bk = bkmark.getFirstKid();
                while (bk != bkmark.getLastKid()) {
                    removeExternalLinksFromBookmarks(baseDoc, bk, documents);
                    bk = bk.getNext();
                }
                removeExternalLinksFromBookmarks(baseDoc, bkmark.getLastKid(),
                        documents);
            }
        } catch (PDFException e) {
            throw new PDFMDocAssemblerException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                    "removeExternalLinksFromBookmarks", "baseDocument"), e);
        }

    }

    /**
     * Copy document level data (JavaScript, attachments, and named pages) from
     * the source document to the destination doc, as selected by the options.
     * 
     * @param destDoc
     * @param srcDoc
     * @param options
     */
    private void copyDocLevelData(PDFDocument destDoc, PDFDocument srcDoc,
            AssemblyIncludeOptions options) throws PDFMException {

        // When all three options are set, one combined copy is used. Otherwise each selected kind
        // of data is copied on its own.
        if (options.getIncludeDocJSOption()
                && options.getIncludeDocAttachmentsOption()
                && options.getIncludeNamedPagesOption()) {
            AssemblyUtils.copyAllDocLevelData(destDoc, srcDoc);
        } else {
            if (options.getIncludeDocJSOption()) {
                AssemblyUtils.copyDocJS(destDoc, srcDoc);
            }
            if (options.getIncludeDocAttachmentsOption()) {
                AssemblyUtils.copyDocAttachments(destDoc, srcDoc);
            }
            if (options.getIncludeNamedPagesOption()) {
                AssemblyUtils.copyNamedPages(destDoc, srcDoc);
            }
        }
    }

    public boolean canAssemble(PDFMDocHandle destDocHandle,
            PDFMDocHandle srcDocHandle) throws Exception {

        PDFDocument srcDoc = null;
        PDFDocument destDoc = null;

        try {
            srcDoc = srcDocHandle.acquirePDF();
            destDoc = destDocHandle.acquirePDF();

            // An XFA source can never be assembled. An AcroForm source is refused only when the
            // destination is XFA.
            if (FormUtils.isXFADoc(srcDoc)) {
                return false;

            } else if ((FormUtils.isXFADoc(destDoc))
                    && (FormUtils.isAcroform(srcDoc))) {
                return false;
            }

            return true;

        } catch (Exception e) {
            // any failure while inspecting the documents means they cannot
            // be assembled
            return false;
        } finally {
            // Both handles are released even if the first release fails. If both fail, the later
            // exception is the one that is thrown.
            Exception releaseException = null;
            try {
                if (srcDoc != null) {
                    srcDocHandle.releasePDF();
                }
            } catch (Exception e) {
                releaseException = e;
            }
            try {
                if (destDoc != null) {
                    destDocHandle.releasePDF();
                }
            } catch (Exception e) {
                releaseException = e;
            }

            if (releaseException != null) {
                throw releaseException;
            }
        }

    }

}
