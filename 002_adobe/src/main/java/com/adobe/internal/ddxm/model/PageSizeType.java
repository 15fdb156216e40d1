package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PageSizeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageSizeType")
public class PageSizeType
    extends Node
{

    @XmlAttribute
    protected String width;
    @XmlAttribute
    protected String height;
    @XmlAttribute
    protected String select;
    @XmlAttribute
    protected Boolean scaleUp;
    @XmlAttribute
    protected Boolean scaleDown;
    @XmlAttribute
    protected String horizontalAnchor;
    @XmlAttribute
    protected String verticalAnchor;

    /**
     * Gets the value of the width property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWidth() {
        // Width and height are strings with units. When absent, they fall back to 612pt by 792pt.
        if (width == null) {
            return "612pt";
        } else {
            return width;
        }
    }

    /**
     * Sets the value of the width property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWidth(String value) {
        this.width = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetWidth() {
        return (this.width!= null);
    }

    /**
     * Gets the value of the height property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHeight() {
        if (height == null) {
            return "792pt";
        } else {
            return height;
        }
    }

    /**
     * Sets the value of the height property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHeight(String value) {
        this.height = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetHeight() {
        return (this.height!= null);
    }

    /**
     * Gets the value of the select property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelect() {
        // When the attribute is absent, the getter reports "Auto".
        if (select == null) {
            return "Auto";
        } else {
            return select;
        }
    }

    /**
     * Sets the value of the select property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelect(String value) {
        this.select = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetSelect() {
        return (this.select!= null);
    }

    /**
     * Gets the value of the scaleUp property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isScaleUp() {
        // Both scaling flags default to false when absent. An explicit false is told apart from an
        // absent one only through isSet.
        if (scaleUp == null) {
            return false;
        } else {
            return scaleUp;
        }
    }

    /**
     * Sets the value of the scaleUp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setScaleUp(boolean value) {
        this.scaleUp = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetScaleUp() {
        return (this.scaleUp!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
     */
    public void unsetScaleUp() {
        this.scaleUp = null;
    }

    /**
     * Gets the value of the scaleDown property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isScaleDown() {
        if (scaleDown == null) {
            return false;
        } else {
            return scaleDown;
        }
    }

    /**
     * Sets the value of the scaleDown property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setScaleDown(boolean value) {
        this.scaleDown = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetScaleDown() {
        return (this.scaleDown!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
     */
    public void unsetScaleDown() {
        this.scaleDown = null;
    }

    /**
     * Gets the value of the horizontalAnchor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHorizontalAnchor() {
        // These anchors default to "Center" and "Middle", the same fallbacks as in
        // PageContentType.
        if (horizontalAnchor == null) {
            return "Center";
        } else {
            return horizontalAnchor;
        }
    }

    /**
     * Sets the value of the horizontalAnchor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHorizontalAnchor(String value) {
        this.horizontalAnchor = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetHorizontalAnchor() {
        return (this.horizontalAnchor!= null);
    }

    /**
     * Gets the value of the verticalAnchor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVerticalAnchor() {
        if (verticalAnchor == null) {
            return "Middle";
        } else {
            return verticalAnchor;
        }
    }

    /**
     * Sets the value of the verticalAnchor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVerticalAnchor(String value) {
        this.verticalAnchor = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetVerticalAnchor() {
        return (this.verticalAnchor!= null);
    }

}
