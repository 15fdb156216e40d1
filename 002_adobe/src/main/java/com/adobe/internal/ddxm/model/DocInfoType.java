package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAValidation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Source and result are required in the binding, but this class does not check them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocInfoType", propOrder = {
    "pdfaValidation"
})
public class DocInfoType extends Node {

    // The field has the concrete PDFAValidation type while the accessors use PDFAValidationType.
    @XmlElement(name = "PDFAValidation", type = PDFAValidation.class)
    protected PDFAValidation pdfaValidation;
    @XmlAttribute(required = true)
    protected String source;
    @XmlAttribute(required = true)
    protected String result;
    @XmlAttribute
    protected String access;

    /**
     * Gets the value of the pdfaValidation property.
     * 
     */
    public PDFAValidationType getPDFAValidation() {
        return pdfaValidation;
    }

    /**
     * Sets the value of the pdfaValidation property.
     * 
     */
    public void setPDFAValidation(PDFAValidationType value) {
        // The cast throws ClassCastException for any PDFAValidationType that is not a
        // PDFAValidation; null passes through and clears the field.
        this.pdfaValidation = (com.adobe.internal.ddxm.ddx.pdfa.PDFAValidation) value;
    }

    /**
     * Returns true if pdfaValidation is set.
     * 
     */
    public boolean isSetPDFAValidation() {
        return (this.pdfaValidation!= null);
    }

    /**
     * Gets the value of the source property.
     * 
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Returns true if source is set.
     * 
     */
    public boolean isSetSource() {
        return (this.source!= null);
    }

    /**
     * Gets the value of the result property.
     * 
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     */
    public void setResult(String value) {
        this.result = value;
    }

    /**
     * Returns true if result is set.
     * 
     */
    public boolean isSetResult() {
        return (this.result!= null);
    }

    /**
     * Gets the value of the access property.
     * 
     */
    public String getAccess() {
        return access;
    }

    /**
     * Sets the value of the access property.
     * 
     */
    public void setAccess(String value) {
        this.access = value;
    }

    /**
     * Returns true if access is set.
     * 
     */
    public boolean isSetAccess() {
        return (this.access!= null);
    }

}
