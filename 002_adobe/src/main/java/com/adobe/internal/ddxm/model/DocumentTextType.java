package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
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
 * Holds the ordered PDF and PDFGroup inputs whose text is extracted into the named result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentTextType", propOrder = {
    "pdfOrPDFGroup"
})
public class DocumentTextType extends Node {

    // Inside this element "PDF" binds to PDFSource, an input, unlike the top-level result binding.
    @XmlElements({
        @XmlElement(name = "PDFGroup", type = PDFGroup.class),
        @XmlElement(name = "PDF", type = PDFSource.class)
    })
    protected List<Node> pdfOrPDFGroup;
    @XmlAttribute
    protected String mode;
    @XmlAttribute(required = true)
    protected String result;

    /**
     * Gets the value of the pdfOrPDFGroup property.
     * 
     */
    public List<Node> getPDFOrPDFGroup() {
        // Created lazily and returned live; order of sources is kept as written.
        if (pdfOrPDFGroup == null) {
            pdfOrPDFGroup = new ArrayList<Node>();
        }
        return this.pdfOrPDFGroup;
    }

    /**
     * Returns true if pdfOrPDFGroup is set.
     * 
     */
    public boolean isSetPDFOrPDFGroup() {
        return ((this.pdfOrPDFGroup!= null)&&(!this.pdfOrPDFGroup.isEmpty()));
    }

    /**
     * Unsets the value of the pdfOrPDFGroup property.
     * 
     */
    public void unsetPDFOrPDFGroup() {
        this.pdfOrPDFGroup = null;
    }

    /**
     * Gets the value of the mode property.
     * 
     */
    public String getMode() {
        // An absent mode reads as "TextPerPage", yet isSetMode returns false; use isSetMode to
        // detect an explicit value.
        if (mode == null) {
            return "TextPerPage";
        } else {
            return mode;
        }
    }

    /**
     * Sets the value of the mode property.
     * 
     */
    public void setMode(String value) {
        this.mode = value;
    }

    /**
     * Returns true if mode is set.
     * 
     */
    public boolean isSetMode() {
        return (this.mode!= null);
    }

    /**
     * Gets the value of the result property.
     * 
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     */
    public void setResult(String value) {
        this.result = value;
    }

    /**
     * Returns true if result is set.
     * 
     */
    public boolean isSetResult() {
        return (this.result!= null);
    }

}
