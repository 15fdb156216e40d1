package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 		Represents a list of key words with a mode attribute (default "Set").
 * 	
 * 
 * <p>Java class for KeywordsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="KeywordsType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}NodeType">
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Keyword"/>
 *       &lt;/sequence>
 *       &lt;attribute name="mode" type="{http://www.w3.org/2001/XMLSchema}string" default="Set" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeywordsType", propOrder = {
    "keyword"
})
public class KeywordsType
    extends Node
{

    // Repeated Keyword elements map to this list in document order, and duplicate values are kept.
    @XmlElement(name = "Keyword")
    protected List<KeywordsType.Keyword> keyword;
    @XmlAttribute
    protected String mode;

    /**
     * Gets the value of the keyword property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Java Bean object.
     * This is why there is not a <CODE>set</CODE> method for the keyword property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyword().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeywordsType.Keyword }
     * 
     * 
     */
    public List<KeywordsType.Keyword> getKeyword() {
        // Created lazily; the caller receives the live list and edits to it change this object.
        if (keyword == null) {
            keyword = new ArrayList<KeywordsType.Keyword>();
        }
        return this.keyword;
    }

    /**
     * Returns true if keyword has been set
     *
     * @return true if keyword has been set
     */
    public boolean isSetKeyword() {
        // An empty list reports not set, the same as null.
        return ((this.keyword!= null)&&(!this.keyword .isEmpty()));
    }

    /**
     * Removes all keyword from the keyword property
     * 
     */
    public void unsetKeyword() {
        // Sets the field to null rather than clearing it; a list fetched earlier no longer reaches
        // this object.
        this.keyword = null;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMode() {
        // When unset, "Set" is returned without being stored, so isSetMode stays false and the
        // attribute is left out on output.
        if (mode == null) {
            return "Set";
        } else {
            return mode;
        }
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMode(String value) {
        this.mode = value;
    }

    /**
     * Returns true if mode has been set
     *
     * @return true if mode has been set
     */
    public boolean isSetMode() {
        return (this.mode!= null);
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}NodeType">
     *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Keyword
        extends Node
    {

        /**
         * value is required by the schema but is null until set.
         */
        @XmlAttribute(name = "value", required = true)
        protected String value;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns true if value has been set
         *
         * @return true if value has been set
         */
        public boolean isSetValue() {
            return (this.value!= null);
        }

    }

}
