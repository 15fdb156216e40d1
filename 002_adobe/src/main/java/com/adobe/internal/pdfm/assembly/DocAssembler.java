/*
 * Builds one PDF from an ordered array of component documents by choosing a base component and
 * inserting every other component's pages into it, before or after the base, in array order.
 * assemble drives the flow: findBaseDoc picks the base, prepareBaseDocForAssembly readies it, and
 * insertDocument copies each remaining component while a running page offset assigns each its
 * result page range. The XMP PDF/A identification is then dropped, and links or bookmarks that
 * name an aliased component file are rewritten into GoTo actions inside the result. Two instance
 * fields are shared across these steps. pageAuditor is fed each component's name and pages and
 * later decides whether document-level data is copied. needAppearances is raised by the
 * form-preparation methods and applied to the base form at the end. Each helper acquires a
 * component's PDF before use and releases it in a finally block.
 */
package com.adobe.internal.pdfm.assembly;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.attachments.Attachments;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.forms.FormsService;
import com.adobe.internal.pdfm.javascript.JavaScriptService;
import com.adobe.internal.pdfm.packages.DefaultPackage;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.NoSuchPageException;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnableToCompleteOperationException;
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
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmarkRoot;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestination;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationExplicit;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFDestinationNamed;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageFit;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabels;
import com.adobe.internal.pdftoolkit.services.ap.AppearanceService;
import com.adobe.internal.pdftoolkit.services.ap.spi.APContext;
import com.adobe.internal.pdftoolkit.services.ap.spi.APResources;
import com.adobe.internal.pdftoolkit.services.xfa.XFADOMService;
import com.adobe.internal.pdftoolkit.services.xfa.XFAProcessingOptions;
import com.adobe.internal.pdftoolkit.services.xmp.DocumentMetadata;
import com.adobe.internal.pdftoolkit.services.xmp.XMPService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

/**
 * Holds per-assembly state, so one instance serves one call to assemble; the auditor and the
 * appearances flag carry over if the instance is reused.
 */
public class DocAssembler {

    private static final AdobeLogger  LOGGER                 = PDFMLogger.getAdobeLogger(DocAssembler.class);
    private static final String       CLASS_NAME             = "DocAssembler";
    /**
     * Receives every prepared component through addName and is queried through isAvailable and
     * setIncluded to decide whether a component's document-level data and attachments travel with
     * its pages.
     */
    private PageAuditor               pageAuditor            = new PageAuditor();
    /**
     * Raised by prepareBaseForm and prepareNonBaseForm when a component keeps an XFA form whose
     * NeedAppearances flag was set. No code here resets it, so once raised it stays raised, and
     * assemble copies it onto the base form at the end.
     */
    private boolean                   needAppearances        = false;
    private AssemblyContext           assemblyContext         = null;

    public DocAssembler(AssemblyContext assemblyContext) {
        this.assemblyContext = assemblyContext;
    }

  
    /**
     * Returns the base handle, which now holds the whole result, or null for an empty array. The
     * page offset counts the result pages placed so far. For example, take a 3-page component,
     * then the base trimmed to 5 pages, then a 2-page component. The first is inserted at offset 0
     * and gets range 1..3. The base gets 4..8, and the last is anchored after page 8 and gets
     * 9..10. Link aliases are resolved only after every component has its range.
     */
    public PDFMDocHandle assemble( ComponentDocument[] documents, com.adobe.internal.pdfm.packages.Package pkg, Locale locale, Settings settings ) throws PDFMException,
            IOException {
        String methodName = "assemble";
        LOGGER.entering(CLASS_NAME, methodName);
        
        int numDocs = documents.length;

        // With no components there is nothing to choose as a base, so null is returned before any
        // document is touched.
        if (numDocs == 0)
            return null;
        // May throw if the chosen base is read-only, because every other component is written into
        // it.
        int baseDocIndex = findBaseDoc(documents);
        ComponentDocument baseCompDoc = documents[baseDocIndex];

        try {
            PDFMDocHandle baseHandle = baseCompDoc.getDocHandle();
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("base document (" + baseHandle.getDisplayName() + ")");
            }

            // The embedded-files handler learns the base before preparation starts, so attachment
            // work done while preparing and inserting refers to the result document.
            getAssemblyContext().getEmbeddedFilesHandler().setBaseDocHandle(baseHandle);    
            prepareBaseDocForAssembly(documents, baseDocIndex, pkg, locale, settings);

            int pageOffset = 0;
            // Components ahead of the base are placed in front of its pages, one after another,
            // with each insert returning the new offset.
            for (int i = 0; i < baseDocIndex; ++i) {
                // A component that already has a result range was merged into the base by
                // assembleBaseDocument, so its pages are already present. Only its range is
                // renumbered from the current offset, and the offset advances by its page count
                // without copying anything.
                if (documents[i].getResultPageRange() == null)
                    pageOffset = insertDocument(documents[i], baseCompDoc, pageOffset, ULocale.forLocale(locale), settings);
                else {
                    PageRange r = new PageRange(pageOffset + 1, pageOffset + documents[i].getNumPagesInAssembly());
                    documents[i].setResultPageRange(r);
                    pageOffset += documents[i].getNumPagesInAssembly();
                }
            }
            // The base's page count here is the one set by assembleBaseDocument after its unwanted
            // pages were deleted. Its range starts right after the components placed in front of
            // it.
            PageRange range = new PageRange(pageOffset + 1, pageOffset + baseCompDoc.getNumPagesInAssembly());
            baseCompDoc.setResultPageRange(range);
            pageOffset += baseCompDoc.getNumPagesInAssembly();
            // Components after the base follow the same rule, so the final offset equals the total
            // page count of the result.
            for (int i = baseDocIndex + 1; i < numDocs; ++i) {
                if (documents[i].getResultPageRange() == null)
                    pageOffset = insertDocument(documents[i], baseCompDoc, pageOffset, ULocale.forLocale(locale), settings);
                else {
                    PageRange r = new PageRange(pageOffset + 1, pageOffset + documents[i].getNumPagesInAssembly());
                    documents[i].setResultPageRange(r);
                    pageOffset += documents[i].getNumPagesInAssembly();
                }
            }
            // Remove the PDF/A ID from the document metadata
            try {
                // Guarded because getPDF may return null at this point, in which case no metadata
                // is edited.
                if (baseCompDoc.getPDF() != null) {
                    DocumentMetadata docMetadata = XMPService.getDocumentMetadata(baseCompDoc.getPDF());
                    // The same four properties are removed under both spellings of the namespace
                    // URI, slash-terminated and hash-terminated, so whichever form the source
                    // metadata used is cleared.
                    String pdfaNS = "http://www.aiim.org/pdfa/ns/id/";
                    String pdfaNSWithHash = "http://www.aiim.org/pdfa/ns/id#";
                    String part = "part";
                    String amd = "amd";
                    String conformance = "conformance";
                    String corr = "corr";

                    docMetadata.removeProperty(pdfaNS, part);
                    docMetadata.removeProperty(pdfaNS, amd);
                    docMetadata.removeProperty(pdfaNS, conformance);
                    docMetadata.removeProperty(pdfaNS, corr);

                    docMetadata.removeProperty(pdfaNSWithHash, part);
                    docMetadata.removeProperty(pdfaNSWithHash, amd);
                    docMetadata.removeProperty(pdfaNSWithHash, conformance);
                    docMetadata.removeProperty(pdfaNSWithHash, corr);
                }
            } catch (PDFInvalidXMLException e1) {
                // invalid metadata is ignored
            } catch (PDFInvalidDocumentException e1) {
                // PDFM_S00015_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
                        "setting needAppearances"), e1);
            } catch (PDFIOException e1) {
                // PDFM_S00015_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
                        "setting needAppearances"), e1);
            } catch (PDFSecurityException e1) {
                // PDFM_S00015_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
                        "setting needAppearances"), e1);
            } catch (PDFUnableToCompleteOperationException e1) {
                // PDFM_S00015_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
                        "setting needAppearances"), e1);
            } catch (PDFInvalidParameterException e1) {
                // PDFM_S00015_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
                        "setting needAppearances"), e1);
            }

            // Must follow every insert, since a rewritten link jumps to the target component's
            // result start page, which exists only once all ranges are set.
            resolveLinkAliases(documents, baseDocIndex);

            try {
                // The flag is applied only when the base actually has an interactive form. A
                // raised flag on a result without a form is ignored.
                PDFInteractiveForm iform = baseCompDoc.getPDF().getInteractiveForm();
                if (iform != null && needAppearances)
                    iform.setNeedAppearances(true);
            } catch (PDFException e) {
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
                        "setting needAppearances"), e);
            }

        } finally {
            LOGGER.exiting(CLASS_NAME, "assemble");
        }
        // The result lives in the base handle, so the caller receives that handle rather than a
        // new one.
        return baseCompDoc.getDocHandle();
    }

    /**
     * Picks the first component flagged as base. For flags [false, true, true] the index is 1. If
     * none is flagged, index 0 is used and a warning is logged. The read-only check runs on
     * whichever index is chosen, including the default, so a read-only first document with no base
     * flag also fails.
     */
    private int findBaseDoc( ComponentDocument[] documents ) throws AssemblyException {
        boolean foundBaseDoc = false;
        int baseDocIndex = 0;
        for (int i = 0; i < documents.length; i++) {
            ComponentDocument currDoc = documents[i];
            if (currDoc.isBaseDocument()) {
                baseDocIndex = i;
                foundBaseDoc = true;
                break;
            }
        }

        if (documents[baseDocIndex].isReadOnly()) {
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02010_READ_ONLY, documents[baseDocIndex]
                    .getDocHandle().getName(), "cannot modify base document"));
        }

        if (foundBaseDoc)
            return baseDocIndex;
        else {
            LOGGER.log(PDFMMsgSet.PDFM_W02001_BASE_DOCUMENT_DEFAULTS_TO_FIRST);
            return 0;
        }
    }

    /**
     * Readies the base before anything is inserted. The order matters: the PDF is acquired, then
     * forms and signatures are handled, then the package mode is fixed. Next, assembleBaseDocument
     * trims the base to its kept pages, and only after that are JavaScript, the wrapping bookmark,
     * the layer label and attachments dealt with. The bookmark therefore points at the first
     * surviving page. The PDF is released in the finally block even on failure.
     */
    private void prepareBaseDocForAssembly( ComponentDocument[] documents, int baseDocIndex, com.adobe.internal.pdfm.packages.Package pkg, Locale locale, Settings settings )
            throws PDFMException, IOException {
        ComponentDocument baseCompDoc = documents[baseDocIndex];
        try {

            PDFMDocHandle baseHandle = baseCompDoc.getDocHandle();
            // Loads the base PDF so the getPDF calls below have a document to work on. It is
            // paired with the releasePDF in the finally block.
            baseCompDoc.acquirePDF(settings, getAssemblyContext().getConvertedList());

            // Records the base name and page set so later isAvailable and setIncluded checks know
            // about it.
            pageAuditor.addName(baseHandle.getName(), baseCompDoc.getPageSet(), baseCompDoc.getPDF());
            prepareBaseForm(baseCompDoc, locale, settings);

            // The base drops its certifying signature only when its handle requests it. Non-base
            // components always have author signatures removed when inserted, because their
            // content is changed.
            if (baseHandle.getUnsignCertifyingSig()) {
                if (LOGGER.isLoggable(Level.FINER))
                    LOGGER.finer("unsign author signature from base doc {" + baseHandle.getDisplayName() + "}");
                assemblyContext.getSignatureService().unsignAuthorSignature(baseHandle);
            }

            // Decides the package mode used by every later insert. A package with a schema keeps
            // the base non-aggregate, so sources only update collection items and sort order. A
            // package without a schema, or no package at all, makes the base aggregate, so each
            // source package is merged in whole.
            if (pkg != null) {
                baseHandle.setPackage(pkg);
                assemblyContext.getPackageService().setPackageSchema(baseHandle, pkg);
                if (pkg.getSchema() == null) {
                    baseHandle.setAggregatePackage(true);
                }
            } else {
                baseHandle.setAggregatePackage(true);
            }

            // for Dynamic XFA, we do not handle page subset for multi-document assembly
            if (FormUtils.isXFADoc(baseCompDoc.getPDF()) && baseCompDoc.getPDFProperties().isDynamicXFA()) {
                // A dynamic XFA base cannot be split or combined. Any second component, or a page
                // set whose size differs from the base's page count, stops assembly with the
                // strip-XFA error.
                if (documents.length > 1)
                    throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02011_STRIP_XFA, "baseDocument"));
                int numPagesInBaseDoc = baseCompDoc.getPDF().requirePages().getNumPages();
                PageSet pages = baseCompDoc.getPageSet();
                if (pages != null) {
                    pages.setDocument(baseCompDoc.getPDF());
                    int size = (pages == null) ? numPagesInBaseDoc : pages.size();
                    if (size != numPagesInBaseDoc) {
                        throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02011_STRIP_XFA, "baseDocument"));
                    }
                }
            }

            // The title is passed through BuiltInKeyContext with the base handle as both source
            // and result. The returned value replaces the stored title, which
            // updateBaseDocumentBookmark later receives.
            String bTitle = baseCompDoc.getBookmarkTitle();
            if (bTitle != null) {
                BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
                builtInKeyContext.setSource(baseHandle);
                builtInKeyContext.setResult(baseHandle);
                bTitle = builtInKeyContext.getRealAttributeValue(bTitle);
                baseCompDoc.setBookmarkTitle(bTitle);
            }

            PDFPageLabels pageLabels;
            pageLabels = baseCompDoc.getPDF().requireCatalog().getPageLabels();
            // An empty label tree counts the same as none.
            boolean hasPageLabels = (pageLabels != null && !pageLabels.isEmpty() ? true : false);
            baseCompDoc.setHasPageLabels(hasPageLabels);

            // Runs after the form work above, so page deletions and range numbering operate on the
            // prepared base.
            assembleBaseDocument(documents, baseDocIndex);

            AssemblyIncludeOptions incOptions = baseCompDoc.getOptions();
            // Document JavaScript is removed only when the include options exclude it; otherwise
            // the base keeps its scripts.
            if (!incOptions.isIncludeDocJS()) {
                JavaScriptService jsService = new JavaScriptService(baseHandle);
                jsService.stripJavaScript();
            }

            // Called after trimming, so a new top bookmark targets whatever page is now first.
            updateBaseDocumentBookmark(baseCompDoc.getPDF(), baseCompDoc.getBookmarkTitle());

            updateBaseDocumentLayerLabel(baseCompDoc.getPDF(), baseCompDoc.getTopLevelLayerLabel());

            // Strip the document attachments from base document if include options does not specify to
            // include it and that base document does not contain any separately included component documents
            if (!baseCompDoc.getOptions().isIncludeDocAttachments() && !pageAuditor.isAvailable(baseHandle.getName())) {
                if (LOGGER.isLoggable(Level.FINE))
                    LOGGER.fine("Removing doc attachments from baseDoc: " + baseHandle);
                // Package bases lose their package files, while ordinary bases lose attachments
                // through the Attachments service. The branch is reached only when attachments are
                // excluded and the auditor does not report the base name as available.
                if (assemblyContext.getPackageService().isPackage(baseHandle)) {
                    assemblyContext.getPackageFilesService().deletePackageFiles(baseHandle);
                } else {
                    Attachments attachmentsSvc = null;
                    try {
                        attachmentsSvc = new Attachments(baseHandle, assemblyContext);
                        attachmentsSvc.deleteAttachments();
                    } finally {
                        // The service is closed even if deletion throws; the null check covers a
                        // constructor that failed before assignment.
                        if (attachmentsSvc != null)
                            attachmentsSvc.close();
                    }
                }
            } else {
                // Otherwise the base is marked included in the auditor.
                pageAuditor.setIncluded(baseHandle.getName());
            }
        } catch (PDFException e) {
            // PDFM_S00015_OPERATION_FAILED
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                    "prepareBaseDocForAssembly", "baseDocument"), e);
        } finally {
            // Released through the handle rather than the component; either way the PDF acquired
            // at the top is given back on every path.
            baseCompDoc.getDocHandle().releasePDF();
        }
    }



    /**
     * Places a new bookmark, titled as given and targeting the first page with a Fit destination,
     * above the existing outline. For an outline with top-level entries X and Y, the result has
     * the new bookmark as the only top-level entry, and X and Y become its children. A root
     * without kids simply gets the new bookmark. A document without an outline gets a new root
     * holding it. A null title leaves the outline untouched.
     */
    private void updateBaseDocumentBookmark( PDFDocument baseDoc, String bookmarkTitle ) throws AssemblyException {
        if (bookmarkTitle != null) {
            try {
                PDFBookmark bookmark = PDFBookmark.newInstance(baseDoc, bookmarkTitle);
                // Index 0 is the first page of the base as it stands now, so the base must have at
                // least one page.
                PDFPage page = (PDFPage) baseDoc.requirePages().get(0);
                PDFDestination dest = PDFDestination.newDestFit(page);
                bookmark.setDestination(dest);
                PDFBookmarkRoot root = baseDoc.requireCatalog().getBookmarkRoot();
                if (root != null) {
                    // The new bookmark takes over the root's first and last kid links and its
                    // count, so the old top-level chain hangs under it unchanged.
                    if (root.getNumKids() > 0) {
                        PDFBookmark currBk = root.getFirstKid();
                        bookmark.setFirst(currBk);
                        bookmark.setLast(root.getLastKid());
                        bookmark.setParent(root);
                        bookmark.setCount(root.getCount());
                        // Each former top-level entry is walked through its next links and given
                        // the new bookmark as parent, so the tree stays consistent for code that
                        // climbs upward.
                        while (currBk != null) {
                            currBk.setParent(bookmark);
                            currBk = currBk.getNext();
                        }
                    }
                    // First and last both point at the new bookmark, leaving it as the root's only
                    // child.
                    root.setFirst(bookmark);
                    root.setLast(bookmark);
                } else {
                    PDFBookmarkRoot newRoot = PDFBookmarkRoot.newInstance(baseDoc, bookmark);
                    baseDoc.requireCatalog().setBookmarkRoot(newRoot);
                }
            } catch (PDFException e) {
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                        "updateBaseDocumentBookmark", "baseDocument"), e);
            }
        }
    }

    /**
     * Wraps the default optional-content order in a labelled group. The new outer list holds one
     * entry: a list that carries the label and contains the previous order list. A missing OC
     * properties dictionary, default configuration or order list leaves the document unchanged, as
     * does a null label.
     */
    private void updateBaseDocumentLayerLabel( PDFDocument baseDoc, String layerLabel ) throws AssemblyException {
        if (layerLabel != null) {
            try {
                PDFOCProperties props = baseDoc.requireCatalog().getOCProperties();
                if (props == null)
                    return;
                PDFOCConfig config = props.getDefaultOCConfigDict();
                if (config == null)
                    return;
                PDFOCOrderList order = config.getOrderList();
                if (order != null) {
                    PDFOCOrderLabel ocLabel = PDFOCOrderLabel.newInstance(baseDoc, layerLabel);
                    PDFOCOrderList newOrder = PDFOCOrderList.newInstance(baseDoc);
                    newOrder.setLabel(ocLabel);
                    newOrder.addOrderList(order);
                    // The outer list is built in the same document as the labelled list, and
                    // replacing the configuration's order list makes the labelled group the single
                    // top-level entry.
                    PDFOCOrderList newOrder2 = PDFOCOrderList.newInstance(newOrder.getPDFDocument());
                    newOrder2.addOrderList(newOrder);
                    config.setOrderList(newOrder2);
                }
            } catch (PDFException e) {
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                        "updateBaseDocumentLayerLabel", "baseDocument"), e);
            }
        }
    }

    /**
     * Puts a source component's pages in front of the destination's. Unlike insertDocument, it
     * trims the source before inserting and then inserts all of its remaining pages with no
     * anchor. It does not remove usage rights, and it records only the page count, not a result
     * range. An optional component that fails is skipped with its page set cleared. A required one
     * ends assembly.
     */
    private void prependDocument( ComponentDocument srcCompDoc, ComponentDocument destCompDoc, ULocale locale, Settings settings )
            throws PDFMException, IOException {
        PDFMDocHandle origSrcDocH = null;
        PDFMDocHandle destDocHandle = destCompDoc.getDocHandle();

        try {

            srcCompDoc.acquirePDF(settings, getAssemblyContext().getConvertedList());
            // PDF version of source document should be determined before any of its pages are incorporated into dest
            PDFVersion srcPDFVersion = srcCompDoc.getPDF().getOriginalVersion();
            // Registers the source with the auditor before any trimming, so the later isAvailable
            // check sees the component as requested.
            pageAuditor.addName(srcCompDoc.getName(), srcCompDoc.getPageSet(), srcCompDoc.getPDF());

            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.finer("remove author signature from prepended doc {" + srcCompDoc.getName() + "}");
            assemblyContext.getSignatureService().removeAuthorSignature(srcCompDoc.getDocHandle());

            prepareNonBaseForm(srcCompDoc, locale, settings);
            // An XFA destination cannot take an AcroForm source. A compatible source raises the
            // destination's minimum version to 1.5.
            if (FormUtils.isXFADoc(destCompDoc.getPDF())) {
                if (FormUtils.isAcroform(srcCompDoc.getPDF()))
                    throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02012_ACROFORM_WITH_XFA,
                            srcCompDoc.getDisplayName(), destCompDoc.getDisplayName()));
                destDocHandle.setMinimumVersion(PDFVersion.v1_5);
            }

            // Portfolio folders are merged first. The rest follows the package mode fixed when the
            // base was prepared: aggregate merges the whole package. Otherwise the sort order is
            // copied only when the destination package has none, and collection items are updated.
            assemblyContext.getPackageService().aggregatePortfolioFolders(destDocHandle, srcCompDoc.getDocHandle());
            if (destDocHandle.isAggregatePackage()) {
                assemblyContext.getPackageService().aggregatePackage(destDocHandle, srcCompDoc.getDocHandle());
            } else {
                if ((destDocHandle.getPackage() != null) && 
                		(destDocHandle.getPackage().getSortOrder() == null)) 
                {
                    assemblyContext.getPackageService().aggregatePackageSortOrder(destDocHandle,
                            srcCompDoc.getDocHandle());
                }
                assemblyContext.getPackageService().updateCollectionItems(destDocHandle, srcCompDoc.getDocHandle());
            }

            String bTitle = srcCompDoc.getBookmarkTitle();
            if (bTitle != null) {
                BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
                builtInKeyContext.setSource(srcCompDoc.getDocHandle());
                builtInKeyContext.setResult(destDocHandle);
                bTitle = builtInKeyContext.getRealAttributeValue(bTitle);
                srcCompDoc.setBookmarkTitle(bTitle);
            }

            PDFPageLabels pageLabels;
            pageLabels = srcCompDoc.getPDF().requireCatalog().getPageLabels();
            boolean hasPageLabels = (pageLabels != null && !pageLabels.isEmpty() ? true : false);
            srcCompDoc.setHasPageLabels(hasPageLabels);

            int numPagesInSrcDoc = srcCompDoc.getPDF().requirePages().getNumPages();
            PageSet pages = srcCompDoc.getPageSet();
            if (pages != null)
                pages.setDocument(srcCompDoc.getPDF());

            // A null page set means all pages. The source is trimmed when fewer pages are wanted.
            // A read-only source is always copied out because it cannot be edited. Otherwise, with
            // 10 pages, keeping 5 (more than 3, i.e. 30 percent) deletes the other 5 in place,
            // while keeping 2 copies those 2 into a new handle.
            int size = (pages == null) ? numPagesInSrcDoc : pages.size();
            if (size < numPagesInSrcDoc) {
                if (srcCompDoc.isReadOnly()) {
                    AssemblyIncludeOptions incOptions = new AssemblyIncludeOptions();
                    // The original handle is remembered so its PDF can still be released in the
                    // finally block after the component points at the extracted copy.
                    origSrcDocH = srcCompDoc.getDocHandle();
                    srcCompDoc.setDocHandle(assemblyContext.getPageAssembler().extractPages(srcCompDoc.getDocHandle(),
                            pages, incOptions));
                } else if (size > (numPagesInSrcDoc * .30)) {
                    PageSet compPages = pages.getComplimentPageSet();
                    assemblyContext.getPageAssembler().deletePages(srcCompDoc.getDocHandle(), compPages, true);
                } else {
                    AssemblyIncludeOptions incOptions = new AssemblyIncludeOptions();
                    origSrcDocH = srcCompDoc.getDocHandle();
                    srcCompDoc.setDocHandle(assemblyContext.getPageAssembler().extractPages(srcCompDoc.getDocHandle(),
                            pages, incOptions));
                    // The component now refers to the extracted handle, so its PDF is acquired
                    // again for the insert below.
                    srcCompDoc.acquirePDF(settings, getAssemblyContext().getConvertedList());
                }
            }

            // The source has already been cut down, so a null page set inserts everything left,
            // and a null anchor puts it ahead of the destination's first page.
            PageSet ps = null;
            PageID anchor = null;
            AssemblyIncludeOptions incOptions = srcCompDoc.getOptions();
            String bookmarkTitle = srcCompDoc.getBookmarkTitle();
            String layerLabel = srcCompDoc.getTopLevelLayerLabel();

            assemblyContext.getPageAssembler().insertPages(destDocHandle, anchor, srcCompDoc.getDocHandle(), ps, bookmarkTitle,
                    incOptions, layerLabel);
            srcCompDoc.setNumPagesInAssembly(size);

            // When the auditor reports the name as available or the component is itself assembled,
            // attachments are forced on and JavaScript, attachments and named pages are copied as
            // the options allow. Otherwise only a package source's attachments are copied, and
            // only if the options ask for them.
            if (pageAuditor.isAvailable(srcCompDoc.getName()) || srcCompDoc.isAssembled()) {
                if (LOGGER.isLoggable(Level.FINE))
                    LOGGER.fine("Copying doc data for prepended doc: " + srcCompDoc.getDocHandle());
                srcCompDoc.getOptions().setIncludeDocAttachments(true);
                copyDocLevelData(destCompDoc.getDocHandle(), srcCompDoc.getDocHandle(), srcCompDoc
                        .getOptions());
            } else {
                if (assemblyContext.getPackageService().isPackage(srcCompDoc.getDocHandle())) {
                    // Copy the document attachments only if include options ask for them
                    if (srcCompDoc.getOptions().isIncludeDocAttachments()) {
                        AssemblyUtils.copyDocAttachments(destCompDoc.getDocHandle(),srcCompDoc.getDocHandle(), assemblyContext);
                    }
                }
            }

            // Runs after each source, so the index attachment reflects the package files gathered
            // so far.
            DefaultPackage.addIndexToPackageFiles(destDocHandle);
            // Uses the version read before trimming or insertion, so the result is not marked
            // lower than the original source.
            destDocHandle.setMinimumVersion(srcPDFVersion);
        } catch (PDFMException e) {
            // Optional components fail quietly: the page set is cleared and assembly carries on
            // without their pages. Required ones surface as an assembly error naming the
            // component.
            if (srcCompDoc.isComponentRequired())
                // PDFM_S02013_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "prependDocument",
                        srcCompDoc.getName()), e);
            srcCompDoc.setPageSet(null);
        } catch (PDFException e) {
            // PDFM_S02013_OPERATION_FAILED
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "prependDocument",
                    srcCompDoc.getName()), e);
        } finally {
            // Nested finally blocks release the component's PDF and, after an extract, the
            // original handle's PDF, even if the first release throws.
            try {
                srcCompDoc.releasePDF();
            } finally {
                if (origSrcDocH != null)
                    origSrcDocH.releasePDF();
            }
        }
    }

    /**
     * Puts a source component's pages after page pageOffset of the destination and returns the
     * offset of the last page it added. It also removes usage rights, trims the source the same
     * way as prependDocument, and inserts with default include options. For offset 8 and 2 kept
     * pages, the range is 9..10 and 10 is returned. A skipped optional component returns the
     * offset unchanged.
     */
    private int appendDocument( ComponentDocument srcCompDoc, ComponentDocument destCompDoc, int pageOffset, ULocale locale, Settings settings )
            throws PDFMException, IOException {
        PDFMDocHandle origSrcDocH = null;
        PDFMDocHandle destDocHandle = destCompDoc.getDocHandle();
        int newOffset = pageOffset;
        try {
            srcCompDoc.acquirePDF(settings, getAssemblyContext().getConvertedList());
            // PDF version of source document should be determined before any of its pages are incorporated into dest
            PDFVersion srcPDFVersion = srcCompDoc.getPDF().getOriginalVersion();
            pageAuditor.addName(srcCompDoc.getName(), srcCompDoc.getPageSet(), srcCompDoc.getPDF());

            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.finer("remove author signature from appended doc {" + srcCompDoc.getName() + "}");
            assemblyContext.getSignatureService().removeAuthorSignature(srcCompDoc.getDocHandle());
            assemblyContext.getSignatureService().removeUsageRights(srcCompDoc.getDocHandle());

            prepareNonBaseForm(srcCompDoc, locale, settings);
            if (FormUtils.isXFADoc(destCompDoc.getPDF())) {
                if (FormUtils.isAcroform(srcCompDoc.getPDF()))
                {
                    throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02012_ACROFORM_WITH_XFA,
                            srcCompDoc.getDisplayName(), destCompDoc.getDisplayName()));
                }
            }
            assemblyContext.getPackageService().aggregatePortfolioFolders(destDocHandle, srcCompDoc.getDocHandle());
            if (destDocHandle.isAggregatePackage()) {
                assemblyContext.getPackageService().aggregatePackage(destDocHandle, srcCompDoc.getDocHandle());
            } else {
                if ((destDocHandle.getPackage() != null) && (destDocHandle.getPackage().getSortOrder() == null) ) {
                    assemblyContext.getPackageService().aggregatePackageSortOrder(destDocHandle,
                            srcCompDoc.getDocHandle());
                }
                assemblyContext.getPackageService().updateCollectionItems(destDocHandle, srcCompDoc.getDocHandle());
            }

            String bTitle = srcCompDoc.getBookmarkTitle();
            if (bTitle != null) {
                BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
                builtInKeyContext.setSource(srcCompDoc.getDocHandle());
                builtInKeyContext.setResult(destDocHandle);
                bTitle = builtInKeyContext.getRealAttributeValue(bTitle);
                srcCompDoc.setBookmarkTitle(bTitle);
            }

            PDFPageLabels pageLabels;
            pageLabels = srcCompDoc.getPDF().requireCatalog().getPageLabels();
            boolean hasPageLabels = (pageLabels != null && !pageLabels.isEmpty() ? true : false);
            srcCompDoc.setHasPageLabels(hasPageLabels);

            int numPagesInSrcDoc = srcCompDoc.getPDF().requirePages().getNumPages();
            PageSet pages = srcCompDoc.getPageSet();
            if (pages != null)
                pages.setDocument(srcCompDoc.getPDF());

            int size = (pages == null) ? numPagesInSrcDoc : pages.size();
            if (size < numPagesInSrcDoc) {
                if (srcCompDoc.isReadOnly()) {
                    AssemblyIncludeOptions incOptions = new AssemblyIncludeOptions();
                    origSrcDocH = srcCompDoc.getDocHandle();
                    srcCompDoc.setDocHandle(assemblyContext.getPageAssembler()
                            .extractPages(srcCompDoc.getDocHandle(), pages, incOptions));
                } else if (size > (numPagesInSrcDoc * .30)) {
                    PageSet compPages = pages.getComplimentPageSet();
                    assemblyContext.getPageAssembler().deletePages(srcCompDoc.getDocHandle(), compPages, true);
                } else {
                    AssemblyIncludeOptions incOptions = new AssemblyIncludeOptions();
                    origSrcDocH = srcCompDoc.getDocHandle();
                    srcCompDoc.setDocHandle(assemblyContext.getPageAssembler().extractPages(srcCompDoc.getDocHandle(),
                            pages, incOptions));
                    srcCompDoc.acquirePDF(settings, getAssemblyContext().getConvertedList());
                }
            }

            PageSet ps = null;
            PageID anchor = null;
            // Offset 0 means nothing precedes the insert, so the anchor stays null and pages go to
            // the front. Otherwise the anchor is page pageOffset of the destination.
            if (pageOffset != 0) {
                anchor = new PageID(pageOffset, destCompDoc.getPDF());
            }

            // A fresh options object is used for the insert, so the component's own options affect
            // only the document-level copy further down.
            AssemblyIncludeOptions incOptions = new AssemblyIncludeOptions();
            String bookmarkTitle = srcCompDoc.getBookmarkTitle();
            String layerLabel = srcCompDoc.getTopLevelLayerLabel();

            assemblyContext.getPageAssembler().insertPages(destDocHandle, anchor, srcCompDoc.getDocHandle(), ps, bookmarkTitle,
                    incOptions, layerLabel);
            // The range is one-based and inclusive. It starts after the offset and spans exactly
            // the trimmed size.
            int rangeStart = pageOffset + 1;
            int rangeEnd = (rangeStart + size) - 1;
            PageRange range = new PageRange(rangeStart, rangeEnd);
            srcCompDoc.setResultPageRange(range);
            newOffset = rangeEnd;

            if (pageAuditor.isAvailable(srcCompDoc.getName()) || srcCompDoc.isAssembled()) {
                if (LOGGER.isLoggable(Level.FINE))
                    LOGGER.fine("Copying doc data for appended doc: " + srcCompDoc.getDocHandle());
                srcCompDoc.getOptions().setIncludeDocAttachments(true);
                copyDocLevelData(destCompDoc.getDocHandle(), srcCompDoc.getDocHandle(), srcCompDoc
                        .getOptions());
            } else {
                if (assemblyContext.getPackageService().isPackage(srcCompDoc.getDocHandle())) {
                    // Copy the document attachments only if include options ask for them
                    if (srcCompDoc.getOptions().isIncludeDocAttachments()) {
                        AssemblyUtils.copyDocAttachments(destCompDoc.getDocHandle(),srcCompDoc.getDocHandle(), assemblyContext);
                    }
                }
            }
            
            //add PDFMPackageFiles as index attachment in Package
            DefaultPackage.addIndexToPackageFiles(destDocHandle);
            
            // Set minimumVersion on the destination handle corresponding to the original source PDF version
            destDocHandle.setMinimumVersion(srcPDFVersion);
        } catch (PDFMException e) {
            if (srcCompDoc.isComponentRequired())
                // PDFM_S02013_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "appendDocument",
                        srcCompDoc.getName()), e);
            srcCompDoc.setPageSet(null);
        } catch (PDFException e) {
            // PDFM_S02013_OPERATION_FAILED
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "appendDocument",
                    srcCompDoc.getName()), e);
        } finally {
            try {
                srcCompDoc.releasePDF();
            } finally {
                if (origSrcDocH != null)
                    origSrcDocH.releasePDF();
            }
        }
        return newOffset;
    }

    /**
     * Lets several components that name the same base document share its single copy. Other
     * base-flagged components with the same name, not yet assembled, are merged when their pages
     * neither overlap the pages already kept nor leave a gap beside them. Base pages outside the
     * combined set are then deleted. Each surviving piece gets a result range, so assemble skips
     * copying it.
     */
    private void assembleBaseDocument( ComponentDocument[] documents, int baseDoc ) throws PDFMException, PDFException,
            IOException {
        ComponentDocument baseCompDoc = documents[baseDoc];
        String baseDocID = baseCompDoc.getName();
        PDFMDocHandle baseHandle = baseCompDoc.getDocHandle();

        PageSet pages = null;
        try {
            // The kept set is a clone, so growing it with other pieces leaves the base component's
            // own page set unchanged. The base must have a non-null page set here.
            pages = (PageSet) (baseCompDoc.getPageSet()).clone();
        } catch (CloneNotSupportedException e) {
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "assembleBaseDocument",
                    baseCompDoc.getName()), e);
        }

        List<ComponentDocument> baseDocPieces = new ArrayList<ComponentDocument>();
        baseDocPieces.add(baseCompDoc);

        // An already assembled base is kept alone, with no pieces merged into it.
        if (!baseCompDoc.isAssembled()) {
            // Earlier entries are scanned backward from the base, so each accepted piece extends
            // the kept run toward the front. Later entries are scanned forward with the following
            // flag set.
            for (int i = baseDoc - 1; i >= 0; --i) {
                if (documents[i].isBaseDocument() && baseDocID.equals(documents[i].getName()) && !documents[i].isAssembled())
                    addBaseDocComponent(baseDocPieces, pages, baseCompDoc, documents[i], false);
            }
            for (int i = baseDoc + 1; i < documents.length; ++i) {
                if (documents[i].isBaseDocument() && baseDocID.equals(documents[i].getName()) && !documents[i].isAssembled())
                    addBaseDocComponent(baseDocPieces, pages, baseCompDoc, documents[i], true);
            }
        }

        // The page set is bound to the base PDF before its size is compared with the page count.
        // When every page is kept, nothing is deleted.
        int baseDocNumPages = baseCompDoc.getPDF().requirePages().getNumPages();
        pages.setDocument(baseCompDoc.getPDF());
        if (pages.size() != baseDocNumPages) {
            PageSet compPages = pages.getComplimentPageSet();
            assemblyContext.getPageAssembler().deletePages(baseHandle, compPages, false);
        }

        // now set the page ranges of all the base components surviving the assembly
        int pageOffset = 0;
        // Numbers pieces from page 1 in list order: the base, then accepted earlier pieces nearest
        // first, then later ones. For a 3-page base and a 2-page later piece, the ranges are 1..3
        // and 4..5. assemble later renumbers them against the full result.
        for (Iterator<ComponentDocument> itr = baseDocPieces.iterator(); itr.hasNext();) {
            ComponentDocument cd = itr.next();
            PageSet ps = cd.getPageSet();
            cd.setNumPagesInAssembly(ps.size());
            int rangeStart = pageOffset + 1;
            int rangeEnd = (rangeStart + ps.size()) - 1;
            PageRange range = new PageRange(rangeStart, rangeEnd);
            cd.setResultPageRange(range);
            pageOffset = rangeEnd;
        }
    }

    /**
     * A piece is accepted only if its source pages do not overlap the pages kept so far and
     * isAdjacent accepts them on the side given by following. For a kept run of pages 3-5, an
     * earlier piece of pages 1-2 can join, giving 1-5. A piece of pages 4-6 overlaps and is
     * skipped, so its range stays unset and assemble inserts it later as a separate copy.
     */
    private void addBaseDocComponent( List<ComponentDocument> baseDocPieces, PageSet pages, ComponentDocument baseCompDoc, 
            ComponentDocument cd, boolean following ) throws PDFMException {
        try {
            PageSet ps = new PageSet(cd.getSourcePages());
            ps.setDocument(baseCompDoc.getPDF());
            if (!ps.overlaps(pages) && ps.isAdjacent(pages, following)) {
                cd.setPageSet(ps);
                pages.add(ps);
                baseDocPieces.add(cd);
            }
        } catch (NoSuchPageException e) {
            // A page set naming pages the base lacks ends assembly only for a required piece. An
            // optional piece is simply left out of the merge.
            if (cd.isComponentRequired())
                throw e;
        }
    }

    /**
     * Inserts a component's selected pages after page pageOffset of the destination and returns
     * the last result page it occupies. Unlike prependDocument and appendDocument, it passes the
     * page set straight to insertPages rather than trimming the source first, and it uses the
     * component's own include options. For offset 3 and 4 selected pages, the range is 4..7 and 7
     * is returned. A skipped optional component leaves the offset as passed in.
     */
    private int insertDocument( ComponentDocument srcCompDoc, ComponentDocument destCompDoc, int pageOffset, ULocale locale, 
            Settings settings ) throws PDFMException, IOException {
        PDFMDocHandle destDocHandle = destCompDoc.getDocHandle();
        int newOffset = pageOffset;

        try {
            srcCompDoc.acquirePDF(settings, getAssemblyContext().getConvertedList());
            // PDF version of source document should be determined before any of its pages are incorporated into dest
            PDFVersion srcPDFVersion = srcCompDoc.getPDF().getOriginalVersion();
            pageAuditor.addName(srcCompDoc.getName(), srcCompDoc.getPageSet(), srcCompDoc.getPDF());

            // Signatures and usage rights are dropped from the source before its pages are copied,
            // since they would not hold for the modified result.
            assemblyContext.getSignatureService().removeAuthorSignature(srcCompDoc.getDocHandle());
            assemblyContext.getSignatureService().removeUsageRights(srcCompDoc.getDocHandle());

            prepareNonBaseForm(srcCompDoc, locale, settings);
            // An AcroForm cannot join an XFA destination. Otherwise an XFA destination needs at
            // least version 1.5.
            if (FormUtils.isXFADoc(destCompDoc.getPDF())) {
                LOGGER.finer("insertDocument isXFADoc "+destCompDoc.getDisplayName());
                if (FormUtils.isAcroform(srcCompDoc.getPDF())){  
                	LOGGER.finer("throw PDFM_S02012 insertDocument isAcroform "+srcCompDoc.getDisplayName());
                	throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02012_ACROFORM_WITH_XFA,
                            srcCompDoc.getDisplayName(), destCompDoc.getDisplayName()));

                }	
                destDocHandle.setMinimumVersion(PDFVersion.v1_5);
            }

            assemblyContext.getPackageService().aggregatePortfolioFolders(destDocHandle, srcCompDoc.getDocHandle());
            if (destDocHandle.isAggregatePackage()) {
                assemblyContext.getPackageService().aggregatePackage(destDocHandle, srcCompDoc.getDocHandle());
            } else {
                if ((destDocHandle.getPackage() != null) && (destDocHandle.getPackage().getSortOrder() == null)) {
                    assemblyContext.getPackageService().aggregatePackageSortOrder(destDocHandle,
                            srcCompDoc.getDocHandle());
                }
                assemblyContext.getPackageService().updateCollectionItems(destDocHandle, srcCompDoc.getDocHandle());
            }

            String bTitle = srcCompDoc.getBookmarkTitle();
            if (bTitle != null) {
                BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
                builtInKeyContext.setSource(srcCompDoc.getDocHandle());
                builtInKeyContext.setResult(destDocHandle);
                bTitle = builtInKeyContext.getRealAttributeValue(bTitle);
                srcCompDoc.setBookmarkTitle(bTitle);
            }

            PDFPageLabels pageLabels;
            pageLabels = srcCompDoc.getPDF().requireCatalog().getPageLabels();
            boolean hasPageLabels = (pageLabels != null && !pageLabels.isEmpty() ? true : false);
            srcCompDoc.setHasPageLabels(hasPageLabels);

            int numPagesInSrcDoc = srcCompDoc.getPDF().requirePages().getNumPages();
            PageSet pages = srcCompDoc.getPageSet();
            if (pages != null)
                pages.setDocument(srcCompDoc.getPDF());

            int size = (pages == null) ? numPagesInSrcDoc : pages.size();
            // With offset 0 the anchor is null and the pages go in front; otherwise they follow
            // page pageOffset of the destination.
            PageID anchor = (pageOffset != 0) ? new PageID(pageOffset, destCompDoc.getPDF()) : null;

            AssemblyIncludeOptions incOptions = srcCompDoc.getOptions();
            String bookmarkTitle = srcCompDoc.getBookmarkTitle();
            String layerLabel = srcCompDoc.getTopLevelLayerLabel();
            assemblyContext.getPageAssembler().insertPages(destDocHandle, anchor, srcCompDoc.getDocHandle(), pages,
                    bookmarkTitle, incOptions, layerLabel);
            // Size counts the selected pages, or every source page when no page set was given, so
            // it matches what insertPages copied.
            srcCompDoc.setNumPagesInAssembly(size);
            int rangeStart = pageOffset + 1;
            int rangeEnd = (rangeStart + size) - 1;
            PageRange range = new PageRange(rangeStart, rangeEnd);
            srcCompDoc.setResultPageRange(range);
            newOffset = rangeEnd;

            // Document-level data follows the same rule as the other insert methods: an available
            // or already assembled component gets attachments forced on, and a package source
            // otherwise gets attachments only when asked.
            if (pageAuditor.isAvailable(srcCompDoc.getName()) || srcCompDoc.isAssembled()) {
                if (LOGGER.isLoggable(Level.FINE))
                    LOGGER.fine("Copying doc data for doc: " + srcCompDoc.getDocHandle());
                srcCompDoc.getOptions().setIncludeDocAttachments(true);
                copyDocLevelData(destCompDoc.getDocHandle(), srcCompDoc.getDocHandle(), srcCompDoc
                        .getOptions());
            } else {
                if (assemblyContext.getPackageService().isPackage(srcCompDoc.getDocHandle())) {
                    // Copy the document attachments only if include options ask for them
                    if (srcCompDoc.getOptions().isIncludeDocAttachments()) {
                    	AssemblyUtils.copyDocAttachments(destCompDoc.getDocHandle(),srcCompDoc.getDocHandle(), assemblyContext);
                    }
                }
            }
            //add PDFMPackageFiles as index attachment in Package
            DefaultPackage.addIndexToPackageFiles(destDocHandle);
            
            // Set minimumVersion on the destination handle corresponding to the original source PDF version
            destDocHandle.setMinimumVersion(srcPDFVersion);
        } catch (PDFMException e) {
            if (srcCompDoc.isComponentRequired())
                // PDFM_S02013_OPERATION_FAILED
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "insertDocument",
                        srcCompDoc.getName()), e);
            srcCompDoc.setPageSet(null);
        } catch (PDFException e) {
            // PDFM_S02013_OPERATION_FAILED
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02013_OPERATION_FAILED, "insertDocument",
                    srcCompDoc.getName()), e);
        } finally {
            // Only one handle is ever acquired here, because no page extraction replaces it.
            srcCompDoc.releasePDF();
        }
        return newOffset;
    }

    /**
     * Rewrites links that name a component file by one of its aliases so they jump inside the
     * result instead. If no component has aliases, the base PDF is not even acquired. Otherwise
     * every link annotation on every page is checked, then the whole bookmark tree.
     */
    private void resolveLinkAliases( ComponentDocument[] documents, int baseDocIndex ) throws IOException, PDFMException {
        boolean hasAlias = false;
        for (int i = 0; i < documents.length; i++) {
            if (documents[i].getAliases() != null) {
                hasAlias = true;
                break;
            }
        }
        if (!hasAlias)
            return;

        ComponentDocument baseCompDoc = documents[baseDocIndex];
        PDFMDocHandle baseDocHandle = baseCompDoc.getDocHandle();
        // Held for the full scan and released in the finally block, with toolkit errors rethrown
        // as PDFMException.
        PDFDocument baseDoc = (PDFDocument) baseDocHandle.acquirePDF();

        try {

            int numPagesInBaseDoc = baseDoc.requirePages().getNumPages();
            for (int j = 0; j < numPagesInBaseDoc; j++) {
                PDFAnnotationList annotList = baseDoc.requirePages().getPage(j).getAnnotationList();
                if (annotList == null)
                    continue;
                PDFAnnotationIterator annotIter = annotList.iterator();
                while (annotIter.hasNext()) {
                    PDFAnnotation annot = (PDFAnnotation) annotIter.next();
                    // Only Link annotations carry the actions being rewritten; other annotation
                    // types are ignored.
                    if (annot != null && annot.getSubtype() == ASName.k_Link) {
                        PDFAction action = annot.getAction();
                        substituteAction(baseDoc, action, documents, annot, null);
                    }
                }
            }

            // Also check for actions embedded in bookmarks
            PDFBookmarkRoot rootBkmark = baseDoc.requireCatalog().getBookmarkRoot();
            if (rootBkmark != null && rootBkmark.getFirstKid() != null) {
                // Siblings are walked by next links up to but not including the last kid, which is
                // then processed on its own. Together the two steps visit each top-level bookmark
                // once, as long as the chain ends at the last kid.
                for (PDFBookmark bk = rootBkmark.getFirstKid(); bk != rootBkmark.getLastKid(); bk = bk.getNext())
                    removeExternalLinksFromBookmarks(baseDoc, bk, documents);
                removeExternalLinksFromBookmarks(baseDoc, rootBkmark.getLastKid(), documents);
            }
        } catch (PDFException e) {
            throw new PDFMException(e);
        } finally {
            baseDocHandle.releasePDF();
        }
    }

    /**
     * Resolves a GoToR or Launch action's file name against every alias of every component; URI
     * and other actions yield no file name and are left alone. A name matches an alias either
     * whole or by its final path segment. Each match installs a new GoTo action on the bookmark
     * when one is given, otherwise on the annotation. Later matches replace earlier ones, so the
     * last matching alias wins.
     */
    private void substituteAction( PDFDocument baseDoc, PDFAction action, ComponentDocument[] documents, PDFAnnotation annot,
            PDFBookmark bkmark ) throws PDFMException {
        if (annot == null && bkmark == null)
            return;
        if (action == null)
            return;
        ASString filename = null;
        try {
            if (action.getSubtype() == ASName.k_GoToR) {
                PDFActionGoToRemote rAction = (PDFActionGoToRemote) action;
                PDFFileSpecification fileSpec = rAction.getFileSpecification();
                filename = fileSpec.getFilename();
            } else if (action.getSubtype() == ASName.k_Launch) {
                PDFActionLaunch launchAction = (PDFActionLaunch) action;
                PDFFileSpecification fileSpec = launchAction.getFileSpecification();
                filename = fileSpec.getFilename();
            } else if (action.getSubtype() == ASName.k_URI) {
                // URI actions are left unchanged
            }

            // No file name means there is nothing to match.
            if (filename == null)
                return;
            for (int i = 0; i < documents.length; i++) {
                List linkAlias = documents[i].getAliases();
                if (linkAlias != null) {
                    Iterator iter = linkAlias.iterator();
                    while (iter.hasNext()) {
                        ASString asAlias = new ASString((String) iter.next());
                        boolean sameAlias = (filename.compareTo(asAlias) == 0);
                        if (!sameAlias) {
                            int lastIndex = filename.lastIndexOf('/');
                            // A backslash is searched only when the name contains no slash. For
                            // example, "dir/sub/report.pdf" yields "report.pdf", and so does
                            // "dir\report.pdf".
                            lastIndex = (lastIndex < 0) ? filename.lastIndexOf('\\') : lastIndex;
                            if (lastIndex >= 0) {
                                ASString relFilename = filename.substring(lastIndex + 1);
                                sameAlias = (relFilename.compareTo(asAlias) == 0);
                            }
                        }
                        if (sameAlias) {
                            // The target is the matching component's first page in the result,
                            // taken from the range set during insertion.
                            PDFAction newAction = getNewGoToAction(baseDoc, action, documents[i].getResultPageRange()
                                    .getStartPage());
                            if (bkmark != null)
                                bkmark.setAction(newAction);
                            else
                                annot.setAction(newAction);
                        }
                    }
                }
            }
        } catch (PDFException e) {
            // PDFM_S00015_OPERATION_FAILED
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, "substituteAction",
                    "baseDocument"), e);
        }
    }

    /**
     * Builds a GoTo action inside the base for a component whose result starts at page pageOffset.
     * A Launch or other action gets a Fit view of that page. A GoToR action keeps its own page and
     * view: a named destination is first resolved to an explicit one, and the page index becomes
     * pageOffset + pageNum - 1. For a component starting at page 9 with destination page number 2,
     * the index is 10.
     */
    private PDFAction getNewGoToAction( PDFDocument baseDoc, PDFAction oldAction, int pageOffset ) throws PDFMException {
        PDFAction newAction = null;
        try {
            if (oldAction.getSubtype() == ASName.k_GoToR) {
                PDFActionGoToRemote rAction = (PDFActionGoToRemote) oldAction;
                PDFDestination oldDest = rAction.getDestination();
                if (oldDest.getName() != null) {
                    PDFDestinationNamed nDest = (PDFDestinationNamed) oldDest;
                    oldDest = nDest.getExplicitDestination();
                }
                // Coordinates are read from the old destination and reused by view type: one value
                // for the horizontal or vertical fits, three for XYZ, four for FitR. Fit and FitB
                // need none.
                Number[] coords = oldDest.getCoordinates();
                int pageNum = 0;
                // Explicit destinations report the page number directly; other destinations report
                // it through their page object.
                if (oldDest instanceof PDFDestinationExplicit) {
                    PDFDestinationExplicit oldDestExplicit = (PDFDestinationExplicit) oldDest;
                    pageNum = oldDestExplicit.getPageNumber();
                } else
                    pageNum = oldDest.getPage().getPageNumber();
                PDFPageFit destFit = oldDest.getPageFit();
                PDFPage destPage = baseDoc.requirePages().getPage(pageOffset + pageNum - 1);
                PDFDestination newDest = null;
                if (destFit == PDFPageFit.Fit)
                    newDest = PDFDestination.newDestFit(destPage);
                else if (destFit == PDFPageFit.FitB)
                    newDest = PDFDestination.newDestFitB(destPage);
                else if (destFit == PDFPageFit.FitBH)
                    newDest = PDFDestination.newDestFitBH(destPage, coords[0].floatValue());
                else if (destFit == PDFPageFit.FitBV)
                    newDest = PDFDestination.newDestFitBV(destPage, coords[0].floatValue());
                else if (destFit == PDFPageFit.FitH)
                    newDest = PDFDestination.newDestFitH(destPage, coords[0].floatValue());
                else if (destFit == PDFPageFit.FitR)
                    newDest = PDFDestination.newDestFitR(destPage, coords[0].floatValue(), coords[1].floatValue(),
                            coords[2].floatValue(), coords[3].floatValue());
                else if (destFit == PDFPageFit.FitV)
                    newDest = PDFDestination.newDestFitV(destPage, coords[0].floatValue());
                else if (destFit == PDFPageFit.XYZ)
                    newDest = PDFDestination.newDestXYZ(destPage, coords[0].floatValue(), coords[1].floatValue(), coords[2]
                            .floatValue());
                newAction = (PDFAction) PDFActionGoTo.newInstance(baseDoc, newDest);
            } else {
                // One is subtracted because requirePages indexes from zero while result ranges
                // count from one, so the start page of the component is the target.
                PDFPage destPage = baseDoc.requirePages().getPage(pageOffset - 1);
                PDFDestination newDest = PDFDestination.newDestFit(destPage);
                newAction = (PDFAction) PDFActionGoTo.newInstance(baseDoc, newDest);
            }
        } catch (PDFException e) {
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, "getNewGoToAction",
                    "baseDocument"), e);
        }
        return newAction;
    }

    /**
     * Walks a bookmark and all its descendants depth-first, parent before children, rewriting any
     * action that names an aliased component file. Children are visited like the top level,
     * siblings up to the last kid and then the last kid, so each node is handled once. A null
     * bookmark ends the walk.
     */
    private void removeExternalLinksFromBookmarks( PDFDocument baseDoc, PDFBookmark bkmark, ComponentDocument[] documents )
            throws PDFMException {
        if (bkmark == null)
            return;
        try {
            PDFAction action = bkmark.getAction();
            if (action != null)
                substituteAction(baseDoc, action, documents, null, bkmark);
            if (bkmark.getFirstKid() != null) {
                for (PDFBookmark bk = bkmark.getFirstKid(); bk != bkmark.getLastKid(); bk = bk.getNext())
                    removeExternalLinksFromBookmarks(baseDoc, bk, documents);
                removeExternalLinksFromBookmarks(baseDoc, bkmark.getLastKid(), documents);
            }
        } catch (PDFException e) {
            // PDFM_S00015_OPERATION_FAILED
            throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED,
                    "removeExternalLinksFromBookmarks", "baseDocument"), e);
        }
    }

    /**
     * When JavaScript, attachments and named pages are all requested, one call copies all
     * document-level data between the handles. Otherwise each requested kind is copied on its own.
     * Both PDFs are acquired for the duration, and each is released only if its acquire succeeded.
     */
    private void copyDocLevelData( PDFMDocHandle destHandle, PDFMDocHandle srcHandle, AssemblyIncludeOptions options )
            throws PDFMException, IOException {
        PDFDocument destDoc = null;
        PDFDocument srcDoc = null;

        try {
            destDoc = (PDFDocument) (destHandle.acquirePDF());
            srcDoc = (PDFDocument) (srcHandle.acquirePDF());

            if (options.isIncludeDocJS() && options.isIncludeDocAttachments() && options.isIncludeNamedPages()) {
            	AssemblyUtils.copyAllDocLevelData(destHandle, srcHandle, assemblyContext);
            } else /* or, if they have to be added to destHandle individually */
            {
                if (options.isIncludeDocJS())
                	AssemblyUtils.copyDocJS(destDoc, srcDoc);
                if (options.isIncludeDocAttachments())
                	AssemblyUtils.copyDocAttachments(destHandle, srcHandle, assemblyContext);
                if (options.isIncludeNamedPages())
                	AssemblyUtils.copyNamedPages(destDoc, srcDoc);
            }
        } finally {
            if (destDoc != null)
                destHandle.releasePDF();
            if (srcDoc != null)
                srcHandle.releasePDF();
        }
    }

    /**
     * Reports whether the two documents can be combined. An XFA source is always refused, and an
     * XFA destination refuses an AcroForm source. Document and I/O errors also give false rather
     * than throwing. The nested finally blocks release the destination even if releasing the
     * source throws.
     */
    public boolean canAssemble( PDFMDocHandle destDocHandle, PDFMDocHandle srcDocHandle ) throws PDFMException, IOException {
        PDFDocument srcDoc = null;
        PDFDocument destDoc = null;
        LOGGER.finer("Enter canAssembler dest "+destDocHandle.getDisplayName()+" src "+srcDocHandle.getDisplayName());
        try {
            srcDoc = (PDFDocument) (srcDocHandle.acquirePDF());
            destDoc = (PDFDocument) (destDocHandle.acquirePDF());
            if (FormUtils.isXFADoc( srcDoc ))
            	return false;
            if (FormUtils.isXFADoc( destDoc ))
            {
            	if (FormUtils.isAcroform( srcDoc ))	
            	{
            		return false;
            	}	
         
            }	
            
            return true;
        } catch (DocumentException e) {
        	return false;
        } catch (IOException e) {
        	return false;
        } finally {
            try {
                if (srcDoc != null)
                    srcDocHandle.releasePDF();
            } finally {
                if (destDoc != null)
                    destDocHandle.releasePDF();
            }
        }
    }

    /**
     * Readies the base's form before its pages are kept or deleted. A form asking for appearances
     * either has them generated now (non-XFA) or records the need for assemble to set later (XFA).
     * Flattening, then XFA stripping or flattening, follow the component's options. A base that
     * still carries XFA with neither option set is left as it is. Example: an XFA base that needs
     * appearances and asks for static XFA flattening gets appearances generated, the pending need
     * cleared, and the form flattened.
     */
    private void prepareBaseForm( ComponentDocument component, Locale locale, Settings settings ) throws PDFMException,
            PDFException, IOException {
        boolean appearanceGenerated = false;
        boolean thisNeedAppearances = false;
        FormsService formsSvc = new FormsService();
        XFAProcessingOptions xfaProcessingOptions = new XFAProcessingOptions(false, true);

        PDFInteractiveForm iform = component.getPDF().getInteractiveForm();
        if (iform != null && iform.getNeedAppearances()) {
            if (iform.hasXFA()) {
                thisNeedAppearances = true;
            } else { // generate appearances for polymorphic and acroform
                // Appearances are built with the PDF font set and the caller's locale, so
                // generated field text follows that locale.
                APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(), locale, new HashMap<>());
                APContext apContext = new APContext(apResources, true, null);
                AppearanceService.generateAppearances(component.getPDF(), apContext, null);
                appearanceGenerated = true;
            }
        }

        // Properties are re-queried with the same mask after every step that changes the PDF, so
        // later isAnyXFA and isDynamicXFA checks describe the current document.
        component.getPDFProperties().query(65280, component.getPDF(), component.getName());

        // initialize XFA if base doc has XFA
        if (component.getPDFProperties().isAnyXFA()) {
            // Loads the XFA DOM up front so the flatten and strip calls below work on an
            // initialized form.
            XFADOMService.getXFADOM(component.getPDF(), xfaProcessingOptions);
        }

        // Flatten Polymorphic Form if its flattenForm is enabled
        if (component.isFlattenForm()) {
            if (component.getPDFProperties().isDynamicXFA()) {
                formsSvc.flattenDynamicXFA(component, settings, getAssemblyContext().getConvertedList());
                component.getPDFProperties().query(65280, component.getPDF(), component.getName());
            } else {
                // Static XFA needs appearances before flattening unless they were already
                // generated. Once generated, the deferred NeedAppearances request is dropped.
                if (component.getPDFProperties().isAnyXFA() && !appearanceGenerated) {
                    // generate appearances
                    APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(), locale, new HashMap<>());
                    APContext apContext = new APContext(apResources, true, null);
                    AppearanceService.generateAppearances(component.getPDF(), apContext, null);
                    appearanceGenerated = true;
                    thisNeedAppearances = false;
                }
                // The boolean here is true for the flatten-form option and false for the
                // flatten-XFA option further down, so the two paths ask the forms service for
                // different flattening.
                formsSvc.flattenDocument(component.getDocHandle(), true);
            }

        }

        // Strip XFA from Polymorphic Form if stripXFA options is enabled
        if (component.getPDFProperties().isAnyXFA()) {
            if (component.isStripXFA()) {
                formsSvc.stripXFA(component, settings, getAssemblyContext().getConvertedList());
                component.getPDFProperties().query(65280, component.getPDF(), component.getName());
            } else if (component.isFlattenXFAForm()) {
                if (component.getPDFProperties().isDynamicXFA()) {
                    formsSvc.flattenDynamicXFA(component, settings, getAssemblyContext().getConvertedList());
                    component.getPDFProperties().query(65280, component.getPDF(),
                            component.getName());
                } else {
                    if (!appearanceGenerated) {
                        APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(), locale,
                                new HashMap<>());
                        APContext apContext = new APContext(apResources, true, null);
                        AppearanceService.generateAppearances(component.getPDF(), apContext, null);
                        appearanceGenerated = true;
                        thisNeedAppearances = false;
                    }
                    formsSvc.flattenDocument(component.getDocHandle(), false);
                    // After a static flatten the properties are cleared by hand, since no re-query
                    // follows.
                    component.getPDFProperties().setAnyXFA(false);
                    component.getPDFProperties().setDynamicXFA(false);
                }
            }
            
        }

        // Only raises the shared flag; a component without the need never lowers it.
        if (thisNeedAppearances)
            needAppearances |= true;
    }

    /**
     * Readies a non-base component's form before its pages are copied. It follows prepareBaseForm
     * with three differences: a read-only component cannot be flattened statically, the XFA DOM is
     * also loaded when an XFA form needs appearances, and any XFA still present after flattening
     * must be stripped or flattened or assembly stops. The ULocale is converted to a Locale for
     * appearance generation.
     */
    private void prepareNonBaseForm( ComponentDocument component, ULocale locale, Settings settings )
            throws PDFMException, PDFException, IOException {
        boolean appearanceGenerated = false;
        boolean thisNeedAppearances = false;
        FormsService formsSvc = new FormsService();
        XFAProcessingOptions xfaProcessingOptions = new XFAProcessingOptions(false, true);

        PDFInteractiveForm iform = component.getPDF().getInteractiveForm();
        if (iform != null && iform.getNeedAppearances()) {
            if (iform.hasXFA()) {
                XFADOMService.getXFADOM(component.getPDF(), xfaProcessingOptions);
                thisNeedAppearances = true;
            } else { // generate appearances for polymorphic and acroform
                APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(), locale.toLocale(),
                        new HashMap<>());
                APContext apContext = new APContext(apResources, true, null);
                AppearanceService.generateAppearances(component.getPDF(), apContext, null);
                appearanceGenerated = true;
            }
        }

        component.getPDFProperties().query(65280, component.getPDF(), component.getName());

        // initialize XFA if src doc has XFA so that dynamic XFA forms
        // are initialized to look at their fields later
        if (component.getPDFProperties().isAnyXFA()) {
            XFADOMService.getXFADOM(component.getPDF(), xfaProcessingOptions);
        }

        // Flatten Polymorphic Form if its flattenForm is enabled
        if (component.isFlattenForm()) {
            if (component.getPDFProperties().isDynamicXFA()) {
                formsSvc.flattenDynamicXFA(component, settings, getAssemblyContext().getConvertedList());
                component.getPDFProperties().query(65280, component.getPDF(), component.getName());
            } else {
                // Static flattening edits the document, so a read-only component is rejected here
                // rather than failing during the write.
                if (component.isReadOnly()) {
                    throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02010_READ_ONLY, component.getName(),
                            "cannot flatten forms"));
                }
                if (component.getPDFProperties().isAnyXFA() && !appearanceGenerated) {
                    APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(), locale.toLocale(),
                            new HashMap<>());
                    APContext apContext = new APContext(apResources, true, null);
                    AppearanceService.generateAppearances(component.getPDF(), apContext, null);
                    appearanceGenerated = true;
                    thisNeedAppearances = false;
                }
                formsSvc.flattenDocument(component.getDocHandle(), true);
                // Clearing the XFA flag after flattening makes the strip block below skip the
                // component.
                component.getPDFProperties().setAnyXFA(false);
            }
        }

        // Strip XFA from Polymorphic Form if stripXFA options is enabled
        if (component.getPDFProperties().isAnyXFA()) {
            if (component.isStripXFA()) {
                formsSvc.stripXFA(component, settings, getAssemblyContext().getConvertedList());
                component.getPDFProperties().query(65280, component.getPDF(), component.getName());
            } else if (component.isFlattenXFAForm()) {
                if (component.getPDFProperties().isDynamicXFA()) {
                    formsSvc.flattenDynamicXFA(component, settings, getAssemblyContext().getConvertedList());
                    component.getPDFProperties().query(65280, component.getPDF(),
                            component.getName());
                } else { // assume static form
                    // throw exception if document cannot be saved
                    if (component.isReadOnly()) {
                        throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02010_READ_ONLY,
                                component.getName(), "cannot strip XFA"));
                    }
                    if (!appearanceGenerated) {
                        APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(), locale.toLocale(),
                                new HashMap<>());
                        APContext apContext = new APContext(apResources, true, null);
                        AppearanceService.generateAppearances(component.getPDF(), apContext, null);
                        appearanceGenerated = true;
                        thisNeedAppearances = false;
                    }
                    formsSvc.flattenDocument(component.getDocHandle(), false);
                    component.getPDFProperties().setDynamicXFA(false);
                    component.getPDFProperties().setAnyXFA(false);
                }
            } else {
                // Reached when XFA remains with neither strip nor flatten requested; unlike the
                // base, such a component is not assembled.
                throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S02011_STRIP_XFA, component.getName()));
            }
            
        }
        
        if (thisNeedAppearances)
            needAppearances |= true;
    }

    /**
     * Exposes the context supplied at construction; the private helpers use it for services such
     * as page assembly and the converted list.
     */
    public AssemblyContext getAssemblyContext() {
        return assemblyContext;
    }

}
