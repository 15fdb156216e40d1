package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XCIType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XCIType")
public class XCIType extends Node {

    /**
     * Required by the schema binding, but this field can still hold null. getSource then returns
     * null.
     */
    @XmlAttribute(required = true)
    protected String source;

    /**
     * Gets the value of the source property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSource() {
        // There is no default, so callers must handle null.
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Returns {@code true} if the {@link #getSource} has any non-default values.
     */
    public boolean isSetSource() {
        return (this.source != null);
    }

}
