/*
 * Holds a date pattern as mixed XML content: literal text and named date or time tokens from the
 * DDX namespace, kept in one list in document order. JAXB fills and writes the list through the
 * field. Callers use the getter, which builds the list on demand, alongside a set test that treats
 * an empty list as unset and an unset call that drops the list.
 */
package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB fill the content list directly, so the field can stay null until the
 * getter runs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatePatternType", propOrder = {
    "content"
})
public class DatePatternType extends Node {

    // Each token is kept as a JAXBElement that carries its qualified name, so code reading the
    // list must tell tokens apart by element name, not by Java class. Because the content is
    // mixed, text between tokens is stored as String items. For example, MonthNumber01, then "/",
    // then DayNumber01 gives a JAXBElement, the String "/", and another JAXBElement, in that
    // order.
    @XmlElementRefs({
        @XmlElementRef(name = "AmPm", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "MonthNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Minute", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ShortMonthName", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "UTCOffset", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Second00", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "DayNumber01", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TimeZone", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Hour24", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Era", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Second", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ShortDayName", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "DayNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "MonthName", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Hour", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Hour01", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "MonthNumber01", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Minute00", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Year", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "DayName", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ShortYear", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Space", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "ShortTimeZone", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    @XmlMixed
    protected List<Serializable> content;

    /**
     * Gets the value of the content property.
     * 
     */
    public List<Serializable> getContent() {
        // The list is built on first use, so callers can append tokens or text straight into the
        // returned list and change this node.
        if (content == null) {
            content = new ArrayList<Serializable>();
        }
        return this.content;
    }

    /**
     * Returns true if content is set.
     * 
     */
    public boolean isSetContent() {
        // An empty list counts as unset, so a getter call on its own leaves this false.
        return ((this.content!= null)&&(!this.content.isEmpty()));
    }

    /**
     * Unsets the value of the content property.
     * 
     */
    public void unsetContent() {
        // A reference fetched earlier is detached from this node, and the next getter call creates
        // a new empty list.
        this.content = null;
    }

}
