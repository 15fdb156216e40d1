package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so the getters and setters are bypassed during unmarshalling and
 * any logic added to them is not applied to parsed input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CollectionResourceType")
public class CollectionResourceType extends Node {

    @XmlAttribute
    protected String name;
    /**
     * Marked required in the schema binding, but nothing here enforces it; a programmatically
     * built instance can still hold null.
     */
    @XmlAttribute(required = true)
    protected String source;

    /**
     * Gets the value of the name property.
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns true if name is set.
     * 
     */
    public boolean isSetName() {
        return (this.name!= null);
    }

    /**
     * Gets the value of the source property.
     * 
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Returns true if source is set.
     * 
     */
    public boolean isSetSource() {
        return (this.source!= null);
    }

}
