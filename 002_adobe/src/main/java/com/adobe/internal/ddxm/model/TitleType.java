/*
 * Carries a title as the plain text body of a TitleType XML element; JAXB reads and writes the
 * value field directly, bypassing the accessors.
 */
package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TitleType", propOrder = {
    "value"
})
public class TitleType
    extends Node
{

    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // Presence is a plain null check, so unsetValue and setValue(null) have the same effect.
    public boolean isSetValue() {
        return (this.value!= null);
    }

    public void unsetValue() {
        this.value = null;
    }

}
