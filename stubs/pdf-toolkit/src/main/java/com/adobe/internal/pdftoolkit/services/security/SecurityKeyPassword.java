// Stand-in for the PDF toolkit library (services.security), written for this project from its callers;
// hands on to Apache PDFBox, whose standard security handler encrypts and decrypts.
package com.adobe.internal.pdftoolkit.services.security;

import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

/**
 * A password to unlock a document with. After PDFDocument.unlock: getUserPassword() is null when
 * the document has no user password; getOwnerPassword() is null when the document was opened with
 * its user password, empty when it has no owner password, else the owner password.
 */
public class SecurityKeyPassword
{
    private final byte[] password;
    private byte[] userPassword;
    private byte[] ownerPassword;

    private SecurityKeyPassword(byte[] password)
    {
        this.password = password == null ? null : password.clone();
    }

    public static SecurityKeyPassword newInstance(PDFDocument doc, byte[] password, SecurityProviders providers)
    {
        return new SecurityKeyPassword(password);
    }

    /** The password to try (null for none). */
    public byte[] getPassword()
    {
        return password == null ? null : password.clone();
    }

    /** Called by PDFDocument.unlock with what the password turned out to be. */
    public void setResult(byte[] userPassword, byte[] ownerPassword)
    {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
    }

    public byte[] getUserPassword()
    {
        return userPassword;
    }

    public byte[] getOwnerPassword()
    {
        return ownerPassword;
    }
}
