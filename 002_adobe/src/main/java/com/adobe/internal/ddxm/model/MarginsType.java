package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MarginsType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MarginsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="left" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="top" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="right" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="bottom" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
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
@XmlType(name = "MarginsType")
public class MarginsType extends Node {

    /**
     * All four margins are raw strings such as "0pt"; no unit parsing or range check happens in
     * this class.
     */
    @XmlAttribute
    protected String left;
    @XmlAttribute
    protected String top;
    @XmlAttribute
    protected String right;
    @XmlAttribute
    protected String bottom;
    @XmlAttribute
    protected String alternation;

    /**
     * Gets the value of the left property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLeft() {
        // Null means the attribute was absent, so the schema default "0pt" is returned; isSetLeft
        // still tells the two cases apart.
        if (left == null) {
            return "0pt";
        } else {
            return left;
        }
    }

    /**
     * Sets the value of the left property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLeft(String value) {
        this.left = value;
    }

    /**
     * Distinguishes an explicit "0pt" from an absent attribute, which getLeft cannot.
     */
    public boolean isSetLeft() {
        return (this.left != null);
    }

    /**
     * Gets the value of the top property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTop() {
        // Same default as the other margins: an absent top reads as "0pt".
        if (top == null) {
            return "0pt";
        } else {
            return top;
        }
    }

    /**
     * Sets the value of the top property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTop(String value) {
        this.top = value;
    }

    public boolean isSetTop() {
        return (this.top != null);
    }

    /**
     * Gets the value of the right property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRight() {
        // Same default as the other margins: an absent right reads as "0pt".
        if (right == null) {
            return "0pt";
        } else {
            return right;
        }
    }

    /**
     * Sets the value of the right property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setRight(String value) {
        this.right = value;
    }

    public boolean isSetRight() {
        return (this.right != null);
    }

    /**
     * Gets the value of the bottom property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBottom() {
        // Same default as the other margins: an absent bottom reads as "0pt".
        if (bottom == null) {
            return "0pt";
        } else {
            return bottom;
        }
    }

    /**
     * Sets the value of the bottom property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBottom(String value) {
        this.bottom = value;
    }

    public boolean isSetBottom() {
        return (this.bottom != null);
    }

    /**
     * Gets the value of the alternation property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAlternation() {
        // Absent reads as "None"; the schema allows only Odd, Even, None or Both, but the setter
        // stores any string unchecked.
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

    public boolean isSetAlternation() {
        return (this.alternation != null);
    }

}
