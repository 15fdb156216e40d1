package com.adobe.internal.pdfm.docbuilder.signature;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

/*
 * Contains information about the certificate related to the signature. 
 */

public class CertificateInformation implements Serializable {
    /**
     * Class version marker
     */
    static final long serialVersionUID = 1L;

    /**
     * the DER-encoded Java object for this X.509 certificate
     */
    private byte[] certificate;

    /**
     * The trust of the signer certificate
     */
    private boolean trusted;

    /**
     * Revocation information of this certificate
     */
    private RevocationInformation revocationInformation;

    /**
     * The DN of the subject for this X.509 certificate
     */
    private String certificateSubjectName = null;

    /**
     * The DN of the issuer for this X.509 certificate
     */
    private String certificateIssuerName = null;

    /**
     * The earliest date that this X.509 certificate is valid
     */
    private Date startDate = null;

    /**
     * The latest date that this X.509 certificate is valid
     */
    private Date endDate = null;

    public byte[] getCertificate() {
        return certificate;
    }

    /**
     * The array reference is stored without a copy. Changing the array later affects future lazy
     * parses, but not values already cached.
     */
    public void setCertificate(byte[] certificate) {
        this.certificate = certificate;
    }

    public RevocationInformation getRevocationInformation() {
        return revocationInformation;
    }

    public void setRevocationInformation(
            RevocationInformation revocationInformation) {
        this.revocationInformation = revocationInformation;
    }

    /**
     * The trust of the signer certificate
     * 
     * @return true : if signer certificate is trusted <br>
     *         false : otherwise
     */
    public boolean isTrusted() {
        // This is a stored flag and is not derived from the certificate bytes.
        return trusted;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    /**
     * The DN of the issuer for this X.509 certificate
     * 
     * @return the DN of the issuer for this X.509 certificate
     * @throws CertificateException
     */
    public String getCertificateIssuerName() throws CertificateException {
        // The value is parsed lazily on first access. If a value was set explicitly, that value
        // takes priority. A later setCertificate call does not clear values already cached, so
        // they can fall out of step with the new bytes.
        if (certificateIssuerName == null) {
            initializeFromCertificate();
        }
        return certificateIssuerName;
    }

    /**
     * The DN of the subject for this X.509 certificate
     * 
     * @return the DN of the subject for this X.509 certificate
     * @throws CertificateException
     */
    public String getCertificateSubjectName() throws CertificateException {
        if (certificateSubjectName == null) {
            initializeFromCertificate();
        }
        return certificateSubjectName;
    }

    /**
     * The latest date that this X.509 certificate is valid
     * 
     * @return the latest date that this X.509 certificate is valid
     * @throws CertificateException
     */
    public Date getEndDate() throws CertificateException {
        if (endDate == null) {
            initializeFromCertificate();
        }
        return endDate;
    }

    /**
     * The earliest date that this X.509 certificate is valid
     * 
     * @return the earliest date that this X.509 certificate is valid
     * @throws CertificateException
     */
    public Date getStartDate() throws CertificateException {
        if (startDate == null) {
            initializeFromCertificate();
        }
        return startDate;
    }

    private void initializeFromCertificate() throws CertificateException {
        // When no bytes are set, nothing is parsed and the getters return null. They also parse
        // again on every call until bytes are supplied.
        if (certificate != null) {
            // Every call parses the stored bytes again and overwrites all four cached fields
            // together. A getter whose field is still null therefore refreshes the others as well.
            // Bytes that do not hold a valid certificate raise CertificateException, and so does a
            // failed cast if the result is not X.509.
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(
                    new ByteArrayInputStream(certificate));
            certificateSubjectName = cert.getSubjectDN().getName();
            certificateIssuerName = cert.getIssuerDN().getName();
            startDate = cert.getNotBefore();
            endDate = cert.getNotAfter();
        }
    }

}
