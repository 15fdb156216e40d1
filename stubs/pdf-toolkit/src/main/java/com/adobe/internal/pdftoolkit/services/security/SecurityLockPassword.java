// Stand-in for the PDF toolkit library (services.security), written for this project from its callers;
// hands on to Apache PDFBox, whose standard security handler encrypts and decrypts.
// Password encryption for a save: RC4 40/128-bit, AES 128-bit and AES 256-bit (PDFBox writes the
// 256-bit kind as revision 6, also where revision 5 is asked for).
package com.adobe.internal.pdftoolkit.services.security;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.ProtectionPolicy;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import com.adobe.internal.pdftoolkit.core.permissionprovider.PermissionProvider;
import com.adobe.internal.pdftoolkit.core.securityframework.SecurityLock;

public class SecurityLockPassword implements SecurityLock
{
    private final String owner;
    private final String user;
    private final AccessPermission permission;
    private final int keyLength;
    private final boolean aes;
    private final int version;
    private final int revision;
    private final boolean encryptMetadata;

    private SecurityLockPassword(byte[] owner, byte[] user, PermissionProvider permissions, int keyLength, boolean aes,
        int version, int revision, boolean encryptMetadata)
    {
        this.owner = owner == null ? "" : new String(owner, StandardCharsets.ISO_8859_1);
        this.user = user == null ? "" : new String(user, StandardCharsets.ISO_8859_1);
        if (permissions instanceof StandardEncryptionPermissions.EncryptionPermissionProvider)
            this.permission = new AccessPermission(
                ((StandardEncryptionPermissions.EncryptionPermissionProvider) permissions).getAccessPermission().getPermissionBytes());
        else
            this.permission = AccessPermission.getOwnerAccessPermission();
        this.keyLength = keyLength;
        this.aes = aes;
        this.version = version;
        this.revision = revision;
        this.encryptMetadata = encryptMetadata;
    }

    public static SecurityLockPassword newRC4_40bit(byte[] owner, byte[] user, PermissionProvider permissions)
    {
        return new SecurityLockPassword(owner, user, permissions, 40, false, 1, 2, true);
    }

    public static SecurityLockPassword newRC4_128bit(byte[] owner, byte[] user, PermissionProvider permissions)
    {
        return new SecurityLockPassword(owner, user, permissions, 128, false, 2, 3, true);
    }

    public static SecurityLockPassword newRC4_128bit(byte[] owner, byte[] user, PermissionProvider permissions,
        boolean encryptMetadata)
    {
        return new SecurityLockPassword(owner, user, permissions, 128, false, 4, 4, encryptMetadata);
    }

    /** A lock with only an open password: it is both the user and the owner password. */
    public static SecurityLockPassword newAES_128bit(byte[] password)
    {
        return new SecurityLockPassword(password, password, null, 128, true, 4, 4, true);
    }

    public static SecurityLockPassword newAES_128bit(byte[] owner, byte[] user, PermissionProvider permissions,
        boolean encryptMetadata)
    {
        return new SecurityLockPassword(owner, user, permissions, 128, true, 4, 4, encryptMetadata);
    }

    public static SecurityLockPassword newAES_256bitR5(byte[] password)
    {
        return new SecurityLockPassword(password, password, null, 256, true, 5, 5, true);
    }

    public static SecurityLockPassword newAES_256bitR5(byte[] owner, byte[] user, PermissionProvider permissions,
        boolean encryptMetadata)
    {
        return new SecurityLockPassword(owner, user, permissions, 256, true, 5, 5, encryptMetadata);
    }

    public static SecurityLockPassword newAES_256bitR6(byte[] password)
    {
        return new SecurityLockPassword(password, password, null, 256, true, 5, 6, true);
    }

    public static SecurityLockPassword newAES_256bitR6(byte[] owner, byte[] user, PermissionProvider permissions,
        boolean encryptMetadata)
    {
        return new SecurityLockPassword(owner, user, permissions, 256, true, 5, 6, encryptMetadata);
    }

    /** Filter, V, R, Length (Integer, bits) and EncryptMetadata of the encryption dictionary. */
    public Map<String, Object> getEncryptParameters()
    {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("Filter", "Standard");
        m.put("V", Integer.valueOf(version));
        m.put("R", Integer.valueOf(revision));
        m.put("Length", Integer.valueOf(keyLength));
        m.put("EncryptMetadata", Boolean.valueOf(encryptMetadata));
        return m;
    }

    public ProtectionPolicy getProtectionPolicy()
    {
        StandardProtectionPolicy policy = new StandardProtectionPolicy(owner, user, new AccessPermission(permission.getPermissionBytes()));
        policy.setEncryptionKeyLength(keyLength);
        policy.setPreferAES(aes);
        return policy;
    }
}
