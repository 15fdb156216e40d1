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
 * Java class for StyleProfileType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StyleProfileType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}Node">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Header"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TableOfContents"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Footer"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Portfolio"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Watermark"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PageContent"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}DatePattern"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Package"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Background"/>
 *       &lt;/choice>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StyleProfileType", propOrder = { "backgroundOrDatePatternOrFooter" })
public class StyleProfileType
    extends Node
{

    // Each entry keeps its element name, so one list can hold any mix of the nine child kinds in
    // document order. Callers tell the kinds apart by the JAXBElement name, not by the Java type
    // of the value.
    @XmlElementRefs({ @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TableOfContents", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Portfolio", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "DatePattern", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Package", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class) })
    protected List<JAXBElement<? extends Node>> backgroundOrDatePatternOrFooter;

    // The attribute is required, but nothing in this class enforces that. The field stays null
    // until a value is unmarshalled or set.
    @XmlAttribute(required = true)
    protected String name;

    /**
     * Gets the value of the backgroundOrDatePatternOrFooter property.
     * 
     */
    public List<JAXBElement<? extends Node>> getBackgroundOrDatePatternOrFooter() {
        // The list is created lazily and handed out live. Items added to the returned list become
        // the content of this object, and there is no setter for the list.
        if (backgroundOrDatePatternOrFooter == null) {
            backgroundOrDatePatternOrFooter = new ArrayList<JAXBElement<? extends Node>>();
        }
        return backgroundOrDatePatternOrFooter;
    }

    // This is false both when the list was never created and when it is empty. A call to the
    // getter alone therefore does not make the property count as set.
    public boolean isSetBackgroundOrDatePatternOrFooter() {
        return ((this.backgroundOrDatePatternOrFooter != null) && (!this.backgroundOrDatePatternOrFooter.isEmpty()));
    }

    // This drops the list. A reference obtained earlier from the getter stays detached, and the
    // next get creates a fresh empty list.
    public void unsetBackgroundOrDatePatternOrFooter() {
        this.backgroundOrDatePatternOrFooter = null;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    // This is true for any non-null name, including an empty string.
    public boolean isSetName() {
        return (this.name!= null);
    }

}
