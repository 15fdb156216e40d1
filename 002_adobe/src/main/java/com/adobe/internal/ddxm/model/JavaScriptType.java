package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents the JavaScript to be included in the document.
 * 
 * <p>Java class for JavaScriptType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="JavaScriptType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}NodeType">
 *       &lt;attribute name="source" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JavaScriptType")
public class JavaScriptType
    extends Node
{

    /**
     * Both attributes are required by the schema and neither has a default, so either getter may
     * return null before the value is set.
     */
    @XmlAttribute(required = true)
    protected String source;
    @XmlAttribute(required = true)
    protected String name;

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
        // Checks only for null, so an empty source string counts as set.
        return (this.source!= null);
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns true if name has been set
     *
     * @return true if name has been set
     */
    public boolean isSetName() {
        // Checks only for null, so an empty name counts as set.
        return (this.name!= null);
    }

}
