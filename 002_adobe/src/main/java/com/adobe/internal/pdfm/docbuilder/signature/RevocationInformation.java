package com.adobe.internal.pdfm.docbuilder.signature;

import java.io.Serializable;
import java.util.Date;

/*
 * The revocation status of a certificate, as a revocation check (CRL or OCSP) reported it.
 */
public class RevocationInformation implements Serializable {
    /**
     * Class version marker
     */
    static final long serialVersionUID = 1L;

    /**
     * A plain bean whose fields are all null until set. Its values are not checked.
     */
    private String status;

    private String statusMessage;

    private Date validFrom;

    private Date validTo;

    /**
     * The kind of check, such as CRL or OCSP
     */
    private String type;

    /**
     * Where the revocation information came from
     */
    private String source;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * The Date is stored by reference, as given, so later changes to that object show here too.
     * The same holds for validTo.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /**
     * Holds the kind of check as free text, for example "OCSP".
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
