package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFResultBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.PackageFilesNode;
import com.adobe.internal.ddxm.ddx.PortfolioNode;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.comments.CommentsNode;
import com.adobe.internal.ddxm.ddx.docbuilder.ReaderRights;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.NoPackage;
import com.adobe.internal.ddxm.ddx.packages.NoPackageFiles;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAProfile;
import com.adobe.internal.ddxm.ddx.security.Encryptor;
import com.adobe.internal.ddxm.ddx.security.PasswordEncryptionProfile;
import com.adobe.internal.ddxm.ddx.security.RemoveEncryptor;
import com.adobe.internal.ddxm.model.PDFResultType;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.bookmarks.SortBookmarks;
import com.adobe.internal.ddxm.task.content.OptimizeEmbeddedFontsTask;
import com.adobe.internal.ddxm.task.packages.AcquirePackage;
import com.adobe.internal.ddxm.task.packages.CreateFolders;
import com.adobe.internal.ddxm.task.packages.FinalizePackage;
import com.adobe.internal.ddxm.task.packages.FlattenPackage;
import com.adobe.internal.ddxm.task.packages.ImportPackageFiles;
import com.adobe.internal.ddxm.task.packages.IncludePackageFiles;
import com.adobe.internal.ddxm.task.packages.RemovePackageFiles;
import com.adobe.internal.ddxm.task.packages.SetPackageInitialDocument;
import com.adobe.internal.ddxm.task.pdfa.ConvertToPDFA;
import com.adobe.internal.ddxm.task.security.ApplyEncryptionTask;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMDocHandleTask;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.TaskException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.document.DocPropertyService;
import com.adobe.internal.pdfm.document.InitialViewOptions;
import com.adobe.internal.pdfm.forms.FormUtils;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.pdfa.PDFAConversionOptions;
import com.adobe.internal.pdfm.signatures.SignatureService;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlTransient;

public class PDFResult extends PDFResultType
		implements DocNode, ResultNode, CommentsNode, ContextCollectorNode,
		BluePrintNode, PortfolioNode, PackageFilesNode {
	
    /* logger for this class */
	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(PDFResult.class);
	
	public static final String EDIT_PACKAGE_FILE_PREFIX = "_editpkg_";

	@XmlTransient
	private PDFAnnotationList annotationsList = null;

	@XmlTransient
	private Annotations annotationsService = null;

	@XmlTransient
	private PDFBluePrint bluePrint = null;
	
	@XmlTransient
	private PDFMDocHandle handle = null;

	@XmlTransient
	private PortfolioNode ddxPackage = null;

	// All the folders are in a single list.
	private List<Folder> folders = new LinkedList<Folder>();

	// PackageFiles from all of the <Folder> sections are in a single list.
	private List<PackageFiles> packageFiles = new LinkedList<PackageFiles>();
	private NoPackage noPackage = null;
	private NoPackageFiles noPackageFiles = null;

	@XmlTransient
	private com.adobe.internal.pdfm.packages.Package pdfPackage = null;

	// Was a cover sheet added to the flattened package?
	private boolean hasImplicitCoverSheet = false;

	// Is there a PackageFiles (import) section?
	private boolean hasPackageFilesImport = false;

	// The PackageFiles (import) section.
	private PackageFiles packageFilesImport = null;
	
	// Whether or not the PDF result has a package element
	// explicitly specified as its child
	private boolean hasPackageChild = false;
	
	// Whether or not the PDF result has a portfolio element
	// explicitly specified as it's child
	private boolean hasPortfolioChild = false;
	
	// 
	// PDF/A related stuff
	//
	// Input stream handle for PDF/A XML metadata result
	// (if PDF/A conversion was performed on document)
	@XmlTransient
	private InputStreamHandle pdfaXMLResult = null;

	public PDFResult() {
    	this("defaultresultname");
    }
    
    public PDFResult(String result) {
    	setResult(result);
    }

    public void addResults() throws PDFMException, IOException {
		// If the document hasn't been created, create it now.
		getDocument();
		
		// Set the document's display title to be the result name
		handle.setDisplayName(getResult());
		// Assume until told otherwise, that docInfo metadata element is not implicit cover doc
		handle.setImplicitCoverDoc(false);
		
		// Apply the file size 
		if (getContext().getFileSize() != null)
			getContext().getFileSize().apply(handle);
		
		// Output the document
		handle.savePdfResult(getResult(), isReturn());
		
		// Returned results go to the returnable map and count as successful; the others are kept
		// as transient results for later blocks.
		if (isReturn()) {
			getDdx().getCollateralManager().getReturnableResults().put(getResult(),
					handle.acquireDocument());
			
			getDdx().addSuccessfulDoc(getResult());
            getDdx().addSuccessfulBlock(getResult());
			
		    //
		    // Add PDF/A XML metadata result to returnables if PDF/A is set to true
		    // and if the pdf/a xml metadata result handle exists
		    //
			if(isSetPdfa() && getPdfaXMLResult() != null)
			{
				// Strip only a real extension: a dot at position 0 or no dot keeps the whole name,
				// so "out.pdf" gives "pdfa_out.xml" and ".pdf" gives "pdfa_.pdf.xml".
				int i = getResult().lastIndexOf('.');
				if (i < 1) i = getResult().length();
				
				String pdfaXMLResultName = "pdfa_" + getResult().substring(0, i) + ".xml";
				getDdx().addSuccessfulDoc(pdfaXMLResultName);
				getDdx().getCollateralManager().getReturnableResults().put(pdfaXMLResultName, getPdfaXMLResult().acquireDocument());
			}
		} else {
			getDdx().getCollateralManager().getTransientResults().put(getResult(),
					handle.acquireDocument());
		}
	}

	public void discardResults() {
		try {
			// getDocument() can build the document if none exists yet, so discarding may create a
			// document first.
			if (this.getDocument() != null)
				getDocument().discard();
		} catch (DocumentException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
        } catch (IOException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
        }
	}

	public void identify(Node theOwner, DDX theOwningDDX, String elementName) {
		setParent(theOwner);
		setDdx(theOwningDDX);
		setDDXElementName(elementName);

		// Children are either JAXB wrappers, which carry the element name, or bare nodes, whose
		// element name is taken from the simple class name.
		Iterator itr = getChildren().iterator();
		while (itr.hasNext()) {
			Object o = itr.next();

			String name = null;
			Node node = null;

			if (o instanceof JAXBElement) {
				JAXBElement jbe = (JAXBElement) o;
				// Use the local part of the element name.
				name = jbe.getName().getLocalPart();
				node = (Node) jbe.getValue();
			} else if (o instanceof Node) {
				node = (Node) o;

				// Extract the default DDX namespace name from the class name
				String className = node.getClass().getName();
				// lastIndexOf returns -1 for a name with no package, which gives offset 0, so the
				// full name is used.
				name = className.substring(className.lastIndexOf(".") + 1);
			}

			if (node != null) {
				node.identify(this, theOwningDDX, name);
			}
		}
	}

	public List<Object> install() {
		ValidateChildren validKids = new ValidateChildren(this);
		
        /*
         * Ensure that the PDFResult has a cover sheet if either a portfolio
         * or a package may be built.
         */
		if ((validKids.cntPDFsource == 0)
				&& (validKids.cntPDFgroup == 0)
				&& ((validKids.cntPackageFiles != 0)
						|| (validKids.cntFolder != 0))) {
			//
			// No PDF defined, but look for something other than <PackageFiles select>
			// so we know if it's a request for a package (vs possible portfolio)
			//
			// A PackageFiles (import) section will trigger packaging.
			//
			// A Folder section will trigger a package.
			//
			boolean hasOtherThanSelect = false;
			// Verify contents of the children.
			Iterator itr = getChildren().iterator();
			while (itr.hasNext()) {
				Object child = Node.convertChild(itr.next());
				if (child instanceof PackageFiles) {
					PackageFiles pf = (PackageFiles) child;
					if (!pf.isPackageFilesSelect()) {
						hasOtherThanSelect = true;
					}
				} else if (child instanceof Folder) {
					hasOtherThanSelect = true;
				}
				if (hasOtherThanSelect) {
					break;
				}
			}

			// Only Folder or an import-style PackageFiles means a package is requested;
			// PackageFiles with select alone might be a portfolio, so no cover sheet is added for
			// it.
			if (hasOtherThanSelect) {
				setHasImplicitCoverSheet(true);

				// Add <PDFsource name="_AdobeCoverSheet"/>
				PDFSource pdfSource = new PDFSource("_AdobeCoverSheet", this,
						this.getDdx());
				List kids = new ArrayList();
				kids.add(pdfSource);
				kids.addAll(getChildren());
				setChildren(kids);
			}
		}
		// PDF/A output cannot be a package, so a NoPackage child is put first unless one is
		// already there; prepare() then queues FlattenPackage for it.
		if (isSetPdfa()) {
			if (validKids.cntNoPackage == 0) {
				NoPackage noPackage = new NoPackage();
				noPackage.setParent(this);
				List kids = new ArrayList();
				kids.add(noPackage);
				kids.addAll(getChildren());
				setChildren(kids);
			}
			// ReaderRights is not valid for PDF/A requests, so remove it
			// when a PDF/A profile is set.
			if (validKids.cntReaderRights > 0) {
				LOGGER.info(MsgUtil.getMsg(DDXMMsgSet.DDXM_W23004_PDFA_CONVERSION_REMOVES_DDX_ELEMENT, "ReaderRights"));
				Iterator itr = getChildren().iterator();
				while (itr.hasNext()) {
					Object child = Node.convertChild(itr.next());
					if (child instanceof ReaderRights) {
						// Removal goes through the iterator so the child list can be changed
						// during the walk without a ConcurrentModificationException.
						itr.remove();
					}
				}
			}
		}
		
		// Ready to run.
		this.identify(this.getParent(), this.getDdx(), this.getDDXElementName());
		
		// The superclass install runs after the children are final, so it sees the added cover
		// sheet and NoPackage.
		super.install();
		
		return null;
	}

	public void validate() {
        //	PDFResult extends a type class which cannot be changed.
        //	Therefore, we also have to call it's validation too.
        super.validate();

        // validate result name is legit
        validateResultName();

        ValidateChildren validKids = new ValidateChildren(this);
        String thisType = new String("PDF result {" + getResult() + "} : ");

        // check for conflicting child elements
        validKids.noConflictingElements(thisType);

        // check the alternating child elements
        validKids.alternatingElementsOK(thisType);

        // check the elements allowed at most once
        validKids.oneOccuranceElementsOK(thisType);
        
        // only one of either <Package> or <Portfolio> is allowed
        // under the <PDFResult> element
        if(validKids.hasEitherPackageOrPortfolio(thisType))
        {
        	// These flags are set only when the check for both Package and Portfolio passes;
        	// otherwise they stay false.
        	this.hasPackageChild = validKids.cntPackage >= 1 ? true : false;
        	this.hasPortfolioChild = validKids.cntPortfolio >= 1 ? true : false;
        }

        // every result must have at least 1
        // PDFsource, PDFgroup, Folder OR an XDP
        if ((validKids.cntPDFsource == 0) && (validKids.cntPDFgroup == 0) && (validKids.cntFolder == 0) && (validKids.cntXDP == 0)) {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14019_PDF_REQUIRED, thisType), LOGGER);
        }
        else {
        	// validate the baseDocument references within this document are all valid
        	validateBaseDocument();
		}
		
		/*
		 * Initial View
		 */
		
		if (isSetInitialView()) {
			String profileName = getInitialView();
			InitialViewProfile initialViewProfile = getDdx().getProfileManager().getInitialViewProfile(profileName);
			
			if (initialViewProfile == null)
				getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14011_INITIAL_VIEW_SETTINGS_NO_SUCH_PROFILE,
						profileName), LOGGER);
		}
		
		/* 
		 * If a PDF/A profile is named, validate that it exists; for the default,
		 * validate that document conversion is allowed.
		 */
		if(isSetPdfa()) {
			String pdfaProfileName = getPdfa();
			// "default" is matched without regard to case and uses the policy default, so no named
			// profile is looked up for it.
			if(!pdfaProfileName.toLowerCase().equals("default"))
			{
				// try to resolve profilename reference
				// is the name referencing a PDFA profile?
				PDFAProfile pdfaProfile = getDdx().getProfileManager().getPDFAProfile(pdfaProfileName);
				if(pdfaProfile == null)
				{
					getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S23002_PDFA_NO_SUCH_PROFILE,
					pdfaProfileName), LOGGER);
				}
			}
			else
			{
				// user wants policy default, validate that conversion is enabled
				if(!getDdx().getEnvironment().isAllowConversion())
				{
					getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_W23001_DOC_CONVERSION_NOT_ENABLED, getDDXElementName()), LOGGER);
				}
			}
			
			if(validKids.cntFileAttachments > 0)
			{
				LOGGER.info(MsgUtil.getMsg(DDXMMsgSet.DDXM_W23004_PDFA_CONVERSION_REMOVES_DDX_ELEMENT, "FileAttachments"));	
			}
			
			if(validKids.cntJavaScript > 0)
			{
				LOGGER.info(MsgUtil.getMsg(DDXMMsgSet.DDXM_W23004_PDFA_CONVERSION_REMOVES_DDX_ELEMENT, "JavaScript"));				
			}
			
			//
			// If any of these are defined, has to be an error
			//
			if(validKids.cntFolder > 0 || validKids.cntNavigatorPortfolio > 0
					|| validKids.cntPackage > 0 || validKids.cntPackageFiles > 0
					|| validKids.cntPortfolio > 0)
			{
				getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S23005_PDFA_CONVERSION_DOES_NOT_ALLOW_PACKAGES), LOGGER);
			}

			// Encryption with PDF/A is marked invalid here; setDocument would still queue an
			// encryption task if processing went on.
			if (isSetEncryption()) {
				// encryption is not allowed when producing PDF/A
				getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S23003_ENCRYPTION_NOT_ALLOWED_WITH_PDFA), LOGGER);
			}
		}
	
		if (isSetEncryption()) {
			String profileName = getEncryption();
			// the profile "None" is reserved for removing encryption.
			if (!profileName.equals("None")) {
				PasswordEncryptionProfile profile = getDdx().getProfileManager().getPasswordEncryptionProfile(profileName);
				if (profile == null)
					getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S08017_PASSWORD_ENCRYPTION_NO_SUCH_PROFILE,
						profileName), LOGGER);
			}
		}
	
		if(!isReturn())
		{
			// A result that is not returned is recorded as transient so later blocks can refer to
			// it by name.
			getDdx().noteTransientResultDefined(getResult());
		}
	}
	
	public void prepare(Context context) {
		// Create the Blueprint that represents the intent of the DDX instructions.
		// just create it, and pass it back to the pdf result for subsequent population.
        new PDFResultBluePrint(this);
        super.prepare(context);
        
		// Order matters: the package is acquired before the blueprint runs, then folders are
		// created before files are imported, included or removed, then the package is finalized
		// and, last, flattened.
		if (this.ddxPackage != null) {
			
			AcquirePackage acquirePackage = new AcquirePackage(this.bluePrint, this.ddxPackage, this);
			this.getPreBluePrintTasks().add(acquirePackage);
		}
		
    	if (this.getFolders().size() > 0) {
			BluePrintTask createFolders = new CreateFolders(
				this.bluePrint);
		    this.bluePrint.getPreImportTasks().add(createFolders);
		}
		
		if (this.hasPackageFilesImport)	{
			ImportPackageFiles importPackageFiles = new ImportPackageFiles(
				this.bluePrint, this.packageFilesImport);
		    this.bluePrint.getPreImportTasks().add(importPackageFiles);
		}		
		
		if (this.getPackageFiles().size() > 0) {
			BluePrintTask includePackageFiles = new IncludePackageFiles(
				this.bluePrint);
		    this.bluePrint.getPreImportTasks().add(includePackageFiles);
		}
		
		if (this.noPackageFiles != null) {
			BluePrintTask task = new RemovePackageFiles(
				this.bluePrint);
		    this.bluePrint.getPreImportTasks().add(task);
		}	
		
		InitialViewProfile packageUI = null;
		if (this.isSetInitialView()) {
			packageUI = this.getDdx().getProfileManager()
					.getInitialViewProfile(this.getInitialView());
		}
		
		// FinalizePackage is always queued, even when there is no package; packageUI is null
		// unless an initial view is named.
		FinalizePackage finalizePackage = new FinalizePackage(
			this.bluePrint, packageUI);
	    this.bluePrint.getPreImportTasks().add(finalizePackage);
		
		if (this.noPackage != null) {
			BluePrintTask task = new FlattenPackage(
				this.bluePrint);
		    this.bluePrint.getPreImportTasks().add(task);
		}
		
		// Prepare the blueprint.
		this.bluePrint.prepare();
		
		// Post blueprint tasks.
		if (this.isSetInitialView()) {
	        BluePrintTask task = new SetPackageInitialDocument(
	            this.bluePrint, packageUI.getPackageInitialDocument());
	        this.bluePrint.getPostTasks().add(task);
		}
		
        if (this.isSortBookmarks())
        {
        	BluePrintTask task = new SortBookmarks(this.bluePrint);
            this.getPostTasks().add(task);
        }
		
        if (this.isOptimizeFont())
        {
            OptimizeEmbeddedFontsTask task = new OptimizeEmbeddedFontsTask(this);
            this.getPostTasks().add(task);
        }
        if(isSetPdfa()) {
        	String pdfaProfileName = getPdfa();
        	
			PDFAConversionOptions options = null;
			PDFAProfile pdfaProfile = null;
        	// if it's not default (i.e. set to true)
        	if(!pdfaProfileName.toLowerCase().equals("default"))
        	{
				pdfaProfile = getDdx().getProfileManager().getPDFAProfile(pdfaProfileName);
        	}
        	Task task = new ConvertToPDFA(this, pdfaProfile);
            this.getPostTasks().add(task);
        }
	}
	
	/**
	* Validates the base document references of this result.
	*/
	private void validateBaseDocument()
	{
		// Removing certification is treated as removing encryption when checking base document
		// references.
		boolean removeEncryption = (isSetCertification() && getCertification().equals("None"));
		
		ValidateBaseDocument.validate(this, removeEncryption);
	}
	
	
	/**
	 * Validates that the result name is not a reserved name.
	 */
	private void validateResultName() {
		String resultName = getResult ();
		String resultNumBlocksName = "_numRequestBlocks";
		String resultSuccessfulBlocksName = "_successfulBlocksList";
		String resultFailedBlocksName = "_failedBlocksList";
		String resultSuccessfulDocsName = "_successfulDocsList";
		String resultNameMapName = "_parentResultNameMap";
		String resultlistPrefix = "_resultlist_";
		
		// Names used by the collateral manager's bookkeeping, and any name with the result-list
		// prefix, are refused so a result cannot overwrite them.
		if (	(resultName.equals (resultNumBlocksName)) 		||
				(resultName.equals (resultSuccessfulBlocksName))||
				(resultName.equals (resultFailedBlocksName))    ||
				(resultName.equals (resultSuccessfulDocsName))  ||
				(resultName.equals (resultNameMapName))         ||
				(resultName.startsWith (resultlistPrefix))) {
			getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14009_RESERVED_RESULT_NAME, getResult ()), LOGGER);
		}	
	}
	
	public List getChildren() {
		return getArtBoxOrAuthorOrBackground();
	}
	
	public void setChildren(List children) {
		// Clear the list first so setChildren replaces the children instead of adding to them.
		unsetArtBoxOrAuthorOrBackground();
		getArtBoxOrAuthorOrBackground().addAll(children);
	}
	
	
	public String toString() {
		return "{PDFresult=" + getResult() + '}';
	}

    public String getLocatorID()
    {
        return "PDF[@result=\"" + getResult () + "\"]";
    }
	
	/**
	* Output the debug representation of the PDFResult and its BluePrint
	* @see com.adobe.internal.ddxm.ddx.Node#debug(java.lang.String)
	*/
	public void debug(String depth) {
		// output the debug info for this node.
		super.debug(depth);
	
    	// Now, get the blueprint and have it print it's debug image
    	if (bluePrint != null)
    		bluePrint.debug(depth);
	}

	public PDFMDocHandle getDocument() {
		// The handle is created lazily from the blueprint on first use; setDocument then queues
		// this result's presave tasks.
		if (handle == null)
			setDocument(((PDFBluePrint)getBluePrint()).getDocHandle());
		return handle;
	}

	public void setDocument(Object document) {
		DDX ddx = getDdx();
		this.handle = (PDFMDocHandle) document;
		
		if (this.handle == null)
			return;
		
		String saveMode = null;
		String format;
		
		if (isSetSave())
			saveMode = getSave();

		// Encrypt as directed.
		if (isSetEncryption()) {
			String profileName = getEncryption();
			Encryptor encryptor = null;
			
			if (profileName.equals("None")) {
				encryptor = new RemoveEncryptor(
						ddx.getEnvironment().isFipsCompliant());
			} 
			else {
				PasswordEncryptionProfile profile = ddx
						.getProfileManager().getPasswordEncryptionProfile(
								profileName);
				// The profile was checked to exist in validate(); if it is missing here this line
				// throws a NullPointerException.
				encryptor = profile.getEncryptor();
			}

			
			if (encryptor != null) {
				// Drop any encryption task queued by an earlier setDocument call so only the
				// current profile's encryptor runs at save time.
				handle.removePresaveTask(ApplyEncryptionTask.class);
				
				// Incremental saves can't be used with encryption.
				// Default to Full saves, and change Incremental saves to Full
				// with a warning to the user.
				if (saveMode == null) {
					// Encryption needs a full save; with no save mode given, Full is chosen so
					// encryption can be applied.
					saveMode = "Full";
				} else if (saveMode.equals("Incremental")) {
					LOGGER.log(DDXMMsgSet.DDXM_W14003_CANNOT_INCREMENTAL_SAVE_WITH_ENCRYPTION);
					saveMode = "Full";
				}

				ApplyEncryptionTask applyEncryptionTask = new ApplyEncryptionTask(encryptor);
				handle.addPresaveTask(applyEncryptionTask);
			}
		} 
		else if (handle.getSecurityLock() != null) {
			// If there's nothing saying otherwise, we're going to assume
			// that the user intends to keep the existing encryption and
			// not set it to none. So do full saves in that case.
			if (saveMode == null) {
				// The document already carries a security lock and nothing asks to remove it, so
				// it is kept, and keeping it also needs a full save.
				saveMode = "Full";
			} else if (saveMode.equals("Incremental")) {
				
				LOGGER.log(DDXMMsgSet.DDXM_W14003_CANNOT_INCREMENTAL_SAVE_WITH_ENCRYPTION);
				saveMode = "Full";
			}
		}
		
		if (saveMode != null)
			handle.setSaveMode(saveMode);
		
		if (isSetFormat()) {
			format = getFormat();
			handle.setSaveFormat(format);
		}

		if (isSetReaderUsageRights() && getReaderUsageRights().equals("None")) {
			if (!handle.containsPresaveTask(RemoveUsageRightsTask.class)) {
				RemoveUsageRightsTask task = new RemoveUsageRightsTask();
				handle.addPresaveTask(task);
			}
		}
		
		try {
			// Metadata sync is only queued for non-XFA documents, and only once per handle, since
			// setDocument can run again on the same handle.
			if (!isXFA(handle) && !handle.containsPresaveTask(SyncMetadataTask.class)) {
				handle.addPresaveTask(new SyncMetadataTask());
			}
		} catch (IOException e) {
			// Unable to tell whether we should be updating metadata. Err on the side of caution
			// by not doing anything.
			LOGGER.log(DDXMMsgSet.DDXM_W14001_CANT_DETERMINE_XFANESS);
		} catch (PDFMException e) {
			// see catch for IOException
			LOGGER.log(DDXMMsgSet.DDXM_W14001_CANT_DETERMINE_XFANESS);
		}

		/*
		 * InitialView
		 */
		
		if(this.isSetInitialView()) {
			// Replace any earlier initial-view task so a repeated setDocument does not apply two
			// sets of options.
			handle.removePresaveTask(ApplyInitialViewTask.class);			
			String profileName = getInitialView();
			InitialViewProfile profile = ddx.getProfileManager().getInitialViewProfile(profileName);
			InitialViewOptions options = profile.getOptions();
			ApplyInitialViewTask task = new ApplyInitialViewTask(options);
			handle.addPresaveTask(task);
		}
	}
	
    public PDFAnnotationList getAnnotationsList() {
		return annotationsList;
	}

	public void setAnnotationsList(PDFAnnotationList annotationsList) {
		this.annotationsList = annotationsList;
	}	
	
	public BluePrint getBluePrint() {
		return bluePrint;
	}
	
	public void setBluePrint(BluePrint blueprint) {
		this.bluePrint = (PDFBluePrint) blueprint;
	}

	public Annotations getAnnotationsService() {
		return this.annotationsService;
	}
	
	public void setAnnotationsService(Annotations annotationsService) {
		this.annotationsService = annotationsService;
	}

	/**
	 * isXFA tests the passed in document to see if it has XFA forms.
	 * 
	 * @param pdfDoc
	 *            the PDFMDocHandle representation of the document in question
	 * 
	 */
	private boolean isXFA(PDFMDocHandle pdfDoc) throws IOException,
			PDFMException {
		boolean result = false;

		// The PDF is always released in finally, even if the XFA check throws.
		PDFDocument pdf = pdfDoc.acquirePDF();
		try {
			if (FormUtils.isXFADoc(pdf)) {

				result = true;
			}
		} finally {
			pdfDoc.releasePDF();
		}
		return result;
	}
	
	
	public Context getContext()
	{
		return super.getContext();
	}
	
	/**
	 * Returns the DDX package element node.
	 * @return the DDX package element node.
	 */
	public PortfolioNode getDdxPackage() {
		return ddxPackage;
	}

	public void setDdxPackage(PortfolioNode child) {
		ddxPackage = child;
	}

	/**
	 * Returns the list of folders of the package.
	 *
	 * @return the list of folders of the package.
	 */
	public List<Folder> getFolders() {
		return folders;
	}

	/**
	 * Returns the list of PackageFiles nodes.
	 * 
	 * @return the list of PackageFiles nodes.
	 */
	public List getPackageFiles() {
		return packageFiles;
	}

	/**
	 * Returns the NoPackage node.
	 * @return the NoPackage node.
	 */
	public NoPackage getNoPackage() {
		return noPackage;
	}
	
	public void setNoPackage(NoPackage child) 
	{
		noPackage = child;
	}

	/**
	 * Returns the NoPackageFiles node.
	 * @return the NoPackageFiles node.
	 */
	public NoPackageFiles getNoPackageFiles() {
		return noPackageFiles;
	}
	
	public void setNoPackageFiles(NoPackageFiles child) 
	{
		noPackageFiles = child;
	}

	/**
	 * Returns the package.
	 * @return the package.
	 */
	public com.adobe.internal.pdfm.packages.Package getPdfPackage() {
		return pdfPackage;
	}

	/**
	 * Implementation of the PortfolioNode interface.
	 */
	public com.adobe.internal.pdfm.packages.Package createPdfPackage(Context context)
			throws DDXMException, IOException {
		// This only returns the package set through setPdfPackage and builds nothing, so the
		// result is null until that setter is called.
		return pdfPackage;
	}

	/**
	 * Sets the package for PDFResult
	 */
	public void setPdfPackage(com.adobe.internal.pdfm.packages.Package pdfPackage)
			throws DDXMException, PDFMException, IOException {
		this.pdfPackage = pdfPackage;
	}

	/**
	 * Returns the flag of implicit cover sheet.
	 * @return the flag of implicit cover sheet.
	 */
	public boolean getHasImplicitCoverSheet() {
		return hasImplicitCoverSheet;
	}

	/**
	 * Sets the flag of implicit cover sheet.
	 */
	public void setHasImplicitCoverSheet(boolean hasImplicitCoverSheet) {
		this.hasImplicitCoverSheet = hasImplicitCoverSheet;
	}

	/**
	 * Returns the flag of PackageFiles (import) section.
	 * @return the flag of PackageFiles (import) section.
	 */
	public boolean getHasPackageFilesImport() {
		return hasPackageFilesImport;
	}

	/**
	 * Sets the flag of PackageFiles (import) section.
	 */
	public void setHasPackageFilesImport(boolean hasPackageFilesImport) {
		this.hasPackageFilesImport = hasPackageFilesImport;
	}

	/**
	 * Returns the PackageFiles (import) node.
	 * @return the PackageFiles (import) node.
	 */
	public PackageFiles getPackageFilesNode() {
		return packageFilesImport;
	}

	/**
	 * Sets the PackageFiles (import) node.
	 */
	public void setPackageFilesNode(PackageFiles packageFilesNode) {
		this.packageFilesImport = packageFilesNode;
	}

    public InputStreamHandle getPdfaXMLResult() {
		return pdfaXMLResult;
	}

	public void setPdfaXMLResult(InputStreamHandle pdfaXMLResult) {
		this.pdfaXMLResult = pdfaXMLResult;
	}

	private class RemoveUsageRightsTask implements PDFMDocHandleTask {		
		public void execute(PDFMDocHandle pdfDoc) throws IOException, TaskException {
			try {
				SignatureService sigSvc = new SignatureService();
    			sigSvc.removeUsageRights(pdfDoc);
			} catch (PDFMException e) {
				throw new TaskException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00008_DOCUMENT_TASK_ERROR, "RemoveUsageRightsTask", pdfDoc.getName()), e);
			}
		}
	}
	
	/**
	 * ApplyInitialViewTask - runs on presave and applies the requested initial view options
	 *
	 */
	private class ApplyInitialViewTask implements PDFMDocHandleTask
	{
		private InitialViewOptions mInitialViewOptions; 
		
		public ApplyInitialViewTask(InitialViewOptions options) {			
			this.mInitialViewOptions = options;			
		}

		public void execute(PDFMDocHandle pdfDoc) throws IOException, TaskException {
			try {
				// Initial view options cannot be applied to XFA documents, so the task fails
				// instead of changing them.
				boolean xfa = isXFA(pdfDoc);
				if (xfa)
				{
					throw new TaskException(
							MsgUtil.getMsg(DDXMMsgSet.DDXM_S14001_INITIAL_VIEW_SETTINGS_NO_XFA));
				}
				DocPropertyService docPropertyService = new DocPropertyService();

				docPropertyService.setInitialViewOptions(pdfDoc,
						mInitialViewOptions);

			} catch (PDFMException e) {
				throw new TaskException(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S00008_DOCUMENT_TASK_ERROR, "ApplyInitialViewTask",
								pdfDoc.getName()), e);
			}			
			
		}
		
	}
	
	private class SyncMetadataTask implements PDFMDocHandleTask {		
		public void execute(PDFMDocHandle pdfDoc) throws IOException, TaskException {
			try {
				Metadata mdSvc = new Metadata(pdfDoc);
    			
    			// Metadata failures are logged rather than thrown, so a failed sync never stops
    			// the save.
    			mdSvc.updateIDs();

    			// Set the creationDate if it's missing
    			Calendar now = Calendar.getInstance();
    			// An existing creation date is kept; the modification date is always set to the
    			// same instant.
    			if(mdSvc.getCreationDate() == null)
    				mdSvc.setCreationDate(now);

    			// Set the modificationDate to reflect now
    			mdSvc.setModificationDate(now);
			} catch (PDFMException e) {
				LOGGER.log(e, DDXMMsgSet.DDXM_W10001_METADATA_UPDATE_FAILURE, pdfDoc.getPDFName ());
			}
		}
	}
	
}
