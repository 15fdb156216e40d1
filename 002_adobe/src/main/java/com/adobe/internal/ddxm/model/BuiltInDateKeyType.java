package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries only a styleReference; no default is given, so the getter can return null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuiltInDateKeyType")
public class BuiltInDateKeyType  extends Node
{

    @XmlAttribute
    protected String styleReference;

    /**
     * Gets the value of the styleReference property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStyleReference()
    {
        // Null when the attribute is absent; callers must check isSetStyleReference or handle
        // null.
        return styleReference;
    }

    /**
     * Sets the value of the styleReference property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setStyleReference(String value)
    {
        this.styleReference = value;
    }

    /**
     * Returns true if styleReference is set.
     * 
     */
    public boolean isSetStyleReference()
    {
        return this.styleReference != null;
    }

}
