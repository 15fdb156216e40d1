package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 			Represents an Aliased Link within a document.
 * 	
 * 
 * <p>Java class for LinkAliasType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LinkAliasType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://ns.adobe.com/DDX/1.0/>NodeType">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinkAliasType", propOrder = {
    "content"
})
public class LinkAliasType
    extends Node
{

    // Element text binds straight to this string; there are no child elements or attributes of its
    // own, so content is null only when never read or set.
    @XmlValue
    protected String content;

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Returns true if content has been set
     *
     * @return true if content has been set
     */
    public boolean isSetContent() {
        // An element read with empty text may hold an empty string and still count as set.
        return (this.content!= null);
    }

}
