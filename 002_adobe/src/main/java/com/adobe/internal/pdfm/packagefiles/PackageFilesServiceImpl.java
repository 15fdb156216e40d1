package com.adobe.internal.pdfm.packagefiles;

import com.adobe.agl.text.Collator;
import com.adobe.agl.util.ULocale;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.io.ByteBufferByteReader;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFilesHandler;
import com.adobe.internal.pdfm.filters.Filter;
import com.adobe.internal.pdfm.io.IOMonitor;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.packages.DefaultPackage;
import com.adobe.internal.pdfm.packages.PackageException;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdfm.packages.SortField;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.Util;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.core.util.PDFDocEncoding;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFile;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFileInfo;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItemComparator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItemData;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNameIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSort;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSubItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * Implementation class for PackageFilesService   
 *
 */
public class PackageFilesServiceImpl implements PackageFilesService 
{

	
	private static final AdobeLogger logger = PDFMLogger.getAdobeLogger(PackageFilesServiceImpl.class);
	
	/**
	 * Class label passed to the logger's entering and exiting calls; it is not the Java class
	 * name.
	 */
	private static final String sClassName = "PackageFilesImpl";

	/**
	 * Namespace given to the root element of generated XML and also written as an explicit xmlns
	 * attribute on export; import looks elements up by tag name only, so it does not check this
	 * namespace.
	 */
	private static final String PKGFILESNS = "http://ns.adobe.com/DDX/PackageFiles/1.0/";
	/**
	 * Element names of the package files XML: a PackageFiles root holding an optional Package
	 * (with Schema, DisplayOrder and SortOrder sections of Field children) and PackageFile
	 * elements carrying FieldData children; the same constants are used for writing and for
	 * reading.
	 */
	private static final String PACKAGEFILES          = "PackageFiles";
	private static final String PACKAGE               = "Package";
	private static final String PACKAGEFILE           = "PackageFile";
	private static final String SCHEMA                = "Schema";
	private static final String DISPLAYORDER          = "DisplayOrder";
	private static final String SORTORDER            = "SortOrder";
	private static final String FIELDELEMENT          = "Field";
	private static final String FIELDDATAELEMENT      = "FieldData";

	/**
	 * Attribute names on Field, FieldData and PackageFile elements; export writes them and import
	 * reads them back, so changing one breaks round trips of XML written earlier.
	 */
	private static final String EDITABLE                      = "editable";
	private static final String VISIBLE                       = "visible";
	private static final String TYPEATTR                      = "type";
	private static final String PREFIX                        = "prefix"; 
	private static final String ASCENDING                     = "ascending";
	private static final String NAMEKEY                       = "nameKey";
	private static final String REQUIRED                      = "required";

/**
 * The MIME type of the file, in the form "type/subtype", for example "text/plain".
 */
private String extractedMimeType = null; 

/**
 * Shared helper used for the DOM DocumentBuilder, XML serialization, attachment keys, unique name
 * generation and adding or replacing name-tree entries.
 */
private EmbeddedFilesHandler embeddedFilesHandler = new EmbeddedFilesHandler(true);


   /**
    * Passes null options; isSelected treats null options as selecting every entry, so every
    * package file is deleted.
    */
   public void deletePackageFiles(PDFMDocHandle docHandle)  throws PDFMException, IOException
   {
	   deletePackageFiles(docHandle, null); 
   }

   public void deletePackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options)  throws PDFMException, IOException
   {
		String methodName = "deletePackageFiles - with filter";
		logger.entering(sClassName, methodName);

		// Runs before the try block, so a refused permission throws before the document is
		// acquired and the finally block does not release it.
		checkPackageFilesPermissions(docHandle, ObjectOperations.EF_DELETE);

		try
		{
			PDFDocument doc = docHandle.acquirePDF();	

			boolean isPackage = PDFM7Factory.getPackageService().isPackage(docHandle);
			
			// A document that is not a package only logs a warning; the return still passes
			// through the finally block, which releases the document.
			if (!isPackage) {logger.log(PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG, docHandle.getName()); return;}
			
			PDFPortableCollection collection = doc.requireCatalog().getCollection();
			// Remembered so that deleting the file the collection opens first also clears the
			// collection's initial document name, leaving no reference to a removed entry.
			ASString initialDocName = collection.getInitialDocumentName();
		    PDFNameDictionary nameDict = doc.requireCatalog().getNameDictionary();
	        
	        // Without a name dictionary there is no embedded files tree, so there is nothing to
	        // delete.
	        if (nameDict == null) {logger.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND); return;}
	        
			PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
			
			if (embeddedFiles != null)
			{
			    ASString efName = null;
			    // The loop has no update clause; advancing happens by next(), and after each
			    // deletion the iterator is replaced with a fresh one from the start.
			    for (Iterator eIt = embeddedFiles.iterator(); eIt.hasNext();) 
			    {
				    PDFNamedEmbeddedFiles.Entry ef = (PDFNamedEmbeddedFiles.Entry)eIt.next();
				    efName = new ASString(ef.getKey());
					if (isSelected(ef, options)) 
					{
						if (initialDocName != null)
						{
							if (initialDocName.equals(efName)) {collection.setInitialDocumentName(null);}
						}

					    // Deleting changes the name tree the current iterator walks, so iteration
					    // restarts afterwards; unselected entries are tested again on each restart
					    // and give the same answer, and the loop ends once a full pass deletes
					    // nothing.
					    embeddedFiles.delete(efName, nameDict);
					    eIt = embeddedFiles.iterator();
					}
			    }
			}
			else {logger.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND);}
		}
		catch(Exception e)
		{
			// Every failure, including a PackageFilesException thrown by isSelected, is wrapped in
			// a new delete-failed exception.
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22022_PKG_DELETE_FAILED), e);
		}
		finally
		{
			docHandle.releasePDF();
			logger.exiting(sClassName, methodName);
		}
   }
   
   public PackageFilesExtractInfo exportPackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options, ULocale locale) throws PDFMException, IOException
   {
		String methodName = "exportPackageFiles - with filter";
		logger.entering(sClassName, methodName);

		try
		{
			// The document is held for the whole export; the nested calls acquire and release it
			// again on their own.
			docHandle.acquirePDF();
			checkPackageFilesPermissions(docHandle, ObjectOperations.EF_EXPORT);
			boolean isPackage = PDFM7Factory.getPackageService().isPackage(docHandle);
			
			// Unlike delete, a non-package document only gets a warning and the export still runs.
			if (isPackage == false) {   logger.log(PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG, docHandle.getName());}

			// Filled with the attachment key to file data of each exported file
			Map packageFilesData = new LinkedHashMap();
			// The private overload writes the XML and, only when the options ask for data
			// extraction, puts each selected file's data into the map under the same attachment
			// key written in the XML.
			InputStream packageFilesInfo = getPackageFiles(docHandle, options, packageFilesData, locale);

			return new PackageFilesExtractInfo(packageFilesData, packageFilesInfo);
		}
		finally
		{
			docHandle.releasePDF();			
			logger.exiting(sClassName, methodName);
		}

   }
	
   /**
    * Builds a standalone DOM whose PackageFiles root holds one Package element describing schema,
    * display order and sort order, with no PackageFile entries.
    */
   public Document createPackageDocument(PDFMDocHandle docHandle) throws PDFMException
   {
		DocumentBuilder    builder = embeddedFilesHandler.getDocumentBuilder();
		
		DOMImplementation  di      = builder.getDOMImplementation();
		Document           packageXML = di.createDocument(PKGFILESNS,PACKAGEFILES, null); 
				
		Element rootElement = packageXML.getDocumentElement();
		Element pkgElement = packageXML.createElement(PACKAGE);
				
		// The Package element is filled before it is attached; getPackageXML adds each section
		// only when its list is non-empty, so a package without a schema yields an empty Package
		// element.
		getPackageXML(docHandle, packageXML, pkgElement);
		rootElement.appendChild(pkgElement);

		return packageXML;

   }   
 
   public void setPackageFileFields(PDFMDocHandle docHandle, PDFFileSpecification fileSpec, List fieldList)  throws PDFMException, IOException
   {
		String methodName = "setPackageFileFields";
		logger.entering(sClassName, methodName);
		
		// These three early returns come before the try block, so the document is neither acquired
		// nor released when there is nothing to set.
		if (fileSpec == null) {return;}
			
		if (fieldList == null) {return;}
		
		if (fieldList.size() == 0) {return;}


		
		
		try
		{
			PDFDocument doc = docHandle.acquirePDF();	

			PDFPortableCollection collection = doc.requireCatalog().getCollection();
			// This return is inside the try, so the finally block still releases the document.
			if (collection == null) {return;}

			PDFCollectionSchema schema = doc.requireCatalog().getCollection().getSchema();
			PDFCollectionItem citem = fileSpec.getCollectionItem();			
			// A missing collection item is created here but attached to the file spec only at the
			// end, and only when at least one date, number or text value was stored.
			if (citem == null){ citem = PDFCollectionItem.newInstance(doc); }
			// Set only by the date, number and text branches; description, file name and file-info
			// dates are written to the file spec directly and need no collection item.
			boolean	setData = false;	
			
	        for (Iterator iter = fieldList.iterator(); iter.hasNext();)
	        {
				ASName	  asNameKey     = null;
	        	PackageFilesField entry = (PackageFilesField)iter.next();
				SchemaField schemaField = entry.getField();
//	        	Check for built-in keys that we need to replace
				replaceBuiltInKeys(schemaField);				
				
				// For built-in keys asNameKey stays null; other fields are looked up in the
				// document's schema by display name, and a field the document does not define is
				// skipped with a warning.
				if (PackageFilesField.isBuiltInKey(schemaField) == false)
				{
					ASName fieldKey       = schemaField.getFieldKey(docHandle); 
					if (fieldKey == null)
					{
						logger.log(PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC, docHandle.getName(), entry.getField().getDisplayName());
						continue;
					}	
					
					asNameKey = fieldKey;
					
					if (schema != null)
					{
						// A field marked not editable only produces a warning; its value is still
						// written below.
						boolean isEditable = schema.get(fieldKey).getAllowEdit();
						if (isEditable == false){logger.log(PDFMMsgSet.PDFM_W22010_FIELD_MARKED_NOT_EDITABLE,docHandle.getName(), entry.getField().getDisplayName());}	
					}
					
				}

				
				PDFCollectionFieldType type = schemaField.getType();
				
				// Size is taken from the embedded data, so a supplied size value is ignored with a
				// warning.
				if (type == PDFCollectionFieldType.size)
				{
					logger.log(PDFMMsgSet.PDFM_W22012_SIZE_CANNOT_BE_CHANGED, docHandle.getName() );
					continue;
				}
				
			    
			    PDFCollectionItemData item = null;
			    boolean                typeConversionFailed = false;

				if (type == PDFCollectionFieldType.date)
				{
					// convertToType parses the entry's string value into a date; on failure item
					// stays null, so nothing is stored for this field and the loop goes on.
					try {entry.convertToType(type);} catch (PDFMException pdfmE) { typeConversionFailed = true;}
					
				    if (typeConversionFailed)
					{logger.log(PDFMMsgSet.PDFM_W22013_FIELD_DATEVALUE_CONVERSION_FAILED, entry.getValue()); }
					else
					{
						Calendar date = entry.getDate();
					    TimeZone timeZone = date.getTimeZone();
					    // The ASDate keeps the calendar's own time zone rather than the default
					    // one.
					    ASDate asDate = new ASDate(date.getTime(), timeZone);
					    item = PDFCollectionItemData.newInstance(doc, asDate, asNameKey);
					    setData = true;
				    }
				}
				else if ( type == PDFCollectionFieldType.number)
				{  
					try {entry.convertToType(type);} catch (PDFMException pdfmE) { typeConversionFailed = true;}
					
				    if (typeConversionFailed)
					{logger.log(PDFMMsgSet.PDFM_W22014_FIELD_NUMVALUE_CONVERSION_FAILED, entry.getValue());}
				    else
				    {
				    	// Whatever numeric type the conversion produced, the stored value is a
				    	// Double; for example 7 is stored as 7.0.
				    	Number num = new Double(entry.getNumberValue().doubleValue());
			            item = PDFCollectionItemData.newInstance(doc,num, asNameKey);
					    setData = true;
				    }
				}
				else if (type == PDFCollectionFieldType.text)
				{
					item = PDFCollectionItemData.newInstance(doc,entry.getValue(),asNameKey);
					setData = true;
				} 		
				else if ( type == PDFCollectionFieldType.Desc)
				{
					fileSpec.setDescription(entry.getValue());
				}
					
				else if ( type == PDFCollectionFieldType.file)
				{
					// The file name is written both as a byte string in the platform default
					// charset and as the Unicode name, so both name entries of the file spec
					// agree.
					fileSpec.setFileName(entry.getValue().getBytes());
					fileSpec.setUnicodeName(entry.getValue());

				}  
				else if (type == PDFCollectionFieldType.ModDate)
				{
					// The XML date string becomes a Calendar, then a PDF date string, then an
					// ASDate; this path expects the file spec to have an embedded file with file
					// info.
					Calendar modCal = DateUtils.xmlDateToCalendar(entry.getValue()); 
					String processedDate =  DateUtils.convertPDFCalendarToString(modCal);		
					ASDate modDate = new ASDate(processedDate);					
					fileSpec.getEmbeddedFile().getFileInfo().setModificationDate(modDate);
				}
				else if ( type == PDFCollectionFieldType.CreationDate)
				{ 
					Calendar createCal = DateUtils.xmlDateToCalendar(entry.getValue());
					String processedDate =  DateUtils.convertPDFCalendarToString(createCal);
					ASDate createDate = new ASDate(processedDate);										
					fileSpec.getEmbeddedFile().getFileInfo().setCreationDate(createDate);	
				}		
					
			    // Only the date, number and text branches produce an item; with a prefix the value
			    // is stored as a subitem under the same key instead of as plain data.
			    if (item != null)
	    		{
		    	    
					// Add subitem support
					if (entry.getPrefix() == null) 
					{
						citem.setData( asNameKey, item);
					}
					else
					{
					    PDFCollectionSubItem subItem = PDFCollectionSubItem.newInstance(doc, item, entry.getPrefix(), asNameKey);
					    citem.setSubItem(asNameKey, subItem);
					}	    
					// End of subitem support
	    		}
	        	
	        }
	        
	        // Attaching the item only when data was set avoids adding an empty collection item to
	        // file specs that had none.
	        if (setData){fileSpec.setCollectionItem(citem);}
		}
		catch(PDFException e)
		{
			// Only PDFException is wrapped here; PDFMException and IOException pass through
			// unchanged.
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
		}		
		finally
		{
			docHandle.releasePDF();
			logger.exiting(sClassName, methodName);
		}   	   
   }
   
   
   public void importPackageFilesXML(PDFMDocHandle docHandle, PackageFilesExtractInfo pkgFilesInfo) throws PDFMException, IOException
   {
		String methodName = "importPackageFilesXML";
		logger.entering(sClassName, methodName);

		// Checked before acquiring the document, so a refusal leaves nothing to release.
		checkPackageFilesPermissions(docHandle, ObjectOperations.EF_IMPORT);
		docHandle.acquirePDF();
		
		// The XML stream describes the files; the matching data comes from the same extract info
		// object, keyed by attachment key.
		InputStream pkgFilesIS = pkgFilesInfo.getPackageFilesXML();
		
		List schemaList = new LinkedList();
		List displayOrderList = new LinkedList();            
		List sortOrderList = new LinkedList(); 

		try
		{
        	DocumentBuilder builder = embeddedFilesHandler.getDocumentBuilder();
			Document xmlDoc = builder.parse(pkgFilesIS);
			// getElementsByTagName matches the tag name anywhere in the document and the first
			// match is used; a missing root logs a warning and returns through the finally block.
			Element rootNode = (Element) xmlDoc.getElementsByTagName(PACKAGEFILES).item(0);
			
			if (rootNode == null) {logger.log(PDFMMsgSet.PDFM_W22005_PKG_IMPORT_XML_NOT_VALID); return;}
			
			Element pkgNode = (Element) rootNode.getElementsByTagName(PACKAGE).item(0);
			
			// The Package element is optional; when absent the package definition is left
			// untouched and only the files are imported.
			if (pkgNode != null)
			{
				/*
				 * Get the schema, display order and sort order of the package
				 */
				
			    Element schemaElement = (Element) pkgNode.getElementsByTagName(SCHEMA).item(0);
				
				if (schemaElement != null)
		    	{
					NodeList schemaNodes = schemaElement.getElementsByTagName(FIELDELEMENT);
					// getSchemaFieldFromXML can return null, and such entries are skipped rather
					// than added.
					for (int i = 0; i < schemaNodes.getLength(); i++)
					{
						Element schemaNode = (Element) (schemaNodes.item(i));
			    	    
			    	    SchemaField schemaField = getSchemaFieldFromXML(schemaNode);
			    	    
			  			if (schemaField != null){ schemaList.add(schemaField); }
					}
				}
				
				Element doElement    = (Element) pkgNode.getElementsByTagName(DISPLAYORDER).item(0);
				
				if (doElement != null)
				{
					// Field descendants of DisplayOrder contribute their name attribute in
					// document order; a Field without a name is skipped.
					NodeList doNodes = doElement.getElementsByTagName(FIELDELEMENT);
					Node doNameAttr; 
					NamedNodeMap doAttrs;

					for (int i = 0; i < doNodes.getLength(); i++) 
				    {
						Element doNode = (Element)(doNodes.item(i));
						doAttrs    = doNode.getAttributes();
						doNameAttr   = doAttrs.getNamedItem("name");				
 
					    if (doNameAttr != null)
			    	    {      						
				    	    String doName = doNameAttr.getNodeValue();
				    	    displayOrderList.add(doName);
				    	}
			    	}
				}

				Element soElement    = (Element) pkgNode.getElementsByTagName(SORTORDER).item(0);
				
				if (soElement != null)
				{
					NodeList soNodes = soElement.getElementsByTagName(FIELDELEMENT);
					Node soNameAttr; 
					Node soAscendAttr;
					NamedNodeMap soNodeAttrs;
					SortField sortField;
					// Declared outside the loop, so a Field with no ascending attribute inherits
					// the previous field's value; for example A with ascending="false" followed by
					// B without the attribute makes both descending, while a first field without
					// it is ascending.
					boolean isAscending = true;
					
					for (int i = 0; i < soNodes.getLength(); i++) 
					{
						Element soNode = (Element)(soNodes.item(i));						
						soNodeAttrs    = soNode.getAttributes(); 
						soNameAttr     = soNodeAttrs.getNamedItem("name");				
						soAscendAttr   = soNodeAttrs.getNamedItem(ASCENDING);
						
						if (soAscendAttr != null)
						{
							String ascendVal = (String)soAscendAttr.getNodeValue();
							// Boolean parsing yields true only for "true" in any case; any other
							// text means descending.
							isAscending = (new Boolean(ascendVal)).booleanValue();
						}
						if (soNameAttr != null)
			    	    {      				
							sortField = new SortField(soNameAttr.getNodeValue(),isAscending);
				    	    sortOrderList.add(sortField);
			    	    }
					}
			    }
					com.adobe.internal.pdfm.packages.Package newPackage = new com.adobe.internal.pdfm.packages.Package(schemaList, displayOrderList, sortOrderList);
					// A document that is not yet a package gets this package set; an existing
					// package has the imported schema and orders merged into it.
					boolean isPackage = PDFM7Factory.getPackageService().isPackage(docHandle); 
					
					if (isPackage == false) {PDFM7Factory.getPackageService().setPackage(docHandle, newPackage);}	
					else{PDFM7Factory.getPackageService().aggregatePackage(docHandle, newPackage);}

				}
				
			
			// Create the Map of files to be imported	
			Map dataMap = pkgFilesInfo.getPackageFilesData(); 
			// PackageFile elements are searched under the root, not under Package, so files are
			// imported whether or not a Package element exists.
			NodeList pkgFilesNodes = rootNode.getElementsByTagName(PACKAGEFILE);
			Map filesToImport = processPackageFilesNodes(dataMap, pkgFilesNodes, pkgFilesInfo.getFilenameEncodings());

			// An import in which no PackageFile matched any data-map key fails instead of silently
			// doing nothing.
			if (filesToImport.isEmpty())
			{
				throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22010_PKGFILES_IMPORTXMLFILESNOTFOUND_FAILURE));
			}

			// Import the files into the file handles.
			importPackageFiles(docHandle, filesToImport);
		}
		catch(PackageFilesException pfe)
		{
			// Rethrown as is so the generic catch below does not wrap it a second time.
			throw pfe;
		}
		catch (CharConversionException cce)
		{
			// Both this and SAXException report a parse failure; any other exception is reported
			// as a general import failure.
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22015_PKG_XMLPARSE_FAILURE), cce);
		}
		catch (SAXException se)
		{
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22015_PKG_XMLPARSE_FAILURE), se);
		}
		catch(Exception e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22016_PKGFILES_IMPORT_FAILURE), e);
		}
		finally
		{
			docHandle.releasePDF();
			logger.exiting(sClassName, methodName);
		}
   }
   
 
   /**
    * Expects the map built by processPackageFilesNodes: PackageFileDetails keys with ByteReader
    * values; the document is not acquired here, and the embedded files handler does the work.
    */
   public void importPackageFiles(PDFMDocHandle docHandle,  Map importDataList) throws PDFMException, IOException
   {
		String methodName = "importPackageFiles";
		logger.entering(sClassName, methodName);

		checkPackageFilesPermissions(docHandle, ObjectOperations.EF_IMPORT);
		
		try
		{
			embeddedFilesHandler.importEmbeddedFiles(docHandle, importDataList);
			// Raised to 1.7 after a successful import; when the import throws, the version is left
			// unchanged.
			docHandle.setMinimumVersion(PDFVersion.v1_7);
		}
		catch (PackageFilesException pdfmE)
		{
			throw pdfmE;
		}
		catch(Exception e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22016_PKGFILES_IMPORT_FAILURE), e);
		}
		finally
		{
			logger.exiting(sClassName, methodName);
			
		}			
   }
 
   /**
    * True when the document has a collection and the collection returns a non-null embedded files
    * array, even an array of length zero; a document with attachments but no collection reports
    * false.
    */
   public boolean hasPackageFiles(PDFMDocHandle docHandle) throws PDFMException, IOException
   {
		String methodName = "hasPackageFiles";
		boolean hasFiles = false;

		try
		{
			logger.entering(sClassName, methodName);
			PDFDocument doc = docHandle.acquirePDF();	

			PDFPortableCollection collection = doc.requireCatalog().getCollection();
			if (collection != null)
			{
				if (collection.getEmbeddedFiles() != null)
				{
					hasFiles = true;
				}
			}
		}
		catch(PDFException pdfE)
		{
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), pdfE);
		}
		finally
		{
			docHandle.releasePDF();
			logger.exiting(sClassName, methodName);
		} 	
		
	    return hasFiles;
	}
   
   /**
    * Returns null when the document has no collection, an empty array when it has no files, and
    * otherwise the entries isSelected accepts, in the collection's own order.
    */
   public PDFNamedEmbeddedFiles.Entry[] getPackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options) throws PDFMException, IOException
   {
		String methodName = "getPackageFiles";

		try
		{
			logger.entering(sClassName, methodName);

			PDFDocument doc = docHandle.acquirePDF();	
			PDFPortableCollection collection = doc.requireCatalog().getCollection();
			if (collection == null){return null;}

		    PDFNamedEmbeddedFiles.Entry[] embFilesArray = collection.getEmbeddedFiles();	

			if (embFilesArray == null){return new PDFNamedEmbeddedFiles.Entry[0];}

			// Sized to the full array since at most every entry is kept; toArray then trims the
			// result to the selected count.
			ArrayList filtered = new ArrayList(embFilesArray.length);	
            for (int j = 0; j < embFilesArray.length; j++) 
            {
				PDFNamedEmbeddedFiles.Entry ef = embFilesArray[j];
				if (isSelected(ef, options)) {filtered.add(embFilesArray[j]);}
            }

			PDFNamedEmbeddedFiles.Entry[] embeddedFilesArray = new PDFNamedEmbeddedFiles.Entry[filtered.size()];
            return (PDFNamedEmbeddedFiles.Entry[])filtered.toArray(embeddedFilesArray);
		   
		}
		catch(PDFException pdfE)
		{
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), pdfE);
		}
		finally
		{
			docHandle.releasePDF();
			logger.exiting(sClassName, methodName);
		} 	
	}

   /**
    * Returns the package files of the document sorted by the package's sort order.
    * Without a sort order the first display order field is used; without that the
    * files are returned unsorted.
    * 
    * @param docHandle
    * @param locale the locale used to compare the files
    * @return return the PDFNamedEmbeddedFiles.Entry objects in sort order, or null if the PDF did not have a Collection object
    * @throws PDFMException
    * @throws IOException
    */
   public PDFNamedEmbeddedFiles.Entry[] sortPackageFiles(PDFMDocHandle docHandle, ULocale locale) throws PDFMException, IOException
   {
		String methodName = "sortPackageFiles";

		try
		{
			logger.entering(sClassName, methodName);

			PDFDocument doc = docHandle.acquirePDF();	
			PDFPortableCollection collection = doc.requireCatalog().getCollection();
			if (collection == null){return null;}

		    PDFNamedEmbeddedFiles.Entry[] embFilesArray = collection.getEmbeddedFiles();

			// The missing-collection and missing-files cases both return null here, unlike
			// getPackageFiles, which returns an empty array for no files.
			if (embFilesArray == null){return null;}
                        
                        
                        // Validity is checked against the locale before any sort order is chosen,
                        // so an invalid package stops here with an exception.
                        PDFM7Factory.getPackageService().checkPackageValidity(docHandle, locale);

                        PDFCollectionSort sort = collection.getSort();

                        if (sort==null)
                        {
                            // The default package sort is used only when the collection defines
                            // none.
                            sort = DefaultPackage.getSortOrderIfDefaultPackage(docHandle);                   
                        }
                        if (sort == null)
                        {
                            logger.log(PDFMMsgSet.PDFM_W22009_PACKAGE_SORT_ENTRY_MISSING,docHandle.getName());

                            List dOrder = PDFM7Factory.getPackageService().getPackageDisplayOrder(docHandle);
                            // With no sort order and no display order the entries are returned in
                            // collection order.
                            if (dOrder == null||dOrder.size() ==0){ return embFilesArray; } // return an unsorted array
                        
                            String name = (String)dOrder.get(0);
                            SchemaField field = new SchemaField(name);                           
                            ASName [] key = new ASName[1];
                            // The first display order name is turned into the schema key of that
                            // field, giving a one-key sort; for example display order [Title,
                            // Size] sorts by the key of Title.
                            key[0] = field.getFieldKey(docHandle);
                            
                            sort = PDFCollectionSort.newInstance(doc);                            
                            sort.setNames(key);

                            boolean [] order = new boolean[1];
                            // The fallback sort is ascending.
                            order[0] = true;
                            sort.setOrder(order);
                        
                        }

			// Create a collator for Files in the package 
			Collator sortCollator = Collator.getInstance(locale);
						
						
			// The comparator applies the sort keys and directions, using the locale collator for
			// text comparisons.
			PDFCollectionItemComparator itemCompare = new PDFCollectionItemComparator(sort, sortCollator);
			PDFNamedEmbeddedFiles.Entry[] sortedFilesArray = collection.sortEmbeddedFiles(embFilesArray, itemCompare);

			return sortedFilesArray;
		   
		}
		catch(PDFException pdfE)
		{
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), pdfE);
		}
		finally
		{
			docHandle.releasePDF();
			logger.exiting(sClassName, methodName);
		} 	
	}   

	/**
	 * Adds the given source documents, or the cover document's own package files when no
	 * source documents are given, as package files of the cover document. When PDF package
	 * files are to be returned, they are collected into a list of PackageFileDocHolder objects
	 * instead of being added.
	 * 
	 */         
   public List processPackageFiles(PDFMDocHandle coverDocHandle, List srcDocHandles, List fields, PackageFilesOptions options, boolean implicitCoverDoc, boolean returnPDFPackageFiles, boolean aggregatePackage, FilenameEncodings  encodings) throws PDFMException
   { 
	    // Builds its result through addPackageFileDocHandle and addPackageFileFileSpec when files
	    // are added directly, and through PackageFileDocHolder entries when PDF files are to be
	    // returned.
	    String methodName = "processPackageFiles";
	    List   pkgFileDocs     = new LinkedList(); // List that will hold the PackageFileDocHolder objects.
	    boolean addedSinglePackageFiles = false;

	    if (coverDocHandle == null)
	    {
	    	throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22019_PACKAGEFILES_NULL_COVERDOC));
	    }
	    
	    // The flag is only set when requested; a false argument leaves any earlier setting on the
	    // handle unchanged.
	    if (implicitCoverDoc) {coverDocHandle.setImplicitCoverDoc(true);}
	    
	    try
	    {
			// With no source documents the cover document's own selected files are processed in
			// place.
			if (srcDocHandles == null || srcDocHandles.size() == 0)
			{
				// If there is no srcDocHandles, then process the embedded files in the coverDocHandle
				PDFNamedEmbeddedFiles.Entry[] embFiles = PDFM7Factory.getPackageFilesService().getPackageFiles(coverDocHandle, options);
				
				if (embFiles != null)
				{
		            for (int j = 0; j < embFiles.length; j++)
		            {
				       PDFNamedEmbeddedFiles.Entry ef = embFiles[j];
				       PDFFileSpecification fileSpec = ef.getValue();
					   ASString nameStr = new ASString(ef.getKey());
					   
					   // Fields are applied to the cover document's file spec first, so the fields
					   // read back by extractPackageFields below already include them.
					   setPackageFileFields(coverDocHandle, fileSpec, fields);
					   PDFMDocHandle newDocHandle = PDFMDocHandle.getPDFMDocHandleFromFileSpec(fileSpec);
					   
					   // A null handle means the attachment could not be opened as a PDF; it is
					   // logged and then handled by the else branch like any file that is not
					   // returned.
					   if (newDocHandle == null) {logger.log(PDFMMsgSet.PDFM_N22002_UNABLE_TO_PROCESS_NON_PDF_PACKAGE_FILE, fileSpec.getFilename());}
					   
				       if ((newDocHandle != null) && returnPDFPackageFiles)
				       {
					   	    String fileName = com.adobe.internal.pdfm.util.FileUtil.getFileSpecFileName(fileSpec, encodings);;
					   	    
		            	    // Falls back to the name-tree key when the file spec yields no file
		            	    // name.
		            	    if (fileName == null || fileName.length() == 0){ fileName = nameStr.asString(); }
		            	    newDocHandle.setIsPackageFile(true);
		            	    newDocHandle.setName(fileName);
		            	    PackageFileDetails pfDetails = new PackageFileDetails(fileName);
		            	    setDetailsFileInfo(pfDetails, fileSpec, nameStr);
		            	    pfDetails.getFields().addAll(extractPackageFields(fileSpec, coverDocHandle));
		            	    pkgFileDocs.add(new PackageFileDocHolder(pfDetails, newDocHandle));
		            	    
					   }
					   else
					   {
			                // With sameFile true, the existing file spec gets the fields again and
			                // is re-registered under its own key, replacing the old entry.
			                if (fields != null && fields.size() > 0) {addPackageFileFileSpec(coverDocHandle, fileSpec, fields, nameStr, true, true);}
					   }
				    }
				}
			}
			else
			{	
				// Loop through the srcDocHandles to process them and the embedded files of those that are packages
				Iterator srcDocIter = srcDocHandles.iterator();
				
				while (srcDocIter.hasNext())
				{
					PDFMDocHandle srcDocHandle = (PDFMDocHandle) srcDocIter.next();
				
					if (srcDocHandle != null)
					{
						// For a package source, the cover document first receives the source's
						// package definition, either merged or as updated collection items, before
						// its files are copied.
						boolean isPackage = PDFM7Factory.getPackageService().isPackage(srcDocHandle);
						
						if (isPackage)
						{
							PDFNamedEmbeddedFiles.Entry[] embFiles = PDFM7Factory.getPackageFilesService().getPackageFiles(srcDocHandle, options);
							if (embFiles != null)
							{
								if(aggregatePackage)
								{
									PDFM7Factory.getPackageService().aggregatePackage(coverDocHandle, srcDocHandle);
								}
								else
								{
									PDFM7Factory.getPackageService().updateCollectionItems(coverDocHandle, srcDocHandle);
								}
								for (int j = 0; j < embFiles.length; j++)
								{
									PDFNamedEmbeddedFiles.Entry ef = embFiles[j];
									PDFFileSpecification fileSpec = ef.getValue();
									ASString nameStr = new ASString(ef.getKey());
									
									PDFMDocHandle newDocHandle = PDFMDocHandle.getPDFMDocHandleFromFileSpec(fileSpec);
									if (newDocHandle == null) {logger.log(PDFMMsgSet.PDFM_N22002_UNABLE_TO_PROCESS_NON_PDF_PACKAGE_FILE, fileSpec.getFilename());}
									
									if ((newDocHandle != null) && returnPDFPackageFiles)
									{
						    			newDocHandle.setIsPackageFile(true);
						    			
										// The handle takes the name-tree key when no file name is
										// found, but PackageFileDetails below receives the file
										// name as returned, even when it is null or empty.
										String fileName = FileUtil.getFileSpecFileName(fileSpec, encodings);
						
								   	    
										if (fileName != null && fileName.length() > 0)
										{
						    				newDocHandle.setName(fileName);
						    			}
										else
										{
								    		newDocHandle.setName(nameStr.asString());
								    	}
										
						    			PackageFileDetails pfDetails = new PackageFileDetails(fileName);
										
						    			// Copies from source packages keep existing cover entries;
						    			// a clashing key later gets a generated unique name
						    			// instead of replacing.
						    			pfDetails.setReplaceIfExists(false);
										setDetailsFileInfo(pfDetails, fileSpec, nameStr);
										pfDetails.getFields().addAll(extractPackageFields(fileSpec, coverDocHandle));
										// Caller-supplied fields are added after the fields read
										// from the file, so they come later in the list and are
										// applied after them.
										if (fields != null) {pfDetails.getFields().addAll(fields);}
										pkgFileDocs.add(new PackageFileDocHolder(pfDetails, newDocHandle));
									}
									else
									{
										// With sameFile false, a deep copy of the file spec is
										// made in the cover document before fields are applied and
										// it is registered.
										addPackageFileFileSpec(coverDocHandle, fileSpec, fields, nameStr, false, false);
									}						
								}
							}
						}
						else
						{
							// The source document is not a package; it becomes a single package file
							addedSinglePackageFiles = true;
							
							if (returnPDFPackageFiles)
							{
								srcDocHandle.setIsPackageFile(true);
								PackageFileDetails pfDetails = new PackageFileDetails(srcDocHandle.getPDFName());
								if (fields != null) {pfDetails.getFields().addAll(fields);}
								pkgFileDocs.add(new PackageFileDocHolder(pfDetails, srcDocHandle));
			
							}
							else
							{
								// With no name key and no file name, the entry gets a generated
								// unique name and the source's PDF name is used as the file name.
								addPackageFileDocHandle(coverDocHandle, srcDocHandle, fields, null, null, false, encodings, null);
							}
						}
					}
				}
			}
			
			// Make the cover doc a package when single files were added to it
			if (!PDFM7Factory.getPackageService().isPackage(coverDocHandle) && addedSinglePackageFiles)
			{
		        // A Package built with no arguments is set only when the cover document is not
		        // already a package.
		        com.adobe.internal.pdfm.packages.Package pkg = new com.adobe.internal.pdfm.packages.Package();
	        	PDFM7Factory.getPackageService().setPackage(coverDocHandle, pkg);  
			}
	    }
	    catch (Exception e)
	    {
	    	// Every exception, including the PDFMException types thrown by helpers, is wrapped in
	    	// a new PackageException.
	    	throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);  
	    }
	    finally
	    {
	        logger.exiting(sClassName, methodName);
	    }

        // Stays empty unless returnPDFPackageFiles is true, because holders are added only in that
        // case.
        return pkgFileDocs;
   }
   
   /**
    * Adds the holders collected by processPackageFiles; holders with a null document handle are
    * skipped.
    */
   public void addPDFPackageFiles(PDFMDocHandle coverDoc, List docs) throws PDFMException, IOException  
   {
	   	Iterator docIter = docs.iterator();
	   	
		while (docIter.hasNext())
		{
			PackageFileDocHolder pkgFileDocHolder = (PackageFileDocHolder)docIter.next();
			
			PDFMDocHandle docHandle = pkgFileDocHolder.getPackageFileDoc();
	   	   			
	   	    if (docHandle != null)
	   	    {
				PackageFileDetails pfDetails = pkgFileDocHolder.getPackageFileDetails();
				List fields = pfDetails.getFields();
				ASString nameStr = pfDetails.getNameStr();
	
				String filename = pfDetails.getFile();
				boolean replaceIfExists = pfDetails.isReplaceIfExists();
				 	    
	   	    	// A non-empty name key keeps that key and the holder's replace flag; otherwise the
	   	    	// name is generated and replace is forced off.
	   	    	if (nameStr != null && nameStr.asString().length() > 0)
		        {
		   	    	addPackageFileDocHandle(coverDoc, docHandle, fields, nameStr,filename, replaceIfExists, pfDetails.getFilenameEncodings(),  pfDetails);
		        }
	   	    	else
	   	    	{
	   	    		addPackageFileDocHandle(coverDoc, docHandle, fields, null,filename, false, pfDetails.getFilenameEncodings(),  pfDetails);
	   	    	}
	   	   	}
		}
   }
   
   private void addPackageFileDocHandle(PDFMDocHandle coverDocHandle, PDFMDocHandle docHandle, List fields, ASString nameStr, String filename, boolean replaceIfExists, FilenameEncodings  encodings, PackageFileDetails pkgFileDetails) throws PDFMException, IOException
   {
	   	String methodName = "addPackageFileDocHandle";
	    PDFDocument coverDoc = null;
	    PDFDocument pfDoc    = null;
	    
	    try
	    {
		    // Both documents are held at once, the cover document to receive the entry and the
		    // source to be read as bytes.
		    coverDoc = coverDocHandle.acquirePDF();
		    pfDoc    = docHandle.acquirePDF();	    
			PDFFileSpecification fileSpec = null;

		    fileSpec = PDFFileSpecification.newSkeletonInstance(coverDoc);
		    
            String docName = docHandle.getPDFName(); 
            
            // An explicit filename wins; otherwise the source's PDF name is used. The byte name is
            // encoded with the import encoding and the Unicode name keeps the text as given; with
            // neither name set, the spec gets no file name.
            if (docName != null && filename == null) 
            {
                byte[] fnameBytes = FileUtil.getEncodedBytes(docName, encodings.getImportEncoding());
            	ASString asDocName = new ASString(fnameBytes);
            	fileSpec.setFileName(asDocName);
                fileSpec.setUnicodeName(docName);
            }
            else if (filename != null)
            {
                byte[] fnameBytes = FileUtil.getEncodedBytes(filename, encodings.getImportEncoding());
                fileSpec.setFileName(new ASString(fnameBytes));
                
                fileSpec.setUnicodeName(filename);
            }

            ASDate asCreationDate = null;
            ASDate asModDate = null;
                    
            String desc = null;
    	    
    	    // Without details, the description comes from the source's metadata; with details,
    	    // description and both dates come from the details, and dates still missing fall back
    	    // to metadata below.
    	    if (pkgFileDetails == null)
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
    	    	
    	    	Calendar createCal = pkgFileDetails.getCreationdate();;
    	    	if ( createCal != null)
    	    	{ 
    	    		asCreationDate = DateUtils.calendarToASDate(createCal);
    	    	}
    	    }
    	 
    	    if (asCreationDate == null)
    	    {
				Calendar  creationDate = new Metadata(docHandle).getCreationDate();
				if (creationDate != null){asCreationDate = new ASDate(creationDate.getTime());}
    	    }
    	    
    	    if (asModDate == null)
    	    {
				Calendar modDate = new Metadata(docHandle).getModificationDate();
				if (modDate != null){asModDate = new ASDate(modDate.getTime());}
    	    }
    	    
			// A null description becomes a single space, so the file spec always receives a
			// description entry.
			if (desc == null) {desc = " ";}
	        fileSpec.setDescription(desc); 
	         
	        // The whole source document is read through a temporary byte reader; its long length
	        // is narrowed to int for the embedded file info size.
	        ByteReader br = docHandle.acquireTempByteReader("addpkg");
	        Long fileSize = new Long(br.length()); 
	        int size = fileSize.intValue(); 
		    PDFEmbeddedFileInfo info = PDFEmbeddedFileInfo.newInstance(coverDoc, size, asCreationDate, asModDate);
		    PDFEmbeddedFile embFile = PDFEmbeddedFile.newInstance(coverDoc, info, br, true);

			fileSpec.setEmbeddedFile(embFile);
			
	        // Fields are applied before the file spec is registered, so its collection item is in
	        // place when it enters the name tree.
	        if (fields != null){setPackageFileFields(coverDocHandle, fileSpec, fields);} 	
			
	        PDFNameDictionary nameDict = coverDoc.requireCatalog().getNameDictionary();	
	        // The name dictionary and embedded files tree are created when absent and set back on
	        // the catalog at the end, which attaches new ones.
	        if (nameDict == null){nameDict = PDFNameDictionary.newInstance(coverDoc);}	
			PDFNamedEmbeddedFiles embFiles = nameDict.getNamedEmbeddedFiles();
			if (embFiles == null){embFiles = PDFNamedEmbeddedFiles.newInstance(coverDoc);}
			
		    // Naming: no key gives a generated name; an empty tree takes the key as is; an
		    // existing key is replaced or given a unique variant depending on replaceIfExists;
		    // otherwise the key is used directly.
		    if (nameStr == null)
			{ 
		        String uname = embeddedFilesHandler.generateUniqueName(coverDoc, null);
		        embeddedFilesHandler.addEmbeddedFile(embFiles, uname, fileSpec);
			}
		    else
		    {
		    	if (embFiles.isEmpty()){embeddedFilesHandler.addEmbeddedFile(embFiles, nameStr.asString(), fileSpec);} 

		        else
		        {
		            byte[] existingBytes = (byte[])embFiles.findKey(nameStr.asString());
		            if (existingBytes.length > 0)
				    {
		            	if (replaceIfExists) {embeddedFilesHandler.replaceEmbeddedFile(coverDoc, nameDict, embFiles, nameStr, fileSpec);} 
				        else
				        {
				            String uname = embeddedFilesHandler.generateUniqueName(coverDoc, nameStr.asString()); 
				            embeddedFilesHandler.addEmbeddedFile(embFiles, uname, fileSpec);
				        }
				    }
		            else {embeddedFilesHandler.addEmbeddedFile(embFiles, nameStr.asString(), fileSpec);}
		        }
		    }
		    
			nameDict.setNamedEmbeddedFiles(embFiles);
			coverDoc.requireCatalog().setNameDictionary(nameDict);	
	    }
	    catch (Exception e)
	    {
	        throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);        
	    }
	    finally
	    {
	    	// Each document is released only if it was acquired, so a failure during the first
	    	// acquire does not release a handle that was never taken.
	    	if (coverDoc != null){coverDocHandle.releasePDF();}
	    	if (pfDoc != null){docHandle.releasePDF();}
	        logger.exiting(sClassName, methodName);
	    }

	    return;
   }

   private void addPackageFileFileSpec(PDFMDocHandle coverDocHandle, PDFFileSpecification fileSpec, List fields, ASString nameStr, boolean sameFile, boolean replaceIfExists) throws PDFMException, IOException
   {
	   	String methodName = "addPackageFileFileSpec";
    	PDFDocument coverDoc = null;
    	
        try
        {
    	    coverDoc = coverDocHandle.acquirePDF();
    	    PDFFileSpecification newFileSpec = null;
    	    
    	    // For a different document the file spec is rebuilt in the cover document: names,
    	    // description, file system type, platform and Unicode names, embedded data and
    	    // collection item are copied.
    	    if (sameFile == false)
    	    {
    	    	newFileSpec = PDFFileSpecification.newSkeletonInstance(coverDoc);
    	    	
    	    	if (fileSpec.hasFilename()) {newFileSpec.setFileName(fileSpec.getFilename());}
    	    	if (fileSpec.getDescription() != null) {newFileSpec.setDescription(fileSpec.getDescription());}
    	    	if (fileSpec.getFSType() != null){newFileSpec.setFSType(fileSpec.getFSType());}
    	    	    	
    	    	// Copy the platform specific and Unicode file names
    	    	if (fileSpec.getMacFilename() != null){newFileSpec.setMacFileName(fileSpec.getMacFilename().getBytes());}
    	    	if (fileSpec.getDOSFilename() != null){newFileSpec.setDOSFileName(fileSpec.getDOSFilename().getBytes());}
    	    	if (fileSpec.getUnixFilename() != null){newFileSpec.setUnixFileName(fileSpec.getUnixFilename().getBytes());}	
    	    	if (fileSpec.getUnicodeName() != null){newFileSpec.setUnicodeName(fileSpec.getUnicodeName());}
     		    	    	
    	    	if (fileSpec.hasEmbeddedFile())
    	    	{
    	    		PDFEmbeddedFile embFile = fileSpec.getEmbeddedFile();
    	    		    
    	    		PDFEmbeddedFileInfo newInfo = null;
    	    		// File info is copied only when the source has it; otherwise the new embedded
    	    		// file is created with null info.
    	    		if (embFile.hasFileInfo()) 
    	    		{
    	    			PDFEmbeddedFileInfo info = embFile.getFileInfo();
    	    			    
    	    		    int size = info.getSize();
    	    		    ASDate asCreationDate = info.getCreationDate();
    	    		    ASDate asModDate = info.getModificationDate();
    	    		        
    	    		    newInfo = PDFEmbeddedFileInfo.newInstance(coverDoc, size, asCreationDate, asModDate);
    	    		}
    	    		        	
    	    		// The embedded data is written into an in-memory byte array and read back, so
    	    		// the copy does not depend on the source document's streams.
    	    		ByteArrayByteWriter byteWriter = new ByteArrayByteWriter();
    	    		embFile.getFileData(byteWriter);
    	    		ByteReader br = IOMonitor.newByteReader(new ByteBufferByteReader(byteWriter.toByteArray()), null);
    	    		PDFEmbeddedFile newEmbFile = PDFEmbeddedFile.newInstance(coverDoc, newInfo, br, true);

    	    		newFileSpec.setEmbeddedFile(newEmbFile);
    	    	}

    	    	
    	    	if (fileSpec.getCollectionItem() != null)
    	    	{
    	    		PDFCollectionItem item = fileSpec.getCollectionItem();
    	    		PDFCollectionItem newItem = copy(item, coverDoc);
    	    		// copy can drop entries of unsupported types; the collection item is attached
    	    		// only when the copy returned an item.
    	    		if (newItem != null) { newFileSpec.setCollectionItem(newItem); }
    	    	}

    	    }
    	    PDFNameDictionary nameDict = coverDoc.requireCatalog().getNameDictionary();	
	        if (nameDict == null){nameDict = PDFNameDictionary.newInstance(coverDoc);}	
			PDFNamedEmbeddedFiles embFiles = nameDict.getNamedEmbeddedFiles();
			if (embFiles == null){embFiles = PDFNamedEmbeddedFiles.newInstance(coverDoc);}
    	    
            // Without a key the copy is stored under a generated unique name.
            if (nameStr == null)
            {
                setPackageFileFields(coverDocHandle, newFileSpec, fields);
                String uname = embeddedFilesHandler.generateUniqueName(coverDoc, null);
                embeddedFilesHandler.addEmbeddedFile(embFiles, uname, newFileSpec);
            }
            else
            {
                // With sameFile the original spec is updated and replaces its own entry under the
                // given key.
                if (sameFile)
                {
				    setPackageFileFields(coverDocHandle, fileSpec, fields);
				    embeddedFilesHandler.replaceEmbeddedFile(coverDoc, nameDict, embFiles, nameStr, fileSpec);
				}
                else
                {
				    setPackageFileFields(coverDocHandle, newFileSpec, fields);
				    // A non-null result means the key already exists in the cover document;
				    // replaceIfExists then decides between replacing and adding under a generated
				    // unique variant.
				    byte[] existingName = embeddedFilesHandler.isEmbeddedNameInDoc(coverDoc, nameStr.asString());
				    
                    if (existingName != null)
					{
						if (replaceIfExists)
						{ 
						    embeddedFilesHandler.replaceEmbeddedFile(coverDoc, nameDict, embFiles, nameStr, newFileSpec);
						}
					    else
					    { 
				            String uname = embeddedFilesHandler.generateUniqueName(coverDoc, nameStr.asString());
					        embeddedFilesHandler.addEmbeddedFile(embFiles, uname, newFileSpec);
                        }
                    }
				    else{ embeddedFilesHandler.addEmbeddedFile(embFiles, nameStr.asString(), newFileSpec);}
				}
            }
                        
            // Written back so that a newly created dictionary or tree becomes part of the catalog.
            nameDict.setNamedEmbeddedFiles(embFiles);
            coverDoc.requireCatalog().setNameDictionary(nameDict);                                            

        }
	    catch (Exception e)
	    {
	        throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);        
	    }
	    finally
	    {
	    	if (coverDoc != null){coverDocHandle.releasePDF();}
	        logger.exiting(sClassName, methodName);
	    }

   }
   
   /**
    * Copies each key of the collection item into the new document, as plain data or as a subitem;
    * values of unsupported types are left out.
    */
   private PDFCollectionItem copy(PDFCollectionItem src, PDFDocument newDoc) throws PDFMException
   {
      	String methodName = "copy(PDFCollectionItem)";
      	PDFCollectionItem result = null;

   		try
		{
			result = PDFCollectionItem.newInstance(newDoc);

			PDFCollectionNameIterator iter = src.getKeyIterator();
			while (iter.hasNext())
			{
				ASName key = (ASName)iter.nextKey();
				if (src.isData(key))
				{
					PDFCollectionItemData srcData = src.getData(key);
					PDFCollectionItemData newData = copy(srcData, newDoc, key);
					if (newData != null){ result.setData(key, newData); }
				}		
				// Checked separately from the data case, so a key that were both would be copied
				// both ways.
				if (src.isSubItem(key))
				{
			    	PDFCollectionSubItem newSubItem = copy(src.getSubItem(key), newDoc, key);
			    	if (newSubItem != null) { result.setSubItem(key, newSubItem); }
				} 
			}
		}
		catch (PDFException e)
	    {
	        throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);        
	    }

		return result;
   } 
    
   /**
    * Rebuilds a date, number or text value in the new document under the same key; any other type
    * yields null so callers skip it.
    */
   private PDFCollectionItemData copy(PDFCollectionItemData src, PDFDocument newDoc, ASName key) throws PDFMException
   {
	  	String methodName = "copy(PDFCollectionItemData)";
	  	PDFCollectionItemData result = null;

	  	try
	  	{
		    if (src.isDate())
		    {
		    	result = PDFCollectionItemData.newInstance(newDoc, src.getDate(), key);
		    }
		    else if (src.isNumber())
		    {
		    	result = PDFCollectionItemData.newInstance(newDoc, src.getNumber(), key);
		    }
		    else if (src.isText())
		    {
		    	result = PDFCollectionItemData.newInstance(newDoc, src.getText(), key);
		    }
		    else
		    {
		    	// Unsupported data type, nothing to copy
		    	result = null;
			}
	 	}
		catch (PDFException e)
		{
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);        
		}
	  	
	  	return result;
   } 
   
   /**
    * Copies the value and keeps the prefix; returns null when the value's type cannot be copied.
    */
   private PDFCollectionSubItem copy(PDFCollectionSubItem src, PDFDocument newDoc, ASName key) throws PDFMException
   {
	  	String methodName = "copy(PDFCollectionSubItem)";
	  	PDFCollectionSubItem result = null;
	  	
	  	try
	  	{
			PDFCollectionItemData newData = copy(src.getData(), newDoc, key);
			
			if (newData != null)
		    {
	    		String prefix =	src.getPrefix();
				result = PDFCollectionSubItem.newInstance(newDoc, newData, prefix, key);
			}
	 	}
		catch (PDFException e)
		{
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);        
		}
	  	
	  	return result;
   } 
   
   /**
    * Turns the file spec's collection item into PackageFilesField objects named by the display
    * names in docHandle's collection schema.
    */
   private List extractPackageFields(PDFFileSpecification fileSpec, PDFMDocHandle docHandle) throws PDFMException, IOException
   {
		String methodName = "extractPackageFields";
		logger.entering(sClassName, methodName);
		
		List fields = new LinkedList();
		
		try
		{
	        PDFDocument doc = docHandle.acquirePDF();

			if (fileSpec.getCollectionItem() != null)
		    {
	        	PDFCollectionItem item = fileSpec.getCollectionItem();
	            
				for (PDFCollectionNameIterator iter = item.getKeyIterator(); iter.hasNext();)
	            {
					ASName key = iter.nextKey();
			
					PackageFilesField field = null;
					PDFCollectionItemData data = null;	
					String prefix = null;


					if (item.isData(key)) { data = item.getData(key); }
					// When a key is a subitem its data and prefix are used, overriding anything
					// the data check set.
					if (item.isSubItem(key)) { data = item.getSubItem(key).getData(); prefix = item.getSubItem(key).getPrefix(); }
					
					if (data == null) {continue;}
				
					String keyName = null;
					// The schema is looked up for each key; with a collection, the key is expected
					// to exist in its schema.
					PDFPortableCollection collection = doc.requireCatalog().getCollection();
					
					if (collection != null)
					{
						PDFCollectionSchema schema = doc.requireCatalog().getCollection().getSchema();
						keyName =  schema.get(key).getName();
					}
					else
					{
						// Without a portable collection the key itself is used as the field name
						keyName = key.asString(); 
					}
					

					if (data.isDate() )
					{
						ASDate asDate = data.getDate();
						Date date = asDate.toDate();
						TimeZone timeZone = asDate.getTimeZone();
						        
						// The Calendar uses the ASDate's own time zone, so the field keeps the
						// stored offset.
						Calendar cal = Calendar.getInstance(timeZone);
						cal.setTime(date);
						
						field = new PackageFilesField(keyName, cal);
					}

					else if (data.isText()){field = new PackageFilesField(keyName, data.getText());}
					else if (data.isNumber()){field = new PackageFilesField(keyName, data.getNumber());}
					
					if (prefix != null && field != null)
					{
						field.setPrefix(prefix);
					}
					
					// Values that are not date, text or number produce no field and are dropped.
					if (field != null){fields.add(field);}
	               
	            }	        	
		    }
		}
		catch (PDFException e)
		{
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);        
		}
	    finally
	    {	    	
	        docHandle.releasePDF();	        
	        logger.exiting(sClassName, methodName);
	    }
		
		return fields;	
	}
   
   	/**
   	 * Builds a map from PackageFileDetails to file data for each PackageFile element whose
   	 * attachmentKey matches a key in dataMap; elements without an attachmentKey are ignored.
   	 */
   	private Map processPackageFilesNodes(Map dataMap, NodeList pkgFilesNodes, FilenameEncodings filenameEncodings) throws Exception
	{

   	// Create the Map of files to be imported	
		Map filesToImport = new LinkedHashMap();
		
		// Each element scans all entries of the data map, so matching costs the number of elements
		// times the number of data entries.
		Set entrySet = dataMap.entrySet();
		
		
		
		Element pkgFileElem = null;
		for (int i = 0; i < pkgFilesNodes.getLength(); i++)
		{					
			pkgFileElem = (Element) (pkgFilesNodes.item(i));
							
			if (pkgFileElem != null)
			{	

				String keyVal = pkgFileElem.getAttribute("attachmentKey");
				
			    PackageFileDetails  fileDetails = null;
				boolean fileFound = false;
				
                // getAttribute returns an empty string for an absent attribute, so only the exact
                // value "true" makes a missing file an error.
                String requiredAttr = pkgFileElem.getAttribute(REQUIRED);

				
				if (keyVal.length() != 0)
				{
					Iterator si = entrySet.iterator();
					while (si.hasNext() )
					{
						Map.Entry filesEntry = (Map.Entry)si.next();
						String attachKey = (String)filesEntry.getKey();
						
						ByteReader fileData = (ByteReader) filesEntry.getValue();
							
						// fileFound limits each element to its first matching entry.
						if (keyVal.equals(attachKey) && (fileFound == false) )
						{
							fileFound = true;

							// Get the information about the files
        					fileDetails = new PackageFileDetails("");
							// nameKey replaces the details name when present; it is the name-tree
							// key written on export.
							String nameKey = pkgFileElem.getAttribute(NAMEKEY); 
		    		    	
							// The first File descendant of the PackageFile is taken; its
							// attributes supply the dates and MIME type.
							Element fileElem = (Element) (pkgFileElem.getElementsByTagName("File")).item(0);

							String createDate = fileElem.getAttribute("creationDate");
							String modDate = fileElem.getAttribute("modificationDate");
							String mimeType = fileElem.getAttribute("mimeType");
							
							if (createDate != null && createDate.length() > 0)
							{	
								fileDetails.setCreationdate(DateUtils.xmlDateToCalendar(createDate));
							}
							if (modDate != null && modDate.length() > 0)
							{	
								fileDetails.setModificationdate(DateUtils.xmlDateToCalendar(modDate));
							}
							if (mimeType != null && mimeType.length() > 0)
							{	
								fileDetails.setMimetype(mimeType);
							}
							if (nameKey != null && nameKey.length() > 0)
							{	
								fileDetails.setName(nameKey);
							}
		    		    	
							NodeList fnameList = fileElem.getElementsByTagName("Filename");
		    		    	
							String fileNameForImport = null;
		    		    	
							String ufFilename = null;
		    		    	
		    		    	// The loop picks a name: the first Filename with success="true" sets
		    		    	// the name and, if it has fromEncoding, the import encoding; the first
		    		    	// Filename with non-empty text lacking success or fromEncoding becomes
		    		    	// the Unicode name and ends the loop. For example success="true"
		    		    	// fromEncoding="E" "a.pdf" then a bare "b.pdf" imports "b.pdf" with
		    		    	// encoding E.
		    		    	boolean successFound = false;
		    		    	boolean hasUFValue = false;
		    			
		    			       	
		    	    	FilenameEncodings detailsEncodings = filenameEncodings;
			    	       
		    	    	
		    	    	// Get the file name from the Filename elements of the File element
		    	    	for (int j = 0; j < fnameList.getLength(); j++)
		    	    	{						
		    	    		Element fnameElem = (Element) (fnameList.item(j));
			    			   
		    	    		String successVal = fnameElem.getAttribute("success");
					    	
		    	    		String encodingVal = fnameElem.getAttribute("fromEncoding");
								
					    	Node fnameChild = fnameElem.getFirstChild();
					    	
					    	String fname = "";
					    		
					    	if ( fnameChild !=  null) {fname = fnameElem.getFirstChild().getNodeValue();}
								 
							if (successVal.equals("true") && !successFound && !hasUFValue)
						    {
						    	successFound = true;
					    		
						    	if (encodingVal.length() > 0) 
					    		{ 
						    		// The encodings are cloned before overriding the import
						    		// encoding, so the shared object passed in stays unchanged for
						    		// other files.
						    		detailsEncodings = (FilenameEncodings) filenameEncodings.clone();
						    		detailsEncodings.setImportEncoding(encodingVal); 
					    		}												
						    	if (fname.length() > 0) {fileNameForImport = fname;}
						    }
							
						    // A success="true" element without fromEncoding satisfies this test
						    // too, so its text also becomes the Unicode name and ends the loop.
						    if ((successVal.length() == 0 || encodingVal.length() == 0 ) && !hasUFValue)
						    {
						    	if (fname.length() > 0){hasUFValue = true; ufFilename = fname;  break;}
						    }
		    	    		
		    	    	}

		    	    	// "unspecified" is used only when neither kind of Filename was found; a
		    	    	// success element with empty text leaves the name null.
		    	    	if (!successFound && !hasUFValue){fileNameForImport = "unspecified";}

						fileDetails.setFilenameEncodings(detailsEncodings); 					    	
		    	    					    	

						// The Unicode name, when found, takes priority over the name from the
						// success element.
						if (ufFilename != null) {fileDetails.setFile(ufFilename);}
						else {fileDetails.setFile(fileNameForImport);}

						// Get the Description 	
						Element descElem = (Element) (pkgFileElem.getElementsByTagName("Description")).item(0);
					    	
					    // Only the first Description's first child supplies the text; an empty
					    // element leaves the description unset.
					    if (descElem != null)
					    {
					    	Node descNode = descElem.getFirstChild();
						    if (descNode != null) 
						    {
						    	String description = descNode.getNodeValue();
							
					    		fileDetails.setDescription(description);
						    }

					    }

		    	    // Get the FieldData 				
					    NodeList fieldsNodes = pkgFileElem.getElementsByTagName(FIELDDATAELEMENT);					  	
					    // FieldData values come from the first child's text, empty when there is
					    // none; an element without a name or type is skipped.
					    for (int k = 0; k < fieldsNodes.getLength(); k++)
					    {
					    	Element fieldElem = (Element) (fieldsNodes.item(k));
				    	    
						    String uiname = fieldElem.getAttribute("name");
						    String value = "";

							if ((fieldElem.getFirstChild()) != null)
							{
								value = fieldElem.getFirstChild().getNodeValue();
							}
							
						    String typeVal = (fieldElem).getAttribute(TYPEATTR);
				    	    PDFCollectionFieldType type = PackageFilesField.getCollectionFieldType(typeVal);
							
						    if (uiname.length() > 0 && typeVal.length() > 0)
						    {
						    	PackageFilesField pkgFileField = new PackageFilesField(uiname,type,value);

						    	// Get the prefix if any	 
								String prefixVal = fieldElem.getAttribute(PREFIX);
				    	    	
								if (prefixVal.length() > 0){pkgFileField.setPrefix(prefixVal); }
							    fileDetails.addField(pkgFileField);
				    	    }											
					    }
					                		    						
					    // Keyed by the details object, so each matched element adds its own entry
					    // even when several share a file name.
					    filesToImport.put(fileDetails,fileData);	
			    	    	
						}
					}
					
					// A missing file is fatal only for required="true"; otherwise it is logged and
					// the remaining elements are still processed.
					if (!fileFound) 
                    {
						if (requiredAttr.equals("true"))
						{
							throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22020_PKGFILE_IMPORTXML_REQUIRED_FILE_MISSING, keyVal));
						}
						else
						{
							 logger.log(PDFMMsgSet.PDFM_W22002_PKGFILES_IMPORTXML_FILEMISSING, keyVal);   							
						}
                    }
				} 
			}
		}
		
	return filesToImport;
   }	
   
   /**
    * Rebuilds a schema field from a Schema Field element: editable defaults to false, visible to
    * true, the name comes from the element's text rather than its name attribute, and the type
    * comes from the type attribute.
    */
   private SchemaField getSchemaFieldFromXML(Element schemaNode) 
   {
       boolean isEditable = false;
       boolean isVisible = true;
       PDFCollectionFieldType pdfFieldType = null;    
       String  uiName = null;	
	   SchemaField newSchemaField = null;
	   NamedNodeMap schemaFieldAttrs = schemaNode.getAttributes();
	   
	   if (schemaFieldAttrs != null)
	   {		    	    	      				
			Node editableAttr = schemaFieldAttrs.getNamedItem(EDITABLE);
			Node visibleAttr = schemaFieldAttrs.getNamedItem(VISIBLE);          
			Node typeAttr = schemaFieldAttrs.getNamedItem(TYPEATTR);
			// getPackageXML writes the display name both as the name attribute and as this text,
			// and import reads the text.
			String schemaFieldValue = ((schemaNode.getFirstChild()).getNodeValue());
    	    
			if(editableAttr != null)
			{	
				String editableVal = (String)editableAttr.getNodeValue();
				isEditable = (new Boolean(editableVal)).booleanValue();
			}
			
			if (visibleAttr != null)
			{            			
				String visibleVal = (String)visibleAttr.getNodeValue();                
				isVisible = (new Boolean(visibleVal)).booleanValue();
			}
			
			pdfFieldType = PackageFilesField.getCollectionFieldType(typeAttr.getNodeValue());
	    
			uiName = schemaFieldValue;
	    	    
			newSchemaField = new SchemaField(uiName, pdfFieldType, isVisible, isEditable );
		
	   }
	   return newSchemaField;
   }

	
	private InputStream getPackageFiles(PDFMDocHandle docHandle, PackageFilesOptions options, Map pkgFilesData, ULocale locale) throws PDFMException, IOException
	{
        String methodName = "getPackageFiles";
        logger.entering(sClassName, methodName);

		// Extraction needs export permission; writing only the XML description does not check it
		// here.
		boolean extractData = options.isExtractData();
		
		if (extractData){checkPackageFilesPermissions(docHandle, ObjectOperations.EF_EXPORT);}
		
		try
		{
			PDFDocument doc = docHandle.acquirePDF();	

			PDFNameDictionary nameDict = doc.requireCatalog().getNameDictionary();

			DocumentBuilder builder = embeddedFilesHandler.getDocumentBuilder();
			DOMImplementation di = builder.getDOMImplementation();
			Document resultXML = di.createDocument(PKGFILESNS,PACKAGEFILES, null);
			Element xPkgFiles = resultXML.getDocumentElement();
			// The namespace is also written as a plain xmlns attribute on the root element.
			xPkgFiles.setAttribute("xmlns", PKGFILESNS);

			if (nameDict != null)
			{
			    PDFNamedEmbeddedFiles embeddedFiles = nameDict.getNamedEmbeddedFiles();
		        
				if (embeddedFiles == null) 
				{
					logger.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND);
				}
				else
				{
				    // sortPackageFiles returns null for a document without a collection, so such a
				    // document exports a root with no Package or PackageFile elements.
				    PDFNamedEmbeddedFiles.Entry[] embFilesArray = sortPackageFiles(docHandle, locale);
				    
				    if (embFilesArray != null)
				    {
						// Counts selected files only, starting at 1 for the first, and feeds the
						// attachment key together with the handle name.
						int packageFiles = 0;
						Element pkgElement = resultXML.createElement(PACKAGE);
						getPackageXML(docHandle, resultXML, pkgElement);
						xPkgFiles.appendChild(pkgElement);
							
				        for (int i = 0; i < embFilesArray.length; i++)
					    {
							PDFNamedEmbeddedFiles.Entry ef = embFilesArray[i];
							
							if (isSelected(ef, options))
					    	{
								packageFiles++;
		    	    			byte[] efName = (byte[])ef.getKey();	  
		    					// The name-tree key is decoded as PDFDocEncoding and stripped of
		    					// characters XML cannot hold before becoming the nameKey
		    					// attribute.
		    					String nameStr = PDFDocEncoding.toUnicodeString(efName);
		    					nameStr = Util.removeIllegalXMLCharacters(nameStr);
		    					String handleName = docHandle.getName();
		    					
		    					// A handle without a name uses the file's own name key as the base
		    					// for its attachment key.
		    					if (handleName == null) {handleName = nameStr;}
		    					
		    				    String attachKey = embeddedFilesHandler.generateAttachmentKey(handleName,packageFiles); 
		    				    Element pkgFileElement = resultXML.createElement(PACKAGEFILE);
		    				    pkgFileElement.setAttribute("attachmentKey", attachKey);
		    				    pkgFileElement.setAttribute(NAMEKEY, nameStr);
			    				    
		    				    PDFFileSpecification pdfSpec = ef.getValue();
		    				    
		    				    // Must run before the data block below, because it sets
		    				    // extractedMimeType for this file.
		    				    getPackageFileXML(docHandle, pdfSpec, resultXML, pkgFileElement, options.getFilenameEncodings());

		    				    xPkgFiles.appendChild(pkgFileElement);
		    				            				    
		    				    if (extractData && pkgFilesData != null)
		    				    {
			    				    PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
		    						InputStreamHandle is = new InputStreamHandle(embeddedFilesHandler.getFileData(embeddedFile)); 
		    						
                    				// The MIME type found for this file is moved onto the data
                    				// stream and the field cleared, so it is not carried to a
                    				// later file that has none.
                    				if (extractedMimeType != null && extractedMimeType.length() > 0)
                    				{
                    					// Pass the MIME type found while building the file XML on to the data stream
                    					is.setContentType(extractedMimeType);
                    					extractedMimeType = null;
                    				}
		    						
                    				
		    						pkgFilesData.put(attachKey, is);
		    				    }
					    	}
					    
					    }
				    }
				}
				
			}
			else {logger.log(PDFMMsgSet.PDFM_N22001_NO_PKGFILES_FOUND);}
			
			// The DOM is serialized to bytes in full and returned as an in-memory stream.
			byte[] xmlBytes = embeddedFilesHandler.transformExportXML(resultXML);

			return new ByteArrayInputStream(xmlBytes);				
		}
		catch (PackageFilesException pdfmAE)
        {   	
        	// Rethrown unchanged; other exceptions are wrapped as a get-info failure.
        	throw pdfmAE;
        }
		catch(Exception e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22007_PKG_GETINFO_FAILURE), e);
		}
		finally
		{
			docHandle.releasePDF();
			logger.exiting(sClassName, methodName);
		}
	}

	/**
	 * Null options, or options without names set, select every entry; with names set, a filter
	 * expression decides when present, otherwise the decoded name key must be in the options'
	 * names.
	 */
	private boolean isSelected(PDFNamedEmbeddedFiles.Entry ef, PackageFilesOptions options) throws PDFMException
	{
		boolean result = false;
		
		try{
			if (options != null && options.isSetNames())
			{
				Filter expression = options.getFilter();
					
				if (expression != null)
				{
					PackageFilesFilterable filterable = new PackageFilesFilterable(ef); 
	   	    	 	 	     	 
					if (expression.shouldInclude(filterable)) 
					{
						result = true;
					}
				}
				else
				{
					byte[] efName = (byte[])ef.getKey();			
					String nameStr = EmbeddedFilesHandler.convertNameKey(efName);	
					if (options.containsName(nameStr)) {result = true;}	
				}
			}
			else{result = true;}
			
		}
		catch(Exception e)
		{
			// Any failure inside the filter or name check becomes a PackageFilesException.
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22007_PKG_GETINFO_FAILURE), e);
		}

		return result;
	}

	
	/**
	 * Writes Schema, DisplayOrder and SortOrder sections into the given Package element from the
	 * package service's lists; the caller attaches the Package element itself.
	 */
	private void getPackageXML(PDFMDocHandle docHandle, Document docXML, Element pkgElement) throws PDFMException
	{
		Element schemaElement = docXML.createElement(SCHEMA);       
		Element doElement     = docXML.createElement(DISPLAYORDER);
		Element soElement     = docXML.createElement(SORTORDER);

		try
		{
			
			List schemaList = PDFM7Factory.getPackageService().getPackageSchema(docHandle);
			
			
			Iterator sIt = schemaList.iterator();
			while (sIt.hasNext())
			{
				SchemaField sField = (SchemaField) sIt.next();
				Element sFieldElement = docXML.createElement(FIELDELEMENT);
				// Schema fields store editable and visible as "true" or "false", the form Boolean
				// parsing reads back on import.
				sFieldElement.setAttribute(EDITABLE,String.valueOf(sField.isEditable()));
				sFieldElement.setAttribute(VISIBLE,String.valueOf(sField.isVisible()));
				sFieldElement.setAttribute("name", sField.getDisplayName());
                String typeStr = PackageFilesField.getFieldTypeString(sField.getType());


                sFieldElement.setAttribute(TYPEATTR, typeStr);
				Text schemaText = docXML.createTextNode(sField.getDisplayName());
				sFieldElement.appendChild(schemaText);
				schemaElement.appendChild(sFieldElement);
			}
			
			// A section is attached only when its list is non-empty, so empty sections never
			// appear in the XML.
			if (!schemaList.isEmpty()){pkgElement.appendChild(schemaElement);}
			
				
			List displayOrders = PDFM7Factory.getPackageService().getPackageDisplayOrder(docHandle);    	
			
			Iterator doIt = displayOrders.iterator();
			
			while (doIt.hasNext())
			{			
				String doValue = (String) doIt.next();
				Element doField = docXML.createElement(FIELDELEMENT);
				doField.setAttribute("name", doValue);
				doElement.appendChild(doField);
			}
			if (!displayOrders.isEmpty()){pkgElement.appendChild(doElement);}
			
					
			
			List sortList = PDFM7Factory.getPackageService().getPackageSortOrder(docHandle);    	
			

			Iterator sortIt = sortList.iterator();
			
			while (sortIt.hasNext())
			{			
				SortField sortField = (SortField) sortIt.next();
				Element sFieldElement = docXML.createElement(FIELDELEMENT);
				// Each sort field records its direction, which import reads back with an ascending
				// default.
				sFieldElement.setAttribute(ASCENDING,String.valueOf(sortField.isAscending()));
				sFieldElement.setAttribute("name", sortField.getDisplayName());
				soElement.appendChild(sFieldElement);
			}
			if (!sortList.isEmpty()){pkgElement.appendChild(soElement);}
		
		}
		catch(Exception e)
		{
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22008_PKG_BUILDXML_FAILURE), e);
		}    		    	    	
    
	}
	
    /**
     * Adds file information and FieldData children for one file to its PackageFile element, and
     * records the file's MIME type in extractedMimeType for getPackageFiles.
     */
    private void getPackageFileXML(PDFMDocHandle docHandle, PDFFileSpecification pdfSpec, Document resultXML, Element pkgFile, FilenameEncodings filenameEncodings) throws PDFMException, IOException
    {
        String methodName = "getPackageFilesXML";
        PDFDocument doc = null;
        logger.entering(sClassName, methodName);
        
        try
        {
			embeddedFilesHandler.constructFileInfoXML(pdfSpec, resultXML, pkgFile,  filenameEncodings);
			
			PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
			
			// A file without a MIME type leaves the field as it was; getPackageFiles clears it
			// after each use.
			if (embeddedFile.hasMIMEType()) { extractedMimeType = embeddedFile.getMIMEType(); }

			doc = docHandle.acquirePDF();                                       

	        PDFCollectionItem pkgFileCI = pdfSpec.getCollectionItem();

	        PDFPortableCollection collection = doc.requireCatalog().getCollection();
	        
	        if (pkgFileCI != null)
	        {
		        PDFCollectionNameIterator itemIter = pkgFileCI.getKeyIterator();
		        while (itemIter.hasNext())
		        {
		            ASName curKey = (ASName)itemIter.nextKey();
		            
		            // The Type entry of the collection item dictionary is not a field, so it is
		            // not exported.
		            if (curKey.equals(ASName.k_Type) == false)
		            {
		                Element fieldElem = resultXML.createElement(FIELDDATAELEMENT);
                        // Field names are the schema's display names, matching the names the
                        // Schema section uses.
                        String ciDisplayName = collection.getSchema().get(curKey).getName();
						fieldElem.setAttribute("name", ciDisplayName);
					
						if (pkgFileCI.isData(curKey))
						{
		                    PDFCollectionItemData data = pkgFileCI.getData(curKey);

		                    processFieldData(data, resultXML, fieldElem);
		                    pkgFile.appendChild(fieldElem);
						}
						else if (pkgFileCI.isSubItem(curKey)) 
						{
							PDFCollectionSubItem subItem = pkgFileCI.getSubItem(curKey);
							PDFCollectionItemData data = subItem.getData();
							
		                    processFieldData(data, resultXML, fieldElem);
							String prefix = subItem.getPrefix();
							prefix = Util.removeIllegalXMLCharacters(prefix);
							// The prefix is cleaned of characters XML cannot hold before it
							// becomes an attribute.
							fieldElem.setAttribute(PREFIX, prefix);
		                    pkgFile.appendChild(fieldElem);
						}
                    }
					
                }
            }
        }
        catch(PDFMException pdfmE)
        {
        	throw pdfmE;
        }
        catch(Exception e)
        {
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22009_PKG_BUILDFILESXML_FAILURE), e);
        }
        finally
        {
            // Released only when the acquire succeeded, so a failure before it does not release
            // the document.
            if (doc != null){docHandle.releasePDF();}
            logger.exiting(sClassName, methodName);
        }
    }
    
    /**
     * Sets the type attribute and text for a value: text cleaned for XML, dates as XML dates in
     * UTC, numbers as double strings such as 3 becoming "3.0"; other types get neither.
     */
    private void processFieldData(PDFCollectionItemData data, Document resultXML, Element fieldElement) throws PDFException
    {
    	Text fieldVal = null;
    	String dateStr;
    	if (data.isText())
        {
			fieldElement.setAttribute(TYPEATTR,"Text");
			String textStr = data.getText();
			textStr = Util.removeIllegalXMLCharacters(textStr);
			fieldVal = resultXML.createTextNode(textStr);
        }
		else if (data.isDate())
        {
			fieldElement.setAttribute(TYPEATTR,"Date"); 
		    dateStr = DateUtils.asDateToXMLDate(data.getDate(), DateUtils.UTC);
		    fieldVal = resultXML.createTextNode(dateStr);
        }
		else if (data.isNumber())
		{
			fieldElement.setAttribute(TYPEATTR,"Number");
			Number dataNumber = data.getNumber();
			double tempNum = dataNumber.doubleValue();     
			fieldVal = resultXML.createTextNode(Double.toString(tempNum));
		}
		
		if (fieldVal != null) {fieldElement.appendChild(fieldVal);}

    }
	
	/**
	 * Maps a refusal to a permissions failure and an I/O error to an internal error, both as
	 * PackageFilesException naming the document.
	 */
	private void checkPackageFilesPermissions(PDFMDocHandle docHandle, ObjectOperations attachOperation) throws PDFMException
	{
		try
		{
			PDFMPermissionsManager pm = new PDFMPermissionsManager(docHandle);
			pm.assertPermitted(attachOperation);
		}
		catch (com.adobe.internal.pdfm.PDFMException e)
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
     * For a built-in key the type is derived from the display name, so the type dispatch in
     * setPackageFileFields sends it to the matching file spec branch.
     */
    private void replaceBuiltInKeys(SchemaField schemaField) throws PDFException
    {	    	
        String pffieldDisplayName = schemaField.getDisplayName();

        if (PackageFilesField.isBuiltInKey(schemaField))
		{
			PDFCollectionFieldType pfFieldType = PackageFilesField.getCollectionFieldType(pffieldDisplayName);
			
			schemaField.setType(pfFieldType); 
		} 
    }
   	
    /**
     * Copies the description, the name-tree key and both file dates into the details; it expects
     * an embedded file whose info has both dates.
     */
    private void setDetailsFileInfo(PackageFileDetails pfDetails, PDFFileSpecification fileSpec, ASString nameStr) throws PDFException 
	{
		ASDate fileModDate = fileSpec.getEmbeddedFile().getFileInfo().getModificationDate();
		// The dates become Calendars in the default time zone; only the instant is kept from the
		// ASDate.
		Calendar modDateCal = Calendar.getInstance();
		modDateCal.setTime(fileModDate.toDate());
		
		ASDate fileCreateDate = fileSpec.getEmbeddedFile().getFileInfo().getCreationDate();
	    Calendar createDateCal = Calendar.getInstance();
	    createDateCal.setTime(fileCreateDate.toDate());	

		pfDetails.setNameStr(nameStr); 
		pfDetails.setDescription(fileSpec.getDescription());
		pfDetails.setModificationdate(modDateCal);
		pfDetails.setCreationdate(createDateCal);
    }	   
    
}
