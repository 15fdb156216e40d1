/*
 * Holds one PDF source element of a DDX document as a JAXB-bound object. With field access,
 * unmarshalling writes the annotated fields directly and marshalling reads them back, so the
 * accessors below serve Java callers. Child elements go into one list of JAXBElement wrappers, in
 * document order, and the attributes go into nullable fields. For an attribute with a default, the
 * getter substitutes that default when the field is null, while the matching isSet method reports
 * whether the attribute was really present. Boolean attributes are boxed so that absent and false
 * stay distinct.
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
 * <p>Java class for PDFSourceType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="PDFSourceType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}Node">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoLinks"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Links"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}BleedBox"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageUnderlay"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Footer"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}FileAttachments"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PackageFiles"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoPortfolio"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TrimBox"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Background"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoComments"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoHeaders"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}ArtBox"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}XFAData"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageSize"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TargetLocale"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoPackageFiles"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageRotation"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}XFAConversionSettings"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PDFGenerationSettings"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Watermark"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoThumbnails"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoFooters"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageContent"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageOverlay"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageLabel"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}LinkAlias"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Portfolio"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Package"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Folder"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoWatermarks"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoBackgrounds"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoFileAttachments"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}RichMedia"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Bookmarks"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoPageLabels"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoForms"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageMargins"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoBookmarks"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Comments"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Transform"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoJavaScripts"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoXFA"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoPackage"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Header"/>
 *       &lt;/choice>
 *       &lt;attribute name="access" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="baseDocument" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="bookmarkTitle" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="includeInTOC" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="includeSubFolders" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="layerLabel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="matchMode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="pages" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="select" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="source" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sourceMatch" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sortLocale" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sortOrder" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PDFSourceType", propOrder = {
        "artBoxOrBackgroundOrBleedBox"
})
public class PDFSourceType
        extends Node {

    // Any of the listed child elements, in any mix and count, lands in this single list in the
    // order it appears. Each entry is a JAXBElement, so the element name travels with its Node
    // value and can be written back unchanged. To accept a new child element name, add an entry
    // here; the class's propOrder names this field as its only element content.
    @XmlElementRefs({
            @XmlElementRef(name = "NoLinks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Links", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "BleedBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PageUnderlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "FileAttachments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PackageFiles", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoPortfolio", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "TrimBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoComments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoHeaders", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "ArtBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "XFAData", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PageSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoPackageFiles", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PageRotation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "XFAConversionSettings", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PDFGenerationSettings", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoThumbnails", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoFooters", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PageOverlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "LinkAlias", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Portfolio", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Package", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Folder", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoWatermarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoBackgrounds", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoFileAttachments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "RichMedia", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Bookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoPageLabels", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoForms", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "PageMargins", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoBookmarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Comments", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Transform", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoJavaScripts", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoXFA", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "NoPackage", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
            @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends Node>> artBoxOrBackgroundOrBleedBox;

    // No default: an absent attribute means null here and from getSource.
    @XmlAttribute
    protected String source;

    // Like source, this is null when absent, and getSourceMatch supplies no default.
    @XmlAttribute
    protected String sourceMatch;

    // Null when absent; getPages then reports "1-last" without storing it, so marshalling still
    // omits the attribute.
    @XmlAttribute
    protected String pages;

    // No default; null when absent.
    @XmlAttribute
    protected String access;

    // Boxed so there are three states: null for absent, TRUE and FALSE. isBaseDocument folds null
    // into false, while isSetBaseDocument and unsetBaseDocument work on the null state.
    @XmlAttribute
    protected Boolean baseDocument;

    @XmlAttribute
    protected String bookmarkTitle;

    // Null when absent, and isIncludeInTOC reads that as true, unlike baseDocument, whose absent
    // value reads as false.
    @XmlAttribute
    protected Boolean includeInTOC;

    // Null when absent, read as true by isIncludeSubFolders.
    @XmlAttribute
    protected Boolean includeSubFolders;

    @XmlAttribute
    protected String layerLabel;

    // Null when absent, reported as "Include" by getMatchMode.
    @XmlAttribute
    protected String matchMode;

    // Null when absent, read as true by isRequired, so a source counts as required unless the XML
    // says required="false".
    @XmlAttribute
    protected Boolean required;

    // Null when absent, reported as "1-last" by getSelect, the same fallback text that pages uses.
    @XmlAttribute
    protected String select;

    @XmlAttribute
    protected String sortLocale;

    // Null when absent, reported as "Ascending" by getSortOrder.
    @XmlAttribute
    protected String sortOrder;

    // Creates the list on first call and returns the live list, not a copy, so callers add, remove
    // or reorder children through it; there is no setter. Calling this on an object with no
    // children leaves an empty list behind, which isSetArtBoxOrBackgroundOrBleedBox still treats
    // as unset.
    public List<JAXBElement<? extends Node>> getArtBoxOrBackgroundOrBleedBox() {
        if (artBoxOrBackgroundOrBleedBox == null) {
            artBoxOrBackgroundOrBleedBox = new ArrayList<JAXBElement<? extends Node>>();
        }
        return this.artBoxOrBackgroundOrBleedBox;
    }

    // True only for a non-null, non-empty list, because null and an empty list both count as no
    // children. For example, right after getArtBoxOrBackgroundOrBleedBox on a fresh object, this
    // still returns false.
    public boolean isSetArtBoxOrBackgroundOrBleedBox() {
        return ((this.artBoxOrBackgroundOrBleedBox != null) && (!this.artBoxOrBackgroundOrBleedBox.isEmpty()));
    }

    // Drops the whole list. A list obtained earlier keeps its entries but is no longer attached,
    // and the next getter call starts a new empty list.
    public void unsetArtBoxOrBackgroundOrBleedBox() {
        this.artBoxOrBackgroundOrBleedBox = null;
    }

    public String getSource() {
        return source;
    }

    // String attributes have no unset method. Passing null here is the way to make the attribute
    // absent again, after which isSetSource returns false.
    public void setSource(String value) {
        this.source = value;
    }

    public boolean isSetSource() {
        return (this.source != null);
    }

    public String getSourceMatch() {
        return sourceMatch;
    }

    public void setSourceMatch(String value) {
        this.sourceMatch = value;
    }

    public boolean isSetSourceMatch() {
        return (this.sourceMatch != null);
    }

    // Returns the stored range, or "1-last" when the attribute was absent. For example, an element
    // without pages gives "1-last" here while isSetPages is false, so callers that must tell an
    // explicit "1-last" from a missing attribute need isSetPages.
    public String getPages() {
        if (pages == null) {
            return "1-last";
        } else {
            return pages;
        }
    }

    // Storing null restores the default reading: getPages returns "1-last" and isSetPages returns
    // false.
    public void setPages(String value) {
        this.pages = value;
    }

    public boolean isSetPages() {
        return (this.pages != null);
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String value) {
        this.access = value;
    }

    public boolean isSetAccess() {
        return (this.access != null);
    }

    // Absent reads as false, so true needs an explicit baseDocument="true".
    public boolean isBaseDocument() {
        if (baseDocument == null) {
            return false;
        } else {
            return baseDocument;
        }
    }

    // Takes a primitive, so it always stores TRUE or FALSE and cannot clear the value; use
    // unsetBaseDocument for that. Even setting false marks the attribute as present.
    public void setBaseDocument(boolean value) {
        this.baseDocument = value;
    }

    public boolean isSetBaseDocument() {
        return (this.baseDocument != null);
    }

    // Returns the field to null, so isBaseDocument falls back to false and isSetBaseDocument
    // returns false.
    public void unsetBaseDocument() {
        this.baseDocument = null;
    }

    public String getBookmarkTitle() {
        return bookmarkTitle;
    }

    public void setBookmarkTitle(String value) {
        this.bookmarkTitle = value;
    }

    public boolean isSetBookmarkTitle() {
        return (this.bookmarkTitle != null);
    }

    // Absent reads as true; only an explicit false returns false.
    public boolean isIncludeInTOC() {
        if (includeInTOC == null) {
            return true;
        } else {
            return includeInTOC;
        }
    }

    // Storing true matches the default reading, but isSetIncludeInTOC then becomes true. Because
    // the field is now non-null, the attribute is also written out on marshalling.
    public void setIncludeInTOC(boolean value) {
        this.includeInTOC = value;
    }

    public boolean isSetIncludeInTOC() {
        return (this.includeInTOC != null);
    }

    public void unsetIncludeInTOC() {
        this.includeInTOC = null;
    }

    // Absent reads as true, the same rule as includeInTOC.
    public boolean isIncludeSubFolders() {
        if (includeSubFolders == null) {
            return true;
        } else {
            return includeSubFolders;
        }
    }

    public void setIncludeSubFolders(boolean value) {
        this.includeSubFolders = value;
    }

    public boolean isSetIncludeSubFolders() {
        return (this.includeSubFolders != null);
    }

    public void unsetIncludeSubFolders() {
        this.includeSubFolders = null;
    }

    public String getLayerLabel() {
        return layerLabel;
    }

    public void setLayerLabel(String value) {
        this.layerLabel = value;
    }

    public boolean isSetLayerLabel() {
        return (this.layerLabel != null);
    }

    // Returns "Include" when the attribute was absent. Any stored string is returned as is,
    // without being checked against a list of modes.
    public String getMatchMode() {
        if (matchMode == null) {
            return "Include";
        } else {
            return matchMode;
        }
    }

    public void setMatchMode(String value) {
        this.matchMode = value;
    }

    public boolean isSetMatchMode() {
        return (this.matchMode != null);
    }

    // Absent reads as true. For example, a source with no required attribute gives true here and
    // false from isSetRequired.
    public boolean isRequired() {
        if (required == null) {
            return true;
        } else {
            return required;
        }
    }

    // As with setIncludeInTOC, storing the default value true still makes isSetRequired true and
    // puts the attribute into marshalled output.
    public void setRequired(boolean value) {
        this.required = value;
    }

    public boolean isSetRequired() {
        return (this.required != null);
    }

    public void unsetRequired() {
        this.required = null;
    }

    // Returns "1-last" when absent, the same fallback as getPages, although the two fields are set
    // and read independently.
    public String getSelect() {
        if (select == null) {
            return "1-last";
        } else {
            return select;
        }
    }

    public void setSelect(String value) {
        this.select = value;
    }

    public boolean isSetSelect() {
        return (this.select != null);
    }

    public String getSortLocale() {
        return sortLocale;
    }

    public void setSortLocale(String value) {
        this.sortLocale = value;
    }

    public boolean isSetSortLocale() {
        return (this.sortLocale != null);
    }

    // Returns "Ascending" when absent; any stored string is returned as is.
    public String getSortOrder() {
        if (sortOrder == null) {
            return "Ascending";
        } else {
            return sortOrder;
        }
    }

    public void setSortOrder(String value) {
        this.sortOrder = value;
    }

    public boolean isSetSortOrder() {
        return (this.sortOrder != null);
    }

}
