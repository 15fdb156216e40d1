/*
 * Encrypts a whole document with an optional master password, an optional open password, a
 * permission set, a compatibility level and a metadata flag. It then stores a password-based
 * security key on the document handle.
 */
package com.adobe.internal.ddxm.ddx.security;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.PasswordSecurityKey;
import com.adobe.internal.pdfm.encryption.PasswordEncryptionService;
import com.adobe.internal.pdftoolkit.services.security.StandardEncryptionPermissions;

import java.io.IOException;

/**
 * Does actual permission based PDF Encryption using the provided compatibility,
 * metadataencryption, permissionsettings
 */
public class PermissionEncryptor extends Encryptor
{
	/**
	 * Integer levels produced from the compatibility names in PasswordEncryptionProfile. ACROBAT_X
	 * is 10, and LATEST (Integer.MAX_VALUE) is above every named level.
	 */
	public static final int ACROBAT_3 = 3;
	public static final int ACROBAT_5 = 5;
	public static final int ACROBAT_6 = 6;
	public static final int ACROBAT_7 = 7;
	public static final int ACROBAT_9 = 9;
	public static final int ACROBAT_X = 10;
	public static final int LATEST = Integer.MAX_VALUE;
    
	private String masterPassword;
	private String openPassword;
	private boolean encryptMetadata;
	private StandardEncryptionPermissions perms;
	private int compatibility;
	private boolean fipsEnabled;

	public PermissionEncryptor(String masterPassword, String openPassword, final int compatibility,
			boolean encryptMetadata, StandardEncryptionPermissions standardEncryptionPermissions, boolean isOperatingInFipsCompliantEnvironment)
	{
		super();
		this.masterPassword = masterPassword;
		this.openPassword = openPassword;
		this.encryptMetadata = encryptMetadata;
		this.perms = standardEncryptionPermissions;
		this.fipsEnabled = isOperatingInFipsCompliantEnvironment;
		this.compatibility = compatibility;
	}

	public void applyEncryption(PDFMDocHandle docHandle) throws IOException, PDFMException
	{
		PasswordEncryptionService pes = getPasswordEncryptionService(fipsEnabled);
		// Encryption runs first; if it throws, no security key is set.
		pes.encrypt(docHandle, masterPassword, openPassword, perms, compatibility, encryptMetadata);

		// set the document's security key: the master password as owner key
		// if present, otherwise the open password as user key.
		String password = masterPassword;
		// With a master password the key's second argument is true, so a profile with both
		// passwords stores the master one. With only an open password it is false. With neither
		// password, a key holding null is stored.
		if (password == null)
		{
			password = openPassword;
			if (password != null)
			{
				docHandle.setSecurityKey(new PasswordSecurityKey(password.toCharArray()), false);
			}
			else
			{
				docHandle.setSecurityKey(new PasswordSecurityKey(null), false);
			}
		}
		else
		{
			docHandle.setSecurityKey(new PasswordSecurityKey(password.toCharArray()), true);
		}
	}
}
