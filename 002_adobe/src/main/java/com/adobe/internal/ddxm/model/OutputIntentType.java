package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OutputIntentType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OutputIntentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="colorSpace" type="{http://www.w3.org/2001/XMLSchema}string" default="sRGB" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputIntentType")
public class OutputIntentType extends Node {

    /**
     * Any string is accepted; no check against known color spaces happens here.
     */
    @XmlAttribute
    protected String colorSpace;

    /**
     * Gets the value of the colorSpace property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getColorSpace() {
        // Null means absent, so the schema default "sRGB" is returned; isSetColorSpace tells an
        // explicit "sRGB" apart.
        if (colorSpace == null) {
            return "sRGB";
        } else {
            return colorSpace;
        }
    }

    /**
     * Sets the value of the colorSpace property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setColorSpace(String value) {
        this.colorSpace = value;
    }

    public boolean isSetColorSpace() {
        return (this.colorSpace != null);
    }

}
