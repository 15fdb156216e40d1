package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>XFADataSourceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XFADataSourceType">
 *   &lt;choice>
 *     &lt;any minOccurs="0" namespace='##other'/>
 *     &lt;any minOccurs="0" namespace='##local'/>
 *   &lt;/choice>
 *   &lt;attribute name="source" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XFADataSourceType", propOrder = {
    "anyOther",
    "anyLocal"
})
public class XFADataSourceType
    extends Node
{

    // Both wildcard fields are lax. An element with a known binding becomes a JAXB object, and any
    // other element stays an org.w3c.dom.Element, so callers must check the type.
    @XmlAnyElement(lax = true)
    protected Object anyOther;
    // This field mirrors anyOther for the local-namespace wildcard of the schema choice, and it is
    // typed as Object for the same reason.
    @XmlAnyElement(lax = true)
    protected Object anyLocal;
    @XmlAttribute
    protected String source;

    /**
     * Gets the value of the anyOther property.
     * 
     * @return
     *     possible object is
     *     {@link org.w3c.dom.Element }
     *     {@link Object }
     *     
     */
    public Object getAnyOther() {
        return anyOther;
    }

    /**
     * Sets the value of the anyOther property.
     * 
     * @param value
     *     allowed object is
     *     {@link org.w3c.dom.Element }
     *     {@link Object }
     *     
     */
    public void setAnyOther(Object value) {
        this.anyOther = value;
    }

    /**
     * Returns true if {@link #getAnyOther()} has been set.
     * 
     * @return true if {@link #getAnyOther()} has been set.
     */
    public boolean isSetAnyOther() {
        return (this.anyOther!= null);
    }

    /**
     * Gets the value of the anyLocal property.
     * 
     * @return
     *     possible object is
     *     {@link org.w3c.dom.Element }
     *     {@link Object }
     *     
     */
    public Object getAnyLocal() {
        return anyLocal;
    }

    /**
     * Sets the value of the anyLocal property.
     * 
     * @param value
     *     allowed object is
     *     {@link org.w3c.dom.Element }
     *     {@link Object }
     *     
     */
    public void setAnyLocal(Object value) {
        this.anyLocal = value;
    }

    /**
     * Returns true if {@link #getAnyLocal()} has been set.
     * 
     * @return true if {@link #getAnyLocal()} has been set.
     */
    public boolean isSetAnyLocal() {
        return (this.anyLocal!= null);
    }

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
     * Returns true if {@link #getSource()} has been set.
     * 
     * @return true if {@link #getSource()} has been set.
     */
    public boolean isSetSource() {
        return (this.source!= null);
    }

}
