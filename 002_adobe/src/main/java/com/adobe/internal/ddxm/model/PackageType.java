package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.packages.DisplayOrder;
import com.adobe.internal.ddxm.ddx.packages.Schema;
import com.adobe.internal.ddxm.ddx.packages.SortOrder;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PackageType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageType", propOrder = {
    "displayOrderOrPDFOrSchema"
})
public class PackageType extends Node {

    // Each child's concrete class records which element name it came from. A PDFSource is written
    // back as "PDF", and so on. Elements of any other name are not bound to this list.
    @XmlElements({
        @XmlElement(name = "PDF", type = PDFSource.class),
        @XmlElement(name = "TargetLocale", type = TargetLocale.class),
        @XmlElement(name = "Schema", type = Schema.class),
        @XmlElement(name = "SortOrder", type = SortOrder.class),
        @XmlElement(name = "DisplayOrder", type = DisplayOrder.class)
    })
    protected List<Node> displayOrderOrPDFOrSchema;
    // This getter has no default. Null means the attribute is absent.
    @XmlAttribute
    protected String styleReference;

    /**
     * Gets the value of the displayOrderOrPDFOrSchema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the displayOrderOrPDFOrSchema property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDisplayOrderOrPDFOrSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TargetLocale }
     * {@link DisplayOrder }
     * {@link PDFSource }
     * {@link Schema }
     * {@link SortOrder }
     * 
     * 
     * @return
     *     The value of the displayOrderOrPDFOrSchema property.
     */
    public List<Node> getDisplayOrderOrPDFOrSchema() {
        // The list is created on first access, so the getter never returns null. An empty list
        // still reports isSet as false.
        if (displayOrderOrPDFOrSchema == null) {
            displayOrderOrPDFOrSchema = new ArrayList<Node>();
        }
        return this.displayOrderOrPDFOrSchema;
    }

    /**
     * Returns <tt>true</tt> if this list has any content.
     */
    public boolean isSetDisplayOrderOrPDFOrSchema() {
        // Both a null list and an empty list count as unset.
        return ((this.displayOrderOrPDFOrSchema!= null)&&(!this.displayOrderOrPDFOrSchema.isEmpty()));
    }

    /**
     * Discards this list (sets it to <tt>null</tt>).
     * 
     */
    public void unsetDisplayOrderOrPDFOrSchema() {
        this.displayOrderOrPDFOrSchema = null;
    }

    /**
     * Gets the value of the styleReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStyleReference() {
        return styleReference;
    }

    /**
     * Sets the value of the styleReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStyleReference(String value) {
        this.styleReference = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetStyleReference() {
        return (this.styleReference!= null);
    }

}
