package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for file size options. It has three optional flags, and each one defaults to true
 * when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileSizeType")
public class FileSizeType
    extends Node
{

    /**
     * Boxed so that an absent attribute stays null. isSetUseObjectStreams then separates a default
     * true from an explicit true.
     */
    @XmlAttribute
    protected Boolean useObjectStreams;
    @XmlAttribute
    protected Boolean compressNonObjectStreams;
    @XmlAttribute
    protected Boolean removeDuplicateResources;

    /**
     * Gets the value of the useObjectStreams property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUseObjectStreams() {
        // An absent attribute reads as true.
        if (useObjectStreams == null) {
            return true;
        } else {
            return useObjectStreams;
        }
    }

    /**
     * Sets the value of the useObjectStreams property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseObjectStreams(boolean value) {
        this.useObjectStreams = value;
    }

    public boolean isSetUseObjectStreams() {
        return (this.useObjectStreams!= null);
    }

    public void unsetUseObjectStreams() {
        this.useObjectStreams = null;
    }

    /**
     * Gets the value of the compressNonObjectStreams property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isCompressNonObjectStreams() {
        // An absent attribute reads as true, even when useObjectStreams is false. The flags do not
        // depend on each other here.
        if (compressNonObjectStreams == null) {
            return true;
        } else {
            return compressNonObjectStreams;
        }
    }

    /**
     * Sets the value of the compressNonObjectStreams property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCompressNonObjectStreams(boolean value) {
        this.compressNonObjectStreams = value;
    }

    public boolean isSetCompressNonObjectStreams() {
        return (this.compressNonObjectStreams!= null);
    }

    public void unsetCompressNonObjectStreams() {
        this.compressNonObjectStreams = null;
    }

    /**
     * Gets the value of the removeDuplicateResources property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isRemoveDuplicateResources() {
        // An absent attribute reads as true.
        if (removeDuplicateResources == null) {
            return true;
        } else {
            return removeDuplicateResources;
        }
    }

    /**
     * Sets the value of the removeDuplicateResources property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRemoveDuplicateResources(boolean value) {
        this.removeDuplicateResources = value;
    }

    public boolean isSetRemoveDuplicateResources() {
        return (this.removeDuplicateResources!= null);
    }

    /**
     * Restores the default of true and omits the attribute on marshal.
     */
    public void unsetRemoveDuplicateResources() {
        this.removeDuplicateResources = null;
    }

}
