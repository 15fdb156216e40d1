/*
 * Manages the embedded files ("package files") of a PDF portable collection: it deletes, lists,
 * sorts and re-indexes them, exports them as an XML manifest plus data streams, and imports them
 * from such a manifest or from other documents. Each public method acquires the PDFDocument
 * through its PDFMDocHandle and releases it in a finally block, and does the same with any
 * PortfolioFolderService it opens. setPackageFileFields and setFolderFields queue values whose
 * schema key is not yet in the document in pendingFields, and processPendingFieldValues applies
 * them, so the new schema fields must be added before that call. Export runs the private
 * getPackageFiles through sortPackageFiles, getPackageXML, addPortfolioFoldersXML and
 * getPackageFileXML. Import runs importPackageFilesXML through getSchemaFieldFromXML,
 * processFolderNode and processPackageFilesNodes into importPackageFiles.
 */
package com.adobe.internal.pdfm.packagefiles;

import com.adobe.agl.text.Collator;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.io.ByteBufferByteReader;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.CollateralManager;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileByteReaderHolder;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFileDocHolder;
import com.adobe.internal.pdfm.filters.Filter;
import com.adobe.internal.pdfm.io.IOMonitor;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.packages.DefaultPackage;
import com.adobe.internal.pdfm.packages.PackageException;
import com.adobe.internal.pdfm.packages.PackageUtil;
import com.adobe.internal.pdfm.packages.PortfolioFolder;
import com.adobe.internal.pdfm.packages.PortfolioFolderService;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdfm.packages.SortField;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.XMLUtil;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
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
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterFlate;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItemComparator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItemData;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNameIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSort;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSubItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionUtil;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.TransformerHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * A service that manages Package Files operations for a
 * PDF portable collection document.
 */
public class PackageFilesService
{
	/** The logger used to log messages from this class. */
	private static final AdobeLogger LOGGER =  PDFMLogger.getAdobeLogger(PackageFilesService.class);

	/**
	 * Passed as the source class name to every LOGGER.entering and LOGGER.exiting call in this
	 * class.
	 */
	private static final String CLASS_NAME = "PackageFilesService"; //$NON-NLS-1$

	/**
	 * Namespace under which the export writer puts every manifest element and attribute. On
	 * import, elements are found with getElementsByTagName, which matches tag names rather than
	 * this namespace.
	 */
	private static final String PKGFILESNS = "http://ns.adobe.com/DDX/PackageFiles/1.0/"; //$NON-NLS-1$
	/**
	 * The element and attribute names below are shared by the XML writer (getPackageFiles,
	 * getPackageXML, the folder writers) and the parser (importPackageFilesXML, processFolderNode,
	 * processPackageFilesNodes). Renaming one constant changes both directions at once, which
	 * keeps exported manifests importable.
	 */
	private static final String PACKAGEFILES = "PackageFiles"; //$NON-NLS-1$
	private static final String PACKAGE		 = "Package"; //$NON-NLS-1$
	private static final String PACKAGEFILE	 = "PackageFile"; //$NON-NLS-1$
	private static final String SCHEMA		 = "Schema"; //$NON-NLS-1$
	private static final String DISPLAYORDER = "DisplayOrder"; //$NON-NLS-1$
	private static final String SORTORDER	 = "SortOrder"; //$NON-NLS-1$
	private static final String FIELDELEMENT = "Field"; //$NON-NLS-1$
	private static final String FIELDDATAELEMENT = "FieldData"; //$NON-NLS-1$
	private static final String FOLDER_ROOT_ELEMENT = "Folders"; //$NON-NLS-1$
	private static final String FOLDER_ELEMENT = "Folder"; //$NON-NLS-1$
	private static final String EDITABLE	 = "editable"; //$NON-NLS-1$
	private static final String VISIBLE		 = "visible"; //$NON-NLS-1$
	private static final String TYPEATTR	 = "type"; //$NON-NLS-1$
	private static final String PREFIX		 = "prefix"; //$NON-NLS-1$
	private static final String ASCENDING	 = "ascending"; //$NON-NLS-1$
	private static final String NAMEKEY 	 = "nameKey"; //$NON-NLS-1$
	private static final String FOLDER_ATTR  = "folder"; //$NON-NLS-1$
	private static final String REQUIRED     = "required"; //$NON-NLS-1$

	/**
	 * Taken from the context's package service in the constructor. It supplies the XML
	 * DocumentBuilder, adds and replaces embedded files, makes unique Unicode name keys and
	 * attachment keys, writes per-file info XML and reads file data.
	 */
	private PackageFilesHandler packageFilesHandler = null;
	private AssemblyContext assemblyContext = null;
	
	/**
	 * Field values whose display name had no key in the document schema when they were set.
	 * setPackageFileFields and setFolderFields append to it, and processPendingFieldValues reads
	 * it to apply the values once the schema holds their keys.
	 */
	private List<PendingFieldData> pendingFields= new LinkedList<PendingFieldData>();
	
	/**
	 * Pairs one deferred field with a single target. The constructor used decides whether the file
	 * specification or the folder is set, and the other stays null. processPendingFieldValues
	 * tests each for null to pick the matching processFieldItem overload.
	 */
	private class PendingFieldData
	{
		public PDFCollectionFolder folder = null;
		public PDFFileSpecification fileSpec = null;
		public PackageFilesField field = null;

		public PendingFieldData(PDFFileSpecification fileSpec, PackageFilesField field)
		{
			this.fileSpec = fileSpec;
			this.field = field;
		}
		
		public PendingFieldData(PDFCollectionFolder folder, PackageFilesField field)
		{
			this.folder = folder;
			this.field = field;
		}
	}
	
	
	/**
	 * Binds the service to an assembly context. The context must already provide a package
	 * service, because the handler is taken from it here and every later call relies on it.
	 */
	public PackageFilesService(AssemblyContext context)
	{
		assemblyContext = context;
		packageFilesHandler = context.getPackageService().getPackageFilesHandler();
	}

	/**
     * Delete selected portfolio files from a package collection document.
     *
     * @param docHandle a PDFMDocHandle encapsulating the package collection document from which to remove the package files
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
     *
     */
	public void deletePackageFiles(PDFMDocHandle docHandle) throws PDFMException, IOException
	{
		// Passing null options makes isSelected accept every entry that has a value, so this
		// overload removes every embedded file of a package document.
		deletePackageFiles(docHandle, null);
	}

	/**
     * Delete selected portfolio files from a package collection document.
     *
     * @param docHandle a PDFMDocHandle encapsulating the package collection document from which to remove the package files
     * @param options a {@link PackageFilesOptions} identifying the package files to be deleted. If null, all package files are deleted.
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
     *
     */
	public void deletePackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options) throws
																PDFMException, IOException
	{
		String methodName = "deletePackageFiles - with filter"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		// The EF_DELETE permission is checked before the document is acquired. A refused operation
		// therefore throws PackageFilesException without touching the document or needing a
		// release.
		checkPackageFilesPermissions(docHandle, ObjectOperations.EF_DELETE);
		
		PDFDocument doc = null;
		PortfolioFolderService folderSvc = null;

		try
		{
			// Released in finally only when acquisition succeeded, so each acquirePDF has exactly
			// one matching releasePDF, even on the early returns below.
			doc = docHandle.acquirePDF();

    		// For a document that is not a package, only a warning is logged and nothing is
    		// deleted. The finally block still releases the document, and folderSvc is still null
    		// at this point.
    		if(!assemblyContext.getPackageService().isPackage(docHandle))
    		{
    			LOGGER.log(PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG,
    					   docHandle.getDisplayName());
    			return;
    		}

    		// The collection is kept so its initial document name can be read now and cleared
    		// later if that entry is deleted. The comparison uses the name as it was before any
    		// removal.
    		PDFPortableCollection collection = doc.requireCatalog().getCollection();

    		// See if this document has an initial document, and, if so,
    		// what it is so we can tell if it will get deleted
    		ASString initialDocName = collection.getInitialDocumentName();

    		PDFNameDictionary nameDict = doc.requireCatalog().getNameDictionary();
    		// The folder service is opened before the name dictionary check, so the finally block
    		// closes it on the early return as well.
    		folderSvc = PortfolioFolderService.newInstance(docHandle);

    		if ( nameDict == null )
    		{
    			LOGGER.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND);
    			return;
    		}

    		// A name dictionary without an EmbeddedFiles tree is reported as "no package files"
    		// rather than as an error.
    		PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();

    		if( embeddedFiles != null)
    		{
    			// Now walk through the remaining keys. Delete according to options
    			Iterator eIt = embeddedFiles.iterator();
    			// Removing an entry invalidates the tree iterator, so after each removal the
    			// iterator is recreated and the scan starts again from the first key. Example with
    			// entries A, B and C all selected: A is removed, then B, then C, and a fourth pass
    			// finds nothing. Entries that are not selected are visited again on each pass,
    			// which is harmless.
    			ASString efName = null;

    			PDFTree.Entry ef;

    			while(eIt.hasNext())
    			{
    				ef = (PDFTree.Entry)eIt.next();

    				// This is cloning the name but disconnecting the object from Java memory so it won't cache problems.
    				efName = new ASString(((ASString) ef.getKey()).getBytes());

    				// An entry with a null value is never deleted. With null options every
    				// remaining entry is selected.
    				if (ef.getValue() != null && isSelected(ef, options, folderSvc))
    				{
    					// If this is the initial Doc, then we have to clear that out
    					if ( (initialDocName != null ) &&
    						 (initialDocName.equals(efName)) )
    					{
    						// Clearing the initial document name keeps the collection from naming
    						// an entry that no longer exists in the tree.
    						collection.setInitialDocumentName(null);
    					}

						// The entry is removed by its copied key bytes, and the copy is compared
						// against initialDocName by content above.
						embeddedFiles.removeEntry(efName);

						// Now see if no more files remain. If not, then delete the name directory
						if ( embeddedFiles.isEmpty() )
						{
							// When the last entry goes, the empty tree is detached from the name
							// dictionary. The iterator recreated next is over an empty tree, so
							// the loop ends.
							nameDict.removeNamedEmbeddedFiles();
						}

						// Must recreate this to avoid ConcModExcep
						eIt = embeddedFiles.iterator();
    				}
    			} // end while
    		}
    		else
    		{
    			LOGGER.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND);
    		}

		}
		catch (PDFException e)
		{
			// Only PDFException is wrapped here. PDFMException and IOException, including the
			// permission failure raised above, propagate unchanged.
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22022_PKG_DELETE_FAILED), e);
		}
		finally
		{
	        if(doc != null)
	        	docHandle.releasePDF();
	        if (folderSvc !=null)
	            folderSvc.close();

			LOGGER.exiting(CLASS_NAME, "deletePackageFiles - with filter"); //$NON-NLS-1$
		}
	}

	/**
	 * Export selected package files from a package collection document.
	 *
     * @param docHandle a PDFMDocHandle encapsulating a package collection document
     * @param options a {@link PackageFilesOptions} identifying the package files to be extracted
     * @param locale the Locale used to sort the package files
     *
     * @return a PackageFilesExtractInfo encapsulating the information extracted from the package files
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
	 *
	 */
	public PackageFilesExtractInfo exportPackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options,
																		Locale locale) throws PDFMException, IOException
	{
		String methodName = "exportPackageFiles - with filter"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		try
		{
			// Unlike deletion, export of a non-package document goes on after the warning, so the
			// manifest may still list embedded files of an ordinary PDF.
			checkPackageFilesPermissions(docHandle, ObjectOperations.EF_EXPORT);
			if(!assemblyContext.getPackageService().isPackage(docHandle))
			{
				LOGGER.log(PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG,
						   docHandle.getDisplayName());
			}
			// The LinkedHashMap keeps attachment keys in the order the files are written to the
			// manifest. That order follows the sorted list from sortPackageFiles.
			Map<String, InputStreamHandle> packageFilesData = new LinkedHashMap<String, InputStreamHandle>();
			// getPackageFiles fills packageFilesData as a side effect and returns the XML
			// manifest. Both are wrapped together, and their keys match the attachmentKey
			// attributes in the XML.
			InputStream packageFilesInfo = getPackageFiles(docHandle, options, packageFilesData, locale);
			return new PackageFilesExtractInfo(packageFilesData, packageFilesInfo);
		}
		finally
		{
			LOGGER.exiting(CLASS_NAME, "exportPackageFiles - with filter"); //$NON-NLS-1$
		}
	}

	/**
     * Write the XML content of a package collection manifest.
     * @param docHandle a PDFMDocHandle encapsulating a package collection document
     * @param handler a TransformerHandler used to write XML content
     * @param nameSpace the namespace used to write elements in XML content
     *
     * @throws PDFMException thrown general processing errors
     * @throws SAXException
	 *
	 */
	public void writePackageXML(PDFMDocHandle docHandle, TransformerHandler handler,
											String nameSpace) throws PDFMException, SAXException
	{
		// Writes only the Package element and its schema, display order and sort order children.
		// The caller must already have started the document and any enclosing element on the
		// handler.
		AttributesImpl atts = new AttributesImpl();
		handler.startElement(nameSpace, PACKAGE, PACKAGE, atts);

		getPackageXML(docHandle, handler, nameSpace);

		handler.endElement(nameSpace, PACKAGE, PACKAGE);
	}

	/**
	 * Add package file field values to the specified file specification.
	 *
     * @param docHandle a PDFMDocHandle encapsulating a package collection document
     * @param fileSpec a PDFFileSpecification used to access the embedded file
     * @param fieldList a List containing package file fields to add to the embedded file
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
	 *
	 */
	public void setPackageFileFields(PDFMDocHandle docHandle, PDFFileSpecification fileSpec,
										List fieldList) throws PDFMException, IOException
	{
		String methodName = "setPackageFileFields"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		// A null fileSpec, a null list or an empty list all return before the document is
		// acquired, so no release is needed.
		if(fileSpec == null)
			return;

		if(fieldList == null)
			return;

		if(fieldList.size() == 0)
			return;

		PDFDocument doc = null;

		try
		{
			doc = docHandle.acquirePDF();

			PDFPortableCollection collection = doc.requireCatalog().getCollection();

    		// A document without a collection ignores every field, because the values have no
    		// schema to attach to.
    		if ( collection == null ) return;

    		PDFCollectionItem citem = fileSpec.getCollectionItem();

    		if(citem == null)
    			citem = PDFCollectionItem.newInstance(doc);

    		Iterator itr = fieldList.iterator();

    		while(itr.hasNext())
			{
    			PackageFilesField entry = (PackageFilesField)itr.next();

    			SchemaField schemaField = entry.getSchemaField();
    			// The docHandle form resolves the field's display name against this document's
    			// schema. A null key means the schema has no such field yet.
    			ASName fieldKey = schemaField.getFieldKey(docHandle);

    			// handle case where this field is in the list but not
    			// yet in the PDF document Schema.
    			if ((fieldKey == null) && (!PackageFilesField.isBuiltInKey(schemaField)))
    			{
    				pendingFields.add(new PendingFieldData(fileSpec, entry));
    				LOGGER.fine("Saving field "+entry.getSchemaField().getDisplayName()+" to add later.");
    				continue;
    			}

    			//reassign the type to Text if the key is a builtIn key.
    			//no need to worry about the case key is null and builtInKey, as it has already
    			// been taken care when the field name is modified.
    			replaceBuiltInKeys(schemaField);

    			PDFCollectionFieldType type = schemaField.getType();
    			// processFieldItem acquires the document again while it is already held here. Each
    			// nested acquirePDF is paired with its own releasePDF in that method's finally
    			// block.
    			processFieldItem(docHandle, fileSpec, entry, type);
			}
		}
		catch (PDFException e)
		{
			// A PDFException from any field aborts the remaining fields in the list. Values
			// already written to the file specification stay written.
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                			docHandle.getDisplayName()), e);
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "setPackageFileFields"); //$NON-NLS-1$
		}
	}


	/**
	 * Add metadata field values to the specified portfolio folder.
	 *
     * @param docHandle a PDFMDocHandle encapsulating a package collection document
     * @param folders a List of {@link PortfolioFolder} objects containing field metadata
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
	 *
	 */
	public void setFolderFields(PDFMDocHandle docHandle, List<PortfolioFolder> folders)
											throws PDFMException, IOException
	{
		String methodName = "setFolderFields"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		PDFDocument doc = null;
		
		try
		{
			doc = docHandle.acquirePDF();

			// The folders list must not be null, because it is iterated directly.
			// processFolderNode builds it during XML import.
			Iterator <PortfolioFolder> itr = folders.iterator();

			while(itr.hasNext())
			{
				PortfolioFolder folder = itr.next();
				List fieldList = folder.getFields();

				// Folders without field values are skipped.
				if ((fieldList == null) || (fieldList.size() == 0))
					continue;

				// A folder is skipped without error when its PDF folder has not been created or
				// attached. processFolderNode attaches it before this method runs on import.
				PDFCollectionFolder pdfFolder = folder.getPdfFolder();
				if(pdfFolder == null)
		        {
		            continue;
		        }
				
				PDFCollectionItem citem = pdfFolder.getCollectionItem();

				if (citem == null)
					citem = PDFCollectionItem.newInstance(doc);

				Iterator fiter = fieldList.iterator();

				while (fiter.hasNext())
				{
					PackageFilesField entry = (PackageFilesField) fiter.next();

					SchemaField schemaField = entry.getSchemaField();
					ASName fieldKey = schemaField.getFieldKey(docHandle);

					// handle case where this field is in the list but
					// not yet in the PDF document Schema.
					if ((fieldKey == null)
							&& (!PackageFilesField.isBuiltInKey(schemaField))) {
						// The deferred entry records the folder as its target, so
						// processPendingFieldValues later calls the folder overload of
						// processFieldItem.
						pendingFields.add(new PendingFieldData(pdfFolder, entry));
						LOGGER.fine("Saving field "+ entry.getSchemaField().getDisplayName() + " to add later.");
						continue;
					}

					// reassign the type to Text if the key is a builtIn key.
					// no need to worry about the case key is null and builtInKey,
					// as it has already been taken care when the field name is modified.
					replaceBuiltInKeys(schemaField);

					PDFCollectionFieldType type = schemaField.getType();
					processFieldItem(docHandle, pdfFolder, entry, type);
				}
			}
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
            				docHandle.getDisplayName()), e);
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "setFolderFields"); //$NON-NLS-1$
		}
	}
	

	/**
	 * Second pass for field values deferred by setPackageFileFields and setFolderFields. It is
	 * meant to run after schema fields have been added to the document, and it returns at once
	 * when nothing was deferred.
	 */
	public void processPendingFieldValues(PDFMDocHandle docHandle)
		throws PDFMException, IOException
	{
		String methodName = "processPendingFieldValues"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		if ( pendingFields.size() == 0 ) return;
		
		PDFDocument doc = null;

		try
		{
			doc = docHandle.acquirePDF();

			// Without a collection, deferred values cannot be applied, and the method returns
			// without logging them.
			PDFPortableCollection collection = doc.requireCatalog().getCollection();

    		if ( collection == null ) return;

    		// If we've had fields to defer, we bet we've just added new schema
    		// fields to the PDFCollectionSchema object, because that's how we'd
    		// get those schema objects.  So we don't need to set it back into
    		// the PDFPackageCollection object.
    		PDFCollectionSchema schema = doc.requireCatalog().getCollection().getSchema();

			Iterator<PendingFieldData> itr = pendingFields.iterator();

			while(itr.hasNext())
			{
    			PendingFieldData entry = itr.next();
    			ASName asNameKey = null;

    			PDFFileSpecification fileSpec = entry.fileSpec;
    			PDFCollectionFolder folder = entry.folder;

    			SchemaField schemaField = entry.field.getSchemaField();
    			// Deferred entries were never built-in keys, given the queuing conditions, so for
    			// them the key comes from the current schema. A key that is still null falls
    			// through to the warning below.
    			if ( !( PackageFilesField.isBuiltInKey(schemaField) ) )
    				asNameKey = schemaField.getFieldKey(docHandle);

    			// handle case where this field is in the list but not
    			// in the document Schema.
    			if (asNameKey != null ) {

    				// The type comes from the document schema rather than from the SchemaField, so
    				// the value is converted to whatever type the document now defines for that
    				// key.
    				PDFCollectionField field = schema.get(asNameKey);
    				PDFCollectionFieldType type = field.getFieldType();

    				// Exactly one of fileSpec and folder is set, depending on which
    				// PendingFieldData constructor queued the entry.
    				if(fileSpec != null)
    					processFieldItem(docHandle, fileSpec, entry.field, type);

    				if (folder != null)
    					processFieldItem(docHandle, folder, entry.field, type);

    				continue;
    			}

    			// We specifically create a message for this case
    			// so the user can notice a field went missing.
    			LOGGER.log(PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC,
    					   docHandle.getDisplayName(),
    					   entry.field.getSchemaField().getDisplayName());
			}
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
        				docHandle.getDisplayName()), e);
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "processPendingFieldValues"); //$NON-NLS-1$
		}
	}


	/**
	 * Writes one field value into a file specification, according to the schema type. Sizes are
	 * refused with a warning. Date and number values are converted, and a failed conversion is
	 * logged and leaves nothing stored. Text becomes collection item data. Desc, file, ModDate and
	 * CreationDate set the specification's own properties instead of item data.
	 */
	private void processFieldItem(PDFMDocHandle docHandle, PDFFileSpecification fileSpec,
											PackageFilesField field, PDFCollectionFieldType type)
											throws PDFException, PDFMException, IOException
	{
		PDFDocument doc = null;

		try
		{
			doc = docHandle.acquirePDF();

    		// This key names the collection item entry written below. The Desc, file and date
    		// branches do not use it.
    		ASName asNameKey = field.getSchemaField().getFieldKey();

    		// Size and compressed size describe the embedded data itself, so they cannot be set
    		// from field values.
    		if  (type == PDFCollectionFieldType.size)
    		{
    			LOGGER.log(PDFMMsgSet.PDFM_W22012_SIZE_CANNOT_BE_CHANGED,
    					   docHandle.getDisplayName());

    			return;
    		}

    		if  (type == PDFCollectionFieldType.compressedSize)
    		{
    			LOGGER.log(PDFMMsgSet.PDFM_W22012_SIZE_CANNOT_BE_CHANGED,
    					   docHandle.getDisplayName());

    			return;
    		}

    		PDFCollectionItemData item = null;
    		boolean typeConversionFailed = false;

    		// convertType throws PDFMException for an unparsable value. Catching it here lets the
    		// method log W22013, keep item null and move on, so one bad value does not fail the
    		// whole list.
    		if(type == PDFCollectionFieldType.date)
    		{
    			try
    			{
    				field.convertType(type);
    			}
    			catch (PDFMException pdfmE)
    			{
    				typeConversionFailed = true;
    			}

    			if (typeConversionFailed )
    			{
    				LOGGER.log(PDFMMsgSet.PDFM_W22013_FIELD_DATEVALUE_CONVERSION_FAILED,
    						   field.getStringValue());
    			}
    			else
    			{
    				Calendar date = field.getDateValue();
    				TimeZone timeZone = date.getTimeZone();
    				// The ASDate keeps the Calendar's own time zone, so the stored date keeps the
    				// offset the value was given with.
    				ASDate asDate = new ASDate(date.getTime(), timeZone);
    				item = PDFCollectionItemData.newInstance(doc, asDate, asNameKey);
    			}

    		}
    		else if(type == PDFCollectionFieldType.number)
    		{
    			try
    			{
    				field.convertType(type);
    			}
    			catch (PDFMException pdfmE)
    			{
    				typeConversionFailed = true;
    			}

    			if (typeConversionFailed)
    			{
    				LOGGER.log(PDFMMsgSet.PDFM_W22014_FIELD_NUMVALUE_CONVERSION_FAILED,
    						   field.getStringValue());
    			}
    			else
    			{
    				// Every number is stored as a Double, whatever Number subclass convertType
    				// produced. For example, an integer 5 is stored as 5.0.
    				Number num = new Double(field.getNumberValue().doubleValue());
    				item = PDFCollectionItemData.newInstance(doc, num, asNameKey);
    			}
    		}
    		else if(type == PDFCollectionFieldType.text)
    		{
    			item = PDFCollectionItemData.newInstance(doc, field.getStringValue(), asNameKey);
    		}
    		else if(type == PDFCollectionFieldType.Desc)
    		{
    			fileSpec.setDescription(field.getStringValue());
    		}
    		else if(type == PDFCollectionFieldType.file)
    		{
    			// The byte file name uses String.getBytes with the platform default charset, and
    			// the Unicode name keeps the exact string.
    			fileSpec.setFileName(field.getStringValue().getBytes());
    			fileSpec.setUnicodeName(field.getStringValue());
    		}
    		else if(type == PDFCollectionFieldType.ModDate)
    		{
    			// The XML date string is parsed to a Calendar, formatted as a PDF date string and
    			// wrapped in an ASDate. The specification must already have an embedded file with
    			// file info to receive it.
    			Calendar modCal = DateUtils.xmlDateToCalendar(field.getStringValue());
    			String processedDate = DateUtils.convertPDFCalendarToString(modCal);
    			ASDate modDate = new ASDate(processedDate);
    			fileSpec.getEmbeddedFile().getFileInfo().setModificationDate(modDate);
    		}
    		else if(type == PDFCollectionFieldType.CreationDate)
    		{
    			Calendar createCal = DateUtils.xmlDateToCalendar(field.getStringValue());
    			String processedDate = DateUtils.convertPDFCalendarToString(createCal);
    			ASDate createDate = new ASDate(processedDate);
    			fileSpec.getEmbeddedFile().getFileInfo().setCreationDate(createDate);
    		}

    		if(item != null)
    		{
    			PDFCollectionItem citem = fileSpec.getCollectionItem();

    			if(citem  == null)
    				citem = PDFCollectionItem.newInstance(doc);

    			// Without a prefix the value is stored as plain data. With a prefix it becomes a
    			// sub-item that carries the prefix text along with the value under the same key.
    			if(field.getPrefix() == null)
    			{
    				citem.setData(asNameKey, item);
    			}
    			else
    			{
    				PDFCollectionSubItem subItem = PDFCollectionSubItem.newInstance(doc, item,
    																				field.getPrefix(),
    																				asNameKey);
    				citem.setSubItem(asNameKey, subItem);
    			}

    			// Setting the item back attaches one that was newly created above. For an existing
    			// item the changes are already in place.
    			fileSpec.setCollectionItem(citem);
    		}
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();
		}
	}

	/**
	 * Folder counterpart of the file-specification overload, with the same type rules and
	 * conversion-failure handling. Desc, file, ModDate and CreationDate act on the folder itself:
	 * file renames the folder, and the dates are set directly on it.
	 */
	private void processFieldItem(PDFMDocHandle docHandle, PDFCollectionFolder folder,
										PackageFilesField field, PDFCollectionFieldType type)
										throws PDFException, PDFMException, IOException
	{
		PDFDocument doc = null;

		try
		{
			doc = docHandle.acquirePDF();

			ASName asNameKey = field.getSchemaField().getFieldKey();

			if  (type == PDFCollectionFieldType.size)
			{
				LOGGER.log(PDFMMsgSet.PDFM_W22012_SIZE_CANNOT_BE_CHANGED,
						   docHandle.getDisplayName());

				return;
			}

			if  (type == PDFCollectionFieldType.compressedSize)
			{
				LOGGER.log(PDFMMsgSet.PDFM_W22012_SIZE_CANNOT_BE_CHANGED,
						   docHandle.getDisplayName());

				return;
			}

			PDFCollectionItemData item = null;
			boolean typeConversionFailed = false;

			if(type == PDFCollectionFieldType.date)
			{
				try
				{
					field.convertType(type);
				}
				catch (PDFMException pdfmE)
				{
					typeConversionFailed = true;
				}

				if (typeConversionFailed )
				{
					LOGGER.log(PDFMMsgSet.PDFM_W22013_FIELD_DATEVALUE_CONVERSION_FAILED,
							   field.getStringValue());
				}
				else
				{
					Calendar date = field.getDateValue();
					TimeZone timeZone = date.getTimeZone();
					ASDate asDate = new ASDate(date.getTime(), timeZone);
					item = PDFCollectionItemData.newInstance(doc, asDate, asNameKey);
				}

			}
			else if(type == PDFCollectionFieldType.number)
			{
				try
				{
					field.convertType(type);
				}
				catch (PDFMException pdfmE)
				{
					typeConversionFailed = true;
				}

				if (typeConversionFailed)
				{
					LOGGER.log(PDFMMsgSet.PDFM_W22014_FIELD_NUMVALUE_CONVERSION_FAILED,
							   field.getStringValue());
				}
				else
				{
					Number num = new Double(field.getNumberValue().doubleValue());
					item = PDFCollectionItemData.newInstance(doc, num, asNameKey);
				}
			}
			else if(type == PDFCollectionFieldType.text)
			{
				item = PDFCollectionItemData.newInstance(doc, field.getStringValue(), asNameKey);
			}
			else if(type == PDFCollectionFieldType.Desc)
			{
				folder.setDescription(field.getStringValue());
			}
			else if(type == PDFCollectionFieldType.file)
			{
				// A file-type value renames the folder within its current parent, so the folder
				// keeps its place in the tree.
				folder.setName(folder.getParent(), field.getStringValue());
			}
			else if(type == PDFCollectionFieldType.ModDate)
			{
				Calendar modCal = DateUtils.xmlDateToCalendar(field.getStringValue());
				String processedDate = DateUtils.convertPDFCalendarToString(modCal);
				ASDate modDate = new ASDate(processedDate);
				folder.setModificationDate(modDate);
			}
			else if(type == PDFCollectionFieldType.CreationDate)
			{
				Calendar createCal = DateUtils.xmlDateToCalendar(field.getStringValue());
				String processedDate = DateUtils.convertPDFCalendarToString(createCal);
				ASDate createDate = new ASDate(processedDate);
				folder.setCreationDate(createDate);
			}
			// As with file specifications, a prefix turns the value into a sub-item, and the item
			// is set back so a newly created one becomes attached.
			if(item != null)
			{
				PDFCollectionItem citem = folder.getCollectionItem();

				if(citem  == null)
					citem = PDFCollectionItem.newInstance(doc);

				if(field.getPrefix() == null)
				{
					citem.setData(asNameKey, item);
				}
				else
				{
					PDFCollectionSubItem subItem = PDFCollectionSubItem.newInstance(doc, item,
																					field.getPrefix(),
																					asNameKey);
					citem.setSubItem(asNameKey, subItem);
				}

				folder.setCollectionItem(citem);
			}
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();
		}
	}

	/**
     * Import package files information from the specified collateral.
     * @param docHandle a PDFMDocHandle encapsulating a package collection
     * @param pkgFilesInfo a PackageFilesExtractInfo object encapsulating the collateral from which to import package files
     * @param collateral a CollateralManager used to access the collateral
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
	 *
	 */
	public void importPackageFilesXML(PDFMDocHandle docHandle, PackageFilesExtractInfo pkgFilesInfo,
														CollateralManager collateral)
										throws PDFMException, IOException
	{
		// Import order matters: the schema and package settings come first, then the folders, then
		// the files. Field values on folders and files need the schema keys and the created
		// folders to be in place.
		String methodName = "importPackageFilesXML"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		PDFDocument doc = null;

		// The import permission is checked before the XML stream is read, so a refused document is
		// not parsed.
		checkPackageFilesPermissions(docHandle, ObjectOperations.EF_IMPORT);
		
		InputStream pkgFilesIS = pkgFilesInfo.getPackageFilesXML();

		List<SchemaField> schemaList = new LinkedList<SchemaField>();
		List<String> displayOrderList  = new LinkedList<String>();
		List<SortField> sortOrderList = new LinkedList<SortField>();

		try
		{
			doc = docHandle.acquirePDF();

			DocumentBuilder builder = packageFilesHandler.getDocumentBuilder();

			// Parse errors surface as SAXException or CharConversionException, which are mapped to
			// the XML parse failure message below.
			Document xmlDoc = builder.parse(pkgFilesIS);

			// Only the first PackageFiles element is used. Without one, the method logs a warning
			// and returns with the document unchanged.
			Element rootNode = (Element)xmlDoc.getElementsByTagName(PACKAGEFILES).item(0);

			if(rootNode == null)
			{
				LOGGER.log(PDFMMsgSet.PDFM_W22005_PKG_IMPORT_XML_NOT_VALID);
				return;
			}

			// The Package element is optional. Without it, the existing package settings are left
			// alone, and only folders and files are imported.
			Element pkgNode = (Element)rootNode.getElementsByTagName(PACKAGE).item(0);

			if(pkgNode != null)
			{
				// Process the schema
				Element schemaElement = (Element)pkgNode.getElementsByTagName(SCHEMA).item(0);

				// getElementsByTagName finds Field elements at any depth under Schema, in document
				// order. That order becomes the order of schemaList.
				if(schemaElement != null)
				{
					NodeList schemaNodes = schemaElement.getElementsByTagName(FIELDELEMENT);

					for(int i=0; i< schemaNodes.getLength(); i++)
					{
						Element schemaNode = (Element)schemaNodes.item(i);

						// getSchemaFieldFromXML returns null only when the element has no
						// attribute map, and such fields are skipped.
						SchemaField schemaField = getSchemaFieldFromXML(schemaNode);

						if(schemaField != null)
							schemaList.add(schemaField);
					}
				}

				// Process the Display Order
				Element doElement = (Element)pkgNode.getElementsByTagName(DISPLAYORDER).item(0);

				if(doElement != null)
				{
					NodeList doNodes = doElement.getElementsByTagName(FIELDELEMENT);

					// Use a list here to allow duplicates
					for(int i=0; i< doNodes.getLength(); i++)
					{
						// Field elements without a name attribute are left out of the display
						// order.
						Element doNode = (Element)doNodes.item(i);

						NamedNodeMap doAttrs = doNode.getAttributes();

						Node doNameAttr = doAttrs.getNamedItem("name");

						if(doNameAttr != null)
						{
							String doName = doNameAttr.getNodeValue();

							displayOrderList.add(doName);
						}
					}
				}

				Element soElement = (Element)pkgNode.getElementsByTagName(SORTORDER).item(0);

				if(soElement != null)
				{
					NodeList soNodes = soElement.getElementsByTagName(FIELDELEMENT);

					// isAscending is kept across iterations, so a Field without an ascending
					// attribute inherits the previous field's direction. Example: A with
					// ascending="false" and then B without the attribute gives a descending sort
					// on both. Boolean.valueOf yields true only for "true", ignoring case.
					boolean isAscending = true;

					for(int i=0; i< soNodes.getLength(); i++)
					{
						Element soNode = (Element)soNodes.item(i);

						NamedNodeMap soNodeAttrs = soNode.getAttributes();

						Node soNameAttr = soNodeAttrs.getNamedItem("name");
						Node soAscendAttr = soNodeAttrs.getNamedItem(ASCENDING);

						if(soAscendAttr != null)
						{
							String ascendVal = soAscendAttr.getNodeValue();
							isAscending = Boolean.valueOf(ascendVal).booleanValue();
						}

						if(soNameAttr != null)
						{
							SortField sortField = new SortField(soNameAttr.getNodeValue(),
																isAscending);

							sortOrderList.add(sortField);
						}
					}
				}

				// Now create the Package
				com.adobe.internal.pdfm.packages.Package newPackage =
					new com.adobe.internal.pdfm.packages.Package(schemaList, displayOrderList,sortOrderList);

				// If this isn't yet a package, go ahead and set the new package
				if (!assemblyContext.getPackageService().isPackage(docHandle))
				{
					// A document that is not yet a package receives the new package outright,
					// while an existing package has the imported settings merged into it.
					assemblyContext.getPackageService().setPackage(docHandle, newPackage);
				}
				else
				{
					assemblyContext.getPackageService().aggregatePackage(docHandle, newPackage);
				}
			} // End pkgNode != null

			// Now initialize the portfolio folders if present.
			NodeList foldersNode = rootNode.getElementsByTagName(FOLDER_ROOT_ELEMENT);

			// Only the first Folders element is read. Its element children are the top-level
			// folders, placed under the root path "/".
			if (foldersNode.getLength() > 0) {
				PortfolioFolderService folderSvc = null;
				try {
					folderSvc = PortfolioFolderService.newInstance(docHandle);
					Node rootFolder = foldersNode.item(0);
					int numChildren = rootFolder.getChildNodes().getLength();
					if (numChildren > 0) {
						List<PortfolioFolder> portfolioFolders = new ArrayList<PortfolioFolder>();
						for (int ndx = 0; ndx < numChildren; ndx++) {
							Node child = rootFolder.getChildNodes().item(ndx);
							// Whitespace text between elements is skipped, so only element
							// children are handed to processFolderNode.
							if (child instanceof Element) {
								Element folderElem = (Element) child;
								processFolderNode(folderElem, "/", folderSvc, portfolioFolders);
							}
						}
						// Folder field values are applied after every folder has been created and
						// attached, because setFolderFields skips folders whose PDF folder is not
						// set.
						setFolderFields(docHandle, portfolioFolders);
					}
				} finally {
					// The folder service is closed here even when folder processing fails. The
					// outer finally does not know about it.
					if (folderSvc != null) folderSvc.close();
				}
			}

			// Now embed the files
			pkgFilesInfo.getPackageFilesData();

			// PackageFile elements are collected at any depth under the root, in document order.
			// Each one is turned into an import record with its collateral stream.
			NodeList pkgFilesNodes = rootNode.getElementsByTagName(PACKAGEFILE);

			List<EmbeddedFileByteReaderHolder> filesToImport = 
				processPackageFilesNodes(pkgFilesNodes, pkgFilesInfo.getFilenameEncodings(),  collateral);

			// An import with no readable files fails. The package settings and folders applied
			// above stay in the document.
			if(filesToImport.isEmpty())
				throw new PackageFilesException(MsgUtil.getMsg(
									PDFMMsgSet.PDFM_S22010_PKGFILES_IMPORTXMLFILESNOTFOUND_FAILURE));

			// Now import files
			importPackageFiles(docHandle, filesToImport);

		}
		catch (PackageFilesException pfe)
		{
			// Rethrown as is, so the specific message, such as a missing required file, reaches
			// the caller unwrapped.
			throw pfe;
		}
		catch(CharConversionException cce)
		{
			// CharConversionException is an IOException raised during parsing. It is reported as
			// an XML parse failure, while other IOExceptions propagate unchanged.
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22015_PKG_XMLPARSE_FAILURE), cce);
		}
		catch (SAXException se)
		{
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22015_PKG_XMLPARSE_FAILURE), se);
		}
		catch (PDFException e)
		{
			// A PDFException from settings, folders or file import is reported with the general
			// import failure message.
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22016_PKGFILES_IMPORT_FAILURE), e);
		}
		finally
		{
	        if(doc != null)
	        	docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "importPackageFilesXML"); //$NON-NLS-1$
		}
	}


	/**
     * Import package files encapsulated using an EmbeddedFileByteReaderHolder
     * @param docHandle a PDFMDocHandle encapsulating a package collection
     * @param importDataList a List of EmbeddeFileByteReaderHolder objects containing package file information
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
	 *
	 */
	public void importPackageFiles(PDFMDocHandle docHandle, List<EmbeddedFileByteReaderHolder> importDataList)
			throws PDFMException, IOException
	{
		String methodName = "importPackageFiles"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		checkPackageFilesPermissions(docHandle, ObjectOperations.EF_IMPORT);
		
		try
		{
			// The handler is shared by the whole service, so the base document set here stays in
			// effect for later handler calls until the next import replaces it.
			packageFilesHandler.setBaseDocHandle(docHandle);
			packageFilesHandler.importEmbeddedFiles(docHandle, importDataList);
			// The document's minimum version is raised to PDF 1.7 only after the files were
			// imported without error.
			docHandle.setMinimumVersion(PDFVersion.v1_7);
		}
		catch (PackageFilesException pdfmE)
		{
			throw pdfmE;
		}
		catch(PDFException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22016_PKGFILES_IMPORT_FAILURE), e);
		}
		finally
		{
			LOGGER.exiting(CLASS_NAME, "importPackageFiles"); //$NON-NLS-1$
		}
	}

	/**
     * Determine if a package collection document has package files.
     * @param docHandle a PDFMDocHandle encapsulating a package collection
     *
     * @throws PDFMException thrown general processing errors
     * @throws IOException thrown if an I/O error occurs
	 *
	 *
	 */
	public boolean hasPackageFiles(PDFMDocHandle docHandle) throws PDFMException, IOException
	{
		String methodName = "hasPackageFiles"; //$NON-NLS-1$
		
		boolean hasFiles = false;
		PDFDocument doc = null;

		try
		{
			LOGGER.entering(CLASS_NAME, methodName);
			doc = docHandle.acquirePDF();
			// The result only reports whether the embedded-file list is non-null. The list's size
			// is not checked.
			if(PDFCollectionUtil.getEmbeddedFilesFromPDFDoc(doc) != null)
			{
				hasFiles = true;
			}
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
        				docHandle.getDisplayName()), e);
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "hasPackageFiles"); //$NON-NLS-1$
		}
		return hasFiles;
	}

	  /**
	   * Return a List of package files for a document.
	   *
	   * Note: This method does not sort the list.
	   *
	   *@param docHandle Document containing package files
	   *@param options  PackageFilesOptions to apply to package file list
	   *@return List<PDFTree.Entry> stored package files.
	   *@throws PDFMException
	   *@throws IOException
	   */
	public List<PDFTree.Entry> getPackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options) throws
																	PDFMException, IOException
	{
		String methodName = "getPackageFiles"; //$NON-NLS-1$
		PDFDocument doc = null;
		PortfolioFolderService folderSvc = null;
		try
		{
			LOGGER.entering(CLASS_NAME, methodName);

			doc = docHandle.acquirePDF();

			// The folder service is opened before the collection check, so finally closes it on
			// every return path.
			folderSvc = PortfolioFolderService.newInstance(docHandle);


			PDFPortableCollection collection = doc.requireCatalog().getCollection();

			// Returns null when the document is not a collection, and an empty list when it is a
			// collection without embedded files. Callers can tell the two cases apart.
			if ( collection == null ) return null;

			List<PDFTree.Entry> embFilesList = PDFCollectionUtil.getEmbeddedFilesFromPDFDoc(doc);

			ArrayList<PDFTree.Entry> filtered = new ArrayList<PDFTree.Entry>();
			if (embFilesList == null) return filtered;
			Iterator<PDFTree.Entry> iterator = embFilesList.iterator();
			while (iterator.hasNext())
			{
				PDFTree.Entry ef = iterator.next();
				// Uses the same selection rules as deletion and export, so one PackageFilesOptions
				// value selects the same files in all three operations.
				if (ef.getValue() != null && isSelected(ef, options, folderSvc))
				{
					filtered.add(ef);
				}
			}
			return filtered;
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
        				docHandle.getDisplayName()), e);
		}
		finally
		{
	        if(doc != null)
	        	docHandle.releasePDF();
	        if (folderSvc != null)
	            folderSvc.close();

			LOGGER.exiting(CLASS_NAME, "getPackageFiles"); //$NON-NLS-1$
		}
	}


	/**
	 * This method returns the list of embedded file after sorting it in Sort order defined in
	 * Collection Information
	 * If no Sort order is defined, it returns same list.
	 *
	 * @param docHandle
	 * @return A list of Entry objects. (Using PDFTree.Entry so we don't have to create our own wrapper.)
	 * @throws PDFMException
	 * @throws IOException
	 */
	public List<PDFTree.Entry> sortPackageFiles (PDFMDocHandle docHandle, Locale targetLocale) throws
																	PDFMException, IOException
	{
		String methodName = "sortPackageFiles"; //$NON-NLS-1$
		PDFDocument doc = null;
		try
		{
			LOGGER.entering(CLASS_NAME, methodName);

			doc = docHandle.acquirePDF();
			PDFPortableCollection collection = doc.requireCatalog().getCollection();

			// Returns null both when there is no collection and when there are no embedded files.
			// In both cases there is nothing to sort.
			if ( collection == null ) return null;

			List<PDFTree.Entry> embFiles = PDFCollectionUtil.getEmbeddedFilesFromPDFDoc(doc);

			if (embFiles == null) return null;

			// The sort is chosen in order: the collection's own Sort entry, then the
			// default-package sort, then an ascending sort on the first display-order field.
			PDFCollectionSort sort = collection.getSort();

			if (sort == null)
			{
				sort = DefaultPackage.getSortOrderIfDefaultPackage(docHandle);
			}

			if(sort == null)
			{
				LOGGER.log(PDFMMsgSet.PDFM_W22009_PACKAGE_SORT_ENTRY_MISSING,
						   docHandle.getDisplayName() );

				// Without a display order, the files are returned in tree order. A warning about
				// the missing sort has already been logged.
				List dOrder = assemblyContext.getPackageService().getPackageDisplayOrder(docHandle);

				if (dOrder == null || dOrder.size() == 0) return embFiles;

				// Example: with display order ["Name", "Size"], the files are sorted ascending on
				// the schema key that "Name" resolves to in this document.
				String name = (String)dOrder.get(0);

				SchemaField field = new SchemaField(name);

				ASName key[] = new ASName[1];
				key[0] = field.getFieldKey(docHandle);

				sort = PDFCollectionSort.newInstance(doc, key);

				boolean order[] = new boolean[1];
				order[0]= true;
				sort.setOrder(order);
			}

			if (sort != null)
			{
				// The collator for targetLocale decides how text values compare, so the same
				// package can sort differently in different locales.
				Collator sortCollator = Collator.getInstance(targetLocale);

				PDFCollectionItemComparator itemCompare =
					new PDFCollectionItemComparator(sort, sortCollator);

				// PDFCollectionUtil returns the entries as a sorted list. The tree itself is not
				// reordered.
				List<PDFTree.Entry> sortedFilesList = PDFCollectionUtil.sortEmbeddedFiles( embFiles, itemCompare );

				return sortedFilesList;
			}

			return embFiles;
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
						docHandle.getDisplayName()), e);
		}
		finally
		{
			if(doc != null)
			{
				docHandle.releasePDF();
			}

			LOGGER.exiting(CLASS_NAME, "sortPackageFiles"); //$NON-NLS-1$
		}
	}

	 /**
	 * Process the package files of the source documents, or of the cover document when no
	 * source documents are given. Package files are either added to the cover document or
	 * returned as PDFMDocHandles to be consumed by the caller.
	 *
	 * @param coverDocHandle a PDFMDocHandle to which the package files will be added
	 * @param srcDocHandles - a list of PDFMDocHandles donated by the user. If null or empty,
	 *						 the package files of <code>coverDocHandle</code> are processed.
	 *
	 * @param srcPkgFileDetails - controls details that may override what's discovered in the
	 *						embedded file data including field values and filename.
     * @param options  a {@link PackageFilesOptions} that specifies which files to process
	 * @param implicitCoverDoc - If true, <code>coverDocHandle</code> is flagged as an implicit
	 *						cover document.
	 *
	 * @param returnPDFPackageFiles - If true, return a list of PDF documents representing package files to be consumed
	 *						by the caller. If false, apply package file processing directly to
	 *						<code>coverDocHandle</code>.
	 *
	 * @param aggregatePackage - If true, the schema of the input package is used to extend the
	 * 						destination package. If false, the input package's schema is not applied to the
	 * 						destination package.
	 *
	 * @param encodings - file name encodings
	 *
	 * @return a list of EmbeddedFileDocHolder objects. Each object contains a PDFMDocHandle representing
	 * 							 a package file and a PackageFileDetails object describing the encapsulated data.
	 *
	 * @throws PDFMException
	 */


	public List<EmbeddedFileDocHolder> processPackageFiles(PDFMDocHandle coverDocHandle,
 														   List srcDocHandles,
														   PackageFileDetails srcPkgFileDetails,
														   PackageFilesOptions options,
														   boolean implicitCoverDoc,
														   boolean returnPDFPackageFiles,
														   boolean aggregatePackage,
														   FilenameEncodings encodings )
														   throws PDFMException
	{
		String methodName = "processPackageFiles"; //$NON-NLS-1$
		// curDocName follows the document being processed, so error messages name the source that
		// failed rather than always the cover document.
		String curDocName = (coverDocHandle == null) ? null : coverDocHandle.getDisplayName();
		List<PackageFilesField> fields = null;

		// The caller's field values are applied in both branches below, to the cover's own files
		// or to each source file.
		if (srcPkgFileDetails != null) {
			fields = srcPkgFileDetails.getFields();
		}

		List<EmbeddedFileDocHolder> pkgFileDocs = new LinkedList<EmbeddedFileDocHolder>();
		
		boolean addedSinglePackageFiles = false;
		
		if(coverDocHandle == null)
			throw new PackageException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S22019_PACKAGEFILES_NULL_COVERDOC));

		// If coverDoc isn't already a package, then we're going to need to
		// let it know that it will have implicit parts even if we don't find
		// any so the initial document isn't automatically selected.
		if ( implicitCoverDoc )
		{
			coverDocHandle.setImplicitCoverDoc(true);
		}

		try
		{
			// With no sources, the cover document's own selected files are processed. Otherwise,
			// each source document is processed in turn.
			if(srcDocHandles == null || srcDocHandles.size() == 0)
			{
				PortfolioFolderService coverFolderSvc = null;
				try
				{

					coverFolderSvc = PortfolioFolderService.newInstance(coverDocHandle);
					curDocName = coverDocHandle.getDisplayName();
					// The call goes through the context's package files service, with the options
					// deciding which of the cover's files are processed.
					List<PDFTree.Entry> embFiles = assemblyContext.getPackageFilesService().getPackageFiles(coverDocHandle, options);

					if(embFiles != null)
					{
						Iterator<PDFTree.Entry> iterator = embFiles.iterator();
						while (iterator.hasNext())
						{
							PDFTree.Entry ef = iterator.next();
							PDFFileSpecification fileSpec = (PDFFileSpecification) ef.getValue();

							if(fileSpec != null)
							{
								ASString nameStr = new ASString(((ASString) ef.getKey()).getBytes());
								// When the specification has no usable file name, the tree key
								// stands in as the name used for the handle and the details.
								String fileName  = FileUtil.getFileSpecFileName( fileSpec, encodings );

								if(fileName == null || fileName.length() == 0)
								{
									fileName = nameStr.asString();
								}

								// Field values are written to each cover file here, in both return
								// modes. Unknown schema names are queued in pendingFields.
								setPackageFileFields(coverDocHandle, fileSpec, fields);

								// For a file that cannot be opened as a PDF, the handle is null
								// and a notice is logged. Such files are never returned to the
								// caller.
								PDFMDocHandle newDocHandle =
									PDFMDocHandle.getPDFMDocHandleFromFileSpec(fileSpec, fileName);

								if(newDocHandle == null)
								{
									LOGGER.log(PDFMMsgSet.PDFM_N22002_UNABLE_TO_PROCESS_NON_PDF_PACKAGE_FILE,
											   fileName);
								}

								if(newDocHandle != null && returnPDFPackageFiles)
								{
									newDocHandle.setIsPackageFile(true);
									PackageFileDetails pfDetails = new PackageFileDetails(fileName);
									PDFCollectionFolder pdfFolder = coverFolderSvc.getPDFFolder(((ASString) ef.getKey()).getBytes());
									String folderPath = coverFolderSvc.getPDFFolderPath(pdfFolder);

									// Caller details override the discovered values: a non-empty
									// file name replaces the embedded name, the caller's fields
									// are added first, and the caller's folder is combined with
									// the discovered folder path.
									if (srcPkgFileDetails != null) {
										if (srcPkgFileDetails.getFile() != null &&
											srcPkgFileDetails.getFile().length() > 0) {
											pfDetails.setFile(srcPkgFileDetails.getFile());
										}
										pfDetails.getFields().addAll(srcPkgFileDetails.getFields());
										pfDetails.setPortfolioFolder(srcPkgFileDetails.getPortfolioFolder(),
																	 folderPath);
										if (pfDetails.getPortfolioFolder() != null) {
											pfDetails.getPortfolioFolder().getFields().addAll(
												extractPackageFields(pdfFolder.getCollectionItem(), coverDocHandle));
										}
									} else if (folderPath != null) {
										PortfolioFolder pfolder = new PortfolioFolder(folderPath);
										pfDetails.setPortfolioFolder(pfolder);
										pfolder.setPdfFolder(pdfFolder);
										pfolder.getFields().addAll(
											extractPackageFields(pdfFolder.getCollectionItem(), coverDocHandle));
										getAssemblyContext().getPackageService().getPortfolioFolders().add(pfolder);
									}

									// setDetailsFileInfo reads both dates from the embedded file
									// info, so the file must have an embedded file with creation
									// and modification dates.
									setDetailsFileInfo(pfDetails, fileSpec, nameStr);
									pfDetails.getFields().addAll(extractPackageFields( fileSpec.getCollectionItem(),
																					   coverDocHandle));

									pkgFileDocs.add(new EmbeddedFileDocHolder(pfDetails, newDocHandle));
								} else
								{
									// In in-place mode a file is re-added only when there are
									// field values. It then goes through the sameFile,
									// replaceIfExists path of addPackageFileFileSpec.
									if (fields != null && fields.size() > 0)
									{
										addPackageFileFileSpec(coverDocHandle, fileSpec, srcPkgFileDetails, nameStr, true, true);
									}
								}
							}
						} // end while
					} // end if embFiles != null
				}
				finally
				{
				    if (coverFolderSvc != null)
				    {
				        // Errors from closing the folder service are ignored, so they cannot hide
				        // an exception thrown while processing.
				        try {coverFolderSvc.close();} catch (IOException e) {}
				    }

				}

			} // end processing one doc
			else // processing multiple docs
			{
				// this loop is for multiple source docs to add to one coverDoc
				// with or without aggregateCollectionItems

				Iterator srcDocIter = srcDocHandles.iterator();
				// Each source is either a package, whose selected embedded files are taken one by
				// one, or a plain document, which becomes a single package file.
				while(srcDocIter.hasNext())
				{
					PDFMDocHandle srcDocHandle = (PDFMDocHandle)srcDocIter.next();
					curDocName = srcDocHandle.getDisplayName();

					PortfolioFolderService srcFolderSvc = null;
					try
					{
						srcFolderSvc = PortfolioFolderService.newInstance(srcDocHandle);
						if(srcDocHandle != null)
						{

							if(assemblyContext.getPackageService().isPackage(srcDocHandle))
							{
								List<PDFTree.Entry> embFiles =
									assemblyContext.getPackageFilesService().getPackageFiles(srcDocHandle, options);

								if(embFiles != null)
								{
									// With aggregatePackage the source schema extends the cover's
									// package. Otherwise only the collection items are updated
									// from the source.
									if(aggregatePackage)
									{
										assemblyContext.getPackageService().aggregatePackage(coverDocHandle, srcDocHandle);
									}
									else
									{
										assemblyContext.getPackageService().updateCollectionItems(coverDocHandle, srcDocHandle);
									}

									Iterator<PDFTree.Entry> iterator = embFiles.iterator();
									while (iterator.hasNext())
									{
										PDFTree.Entry ef = iterator.next();
										PDFFileSpecification fileSpec = (PDFFileSpecification) ef.getValue();

										if(fileSpec != null)
										{
											ASString nameStr = new ASString(((ASString) ef.getKey()).getBytes());

											String fileSpecFileName  = FileUtil.getFileSpecFileName(fileSpec, encodings );

											// When the specification has no name, the tree key
											// opens the document handle, while the details keep an
											// empty file name.
											String fileName = "";

											if(fileSpecFileName == null || fileSpecFileName.length() == 0)
											{
												fileName = nameStr.asString();
												fileSpecFileName = "";
											}
											else
											{
												fileName = fileSpecFileName;
											}

											PDFMDocHandle newDocHandle =
												PDFMDocHandle.getPDFMDocHandleFromFileSpec(fileSpec, fileName);

											if(newDocHandle == null)
											{
												LOGGER.log(PDFMMsgSet.PDFM_N22002_UNABLE_TO_PROCESS_NON_PDF_PACKAGE_FILE,
														   fileName);
											}

											PackageFileDetails pfDetails = new PackageFileDetails(fileSpecFileName);

											PDFCollectionFolder pdfFolder = srcFolderSvc.getPDFFolder(((ASString) ef.getKey()).getBytes());
											String folderPath = srcFolderSvc.getPDFFolderPath(pdfFolder);

											if (srcPkgFileDetails != null) {
												if (srcPkgFileDetails.getFile() != null &&
													srcPkgFileDetails.getFile().length() > 0) {
													pfDetails.setFile(srcPkgFileDetails.getFile());
												}
												pfDetails.getFields().addAll(srcPkgFileDetails.getFields());
												pfDetails.setPortfolioFolder(srcPkgFileDetails.getPortfolioFolder(),
																			 folderPath);
												if (pfDetails.getPortfolioFolder() != null) {
													pfDetails.getPortfolioFolder().getFields().addAll(
														extractPackageFields(pdfFolder.getCollectionItem(), coverDocHandle));
												}
											} else if (folderPath != null) {
												PortfolioFolder pfolder = new PortfolioFolder(folderPath);
												pfDetails.setPortfolioFolder(pfolder);
												pfolder.setPdfFolder(pdfFolder);
												pfolder.getFields().addAll(
													extractPackageFields(pdfFolder.getCollectionItem(), coverDocHandle));
												getAssemblyContext().getPackageService().getPortfolioFolders().add(pfolder);
											}

											// Files from sources never overwrite cover entries of
											// the same name. Each one is added under a unique key
											// instead.
											pfDetails.setReplaceIfExists(false);
											setDetailsFileInfo(pfDetails, fileSpec, nameStr);
											pfDetails.getFields().addAll(extractPackageFields( fileSpec.getCollectionItem(),
																							   coverDocHandle));
											// The caller's fields are appended after the values
											// extracted from the file, so they come later in the
											// list.
											if (fields != null)
												pfDetails.getFields().addAll(fields);
											if(newDocHandle != null && returnPDFPackageFiles)
											{
												newDocHandle.setIsPackageFile(true);

												pkgFileDocs.add(new EmbeddedFileDocHolder(pfDetails, newDocHandle));
											}
											else
											{
												// When the files are not returned, each
												// specification is copied into the cover document,
												// with sameFile false and no replacement.
												addPackageFileFileSpec(coverDocHandle, fileSpec, pfDetails, nameStr,
																	   false, false);
											}
										} // endif != null
									} // end while
								} // end if embFiles != null
							} //end if package
							else
							{
								// Marks that at least one plain document was added, so the cover
								// can be turned into a package after the loop.
								addedSinglePackageFiles = true;

								if(returnPDFPackageFiles)
								{
									srcDocHandle.setIsPackageFile(true);

									// The details are named after the source's PDF name. A
									// non-empty caller file name replaces it.
									PackageFileDetails pfDetails = new PackageFileDetails(srcDocHandle.getPDFName());
									if (srcPkgFileDetails != null) {

										if (srcPkgFileDetails.getFile() != null &&
											srcPkgFileDetails.getFile().length() > 0) {
											pfDetails.setFile(srcPkgFileDetails.getFile());
										}
										pfDetails.getFields().addAll(srcPkgFileDetails.getFields());
									}
									
									if (fields != null)
										pfDetails.getFields().addAll(fields);
									pkgFileDocs.add(new EmbeddedFileDocHolder(pfDetails, srcDocHandle));
								}
								else
								{
									String filename = ((srcPkgFileDetails == null) ? null : srcPkgFileDetails.getFile());

									// The whole source document is embedded. The name comes from
									// the caller's details when given, and otherwise from the
									// document.
									addPackageFileDocHandle(coverDocHandle, srcDocHandle, null, filename, false, encodings, srcPkgFileDetails);
								}
							} // end else !isPackage
						} // endif != null
					}
					finally
					{
					    if (srcFolderSvc != null)
					    {
					    	try { srcFolderSvc.close(); } catch (IOException e) {}
					    }
					}
				}
			}

			// A cover that received plain documents but is not yet a package gets an empty
			// Package, so the added files form a collection.
			if(!assemblyContext.getPackageService().isPackage(coverDocHandle)
				&& addedSinglePackageFiles)
			{
				com.adobe.internal.pdfm.packages.Package pkg =
					new com.adobe.internal.pdfm.packages.Package();
				assemblyContext.getPackageService().setPackage(coverDocHandle, pkg);
			}
		} // end try
		catch(PDFException e)
		{
			// PDFException and IOException are both reported as internal errors naming curDocName,
			// the document being processed when the failure happened.
			throw new PackageException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
														   curDocName), e);
		}
		catch(IOException e)
		{
			throw new PackageException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
														   curDocName), e);
		}
		finally
		{
			LOGGER.exiting(CLASS_NAME, "processPackageFiles"); //$NON-NLS-1$
		}

		return pkgFileDocs;
	}

	 /**
	 * Add the PDF documents to the coverDoc as embedded file attachments.  Each document does not
	 * have to represent a package file since package file specific processing is optional.

	 * @param coverDoc a PDFMDocHandle to which the package files will be added
	 * @param docs a list of EmbeddedFileDocHolder objects. Each object contains a PDFMDocHandle representing
	 * 							 a package file and a PackageFileDetails object describing the encapsulated data.
	 *
	 * Note: Names must be checked so duplicates aren't created.
	 *
	 * @throws PDFMException
	 * @throws IOException
	 */

	public void addPDFPackageFiles(PDFMDocHandle coverDoc, List docs) throws PDFMException, IOException
	{
		// The import permission is checked once for the whole list, before any document is
		// embedded.
		checkPackageFilesPermissions(coverDoc, ObjectOperations.EF_IMPORT);
		
		Iterator docIter = docs.iterator();

		while(docIter.hasNext())
		{
			EmbeddedFileDocHolder pkgFileDocHolder = (EmbeddedFileDocHolder)docIter.next();

			PDFMDocHandle docHandle = pkgFileDocHolder.getPDFMDocHandle();
			if(docHandle != null)
			{
				PackageFileDetails pfDetails = (PackageFileDetails)pkgFileDocHolder.getFileDetails();

				ASString nameStr = pfDetails.getASNameKey();
				String filename =  pfDetails.getFile();
				boolean replaceIfExists = pfDetails.isReplaceIfExists();

				// Only a non-empty name key lets replaceIfExists take effect. Without one, the
				// file is always added under a new unique key.
				if(nameStr != null && nameStr.asString().length() > 0)
				{
					addPackageFileDocHandle(coverDoc, docHandle, nameStr,
											filename, replaceIfExists,
											pfDetails.getFilenameEncodings(), pfDetails);
				}
				else
				{
					addPackageFileDocHandle(coverDoc, docHandle, null,
											filename, false, pfDetails.getFilenameEncodings(), pfDetails);
				}
			}
		}
	}


	/**
	 * Embeds one document's bytes in the cover as a new file specification. It picks the name,
	 * description and dates with metadata fallbacks, compresses the data with Flate, applies field
	 * values and the folder, and then replaces an existing entry or adds a new one to the cover's
	 * name tree.
	 */
	private void addPackageFileDocHandle(PDFMDocHandle coverDocHandle, PDFMDocHandle docHandle,
										ASString nameStr, String filename, boolean replaceIfExists,
										FilenameEncodings encodings, PackageFileDetails pkgFileDetails)
										throws PDFMException, IOException
	{
		String methodName = "addPackageFileDocHandle"; //$NON-NLS-1$
		PDFDocument coverDoc = null;
		PDFDocument pfDoc = null;
		List<PackageFilesField> fields = null;

		if (pkgFileDetails != null) {
			fields = pkgFileDetails.getFields();
		}
		PortfolioFolderService folderSvc = null;

		try
		{
			// The cover and the source are both acquired, and each is released in finally only if
			// its acquisition succeeded.
			folderSvc = PortfolioFolderService.newInstance(coverDocHandle);
			coverDoc = coverDocHandle.acquirePDF();

			pfDoc = docHandle.acquirePDF();

			PDFFileSpecification fileSpec = null;

			fileSpec = PDFFileSpecification.newSkeletonInstance(coverDoc);

			String docName = docHandle.getPDFName();

			// An explicit filename wins over the document's PDF name. When neither exists, no file
			// name is set. encodings must not be null whenever a name is set.
			if (docName != null && (filename == null || filename.length() == 0))
			{
				// The byte file name is encoded with the import encoding, while the Unicode name
				// keeps the original string, so readers that use either name see the same file.
				byte[] fnameBytes = FileUtil.getEncodedBytes(docName, encodings.getImportEncoding() );
				ASString asDocName = new ASString(fnameBytes);

				fileSpec.setFileName(asDocName);
				// Set the Unicode name to the original unicode value.
				fileSpec.setUnicodeName(docName);
			}
			else if(filename != null && filename.length() > 0)
			{
				byte[] fnameBytes = FileUtil.getEncodedBytes(filename, encodings.getImportEncoding() );
				fileSpec.setFileName(new ASString(fnameBytes));
				// Set the Unicode name to the original unicode value.
				fileSpec.setUnicodeName(filename);
			}

			ASDate asCreationDate = null;
			ASDate asModDate = null;
			String desc = null;

			// Without details, the description comes from the source document's metadata. Dates
			// missing from the details are filled in below from the same metadata.
			if(pkgFileDetails == null)
			{
				desc = new Metadata(docHandle).getDescription();
			}
			else
			{
				desc = pkgFileDetails.getDescription();

				Calendar modCal = pkgFileDetails.getModificationdate();

				if (modCal != null)
				{
					asModDate = DateUtils.calendarToASDate(modCal);
				}

				Calendar createCal = pkgFileDetails.getCreationdate();

				if (createCal != null)
				{
					asCreationDate = DateUtils.calendarToASDate(createCal);
				}
			}

			// Creation and modification dates fall back to the source document's metadata when the
			// details did not give them. They stay null if the metadata has none either.
			if(asCreationDate == null)
			{
				Calendar creationDate = new Metadata(docHandle).getCreationDate();

				if(creationDate != null)
					asCreationDate = new ASDate(creationDate.getTime());
			}

			if(asModDate == null)
			{
				Calendar modDate = new Metadata(docHandle).getModificationDate();

				if(modDate != null)
					asModDate = new ASDate(modDate.getTime());
			}

			// A missing description is stored as an empty string rather than left unset.
			if (desc == null)
			{
				desc = "";
			}

			fileSpec.setDescription(desc);

			ByteReader br =	docHandle.createByteReader("addpkg");
			// The reader length is narrowed with intValue for the embedded file info's int size
			// field. A length above Integer.MAX_VALUE does not fit in that field.
			Long fileSize = new Long(br.length());
			int size = fileSize.intValue();

			PDFEmbeddedFileInfo info = PDFEmbeddedFileInfo.newInstance(coverDoc,
																		size,
																		asCreationDate,
																		asModDate);
			
			PDFEmbeddedFile embFile = PDFEmbeddedFile.newInstance(coverDoc, info, br);
			
			// The Flate output filter makes the embedded data compressed when the cover document
			// is written.
			PDFFilterFlate filter = PDFFilterFlate.newInstance(embFile.getPDFDocument(), null);
			
			PDFFilterList filterList = PDFFilterList.newInstance(embFile.getPDFDocument());
			
			filterList.add(filter);
			
			embFile.setOutputFilters(filterList);
	
			fileSpec.setEmbeddedFile(embFile);

			// Field values are applied before the specification is added to the name tree. Values
			// for unknown schema names are queued for processPendingFieldValues.
			if ( fields != null )
			{
				setPackageFileFields(coverDocHandle, fileSpec, fields);
			}
			
			PDFNameDictionary nameDict = coverDoc.requireCatalog().getNameDictionary();

			// A missing name dictionary or EmbeddedFiles tree is created here. Both are set back
			// into the catalog at the end, which attaches the new ones.
			if(nameDict == null)
				nameDict = PDFNameDictionary.newInstance(coverDoc);

			PDFNamedEmbeddedFiles embFiles = nameDict.getNamedEmbeddedFiles();

			if(embFiles == null)
				embFiles = PDFNamedEmbeddedFiles.newInstance(coverDoc);
			
			PDFCollectionFolder pdfFolder = null;
			// The folder comes from the details. It is created in the cover through the folder
			// service when it has no PDF folder yet.
			if (pkgFileDetails != null && pkgFileDetails.getPortfolioFolder() != null)
			{
				pdfFolder = pkgFileDetails.getPortfolioFolder().getPdfFolder();
				if (pdfFolder == null)
				{
					pdfFolder = folderSvc.addFolder(pkgFileDetails.getPortfolioFolder());
				}
			}
			byte[]replaceName = null;
			
			// An existing entry is looked up only when replacement is requested and a name key was
			// given. Otherwise the file is always added.
			if(replaceIfExists && nameStr != null)
			{
				replaceName = embFiles.findKey(nameStr.asString());
			}

			if(replaceName != null)
			{
				// This will get the unicode file name if set. But it needs filename
				String uname = FileUtil.getFileSpecFileName( fileSpec, pkgFileDetails.getFilenameEncodings() );

				ASString objName = new ASString (replaceName);
				packageFilesHandler.replaceEmbeddedFile(coverDoc, nameDict, embFiles, objName, uname, fileSpec);
			}
			else
			{
				// The handler picks a Unicode key that does not collide with existing entries, so
				// adding never overwrites a file.
				String uname = packageFilesHandler.uniqueUnicodeFileNameKey(coverDoc, fileSpec, pkgFileDetails);

				packageFilesHandler.addEmbeddedFile(embFiles, uname, fileSpec, pdfFolder);
			}


			// The tree is set on the dictionary and the dictionary on the catalog, so objects
			// newly created above become part of the document.
			nameDict.setNamedEmbeddedFiles(embFiles);

			coverDoc.requireCatalog().setNameDictionary(nameDict);
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
        				coverDocHandle.getDisplayName()), e);
		}
		finally
		{
			if(coverDoc != null)
				coverDocHandle.releasePDF();

			if(pfDoc != null)
				docHandle.releasePDF();
			
			if (folderSvc != null)
				folderSvc.close();

			LOGGER.exiting(CLASS_NAME, "addPackageFileDocHandle"); //$NON-NLS-1$
		}
	}

	/**
	 * Adds a file specification to the cover in one of two modes. With sameFile true, the existing
	 * specification is updated in place and replaced under nameStr. With sameFile false, it is
	 * deep-copied into the cover (names, description, data, MIME type and collection item), then
	 * added or optionally replaced under a unique key.
	 */
	private void addPackageFileFileSpec(PDFMDocHandle coverDocHandle, PDFFileSpecification fileSpec,
										PackageFileDetails pfDetails, ASString nameStr,
										boolean sameFile, boolean replaceIfExists)
										throws PDFMException, IOException
	{
		String methodName = "addPackageFileFileSpec"; //$NON-NLS-1$
		PDFDocument coverDoc = null;

		List<PackageFilesField> fields = pfDetails.getFields();
		PortfolioFolderService folderSvc = null;
		PDFCollectionFolder pdfFolder = null;
		
		try
		{
			folderSvc = PortfolioFolderService.newInstance(coverDocHandle);
			coverDoc = coverDocHandle.acquirePDF();

			// The target folder comes from the details and is created in the cover when it has no
			// PDF folder yet.
			if (pfDetails.getPortfolioFolder() != null)
			{
				pdfFolder = pfDetails.getPortfolioFolder().getPdfFolder();
				if (pdfFolder == null)
				{
					pdfFolder = folderSvc.addFolder(pfDetails.getPortfolioFolder());
				}
			}
			PDFFileSpecification newFileSpec = null;
			if(!sameFile)
			{
				// The copy is a new skeleton specification owned by the cover document. It
				// receives each name variant the source has.
				newFileSpec = PDFFileSpecification.newSkeletonInstance(coverDoc);

				if(fileSpec.hasFilename())
					newFileSpec.setFileName(fileSpec.getFilename());

				if(fileSpec.getDescription() != null)
				{
					newFileSpec.setDescription(fileSpec.getDescription());
				}

				if(fileSpec.getFSType() != null)
				{
					newFileSpec.setFSType(fileSpec.getFSType());
				}

				if(fileSpec.getMacFilename() != null)
				{
					newFileSpec.setMacFileName(fileSpec.getMacFilename().getBytes());
				}

				if(fileSpec.getDOSFilename() != null)
				{
					newFileSpec.setDOSFileName(fileSpec.getDOSFilename().getBytes());
				}

				if(fileSpec.getUnixFilename() != null)
				{
					newFileSpec.setUnixFileName(fileSpec.getUnixFilename().getBytes());
				}

				// A non-empty file name from the details replaces the source's Unicode name on the
				// copy.
				if ((pfDetails.getFile() != null) && (pfDetails.getFile().length() > 0) )
				    newFileSpec.setUnicodeName(pfDetails.getFile());
		        else if(fileSpec.getUnicodeName() != null)
				    newFileSpec.setUnicodeName(fileSpec.getUnicodeName());

				if(fileSpec.hasEmbeddedFile())
				{
					PDFEmbeddedFile   embFile    = fileSpec.getEmbeddedFile();
					PDFEmbeddedFileInfo newInfo   = null;

					if(embFile.hasFileInfo())
					{
						PDFEmbeddedFileInfo info = embFile.getFileInfo();

						// File info is copied only when the source has it. Otherwise the new
						// embedded file gets null info.
						int size = info.getSize();
						ASDate asCreationDate = info.getCreationDate();
						ASDate asModDate = info.getModificationDate();

						newInfo = PDFEmbeddedFileInfo.newInstance(coverDoc,
																	size,
																	asCreationDate,
																	asModDate);
					}

					// The whole embedded stream is read into memory and re-embedded from a byte
					// buffer, so the copy does not depend on the source document.
					ByteArrayByteWriter byteWriter = new ByteArrayByteWriter();
					embFile.getFileData(byteWriter);

					ByteReader br = IOMonitor.newByteReader( new ByteBufferByteReader( byteWriter.toByteArray() ),
															null );

					PDFEmbeddedFile newEmbFile = PDFEmbeddedFile.newInstance(coverDoc, newInfo, br);
					
					// The copied data is recompressed with Flate when the cover is written, as in
					// addPackageFileDocHandle.
					PDFFilterFlate filter = PDFFilterFlate.newInstance(newEmbFile.getPDFDocument(), null);

					PDFFilterList filterList = PDFFilterList.newInstance(newEmbFile.getPDFDocument());
					
					filterList.add(filter);
					
					newEmbFile.setOutputFilters(filterList);
					
					// The MIME type is copied by name, so exported manifests and content types
					// stay the same after copying.
					if(embFile.hasMIMEType())
					{
						newEmbFile.setMIMEType(ASName.create(embFile.getMIMEType()));
					}

					newFileSpec.setEmbeddedFile(newEmbFile);
				} // end embedded file transfer

				if(fileSpec.getCollectionItem() != null)
				{
					PDFCollectionItem item = fileSpec.getCollectionItem();

					// copy keeps only the date, number and text values, and their sub-item
					// prefixes. Field values are then applied to the copy, but only when the
					// source had a collection item.
					PDFCollectionItem newItem = copy(item, coverDoc);

					if(newItem != null)
						newFileSpec.setCollectionItem(newItem);

					setPackageFileFields(coverDocHandle, newFileSpec, fields);
				}
			}
			else // aggregating the same file
			{
				// When updating in place, a non-empty file name from the details replaces the
				// specification's Unicode name before the fields are applied.
				if ((pfDetails.getFile() != null) && (pfDetails.getFile().length() > 0) )
					fileSpec.setUnicodeName(pfDetails.getFile());
				
				setPackageFileFields(coverDocHandle, fileSpec, fields);
			}

			// The cover's own name tree: a file put in a folder is added to it through the folder,
			// so a new tree set back below would drop that file.
			PDFNameDictionary nameDict = coverDoc.requireCatalog().procureNameDictionary();

			// The procure calls create the dictionary and tree when they are missing, so the calls
			// below always have a tree to work on.
			PDFNamedEmbeddedFiles embFiles = nameDict.procureNamedEmbeddedFiles();

			String uname = null;
			if (sameFile)
			{
				uname = packageFilesHandler.uniqueUnicodeFileNameKey(coverDoc,fileSpec,pfDetails);
			}
			else
			{
				uname = packageFilesHandler.uniqueUnicodeFileNameKey(coverDoc,newFileSpec,pfDetails);
			}

			// With no name key, the file is added. In sameFile mode, the entry named nameStr is
			// replaced with the updated specification. Otherwise the file is replaced only if
			// replaceIfExists finds the name, and added when it does not.
			if (nameStr == null)
			{
				packageFilesHandler.addEmbeddedFile(embFiles, uname, newFileSpec, pdfFolder);
			}
			else if(sameFile)
			{
				// This will get the unicode file name if set. But it needs filename
				uname = FileUtil.getFileSpecFileName( fileSpec, pfDetails.getFilenameEncodings() );

				packageFilesHandler.replaceEmbeddedFile(coverDoc, nameDict, embFiles, nameStr, uname, fileSpec);
			}
			else
			{
				byte replaceName[] = null;
				// The lookup goes through the folder service, so a name inside a folder is found
				// as well as one at the root.
				if (replaceIfExists)
                    replaceName = packageFilesHandler.isEmbeddedNameInDoc(coverDoc, nameStr.asString(), folderSvc);
				if(replaceName != null)
				{
				    ASString objName = new ASString (replaceName);
                    packageFilesHandler.replaceEmbeddedFile(coverDoc, nameDict, embFiles, objName, uname, newFileSpec);
				}
				else
				{
					packageFilesHandler.addEmbeddedFile(embFiles, uname, newFileSpec, pdfFolder);	
				}
			}

			nameDict.setNamedEmbeddedFiles(embFiles);

			coverDoc.requireCatalog().setNameDictionary(nameDict);
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
        				coverDocHandle.getDisplayName()), e);
		}
		finally
		{
			if(coverDoc != null)
				coverDocHandle.releasePDF();
			if (folderSvc != null)
			{
				folderSvc.close();
			}
			LOGGER.exiting(CLASS_NAME, "addPackageFileFileSpec"); //$NON-NLS-1$
		}
	}

	// Copies the data and sub-item entries of a collection item into the given document.
	private PDFCollectionItem copy (PDFCollectionItem src, PDFDocument newDoc) throws PDFMException
	{
		// Copies a collection item key by key. Keys whose data is not a date, number or text are
		// dropped, and a key that is both data and sub-item is copied as both.
		String methodName = "copy(PDFCollectionItem)"; //$NON-NLS-1$
		PDFCollectionItem result = null;
		
		try
		{
			result = PDFCollectionItem.newInstance(newDoc);

			PDFCollectionNameIterator iter = src.getKeyIterator();
			while (iter.hasNext())
			{
				ASName key = iter.nextKey();

				if (src.isData(key))
				{
					PDFCollectionItemData srcData = src.getData(key);
					PDFCollectionItemData newData = copy (srcData, newDoc, key);

					if (newData != null)
						result.setData(key, newData);
				}

				if (src.isSubItem(key))
				{
					PDFCollectionSubItem newSubItem = copy ( src.getSubItem( key ), newDoc, key );
					if (newSubItem != null)
						result.setSubItem(key,  newSubItem);
				}
			} // end while
			return result;
		}
		catch (PDFException e)
		{
			throw new PackageException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
																	methodName), e);
		}
	}

	/**
	 * Copies a single value into newDoc as date, number or text, tested in that order. Any other
	 * kind returns null, and the callers skip it.
	 */
	private PDFCollectionItemData copy (PDFCollectionItemData src, PDFDocument newDoc, ASName key)
										throws PDFMException
	{
		String methodName = "copy(PDFCollectionItemData)"; //$NON-NLS-1$
		PDFCollectionItemData result = null;

		try
		{
			if (src.isDate())
				result = PDFCollectionItemData.newInstance(newDoc, src.getDate(), key);
			else
				if (src.isNumber())
					result = PDFCollectionItemData.newInstance(newDoc, src.getNumber(), key);
				else
					if (src.isText())
						result = PDFCollectionItemData.newInstance(newDoc, src.getText(), key);
					else result = null;
			return result;
		}
		catch (PDFException e)
		{
			throw new PackageException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
																	methodName), e);
		}
	}

	/**
	 * Copies a sub-item's value and prefix. It returns null when the value is of an unsupported
	 * kind, so the caller leaves the key out.
	 */
	private PDFCollectionSubItem copy (PDFCollectionSubItem src, PDFDocument newDoc, ASName key)
										throws PDFMException
	{
		String methodName = "copy(PDFCollectionSubItem)"; //$NON-NLS-1$

		PDFCollectionSubItem result = null;

		try
		{
			PDFCollectionItemData newData = copy ( src.getData(), newDoc, key);
			if (newData != null)
			{
				String prefix = src.getPrefix();

				result = PDFCollectionSubItem.newInstance(newDoc, newData, prefix, key);
			}

			return result;
		}
		catch (PDFException e)
		{
			throw new PackageException( MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
																	methodName), e);
		}
	}

	/**
	 * Turns a collection item into PackageFilesField values, naming each one by its schema display
	 * name in docHandle's document. A null item gives an empty list.
	 */
	private List<PackageFilesField> extractPackageFields(PDFCollectionItem item, PDFMDocHandle docHandle)
														throws PDFMException, IOException
	{
		String methodName = "extractPackageFields"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		List<PackageFilesField> fields = new LinkedList<PackageFilesField>();

		PDFDocument doc = null;

		try
		{
			doc = docHandle.acquirePDF();

    		if(item != null)
    		{
    			PDFCollectionNameIterator iter = item.getKeyIterator();

    			while(iter.hasNext())
    			{
    				ASName key = iter.nextKey();

    				PackageFilesField field = null;

    				PDFCollectionItemData data = null;
    				String prefix = null;

    				if(item.isData(key))
    				{
    					data = item.getData(key);
    				}

    				// A sub-item wins over plain data for the same key, and it also supplies the
    				// prefix.
    				if(item.isSubItem(key))
    				{
    					data = item.getSubItem(key).getData();
    					prefix = item.getSubItem(key).getPrefix();
    				}

    				if(data == null)
    					continue;

    				String keyName = null;

    				PDFPortableCollection collection = doc.requireCatalog().getCollection();
    				PDFCollectionSchema schema = null;
    				if (collection != null)
    					schema = doc.requireCatalog().getCollection().getSchema();
    				
                    // Example: key "Author" with schema display name "Written By" gives a field
                    // named "Written By". If the key is not in the schema, the field is named
                    // "Author".
                    if ( schema != null && schema.get( key ) != null )
                    {
                        keyName = schema.get(key).getName();
                    }
                    else
                    {
                        keyName = key.asString();
                    }

   				 	if(data.isDate())
    				{
    					ASDate asDate = data.getDate();

						// The Calendar is created in the ASDate's own time zone, so the field
						// keeps the stored offset.
						Date date = asDate.toDate();

    					TimeZone timeZone = asDate.getTimeZone();

    					Calendar cal = Calendar.getInstance( timeZone );
    					cal.setTime(date);

    					field = new PackageFilesField(keyName, cal);
    				}
    				else if(data.isText())
    				{
    					field = new PackageFilesField(keyName, data.getText());
    				}
    				else if(data.isNumber())
    				{
    					field = new PackageFilesField(keyName, data.getNumber());
    				}

    				if(prefix != null)
    				{
    					field.setPrefix(prefix);
    				}

    				if(field != null)
    					fields.add(field);
    			}
			}
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
        					docHandle.getDisplayName()), e);
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "extractPackageFields"); //$NON-NLS-1$
		}


		return fields;
	}

	/**
	 * Walks inNode and its following siblings. For each Folder element it creates a
	 * PortfolioFolder under parentPath, adds it to the document, attaches the PDF folder, and
	 * collects its description and FieldData values as fields. It then recurses into the element's
	 * children using the new folder's path as the parent.
	 */
	private void processFolderNode(Node inNode, String parentPath, PortfolioFolderService folderSvc, List<PortfolioFolder> portfolioFolders)
				throws PDFMException, IOException
	{
		Node folderNode = inNode;
		
		while (folderNode != null)
		{
			// Nodes that are not Folder elements, such as text, Description and FieldData, are
			// stepped over by the sibling walk.
			if ((folderNode instanceof Element) &&
				(folderNode.getLocalName().equals(FOLDER_ELEMENT)))
			{
				Element folderElem = (Element) folderNode;

				PortfolioFolder pfolder = new PortfolioFolder(folderElem.getAttribute("name"), parentPath);
				portfolioFolders.add(pfolder);
				PDFCollectionFolder pdfFolder = folderSvc.addFolder(pfolder);
				pfolder.setPdfFolder(pdfFolder);
				
				Element descElem = (Element) folderElem.getElementsByTagName("Description").item(0);
				if (descElem != null)
				{
					Node descNode = descElem.getFirstChild();
					if (descNode != null)
					{
						String description = descNode.getNodeValue();
						// The description is stored as a field named "_Description", which
						// setFolderFields applies to the folder later.
						PackageFilesField pfField = new PackageFilesField("_Description", description);
						pfolder.getFields().add(pfField);
					}
				}
				NodeList fieldsNodes = folderElem.getElementsByTagName(FIELDDATAELEMENT);

				for (int k = 0; k < fieldsNodes.getLength(); k++)
				{
					Element fieldElem = (Element) fieldsNodes.item(k);
					String uiname = fieldElem.getAttribute("name");
					String value = "";
					if (fieldElem.getFirstChild() != null)
					{
						value = fieldElem.getFirstChild().getNodeValue();
					}
					String typeVal = fieldElem.getAttribute(TYPEATTR);
					// PackageUtil maps the type attribute text to a collection field type.
					PDFCollectionFieldType type = PackageUtil.getPDFCollectionFieldType(typeVal);

					// getAttribute returns an empty string for a missing attribute, so FieldData
					// without a name or a type is skipped.
					if (( uiname.length() > 0) && (typeVal.length() > 0))
					{
						PackageFilesField pkgFileField = new PackageFilesField(uiname,
																					type,
																					value);

						String prefixVal = fieldElem.getAttribute(PREFIX);

						if(prefixVal.length() > 0)
							pkgFileField.setPrefix(prefixVal);

						pfolder.getFields().add(pkgFileField);
					}
				}
				// The recursion starts at the first child, so nested Folder elements become
				// subfolders with the path the folder service gives the new folder.
				processFolderNode(folderElem.getFirstChild(), folderSvc.getPDFFolderPath(pdfFolder), folderSvc, portfolioFolders);
			}
			folderNode = folderNode.getNextSibling();
		}
	}
	
	/**
	 * Builds one import record per PackageFile element: the collateral byte reader plus details
	 * (name, encoding, folder, dates, MIME type, description and fields). Missing collateral fails
	 * only for required="true" elements and is otherwise logged and skipped.
	 */
	private List<EmbeddedFileByteReaderHolder> processPackageFilesNodes(NodeList pkgFilesNodes,
																	FilenameEncodings filenameEncodings,
																	CollateralManager collateral)
																	throws PDFMException, PDFException
	{
		List<EmbeddedFileByteReaderHolder> filesToImport =
											new LinkedList<EmbeddedFileByteReaderHolder>();

		Element pkgFileElem = null;

		for(int i=0; i < pkgFilesNodes.getLength(); i++)
		{
			pkgFileElem = (Element)pkgFilesNodes.item(i);

			if(pkgFileElem != null)
			{
				String keyVal = pkgFileElem.getAttribute("attachmentKey");
				String requiredAttr = pkgFileElem.getAttribute(REQUIRED);

				// Elements with an empty or missing attachmentKey are skipped silently.
				if(keyVal.length() != 0)
				{
					try
					{
						// The key is looked up in the collateral. A missing entry raises
						// CollateralNotFoundException, which is handled below according to the
						// required attribute.
						InputStreamHandle packageFileHandle = collateral.getInputStreamHandle(keyVal);
						PackageFileDetails fileDetails = new PackageFileDetails("");

						String nameKey = pkgFileElem.getAttribute(NAMEKEY);

						Element fileElem = (Element)pkgFileElem.getElementsByTagName("File").item(0);

						String createDate = fileElem.getAttribute("creationDate");
						String modDate = fileElem.getAttribute("modificationDate");
						String mimeType = fileElem.getAttribute("mimeType");

						// The folder is the parent of the nameKey path. Example:
						// "Reports/Q1/a.pdf" gives folder "Reports/Q1". A bare "a.pdf" has no
						// parent and no folder, and "/a.pdf" yields "/", which is ignored.
						File nameKeyFile = new File(nameKey);

						String folderPath = nameKeyFile.getParent();
						if (folderPath != null)
						{
							if (folderPath.length() > 0 && !folderPath.equals("/"))
							{
								PortfolioFolder pfolder = new PortfolioFolder(folderPath);
								fileDetails.setPortfolioFolder(pfolder);
							}
						}
						if(createDate != null &&  createDate.length() > 0)
						{
							fileDetails.setCreationdate(DateUtils.xmlDateToCalendar(createDate));
						}

						if(modDate != null && modDate.length() > 0)
						{
							fileDetails.setModificationdate(DateUtils.xmlDateToCalendar(modDate));
						}

						if(mimeType != null && mimeType.length() > 0)
						{
							fileDetails.setMimetype(mimeType);
						}

						NodeList fnameList = fileElem.getElementsByTagName("Filename");

						String fileNameForImport = null;
						String ufFilename = null;

						boolean successFound = false;
						boolean hasUFValue = false;
						
						// This hold encoding data for that file.
						FilenameEncodings detailsEncodings = filenameEncodings;
						
						// Picks the names in document order. The first Filename with
						// success="true" supplies the import name and its fromEncoding. The first
						// non-empty Filename lacking either success or fromEncoding is taken as
						// the Unicode name and stops the scan.
						for (int j = 0; j < fnameList.getLength(); j++)
						{
							Element fnameElem = (Element)fnameList.item(j);
							String successVal = fnameElem.getAttribute("success");

							String encodingVal = fnameElem.getAttribute("fromEncoding");

							Node fnameChild = fnameElem.getFirstChild();

							String fname = "";

							if(fnameChild != null)
							{
								fname = fnameElem.getFirstChild().getNodeValue();
							}

							// Only the first successful entry counts, and later successful entries
							// are ignored.
							if(successVal.equals("true") && !successFound && !hasUFValue)
							{
								successFound = true;
								
								// found the filename that passed. Use this encoding
								if(encodingVal.length() > 0)
								{
									// The shared encodings are cloned before this file's encoding
									// is set, so one file's fromEncoding does not change the next
									// file's default. A clone failure is handled like missing
									// collateral.
									detailsEncodings =  (FilenameEncodings) filenameEncodings.clone();
									detailsEncodings.setImportEncoding(encodingVal);	
								}

								// may not be the name assigned in the attachment.
								if(fname.length() > 0)
								{
									fileNameForImport = fname;
								}
							}

							// find the Unicode name.
							if((successVal.length() == 0 || encodingVal.length() == 0)
								&& !hasUFValue
								&& fname.length() > 0)
							{
								// Example: Filename success="true" fromEncoding="X" with text
								// "a.pdf", followed by a Filename without attributes with text
								// "ä.pdf", gives the Unicode name "ä.pdf" and the encoding "X".
								hasUFValue = true;
								ufFilename = fname;
								break; // found unicode filename. We can stop looking now.
							}
						}

						// Did not find a valid encoding scenario.
						if(!successFound && !hasUFValue)
						{
							// With neither a successful name nor a Unicode name, a fixed
							// placeholder name is used.
							fileNameForImport = "Attached File";
						}

						//Now register the filenames
						fileDetails.setFilenameEncodings(detailsEncodings);
						
						// The Unicode name, when found, is preferred over the encoded name, and it
						// serves as both the file name and the name key.
						if(ufFilename != null)
						{
							fileDetails.setFile(ufFilename);
							fileDetails.setNameKey(ufFilename);
						}
						else
						{
							fileDetails.setFile(fileNameForImport);
							fileDetails.setNameKey(fileNameForImport);
						}

						Element descElem = (Element) pkgFileElem.getElementsByTagName("Description").item(0);
						if (descElem != null)
						{
							Node descNode = descElem.getFirstChild();
							if (descNode != null)
							{
								String description = descNode.getNodeValue();
								fileDetails.setDescription(description);
							}
						}

						NodeList fieldsNodes = pkgFileElem.getElementsByTagName(FIELDDATAELEMENT);

						for (int k = 0; k < fieldsNodes.getLength(); k++)
						{
							Element fieldElem = (Element) fieldsNodes.item(k);

							String uiname = fieldElem.getAttribute("name");
							
							String value = "";
							
							if (fieldElem.getFirstChild() != null)
							{
								value = fieldElem.getFirstChild().getNodeValue();
							}
							String typeVal = fieldElem.getAttribute(TYPEATTR);
							PDFCollectionFieldType type = PackageUtil.getPDFCollectionFieldType(typeVal);

							if (( uiname.length() > 0) && (typeVal.length() > 0))
							{
								PackageFilesField pkgFileField = new PackageFilesField(uiname,
																							type,
																							value);

								String prefixVal = fieldElem.getAttribute(PREFIX);

								if(prefixVal.length() > 0)
									pkgFileField.setPrefix(prefixVal);

								fileDetails.getFields().add(pkgFileField);
							}
						}

						filesToImport.add( new EmbeddedFileByteReaderHolder(fileDetails,
														packageFileHandle.createByteReader("processPF")));
					}
					catch(CollateralNotFoundException e)
					{
						// The same required or optional handling applies to missing collateral,
						// clone failure and I/O failure. Only required="true" aborts the whole
						// import.
						if(requiredAttr.equals("true"))
						{
							throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22020_PKGFILE_IMPORTXML_REQUIRED_FILE_MISSING, keyVal));
						}
						else
						{
							LOGGER.log(PDFMMsgSet.PDFM_W22002_PKGFILES_IMPORTXML_FILEMISSING,
									   keyVal);
						}
					}
					catch(CloneNotSupportedException e)
					{
						if(requiredAttr.equals("true"))
						{
							throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22020_PKGFILE_IMPORTXML_REQUIRED_FILE_MISSING, keyVal));
						}
						else
						{
							LOGGER.log(PDFMMsgSet.PDFM_W22002_PKGFILES_IMPORTXML_FILEMISSING,
									   keyVal);
						}
					}
					catch (IOException e)
					{
						if(requiredAttr.equals("true"))
						{
							throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22020_PKGFILE_IMPORTXML_REQUIRED_FILE_MISSING, keyVal));
						}
						else
						{
							LOGGER.log(PDFMMsgSet.PDFM_W22002_PKGFILES_IMPORTXML_FILEMISSING,
									   keyVal);
						}
					}
				}
			}
		}
		return filesToImport;
	}

	/**
	 * Builds a SchemaField from a Schema Field element. editable defaults to false and visible to
	 * true. The element's text becomes the display name, and the type attribute sets the field
	 * type.
	 */
	private SchemaField getSchemaFieldFromXML(Element schemaNode)
	{
		boolean isEditable = false;
		boolean isVisible =	true;
		PDFCollectionFieldType pdfFieldType = null;
		String uiName = null;
		SchemaField newSchemaField = null;

		NamedNodeMap schemaFieldAttrs = schemaNode.getAttributes();

		if(schemaFieldAttrs != null)
		{
			Node editableAttr = schemaFieldAttrs.getNamedItem(EDITABLE);
			Node visibleAttr  = schemaFieldAttrs.getNamedItem(VISIBLE);
			Node typeAttr	  = schemaFieldAttrs.getNamedItem(TYPEATTR);

			// The first child is the element's text, which holds the display name. The name
			// attribute that export also writes is not read.
			String schemaFieldValue = schemaNode.getFirstChild().getNodeValue();

			if(editableAttr != null)
			{
				String editableVal = editableAttr.getNodeValue();
				// Boolean.valueOf gives true only for "true", ignoring case. Any other text turns
				// the flag off.
				isEditable = Boolean.valueOf(editableVal).booleanValue();
			}

			if(visibleAttr != null)
			{
				String visibleVal = visibleAttr.getNodeValue();
				isVisible = Boolean.valueOf(visibleVal).booleanValue();
			}

			pdfFieldType =
				PackageUtil.getPDFCollectionFieldType(typeAttr.getNodeValue());

			uiName = schemaFieldValue;

			newSchemaField = new SchemaField(uiName, pdfFieldType, isVisible, isEditable);
		}

		return newSchemaField;
	}


	/**
	 * Writes the PackageFiles manifest for the selected files into memory, with the package
	 * settings, the folder tree and one PackageFile element per file. When data extraction is
	 * requested, it also puts each file's data stream into pkgFilesData under the attachment key
	 * written in the manifest.
	 */
	private InputStream getPackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options,
									Map<String, InputStreamHandle> pkgFilesData, Locale locale)
								    throws PDFMException, IOException
	{
		String methodName = "getPackageFiles"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);

		// Data extraction is checked separately for EF_EXPORT, so this method keeps that check
		// even when called without exportPackageFiles.
		boolean extractData = options.isExtractData();
		if (extractData)
			checkPackageFilesPermissions(docHandle, ObjectOperations.EF_EXPORT);
		
		PDFDocument doc = null;
		PortfolioFolderService folderSvc = null;
		try
		{
			doc = docHandle.acquirePDF();

			folderSvc = PortfolioFolderService.newInstance(docHandle);
			
			// The XML is buffered in memory and returned as a ByteArrayInputStream, so the handler
			// has finished before the caller reads the stream.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			TransformerHandler handler = XMLUtil.createTransformerHandler(baos);

			handler.startDocument();

			PDFNameDictionary nameDict = doc.requireCatalog().getNameDictionary();

			AttributesImpl atts = new AttributesImpl();
			// The root element is always written, so a document without embedded files still
			// produces a valid, empty manifest.
			handler.startElement(PKGFILESNS, PACKAGEFILES, PACKAGEFILES, atts);

			if(nameDict == null)
			{
				LOGGER.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND);
			}
			else
			{
				PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();

				if(embeddedFiles == null)
				{
					LOGGER.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND);
				}
				else
				{
					// sortPackageFiles acquires the document again and returns the files in sort
					// order. That order fixes both the manifest order and the attachment key
					// numbering.
					List<PDFTree.Entry> embFiles = sortPackageFiles( docHandle, locale );

					if (embFiles != null)
					{
						AttributesImpl pAtts = new AttributesImpl();
						// Counts selected files only, starting at 1, so the attachment keys of the
						// selected files are numbered 1, 2, 3 and so on, whatever files were
						// skipped in between.
						int packageFiles = 0;
						handler.startElement(PKGFILESNS, PACKAGE, PACKAGE, pAtts);
						getPackageXML(docHandle, handler, PKGFILESNS);
						handler.endElement(PKGFILESNS, PACKAGE, PACKAGE);
						// The package settings and the folder tree are written once, before the
						// first PackageFile element.
						addPortfolioFoldersXML(docHandle, handler, PKGFILESNS);

						Iterator<PDFTree.Entry> iterator = embFiles.iterator();
						while (iterator.hasNext())
						{
							PDFTree.Entry ef = iterator.next();

							AttributesImpl fAtts = new AttributesImpl();

							if (ef.getValue() != null && isSelected(ef, options, folderSvc))
							{
								packageFiles++;
								byte efName[] = ((ASString) ef.getKey()).getBytes();
								
								PDFCollectionFolder pdfFolder = folderSvc.getPDFFolder(efName);
								// The key is reduced to the folder-relative file name, and
								// characters that are not allowed in XML are removed before it
								// goes into an attribute.
								String nameStr = PDFNamedEmbeddedFiles.getFolderFileKey((ASString) ef.getKey());
								nameStr = XMLUtil.removeIllegalXMLCharacters(nameStr);

								String handleName = docHandle.getDisplayName();
								// The attachment key prefix uses the display name, and falls back
								// to the handle's name when there is none.
								if (handleName == null)
								{
						            handleName = docHandle.getName();
								}
								String attachKey = packageFilesHandler.generateAttachmentKey(handleName, packageFiles);

								// Files at the root get an empty folder prefix. Folder paths get a
								// trailing "/", so folder "Reports" and file "a.pdf" give nameKey
								// "Reports/a.pdf", which import splits back with File.getParent.
								String folderPath = new String();
								if (pdfFolder != null)
								{
									folderPath = folderSvc.getPDFFolderPath(pdfFolder);
									if (!folderPath.endsWith("/"))
									{
										folderPath = folderPath.concat("/");
									}
								}
								
								fAtts.addAttribute(PKGFILESNS, "attachmentKey", "attachmentKey", "CDATA", attachKey);
								fAtts.addAttribute(PKGFILESNS, NAMEKEY, NAMEKEY, "CDATA", folderPath + nameStr);

								handler.startElement(PKGFILESNS, PACKAGEFILE, PACKAGEFILE, fAtts);

								PDFFileSpecification pdfSpec = (PDFFileSpecification) ef.getValue();
								String extractedMimeType = getPackageFileXML(docHandle, pdfSpec, handler,
																	options.getFilenameEncodings());
								handler.endElement(PKGFILESNS, PACKAGEFILE, PACKAGEFILE);

							    // Data streams are added only when extraction was requested and a
							    // map was supplied. Otherwise the manifest lists the files without
							    // their data.
							    if(extractData && pkgFilesData != null)
							    {
							    	PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
							        InputStreamHandle is = new InputStreamHandle(packageFilesHandler.getFileData(embeddedFile));
									if (extractedMimeType != null && extractedMimeType.length() > 0)
									{
										// The content type comes from the MIME type
										// getPackageFileXML returned. Streams without one get no
										// content type.
										is.setContentType(FileType.getInstance(extractedMimeType));
										extractedMimeType = null;
									}
							        pkgFilesData.put(attachKey, is);
							    }
							}
						}
					}
				}
			}
			handler.endElement(PKGFILESNS, PACKAGEFILES, PACKAGEFILES);
			handler.endDocument();

			// Closing a ByteArrayOutputStream has no effect, and the buffered bytes are still read
			// after it.
			baos.close();
			return new ByteArrayInputStream(baos.toByteArray());
		}
		catch (PackageFilesException pdfmAE)
		{
			throw pdfmAE;
		}
		catch (PDFException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
										PDFMMsgSet.PDFM_S22007_PKG_GETINFO_FAILURE), e);
		}
		catch (SAXException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
										PDFMMsgSet.PDFM_S22007_PKG_GETINFO_FAILURE), e);
		}
		catch (TransformerConfigurationException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
										PDFMMsgSet.PDFM_S22007_PKG_GETINFO_FAILURE), e);
		}

		finally
		{
	        if(doc != null)
	        	docHandle.releasePDF();
	        
            if (folderSvc != null)
                folderSvc.close();
            
			LOGGER.exiting(CLASS_NAME, "getPackageFiles"); //$NON-NLS-1$
		}
	}

	/**
	 * Decides whether one tree entry takes part in an operation. An entry without a value never
	 * does. Without options, or when no names are set, every entry does. Otherwise a filter
	 * expression decides if there is one, and the name list decides if not.
	 */
	private boolean isSelected(PDFTree.Entry ef, PackageFilesOptions options, PortfolioFolderService folderSvc)
								throws PDFMException
	{
		boolean result = false;

		if (ef.getValue() == null)
		{
			return false;
		}

		try {
			if (options != null && options.isSetNames()) {

				Filter expression = options.getFilter();
				// A filter expression takes precedence over the name list, and the list is
				// consulted only when no expression is set.
				if (expression != null) {
					PackageFilesFilterable filterable = new PackageFilesFilterable(ef);
					if (expression.shouldInclude(filterable)) {
						result = true;
					}
				} else {
					byte efName[] = ((ASString) ef.getKey()).getBytes();
					String nameStr = PDFNamedEmbeddedFiles.getFolderFileKey((ASString) ef.getKey());

					PDFCollectionFolder pdfFolder = folderSvc.getPDFFolder(efName);
					if (pdfFolder != null)
					{
						// Names in a folder are matched with their folder path. Example: file
						// "a.pdf" in folder "Reports" matches the option name "Reports/a.pdf",
						// while a root file matches by its bare name.
						nameStr = folderSvc.getPDFFolderPath(pdfFolder) + "/" + nameStr;
					}
					result = options.containsName(nameStr);
				}
			} else {
				result = true;
			}
			return result;
		} catch (PDFException e) {
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22007_PKG_GETINFO_FAILURE), e);
		}
	}

	/**
	 * Writes the Schema, DisplayOrder and SortOrder elements from the package service's view of
	 * the document, in that order. Each is written only when its list is not empty.
	 */
	private void getPackageXML(PDFMDocHandle docHandle, TransformerHandler handler,
								String nameSpace) throws PDFMException, SAXException
	{
		try
		{
			// Schema
			List schemaList = assemblyContext.getPackageService().getPackageSchema(docHandle);

			// The schema list may be null. The display and sort order lists below are used without
			// a null check, so they must not be null.
			if(schemaList != null && !schemaList.isEmpty())
			{
				AttributesImpl schemaAttrs = new AttributesImpl();

				handler.startElement(nameSpace, SCHEMA, SCHEMA, schemaAttrs);

				Iterator sIt = schemaList.iterator();

				while(sIt.hasNext())
				{
					SchemaField sField = (SchemaField)sIt.next();

					AttributesImpl attrs = new AttributesImpl();
					attrs.addAttribute(nameSpace, EDITABLE, EDITABLE, "CDATA",
									String.valueOf(sField.isEditable()));
					// The display name is written both as the name attribute and as text. Import
					// reads only the text.
					attrs.addAttribute(nameSpace, "name", "name", "CDATA",
									sField.getDisplayName());

					String typeStr = PackageUtil.getFieldTypeString(sField.getType());

					attrs.addAttribute(nameSpace, TYPEATTR, TYPEATTR, "CDATA",
									typeStr);
					attrs.addAttribute(nameSpace, VISIBLE, VISIBLE, "CDATA",
									String.valueOf(sField.isVisible()));

					handler.startElement(nameSpace, FIELDELEMENT, FIELDELEMENT, attrs);

					char[] chars = sField.getDisplayName().toCharArray();

					handler.characters(chars, 0, chars.length);

					handler.endElement(nameSpace, FIELDELEMENT, FIELDELEMENT);
				}

				handler.endElement(nameSpace, SCHEMA, SCHEMA);
			}

			// DisplayOrder
			List<String> displayOrders = assemblyContext.getPackageService().getPackageDisplayOrder(docHandle);

			if(!displayOrders.isEmpty())
			{
				AttributesImpl eAttrs = new AttributesImpl();

				handler.startElement(nameSpace, DISPLAYORDER, DISPLAYORDER, eAttrs);

				Iterator<String> doIt = displayOrders.iterator();

				while(doIt.hasNext())
				{
					String doValue = doIt.next();

					AttributesImpl attrs = new AttributesImpl();

					// Display order fields carry only a name attribute, matching what
					// importPackageFilesXML reads back into its display order list.
					attrs.addAttribute(nameSpace, "name", "name", "CDATA", doValue);

					handler.startElement(nameSpace, FIELDELEMENT, FIELDELEMENT, attrs);

					handler.endElement(nameSpace, FIELDELEMENT, FIELDELEMENT);
				}

				handler.endElement(nameSpace, DISPLAYORDER, DISPLAYORDER);
			}

			// SortOrder
			List sortList = assemblyContext.getPackageService().getPackageSortOrder(docHandle);

			if(!sortList.isEmpty())
			{
				AttributesImpl eAttrs = new AttributesImpl();

				handler.startElement(nameSpace, SORTORDER, SORTORDER, eAttrs);

				Iterator sortIt = sortList.iterator();
				while(sortIt.hasNext())
				{

					SortField sortField = (SortField)sortIt.next();

					AttributesImpl attrs = new AttributesImpl();
					// Each SortOrder Field carries its own ascending attribute, so import reads an
					// explicit direction for every exported field.
					attrs.addAttribute(nameSpace, ASCENDING, ASCENDING, "CDATA",
									   String.valueOf(sortField.isAscending()));
					attrs.addAttribute(nameSpace, "name", "name", "CDATA",
									   sortField.getDisplayName());

					handler.startElement(nameSpace, FIELDELEMENT, FIELDELEMENT, attrs);

					handler.endElement(nameSpace, FIELDELEMENT, FIELDELEMENT);
				}

				handler.endElement(nameSpace, SORTORDER, SORTORDER);
			}
		}
		catch (IOException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
								PDFMMsgSet.PDFM_S22008_PKG_BUILDXML_FAILURE), e);
		}
	}

	/**
	 * Writes a folder's Description and one FieldData element per collection item key, with the
	 * type, prefix and text that processFolderNode reads back on import.
	 */
	private void addFolderMetadataXML(PDFPortableCollection collection, PDFCollectionFolder pdfFolder,
													TransformerHandler handler, String nameSpace)
													 throws PDFMException, IOException
	{

		try
		{
			String desc = pdfFolder.getDescription();
			if (desc != null && desc.length() > 0)
			{
				AttributesImpl eAtts = new AttributesImpl();
				handler.startElement(nameSpace, "Description", "Description", eAtts);
				char[] chars = desc.toCharArray();
				handler.characters(chars, 0, chars.length);
				handler.endElement(nameSpace, "Description", "Description");
			}

			PDFCollectionItem pkgFileCI = pdfFolder.getCollectionItem();

			if(pkgFileCI != null)
			{
				PDFCollectionNameIterator itemIter = pkgFileCI.getKeyIterator();

				while (itemIter.hasNext())
				{
					ASName curKey = itemIter.nextKey();

					// The /Type key is the dictionary's own type marker, not a field value, so it
					// is not exported.
					if(curKey.equals(ASName.k_Type))
						continue;

					AttributesImpl atts = new AttributesImpl();

					// The display name comes from the collection schema, which must contain every
					// key stored on the folder's item.
					String ciDisplayName = collection.getSchema().get(curKey).getName();
					
					atts.addAttribute(PKGFILESNS, "name", "name", "CDATA", ciDisplayName );

					String fieldData = null;

					if(pkgFileCI.isData(curKey))
					{
						PDFCollectionItemData data = pkgFileCI.getData(curKey);

						fieldData = this.processFieldData(data, atts, PKGFILESNS);

					}
					else if(pkgFileCI.isSubItem(curKey))
					{
						PDFCollectionSubItem subItem = pkgFileCI.getSubItem(curKey);

						PDFCollectionItemData data = subItem.getData();
						String prefix = subItem.getPrefix();
						prefix = XMLUtil.removeIllegalXMLCharacters(prefix);
						atts.addAttribute(PKGFILESNS, PREFIX, PREFIX, "CDATA", prefix);

						fieldData = this.processFieldData(data, atts, PKGFILESNS);
					}

					handler.startElement(PKGFILESNS, FIELDDATAELEMENT, FIELDDATAELEMENT, atts);

					char[] chars = fieldData.toCharArray();

					handler.characters(chars, 0, chars.length);

					handler.endElement(PKGFILESNS, FIELDDATAELEMENT, FIELDDATAELEMENT);
				}
			}
		}
		catch (PDFException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
						PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
		catch (SAXException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
	}

	/**
	 * Writes the subfolders of pdfFolder depth first, walking the child and next links. The result
	 * is nested Folder elements that mirror the tree rebuilt by processFolderNode.
	 */
	private void addSubFoldersXML(PDFPortableCollection collection, PDFCollectionFolder pdfFolder,
			TransformerHandler handler, String nameSpace) throws PDFMException, IOException
	{
		try
		{
			PDFCollectionFolder subFolder = pdfFolder.getChild();
			while (subFolder != null)
			{
				AttributesImpl fAtts = new AttributesImpl();

				fAtts.addAttribute(PKGFILESNS, "name", "name", "CDATA", subFolder.getName());
				handler.startElement(PKGFILESNS, FOLDER_ELEMENT, FOLDER_ELEMENT, fAtts);
				addFolderMetadataXML(collection, subFolder, handler, nameSpace);
				addSubFoldersXML(collection, subFolder, handler, nameSpace);
				handler.endElement(PKGFILESNS, FOLDER_ELEMENT, FOLDER_ELEMENT);
				subFolder = subFolder.getNext();
			}
		}
		catch (PDFException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
						PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
		catch (SAXException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
	}
	/**
	 * Writes the Folders element only when the root folder has children. The root's description is
	 * written directly inside Folders. Each top-level folder is written here, and its subtree
	 * through addSubFoldersXML.
	 */
	private void addPortfolioFoldersXML(PDFMDocHandle docHandle, TransformerHandler handler,
															String nameSpace)   throws PDFMException, IOException
	{
		String methodName = "getPortfolioFoldersXML"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);
		
		PDFDocument doc = null;
        PortfolioFolderService folderSvc = null;

		try
		{
			doc = docHandle.acquirePDF();

			// The collection is passed down so the folder writers can look up the schema names for
			// FieldData.
			PDFPortableCollection collection = doc.requireCatalog().getCollection();

            folderSvc = PortfolioFolderService.newInstance(docHandle);
            PDFCollectionFolder pdfFolder = folderSvc.getRootFolder();
            if (pdfFolder != null && pdfFolder.getChild() != null)
            {

                handler.startElement(PKGFILESNS, FOLDER_ROOT_ELEMENT, FOLDER_ROOT_ELEMENT, new AttributesImpl());

				String desc = pdfFolder.getDescription();
				if (desc != null && desc.length() > 0)
				{
					AttributesImpl eAtts = new AttributesImpl();
					handler.startElement(nameSpace, "Description", "Description", eAtts);
					char[] chars = desc.toCharArray();
					handler.characters(chars, 0, chars.length);
					handler.endElement(nameSpace, "Description", "Description");
				}

                pdfFolder = pdfFolder.getChild();

                while (pdfFolder != null)
                {
                    AttributesImpl fAtts = new AttributesImpl();

                    fAtts.addAttribute(PKGFILESNS, "name", "name", "CDATA", pdfFolder.getName());
         
                    handler.startElement(PKGFILESNS, FOLDER_ELEMENT, FOLDER_ELEMENT, fAtts);

                    addFolderMetadataXML(collection, pdfFolder, handler, nameSpace);

					addSubFoldersXML(collection, pdfFolder, handler, nameSpace);


                    handler.endElement(PKGFILESNS, FOLDER_ELEMENT, FOLDER_ELEMENT);
                    
                    pdfFolder = pdfFolder.getNext();
                }
                handler.endElement(PKGFILESNS, FOLDER_ROOT_ELEMENT, FOLDER_ROOT_ELEMENT);
          
            }
		}
		catch (IOException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
		catch (PDFException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
		catch (SAXException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
		finally
		{
	        if(doc != null)
	        {
	        	docHandle.releasePDF();
	        }
	        if (folderSvc != null)
	        {
	            folderSvc.close();
	        }
	        
			LOGGER.exiting(CLASS_NAME, "getPortfolioFoldersXML"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Writes one file's info and FieldData. Returns the embedded file's MIME type, or null. The
	 * document acquired here is released before this method returns.
	 */
	private String getPackageFileXML(PDFMDocHandle docHandle, PDFFileSpecification pdfSpec,
									 TransformerHandler handler, FilenameEncodings filenameEncodings)
	                                 throws PDFMException, IOException
	{
		// The handler writes the file's info XML before the FieldData elements, so in the manifest
		// each PackageFile element has the file info first.
		String methodName = "getPackageFilesXML"; //$NON-NLS-1$
		LOGGER.entering(CLASS_NAME, methodName);
		PDFDocument doc = null;

		try
		{
			packageFilesHandler.constructFileInfoXML(pdfSpec, handler, filenameEncodings, PKGFILESNS);

			PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();

			// Acquired only to reach the collection schema, and released in finally before the
			// method returns.
			doc = docHandle.acquirePDF();

			PDFCollectionItem pkgFileCI = pdfSpec.getCollectionItem();

			PDFPortableCollection collection = doc.requireCatalog().getCollection();

			if(pkgFileCI != null)
			{
				PDFCollectionNameIterator itemIter = pkgFileCI.getKeyIterator();

				while (itemIter.hasNext())
				{
					ASName curKey = itemIter.nextKey();

					if(curKey.equals(ASName.k_Type))
						continue;

					AttributesImpl atts = new AttributesImpl();

					// The schema must contain every key stored on the file's collection item,
					// because the display name is taken from it.
					String ciDisplayName = collection.getSchema().get(curKey).getName();
					
					atts.addAttribute(PKGFILESNS, "name", "name", "CDATA", ciDisplayName );

					String fieldData = null;

					if(pkgFileCI.isData(curKey))
					{
						PDFCollectionItemData data = pkgFileCI.getData(curKey);

						fieldData = this.processFieldData(data, atts, PKGFILESNS);
					}
					else if(pkgFileCI.isSubItem(curKey))
					{
						PDFCollectionSubItem subItem = pkgFileCI.getSubItem(curKey);

						PDFCollectionItemData data = subItem.getData();
						String prefix = subItem.getPrefix();
						prefix = XMLUtil.removeIllegalXMLCharacters(prefix);
						atts.addAttribute(PKGFILESNS, PREFIX, PREFIX, "CDATA", prefix);

						fieldData = this.processFieldData(data, atts, PKGFILESNS);
					}

					handler.startElement(PKGFILESNS, FIELDDATAELEMENT, FIELDDATAELEMENT, atts);

					char[] chars = fieldData.toCharArray();

					handler.characters(chars, 0, chars.length);

					handler.endElement(PKGFILESNS, FIELDDATAELEMENT, FIELDDATAELEMENT);
				}
			}

			// The MIME type is returned rather than written here, so the caller can set it as the
			// content type of the extracted data stream.
			if (!embeddedFile.hasMIMEType())
			{
				return null;
			}
			else return embeddedFile.getMIMEType();
		}
		catch (IOException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}

		catch (PDFException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
		catch (SAXException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "getPackageFilesXML"); //$NON-NLS-1$
		}
	}

	/**
	 * Adds a type attribute of Text, Date or Number and returns the text for FieldData. Dates are
	 * written as XML dates in UTC. Numbers go through Double.toString, so an integer 5 is written
	 * as "5.0". Any other kind gets no type attribute and empty text.
	 */
	private String processFieldData(PDFCollectionItemData data, AttributesImpl atts, String nameSpace) throws PDFException
	{
		String textStr = "";
		Number dataNumber = null;
		double tempNum = 0;

		if(data.isText())
		{
			atts.addAttribute(nameSpace, TYPEATTR, TYPEATTR, "CDATA", "Text");
			textStr = data.getText();
			return XMLUtil.removeIllegalXMLCharacters(textStr);
		}
		else if(data.isDate())
		{
			atts.addAttribute(nameSpace, TYPEATTR, TYPEATTR, "CDATA", "Date");
			return DateUtils.asDateToXMLDate(data.getDate(), DateUtils.UTC);
		}
		else if(data.isNumber())
		{
			atts.addAttribute(nameSpace, TYPEATTR, TYPEATTR, "CDATA", "Number");
			dataNumber = data.getNumber();
			tempNum = dataNumber.doubleValue();
			return Double.toString(tempNum);
		}

		return "";
	}	
	
	/**
	 * A permission refusal is reported with the permissions message, and an I/O error while
	 * checking with the internal error message. Both carry the document's display name.
	 */
	private void checkPackageFilesPermissions (PDFMDocHandle docHandle, ObjectOperations attachOperation)
			throws PDFMException
	{
		try
		{
			PDFMPermissionsManager pm = new PDFMPermissionsManager(docHandle);
			pm.assertPermitted(attachOperation);
		}
		catch (PDFMException e)
		{
			throw new PackageFilesException(MsgUtil.getMsg( PDFMMsgSet.PDFM_S22004_PERMISSIONS_FAILURE,
					docHandle.getDisplayName()), e);
		}
		catch (IOException e)
		{
			throw new PackageFilesException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
					docHandle.getDisplayName()), e);
		}		
	}

	/**
	 * For a built-in key, the display name itself names the field type, which replaces the type
	 * already set on the schema field. Other fields keep their type.
	 */
	private void replaceBuiltInKeys(SchemaField schemaField) throws PDFException
	{
		String pffieldDisplayName =  schemaField.getDisplayName();

		if(PackageFilesField.isBuiltInKey(schemaField))
		{
			PDFCollectionFieldType pfFieldType = PackageUtil.getPDFCollectionFieldType(pffieldDisplayName);
			schemaField.setType(pfFieldType);
		}
	}
   
	/**
	 * Copies the name key, description and both dates from a file specification into the details.
	 * The dates are converted through Calendars in the default time zone. The specification must
	 * have an embedded file whose file info holds both dates.
	 */
	private void  setDetailsFileInfo(PackageFileDetails pfDetails, PDFFileSpecification fileSpec,
													ASString nameStr) throws PDFException
	{

		ASDate fileModDate = fileSpec.getEmbeddedFile().getFileInfo().getModificationDate();
		Calendar modDateCal = Calendar.getInstance();
		modDateCal.setTime(fileModDate.toDate());

		ASDate fileCreateDate = fileSpec.getEmbeddedFile().getFileInfo().getCreationDate();
		Calendar createDateCal = Calendar.getInstance();
		createDateCal.setTime(fileCreateDate.toDate());

		pfDetails.setNameKey(nameStr);
		pfDetails.setDescription(fileSpec.getDescription());
		pfDetails.setModificationdate(modDateCal);
		pfDetails.setCreationdate(createDateCal);
	}

	/**
	 * This method re-indexes the Package Files after the Sorting of Package Files.
	 *
	 *@param docHandle - Document containing the Package files
	 *
	 */
	public boolean reIndexPackageFilesAfterSorting(PDFMDocHandle docHandle, Locale inLocale)
															throws PDFMException, IOException
	{
		// Gives every file, in sorted order, a new collection item holding only its 1-based
		// position under the index key. Any other values on those files' items are replaced along
		// with it. A null locale falls back to the default package locale.
		String methodName = "reIndexPackageFilesAfterSorting"; //$NON-NLS-1$
		Locale locale = inLocale;
		if (locale == null)
		{
			locale = DefaultPackage.DEFAULT_LOCALE;
		}

		PDFDocument doc = null;

		try
		{
			LOGGER.entering(CLASS_NAME, methodName);

			doc = docHandle.acquirePDF();
			
			ASName key = DefaultPackage.getASNameForIndex(docHandle);

			// Returns false when the document has no index key, and true for every other outcome,
			// including when there were no files to number.
			if( key == null ) return false;

			PDFCatalog catalog = doc.requireCatalog();

			if(catalog.getNameDictionary() == null) return true; // Nothing to do

			List<PDFTree.Entry> embFilesList =
				assemblyContext.getPackageFilesService().sortPackageFiles(docHandle, locale);

			if (embFilesList == null) return true; // nothing to process

			int index = 1;
			Iterator<PDFTree.Entry> iterator = embFilesList.iterator();

			while(iterator.hasNext())
			{
				PDFTree.Entry ef = iterator.next();

				if(ef == null) continue;

				PDFFileSpecification fileSpec = (PDFFileSpecification)ef.getValue();

				if(fileSpec == null) continue;

				// Example: three sorted files receive the values 1.0, 2.0 and 3.0, in the sorted
				// order, under the index key.
				Number num = new Double(index);
				PDFCollectionItem citem = PDFCollectionItem.newInstance(doc);
				PDFCollectionItemData citemData = PDFCollectionItemData.newInstance(doc,
																					 num,
																					 key);
				citem.setData(key, citemData);
				fileSpec.setCollectionItem(citem);
				index++;
			}
			return true;
		}
		catch (PDFException e)
		{
			throw new PackageException ( MsgUtil.getMsg( PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
        			docHandle.getDisplayName()), e);
		}
		finally
		{
			if(doc != null)
				docHandle.releasePDF();

			LOGGER.exiting(CLASS_NAME, "reIndexPackageFilesAfterSorting"); //$NON-NLS-1$
		}
	}

	public AssemblyContext getAssemblyContext()
	{
		return assemblyContext;
	}	
}
