package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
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
 * <p>
 * Java class for LinksType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="LinksType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PDF"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Links"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TargetLocale"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PDFGroup"/>
 *       &lt;/choice>
 *       &lt;attribute name="result" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="return" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="source" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinksType", propOrder = { "pdfOrLinksOrPDFGroup" })
public class LinksType extends Node {

    // Children are kept in one list in document order, so PDF, Links, TargetLocale and PDFGroup
    // elements may interleave and repeat; each element name maps to its own Node subclass when
    // read and written.
    @XmlElements({ @XmlElement(name = "PDF", type = PDFSource.class),
            @XmlElement(name = "Links", type = Links.class),
            @XmlElement(name = "TargetLocale", type = TargetLocale.class),
            @XmlElement(name = "PDFGroup", type = PDFGroup.class) })
    protected List<Node> pdfOrLinksOrPDFGroup;
    // Optional; null when the attribute is absent, and getResult passes that null through with no
    // default.
    @XmlAttribute
    protected String result;
    // A Boolean rather than a boolean, so that "absent" stays distinct from an explicit false;
    // isReturn maps null to true.
    @XmlAttribute(name = "return")
    protected Boolean _return;
    @XmlAttribute
    protected String source;

    /**
     * Gets the value of the pdfOrLinksOrPDFGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the pdfOrLinksOrPDFGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPDFOrLinksOrPDFGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PDFSource
     * } {@link Links } {@link TargetLocale } {@link PDFGroup }
     * 
     * 
     */
    public List<Node> getPDFOrLinksOrPDFGroup() {
        // The list is made lazily, so callers never get null and can add to the result directly;
        // calling this getter alone leaves an empty, non-null list behind.
        if (this.pdfOrLinksOrPDFGroup == null) {
            this.pdfOrLinksOrPDFGroup = new ArrayList<Node>();
        }
        return this.pdfOrLinksOrPDFGroup;
    }

    // An empty list counts as unset, so this reads false both before any getter call and after one
    // that added nothing.
    public boolean isSetPDFOrLinksOrPDFGroup() {
        return ((this.pdfOrLinksOrPDFGroup != null) && (!this.pdfOrLinksOrPDFGroup.isEmpty()));
    }

    // Drops the whole list; a later getPDFOrLinksOrPDFGroup call starts a fresh empty one, and
    // earlier returned references no longer affect this object.
    public void unsetPDFOrLinksOrPDFGroup() {
        this.pdfOrLinksOrPDFGroup = null;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setResult(String value) {
        this.result = value;
    }

    public boolean isSetResult() {
        return (this.result != null);
    }

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isReturn() {
        // Null means the attribute was never given, and the schema default of true applies.
        if (_return == null) {
            return true;
        } else {
            return _return;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setReturn(boolean value) {
        // Autoboxing stores a non-null value, so isSetReturn is true after any call, even
        // setReturn(true).
        this._return = value;
    }

    public boolean isSetReturn() {
        return (this._return != null);
    }

    // Returns to the absent state; isReturn then reads true again through the default.
    public void unsetReturn() {
        this._return = null;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSource(String value) {
        this.source = value;
    }

    // No unset method exists here; setSource(null) has the same effect.
    public boolean isSetSource() {
        return (this.source != null);
    }

}
