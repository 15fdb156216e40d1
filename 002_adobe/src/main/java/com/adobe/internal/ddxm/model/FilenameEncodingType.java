package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for a filename encoding setting.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilenameEncodingType")
public class FilenameEncodingType
    extends Node
{

    /**
     * Required at schema level and kept as a raw string. This class does not check it against
     * known charsets.
     */
    @XmlAttribute(required = true)
    protected String encoding;
    @XmlAttribute
    protected Boolean useOnImport;

    /**
     * Gets the value of the encoding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    public boolean isSetEncoding() {
        return (this.encoding!= null);
    }

    /**
     * Gets the value of the useOnImport property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUseOnImport() {
        // An absent useOnImport attribute reads as false.
        if (useOnImport == null) {
            return false;
        } else {
            return useOnImport;
        }
    }

    /**
     * Sets the value of the useOnImport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseOnImport(boolean value) {
        this.useOnImport = value;
    }

    public boolean isSetUseOnImport() {
        return (this.useOnImport!= null);
    }

    /**
     * Brings back the false default and omits the attribute.
     */
    public void unsetUseOnImport() {
        this.useOnImport = null;
    }

}
