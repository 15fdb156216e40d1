package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.AssemblyException;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileByteReaderHolder;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDetails;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFilesHandler;
import com.adobe.internal.pdfm.embeddedfiles.PDFMEmbeddedFilesException;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.packages.PortfolioFolder;
import com.adobe.internal.pdfm.packages.PortfolioFolderService;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFile;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFileInfo;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterFlate;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionUtil;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Embedded-files handler for portfolio (package) documents. It tracks file names per folder path,
 * so a name only collides with another file in the same folder, and it keeps a map of folder paths
 * to collection folder IDs.
 */
public class PackageFilesHandler extends EmbeddedFilesHandler
{
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageFilesHandler.class); 
	
	
	private static final String CLASS_NAME = "PackageFilesHandler";
	
	/*
	 *  Reference to the PackageService handler.
	 */
	private PackageService packageService = null;
	/*
	 *  Maps Portfolio paths to their respective Folder IDs.
	 */
	private LinkedHashMap<String, Integer> pathnameIDs = new LinkedHashMap<String, Integer>();
	
	/**
	 *  Constructs a package files handler. 
	 *  
	 *  @param packageService The package service associated with this handler.
	 */
	public PackageFilesHandler(PackageService packageService)
	{
		// packageService must be non-null, since its assembly context is read before the field is
		// set.
		super(packageService.getAssemblyContext());
		this.packageService = packageService;
	}
	
	/**
	 *  Returns the Map of portfolio pathnames to collection folder IDs.
	 *  
	 *  @return pathnameIDs The portfolio pathnames to ID LinkedHashMap.
	 */
	public LinkedHashMap<String, Integer> getPathnameIDs()
	{
		return pathnameIDs;
	}
	
	/**
	 *  Imports data objects to the PDF document.
	 *  
	 * @param docHandle		The handle to the PDFMDoc being worked on.
	 * @param importDataList	the data to be imported into the PDF file.
	 * @throws PDFException
	 * @throws IOException
	 * @throws PDFMException
	 */	
	@Override
	public void importEmbeddedFiles(PDFMDocHandle docHandle, List<EmbeddedFileByteReaderHolder> importDataList) throws PDFMException, IOException, PDFException {
		String methodName = "importEmbeddedFiles";
		LOGGER.entering(CLASS_NAME, "importEmbeddedFiles");
		
		PDFDocument doc = null;
		PortfolioFolderService folderSvc = null;
			
		try{
			//	acquire the document.
			doc = docHandle.acquirePDF();
			//	create an instance of the portfolio folder service
			folderSvc = PortfolioFolderService.newInstance(docHandle);
			//	create the Package object if the document is not a package yet.
			if( !packageService.isPackage(docHandle) ){				
				
				com.adobe.internal.pdfm.packages.Package pkg = new com.adobe.internal.pdfm.packages.Package();
				packageService.setPackage(docHandle, pkg);
								
			}
			
			if( importDataList.isEmpty() ){
				return;
			}
			
			Iterator itr = importDataList.iterator();
			
			while (itr.hasNext()) {
				//	get each EmbeddedFileDetails, its ByteReader, and extract out any Folder hierarchy.
				EmbeddedFileByteReaderHolder holder = (EmbeddedFileByteReaderHolder) itr.next();
				PackageFileDetails pkgFileDetails = (PackageFileDetails) holder.getFileDetails();
				ByteReader fileData = holder.getByteReader();
				
				PDFCollectionFolder pdfFolder = null;
				
				//	create the Portfolio folder hierarchy.
				if( pkgFileDetails.getPortfolioFolder() != null )
				{
					pdfFolder = pkgFileDetails.getPortfolioFolder().getPdfFolder();
					
					if( pdfFolder == null )
					{
						PortfolioFolder folder = pkgFileDetails.getPortfolioFolder();
						pdfFolder = folderSvc.addFolder(folder);
						pkgFileDetails.getPortfolioFolder().setPdfFolder(pdfFolder);
					}
				}
				
				//	embeddedFile
				PDFEmbeddedFile embeddedFile = PDFEmbeddedFile.newInstance(doc, null, fileData);
				String mimeType = pkgFileDetails.getMimetype();
				if( mimeType != null && mimeType.length() > 0 ){
					embeddedFile.setMIMEType( ASName.create( mimeType ));
				}
				
				// embeddedFileInfo			
				String createDate = DateUtils.convertPDFCalendarToString(pkgFileDetails.getCreationdate());
				String modDate = DateUtils.convertPDFCalendarToString(pkgFileDetails.getModificationdate());
				Long fileSize = null;
				// A failure to read the data length is reported as a file-data access failure
				// rather than a raw IOException.
				try
				{	
					fileSize = new Long(fileData.length());
				}
				catch(IOException ioe)
				{
					throw new PDFMEmbeddedFilesException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S24001_EF_IMPORT_FILEDATA_ACCESS_FAILURE),ioe);
				}
				PDFEmbeddedFileInfo fileInfo = PDFEmbeddedFileInfo.newInstance(doc, fileSize.intValue(), new ASDate(createDate), new ASDate(modDate));
				embeddedFile.setFileInfo(fileInfo);
				
				//	file spec
				byte[] filenameBytes = FileUtil.getEncodedBytes(pkgFileDetails.getFile(), 
						pkgFileDetails.getFilenameEncodings().getImportEncoding());
				// Null bytes mean the file name could not be encoded in the import host encoding,
				// so the file cannot be given a file specification.
				if( filenameBytes == null ){
					throw new PDFMEmbeddedFilesException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S24002_EF_IMPORT_FILENAME_ENCODING_FAILURE,
							pkgFileDetails.getFilenameEncodings().getImportEncoding()));
				}
				PDFFileSpecification pdfFileSpec = PDFFileSpecification.newInstance(doc, filenameBytes, embeddedFile);
				
				pdfFileSpec.setDescription(pkgFileDetails.getDescription());
				pdfFileSpec.setUnicodeName(pkgFileDetails.getFile());
				
				//	set all the custom packaged file fields on this FileSpec object.
				if(pkgFileDetails.getFields() != null){
					packageService.getAssemblyContext().getPackageFilesService()
						.setPackageFileFields(docHandle, pdfFileSpec, pkgFileDetails.getFields());
				}
				
				//	name tree
				byte[] replaceName = null;
				
				String embeddedName = pkgFileDetails.getNameKey();
				//	check whether the embeddedName already exists; if so, that file is replaced.
				if( embeddedName != null && embeddedName.length() != 0 ){
					replaceName = isEmbeddedNameInDoc(doc, embeddedName, folderSvc);
				}
				
				PDFNameDictionary nameDictionary = doc.requireCatalog().procureNameDictionary();
				PDFNamedEmbeddedFiles namedFiles = nameDictionary.procureNamedEmbeddedFiles();
				
				// When an entry already exists under that key, it is replaced in place. The
				// display name becomes the file name instead of the supplied key.
				if (replaceName != null)
				{	
					embeddedName = pkgFileDetails.getFile();
					ASString objName = new ASString(replaceName);
					replaceEmbeddedFile( doc, nameDictionary, namedFiles, objName, embeddedName, pdfFileSpec);
				}	
				else
				{
					// A new entry gets a key that does not collide with existing names in the same
					// folder.
					embeddedName = uniqueUnicodeFileNameKey(doc, pdfFileSpec, pkgFileDetails);
					addEmbeddedFile(namedFiles, embeddedName, pdfFileSpec, pdfFolder);	
				}
				
				//Filters
				PDFFilterList filterList = embeddedFile.procureOutputFilters();
				//	add the FlateDecode filter when new file is being added to document
				if(filterList != null && !filterList.contains(ASName.k_FlateDecode.asString(true))){
					filterList.add(PDFFilterFlate.newInstance(embeddedFile.getPDFDocument(), null));
					embeddedFile.setOutputFilters(filterList);
				}
			}
		}finally{
			if( doc != null ){
				docHandle.releasePDF();
			}
			if( folderSvc != null ){
				folderSvc.close();
			}
			
			LOGGER.exiting(CLASS_NAME, "importEmbeddedFiles");
		}
	}
	
	/******  V I S I B L E   I N T E R N A L   M E T H O D S   S I G N A T U R E S  ******/
	
	/**
	 *  Adds the specified PDFFileSpecification to the PDFNamedEmbeddedFiles using the specified name. This is the added 
	 *  to the default Portfolio collection folder.
	 *  
	 *  @param embeddedFiles	The Embedded Files to be added to.
	 *  @param nameKeyStr		The filename to assign to this embedded file.
	 *  @param fileSpec			THe FileSpec object that represents the embedded file.
	 *  
	 *  @throws PDFMException
	 *  @throws PDFException
	 *  @throws IOException
	 */
	@Override
	public void addEmbeddedFile(PDFNamedEmbeddedFiles embeddedFiles,
			String nameKeyStr, PDFFileSpecification fileSpec) throws PDFMException, PDFException, IOException
	{
		addEmbeddedFile(embeddedFiles, nameKeyStr, fileSpec, null);
	}
	
	/**
	 *  Adds the specified PDFFileSpecification to the PDFNamedEmbeddedFiles using the specified name. It is added to
	 *  the specified Collection folder.
	 *  
	 *  @param embeddedFiles	The embedded files to add the new embedded file to.
	 *  @param nameKeyStr		The name of the embedded file.
	 *  @param fileSpec			THe FileSpecification object that represents the file being added.
	 *  @param folder			The PDFCollection folder where the file is added.
	 *  
	 *  @throws PDFMException
	 *  @throws PDFException
	 *  @throws IOException
	 */
	public void addEmbeddedFile( PDFNamedEmbeddedFiles embeddedFiles,
			String nameKeyStr, PDFFileSpecification fileSpec,
			PDFCollectionFolder folder) throws PDFMException, PDFException,
			IOException {

		// A null key adds nothing and leaves the filename record unchanged.
		if (nameKeyStr != null) {
			// add the filespec
			byte[] nameBytes = nameKeyStr.getBytes();
			ASString newNameKey = null;
			
			// Handle possible UTF-16BE unicode encoding for name key
			if( FileUtil.isUTF16BE(nameBytes) ) {
			    newNameKey = new ASString(nameBytes);
			} else {    
			    byte[] utf16Bytes = FileUtil.getEncodedBytes(nameKeyStr, "UTF-16");
			    newNameKey = new ASString(utf16Bytes);
			}

			String parent = null;

			String name = FileUtil.getFileSpecFileName(fileSpec,new FilenameEncodings());

			if (folder != null)
			{
				PortfolioFolderService folderSvc = null;
				try
				{
					folderSvc = PortfolioFolderService.newInstance(getBaseDocHandle());
					parent = folderSvc.getPDFFolderPath(folder);
					
					// In a folder, the file goes into the collection folder instead of the
					// document's top-level name tree. It is recorded under that folder's path and
					// ID.
					PDFCollectionUtil.addFileToPDFCollectionFolder(
							newNameKey.asString(),
							fileSpec, folder);
					updateBaseDocEmbeddedFilenames(name, parent, folder.getID());
				}
				finally
				{
					if( null != folderSvc )
						folderSvc.close();
				}
			} else
			{
				embeddedFiles.addEntry(newNameKey, fileSpec);
				// -1 together with an empty parent marks a file at the root, outside any folder.
				updateBaseDocEmbeddedFilenames(name, "", -1);
			}
		}
	}	
	
	/**
	 *  Copies the file attachments from srcDoc to destDoc.
	 *  
	 *  @param destHandle		The PDFMDoc handle to the destination document.
	 *  @param srcHandle		The source PDFMDoc document handle.
	 *  @param assemblyContext 	The assembly context object.
	 *  
	 *  @throws AssemblyException
	 *  @throws IOException
	 */
	@Override
	public void copyDocAttachments(PDFMDocHandle destHandle, PDFMDocHandle srcHandle,
			AssemblyContext assemblyContext) throws PDFMException, IOException
	{
		PDFDocument destDoc = null;
		PDFDocument srcDoc = null;
		PortfolioFolderService destFolders = null;
		PortfolioFolderService srcFolders = null;
		
		try
		{
			destDoc = destHandle.acquirePDF();
			srcDoc = srcHandle.acquirePDF();
			destFolders = PortfolioFolderService.newInstance(destHandle);
			srcFolders = PortfolioFolderService.newInstance(srcHandle);
			
			PMMService pmmService = new PMMService(destDoc);
			
			PDFNameDictionary nameDictionary = srcDoc.requireCatalog().getNameDictionary();
			
			if (nameDictionary == null)
			{
				return;
			}
			
			PDFNamedEmbeddedFiles srcEmbeddedFiles = nameDictionary.getNamedEmbeddedFiles();
			
			if (srcEmbeddedFiles == null)
			{
				return;
			}
			
			byte[] srcNameKey = null;
			byte[] destNameKey = null;
			String srcUnameStr = null;
			String destUnameStr = null;
			PDFCollectionFolder srcPDFFolder = null;
			PDFCollectionFolder destPDFFolder = null;
			//	Validity checks that may be needed for Package files
			boolean srcHasUFentry = false;
			
			for (Iterator eIt = srcEmbeddedFiles.iterator(); eIt.hasNext();)
			{
				PDFTree.Entry srcEF = (PDFTree.Entry)eIt.next();
				srcNameKey = ((ASString)srcEF.getKey()).getBytes();
				
				PDFFileSpecification srcPdfSpec = (PDFFileSpecification)srcEF.getValue();
				if( srcPdfSpec == null )
				{
					continue;
				}
				
				//	per-file state must not carry over from the previous entry
				destUnameStr = null;
				destPDFFolder = null;
				
				srcHasUFentry = srcPdfSpec.getUnicodeName() != null;
				
				// get the Portfolio folder information from the source name key
				// then create the same one in the destination document.
				//	pdf folder from key
				srcPDFFolder = srcFolders.getPDFFolder(srcNameKey);
				String srcFolderPathname = srcFolders.getPDFFolderPath(srcPDFFolder);
				if( srcPDFFolder != null )
				{
					// A folder with no path maps to the root pathname "", and the same folder
					// structure is created or found in the destination.
					srcFolderPathname = (srcFolderPathname == null) ? "" : srcFolderPathname;
					destPDFFolder = destFolders.procureFolderWithPathname(srcFolderPathname);
				}
				
				//	get the source file's name.
				srcUnameStr = FileUtil.getFileSpecFileName(srcPdfSpec, new FilenameEncodings());

				//	set srcUnameStr to default name if necessary
				if (srcUnameStr == null)
				{
					// Source entries without a readable file name are copied under this fixed
					// name.
					srcUnameStr = "Attached File";
				}
				
				//	check the destination document for existing PDFNamedEmbeddedFiles 
				
				PDFNameDictionary destNameDict = destDoc.requireCatalog().getNameDictionary();
				PDFNamedEmbeddedFiles destNamedFiles = null;
				
				// A unique name is generated only when the destination already has embedded files.
				// Otherwise the source name is used unchanged.
				if (destNameDict != null)
				{
				    destNamedFiles = destNameDict.getNamedEmbeddedFiles();
					if (destNamedFiles != null)
					{
						//	find a unique file name key for the destination Doc
						PortfolioFolder folder = null;
						if( srcPDFFolder != null )
						{
							folder = new PortfolioFolder(srcFolderPathname);
							folder.setPdfFolder(destPDFFolder);
						}
						PackageFileDetails pfDetails = new PackageFileDetails(srcUnameStr);
						pfDetails.setPortfolioFolder(folder);
						destUnameStr = generateUniqueEFNameKey(destDoc, srcUnameStr, pfDetails);
						
					}
				}
				
				if( destUnameStr == null )
				{
					destUnameStr = srcUnameStr;
				}
				
				String destFolderUnameStr = destUnameStr;
				
				//	if it's in a folder, the name key carries the destination folder ID
				if( destPDFFolder != null )
				{
					// Prepend the folder ID to the name key
					destFolderUnameStr = new String("<" + destPDFFolder.getID() + ">"+destUnameStr );
					destNameKey = destFolderUnameStr.getBytes();
				}
				else
				{
					destNameKey = destUnameStr.getBytes();
				}
				
                // The whole key, including any folder prefix, is re-encoded so that the
                // destination key matches the UTF-16 form used when files are added.
                if( !FileUtil.isUTF16BE(destNameKey) )
                {
                    destNameKey = FileUtil.getEncodedBytes(destFolderUnameStr, "UTF-16");                   
                }
				
				// copy the embedded file into the destination document.
				PDFFileSpecification targetFileSpec = pmmService.copyNamedEmbeddedFile(srcDoc, srcNameKey, destNameKey);
				
				// A null result means nothing was copied, so no name is recorded. The record only
				// holds files that actually exist in the destination.
				if( targetFileSpec != null ){					
					// now add the destination filename to the filenames record
					if (destPDFFolder != null)
					{
						updateBaseDocEmbeddedFilenames(destUnameStr, srcFolderPathname, destPDFFolder.getID());
					}
					else
					{
						updateBaseDocEmbeddedFilenames(destUnameStr, "", -1);
					}
					
					targetFileSpec.setUnicodeName(destUnameStr);
				}
			}
		}
		catch (PDFException e)
		{
		    throw new AssemblyException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "copyDocAttachments"), e);
		}finally{
			
			if( destDoc != null ){
				destHandle.releasePDF();
			}
			
			if( srcDoc != null ){
				srcHandle.releasePDF();
			}
			
			if( destFolders != null ){
				destFolders.close();
			}
			if( srcFolders != null ){
				srcFolders.close();
			}
		}
	}
	
	/**
	 *  Generates a unique embedded file name key using the  supplied document handle.  
	 *  Overrides the implementation in the base class.
	 *  
	 *  @param destDoc			The destination PDFDocument.
	 *  @param unameStr			The unique name to be added to the destination document.
	 *  @param efDetails		The embedded file details.
	 *  
	 *  @return String - The unique key for the  embeded file object
	 *  
	 *  @throws PDFException
	 *  @throws PDFMException
	 *  @throws IOException
	 */
	@Override
	public String generateUniqueEFNameKey(PDFDocument destDoc, String unameStr,
			EmbeddedFileDetails efDetails) throws PDFException, PDFMException, IOException 
	{
		String methodName = "generateUniqueEFNameKey";
		LOGGER.entering(CLASS_NAME, "generateUniqueEFNameKey");
		
		// An empty or null name is rejected outright, because a unique name cannot be derived from
		// it.
		if (unameStr == null || unameStr.length() == 0)
		{
		    throw new RuntimeException("Internal error - unameStr must be set to a name.");
		}
		
		String resultName;
		
		try{
			//	ensure that the base doc filenames record is set up.
			// Desired behavior is to delay generating the embedded file 
			// filenames record until the first call to this method.  
			if (getBaseDocEmbeddedFilenames()  == null)
			{
				initFilenameRecord();
			}
					
			//	determine the destination folder path and ID.
			String parent = null;
			int folderID = -1;
			
			//	make modifications if it is a PackageFileDetails object and it has folders to deal with.
			if( efDetails instanceof PackageFileDetails )
			{
				PackageFileDetails pfDetails = (PackageFileDetails)efDetails;
				
				if( pfDetails.getPortfolioFolder() != null )
				{
					parent = pfDetails.getPortfolioFolder().getPath();
					folderID = pfDetails.getPortfolioFolder().getFolderID();
				}
			}
			
			//	a unique file name for this doc is one that doesn't have main doc collisions.
			if (getBaseDocEmbeddedFilenames().size() <= 0)
			{
				resultName = unameStr;
			}
			else
			{
				resultName = getUniqueFilename(unameStr, parent);
			}
		}finally{
			LOGGER.exiting(CLASS_NAME, "generateUniqueEFNameKey");
		}
			
		return resultName;
	}

	/**
	 * Determines if the embedded file is in the specified document. The method that takes the folderSvc
	 * parameter should be used in favor of this method whenever possible.
	 * 
	 * @param doc
	 *            The handle to the PDFDoc object.
	 * @param name
	 *            The embedded file name.
	 * @return byte[] the name key if the file exists already, null otherwise.
	 * @throws PDFMException
	 */
	@Override
	public byte[] isEmbeddedNameInDoc(PDFDocument doc, String name)
			throws PDFMException
	{
		String methodName = "isEmbeddedNameInDoc";
		LOGGER.entering(CLASS_NAME, "isEmbeddedNameInDoc");
		
		return isEmbeddedNameInDoc(doc, name, null);
	}
	
	/**
	 * Determines if the embedded file is in the specified document with the appropriate parent folder.
	 * 
	 * @param doc			The handle to the PDFDoc object.
	 * @param name			The embedded file name.
	 * @param folderSvc		The folder service object used to determine if the folder is present. This parm
	 * 						should be non-null only when searching document files.. 
	 * @return byte[] 		array that represents the filename in byte format.
	 * @throws PDFMException
	 */
	public byte[] isEmbeddedNameInDoc(PDFDocument doc, String name,
			PortfolioFolderService folderSvc) throws PDFMException
	{
		String methodName = "isEmbeddedNameInDoc";
		LOGGER.entering(CLASS_NAME, "isEmbeddedNameInDoc");
		
		try{
			try
			{
				// Access the embedded files object
				PDFNameDictionary nameDictionary = doc.requireCatalog()
						.getNameDictionary();
				
				if (nameDictionary == null) {
					return null;
				}
				
				PDFNamedEmbeddedFiles namedFiles = nameDictionary.getNamedEmbeddedFiles();
				
				if (namedFiles == null || namedFiles.isEmpty()) {
					return null;
				}
				
				byte[] nameBytes = null;
				
				// Look up the byte array for the key, based on the parent folder, if any.
				PDFCollectionFolder folder = null;
				// A folder is looked up only when a folder service is given. Otherwise the name is
				// searched as a top-level key.
				if(folderSvc != null){
					folder = folderSvc.getPDFFolder(name);
				}
				
				if( folder == null )
				{
					//	get the full name.
					nameBytes = namedFiles.findKey(name);
				}
				else
				{
					//	get the parent folder, all the root path, and then reconcile to get the file name only.
					String parentPath = folderSvc.getPDFFolderPath(folder);
					// The name is expected to begin with the folder's path. For example,
					// "/a/b/x.pdf" in folder "/a/b" leaves "/x.pdf", and the leading slash is then
					// stripped to give "x.pdf".
					String fname = name.substring(parentPath.length());
					if( fname.startsWith("/") )
					{
						fname = fname.substring(1);
					}
					
					
					//	use the folder's key value
					nameBytes = folder.findKey(fname);
				}
				
				// A zero-length key means the name was not found.
				if (nameBytes.length <= 0)
				{
					return null;
				}
				
				return nameBytes;
				
			} catch (PDFException e)
			{
				throw new PackageFilesException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S24007_EF_NAME_SEARCH_FAILURE, name), e);
			}
		}finally{
		
			LOGGER.exiting(CLASS_NAME, "isEmbeddedNameInDoc");
		}
	}

	/**
	 *  Initializes the Map of embedded filenames.
	 *  
	 *  @throws PDFMException	General PDFM exception
	 *  @throws IOException	Exception throw when problem occurs in the owning PDFL API.
	 */
	@Override
	protected void initFilenameRecord() throws PDFMException, IOException
	{
		// Without its own base document, this handler borrows the one held by the context's
		// embedded-files handler. If that is also absent, the record stays empty.
		if( getBaseDocHandle() == null &&
				getAssemblyContext() != null)
		{
			//	fall back to the base document handle of the context's embedded files handler
			PDFMDocHandle handle = getAssemblyContext().getEmbeddedFilesHandler().getBaseDocHandle();
			
			if (handle == null)
			{
				if( getBaseDocEmbeddedFilenames()  == null)
				{
					setBaseDocEmbeddedFilenames(new HashMap());
				}
				return;
			}
			
			setBaseDocHandle( handle );
		}
		
		//	create the filenames map if necessary.
		if( getBaseDocEmbeddedFilenames()  == null)
		{
			setBaseDocEmbeddedFilenames(new HashMap());
		}
		else{
			
			// An existing map is cleared so the record is rebuilt only from the document's current
			// contents.
			getBaseDocEmbeddedFilenames().clear();
		}
		
		
		PDFDocument pdfDoc = null;
		PDFCatalog catalog = null;
		PortfolioFolderService folderSvc = null;
		PDFPortableCollection collection = null;
		List<PDFTree.Entry> embeddedFilesArray = null;
		boolean initialized = false;
		
		try{
			pdfDoc = (PDFDocument)getBaseDocHandle().acquirePDF();
			catalog = pdfDoc.requireCatalog();
			String[] nameAri = new String[3];

			//	determine if Portfolio first
			if( catalog.getCollection() != null )
			{
				//	get the portfolio collection.
				collection = catalog.getCollection();
				
				//	iterate through the collection folders and place the embedded file names to the map.
				folderSvc = PortfolioFolderService.newInstance(getBaseDocHandle());
				// A collection without a root folder is not treated as a portfolio. Its files are
				// read from the name tree below.
				if (folderSvc.getRootFolder() != null)
				{
					Iterator<PDFCollectionFolder> fiter = folderSvc.getFolderIterator();
					
					while( fiter.hasNext() )
					{
						//	get folder.
						PDFCollectionFolder pdfFolder = fiter.next();
						String parent = folderSvc.getPDFFolderPath(pdfFolder);
						// Every folder path is mapped to its ID while the record is built.
						// getPathnameIDs exposes this map to callers.
						pathnameIDs.put(parent, new Integer(pdfFolder.getID()));
						
						//	get embedded files in folder.
						embeddedFilesArray = PDFCollectionUtil.getEmbeddedFiles(pdfFolder);
						
						if (embeddedFilesArray != null)
						{
							//	iterate over all embeded files in each folder.
							Iterator<PDFTree.Entry> iterator = embeddedFilesArray.iterator();
							
							while (iterator.hasNext())
							{
								PDFTree.Entry ef = iterator.next();
								if (ef.getValue() != null)
								{
									PDFFileSpecification fileSpec = (PDFFileSpecification)ef.getValue();
									String name = FileUtil.getFileSpecFileName(fileSpec,new FilenameEncodings());
									// Each file is recorded under its folder path, so equal names
									// in different folders do not collide.
									updateBaseDocEmbeddedFilenames(name, parent, pdfFolder.getID());
								}
							}
						}
					}
					initialized = true;
				}
			}
			
			//	non-Portfolio
			if( !initialized )
			{
				PDFNameDictionary nameDict = catalog.getNameDictionary();
				PDFNamedEmbeddedFiles namedFiles = null;
				
				if( nameDict != null )
				{
					namedFiles = nameDict.getNamedEmbeddedFiles();
				}
				
				if( namedFiles != null )
				{
					Iterator filesIter = namedFiles.iterator();
					

					while (filesIter.hasNext())
					{
						PDFTree.Entry ef = (PDFTree.Entry)filesIter.next();
						
						if (ef.getValue() != null)
						{
							String name = FileUtil.getFileSpecFileName((PDFFileSpecification)ef.getValue(),new FilenameEncodings());
							updateBaseDocEmbeddedFilenames(name, "", -1);
						}
					}
				}
			}
			
		} catch (PDFException e)
		{
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "initFilenameRecord"), e);
			
		}finally{
			
			if( folderSvc != null )
			{
				folderSvc.close();
			}
		
			// Release only a document that was acquired, so a failed acquire does not release
			// someone else's hold.
			if( pdfDoc != null ){
				getBaseDocHandle().releasePDF();
			}
		}
	}

	/**
	 *  Helper method that updates the record of embedded filenames. In the Package a filename is unique if it is globally unique 
	 *  to all other files at that level.
	 *  
	 *  @param thisName		The filename which is to be recorded
	 *  @param parent		The parent folder of the location where the file resides.
	 *  @param folderID		The folder ID of the where the file resides, if available.
	 *  
	 *  @throws PDFMException	PDF Modular General exception
	 *  @throws IOException	Exception is thrown when underlying PDFL API has encountered a problem.
	 */
	private void updateBaseDocEmbeddedFilenames(String thisName, String parent, int folderID) throws PDFMException, IOException
	{
		String fullPathname = getFullPathname(thisName, parent);

		if (getBaseDocEmbeddedFilenames()  == null)
		{
			initFilenameRecord();
		}

		// Keys are lower-cased, so names differing only in case count as the same file. The first
		// record stored for a path is kept and never overwritten.
		FilenameRecord record = getBaseDocEmbeddedFilenames().get(fullPathname.toLowerCase());

		if (record == null)
		{
			record = new FilenameRecord(thisName, folderID);
			getBaseDocEmbeddedFilenames().put(fullPathname.toLowerCase(), record);
		}
	}

	/**
     *  Helper method that updates the record of embedded filenames. Globally unique names are used as the embedded document names.
     *  
     *  @param name				The filename which is to be recorded
     *  
     *  @throws PDFMException	PDF Modular General exception
     *  @throws IOException		Underlying issue detected in the PDFL API.
     */
    private void updateBaseDocEmbeddedFilenames(String name) throws PDFMException, IOException
    {
        String thisName = name;
        
        // Desired behavior is to delay generating doc filenames record until first
        //    use since it may not be used.
        if (getBaseDocEmbeddedFilenames()  == null)
        {
            initFilenameRecord();
        }
        
        FilenameRecord record = getBaseDocEmbeddedFilenames().get(thisName.toLowerCase());
        
        if (record == null)
        {
            record = new FilenameRecord(thisName);
            getBaseDocEmbeddedFilenames().put(thisName.toLowerCase(), record);
        }
    }
	
	/**
	 *  Gets a unique filename from the FilenameRecord based on the supplied name and parent pathname provided so we can 
	 *  find all of the files. We return the thisName argument if no collisions occur.
	 *  
	 *  @param thisName		The name of the file.
	 *  @param parent		The path where the file is located
	 *  
	 *  @return String	the generated unique name
	 */
	public String getUniqueFilename(String thisName, String parent)
	{
		String fullPathname = getFullPathname(thisName, parent);
		// it is more convenient to manage filenames without the path, but
		// we have to use them with the path to determine collisions

		FilenameRecord record = getBaseDocEmbeddedFilenames()
				.get(fullPathname.toLowerCase());

		// A name that is not yet recorded is already unique and is returned as given.
		if (record == null)
			return thisName;

		// Numbered variants are tried in order from 0 until one is free within the same parent
		// path. The first free one is returned.
		int appendNumber = 0;

		while (getBaseDocEmbeddedFilenames().get(
				getFullPathname(record.getUniqueFilename(appendNumber),
								parent).toLowerCase()) != null)
		{
			appendNumber++;
		}

		return record.getUniqueFilename(appendNumber);
	}
}
