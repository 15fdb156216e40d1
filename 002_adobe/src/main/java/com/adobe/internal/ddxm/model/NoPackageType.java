package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NoPackageType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NoPackageType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}FilenameEncoding" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="bookmarkPackageFiles" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoPackageType", propOrder = { "filenameEncoding" })
public class NoPackageType extends Node {

    // Declared with the FilenameEncodingType element type but bound as FilenameEncoding, so the
    // entries read in are of that subclass; zero or more may appear.
    @XmlElement(name = "FilenameEncoding", type = FilenameEncoding.class)
    protected List<FilenameEncodingType> filenameEncoding;
    // A Boolean so that an absent attribute stays distinct from an explicit false.
    @XmlAttribute
    protected Boolean bookmarkPackageFiles;

    /**
     * Gets the value of the filenameEncoding property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the filenameEncoding property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFilenameEncoding().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FilenameEncodingType }
     * 
     * 
     */
    public List<FilenameEncodingType> getFilenameEncoding() {
        // Lazily created so callers can add to the result directly; merely calling it leaves an
        // empty, non-null list.
        if (this.filenameEncoding == null) {
            this.filenameEncoding = new ArrayList<FilenameEncodingType>();
        }
        return this.filenameEncoding;
    }

    // An empty list counts as unset, the same as a null one.
    public boolean isSetFilenameEncoding() {
        return ((this.filenameEncoding != null) && (!this.filenameEncoding.isEmpty()));
    }

    public void unsetFilenameEncoding() {
        this.filenameEncoding = null;
    }

    /**
     * Gets the value of the bookmarkPackageFiles property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isBookmarkPackageFiles() {
        // Null means absent, and the schema default of true applies.
        if (bookmarkPackageFiles == null) {
            return true;
        } else {
            return bookmarkPackageFiles;
        }
    }

    /**
     * Sets the value of the bookmarkPackageFiles property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setBookmarkPackageFiles(boolean value) {
        // Any call leaves the field non-null, so isSetBookmarkPackageFiles becomes true even for
        // true.
        this.bookmarkPackageFiles = value;
    }

    public boolean isSetBookmarkPackageFiles() {
        return (this.bookmarkPackageFiles != null);
    }

    // Restores the absent state, where the getter again reads true.
    public void unsetBookmarkPackageFiles() {
        this.bookmarkPackageFiles = null;
    }

}
