package com.adobe.internal.pdfm.docbuilder.signature;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;

/**
 * This class holds PDF signature verification data.
 */
public class PDFSignatureVerification implements Serializable {
    /**
     * Class version marker
     */
    static final long serialVersionUID = 1L;

    /**
     * Signature form field name of the signature.
     */
    private String fieldName = null;

    /**
     * Name of the signer.
     */
    private String signerName = null;

    /**
     * Physical location from where the document was signed.
     */
    private String location = null;

    /**
     * Contact information of the signer.
     */
    private String contactInfo = null;

    /**
     * The reason for adding the signature.
     */
    private String reason = null;

    /**
     * Signature status
     */
    private SignatureStatus signatureStatus = SignatureStatus.UNKNOWN;

    /**
     * Signer Status
     */
    private IdentityStatus signerStatus = IdentityStatus.UNKNOWN;

    /**
     * A set of certificate chains of the signer.
     */
    private SignerCertificatePath[] certPaths;

    /**
     * The document revision just before the signature was applied.
     */
    private int revision = 0;

    /**
     * The number of document revisions that existed just after the signature
     * was applied.
     */
    private long numRevisions = 0;

    /**
     * The permissions on the document imposed by this signature.
     */
    private SignaturePermissions permissions = SignaturePermissions.NONE;

    /**
     * Legal attestations that exist in the signature dictionary.
     */
    private String legalAttestations = null;

    /**
     * List of certificate policy qualifiers.
     */
    private ArrayList policyQualifierList;

    /**
     * The datetime as specified in the signer's signature itself. It may be
     * null.
     */
    private Date dateSigned = null;

    /**
     * Whether the signer claimed datetime of signing is backed by a timestamp.
     */
    private boolean signingDateTimestamped = false;

    /**
     * TSA status
     */
    private IdentityStatus tsaStatus = IdentityStatus.UNKNOWN;

    /**
     * TSA information
     */
    private String tsaInfo = null;

    /**
     * The time stamp token for the signature.
     */
    private byte[] timestamp = null;

    /**
     * The contents of the signature.
     */
    private byte[] contents;

    /**
     * Null strings in fieldName, contactInfo, location, signerName, signerStatus and tsaInfo print
     * as empty. Other nulls print as "null". The arrays print their identity form, not their
     * contents. The numRevisions field is written twice.
     */
    public void toString(PrintWriter out, String prefix) {
        out.print(prefix + "PDFSignatureVerification");
        out.print(" fieldName=" + (getFieldName() == null ? "" : getFieldName()));
        out.print(" contactInfo=" + (getContactInfo() == null ? "" : getContactInfo()));
        out.print(" certPaths=" + getCertPaths());
        out.print(" dateSigned=" + getDateSigned());
        out.print(" legalAttestation=" + getLegalAttestations());
        out.print(" location=" + (getLocation() == null ? "" : getLocation()));
        out.print(" numRevisions=" + getNumRevisions());
        out.print(" numRevisions=" + getNumRevisions());
        out.print(" permissions=" + getPermissions());
        out.print(" policyQualifiers=" + getPolicyQualifierList());
        out.print(" reason=" + getReason());
        out.print(" revision=" + getRevision());
        out.print(" signatureStatus=" + getSignatureStatus());
        out.print(" signerName=" + (getSignerName() == null ? "" : getSignerName()));
        out.print(" signerStatus=" + (getSignerStatus() == null ? "" : getSignerStatus()));
        out.print(" signingDateTimestamped=" + isSigningDateTimestamped());
        out.print(" tsaInfo=" + (getTSAInfo() == null ? "" : getTSAInfo()));
        out.print(" tsaStatus=" + getTSAStatus());
        out.print(" contents=" + getContents());
        out.println();
    }

    /**
     * Returns a string containing the values of the object properties.
     *
     * @return A string containing the values of the object properties
     */
    public String toString() {
        // Autoflush is enabled, so println flushes into the StringWriter. The result therefore
        // ends with the platform line separator.
        StringWriter sw = new StringWriter();
        PrintWriter out = new PrintWriter(sw, true);
        toString(out, "");
        out.close();
        return sw.toString();
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public Date getDateSigned() {
        return dateSigned;
    }

    public void setDateSigned(Date dateSigned) {
        this.dateSigned = dateSigned;
    }

    public boolean isSigningDateTimestamped() {
        return signingDateTimestamped;
    }

    public void setSigningDateTimestamped(boolean signingDateTimestamped) {
        this.signingDateTimestamped = signingDateTimestamped;
    }

    public IdentityStatus getTSAStatus() {
        return tsaStatus;
    }

    public void setTSAStatus(IdentityStatus status) {
        tsaStatus = status;
    }

    public String getLegalAttestations() {
        return legalAttestations;
    }

    public void setLegalAttestations(String legalAttestations) {
        this.legalAttestations = legalAttestations;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * This is a long, while revision is an int, so the two values differ in range.
     */
    public long getNumRevisions() {
        return numRevisions;
    }

    public void setNumRevisions(long numRevisions) {
        this.numRevisions = numRevisions;
    }

    public SignaturePermissions getPermissions() {
        return permissions;
    }

    public void setPermissions(SignaturePermissions permissions) {
        this.permissions = permissions;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public String getSignerName() {
        return signerName;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public SignatureStatus getSignatureStatus() {
        return signatureStatus;
    }

    public void setSignatureStatus(SignatureStatus status) {
        signatureStatus = status;
    }

    public String getTSAInfo() {
        return tsaInfo;
    }

    public void setTSAInfo(String info) {
        tsaInfo = info;
    }

    public IdentityStatus getSignerStatus() {
        return signerStatus;
    }

    public void setSignerStatus(IdentityStatus signerStatus) {
        this.signerStatus = signerStatus;
    }

    /**
     * This is a raw list with no element type. The reference is returned without a copy.
     */
    public ArrayList getPolicyQualifierList() {
        return policyQualifierList;
    }

    public void setPolicyQualifierList(ArrayList policyQualifierList) {
        this.policyQualifierList = policyQualifierList;
    }

    public SignerCertificatePath[] getCertPaths() {
        return certPaths;
    }

    /**
     * The array reference is stored without a copy. toString prints only its identity, not the
     * paths it holds.
     */
    public void setCertPaths(SignerCertificatePath[] certPaths) {
        this.certPaths = certPaths;
    }

    public byte[] getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(byte[] timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getContents() {
        return contents;
    }

    public void setContents(byte[] contents) {
        this.contents = contents;
    }
}
