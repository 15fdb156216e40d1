// Stand-in for the PDF toolkit library (services.security), written for this project from its callers;
// hands on to Apache PDFBox, whose standard security handler encrypts and decrypts.
package com.adobe.internal.pdftoolkit.services.security;

import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.encryption.ProtectionPolicy;

import com.adobe.internal.pdftoolkit.core.securityframework.SecurityLock;

/** A lock that saves the document without encryption. */
public class SecurityLockNoEncryption implements SecurityLock
{
    private SecurityLockNoEncryption()
    {
    }

    public static SecurityLockNoEncryption newInstance()
    {
        return new SecurityLockNoEncryption();
    }

    public Map<String, Object> getEncryptParameters()
    {
        return new HashMap<String, Object>();
    }

    public ProtectionPolicy getProtectionPolicy()
    {
        return null;
    }
}
