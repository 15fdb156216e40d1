package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.CollectionResource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NavigatorTemplateType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NavigatorTemplateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Resource" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="source" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorTemplateType", propOrder = { "resource" })
public class NavigatorTemplateType extends Node {

    // Declared with the CollectionResourceType element type but bound as CollectionResource, so
    // the entries read in are of that subclass.
    @XmlElement(name = "Resource", type = CollectionResource.class)
    protected List<CollectionResourceType> resource;
    @XmlAttribute
    protected String source;

    /**
     * Gets the value of the resource property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the resource property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getResource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CollectionResourceType }
     * 
     * 
     */
    public List<CollectionResourceType> getResource() {
        // Lazily created so callers can add to the result directly; merely calling it leaves an
        // empty, non-null list.
        if (this.resource == null) {
            this.resource = new ArrayList<CollectionResourceType>();
        }
        return this.resource;
    }

    // An empty list counts as unset, the same as a null one.
    public boolean isSetResource() {
        return ((this.resource != null) && (!this.resource.isEmpty()));
    }

    // Drops the list; references returned earlier are detached and a later get starts empty.
    public void unsetResource() {
        this.resource = null;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSource(String value) {
        this.source = value;
    }

    // No default exists for source, so this is the only way to tell absence apart from a value.
    public boolean isSetSource() {
        return (this.source != null);
    }

}
