package com.adobe.internal.xmpsatellite;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnableToCompleteOperationException;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocumentInfo;
import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.XMPDateTimeFactory;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.options.IteratorOptions;
import com.adobe.internal.xmp.options.ParseOptions;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.options.SerializeOptions;
import com.adobe.internal.xmp.properties.XMPProperty;
import com.adobe.internal.xmp.properties.XMPPropertyInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * XMP Metadata interface implementation.
 */
public class MetadataImpl implements XMPConst, Metadata {
	/*-------------------------------------------------------------------------
	 * Members
	 *-------------------------------------------------------------------------
	 */
	/**
	 * Current XMPMeta object.  May be null when no XMP, even though there is
	 * a PDFInfo.
	 */
	private XMPMeta mMeta = null;
	
	/**
	 * PDFDocument that 'owns' this metadata.
	 */
	private PDFDocument mPDFDoc = null;
	
	/**
	 * Info dictionary associated with this metadata.  Used to sync with the
	 * XMPMeta object, if necessary.
	 */
	private PDFDocumentInfo mDocInfo = null;
	
	/**
	 * Property name constants.
	 */
	private final String NS_DC_SUBJECT = "subject";
	private final String NS_DC_CREATOR = "creator";
	private final String NS_DC_DESCRIPTION = "description";
	private final String NS_DC_TITLE = "title";	
	private final String NS_DC_FORMAT = "format";
	private final String NS_PDF_KEYWORDS = "Keywords";
	private final String NS_PDF_AUTHOR = "Author";
	private final String NS_PDF_PRODUCER = "Producer";
	private final String NS_PDF_CREATOR = "Creator";
	private final String NS_PDF_CREATION_DATE = "CreationDate";
	private final String NS_PDF_MOD_DATE = "ModDate";
	private final String NS_XMP_METADATA_DATE = "MetadataDate";
	private final String NS_PDF_TRAPPED = "Trapped";
	private final String XMP_NS_XMP_MM_DOCUMENTID	= "DocumentID";
	private final String XMP_NS_XMP_MM_INSTANCEID	= "InstanceID";
	
	private final int SYNCH_NOT_SPECIFIED = 0;
	private final int SYNCH_XMP_TO_PDFINFO = 1;
	private final int SYNCH_PDFINFO_TO_XMP = 2;
	private final int SYNCH_NONE = 3;
	
	
	/*-------------------------------------------------------------------------
	 * Lifecycle 
	 *-------------------------------------------------------------------------
	 */	
	/**
	 * Constructor.  Tries to load XMP from the PDF doc.  If none is there, or
	 * if it is not parseable, starts with empty metadata.
	 * @param doc PDF associated with this metadata.
	 */
	MetadataImpl(PDFDocument doc) 
		throws 
			PDFInvalidXMLException, 
			PDFInvalidDocumentException,
			PDFIOException, 
			PDFSecurityException, 
			PDFUnableToCompleteOperationException,
			PDFInvalidParameterException {
		
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// XMP is exported into an in-memory buffer so it can be handed to the XMP parser as a
		// stream.
		boolean successWithXMP = doc.exportXMP(os);
		if(successWithXMP) {
			try {
				mMeta = XMPMetaFactory.parse(new ByteArrayInputStream(os.toByteArray()), new ParseOptions());
			} catch (Exception e) {
				// A parse failure is not fatal. mMeta stays null, so the DocInfo dictionary, if
				// any, becomes the source when the metadata is synchronized below.
				System.out.println("Ignoring exception caused by parse failure, substituting empty metadata");
				e.printStackTrace();
				successWithXMP = false;
			}
		}
		if(!successWithXMP) {
			mMeta = null;
		}
		
		// The document must be stored before syncMetadata, because the sync can create a new
		// DocInfo dictionary through mPDFDoc.
		mPDFDoc = doc;
		mDocInfo = mPDFDoc.getDocumentInfo();
		
		// The direction is chosen automatically. An XMP-only document fills DocInfo, a
		// DocInfo-only document fills the XMP, and when both exist the later modification date
		// wins.
		syncMetadata(SYNCH_NOT_SPECIFIED);
		
		try {
			// This runs after the sync so that keywords copied in from DocInfo are also
			// normalized.
			makeKeywordsConformant();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
	
	/*-------------------------------------------------------------------------
	 * Commit
	 *-------------------------------------------------------------------------
	 */	
	/**
	 * Stuff contents of metadata into associated Document
	 */
	public void commit() 
		throws 
			PDFInvalidXMLException, 
			PDFIOException, 
			PDFInvalidDocumentException,
			PDFSecurityException,
			PDFUnableToCompleteOperationException {
		if(mMeta != null) {
			try {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				// The XMP is serialized with a three-space indent. When mMeta is null, nothing is
				// written to the document and any existing XMP stream is left unchanged.
				XMPMetaFactory.serialize(mMeta, os, new SerializeOptions().setIndent("   "));
				mPDFDoc.importXMP(new ByteArrayInputStream(os.toByteArray()));
			} catch (XMPException e) {
				throw new PDFUnableToCompleteOperationException("Could not serialize XMP",e);
			}
		}
	}
	
	/*-------------------------------------------------------------------------
	 * Utilities
	 *-------------------------------------------------------------------------
	 */		
	/**
	 * Create mMeta and mDocInfo if neither of them exists yet.
	 */
	private void ensureMetadata()
		throws 
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException 	
	{
		// Nothing is created unless both stores are missing. If exactly one of them is null, it
		// stays null after this call.
		if((mMeta == null) && (mDocInfo == null)) {
			mMeta = XMPMetaFactory.create();
			mDocInfo = PDFDocumentInfo.newInstance(mPDFDoc);
			mPDFDoc.setDocumentInfo(mDocInfo);
		}
	}
	/*-------------------------------------------------------------------------
	 * XMP
	 *-------------------------------------------------------------------------
	 */	
	
	/**
	 * Load an XMP stream directly into the metadata.  If metadata not present, create it.
	 * @param xmp the input XMP
	 * @throws PDFInvalidXMLException
	 * @throws PDFInvalidDocumentException
	 * @throws PDFIOException
	 * @throws PDFSecurityException
	 * @throws PDFUnableToCompleteOperationException
	 * @throws PDFInvalidParameterException
	 */
	public void importXMP(InputStream xmp) 
		throws 
			PDFInvalidXMLException, 
			PDFIOException, 
			PDFInvalidDocumentException,
			PDFSecurityException,
			PDFUnableToCompleteOperationException,
			PDFInvalidParameterException	
	{
		ensureMetadata();
		try {
			// ensureMetadata runs first so that a DocInfo dictionary exists when the document had
			// no metadata at all. The parsed XMP then replaces any previous mMeta entirely.
			mMeta = XMPMetaFactory.parse(xmp, new ParseOptions());
		} catch (XMPException e) {
			throw new PDFInvalidXMLException("Unable to parse XMP",e);
		}
		
		// Since we converted our XMP meta to a non-null value, this ensures
		// that the doc info is ignored.  XMP should really be a superset of
		// DocInfo, but there could be some weirdness.
		mDocInfo.setAuthor(null);
		// Every DocInfo entry is cleared so that after the sync below the dictionary reflects only
		// the imported XMP. No stale value from the old dictionary survives.
		mDocInfo.setCreator(null);
		mDocInfo.setCustomProperties(null);
		mDocInfo.setKeywords(null);
		mDocInfo.setProducer(null);
		mDocInfo.setSubject(null);
		mDocInfo.setTitle(null);
		mDocInfo.setTrapped(null);
		// The typed null local selects the ASDate overload of the date setters.
		ASDate never = null;
		mDocInfo.setCreationDate(never);
		mDocInfo.setModificationDate(never);
		
		// This copies from XMP into DocInfo, which is the reverse of what the constant's name
		// suggests.
		syncMetadata(SYNCH_PDFINFO_TO_XMP);
	}

	/**
	 * Save the XMP in the metadata to the given output stream.  If no metadata is present, create it.
	 * @param xmp the output stream to write to.
	 * @throws PDFIOException
	 * @throws PDFUnableToCompleteOperationException
	 */
	public void exportXMP(OutputStream xmp)
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException {
		
		ensureMetadata();
		try {
			XMPMetaFactory.serialize(mMeta, xmp, new SerializeOptions().setIndent("   "));
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
	
	/*-------------------------------------------------------------------------
	 * ID Management
	 *-------------------------------------------------------------------------
	 */	
	/**
	 * Ensure a document ID exists and set a fresh instance ID.
	 * @param r the random number generator to use.
	 */
	public void updateIDs(Random r) 
		throws 
			PDFUnableToCompleteOperationException,
			PDFInvalidXMLException,
			PDFIOException,
			PDFInvalidDocumentException,
			PDFSecurityException
	{
		// Always ensure memory metadata is present before any change
		ensureMetadata();
		try {
			// If no document ID, set it.
			if(!mMeta.doesPropertyExist("http://ns.adobe.com/xap/1.0/mm/", XMP_NS_XMP_MM_DOCUMENTID)) {
				// The document ID is written only once. When one already exists it is kept across
				// calls, while the instance ID below changes on every call.
				mMeta.setProperty("http://ns.adobe.com/xap/1.0/mm/", XMP_NS_XMP_MM_DOCUMENTID, UUID.createUUID(), new PropertyOptions());
			}
		
			// Always set the instance ID.
			mMeta.setProperty("http://ns.adobe.com/xap/1.0/mm/", XMP_NS_XMP_MM_INSTANCEID, UUID.createUUID(), new PropertyOptions());
	
			// We need to remember that this has been PDF-ized, this is safe regardless
			// of what code path occurred above.
			mMeta.setProperty("http://purl.org/dc/elements/1.1/", NS_DC_FORMAT, "application/pdf", new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
		
	
	/*-------------------------------------------------------------------------
	 * Keywords
	 *-------------------------------------------------------------------------
	 */
	/**
	 * Set the keywords.
	 * @param keywords the keywords to associate with the document.
	 * @throws PDFInvalidDocumentException
	 * @throws PDFIOException
	 * @throws PDFSecurityException
	 * @throws PDFInvalidXMLException
	 * @throws PDFUnableToCompleteOperationException
	 */
	public void setKeywords(List keywords)
		throws
			PDFInvalidXMLException,
			PDFIOException,
			PDFInvalidDocumentException,
			PDFSecurityException,
			PDFUnableToCompleteOperationException 
	{
		
		// Existing keywords are cleared first, so the result is exactly the given list in order.
		// Null and empty strings in the list are skipped by addKeyword.
		removeKeywords();		
		for(Iterator i = keywords.iterator(); i.hasNext(); ) {
			addKeyword((String) i.next());
		}
	}
	
	/**
	 * Set the keywords using a single comma-separated string.
	 * @param keywords list of keywords, separated by commas.
	 * @throws PDFInvalidDocumentException
	 * @throws PDFIOException
	 * @throws PDFSecurityException
	 * @throws PDFInvalidXMLException
	 * @throws PDFUnableToCompleteOperationException
	 */
	public void setKeywords(String keywords) 
		throws
			PDFInvalidXMLException,
			PDFIOException,
			PDFInvalidDocumentException,
			PDFSecurityException,
			PDFUnableToCompleteOperationException
	{
		// removeKeywords also runs ensureMetadata, which is what makes mMeta usable below when the
		// document started with no metadata.
		removeKeywords();
		
		// We must generate the statement above in order to use the following.
		try {
			// An empty string leaves dc:subject empty, but pdf:Keywords is still stored as "". The
			// keywords argument must not be null.
			if(keywords.length() != 0) {
				// The string is split into separate dc:subject items, while the unsplit string is
				// kept verbatim as pdf:Keywords and in DocInfo.
				XMPUtils.separateArrayItems(mMeta, "http://purl.org/dc/elements/1.1/", NS_DC_SUBJECT, keywords, new PropertyOptions(), false);
			}
			mMeta.setProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_KEYWORDS, keywords, new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		mDocInfo.setKeywords(keywords);
	}
	
	/**
	 * Fetch the keywords.
	 * @return the keywords
	 * @throws PDFUnableToCompleteOperationException
	 */
	public List getKeywordsAsList() 
		throws
			PDFUnableToCompleteOperationException
	{
		return getKeywordsAsList(mMeta);
	}
	
	private List getKeywordsAsList(XMPMeta meta)
		throws
			PDFUnableToCompleteOperationException
	{
		// This returns an empty list, never null, when there is no XMP or no dc:subject array.
		List result = new LinkedList();
		if(meta == null) {
			return result;
		}
		try {
			int numKeywords = meta.countArrayItems("http://purl.org/dc/elements/1.1/", NS_DC_SUBJECT);
			for(int i=0; i<numKeywords; i++) {
				XMPProperty prop = meta.getArrayItem("http://purl.org/dc/elements/1.1/", NS_DC_SUBJECT, i);
				result.add(prop.getValue());
			}
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		return result;
	}
	
	/**
	 * Get the keywords in string form.
	 * @return keywords in comma-separate string format.
	 * @throws PDFUnableToCompleteOperationException
	 */
	public String getKeywordsAsString() 
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}
		try {
			XMPProperty prop = mMeta.getProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_KEYWORDS);
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
	
	/**
	 * Add keywords.
	 * @param s the keyword(s) to add.
	 * @throws PDFInvalidXMLException 
	 * @throws PDFSecurityException 
	 * @throws PDFIOException 
	 * @throws PDFInvalidDocumentException 
	 * @throws PDFUnableToCompleteOperationException
	 */
	public void addKeyword(String s)
		throws 
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException, 
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
		ensureMetadata();
		
		try {
			// Null and empty keywords are ignored. Because this check comes after ensureMetadata,
			// the metadata is still created even when nothing is added.
			if((s == null) || (s.equals(""))) {
				return;
			}
			
			// Append the keyword, then rebuild the keyword string from the array.
			mMeta.appendArrayItem(	"http://purl.org/dc/elements/1.1/", 
									NS_DC_SUBJECT,
									new PropertyOptions().setArray(true),
									s,
									new PropertyOptions());
			// pdf:Keywords is rebuilt from the whole array after each append, joined with "; " and
			// quoted with '"' where needed. For example, items "a" and "b" give "a; b".
			String newKeywords = XMPUtils.catenateArrayItems(mMeta, 
															 "http://purl.org/dc/elements/1.1/",
															 NS_DC_SUBJECT,
															 "; ",
															 "\"",
															 false);
			mMeta.setProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_KEYWORDS, newKeywords, new PropertyOptions());
			// DocInfo receives the same joined string so both stores stay in step.
			mDocInfo.setKeywords(newKeywords);
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		
	}
	
	/**
	 * Removes all keywords.
	 * @throws PDFSecurityException 
	 * @throws PDFIOException 
	 * @throws PDFInvalidDocumentException 
	 * @throws PDFInvalidXMLException
	 * @throws PDFUnableToCompleteOperationException
	 */	
	public void removeKeywords()
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{		
		ensureMetadata();		
		// Both XMP forms of the keywords and the DocInfo entry are cleared together, so the three
		// never disagree after removal.
		mDocInfo.setKeywords(null);
		mMeta.deleteProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_KEYWORDS);
		mMeta.deleteProperty("http://purl.org/dc/elements/1.1/", NS_DC_SUBJECT);
	}

	/**
	 * Remove a given keyword.
	 * @param s the keyword to remove.
	 * @throws PDFUnableToCompleteOperationException
	 */	
	public void removeKeyword(String s) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidXMLException,
			PDFIOException,
			PDFInvalidDocumentException,
			PDFSecurityException
	{
		ensureMetadata();
		// Every item equal to s is removed, not just the first one. The remaining list is then
		// written back in order through setKeywords.
		List keywords = getKeywordsAsList();
		for(Iterator i = keywords.iterator(); i.hasNext(); ) {
			String keyword = (String) i.next();
			if(keyword.equals(s)) {
				i.remove();
			}
		}
		setKeywords(keywords);
	}
	
	/*-------------------------------------------------------------------------
	 * Keywords - Conformance
	 *-------------------------------------------------------------------------
	 */
	/**
	 * Helper for below.
	 * @return true if keywords are in conformance with the XMP spec.  False, otherwise
	 */
	private boolean keywordsAreConformant() 
		throws 
			XMPException, 
			PDFUnableToCompleteOperationException 
	{
		// A throwaway XMPMeta is used to split the pdf:Keywords string without touching mMeta.
		XMPMeta tempMeta = XMPMetaFactory.create();
		String stringKeywords = getKeywordsAsString();
		// A null or empty keyword string yields an empty list, so the keywords count as conformant
		// only if dc:subject is empty as well.
		if(stringKeywords != null && stringKeywords.length() != 0) {
			XMPUtils.separateArrayItems(tempMeta, "http://purl.org/dc/elements/1.1/", NS_DC_SUBJECT, getKeywordsAsString(), new PropertyOptions(), false);
		}
		List keywords1 = getKeywordsAsList();
		List keywords2 = getKeywordsAsList(tempMeta);
		// The check is an ordered, item-by-item comparison. The same keywords in a different order
		// count as non-conformant.
		return keywords1.equals(keywords2);
	}

	/**
	 * If metadata exists and the keywords are not conformant,
	 * normalize them, starting from the keyword string.
	 * @throws PDFInvalidDocumentException
	 * @throws PDFIOException
	 * @throws PDFSecurityException
	 * @throws PDFUnableToCompleteOperationException
	 * @throws PDFInvalidXMLException 
	 * @throws XMPException 
	 */
	private void makeKeywordsConformant() 
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException, 
			PDFUnableToCompleteOperationException, 
			PDFInvalidXMLException, 
			XMPException {
		
		// Short-circuit drop-through if possible.
		if((mMeta == null) && (mDocInfo == null)) {
			return;
		}
		if(keywordsAreConformant()) {
			return;
		}
		// Save the keywords
		List keywordList = getKeywordsAsList();
		// Both forms are captured before removeKeywords erases them.
		String keywordString = getKeywordsAsString();
		// Remove all current keywords
		removeKeywords();
		// Re-add starting from the comma-separated string.
		if(keywordString != null && keywordString.length() != 0) {
			setKeywords(keywordString);
		}
		// Re-add the rest.
		for(Iterator i = keywordList.iterator(); i.hasNext(); ) {
			 String keyword = (String)i.next();
			 if(!getKeywordsAsList().contains(keyword)) {
				 addKeyword(keyword);
			 }
		}
	}
	
	/*-------------------------------------------------------------------------
	 * Author
	 *-------------------------------------------------------------------------
	 */	

	public String getAuthor() 
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}
		try {
			XMPProperty prop = mMeta.getProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_AUTHOR);			
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}		
	}

	
	public List getAuthors() 
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			// Unlike getKeywordsAsList, this returns null rather than an empty list when there is
			// no XMP.
			return null;
		}
		List result = new LinkedList();
		try {
			int numKeywords = mMeta.countArrayItems("http://purl.org/dc/elements/1.1/", NS_DC_CREATOR);
			for(int i=0; i<numKeywords; i++) {
				XMPProperty prop = mMeta.getArrayItem("http://purl.org/dc/elements/1.1/", NS_DC_CREATOR, i);
				result.add(prop.getValue());
			}
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		return result;
	}
	

	public void setAuthor(String s) 
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
		// Authors are cleared first, so s becomes the only entry in dc:creator.
		removeAuthors();
		addAuthor(s);
	}
	

	public void addAuthor(String s) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		ensureMetadata();
		try {
			// Authors form an ordered dc:creator array, so their sequence is preserved.
			mMeta.appendArrayItem("http://purl.org/dc/elements/1.1/", 
								  NS_DC_CREATOR,
								  new PropertyOptions().setArray(true).setArrayOrdered(true),
								  s,
								  new PropertyOptions());
			// Just to keep docinfo in sync.
			String newAuthors = XMPUtils.catenateArrayItems(mMeta, 
															"http://purl.org/dc/elements/1.1/",
															NS_DC_CREATOR,
															"; ",
															"\"",
															false);
			mMeta.setProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_AUTHOR, newAuthors, new PropertyOptions());
			mDocInfo.setAuthor(newAuthors);
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
	

	public void removeAuthors() 
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
		ensureMetadata();
		// Only dc:creator is deleted here. pdf:Author stays in the XMP.
		mMeta.deleteProperty("http://purl.org/dc/elements/1.1/", NS_DC_CREATOR);
		mDocInfo.setAuthor(null);
	}		

	
	/*-------------------------------------------------------------------------
	 * Subject
	 *-------------------------------------------------------------------------
	 */	
	public void setSubject(String s)
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		ensureMetadata();
		try {
			// The text is stored as the x-default alternative of dc:description, which is where
			// getSubject reads it from.
			mMeta.setLocalizedText(
							"http://purl.org/dc/elements/1.1/",
							NS_DC_DESCRIPTION,
							null,
							"x-default",
							s,
							new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		mDocInfo.setSubject(s);
	}


	public String getSubject()
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}
		try {
			// An empty language string requests the generic language, so the x-default entry is
			// returned.
			XMPProperty prop = mMeta.getLocalizedText("http://purl.org/dc/elements/1.1/", NS_DC_DESCRIPTION, "", "x-default");
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}


	public void removeSubject()
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
		ensureMetadata();
		mMeta.deleteProperty("http://purl.org/dc/elements/1.1/", NS_DC_DESCRIPTION);
		mDocInfo.setSubject(null);
	}

	
	/*-------------------------------------------------------------------------
	 * Title
	 *-------------------------------------------------------------------------
	 */	
	public void setTitle(String s) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		ensureMetadata();
		try {
			// The title is stored as the x-default alternative of dc:title.
			mMeta.setLocalizedText(
							"http://purl.org/dc/elements/1.1/",
							NS_DC_TITLE,
							null,
							"x-default",
							s,
							new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		mDocInfo.setTitle(s);
	}
	
	
	public String getTitle()
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}
		try {
			XMPProperty prop = mMeta.getLocalizedText("http://purl.org/dc/elements/1.1/", NS_DC_TITLE, "", "x-default");
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}

	
	public void removeTitle() 
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
		ensureMetadata();
		mMeta.deleteProperty("http://purl.org/dc/elements/1.1/", NS_DC_TITLE);
		mDocInfo.setTitle(null);
	}	
	
	/*-------------------------------------------------------------------------
	 * Producer
	 *-------------------------------------------------------------------------
	 */	
	public void setProducer(String s) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		ensureMetadata();
		try {
			mMeta.setProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_PRODUCER, s, new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		mDocInfo.setProducer(s);
	}
	
	
	public String getProducer() 
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}		
		try {
			XMPProperty prop = mMeta.getProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_PRODUCER);
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
	
	
	public void removeProducer() 
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
		ensureMetadata();
		mMeta.deleteProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_PRODUCER);
		mDocInfo.setProducer(null);
	}	
	
	/*-------------------------------------------------------------------------
	 * Creator
	 *-------------------------------------------------------------------------
	 */	
	public void setCreator(String s) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		ensureMetadata();
		try {
			mMeta.setProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_CREATOR, s, new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		mDocInfo.setCreator(s);
	}
	
	
	public String getCreator() 
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}		
		try {
			XMPProperty prop = mMeta.getProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_CREATOR);
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}	
	

	public void removeCreator() 
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
		ensureMetadata();
		mMeta.deleteProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_CREATOR);
		mDocInfo.setCreator(null);
	}		
	
	/*-------------------------------------------------------------------------
	 * Creation Date
	 *-------------------------------------------------------------------------
	 */	
	public Calendar getCreationDate()
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}		
		try {
			XMPDateTime date = mMeta.getPropertyDate("http://ns.adobe.com/pdf/1.3/", NS_PDF_CREATION_DATE);
			if(date == null) {
				return null;
			}
			return date.getCalendar();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
	
	
	public void setCreationDate(Calendar cal) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		ensureMetadata();
		// Drop milliseconds
		Calendar newCal = cal;
		// Milliseconds are zeroed on the caller's own Calendar, because newCal is the same object.
		// The stored date has whole-second precision.
		newCal.set(Calendar.MILLISECOND,0);
		try {
			mMeta.setPropertyDate(	"http://ns.adobe.com/pdf/1.3/", 
							NS_PDF_CREATION_DATE,
							XMPDateTimeFactory.createFromCalendar(newCal),
							new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		// DocInfo receives the same second-precision time as the XMP.
		mDocInfo.setCreationDate(new ASDate(newCal.getTime()));
	}

	/*-------------------------------------------------------------------------
	 * Mod Date
	 *-------------------------------------------------------------------------
	 */	
	public Calendar getModDate()
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}		
		try {
			XMPDateTime date = mMeta.getPropertyDate("http://ns.adobe.com/pdf/1.3/", NS_PDF_MOD_DATE);
			if(date == null) {
				return null;
			}
			return date.getCalendar();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}	
	
	
	public void setModDate(Calendar cal) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		ensureMetadata();
		// Drop milliSeconds
		Calendar newCal = cal;
		// As with the creation date, the caller's Calendar is modified.
		newCal.set(Calendar.MILLISECOND,0);
		
		try {
			// Modify the mod date
			mMeta.setPropertyDate(	"http://ns.adobe.com/pdf/1.3/", 
									NS_PDF_MOD_DATE,
									XMPDateTimeFactory.createFromCalendar(newCal),
									new PropertyOptions());
			// ALSO set the metadata date
			setMetadataDate(new GregorianCalendar());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		mDocInfo.setModificationDate(new ASDate(newCal.getTime()));
	}	
	
	/**
	 * Set the metadata date to the given calendar.
	 * @param cal
	 * @throws PDFInvalidDocumentException
	 * @throws PDFIOException
	 * @throws PDFSecurityException
	 * @throws PDFUnableToCompleteOperationException
	 */
	private void setMetadataDate(Calendar cal) 
		throws
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFUnableToCompleteOperationException
	{
		ensureMetadata();
		// Drop milliSeconds
		Calendar newCal = cal;
		newCal.set(Calendar.MILLISECOND,0);
		try {
			mMeta.setPropertyDate(	"http://ns.adobe.com/xap/1.0/", 
									NS_XMP_METADATA_DATE,
									XMPDateTimeFactory.createFromCalendar(newCal),
									new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}
	

	/*-------------------------------------------------------------------------
	 * Trapped
	 *-------------------------------------------------------------------------
	 */	
	public String getTrapped()
		throws
			PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}
		try {
			XMPProperty prop = mMeta.getProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_TRAPPED);
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}		
	}	
	
	
	public void setTrapped(String s) 
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException
	{
		// As with the other setters, metadata is created first when the document has none.
		ensureMetadata();
		try {
			mMeta.setProperty("http://ns.adobe.com/pdf/1.3/", NS_PDF_TRAPPED, s, new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		mDocInfo.setTrapped(s);
	}	
	
	/*-------------------------------------------------------------------------
	 * Custom Properties
	 *-------------------------------------------------------------------------
	 */	
	public List getCustomPropertyNames()
		throws
			PDFUnableToCompleteOperationException
	{
		// This returns an empty list, never null, when there is no XMP.
		List result = new LinkedList();
		if(mMeta == null) {
			return result;
		}
		IteratorOptions io = new IteratorOptions().setJustLeafnodes(true).setJustChildren(true).setOmitQualifiers(true);
		try {
			// Only leaf children in the pdfx namespace are listed; qualifiers are omitted.
			Iterator i = mMeta.iterator("http://ns.adobe.com/pdfx/1.3/", null, io);
			while(i.hasNext()) {
				XMPPropertyInfo pi = (XMPPropertyInfo) i.next();
				String path = pi.getPath();
				// The prefix up to the first colon is stripped. For example, "pdfx:Foo" becomes
				// "Foo".
				path = path.substring(path.indexOf(':')+1);
				result.add(path);
			}
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		return result;
	}
	

	public String getCustomProperty(String propName) 
		throws PDFUnableToCompleteOperationException
	{
		if(mMeta == null) {
			return null;
		}
		try {
			XMPProperty prop = mMeta.getProperty("http://ns.adobe.com/pdfx/1.3/", propName);
			if(prop == null) {
				return null;
			}
			return (String) prop.getValue();
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
	}	
	

	public void addCustomProperty(String propName, String value)		
		throws
			PDFUnableToCompleteOperationException,
			PDFInvalidDocumentException,
			PDFIOException,
			PDFSecurityException,
			PDFInvalidXMLException	
	{
		ensureMetadata();
		try {
			mMeta.setProperty("http://ns.adobe.com/pdfx/1.3/", propName, value, new PropertyOptions());
		} catch (XMPException e) {
			throw new PDFUnableToCompleteOperationException(e);
		}
		// DocInfo keeps its other custom pairs; an entry with the same name is replaced.
		List customProps = new LinkedList();
		List oldProps = mDocInfo.getCustomProperties();
		if(oldProps != null) {
			for(Iterator i = oldProps.iterator(); i.hasNext(); ) {
				String[] oldProp = (String[]) i.next();
				if(!propName.equals(oldProp[0])) {
					customProps.add(oldProp);
				}
			}
		}
		customProps.add(new String[]{propName, value});
		mDocInfo.setCustomProperties(customProps);
	}
	

	public void removeCustomProperty(String propName) 
	{
		throw new UnsupportedOperationException("Not implemented yet, sorry");
	}

	/*-------------------------------------------------------------------------
	 * Functions To Synch XMP Meta and PDF Doc Info 
	 *-------------------------------------------------------------------------
	 */
	
	/**
	 * Performs synchronization of the XMP Meta and Doc Info entries in a PDFDocument. The entries in the
	 * XMP Meta and Doc info dictionary are compared to decided in witch direction information has to be
	 * synchronized. Setting option to SYNCH_NOT_SPECIFIED enables the Toolkit to make choice for the user
	 * for the synch. If a specific option is set, it is respected.
	 * <p>
	 * Depending on the option specified, one of the below   constants will be taken for synchronization.
<ul>
<li> {@link #SYNCH_XMP_TO_PDFINFO}
<li> {@link #SYNCH_PDFINFO_TO_XMP}
<li> {@link #SYNCH_NONE}
</ul>	 * 
	 * @param inOption
	 *            Specifies one of above options for synchronization.
	 * 
	 * @throws PDFInvalidDocumentException
	 *             if doc is not open.
	 * @throws PDFIOException
	 *             if an I/O error occurs.
	 * @throws PDFSecurityException
	 *             if the document is encrypted and
	 *             is not accessible due to incorrect security settings 
	 *             or if the user does not have permission to perform the operation.
	 * @throws PDFInvalidXMLException
	 *             if the document XMP metadata is invalid.
	 * @throws PDFUnableToCompleteOperationException
	 * 			   if the operation could not be completed.
	 * @throws PDFInvalidParameterException
	 * 			   if an invalid parameter is passed.			   
	 */
	
	private void syncMetadata(int inOption) 
		throws 
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException, 
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException,
			PDFInvalidParameterException
	{
		// With neither XMP nor DocInfo there is nothing to reconcile, and neither store is created
		// here.
		if(mMeta == null && mDocInfo == null)
		{
			return;
		}
		
		int option = inOption;
		
		/* If not specified, get appropriate synch option to set XMPMeta to DocInfo or vice versa. */
		if(option == SYNCH_NOT_SPECIFIED)
		{
			option = getXMPSynchOption();
		}
		
		/* Check whether valid option is specified or not */
		if(option == SYNCH_NOT_SPECIFIED ||
				(option != SYNCH_PDFINFO_TO_XMP && option != SYNCH_XMP_TO_PDFINFO && option != SYNCH_NONE))
		{
			// Only 1, 2 and 3 are accepted. SYNCH_NOT_SPECIFIED reaching this point means
			// getXMPSynchOption could not decide.
			throw new PDFInvalidParameterException("Invalid XMPSynch option " + option);
		}
		
		/* If there is no synch done for metadata, just return */
		if(option == SYNCH_NONE)
		{
			return;
		}
		
		/* If the synch option is specified to copy contents of XMPMeta to Document Info dictionary. */
		if(option == SYNCH_PDFINFO_TO_XMP )
		{
			/* Without XMPMeta there is nothing to copy. */
			if (mMeta == null)
			{
				return;
			}
			
			/* If Doc Info dictionary is null, create a fresh document information dictionary. */
			if(mDocInfo == null)
			{
				// The dictionary is created through mPDFDoc, so mPDFDoc must already be assigned
				// before any sync runs.
				mDocInfo = PDFDocumentInfo.newInstance(mPDFDoc);
				mPDFDoc.setDocumentInfo(mDocInfo);	
			}
			
			/* Read the XMPMeta and populate all relavant information to DocInfo dictionary . */
			updateDocInfoWithXMPMeta();
		}
		
		/* If the synch option is specified to copy contents of Document Info dictionary to XMPMeta. */
		if(option == SYNCH_XMP_TO_PDFINFO )
		{
			/* Without a Document Info dictionary there is nothing to copy. */
			if (mDocInfo == null)
			{	
				return;
			}
			
			/* If there is no XMPMeta yet, create it so it can be filled from the Docinfo dictionary */
			if(mMeta == null)
			{
				// An empty XMPMeta is created here so the DocInfo values have somewhere to go.
				// After this branch both mMeta and mDocInfo are non-null.
				mMeta = XMPMetaFactory.create();
			}
		
			try
			{
				/* Read the DoInfo dictionary and populate all relavant information to XMPMeta. */
				updateXMPMetaWithDocInfo();
			}
			catch(PDFUnableToCompleteOperationException e)
			{
				throw new PDFUnableToCompleteOperationException("Unable to synchronize XMP to PDFInfo dictionary.", e);
			}
		}	
		
		if(mDocInfo == null || mMeta == null)
		{
			return;
		}
			
		return;
	}
	
	/**
	 * Update the document information dictionary with values from XMP meta.
	 * Metadata present in XMP meta is copied to docInfo; custom properties are replaced.
	 * 
	 * @throws PDFInvalidParameterException
	 * 			   if the XMP meta is null.
	 * @throws PDFInvalidDocumentException
	 *             if doc is not open.
	 * @throws PDFIOException
	 *             if an I/O error occurs.
	 * @throws PDFSecurityException
	 *             if the document is encrypted and
	 *             is not accessible due to incorrect security settings 
	 *             or if the user does not have permission to perform the operation.
	 * @throws PDFInvalidXMLException
	 *             if the document XMP metadata is invalid.
	 * @throws PDFUnableToCompleteOperationException
	 * 			   if the operation could not be completed.
     */
	private void updateDocInfoWithXMPMeta()  
		throws 
			PDFInvalidParameterException, 
			PDFInvalidXMLException,
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException,
			PDFUnableToCompleteOperationException
	{	
		/* Check whether document can be opened for accessing metadata streams or not. */
        if(mMeta == null)
        {
        	throw new PDFInvalidParameterException("Metadata is Null or parsed meta data is Null.");
        }
        
        // Copy every document information entry present in the XMP meta
        ArrayList docInfoProps = null;
		// Only entries present in the XMP overwrite DocInfo. Values missing from the XMP leave the
		// existing DocInfo entry as it is.
		if(getTitle() != null)
		{
			mDocInfo.setTitle(getTitle());
        }
		if(getAuthor() != null)
		{
			mDocInfo.setAuthor(getAuthor());
		}
		if(getSubject() != null)
		{
			mDocInfo.setSubject(getSubject());
		}
		
		if(getKeywordsAsString() != null)
			mDocInfo.setKeywords(getKeywordsAsString());
		
		if(getCreator() != null)
			mDocInfo.setCreator(getCreator());
		
		if(getProducer() != null)
			mDocInfo.setProducer(getProducer());
		
		
		if(getCreationDate() != null)
		{
			mDocInfo.setCreationDate(new ASDate(getCreationDate().getTime()));
		}
		
		if(getTrapped() != null)
		{
			mDocInfo.setTrapped(getTrapped());
		}
		
		if(getModDate() != null)
		{
			mDocInfo.setModificationDate(new ASDate(getModDate().getTime()));
		}
		
		// getCustomPropertyNames never returns null, so DocInfo custom properties are always
		// replaced by the XMP's pdfx entries. An empty list is used when there are none.
		if(getCustomPropertyNames() != null)
		{
			List xmpProps = getCustomPropertyNames();
			// Set all pdf info dictionary entries for pdf/x
			docInfoProps = new ArrayList();
			for(int idx=0; idx < xmpProps.size(); idx++)
			{
				String name = (String)xmpProps.get(idx);
				String value = getCustomProperty(name);
				
				docInfoProps.add(new String[] {name, value});
			}
		}
		mDocInfo.setCustomProperties(docInfoProps);
	}
	
	
	/**
	 * Synchronize document information dictionary values with XMP metadata stream. Information present in 
	 * document info dictionary is copied into the XMP metadata.
	 *  
	 * @throws PDFInvalidParameterException
	 * 			   if the doc info dictionary is null.
	 * @throws PDFInvalidDocumentException
	 *             if doc is not open.
	 * @throws PDFIOException
	 *             if an I/O error occurs.
	 * @throws PDFSecurityException
	 *             if the document is encrypted and
	 *             is not accessible due to incorrect security settings 
	 *             or if the user does not have permission to perform the operation.
	 * @throws PDFInvalidXMLException
	 *             if the document XMP metadata is invalid.
	 * @throws PDFUnableToCompleteOperationException
	 * 			   if the operation could not be completed.
     */
	private void updateXMPMetaWithDocInfo() 
		throws 
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException,
			PDFInvalidParameterException,
			PDFUnableToCompleteOperationException,
			PDFInvalidXMLException
	{
		if(mDocInfo == null)
		{
			throw new PDFInvalidParameterException("Document Information Dictionary is Null.");
		}

		// Copy every entry present in the Document information dictionary into the XMPMeta
		if(mDocInfo.getTitle() != null)
			 setTitle(mDocInfo.getTitle());
		
		if(mDocInfo.getAuthor() != null)
			setAuthor(mDocInfo.getAuthor());
		
		if(mDocInfo.getSubject() != null)
			setSubject(mDocInfo.getSubject());
		
		if(mDocInfo.getKeywords() != null)
		{
			// The string overload is used, so the raw DocInfo string is split into dc:subject
			// items.
			setKeywords(mDocInfo.getKeywords());
		}
		
		if(mDocInfo.getCreator() != null)
		{
			setCreator(mDocInfo.getCreator());
		}
		
		if(mDocInfo.getProducer() != null)
		{
			setProducer(mDocInfo.getProducer());
		}
		
		if(mDocInfo.getCreationDate() != null)
		{
			Calendar cal = Calendar.getInstance();
			cal.setTime(mDocInfo.getCreationDate().toDate());
			setCreationDate(cal);
		}
		
		if(mDocInfo.getTrapped() != null)
		{
			setTrapped(mDocInfo.getTrapped());
		}
		
		if(mDocInfo.getModificationDate() != null)
		{
			Calendar cal = Calendar.getInstance();
			cal.setTime(mDocInfo.getModificationDate().toDate());
			setModDate(cal);
			// setModDate has just set MetadataDate to the current time. This call replaces it with
			// the DocInfo modification date, so the later call wins.
			setMetadataDate(cal);
		}
		
		List docInfoProps = mDocInfo.getCustomProperties();
		if(docInfoProps != null)
		{
			for(int idx=0; idx < docInfoProps.size(); idx++)
			{
				// Each entry is expected to be a two-element String array holding a name and a
				// value.
				String[] property = (String[]) docInfoProps.get(idx);
			
				String name = property[0];
				String value = property[1];
				
				// addCustomProperty keeps DocInfo's other custom properties on every call.
				addCustomProperty(name, value);
			}
		}
	}
	
	
	/**
	 * Get XMP synch option for synchronization on PDFInfo and XMP Meta.
	 * 
	 * @return possible values are one of the following:
	 * {@link #SYNCH_PDFINFO_TO_XMP},{@link #SYNCH_XMP_TO_PDFINFO},{@link #SYNCH_NONE}.
	 * @throws PDFInvalidDocumentException
	 *             if doc is not open.
	 * @throws PDFIOException
	 *             if an I/O error occurs.
	 * @throws PDFSecurityException
	 *             if the document is encrypted and
	 *             is not accessible due to incorrect security settings
	 *             or if the user does not have permission to perform the operation.
	 * @throws PDFInvalidXMLException
	 *             if the document XMP metadata is invalid.
	 * @throws PDFUnableToCompleteOperationException
	 * 			   if the operation could not be completed.
	 */

	private int getXMPSynchOption() 
		throws 
			PDFInvalidDocumentException, 
			PDFIOException, 
			PDFSecurityException, 
			PDFInvalidXMLException,
			PDFUnableToCompleteOperationException
	{
			
		// With only DocInfo present, DocInfo is copied into a new XMP.
		if (mMeta == null && mDocInfo != null)
		{
			// easy one: document information dictionary but no XMPMeta stream.
			return SYNCH_XMP_TO_PDFINFO;
		} 
		else if (mMeta != null && mDocInfo == null)
		{
			// easy one: XMPMeta stream but no doc info dictionary.
			return SYNCH_PDFINFO_TO_XMP;
		} 
		else if (mMeta == null)
		{
			return SYNCH_XMP_TO_PDFINFO;
		} 
		else if (mMeta != null && mDocInfo != null)
		{
			// harder case: both streams are present
			// get and compare mod dates from both the streams
			Calendar modDateFromXMPMeta = getModDate();
			ASDate modDateFromDocInfo = mDocInfo.getModificationDate();
			
			if(modDateFromXMPMeta != null && modDateFromDocInfo != null )
			{
				
				Calendar newCal = modDateFromXMPMeta;
				newCal.set(Calendar.MILLISECOND,0);
				
				// Both dates are compared at whole-second precision because the XMP side has its
				// milliseconds zeroed first. For example, XMP 10:00:00.500 against DocInfo
				// 10:00:00 counts as equal and yields SYNCH_NONE. The zeroing is applied to the
				// Calendar object returned by getModDate.
				if(modDateFromDocInfo.toDate().equals(newCal.getTime()))
				{
					return SYNCH_NONE ;
				}
				else if ( modDateFromDocInfo.toDate().after(newCal.getTime()))
				{
					// The DocInfo date is later, so DocInfo is treated as newer and
					// SYNCH_XMP_TO_PDFINFO is chosen. In syncMetadata that option copies DocInfo
					// into the XMP.
					return SYNCH_XMP_TO_PDFINFO;
				}
				else
				{
					// The XMP date is later, so SYNCH_PDFINFO_TO_XMP is chosen. In syncMetadata
					// that option copies the XMP into DocInfo.
					return SYNCH_PDFINFO_TO_XMP;
				}
			}
			else
			{
				/* At least one mod date is missing; use the entries from XMPMeta. */
				return SYNCH_PDFINFO_TO_XMP;
			}
		} 
		else 
		{	
			return SYNCH_NOT_SPECIFIED;
		}
	}
}
