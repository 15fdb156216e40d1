// Stand-in for the PDF toolkit library (core securityframework), written for this project from its callers;
// hands on to Apache PDFBox's protection policies.
package com.adobe.internal.pdftoolkit.core.securityframework;

import java.util.Map;

import org.apache.pdfbox.pdmodel.encryption.ProtectionPolicy;

/** How a saved document is to be encrypted. */
public interface SecurityLock
{
    /** The encryption dictionary entries the lock writes (Filter, V, R, Length, ...). */
    Map<String, Object> getEncryptParameters();

    /** The PDFBox policy that writes the encryption; null to save without encryption. */
    ProtectionPolicy getProtectionPolicy();
}
