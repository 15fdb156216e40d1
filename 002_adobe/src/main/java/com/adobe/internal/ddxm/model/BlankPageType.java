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
 * The single list keeps every child element in document order, mixing all the listed element
 * kinds, because propOrder names only that one property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlankPageType", propOrder = {
    "artBoxOrBackgroundOrBleedBox"
})
public class BlankPageType  extends Node
{

    // Each child is wrapped in a JAXBElement so its element name survives; the payload type alone
    // cannot tell, for example, Header from Footer.
    @XmlElementRefs({
        @XmlElementRef(name = "ArtBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoHeaders", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoFooters", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Footer", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageContent", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TrimBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageUnderlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Background", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoBackgrounds", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageRotation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageSize", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Watermark", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageMargins", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Header", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "PageOverlay", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BleedBox", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "NoWatermarks", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends Node>> artBoxOrBackgroundOrBleedBox;
    @XmlAttribute
    protected Boolean forceEven;

    /**
     * Gets the value of the artBoxOrBackgroundOrBleedBox property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the artBoxOrBackgroundOrBleedBox property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getArtBoxOrBackgroundOrBleedBox().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }
     * 
     * 
     */
    public List<JAXBElement<? extends Node>> getArtBoxOrBackgroundOrBleedBox()
    {
        // Created lazily so an empty page never marshals an empty list; after the first call the
        // field is non-null even if nothing is added.
        if (artBoxOrBackgroundOrBleedBox == null)
        {
            artBoxOrBackgroundOrBleedBox = new ArrayList<JAXBElement<? extends Node>>();
        }
        return this.artBoxOrBackgroundOrBleedBox;
    }

    /**
     * Returns true if artBoxOrBackgroundOrBleedBox is set.
     * 
     */
    public boolean isSetArtBoxOrBackgroundOrBleedBox()
    {
        // An allocated but empty list counts as not set, matching how an absent child sequence
        // reads back.
        return ((this.artBoxOrBackgroundOrBleedBox!= null)&&(!this.artBoxOrBackgroundOrBleedBox.isEmpty()));
    }

    // Dropping the list restores the lazy state; the next getter call hands out a new list, so
    // references taken earlier no longer reach this object.
    public void unsetArtBoxOrBackgroundOrBleedBox()
    {
        this.artBoxOrBackgroundOrBleedBox = null;
    }

    /**
     * Gets the value of the forceEven property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isForceEven()
    {
        // The wrapper Boolean keeps "absent" apart from an explicit false; the getter folds both
        // to false, so only isSetForceEven reveals which.
        if (forceEven == null)
        {
            return false;
        }
        else
        {
            return forceEven;
        }
    }

    /**
     * Sets the value of the forceEven property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setForceEven(boolean value)
    {
        // Autoboxing stores a non-null value, so after any call isSetForceEven is true even when
        // false was passed.
        this.forceEven = value;
    }

    /**
     * Returns true if forceEven is set.
     * 
     */
    public boolean isSetForceEven()
    {
        return this.forceEven!= null;
    }

    /**
     * Unset the forceEven to null.
     * 
     */
    public void unsetForceEven()
    {
        this.forceEven = null;
    }

}
