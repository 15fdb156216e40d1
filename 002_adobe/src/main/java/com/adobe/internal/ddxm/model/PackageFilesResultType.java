/*
 * Binds a DDX element that names a package-files result, with optional child elements and three
 * attributes, through JAXB field access. Children of three kinds go into one ordered list of Node.
 * On input the element name chooses the class, and on output the object's class chooses the
 * element name. extract defaults to true when absent, while result and nameKeys have no default.
 */
package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PackageFilesResultType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="PackageFilesResultType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}Node">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TargetLocale"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}FilenameEncoding"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PDF"/>
 *       &lt;/choice>
 *       &lt;attribute name="extract" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="nameKeys" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="result" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageFilesResultType", propOrder = {
        "filenameEncodingOrPDFOrTargetLocale"
})
public class PackageFilesResultType
        extends Node {

    // Unlike a JAXBElement list, the entries here are bare Node objects, so each must be an
    // instance of TargetLocale, FilenameEncoding or PDFSource for marshalling to find its element
    // name. The list keeps the children in document order.
    @XmlElements({
            @XmlElement(name = "TargetLocale", type = TargetLocale.class),
            @XmlElement(name = "FilenameEncoding", type = FilenameEncoding.class),
            @XmlElement(name = "PDF", type = PDFSource.class)
    })
    protected List<Node> filenameEncodingOrPDFOrTargetLocale;

    @XmlAttribute
    protected String nameKeys;

    // Marked required, yet getResult returns null if the attribute is missing, with no default
    // substituted.
    @XmlAttribute(required = true)
    protected String result;

    @XmlAttribute
    protected Boolean extract;

    // Lazily creates and returns the live list, so changes to it change this object. An empty list
    // left behind by this call still counts as unset.
    public List<Node> getFilenameEncodingOrPDFOrTargetLocale() {
        if (filenameEncodingOrPDFOrTargetLocale == null) {
            filenameEncodingOrPDFOrTargetLocale = new ArrayList<Node>();
        }
        return this.filenameEncodingOrPDFOrTargetLocale;
    }

    public boolean isSetFilenameEncodingOrPDFOrTargetLocale() {
        return ((this.filenameEncodingOrPDFOrTargetLocale != null) && (!this.filenameEncodingOrPDFOrTargetLocale.isEmpty()));
    }

    public void unsetFilenameEncodingOrPDFOrTargetLocale() {
        this.filenameEncodingOrPDFOrTargetLocale = null;
    }

    public String getNameKeys() {
        return nameKeys;
    }

    public void setNameKeys(String value) {
        this.nameKeys = value;
    }

    public boolean isSetNameKeys() {
        return (this.nameKeys != null);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String value) {
        this.result = value;
    }

    public boolean isSetResult() {
        return (this.result != null);
    }

    // Absent reads as true, so only extract="false" turns it off, and isSetExtract tells the two
    // cases apart.
    public boolean isExtract() {
        if (extract == null) {
            return true;
        } else {
            return extract;
        }
    }

    // Takes a primitive, so it always marks the attribute present; unsetExtract is the way to
    // clear it.
    public void setExtract(boolean value) {
        this.extract = value;
    }

    public boolean isSetExtract() {
        return (this.extract != null);
    }

    public void unsetExtract() {
        this.extract = null;
    }

}
