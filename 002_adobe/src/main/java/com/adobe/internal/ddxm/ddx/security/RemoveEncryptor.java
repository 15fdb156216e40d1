/*
 * Strips encryption from a document using the base class's cached PasswordEncryptionService.
 */
package com.adobe.internal.ddxm.ddx.security;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.encryption.InsufficientPermissionException;
import com.adobe.internal.pdfm.encryption.PasswordEncryptionService;

import java.io.IOException;

/**
 * Removes the encryption from a document.
 */
public class RemoveEncryptor extends Encryptor
{
	private boolean fipsEnabled;
	public RemoveEncryptor(boolean isOperatingInFipsCompliantEnvironment) {
		super();
		this.fipsEnabled = isOperatingInFipsCompliantEnvironment;
	}

	public void applyEncryption(PDFMDocHandle docHandle) throws IOException, PDFMException
	{
		PasswordEncryptionService pes = getPasswordEncryptionService(fipsEnabled);
		try {
			pes.removeEncryption(docHandle);
		} catch (InsufficientPermissionException ipe) {
			throw new PDFMException(ipe);
		}
	}
}
