package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.CollectionResource;
import com.adobe.internal.ddxm.ddx.packages.NavigatorString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NavigatorSourceType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NavigatorSourceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Resource"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}String"/>
 *       &lt;/choice>
 *       &lt;attribute name="source" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorSourceType", propOrder = { "resourceOrString" })
public class NavigatorSourceType extends Node {

    // Resource and String children share one list in document order and may interleave; each name
    // maps to its own Node subclass.
    @XmlElements({ @XmlElement(name = "Resource", type = CollectionResource.class),
            @XmlElement(name = "String", type = NavigatorString.class) })
    protected List<Node> resourceOrString;
    @XmlAttribute
    protected String source;

    /**
     * Gets the value of the resourceOrString property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the resourceOrString property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getResourceOrString().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CollectionResourceType } {@link NavigatorStringType }
     * 
     * 
     */
    public List<Node> getResourceOrString() {
        // Lazily created so callers can add to the result directly; merely calling it leaves an
        // empty, non-null list.
        if (this.resourceOrString == null) {
            this.resourceOrString = new ArrayList<Node>();
        }
        return this.resourceOrString;
    }

    // An empty list counts as unset, the same as a null one.
    public boolean isSetResourceOrString() {
        return ((this.resourceOrString != null) && (!this.resourceOrString.isEmpty()));
    }

    // Drops the list; references returned earlier are detached and a later get starts empty.
    public void unsetResourceOrString() {
        this.resourceOrString = null;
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

    public boolean isSetSource() {
        return (this.source != null);
    }

}
