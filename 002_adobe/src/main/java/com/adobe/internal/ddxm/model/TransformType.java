package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TransformType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransformType")
public class TransformType extends Node {

    /**
     * Every value here is a string, so no number is checked on set. Defaults apply only when the
     * attribute is absent.
     */
    @XmlAttribute
    protected String scale;

    @XmlAttribute
    protected String newX;

    @XmlAttribute
    protected String newY;

    @XmlAttribute
    protected String rotate90;

    /**
     * Gets the value of the scale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getScale() {
        // The default "1.0" is a plain factor, unlike the "100%" percentage form used by
        // WatermarkType's scale.
        if (scale == null) {
            return "1.0";
        } else {
            return scale;
        }
    }

    /**
     * Sets the value of the scale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setScale(String value) {
        this.scale = value;
    }

    /**
     * Returns {@code true} if the {@link #getScale} has any non-default values.
     */
    public boolean isSetScale() {
        return (this.scale != null);
    }

    /**
     * Gets the value of the newX property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNewX() {
        // The offset defaults to "0pt", which leaves the position unchanged when the attribute is
        // absent.
        if (newX == null) {
            return "0pt";
        } else {
            return newX;
        }
    }

    /**
     * Sets the value of the newX property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNewX(String value) {
        this.newX = value;
    }

    /**
     * Returns {@code true} if the {@link #getNewX} has any non-default values.
     */
    public boolean isSetNewX() {
        return (this.newX != null);
    }

    /**
     * Gets the value of the newY property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNewY() {
        if (newY == null) {
            return "0pt";
        } else {
            return newY;
        }
    }

    /**
     * Sets the value of the newY property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNewY(String value) {
        this.newY = value;
    }

    /**
     * Returns {@code true} if the {@link #getNewY} has any non-default values.
     */
    public boolean isSetNewY() {
        return (this.newY != null);
    }

    /**
     * Gets the value of the rotate90 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRotate90() {
        // The default "0" is a string, returned when the attribute is absent. isSetRotate90 stays
        // false in that case.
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
     * Returns {@code true} if the {@link #getRotate90} has any non-default values.
     */
    public boolean isSetRotate90() {
        return (this.rotate90 != null);
    }

}
