package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.xfa.XDPContent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XDPContentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "XDPContentType",
    propOrder = {"xdpContent"})
public class XDPContentType extends Node {

    // The list is declared as XDPContentType, but JAXB creates XDPContent for these elements, so
    // they nest recursively.
    @XmlElement(name = "XDPContent", type = XDPContent.class)
    protected List<XDPContentType> xdpContent;

    // Required in the schema, but this class does not enforce it.
    @XmlAttribute(required = true)
    protected String insertionPoint;

    @XmlAttribute
    protected String sortOrder;

    @XmlAttribute
    protected String select;

    @XmlAttribute
    protected String sortLocale;

    @XmlAttribute
    protected String matchMode;

    @XmlAttribute
    protected String sourceMatch;

    // The field name matches the annotation attribute "required" but is unrelated to it. Absent
    // means true.
    @XmlAttribute
    protected Boolean required;

    @XmlAttribute
    protected String source;

    @XmlAttribute
    protected Boolean includeSubFolders;

    @XmlAttribute
    protected String fragment;

    @XmlAttribute
    protected String retainInsertionPoints;

    @XmlAttribute
    protected String removeInsertionPoints;

    /**
     * Gets the value of the xdpContent property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xdpContent property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getXDPContent().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link XDPContent }
     *
     *
     */
    public List<XDPContentType> getXDPContent() {
        // Created lazily. An empty list still counts as unset in isSetXDPContent.
        if (xdpContent == null) {
            xdpContent = new ArrayList<XDPContentType>();
        }
        return this.xdpContent;
    }

    /**
     * Returns {@code true} if the {@link #getXDPContent} has any non-default values.
     */
    public boolean isSetXDPContent() {
        return ((this.xdpContent != null) && (!this.xdpContent.isEmpty()));
    }

    /**
     * Unset the {@link #getXDPContent()} value to it's default state.
     */
    public void unsetXDPContent() {
        // Lists handed out earlier no longer belong to this element.
        this.xdpContent = null;
    }

    /**
     * Gets the value of the insertionPoint property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInsertionPoint() {
        return insertionPoint;
    }

    /**
     * Sets the value of the insertionPoint property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInsertionPoint(String value) {
        this.insertionPoint = value;
    }

    /**
     * Returns {@code true} if the {@link #getInsertionPoint} has any non-default values.
     */
    public boolean isSetInsertionPoint() {
        return (this.insertionPoint != null);
    }

    /**
     * Gets the value of the sortOrder property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSortOrder() {
        // The default "Ascending" is returned only when the attribute is absent.
        if (sortOrder == null) {
            return "Ascending";
        } else {
            return sortOrder;
        }
    }

    /**
     * Sets the value of the sortOrder property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSortOrder(String value) {
        this.sortOrder = value;
    }

    /**
     * Returns {@code true} if the {@link #getSortOrder} has any non-default values.
     */
    public boolean isSetSortOrder() {
        return (this.sortOrder != null);
    }

    /**
     * Gets the value of the select property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSelect() {
        // The default "1-last" is kept as an unparsed string.
        if (select == null) {
            return "1-last";
        } else {
            return select;
        }
    }

    /**
     * Sets the value of the select property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSelect(String value) {
        this.select = value;
    }

    /**
     * Returns {@code true} if the {@link #getSelect} has any non-default values.
     */
    public boolean isSetSelect() {
        return (this.select != null);
    }

    /**
     * Gets the value of the sortLocale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSortLocale() {
        // There is no default here. Null means no sort locale was given.
        return sortLocale;
    }

    /**
     * Sets the value of the sortLocale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSortLocale(String value) {
        this.sortLocale = value;
    }

    /**
     * Returns {@code true} if the {@link #getSortLocale} has any non-default values.
     */
    public boolean isSetSortLocale() {
        return (this.sortLocale != null);
    }

    /**
     * Gets the value of the matchMode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMatchMode() {
        // Match mode defaults to "Include" when absent.
        if (matchMode == null) {
            return "Include";
        } else {
            return matchMode;
        }
    }

    /**
     * Sets the value of the matchMode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMatchMode(String value) {
        this.matchMode = value;
    }

    /**
     * Returns {@code true} if the {@link #getMatchMode} has any non-default values.
     */
    public boolean isSetMatchMode() {
        return (this.matchMode != null);
    }

    /**
     * Gets the value of the sourceMatch property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSourceMatch() {
        // No default. This can be null even when matchMode has its default.
        return sourceMatch;
    }

    /**
     * Sets the value of the sourceMatch property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSourceMatch(String value) {
        this.sourceMatch = value;
    }

    /**
     * Returns {@code true} if the {@link #getSourceMatch} has any non-default values.
     */
    public boolean isSetSourceMatch() {
        return (this.sourceMatch != null);
    }

    /**
     * Gets the value of the required property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isRequired() {
        if (required == null) {
            return true;
        } else {
            return required;
        }
    }

    /**
     * Sets the value of the required property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setRequired(boolean value) {
        this.required = value;
    }

    /**
     * Returns {@code true} if the {@link #isRequired} has any non-default values.
     */
    public boolean isSetRequired() {
        return (this.required != null);
    }

    /**
     * Unset the {@link #isRequired()} value to it's default state.
     */
    public void unsetRequired() {
        this.required = null;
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
     * Returns {@code true} if the {@link #getSource} has any non-default values.
     */
    public boolean isSetSource() {
        return (this.source != null);
    }

    /**
     * Gets the value of the includeSubFolders property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isIncludeSubFolders() {
        // Sub-folders are included by default when the attribute is absent.
        if (includeSubFolders == null) {
            return true;
        } else {
            return includeSubFolders;
        }
    }

    /**
     * Sets the value of the includeSubFolders property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setIncludeSubFolders(boolean value) {
        this.includeSubFolders = value;
    }

    /**
     * Returns {@code true} if the {@link #isIncludeSubFolders} has any non-default values.
     */
    public boolean isSetIncludeSubFolders() {
        return (this.includeSubFolders != null);
    }

    /**
     * Unset the {@link #isIncludeSubFolders()} value to it's default state.
     */
    public void unsetIncludeSubFolders() {
        this.includeSubFolders = null;
    }

    /**
     * Gets the value of the fragment property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFragment() {
        return fragment;
    }

    /**
     * Sets the value of the fragment property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFragment(String value) {
        this.fragment = value;
    }

    /**
     * Returns {@code true} if the {@link #getFragment} has any non-default values.
     */
    public boolean isSetFragment() {
        return (this.fragment != null);
    }

    /**
     * Gets the value of the retainInsertionPoints property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRetainInsertionPoints() {
        // Both insertion-point attributes lack defaults and may both be null. Nothing here checks
        // whether they conflict.
        return retainInsertionPoints;
    }

    /**
     * Sets the value of the retainInsertionPoints property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRetainInsertionPoints(String value) {
        this.retainInsertionPoints = value;
    }

    /**
     * Returns {@code true} if the {@link #getRetainInsertionPoints} has any non-default values.
     */
    public boolean isSetRetainInsertionPoints() {
        return (this.retainInsertionPoints != null);
    }

    /**
     * Gets the value of the removeInsertionPoints property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRemoveInsertionPoints() {
        return removeInsertionPoints;
    }

    /**
     * Sets the value of the removeInsertionPoints property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRemoveInsertionPoints(String value) {
        this.removeInsertionPoints = value;
    }

    /**
     * Returns {@code true} if the {@link #getRemoveInsertionPoints} has any non-default values.
     */
    public boolean isSetRemoveInsertionPoints() {
        return (this.removeInsertionPoints != null);
    }

}
