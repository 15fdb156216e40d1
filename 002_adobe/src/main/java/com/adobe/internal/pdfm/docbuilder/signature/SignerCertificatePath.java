/*
 * Serializable holder for one signer certification path: raw DER certificates, a trust status, a
 * validation failure reason and per-certificate CertificateInformation objects. The DER array and
 * the information array are set separately, and nothing keeps them the same length.
 * getCertificateInfo parses the DER bytes again on each call to build a readable summary.
 */
package com.adobe.internal.pdfm.docbuilder.signature;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignerCertificatePath implements Serializable {
    /**
     * Class version marker
     */
    static final long serialVersionUID = 1L;

    /**
     * The DER-encoded X.509 certificates in the certification path.
     */
    private byte[][] certificateDER;

    /**
     * The trust status of the certificate.
     */
    private IdentityStatus status;

    /**
     * The failure reason if certificate path verification fails.
     */
    private PathValidationFailureReason failureReason;

    /**
     * Information about each of the certificates.
     */
    private CertificateInformation[] certificateInformation;

    public byte[][] getCertificateDER() {
        return certificateDER;
    }

    public void setCertificateDER(byte[][] certificateDER) {
        this.certificateDER = certificateDER;
    }

    public PathValidationFailureReason getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(PathValidationFailureReason failureReason) {
        this.failureReason = failureReason;
    }

    public IdentityStatus getStatus() {
        return status;
    }

    public void setStatus(IdentityStatus status) {
        this.status = status;
    }

    /**
     * Builds the summary from certificateDER alone and ignores the certificateInformation array.
     */
    public String getCertificateInfo() throws CertificateException {
        StringBuffer strBuff = new StringBuffer();
        // With a null array the result is an empty string, so the path status and failure reason
        // are left out too.
        if (certificateDER != null) {
            for (int i = 0; i < certificateDER.length; i++) {
                // A malformed entry throws CertificateException, which discards the partly built
                // summary.
                X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(
                        new ByteArrayInputStream(certificateDER[i]));
                // For two certificates the text runs "Cert 0  Subject Name: ...  End Date: ...
                // Cert 1  Subject Name: ...", then the path status. An empty array yields only the
                // path status and failure reason.
                strBuff.append("Cert " + i);
                strBuff.append("  Subject Name: " + cert.getSubjectDN().getName());
                strBuff.append("  Issuer Name: " + cert.getIssuerDN().getName());
                strBuff.append("  Start Date: " + cert.getNotBefore());
                strBuff.append("  End Date: " + cert.getNotAfter() + "  ");
            }
            // A null status or failure reason prints as "null".
            strBuff.append("Path Status=" + status);
            strBuff.append(" Failure Reason=" + failureReason);
        }
        return strBuff.toString();
    }

    public CertificateInformation[] getCertificateInformation() {
        return certificateInformation;
    }

    public void setCertificateInformation(CertificateInformation[] certificateInformation) {
        this.certificateInformation = certificateInformation;
    }

}
