package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.FieldDisplay;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisplayOrderType", propOrder = {
    "field"
})
public class DisplayOrderType extends Node {

    // The list is declared with FieldDisplayType but JAXB instantiates FieldDisplay for each Field
    // element.
    @XmlElement(name = "Field", type = FieldDisplay.class)
    protected List<FieldDisplayType> field;
    @XmlAttribute
    protected String styleReference;

    /**
     * Gets the value of the field property.
     * 
     */
    public List<FieldDisplayType> getField() {
        // Created lazily; the list order is the display order of the fields.
        if (field == null) {
            field = new ArrayList<FieldDisplayType>();
        }
        return this.field;
    }

    /**
     * Returns true if field is set.
     * 
     */
    public boolean isSetField() {
        return ((this.field!= null)&&(!this.field.isEmpty()));
    }

    /**
     * Unsets the value of the field property.
     * 
     */
    public void unsetField() {
        this.field = null;
    }

    /**
     * Gets the value of the styleReference property.
     * 
     */
    public String getStyleReference() {
        return styleReference;
    }

    /**
     * Sets the value of the styleReference property.
     * 
     */
    public void setStyleReference(String value) {
        this.styleReference = value;
    }

    /**
     * Returns true if styleReference is set.
     * 
     */
    public boolean isSetStyleReference() {
        return (this.styleReference!= null);
    }

}
