/*
 * Encrypts only a document's file attachments under the open password at the given compatibility
 * level, using the base class's cached PasswordEncryptionService. It then sets the document's
 * minimum PDF version to 1.6.
 */
package com.adobe.internal.ddxm.ddx.security;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.encryption.PasswordEncryptionService;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;

import java.io.IOException;

/**
 * Encrypts only the file attachments of a document with an open password.
 */
public class FileAttachmentEncryptor extends Encryptor
{
	private String password;
	private boolean fipsEnabled;
	private int compatibility;
	
	public FileAttachmentEncryptor(String password, int compatibility, boolean isOperatingInFipsCompliantEnvironment) {
		super();
		this.password = password;
		this.compatibility = compatibility;
		this.fipsEnabled = isOperatingInFipsCompliantEnvironment;
	}

	public void applyEncryption(PDFMDocHandle docHandle) throws IOException, PDFMException {
		PasswordEncryptionService pes = getPasswordEncryptionService(fipsEnabled);
		pes.encryptFileAttachmentsOnly(docHandle,
				password,
				compatibility);
		// Runs only after encryption returns normally; if encryptFileAttachmentsOnly throws, the
		// version is left unchanged.
		docHandle.setMinimumVersion(PDFVersion.v1_6);
	}
}
