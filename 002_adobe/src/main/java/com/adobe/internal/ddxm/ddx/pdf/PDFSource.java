/*
 * Models one <PDF> source element of a DDX document and carries it through the install, validate
 * and prepare passes, then supplies the input documents that match it. install rewrites the
 * children of the "_AdobeCoverSheet" source. validate resolves attributes through the external
 * data services, builds the selection set and sort locale, and logs problems through the owning
 * DDX. prepare builds the blueprint from the nearest blueprint ancestor and queues the package
 * tasks the child elements call for. getOrderedInputDocs uses the selection and locale set up in
 * those passes and caches the documents it finds.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ValidationException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSourceBluePrint;
import com.adobe.internal.ddxm.coversheet.AdobeCoverSheet;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.PortfolioNode;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.packages.Portfolio;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.model.PDFSourceType;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.packages.AcquirePackage;
import com.adobe.internal.ddxm.task.packages.CreateFolders;
import com.adobe.internal.ddxm.task.packages.FinalizePackage;
import com.adobe.internal.ddxm.task.packages.FlattenPackage;
import com.adobe.internal.ddxm.task.packages.IncludePackageFiles;
import com.adobe.internal.ddxm.task.packages.RemovePackageFiles;
import com.adobe.internal.ddxm.util.SelectionSet;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

/**
 * DDXM &lt;PDF&gt; element
 */
public class PDFSource extends PDFSourceType
    implements com.adobe.internal.ddxm.ddx.BluePrintNode, com.adobe.internal.ddxm.ddx.ContextCollectorNode,
    com.adobe.internal.ddxm.ddx.PortfolioNode, com.adobe.internal.ddxm.ddx.OrderedSourceListNode,
    com.adobe.internal.ddxm.ddx.SourceNode, com.adobe.internal.ddxm.ddx.PackageFilesNode
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PDFSource.class);

    /**
     * Assigned only through setBluePrint. prepare, createPdfPackage and setPdfPackage read it, so
     * it must be set before any of them runs.
     */
    @XmlTransient
    private PDFBluePrint bluePrint;

    /**
     * Only read and written through the accessors; validate checks the pages attribute with a
     * PageSet of its own and does not store it here.
     */
    private PageSet pageSet;

    /**
     * Built in validate from the select attribute; it stays null when that attribute fails to
     * parse, and is passed on to the collateral manager when documents are looked up.
     */
    @XmlTransient
    private SelectionSet selected;

    /**
     * Cache for getOrderedInputDocs; an empty list means nothing has been found yet, so a lookup
     * runs again on the next call.
     */
    @XmlTransient
    private List<Handle> orderedInputDocs = new LinkedList<Handle>();

    /**
     * Stored and returned by its accessor pair only; nothing in this class reads it.
     */
    private boolean unsignCertifyingSig = false;

    /**
     * Taken from the sortLocale attribute in validate; when the attribute is absent, prepare falls
     * back to the context's target locale.
     */
    @XmlTransient
    private ULocale sortLocale = null;

    /**
     * Package or portfolio child registered through setDdxPackage. When it is present, prepare
     * queues AcquirePackage, and also FinalizePackage if a package schema is known.
     */
    @XmlTransient
    private PortfolioNode ddxPackage = null;

    /**
     * Filled in by createPdfPackage from the blueprint's document; setPdfPackage does not change
     * it.
     */
    @XmlTransient
    private com.adobe.internal.pdfm.packages.Package pdfPackage = null;

    /**
     * A non-empty list makes prepare queue a CreateFolders task.
     */
    private List<Folder> folders = new LinkedList<Folder>();

    /**
     * A non-empty list makes prepare queue an IncludePackageFiles task; addPackageFiles rebuilds
     * the list if it is null.
     */
    private List<PackageFiles> packageFiles = new LinkedList<PackageFiles>();

    /**
     * When set, prepare queues a FlattenPackage task as the last pre-import task.
     */
    private NoPackage noPackage = null;

    /**
     * When set, prepare queues RemovePackageFiles tasks.
     */
    private NoPackageFiles noPackageFiles = null;

    public PDFSource()
    {
        // Leaves the source unset (null), so validate reports a missing source unless sourceMatch
        // is given.
        this(null);
    }

    public PDFSource(String source)
    {
        this.setSource(source);
    }

    public PDFSource(String source, Node owner, DDX owningDDX)
    {
        this.setSource(source);
        this.setParent(owner);
        this.setDdx(owningDDX);
        // Only this constructor names the element "PDF"; the other two leave that name to whatever
        // sets it later.
        this.setDDXElementName("PDF");
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        PDFSource clone = (PDFSource) super.clone();
        // super.clone copies fields shallowly, so the clone gets its own empty cache; without
        // this, filling the cache on one copy would change the other.
        clone.orderedInputDocs = new LinkedList<Handle>();
        return clone;
    }

    public String getSourceOrSourceMatch()
    {
        // When both attributes are set, source wins.
        if (isSetSource())
            return getSource();
        else
            return getSourceMatch();
    }

    public List<Object> install()
    {
        // For the cover sheet source, each NoPackage child is dropped from the child list. A
        // Package child is appended only when no NoPackage was found: children [A] become [A,
        // Package], and [A, NoPackage] become [A].
        if (isSetSource() && "_AdobeCoverSheet".equals(getSource()))
        {
            // check for explicitly specified NoPackage
            List<Node> newKids = new ArrayList<Node>();
            boolean hasNoPackage = false;
            for (Iterator itr = getChildren().iterator(); itr.hasNext();)
            {
                Node child = (Node) Node.convertChild(itr.next());
                if (child instanceof NoPackage)
                    hasNoPackage = true;
                else
                    newKids.add(child);
            }

            if (!hasNoPackage)
            {
                newKids.add(new com.adobe.internal.ddxm.ddx.packages.Package(this, this.getDdx()));
            }
            setChildren(newKids);
        }

        // The child rewrite happens before super.install, so the base class installs the altered
        // list. The method always returns null.
        identify(this.getParent(), this.getDdx(), this.getDDXElementName());

        super.install();

        return null;
    }

    public void validate()
    {
        super.validate();

        // Do not allow zero-length source
        if (isSetSource() && getSource().length() == 0)
        {
            // Resetting an empty source to null makes isSetSource false, so the check below
            // reports the missing attribute instead of looking up "".
            setSource(null);
        }

        if (isSetSourceMatch())
        {
            if (getSourceMatch().length() == 0)
            {
                setSourceMatch(null);
            }
            else
            {
                try
                {
                    // The sourceMatch text is replaced only when it resolves to a non-empty
                    // string; on an ExternalDataException or an empty result the original pattern
                    // is kept.
                    String attrString = (String) ExternalDataUtil.getTypedObject(getSourceMatch(), String.class, getDdx()
                        .getCollateralManager().getExternalDataServices());
                    if (attrString != null && attrString.length() != 0)
                    {
                        if (LOGGER.isLoggable(Level.FINER))
                            LOGGER.finer("PDF sourceMatch=\"" + getSourceMatch() + "\" resolved to " + "\"" + attrString
                                + "\".");
                        setSourceMatch(attrString);
                    }
                }
                catch (ExternalDataException e)
                {
                    // Just use unresolved string
                }
            }
        }

        // An element without either attribute is logged as invalid, but validation still goes on
        // through the checks below.
        if ((isSetSource() == false) && (isSetSourceMatch() == false))
        {
            getDdx().logInvalidMessage(
                MsgUtil.getMsg(DDXMMsgSet.DDXM_S14015_SOURCE_OR_SOURCEMATCH_REQUIRED, "<PDF>"), LOGGER);
        }
        // A base document has to be present, so it cannot be marked required="false".
        if (isRequired() == false && isBaseDocument() == true)
        {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14018_OPTIONAL_BASE_DOCUMENT, "<PDF>"), LOGGER);
        }
        if (isSetBookmarkTitle() && getBookmarkTitle().length() > 0)
        {
            // Resolve the bookmark title through the external data services.
            String text = null;
            try
            {
                // Same rule as for sourceMatch: an empty or failed resolution leaves the literal
                // bookmark title in place.
                text = (String) ExternalDataUtil.getTypedObject(getBookmarkTitle(), String.class, getDdx()
                    .getCollateralManager().getExternalDataServices());
                if (text != null && text.length() != 0)
                {
                    if (LOGGER.isLoggable(Level.FINER))
                        LOGGER.finer("PDF bookmarkTitle=\"" + getBookmarkTitle() + "\" resolved to " + "\"" + text
                            + "\".");
                    setBookmarkTitle(text);
                }
            }
            catch (ExternalDataException e)
            {
                // Just use unresolved string
            }
        }

        ValidateChildren validKids = new ValidateChildren(this);
        String prefix = new String("PDF source {" + getSourceOrSourceMatch() + "} : ");
        validKids.noConflictingElements(prefix);
        validKids.alternatingElementsOK(prefix);
        validKids.oneOccuranceElementsOK(prefix);
        validKids.hasEitherPackageOrPortfolio(prefix);

        // cntPackageFiles is read after the four checks above have run. Any PackageFiles child
        // that is not the select variant is logged as invalid.
        if (validKids.cntPackageFiles > 0)
        {
            for (Iterator chIt = getChildren().iterator(); chIt.hasNext();)
            {
                Node child = (Node) Node.convertChild(chIt.next());
                if (child instanceof PackageFiles)
                {
                    PackageFiles pkgfiles = (PackageFiles) child;
                    if (!pkgfiles.isPackageFilesSelect())
                    {
                        getDdx().logInvalidMessage(
                            MsgUtil.getMsg(DDXMMsgSet.DDXM_S14020_PACKAGEFILES_VARIANT_NOT_ALLOWED), LOGGER);
                    }
                }
            }
        }

        // Set here so that prepare's fallback to the target locale applies only when the attribute
        // is absent.
        if (isSetSortLocale())
            sortLocale = new ULocale(getSortLocale());

        try
        {
            // The PageSet is built only to check the pages syntax and is then discarded; a parse
            // failure becomes an invalid message and does not stop validation.
            new PageSet(getPages());
        }
        catch (PDFMException pse)
        {
            getDdx().logInvalidMessage(
                MsgUtil.getMsg(DDXMMsgSet.DDXM_S14007_PDFSOURCE_PAGES_INVALID, "PDF pages attribute : "
                    + pse.getMessage()), LOGGER);
        }

        try
        {
            // The message names whichever attribute identifies this element, checking source
            // first, then sourceMatch.
            selected = new SelectionSet(getSelect());
        }
        catch (ValidationException ve)
        {
            if (isSetSource())
            {
                getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S14013_INVALID_INPUTLIST_SELECT, getSelect(), "<PDF> "
                        + "source{" + getSource() + "}"), LOGGER);
            }
            else if (isSetSourceMatch())
            {
                getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S14013_INVALID_INPUTLIST_SELECT, getSelect(), "<PDF> "
                        + "sourceMatch{" + getSourceMatch() + "}"), LOGGER);
            }
            else
            {
                // The schema requires source or sourceMatch, but let's cover this base.
                getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S14013_INVALID_INPUTLIST_SELECT, getSelect(), "<PDF> "
                        + "{no source or sourceMatch attribute}"), LOGGER);
            }
        }

        // Verify that the access attribute of this <PDF> element names one
        // of the <PasswordAccessProfile> elements in the <ProfileList>
        if (isSetAccess())
        {
            String profileName = getAccess();
            // A null lookup result means no PasswordAccessProfile carries that name.
            PasswordAccessProfile profile = getDdx().getProfileManager().getPasswordAccessProfile(profileName);
            if (profile == null)
            {
                getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S08015_PASSWORD_ACCESS_NO_SUCH_PROFILE, profileName), LOGGER);
            }
        }

        if (isSetSource())
        {
            // Only a literal source is reported; a sourceMatch pattern is not.
            getDdx().noteIfSourceUsesTransientResult(getSource());
        }
    }

    public void prepare(Context context)
    {
        PortfolioNode parentPackageSpec = null;

        // If the parent defines a package specification for this source,
        // remember it here.
        Node parent = getParent();
        // Only a direct Portfolio or Package parent counts as the package specification; it
        // decides below whether AcquirePackage is queued.
        if (parent instanceof Portfolio || parent instanceof com.adobe.internal.ddxm.ddx.packages.Package)
        {
            parentPackageSpec = (PortfolioNode) parent;
        }

        // Find nearest ancestor with a blueprint
        while (parent instanceof BluePrintNode == false)
            parent = parent.getParent();

        AssemblyContext assemblyContext = null;
        // Under a PackageFiles ancestor the assembly context is built from the DDX's converted
        // list; otherwise the ancestor's blueprint is cast to PDFBluePrint and its context is
        // reused.
        if (parent instanceof PackageFiles)
        {
            // Under a PackageFiles element a minimal AssemblyContext is built
            // from the converted list.
            assemblyContext = new AssemblyContext(getDdx().getConvertedList());
        }
        else
        {
            assemblyContext = ((PDFBluePrint) ((BluePrintNode) parent).getBluePrint()).getAssemblyContext();
        }

        // build the blueprint
        //
        new PDFSourceBluePrint(this, assemblyContext);

        // Prepare
        //
        super.prepare(context);
        // Runs after super.prepare, so the base class has prepared the element before its
        // blueprint does.
        this.bluePrint.prepare();

        // Override include_in_toc if unspecified
        //
        if (!isSetIncludeInTOC())
            setIncludeInTOC(getContext().isPreparedTOC());

        // Override sortLocale if unspecified
        // 
        if (sortLocale == null)
            sortLocale = context.getTargetLocale();

        // Pre-import tasks run in the order they are added here: acquire the package, create
        // folders, include files, remove files, finalize, remove files again, then flatten.
        // AcquirePackage receives ddxPackage, which is null when only a parent specification
        // exists.
        if (ddxPackage != null || parentPackageSpec != null)
        {
            AcquirePackage acquirePackage = new AcquirePackage(this.bluePrint, ddxPackage, this);
            this.bluePrint.getPreImportTasks().add(acquirePackage);
        }

        if (getFolders().size() > 0)
        {
            BluePrintTask createFolders = new CreateFolders(bluePrint);
            this.bluePrint.getPreImportTasks().add(createFolders);
        }

        if (getPackageFiles().size() > 0)
        {
            BluePrintTask includePackageFiles = new IncludePackageFiles(bluePrint);
            this.bluePrint.getPreImportTasks().add(includePackageFiles);
        }

        if (noPackageFiles != null)
        {
            BluePrintTask task = new RemovePackageFiles(this.bluePrint);
            this.bluePrint.getPreImportTasks().add(task);
        }

        // FinalizePackage needs both a package child and an already known pdfPackage with a
        // specified schema; pdfPackage is only filled by createPdfPackage.
        if (ddxPackage != null && this.getPdfPackage() != null && this.getPdfPackage().isSchemaSpecified())
        {
            FinalizePackage finalizePackage = new FinalizePackage(this.bluePrint, null);
            this.bluePrint.getPreImportTasks().add(finalizePackage);

        }

        if (noPackageFiles != null)
        {
            BluePrintTask task = new RemovePackageFiles(this.bluePrint);
            this.bluePrint.getPreImportTasks().add(task);
        }

        if (noPackage != null)
        {
            BluePrintTask task = new FlattenPackage(this.bluePrint);
            this.bluePrint.getPreImportTasks().add(task);
        }
    }

    public PortfolioNode getDdxPackage()
    {
        return this.ddxPackage;
    }

    public void setDdxPackage(PortfolioNode child)
    {
        this.ddxPackage = child;
    }

    public List getChildren()
    {
        // Children live in the generated list that mixes every child element type, so edits to the
        // returned list change this element's children.
        return getArtBoxOrBackgroundOrBleedBox();
    }

    public void setChildren(List children)
    {
        // Clears and refills the same backing list rather than replacing it, so references
        // obtained earlier from getChildren stay attached.
        unsetArtBoxOrBackgroundOrBleedBox();
        getArtBoxOrBackgroundOrBleedBox().addAll(children);
    }

    public String toString()
    {
        // Lists only attributes that are set, baseDocument only when true and required only when
        // false. For example, source "a.pdf" with required false gives {PDF source="a.pdf"
        // required="false"}.
        StringBuffer pdfElement = new StringBuffer("{PDF");
        if (isSetSource())
            pdfElement.append(" source=\"" + getSource() + "\"");
        if (isSetSourceMatch())
            pdfElement.append(" sourceMatch=\"" + getSourceMatch() + "\"");
        if (isSetSelect())
            pdfElement.append(" select=\"" + getSelect() + "\"");
        if (isSetMatchMode())
            pdfElement.append(" matchMode=\"" + getMatchMode() + "\"");
        if (isSetPages())
            pdfElement.append(" pages=\"" + getPages() + "\"");
        if (isBaseDocument())
            pdfElement.append(" baseDocument=\"true\"");
        if (!isRequired())
            pdfElement.append(" required=\"false\"");
        pdfElement.append("}");
        return pdfElement.toString();
    }

    public PageSet getPageSet()
    {
        return this.pageSet;
    }

    public void setPageSet(PageSet pageSet)
    {
        this.pageSet = pageSet;
    }

    public List<Handle> getOrderedInputDocs()
        throws DDXMException, CollateralNotFoundException, IOException
    {
        // A non-empty cache is returned as is, so later calls see the same handles without another
        // collateral lookup.
        if (orderedInputDocs.isEmpty() == false)
        {
            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.finer("cached orderedInputDocs = " + orderedInputDocs.toString());
            return orderedInputDocs;
        }

        // The "_AdobeCoverSheet" source yields a generated cover sheet.
        if (isSetSource() && "_AdobeCoverSheet".equals(getSource()))
        {
            // The cover sheet is generated for the context's target locale, and its single handle
            // is cached like any other result.
            AdobeCoverSheet cs = new AdobeCoverSheet(getContext().getTargetLocale());
            orderedInputDocs.add(cs.getPDFMDocHandle());
            return orderedInputDocs;
        }
        
        // Returns an ordered list of PDFMDocHandles which match source or sourceMatch
        List<PDFMDocHandle> orderedList = null;
        // Uses the selected set and sortLocale prepared by validate and prepare; if those passes
        // have not run, both are still null here.
        orderedList = getDdx().getCollateralManager().getOrderedSourceDocsList(this, sortLocale, selected, isIncludeSubFolders());

        // An empty match is an error only for a required source; an optional one returns an empty
        // list, and that empty cache makes the next call search again.
        if ((orderedList.isEmpty() == true) && isRequired())
        {
            throw new CollateralNotFoundException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14017_EMPTY_SOURCE_LIST, "<PDF>",
                this.toString()));
        }

        // Cache the matched documents
        Iterator<PDFMDocHandle> itr = orderedList.iterator();
        while (itr.hasNext())
            orderedInputDocs.add(itr.next());

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.finer("orderedInputDocs = " + orderedInputDocs.toString());
        
        return orderedInputDocs;
    }
    public BluePrint getBluePrint()
    {
        return this.bluePrint;
    }

    public void setBluePrint(BluePrint blueprint)
    {
        this.bluePrint = (PDFBluePrint) blueprint;
    }

    public void setUnsignCertifyingSig(boolean unsignCert)
    {
        this.unsignCertifyingSig = unsignCert;
    }

    public boolean getUnsignCertifyingSig()
    {
        return this.unsignCertifyingSig;
    }

    public Context getContext()
    {
        return super.getContext();
    }

    public com.adobe.internal.pdfm.packages.Package getPdfPackage()
    {
        return pdfPackage;
    }

    public com.adobe.internal.pdfm.packages.Package createPdfPackage(Context context)
        throws DDXMException, IOException
    {
        // With no document handle in the blueprint, nothing is looked up and the current
        // pdfPackage, possibly null, is returned.
        PDFMDocHandle docHandle = bluePrint.getDocHandle();
        if (docHandle != null)
        {
            PackageService packageService = bluePrint.getAssemblyContext().getPackageService();
            try
            {
                pdfPackage = packageService.getPackage(docHandle);
            }
            catch (PDFMException e)
            {
                // The failure is rethrown as a DDXMException that names the document, with the
                // original exception kept as its cause.
                throw new DDXMException(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_S20018_UNABLE_TO_DETERMINE_PACKAGE_SPECIFICATION, docHandle.getDisplayName()), e);
            }
        }

        return pdfPackage;
    }

    public void setPdfPackage(com.adobe.internal.pdfm.packages.Package pdfPackage)
        throws DDXMException, PDFMException, IOException
    {
        // Writes the package into the blueprint's document through the package service; the
        // pdfPackage field is left unchanged.
        PDFMDocHandle docHandle = bluePrint.getDocHandle();
        PackageService packageService = bluePrint.getAssemblyContext().getPackageService();
        packageService.setPackage(docHandle, pdfPackage);
    }

    public List<Folder> getFolders()
    {
        return folders;
    }

    public List<PackageFiles> getPackageFiles()
    {
        return packageFiles;
    }

    public void addPackageFiles(PackageFiles child)
    {
        // Recreates the list if it was set to null, so adding never fails on a missing list.
        if (packageFiles == null)
            packageFiles = new LinkedList<PackageFiles>();
        packageFiles.add(child);
    }

    public NoPackage getNoPackage()
    {
        return noPackage;
    }

    public void setNoPackage(NoPackage child)
    {
        noPackage = child;
    }

    public NoPackageFiles getNoPackageFiles()
    {
        return noPackageFiles;
    }

    public void setNoPackageFiles(NoPackageFiles child)
    {
        noPackageFiles = child;
    }

    /**
     * Not applicable to this source type; always false.
     * 
     * {@inheritDoc}
     */
    public boolean getHasImplicitCoverSheet()
    {
        return false;
    }

    /**
     * Does nothing, not applicable to this source type.
     * 
     * {@inheritDoc}
     */
    public void setHasImplicitCoverSheet(boolean hasImplicitCoverSheet)
    {
    }

    /**
     * Always false for this source type; the paired setter ignores its argument.
     */
    public boolean getHasPackageFilesImport()
    {
        return false;
    }

    public void setHasPackageFilesImport(boolean hasPackageFilesImport)
    {
    }

    /**
     * Always null for this source type; the paired setter does nothing.
     */
    public PackageFiles getPackageFilesNode()
    {
        return null;
    }

    public void setPackageFilesNode(PackageFiles pf)
    {
    }
}
