package com.adobe.internal.pdfm.encryption;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.permissionprovider.PermissionProvider;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.services.security.SecurityLockNoEncryption;
import com.adobe.internal.pdftoolkit.services.security.SecurityLockPassword;
import com.adobe.internal.pdftoolkit.services.security.StandardEncryptionPermissions;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;
import com.rsa.jsafe.provider.JsafeJCE;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Security;

/**
 * A class to add and remove encryption to and from PDF-m files.
 */
public class PasswordEncryptionService
{
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(PasswordEncryptionService.class);
    private static final String CLASS_NAME = "PasswordEncryptionService";

    /** Use RC4 encryption with 40-bit key. */
    public static final int ACROBAT3_COMPAT = 3;
    /** Use RC4 encryption with 128-bit key. */
    public static final int ACROBAT5_COMPAT = 5;
    /** V=2 R=3 Use RC4 encryption with 128-bit key. */
    public static final int ACROBAT6_COMPAT = 6;
    /** V=4 R=4 Use AES encryption with 128-bit key */
    public static final int ACROBAT7_COMPAT = 7;
    /** V=5 R=5 Use AES encryption with 256-bit key */
    public static final int ACROBAT9_COMPAT = 9;
    /** V=5 R=6 Use AES encryption with 256-bit key (Acrobat X) */
    public static final int ACROBATX_COMPAT = 10;

    // Are we operating in strict FIPS or not.
    private boolean fipsEnabled = false;

    /**
     * Constructor with strict FIPS mode disabled.
     */
    public PasswordEncryptionService()
    {
        this(false);
    }

    /**
     * Constructor.
     * @param fipsEnabled
     *                    if true then we're running in strict FIPS mode.
     */
    public PasswordEncryptionService(boolean fipsEnabled)
    {
        this.fipsEnabled = fipsEnabled;

        // The provider is registered once per JVM. Later instances find it by name and skip adding
        // it again.
        if (Security.getProvider("JsafeJCE") == null)
        {
            JsafeJCE jsafeJCE = new JsafeJCE();
            Security.addProvider(jsafeJCE);
        }
    }

    /**
     * Add password encryption of the file attachments only to a
     * PDFMDocHandle. Only ACROBAT7_COMPAT, ACROBAT9_COMPAT and
     * ACROBATX_COMPAT select an AES encryption lock.
     * @param pdfm
     *            The PDFMDocHandle to encrypt.
     * @param password
     *            The password that will be set on this document.
     * @param compatibility
     *            PDF version compatibility.
     * @throws IOException
     *             if there's an I/O error.
     * @throws PDFMException
     *             if encounter an error condition, or this operation is not
     *             permitted by permissions.
     */
    public void encryptFileAttachmentsOnly(PDFMDocHandle pdfm, String password,
            int compatibility) throws IOException, PDFMException
    {
        final String methodName = "encryptFileAttachmentsOnly";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);

        try
        {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);

            // The permission check comes before any lock is built, so a refused document is left
            // unchanged.
            pm.assertPermitted(ObjectOperations.DOC_SECURE);

            // Convert password to bytes.
            byte[] pw = password.getBytes("ISO-8859-1");

            SecurityLockPassword encryptLock = null;
            // Any compatibility value other than 7, 9 or 10 is rejected with an
            // IllegalArgumentException.
            PDFVersion minVersion = PDFVersion.v1_6 ;
            if (compatibility == ACROBAT7_COMPAT)
            {
                encryptLock = SecurityLockPassword.newAES_128bit(pw);
                minVersion = PDFVersion.v1_6;
            }
            else if (compatibility == ACROBAT9_COMPAT)
            {
                encryptLock = SecurityLockPassword.newAES_256bitR5(pw);
                minVersion = PDFVersion.v1_7_e3;
            }
            else if (compatibility == ACROBATX_COMPAT)
            {
                encryptLock = SecurityLockPassword.newAES_256bitR6(pw);
                minVersion = PDFVersion.v1_7_e8;
            }
            else
            {
                throw new IllegalArgumentException(
                        "compatibility set to an illegal value : \""
                                + compatibility + "\"");
            }

            pdfm.setSecurityLock(encryptLock, fipsEnabled, password);
            // The minimum version is raised only after the lock is set, so a failure while setting
            // the lock leaves the version unchanged.
            pdfm.setMinimumVersion(minVersion);
        }
        catch (PDFException e)
        {
            throw new EncryptionException(e);
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Add password encryption to a PDFMDocHandle.
     * @param pdfm
     *            The PDFMDocHandle to encrypt.
     * @param ownerPassword
     *            The owner password to put in the new owner password field of
     *            this encrypted document.
     * @param userPassword
     *            The user password to put in the user pasword field of this
     *            encrypted document.
     * @param permissions
     *            PDF standard encryption permissions for this encrypted
     *            document.
     * @param compatibility
     *            PDF version compatibility. Specifying ACROBAT3_COMPAT,
     *            ACROBAT5_COMPAT or ACROBAT6_COMPAT results in RC4 encryption.
     * @param encryptMetadata
     *            Determines whether the document metadata shall be encrypted.
     *            This parameter is ignored if <code>compatibility</code> is
     *            ACROBAT3_COMPAT or ACROBAT5_COMPAT. If <code>compatibility</code> is
     *            ACROBAT6_COMPAT or ACROBAT7_COMPAT or higher and
     *            <code>encryptMetadata</code> is <code>false</code> the
     *            document metadata will not be encrypted.
     * @throws IOException
     *             if there's an I/O error.
     * @throws PDFMException
     *             if encounter an error condition, or this operation is not
     *             permitted by permissions.
     */
    public void encrypt(PDFMDocHandle pdfm, String ownerPassword,
            String userPassword, StandardEncryptionPermissions permissions,
            int compatibility, boolean encryptMetadata) throws IOException,
            PDFMException
    {
        final String methodName = "encrypt";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);

        try
        {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);

            pm.assertPermitted(ObjectOperations.DOC_SECURE);

            PermissionProvider permsProvider = permissions
                    .getPermissionProvider();

            // Convert passwords to bytes.
            byte[] owner = null;
            if (ownerPassword != null)
                owner = ownerPassword.getBytes("ISO-8859-1");
            byte[] user = null;
            if (userPassword != null)
                user = userPassword.getBytes("ISO-8859-1");

            SecurityLockPassword encryptLock = null;
            PDFVersion minVersion = null;
            if (compatibility == ACROBAT3_COMPAT)
            {
                encryptLock = SecurityLockPassword.newRC4_40bit(owner, user,
                        permsProvider);
                minVersion = PDFVersion.v1_2;
            }
            else if (compatibility == ACROBAT5_COMPAT)
            {
                encryptLock = SecurityLockPassword.newRC4_128bit(owner, user,
                        permsProvider);
                minVersion = PDFVersion.v1_4;
            }
            else if (compatibility == ACROBAT6_COMPAT)
            {
                encryptLock = SecurityLockPassword.newRC4_128bit(owner, user,
                        permsProvider, encryptMetadata);
                minVersion = PDFVersion.v1_5;
            }
            else if (compatibility == ACROBAT7_COMPAT)
            {
                encryptLock = SecurityLockPassword.newAES_128bit(owner, user,
                        permsProvider, encryptMetadata);
                minVersion = PDFVersion.v1_6;
            }
            else if (compatibility == ACROBAT9_COMPAT)
            {
                encryptLock = SecurityLockPassword.newAES_256bitR5(owner, user,
                        permsProvider, encryptMetadata);
                minVersion = PDFVersion.v1_7_e3;
            }
            else if (compatibility == ACROBATX_COMPAT)
            {
                encryptLock = SecurityLockPassword.newAES_256bitR6(owner, user,
                        permsProvider, encryptMetadata);
                minVersion = PDFVersion.v1_7_e8;
            }
            else
            {
                // An unknown compatibility value is rejected whether or not assertions are
                // enabled.
                assert false : "compatibility set to an illegal value : \""
                        + compatibility + "\"";
                throw new IllegalArgumentException(
                        "compatibility set to an illegal value : \""
                                + compatibility + "\"");
            }

            // The owner password unlocks the document; fall back to the user password.
            String unlockPassword = (ownerPassword == null) ? userPassword
                    : ownerPassword;
            pdfm.setSecurityLock(encryptLock, fipsEnabled, unlockPassword);
            pdfm.setMinimumVersion(minVersion);
        }
        catch (PDFException e)
        {
            String msg;
            // Only an InvalidKeyException cause gets the invalid-key message; every other
            // PDFException is reported as a security configuration error.
            if (e.getCause() instanceof InvalidKeyException)
            {
                msg = MsgUtil.getMsg(
                        PDFMMsgSet.PDFM_S00024_INVALID_ENCRYPTION_KEY,
                        pdfm.getDisplayName());
            }
            else
            {
                msg = MsgUtil
                        .getMsg(
                                PDFMMsgSet.PDFM_S00013_SECURITY_CONFIGURATION_ERROR,
                                pdfm.getDisplayName());
            }
            throw new EncryptionException(msg, e);
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Remove encryption from a PDFMDocHandle.
     * @param pdfm
     *            The PDFMDocHandle
     * @throws PDFMException
     * @throws IOException
     */
    public void removeEncryption(PDFMDocHandle pdfm) throws IOException,
            PDFMException
    {
        final String methodName = "removeEncryption";
        LOGGER.entering(CLASS_NAME, methodName, pdfm);

        try
        {
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfm);

            pm.assertPermitted(ObjectOperations.DOC_SECURE);

            // A null password means no password.
            SecurityLockNoEncryption securityNoLock = SecurityLockNoEncryption
                    .newInstance();

            // Replacing the lock with a no-encryption lock removes encryption. Unlike encrypt,
            // this method does not wrap a PDFException in an EncryptionException.
            pdfm.setSecurityLock(securityNoLock, fipsEnabled, null);
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
}
