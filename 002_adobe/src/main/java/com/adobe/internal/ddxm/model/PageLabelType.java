package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PageLabelType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageLabelType")
public class PageLabelType
    extends Node
{

    @XmlAttribute
    protected String mode;
    @XmlAttribute
    protected String start;
    @XmlAttribute
    protected String format;
    @XmlAttribute
    protected String prefix;

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMode() {
        // When the attribute is absent, the getter reports "Define".
        if (mode == null) {
            return "Define";
        } else {
            return mode;
        }
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMode(String value) {
        this.mode = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetMode() {
        return (this.mode!= null);
    }

    /**
     * Gets the value of the start property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStart() {
        // Start is kept as a string and never parsed here. "1" is the fallback when the attribute
        // is absent.
        if (start == null) {
            return "1";
        } else {
            return start;
        }
    }

    /**
     * Sets the value of the start property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStart(String value) {
        this.start = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetStart() {
        return (this.start!= null);
    }

    /**
     * Gets the value of the format property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormat() {
        // When the attribute is absent, the getter reports "None".
        if (format == null) {
            return "None";
        } else {
            return format;
        }
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetFormat() {
        return (this.format!= null);
    }

    /**
     * Gets the value of the prefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrefix() {
        // Prefix has no default. Null means no prefix attribute was given.
        return prefix;
    }

    /**
     * Sets the value of the prefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrefix(String value) {
        this.prefix = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetPrefix() {
        return (this.prefix!= null);
    }

}
