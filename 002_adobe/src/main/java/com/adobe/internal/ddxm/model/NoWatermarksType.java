package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NoWatermarksType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NoWatermarksType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="alternation" default="None">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;enumeration value="Odd"/>
 *             &lt;enumeration value="Even"/>
 *             &lt;enumeration value="None"/>
 *             &lt;enumeration value="Both"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoWatermarksType")
public class NoWatermarksType extends Node {

    /**
     * Stored as a plain string; the schema allows Odd, Even, None or Both, but nothing here checks
     * it.
     */
    @XmlAttribute
    protected String alternation;

    /**
     * Gets the value of the alternation property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAlternation() {
        // Null means absent, so the schema default "None" is returned.
        if (alternation == null) {
            return "None";
        } else {
            return alternation;
        }
    }

    /**
     * Sets the value of the alternation property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAlternation(String value) {
        this.alternation = value;
    }

    /**
     * Tells an explicit "None" apart from an absent attribute, which the getter cannot.
     */
    public boolean isSetAlternation() {
        return (this.alternation != null);
    }

}
