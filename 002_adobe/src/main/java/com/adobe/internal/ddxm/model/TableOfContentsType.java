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
 * <p>Java class for TableOfContentsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "TableOfContentsType",
    propOrder = {"artBoxOrBackgroundOrBleedBox"})
public class TableOfContentsType extends com.adobe.internal.ddxm.ddx.Node {

    // Each entry keeps its element name in the JAXBElement wrapper, which lets the many DDX
    // element types share one list, in document order. Changing an element's name or namespace
    // here stops it from being bound on read or write.
    @XmlElementRefs({
        @XmlElementRef(name = "PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TrimBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageUnderlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageRotation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TableOfContentsEntryPattern", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoFooters", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoWatermarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TableOfContentsPagePattern", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoBackgrounds", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ArtBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageOverlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoHeaders", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BleedBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageMargins", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends com.adobe.internal.ddxm.ddx.Node>> artBoxOrBackgroundOrBleedBox;

    // Optional attributes stay null when absent from the XML, so isSet methods can tell "not
    // given" apart from a value equal to the default.
    @XmlAttribute
    protected String styleReference;

    @XmlAttribute
    protected String bookmarkTitle;

    // Kept as a string, not a number, so the text is never parsed or checked here. Any range rule
    // is applied by whatever reads this value.
    @XmlAttribute
    protected String maxBookmarkLevel;

    // A Boolean wrapper, not a primitive, so that null can mean "absent" and the getter can supply
    // the default.
    @XmlAttribute
    protected Boolean createLiveLinks;

    @XmlAttribute
    protected Boolean includeInTOC;

    // This shorthand has no default in its getter, unlike the four side margins. A caller must
    // decide how it combines with them.
    @XmlAttribute(name = "toc-margin")
    protected String tocMargin;

    @XmlAttribute(name = "toc-margin-left")
    protected String tocMarginLeft;

    @XmlAttribute(name = "toc-margin-top")
    protected String tocMarginTop;

    @XmlAttribute(name = "toc-margin-right")
    protected String tocMarginRight;

    @XmlAttribute(name = "toc-margin-bottom")
    protected String tocMarginBottom;

    @XmlAttribute(name = "toc-background-color")
    protected String tocBackgroundColor;

    /**
     * Gets the value of the artBoxOrBackgroundOrBleedBox property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the artBoxOrBackgroundOrBleedBox property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getArtBoxOrBackgroundOrBleedBox().add(newItem);
     * </pre>
     */
    public List<JAXBElement<? extends com.adobe.internal.ddxm.ddx.Node>> getArtBoxOrBackgroundOrBleedBox() {
        // The list is created lazily, so an element with no children allocates nothing. Once the
        // getter has run, the field is no longer null.
        if (artBoxOrBackgroundOrBleedBox == null) {
            artBoxOrBackgroundOrBleedBox = new ArrayList<JAXBElement<? extends com.adobe.internal.ddxm.ddx.Node>>();
        }
        return this.artBoxOrBackgroundOrBleedBox;
    }

    /**
     * Returns {@code true} if the {@link #getArtBoxOrBackgroundOrBleedBox} has any non-default values.
     */
    public boolean isSetArtBoxOrBackgroundOrBleedBox() {
        // An empty list counts as unset, the same as null. Calling the getter alone, which creates
        // an empty list, does not make this true.
        return ((this.artBoxOrBackgroundOrBleedBox != null) && (!this.artBoxOrBackgroundOrBleedBox.isEmpty()));
    }

    /**
     * Unset the {@link #getArtBoxOrBackgroundOrBleedBox()} value to it's default state.
     */
    public void unsetArtBoxOrBackgroundOrBleedBox() {
        // After this, the next getter call returns a new empty list. Lists handed out earlier stay
        // detached and no longer affect the element.
        this.artBoxOrBackgroundOrBleedBox = null;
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
     * Returns {@code true} if the {@link #getStyleReference} has any non-default values.
     */
    public boolean isSetStyleReference() {
        return (this.styleReference != null);
    }

    /**
     * Gets the value of the bookmarkTitle property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBookmarkTitle() {
        return bookmarkTitle;
    }

    /**
     * Sets the value of the bookmarkTitle property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBookmarkTitle(String value) {
        this.bookmarkTitle = value;
    }

    /**
     * Returns {@code true} if the {@link #getBookmarkTitle} has any non-default values.
     */
    public boolean isSetBookmarkTitle() {
        return (this.bookmarkTitle != null);
    }

    /**
     * Gets the value of the maxBookmarkLevel property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMaxBookmarkLevel() {
        // The default is "1", returned only when the attribute is absent. isSetMaxBookmarkLevel
        // still reports false in that case.
        if (maxBookmarkLevel == null) {
            return "1";
        } else {
            return maxBookmarkLevel;
        }
    }

    /**
     * Sets the value of the maxBookmarkLevel property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMaxBookmarkLevel(String value) {
        this.maxBookmarkLevel = value;
    }

    /**
     * Returns {@code true} if the {@link #getMaxBookmarkLevel} has any non-default values.
     */
    public boolean isSetMaxBookmarkLevel() {
        return (this.maxBookmarkLevel != null);
    }

    /**
     * Gets the value of the createLiveLinks property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isCreateLiveLinks() {
        // When the attribute is absent, this reads as true. Setting false is therefore the only
        // way to turn live links off.
        if (createLiveLinks == null) {
            return true;
        } else {
            return createLiveLinks;
        }
    }

    /**
     * Sets the value of the createLiveLinks property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setCreateLiveLinks(boolean value) {
        // The boolean is autoboxed, so once this setter runs, isSet returns true even when the
        // value equals the default.
        this.createLiveLinks = value;
    }

    /**
     * Returns {@code true} if the {@link #isCreateLiveLinks} has any non-default values.
     */
    public boolean isSetCreateLiveLinks() {
        return (this.createLiveLinks != null);
    }

    /**
     * Unset the {@link #isCreateLiveLinks()} value to it's default state.
     */
    public void unsetCreateLiveLinks() {
        // Only the Boolean attributes have an unset method. For string attributes, setting null
        // has the same effect.
        this.createLiveLinks = null;
    }

    /**
     * Gets the value of the includeInTOC property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isIncludeInTOC() {
        // When the attribute is absent, this also reads as true.
        if (includeInTOC == null) {
            return true;
        } else {
            return includeInTOC;
        }
    }

    /**
     * Sets the value of the includeInTOC property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setIncludeInTOC(boolean value) {
        this.includeInTOC = value;
    }

    /**
     * Returns {@code true} if the {@link #isIncludeInTOC} has any non-default values.
     */
    public boolean isSetIncludeInTOC() {
        return (this.includeInTOC != null);
    }

    /**
     * Unset the {@link #isIncludeInTOC()} value to it's default state.
     */
    public void unsetIncludeInTOC() {
        this.includeInTOC = null;
    }

    /**
     * Gets the value of the tocMargin property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTocMargin() {
        return tocMargin;
    }

    /**
     * Sets the value of the tocMargin property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTocMargin(String value) {
        this.tocMargin = value;
    }

    /**
     * Returns {@code true} if the {@link #getTocMargin} has any non-default values.
     */
    public boolean isSetTocMargin() {
        return (this.tocMargin != null);
    }

    /**
     * Gets the value of the tocMarginLeft property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTocMarginLeft() {
        // Each side margin falls back to "0pt" on its own when absent. The value is a unit string
        // and is not parsed here.
        if (tocMarginLeft == null) {
            return "0pt";
        } else {
            return tocMarginLeft;
        }
    }

    /**
     * Sets the value of the tocMarginLeft property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTocMarginLeft(String value) {
        this.tocMarginLeft = value;
    }

    /**
     * Returns {@code true} if the {@link #getTocMarginLeft} has any non-default values.
     */
    public boolean isSetTocMarginLeft() {
        return (this.tocMarginLeft != null);
    }

    /**
     * Gets the value of the tocMarginTop property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTocMarginTop() {
        if (tocMarginTop == null) {
            return "0pt";
        } else {
            return tocMarginTop;
        }
    }

    /**
     * Sets the value of the tocMarginTop property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTocMarginTop(String value) {
        this.tocMarginTop = value;
    }

    /**
     * Returns {@code true} if the {@link #getTocMarginTop} has any non-default values.
     */
    public boolean isSetTocMarginTop() {
        return (this.tocMarginTop != null);
    }

    /**
     * Gets the value of the tocMarginRight property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTocMarginRight() {
        if (tocMarginRight == null) {
            return "0pt";
        } else {
            return tocMarginRight;
        }
    }

    /**
     * Sets the value of the tocMarginRight property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTocMarginRight(String value) {
        this.tocMarginRight = value;
    }

    /**
     * Returns {@code true} if the {@link #getTocMarginRight} has any non-default values.
     */
    public boolean isSetTocMarginRight() {
        return (this.tocMarginRight != null);
    }

    /**
     * Gets the value of the tocMarginBottom property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTocMarginBottom() {
        if (tocMarginBottom == null) {
            return "0pt";
        } else {
            return tocMarginBottom;
        }
    }

    /**
     * Sets the value of the tocMarginBottom property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTocMarginBottom(String value) {
        this.tocMarginBottom = value;
    }

    /**
     * Returns {@code true} if the {@link #getTocMarginBottom} has any non-default values.
     */
    public boolean isSetTocMarginBottom() {
        return (this.tocMarginBottom != null);
    }

    /**
     * Gets the value of the tocBackgroundColor property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTocBackgroundColor() {
        // The default is the literal string "transparent", not a colour code.
        if (tocBackgroundColor == null) {
            return "transparent";
        } else {
            return tocBackgroundColor;
        }
    }

    /**
     * Sets the value of the tocBackgroundColor property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTocBackgroundColor(String value) {
        this.tocBackgroundColor = value;
    }

    /**
     * Returns {@code true} if the {@link #getTocBackgroundColor} has any non-default values.
     */
    public boolean isSetTocBackgroundColor() {
        return (this.tocBackgroundColor != null);
    }

}
