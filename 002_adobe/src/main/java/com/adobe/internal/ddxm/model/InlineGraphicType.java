package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 	  	Defines properties of inline images
 * 	
 * 
 * <p>Java class for InlineGraphicType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InlineGraphicType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}NodeType">
 *       &lt;attribute name="source" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="width" type="{http://www.w3.org/2001/XMLSchema}string" default="auto" />
 *       &lt;attribute name="height" type="{http://www.w3.org/2001/XMLSchema}string" default="auto" />
 *       &lt;attribute name="inline-align" type="{http://www.w3.org/2001/XMLSchema}string" default="center" />
 *       &lt;attribute name="block-align" type="{http://www.w3.org/2001/XMLSchema}string" default="middle" />
 *       &lt;attribute name="vertical-align" type="{http://www.w3.org/2001/XMLSchema}string" default="baseline" />
 *       &lt;attribute name="rotate90" type="{http://www.w3.org/2001/XMLSchema}string" default="0" />
 *       &lt;attribute name="scale-to-fit" type="{http://www.w3.org/2001/XMLSchema}string" default="fit-maximum" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InlineGraphicType")
public class InlineGraphicType
    extends Node
{

    /**
     * source is required by the schema and has no default; it may be null before it is set or when
     * read from a document that lacks it.
     */
    @XmlAttribute(required = true)
    protected String source;
    @XmlAttribute
    protected String width;
    @XmlAttribute
    protected String height;
    /**
     * Java field names drop the hyphen; the name value keeps the hyphenated XML attribute name,
     * and changing it would stop the attribute from being read.
     */
    @XmlAttribute(name = "inline-align")
    protected String inlineAlign;
    @XmlAttribute(name = "block-align")
    protected String blockAlign;
    @XmlAttribute(name = "vertical-align")
    protected String verticalAlign;
    @XmlAttribute
    protected String rotate90;
    @XmlAttribute(name = "scale-to-fit")
    protected String scaleToFit;

    /**
     * Gets the value of the source property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSource() {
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
     * Returns true if source has been set
     *
     * @return true if source has been set
     */
    public boolean isSetSource() {
        return (this.source!= null);
    }

    /**
     * Gets the value of the width property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWidth() {
        // Width and height are strings, not numbers, and default to "auto", so callers must handle
        // that keyword before reading a length.
        if (width == null) {
            return "auto";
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
     * Returns true if width has been set
     *
     * @return true if width has been set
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
            return "auto";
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
     * Returns true if height has been set
     *
     * @return true if height has been set
     */
    public boolean isSetHeight() {
        return (this.height!= null);
    }

    /**
     * Gets the value of the inlineAlign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInlineAlign() {
        // Default "center" is returned but not stored; isSetInlineAlign stays false.
        if (inlineAlign == null) {
            return "center";
        } else {
            return inlineAlign;
        }
    }

    /**
     * Sets the value of the inlineAlign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInlineAlign(String value) {
        this.inlineAlign = value;
    }

    /**
     * Returns true if inlineAlign has been set
     *
     * @return true if inlineAlign has been set
     */
    public boolean isSetInlineAlign() {
        return (this.inlineAlign!= null);
    }

    /**
     * Gets the value of the blockAlign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBlockAlign() {
        // Default "middle" is returned but not stored.
        if (blockAlign == null) {
            return "middle";
        } else {
            return blockAlign;
        }
    }

    /**
     * Sets the value of the blockAlign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBlockAlign(String value) {
        this.blockAlign = value;
    }

    /**
     * Returns true if blockAlign has been set
     *
     * @return true if blockAlign has been set
     */
    public boolean isSetBlockAlign() {
        return (this.blockAlign!= null);
    }

    /**
     * Gets the value of the verticalAlign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVerticalAlign() {
        // Default "baseline" is returned but not stored.
        if (verticalAlign == null) {
            return "baseline";
        } else {
            return verticalAlign;
        }
    }

    /**
     * Sets the value of the verticalAlign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVerticalAlign(String value) {
        this.verticalAlign = value;
    }

    /**
     * Returns true if verticalAlign has been set
     *
     * @return true if verticalAlign has been set
     */
    public boolean isSetVerticalAlign() {
        return (this.verticalAlign!= null);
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
        // rotate90 is a string defaulting to "0"; it is not parsed here, so any value is accepted.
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
     * Returns true if rotate90 has been set
     *
     * @return true if rotate90 has been set
     */
    public boolean isSetRotate90() {
        return (this.rotate90!= null);
    }

    /**
     * Gets the value of the scaleToFit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScaleToFit() {
        // Default "fit-maximum" is returned but not stored.
        if (scaleToFit == null) {
            return "fit-maximum";
        } else {
            return scaleToFit;
        }
    }

    /**
     * Sets the value of the scaleToFit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScaleToFit(String value) {
        this.scaleToFit = value;
    }

    /**
     * Returns true if scaleToFit has been set
     *
     * @return true if scaleToFit has been set
     */
    public boolean isSetScaleToFit() {
        return (this.scaleToFit!= null);
    }

}
