package com.adobe.internal.pdfm.embeddedfiles;

import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.AssemblyException;
import com.adobe.internal.pdfm.attachments.AttachmentDetails;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdfm.util.DecodeResults;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.util.XMLUtil;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.core.util.PDFDocEncoding;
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
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Abstract base class for handling embedded file operations within an assembly
 * or
 * disassembly. All import and export of embedded file data goes through this
 * interface.
 * <p>
 * Assembly Context needs to be a part of the constructor, because of the need
 * for knowing what import / export context the embedded file handling is in.
 */
public abstract class EmbeddedFilesHandler
{
	// =========================================================================
	// CLASS VARIABLES
	// =========================================================================
	/**
	 * Static logger instance for this class
	 */
	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(EmbeddedFilesHandler.class);

	/**
	 * Class name for logging message
	 */
	private static final String CLASS_NAME = "EmbeddedFilesHandler";

	// =========================================================================
	// INSTANCE VARIABLES
	// =========================================================================
	/**
	 * Handle of the base document being assembled.
	 */
	private PDFMDocHandle baseDocHandle = null;

	/**
	 * Holds one record for each embedded file in the base document.
	 */
	private HashMap<String, FilenameRecord> baseDocEmbeddedFilenames = null;

	// =========================================================================
	// DATA MEMBERS
	// =========================================================================

	public static final String UTF16 = "UTF-16";

	/**
	 * XML element names and attributes
	 */
	public static final String FILEELEMENT = "File";

	public static final String FILENAME = "Filename";

	public static final String DESCRIPTION = "Description";

	public static final String NAMEATTR = "name";

	public static final String ATTACHKEYATTR = "attachmentKey";

	public static final String MIMETYPEATTR = "mimeType";

	public static final String SIZEATTR = "size";

	public static final String CREATEDATEATTR = "creationDate";

	public static final String MODDATEATTR = "modificationDate";

	public static final String FROMENCODINGATTR = "fromEncoding";

	public static final String SUCCESSATTR = "success";

	public static final String UNMAPCHARSATTR = "unmappableCharacters";

	public static final String NAMEKEY_COUNT_FORMAT = "0000";

	/**
	 * Assembly context being used for the embedded file operation
	 */
	private AssemblyContext assemblyContext = null;

	// =========================================================================
	// PUBLIC CONSTRUCTORS
	// =========================================================================
	/**
	 * Application will instantiate a concrete subclass of EmbeddedFilesHandler
	 * which can handle import/export of embedded files specific to a particular
	 * context e.g local disk, web service etc.
	 */
	public EmbeddedFilesHandler()
	{
	}

	// -------------------------------------------------------------------------

	/**
	 * Sets the assembly context (optional).
	 */
	public EmbeddedFilesHandler(AssemblyContext assemblyContext)
	{
		this.assemblyContext = assemblyContext;
	}

	// -------------------------------------------------------------------------

	/**
	 * Gets the assembly context.
	 */
	public AssemblyContext getAssemblyContext()
	{
		return assemblyContext;
	}

	// ========================================================================
	// PUBLIC METHODS
	// ========================================================================
	/**
	 * Main method to import a list of embedded files. Each embedded file's
	 * metadata is contained in the <code>EmbeddedFileByteReaderHolder</code> in
	 * the list.
	 * <p>
	 * This method does the following:
	 * <ol>
	 * <li>Creates a <code>PDFEmbeddedFile</code> object and writes the file data
	 * held in the holder to the document.</li>
	 * <li>Replaces an existing entry with the same nameKey, or ensures that
	 * there is a unique nameKey for the file in the doc.</li>
	 * <li>Adds the <code>PDFEmbeddedFile</code> to the Names Tree in the doc.</li>
	 * <li>Sets the optional file specification dictionary elements of
	 * <code>EmbeddedFileDetails</code>.</li>
	 * <li>Sets the output filter.</li>
	 * </ol>
	 * 
	 * @param docHandle
	 *            - PDDocHandle for the dest doc.
	 * @param importDataList
	 *            - list of <code>EmbeddedFileByteReaderHolder</code> contains
	 *            the data of the embedded file and file details.
	 * @throws PDFMException
	 * @throws IOException
	 * @throws PDFException
	 */
	public void importEmbeddedFiles(PDFMDocHandle docHandle,
			List<EmbeddedFileByteReaderHolder> importDataList)
			throws PDFMException, IOException, PDFException
	{
		final String methodName = "importEmbeddedFiles";
		LOGGER.entering(CLASS_NAME, methodName);

		// The document is acquired once for the whole list and released in the finally block,
		// including on the early return for an empty list.
		PDFDocument doc = docHandle.acquirePDF();

		try
		{
			if (importDataList.isEmpty())
			{
				return;
			}

			Iterator<EmbeddedFileByteReaderHolder> itr = importDataList
					.iterator();
			while (itr.hasNext())
			{
				EmbeddedFileByteReaderHolder holder = itr.next();

				// get all the values to insert
				EmbeddedFileDetails efDetails = holder.getFileDetails();
				ByteReader fileData = holder.getByteReader();

				// Write the file data from the holder directly to a new
				// PDFEmbeddedFile object in the document
				PDFEmbeddedFile embeddedFile = PDFEmbeddedFile.newInstance(doc,
						null, fileData);

				// set mimetype
				String mimeType = efDetails.getMimetype();
				if (mimeType != null && mimeType.length() > 0)
				{
					embeddedFile.setMIMEType(ASName.create(mimeType));
				}

				// set modification and creation dates
				String createDate = DateUtils.convertPDFCalendarToString(efDetails
						.getCreationdate());
				String modDate = DateUtils.convertPDFCalendarToString(efDetails
						.getModificationdate());

				// set size ensuring proper exception
				Long fileSize = null;
				try
				{
					// The size is read from the ByteReader before the file info is built; a read
					// failure is reported as a file-data access error instead of a raw
					// IOException.
					fileSize = new Long(fileData.length());
				}
				catch (IOException ioe)
				{
					throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S24001_EF_IMPORT_FILEDATA_ACCESS_FAILURE),
							ioe);
				}

				// set file info arg - set creation date and size, which will
				// put a file info dictionary in the embedded file
				PDFEmbeddedFileInfo fileInfo = PDFEmbeddedFileInfo.newInstance(
						doc, fileSize.intValue(), new ASDate(createDate), new ASDate(
								modDate));
				embeddedFile.setFileInfo(fileInfo);

				// Encode the filename with the import host encoding and
				// create the file specification holding the embedded file.
				FilenameEncodings encodings = efDetails.getFilenameEncodings();
				byte[] filenameBytes = FileUtil.getEncodedBytes(
						efDetails.getFile(), encodings.getImportEncoding());
				// A null result means the filename cannot be represented in the import host
				// encoding; the import stops rather than writing an unreadable F entry.
				if (filenameBytes == null)
				{
					throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
							PDFMMsgSet.PDFM_S24002_EF_IMPORT_FILENAME_ENCODING_FAILURE,
							encodings.getImportEncoding()));
				}
				PDFFileSpecification pdfFileSpec = PDFFileSpecification
						.newInstance(doc, filenameBytes, embeddedFile);

				pdfFileSpec.setDescription(efDetails.getDescription());
				pdfFileSpec.setUnicodeName(efDetails.getFile());

				// Gets the EMBEDDED NAME string that the import spec may have
				// set.
				byte[] replaceName = null;
				String embeddedName = efDetails.getNameKey();

				// Check to see that the incoming name is valid.
				// If it's not or is not present, we will generate one.
				if (embeddedName == null || embeddedName.length() == 0)
				{ // incoming name is n/a
					// do nothing, will go to generate name below
				}
				else
				{
					// Check for the name key in the doc; if it is already
					// there, the existing entry will be replaced.
					replaceName = isEmbeddedNameInDoc(doc, embeddedName);
				}

				PDFNameDictionary nameDictionary = doc.requireCatalog()
						.procureNameDictionary();
				PDFNamedEmbeddedFiles namedFiles = nameDictionary
						.procureNamedEmbeddedFiles();

				// A non-null replaceName means the requested name key already exists, so that
				// entry is replaced instead of a new unique name being generated.
				if (replaceName != null)
				{
					// The unicode filename is used as the name key
					embeddedName = efDetails.getFile();
					// The existing key bytes are reused so that the entry found in the tree is the
					// one removed or replaced.
					ASString objName = new ASString(replaceName);
					replaceEmbeddedFile(doc, nameDictionary, namedFiles, objName,
							embeddedName, pdfFileSpec);
				}
				else
				{
					// No usable name key was given, or it is not in the document: a name unique
					// within the base document is generated from the unicode filename and used as
					// the key.
					embeddedName = uniqueUnicodeFileNameKey(doc,
							pdfFileSpec, efDetails);
					addEmbeddedFile(namedFiles, embeddedName, pdfFileSpec);
				}

				// Flate is added only if it is not already in the output filters, so the filter is
				// never listed twice.
				PDFFilterList filterList = embeddedFile.procureOutputFilters();
				if (filterList != null
						&& !filterList.contains(ASName.k_FlateDecode.asString(true)))
				{
					filterList.add(PDFFilterFlate.newInstance(embeddedFile.getPDFDocument(), null));
					embeddedFile.setOutputFilters(filterList);
				}
			}
		}
		finally
		{
			docHandle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Creates the xml for a 'File' node: &lt;File ...&gt;
	 * &lt;/File&gt;, followed by an optional Description node.
	 * <p>
	 * Shape of the produced xml:
	 * 
	 * <pre>
	 *      &lt;File [creationDate="..."]
	 *	           [mimeType="..."]
	 *	           [modificationDate="..."]
	 *	           [size="..."]&gt;
	 *     &lt;Filename&gt; your-filename &lt;/Filename&gt;
	 *      &lt;/File&gt;
	 *     [&lt;Description&gt; your-Description &lt;/Description&gt;]
	 * </pre>
	 * 
	 * Attributes are only set if there is a value for them.
	 * <p>
	 * Filename child elements: one, if the file specification has a unicode
	 * filename; otherwise one for each filename encoding, carrying the
	 * fromEncoding attribute.
	 * 
	 * @param pdfSpec
	 * @param handler
	 *            - TransformerHandler
	 * @param encodings - filenameEncodings from efDetails
	 * @param nameSpace - namespaceURI from assemblyContext
	 * @throws PDFException
	 * @throws PDFMException
	 * @throws SAXException
	 */
	public void constructFileInfoXML(PDFFileSpecification pdfSpec,
			TransformerHandler handler, FilenameEncodings encodings, String nameSpace)
			throws PDFException, PDFMException, SAXException
	{
		final String methodName = "constructFileInfoXML";
		LOGGER.entering(CLASS_NAME, methodName);
		try
		{
			//////////////////////////////////////////////////////////
			// File node
			//////////////////////////////////////////////////////////
			PDFEmbeddedFile embeddedFile = pdfSpec.procureEmbeddedFile();
			PDFEmbeddedFileInfo embedFileInfo = embeddedFile.procureFileInfo();
			String extractedMimeType = embeddedFile.getMIMEType();

			// An empty string means the attribute is left out; the checks below depend on these
			// defaults staying empty rather than null.
			String size = "";
			if (embedFileInfo.hasSize())
			{
				size = new Integer(embedFileInfo.getSize()).toString();
			}

			String modDate = ""; // default value
			String createDate = ""; // default value
			try
			{
				if (embedFileInfo.hasModificationDate())
				{
					modDate = DateUtils.asDateToXMLDate(embedFileInfo
							.getModificationDate(), DateUtils.UTC);
				}
			}
			catch (PDFException e)
			{ // un-parsable date string from doc - suppress an exception
				// log an un-parsable date
				LOGGER.log(PDFMMsgSet.PDFM_W24001_EF_DATEPARSE_FAILURE_WARNING);
			}
			try
			{
				if (embedFileInfo.hasCreationDate())
				{
					createDate = DateUtils.asDateToXMLDate(embedFileInfo
							.getCreationDate(), DateUtils.UTC);
				}
			}
			catch (PDFException e)
			{ // un-parsable date string from doc - suppress an exception
				// log an un-parsable date
				LOGGER.log(PDFMMsgSet.PDFM_W24001_EF_DATEPARSE_FAILURE_WARNING);
			}
			AttributesImpl atts = new AttributesImpl();
			if (createDate != null && createDate.length() > 0)
				atts.addAttribute(nameSpace, CREATEDATEATTR, CREATEDATEATTR,
						"CDATA", createDate);
			if (extractedMimeType != null && extractedMimeType.length() > 0)
			{
				// from the embedded file stream, NOT the PdfFileSpec
				atts.addAttribute(nameSpace, MIMETYPEATTR, MIMETYPEATTR, "CDATA",
						extractedMimeType);
			}
			if (modDate != null && modDate.length() > 0)
				atts.addAttribute(nameSpace, MODDATEATTR, MODDATEATTR, "CDATA",
						modDate);
			if (size != null && size.length() > 0)
				atts.addAttribute(nameSpace, SIZEATTR, SIZEATTR, "CDATA", size);

			handler.startElement(nameSpace, FILEELEMENT, FILEELEMENT, atts);

			//////////////////////////////////////////////////////////////
			// Filename nodes
			// Without a unicode filename, the filename is represented in
			// each of the encodings, labeled with the encoding used.
			// For each encoding, a filename element looks like this:
			//		  &lt;Filename 
			// 		     fromEncoding=<the encoding>
			// 		     success=true|false
			// 		     unmappableCharacters=true&gt;
			// 		  the filename in <the encoding> &lt;/Filename&gt;
			//			
			// e.g. (not using real names)
			//
			//		  &lt;Filename 
			// 		     fromEncoding="SJIS"
			// 		     success="true"&gt;
			// 		  tk;lnfre;ianf etc.&lt;/Filename&gt;
			///////////////////////////////////////////////////////////////
			String ufKey = pdfSpec.getUnicodeName();
			// With no UF entry the encoding of the F bytes is unknown, so one Filename element is
			// written for each candidate encoding and the reader picks the right one.
			if (ufKey == null)
			{
				// No unicode filename entry (UF) in the PDF dictionary,
				// so the filename is decoded from the F entry.
				if (!encodings.isEncodingsSet())
				{
					LOGGER.log(PDFMMsgSet.PDFM_W24002_EF_NO_ENCODINGS);
				}
				// since we don't know the encoding, try to convert the filename
				// string with each encoding in the encodings list
				Iterator<String> encIt = encodings.getEncodings().iterator();
				while (encIt.hasNext())
				{
					// FOR EACH ENCODING
					AttributesImpl eAtts = new AttributesImpl();

					String encodingToTry = encIt.next();

					// set up filename node with attributes
					ASString filename = pdfSpec.getFilename();
					byte[] filenameBytes = filename.getBytes();

					// Add the fromEncoding attribute with the indicated encoding
					eAtts.addAttribute(nameSpace, FROMENCODINGATTR, FROMENCODINGATTR,
							"CDATA", encodingToTry);

					// decode the filename with the encoding being tried
					DecodeResults decodeResults = FileUtil.getDecodedBytes(
							filenameBytes, encodingToTry);
					String newNameStr = null;
					// On a bad conversion no filename text is written, only
					// the success attribute set to false.
					// If there were unmappable chars, a warning is logged
					// and the filename is written with the attributes
					// marked accordingly.
					if (!decodeResults.isBadConversion())
					{
						newNameStr = decodeResults.getDecodedString();
						if (decodeResults.isUnmappableCharsFound())
						{
							// A warning is logged
							LOGGER.log(PDFMMsgSet.PDFM_W24003_EF_REPLACING_CHARS);
							eAtts.addAttribute(nameSpace, SUCCESSATTR, SUCCESSATTR,
									"CDATA", "false");
							// attribute for partly converted names
							eAtts.addAttribute(nameSpace, UNMAPCHARSATTR,
									UNMAPCHARSATTR, "CDATA", "true");
						}
						else
						{
							eAtts.addAttribute(nameSpace, SUCCESSATTR, SUCCESSATTR,
									"CDATA", "true");
						}
					}
					else
					{
						// The conversion to unicode failed.
						// Add success attribute as false.
						eAtts.addAttribute(nameSpace, SUCCESSATTR, SUCCESSATTR,
								"CDATA", "false");
					}

					handler.startElement(nameSpace, FILENAME, FILENAME, eAtts);

					if (newNameStr != null)
					{
						char[] chars = newNameStr.toCharArray();
						handler.characters(chars, 0, chars.length);
					}

					// Pop the Filename element from the handler
					handler.endElement(nameSpace, FILENAME, FILENAME);
				}

			}
			else
			{
				// Unicode filename set in UF entry:
				// one filename is written to xml
				// and fromEncoding being unicode is implied.
				AttributesImpl eAtts = new AttributesImpl();
				handler.startElement(nameSpace, FILENAME, FILENAME, eAtts);

				char[] chars = ufKey.toCharArray();
				handler.characters(chars, 0, chars.length);

				// Pop the Filename element from the handler
				handler.endElement(nameSpace, FILENAME, FILENAME);
			}

			// Pop the File element from the handler
			handler.endElement(nameSpace, FILEELEMENT, FILEELEMENT);

			//////////////////////////////////////////////////
			// Description element
			//
			String desc = XMLUtil.removeIllegalXMLCharacters(pdfSpec
					.getDescription());
			if (desc != null && desc.length() > 0)
			{
				AttributesImpl eAtts = new AttributesImpl();

				// set up: &lt;Description&gt;desc&lt;/Description&gt;.
				handler.startElement(nameSpace, DESCRIPTION, DESCRIPTION, eAtts);

				char[] chars = desc.toCharArray();
				handler.characters(chars, 0, chars.length);

				handler.endElement(nameSpace, DESCRIPTION, DESCRIPTION);
			}
		}
		finally
		{
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Serializes the XML to be returned from a disassembly to a
	 * UTF-8 byte array, indented.
	 * 
	 * @param resultXML
	 *            The XML document to serialize.
	 * @return The XML representation of the EmbeddedFiles.
	 * @throws PDFException
	 * @throws PDFMException 
	 * 
	 */
	public byte[] transformExportXML(Document resultXML)
			throws PDFException, PDFMException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		TransformerFactory tf = TransformerFactory.newInstance();
		try
		{
			// indent-number is a JDK-specific factory attribute. Factories that reject it only
			// lose the indentation, so the error is just logged.
			tf.setAttribute("indent-number", new Integer(2));
		}
		catch (IllegalArgumentException e)
		{
			// it is not vital that this attribute be set, and if the
			// factory does not support it, it is not a problem.
			LOGGER
					.fine("The indent-number attribute isn't supported by the current TransformerFactory");
		}
		try
		{
			Transformer t = tf.newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			// Use of this attribute is dependent on whether
			// an implementation uses Xalan's code
			t.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "2");
			DOMSource src = new DOMSource(resultXML);
			StreamResult dst = new StreamResult(new BufferedWriter(
					new OutputStreamWriter(bos, "UTF-8")));
			// serialization
			t.transform(src, dst);
		}
		catch (TransformerException e)
		{
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24005_EF_XMLSERIALIZATION_FAILURE), e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24005_EF_XMLSERIALIZATION_FAILURE), e);
		}

		return bos.toByteArray();
	}

	// -------------------------------------------------------------------------

	/**
	 * This is a "helper method" that sets up JAXP factory defaults to return a
	 * namespace aware DocumentBuilder.
	 * 
	 * @return The DocumentBuilder.
	 * @throws PDFMException
	 */
	public DocumentBuilder getDocumentBuilder() throws PDFMException
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);

		DocumentBuilder builder = null;
		try
		{
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder = dbf.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24003_EF_DOCBUILDER_FAILURE), e);
		}
		return builder;
	}

	// -------------------------------------------------------------------------

	/**
	 * Generates an attachment key of the form
	 * <code>handleName_attach.0000.NNNN</code>, where NNNN is the file number
	 * formatted with four digits.
	 * 
	 * @param handleName
	 * @param fileNum
	 * @return String
	 */
	public String generateAttachmentKey(String handleName, int fileNum)
	{
		StringBuffer keyBuf = new StringBuffer(handleName);
		// The key is handleName + "_attach.0000." + the file number with at least four digits; for
		// example "doc" and 5 give "doc_attach.0000.0005".
		keyBuf.append("_attach.0000.");
		Integer intcount = new Integer(fileNum);
		DecimalFormat dfIndex = new DecimalFormat(NAMEKEY_COUNT_FORMAT);
		String intStr = dfIndex.format(intcount.doubleValue());
		keyBuf.append(intStr);

		return keyBuf.toString();
	}

	// -------------------------------------------------------------------------

	/**
	 * Ensures a valid UF entry in the pdfFileSpec that is unique in the
	 * document. If there is already a valid unique one, this method will not
	 * change its value.
	 * 
	 * @param destDoc
	 * @param pdfFileSpec
	 * @param efDetails
	 * @return The unique unicode filename.
	 * @throws PDFMException
	 * @throws IOException
	 */
	public String uniqueUnicodeFileNameKey(PDFDocument destDoc,
			PDFFileSpecification pdfFileSpec, EmbeddedFileDetails efDetails)
			throws PDFMException, IOException
	{
		final String methodName = "uniqueUnicodeFileNameKey";
		LOGGER.entering(CLASS_NAME, methodName);

		FilenameEncodings encodings = efDetails.getFilenameEncodings();

		// Get the UF attribute if it exists. If encoding is a problem,
		// null is returned if there is no UTF-16 representation found
		// for the filename.
		String unameStr;

		try
		{
			unameStr = FileUtil.getFileSpecFileName(pdfFileSpec, encodings);

			if (unameStr == null)
			{
				// the filename could not be decoded, so set a default name.
				unameStr = "Attached File";
				pdfFileSpec.setUnicodeName(unameStr);
			}

			// Ensure that the UF name, that will be set in the output file,
			// will be unique in the doc.
			String uniqueUnameStr = generateUniqueEFNameKey(destDoc, unameStr,
					efDetails);

			// The UF entry is rewritten only when uniqueness changed the name, so a valid unique
			// name is left untouched.
			if (!uniqueUnameStr.equals(unameStr))
			{
				pdfFileSpec.setUnicodeName(uniqueUnameStr);
			}
			return uniqueUnameStr;
		}
		catch (PDFException e)
		{
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24006_EF_UNIQUE_NAME_CREATION_FAILED), e);
		}
		finally
		{
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Returns a name key for an embedded file that does not already exist
	 * among the embedded file names of the base document. If the name is
	 * taken, a four digit number is appended to the base name.
	 * 
	 * @param destDoc -
	 *            The destination doc
	 * @param unameStr -
	 *            The UF name, must not be null or empty
	 * @param efDetails -
	 *            The details about the file
	 * @return the unique name key.
	 * @throws PDFException
	 * @throws PDFMException
	 * @throws IOException
	 */
	public String generateUniqueEFNameKey(PDFDocument destDoc, String unameStr,
			EmbeddedFileDetails efDetails) throws PDFException, PDFMException,
			IOException
	{
		final String methodName = "generateUniqueEFNameKey";
		LOGGER.entering(CLASS_NAME, methodName);

		if (unameStr == null || unameStr.length() == 0)
		{
			throw new RuntimeException(
					"Internal error - unameStr must be set to a name.");
		}
		try
		{
			// The map is built lazily from the base document on first use and kept until the base
			// document changes.
			if (getBaseDocEmbeddedFilenames() == null)
			{
				initFilenameRecord();
			}

			// An empty map, or none at all when no base document handle is set, means no name can
			// collide, so the name is returned as given.
			if (getBaseDocEmbeddedFilenames() == null
					|| getBaseDocEmbeddedFilenames().size() <= 0)
			{
				// Do not need to update baseDocEmbeddedFilenames
				// here, because some other processing will on
				// the pdfFileSpec being processed.
				return unameStr;
			}
			else
			{
				return getUniqueFilename(unameStr);
			}
		}
		finally
		{
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Returns null if the doc does not have the name key set. Otherwise, the
	 * key's byte array is returned.
	 * 
	 * @param doc PDFDocument to be searched for the input key name
	 * @param name - Name to be searched
	 * 
	 * @return - will return null if there is No name (byte array) else
	 *         returns byte array of the name.
	 * @throws PDFMException
	 */
	public byte[] isEmbeddedNameInDoc(PDFDocument doc, String name)
			throws PDFMException
	{
		final String methodName = "isEmbeddedNameInDoc";
		LOGGER.entering(CLASS_NAME, methodName);
		try
		{
			PDFNameDictionary nameDictionary = doc.requireCatalog()
					.getNameDictionary();

			if (nameDictionary == null)
			{
				return null;
			}

			PDFNamedEmbeddedFiles namedFiles = nameDictionary
					.getNamedEmbeddedFiles();

			if (namedFiles == null || namedFiles.isEmpty())
			{
				return null;
			}
			// use the findKey to look up the name
			byte[] nameBytes = namedFiles.findKey(name);
			// findKey is expected to return an empty array rather than null when the name is
			// absent; an empty array is treated as not found.
			if (nameBytes.length <= 0)
				return null;
			return nameBytes;
		}
		catch (PDFException e)
		{
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24007_EF_NAME_SEARCH_FAILURE, name), e);
		}
		finally
		{
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Writes the embedded file data out to a temp file. The temp file is
	 * deleted if writing it fails.
	 * 
	 * @param embeddedFile
	 * @return the temp file holding the data
	 * @throws PDFMException
	 */
	public File getFileData(PDFEmbeddedFile embeddedFile) throws PDFMException
	{
		File file = null;
		FileOutputStream fos = null;
		boolean deleteFile = false;
		TempFileManager tfm = new TempFileManager();

		try
		{
			file = tfm.getTempFile("ef_item");
			fos = new FileOutputStream(file);
			embeddedFile.getFileData(fos);
		}
		catch (PDFException e)
		{
			deleteFile = true;
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24004_EF_EXPORT_FILEDATA_FAILURE), e);
		}
		catch (FileNotFoundException e)
		{
			deleteFile = true;
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24004_EF_EXPORT_FILEDATA_FAILURE), e);
		}
		catch (IOException e)
		{
			deleteFile = true;
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S24004_EF_EXPORT_FILEDATA_FAILURE), e);
		}
		finally
		{
			// Closing in the finally block also runs after a failure; a close failure replaces any
			// exception already thrown, and when it happens the file is not deleted.
			try
			{
				if (fos != null)
				{
					fos.close();
				}
			}
			catch (IOException ie)
			{
				throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
						PDFMMsgSet.PDFM_S24004_EF_EXPORT_FILEDATA_FAILURE));
			}
			// Delete this temp file if there were problems with it.
			if (deleteFile)
			{
				// Only failed writes delete the temp file; on success the caller owns the file.
				tfm.deleteFile(file);
			}
		}

		return file;
	}

	// -------------------------------------------------------------------------

	/**
	 * Adds an Embedded file to a Names tree in a PDFDocument.
	 * 
	 * @throws PDFMException
	 * @throws PDFException
	 * @throws IOException
	 */
	public void addEmbeddedFile(PDFNamedEmbeddedFiles embeddedFiles,
			String nameKeyStr, PDFFileSpecification fileSpec)
			throws PDFMException, PDFException, IOException
	{
		if (nameKeyStr != null)
		{
			// the namebytes being added must be in UTF-16 format.
			byte[] nameBytes = nameKeyStr.getBytes();

			ASString newNameKey = null;
			if (FileUtil.isUTF16BE(nameBytes))
			{
				newNameKey = new ASString(nameBytes);
			}
			else
			{
				byte[] utf16Bytes = FileUtil.getEncodedBytes(nameKeyStr, UTF16);
				newNameKey = new ASString(utf16Bytes);
			}
			embeddedFiles.addEntry(newNameKey, fileSpec);

			// Remember names in the base document for validating
			// future imports to this doc that there are unique names
			updateBaseDocEmbeddedFilenames(nameKeyStr);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Replaces the file specification stored under an existing name key in
	 * the embedded files Names tree.
	 * 
	 * @throws PDFException
	 * @throws PDFMException
	 */
	public void replaceEmbeddedFile(PDFDocument pdfDoc,
			PDFNameDictionary inNameDictionary, PDFNamedEmbeddedFiles inEmbeddedFiles,
			ASString replaceNameKey, String ufNameKey, PDFFileSpecification fileSpec)
			throws PDFMException, PDFException
	{

		// don't change the value of the input params,
		// it is confusing.
		PDFNameDictionary nameDictionary = inNameDictionary;
		PDFNamedEmbeddedFiles embeddedFiles = inEmbeddedFiles;

		if (replaceNameKey != null)
		{
			byte[] replaceBytes = replaceNameKey.getBytes();
			// Either replace the entry in place, or remove it and
			// re-insert the filespec under a UTF-16 key.
			if (ufNameKey.equals(replaceNameKey.toString())
					&& FileUtil.isUTF16BE(replaceBytes))
			{
				embeddedFiles.replaceEntry(replaceNameKey, fileSpec);
			}
			else
			{
				// this bookkeeping stuff is because there is no
				// change key function.
				byte[] existingName = FileUtil.isUTF16BE(replaceBytes)
						? replaceBytes
						: FileUtil.getEncodedBytes(new String(replaceBytes), UTF16);

				if (!embeddedFiles.isEmpty())
				{
					embeddedFiles.removeEntry(replaceNameKey);

					// Removing the last entry drops the whole EmbeddedFiles tree from the name
					// dictionary, so it has to be procured again before the add below.
					if (embeddedFiles.isEmpty())
					{
						inNameDictionary.removeNamedEmbeddedFiles();
					}
				}
				// Reaching here with an empty tree means the old tree was detached or was already
				// empty; a fresh one is fetched from the catalog so the entry is not added to an
				// orphaned tree.
				if (embeddedFiles.isEmpty())
				{
					nameDictionary = pdfDoc.requireCatalog().procureNameDictionary();
					embeddedFiles = nameDictionary.procureNamedEmbeddedFiles();
				}
				ASString newEntry = new ASString(existingName);
				embeddedFiles.addEntry(newEntry, fileSpec);
			}
		}
	}

	// =========================================================================
	// INSTANCE METHODS
	// =========================================================================
	/**
	 * Copies imported embedded files from the source document (in the handle) to
	 * the assembled document.
	 * <p>
	 * The filenames are checked to verify whether the file name
	 * already exists in the base document.
	 * <p>
	 * If the file name exists in the base document this method makes the
	 * filename unique by appending an incremental number with four digits.
	 * 
	 * @param destHandle <code>PDFMDocHandle</code>
	 * @param srcHandle <code>PDFMDocHandle</code>
	 * @param assemblyContext <code>AssemblyContext</code>
	 * @throws PDFMException
	 * @throws IOException 
	 */
	public void copyDocAttachments(PDFMDocHandle destHandle, PDFMDocHandle srcHandle,
			AssemblyContext assemblyContext) throws PDFMException, IOException
	{
		PDFDocument destDoc = null;
		PDFDocument srcDoc = null;
		try
		{
			destDoc = destHandle.acquirePDF();
			srcDoc = srcHandle.acquirePDF();

			PMMService pmmService = new PMMService(destDoc);

			PDFNameDictionary nameDictionary = srcDoc.requireCatalog()
					.getNameDictionary();

			// No embedded files, no copy
			if (nameDictionary == null)
			{
				return;
			}

			PDFNamedEmbeddedFiles srcEmbeddedFiles = nameDictionary
					.getNamedEmbeddedFiles();
			if (srcEmbeddedFiles == null)
			{
				return;
			}

			byte[] srcNameKey = null;
			byte[] destNameKey = null;
			String srcUnameStr = null;
			String destUnameStr = null;
			boolean srcHasUFentry = false;
			Iterator eIt = srcEmbeddedFiles.iterator();
			while (eIt.hasNext())
			{
				PDFTree.Entry srcEF = (PDFTree.Entry)eIt.next();

				srcNameKey = ((ASString)srcEF.getKey()).getBytes();

				// Does the embedded file exist at this entry?
				PDFFileSpecification srcPdfSpec = (PDFFileSpecification)srcEF
						.getValue();
				if (srcPdfSpec == null)
				{
					continue;
				}
				else
				{
					// srcHasUFentry is assigned but not read in this loop.
					srcHasUFentry = (srcPdfSpec.getUnicodeName() != null);
				}

				srcUnameStr = FileUtil.getFileSpecFileName(srcPdfSpec,
						new FilenameEncodings());

				if (srcUnameStr == null)
				{
					// the filename could not be decoded, so use a default name.
					srcUnameStr = "Attached File";
				}

				PDFNameDictionary destNameDict = destDoc.requireCatalog()
						.getNameDictionary();
				PDFNamedEmbeddedFiles destNamedFiles = null;
				if (destNameDict != null)
				{
					destNamedFiles = destNameDict.getNamedEmbeddedFiles();
					if (destNamedFiles != null)
					{
						// generate unique UF entry
						EmbeddedFileDetails efDetails = new AttachmentDetails(
								srcUnameStr);
						destUnameStr = generateUniqueEFNameKey(destDoc, srcUnameStr,
								efDetails);
					}
				}
				// destUnameStr is not reset between iterations, so when the destination has no
				// embedded files tree this keeps the previous entry's name. Only the first pass,
				// which starts at null, falls back to the source name.
				if (destUnameStr == null)
				{
					destUnameStr = srcUnameStr;
				}
				String destFolderUnameStr = destUnameStr;

				// getBytes uses the platform charset, so normally only a string that happens to
				// encode with a UTF-16BE marker passes this test unchanged.
				destNameKey = destUnameStr.getBytes();

				// ensure the name key is UTF-16
				if (!FileUtil.isUTF16BE(destNameKey))
				{
					destNameKey = FileUtil.getEncodedBytes(destFolderUnameStr,
							UTF16);
				}
				// Copy the embedded file under the destination name key
				PDFFileSpecification targetFileSpec = pmmService
						.copyNamedEmbeddedFile(srcDoc, srcNameKey, destNameKey);
				if (targetFileSpec != null)
				{
					// All embedded files names are added as base document names.
					updateBaseDocEmbeddedFilenames(destUnameStr);
					targetFileSpec.setUnicodeName(destUnameStr);
				}
			}

		}
		catch (PDFException e)
		{
			throw new AssemblyException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
					"copyDocAttachments"), e);
		}
		finally
		{
			// Each handle is released only if its acquire succeeded, because a failed acquire
			// leaves the variable null.
			if (destDoc != null)
			{ // destDoc will be non-null only if acquire from destHandle
				// already occured.
				destHandle.releasePDF();
			}
			if (srcDoc != null)
			{
				srcHandle.releasePDF();
			}
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Converts the bytes of an embedded file name key to a string.
	 * If the name key is in UTF-16BE, trailing zero bytes are dropped and
	 * the bytes are decoded as UTF-16; if that decoding fails or finds
	 * unmappable characters, the bytes are decoded with PDFDocEncoding.
	 * Name keys not in UTF-16BE are decoded with PDFDocEncoding.
	 * 
	 * @param nameKeyBytes byte array representing the name key
	 * @return String containing the name key
	 * @throws PDFException 
	 * @throws PDFMException 
	 */
	public static String convertNameKey(byte[] nameKeyBytes)
			throws PDFMException, PDFException
	{
		int length = nameKeyBytes.length;
		byte[] newBytes = null;

		if (FileUtil.isUTF16BE(nameKeyBytes))
		{
			// clear the end of array for garbage padding
			while (length > 0 && nameKeyBytes[length - 1] == 0x00)
			{
				length--;
			}

			// The array is copied only when something was trimmed; otherwise the caller's array is
			// used as is.
			if (nameKeyBytes.length == length)
			{
				newBytes = nameKeyBytes;
			}
			else
			{
				newBytes = new byte[length];
				System.arraycopy(nameKeyBytes, 0, newBytes, 0, length);
			}
			DecodeResults decodeResults = FileUtil.getDecodedBytes(newBytes,
					UTF16);
			// A failed or lossy UTF-16 decode falls back to PDFDocEncoding so that a string is
			// always returned.
			if (decodeResults.isBadConversion()
					|| decodeResults.isUnmappableCharsFound())
			{
				return PDFDocEncoding.toUnicodeString(newBytes);
			}
			else
			{
				return decodeResults.getDecodedString();
			}

		}
		else
		{
			return PDFDocEncoding.toUnicodeString(nameKeyBytes);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Getter for the Assembly DocHandle for the document being assembled.
	 * 
	 * @return Returns the docHandle.
	 */
	public PDFMDocHandle getBaseDocHandle()
	{
		return baseDocHandle;
	}

	// -------------------------------------------------------------------------

	/**
	 * Setter for the Assembly DocHandle for the document being assembled.
	 * 
	 * @param docHandle The docHandle to set.
	 */
	public void setBaseDocHandle(PDFMDocHandle docHandle)
	{
		// If the base doc has ever been set before (non-null),
		// the base doc has changed, and the base docs list of embedded files
		// filenames needs to be cleared.
		if (baseDocHandle != null)
		{
			setBaseDocEmbeddedFilenames(null);
		}
		baseDocHandle = docHandle;
	}

	// -------------------------------------------------------------------------

	/**
	 * Gets the list of Embedded files filenames from the original Base Document.
	 * 
	 * @return Returns the list of embedded files filenames.
	 */
	public HashMap<String, FilenameRecord> getBaseDocEmbeddedFilenames()
	{
		return baseDocEmbeddedFilenames;
	}

	// -------------------------------------------------------------------------

	/**
	 * Sets the list of Embedded files filenames.
	 * 
	 * @param efMap The embedded files filenames.
	 */
	protected void setBaseDocEmbeddedFilenames(HashMap<String, FilenameRecord> efMap)
	{
		baseDocEmbeddedFilenames = efMap;
	}

	// -------------------------------------------------------------------------

	/**
	 * Init the base doc embedded file record.
	 * 
	 * @throws IOException
	 * @throws PDFMException
	 */
	protected void initFilenameRecord() throws PDFMException, IOException
	{
		if (getBaseDocHandle() == null)
		{
			return;
		}

		if (getBaseDocEmbeddedFilenames() == null)
		{
			setBaseDocEmbeddedFilenames(new HashMap<String, FilenameRecord>());
		}
		else
		{
			// Rebuilds from scratch, so names recorded by earlier imports are lost unless they are
			// now in the document itself.
			getBaseDocEmbeddedFilenames().clear();
		}

		// Build map of all existing filenames in base doc
		PDFDocument pdfDoc = null;
		PDFCatalog catalog = null;
		try
		{
			pdfDoc = getBaseDocHandle().acquirePDF();
			catalog = pdfDoc.requireCatalog();

			PDFNameDictionary nameDict = catalog.getNameDictionary();

			PDFNamedEmbeddedFiles namedFiles = null;
			if (nameDict != null)
				namedFiles = nameDict.getNamedEmbeddedFiles();

			if (namedFiles != null)
			{
				Iterator filesIter = namedFiles.iterator();
				while (filesIter.hasNext())
				{
					PDFTree.Entry ef = (PDFTree.Entry)filesIter.next();
					if (ef.getValue() != null)
					{
						String existingName = FileUtil.getFileSpecFileName(
								(PDFFileSpecification)ef.getValue(),
								new FilenameEncodings());
						// skip filenames that could not be decoded
						if (existingName != null)
						{
							updateBaseDocEmbeddedFilenames(existingName);
						}
					}
				}
			}
		}
		catch (PDFException e)
		{
			throw new PDFMEmbeddedFilesException(MsgUtil.getMsg(
					PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, "initFilenameRecord"), e);
		}
		finally
		{
			if (pdfDoc != null)
			{
				getBaseDocHandle().releasePDF();
			}
		}
	}

	// =========================================================================
	// PRIVATE METHODS
	// =========================================================================
	/**
	 * Adds the passed name to the map of names in the base document.
	 * 
	 * @param name
	 * @throws PDFMException
	 * @throws IOException
	 */
	private void updateBaseDocEmbeddedFilenames(String name)
			throws PDFMException, IOException
	{
		if (getBaseDocEmbeddedFilenames() == null)
		{
			initFilenameRecord();
		}
		// Without a base document there is no record to add the name to.
		if (getBaseDocEmbeddedFilenames() == null)
		{
			return;
		}

		// The first spelling of a name is kept; later names that differ only in case do not
		// overwrite it.
		FilenameRecord record = getBaseDocEmbeddedFilenames()
				.get(name.toLowerCase());
		if (record == null)
		{
			// Add name as a filename with folderID = -1
			record = new FilenameRecord(name);
			getBaseDocEmbeddedFilenames().put(name.toLowerCase(), record);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Returns a uniquely formatted filename
	 * 
	 * @param thisName
	 * @return the name, with a number appended if it is already taken
	 */
	private String getUniqueFilename(String thisName)
	{
		// Search for the name
		String fullPathname = getFullPathname(thisName, null);
		// The map keys are lower case, so the lookup is case-insensitive: "A.pdf" collides with
		// "a.pdf".
		FilenameRecord record = getBaseDocEmbeddedFilenames()
				.get(fullPathname.toLowerCase());
		if (record == null)
		{
			return thisName;
		}
		else
		{
			// Find a unique name
			int appendNumber = 0;
			// Probes name_0001, name_0002 and so on until one is absent from the map; lookups are
			// lower-cased, so names differing only in case count as taken. The loop starts at 0,
			// which returns the bare name, already known to be taken, so the first real candidate
			// is number 1.
			while (getBaseDocEmbeddedFilenames()
					.get(record.getUniqueFilename(appendNumber).toLowerCase()) != null)
			{
				appendNumber++;
			}
			return record.getUniqueFilename(appendNumber);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Returns the full pathname of the given file. If a parent is given, it
	 * is prefixed and followed by the '/' character.
	 * 
	 * @param filename
	 * @param parent name
	 * @return the full pathname
	 */
	public String getFullPathname(String filename, String parent)
	{
		StringBuffer str = new StringBuffer();
		if (parent != null && parent.length() > 0)
		{
			if (!parent.startsWith("/"))
			{
				str.append("/");
			}

			str.append(parent);

			if (!str.toString().endsWith("/"))
			{
				str.append("/");
			}
		}
		str.append(filename);
		return str.toString();
	}

	// -------------------------------------------------------------------------
	// INNER CLASS
	// -------------------------------------------------------------------------

	/**
	 * Holds information for determining whether a filename is unique
	 * within a document. File records are inserted into a map,
	 * with the lower case filename as the key.
	 */
	public final class FilenameRecord
	{
		// =========================================================================
		// INSTANCE VARIABLES
		// =========================================================================
		/**
		 * Original filename specified by the user, including the extension.
		 */
		private String filename = null;

		/**
		 * ID (primary key) of the parent folder that contains this document.
		 */
		private int folderID = -1;

		/**
		 * The last number that has been appended to the filename (used in
		 * avoiding duplicate filenames within a single folder)
		 */
		private int lastAppendedNum = 0;

		// =========================================================================
		// PUBLIC CONSTRUCTORS
		// =========================================================================

		/**
		 * Creates a filename record
		 */
		public FilenameRecord(String filename)
		{
			this.filename = filename;
		}

		// -------------------------------------------------------------------------

		/**
		 * Creates a filename record
		 */
		public FilenameRecord(String filename, int folderID)
		{
			this.filename = filename;
			this.folderID = folderID;
		}

		// =========================================================================
		// PUBLIC METHODS
		// =========================================================================
		/**
		 * Returns the filename of this file, with the given number appended
		 * before the extension unless it is 0.
		 * 
		 * @param appendNumber
		 * @return the filename
		 */
		public String getUniqueFilename(int appendNumber)
		{
			if (appendNumber == 0)
			{
				return filename;
			}

			// Insert the number before the filename extension
			StringBuffer unameBuf = new StringBuffer();
			String[] nameAri = FileUtil.basenameExtension(filename);

			//	Create a decimal formatter with no fraction digits
			DecimalFormat dfIndex = new DecimalFormat(NAMEKEY_COUNT_FORMAT);
			// NAMEKEY_COUNT_FORMAT pads to at least four digits: 7 becomes "0007" and 12345 stays
			// "12345", so names never get truncated.
			String intStr = dfIndex.format((double) appendNumber);

			// "report.pdf" with number 3 becomes "report_0003.pdf"; with no extension the suffix
			// is simply appended.
			unameBuf.append(nameAri[0]);
			unameBuf.append("_");
			unameBuf.append(intStr);
			if (nameAri[1] != null)
			{
				unameBuf.append(".");
				unameBuf.append(nameAri[1]);
			}
			return unameBuf.toString();
		}

		// -------------------------------------------------------------------------

		/**
		 * Debug tracing utility.
		 */
		@Override
		public String toString()
		{
			StringBuffer str = new StringBuffer("{FilenameRecord: ");
			if (filename != null)
			{
				str = str.append(" filename=\"" + filename + "\"");
			}
			// A negative folderID, the default of -1, means no folder and is left out of the
			// trace.
			if (folderID >= 0)
			{
				str = str.append(" folderID=\"" + folderID + "\"");
			}
			str = str.append(" lastAppendedNum=\"" + lastAppendedNum + "\"");
			return str.append("}").toString();
		}

	} // end inner class
}
