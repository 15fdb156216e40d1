package com.adobe.internal.pdfm.metadata;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.xmp.XMPService;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Provides access to Metadata of a document.
 */
public class Metadata {

	private PDFMDocHandle handle = null;
	/**
	 * Non-null only between acquireMetadata and releaseMetadata, and it marks that the handle
	 * still owes a releasePDF. Because the field is shared per instance, calls on one instance
	 * must not overlap.
	 */
	private PDFDocument pdf = null;

	/** Constructor.
	 * @param handle the handle to the document to be edited
	 */
	public Metadata(PDFMDocHandle handle) {
		this.handle = handle;
	}

	/** Acquire the XMP metadata object for the current PDFM document.
	 * The PDF is acquired from the handle and released again if an error occurs.
	 * @return the XMP metadata object for the current PDFM document.
	 * @throws MetadataException 
	 */
	private com.adobe.internal.pdftoolkit.services.xmp.Metadata acquireMetadata() throws MetadataException {
		try {
			pdf = handle.acquirePDF();
			return XMPService.getDocumentMetadata(pdf);
		} catch (DocumentException de) {
			// pdf stays null when acquirePDF itself failed, and then there is nothing to release.
			if (pdf != null) {
				try {
					this.handle.releasePDF();
				} catch (DocumentException de2) {
					//not much we can do
				} catch (IOException ioe) {
					//not much we can do
				} finally {
					// Cleared even when the release fails, so a later releaseMetadata does not try
					// to release again.
					pdf = null;
				}
			}			
			// Errors from the release are swallowed so that the original cause is the one
			// reported.
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "Metadata<init>",  handle.getPDFName()), de);
		} catch (PDFException pe) {
			if (pdf != null) {
				try {
					this.handle.releasePDF();
				} catch (DocumentException de2) {
					//not much we can do
				} catch (IOException ioe) {
					//not much we can do
				} finally {
					pdf = null;
				}
			}			
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "Metadata<init>",  handle.getPDFName()), pe);
		} catch (IOException ioe) {
			if (pdf != null) {
				try {
					this.handle.releasePDF();
				} catch (DocumentException de2) {
					//not much we can do
				} catch (IOException ioe2) {
					//not much we can do
				} finally {
					pdf = null;
				}
			}			
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "Metadata<init>",  handle.getPDFName()), ioe);

		}
	}

	/**
	 * Commits only when given a metadata object. Getters pass null, so reading never writes back.
	 * The PDF is released whether or not the commit succeeds, and a commit failure still
	 * propagates.
	 */
	private void releaseMetadata(com.adobe.internal.pdftoolkit.services.xmp.Metadata metadata) throws MetadataException {
		try {
			try {
				if (metadata!=null) {
					metadata.commit();
				}
			} catch (PDFException pe) {
				throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "releaseMetadata/commit", handle.getPDFName()), pe);
			} finally {
				// Makes this a no-op after acquireMetadata has already released the PDF on
				// failure.
				if (pdf!=null) {
					this.handle.releasePDF();
					this.pdf = null;
				}
			}
		} catch (DocumentException de) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "releaseMetadata", handle.getPDFName()), de);
		} catch (IOException ioe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "releaseMetadata", handle.getPDFName()), ioe);
		}
	}

	/**
	 * A permission refusal maps to the permission-failure message and an I/O error to the generic
	 * failure message. methodString names the calling operation in both.
	 */
	private void checkMetadataPermissions(String methodString) throws MetadataException {
		try {
			PDFMPermissionsManager pm = new PDFMPermissionsManager(this.handle);
			pm.assertPermitted(ObjectOperations.DOC_MODIFY);
		} catch (PDFMException pe) {
			//PDFMPermissionsManager returns this if the operation is not allowed
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10005_METADATA_PERMISSION_FAILURE, methodString, this.handle.getPDFName()), pe);
		} catch (IOException ioe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodString, this.handle.getPDFName()), ioe);
		}
	}

	/**
	 * Returns the author of the document.
	 * @return The name of the document author.
	 * @throws MetadataException 
	 */
	public String getAuthor() throws MetadataException {
		try {
			// The finally calls releaseMetadata(null), which releases the PDF without committing
			// because nothing was changed.
			return acquireMetadata().getAuthor();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getAuthor", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}

	/**
	 * Set the author of the document.
	 * @param author The name of the document author.
	 * @throws MetadataException 
	 */
	public void setAuthor(String author) throws MetadataException {
		// Declared outside the try so the finally can commit it. It stays null if acquisition
		// fails, so nothing is committed then.
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		// Checked before acquiring, so a refused caller never acquires the PDF.
		checkMetadataPermissions("setAuthor");
		try {
			md = acquireMetadata();
			md.setAuthor(author);
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "setAuthor", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Remove the author of the document.
	 * @throws MetadataException 
	 */
	public void removeAuthor() throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("removeAuthor");
		try {
			md = acquireMetadata();
			md.removeAuthors();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "removeAuthor", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Returns the title of the document.
	 * @return The document title.
	 * @throws MetadataException 
	 */
	public String getTitle() throws MetadataException {
		try {
			return acquireMetadata().getTitle();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getTitle",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}

	/**
	 * Set the title of the document.
	 * @param title The document title.
	 * @throws MetadataException 
	 */
	public void setTitle(String title) throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("setTitle");
		try {
			md = acquireMetadata();
			md.setTitle(title);

		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "setTitle",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Remove the title of the document.
	 * @throws MetadataException 
	 */
	public void removeTitle() throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("removeTitle");
		try {
			md = acquireMetadata();
			md.removeTitle();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "removeTitle",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Returns the description of the document.
	 * @return The document description.
	 * @throws MetadataException 
	 */
	public String getDescription() throws MetadataException {
		try {
			return acquireMetadata().getSubject();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getDescription",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}

	/**
	 * Set the description of the document.
	 * @param description The document description.
	 * @throws MetadataException 
	 */
	public void setDescription(String description) throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("setDescription");
		try {
			md = acquireMetadata();
			md.setSubject(description);
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "setDescription",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Remove the description of the document.
	 * @throws MetadataException 
	 */
	public void removeDescription() throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("removeDescription");
		try {
			md = acquireMetadata();
			md.removeSubject();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "removeDescription",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Returns the keywords associated with the document.
	 * @return A list of keywords associated with the document.
	 * @throws MetadataException 
	 */
	public List getKeywords() throws MetadataException {
		try {
			return acquireMetadata().getKeywordsAsList();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getKeywords",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}

	/**
	 * Adds the provided keyword to the list of document keywords.
	 * @param keyword The keyword to be added.
	 * @throws MetadataException 
	 */
	public void addKeyword(String keyword) throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("addKeyword");
		try {
			md = acquireMetadata();
			// Leading and trailing whitespace is dropped before storing. A null keyword throws
			// NullPointerException here, and the finally still commits and releases.
			String trimmedKeyword = keyword.trim();
			md.addKeyword(trimmedKeyword);
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "addKeyword",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Remove the keywords of the document.
	 * @throws MetadataException 
	 */
	public void removeKeywords() throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("removeKeywords");
		try {
			md = acquireMetadata();
			md.removeKeywords();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "removeKeywords",  this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}
	
	/**
	 * Returns the date on which the document was last modified, or <code>null</code> if not known.
	 * @return The document last modification date.
	 * @throws MetadataException 
	 */
	public Calendar getModificationDate() throws MetadataException {
		Calendar cal = null;
		try {
			Date date = acquireMetadata().getModificationDate();
			// A missing date gives a null Calendar rather than an exception. Calendar.getInstance
			// uses the default time zone and locale.
			if (date != null) {				
				//There should always be a modification date, however...
				cal = Calendar.getInstance();
				cal.setTime(date);			
			}
			return cal;
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getModificationDate", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}

	/**
	 * Set the date on which the document was last modified.
	 * @param calendar The document last modification date.
	 * @throws MetadataException 
	 */
	public void setModificationDate(Calendar calendar) throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		try {
			md = acquireMetadata();
			// A null calendar throws NullPointerException before anything is set. The finally
			// still releases the PDF.
			md.setModificationDate(calendar.getTime());
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "setModificationDate", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}

	/**
	 * Returns the date on which the document was created, or <code>null</code> if not known.
	 * @return The document creation date.
	 * @throws MetadataException 
	 */
	public Calendar getCreationDate() throws MetadataException {
		Calendar cal = null;
		try {
			Date date = acquireMetadata().getCreationDate();
			if (date != null) {
				//Creation date might be null.
				cal = Calendar.getInstance();
				cal.setTime(date);			
			}
			return cal;
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getCreationDate", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}

	/**
	 * Set the date on which the document was created.
	 * @param calendar The document creation date.
	 * @throws MetadataException 
	 */
	public void setCreationDate(Calendar calendar) throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		try {
			md = acquireMetadata();
			md.setCreationDate(calendar.getTime());			
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "setCreationDate", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}

	
	/**
	 * Returns the name of the application that produced the document.
	 * @return The document producer.
	 * @throws MetadataException 
	 */
	public String getProducer() throws MetadataException {
		try {
			return acquireMetadata().getProducer();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getProducer", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}

	/**
	 * Returns the name of the application that originally created the document.
	 * @return The document creator.
	 * @throws MetadataException 
	 */
	public String getCreator() throws MetadataException {
		try {
			return acquireMetadata().getCreator();
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getCreator", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
	}
	
	/** Give the document new IDs.
	 * @throws MetadataException 
	 */
	public void updateIDs() throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		try {
			md = acquireMetadata();
			// A fresh Random is created per call. The new IDs reach the document only through the
			// commit in releaseMetadata.
			md.updateIDs(new Random());
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "updateIDs", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}

	/**
	 * Returns all XMP as one big byte[].
	 * @return The XMP byte[]
	 * @throws MetadataException 
	 */
	public byte[] getXMP() throws MetadataException{
		// The packet is copied into this buffer and turned into bytes before the finally releases
		// the PDF.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
				
		try {
			acquireMetadata().exportXMP(bos);
			return bos.toByteArray(); 
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "getXMP", this.handle.getPDFName()), pe);
		} finally {	releaseMetadata(null); }
		
	}
	
	/**
	 * Set the new XMP to replace the old XMP packet.
	 * @param xmp the new XMP to preserve
	 * @throws MetadataException 
	 */
	public void setXMP(InputStream xmp) throws MetadataException {
		com.adobe.internal.pdftoolkit.services.xmp.Metadata md = null;
		checkMetadataPermissions("setXMP");
		try {
			md = acquireMetadata();
			// The whole packet is replaced by the stream's contents. This method does not close
			// the stream, so the caller keeps ownership of it.
			md.importXMP(xmp);
		} catch (PDFException pe) {
			throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, "setXMP", handle.getPDFName()), pe);
		} finally {	releaseMetadata(md); }
	}

}
