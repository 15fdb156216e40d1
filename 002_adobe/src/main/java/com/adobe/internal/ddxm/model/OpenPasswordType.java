package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for OpenPasswordType complex type: the password, given as the element's text,
 * that opens the resulting PDF.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpenPasswordType", propOrder = {
    "value"
})
public class OpenPasswordType
    extends Node
{

    // Bound to the element's text, so the password has no child element or attribute. With no
    // setter, JAXB fills it through the field (FIELD access).
    @XmlValue
    protected String value;

    /**
     * Gets the value of the value property.
     */
    public String getValue() {
        return value;
    }

}
