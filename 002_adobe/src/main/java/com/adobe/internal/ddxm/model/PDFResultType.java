/*
 * Holds one DDX result element as a JAXB-bound object: the child elements go into a single ordered
 * list, and the XML attributes go into separate fields. JAXB fills and reads the fields directly
 * when unmarshalling and marshalling, so the defaults in the getters never reach the XML. When an
 * attribute is absent, format reads as "PDF", return reads as true, and mergeLayers, sortBookmarks
 * and optimizeFont read as false. The isSet methods tell an absent attribute apart from one that
 * holds its default value, and the unset methods restore the null that makes marshalling omit the
 * attribute.
 */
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

/**
 * FIELD access binds the fields themselves rather than the getters, so an unset format is written
 * back with no format attribute instead of as "PDF".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PDFResultType", propOrder = {
    "artBoxOrAuthorOrBackground"
})
public class PDFResultType
    extends Node {

    // Every listed child kind, all in the DDX 1.0 namespace, lands in this one list in document
    // order, each wrapped in a JAXBElement whose QName records the element name. The element type
    // is only known to be a Node, so consumers must check getName() to tell a Watermark entry from
    // a Bookmarks entry. Supporting another child kind means adding an entry here.
    @XmlElementRefs({
        @XmlElementRef(name = "FileSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ArtBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageRotation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoPackage", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Transform", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoHeaders", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageUnderlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoPortfolio", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Author", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageOverlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "FileAttachments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Comments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Subject", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoBackgrounds", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PDFGroup", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoXFA", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Portfolio", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BlankPage", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "XFAConversionSettings", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PDFGenerationSettings", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "DDXProcessorSetting", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoFileAttachments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "RichMedia", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Bookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TrimBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "XDP", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PackageFiles", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoJavaScripts", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Title", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Keywords", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoFooters", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TableOfContents", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Metadata", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoPackageFiles", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoLinks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Links", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoThumbnails", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "JavaScript", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Package", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoForms", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ReaderRights", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "FilenameEncoding", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Folder", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoPageLabels", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PDF", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageMargins", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoComments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoBookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BleedBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoWatermarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends Node>> artBoxOrAuthorOrBackground;
    // Required only in the binding: JAXB does not enforce it unless a schema is set for
    // validation, so this field can still be null, which isSetResult reports.
    @XmlAttribute(required = true)
    protected String result;
    @XmlAttribute
    protected String format;
    // The Java field cannot be called return because that is a keyword, so the annotation maps it
    // back to the XML attribute name.
    @XmlAttribute(name = "return")
    protected Boolean _return;
    @XmlAttribute
    protected String initialView;
    @XmlAttribute
    protected String save;
    @XmlAttribute
    protected String encryption;
    @XmlAttribute
    protected String certification;
    @XmlAttribute
    protected String readerUsageRights;
    @XmlAttribute
    protected Boolean mergeLayers;
    @XmlAttribute
    protected Boolean sortBookmarks;
    @XmlAttribute
    protected String pdfa;
    @XmlAttribute
    protected Boolean optimizeFont;

    // Lazily creates the list and returns the live reference, so callers add or remove children by
    // changing the returned list; there is no setter. After unsetArtBoxOrAuthorOrBackground, the
    // next call creates a fresh empty list.
    public List<JAXBElement<? extends Node>> getArtBoxOrAuthorOrBackground() {
        if (artBoxOrAuthorOrBackground == null) {
            artBoxOrAuthorOrBackground = new ArrayList<JAXBElement<? extends Node>>();
        }
        return this.artBoxOrAuthorOrBackground;
    }

    // Treats an empty list as unset, so calling the getter alone, which creates an empty list,
    // does not make this report true.
    public boolean isSetArtBoxOrAuthorOrBackground() {
        return ((this.artBoxOrAuthorOrBackground!= null)&&(!this.artBoxOrAuthorOrBackground.isEmpty()));
    }

    // Only drops this object's reference; a list obtained earlier from the getter keeps its
    // contents but is no longer attached to this element.
    public void unsetArtBoxOrAuthorOrBackground() {
        this.artBoxOrAuthorOrBackground = null;
    }

    // Returns the raw value, which is null when the attribute was missing from the input.
    public String getResult() {
        return result;
    }

    public void setResult(String value) {
        this.result = value;
    }

    public boolean isSetResult() {
        return (this.result!= null);
    }

    // Falls back to "PDF" only when the field is null; isSetFormat still returns false in that
    // case. There is no unset method, so setFormat(null) is how to return to the default.
    public String getFormat() {
        if (format == null) {
            return "PDF";
        } else {
            return format;
        }
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public boolean isSetFormat() {
        return (this.format!= null);
    }

    // An absent return attribute reads as true. A caller that needs to know whether true was
    // written explicitly must use isSetReturn.
    public boolean isReturn() {
        if (_return == null) {
            return true;
        } else {
            return _return;
        }
    }

    // The primitive parameter is autoboxed, so this setter can never restore null; unsetReturn
    // does that.
    public void setReturn(boolean value) {
        this._return = value;
    }

    public boolean isSetReturn() {
        return (this._return!= null);
    }

    // Resets to absent, after which isReturn reads true again and marshalling omits the attribute.
    public void unsetReturn() {
        this._return = null;
    }

    // No default applies here: null means the attribute was absent. The same holds for save,
    // encryption, certification and readerUsageRights.
    public String getInitialView() {
        return initialView;
    }

    public void setInitialView(String value) {
        this.initialView = value;
    }

    public boolean isSetInitialView() {
        return (this.initialView!= null);
    }

    // Returns the stored string as-is; nothing here checks it against a set of allowed values.
    public String getSave() {
        return save;
    }

    public void setSave(String value) {
        this.save = value;
    }

    public boolean isSetSave() {
        return (this.save!= null);
    }

    // Null when no encryption attribute was given; the string is not interpreted at this level.
    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String value) {
        this.encryption = value;
    }

    public boolean isSetEncryption() {
        return (this.encryption!= null);
    }

    // Null when the certification attribute is absent, and isSetCertification is then false.
    public String getCertification() {
        return certification;
    }

    public void setCertification(String value) {
        this.certification = value;
    }

    public boolean isSetCertification() {
        return (this.certification!= null);
    }

    // Returns null when the readerUsageRights attribute was not supplied.
    public String getReaderUsageRights() {
        return readerUsageRights;
    }

    public void setReaderUsageRights(String value) {
        this.readerUsageRights = value;
    }

    public boolean isSetReaderUsageRights() {
        return (this.readerUsageRights!= null);
    }

    // False means either absent or explicitly false; isSetMergeLayers separates the two, for
    // example false paired with true from isSetMergeLayers means the document said false.
    public boolean isMergeLayers() {
        if (mergeLayers == null) {
            return false;
        } else {
            return mergeLayers;
        }
    }

    // Autoboxed like setReturn, so only unsetMergeLayers brings back the absent state.
    public void setMergeLayers(boolean value) {
        this.mergeLayers = value;
    }

    public boolean isSetMergeLayers() {
        return (this.mergeLayers!= null);
    }

    public void unsetMergeLayers() {
        this.mergeLayers = null;
    }

    // Same default rule as isMergeLayers: null reads as false.
    public boolean isSortBookmarks() {
        if (sortBookmarks == null) {
            return false;
        } else {
            return sortBookmarks;
        }
    }

    // Setting false stores an explicit value, so isSetSortBookmarks becomes true and marshalling
    // writes sortBookmarks="false".
    public void setSortBookmarks(boolean value) {
        this.sortBookmarks = value;
    }

    public boolean isSetSortBookmarks() {
        return (this.sortBookmarks!= null);
    }

    // Returns to the absent state, so the attribute is dropped from marshalled output.
    public void unsetSortBookmarks() {
        this.sortBookmarks = null;
    }

    // Returns the raw string, or null when absent. With no unset method, setPdfa(null) clears it.
    public String getPdfa() {
        return pdfa;
    }

    public void setPdfa(String value) {
        this.pdfa = value;
    }

    public boolean isSetPdfa() {
        return (this.pdfa!= null);
    }

    // Null reads as false, matching the other optional boolean attributes.
    public boolean isOptimizeFont() {
        if (optimizeFont == null) {
            return false;
        } else {
            return optimizeFont;
        }
    }

    // Because the value is boxed, isSetOptimizeFont reports true after any call here, even for
    // false.
    public void setOptimizeFont(boolean value) {
        this.optimizeFont = value;
    }

    public boolean isSetOptimizeFont() {
        return (this.optimizeFont!= null);
    }

    // Clears the explicit value, so isOptimizeFont falls back to false and isSetOptimizeFont
    // returns false.
    public void unsetOptimizeFont() {
        this.optimizeFont = null;
    }



}
