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
 * <p>XDPSourceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XDPSourceType">
 *   &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *     &lt;element name="XDPContent" type="{http://ns.adobe.com/DDX/1.0/}XDPContentType"/>
 *   &lt;/sequence>
 *   &lt;attribute name="sortOrder" type="{http://www.w3.org/2001/XMLSchema}token" default="Ascending" />
 *   &lt;attribute name="select" type="{http://www.w3.org/2001/XMLSchema}string" default="1-last" />
 *   &lt;attribute name="sortLocale" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="matchMode" type="{http://www.w3.org/2001/XMLSchema}token" default="Include" />
 *   &lt;attribute name="sourceMatch" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="required" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *   &lt;attribute name="source" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="baseDocument" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *   &lt;attribute name="includeSubFolders" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *   &lt;attribute name="fragment" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="retainInsertionPoints" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="removeInsertionPoints" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="resolveAssets" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDPSourceType", propOrder = {
    "xdpContent"
})
public class XDPSourceType
    extends Node
{

    // The element name XDPContent is bound to the XDPContent class, so unmarshalled items are
    // XDPContent instances stored under the XDPContentType list type.
    @XmlElement(name = "XDPContent", type = XDPContent.class)
    protected List<XDPContentType> xdpContent;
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
    // This and the other Boolean attributes are boxed, so null can stand for "attribute absent"
    // apart from an explicit false.
    @XmlAttribute
    protected Boolean required;
    @XmlAttribute
    protected String source;
    @XmlAttribute
    protected Boolean baseDocument;
    @XmlAttribute
    protected Boolean includeSubFolders;
    @XmlAttribute
    protected String fragment;
    @XmlAttribute
    protected String retainInsertionPoints;
    @XmlAttribute
    protected String removeInsertionPoints;
    // Left null when absent, and the getter then substitutes NONE.
    @XmlAttribute
    protected XDPResolveAssetsType resolveAssets;

    /**
     * Gets the value of the xdpContent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xdpContent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXDPContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XDPContent }
     * 
     * 
     */
    public List<XDPContentType> getXDPContent() {
        // The list is created lazily, so isSetXDPContent() stays false until an item is added.
        if (xdpContent == null) {
            xdpContent = new ArrayList<XDPContentType>();
        }
        return this.xdpContent;
    }

    /**
     * Returns true if {@link #getXDPContent()} has been set.
     * 
     * @return true if at least one item exists in xdpContent
     */
    public boolean isSetXDPContent() {
        // An empty list is treated the same as an absent one.
        return ((this.xdpContent!= null)&&(!this.xdpContent.isEmpty()));
    }

    /**
     * Unsets the xdpContent property (so that {@link #isSetXDPContent()} will return false).
     */
    public void unsetXDPContent() {
        this.xdpContent = null;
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
        // Absent sortOrder reads as "Ascending", the schema default. The value is returned
        // unchecked, so any token the document supplies passes through.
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
     * Returns true if {@link #getSortOrder()} has been set.
     * 
     * @return true if {@link #getSortOrder()} has been set.
     */
    public boolean isSetSortOrder() {
        return (this.sortOrder!= null);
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
        // Absent select reads as "1-last", the schema default. The string is returned as written,
        // without being parsed here.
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
     * Returns true if {@link #getSelect()} has been set.
     * 
     * @return true if {@link #getSelect()} has been set.
     */
    public boolean isSetSelect() {
        return (this.select!= null);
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
     * Returns true if {@link #getSortLocale()} has been set.
     * 
     * @return true if {@link #getSortLocale()} has been set.
     */
    public boolean isSetSortLocale() {
        return (this.sortLocale!= null);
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
        // Absent matchMode reads as "Include", the schema default.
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
     * Returns true if {@link #getMatchMode()} has been set.
     * 
     * @return true if {@link #getMatchMode()} has been set.
     */
    public boolean isSetMatchMode() {
        return (this.matchMode!= null);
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
     * Returns true if {@link #getSourceMatch()} has been set.
     * 
     * @return true if {@link #getSourceMatch()} has been set.
     */
    public boolean isSetSourceMatch() {
        return (this.sourceMatch!= null);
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
        // Absent required reads as true, so a source counts as required unless it is explicitly
        // set to false.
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
     * Returns true if {@link #isRequired()} has been set.
     * 
     * @return true if isRequired() has been set.
     */
    public boolean isSetRequired() {
        return (this.required!= null);
    }

    /**
     * Unsets the required property (so that {@link #isSetRequired()} will return false).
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
     * Returns true if {@link #getSource()} has been set.
     * 
     * @return true if {@link #getSource()} has been set.
     */
    public boolean isSetSource() {
        return (this.source!= null);
    }

    /**
     * Gets the value of the baseDocument property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isBaseDocument() {
        // Absent baseDocument reads as false, the schema default. Note that this default differs
        // from required and includeSubFolders, which default to true.
        if (baseDocument == null) {
            return false;
        } else {
            return baseDocument;
        }
    }

    /**
     * Sets the value of the baseDocument property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBaseDocument(boolean value) {
        this.baseDocument = value;
    }

    /**
     * Returns true if {@link #isBaseDocument()} has been set.
     * 
     * @return true if isBaseDocument() has been set.
     */
    public boolean isSetBaseDocument() {
        return (this.baseDocument!= null);
    }

    /**
     * Unsets the baseDocument property (so that {@link #isSetBaseDocument()} will return false).
     */
    public void unsetBaseDocument() {
        this.baseDocument = null;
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
        // Absent includeSubFolders reads as true, the schema default.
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
     * Returns true if {@link #isIncludeSubFolders()} has been set.
     * 
     * @return true if isIncludeSubFolders() has been set.
     */
    public boolean isSetIncludeSubFolders() {
        return (this.includeSubFolders!= null);
    }

    /**
     * Unsets the includeSubFolders property (so that {@link #isSetIncludeSubFolders()} will return false).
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
     * Returns true if {@link #getFragment()} has been set.
     * 
     * @return true if {@link #getFragment()} has been set.
     */
    public boolean isSetFragment() {
        return (this.fragment!= null);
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
     * Returns true if {@link #getRetainInsertionPoints()} has been set.
     * 
     * @return true if {@link #getRetainInsertionPoints()} has been set.
     */
    public boolean isSetRetainInsertionPoints() {
        return (this.retainInsertionPoints!= null);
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
     * Returns true if {@link #getRemoveInsertionPoints()} has been set.
     * 
     * @return true if {@link #getRemoveInsertionPoints()} has been set.
     */
    public boolean isSetRemoveInsertionPoints() {
        return (this.removeInsertionPoints!= null);
    }

    /**
     * Gets the value of the resolveAssets property.
     * 
     * @return
     *     possible object is
     *     {@link XDPResolveAssetsType }
     *     
     */
    public XDPResolveAssetsType getResolveAssets() {
        // A missing attribute reads as NONE, the same fallback XDPResultType uses.
        if (resolveAssets == null) {
            return XDPResolveAssetsType.NONE;
        } else {
            return resolveAssets;
        }
    }

    /**
     * Sets the value of the resolveAssets property.
     * 
     * @param value
     *     allowed object is
     *     {@link XDPResolveAssetsType }
     *     
     */
    public void setResolveAssets(XDPResolveAssetsType value) {
        this.resolveAssets = value;
    }

    /**
     * Returns true if {@link #getResolveAssets()} has been set.
     * 
     * @return true if {@link #getResolveAssets()} has been set.
     */
    public boolean isSetResolveAssets() {
        return (this.resolveAssets!= null);
    }

}
