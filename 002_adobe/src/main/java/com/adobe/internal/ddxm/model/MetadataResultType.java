package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MetadataResultType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MetadataResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PDF"/>
 *       &lt;/sequence>
 *       &lt;attribute name="result" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="return" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataResultType", propOrder = { "pdf" })
public class MetadataResultType extends Node {

    // Required by the schema, yet the field stays null until read or set, so getPDF can return
    // null.
    @XmlElement(name = "PDF", required = true, type = PDFSource.class)
    protected PDFSource pdf;
    // Marked required for binding, but nothing here enforces it; getResult can still return null.
    @XmlAttribute(required = true)
    protected String result;
    @XmlAttribute(name = "return")
    protected Boolean _return;

    /**
     * Gets the value of the pdf property.
     * 
     * @return possible object is {@link PDFSourceType }
     * 
     */
    public PDFSourceType getPDF() {
        // The stored PDFSource is returned through its PDFSourceType type.
        return pdf;
    }

    /**
     * Sets the value of the pdf property.
     * 
     * @param value
     *            allowed object is {@link PDFSourceType }
     * 
     */
    public void setPDF(PDFSourceType value) {
        // The cast means only a PDFSource may be passed; any other PDFSourceType throws
        // ClassCastException, and null is stored as null.
        this.pdf = (PDFSource) value;
    }

    public boolean isSetPDF() {
        return (this.pdf != null);
    }

    /**
     * Gets the value of the result property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setResult(String value) {
        this.result = value;
    }

    public boolean isSetResult() {
        return (this.result != null);
    }

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isReturn() {
        // Null means absent, and the schema default of true applies.
        if (_return == null) {
            return true;
        } else {
            return _return;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setReturn(boolean value) {
        // Any call leaves the field non-null, so isSetReturn becomes true even for true.
        this._return = value;
    }

    public boolean isSetReturn() {
        return (this._return != null);
    }

    // Restores the absent state, where isReturn again reads true.
    public void unsetReturn() {
        this._return = null;
    }

}
