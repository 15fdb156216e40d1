/*
 * Applies or removes password-based PDF encryption on a PDFMDocHandle by building a security lock
 * and handing it to the handle together with the FIPS flag chosen at construction. When
 * encrypting, it also raises the document's minimum PDF version to one that supports the chosen
 * cipher. Each public method logs entry and exit around its work. A PDFException raised while
 * encrypting is rethrown as an EncryptionException.
 */
package com.adobe.internal.pdfm.encryption;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.PermissionProvider;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.services.security.SecurityLockNoEncryption;
import com.adobe.internal.pdftoolkit.services.security.SecurityLockPassword;
import com.adobe.internal.pdftoolkit.services.security.StandardEncryptionPermissions;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.rsa.jsafe.provider.JsafeJCE;

import java.io.IOException;
import java.security.Security;

public class PasswordEncryptionServiceImpl implements PasswordEncryptionService {
	/**
	 * The logger is keyed on the class object, which is looked up once through classForName and
	 * cached in sClass. Because sClass has no initializer of its own, the value stored here is not
	 * later overwritten.
	 */
	private static final AdobeLogger sLogger = PDFMLogger
			.getAdobeLogger(PasswordEncryptionServiceImpl.sClass == null ? (PasswordEncryptionServiceImpl.sClass = classForName("com.adobe.internal.pdfm.encryption.PasswordEncryptionServiceImpl"))
					: PasswordEncryptionServiceImpl.sClass);

	private static final String sClassName = "PasswordEncryptionServiceImpl";

	/**
	 * Passed unchanged to every setSecurityLock call this service makes.
	 */
	private boolean fipsEnabled;

	public PasswordEncryptionServiceImpl(boolean fipsEnabled) {
		this.fipsEnabled = fipsEnabled;
		
        // Registers the JSafe JCE provider process-wide only when no provider by that name is
        // already installed, so constructing several services adds no duplicates.
        if (Security.getProvider("JsafeJCE") == null) {
            JsafeJCE provider = new JsafeJCE();
            Security.addProvider(provider);
        }
		

	}

    @SuppressWarnings("unused")
    public void encryptFileAttachmentsOnly(PDFMDocHandle pdfm, String password) throws IOException, PDFMException {
        String methodName = "encryptFileAttachmentsOnly";
        sLogger.entering(sClassName, methodName, pdfm);

        try {
            // The password must be non-null. ISO-8859-1 maps each char to one byte, and chars
            // above 255 are replaced by '?'.
            byte[] pw = password.getBytes("ISO-8859-1");
            // Only one password is given to the AES 128-bit lock here, and the minimum version of
            // 1.6 matches the AES branch in encrypt.
            SecurityLockPassword encryptLock = SecurityLockPassword.newAES_128bit(pw);
            pdfm.setSecurityLock(encryptLock, fipsEnabled);
            pdfm.setMinimumVersion(PDFVersion.v1_6);
        } catch (PDFException e) {
            throw new EncryptionException(e);
        } finally {
            sLogger.exiting(sClassName, methodName);
        }
    }

    @SuppressWarnings("unused")
    public void encrypt(PDFMDocHandle pdfm, String ownerPassword, String userPassword,
            StandardEncryptionPermissions permissions, int compatibility, boolean encryptMetadata) throws IOException,
            PDFMException {
        String methodName = "encrypt";
        sLogger.entering(sClassName, methodName, pdfm);

        try {
            // The permissions argument must be non-null, since it is dereferenced before anything
            // else.
            PermissionProvider permsProvider = permissions.getPermissionProvider();

            // set the passwords (which should only be ASCII)
            byte[] owner = null;
            // Either password may be null, in which case null is passed to the lock factory in
            // place of bytes.
            if (ownerPassword != null)
                owner = ownerPassword.getBytes("ISO-8859-1");

            byte[] user = null;
            if (userPassword != null)
                user = userPassword.getBytes("ISO-8859-1");

            // The compatibility value picks both the cipher and the minimum version. For example,
            // Acrobat5 gives RC4 128-bit with version 1.4. The RC4 branches for Acrobat3 and
            // Acrobat5 ignore encryptMetadata.
            SecurityLockPassword encryptLock = null;
            PDFVersion minVersion = null;

            // setup 40-bit RC4 type
            if (compatibility == Acrobat3) {
                encryptLock = SecurityLockPassword.newRC4_40bit(owner, user, permsProvider);
                minVersion = PDFVersion.v1_2;
            }

            // setup 128-bit RC4 type
            else if (compatibility == Acrobat5) {
                encryptLock = SecurityLockPassword.newRC4_128bit(owner, user, permsProvider);
                minVersion = PDFVersion.v1_4;
            }

            else if (compatibility == Acrobat6) {
                encryptLock = SecurityLockPassword.newRC4_128bit(owner, user, permsProvider, encryptMetadata);
                minVersion = PDFVersion.v1_5;
            }

            // setup for Acrobat 7 compatible AES encryption
            else {
                // Any compatibility value that matches none of the three constants above lands
                // here, giving AES 128-bit and version 1.6.
                encryptLock = SecurityLockPassword.newAES_128bit(owner, user, permsProvider, encryptMetadata);
                minVersion = PDFVersion.v1_6;
            }

            // The lock is set before the minimum version is raised. An IOException from either
            // call passes through unwrapped.
            pdfm.setSecurityLock(encryptLock, fipsEnabled);
            pdfm.setMinimumVersion(minVersion);
        } catch (PDFException e) {
            throw new EncryptionException(e);
        } finally {
            sLogger.exiting(sClassName, methodName);
        }
    }

    @SuppressWarnings("unused")
    public void removeEncryption(PDFMDocHandle pdfm) throws IOException, PDFMException {
        String methodName = "removeEncryption";
        sLogger.entering(sClassName, methodName, pdfm);

        try {
            // Clearing encryption means installing a no-encryption lock rather than removing the
            // lock. The minimum version raised by an earlier encrypt call is left as it is.
            SecurityLockNoEncryption securityNoLock = SecurityLockNoEncryption.newInstance();
            pdfm.setSecurityLock(securityNoLock, fipsEnabled);
        } finally {
            sLogger.exiting(sClassName, methodName);
        }
    }

    // Support for Class.forName
    static Class classForName(String xiClassName) {
        // Converts a missing class into a NoClassDefFoundError whose cause is the
        // ClassNotFoundException. This lets the static logger initializer call it without handling
        // a checked exception.
        Class result = null;
        try {
            result = Class.forName(xiClassName);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError nclassdef = new NoClassDefFoundError();
            nclassdef.initCause(e);
            throw nclassdef;
        }
        return result;
    }

    // cached class object used for the logger
    static Class sClass;
}
