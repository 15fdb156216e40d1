package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PageRotationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageRotationType")
public class PageRotationType
    extends Node
{

    @XmlAttribute
    protected String rotate90;

    /**
     * Gets the value of the rotate90 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRotate90() {
        // The value is kept as a string and not checked here. "0" is the fallback when the
        // attribute is absent.
        if (rotate90 == null) {
            return "0";
        } else {
            return rotate90;
        }
    }

    /**
     * Sets the value of the rotate90 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRotate90(String value) {
        this.rotate90 = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetRotate90() {
        return (this.rotate90!= null);
    }

}
