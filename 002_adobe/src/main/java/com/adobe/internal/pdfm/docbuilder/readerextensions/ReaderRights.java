/*
 * A serializable bean describing Reader Extensions usage rights. It holds a mode that starts at
 * Final, an optional message, a credential alias and eleven boolean rights flags that start false.
 * Every setter assigns its value directly, without validation. toString reports every flag, then
 * the mode, alias and message.
 */
package com.adobe.internal.pdfm.docbuilder.readerextensions;

import java.io.Serializable;

public class ReaderRights implements Serializable {

    /**
     * Class version marker
     */
    static final long serialVersionUID = 1L;

    /**
     * Value for the type of reader extensions
     */
    public enum Mode {
        /**
         * Draft and Final are the only modes. A new ReaderRights uses Final until setMode is
         * called.
         */
        Draft,
        Final
    }

    /**
     * Reader extensions mode
     */
    private Mode mode = Mode.Final;

    /**
     * Stays null until setMode's sibling setMessage is called; toString then prints
     * "message=null".
     */
    private String message = null;

    // Reader Extensions usage rights flags
    private boolean barcodeDecoding;

    /**
     * Independent of onlineComments: setting one flag never changes the other.
     */
    private boolean comments;

    private boolean onlineComments;

    /**
     * The only non-flag string besides message; it is null until set, and toString prints
     * "alias=null" in that case.
     */
    private String credentialAlias;

    private boolean digitalSignatures;

    private boolean dynamicFormFields;

    private boolean dynamicFormPages;

    private boolean embeddedFiles;

    private boolean formDataImportExport;

    private boolean formFillIn;

    private boolean onlineForms;

    private boolean submitStandalone;

    /**
     * Returns a string containing the values of the object properties.
     *
     * @return A string containing the values of the object properties
     */
    public String toString() {
        // Fields are appended in a fixed order, flags first, then mode, alias and message. A fresh
        // object yields "{ReaderRights barcodeDecoding=false comments=false ...
        // submitStandalone=false mode=Final alias=null message=null}", with no space after the
        // opening brace.
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("ReaderRights");
        // append(boolean) writes the literal text "true" or "false" for each flag.
        buf.append(" barcodeDecoding=")
                .append(isBarcodeDecoding());
        buf.append(" comments=")
                .append(isComments());
        buf.append(" onlineComments=")
                .append(isOnlineComments());
        buf.append(" digitalSignatures=")
                .append(isDigitalSignatures());
        buf.append(" dynamicFormFields=")
                .append(isDynamicFormFields());
        buf.append(" dynamicFormPages=")
                .append(isDynamicFormPages());
        buf.append(" embeddedFiles=")
                .append(isEmbeddedFiles());
        buf.append(" formDataImportExport=")
                .append(isFormDataImportExport());
        buf.append(" formFillIn=")
                .append(isFormFillIn());
        buf.append(" onlineForms=")
                .append(isOnlineForms());
        buf.append(" submitStandalone=")
                .append(isSubmitStandalone());
        // The enum's default toString gives the constant name, so this prints "mode=Draft" or
        // "mode=Final", or "mode=null" after setMode(null).
        buf.append(" mode=")
                .append(getMode());
        buf.append(" alias=")
                .append(getCredentialAlias());
        buf.append(" message=")
                .append(getMessage());
        buf.append("}");
        return buf.toString();
    }

    public boolean isBarcodeDecoding() {
        return barcodeDecoding;
    }

    public void setBarcodeDecoding(boolean barcodeDecoding) {
        this.barcodeDecoding = barcodeDecoding;
    }

    public boolean isComments() {
        return comments;
    }

    public void setComments(boolean comments) {
        this.comments = comments;
    }

    public boolean isOnlineComments() {
        return onlineComments;
    }

    public void setOnlineComments(boolean onlineComments) {
        this.onlineComments = onlineComments;
    }

    public String getCredentialAlias() {
        return credentialAlias;
    }

    public void setCredentialAlias(String credentialAlias) {
        this.credentialAlias = credentialAlias;
    }

    public boolean isDigitalSignatures() {
        return digitalSignatures;
    }

    public void setDigitalSignatures(boolean digitalSignatures) {
        this.digitalSignatures = digitalSignatures;
    }

    public boolean isDynamicFormFields() {
        return dynamicFormFields;
    }

    public void setDynamicFormFields(boolean dynamicFormFields) {
        this.dynamicFormFields = dynamicFormFields;
    }

    public boolean isDynamicFormPages() {
        return dynamicFormPages;
    }

    public void setDynamicFormPages(boolean dynamicFormPages) {
        this.dynamicFormPages = dynamicFormPages;
    }

    public boolean isEmbeddedFiles() {
        return embeddedFiles;
    }

    public void setEmbeddedFiles(boolean embeddedFiles) {
        this.embeddedFiles = embeddedFiles;
    }

    public boolean isFormDataImportExport() {
        return formDataImportExport;
    }

    public void setFormDataImportExport(boolean formDataImportExport) {
        this.formDataImportExport = formDataImportExport;
    }

    public boolean isFormFillIn() {
        return formFillIn;
    }

    public void setFormFillIn(boolean formFillIn) {
        this.formFillIn = formFillIn;
    }

    public boolean isOnlineForms() {
        return onlineForms;
    }

    public void setOnlineForms(boolean onlineForms) {
        this.onlineForms = onlineForms;
    }

    public boolean isSubmitStandalone() {
        return submitStandalone;
    }

    public void setSubmitStandalone(boolean submitStandalone) {
        this.submitStandalone = submitStandalone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * Accepts null, so getMode and toString can later report null instead of the Final default.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
