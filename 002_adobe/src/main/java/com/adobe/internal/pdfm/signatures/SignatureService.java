package com.adobe.internal.pdfm.signatures;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.contentmodify.ContentModifier;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFPermissions;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureFieldInterface;
import com.adobe.internal.pdftoolkit.services.digsig.SignatureManager;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * Provides methods for performing document signature actions.
 */
public class SignatureService {
	/** A Logger object */
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(SignatureService.class);

	private static final String CLASS_NAME = "SignatureService";

	/**
	 * Marked content tagged with this name is treated as the usage rights watermark and stripped
	 * from every page by removeWatermarks.
	 */
	private static final ASName ADOBE_WATERMARK_BMC = ASName.create("AdobeUbiquityWatermark");

	/**
	 * Removes the Author Signature from the document.
	 *
	 * @param handle
	 *            the handle to the doc in which to remove the author signature
	 * @throws IOException
	 * @throws PDFMException
	 */
	public void removeAuthorSignature(PDFMDocHandle handle) throws PDFMException, IOException {
		final String methodName = "removeAuthorSignature(PDFMDocHandle)";
		LOGGER.entering(CLASS_NAME, methodName, handle);
		// Acquired before the try, so releasePDF in finally runs only after a successful acquire
		// and is always paired with it.
		PDFDocument pdf = handle.acquirePDF();
		try {
			SignatureManager sigMgr = SignatureManager.newInstance(pdf);
			SignatureFieldInterface authSigField = sigMgr.getCertifiedSignatureField();

			// A certified signature field takes priority; the DocMDP entry is cleared only when no
			// such field exists, never both in one call.
			if (authSigField != null) {
				sigMgr.removeCertifiedSignatureField();
			} else if (sigMgr.hasPermissionsSignature()) {
				PDFPermissions perms = pdf.requireCatalog().getPermissions();
				// Setting DocMDP to null drops the permissions signature entry from the catalog's
				// permissions.
				perms.setDocMDP(null);
			} else if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("no author signature found to remove");
			}
		} catch (PDFException e) {
			throw new SignatureServiceException(e);
		} finally {
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Unsigns the author signature, if one exists.
	 *
	 * If there is no author signature, the DocMDP signature, if any, is removed.
	 *
	 * @param handle
	 *            the handle to the doc to in which to unsign the author
	 *            signature
	 * @throws IOException
	 * @throws PDFMException
	 */
	public void unsignAuthorSignature(PDFMDocHandle handle) throws PDFMException, IOException {
		final String methodName = "unsignAuthorSignature(PDFMDocHandle)";
		LOGGER.entering(CLASS_NAME, methodName, handle);
		PDFDocument pdf = handle.acquirePDF();
		try {
			SignatureManager sigMgr = SignatureManager.newInstance(pdf);

			SignatureFieldInterface authSigField = sigMgr.getCertifiedSignatureField();

			if (authSigField != null) {
				// Unlike removeAuthorSignature, this clears the signature value but keeps the
				// field itself in the document.
				sigMgr.unsignSignatureField(authSigField);
			} else if (sigMgr.hasPermissionsSignature()) {
				// Remove a Modify Permissions signature
				PDFPermissions perms = pdf.requireCatalog().getPermissions();
				perms.setDocMDP(null);
			} else if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("no author signature found to remove");
			}
		} catch (PDFException e) {
			throw new SignatureServiceException(e);
		} finally {
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Removes all signature fields from the document.
	 *
	 * Any DocMDP permissions signature is also removed from the document.
	 *
	 * @param handle
	 *            the handle to the doc in which to remove all signatures
	 * @throws IOException
	 * @throws PDFMException
	 */
	public void removeAllSignatures(PDFMDocHandle handle) throws PDFMException, IOException {
		final String methodName = "removeAllSignatures(PDFMDocHandle)";
		LOGGER.entering(CLASS_NAME, methodName, handle);
		PDFDocument pdf = handle.acquirePDF();
		try {
			SignatureManager sigMgr = SignatureManager.newInstance(pdf);

			// Remove all signature fields from the doc
			sigMgr.removeAllSignatureFields();

			// Checked after removing the fields, so a DocMDP entry that survives field removal is
			// still cleared.
			if (sigMgr.hasPermissionsSignature()) {
				// Remove any docMDP permissions signature
				PDFPermissions perms = pdf.requireCatalog().getPermissions();
				perms.setDocMDP(null);
			}
		} catch (PDFException e) {
			throw new SignatureServiceException(e);
		} finally {
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Unsigns all signatures, including the author signature (certified) if
	 * there is one.
	 *
	 * @param handle
	 *            the handle to the document in which to unsign all signatures
	 * @throws IOException
	 * @throws PDFMException
	 */
	public void unsignAllSignatures(PDFMDocHandle handle) throws PDFMException, IOException {
		final String methodName = "unsignAllSignatures(PDFMDocHandle)";
		LOGGER.entering(CLASS_NAME, methodName, handle);
		PDFDocument pdf = handle.acquirePDF();
		try {
			final SignatureManager sigMgr = SignatureManager.newInstance(pdf);

			sigMgr.unsignAllPDFSignatureFields();

			if (sigMgr.hasPermissionsSignature()) {
				// Remove any docMDP permissions signature
				PDFPermissions perms = pdf.requireCatalog().getPermissions();
				perms.setDocMDP(null);
			}
		} catch (PDFException e) {
			throw new SignatureServiceException(e);
		} finally {
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Removes usage rights, including watermark.
	 *
	 * @param handle
	 *            the handle to doc in which to remove usage rights, including
	 *            watermark
	 * @throws IOException
	 * @throws PDFMException
	 */
	public void removeUsageRights(PDFMDocHandle handle) throws PDFMException, IOException {
		final String methodName = "removeUsageRights(PDFMDocHandle)";
		LOGGER.entering(CLASS_NAME, methodName, handle);
		PDFDocument pdf = handle.acquirePDF();
		try {
			final SignatureManager sigMgr = SignatureManager.newInstance(pdf);

			// Watermarks are removed only when usage rights were present, so a document without
			// usage rights keeps any such marked content.
			if (sigMgr.hasUsageRights()) {
				sigMgr.removeUsageRights();

				// remove the watermark itself
				removeWatermarks(pdf);
			}
		} catch (PDFException e) {
			throw new SignatureServiceException(e);
		} finally {
			handle.releasePDF();
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	private void removeWatermarks(PDFDocument pdf) throws PDFException {
		PDFPageTree pageTree = pdf.requirePages();
		int numPages = pageTree.getNumPages();
		// Pages are indexed from 0 to numPages - 1; an empty page tree makes this loop a no-op.
		for (int iPage = 0; iPage < numPages; iPage++) {
			final PDFPage page = pageTree.getPage(iPage);
			ContentModifier.removeMarkedContent(page, ADOBE_WATERMARK_BMC);
		}
	}
}
