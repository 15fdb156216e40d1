package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for one sort key, made of a field name and a direction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldSortType")
public class FieldSortType
    extends Node
{

    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute
    protected Boolean ascending;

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

    public boolean isSetName() {
        return (this.name!= null);
    }

    /**
     * Gets the value of the ascending property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isAscending() {
        // An absent ascending attribute reads as true, so sorting is ascending unless false is
        // given explicitly.
        if (ascending == null) {
            return true;
        } else {
            return ascending;
        }
    }

    /**
     * Sets the value of the ascending property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAscending(boolean value) {
        this.ascending = value;
    }

    public boolean isSetAscending() {
        return (this.ascending!= null);
    }

    /**
     * Restores the default direction and drops the attribute from marshalled output.
     */
    public void unsetAscending() {
        this.ascending = null;
    }

}
