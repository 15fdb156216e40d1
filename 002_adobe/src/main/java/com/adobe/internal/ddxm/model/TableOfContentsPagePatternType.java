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
 * <p>
 * Java class for TableOfContentsPagePatternType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TableOfContentsPagePatternType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}Node">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TrimBox"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoFooters"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageUnderlay"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageLabel"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}ArtBox"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoWatermarks"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageContent"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Background"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Watermark"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoHeaders"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageOverlay"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Header"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TargetLocale"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageRotation"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageSize"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}BleedBox"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}NoBackgrounds"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageMargins"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Footer"/>
 *       &lt;/choice>
 *       &lt;attribute name="pages" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="toc-margin" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="toc-margin-left" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="toc-margin-top" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="toc-margin-right" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="toc-margin-bottom" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="toc-background-color" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfContentsPagePatternType", propOrder = { "artBoxOrBackgroundOrBleedBox" })
public class TableOfContentsPagePatternType
    extends Node
{

    // Any of the nineteen page-setting elements may appear in any number and order, and this list
    // keeps that order. Each entry's JAXBElement name identifies its kind.
    @XmlElementRefs({ @XmlElementRef(name = "TrimBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoFooters", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageUnderlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ArtBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoWatermarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoHeaders", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageOverlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageRotation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BleedBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoBackgrounds", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageMargins", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class) })
    protected List<JAXBElement<? extends Node>> artBoxOrBackgroundOrBleedBox;
    // The page range is kept as raw text and is not parsed in this class.
    @XmlAttribute
    protected String pages;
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
     */
    public List<JAXBElement<? extends Node>> getArtBoxOrBackgroundOrBleedBox() {
        // The list is created lazily and handed out live. Adding to the returned list is the only
        // way to fill it.
        if (artBoxOrBackgroundOrBleedBox == null) {
            artBoxOrBackgroundOrBleedBox = new ArrayList<JAXBElement<? extends Node>>();
        }
        return artBoxOrBackgroundOrBleedBox;
    }

    // This is false when the list is null or empty, so a list created by the getter but left empty
    // reads as unset.
    public boolean isSetArtBoxOrBackgroundOrBleedBox() {
        return ((this.artBoxOrBackgroundOrBleedBox != null)&&(!this.artBoxOrBackgroundOrBleedBox.isEmpty()));
    }

    // This detaches any list handed out earlier. The next get returns a new empty list.
    public void unsetArtBoxOrBackgroundOrBleedBox() {
        this.artBoxOrBackgroundOrBleedBox = null;
    }

    /**
     * Gets the value of the pages property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPages() {
        // An absent range reads as "1-last", so the pattern covers every page by default.
        // isSetPages still reports false.
        if (pages == null) {
            return "1-last";
        } else {
            return pages;
        }
    }

    /**
     * Sets the value of the pages property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPages(String value) {
        this.pages = value;
    }

    public boolean isSetPages() {
        return (this.pages!= null);
    }

    /**
     * Gets the value of the tocMargin property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTocMargin() {
        // The shorthand toc-margin has no default and may return null. The four side getters
        // default to "0pt" independently of it.
        return tocMargin;
    }

    /**
     * Sets the value of the tocMargin property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTocMargin(String value) {
        this.tocMargin = value;
    }

    public boolean isSetTocMargin() {
        return (this.tocMargin!= null);
    }

    /**
     * Gets the value of the tocMarginLeft property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTocMarginLeft() {
        // An absent left margin reads as "0pt", even when toc-margin is set. Check
        // isSetTocMarginLeft before letting the shorthand apply.
        if (tocMarginLeft == null) {
            return "0pt";
        } else {
            return tocMarginLeft;
        }
    }

    /**
     * Sets the value of the tocMarginLeft property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTocMarginLeft(String value) {
        this.tocMarginLeft = value;
    }

    public boolean isSetTocMarginLeft() {
        return (this.tocMarginLeft!= null);
    }

    /**
     * Gets the value of the tocMarginTop property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTocMarginTop() {
        // An absent top margin reads as "0pt", regardless of toc-margin.
        if (tocMarginTop == null) {
            return "0pt";
        } else {
            return tocMarginTop;
        }
    }

    /**
     * Sets the value of the tocMarginTop property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTocMarginTop(String value) {
        this.tocMarginTop = value;
    }

    public boolean isSetTocMarginTop() {
        return (this.tocMarginTop!= null);
    }

    /**
     * Gets the value of the tocMarginRight property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTocMarginRight() {
        // An absent right margin reads as "0pt", regardless of toc-margin.
        if (tocMarginRight == null) {
            return "0pt";
        } else {
            return tocMarginRight;
        }
    }

    /**
     * Sets the value of the tocMarginRight property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTocMarginRight(String value) {
        this.tocMarginRight = value;
    }

    public boolean isSetTocMarginRight() {
        return (this.tocMarginRight!= null);
    }

    /**
     * Gets the value of the tocMarginBottom property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTocMarginBottom() {
        // An absent bottom margin reads as "0pt", regardless of toc-margin.
        if (tocMarginBottom == null) {
            return "0pt";
        } else {
            return tocMarginBottom;
        }
    }

    /**
     * Sets the value of the tocMarginBottom property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTocMarginBottom(String value) {
        this.tocMarginBottom = value;
    }

    public boolean isSetTocMarginBottom() {
        return (this.tocMarginBottom!= null);
    }

    /**
     * Gets the value of the tocBackgroundColor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTocBackgroundColor() {
        // An absent background color reads as "transparent".
        if (tocBackgroundColor == null) {
            return "transparent";
        } else {
            return tocBackgroundColor;
        }
    }

    /**
     * Sets the value of the tocBackgroundColor property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTocBackgroundColor(String value) {
        // Setting null brings back the "transparent" default on the next read.
        this.tocBackgroundColor = value;
    }

    public boolean isSetTocBackgroundColor() {
        return (this.tocBackgroundColor != null);
    }

}
