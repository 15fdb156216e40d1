package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TargetLocaleType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetLocaleType")
public class TargetLocaleType extends Node {

    /**
     * Marked required for schema binding only. A missing attribute can still unmarshal to null
     * here, and this class does not reject it.
     */
    @XmlAttribute(required = true)
    protected String locale;

    /**
     * Gets the value of the locale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLocale() {
        // Returns null when unset, because there is no default.
        return locale;
    }

    /**
     * Sets the value of the locale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLocale(String value) {
        this.locale = value;
    }

    /**
     * Returns {@code true} if the {@link #getLocale} has any non-default values.
     */
    public boolean isSetLocale() {
        return (this.locale != null);
    }

}
