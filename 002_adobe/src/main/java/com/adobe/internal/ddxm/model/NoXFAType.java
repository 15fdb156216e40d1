package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NoXFAType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NoXFAType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="flatten" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoXFAType")
public class NoXFAType extends Node {

    /**
     * A Boolean so that an absent attribute stays distinct from an explicit false.
     */
    @XmlAttribute
    protected Boolean flatten;

    /**
     * Gets the value of the flatten property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isFlatten() {
        // Null means absent, and the schema default of true applies.
        if (flatten == null) {
            return true;
        } else {
            return flatten;
        }
    }

    /**
     * Sets the value of the flatten property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setFlatten(boolean value) {
        this.flatten = value;
    }

    public boolean isSetFlatten() {
        return (this.flatten != null);
    }

    /**
     * Restores the absent state, where isFlatten again reads true.
     */
    public void unsetFlatten() {
        this.flatten = null;
    }

}
