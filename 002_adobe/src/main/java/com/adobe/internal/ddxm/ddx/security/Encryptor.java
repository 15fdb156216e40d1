/*
 * Abstract base for the steps that apply an encryption setting to a document. Each subclass
 * implements applyEncryption and gets its PasswordEncryptionService through the lazy getter below.
 */
package com.adobe.internal.ddxm.ddx.security;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.encryption.PasswordEncryptionService;

import java.io.IOException;

/**
 * Base class for applying an encryption setting to a document.
 */
public abstract class Encryptor
{
	private PasswordEncryptionService passwordEncryptionService = null;
	
	public Encryptor() {
		
	}

	public abstract void applyEncryption(PDFMDocHandle docHandle) throws IOException, PDFMException;
	
	/**
	 * Builds the service on the first call only. Later calls return the cached instance and ignore
	 * the flag they pass.
	 */
	protected PasswordEncryptionService getPasswordEncryptionService(boolean isOperatingInFipsCompliantEnvironment) {
		if (passwordEncryptionService == null) {
			passwordEncryptionService = new PasswordEncryptionService(isOperatingInFipsCompliantEnvironment);
		}
		return passwordEncryptionService;
	}
}
