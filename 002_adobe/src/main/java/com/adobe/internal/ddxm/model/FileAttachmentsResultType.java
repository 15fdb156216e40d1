package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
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
 * JAXB binding for an attachments result. Child FilenameEncoding and PDF elements share one
 * ordered list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileAttachmentsResultType", propOrder = {
    "pdfOrFilenameEncoding"
})
public class FileAttachmentsResultType
    extends Node
{

    // JAXB picks the list item class by element name, so items must be FilenameEncoding or
    // PDFSource. Any other Node subtype cannot be marshalled.
    @XmlElements({
        @XmlElement(name = "FilenameEncoding", type = FilenameEncoding.class),
        @XmlElement(name = "PDF", type = PDFSource.class)
    })
    protected List<Node> pdfOrFilenameEncoding;
    @XmlAttribute(required = true)
    protected String result;
    // Boxed so that absence can be kept through a round trip. The getter turns null into true.
    @XmlAttribute
    protected Boolean extract;
    @XmlAttribute
    protected String nameKeys;

    /**
     * Gets the value of the pdfOrFilenameEncoding property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdfOrFilenameEncoding property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPDFOrFilenameEncoding().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FilenameEncoding }
     * {@link PDFSource }
     * 
     * 
     */
    public List<Node> getPDFOrFilenameEncoding() {
        // Lazily creates the list, so this getter never returns null. Calling it alone makes the
        // field non-null.
        if (pdfOrFilenameEncoding == null) {
            pdfOrFilenameEncoding = new ArrayList<Node>();
        }
        return this.pdfOrFilenameEncoding;
    }

    // An empty list counts as unset, the same as null. So calling the getter without adding
    // anything leaves this false.
    public boolean isSetPDFOrFilenameEncoding() {
        return ((this.pdfOrFilenameEncoding!= null)&&(!this.pdfOrFilenameEncoding.isEmpty()));
    }

    // Drops the list reference. A list obtained earlier from the getter is detached and no longer
    // affects this object.
    public void unsetPDFOrFilenameEncoding() {
        this.pdfOrFilenameEncoding = null;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResult(String value) {
        this.result = value;
    }

    public boolean isSetResult() {
        return (this.result!= null);
    }

    /**
     * Gets the value of the extract property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isExtract() {
        // An absent extract attribute reads as true.
        if (extract == null) {
            return true;
        } else {
            return extract;
        }
    }

    /**
     * Sets the value of the extract property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExtract(boolean value) {
        this.extract = value;
    }

    public boolean isSetExtract() {
        return (this.extract!= null);
    }

    public void unsetExtract() {
        this.extract = null;
    }

    /**
     * Gets the value of the nameKeys property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNameKeys() {
        return nameKeys;
    }

    /**
     * Sets the value of the nameKeys property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameKeys(String value) {
        this.nameKeys = value;
    }

    public boolean isSetNameKeys() {
        return (this.nameKeys!= null);
    }

}
