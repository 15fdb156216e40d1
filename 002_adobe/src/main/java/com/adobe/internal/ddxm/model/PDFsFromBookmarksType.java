/*
 * Binds a DDX element that holds one PDF source plus a required prefix and optional encryption and
 * save attributes, using JAXB field access. The getters for encryption and save return a default
 * when the attribute is absent, and the isSet methods tell presence apart.
 */
package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PDFsFromBookmarksType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="PDFsFromBookmarksType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}Node">
 *       &lt;sequence>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PDF"/>
 *       &lt;/sequence>
 *       &lt;attribute name="prefix" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="encryption" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="save" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PDFsFromBookmarksType", propOrder = {
        "pdf"
})
public class PDFsFromBookmarksType
        extends Node {

    // Stored as PDFSource, a subtype of PDFSourceType, so the element unmarshals into that class
    // while the accessors expose the wider type.
    @XmlElement(name = "PDF", required = true, type = PDFSource.class)
    protected PDFSource pdf;

    // Marked required, but nothing here supplies a default, so getPrefix returns null when the
    // attribute is absent.
    @XmlAttribute(required = true)
    protected String prefix;

    @XmlAttribute
    protected String encryption;

    @XmlAttribute
    protected String save;

    public PDFSourceType getPDF() {
        return pdf;
    }

    // Casts its argument, so the value must be a PDFSource or null; any other PDFSourceType fails
    // with ClassCastException.
    public void setPDF(PDFSourceType value) {
        this.pdf = (PDFSource) value;
    }

    public boolean isSetPDF() {
        return (this.pdf != null);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String value) {
        this.prefix = value;
    }

    public boolean isSetPrefix() {
        return (this.prefix != null);
    }

    // Returns "None" when absent, while isSetEncryption stays false.
    public String getEncryption() {
        if (encryption == null) {
            return "None";
        } else {
            return encryption;
        }
    }

    public void setEncryption(String value) {
        this.encryption = value;
    }

    public boolean isSetEncryption() {
        return (this.encryption != null);
    }

    // Returns "Full" when absent; storing null through setSave restores that reading.
    public String getSave() {
        if (save == null) {
            return "Full";
        } else {
            return save;
        }
    }

    public void setSave(String value) {
        this.save = value;
    }

    public boolean isSetSave() {
        return (this.save != null);
    }

}
