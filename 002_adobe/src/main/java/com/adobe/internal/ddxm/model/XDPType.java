package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.forms.XFADataSource;
import com.adobe.internal.ddxm.ddx.xfa.XDPContent;
import com.adobe.internal.ddxm.ddx.xfa.XDPSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>XDPType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XDPType">
 *   &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *     &lt;choice>
 *       &lt;element name="XDPContent" type="{http://ns.adobe.com/DDX/1.0/}XDPContentType"/>
 *       &lt;element name="XFAData" type="{http://ns.adobe.com/DDX/1.0/}XFADataSourceType"/>
 *       &lt;element name="XDP" type="{http://ns.adobe.com/DDX/1.0/}XDPSourceType"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 *   &lt;attribute name="aggregateXDPContent" type="{http://www.w3.org/2001/XMLSchema}token" default="None" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDPType", propOrder = {
    "xdpContentOrXDPOrXFAData"
})
public class XDPType
    extends Node
{

    // XDPContent, XFAData and XDP children share one list in document order. Each added item must
    // be one of the three mapped classes, or it cannot be marshalled.
    @XmlElements({
        @XmlElement(name = "XDPContent", type = XDPContent.class),
        @XmlElement(name = "XFAData", type = XFADataSource.class),
        @XmlElement(name = "XDP", type = XDPSource.class)
    })
    protected List<Node> xdpContentOrXDPOrXFAData;
    @XmlAttribute
    protected String aggregateXDPContent;

    /**
     * Gets the value of the xdpContentOrXDPOrXFAData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xdpContentOrXDPOrXFAData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXDPContentOrXDPOrXFAData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XDPContent }
     * {@link XFADataSource }
     * {@link XDPSource }
     * 
     * 
     */
    public List<Node> getXDPContentOrXDPOrXFAData() {
        // The list is created lazily, and it stays null until first accessed.
        if (xdpContentOrXDPOrXFAData == null) {
            xdpContentOrXDPOrXFAData = new ArrayList<Node>();
        }
        return this.xdpContentOrXDPOrXFAData;
    }

    /**
     * Returns true if {@link #getXDPContentOrXDPOrXFAData()} has been set.
     * 
     * @return true if at least one item exists in xdpContentOrXDPOrXFAData
     */
    public boolean isSetXDPContentOrXDPOrXFAData() {
        // This returns true only when at least one child of any of the three kinds is present.
        return ((this.xdpContentOrXDPOrXFAData!= null)&&(!this.xdpContentOrXDPOrXFAData.isEmpty()));
    }

    /**
     * Unsets the xdpContentOrXDPOrXFAData property (so that {@link #isSetXDPContentOrXDPOrXFAData()} will return false).
     */
    public void unsetXDPContentOrXDPOrXFAData() {
        this.xdpContentOrXDPOrXFAData = null;
    }

    /**
     * Gets the value of the aggregateXDPContent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAggregateXDPContent() {
        // Absent aggregateXDPContent reads as "None", the schema default, and the same fallback
        // applies in XDPResultType.
        if (aggregateXDPContent == null) {
            return "None";
        } else {
            return aggregateXDPContent;
        }
    }

    /**
     * Sets the value of the aggregateXDPContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAggregateXDPContent(String value) {
        this.aggregateXDPContent = value;
    }

    /**
     * Returns true if {@link #getAggregateXDPContent()} has been set.
     * 
     * @return true if {@link #getAggregateXDPContent()} has been set.
     */
    public boolean isSetAggregateXDPContent() {
        return (this.aggregateXDPContent!= null);
    }

}
