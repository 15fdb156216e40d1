/*
 * Embeds package files into the blueprint's cover document, the destination PDF, building a PDF
 * package out of it. execute walks the node's PackageFiles children in three passes: filter
 * entries, then source entries, then select entries. Filter entries pull package files out of
 * source documents through getFilterSrcDocs and addFilteredPackageFiles. Source entries import
 * listed documents through addSourcePackageFile. Select entries edit files already embedded
 * through addSelectedPackageFiles. The first two passes remove each entry they handle, so a later
 * pass throws if it meets a kind that should already be gone. All the helpers write through the
 * same PackageFilesService obtained from the assembly context.
 */
package com.adobe.internal.ddxm.task.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.Executive;
import com.adobe.internal.ddxm.ValidationException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.PackageFilesNode;
import com.adobe.internal.ddxm.ddx.PortfolioNode;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.NotAPDFException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.PasswordSecurityKey;
import com.adobe.internal.pdfm.docbuilder.DocBuilder;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileByteReaderHolder;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDocHolder;
import com.adobe.internal.pdfm.packagefiles.PackageFileDetails;
import com.adobe.internal.pdfm.packagefiles.PackageFilesOptions;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.internal.pdfm.packages.DefaultPackage;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.packages.Portfolio;
import com.adobe.internal.pdfm.packages.PortfolioFolder;
import com.adobe.internal.pdfm.packages.PortfolioFolderService;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.JAXBException;

/**
 * This is the implementation class for Automated PDF Generation blueprint
 * task IncludePackageFiles.
 * 
 *
 */
public class  IncludePackageFiles extends BluePrintTask
{ 
    /*************************************************************************/ 
    /**
     * Logger for this class
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(IncludePackageFiles.class);  

      
    // Package spec of the result package
    private com.adobe.internal.pdfm.packages.Package pdfPackageSpec = null;
    
    /**
     * Constructs an <code>IncludePackageFiles</code> blueprint task object
     * for the specified blue print.
     * 
     * @param blueprint 
     *            the <code>PDFBluePrint</code> object containing this task
     */
    public IncludePackageFiles(PDFBluePrint blueprint) 
    {
        super(blueprint);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.task.BluePrintTask#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException
    { 
        // Holds the filter pass's source documents; addFilteredPackageFiles empties this same list
        // in its finally block, which the third pass relies on when it demands an empty list.
        List<PDFMDocHandle> srcDocs = new LinkedList<PDFMDocHandle>();
        PDFMDocHandle coverDoc = null;
        
        // Taken from the blueprint's assembly context; this service is handed to every helper, so
        // all package file writes go through it.
        PackageFilesService packageFilesService = ((PDFBluePrint)getBluePrint()).getAssemblyContext().getPackageFilesService();
        PackageService packageService = ((PDFBluePrint)getBluePrint()).getAssemblyContext().getPackageService();
        
        // The same node is later cast to PortfolioNode, so it must implement both types or a
        // ClassCastException is thrown.
        PackageFilesNode parentOfPackageFiles = (PackageFilesNode)getNode();
        DDX ddx = getNode().getDdx();
                        
        // Passed on to processPackageFiles in both the filter and select paths.
        boolean implicitCoverSheet = ((PortfolioNode)this.getNode()).getHasImplicitCoverSheet();
        
        // locate cover document
        coverDoc = ((PDFBluePrint)((BluePrintNode)this.getNode()).getBluePrint()).getDocHandle(); 
        // Without the blueprint's document handle there is no destination to embed into, so the
        // task fails with the missing-package message.
        if ( ( coverDoc == null ) || !( coverDoc instanceof PDFMDocHandle ) )
        {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20007_DESTINATION_PDFPACKAGE_MISSING));
        }
                
        // Aggregation is enabled only for a PDFResult whose package defines no schema; for
        // example, a schema with two fields sets hasSchema and so keeps aggregatePackage false,
        // and a non-result node never sets it.
        boolean aggregatePackage = false;
        PortfolioNode packageSpec = null;
        if (parentOfPackageFiles instanceof PDFResult)
        {
            packageSpec = ((PDFResult)parentOfPackageFiles).getDdxPackage();
            pdfPackageSpec = ((PDFResult)parentOfPackageFiles).getPdfPackage();
            boolean hasSchema = false;
            if (pdfPackageSpec != null && packageSpec.getPdfPackage() != null)
            {
                List<SchemaField> pdfPkgSchema = packageSpec.getPdfPackage().getSchema();
                hasSchema = pdfPkgSchema != null && pdfPkgSchema.size() > 0; 
            }
            aggregatePackage = !hasSchema;
        }
        // With no package from the result, a default Portfolio is used so that the source pass can
        // still mark the cover document as a package.
        if( pdfPackageSpec == null)
        {
            pdfPackageSpec = new Portfolio();
        }
               
       
        // Process all PackageFiles children that filter package files from source documents
        Iterator<PackageFiles> pfItr = parentOfPackageFiles.getPackageFiles().iterator();
        // First pass: filter entries, which need srcDocs resolved before anything else reads the
        // package.
        while (pfItr.hasNext())
        {
            PackageFiles pf = pfItr.next();
            // Import entries are rejected outright rather than skipped.
            if (pf.isPackageFilesImport())
            {
                // Import variant is not supported
                throw new RuntimeException("Internal error : unexpected PackageFiles import variant : " + pf.toString());
            }
            else if (pf.isPackageFilesFilter())
            {
                // Importing embedded files must be allowed on the cover document before any filter
                // entry writes to it.
                PDFMPermissionsManager pm = new PDFMPermissionsManager(coverDoc);
                pm.assertPermitted(ObjectOperations.EF_IMPORT);  // permission check
                // Replaces srcDocs with a fresh list; the previous list was already cleared by the
                // helper.
                srcDocs = getFilterSrcDocs(pf, ddx);                
                addFilteredPackageFiles(coverDoc, pf, srcDocs, aggregatePackage, implicitCoverSheet, packageFilesService);
                // Removing the handled entry is what lets the second pass treat any remaining
                // filter entry as an internal error.
                pfItr.remove();
            }
        }
              
        // Process all PackageFiles children that source other package files
        Iterator<PackageFiles> pfItr1 = parentOfPackageFiles.getPackageFiles().iterator();
        // Second pass: source entries that bring in whole documents as package files.
        while (pfItr1.hasNext())
        {
            PackageFiles pf = pfItr1.next();
            if (pf.isPackageFilesFilter())
            {
                // Filter variant should already been processed in first pass, 
                // not supported again in second pass
                throw new RuntimeException("Internal error : unexpected PackageFiles filter variant : " + pf.toString());
            }
            else if (pf.isPackageFilesSource())
            {
                try
                {
                    // An empty document list is skipped silently unless the entry is required, in
                    // which case the missing-data error is raised.
                    if(pf.getDocumentList().size() != 0)
                    {
                        PDFMPermissionsManager pm = new PDFMPermissionsManager(coverDoc);
                        pm.assertPermitted(ObjectOperations.EF_IMPORT);  // permission check
                        // The entry's target locale is copied onto the package spec before it is
                        // applied to or checked against the cover document.
                        ULocale targetLocale = pf.getContext().getTargetLocale();
                        pdfPackageSpec.setLocale(targetLocale.toLocale());
                        // The cover document is turned into a package only on the first source
                        // entry; later entries just validate it against the same spec.
                        if (!packageService.isPackage(coverDoc))
                        {
                            packageService.setPackage(coverDoc, pdfPackageSpec);
                        }
                        packageService.checkPackageValidity(coverDoc, pdfPackageSpec);
                        addSourcePackageFile(coverDoc, pf, packageFilesService);
                        // The package index is rebuilt after each import so it covers the newly
                        // added files.
                        DefaultPackage.addIndexToPackageFiles(coverDoc);
                    }
                    else if(pf.isRequired())
                    {
                        throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20006_PACKAGEFILE_DATA_NOTFOUND, pf));
                    }
                }
                catch (IOException e)
                {
                    // Any I/O failure while importing is reported as missing package file data for
                    // this entry.
                    throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20006_PACKAGEFILE_DATA_NOTFOUND, pf), e);
                }
                // Every source entry is removed, including skipped empty ones, so the third pass
                // sees only select entries.
                pfItr1.remove();
            }
        }

        // Process all PackageFiles children that select other package files
        Iterator<PackageFiles> pfItr2 = parentOfPackageFiles.getPackageFiles().iterator();
        // Third pass: select entries, which are never removed from the node's list.
        while (pfItr2.hasNext())
        {
            PackageFiles pf = pfItr2.next();
            if (pf.isPackageFilesSource())
            {
                // Source variant should already been processed in second pass, not supported again in
                // third pass
                throw new RuntimeException("Internal error : unexpected PackageFiles source variant : " + pf.toString());
            }
            else if (pf.isPackageFilesSelect()) {
                // srcDocs is expected to have been emptied by addFilteredPackageFiles; anything
                // left indicates handles that were never closed.
                if (!srcDocs.isEmpty()) {
                    // The select list of PDF doc should be empty
                    throw new RuntimeException("Internal error: select list of documents should be empty : " + pf.toString());
                }
                addSelectedPackageFiles(coverDoc, pf, implicitCoverSheet, packageFilesService);
            }
        }
    }
    
    /** 
     * Add package files from source PDF files to the specified cover document as a PDF package.
     * @param coverDoc
     * @param pkgFile
     * @param srcDocs
     * @param aggregatePackage
     * @param implicitCoverSheet
     * @param pfsvc
     * @throws DDXMException
     * @throws PDFMException
     * @throws IOException
     */
    private void addFilteredPackageFiles( PDFMDocHandle coverDoc,
                                           PackageFiles pkgFile,
                                           List<PDFMDocHandle> srcDocs,
                                           boolean aggregatePackage, 
                                           boolean implicitCoverSheet,
                                           PackageFilesService pfsvc)                                           
        throws DDXMException, PDFMException, IOException
    {
        // Set package options.
        PackageFilesOptions options = new PackageFilesOptions();
        // When true, every source is kept open for processPackageFiles, even a plain PDF that is
        // not a package.
        boolean editPackageFiles = pkgFile.isModifyingPackageFiles();
        
        PDFMDocHandle modifiedPackageFile = null;
        Context context = ((BluePrintNode)this.getBluePrint().getNode()).getContext();
         
        // Conversion settings used only when a source turns out not to be a PDF and must be
        // rebuilt by DocBuilder.
        Settings settings = new Settings(context.getXFAConversionSettings(), context.getPDFGenerationSettings());
        
        try
        {
            // Read the comma-separated name keys.
            String nameKeysStr = pkgFile.getNameKeys();
            // Keys are split on commas and trimmed, so "a, b" adds the names "a" and "b" to the
            // options.
            if (nameKeysStr != null)
            {
                String[] namesArray = nameKeysStr.split(",");
                for (int i=0; i<namesArray.length; i++)
                    options.getNames().add(namesArray[i].trim());
            }
            
            // Now loop over the src PDF files and add each package file for the srcPDF.
            List<PDFMDocHandle> newSrcDocs = new LinkedList<PDFMDocHandle>();
            // Each source is either kept open for package processing, converted to PDF, or
            // embedded whole as a single file.
            Iterator<PDFMDocHandle> sdItr = srcDocs.iterator();
            while (sdItr.hasNext())
            {
                PDFMDocHandle sd = sdItr.next();
                // Sources must arrive released; this method acquires each one itself so it
                // controls which handles stay open.
                if(!sd.isReleased())
                {
                    throw new RuntimeException("Internal error : should be first acquire for filtered package file : " + sd.toString());
                }
                try
                {
                    // Sources in edit mode, and sources that already are packages, stay acquired
                    // and go on to processPackageFiles.
                    if (editPackageFiles || pfsvc.getAssemblyContext().getPackageService().isPackage(sd))
                    { 
                        /**
                         * Keep the source document acquired while its package files are processed.
                         */
                        sd.acquirePDF();
                        newSrcDocs.add(sd);
                    } 
                    else 
                    {
                        /**
                         * Add source PDF as a single package file 
                         */
                        sd.releasePDF();
                        
                        /**
                         * Set display filename for this source PDF document
                         */
                        if ( ! "".equals(sd.getPDFName()) && sd.getPDFName() != null )
                            {sd.setDisplayName(sd.getPDFName()) ;}
                        
                        // A plain PDF is embedded whole; addPDFAsSource expects the handle to be
                        // released, which is why releasePDF comes first.
                        addPDFAsSource( coverDoc, sd, pkgFile.getPackageFileDetails(), pfsvc );
                    }    
                }
                catch (IOException e)
                {   
                    // unable to open input stream on this source PDF
                    // use the sd name for logging - use the pdf name could be too obscure
                    LOGGER.log(DDXMMsgSet.DDXM_W20004_ADDED_UNOPENABLE_PDF_AS_SINGLE, sd.getName());
                    // A source that cannot be opened is still embedded as a single opaque file
                    // instead of failing the task.
                    sd.releasePDF();
                    addPDFAsSource( coverDoc, sd, pkgFile.getPackageFileDetails(), pfsvc );                    
                }
                catch (NotAPDFException e) 
                {   
                    // Non-PDF source is converted to PDF
                    sd.releasePDF();  //Release the Handle before passing it to DocBuilder.
                    // DocBuilder produces a new handle; that handle, not the original, is acquired
                    // and processed like a package source.
                    PDFMDocHandle newHandle = DocBuilder.makePDF(sd, settings);
                    newHandle.acquirePDF();
                    newSrcDocs.add(newHandle);
                }
                catch (DocumentException e)
                {   
                    // failure in looking if this source is a pdf package                    
                    // use the sd name for logging - use pdf name could be too obscure
                    LOGGER.log(DDXMMsgSet.DDXM_W20004_ADDED_UNOPENABLE_PDF_AS_SINGLE, sd.getName());
                    // A failure while checking for a package falls back to embedding the source
                    // whole, the same as an I/O failure.
                    sd.releasePDF();
                    addPDFAsSource( coverDoc, sd, pkgFile.getPackageFileDetails(), pfsvc );
                }
            }
            
            // Refilling the caller's list in place means the finally block closes the kept and
            // converted handles, and the caller sees the list emptied.
            srcDocs.clear();
            srcDocs.addAll(newSrcDocs);
            // A non-empty result is treated as the set of package files to run edits on.
            List<EmbeddedFileDocHolder> editablePackageFiles = pfsvc.processPackageFiles(coverDoc, srcDocs, pkgFile.getPackageFileDetails(),options, implicitCoverSheet, editPackageFiles, aggregatePackage, pkgFile.getContext().getFilenameEncodings());
            
            if (editablePackageFiles != null && editablePackageFiles.size() > 0)
            {
                // Modifying embedded files is checked only when there is something to edit.
                PDFMPermissionsManager pm = new PDFMPermissionsManager(coverDoc);
                pm.assertPermitted(ObjectOperations.EF_MODIFY);  // permission check

                List<EmbeddedFileDocHolder> replacementPackageFiles = new LinkedList<EmbeddedFileDocHolder>();
                //Iterate through each of the modified package files and replace it in the consolidated PDF.
                
                Iterator<EmbeddedFileDocHolder>  docIter = editablePackageFiles.iterator();
                
                while(docIter.hasNext())
                {
                    EmbeddedFileDocHolder pkgFileDocHolder = docIter.next();
                    PackageFileDetails pfDetails = (PackageFileDetails)pkgFileDocHolder.getFileDetails();
                    modifiedPackageFile = null;
                    String nameKey = pfDetails.getNameKey();
                    PDFMDocHandle pfDoc = pkgFileDocHolder.getPDFMDocHandle();
                    // Without a name key, the handle's name identifies the package file to the
                    // edit.
                    if(null == nameKey || nameKey.length() == 0)
                    {
                        nameKey = pfDoc.getName();
                    }
                    try
                    {
                        // In this path a null result or an edit failure keeps the original file,
                        // so each editable file gets exactly one replacement entry.
                        modifiedPackageFile = new Executive().executePackageFileEdit(nameKey, pfDoc, pkgFile);
                        if (modifiedPackageFile == null)
                        {
                            modifiedPackageFile = pfDoc;
                            replacementPackageFiles.add(new EmbeddedFileDocHolder(pfDetails, modifiedPackageFile));
                        }
                        else
                        {
                            replacementPackageFiles.add(new EmbeddedFileDocHolder(pfDetails, modifiedPackageFile));
                        }
                    }
                    catch (JAXBException e)
                    {
                        modifiedPackageFile = pfDoc;
                        LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE, pfDoc.getName());
                        replacementPackageFiles.add(new EmbeddedFileDocHolder(pfDetails, modifiedPackageFile));
                    }
                    catch (ValidationException e)
                    {
                        modifiedPackageFile = pfDoc;
                        LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE, pfDoc.getName());
                        replacementPackageFiles.add(new EmbeddedFileDocHolder(pfDetails, modifiedPackageFile));
                    }
                }
                // Replace package files with modified list.
                pfsvc.addPDFPackageFiles(coverDoc, replacementPackageFiles);                                     
            }
        }  
        finally 
        {
            // as source pdf documents processed under each file entry, release the
            // opened source docs and make sure all opened sources released.
            for (PDFMDocHandle sd : srcDocs) 
            {
                // Only handles still acquired are closed; sources embedded whole were released
                // earlier and are skipped.
                if(!sd.isReleased())
                {
                    sd.close();
                }
            }
            // Emptying the caller's list here is what the select pass in execute checks for.
            srcDocs.clear();
        }
    }

    /** 
     * Add the package files of a source PackageFiles element to the cover document as a PDF package.
     * @param coverDoc
     * @param pkgFile
     * @param pfsvc
     * @throws DDXMException
     * @throws PDFMException
     * @throws IOException
     */
    private void addSourcePackageFile(PDFMDocHandle coverDoc, PackageFiles pkgFile, PackageFilesService pfsvc)    
        throws DDXMException, PDFMException, IOException
    {
        
        // Details are required because each import derives its per-document details from them.
        PackageFileDetails pfDetails = pkgFile.getPackageFileDetails();
        if(pfDetails == null)
        {
            throw new RuntimeException("Internal error : no details for source package file : " + pkgFile.toString());
        }
        List<EmbeddedFileByteReaderHolder> importList = new LinkedList<EmbeddedFileByteReaderHolder>();
        
        Handle packageHandle = null;
                       
        List<Object> pfDocList = pkgFile.getDocumentList();
        
        // Folder service opened on the cover document; it must be closed before importPackageFiles
        // writes to the same document.
        PortfolioFolderService folderSvc = PortfolioFolderService.newInstance(coverDoc);
        
        try
        {
            Iterator<Object> itr = pfDocList.iterator();
            while(itr.hasNext())
            {
                Object obj = itr.next();
                PDFMDocHandle possibleHandle = null;
                // Reset on each item because pfDetails is rebound to a per-document result further
                // down in the same loop.
                pfDetails = pkgFile.getPackageFileDetails();
                // Only PDFMDocHandle and Document items produce a handle; items of other types
                // leave possibleHandle null.
                if(obj instanceof PDFMDocHandle) 
                {
                    possibleHandle = (PDFMDocHandle)obj;
                }
                else if(obj instanceof Document)
                {
                    possibleHandle = ((Document)obj).newPDFMDocHandle();
                }
                // In edit mode the edited handle is imported; if the edit returns null or throws,
                // the handle comes from pkgFile.getDocument() after setDocument(null), and a
                // notice is logged.
                if(pkgFile.isModifyingPackageFiles())
                {
                    PDFMDocHandle modifiedHandle = null;
                    try
                    {
                       if(possibleHandle!=null)
                       {
                           modifiedHandle = new Executive().executePackageFileEdit(pkgFile.getSource(), possibleHandle, pkgFile);
                           if(modifiedHandle!=null)
                           {
                             packageHandle = modifiedHandle;
                           }
                           else // Error occured while editing package files.
                           {
                             pkgFile.setDocument(null);
                             packageHandle = pkgFile.getDocument();
                             LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE, pkgFile.getSource());
                           }
                       }
                    }
                    catch (JAXBException e)
                    {
                       pkgFile.setDocument(null);
                       packageHandle = pkgFile.getDocument();
                       LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE, pkgFile.getSource());
                    }
                    catch (ValidationException e)
                    {
                       pkgFile.setDocument(null);
                       packageHandle = pkgFile.getDocument();
                       LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE, pkgFile.getSource());
                    }
                }
                else
                {
                    // Without editing, the source handle is imported as is, with saving turned off
                    // on it first.
                    packageHandle = possibleHandle;
                    packageHandle.setSaveNeeded(false);
                }
                
                String folderName = null;
                String docName = null;
                
                // The display name is preferred, falling back to the plain name; the folder name
                // places the file inside the portfolio.
                if( obj instanceof Document )
                {
                    folderName = ((Document)obj).getFolderName();
                    docName = ((Document)obj).getDisplayName();
                    if(docName == null)
                    {
                        docName = ((Document)obj).getName();
                    }
                } 
                else if (obj instanceof Handle)
                {
                    folderName = ((Handle)obj).getFolderName();
                    docName = ((Handle)obj).getDisplayName();
                    if(docName == null)
                    {
                        docName = ((Handle)obj).getName();
                    }                  
                }
                
                // Details are adapted to this document's name and folder before import.
                pfDetails = PackageFileDetails.getModified(pfDetails, docName, folderName);
                
                // A folder named in the details is created in the cover's portfolio, and the
                // resulting PDF folder is linked back to the details.
                if(pfDetails.getPortfolioFolder()!=null)
                {
                    PortfolioFolder folder = 
                        pfDetails.getPortfolioFolder();
                    PDFCollectionFolder pdfFolder = folderSvc.addFolder(folder);
                    pfDetails.getPortfolioFolder().setPdfFolder(pdfFolder);                
                }
                // Each document becomes a byte reader; nothing is written until the loop has
                // finished.
                importList.add(new EmbeddedFileByteReaderHolder(pfDetails, packageHandle.createByteReader("srcPF")));
            }
        }
        finally
        {
            // Closed even when the loop fails, and in that case importPackageFiles is never
            // reached.
            if(folderSvc != null)
            {
                folderSvc.close();
            }
        }
        // All documents of this entry are imported in one call.
        pfsvc.importPackageFiles( coverDoc, importList );
    }
    
    /**
     * Edits package files already embedded in the cover document: processPackageFiles gets an
     * empty source list and aggregation turned off, so only existing files are selected.
     */
    private void addSelectedPackageFiles(PDFMDocHandle coverDoc, PackageFiles pkgFile , boolean implicitCoverSheet, PackageFilesService pfsvc)
                                         
    throws DDXMException, PDFMException, IOException
    {
        // Set package options.
        PackageFilesOptions options = new PackageFilesOptions();
        boolean editPackageFiles = pkgFile.isModifyingPackageFiles();
        
        PDFMDocHandle modifiedPackageFile = null;
        // No source documents take part in a select entry.
        List <PDFMDocHandle> emptySrcDocs = new LinkedList<PDFMDocHandle>();
        boolean aggregatePackage = false;
             
        // Read the comma-separated name keys.
        String nameKeysStr = pkgFile.getNameKeys();
        // Same comma parsing as the filter path; for example, " x ,y" yields the names "x" and
        // "y".
        if (nameKeysStr != null)
        {
            String[] namesArray = nameKeysStr.split(",");
            for (int i=0; i<namesArray.length; i++)
                options.getNames().add(namesArray[i].trim());
        }
        
        // The returned files are the existing package files chosen for editing.
        List<EmbeddedFileDocHolder> editablePackageFiles = 
           pfsvc.processPackageFiles( coverDoc, emptySrcDocs, pkgFile.getPackageFileDetails(),
                options, implicitCoverSheet, editPackageFiles, aggregatePackage,
                pkgFile.getContext().getFilenameEncodings());

        if (editablePackageFiles != null && editablePackageFiles.size() > 0)
        {            
            PDFMPermissionsManager pm = new PDFMPermissionsManager(coverDoc);
            // Modifying embedded files must be allowed before any replacement is written.
            pm.assertPermitted(ObjectOperations.EF_MODIFY);  // permission check

            List<EmbeddedFileDocHolder> replacementPackageFiles = new LinkedList<EmbeddedFileDocHolder>();

            //Iterate through each of the modified package files and replace it in the consolidated PDF.
            Iterator<EmbeddedFileDocHolder>  docIter = editablePackageFiles.iterator();

            while(docIter.hasNext())
            {
                EmbeddedFileDocHolder pkgFileDocHolder = docIter.next();
                PackageFileDetails pfDetails = (PackageFileDetails)pkgFileDocHolder.getFileDetails();
                modifiedPackageFile = null;
                String nameKey = pfDetails.getNameKey();
                PDFMDocHandle pfDoc = pkgFileDocHolder.getPDFMDocHandle();
                // Without a name key, the handle's name identifies the file to the edit.
                if(null == nameKey || nameKey.length() == 0)
                {
                    nameKey = pfDoc.getName();
                }
                try
                {
                    // Unlike the filter path, a null edit result leaves the file out of the
                    // replacement list; only an edit that throws keeps the original.
                    modifiedPackageFile = new Executive().executePackageFileEdit(nameKey, pfDoc, pkgFile);
                    if (modifiedPackageFile != null)
                    {                        
                        replacementPackageFiles.add(new EmbeddedFileDocHolder(pfDetails, modifiedPackageFile));
                    }
                }
                catch (JAXBException e)
                {
                    LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE, pfDoc.getName());
                    replacementPackageFiles.add(new EmbeddedFileDocHolder(pfDetails, pfDoc));
                }
                catch (ValidationException e)
                {
                    LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE, pfDoc.getName());
                    replacementPackageFiles.add(new EmbeddedFileDocHolder(pfDetails, pfDoc));
                }
            }
            // Replace package files with modified list.
            pfsvc.addPDFPackageFiles(coverDoc, replacementPackageFiles);
        }
    }
    
    /**
     * Flattens each PDFSource's ordered inputs into one list, copying the
     * unsign-certifying-signature flag and setting a password key where access is configured.
     */
    private List<PDFMDocHandle> getFilterSrcDocs( PackageFiles pkgFile, DDX ddx)
    throws DDXMException, PDFMException, IOException 
    {
        List<PDFMDocHandle> srcDocs = new LinkedList<PDFMDocHandle>();
        Iterator<PDFSource> srcItr = pkgFile.getSrcDocs().iterator();
        while (srcItr.hasNext()) 
        {
            PDFSource src = srcItr.next();
            List<Handle> handles = src.getOrderedInputDocs();
            // A source that resolves to no documents only logs a warning; it does not fail the
            // entry.
            if( handles.size() > 0 )
            {
                Iterator<Handle> itr = handles.iterator();
                while (itr.hasNext()) 
                {
                    // Every handle is assumed to be a PDFMDocHandle; any other type would throw a
                    // ClassCastException.
                    PDFMDocHandle doc = (PDFMDocHandle) itr.next();
                    doc.setUnsignCertifyingSig(src.getUnsignCertifyingSig());
                    
                    // If access is set for the src or the package files and no key is set yet, then set it 
                    if (( src.isSetAccess() || pkgFile.isSetAccess() ) && doc.getSecurityKey() == null) 
                    {
                        // Get source-specific or otherwise inherited parent (pkgFile) access
                        String profileName = src.getAccess();
                        if( profileName == null )
                        {
                            profileName = pkgFile.getAccess();
                        }
                        PasswordAccessProfile accessProfile = 
                            ddx.getProfileManager().getPasswordAccessProfile(profileName);
                        // Set access profile password
                        doc.setSecurityKey(new PasswordSecurityKey(accessProfile.getPassword().toCharArray()));
                    }
                    srcDocs.add(doc);
                }
            } 
            else 
            {
                LOGGER.log(Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W14005_EMPTY_SOURCE_LIST, src.getSourceOrSourceMatch()));
            }
        }

        return srcDocs;
    }
    
    /**
     * Import the PDF doc into the coverDoc as a package file.
     * The pdfDoc will be consumed but it will not be closed.
     * It should be released before passing here, 
     * and should be acquired after finishing this method and before it being closed  
     * @param coverDoc
     * @param pdfDoc
     * @param pkgFileDetails
     * @param pfsvc
     */
    private void addPDFAsSource(
        PDFMDocHandle coverDoc, PDFMDocHandle pdfDoc, PackageFileDetails pkgFileDetails, PackageFilesService pfsvc ) 
    {
        // Builds a one-item import list so that a single document is embedded through the same
        // service call used for batches.
        List<EmbeddedFileByteReaderHolder> importList = new LinkedList<EmbeddedFileByteReaderHolder>();
        PackageFileDetails pfDetails = pkgFileDetails;
        // The details are shared by every source of the same entry, so the original file name is
        // saved here and restored in the finally block.
        String origFileName = pfDetails == null ? null : pfDetails.getFile();
        try
        {
            // The display name is preferred, falling back to the handle's name.
            String docName = pdfDoc.getDisplayName();
            if(docName == null)
            {
                docName = pdfDoc.getName();
            } 
            if(pfDetails == null)
            {
                // With no details supplied, new details named after the document are created.
                pfDetails = new PackageFileDetails(docName);
            }  
            // An empty file name is filled in for this import only; for example, null becomes
            // "a.pdf", then reverts to null so the next source gets its own name.
            if (pfDetails.getFile() == null || pfDetails.getFile().length() == 0)
            {
                pfDetails.setFile(docName);
            }
            pdfDoc.setSaveNeeded(false);
            // The byte reader is what gets embedded; the handle itself is not closed here.
            importList.add(new EmbeddedFileByteReaderHolder(pfDetails, pdfDoc.createByteReader("srcPDF")));
            // Failures below are logged and swallowed, so one bad source does not stop the rest
            // from being embedded.
            pfsvc.importPackageFiles( coverDoc, importList );
            importList.clear(); // for pending GC        
  
        }
        catch ( PDFMException e )
        {
            // unable to open input stream as PDF
            // use pds filename for logging - use package name could be too obscure
            LOGGER.log(DDXMMsgSet.DDXM_W20005_UNABLE_TO_ADD_PDF_AS_PACKAGEFILE, pdfDoc.getName(), e.getMessage());
        }
        catch ( IOException e )
        {
            // unable to open the source pdf stream
            // use pds filename for logging - use package name could be too obscure
            LOGGER.log(DDXMMsgSet.DDXM_W20005_UNABLE_TO_ADD_PDF_AS_PACKAGEFILE, pdfDoc.getName(), e.getMessage());
        }
        finally
        {
            // restore the original file name of the shared package file details
            if (pfDetails != null)
            {
                // Runs on success and failure alike, so a name set for one document never leaks
                // into the next import.
                pfDetails.setFile(origFileName);
            }
        }
    }

    public String toString() 
    {
        // Wraps the base task's text in braces.
        return "{" + super.toString() + "}";
    }
    

    
}
