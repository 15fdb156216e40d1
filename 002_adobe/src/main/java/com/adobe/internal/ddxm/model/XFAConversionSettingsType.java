package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XFAConversionSettingsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XFAConversionSettingsType">
 *   &lt;sequence minOccurs="0">
 *     &lt;element name="XCI" type="{http://ns.adobe.com/DDX/1.0/}XCIType" minOccurs="0" form="qualified"/>
 *   &lt;/sequence>
 *   &lt;attribute name="renderAtClient" type="{http://www.w3.org/2001/XMLSchema}token" default="auto" />
 *   &lt;attribute name="tagged" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *   &lt;attribute name="retainSignatureFields" type="{http://www.w3.org/2001/XMLSchema}token" default="None" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XFAConversionSettingsType", propOrder = {
    "xci"
})
public class XFAConversionSettingsType
    extends Node
{

    // The XCI element is optional, so this field stays null when the element is absent, and
    // getXCI() supplies no default.
    @XmlElement(name = "XCI")
    protected XCIType xci;
    @XmlAttribute
    protected String renderAtClient;
    @XmlAttribute
    protected Boolean tagged;
    @XmlAttribute
    protected String retainSignatureFields;

    /**
     * Gets the value of the xci property.
     * 
     * @return
     *     possible object is
     *     {@link XCIType }
     *     
     */
    public XCIType getXCI() {
        return xci;
    }

    /**
     * Sets the value of the xci property.
     * 
     * @param value
     *     allowed object is
     *     {@link XCIType }
     *     
     */
    public void setXCI(XCIType value) {
        this.xci = value;
    }

    /**
     * Returns true if {@link #getXCI()} has been set.
     * 
     * @return true if {@link #getXCI()} has been set.
     */
    public boolean isSetXCI() {
        return (this.xci!= null);
    }

    /**
     * Gets the value of the renderAtClient property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRenderAtClient() {
        // Absent renderAtClient reads as "auto", the schema default. Note the lowercase value,
        // which differs from the capitalised "None" defaults elsewhere.
        if (renderAtClient == null) {
            return "auto";
        } else {
            return renderAtClient;
        }
    }

    /**
     * Sets the value of the renderAtClient property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRenderAtClient(String value) {
        this.renderAtClient = value;
    }

    /**
     * Returns true if {@link #getRenderAtClient()} has been set.
     * 
     * @return true if {@link #getRenderAtClient()} has been set.
     */
    public boolean isSetRenderAtClient() {
        return (this.renderAtClient!= null);
    }

    /**
     * Gets the value of the tagged property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isTagged() {
        // Absent tagged reads as false. Only unsetTagged() returns the property to the absent
        // state.
        if (tagged == null) {
            return false;
        } else {
            return tagged;
        }
    }

    /**
     * Sets the value of the tagged property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTagged(boolean value) {
        this.tagged = value;
    }

    /**
     * Returns true if {@link #isTagged()} has been set.
     * 
     * @return true if isTagged() has been set.
     */
    public boolean isSetTagged() {
        return (this.tagged!= null);
    }

    /**
     * Unsets the tagged property (so that {@link #isSetTagged()} will return false).
     */
    public void unsetTagged() {
        this.tagged = null;
    }

    /**
     * Gets the value of the retainSignatureFields property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRetainSignatureFields() {
        // Absent retainSignatureFields reads as "None", the schema default.
        if (retainSignatureFields == null) {
            return "None";
        } else {
            return retainSignatureFields;
        }
    }

    /**
     * Sets the value of the retainSignatureFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRetainSignatureFields(String value) {
        this.retainSignatureFields = value;
    }

    /**
     * Returns true if {@link #getRetainSignatureFields()} has been set.
     * 
     * @return true if {@link #getRetainSignatureFields()} has been set.
     */
    public boolean isSetRetainSignatureFields() {
        return (this.retainSignatureFields!= null);
    }

}
