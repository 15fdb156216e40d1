package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for PackageFilesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageFilesType", propOrder = {
    "artBoxOrAuthorOrBackground"
})
public class PackageFilesType extends Node {

    // Each child element arrives wrapped in a JAXBElement, so its element name stays with it. Many
    // of these names share a Node subtype, and only the wrapper tells them apart. Document order
    // of the mixed children is kept in this one list.
    @XmlElementRefs({
        @XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Author", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Title", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoPageLabels", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "FilenameEncoding", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BleedBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoComments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ArtBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Comments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "File", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "FieldData", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoWatermarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoHeaders", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoLinks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TrimBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Subject", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoFileAttachments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Metadata", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PDF", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageOverlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Bookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoThumbnails", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoFooters", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageUnderlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoBookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Links", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Keywords", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageMargins", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoXFA", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Transform", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoJavaScripts", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Description", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageRotation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoForms", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "JavaScript", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoBackgrounds", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends Node>> artBoxOrAuthorOrBackground;
    // The String attributes below have no default in their getters. A null result means the
    // attribute was absent from the XML.
    @XmlAttribute
    protected String access;
    // This is a Boolean rather than a boolean so that "absent" can be told apart from false. The
    // getter maps absent to true.
    @XmlAttribute
    protected Boolean includeSubFolders;
    // The Java field has a leading underscore because import is a reserved word. The name
    // attribute keeps the XML name "import".
    @XmlAttribute(name = "import")
    protected String _import;
    @XmlAttribute
    protected String matchMode;
    @XmlAttribute
    protected String nameKey;
    @XmlAttribute
    protected String nameKeys;
    @XmlAttribute
    protected Boolean required;
    @XmlAttribute
    protected String source;
    @XmlAttribute
    protected String sourceMatch;

    /**
     * Gets the value of the artBoxOrAuthorOrBackground property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the artBoxOrAuthorOrBackground property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArtBoxOrAuthorOrBackground().add(newItem);
     * </pre>
     * 
     * 
     * @return
     *     The value of the artBoxOrAuthorOrBackground property.
     */
    public List<JAXBElement<? extends Node>> getArtBoxOrAuthorOrBackground() {
        // The list is created lazily, so this getter never returns null. Calling it makes the list
        // non-null but leaves it empty, and an empty list still reports isSet as false.
        if (artBoxOrAuthorOrBackground == null) {
            artBoxOrAuthorOrBackground = new ArrayList<JAXBElement<? extends Node>>();
        }
        return this.artBoxOrAuthorOrBackground;
    }

    /**
     * Returns <tt>true</tt> if this list has any content.
     */
    public boolean isSetArtBoxOrAuthorOrBackground() {
        // Both a null list and an empty list count as unset. A caller cannot tell them apart
        // through this method.
        return ((this.artBoxOrAuthorOrBackground!= null)&&(!this.artBoxOrAuthorOrBackground.isEmpty()));
    }

    /**
     * Discards this list (sets it to <tt>null</tt>).
     * 
     */
    public void unsetArtBoxOrAuthorOrBackground() {
        // After this, the next getter call builds a fresh empty list. Any reference held from
        // earlier is no longer attached to this object.
        this.artBoxOrAuthorOrBackground = null;
    }

    /**
     * Gets the value of the access property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccess() {
        return access;
    }

    /**
     * Sets the value of the access property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccess(String value) {
        this.access = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetAccess() {
        return (this.access!= null);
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
        // When the attribute is absent, subfolders are included. Use isSetIncludeSubFolders to
        // tell a default true from an explicit true.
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
        // The value is autoboxed, so any call to this setter marks the property as set, even with
        // true.
        this.includeSubFolders = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetIncludeSubFolders() {
        return (this.includeSubFolders!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
     */
    public void unsetIncludeSubFolders() {
        this.includeSubFolders = null;
    }

    /**
     * Gets the value of the import property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImport() {
        return _import;
    }

    /**
     * Sets the value of the import property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImport(String value) {
        this._import = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetImport() {
        return (this._import!= null);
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
        // When the attribute is absent, the getter reports "Include". The stored field stays null,
        // so isSetMatchMode still returns false.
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetMatchMode() {
        // This tests the raw field, not the getter, which never returns null.
        return (this.matchMode!= null);
    }

    /**
     * Gets the value of the nameKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNameKey() {
        return nameKey;
    }

    /**
     * Sets the value of the nameKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameKey(String value) {
        this.nameKey = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetNameKey() {
        return (this.nameKey!= null);
    }

    /**
     * Gets the value of the nameKeys property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNameKeys() {
        return nameKeys;
    }

    /**
     * Sets the value of the nameKeys property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameKeys(String value) {
        this.nameKeys = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetNameKeys() {
        return (this.nameKeys!= null);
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
        // When the attribute is absent, the element is treated as required (true).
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
        // Because of autoboxing, setRequired(true) differs from unsetRequired() only in what
        // isSetRequired reports. The getter returns true either way.
        this.required = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetRequired() {
        return (this.required!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
     */
    public void unsetRequired() {
        // This restores the default of true seen through isRequired.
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetSource() {
        return (this.source!= null);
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetSourceMatch() {
        return (this.sourceMatch!= null);
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;simpleContent&gt;
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;string"&gt;
     *     &lt;/extension&gt;
     *   &lt;/simpleContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Description
    extends Node
    {

        // The element's text body is bound to this field. There are no child elements in this
        // class.
        @XmlValue
        protected String content;

        /**
         * Gets the value of the content property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContent() {
            return content;
        }

        /**
         * Sets the value of the content property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContent(String value) {
            this.content = value;
        }

        /**
         * Returns <tt>true</tt> if this property is explicitly set.
         */
        public boolean isSetContent() {
            // Null means no text was bound. An empty element may still produce a non-null empty
            // string.
            return (this.content!= null);
        }

    }

}
